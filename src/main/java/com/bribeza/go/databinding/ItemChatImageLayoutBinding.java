/*
 * Wraps an inflated R.layout.y0 tree in typed references. inflate creates the tree and passes it
 * to bind. bind finds the five required children by id under the LinearLayout root and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

/**
 * Binds the views of R.layout.y0, rooted at a LinearLayout. Fields are never null once
 * constructed.
 */
public final class ItemChatImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final MyTextView messageText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final FrameLayout frame;

  private ItemChatImageLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubble,
      @NonNull RoundedImageView image, @NonNull MyTextView messageText, @NonNull TextView timeText,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.image = image;
    this.messageText = messageText;
    this.timeText = timeText;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout_ attributes into params
    // from, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so leaving the block early means id is exactly
    // the one not found. When several ids are missing, the first in this order is the one
    // reported.
    missingId: {
      id = R.id.W3;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.chat_image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.q4;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.K6;
      MyTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all five lookups have succeeded.
      return new ItemChatImageLayoutBinding((LinearLayout) rootView, bubble, image, messageText,
          timeText, frame);
    }
    // The thrown type is NullPointerException, so a caller that wants to recover from a layout
    // that does not match must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
