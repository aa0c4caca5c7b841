/*
 * Binds a layout made of a content FrameLayout and an included toolbar, exposing the toolbar
 * through its own binding class. inflate creates R.layout.n and hands the root to bind, which
 * looks up the two ids in order and throws with the resource name of the first one missing. The
 * toolbar is found as a plain View and then passed to ToolbarMainTitleBarBinding.bind, so the
 * field holds that binding rather than the raw view.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

public final class ActivityInsideFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * Typed as the nested binding class, so callers go through that object rather than through a
   * View.
   */
  @NonNull
  public final ToolbarMainTitleBarBinding toolbarBar;

  private ActivityInsideFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ToolbarMainTitleBarBinding toolbarBar) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.toolbarBar = toolbarBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsideFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsideFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsideFragmentLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    View toolbarBar;
    int id;
    missingId: {
      id = R.id.D1;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.H8;
      toolbarBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBar == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar view was found, so it is never handed null.
      // Any exception it throws is not caught here and leaves this bind as well.
      ToolbarMainTitleBarBinding binding_toolbarBar = ToolbarMainTitleBarBinding.bind(toolbarBar);

      return new ActivityInsideFragmentLayoutBinding((LinearLayout) rootView, frameContent,
          binding_toolbarBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
