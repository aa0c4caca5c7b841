package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Binding for layout R.layout.c1: ten required children under a FrameLayout root.
 */
public final class ItemOtpMainUsedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout copyCodeLayout;

  @NonNull
  public final TextView copyCodeTextView;

  @NonNull
  public final MyTextView countryAndDisplayNumber;

  @NonNull
  public final MyTextView displayNumber;

  @NonNull
  public final MyTextView remainTimeText;

  @NonNull
  public final MyTextView validDurationText;

  @NonNull
  public final FrameLayout lineLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MyTextView dimTextView;

  @NonNull
  public final LinearLayout footerLayout;

  private ItemOtpMainUsedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout copyCodeLayout, @NonNull TextView copyCodeTextView,
      @NonNull MyTextView countryAndDisplayNumber, @NonNull MyTextView displayNumber,
      @NonNull MyTextView remainTimeText, @NonNull MyTextView validDurationText,
      @NonNull FrameLayout lineLayout, @NonNull LinearLayout headerLayout,
      @NonNull MyTextView dimTextView, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.copyCodeLayout = copyCodeLayout;
    this.copyCodeTextView = copyCodeTextView;
    this.countryAndDisplayNumber = countryAndDisplayNumber;
    this.displayNumber = displayNumber;
    this.remainTimeText = remainTimeText;
    this.validDurationText = validDurationText;
    this.lineLayout = lineLayout;
    this.headerLayout = headerLayout;
    this.dimTextView = dimTextView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtpMainUsedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The ten lookups run in the order below. If several are missing, only the first is named in
      // the exception.
      id = R.id.G;
      LinearLayout copyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeLayout == null) {
        break missingId;
      }

      id = R.id.Y;
      TextView copyCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeTextView == null) {
        break missingId;
      }

      id = R.id.f1;
      MyTextView countryAndDisplayNumber = ViewBindings.findChildViewById(rootView, id);
      if (countryAndDisplayNumber == null) {
        break missingId;
      }

      id = R.id.g1;
      MyTextView displayNumber = ViewBindings.findChildViewById(rootView, id);
      if (displayNumber == null) {
        break missingId;
      }

      id = R.id.h1;
      MyTextView remainTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeText == null) {
        break missingId;
      }

      id = R.id.i1;
      MyTextView validDurationText = ViewBindings.findChildViewById(rootView, id);
      if (validDurationText == null) {
        break missingId;
      }

      // R.id.n3 is bound here as lineLayout and by other bindings in this package under other
      // names, so changing the id touches all of them.
      id = R.id.n3;
      FrameLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.k8;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.D8;
      MyTextView dimTextView = ViewBindings.findChildViewById(rootView, id);
      if (dimTextView == null) {
        break missingId;
      }

      id = R.id.R8;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout, even though
      // every child was found.
      return new ItemOtpMainUsedBinding((FrameLayout) rootView, copyCodeLayout, copyCodeTextView,
          countryAndDisplayNumber, displayNumber, remainTimeText, validDurationText, lineLayout,
          headerLayout, dimTextView, footerLayout);
    }
    // id still holds the value from the lookup that failed, and that value becomes the reported
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOtpMainUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
