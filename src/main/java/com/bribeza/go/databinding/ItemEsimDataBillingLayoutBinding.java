/*
 * Gives typed access to the views of the item_esim_data_billing_layout resource. inflate builds
 * the tree, optionally adds it to a parent, and passes the root to bind. bind looks up nine ids
 * under the root in a fixed order. It either throws NullPointerException naming the first absent
 * id or builds an instance whose public fields hold the found views and whose getRoot returns the
 * FrameLayout root.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.RoundedImageView;

public final class ItemEsimDataBillingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once by the constructor. bind throws before constructing
   * when any view is absent, so no field of a returned instance is null.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final RoundedImageView iconImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RoundedImageView topImg;

  /**
   * Private, so bind is the only way in. Several parameters share the TextView type, so swapping
   * two arguments in bind would still compile but bind the wrong views.
   */
  private ItemEsimDataBillingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView valueText, @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull RelativeLayout itemView, @NonNull TextView tertiaryText, @NonNull RoundedImageView iconImage,
      @NonNull TextView captionText, @NonNull TextView footerText, @NonNull RoundedImageView topImg) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.itemView = itemView;
    this.tertiaryText = tertiaryText;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.footerText = footerText;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEsimDataBillingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent without adding the view. The explicit addView then attaches it, so the binding always
    // wraps the inflated item, not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_esim_data_billing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEsimDataBillingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.itemView;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      RoundedImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.topImg;
      RoundedImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new ItemEsimDataBillingLayoutBinding((FrameLayout) rootView, valueText, primaryText,
          secondaryText, itemView, tertiaryText, iconImage, captionText, footerText, topImg);
    }
    // getResourceName gives package:type/entry form, so a missing primaryText yields a message
    // ending in com.bribeza.go:id/primaryText. When several views are absent, only the first in
    // check order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
