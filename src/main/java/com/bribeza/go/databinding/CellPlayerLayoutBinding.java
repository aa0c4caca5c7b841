/*
 * Binds an already inflated player cell, rooted at a RelativeLayout, to typed fields. Callers
 * inflate the layout themselves and pass its root to bind. bind looks up five child views by id,
 * stops at the first one that is absent, and otherwise hands all five to the private constructor.
 * The two extra text fields are not looked up; they reuse the views found for current and total
 * time.
 */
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

public final class CellPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentTimeView;

  @NonNull
  public final MyTextView container;

  @NonNull
  public final SuperTextView playButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTimeView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView durationText;

  private CellPlayerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentTimeView,
      @NonNull MyTextView container, @NonNull SuperTextView playButton,
      @NonNull SeekBar seekBar, @NonNull TextView totalTimeView) {
    this.rootView = rootView;
    this.currentTimeView = currentTimeView;
    this.container = container;
    this.playButton = playButton;
    this.seekBar = seekBar;
    this.totalTimeView = totalTimeView;
    // progressText and durationText are second references to the same TextView objects as
    // currentTimeView and totalTimeView, so text set through either name shows in one view.
    this.progressText = this.currentTimeView;
    this.durationText = this.totalTimeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlayerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if R.id.t6 is absent, the two earlier lookups have succeeded and the error names
    // t6.
    missingId: {
      id = R.id.Y2;
      TextView currentTimeView = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeView == null) {
        break missingId;
      }

      id = R.id.r6;
      MyTextView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.t6;
      SuperTextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.A6;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.N7;
      TextView totalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new CellPlayerLayoutBinding((RelativeLayout) rootView, currentTimeView, container,
          playButton, seekBar, totalTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
