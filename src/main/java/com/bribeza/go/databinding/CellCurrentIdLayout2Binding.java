package com.bribeza.go.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R$id;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

/**
 * Holds typed references to the views of one layout whose root is a FrameLayout. Every field is
 * final and set once in the constructor, so a built binding never holds a null view.
 */
public final class CellCurrentIdLayout2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final View plainView;

  @NonNull
  public final SuperTextView firstSuperTextView;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final SuperTextView secondSuperTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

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
   * Private so instances come only from bind, which checks every view first.
   */
  private CellCurrentIdLayout2Binding(@NonNull FrameLayout rootView, @NonNull TextView firstTextView,
      @NonNull View plainView, @NonNull SuperTextView firstSuperTextView, @NonNull RoundedImageView roundedImageView,
      @NonNull TextView secondTextView, @NonNull SuperTextView secondSuperTextView, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView thirdTextView, @NonNull MyTextView myTextView,
      @NonNull Space space, @NonNull SuperTextView thirdSuperTextView, @NonNull SuperTextView fourthSuperTextView,
      @NonNull SuperTextView fifthSuperTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.plainView = plainView;
    this.firstSuperTextView = firstSuperTextView;
    this.roundedImageView = roundedImageView;
    this.secondTextView = secondTextView;
    this.secondSuperTextView = secondSuperTextView;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
    this.thirdTextView = thirdTextView;
    this.myTextView = myTextView;
    this.space = space;
    this.thirdSuperTextView = thirdSuperTextView;
    this.fourthSuperTextView = fourthSuperTextView;
    this.fifthSuperTextView = fifthSuperTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up fourteen child views by id in a fixed order. A missing view breaks out of the labeled
   * block and ends in an exception, so callers never get a partial binding.
   */
  @NonNull
  public static CellCurrentIdLayout2Binding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the first view not
    // found.
    int id;
    missingId: {
      id = R$id.T1;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R$id.z2;
      View plainView = ViewBindings.findChildViewById(rootView, id);
      if (plainView == null) {
        break missingId;
      }

      id = R$id.S2;
      SuperTextView firstSuperTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstSuperTextView == null) {
        break missingId;
      }

      id = R$id.j3;
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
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

      // The same id is bound to a RoundProgressBar in another layout, so the FrameLayout type here
      // holds only for this layout.
      id = R$id.A6;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R$id.C6;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      // The cast throws ClassCastException if the root view is not a FrameLayout. A lookup above
      // that finds a view of another type fails the same way at its assignment.
      return new CellCurrentIdLayout2Binding((FrameLayout) rootView, firstTextView, plainView, firstSuperTextView,
          roundedImageView, secondTextView, secondSuperTextView, frameLayout, relativeLayout,
          thirdTextView, myTextView, space, thirdSuperTextView, fourthSuperTextView, fifthSuperTextView);
    }
    // Reached only by a break, so the message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
