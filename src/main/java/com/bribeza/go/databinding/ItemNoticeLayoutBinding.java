/*
 * Binds item_notice_layout to a single TextView under a RelativeLayout root. Both inflate
 * overloads pass the new root to bind. bind finds secondary_text and returns an immutable
 * instance, or throws NullPointerException with the resource name when it is absent.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

public final class ItemNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to secondary_text, the same id that ItemNewNumberViewLayoutBinding uses for
   * descriptionText.
   */
  @NonNull
  public final TextView noticeText;

  private ItemNoticeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.secondary_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new ItemNoticeLayoutBinding((RelativeLayout) rootView, noticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
