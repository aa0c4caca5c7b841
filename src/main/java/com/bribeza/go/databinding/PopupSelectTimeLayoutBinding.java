/*
 * Holds typed references to a title TextView and two WheelView pickers inside the LinearLayout
 * root of the time selection popup. inflate loads R.layout.c2, optionally adds it to a parent, and
 * delegates to bind. bind resolves the children by id in the order G2, c4, h5. An instance is
 * created only when all three exist; otherwise a NullPointerException names the first id that was
 * not found. The wheels are only referenced here, not configured.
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

public final class PopupSelectTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  private PopupSelectTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView only when requested, so the inflater never adds the root
    // itself.
    View root = inflater.inflate(R.layout.c2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search so the failure message reports the exact child that was
    // not found. For example, a layout without h5 gets through G2 and c4 and then reports h5.
    missingId: {
      id = R.id.G2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.c4;
      // The WheelView type comes from the assignment, so a view with id c4 of an unrelated class
      // fails with a ClassCastException rather than reaching the null check.
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.h5;
      WheelView minuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheel == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root has that type.
      return new PopupSelectTimeLayoutBinding((LinearLayout) rootView, titleText, hourWheel,
          minuteWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
