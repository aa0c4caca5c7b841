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
import com.bribeza.go.widget.MyViewPager;

/**
 * Holds typed references to the views of R.layout.D. Every field is set once in the constructor.
 * Every field is non-null because bind refuses to build an instance while any required view is
 * missing.
 */
public final class ActivityUpgradeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CellConfirmBottomLayoutBinding confirmBottom;

  @NonNull
  public final CellCurrentIdLayoutBinding currentId;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MyTextView myTextView;

  @NonNull
  public final MyTextView secondMyTextView;

  @NonNull
  public final MyTextView thirdMyTextView;

  @NonNull
  public final MyViewPager viewPager;

  private ActivityUpgradeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentLayout,
      @NonNull CellConfirmBottomLayoutBinding confirmBottom,
      @NonNull CellCurrentIdLayoutBinding currentId, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull RelativeLayout relativeLayout,
      @NonNull MyTextView myTextView, @NonNull MyTextView secondMyTextView,
      @NonNull MyTextView thirdMyTextView, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.confirmBottom = confirmBottom;
    this.currentId = currentId;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.relativeLayout = relativeLayout;
    this.myTextView = myTextView;
    this.secondMyTextView = secondMyTextView;
    this.thirdMyTextView = thirdMyTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens
    // separately below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.D, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of rootView, never rootView itself. Lookups
   * run in the order shown. The first missing ID is reported as a NullPointerException. A rootView
   * that is not a LinearLayout fails with ClassCastException only after every lookup has passed.
   */
  @NonNull
  public static ActivityUpgradeLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.c;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.s1;
      View confirmBottom = ViewBindings.findChildViewById(rootView, id);
      if (confirmBottom == null) {
        break missingId;
      }
      // Binding the included view here also checks that view's own children. A missing view inside
      // it throws that binding's exception before any later ID here is checked.
      CellConfirmBottomLayoutBinding binding_confirmBottom = CellConfirmBottomLayoutBinding.bind(confirmBottom);

      id = R.id.S1;
      View currentId = ViewBindings.findChildViewById(rootView, id);
      if (currentId == null) {
        break missingId;
      }
      CellCurrentIdLayoutBinding binding_currentId = CellCurrentIdLayoutBinding.bind(currentId);

      id = R.id.O5;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.P5;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.q6;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.x6;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R.id.J7;
      MyTextView secondMyTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondMyTextView == null) {
        break missingId;
      }

      id = R.id.P7;
      MyTextView thirdMyTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdMyTextView == null) {
        break missingId;
      }

      id = R.id.X8;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.b9;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      return new ActivityUpgradeLayoutBinding((LinearLayout) rootView, bottomLayout, contentLayout,
          binding_confirmBottom, binding_currentId, firstTextView, secondTextView, relativeLayout,
          myTextView, secondMyTextView, thirdMyTextView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
