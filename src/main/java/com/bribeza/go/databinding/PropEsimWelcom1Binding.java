/*
 * Binds the eSIM welcome layout, a ConstraintLayout root with two ImageView children looked up by
 * R.id.f4 and R.id.g4. inflate loads R.layout.h2, adds it to a parent only when asked, and calls
 * bind. bind checks f4 and then g4 and builds the holder when both exist. An image that is not
 * found ends the checks and is reported by resource name through a NullPointerException.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

public final class PropEsimWelcom1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstGuideImage;

  @NonNull
  public final ImageView secondGuideImage;

  private PropEsimWelcom1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstGuideImage, @NonNull ImageView secondGuideImage) {
    this.rootView = rootView;
    this.firstGuideImage = firstGuideImage;
    this.secondGuideImage = secondGuideImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropEsimWelcom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropEsimWelcom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root, so the root is attached only by the addView
    // below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.h2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropEsimWelcom1Binding bind(@NonNull View rootView) {
    int id;
    // If f4 is found but g4 is not, id still holds R.id.g4 when the block is left, so the message
    // names g4.
    missingId: {
      id = R.id.f4;
      ImageView firstGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideImage == null) {
        break missingId;
      }

      id = R.id.g4;
      ImageView secondGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so layouts rooted in another type fail here with a
      // ClassCastException.
      return new PropEsimWelcom1Binding((ConstraintLayout) rootView, firstGuideImage, secondGuideImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
