/*
 * Binds the views of the custom_image_dialog layout to typed fields, so callers reach the header,
 * title, image, message, status text and button views without repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the seventeen child views
 * by ID and builds the binding only when every one is found; otherwise it throws, naming the first
 * one missing. The root must be a RelativeLayout, and all fields are final, so a binding keeps the
 * same views for its lifetime.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class CustomImageDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MyTextView title;

  @NonNull
  public final MyTextView subtitleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Space horizontalMenuSpace;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MyTextView message;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final MyTextView negativeButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout horizontalMenu;

  @NonNull
  public final LinearLayout verticalMenu;

  @NonNull
  public final MyTextView confirmBtn;

  @NonNull
  public final MyTextView cancelBtn;

  @NonNull
  public final MyTextView rightBtn;

  @NonNull
  public final MyTextView leftBtn;

  /**
   * Private so that instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private CustomImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull MyTextView title,
      @NonNull MyTextView subtitleView, @NonNull LinearLayout contentLayout,
      @NonNull Space horizontalMenuSpace, @NonNull ImageView image, @NonNull MyTextView message,
      @NonNull TextView positiveButton, @NonNull MyTextView negativeButton,
      @NonNull TextView statusText, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout horizontalMenu,
      @NonNull LinearLayout verticalMenu,
      @NonNull MyTextView confirmBtn,
      @NonNull MyTextView cancelBtn,
      @NonNull MyTextView rightBtn,
      @NonNull MyTextView leftBtn) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.title = title;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.horizontalMenuSpace = horizontalMenuSpace;
    this.image = image;
    this.message = message;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.horizontalMenu = horizontalMenu;
    this.verticalMenu = verticalMenu;
    this.confirmBtn = confirmBtn;
    this.cancelBtn = cancelBtn;
    this.rightBtn = rightBtn;
    this.leftBtn = leftBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true returns the parent
    // instead of the new root, and bind needs the root. Passing parent still lets the inflater
    // build suitable layout params.
    View root = inflater.inflate(R.layout.custom_image_dialog, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageDialogBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails and the block is left, id holds exactly
    // the ID that was missing.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception. Only
    // the first missing view in lookup order is reported: if both the title and the image are
    // absent, only image_dialog_title is named.
    missingId: {
      id = R.id.image_dialog_header;
      // findChildViewById searches beneath rootView's children, so the root view itself is never
      // matched by ID.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_dialog_title;
      MyTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.image_dialog_subtitle;
      MyTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.image_dialog_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_dialog_space;
      Space horizontalMenuSpace = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMenuSpace == null) {
        break missingId;
      }

      id = R.id.image_dialog_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_dialog_message;
      MyTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.image_dialog_positive;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.image_dialog_negative;
      MyTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.image_dialog_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.image_dialog_footer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_menu;
      LinearLayout horizontalMenu = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMenu == null) {
        break missingId;
      }

      id = R.id.vertical_menu;
      LinearLayout verticalMenu = ViewBindings.findChildViewById(rootView, id);
      if (verticalMenu == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MyTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MyTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      MyTextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.left_btn;
      MyTextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout. It runs
      // only after all seventeen lookups succeed.
      return new CustomImageDialogBinding((RelativeLayout) rootView, headerLayout, title,
          subtitleView, contentLayout, horizontalMenuSpace, image, message, positiveButton,
          negativeButton, statusText, footerLayout, horizontalMenu, verticalMenu, confirmBtn,
          cancelBtn, rightBtn, leftBtn);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
