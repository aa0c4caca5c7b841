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
import com.bribeza.go.R$id;
import com.bribeza.go.R$layout;
import com.bribeza.go.widget.MyRecyclerView;
import com.bribeza.go.widget.MySwipeRefreshLayout;
import com.bribeza.go.widget.MyTextView;

/**
 * Binding for the chat room layout; ten views, including the included send-message layout, are all
 * resolved in bind.
 */
public final class ActivityChatRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView actionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final TextView senderNameText;

  @NonNull
  public final MyTextView headerText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final CellSendMessageLayoutBinding sendMessage;

  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MyTextView titleText;

  private ActivityChatRoomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView actionText, @NonNull View dividerView,
      @NonNull MyRecyclerView recyclerView, @NonNull TextView senderNameText,
      @NonNull MyTextView headerText, @NonNull TextView timeText,
      @NonNull CellSendMessageLayoutBinding sendMessage,
      @NonNull MySwipeRefreshLayout swipeRefreshLayout, @NonNull MyTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.senderNameText = senderNameText;
    this.headerText = headerText;
    this.timeText = timeText;
    this.sendMessage = sendMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate only for layout params; it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R$layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in this order, not field order, so reordering them changes which ID is
      // reported when several are missing.
      id = R$id.F;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.R;
      SuperTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R$id.L3;
      // Typed as plain View, so any widget with this ID satisfies the check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R$id.c5;
      TextView senderNameText = ViewBindings.findChildViewById(rootView, id);
      if (senderNameText == null) {
        break missingId;
      }

      id = R$id.d5;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R$id.e5;
      MyTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R$id.T6;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R$id.W6;
      MySwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R$id.q7;
      View sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }
      // Bound only after every other child was found; a view missing inside the included layout
      // throws from that nested bind.
      CellSendMessageLayoutBinding binding_sendMessage = CellSendMessageLayoutBinding.bind(sendMessage);

      // Constructor order differs from lookup order; senderNameText and timeText share a type, as
      // do headerText and titleText, so swapping them here still compiles but binds the wrong
      // views.
      return new ActivityChatRoomLayoutBinding((LinearLayout) rootView, actionText, dividerView,
          recyclerView, senderNameText, headerText, timeText, binding_sendMessage,
          swipeRefreshLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
