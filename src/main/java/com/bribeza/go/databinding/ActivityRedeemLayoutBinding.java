/*
 * Binds the redeem screen layout from R.layout.activity_redeem_layout to typed fields: seven
 * SuperTextView options, a code EditText, a hint TextView, a submit MyTextView and the toolbar's
 * own binding. inflate produces the view tree and hands its root to bind. bind looks up the eleven
 * ids in the order option_1 to option_7, code_input, hint_text, submit_text, toolbar, and stops at
 * the first one that is absent. The object only holds references fixed at construction.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ActivityRedeemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * option1 through option7 map one-to-one to option_1 through option_7, and bind looks them up in
   * that numbered order.
   */
  @NonNull
  public final SuperTextView option1;

  @NonNull
  public final SuperTextView option2;

  @NonNull
  public final SuperTextView option3;

  @NonNull
  public final SuperTextView option4;

  @NonNull
  public final SuperTextView option5;

  @NonNull
  public final SuperTextView option6;

  @NonNull
  public final SuperTextView option7;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MyTextView submitText;

  /**
   * Holds the binding for the included toolbar sub-layout; its children are reached through it.
   */
  @NonNull
  public final ToolbarMainTitleBarBinding toolbar;

  private ActivityRedeemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView option1, @NonNull SuperTextView option2,
      @NonNull SuperTextView option3, @NonNull SuperTextView option4,
      @NonNull SuperTextView option5, @NonNull SuperTextView option6,
      @NonNull SuperTextView option7, @NonNull EditText codeInput, @NonNull TextView hintText,
      @NonNull MyTextView submitText, @NonNull ToolbarMainTitleBarBinding toolbar) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.codeInput = codeInput;
    this.hintText = hintText;
    this.submitText = submitText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so the inflated root, not the parent,
    // is bound. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_redeem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup matters: moving a lookup above its assignment would make
      // the error name the previous view.
      id = R.id.option_1;
      SuperTextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      SuperTextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_3;
      SuperTextView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option_4;
      SuperTextView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option_5;
      SuperTextView option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option_6;
      SuperTextView option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.option_7;
      SuperTextView option7 = ViewBindings.findChildViewById(rootView, id);
      if (option7 == null) {
        break missingId;
      }

      // codeInput is typed as EditText, so an element of an unrelated type at code_input fails on
      // assignment with ClassCastException rather than yielding null.
      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.submit_text;
      MyTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is checked last, so a missing toolbar is reported only when all ten earlier views
      // exist.
      ToolbarMainTitleBarBinding binding_toolbar = ToolbarMainTitleBarBinding.bind(toolbar);

      // Arguments follow the constructor's parameter order exactly; swapping two SuperTextView
      // options would compile but bind the wrong views.
      return new ActivityRedeemLayoutBinding((LinearLayout) rootView, option1, option2, option3,
          option4, option5, option6, option7, codeInput, hintText, submitText, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if option_4 and submit_text are both missing, only option_4 appears, since it
    // is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
