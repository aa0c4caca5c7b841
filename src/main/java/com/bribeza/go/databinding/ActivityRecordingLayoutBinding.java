/*
 * Binds the recording layout: inflate creates the tree from R.layout.activity_recording_layout,
 * and bind resolves six required children by id. bind turns the swipe_list container into a
 * SwipeRefreshListLayoutBinding. The resulting object exposes those views as final fields, and
 * getRoot returns the LinearLayout root. Nothing is re-read after construction, so a view replaced
 * later in the tree is not reflected here.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ActivityRecordingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView firstText;

  @NonNull
  public final MyTextView secondText;

  /**
   * Holds the binding of the included swipe-refresh list layout, not the container view itself.
   */
  @NonNull
  public final SwipeRefreshListLayoutBinding swipeList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MyTextView actionText;

  private ActivityRecordingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView firstText, @NonNull MyTextView secondText,
      @NonNull SwipeRefreshListLayoutBinding swipeList, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull MyTextView actionText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.swipeList = swipeList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later keeps parent-derived layout params and makes bind
    // receive the inflated root rather than the parent. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_recording_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first_text;
      MyTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      MyTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.swipe_list;
      View swipeList = ViewBindings.findChildViewById(rootView, id);
      if (swipeList == null) {
        break missingId;
      }
      // Built immediately after swipe_list is found, so any exception from the nested bind
      // surfaces before title_text, subtitle_text and action_text are checked.
      SwipeRefreshListLayoutBinding binding_swipeList = SwipeRefreshListLayoutBinding.bind(swipeList);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_text;
      MyTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityRecordingLayoutBinding((LinearLayout) rootView, firstText, secondText,
          binding_swipeList, titleText, subtitleText, actionText);
    }
    // id still holds the value set just before the failing lookup, so the message names that view;
    // for example, it names subtitle_text when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
