package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Holds typed references to the views of R.layout.fragment_number_layout. The constructor is
 * private, so instances come only from inflate or bind. bind builds one only after every listed
 * view has been found, which is why every field can be marked non-null.
 */
public final class FragmentNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView topText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MyTextView headerText;

  @NonNull
  public final MyTextView nameText;

  @NonNull
  public final TextView nameHint;

  @NonNull
  public final SuperTextView actionButton;

  /**
   * Included layouts are exposed as their own binding objects rather than as raw views; their
   * children are reached through currentIdLayout, otpItem and noContent.
   */
  @NonNull
  public final CellCurrentIdLayout2Binding currentIdLayout;

  @NonNull
  public final ItemOtpMainNewBinding otpItem;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoValue;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MyTextView labelText;

  @NonNull
  public final MyTextView statusText;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final NoContentWithOperationBinding noContent;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final SuperTextView option1;

  @NonNull
  public final SuperTextView option2;

  @NonNull
  public final SuperTextView option3;

  @NonNull
  public final SuperTextView option4;

  @NonNull
  public final SuperTextView option5;

  @NonNull
  public final SuperTextView option6;

  @NonNull
  public final SuperTextView option7;

  @NonNull
  public final SuperTextView option8;

  @NonNull
  public final SuperTextView option9;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final MyTextView bottomText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final MyTextView firstLabel;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final MyTextView secondLabel;

  @NonNull
  public final TextView secondValue;

  /**
   * Arguments are stored as given; the only caller is bind, which passes lookups it has already
   * checked against null.
   */
  private FragmentNumberLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull TextView topText, @NonNull AppBarLayout appBar,
      @NonNull MyTextView headerText, @NonNull MyTextView nameText, @NonNull TextView nameHint,
      @NonNull SuperTextView actionButton, @NonNull CellCurrentIdLayout2Binding currentIdLayout,
      @NonNull ItemOtpMainNewBinding otpItem, @NonNull TextView infoText, @NonNull TextView infoValue,
      @NonNull ImageView arrowIcon, @NonNull TextView detailText, @NonNull LinearLayout detailLayout,
      @NonNull LinearLayout iconLayout, @NonNull ImageView iconImage, @NonNull MyTextView labelText,
      @NonNull MyTextView statusText, @NonNull RelativeLayout statusContainer,
      @NonNull LinearLayout statusLayout, @NonNull NoContentWithOperationBinding noContent,
      @NonNull LinearLayout contentLayout, @NonNull Space space, @NonNull TextView tipText,
      @NonNull LinearLayout tipLayout, @NonNull LinearLayout optionsLayout,
      @NonNull SuperTextView option1, @NonNull SuperTextView option2, @NonNull SuperTextView option3,
      @NonNull SuperTextView option4, @NonNull SuperTextView option5, @NonNull SuperTextView option6,
      @NonNull SuperTextView option7, @NonNull SuperTextView option8, @NonNull SuperTextView option9,
      @NonNull ImageView bottomImage, @NonNull MyTextView bottomText,
      @NonNull LinearLayout summaryLayout, @NonNull LinearLayout extraLayout,
      @NonNull MyTextView firstLabel, @NonNull TextView firstValue, @NonNull MyTextView secondLabel,
      @NonNull TextView secondValue) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.topText = topText;
    this.appBar = appBar;
    this.headerText = headerText;
    this.nameText = nameText;
    this.nameHint = nameHint;
    this.actionButton = actionButton;
    this.currentIdLayout = currentIdLayout;
    this.otpItem = otpItem;
    this.infoText = infoText;
    this.infoValue = infoValue;
    this.arrowIcon = arrowIcon;
    this.detailText = detailText;
    this.detailLayout = detailLayout;
    this.iconLayout = iconLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.statusText = statusText;
    this.statusContainer = statusContainer;
    this.statusLayout = statusLayout;
    this.noContent = noContent;
    this.contentLayout = contentLayout;
    this.space = space;
    this.tipText = tipText;
    this.tipLayout = tipLayout;
    this.optionsLayout = optionsLayout;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
    this.option9 = option9;
    this.bottomImage = bottomImage;
    this.bottomText = bottomText;
    this.summaryLayout = summaryLayout;
    this.extraLayout = extraLayout;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
  }

  /**
   * Returns the CoordinatorLayout that bind cast rootView to, the same object passed to bind or
   * produced by inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_* attributes of the XML root, so the caller
   * must supply layout params when adding the root elsewhere.
   */
  @NonNull
  public static FragmentNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply LayoutParams for the root. It
    // also returns the inflated root itself instead of the parent, which bind needs because it
    // casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_number_layout, parent, false);
    if (attachToParent) {
      // The view is attached here after inflation rather than by the inflater, so the returned
      // root is the same whether or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in lookup order. Throws
   * ClassCastException if rootView is not a CoordinatorLayout. The lookups search the views under
   * rootView, so the root's own ID is never matched.
   */
  @NonNull
  public static FragmentNumberLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it holds the ID that was not found and
    // the message names exactly that view.
    int id;
    // Any failed lookup breaks out of this block and falls through to the throw; only a full set
    // of views reaches the return.
    missingId: {
      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.header_text;
      MyTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.name_text;
      MyTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.name_hint;
      TextView nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      id = R.id.action_button;
      SuperTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.current_id_layout;
      // An included layout is looked up as a plain View and then passed to its own binding's bind.
      // That call can throw for a view missing inside the include before any later ID here is
      // checked.
      View currentIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentIdLayout == null) {
        break missingId;
      }
      CellCurrentIdLayout2Binding bindingCurrentIdLayout = CellCurrentIdLayout2Binding.bind(currentIdLayout);

      id = R.id.otp_item;
      View otpItem = ViewBindings.findChildViewById(rootView, id);
      if (otpItem == null) {
        break missingId;
      }
      ItemOtpMainNewBinding bindingOtpItem = ItemOtpMainNewBinding.bind(otpItem);

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_value;
      TextView infoValue = ViewBindings.findChildViewById(rootView, id);
      if (infoValue == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      MyTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.status_text;
      MyTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_container;
      RelativeLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.no_content;
      // The no_content include works the same way: a missing no_content root is reported from this
      // method, and a missing child inside it from NoContentWithOperationBinding.bind.
      View noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }
      NoContentWithOperationBinding bindingNoContent = NoContentWithOperationBinding.bind(noContent);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // The nine options are checked in numeric order, so if several are absent the
      // lowest-numbered one is reported.
      id = R.id.option1;
      SuperTextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      SuperTextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      SuperTextView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      SuperTextView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option5;
      SuperTextView option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option6;
      SuperTextView option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.option7;
      SuperTextView option7 = ViewBindings.findChildViewById(rootView, id);
      if (option7 == null) {
        break missingId;
      }

      id = R.id.option8;
      SuperTextView option8 = ViewBindings.findChildViewById(rootView, id);
      if (option8 == null) {
        break missingId;
      }

      id = R.id.option9;
      SuperTextView option9 = ViewBindings.findChildViewById(rootView, id);
      if (option9 == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      MyTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.first_label;
      MyTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.first_value;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.second_label;
      MyTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.second_value;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a layout missing a view reports the
      // missing ID even when the root type is also wrong.
      return new FragmentNumberLayoutBinding((CoordinatorLayout) rootView, topLayout, topText,
          appBar, headerText, nameText, nameHint, actionButton, bindingCurrentIdLayout,
          bindingOtpItem, infoText, infoValue, arrowIcon, detailText, detailLayout, iconLayout,
          iconImage, labelText, statusText, statusContainer, statusLayout, bindingNoContent,
          contentLayout, space, tipText, tipLayout, optionsLayout, option1, option2, option3,
          option4, option5, option6, option7, option8, option9, bottomImage, bottomText,
          summaryLayout, extraLayout, firstLabel, firstValue, secondLabel, secondValue);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
