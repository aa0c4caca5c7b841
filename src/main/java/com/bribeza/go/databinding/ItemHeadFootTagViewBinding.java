/*
 * Gives typed access to the four child views of the item_head_foot_tag_view resource under a
 * RelativeLayout root. Both inflate overloads build the tree and pass it to bind. bind checks the
 * ids in a fixed order and either throws for the first absent one or calls the constructor with
 * the views in its parameter order.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

public final class ItemHeadFootTagViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footText;

  @NonNull
  public final TextView headText;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final LinearLayout tagRow;

  /**
   * The parameter order, tagRow then tagIcon, differs from the field order, so callers must follow
   * this signature, not the field list.
   */
  private ItemHeadFootTagViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footText, @NonNull TextView headText, @NonNull LinearLayout tagRow,
      @NonNull ImageView tagIcon) {
    this.rootView = rootView;
    this.footText = footText;
    this.headText = headText;
    this.tagRow = tagRow;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadFootTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params are set only when the caller
    // adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadFootTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_head_foot_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadFootTagViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.footText;
      TextView footText = ViewBindings.findChildViewById(rootView, id);
      if (footText == null) {
        break missingId;
      }

      id = R.id.headText;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      // tagRow is looked up before tagIcon, matching the constructor's parameter order. If both
      // are missing, tagRow is the one reported.
      id = R.id.tagRow;
      LinearLayout tagRow = ViewBindings.findChildViewById(rootView, id);
      if (tagRow == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a RelativeLayout.
      return new ItemHeadFootTagViewBinding((RelativeLayout) rootView, footText, headText,
          tagRow, tagIcon);
    }
    // A missing headText yields a message ending in com.bribeza.go:id/headText. Later lookups are
    // skipped once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
