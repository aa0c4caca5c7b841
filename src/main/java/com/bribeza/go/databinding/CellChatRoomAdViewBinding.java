/*
 * Gives typed access to the parts of a native ad layout: a headline, an icon, a call-to-action
 * button, advertiser and price TextViews, and a rating bar, each found by ID under the root.
 * inflate builds R.layout.J and passes it to bind. bind looks the children up in the order g, h,
 * i, j, k, l and stops at the first one missing.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.bribeza.go.R;

/**
 * Binds R.layout.J, whose root is a NativeAdView. The adView field and getRoot return that
 * same object.
 */
public final class CellChatRoomAdViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * The constructor takes fields in a different order from the lookups in bind. When editing the
   * argument list, headline, advertiser and price are all TextView, so a swapped argument still
   * compiles.
   */
  @NonNull
  public final Button callToAction;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView headline;

  private CellChatRoomAdViewBinding(@NonNull NativeAdView rootView, @NonNull Button callToAction,
      @NonNull ImageView icon, @NonNull NativeAdView adView,
      @NonNull RatingBar rating, @NonNull TextView advertiser,
      @NonNull TextView price, @NonNull TextView headline) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.icon = icon;
    this.adView = adView;
    this.rating = rating;
    this.advertiser = advertiser;
    this.price = price;
    this.headline = headline;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellChatRoomAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellChatRoomAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below attaches only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.J, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellChatRoomAdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // g is checked first, so a tree missing both g and l reports g.
      id = R.id.g;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.h;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.i;
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.j;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = R.id.k;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.l;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // This cast happens after the six lookups, so a root that is not a NativeAdView throws
      // ClassCastException rather than the missing-ID exception.
      NativeAdView adView = (NativeAdView) rootView;

      return new CellChatRoomAdViewBinding((NativeAdView) rootView, callToAction, icon,
          adView, rating, advertiser, price, headline);
    }
    // Reached only through a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
