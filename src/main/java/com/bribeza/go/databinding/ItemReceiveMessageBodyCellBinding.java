/*
 * Holds typed references to the three views of the received-message body cell, a time text, a
 * divider and a body text, under a ConstraintLayout root. bind looks them up in that order and
 * either returns a fully populated instance or throws a NullPointerException naming the first
 * missing id. Both inflate overloads end in bind.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

public final class ItemReceiveMessageBodyCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeText;

  /**
   * Typed only as View, so a view of any class with this id is accepted, and the assignment in
   * bind cannot fail with a ClassCastException.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView bodyText;

  private ItemReceiveMessageBodyCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timeText, @NonNull View dividerView, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.dividerView = dividerView;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveMessageBodyCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveMessageBodyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; with attachToParent true and a null
    // parent, addView below throws.
    View root = inflater.inflate(R.layout.h1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveMessageBodyCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Y;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.y2;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.t8;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another class throws ClassCastException only
      // after all three lookups have succeeded.
      return new ItemReceiveMessageBodyCellBinding((ConstraintLayout) rootView, timeText,
          dividerView, bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
