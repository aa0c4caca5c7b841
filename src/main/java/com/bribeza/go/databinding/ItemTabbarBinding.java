/*
 * Holds the two tab label views of one inflated tab bar row. inflate builds the row and passes its
 * root to bind, which finds tab_first and then tab_second. bind creates the binding only when both
 * are found, and otherwise throws naming the missing id.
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

/**
 * Views of item_tabbar: two tab labels side by side (TabSwitchBarViewHolder).
 */
public final class ItemTabbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView myTextView;

  @NonNull
  public final MyTextView myTextView2;

  /**
   * Private, so bind is the only way to get an instance, and both labels are non-null.
   */
  private ItemTabbarBinding(@NonNull LinearLayout rootView, @NonNull MyTextView myTextView,
      @NonNull MyTextView myTextView2) {
    this.rootView = rootView;
    this.myTextView = myTextView;
    this.myTextView2 = myTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tabbar, parent, false);
    // parent must be non-null when attachToParent is true; the view is added only after inflating
    // without attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabbarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the missing id; tab_first is
    // checked first.
    missingId: {
      id = R.id.tab_first;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R.id.tab_second;
      MyTextView myTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemTabbarBinding((LinearLayout) rootView, myTextView, myTextView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
