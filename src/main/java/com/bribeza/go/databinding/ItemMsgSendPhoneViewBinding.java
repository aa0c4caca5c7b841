/*
 * Binds item_msg_send_phone_view to an EditText and two MyTextView labels under a ConstraintLayout
 * root. inflate produces the tree and calls bind. bind finds phone_title, phone_edit and send_text
 * in that order and returns an immutable holder, or throws NullPointerException naming the first
 * id it could not find.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemMsgSendPhoneViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final MyTextView sendText;

  /**
   * Bound to phone_title, the first id bind checks.
   */
  @NonNull
  public final MyTextView titleText;

  private ItemMsgSendPhoneViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText phoneEdit, @NonNull MyTextView sendText, @NonNull MyTextView titleText) {
    this.rootView = rootView;
    this.phoneEdit = phoneEdit;
    this.sendText = sendText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgSendPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_msg_send_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgSendPhoneViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.phone_title;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.send_text;
      MyTextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout. titleText
      // comes last here because the constructor lists it last, even though it is looked up first.
      return new ItemMsgSendPhoneViewBinding((ConstraintLayout) rootView, phoneEdit, sendText,
          titleText);
    }
    // If phone_title is present but phone_edit is not, this reports phone_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
