/*
 * Binds the four required views of fragment_otp_main_layout to final fields on a CoordinatorLayout
 * root; one of them is an included layout wrapped in ListLayoutBinding. inflate inflates detached,
 * optionally adds the root to the parent, and then calls bind. bind looks up header_layout,
 * list_layout, pager_layout and view_pager in that order and throws a NullPointerException naming
 * the first one it cannot find.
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
import com.bribeza.go.widget.MyViewPager;

public final class FragmentOtpMainLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Wraps the view at R.id.list_layout; its children are reached through this nested binding
   * rather than as fields here.
   */
  @NonNull
  public final ListLayoutBinding listLayoutBinding;

  @NonNull
  public final LinearLayout pagerLayout;

  @NonNull
  public final MyViewPager viewPager;

  private FragmentOtpMainLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ListLayoutBinding listLayoutBinding,
      @NonNull LinearLayout pagerLayout, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.listLayoutBinding = listLayoutBinding;
    this.pagerLayout = pagerLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not the parent.
    // Attaching happens on the next lines, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_otp_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      View listLayoutBinding = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutBinding == null) {
        break missingId;
      }
      ListLayoutBinding bindingListLayout = ListLayoutBinding.bind(listLayoutBinding);

      id = R.id.pager_layout;
      LinearLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The assignment needs the view at R.id.view_pager to be a MyViewPager; a view of another
      // class fails with a ClassCastException rather than the missing-view error.
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentOtpMainLayoutBinding((CoordinatorLayout) rootView, headerLayout,
          bindingListLayout, pagerLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
