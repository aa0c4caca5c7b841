/*
 * Gives typed access to the views of the item_history_layout resource, so callers reach eight
 * child views through final fields instead of repeated lookups. inflate builds the view tree,
 * attaches it to a parent if asked, and hands the root to bind. bind looks up each child by id,
 * then builds the instance through the private constructor, or throws NullPointerException when a
 * child is absent. An instance holds only these references, and none of them change after
 * construction.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.OperationHolder;
import com.bribeza.go.widget.RoundedImageView;

public final class ItemHistoryLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this reference unchanged; it is the same view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * Bound to the view with id body_text, so the field name does not match its id.
   */
  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final MyTextView messageText;

  @NonNull
  public final OperationHolder operationHolder;

  /**
   * Bound to the view with id phone_text.
   */
  @NonNull
  public final SuperTextView actionText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private ItemHistoryLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView fourthText,
      @NonNull TextView firstText, @NonNull MyTextView messageText,
      @NonNull OperationHolder operationHolder, @NonNull SuperTextView actionText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.fourthText = fourthText;
    this.firstText = firstText;
    this.messageText = messageText;
    this.operationHolder = operationHolder;
    this.actionText = actionText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters, and the addView below
    // is then the only attach. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // id always holds the id of the latest lookup, so after a break it names the view that was not
    // found. Which id is reported when several are missing depends on this lookup order, not on
    // the field order: if both avatar_image and third_text are missing, avatar_image is reported.
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.operation_holder;
      OperationHolder operationHolder = ViewBindings.findChildViewById(rootView, id);
      if (operationHolder == null) {
        break missingId;
      }

      id = R.id.message_text;
      MyTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      SuperTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast needs a FrameLayout root, and any
      // other root type throws ClassCastException.
      return new ItemHistoryLayoutBinding((FrameLayout) rootView, avatarImage, fourthText,
          firstText, messageText, operationHolder, actionText, secondText, thirdText);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing second_text
    // gives a message ending in id/second_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
