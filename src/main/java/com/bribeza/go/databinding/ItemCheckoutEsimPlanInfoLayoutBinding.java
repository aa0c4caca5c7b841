/*
 * Inflates or wraps the item_checkout_esim_plan_info_layout view tree and keeps typed references
 * to its RelativeLayout root and eight required child views, so callers can set region, duration,
 * flag, price and discount content without repeated lookups. inflate builds the tree and hands it
 * to bind. bind resolves every child by id and either returns a fully populated binding or throws,
 * so no field is null once construction succeeds. This class has only the three-argument inflate,
 * so callers always pass a parent argument and an attach flag.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.RoundedImageView;

public final class ItemCheckoutEsimPlanInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RoundedImageView flagImage;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView finalPriceText;

  @NonNull
  public final TextView discountText;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemCheckoutEsimPlanInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView regionText, @NonNull TextView durationText, @NonNull LinearLayout firstLayout,
      @NonNull RoundedImageView flagImage, @NonNull LinearLayout discountLayout,
      @NonNull TextView priceText, @NonNull TextView finalPriceText, @NonNull TextView discountText) {
    this.rootView = rootView;
    this.regionText = regionText;
    this.durationText = durationText;
    this.firstLayout = firstLayout;
    this.flagImage = flagImage;
    this.discountLayout = discountLayout;
    this.priceText = priceText;
    this.finalPriceText = finalPriceText;
    this.discountText = discountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutEsimPlanInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while inflate still
    // returns the new root. With true it would return parent, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.item_checkout_esim_plan_info_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutEsimPlanInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // The first absent view breaks out of the labeled block to the throw below. If every view is
    // found, the block returns from inside instead.
    missingId: {
      id = R.id.Y;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      id = R.id.s2;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.t2;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.i3;
      RoundedImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.W3;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.v5;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.h8;
      TextView finalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (finalPriceText == null) {
        break missingId;
      }

      id = R.id.J8;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ItemCheckoutEsimPlanInfoLayoutBinding((RelativeLayout) rootView, regionText,
          durationText, firstLayout, flagImage, discountLayout, priceText, finalPriceText, discountText);
    }
    // For example, if durationText is absent, id still holds R.id.s2 at the break, so the message
    // names that entry. When several views are absent, only the earliest in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
