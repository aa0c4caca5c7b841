/*
 * Binds a popup layout that nests another generated binding for an edit-number cell next to one
 * MyTextView, under a LinearLayout root. The inflate methods create the layout and pass its root
 * to bind. bind finds the nested cell's root view, hands it to CellEditNumberLayoutBinding.bind,
 * and then finds the text view. The result keeps both, so callers reach the cell's own views
 * through the cellEditNumber field.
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

public final class PopupEditNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellEditNumberLayoutBinding cellEditNumber;

  @NonNull
  public final MyTextView text;

  private PopupEditNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CellEditNumberLayoutBinding cellEditNumber, @NonNull MyTextView text) {
    this.rootView = rootView;
    this.cellEditNumber = cellEditNumber;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.K1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditNumberLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.P0;
      // Only the root of the included cell is checked here; its inner views are left to the nested
      // binding's bind.
      View cellEditNumberLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (cellEditNumberLayoutView == null) {
        break missingId;
      }
      CellEditNumberLayoutBinding cellEditNumber =
          CellEditNumberLayoutBinding.bind(cellEditNumberLayoutView);

      // R.id.d1 is typed here as MyTextView; the generic lookup takes its type from the
      // assignment, so a view of another class under this ID throws ClassCastException instead of
      // the missing-view error.
      id = R.id.d1;
      MyTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new PopupEditNumberLayoutBinding((LinearLayout) rootView, cellEditNumber,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
