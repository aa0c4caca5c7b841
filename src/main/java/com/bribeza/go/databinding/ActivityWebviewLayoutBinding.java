/*
 * Binds R.layout.G, a LinearLayout root with four required children found by ID. The root is also
 * stored as the named field webViewLayout. bind checks F7, G8, R7 and toolbar in turn and throws
 * NullPointerException naming the first one not found.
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

public final class ActivityWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout webViewContainer;

  /**
   * dividerView, statusBarView and titleLayout are typed as plain View, so callers must cast them
   * to reach any subclass methods.
   */
  @NonNull
  public final View dividerView;

  /**
   * Holds the root itself, the same object getRoot returns, not a child found by ID.
   */
  @NonNull
  public final LinearLayout webViewLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final View titleLayout;

  private ActivityWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout webViewContainer, @NonNull View dividerView,
      @NonNull LinearLayout webViewLayout, @NonNull View statusBarView,
      @NonNull View titleLayout) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
    this.dividerView = dividerView;
    this.webViewLayout = webViewLayout;
    this.statusBarView = statusBarView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.G, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any ID is checked.
      LinearLayout webViewLayout = (LinearLayout) rootView;

      id = R.id.F7;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.G8;
      LinearLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.R7;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // This is the last check; the constructor is reached only when all four IDs are present.
      id = R.id.toolbar;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityWebviewLayoutBinding((LinearLayout) rootView, webViewContainer, dividerView,
          webViewLayout, statusBarView, titleLayout);
    }
    // Reached only through a break, with id left at the ID that failed, for example R.id.R7 when
    // F7 and G8 were found but R7 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
