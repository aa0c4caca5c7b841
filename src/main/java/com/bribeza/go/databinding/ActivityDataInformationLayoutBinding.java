/*
 * Binds layout R.layout.g, a LinearLayout root with a content area and two included layouts, a
 * title bar and a bottom confirm button. inflate creates the tree and bind resolves each part by
 * ID in turn. Each include is wrapped in its own binding class and stored as that nested binding.
 * The first absent ID ends the bind with a NullPointerException naming it.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

public final class ActivityDataInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ToolbarMainTitleBarBinding titleBar;

  @NonNull
  public final BottomConformButtonBinding bottomConformButton;

  private ActivityDataInformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ToolbarMainTitleBarBinding titleBar,
      @NonNull BottomConformButtonBinding bottomConformButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.bottomConformButton = bottomConformButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataInformationLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Looked up first, so if it is absent the exception names Q0 even when the other parts are
      // also missing.
      id = R.id.Q0;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.u1;
      View bottomConformButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomConformButton == null) {
        break missingId;
      }
      // Built before the title bar lookup; a missing title bar still throws, and this nested
      // binding is then dropped.
      BottomConformButtonBinding bottomConformButtonBinding = BottomConformButtonBinding.bind(bottomConformButton);

      id = R.id.H8;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ToolbarMainTitleBarBinding titleBarBinding = ToolbarMainTitleBarBinding.bind(titleBar);

      // Lookup order is content, button, title bar, but the constructor wants title bar before
      // button; the two nested bindings have different types, so a swap would not compile.
      return new ActivityDataInformationLayoutBinding((LinearLayout) rootView, contentLayout,
          titleBarBinding, bottomConformButtonBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, and names the first missing view's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
