/*
 * Implements ViewBinding with a single RelativeLayout field, which getRoot returns; the class
 * declares no factory methods.
 */
package com.bribeza.go.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellContactSubViewBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
