/*
 * Binds a checkout method item from R.layout.C0. inflate creates the tree and calls bind. bind
 * finds a title, an icon and a label below the root and reuses the root itself as frame. Every
 * lookup must succeed before the binding is built; the first missing id is named in a thrown
 * NullPointerException.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Binds the views of R.layout.C0. frame and the root are the same FrameLayout object.
 */
public final class ItemCheckOutEsimMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final MyTextView titleText;

  private ItemCheckOutEsimMethodBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView icon, @NonNull TextView labelText, @NonNull MyTextView titleText) {
    this.rootView = rootView;
    this.frame = frame;
    this.icon = icon;
    this.labelText = labelText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckOutEsimMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckOutEsimMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.P;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast runs before the icon and label checks, so a root that is not a FrameLayout
      // throws ClassCastException even if those views are missing. frame is the root rather than a
      // child because the lookups only search descendants.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.T4;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.v5;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemCheckOutEsimMethodBinding((FrameLayout) rootView, frame, icon, labelText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
