/*
 * Binds the R.layout.r1 tree: a RelativeLayout root holding two LinearLayouts, a plain View, a
 * TextView and a MyTextView, all of them required. inflate, with or without a parent, creates the
 * tree and defers to bind. bind resolves A1, y2, V5, Z6 and t8 in that order, and the constructor
 * runs only once every one of them has been found. Any missing id ends the search with an
 * exception naming it.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemSelectAppLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  /**
   * Typed only as View, so the layout may hold any view class under y2 without breaking the
   * assignment.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final MyTextView myTextView;

  private ItemSelectAppLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout firstLinearLayout, @NonNull View separatorView, @NonNull TextView textView,
      @NonNull LinearLayout secondLinearLayout, @NonNull MyTextView myTextView) {
    this.rootView = rootView;
    this.firstLinearLayout = firstLinearLayout;
    this.separatorView = separatorView;
    this.textView = textView;
    this.secondLinearLayout = secondLinearLayout;
    this.myTextView = myTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent means nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root itself is returned, then added manually when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.r1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAppLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every lookup first records its id, so a break carries the missing id out of the block.
    missingId: {
      id = R.id.A1;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.y2;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.V5;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.Z6;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.t8;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after all five children are confirmed, and a
      // differently typed root throws ClassCastException.
      return new ItemSelectAppLayoutBinding((RelativeLayout) rootView, firstLinearLayout, separatorView, textView,
          secondLinearLayout, myTextView);
    }
    // Reached only by a break, with id naming the first child that was missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
