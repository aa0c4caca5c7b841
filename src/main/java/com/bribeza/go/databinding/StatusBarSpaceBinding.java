/*
 * Exposes a LinearLayout root through getRoot; the class declares no bind or inflate method and no
 * child view fields.
 */
package com.bribeza.go.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StatusBarSpaceBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
