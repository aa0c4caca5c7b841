/*
 * Wraps the R.layout.q1 tree, exposing only its RelativeLayout root with no child fields. inflate
 * inflates and hands the result to bind, which wraps the root.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribeza.go.R;

public final class ItemSearchMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemSearchMessageLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMessageLayoutBinding bind(@NonNull View rootView) {
    // bind has no child lookups, so this explicit null check on the root is its only guard, and it
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a RelativeLayout root, and any other view type throws ClassCastException
    // here.
    return new ItemSearchMessageLayoutBinding((RelativeLayout) rootView);
  }
}
