/*
 * Binds a RelativeLayout-rooted tree with two required children: a MyTextView under U0 and a
 * TextView under t8. Only bind is offered. It finds both, or throws NullPointerException naming
 * the ID that failed, with U0 checked first.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class CellAgreeEsimDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView myTextView;

  @NonNull
  public final TextView briefText;

  private CellAgreeEsimDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView myTextView, @NonNull TextView briefText) {
    this.rootView = rootView;
    this.myTextView = myTextView;
    this.briefText = briefText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAgreeEsimDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.U0;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R.id.t8;
      TextView briefText = ViewBindings.findChildViewById(rootView, id);
      if (briefText == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a non-RelativeLayout root that has both IDs fails
      // with ClassCastException.
      return new CellAgreeEsimDataLayoutBinding((RelativeLayout) rootView, myTextView, briefText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
