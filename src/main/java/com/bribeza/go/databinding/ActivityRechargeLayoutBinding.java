/*
 * Holds typed references to the views of the recharge layout so callers avoid repeated id lookups.
 * inflate builds the view tree from R.layout.activity_recharge_layout and passes its root to bind.
 * bind finds each required child by id, wraps the two included sub-layouts in their own binding
 * objects, and builds the instance. All references are fixed at construction, and getRoot hands
 * back the LinearLayout root for use as a content view.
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

import com.google.android.material.appbar.AppBarLayout;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyRecyclerView;

public final class ActivityRechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the binding of the included confirm-bottom sub-layout rather than a bare view; its
   * children are reached through this object.
   */
  @NonNull
  public final CellConfirmBottomLayoutBinding confirmBottom;

  @NonNull
  public final TextView label;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final ToolbarMainTitleBarBinding toolbar;

  private ActivityRechargeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CellConfirmBottomLayoutBinding confirmBottom,
      @NonNull TextView label, @NonNull MyRecyclerView recyclerView,
      @NonNull ToolbarMainTitleBarBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.confirmBottom = confirmBottom;
    this.label = label;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params
    // while the returned root stays the inflated view. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.confirm_bottom;
      View confirmBottom = ViewBindings.findChildViewById(rootView, id);
      if (confirmBottom == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before label, recycler_view
      // and toolbar are checked.
      CellConfirmBottomLayoutBinding binding_confirmBottom = CellConfirmBottomLayoutBinding.bind(confirmBottom);

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainTitleBarBinding binding_toolbar = ToolbarMainTitleBarBinding.bind(toolbar);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityRechargeLayoutBinding((LinearLayout) rootView, appBar, binding_confirmBottom,
          label, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without label produces a message ending in :id/label, which is the
    // resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
