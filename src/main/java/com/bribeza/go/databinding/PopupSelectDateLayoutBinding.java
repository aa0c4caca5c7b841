/*
 * Binds a date-selection popup with a LinearLayout root holding a title and two WheelView pickers
 * from an external wheel library. Inflating layout Y1 leads into bind, which checks G2, i5 and l9
 * in that order. Bind returns the binding or throws, naming the first id not found, and getRoot
 * returns the root that bind cast.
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

import com.contrarywind.view.WheelView;
import com.bribeza.go.R;

public final class PopupSelectDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView firstWheel;

  @NonNull
  public final WheelView secondWheel;

  @NonNull
  public final TextView titleText;

  private PopupSelectDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView firstWheel, @NonNull WheelView secondWheel,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstWheel = firstWheel;
    this.secondWheel = secondWheel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout params but not attached. Attaching
    // happens in the next step, and only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.Y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectDateLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.G2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The result is cast to WheelView on assignment, so a view with this id of another class
      // throws ClassCastException rather than the missing-view error.
      id = R.id.i5;
      WheelView firstWheel = ViewBindings.findChildViewById(rootView, id);
      if (firstWheel == null) {
        break missingId;
      }

      id = R.id.l9;
      WheelView secondWheel = ViewBindings.findChildViewById(rootView, id);
      if (secondWheel == null) {
        break missingId;
      }

      // firstWheel and secondWheel share a type, so keeping i5 in the first slot depends only on
      // this argument order.
      return new PopupSelectDateLayoutBinding((LinearLayout) rootView, firstWheel, secondWheel,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
