package com.bribeza.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

/**
 * Typed view references for a layout with a LinearLayout root, including one EditText. All are set
 * once by the constructor.
 */
public final class CellEditNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView firstMyTextView;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final MyTextView secondMyTextView;

  @NonNull
  public final MyTextView thirdMyTextView;

  private CellEditNumberLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView firstMyTextView,
      @NonNull RoundedImageView roundedImageView, @NonNull TextView textView, @NonNull EditText editText,
      @NonNull MyTextView secondMyTextView, @NonNull MyTextView thirdMyTextView) {
    this.rootView = rootView;
    this.firstMyTextView = firstMyTextView;
    this.roundedImageView = roundedImageView;
    this.textView = textView;
    this.editText = editText;
    this.secondMyTextView = secondMyTextView;
    this.thirdMyTextView = thirdMyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks six child views in order. The first missing one aborts with an exception naming its id,
   * so no partial binding is returned.
   */
  @NonNull
  public static CellEditNumberLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error below can report which view was missing.
    int id;
    missingId: {
      id = R.id.w0;
      MyTextView firstMyTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstMyTextView == null) {
        break missingId;
      }

      id = R.id.P1;
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.b3;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Z5;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.w7;
      MyTextView secondMyTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondMyTextView == null) {
        break missingId;
      }

      id = R.id.q8;
      MyTextView thirdMyTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdMyTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new CellEditNumberLayoutBinding((LinearLayout) rootView, firstMyTextView, roundedImageView,
          textView, editText, secondMyTextView, thirdMyTextView);
    }
    // Reached only after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
