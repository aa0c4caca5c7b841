/*
 * Binds a cell layout whose root is a FrameLayout and that has fourteen required child views. bind
 * looks up each child by resource ID in a fixed order. When every lookup succeeds, it builds one
 * holder whose public final fields give callers direct access to each view. The first lookup that
 * returns null ends the chain, so only that one missing ID is reported. getRoot hands back the
 * same root view that was passed to bind, and each bind call builds a new holder.
 */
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
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

public final class CellCurrentIdLayout2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows the ViewBinding
   * contract to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final View talkBar;

  @NonNull
  public final SuperTextView planText;

  @NonNull
  public final RoundedImageView countryFlag;

  @NonNull
  public final TextView remainTimeText;

  @NonNull
  public final SuperTextView upgradeButton;

  @NonNull
  public final FrameLayout actionRow;

  @NonNull
  public final RelativeLayout planHintLayout;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final MyTextView shareButton;

  @NonNull
  public final Space space;

  @NonNull
  public final SuperTextView remainTimeIcon;

  @NonNull
  public final SuperTextView textBarLeft;

  @NonNull
  public final SuperTextView textBarFilled;

  /**
   * Private, so every instance comes from bind, which calls it only after confirming that all
   * fourteen views are non-null.
   */
  private CellCurrentIdLayout2Binding(@NonNull FrameLayout rootView, @NonNull TextView numberText,
      @NonNull View talkBar, @NonNull SuperTextView planText, @NonNull RoundedImageView countryFlag,
      @NonNull TextView remainTimeText, @NonNull SuperTextView upgradeButton, @NonNull FrameLayout actionRow,
      @NonNull RelativeLayout planHintLayout, @NonNull TextView thirdTextView, @NonNull MyTextView shareButton,
      @NonNull Space space, @NonNull SuperTextView remainTimeIcon, @NonNull SuperTextView textBarLeft,
      @NonNull SuperTextView textBarFilled) {
    this.rootView = rootView;
    this.numberText = numberText;
    this.talkBar = talkBar;
    this.planText = planText;
    this.countryFlag = countryFlag;
    this.remainTimeText = remainTimeText;
    this.upgradeButton = upgradeButton;
    this.actionRow = actionRow;
    this.planHintLayout = planHintLayout;
    this.thirdTextView = thirdTextView;
    this.shareButton = shareButton;
    this.space = space;
    this.remainTimeIcon = remainTimeIcon;
    this.textBarLeft = textBarLeft;
    this.textBarFilled = textBarFilled;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCurrentIdLayout2Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Every exit from this block is either the return at its end or a break. So the code after the
    // block runs only for a missing view.
    missingId: {
      id = R.id.T1;
      // The view type is inferred from the local variable. A view found under this ID but of
      // another class fails with ClassCastException, not a null result.
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.z2;
      // Bound as a plain View, so any widget class placed under this ID is accepted here.
      View talkBar = ViewBindings.findChildViewById(rootView, id);
      if (talkBar == null) {
        break missingId;
      }

      id = R.id.S2;
      SuperTextView planText = ViewBindings.findChildViewById(rootView, id);
      if (planText == null) {
        break missingId;
      }

      id = R.id.j3;
      RoundedImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.Q5;
      TextView remainTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeText == null) {
        break missingId;
      }

      id = R.id.S5;
      SuperTextView upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.A6;
      FrameLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.C6;
      RelativeLayout planHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (planHintLayout == null) {
        break missingId;
      }

      id = R.id.X6;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.r7;
      MyTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.E7;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.p8;
      SuperTextView remainTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeIcon == null) {
        break missingId;
      }

      id = R.id.y8;
      SuperTextView textBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (textBarLeft == null) {
        break missingId;
      }

      id = R.id.z8;
      SuperTextView textBarFilled = ViewBindings.findChildViewById(rootView, id);
      if (textBarFilled == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the bound root to be a
      // FrameLayout; any other root type throws ClassCastException.
      return new CellCurrentIdLayout2Binding((FrameLayout) rootView, numberText, talkBar, planText,
          countryFlag, remainTimeText, upgradeButton, actionRow, planHintLayout,
          thirdTextView, shareButton, space, remainTimeIcon, textBarLeft, textBarFilled);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a failed
    // lookup of R.id.Q5 reports that entry's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind instead of returning a partly filled holder, so callers never see a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
