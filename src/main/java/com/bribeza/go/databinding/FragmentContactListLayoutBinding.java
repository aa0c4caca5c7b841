/*
 * Binds the fragment_contact_list_layout tree: a BarIndexView, an EditText for search, and a
 * nested SwipeRefreshListLayoutBinding built from the view with ID contact_list. bind resolves the
 * three children in order and delegates the list's inner views to the nested binding. It throws,
 * naming the first ID not found, and the root must be a LinearLayout.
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
import com.bribeza.go.widget.BarIndexView;

public final class FragmentContactListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarIndexView indexBar;

  /**
   * Nested binding for the included list; its inner views are reached through this field rather
   * than directly.
   */
  @NonNull
  public final SwipeRefreshListLayoutBinding listBinding;

  @NonNull
  public final EditText searchText;

  private FragmentContactListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BarIndexView indexBar, @NonNull SwipeRefreshListLayoutBinding listBinding,
      @NonNull EditText searchText) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.listBinding = listBinding;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_list_layout, parent, false);
    // Requires a non-null parent when true. The root is added after inflation, so bind receives
    // the root and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_index_bar;
      BarIndexView indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.contact_list;
      // Despite its name, this variable holds the raw included view; the binding built from it in
      // the next step is what the field stores.
      View listBinding = ViewBindings.findChildViewById(rootView, id);
      if (listBinding == null) {
        break missingId;
      }
      // Runs before the search field lookup, so a failure inside the included list is raised
      // before contact_search is checked.
      SwipeRefreshListLayoutBinding binding_listBinding = SwipeRefreshListLayoutBinding.bind(listBinding);

      id = R.id.contact_search;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new FragmentContactListLayoutBinding((LinearLayout) rootView, indexBar,
          binding_listBinding, searchText);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
