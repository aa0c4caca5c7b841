/*
 * Holds a FrameLayout root and exposes it through getRoot, the single method ViewBinding requires.
 */
package com.bribeza.go.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEsimDataLayout2Binding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
