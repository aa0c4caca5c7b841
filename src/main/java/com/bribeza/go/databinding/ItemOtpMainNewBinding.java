/*
 * Binds the R.layout.b1 item, a FrameLayout root holding an image, a FrameLayout and a text view
 * that bind finds by id in that order. The constructor takes four views but fills ten public
 * fields, because the six extra names each refer to one of those same objects. containerLayout and
 * esimActionButton are container, labelText and esimButton are unreadMarkerTextView, esimIcon is
 * unreadMarkerImage, and unreadMarker and esimPaddedLayout are the root itself. Any missing id
 * makes bind throw instead of returning.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemOtpMainNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout esimActionButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final FrameLayout unreadMarker;

  @NonNull
  public final FrameLayout esimPaddedLayout;

  @NonNull
  public final ImageView unreadMarkerImage;

  @NonNull
  public final ImageView esimIcon;

  @NonNull
  public final MyTextView unreadMarkerTextView;

  @NonNull
  public final MyTextView esimButton;

  @NonNull
  public final MyTextView labelText;

  private ItemOtpMainNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView unreadMarkerImage, @NonNull FrameLayout container,
      @NonNull MyTextView unreadMarkerTextView, @NonNull FrameLayout unreadMarker) {
    this.rootView = rootView;
    this.unreadMarkerImage = unreadMarkerImage;
    this.container = container;
    this.unreadMarkerTextView = unreadMarkerTextView;
    this.unreadMarker = unreadMarker;
    // These assignments copy references, not views, so setting visibility or text through any
    // alias changes the same widget.
    this.containerLayout = this.container;
    this.labelText = this.unreadMarkerTextView;
    this.esimButton = this.unreadMarkerTextView;
    this.esimActionButton = this.container;
    this.esimPaddedLayout = this.unreadMarker;
    this.esimIcon = this.unreadMarkerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtpMainNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.j3;
      ImageView unreadMarkerImage = ViewBindings.findChildViewById(rootView, id);
      if (unreadMarkerImage == null) {
        break missingId;
      }

      id = R.id.n3;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.E5;
      MyTextView unreadMarkerTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadMarkerTextView == null) {
        break missingId;
      }

      // unreadMarker comes from casting the root, not from a lookup, so it cannot be missing. A
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout unreadMarker = (FrameLayout) rootView;

      return new ItemOtpMainNewBinding((FrameLayout) rootView, unreadMarkerImage, container,
          unreadMarkerTextView, unreadMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOtpMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent before bind runs, so a failing bind still leaves the
    // view attached. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.b1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
