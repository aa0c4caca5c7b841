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
 * Binds R.layout.J, whose root is a NativeAdView. The nativeAdView field and getRoot return that
 * same object.
 */
public final class CellChatRoomAdViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView titleView;

  private CellChatRoomAdViewBinding(@NonNull NativeAdView rootView, @NonNull Button actionButton,
      @NonNull ImageView iconView, @NonNull NativeAdView nativeAdView,
      @NonNull RatingBar ratingBar, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.nativeAdView = nativeAdView;
    this.ratingBar = ratingBar;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.titleView = titleView;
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
    // The parent supplies layout params only. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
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
      // IDs g through l are checked in the order shown, and the first missing one is named in the
      // exception. The order here differs from the constructor's parameter order.
      id = R.id.g;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.h;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.i;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.j;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.k;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.l;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root is cast after all child lookups. A root that is not a NativeAdView fails with
      // ClassCastException only once every child is found.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new CellChatRoomAdViewBinding((NativeAdView) rootView, actionButton, iconView,
          nativeAdView, ratingBar, secondTextView, thirdTextView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
