/*
 * Implements ViewBinding with only a RelativeLayout root returned by getRoot, and declares no
 * child views or factory methods.
 */
package com.bribeza.go.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellItemMyselfTextLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
