/*
 * Gives typed access to the two views of the item_esim_location_view_layout resource under a
 * RelativeLayout root. Both inflate overloads build the tree and hand it to bind, which checks the
 * two ids in order before constructing the instance.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

public final class ItemEsimLocationViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final MyTextView locationLabel;

  private ItemEsimLocationViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull MyTextView locationLabel) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.locationLabel = locationLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEsimLocationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params; those come only from
    // whichever container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEsimLocationViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_esim_location_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEsimLocationViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.coverImage;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The resource id is tv_text while the field is locationLabel.
      id = R.id.tv_text;
      MyTextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a RelativeLayout.
      return new ItemEsimLocationViewLayoutBinding((RelativeLayout) rootView, coverImage, locationLabel);
    }
    // A missing label reports com.bribeza.go:id/tv_text rather than locationLabel, so search the
    // layout for tv_text when this fires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
