/*
 * Binds a RelativeLayout-rooted tree with five required children and adds six more public fields
 * that alias them under other names. Only bind is provided. ActivityUpgradeLayoutBinding calls it
 * on its s1 child, so a missing ID here also stops that outer bind, with the message naming the
 * inner ID.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class CellConfirmBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView tag1Text;

  @NonNull
  public final MyTextView confirmButton;

  @NonNull
  public final TextView tag2Text;

  @NonNull
  public final TextView tag3Text;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final MyTextView subscribeButton;

  @NonNull
  public final MyTextView actionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView titleText;

  private CellConfirmBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView tag1Text,
      @NonNull MyTextView confirmButton, @NonNull TextView tag2Text,
      @NonNull TextView tag3Text, @NonNull LinearLayout costLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tag1Text = tag1Text;
    this.confirmButton = confirmButton;
    this.tag2Text = tag2Text;
    this.tag3Text = tag3Text;
    this.costLayout = costLayout;
    // coinsLayout aliases costLayout, and subscribeButton and actionText alias confirmButton.
    // priceText, summary and titleText alias tag1Text, tag2Text and tag3Text in that order. Any
    // change through an alias acts on the same view.
    this.coinsLayout = this.costLayout;
    this.subscribeButton = this.confirmButton;
    this.actionText = this.confirmButton;
    this.priceText = this.tag1Text;
    this.summary = this.tag2Text;
    this.titleText = this.tag3Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellConfirmBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerLayout is the root itself. The cast runs before the lookups, so a root of the
      // wrong type fails with ClassCastException first.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // r1 is checked first; with r1 and K8 both missing, the message names r1.
      id = R.id.r1;
      MyTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.K1;
      TextView tag1Text = ViewBindings.findChildViewById(rootView, id);
      if (tag1Text == null) {
        break missingId;
      }

      id = R.id.M1;
      TextView tag2Text = ViewBindings.findChildViewById(rootView, id);
      if (tag2Text == null) {
        break missingId;
      }

      id = R.id.K8;
      TextView tag3Text = ViewBindings.findChildViewById(rootView, id);
      if (tag3Text == null) {
        break missingId;
      }

      // cost_layout is the last lookup; if it alone is missing, the four earlier ones have already
      // succeeded.
      id = R.id.cost_layout;
      LinearLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      return new CellConfirmBottomLayoutBinding((RelativeLayout) rootView, containerLayout, tag1Text,
          confirmButton, tag2Text, tag3Text, costLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
