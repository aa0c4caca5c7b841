/*
 * Binds the item_album_select_view layout, a RelativeLayout that holds a name text, a check icon
 * and a count text. Unlike the other bindings here, it offers only the three-argument inflate, so
 * callers always pass a parent (or null) and the attach flag. That method inflates without
 * attaching, adds the root to the parent if asked and then calls bind, which needs all three
 * children.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Layout 'item_album_select_view.xml' 使用到的 ViewBinding 类.
 */
public final class ItemAlbumSelectViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView nameText;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final MyTextView countText;

  private ItemAlbumSelectViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView nameText, @NonNull ImageView checkIcon, @NonNull MyTextView countText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.checkIcon = checkIcon;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the root is inflated without a container's layout
   * params; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemAlbumSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumSelectViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The lookups run name, check icon, count, and the first missing one leaves its ID in id. For
    // example, a layout lacking check_icon reports check_icon, and count_text is never checked.
    missingId: {
      // nameText is read from album_name_text, so the field name and the layout ID differ.
      id = R.id.album_name_text;
      MyTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.count_text;
      MyTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ItemAlbumSelectViewBinding((RelativeLayout) rootView, nameText, checkIcon,
          countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
