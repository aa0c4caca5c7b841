/*
 * Binds R.layout.F, whose two required children are sub-layouts, each wrapped in its own binding
 * class. bind finds the H8 and U8 views, hands each to that nested class's bind, and stores the
 * results. The root is exposed through getRoot as a LinearLayout.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

public final class ActivityVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding rather than a view; its getRoot returns the U8 view found in bind.
   */
  @NonNull
  public final CellEditNumberVerifyLayoutBinding codeLayout;

  @NonNull
  public final ToolbarMainTitleBarBinding titleBar;

  private ActivityVerifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CellEditNumberVerifyLayoutBinding codeLayout,
      @NonNull ToolbarMainTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does so only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.F, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // titleBar is checked before codeLayout. If both are absent, H8 is the ID reported. The
      // constructor takes the two bindings in the opposite order.
      id = R.id.H8;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // ToolbarMainTitleBarBinding.bind runs before U8 is looked up, so anything it throws
      // propagates before the second lookup is tried.
      ToolbarMainTitleBarBinding binding_titleBar = ToolbarMainTitleBarBinding.bind(titleBar);

      id = R.id.U8;
      View codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }
      CellEditNumberVerifyLayoutBinding binding_editNumber = CellEditNumberVerifyLayoutBinding.bind(codeLayout);

      // The root cast follows both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException, not the missing-ID message.
      return new ActivityVerifyLayoutBinding((LinearLayout) rootView, binding_editNumber,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
