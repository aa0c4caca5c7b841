/*
 * Binds a recent-operation popup whose FrameLayout root has eight required children: five
 * MyTextView items, two LinearLayout containers and a SuperTextView from an external library.
 * Layout U1 is inflated and handed to bind, which looks the children up one by one and stops at
 * the first missing id. The finished binding gives callers direct field access to each child, and
 * getRoot returns the frame.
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

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class PopupRecentOperationLayoutBinding implements ViewBinding {
  /**
   * Because this is typed as FrameLayout, bind succeeds only for a root of that class; any other
   * root throws ClassCastException at the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView firstItem;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final MyTextView fourthItem;

  @NonNull
  public final MyTextView lastItem;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final MyTextView secondItem;

  @NonNull
  public final SuperTextView superText;

  @NonNull
  public final MyTextView thirdItem;

  private PopupRecentOperationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MyTextView firstItem, @NonNull LinearLayout firstContainer,
      @NonNull MyTextView fourthItem, @NonNull MyTextView lastItem,
      @NonNull LinearLayout secondContainer, @NonNull MyTextView secondItem,
      @NonNull SuperTextView superText, @NonNull MyTextView thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.firstContainer = firstContainer;
    this.fourthItem = fourthItem;
    this.lastItem = lastItem;
    this.secondContainer = secondContainer;
    this.secondItem = secondItem;
    this.superText = superText;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRecentOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRecentOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching, if asked for, is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.U1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRecentOperationLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order p, r, J0, w1, H2, J2, Z5, t8, not in field order. For example, if
    // both the first container and the SuperTextView are missing, the error names w1.
    missingId: {
      id = R.id.p;
      MyTextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.r;
      MyTextView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.J0;
      MyTextView lastItem = ViewBindings.findChildViewById(rootView, id);
      if (lastItem == null) {
        break missingId;
      }

      id = R.id.w1;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.H2;
      MyTextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.J2;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.Z5;
      // findChildViewById is generic, so the result is cast to SuperTextView on assignment. A view
      // with id Z5 of another class throws ClassCastException here instead of giving the
      // missing-view error.
      SuperTextView superText = ViewBindings.findChildViewById(rootView, id);
      if (superText == null) {
        break missingId;
      }

      id = R.id.t8;
      MyTextView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Five MyTextView parameters are
      // spread among the others, so swapping two of them still compiles.
      return new PopupRecentOperationLayoutBinding((FrameLayout) rootView, firstItem, firstContainer,
          fourthItem, lastItem, secondContainer, secondItem, superText, thirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
