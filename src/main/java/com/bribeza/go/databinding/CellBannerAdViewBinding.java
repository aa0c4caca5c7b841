/*
 * Binds R.layout.I, a RelativeLayout root with one required MyTextView under c7. Four public
 * fields exist, but all hold that same object, so the binding exposes exactly one child view.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class CellBannerAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView memberButton;

  @NonNull
  public final MyTextView removeAdButton;

  @NonNull
  public final MyTextView vipEntry;

  @NonNull
  public final MyTextView memberCenterButton;

  private CellBannerAdViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView memberButton) {
    this.rootView = rootView;
    this.memberButton = memberButton;
    // removeAdButton, vipEntry and memberCenterButton alias memberButton. Since they are one view,
    // setting a click listener through one replaces a listener set through another.
    this.removeAdButton = this.memberButton;
    this.vipEntry = this.memberButton;
    this.memberCenterButton = this.memberButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.I, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBannerAdViewBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; a failed lookup goes straight to the
    // exception, naming c7.
    int id = R.id.c7;
    MyTextView memberButton = ViewBindings.findChildViewById(rootView, id);
    if (memberButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CellBannerAdViewBinding((RelativeLayout) rootView, memberButton);
  }
}
