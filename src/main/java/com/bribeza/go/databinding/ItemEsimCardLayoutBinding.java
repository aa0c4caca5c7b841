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
 * Binds item_esim_card_layout, whose FrameLayout root also serves as the container field.
 */
public final class ItemEsimCardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final ImageView badge;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MyTextView title;

  @NonNull
  public final SuperTextView status;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SuperTextView action;

  @NonNull
  public final RoundedImageView logo;

  private ItemEsimCardLayoutBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView cover,
      @NonNull ImageView badge, @NonNull FrameLayout container, @NonNull MyTextView title,
      @NonNull SuperTextView status, @NonNull TextView subtitle, @NonNull SuperTextView action,
      @NonNull RoundedImageView logo) {
    this.rootView = rootView;
    this.cover = cover;
    this.badge = badge;
    this.container = container;
    this.title = title;
    this.status = status;
    this.subtitle = subtitle;
    this.action = action;
    this.logo = logo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEsimCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEsimCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. Attaching, if requested,
    // happens next and needs a non-null parent.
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
    // Seven ids are looked up. container has no lookup and cannot cause a missing-view error.
    missingId: {
      id = R.id.L0;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.N0;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it is always present and equals
      // getRoot().
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.z3;
      MyTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.p4;
      SuperTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.v5;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.S7;
      SuperTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.T7;
      RoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // This casts the root again, and both casts throw ClassCastException if the layout root is
      // not a FrameLayout.
      return new ItemEsimCardLayoutBinding((FrameLayout) rootView, cover, badge, container, title,
          status, subtitle, action, logo);
    }
    // id holds the last id assigned, which belongs to the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
