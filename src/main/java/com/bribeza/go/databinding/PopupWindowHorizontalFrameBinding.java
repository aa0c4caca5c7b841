/*
 * Binds the horizontal popup frame: a RelativeLayout root with a divider View, a FrameLayout
 * container, two LinearLayout sections and a SuperTextView button. inflate loads R.layout.f2,
 * optionally adds it to the given parent, and calls bind. bind resolves five ids in the order E,
 * C1, E1, I1, v6. The holder is built only if all five are found; the first one not found becomes
 * a NullPointerException naming its resource. The vertical frame binding looks up these same five
 * ids, but holds E1 and v6 under other field names.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;

public final class PopupWindowHorizontalFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final SuperTextView actionButton;

  @NonNull
  public final LinearLayout rightLayout;

  private PopupWindowHorizontalFrameBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout leftLayout,
      @NonNull SuperTextView actionButton, @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.frameContainer = frameContainer;
    this.leftLayout = leftLayout;
    this.actionButton = actionButton;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowHorizontalFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowHorizontalFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and the addView below does so only on request.
    View root = inflater.inflate(R.layout.f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowHorizontalFrameBinding bind(@NonNull View rootView) {
    int id;
    // If, say, the first three ids resolve and I1 does not, the break leaves id as R.id.I1, and v6
    // is never searched.
    missingId: {
      id = R.id.E;
      // divider is typed as a plain View, so a view of any class with id E satisfies this lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.C1;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.E1;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.I1;
      // SuperTextView comes from the com.coorchice.library library, and a view with id I1 of
      // another class fails with a ClassCastException at this assignment.
      SuperTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.v6;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new PopupWindowHorizontalFrameBinding((RelativeLayout) rootView, divider,
          frameContainer, leftLayout, actionButton, rightLayout);
    }
    // The failing id's resource name is put into the exception so the absent child can be found in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
