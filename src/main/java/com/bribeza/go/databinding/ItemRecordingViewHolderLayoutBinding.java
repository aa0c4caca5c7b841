/*
 * Gives typed access to the R.layout.m1 tree: a RelativeLayout root plus four required
 * descendants, one of them an OperationHolder and one a MyNoSpaceTextView. inflate creates the
 * tree and delegates to bind, which searches for the ids N1, f3, Q5 and B8 in that order. The
 * first one that is missing ends the search with an exception naming it, and the constructor only
 * runs once all four have been found.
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
import com.bribeza.go.widget.MyNoSpaceTextView;
import com.bribeza.go.widget.OperationHolder;

public final class ItemRecordingViewHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final OperationHolder operationHolder;

  @NonNull
  public final MyNoSpaceTextView noSpaceTextView;

  @NonNull
  public final TextView secondaryTextView;

  private ItemRecordingViewHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView, @NonNull OperationHolder operationHolder,
      @NonNull MyNoSpaceTextView noSpaceTextView, @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.operationHolder = operationHolder;
    this.noSpaceTextView = noSpaceTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordingViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the new root is returned and receives a
    // non-null parent's layout params. addView then attaches it when requested, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordingViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.N1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.f3;
      // findChildViewById is generic, so the result is assigned straight to OperationHolder with
      // no explicit cast. A view of a different class under this id fails at the assignment.
      OperationHolder operationHolder = ViewBindings.findChildViewById(rootView, id);
      if (operationHolder == null) {
        break missingId;
      }

      id = R.id.Q5;
      MyNoSpaceTextView noSpaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (noSpaceTextView == null) {
        break missingId;
      }

      id = R.id.B8;
      TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after every lookup succeeds, and a
      // differently typed root throws ClassCastException.
      return new ItemRecordingViewHolderLayoutBinding((RelativeLayout) rootView, textView,
          operationHolder, noSpaceTextView, secondaryTextView);
    }
    // Reached only by a break from the block above, so id names the single view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
