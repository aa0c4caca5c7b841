/*
 * Wraps the popup header layout, giving callers typed references to three MyTextView children
 * instead of repeated id lookups. Either inflate overload inflates R.layout.a2 and hands the root
 * to bind, and bind can also be called on a view that is already inflated. bind resolves the three
 * children by id in a fixed order and builds the holder only when all of them are found. The first
 * child that is not found stops the lookups and raises a NullPointerException naming that id, so a
 * layout that drops or renames one of these ids fails at bind time rather than later.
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

public final class PopupSelectPhotoHeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView topTextView;

  @NonNull
  public final MyTextView middleTextView;

  @NonNull
  public final MyTextView bottomTextView;

  private PopupSelectPhotoHeadViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView topTextView, @NonNull MyTextView middleTextView,
      @NonNull MyTextView bottomTextView) {
    this.rootView = rootView;
    this.topTextView = topTextView;
    this.middleTextView = middleTextView;
    this.bottomTextView = bottomTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectPhotoHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped; callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectPhotoHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, while attaching
    // is left to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.a2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectPhotoHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id still names
    // the child that was not found. For example, if R.id.u and R.id.D resolve but R.id.o7 does
    // not, the message names R.id.o7.
    missingId: {
      id = R.id.u;
      MyTextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      id = R.id.D;
      MyTextView middleTextView = ViewBindings.findChildViewById(rootView, id);
      if (middleTextView == null) {
        break missingId;
      }

      id = R.id.o7;
      MyTextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, and any other root type fails here
      // with a ClassCastException.
      return new PopupSelectPhotoHeadViewBinding((RelativeLayout) rootView, topTextView,
          middleTextView, bottomTextView);
    }
    // This line is reached only through a break, and getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
