/*
 * Binds a layout holding a content FrameLayout and an included toolbar that uses
 * ToolbarMainTitleBar2Binding. inflate builds R.layout.o and passes its root to bind, which finds
 * the content frame and then the toolbar, throwing with the first id not found. The toolbar view
 * is wrapped by its binding's bind before the private constructor stores everything, so a returned
 * binding has every field set.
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

public final class ActivityInstallEsimGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ToolbarMainTitleBar2Binding toolbarBar;

  private ActivityInstallEsimGuideBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ToolbarMainTitleBar2Binding toolbarBar) {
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
  public static ActivityInstallEsimGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallEsimGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallEsimGuideBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    View toolbarBar;
    int id;
    missingId: {
      id = R.id.A1;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // R.id.H8 is also the toolbar id in ActivityInsideFragmentLayoutBinding. The lookup only
      // searches under this root, so reusing the id across layouts does not clash.
      id = R.id.H8;
      toolbarBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in ToolbarMainTitleBar2Binding, a different class from the
      // one the inside-fragment binding uses for the same id.
      ToolbarMainTitleBar2Binding binding_toolbarBar = ToolbarMainTitleBar2Binding.bind(toolbarBar);

      return new ActivityInstallEsimGuideBinding((LinearLayout) rootView, frameContent,
          binding_toolbarBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
