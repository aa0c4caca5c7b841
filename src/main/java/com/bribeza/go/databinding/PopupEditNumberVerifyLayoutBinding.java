/*
 * Binds a popup layout holding one MyTextView and a nested verify cell, itself a generated
 * binding, under a LinearLayout root. Both inflate methods end in bind, which checks the text view
 * first and then the cell's root view before passing that root to
 * CellEditNumberVerifyLayoutBinding.bind. The returned object exposes the text view and the nested
 * binding as final fields.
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

public final class PopupEditNumberVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView text;

  @NonNull
  public final CellEditNumberVerifyLayoutBinding cellVerify;

  private PopupEditNumberVerifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView text,
      @NonNull CellEditNumberVerifyLayoutBinding cellVerify) {
    this.rootView = rootView;
    this.text = text;
    this.cellVerify = cellVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditNumberVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditNumberVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.L1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditNumberVerifyLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if both the text view and the cell are absent,
      // id is R.id.d1 when the break happens, so only that one is named.
      id = R.id.d1;
      MyTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.K2;
      View cellEditNumberVerifyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (cellEditNumberVerifyLayoutView == null) {
        break missingId;
      }
      CellEditNumberVerifyLayoutBinding cellVerify =
          CellEditNumberVerifyLayoutBinding.bind(cellEditNumberVerifyLayoutView);

      return new PopupEditNumberVerifyLayoutBinding((LinearLayout) rootView, text,
          cellVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
