package com.bribeza.go.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R$id;
import com.bribeza.go.widget.MyTextView;

/**
 * Toolbar binding with a divider view. The root is the Toolbar, so rootView and toolbar always
 * hold the same object.
 */
public final class ToolbarMainTitleBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final MyTextView titleView;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final MyTextView actionView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarMainTitleBarBinding(@NonNull Toolbar rootView, @NonNull MyTextView titleView,
      @NonNull View dividerView, @NonNull TextView subtitleView, @NonNull MyTextView actionView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Resolves the four children in field order. The first one missing stops the search, and its
   * resource name goes into the NullPointerException. The root must be a Toolbar, or the cast
   * throws ClassCastException.
   */
  @NonNull
  public static ToolbarMainTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R$id.F;
      MyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R$id.L3;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R$id.c5;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R$id.e5;
      MyTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // No lookup is needed: the toolbar is the root view itself.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarMainTitleBarBinding((Toolbar) rootView, titleView, dividerView, subtitleView,
          actionView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
