/*
 * Exposes a LinearLayout as this ViewBinding's root through getRoot, and declares no child view
 * fields.
 */
package com.bribeza.go.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentEsimGlobalUserGuide2Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
