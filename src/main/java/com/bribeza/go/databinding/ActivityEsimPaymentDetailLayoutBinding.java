/*
 * Binds the eSIM payment detail screen: eleven plain views plus three included layouts (toolbar,
 * eSIM data block, bottom confirm button), each wrapped in its own nested binding. inflate creates
 * R.layout.activity_esim_payment_detail_layout and passes it to bind. bind looks up ids in a fixed
 * order and builds each nested binding as soon as its container view is found. It ends either in
 * the constructor or in a NullPointerException naming the first missing id.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;

public final class ActivityEsimPaymentDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * SuperTextView bound from id content_text, not from an id named after the field.
   */
  @NonNull
  public final SuperTextView actionButton;

  /**
   * Nested binding over the view found at bottom_conform_button; its own children are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final BottomConformButtonBinding bottomButtonBinding;

  @NonNull
  public final TextView dataLabel;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ItemEsimDataLayoutBinding esimDataBinding;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView planLabel;

  @NonNull
  public final SuperTextView payButton;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final ToolbarMainTitleBarBinding toolbarBinding;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView validityLabel;

  /**
   * Stores the views and nested bindings exactly as bind resolved them; the fields are final, so
   * they cannot be swapped later.
   */
  private ActivityEsimPaymentDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView actionButton,
      @NonNull BottomConformButtonBinding bottomButtonBinding, @NonNull TextView dataLabel,
      @NonNull LinearLayout detailsLayout, @NonNull ItemEsimDataLayoutBinding esimDataBinding,
      @NonNull TextView noteLabel, @NonNull TextView planLabel, @NonNull SuperTextView payButton,
      @NonNull TextView priceLabel, @NonNull TextView summaryLabel,
      @NonNull ToolbarMainTitleBarBinding toolbarBinding, @NonNull TextView titleLabel,
      @NonNull TextView totalLabel, @NonNull TextView validityLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomButtonBinding = bottomButtonBinding;
    this.dataLabel = dataLabel;
    this.detailsLayout = detailsLayout;
    this.esimDataBinding = esimDataBinding;
    this.noteLabel = noteLabel;
    this.planLabel = planLabel;
    this.payButton = payButton;
    this.priceLabel = priceLabel;
    this.summaryLabel = summaryLabel;
    this.toolbarBinding = toolbarBinding;
    this.titleLabel = titleLabel;
    this.totalLabel = totalLabel;
    this.validityLabel = validityLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsimPaymentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsimPaymentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the layout's root with layout params fitting
    // parent; the optional addView below then attaches it.
    View root = inflater.inflate(R.layout.activity_esim_payment_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsimPaymentDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.bottom_conform_button;
      // Looked up as a bare View because the nested binding is what callers need; the null check
      // must come before bind is called on it.
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // The included layout's children are resolved by BottomConformButtonBinding.bind, so that
      // search happens inside that class, between this binding's own lookups.
      BottomConformButtonBinding bottomButtonBinding = BottomConformButtonBinding.bind(bottomButton);

      id = R.id.summary_label;
      TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.content_text;
      SuperTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.plan_label;
      TextView planLabel = ViewBindings.findChildViewById(rootView, id);
      if (planLabel == null) {
        break missingId;
      }

      id = R.id.esim_data;
      View esimData = ViewBindings.findChildViewById(rootView, id);
      if (esimData == null) {
        break missingId;
      }
      // Same pattern as the confirm button: the container at esim_data is wrapped by
      // ItemEsimDataLayoutBinding before the next lookup.
      ItemEsimDataLayoutBinding esimDataBinding = ItemEsimDataLayoutBinding.bind(esimData);

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_label;
      TextView dataLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataLabel == null) {
        break missingId;
      }

      id = R.id.pay_button;
      SuperTextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.validity_label;
      TextView validityLabel = ViewBindings.findChildViewById(rootView, id);
      if (validityLabel == null) {
        break missingId;
      }

      id = R.id.note_label;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      // The toolbar is looked up last, so a layout lacking both it and any earlier view reports
      // the earlier one.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainTitleBarBinding toolbarBinding = ToolbarMainTitleBarBinding.bind(toolbar);

      // Reached only after all fourteen lookups, three of them wrapped in nested bindings; the
      // root cast requires a LinearLayout.
      return new ActivityEsimPaymentDetailLayoutBinding((LinearLayout) rootView, actionButton,
          bottomButtonBinding, dataLabel, detailsLayout, esimDataBinding, noteLabel, planLabel,
          payButton, priceLabel, summaryLabel, toolbarBinding, titleLabel, totalLabel,
          validityLabel);
    }
    // Example: if summary_label is missing, title_label and the confirm button have already been
    // resolved, id equals R.id.summary_label, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
