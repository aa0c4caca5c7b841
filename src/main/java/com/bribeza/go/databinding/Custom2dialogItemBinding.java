/*
 * Exposes a RelativeLayout root field through getRoot, the single method this class implements
 * from ViewBinding.
 */
package com.bribeza.go.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Custom2dialogItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
