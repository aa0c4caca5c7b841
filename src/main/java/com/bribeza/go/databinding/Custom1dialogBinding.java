/*
 * Inflates or binds a dialog layout whose RelativeLayout root contains a header LinearLayout and
 * five TextViews. Both inflate overloads end in bind, which looks up the six children in a fixed
 * order and builds the binding only when every one is present. The first absent id is turned into
 * its resource name and thrown as a NullPointerException. A layout change that drops or renames a
 * view therefore fails here rather than later, when the view is used.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

public final class Custom1dialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView cancelBtn;

  private Custom1dialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView confirmText,
      @NonNull TextView confirmBtn,
      @NonNull TextView cancelBtn) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.confirmBtn = confirmBtn;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Custom1dialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Custom1dialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs. Attaching, if asked for, happens afterwards.
    View root = inflater.inflate(R.layout.R, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Custom1dialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, if R.id.confirm_btn is absent, id holds it when the
    // block is left and the error names confirm_btn.
    missingId: {
      id = R.id.G;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.K0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.f5;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      return new Custom1dialogBinding((RelativeLayout) rootView, headerLayout, titleText,
          messageText, confirmText, confirmBtn, cancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
