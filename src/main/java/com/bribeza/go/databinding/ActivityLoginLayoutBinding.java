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

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

/**
 * Holds the views of one inflated login layout. All fields are non-null because bind throws before
 * construction if any of them is missing.
 */
public final class ActivityLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MyTextView loginTitleText;

  @NonNull
  public final MyTextView registerTitleText;

  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final TextView forgetPwdTextView;

  @NonNull
  public final TextView usernameTextView;

  @NonNull
  public final EditText codeTwoEditText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final MyTextView loginTextView;

  @NonNull
  public final MyTextView registerTextView;

  @NonNull
  public final TextView agreementTextView;

  /**
   * Several parameters share a type (TextView, MyTextView, EditText), so a reordered argument in
   * bind would still compile but bind the wrong view. Keep the order here and in bind identical.
   */
  private ActivityLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView, @NonNull MyTextView loginTitleText,
      @NonNull MyTextView registerTitleText, @NonNull RoundedImageView avatarImageView,
      @NonNull TextView forgetPwdTextView, @NonNull TextView usernameTextView,
      @NonNull EditText codeTwoEditText, @NonNull LinearLayout formLayout,
      @NonNull EditText passwordEditText, @NonNull TextView passwordTextView,
      @NonNull MyTextView loginTextView, @NonNull MyTextView registerTextView,
      @NonNull TextView agreementTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.loginTitleText = loginTitleText;
    this.registerTitleText = registerTitleText;
    this.avatarImageView = avatarImageView;
    this.forgetPwdTextView = forgetPwdTextView;
    this.usernameTextView = usernameTextView;
    this.codeTwoEditText = codeTwoEditText;
    this.formLayout = formLayout;
    this.passwordEditText = passwordEditText;
    this.passwordTextView = passwordTextView;
    this.loginTextView = loginTextView;
    this.registerTextView = registerTextView;
    this.agreementTextView = agreementTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root only when asked. parent must then be non-null, or addView
   * is called on null.
   */
  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order and stop at the first missing view, so only that one is
   * reported. A view under an id with a different class than declared throws ClassCastException
   * instead.
   */
  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was absent.
    missingId: {
      id = R.id.Y;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.w0;
      MyTextView loginTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleText == null) {
        break missingId;
      }

      id = R.id.R0;
      MyTextView registerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (registerTitleText == null) {
        break missingId;
      }

      id = R.id.P1;
      RoundedImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.b3;
      TextView forgetPwdTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdTextView == null) {
        break missingId;
      }

      id = R.id.R4;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      id = R.id.v5;
      EditText codeTwoEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeTwoEditText == null) {
        break missingId;
      }

      id = R.id.x5;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.Z5;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.u7;
      TextView passwordTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextView == null) {
        break missingId;
      }

      id = R.id.w7;
      MyTextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.q8;
      MyTextView registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.E8;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups succeed; a non-LinearLayout root
      // fails here with ClassCastException.
      return new ActivityLoginLayoutBinding((LinearLayout) rootView, titleTextView,
          loginTitleText, registerTitleText, avatarImageView, forgetPwdTextView,
          usernameTextView, codeTwoEditText, formLayout, passwordEditText, passwordTextView,
          loginTextView, registerTextView, agreementTextView);
    }
    // Reports the missing view by resource name rather than by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
