/*
 * Wraps the full frame popup layout, whose only bound view is the RelativeLayout root. inflate
 * loads R.layout.popup_window_full_frame and passes the result to bind. bind does no child
 * lookups, so it cannot raise the NullPointerException the other bindings use.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribeza.go.R;

public final class PopupWindowFullFrameBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  private PopupWindowFullFrameBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFullFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowFullFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_full_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFullFrameBinding bind(@NonNull View rootView) {
    // The only check is this cast: a root that is not a RelativeLayout throws a
    // ClassCastException.
    return new PopupWindowFullFrameBinding((RelativeLayout) rootView);
  }
}
