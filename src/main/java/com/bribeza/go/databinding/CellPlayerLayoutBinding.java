package com.bribeza.go.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Holds the views of a RelativeLayout-rooted cell. All fields are resolved once in bind and are
 * final, so the same view objects are kept for the life of the binding.
 */
public final class CellPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final MyTextView messageText;

  @NonNull
  public final SuperTextView switchText;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView durationText;

  private CellPlayerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView primaryText,
      @NonNull MyTextView messageText, @NonNull SuperTextView switchText,
      @NonNull SeekBar progressBar, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.messageText = messageText;
    this.switchText = switchText;
    this.progressBar = progressBar;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Finds five required children under rootView, checked in the order below. rootView itself must
   * be a RelativeLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static CellPlayerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break skips the return and falls through to the error report, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.Y2;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.r6;
      MyTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.t6;
      SuperTextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.A6;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.N7;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      return new CellPlayerLayoutBinding((RelativeLayout) rootView, primaryText, messageText,
          switchText, progressBar, durationText);
    }
    // The numeric id is turned into its resource name so the exception message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
