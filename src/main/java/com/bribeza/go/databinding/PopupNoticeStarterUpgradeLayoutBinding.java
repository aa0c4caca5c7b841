/*
 * Binds a starter-upgrade notice popup whose LinearLayout root holds a title and two MyTextView
 * buttons. Layout T1 is inflated, optionally attached to a parent, and passed to bind. Bind checks
 * ids Y, H4 and f7 in that order and throws on the first one missing, so it never returns a partly
 * filled binding.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class PopupNoticeStarterUpgradeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView firstButton;

  @NonNull
  public final MyTextView secondButton;

  @NonNull
  public final TextView titleText;

  private PopupNoticeStarterUpgradeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView firstButton, @NonNull MyTextView secondButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoticeStarterUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoticeStarterUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the root is added to
    // the parent by hand below. A null parent with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.T1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoticeStarterUpgradeLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Y;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.H4;
      MyTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.f7;
      MyTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. firstButton and secondButton share a
      // type, so only this argument order keeps H4 in firstButton and f7 in secondButton.
      return new PopupNoticeStarterUpgradeLayoutBinding((LinearLayout) rootView, firstButton,
          secondButton, titleText);
    }
    // This is reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
