/*
 * Binds an inflated send-message cell, rooted at a LinearLayout, to typed fields. bind finds four
 * child views by id in a fixed order and passes them to the private constructor. The remaining
 * fields are not looked up but reuse objects already held, so several names point at the same
 * view.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class CellSendMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cameraButton;

  @NonNull
  public final MyTextView sendButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyTextView labelText;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final EditText sendMessageInput;

  @NonNull
  public final MyTextView callerIdText;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout bannerContainer;

  private CellSendMessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView cameraButton,
      @NonNull MyTextView sendButton, @NonNull LinearLayout contentLayout,
      @NonNull MyTextView labelText, @NonNull EditText messageInput) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.sendButton = sendButton;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.messageInput = messageInput;
    // sendMessageInput and callerIdText alias messageInput and labelText. Both adContainer and
    // bannerContainer are the root itself, so adding children to either container adds them to the
    // whole cell.
    this.sendMessageInput = this.messageInput;
    this.callerIdText = this.labelText;
    this.adContainer = this.rootView;
    this.bannerContainer = this.rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSendMessageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left at the first null lookup with id naming that view. For example, if R.id.h7
    // is missing after the two buttons were found, the error reports h7.
    missingId: {
      id = R.id.A0;
      MyTextView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.I0;
      MyTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // contentLayout is the root cast to LinearLayout, not a looked-up child. This cast, and the
      // one passed to the constructor, throws ClassCastException if the root is any other type.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.h7;
      MyTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.u8;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      return new CellSendMessageLayoutBinding((LinearLayout) rootView, cameraButton, sendButton,
          contentLayout, labelText, messageInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
