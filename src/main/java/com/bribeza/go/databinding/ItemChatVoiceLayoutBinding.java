/*
 * Binds a chat voice item from R.layout.A0. inflate builds the LinearLayout tree and calls bind,
 * which finds five views by id plus one included subtree. The subtree at R.id.s6 is found as a
 * plain View and handed to CellPlayerLayoutBinding.bind. Its inner views therefore come from that
 * binding's own lookups, not from this class, and the result is stored as playerBinding beside the
 * other fields.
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

import com.bribeza.go.R;
import com.bribeza.go.widget.MyNoSpaceTextView;
import com.bribeza.go.widget.OperationHolder;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the views of R.layout.A0. It includes a nested CellPlayerLayoutBinding for the included
 * player layout, so callers reach those views through playerBinding.
 */
public final class ItemChatVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final OperationHolder operationHolder;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final MyNoSpaceTextView noSpaceText;

  /**
   * A nested binding rather than a view, built from the view found at R.id.s6. It keeps the
   * included layout's typed fields reachable through this one object.
   */
  @NonNull
  public final CellPlayerLayoutBinding playerBinding;

  private ItemChatVoiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView durationText,
      @NonNull OperationHolder operationHolder, @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull MyNoSpaceTextView noSpaceText, @NonNull CellPlayerLayoutBinding playerBinding) {
    this.rootView = rootView;
    this.container = container;
    this.durationText = durationText;
    this.operationHolder = operationHolder;
    this.loadingIndicator = loadingIndicator;
    this.noSpaceText = noSpaceText;
    this.playerBinding = playerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.A0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVoiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.N;
      OperationHolder operationHolder = ViewBindings.findChildViewById(rootView, id);
      if (operationHolder == null) {
        break missingId;
      }

      id = R.id.s6;
      // Only the included subtree's root is checked here. Checking its inner views is left to the
      // nested bind that follows.
      View playerBinding = ViewBindings.findChildViewById(rootView, id);
      if (playerBinding == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so whatever the nested bind does happens before
      // R.id.v8 and the later ids are looked up.
      CellPlayerLayoutBinding binding_playerBinding = CellPlayerLayoutBinding.bind(playerBinding);

      id = R.id.v8;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.w8;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.x8;
      MyNoSpaceTextView noSpaceText = ViewBindings.findChildViewById(rootView, id);
      if (noSpaceText == null) {
        break missingId;
      }

      id = R.id.e9;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      return new ItemChatVoiceLayoutBinding((LinearLayout) rootView, container, durationText,
          operationHolder, loadingIndicator, noSpaceText, binding_playerBinding);
    }
    // Reached only through a break, with id holding the first id that was absent in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
