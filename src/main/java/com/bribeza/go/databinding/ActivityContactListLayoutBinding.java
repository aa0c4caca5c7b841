/*
 * Binds the contact list layout R.layout.e, a LinearLayout root with six required parts. These are
 * a title text, a search area, a content frame, an empty-state text, an action text and an
 * included title bar. inflate creates the tree and bind resolves each part by ID. bind builds the
 * binding only when all six are present, and otherwise throws naming the first absent ID. The
 * title bar is stored as a nested binding, so its inner views are reached through titleBar.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ActivityContactListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, so callers can place other content inside it at runtime.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Shares its MyTextView type with actionText and titleText, so the compiler cannot catch them
   * being mixed up.
   */
  @NonNull
  public final MyTextView emptyText;

  @NonNull
  public final MyTextView actionText;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ToolbarMainTitleBarBinding titleBar;

  @NonNull
  public final MyTextView titleText;

  private ActivityContactListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull MyTextView emptyText,
      @NonNull MyTextView actionText, @NonNull RelativeLayout searchLayout,
      @NonNull ToolbarMainTitleBarBinding titleBar, @NonNull MyTextView titleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.emptyText = emptyText;
    this.actionText = actionText;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Six lookups run in sequence; a null result breaks here with id set to that view's ID, and
    // later lookups are skipped.
    missingId: {
      id = R.id.n;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.X;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.y1;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.m4;
      MyTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.n7;
      MyTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.H8;
      // Only the include's root is fetched here; the inner views are resolved by the nested
      // binding's bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ToolbarMainTitleBarBinding titleBarBinding = ToolbarMainTitleBarBinding.bind(titleBar);

      // The arguments follow the constructor's order, not the lookup order; the three MyTextView
      // arguments must keep their positions or the fields bind the wrong views.
      return new ActivityContactListLayoutBinding((LinearLayout) rootView, contentFrame, emptyText,
          actionText, searchLayout, titleBarBinding, titleText);
    }
    // The thrown message carries the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
