/*
 * Binds a verification layout rooted at a LinearLayout: four SuperTextView code cells, a code
 * EditText, phone and error texts, a RoundProgressBar and a resend MyTextView. bind finds the nine
 * views by resource ID in order and throws for the first one that is absent. The constructor then
 * stores each view in two public fields, so the holder has eighteen view fields but only nine
 * distinct views. Some IDs also appear in CellEditNumberLayoutBinding with other roles; for
 * example, R.id.b3 is tvError there but phone here.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundProgressBar;

public final class CellEditNumberVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView code1;

  @NonNull
  public final SuperTextView code2;

  @NonNull
  public final SuperTextView code3;

  @NonNull
  public final SuperTextView code4;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView errorTip;

  @NonNull
  public final RoundProgressBar countdown;

  @NonNull
  public final MyTextView resend;

  // The edit-number popup reads the same views under these names.
  @NonNull
  public final SuperTextView tvCode1;

  @NonNull
  public final SuperTextView tvCode2;

  @NonNull
  public final SuperTextView tvCode3;

  @NonNull
  public final SuperTextView tvCode4;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final RoundProgressBar progressCountDown;

  @NonNull
  public final MyTextView tvResend;

  /**
   * Takes only the nine distinct views; the second field name for each is filled from the same
   * argument.
   */
  private CellEditNumberVerifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView code1, @NonNull SuperTextView code2,
      @NonNull SuperTextView code3, @NonNull SuperTextView code4,
      @NonNull EditText codeInput, @NonNull TextView phone, @NonNull TextView errorTip,
      @NonNull RoundProgressBar countdown, @NonNull MyTextView resend) {
    this.rootView = rootView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.codeInput = codeInput;
    this.phone = phone;
    this.errorTip = errorTip;
    this.countdown = countdown;
    this.resend = resend;
    // Each alias gets the very same reference as its partner, so tvCode1 == code1, etCode ==
    // codeInput and so on. Changing a view through either name changes the one widget both fields
    // point to.
    this.tvCode1 = code1;
    this.tvCode2 = code2;
    this.tvCode3 = code3;
    this.tvCode4 = code4;
    this.etCode = codeInput;
    this.tvPhone = phone;
    this.tvCodeError = errorTip;
    this.progressCountDown = countdown;
    this.tvResend = resend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEditNumberVerifyLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the one that failed.
    int id;
    missingId: {
      // The four code cells are looked up first, in the order f1, g1, h1 and i1. A missing cell
      // stops the bind before the input field is checked.
      id = R.id.f1;
      SuperTextView code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.g1;
      SuperTextView code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.h1;
      SuperTextView code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.i1;
      SuperTextView code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.O2;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.b3;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.Q5;
      TextView errorTip = ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.A6;
      // Typed as RoundProgressBar, so a different view class under R.id.A6 throws
      // ClassCastException rather than being reported as missing.
      RoundProgressBar countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.e7;
      MyTextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      // Only the nine looked-up views go in; the alias fields need no lookups of their own.
      return new CellEditNumberVerifyLayoutBinding((LinearLayout) rootView, code1,
          code2, code3, code4, codeInput, phone,
          errorTip, countdown, resend);
    }
    // Reached only through a break, so id is always assigned and names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
