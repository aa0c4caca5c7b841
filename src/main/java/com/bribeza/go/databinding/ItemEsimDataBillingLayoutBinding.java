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

/**
 * Holds typed references to the views of item_esim_data_billing_layout. Each field is set once in
 * the constructor, so a built binding never has a null view.
 */
public final class ItemEsimDataBillingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView memoryName;

  @NonNull
  public final TextView memoryPrice;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView amount;

  @NonNull
  public final RoundedImageView topImg;

  private ItemEsimDataBillingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView memoryName, @NonNull TextView memoryPrice, @NonNull TextView typeName,
      @NonNull RelativeLayout itemView, @NonNull TextView price, @NonNull RoundedImageView image,
      @NonNull TextView subtitle, @NonNull TextView amount, @NonNull RoundedImageView topImg) {
    this.rootView = rootView;
    this.memoryName = memoryName;
    this.memoryPrice = memoryPrice;
    this.typeName = typeName;
    this.itemView = itemView;
    this.price = price;
    this.image = image;
    this.subtitle = subtitle;
    this.amount = amount;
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
    // The parent is passed with attachToRoot false so the root's layout_* attributes are turned
    // into layout params for that parent, while adding it stays under attachToParent.
    View root = inflater.inflate(R.layout.item_esim_data_billing_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id looked up here is required. Only descendants of rootView are searched, never rootView
   * itself, so a root carrying one of these ids does not count.
   */
  @NonNull
  public static ItemEsimDataBillingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.memoryName;
      TextView memoryName = ViewBindings.findChildViewById(rootView, id);
      if (memoryName == null) {
        break missingId;
      }

      id = R.id.memoryPrice;
      TextView memoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (memoryPrice == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.itemView;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.topImg;
      RoundedImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a FrameLayout.
      return new ItemEsimDataBillingLayoutBinding((FrameLayout) rootView, memoryName, memoryPrice,
          typeName, itemView, price, image, subtitle, amount, topImg);
    }
    // Reached only by a break, so id is always the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
