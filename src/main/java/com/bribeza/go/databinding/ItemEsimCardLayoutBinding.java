/*
 * Binds item_esim_card_layout: two RoundedImageViews, an ImageView, a MyTextView, two
 * SuperTextViews and a TextView, all found under the FrameLayout root. inflate creates the view
 * and hands it to bind. bind takes the root by cast and looks up the rest by id, throwing on the
 * first one that is absent.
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

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

/**
 * Binds item_esim_card_layout, whose FrameLayout root also serves as the d field.
 */
public final class ItemEsimCardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView c;

  @NonNull
  public final ImageView b;

  @NonNull
  public final FrameLayout d;

  @NonNull
  public final MyTextView e;

  @NonNull
  public final SuperTextView h;

  @NonNull
  public final TextView g;

  @NonNull
  public final SuperTextView f;

  @NonNull
  public final RoundedImageView i;

  /**
   * Parameters follow the order bind passes them: c, b, d, e, h, g, f, i. h and f are both
   * SuperTextView, and c and i are both RoundedImageView, so swapping either pair would still
   * compile but bind the wrong views.
   */
  private ItemEsimCardLayoutBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView c,
      @NonNull ImageView b, @NonNull FrameLayout d, @NonNull MyTextView e,
      @NonNull SuperTextView h, @NonNull TextView g, @NonNull SuperTextView f,
      @NonNull RoundedImageView i) {
    this.rootView = rootView;
    this.c = c;
    this.b = b;
    this.d = d;
    this.e = e;
    this.h = h;
    this.g = g;
    this.f = f;
    this.i = i;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEsimCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached card root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEsimCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root, which bind casts to fill both d and
    // the root field.
    View root = inflater.inflate(R.layout.item_esim_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEsimCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // Seven ids are looked up. d has no lookup and cannot cause a missing-view error.
    missingId: {
      id = R.id.L0;
      RoundedImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.N0;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by cast instead. A
      // root that is not a FrameLayout throws ClassCastException here, before any later lookup
      // runs.
      FrameLayout d = (FrameLayout) rootView;

      id = R.id.z3;
      MyTextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.p4;
      SuperTextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.v5;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.S7;
      SuperTextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.T7;
      RoundedImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      // d and rootView end up as the same object, so both fields refer to one FrameLayout.
      return new ItemEsimCardLayoutBinding((FrameLayout) rootView, c, b, d, e,
          h, g, f, i);
    }
    // If h is absent, id holds R.id.p4 here and its resource name ends the message; c, b and e had
    // already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
