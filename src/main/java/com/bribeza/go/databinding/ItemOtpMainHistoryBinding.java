/*
 * Binds the R.layout.a1 item, a FrameLayout root with three required children that bind finds by
 * id. A binding comes either from inflate or from calling bind on an existing view. bind throws a
 * NullPointerException naming the first id not found, so every field of a returned binding is
 * non-null.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemOtpMainHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout copyCodeLayout;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final MyTextView dimTextView;

  @NonNull
  public final MyTextView historyText;

  private ItemOtpMainHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout copyCodeLayout, @NonNull LinearLayout textLayout,
      @NonNull MyTextView dimTextView) {
    this.rootView = rootView;
    this.copyCodeLayout = copyCodeLayout;
    this.textLayout = textLayout;
    this.dimTextView = dimTextView;
    // historyText is not a separate view; it refers to the same object as dimTextView, so changes
    // made through either field show on one view.
    this.historyText = this.dimTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtpMainHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The constructor runs only if all three lookups succeed. A break leaves id at the failed
    // lookup, for example R.id.D8 when only the last view is absent.
    missingId: {
      id = R.id.G;
      LinearLayout copyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeLayout == null) {
        break missingId;
      }

      id = R.id.S3;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.D8;
      MyTextView dimTextView = ViewBindings.findChildViewById(rootView, id);
      if (dimTextView == null) {
        break missingId;
      }

      return new ItemOtpMainHistoryBinding((FrameLayout) rootView, copyCodeLayout, textLayout,
          dimTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOtpMainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from parent but returns the item
    // root itself. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
