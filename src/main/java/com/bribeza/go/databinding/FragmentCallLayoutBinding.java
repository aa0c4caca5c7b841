/*
 * Binds the fragment_call_layout tree rooted at a LinearLayout, giving typed access to two
 * FrameLayouts, an icon, a body layout, and title, label and value text views. It also holds a
 * nested FragmentHeadBarBinding for the head bar. bind looks up each child by ID in order and
 * throws at the first one that is absent, naming its resource. The head bar is found as a plain
 * View and handed to FragmentHeadBarBinding.bind, which binds the views inside it. Callers either
 * use inflate to create and bind in one step, or call bind on a view that is already inflated.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class FragmentCallLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final MyTextView titleView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView iconView;

  /**
   * A binding rather than a view: the head bar's own views are reached through it, and it is built
   * from the view with ID call_head_bar.
   */
  @NonNull
  public final FragmentHeadBarBinding headBar;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final MyTextView labelView;

  @NonNull
  public final MyTextView valueView;

  private FragmentCallLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout topFrame, @NonNull MyTextView titleView,
      @NonNull FrameLayout bottomFrame, @NonNull ImageView iconView,
      @NonNull FragmentHeadBarBinding headBar, @NonNull LinearLayout bodyLayout,
      @NonNull MyTextView labelView, @NonNull MyTextView valueView) {
    this.rootView = rootView;
    this.topFrame = topFrame;
    this.titleView = titleView;
    this.bottomFrame = bottomFrame;
    this.iconView = iconView;
    this.headBar = headBar;
    this.bodyLayout = bodyLayout;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself; with true it would return
    // parent, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_call_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the exception below can name whichever lookup failed.
    int id;
    missingId: {
      id = R.id.call_top_frame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = R.id.call_title;
      MyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.call_bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.call_head_bar;
      // Looked up as a plain View because its contents are bound through FragmentHeadBarBinding,
      // not used as a specific widget here.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so anything it throws surfaces
      // before call_body and the later IDs are checked.
      FragmentHeadBarBinding binding_headBar = FragmentHeadBarBinding.bind(headBar);

      id = R.id.call_body;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.call_label;
      MyTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.call_value;
      MyTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only for a root of that type, and it is evaluated after
      // all the lookups pass.
      return new FragmentCallLayoutBinding((LinearLayout) rootView, topFrame, titleView,
          bottomFrame, iconView, binding_headBar, bodyLayout, labelView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
