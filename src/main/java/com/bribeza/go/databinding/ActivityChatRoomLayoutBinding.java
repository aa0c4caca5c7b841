/*
 * Binds the chat screen layout R.layout.c to a LinearLayout root and nine required parts. These
 * are a title and operation button, a divider, two headline texts, a blacklist hint, a refreshable
 * message list and an included send-message layout. inflate creates the tree and bind resolves
 * each part by ID. Any absent ID aborts the bind with a NullPointerException naming the first
 * missing one. The send-message part is held as its own binding, so its inner views are reached
 * through sendMessageLayout.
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
import com.bribeza.go.widget.MyRecyclerView;
import com.bribeza.go.widget.MySwipeRefreshLayout;
import com.bribeza.go.widget.MyTextView;

public final class ActivityChatRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView operationButton;

  /**
   * Typed as a plain View, so callers can only use View methods such as visibility or background
   * on it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final TextView senderNameText;

  @NonNull
  public final MyTextView blacklistHint;

  @NonNull
  public final TextView subtitleText;

  /**
   * A nested binding, not a view; getRoot() on it returns the included layout's root.
   */
  @NonNull
  public final CellSendMessageLayoutBinding sendMessageLayout;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final MyTextView titleText;

  private ActivityChatRoomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView operationButton, @NonNull View dividerView,
      @NonNull MyRecyclerView recyclerView, @NonNull TextView senderNameText,
      @NonNull MyTextView blacklistHint, @NonNull TextView subtitleText,
      @NonNull CellSendMessageLayoutBinding sendMessageLayout,
      @NonNull MySwipeRefreshLayout refreshLayout, @NonNull MyTextView titleText) {
    this.rootView = rootView;
    this.operationButton = operationButton;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.senderNameText = senderNameText;
    this.blacklistHint = blacklistHint;
    this.subtitleText = subtitleText;
    this.sendMessageLayout = sendMessageLayout;
    this.refreshLayout = refreshLayout;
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
    // Never attaches during inflation; attaching happens only through parent.addView when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in resource-ID order, which is not the order of the fields or the constructor;
    // the first null one ends the block.
    missingId: {
      id = R.id.F;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.R;
      SuperTextView operationButton = ViewBindings.findChildViewById(rootView, id);
      if (operationButton == null) {
        break missingId;
      }

      id = R.id.L3;
      // No cast target beyond View, so any view type carrying this ID satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView senderNameText = ViewBindings.findChildViewById(rootView, id);
      if (senderNameText == null) {
        break missingId;
      }

      id = R.id.d5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.e5;
      MyTextView blacklistHint = ViewBindings.findChildViewById(rootView, id);
      if (blacklistHint == null) {
        break missingId;
      }

      id = R.id.T6;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.W6;
      MySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.q7;
      // This lookup only needs the included layout's root; the nested bind call on the next step
      // resolves the views inside it.
      View sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }
      CellSendMessageLayoutBinding binding_sendMessage = CellSendMessageLayoutBinding.bind(sendMessageLayout);

      // Constructor order differs from lookup order; senderNameText and subtitleText share a type, as
      // do blacklistHint and titleText, so swapping them here still compiles but binds the wrong
      // views.
      return new ActivityChatRoomLayoutBinding((LinearLayout) rootView, operationButton, dividerView,
          recyclerView, senderNameText, blacklistHint, subtitleText, binding_sendMessage,
          refreshLayout, titleText);
    }
    // On this path id still holds the ID whose lookup returned null, for example q7 when only the
    // send-message include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
