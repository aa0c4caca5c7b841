/*
 * Wraps the item_manage_number_layout resource and exposes fourteen child views, plus the
 * FrameLayout root, as typed final fields. inflate builds the layout, attaches it if asked, and
 * then defers to bind. bind finds every child in a fixed order, stops at the first missing one and
 * throws NullPointerException with its resource name. Many field names differ from the ids they
 * are bound to, so the lookups in bind are the guide to which view each field reaches.
 */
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

public final class ItemManageNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to content_layout.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Bound to status_text.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  /**
   * Bound to first_icon. actionTwo and actionFour are bound to second_icon and third_icon, and the
   * class has no field named actionThree.
   */
  @NonNull
  public final SuperTextView actionOne;

  /**
   * Bound to first_label. hintText and subtitleText are bound to second_label and third_label.
   */
  @NonNull
  public final TextView planTitleText;

  /**
   * Bound to number_label.
   */
  @NonNull
  public final MyTextView numberText;

  /**
   * Bound to number_operation_holder, not to operation_holder.
   */
  @NonNull
  public final OperationHolder operationHolder;

  @NonNull
  public final SuperTextView actionTwo;

  @NonNull
  public final TextView hintText;

  /**
   * Bound to tag_text, although it is declared as a SuperTextView.
   */
  @NonNull
  public final SuperTextView footerText;

  @NonNull
  public final SuperTextView actionFour;

  @NonNull
  public final TextView subtitleText;

  /**
   * Bound to title_layout, and headerText is bound to title_text.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerText;

  private ItemManageNumberLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView contentText,
      @NonNull View divider, @NonNull SuperTextView actionOne, @NonNull TextView planTitleText,
      @NonNull MyTextView numberText, @NonNull OperationHolder operationHolder,
      @NonNull SuperTextView actionTwo, @NonNull TextView hintText,
      @NonNull SuperTextView footerText, @NonNull SuperTextView actionFour,
      @NonNull TextView subtitleText, @NonNull RelativeLayout headerLayout,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.divider = divider;
    this.actionOne = actionOne;
    this.planTitleText = planTitleText;
    this.numberText = numberText;
    this.operationHolder = operationHolder;
    this.actionTwo = actionTwo;
    this.hintText = hintText;
    this.footerText = footerText;
    this.actionFour = actionFour;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only by the addView below. A true attachToParent
    // with a null parent throws NullPointerException there.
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
    missingId: {
      // Lookups run in this order: the header views, divider, tag, content, the three icon and
      // label pairs, then the number views. If both title_text and number_label were missing, only
      // title_text would be reported, because it is checked first.
      id = R.id.title_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tag_text;
      SuperTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.first_icon;
      SuperTextView actionOne = ViewBindings.findChildViewById(rootView, id);
      if (actionOne == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView planTitleText = ViewBindings.findChildViewById(rootView, id);
      if (planTitleText == null) {
        break missingId;
      }

      id = R.id.second_icon;
      SuperTextView actionTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionTwo == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.third_icon;
      SuperTextView actionFour = ViewBindings.findChildViewById(rootView, id);
      if (actionFour == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.number_operation_holder;
      OperationHolder operationHolder = ViewBindings.findChildViewById(rootView, id);
      if (operationHolder == null) {
        break missingId;
      }

      id = R.id.number_label;
      MyTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order, so a new view
      // must be added at matching positions in both. The cast throws ClassCastException unless the
      // root is a FrameLayout.
      return new ItemManageNumberLayoutBinding((FrameLayout) rootView, contentLayout, contentText,
          divider, actionOne, planTitleText, numberText, operationHolder, actionTwo, hintText,
          footerText, actionFour, subtitleText, headerLayout, headerText);
    }
    // The message names the first id that failed, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
