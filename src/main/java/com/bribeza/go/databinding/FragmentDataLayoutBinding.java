/*
 * Binds the fragment_data_layout tree rooted at a CoordinatorLayout. It exposes a header layout, a
 * title, a content layout, left and right tab text views, a MyViewPager, and a nested
 * ListLayoutBinding built from the view with ID data_list. bind checks seven IDs in the order the
 * fields are declared and builds the nested binding as soon as its view is found. It throws a
 * NullPointerException naming the first ID that has no match. The inflate overloads only create
 * the tree and pass its root to bind.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.MyViewPager;

public final class FragmentDataLayoutBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and bind casts the inflated root to
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MyTextView titleView;

  /**
   * A binding, not a view: built by ListLayoutBinding.bind from the view with ID data_list.
   */
  @NonNull
  public final ListLayoutBinding listBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyTextView leftTabView;

  @NonNull
  public final MyTextView rightTabView;

  @NonNull
  public final MyViewPager viewPager;

  private FragmentDataLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull MyTextView titleView,
      @NonNull ListLayoutBinding listBinding, @NonNull LinearLayout contentLayout,
      @NonNull MyTextView leftTabView, @NonNull MyTextView rightTabView,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.listBinding = listBinding;
    this.contentLayout = contentLayout;
    this.leftTabView = leftTabView;
    this.rightTabView = rightTabView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params, and the caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.data_title;
      MyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.data_list;
      View listBinding = ViewBindings.findChildViewById(rootView, id);
      if (listBinding == null) {
        break missingId;
      }
      // Reached only when data_list exists, so ListLayoutBinding.bind never receives null from
      // this method.
      ListLayoutBinding binding_listBinding = ListLayoutBinding.bind(listBinding);

      id = R.id.data_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.data_left_tab;
      MyTextView leftTabView = ViewBindings.findChildViewById(rootView, id);
      if (leftTabView == null) {
        break missingId;
      }

      id = R.id.data_right_tab;
      MyTextView rightTabView = ViewBindings.findChildViewById(rootView, id);
      if (rightTabView == null) {
        break missingId;
      }

      // The picture dialog binding also uses the view_pager ID. Each binding resolves it only
      // within its own root, so the two lookups do not interfere.
      id = R.id.view_pager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes last, after every lookup, so a wrongly typed root surfaces as
      // ClassCastException only when all the children were found.
      return new FragmentDataLayoutBinding((CoordinatorLayout) rootView, headerLayout, titleView,
          binding_listBinding, contentLayout, leftTabView, rightTabView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
