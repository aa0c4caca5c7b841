/*
 * Inflates and binds a RelativeLayout-rooted list cell holding two TextViews. Both inflate
 * overloads go through the three-argument form, which inflates R.layout.N and then calls bind.
 * bind finds the two views by ID and throws for the first one that is absent.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

public final class CellPlanDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView secondTextView;

  private CellPlanDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlanDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPlanDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, so the inflater returns the inflated view itself rather
    // than the parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.N, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so the returned binding still wraps the cell root in both
      // cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlanDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing ID, skipping the constructor.
    missingId: {
      id = R.id.i2;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.F8;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new CellPlanDetailItemBinding((RelativeLayout) rootView, textView, secondTextView);
    }
    // Names the first missing view; if R.id.i2 is absent, R.id.F8 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
