/*
 * Wraps the fragment_web_view layout, whose root LinearLayout is itself the only bound view.
 * inflate forwards to inflateAttached, which inflates the layout without letting the inflater
 * attach it, adds it to the parent on request and passes the root to bind.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bribeza.go.R;

/**
 * Layout 'fragment_web_view.xml' 使用到的 ViewBinding 类.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout webContainer;

  private FragmentWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // There are no children to look up here, so the only check bind makes is on the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // webContainer and rootView are the same object, so getRoot and webContainer return one view;
    // a root that is not a LinearLayout fails this cast with ClassCastException.
    LinearLayout webContainer = (LinearLayout) rootView;

    return new FragmentWebViewBinding((LinearLayout) rootView, webContainer);
  }
}
