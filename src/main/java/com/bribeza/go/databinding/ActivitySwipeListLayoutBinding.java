/*
 * Binds the swipe-list screen, R.layout.activity_swipe_list_layout: a swipe_list nested binding, a
 * container LinearLayout, two MyTextViews and the toolbar's nested binding. bind finds five ids in
 * order. The constructor then points content, listContent and listLayout at the very same
 * SwipeRefreshListLayoutBinding as swipeList, so all four names read and change one set of views.
 * getRoot returns the LinearLayout root.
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
import com.bribeza.go.widget.MyTextView;

public final class ActivitySwipeListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshListLayoutBinding swipeList;

  /**
   * A LinearLayout found below the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Bound from R.id.primary_text; secondText below comes from R.id.secondary_text.
   */
  @NonNull
  public final MyTextView firstText;

  @NonNull
  public final MyTextView secondText;

  @NonNull
  public final ToolbarMainTitleBarBinding header;

  /**
   * Not a separate lookup: the constructor sets it to the swipeList instance.
   */
  @NonNull
  public final SwipeRefreshListLayoutBinding content;

  @NonNull
  public final SwipeRefreshListLayoutBinding listContent;

  @NonNull
  public final SwipeRefreshListLayoutBinding listLayout;

  private ActivitySwipeListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshListLayoutBinding swipeList, @NonNull LinearLayout container,
      @NonNull MyTextView firstText, @NonNull MyTextView secondText,
      @NonNull ToolbarMainTitleBarBinding header) {
    this.rootView = rootView;
    this.swipeList = swipeList;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.header = header;
    // The three aliases share one object, so content == swipeList holds and there is no second
    // list to keep in sync.
    this.content = this.swipeList;
    this.listContent = this.swipeList;
    this.listLayout = this.swipeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwipeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_swipe_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.swipe_list;
      View swipeList = ViewBindings.findChildViewById(rootView, id);
      if (swipeList == null) {
        break missingId;
      }
      SwipeRefreshListLayoutBinding binding_swipeList = SwipeRefreshListLayoutBinding.bind(swipeList);

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.primary_text;
      MyTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      MyTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The field header holds this toolbar binding, but an absent toolbar is reported under the
      // name toolbar.
      ToolbarMainTitleBarBinding binding_toolbar = ToolbarMainTitleBarBinding.bind(header);

      return new ActivitySwipeListLayoutBinding((LinearLayout) rootView, binding_swipeList,
          container, firstText, secondText, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without secondary_text fails with a message ending in
    // :id/secondary_text even though the field is secondText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
