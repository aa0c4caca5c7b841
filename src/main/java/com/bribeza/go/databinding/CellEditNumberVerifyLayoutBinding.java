package com.bribeza.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R$id;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundProgressBar;

/**
 * Typed references to the views of a LinearLayout-rooted layout with four SuperTextViews, an
 * EditText and a RoundProgressBar. Each field is final and set once.
 */
public final class CellEditNumberVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView firstSuperTextView;

  @NonNull
  public final SuperTextView secondSuperTextView;

  @NonNull
  public final SuperTextView thirdSuperTextView;

  @NonNull
  public final SuperTextView fourthSuperTextView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final RoundProgressBar roundProgressBar;

  @NonNull
  public final MyTextView myTextView;

  private CellEditNumberVerifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView firstSuperTextView, @NonNull SuperTextView secondSuperTextView,
      @NonNull SuperTextView thirdSuperTextView, @NonNull SuperTextView fourthSuperTextView,
      @NonNull EditText editText, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull RoundProgressBar roundProgressBar, @NonNull MyTextView myTextView) {
    this.rootView = rootView;
    this.firstSuperTextView = firstSuperTextView;
    this.secondSuperTextView = secondSuperTextView;
    this.thirdSuperTextView = thirdSuperTextView;
    this.fourthSuperTextView = fourthSuperTextView;
    this.editText = editText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.roundProgressBar = roundProgressBar;
    this.myTextView = myTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks nine child views in a fixed order. The first one not found ends the search with an
   * exception, so a returned binding has every view.
   */
  @NonNull
  public static CellEditNumberVerifyLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it names the missing view.
    int id;
    missingId: {
      id = R$id.f1;
      SuperTextView firstSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstSuperTextView == null) {
        break missingId;
      }

      id = R$id.g1;
      SuperTextView secondSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondSuperTextView == null) {
        break missingId;
      }

      id = R$id.h1;
      SuperTextView thirdSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSuperTextView == null) {
        break missingId;
      }

      id = R$id.i1;
      SuperTextView fourthSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthSuperTextView == null) {
        break missingId;
      }

      id = R$id.O2;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R$id.b3;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R$id.Q5;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Another layout binds this same id to a FrameLayout, so the RoundProgressBar type is only
      // valid for the layout this class binds.
      id = R$id.A6;
      RoundProgressBar roundProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundProgressBar == null) {
        break missingId;
      }

      id = R$id.e7;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CellEditNumberVerifyLayoutBinding((LinearLayout) rootView, firstSuperTextView,
          secondSuperTextView, thirdSuperTextView, fourthSuperTextView, editText, firstTextView,
          secondTextView, roundProgressBar, myTextView);
    }
    // Only a break lands here, and the thrown message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
