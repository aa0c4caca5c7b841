package com.bribeza.go.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R$id;
import com.bribeza.go.widget.MyTextView;

/**
 * Holds typed references to the views of one layout whose root is a LinearLayout. All fields are
 * final and set once by the constructor.
 */
public final class CellCurrentIdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final SuperTextView firstSuperTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final SuperTextView secondSuperTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final MyTextView myTextView;

  @NonNull
  public final Space space;

  @NonNull
  public final SuperTextView thirdSuperTextView;

  @NonNull
  public final SuperTextView fourthSuperTextView;

  @NonNull
  public final SuperTextView fifthSuperTextView;

  /**
   * Private so that every instance goes through the checks in bind.
   */
  private CellCurrentIdLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTextView,
      @NonNull SuperTextView firstSuperTextView, @NonNull LinearLayout linearLayout, @NonNull TextView secondTextView,
      @NonNull SuperTextView secondSuperTextView, @NonNull TextView thirdTextView, @NonNull MyTextView myTextView,
      @NonNull Space space, @NonNull SuperTextView thirdSuperTextView, @NonNull SuperTextView fourthSuperTextView,
      @NonNull SuperTextView fifthSuperTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.firstSuperTextView = firstSuperTextView;
    this.linearLayout = linearLayout;
    this.secondTextView = secondTextView;
    this.secondSuperTextView = secondSuperTextView;
    this.thirdTextView = thirdTextView;
    this.myTextView = myTextView;
    this.space = space;
    this.thirdSuperTextView = thirdSuperTextView;
    this.fourthSuperTextView = fourthSuperTextView;
    this.fifthSuperTextView = fifthSuperTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up eleven child views in a fixed order. The first one not found stops the search and
   * ends in an exception instead of a partial binding.
   */
  @NonNull
  public static CellCurrentIdLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failing lookup after a break.
    int id;
    missingId: {
      id = R$id.T1;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R$id.S2;
      SuperTextView firstSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstSuperTextView == null) {
        break missingId;
      }

      id = R$id.H3;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R$id.Q5;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R$id.S5;
      SuperTextView secondSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondSuperTextView == null) {
        break missingId;
      }

      id = R$id.X6;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R$id.r7;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R$id.E7;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R$id.p8;
      SuperTextView thirdSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSuperTextView == null) {
        break missingId;
      }

      id = R$id.y8;
      SuperTextView fourthSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthSuperTextView == null) {
        break missingId;
      }

      id = R$id.z8;
      SuperTextView fifthSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthSuperTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout. A lookup that
      // finds a view of another type fails the same way at its assignment.
      return new CellCurrentIdLayoutBinding((LinearLayout) rootView, firstTextView, firstSuperTextView,
          linearLayout, secondTextView, secondSuperTextView, thirdTextView, myTextView, space,
          thirdSuperTextView, fourthSuperTextView, fifthSuperTextView);
    }
    // Only reached through a break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
