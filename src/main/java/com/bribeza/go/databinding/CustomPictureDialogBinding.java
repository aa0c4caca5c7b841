/*
 * Binds the custom_picture_dialog layout, exposing title and subtitle text views, a
 * NoScrollViewPager, and save and delete views. The root RelativeLayout is also published as
 * container. The inflate overloads build the tree and hand its root to bind, which looks up five
 * children by ID in a fixed order. bind throws a NullPointerException naming the first ID that has
 * no match.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.NoScrollViewPager;

public final class CustomPictureDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, but public, whereas rootView is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MyTextView titleView;

  @NonNull
  public final MyTextView subtitleView;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final MyTextView save;

  @NonNull
  public final MyTextView delete;

  private CustomPictureDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull MyTextView titleView,
      @NonNull MyTextView subtitleView, @NonNull NoScrollViewPager viewPager,
      @NonNull MyTextView save,
      @NonNull MyTextView delete) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.viewPager = viewPager;
    this.save = save;
    this.delete = delete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPictureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not parent; attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.custom_picture_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPictureDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the container
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.picture_dialog_title;
      MyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.picture_dialog_subtitle;
      MyTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.save;
      MyTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.delete;
      MyTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container, because both fields hold the same
      // view.
      return new CustomPictureDialogBinding((RelativeLayout) rootView, container, titleView,
          subtitleView, viewPager, save, delete);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
