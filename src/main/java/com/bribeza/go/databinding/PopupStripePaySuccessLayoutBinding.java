/*
 * Binds the payment success popup, whose LinearLayout root holds a single MyTextView looked up by
 * R.id.r1. inflate loads R.layout.d2, optionally attaches it to a parent, and passes the root to
 * bind. bind builds the holder if r1 is present and otherwise throws a NullPointerException naming
 * that id.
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

public final class PopupStripePaySuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView doneButton;

  private PopupStripePaySuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView doneButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStripePaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStripePaySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStripePaySuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block still serves as the error path, and the only id
    // it can report is R.id.r1.
    missingId: {
      id = R.id.r1;
      MyTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so a different root type fails here rather than at
      // the lookup.
      return new PopupStripePaySuccessLayoutBinding((LinearLayout) rootView, doneButton);
    }
    // The resource name of R.id.r1 becomes the exception text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
