/*
 * Inflates and binds a LinearLayout-rooted tag cell holding two SuperTextViews. The inflate
 * overloads both reach the three-argument form, which inflates R.layout.O and passes the result to
 * bind. bind returns a holder only if both views are found.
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

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;

public final class CellPlanTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView superTextView;

  @NonNull
  public final SuperTextView secondSuperTextView;

  private CellPlanTagItemBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView superTextView,
      @NonNull SuperTextView secondSuperTextView) {
    this.rootView = rootView;
    this.superTextView = superTextView;
    this.secondSuperTextView = secondSuperTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlanTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the root starts without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPlanTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the inflated root and the binding
    // wraps that root, not the parent.
    View root = inflater.inflate(R.layout.O, parent, false);
    if (attachToParent) {
      // Adds the cell only after inflation, keeping the binding's root the cell rather than its
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlanTagItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.l8;
      SuperTextView superTextView = ViewBindings.findChildViewById(rootView, id);
      if (superTextView == null) {
        break missingId;
      }

      id = R.id.m8;
      SuperTextView secondSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondSuperTextView == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout or this cast throws ClassCastException.
      return new CellPlanTagItemBinding((LinearLayout) rootView, superTextView, secondSuperTextView);
    }
    // Reports the first missing ID by resource name; the second lookup never runs if the first
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
