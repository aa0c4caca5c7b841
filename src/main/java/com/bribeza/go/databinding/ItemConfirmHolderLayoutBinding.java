/*
 * Binds item_confirm_holder_layout, whose LinearLayout root contains a divider, a confirm button
 * and a nested button layout. Callers get the binding either from inflate or from bind on an
 * already inflated view. Both paths end in bind's id checks, which either return all three
 * children or throw.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemConfirmHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MyTextView confirmButton;

  @NonNull
  public final LinearLayout buttonLayout;

  private ItemConfirmHolderLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull MyTextView confirmButton,
      @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.confirmButton = confirmButton;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. An explicit
    // attach follows if requested.
    View root = inflater.inflate(R.layout.item_confirm_holder_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmHolderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // The divider id R.id.a is matched as a generic View, so its concrete type is never checked.
      id = R.id.a;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.r1;
      MyTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new ItemConfirmHolderLayoutBinding((LinearLayout) rootView, divider, confirmButton,
          buttonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
