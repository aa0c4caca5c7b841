/*
 * Binds the item_bottom_tab_layout layout: a RelativeLayout with an icon, a title and a subtitle,
 * all required. inflate forwards to inflateAttached with no parent and no attaching.
 * inflateAttached uses the given parent only for layout params, adds the root itself when
 * attachToParent is true and then calls bind, which checks the three IDs in order and builds the
 * binding once all are found.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

/**
 * Layout 'item_bottom_tab_layout.xml' 使用到的 ViewBinding 类.
 */
public final class ItemBottomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView tabSubtitle;

  private ItemBottomTabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView tabTitle, @NonNull TextView tabSubtitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
    this.tabSubtitle = tabSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ItemBottomTabLayoutBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root; adding it by hand below keeps
    // bind working on that root rather than on the parent.
    View root = inflater.inflate(R.layout.item_bottom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomTabLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Checks run icon, title, subtitle; if tab_title is absent, id holds R.id.tab_title at the
    // break, the message names tab_title, and tab_subtitle is not looked up.
    missingId: {
      id = R.id.tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tab_subtitle;
      TextView tabSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tabSubtitle == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; a root of any type other than RelativeLayout
      // fails this cast with ClassCastException.
      return new ItemBottomTabLayoutBinding((RelativeLayout) rootView, tabIcon, tabTitle,
          tabSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
