/*
 * Wraps item_message_view_holder_layout, whose LinearLayout root holds seven typed child views,
 * among them an ads TemplateView and an OperationHolder. inflate creates the tree and passes it to
 * bind. bind looks up each child by id and returns an immutable instance when every child is
 * present; otherwise it throws NullPointerException naming the first absent id. The class sets no
 * content on the views and only keeps the references.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.bribeza.go.R;
import com.bribeza.go.widget.OperationHolder;
import com.bribeza.go.widget.RoundedImageView;

public final class ItemMessageViewHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other child, so a root without ad_template makes bind throw.
   */
  @NonNull
  public final TemplateView adTemplate;

  /**
   * Bound to sender_avatar.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * Bound to body_text, and statusText is bound to status_text.
   */
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final OperationHolder operationHolder;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  private ItemMessageViewHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateView adTemplate, @NonNull RoundedImageView avatarImage,
      @NonNull TextView bodyText, @NonNull OperationHolder operationHolder,
      @NonNull TextView senderText, @NonNull TextView statusText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.adTemplate = adTemplate;
    this.avatarImage = avatarImage;
    this.bodyText = bodyText;
    this.operationHolder = operationHolder;
    this.senderText = senderText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups go sender_text, operation_holder, ad_template, time_text, status_text, body_text,
      // then sender_avatar. With both ad_template and sender_avatar missing, the message names
      // ad_template.
      id = R.id.sender_text;
      TextView senderText = ViewBindings.findChildViewById(rootView, id);
      if (senderText == null) {
        break missingId;
      }

      id = R.id.operation_holder;
      OperationHolder operationHolder = ViewBindings.findChildViewById(rootView, id);
      if (operationHolder == null) {
        break missingId;
      }

      id = R.id.ad_template;
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.sender_avatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Arguments must line up with the constructor's
      // parameter order, which differs from the lookup order.
      return new ItemMessageViewHolderLayoutBinding((LinearLayout) rootView, adTemplate,
          avatarImage, bodyText, operationHolder, senderText, statusText, timeText);
    }
    // id still holds the id that failed, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
