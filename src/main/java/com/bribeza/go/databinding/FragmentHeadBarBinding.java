/*
 * Binds an already inflated bar layout with a LinearLayout root to six child views found by ID. It
 * also exposes each of those views under several extra public names. Only bind is offered, so the
 * caller must inflate or include the layout itself. bind checks the six IDs in order and throws
 * for the first one that is missing. The constructor then copies the six references into the alias
 * fields, and nothing changes after construction.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class FragmentHeadBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MyTextView backButton;

  @NonNull
  public final MyTextView searchButton;

  @NonNull
  public final MyTextView shareButton;

  @NonNull
  public final MyTextView settingButton;

  @NonNull
  public final MyTextView rightButton;

  /**
   * This field and every field below it are aliases that hold the very same object as one of the
   * six looked-up views. A text, listener or visibility change made through one name is seen
   * through all of its aliases.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final MyTextView backIcon;

  @NonNull
  public final MyTextView startIcon;

  @NonNull
  public final MyTextView searchIcon;

  @NonNull
  public final MyTextView searchImage;

  @NonNull
  public final MyTextView shareIcon;

  @NonNull
  public final MyTextView contactsIcon;

  @NonNull
  public final MyTextView contactsImage;

  @NonNull
  public final MyTextView rightIcon;

  @NonNull
  public final MyTextView endIcon;

  @NonNull
  public final MyTextView menuIcon;

  @NonNull
  public final MyTextView menuImage;

  @NonNull
  public final MyTextView menuButton;

  @NonNull
  public final MyTextView moreIcon;

  @NonNull
  public final MyTextView actionText;

  @NonNull
  public final MyTextView rightText;

  /**
   * Takes only the six real views and derives every alias from them, so callers never supply the
   * alias fields separately.
   */
  private FragmentHeadBarBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
      @NonNull MyTextView backButton, @NonNull MyTextView searchButton,
      @NonNull MyTextView shareButton, @NonNull MyTextView settingButton,
      @NonNull MyTextView rightButton) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.shareButton = shareButton;
    this.settingButton = settingButton;
    this.rightButton = rightButton;
    // Mapping: titleText backs title and headTitle, backButton backs backIcon and startIcon, and
    // searchButton backs searchIcon and searchImage.
    this.title = this.titleText;
    this.headTitle = this.titleText;
    this.backIcon = this.backButton;
    this.startIcon = this.backButton;
    this.searchIcon = this.searchButton;
    this.searchImage = this.searchButton;
    this.shareIcon = this.shareButton;
    // shareButton backs five names: shareIcon, contactsIcon, contactsImage, rightIcon and endIcon.
    this.contactsIcon = this.shareButton;
    this.contactsImage = this.shareButton;
    this.rightIcon = this.shareButton;
    this.endIcon = this.shareButton;
    // settingButton backs menuIcon, menuImage, menuButton and moreIcon. rightButton is reached
    // only as actionText and rightText.
    this.menuIcon = this.settingButton;
    this.menuImage = this.settingButton;
    this.menuButton = this.settingButton;
    this.moreIcon = this.settingButton;
    this.actionText = this.rightButton;
    this.rightText = this.rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHeadBarBinding bind(@NonNull View rootView) {
    int id;
    // A break inside this block skips construction and jumps to the throw. id still holds the ID
    // that failed, for example z1 if the back button is absent.
    missingId: {
      id = R.id.J;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.z1;
      // Each lookup casts to the declared widget type, so a mismatched view type raises a
      // ClassCastException.
      MyTextView backButton = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.H2;
      MyTextView searchButton = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.e5;
      MyTextView shareButton = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.j5;
      MyTextView settingButton = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.m7;
      MyTextView rightButton = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout.
      return new FragmentHeadBarBinding((LinearLayout) rootView, titleText, backButton,
          searchButton, shareButton, settingButton, rightButton);
    }
    // Builds the readable package:type/entry name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
