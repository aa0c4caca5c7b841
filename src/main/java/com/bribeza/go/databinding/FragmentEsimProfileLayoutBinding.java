/*
 * Binds a layout tree with a LinearLayout root to fourteen typed, non-null child views found by
 * resource ID. Callers either inflate R.layout.g0 through an inflate overload, which ends in bind,
 * or pass an already inflated tree straight to bind. bind looks the views up in a fixed order and
 * builds the object only when every lookup succeeds. Otherwise it throws, naming the first ID it
 * could not find. Once built, the object only holds these references and has no other state.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

public final class FragmentEsimProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MyTextView actionButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final MyTextView statusText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final SuperTextView nameText;

  @NonNull
  public final SuperTextView secondaryButton;

  @NonNull
  public final MyTextView hintText;

  @NonNull
  public final SuperTextView footerButton;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView headingText;

  /**
   * Private, so only bind creates instances, and every instance has passed all fourteen null
   * checks.
   */
  private FragmentEsimProfileLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull MyTextView actionButton, @NonNull TextView descriptionText,
      @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow,
      @NonNull MyTextView statusText, @NonNull TextView valueText,
      @NonNull EditText nameEdit, @NonNull TextView labelText,
      @NonNull SuperTextView nameText, @NonNull SuperTextView secondaryButton,
      @NonNull MyTextView hintText, @NonNull SuperTextView footerButton,
      @NonNull RoundedImageView avatarImage, @NonNull TextView headingText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.statusText = statusText;
    this.valueText = valueText;
    this.nameEdit = nameEdit;
    this.labelText = labelText;
    this.nameText = nameText;
    this.secondaryButton = secondaryButton;
    this.hintText = hintText;
    this.footerButton = footerButton;
    this.avatarImage = avatarImage;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentEsimProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree stays detached and the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so that inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.g0, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimProfileLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any break leaves this block early, skips the constructor call and falls through to the
    // throw. Only the full success path returns from inside the block.
    missingId: {
      id = R.id.G1;
      // The cast assumes the view with this ID is a MyTextView. A view of another type with the
      // same ID causes a ClassCastException rather than the missing-view error.
      MyTextView actionButton = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.j2;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.v2;
      RelativeLayout firstRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.J2;
      RelativeLayout secondRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.L2;
      MyTextView statusText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.d4;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.w5;
      EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.z5;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.O5;
      SuperTextView nameText = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.P5;
      SuperTextView secondaryButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.k7;
      MyTextView hintText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The IDs S7 and T7 are also looked up by another binding. Each search stays under its own
      // rootView, so the two layouts do not clash.
      id = R.id.S7;
      SuperTextView footerButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.T7;
      RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.M8;
      TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a tree with any other root type throws
      // a ClassCastException.
      return new FragmentEsimProfileLayoutBinding((LinearLayout) rootView, actionButton,
          descriptionText, firstRow, secondRow, statusText, valueText,
          nameEdit, labelText, nameText, secondaryButton, hintText,
          footerButton, avatarImage, headingText);
    }
    // Turns the numeric ID into its full resource name of the form package:type/entry, so the
    // message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so when inflate calls bind the error reaches the caller of
    // inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
