/*
 * Binds the billing history layout R.layout.f, a LinearLayout root with three required parts.
 * These are a title text, an included swipe-refresh list and an included title bar. bind resolves
 * the text view directly and wraps each include in its own binding class. It fails with a
 * NullPointerException naming the first missing ID.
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
import com.bribeza.go.widget.MyTextView;

public final class ActivityDataBillingHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshListLayoutBinding swipeList;

  /**
   * Uses a different title bar binding type from the contact list screen, even though both look it
   * up under the same ID.
   */
  @NonNull
  public final ToolbarMainTitleBar2Binding titleBar;

  @NonNull
  public final MyTextView titleText;

  private ActivityDataBillingHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshListLayoutBinding swipeList,
      @NonNull ToolbarMainTitleBar2Binding titleBar, @NonNull MyTextView titleText) {
    this.rootView = rootView;
    this.swipeList = swipeList;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataBillingHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataBillingHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataBillingHistoryLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.v0;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Passed on as a plain View, so bind works with whatever concrete type the include's root
      // has.
      id = R.id.K4;
      View swipeList = ViewBindings.findChildViewById(rootView, id);
      if (swipeList == null) {
        break missingId;
      }
      SwipeRefreshListLayoutBinding swipeListBinding = SwipeRefreshListLayoutBinding.bind(swipeList);

      // Resource IDs are looked up under this root only, so reusing H8 in other layouts does not
      // clash.
      id = R.id.H8;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ToolbarMainTitleBar2Binding titleBarBinding = ToolbarMainTitleBar2Binding.bind(titleBar);

      // Throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new ActivityDataBillingHistoryLayoutBinding((LinearLayout) rootView, swipeListBinding,
          titleBarBinding, titleText);
    }
    // id is still set to the lookup that failed, because every break leaves the block right after
    // assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
