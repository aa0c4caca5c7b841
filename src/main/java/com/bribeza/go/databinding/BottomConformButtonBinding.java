package com.bribeza.go.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Has no inflate method. It only binds a LinearLayout root inflated elsewhere. buttonLayout and
 * getRoot return the same object.
 */
public final class BottomConformButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MyTextView myTextView;

  @NonNull
  public final TextView textView;

  private BottomConformButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull MyTextView myTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.myTextView = myTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomConformButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b0;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.r1;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      // The root is cast only after both child lookups, so a missing ID is reported before a wrong
      // root type would be.
      LinearLayout buttonLayout = (LinearLayout) rootView;

      return new BottomConformButtonBinding((LinearLayout) rootView, buttonLayout, myTextView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
