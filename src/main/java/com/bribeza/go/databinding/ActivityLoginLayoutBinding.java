/*
 * Binds the login screen layout, giving typed fields for its text labels, two EditText inputs, an
 * image and action views. inflate creates R.layout.q and hands its root to bind, which looks up
 * the 13 child ids in a fixed order and throws with the resource name of the first one absent.
 * Only a fully found set reaches the private constructor, and getRoot returns the LinearLayout
 * root.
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

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

public final class ActivityLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is final and non-null after construction, because bind leaves by exception before
   * the constructor when any id is missing.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final MyTextView headerText;

  @NonNull
  public final MyTextView subText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView forgotLabel;

  @NonNull
  public final TextView phoneLabel;

  /**
   * An EditText, so text typed into it is read from this field directly; bind only finds the view
   * and sets no listeners or input types.
   */
  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout inputPanel;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final MyTextView loginAction;

  @NonNull
  public final MyTextView registerAction;

  @NonNull
  public final TextView agreementLabel;

  /**
   * Parameters follow the order in which bind passes them. Several neighbouring ones share a type
   * (TextView, MyTextView, EditText), so a swapped argument would still compile and bind the wrong
   * view.
   */
  private ActivityLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView, @NonNull MyTextView headerText,
      @NonNull MyTextView subText, @NonNull RoundedImageView avatarImage,
      @NonNull TextView forgotLabel, @NonNull TextView phoneLabel,
      @NonNull EditText phoneInput, @NonNull LinearLayout inputPanel,
      @NonNull EditText passwordInput, @NonNull TextView passwordLabel,
      @NonNull MyTextView loginAction, @NonNull MyTextView registerAction,
      @NonNull TextView agreementLabel) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.headerText = headerText;
    this.subText = subText;
    this.avatarImage = avatarImage;
    this.forgotLabel = forgotLabel;
    this.phoneLabel = phoneLabel;
    this.phoneInput = phoneInput;
    this.inputPanel = inputPanel;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.loginAction = loginAction;
    this.registerAction = registerAction;
    this.agreementLabel = agreementLabel;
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

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the layout's own root, which bind
    // must cast to LinearLayout. If attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Example: if the layout lacks R.id.v5, the six lookups before it succeed and id holds R.id.v5
    // when phoneInput comes back null. The break then skips the six lookups after it.
    missingId: {
      id = R.id.Y;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.w0;
      MyTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.R0;
      MyTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.P1;
      // RoundedImageView comes from the app's widget package, and the declared type forces a cast.
      // A view with this id but of another class fails with ClassCastException rather than the
      // missing-id error.
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.b3;
      TextView forgotLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotLabel == null) {
        break missingId;
      }

      id = R.id.R4;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.v5;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.x5;
      LinearLayout inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.Z5;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.u7;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.w7;
      MyTextView loginAction = ViewBindings.findChildViewById(rootView, id);
      if (loginAction == null) {
        break missingId;
      }

      id = R.id.q8;
      MyTextView registerAction = ViewBindings.findChildViewById(rootView, id);
      if (registerAction == null) {
        break missingId;
      }

      id = R.id.E8;
      TextView agreementLabel = ViewBindings.findChildViewById(rootView, id);
      if (agreementLabel == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed; rootView is cast to LinearLayout here.
      return new ActivityLoginLayoutBinding((LinearLayout) rootView, titleView,
          headerText, subText, avatarImage, forgotLabel,
          phoneLabel, phoneInput, inputPanel, passwordInput, passwordLabel,
          loginAction, registerAction, agreementLabel);
    }
    // id still holds the id whose lookup failed, and getResourceName expands it to a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
