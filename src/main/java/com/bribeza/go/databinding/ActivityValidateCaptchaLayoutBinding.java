package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Holds typed references to the views of R.layout.E. All fields are non-null once construction
 * succeeds, since bind throws on the first missing view.
 */
public final class ActivityValidateCaptchaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView firstSuperTextView;

  @NonNull
  public final SuperTextView secondSuperTextView;

  @NonNull
  public final SuperTextView thirdSuperTextView;

  @NonNull
  public final SuperTextView fourthSuperTextView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MyTextView myTextView;

  @NonNull
  public final TextView secondTextView;

  private ActivityValidateCaptchaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView firstSuperTextView, @NonNull SuperTextView secondSuperTextView,
      @NonNull SuperTextView thirdSuperTextView, @NonNull SuperTextView fourthSuperTextView,
      @NonNull EditText editText, @NonNull TextView textView, @NonNull ImageView imageView,
      @NonNull MyTextView myTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstSuperTextView = firstSuperTextView;
    this.secondSuperTextView = secondSuperTextView;
    this.thirdSuperTextView = thirdSuperTextView;
    this.fourthSuperTextView = fourthSuperTextView;
    this.editText = editText;
    this.textView = textView;
    this.imageView = imageView;
    this.myTextView = myTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateCaptchaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateCaptchaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.E, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs from f1 through L8 in the order shown. If several are absent, only the first
   * one in that order appears in the exception message.
   */
  @NonNull
  public static ActivityValidateCaptchaLayoutBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID whose lookup returned null, which is the name reported
    // below.
    int id;
    missingId: {
      id = R.id.f1;
      SuperTextView firstSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstSuperTextView == null) {
        break missingId;
      }

      id = R.id.g1;
      SuperTextView secondSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondSuperTextView == null) {
        break missingId;
      }

      id = R.id.h1;
      SuperTextView thirdSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSuperTextView == null) {
        break missingId;
      }

      id = R.id.i1;
      SuperTextView fourthSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthSuperTextView == null) {
        break missingId;
      }

      id = R.id.O2;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.b3;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.f4;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.F5;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R.id.L8;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces only after every child lookup has
      // succeeded.
      return new ActivityValidateCaptchaLayoutBinding((LinearLayout) rootView, firstSuperTextView,
          secondSuperTextView, thirdSuperTextView, fourthSuperTextView, editText, textView, imageView,
          myTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
