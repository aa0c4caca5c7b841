/*
 * Binds the header of a country-selection popup with a LinearLayout root: title and subtitle
 * texts, two MyTextView buttons, a LinearLayout container, a search EditText and a close text.
 * There is no inflate; bind takes an existing root and fills eleven fields from seven distinct
 * ids, so four fields are second names for views already bound. Because an aliased pair holds one
 * view object, a change made through one name shows through the other.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class PopupSelectCountryHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MyTextView firstButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MyTextView secondButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * This field is found with id m7, the same id as searchInput, so both fields hold the same
   * EditText.
   */
  @NonNull
  public final EditText searchEdit;

  /**
   * This field shares id F8 with closeText and so refers to the same view.
   */
  @NonNull
  public final TextView closeButton;

  /**
   * This field shares id G2 with secondButton, so both fields are the same MyTextView.
   */
  @NonNull
  public final MyTextView confirmButton;

  /**
   * This field shares id c1 with subtitleText.
   */
  @NonNull
  public final TextView briefText;

  private PopupSelectCountryHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeText, @NonNull LinearLayout container, @NonNull MyTextView firstButton,
      @NonNull EditText searchInput, @NonNull MyTextView secondButton,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull EditText searchEdit,
      @NonNull TextView closeButton,
      @NonNull MyTextView confirmButton,
      @NonNull TextView briefText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.container = container;
    this.firstButton = firstButton;
    this.searchInput = searchInput;
    this.secondButton = secondButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.searchEdit = searchEdit;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.briefText = briefText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectCountryHeadLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The first seven lookups cover every distinct id, and the last four reuse them.
    missingId: {
      id = R.id.Y;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.d1;
      MyTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.G2;
      MyTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.L6;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.m7;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.F8;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      // This repeats the m7 lookup on the same unchanged tree, so it finds the view already found
      // above. Its null check, like those of the next three reused ids, passes whenever the
      // earlier one did.
      id = R.id.m7;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.F8;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.G2;
      MyTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView briefText = ViewBindings.findChildViewById(rootView, id);
      if (briefText == null) {
        break missingId;
      }

      // There are eleven view arguments after the root, with TextView five times, MyTextView three
      // times and EditText twice. The order must match the constructor exactly, because swaps
      // among equal types still compile.
      return new PopupSelectCountryHeadLayoutBinding((LinearLayout) rootView, closeText, container,
          firstButton, searchInput, secondButton, subtitleText, titleText, searchEdit, closeButton,
          confirmButton, briefText);
    }
    // Only the seven distinct ids can appear in this message, since each reused lookup repeats one
    // that already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
