/*
 * Binds a cell layout rooted at a LinearLayout to eleven required child views. bind looks each one
 * up by resource ID in order. It returns a new holder only if all eleven are found, and otherwise
 * throws for the first missing one. Several of the ID constants also appear in
 * CellCurrentIdLayout2Binding under other field names and types. For example, R.id.p8 is talkBar
 * here but remainTimeIcon there, so a field's name here does not imply the same view in the other
 * layout.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class CellCurrentIdLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final SuperTextView numberType;

  @NonNull
  public final LinearLayout manageInfo;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final SuperTextView changeNumber;

  @NonNull
  public final TextView manageTitle;

  @NonNull
  public final MyTextView nonManageInfo;

  @NonNull
  public final Space space;

  @NonNull
  public final SuperTextView talkBar;

  @NonNull
  public final SuperTextView textBar;

  @NonNull
  public final SuperTextView textBarAlt;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private CellCurrentIdLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView numberText,
      @NonNull SuperTextView numberType, @NonNull LinearLayout manageInfo, @NonNull TextView remainTime,
      @NonNull SuperTextView changeNumber, @NonNull TextView manageTitle, @NonNull MyTextView nonManageInfo,
      @NonNull Space space, @NonNull SuperTextView talkBar, @NonNull SuperTextView textBar,
      @NonNull SuperTextView textBarAlt) {
    this.rootView = rootView;
    this.numberText = numberText;
    this.numberType = numberType;
    this.manageInfo = manageInfo;
    this.remainTime = remainTime;
    this.changeNumber = changeNumber;
    this.manageTitle = manageTitle;
    this.nonManageInfo = nonManageInfo;
    this.space = space;
    this.talkBar = talkBar;
    this.textBar = textBar;
    this.textBarAlt = textBarAlt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCurrentIdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID that failed, and control skips the
    // constructor.
    missingId: {
      id = R.id.T1;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.S2;
      SuperTextView numberType = ViewBindings.findChildViewById(rootView, id);
      if (numberType == null) {
        break missingId;
      }

      id = R.id.H3;
      // Looked up as a LinearLayout, so a differently typed view under this ID throws
      // ClassCastException instead of breaking.
      LinearLayout manageInfo = ViewBindings.findChildViewById(rootView, id);
      if (manageInfo == null) {
        break missingId;
      }

      id = R.id.Q5;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.S5;
      SuperTextView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.X6;
      TextView manageTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageTitle == null) {
        break missingId;
      }

      id = R.id.r7;
      MyTextView nonManageInfo = ViewBindings.findChildViewById(rootView, id);
      if (nonManageInfo == null) {
        break missingId;
      }

      id = R.id.E7;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.p8;
      SuperTextView talkBar = ViewBindings.findChildViewById(rootView, id);
      if (talkBar == null) {
        break missingId;
      }

      id = R.id.y8;
      SuperTextView textBar = ViewBindings.findChildViewById(rootView, id);
      if (textBar == null) {
        break missingId;
      }

      id = R.id.z8;
      SuperTextView textBarAlt = ViewBindings.findChildViewById(rootView, id);
      if (textBarAlt == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new CellCurrentIdLayoutBinding((LinearLayout) rootView, numberText, numberType,
          manageInfo, remainTime, changeNumber, manageTitle, nonManageInfo, space,
          talkBar, textBar, textBarAlt);
    }
    // Reached only through a break, so id always names the lookup that failed; getResourceName
    // makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
