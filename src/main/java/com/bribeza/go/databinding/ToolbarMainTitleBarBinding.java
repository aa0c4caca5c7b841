/*
 * Binds a Toolbar root and its children: a back icon, a divider, a title, a skip button, a
 * right-side layout with a button, and a tip text. bind searches the ids in a fixed order and
 * throws with the name of the first missing one. Three fields are aliases rather than lookups:
 * toolbar and backgroundView are the root, and actionButton is the skip view.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ToolbarMainTitleBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final MyTextView backIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MyTextView skip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView actionButton;

  @NonNull
  public final Toolbar backgroundView;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final MyTextView rightButton;

  @NonNull
  public final TextView tipText;

  private ToolbarMainTitleBarBinding(@NonNull Toolbar rootView, @NonNull MyTextView backIcon,
      @NonNull View divider, @NonNull TextView titleText, @NonNull MyTextView skip,
      @NonNull Toolbar toolbar, @NonNull LinearLayout rightLayout, @NonNull MyTextView rightButton, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.skip = skip;
    this.toolbar = toolbar;
    // actionButton and backgroundView take no constructor argument; they copy skip and rootView,
    // so any change made through an alias shows on the same view.
    this.actionButton = this.skip;
    this.backgroundView = this.rootView;
    this.rightLayout = rightLayout;
    this.rightButton = rightButton;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // R.id.F, R.id.c5 and R.id.e5 are the same ids that ToolbarMainTitleBar2Binding looks up for
      // its back button, title and close button.
      id = R.id.F;
      MyTextView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.L3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.e5;
      MyTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The cast happens midway, after the skip lookup, so a root that is not a Toolbar throws
      // ClassCastException before right_layout is searched, and a missing right_layout is never
      // reported for such a root.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_button;
      MyTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as toolbar, both from the same cast.
      return new ToolbarMainTitleBarBinding((Toolbar) rootView, backIcon, divider, titleText,
          skip, toolbar, rightLayout, rightButton, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
