/*
 * Wraps item_choose_cell_view, exposing its RelativeLayout root, a divider view and a MyTextView
 * cell, and fails fast in bind if either child is absent.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemChooseCellViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MyTextView cell;

  private ItemChooseCellViewBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull MyTextView cell) {
    this.rootView = rootView;
    this.divider = divider;
    this.cell = cell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with a null parent the root gets no layout params from a container and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so inflate returns the new root itself. Attaching happens below,
    // and only when asked for.
    View root = inflater.inflate(R.layout.item_choose_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCellViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // divider is typed as a plain View, so a view of any kind with this id satisfies the lookup.
      id = R.id.B2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.y4;
      MyTextView cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      return new ItemChooseCellViewBinding((RelativeLayout) rootView, divider, cell);
    }
    // If the cell lookup fails, id holds R.id.y4, and the exception message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
