/*
 * Binds the search screen layout, R.layout.activity_search_layout: cancel and search MyTextViews,
 * the search EditText, and the swipe_list container wrapped in a SwipeRefreshListLayoutBinding.
 * inflate creates the tree, and bind resolves the four ids in order, throwing on the first absent
 * one. getRoot returns the LinearLayout root.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ActivitySearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView cancelText;

  @NonNull
  public final MyTextView searchButton;

  /**
   * Looked up from R.id.swipe_list, the same id the recording layout binding uses, and exposed as
   * the nested binding.
   */
  @NonNull
  public final SwipeRefreshListLayoutBinding resultList;

  @NonNull
  public final EditText searchInput;

  private ActivitySearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView cancelText, @NonNull MyTextView searchButton,
      @NonNull SwipeRefreshListLayoutBinding resultList, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.searchButton = searchButton;
    this.resultList = resultList;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params while bind still
    // receives the inflated root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_text;
      MyTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.search_button;
      MyTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.swipe_list;
      View resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }
      // Created before search_input is checked, so a failure inside the nested bind comes before
      // any report of a missing search_input.
      SwipeRefreshListLayoutBinding binding_resultList = SwipeRefreshListLayoutBinding.bind(resultList);

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivitySearchLayoutBinding((LinearLayout) rootView, cancelText, searchButton,
          binding_resultList, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking search_button yields a message ending in :id/search_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
