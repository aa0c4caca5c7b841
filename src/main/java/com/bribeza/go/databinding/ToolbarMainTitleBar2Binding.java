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
 * Binding for a toolbar layout whose root is itself the Toolbar, so rootView and toolbar always
 * refer to the same object.
 */
public final class ToolbarMainTitleBar2Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final MyTextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final MyTextView actionView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarMainTitleBar2Binding(@NonNull Toolbar rootView, @NonNull MyTextView titleView,
      @NonNull TextView subtitleView, @NonNull MyTextView actionView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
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
   * Finds the title, subtitle and action views in that order. The first missing id ends the search
   * and is reported by name. A root that is not a Toolbar throws ClassCastException at the cast.
   */
  @NonNull
  public static ToolbarMainTitleBar2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R$id.F;
      MyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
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

      // The toolbar needs no lookup because it is the root view passed in.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarMainTitleBar2Binding((Toolbar) rootView, titleView, subtitleView, actionView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
