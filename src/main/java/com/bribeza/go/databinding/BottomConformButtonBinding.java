/*
 * Binds an already inflated view tree with a LinearLayout root and two required children. Several
 * extra fields point at those same three objects. Only bind is offered, so the caller must already
 * hold the inflated root.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class BottomConformButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MyTextView confirmButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MyTextView button;

  @NonNull
  public final MyTextView confirmBtn;

  @NonNull
  public final MyTextView bottomText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final MyTextView spacer;

  private BottomConformButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull MyTextView confirmButton,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.confirmButton = confirmButton;
    this.hintText = hintText;
    // button, confirmBtn, bottomText and spacer all refer to the r1 view, and tipText to the b0
    // view. footerLayout, bottomContainer and buttonLayout are the root. No new views are created,
    // so a change made through any alias shows through all of them.
    this.button = this.confirmButton;
    this.confirmBtn = this.confirmButton;
    this.bottomText = this.confirmButton;
    this.tipText = this.hintText;
    this.footerLayout = this.rootView;
    this.bottomContainer = this.rootView;
    this.spacer = this.confirmButton;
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
      // b0 is checked before r1, so if both are missing the message names b0.
      id = R.id.b0;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.r1;
      MyTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // buttonLayout is the root itself, cast only after both lookups pass.
      LinearLayout buttonLayout = (LinearLayout) rootView;

      return new BottomConformButtonBinding((LinearLayout) rootView, buttonLayout, confirmButton, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
