/*
 * Holds the R.layout.p1 tree, which exposes only its RelativeLayout root and no child fields.
 * inflate inflates and delegates to bind, and bind simply wraps the root.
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

public final class ItemSearchContractLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemSearchContractLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContractLayoutBinding bind(@NonNull View rootView) {
    // bind looks up no children, so this null check on the root is its only validation. It throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root is a RelativeLayout, and any other root type throws
    // ClassCastException.
    return new ItemSearchContractLayoutBinding((RelativeLayout) rootView);
  }
}
