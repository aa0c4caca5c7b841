/*
 * Binds the edit-profile layout, a LinearLayout root with ten required children: an avatar image
 * and camera icon, name and email EditText fields, four labels, and the MyTextView views
 * bottomButton and footerButton. The two inflate methods create the view tree from
 * R.layout.activity_edit_profile_layout and delegate to bind. bind checks each id in turn and
 * either constructs the binding or throws. Callers read the public final fields to reach views
 * without their own findViewById calls.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

public final class ActivityEditProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView bottomButton;

  /**
   * RoundedImageView under id avatar_image; it is the first id bind checks, so a layout missing
   * several views reports this one first.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final MyTextView firstLabel;

  @NonNull
  public final MyTextView footerButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final MyTextView secondLabel;

  @NonNull
  public final MyTextView thirdLabel;

  @NonNull
  public final TextView valueLabel;

  /**
   * Parameters arrive in field order, while bind finds the views in lookup order. Argument
   * positions must match these names, because several share the type MyTextView or EditText and a
   * swap would still compile.
   */
  private ActivityEditProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView bottomButton, @NonNull RoundedImageView avatarImage,
      @NonNull ImageView cameraIcon, @NonNull EditText emailInput, @NonNull MyTextView firstLabel,
      @NonNull MyTextView footerButton, @NonNull EditText nameInput, @NonNull MyTextView secondLabel,
      @NonNull MyTextView thirdLabel, @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.avatarImage = avatarImage;
    this.cameraIcon = cameraIcon;
    this.emailInput = emailInput;
    this.firstLabel = firstLabel;
    this.footerButton = footerButton;
    this.nameInput = nameInput;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached and its root carries no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root; attaching is done by the
    // step below instead.
    View root = inflater.inflate(R.layout.activity_edit_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_image;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.first_label;
      MyTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      MyTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      MyTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.name_input;
      // The generic result of findChildViewById is cast to EditText at this assignment, so a view
      // of another type under name_input would throw ClassCastException here rather than inside
      // the lookup.
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.footer_button;
      MyTextView footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      MyTextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // Built only after all ten ids resolved; rootView must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityEditProfileLayoutBinding((LinearLayout) rootView, bottomButton,
          avatarImage, cameraIcon, emailInput, firstLabel, footerButton, nameInput, secondLabel,
          thirdLabel, valueLabel);
    }
    // Example: if every view but bottom_button exists, id is R.id.bottom_button and the
    // NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
