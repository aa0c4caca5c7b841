/*
 * Binds a Toolbar root that holds a back button, a title and a close button. bind looks up each
 * child by id in order and throws with the resource name of the first one missing. The toolbar
 * field is not looked up; it is the root itself, cast to Toolbar.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ToolbarMainTitleBar2Binding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final MyTextView backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final MyTextView closeButton;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarMainTitleBar2Binding(@NonNull Toolbar rootView, @NonNull MyTextView backButton,
      @NonNull TextView title, @NonNull MyTextView closeButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainTitleBar2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.F;
      MyTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.e5;
      MyTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup happens here: toolbar is the root itself, so toolbar and getRoot() return the
      // same object, and a root that is not a Toolbar throws ClassCastException at this cast.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarMainTitleBar2Binding((Toolbar) rootView, backButton, title, closeButton,
          toolbar);
    }
    // Reached only after a break, with id naming the first child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
