/*
 * Binds the photo selection popup layout, whose LinearLayout root holds two MyRecyclerView lists
 * and an inner LinearLayout, to typed fields. The inflate overloads inflate R.layout.b2 and pass
 * the root to bind. bind looks up each child by id in field order and constructs the holder only
 * when all three are found. A child that is not found ends the lookups early and surfaces as a
 * NullPointerException carrying that id's resource name.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyRecyclerView;

public final class PopupSelectPhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView photoList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyRecyclerView secondList;

  private PopupSelectPhotoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView photoList, @NonNull LinearLayout contentLayout,
      @NonNull MyRecyclerView secondList) {
    this.rootView = rootView;
    this.photoList = photoList;
    this.contentLayout = contentLayout;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root for that parent without adding it, and the add
    // happens below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.b2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectPhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order v, N4, T6. If N4 is absent, id is still R.id.N4 when the block
    // exits, and T6 is never searched.
    missingId: {
      id = R.id.v;
      MyRecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.N4;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.T6;
      MyRecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; another root type throws a
      // ClassCastException.
      return new PopupSelectPhotoLayoutBinding((LinearLayout) rootView, photoList, contentLayout,
          secondList);
    }
    // Only a break reaches this line, and the resource name of the failed id becomes the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
