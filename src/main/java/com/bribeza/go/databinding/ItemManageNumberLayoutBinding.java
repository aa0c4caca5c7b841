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

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.OperationHolder;

/**
 * View binding for R.layout.item_manage_number_layout. The private constructor assigns each field
 * once, and bind calls it only after all fourteen child views are found.
 */
public final class ItemManageNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final SuperTextView firstIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final MyTextView numberLabel;

  @NonNull
  public final OperationHolder operationHolder;

  @NonNull
  public final SuperTextView secondIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final SuperTextView tagText;

  @NonNull
  public final SuperTextView thirdIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private ItemManageNumberLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView contentText,
      @NonNull View divider, @NonNull SuperTextView firstIcon, @NonNull TextView firstLabel,
      @NonNull MyTextView numberLabel, @NonNull OperationHolder operationHolder,
      @NonNull SuperTextView secondIcon, @NonNull TextView secondLabel,
      @NonNull SuperTextView tagText, @NonNull SuperTextView thirdIcon,
      @NonNull TextView thirdLabel, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.divider = divider;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.numberLabel = numberLabel;
    this.operationHolder = operationHolder;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.tagText = tagText;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so the parent only supplies layout params, then attaches once if asked. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemManageNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manage_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageNumberLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Lookups run in this order, so with several views missing, the first one here (title_layout)
    // is the one named in the exception.
    missingId: {
      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // divider is held as a plain View, so a view of any type with this ID binds.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tag_text;
      SuperTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // contentText is bound to status_text, not to a content_text ID. Renaming either side in the
      // layout needs this line changed too.
      id = R.id.status_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.first_icon;
      SuperTextView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_icon;
      SuperTextView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_icon;
      SuperTextView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // operationHolder is looked up by number_operation_holder, so the field name does not match
      // the layout ID.
      id = R.id.number_operation_holder;
      OperationHolder operationHolder = ViewBindings.findChildViewById(rootView, id);
      if (operationHolder == null) {
        break missingId;
      }

      id = R.id.number_label;
      MyTextView numberLabel = ViewBindings.findChildViewById(rootView, id);
      if (numberLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new ItemManageNumberLayoutBinding((FrameLayout) rootView, contentLayout, contentText,
          divider, firstIcon, firstLabel, numberLabel, operationHolder, secondIcon, secondLabel,
          tagText, thirdIcon, thirdLabel, titleLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
