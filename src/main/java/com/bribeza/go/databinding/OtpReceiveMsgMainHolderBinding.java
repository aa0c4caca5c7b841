/*
 * Binds otp_receive_msg_main_holder, a FrameLayout root that holds one LinearLayout found by the
 * receive_msg_list id. Both inflate overloads inflate the layout detached and then delegate to
 * bind, which is also the entry point for a view inflated elsewhere. bind either returns a binding
 * with a non-null linearLayout or throws NullPointerException naming the missing id.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

/**
 * Views of otp_receive_msg_main_holder: the column that received-message cells are added to
 * (OtpReceiveMsgMainViewHolder).
 */
public final class OtpReceiveMsgMainHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  private OtpReceiveMsgMainHolderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpReceiveMsgMainHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpReceiveMsgMainHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.otp_receive_msg_main_holder, parent, false);
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpReceiveMsgMainHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.receive_msg_list;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new OtpReceiveMsgMainHolderBinding((FrameLayout) rootView, linearLayout);
    }
    // Reached only after the break, with id still holding receive_msg_list, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
