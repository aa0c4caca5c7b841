/*
 * Binds a popup layout with an ImageView, two MyTextViews and a plain TextView under a
 * LinearLayout root. The inflate overloads both route through bind, which resolves the four
 * children by ID in a fixed order. bind throws a NullPointerException naming the first absent ID,
 * and otherwise passes the children with the root to the private constructor. The result holds
 * only final references, so it stays tied to the tree it was bound from.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class PopupNewUserCallOrOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MyTextView callText;

  @NonNull
  public final MyTextView otpText;

  @NonNull
  public final TextView textView;

  private PopupNewUserCallOrOtpLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull MyTextView callText, @NonNull MyTextView otpText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.callText = callText;
    this.otpText = otpText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNewUserCallOrOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNewUserCallOrOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Q1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNewUserCallOrOtpLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.f4;
      // R.id.f4 is read as an ImageView here, matching its type in the new-server popup binding;
      // the type comes from the assignment, so a different class fails with ClassCastException.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.E5;
      MyTextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.r8;
      MyTextView otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
        break missingId;
      }

      id = R.id.D8;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PopupNewUserCallOrOtpLayoutBinding((LinearLayout) rootView, imageView, callText,
          otpText, textView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; if
    // the ID has no resource entry it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
