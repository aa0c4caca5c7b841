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

/**
 * Typed references to every required view in custom_image_dialog, resolved once by bind so callers
 * avoid repeated lookups.
 */
public final class CustomImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MyTextView titleView;

  @NonNull
  public final MyTextView subtitleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MyTextView messageView;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final MyTextView negativeButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout footerLayout;

  private CustomImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull MyTextView titleView,
      @NonNull MyTextView subtitleView, @NonNull LinearLayout contentLayout,
      @NonNull Space spacer, @NonNull ImageView imageView, @NonNull MyTextView messageView,
      @NonNull TextView positiveButton, @NonNull MyTextView negativeButton,
      @NonNull TextView statusText, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.imageView = imageView;
    this.messageView = messageView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build parent-suited layout params, while false keeps the
    // returned view the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.custom_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in order and fails fast: the first missing id ends the search, so
   * a layout with several missing views reports only the earliest. The RelativeLayout cast runs
   * only after every lookup succeeds.
   */
  @NonNull
  public static CustomImageDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.image_dialog_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_dialog_title;
      MyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.image_dialog_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_dialog_message;
      MyTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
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

      return new CustomImageDialogBinding((RelativeLayout) rootView, headerLayout, titleView,
          subtitleView, contentLayout, spacer, imageView, messageView, positiveButton,
          negativeButton, statusText, footerLayout);
    }
    // Turns the numeric id into a readable resource name of the form
    // package:id/image_dialog_title. The exception is thrown rather than returning null, which
    // keeps every field non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
