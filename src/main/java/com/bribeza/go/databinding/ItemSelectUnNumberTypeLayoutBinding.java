/*
 * Holds typed references to the fourteen views of one number-type card. inflate builds the view
 * tree from the layout and passes its root to bind. bind looks up each required child by id in a
 * fixed order and creates the binding only when every child is found. Otherwise it throws, naming
 * the first id that was not found.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_select_un_number_type_layout: one number-type card (SelectUKNumberTypeViewHolder).
 */
public final class ItemSelectUnNumberTypeLayoutBinding implements ViewBinding {
  /**
   * The inflated top view, cast to FrameLayout in bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MyTextView typeBadge;

  @NonNull
  public final ImageView featureIcon;

  @NonNull
  public final TextView featureText;

  @NonNull
  public final ImageView additionalIcon;

  @NonNull
  public final TextView additionalText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView codeSubText;

  @NonNull
  public final MyTextView feeText;

  @NonNull
  public final View vipOnlyView;

  @NonNull
  public final View vipExtraView;

  /**
   * Private, so instances come only from bind, and every field is non-null once bind returns.
   */
  private ItemSelectUnNumberTypeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardLayout, @NonNull View headerView, @NonNull TextView titleText,
      @NonNull MyTextView typeBadge, @NonNull ImageView featureIcon, @NonNull TextView featureText,
      @NonNull ImageView additionalIcon, @NonNull TextView additionalText,
      @NonNull TextView codeText, @NonNull TextView codeSubText, @NonNull MyTextView feeText,
      @NonNull View vipOnlyView, @NonNull View vipExtraView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.headerView = headerView;
    this.titleText = titleText;
    this.typeBadge = typeBadge;
    this.featureIcon = featureIcon;
    this.featureText = featureText;
    this.additionalIcon = additionalIcon;
    this.additionalText = additionalText;
    this.codeText = codeText;
    this.codeSubText = codeSubText;
    this.feeText = feeText;
    this.vipOnlyView = vipOnlyView;
    this.vipExtraView = vipExtraView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and its layout_ attributes
   * from the XML are not applied.
   */
  @NonNull
  public static ItemSelectUnNumberTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectUnNumberTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards makes root the inflated
    // view rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_select_un_number_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectUnNumberTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view.
    // The lookup order decides which name the error reports.
    missingId: {
      id = R.id.number_type_card;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      MaterialCardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.number_type_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.number_type_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.number_type_badge;
      MyTextView typeBadge = ViewBindings.findChildViewById(rootView, id);
      if (typeBadge == null) {
        break missingId;
      }

      id = R.id.number_type_feature_icon;
      ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.number_type_feature_text;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.number_type_additional_icon;
      ImageView additionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (additionalIcon == null) {
        break missingId;
      }

      id = R.id.number_type_additional_text;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.number_type_code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.number_type_code_sub_text;
      TextView codeSubText = ViewBindings.findChildViewById(rootView, id);
      if (codeSubText == null) {
        break missingId;
      }

      id = R.id.number_type_fee;
      MyTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.number_type_vip_only;
      View vipOnlyView = ViewBindings.findChildViewById(rootView, id);
      if (vipOnlyView == null) {
        break missingId;
      }

      id = R.id.number_type_vip_extra;
      View vipExtraView = ViewBindings.findChildViewById(rootView, id);
      if (vipExtraView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ItemSelectUnNumberTypeLayoutBinding((FrameLayout) rootView, cardLayout, headerView,
          titleText, typeBadge, featureIcon, featureText, additionalIcon, additionalText, codeText,
          codeSubText, feeText, vipOnlyView, vipExtraView);
    }
    // getResourceName gives the package:type/name form, so a missing fee view is reported as
    // "Missing required view with ID: com.bribeza.go:id/number_type_fee".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
