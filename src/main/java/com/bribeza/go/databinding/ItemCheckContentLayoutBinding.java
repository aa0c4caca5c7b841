/*
 * Binds a check-content item from R.layout.B0. inflate builds the tree and calls bind. bind finds
 * an avatar, a title, a subtitle and a containing LinearLayout by id, in that order, then builds
 * the binding or throws a NullPointerException naming the first missing id.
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
 * Binds the views of R.layout.B0, rooted at a FrameLayout. Every field is non-null once
 * constructed.
 */
public final class ItemCheckContentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subText;

  @NonNull
  public final MyTextView titleText;

  private ItemCheckContentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout contentLayout,
      @NonNull TextView subText, @NonNull MyTextView titleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.subText = subText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach. parent.addView attaches
    // on request, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.B0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.N is also the operationHolder id in ItemChatVoiceLayoutBinding. Lookups are per tree,
      // so the two do not clash, but the view at N in this layout must be a RoundedImageView or
      // the assignment throws ClassCastException.
      id = R.id.N;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.S0;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.A1;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.W3;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast last, so a layout whose root is not a FrameLayout passes all four lookups
      // and then throws ClassCastException.
      return new ItemCheckContentLayoutBinding((FrameLayout) rootView, avatar, contentLayout,
          subText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
