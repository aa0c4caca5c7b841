/*
 * Binds layout R.layout.d, a LinearLayout root whose two required children are both included
 * layouts. One is a confirm holder and the other a swipe list, and each is wrapped in its own
 * binding class. bind finds each include's root by ID, delegates to that binding's bind and stores
 * the result. The first absent ID raises a NullPointerException naming it.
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

public final class ActivityChooseEsimPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemConfirmHolderLayoutBinding itemConfirmHolder;

  @NonNull
  public final ActivitySwipeListLayoutBinding swipeList;

  private ActivityChooseEsimPlanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemConfirmHolderLayoutBinding itemConfirmHolder,
      @NonNull ActivitySwipeListLayoutBinding swipeList) {
    this.rootView = rootView;
    this.itemConfirmHolder = itemConfirmHolder;
    this.swipeList = swipeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseEsimPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseEsimPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; a true attachToParent then adds the root explicitly and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseEsimPlanLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.r1;
      // Kept as a plain View, because the nested binding's bind takes whatever root the include
      // has.
      View itemConfirmHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemConfirmHolder == null) {
        break missingId;
      }
      ItemConfirmHolderLayoutBinding itemConfirmHolderBinding = ItemConfirmHolderLayoutBinding.bind(itemConfirmHolder);

      // The swipe list here is found under C1, while the other bindings that hold a swipe list
      // look it up by other IDs; the ID must match this layout's include tag.
      id = R.id.C1;
      View swipeList = ViewBindings.findChildViewById(rootView, id);
      if (swipeList == null) {
        break missingId;
      }
      ActivitySwipeListLayoutBinding swipeListBinding = ActivitySwipeListLayoutBinding.bind(swipeList);

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ActivityChooseEsimPlanLayoutBinding((LinearLayout) rootView, itemConfirmHolderBinding,
          swipeListBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
