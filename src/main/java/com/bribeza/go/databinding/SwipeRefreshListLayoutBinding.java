/*
 * Binds a LinearLayout root that holds a MyRecyclerView and a MySwipeRefreshLayout. inflate builds
 * the layout from R.layout.j2 and hands its root to bind. bind looks up each child by id, throws
 * with the resource name of the first one missing, and otherwise builds the binding. The three
 * refresh fields are filled from the same id, so all of them refer to one view.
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
import com.bribeza.go.widget.MyRecyclerView;
import com.bribeza.go.widget.MySwipeRefreshLayout;

public final class SwipeRefreshListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  private SwipeRefreshListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView recyclerView,
      @NonNull MySwipeRefreshLayout swipeRefreshLayout,
      @NonNull MySwipeRefreshLayout swipeRefresh,
      @NonNull MySwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.swipeRefresh = swipeRefresh;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static SwipeRefreshListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.T6;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.W6 is looked up three times and each search returns the same child. So
      // swipeRefreshLayout, swipeRefresh and refreshLayout are one object, and the second and
      // third checks can fail only if this one already did.
      id = R.id.W6;
      MySwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.W6;
      MySwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.W6;
      MySwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new SwipeRefreshListLayoutBinding((LinearLayout) rootView, recyclerView,
          swipeRefreshLayout, swipeRefresh, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SwipeRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent is available to turn the layout's root
    // attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRefreshListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root, which bind needs, rather than the parent. The parent is still used to build layout
    // params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.j2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
