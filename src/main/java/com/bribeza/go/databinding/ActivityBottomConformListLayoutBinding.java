/*
 * Binds layout R.layout.b, whose LinearLayout root holds two included layouts. Each child is
 * handled by the included layout's own binding class, not by views stored directly. bind finds
 * each include's root by ID and passes it to that class's bind. The resulting sub-bindings are
 * stored, so callers reach nested views through them.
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

public final class ActivityBottomConformListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomConformButtonBinding bottomConformButton;

  @NonNull
  public final ActivitySwipeListLayoutBinding swipeList;

  @NonNull
  public final ActivitySwipeListLayoutBinding swipeListLayout;

  private ActivityBottomConformListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BottomConformButtonBinding bottomConformButton,
      @NonNull ActivitySwipeListLayoutBinding swipeList) {
    this.rootView = rootView;
    this.bottomConformButton = bottomConformButton;
    this.swipeList = swipeList;
    // swipeListLayout is an alias of swipeList, so both fields refer to the same nested binding
    // object.
    this.swipeListLayout = this.swipeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomConformListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomConformListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomConformListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.u1;
      // The include root is kept as a plain View because only the nested binding needs its
      // concrete type.
      View bottomConformButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomConformButton == null) {
        break missingId;
      }
      // The nested binding is built before the swipe list is looked up; if that later lookup
      // fails, this object is dropped and the exception names the swipe list ID.
      BottomConformButtonBinding bottomConformButtonBinding = BottomConformButtonBinding.bind(bottomConformButton);

      id = R.id.L4;
      View swipeList = ViewBindings.findChildViewById(rootView, id);
      if (swipeList == null) {
        break missingId;
      }
      ActivitySwipeListLayoutBinding swipeListBinding = ActivitySwipeListLayoutBinding.bind(swipeList);

      return new ActivityBottomConformListLayoutBinding((LinearLayout) rootView,
          bottomConformButtonBinding, swipeListBinding);
    }
    // Reached only through a break, with id holding whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
