/*
 * Binds item_otp_code_recevive_notce to one MyTextView under a ConstraintLayout root. inflate
 * creates the tree, attaches it if asked, and passes it to bind. bind looks up primary_text and
 * returns an immutable holder, or throws NullPointerException naming that id when the view is
 * missing.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemOtpCodeReceviveNotceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to primary_text, the id that ItemNewNumberViewLayoutBinding also uses for numberText.
   */
  @NonNull
  public final MyTextView otpNoticeText;

  private ItemOtpCodeReceviveNotceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView otpNoticeText) {
    this.rootView = rootView;
    this.otpNoticeText = otpNoticeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtpCodeReceviveNotceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used directly by addView below, so it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_otp_code_recevive_notce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtpCodeReceviveNotceBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.primary_text;
      MyTextView otpNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (otpNoticeText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemOtpCodeReceviveNotceBinding((ConstraintLayout) rootView, otpNoticeText);
    }
    // id can only be primary_text here, because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
