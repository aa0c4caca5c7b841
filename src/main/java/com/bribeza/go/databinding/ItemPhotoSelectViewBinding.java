package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;

/**
 * Binding for layout R.layout.e1 under a RelativeLayout root. dividerView is typed as plain View, so any
 * widget with that id binds.
 */
public final class ItemPhotoSelectViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperTextView infoText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View dividerView;

  private ItemPhotoSelectViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView infoText, @NonNull ImageView image, @NonNull View dividerView) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.image = image;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params. Whatever
    // container later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added to it afterwards.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookup order is infoText, image, dividerView, and the first one absent is named in the
      // exception.
      id = R.id.a1;
      SuperTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.f4;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Z4;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ItemPhotoSelectViewBinding((RelativeLayout) rootView, infoText, image, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
