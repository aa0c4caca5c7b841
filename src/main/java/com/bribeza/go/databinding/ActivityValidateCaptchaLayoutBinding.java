/*
 * Gives typed access to the children of R.layout.E: four SuperTextView fields code1 to code4, an
 * EditText, two TextViews, an ImageView and a MyTextView. inflate builds the tree and passes it to
 * bind. bind checks each ID in turn and either constructs the binding or throws a
 * NullPointerException naming the first ID it could not find. There are no nested bindings; every
 * field is a single lookup under the root.
 */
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

public final class ActivityValidateCaptchaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * code1 through code4 are four separate views found under the distinct IDs f1, g1, h1 and i1.
   */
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
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MyTextView confirm;

  @NonNull
  public final TextView errorTip;

  private ActivityValidateCaptchaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView code1, @NonNull SuperTextView code2,
      @NonNull SuperTextView code3, @NonNull SuperTextView code4,
      @NonNull EditText codeInput, @NonNull TextView title, @NonNull ImageView image,
      @NonNull MyTextView confirm, @NonNull TextView errorTip) {
    this.rootView = rootView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.codeInput = codeInput;
    this.title = title;
    this.image = image;
    this.confirm = confirm;
    this.errorTip = errorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateCaptchaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateCaptchaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment, when requested, happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.E, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateCaptchaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow the constructor's field order from f1 down to L8, so the reported ID is the
    // earliest missing one in that sequence. If only L8 is absent, all eight earlier lookups
    // succeed before the break.
    missingId: {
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.f4;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.F5;
      MyTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.L8;
      TextView errorTip = ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every lookup, so a root of another type fails with
      // ClassCastException instead of the missing-ID message.
      return new ActivityValidateCaptchaLayoutBinding((LinearLayout) rootView, code1,
          code2, code3, code4, codeInput, title, image,
          confirm, errorTip);
    }
    // Reached only through a break; id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
