package com.bribeza.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Holds the views of a LinearLayout-rooted cell. contentLayout and getRoot() are the same view
 * object.
 */
public final class CellSendMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView leftText;

  @NonNull
  public final MyTextView rightText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyTextView timeText;

  @NonNull
  public final EditText inputField;

  private CellSendMessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView leftText,
      @NonNull MyTextView rightText, @NonNull LinearLayout contentLayout,
      @NonNull MyTextView timeText, @NonNull EditText inputField) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.contentLayout = contentLayout;
    this.timeText = timeText;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout. Of the five fields, four are child lookups that can fail.
   * contentLayout is taken from the root and cannot be missing.
   */
  @NonNull
  public static CellSendMessageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.A0;
      MyTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.I0;
      MyTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root is used directly, so no id is recorded here. A root of another type throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.h7;
      MyTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.u8;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      return new CellSendMessageLayoutBinding((LinearLayout) rootView, leftText, rightText,
          contentLayout, timeText, inputField);
    }
    // id is the first lookup that returned null, in order A0, I0, h7, u8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
