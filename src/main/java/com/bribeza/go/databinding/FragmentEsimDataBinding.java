/*
 * Binds the fragment_esim_data tree rooted at a LinearLayout, exposing a FrameLayout found by the
 * ID B1 and three text views found by the esim_data IDs. bind resolves the four IDs in order and
 * returns a binding only when all are present. Otherwise it throws with the resource name of the
 * first one missing.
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

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class FragmentEsimDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.B1, unlike the other fields, whose IDs follow the esim_data naming.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MyTextView firstView;

  @NonNull
  public final MyTextView secondView;

  @NonNull
  public final MyTextView thirdView;

  private FragmentEsimDataBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull MyTextView firstView,
      @NonNull MyTextView secondView, @NonNull MyTextView thirdView) {
    this.rootView = rootView;
    this.container = container;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsimDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, which bind needs; attaching
    // is a separate addView call.
    View root = inflater.inflate(R.layout.fragment_esim_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimDataBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that returned null.
    int id;
    missingId: {
      id = R.id.B1;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.esim_data_first;
      MyTextView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.esim_data_second;
      MyTextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.esim_data_third;
      MyTextView thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentEsimDataBinding((LinearLayout) rootView, container, firstView, secondView,
          thirdView);
    }
    // For example, if esim_data_second is absent, the block breaks at that check and the message
    // reads "Missing required view with ID: " followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
