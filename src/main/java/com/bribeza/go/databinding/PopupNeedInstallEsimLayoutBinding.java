package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R$id;
import com.bribeza.go.R$layout;
import com.bribeza.go.widget.MyTextView;

/**
 * Binding for a LinearLayout root with one MyTextView and one TextView.
 */
public final class PopupNeedInstallEsimLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView myTextView;

  @NonNull
  public final TextView textView;

  private PopupNeedInstallEsimLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView myTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.myTextView = myTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNeedInstallEsimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNeedInstallEsimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R$layout.P1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNeedInstallEsimLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // r1 is also bound as a MyTextView in the eSIM enable binding. Each binding searches only
      // its own root, so the two never meet.
      id = R$id.r1;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R$id.D8;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupNeedInstallEsimLayoutBinding((LinearLayout) rootView, myTextView, textView);
    }
    // id holds the first lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
