/*
 * Binds the vertical popup frame: a RelativeLayout root with a divider, a FrameLayout container,
 * three LinearLayout sections, a SuperTextView button, a MyNestedScrollView and a Space. inflate
 * loads R.layout.g2, optionally attaches it to a parent, and hands the root to bind. bind resolves
 * eight ids in sequence, E, C1, E1, I1, W3, v6, l7 and I8, and builds the holder only when every
 * one is found. The first absent id stops the sequence and is reported by name in a
 * NullPointerException. Five of these ids are the ones the horizontal frame binding also looks up.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyNestedScrollView;

public final class PopupWindowVerticalFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final SuperTextView actionButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final Space spacer;

  private PopupWindowVerticalFrameBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout headerLayout,
      @NonNull SuperTextView actionButton, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout bodyLayout, @NonNull MyNestedScrollView scrollView,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.divider = divider;
    this.frameContainer = frameContainer;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.scrollView = scrollView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowVerticalFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowVerticalFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and the addView below attaches the root only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.g2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowVerticalFrameBinding bind(@NonNull View rootView) {
    int id;
    // The order of the blocks decides which absent id is reported. For example, with both W3 and
    // l7 absent, the error names W3, because the sequence stops there.
    missingId: {
      id = R.id.E;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.C1;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.E1;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.I1;
      SuperTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // W3, l7 and I8 are the lookups this binding adds beyond the five it shares with the
      // horizontal frame.
      id = R.id.W3;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.v6;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.l7;
      MyNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.I8;
      // The Space is required too: without an I8 view, bind throws even after the seven earlier
      // lookups succeed.
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // All eight references are passed in lookup order. The root is cast to RelativeLayout, so
      // another root type fails here.
      return new PopupWindowVerticalFrameBinding((RelativeLayout) rootView, divider, frameContainer,
          headerLayout, actionButton, footerLayout, bodyLayout, scrollView, spacer);
    }
    // The resource name of whichever id stopped the sequence becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
