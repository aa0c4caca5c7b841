/*
 * Holds the single text view of one inflated notice row. inflate builds the row and passes its
 * root to bind. bind finds yellow_notice_text below the root, creates the binding from it, and
 * throws naming that id if it is absent.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.coorchice.library.SuperTextView;

/**
 * Views of item_yellow_notice_layout: one notice line (YellowNoticeItemHolder).
 */
public final class ItemYellowNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView superTextView;

  /**
   * Private, so bind is the only source of instances, and superTextView is never null.
   */
  private ItemYellowNoticeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SuperTextView superTextView) {
    this.rootView = rootView;
    this.superTextView = superTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYellowNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYellowNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yellow_notice_layout, parent, false);
    // parent must be non-null when attachToParent is true; the row is attached only after
    // inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYellowNoticeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, so a root that itself carried this id would not
      // be found.
      id = R.id.yellow_notice_text;
      SuperTextView superTextView = ViewBindings.findChildViewById(rootView, id);
      if (superTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ItemYellowNoticeLayoutBinding((FrameLayout) rootView, superTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
