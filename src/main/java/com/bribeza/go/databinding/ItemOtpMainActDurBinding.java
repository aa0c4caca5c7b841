/*
 * Wraps an inflated R.layout.Z0 item whose root is a FrameLayout and exposes ten of its child
 * views as final fields. inflate creates the view tree and hands its root to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only after all of them are
 * found, so every field of a returned binding is non-null. If any of those ids is missing, bind
 * throws a NullPointerException naming the first missing id rather than returning a partial
 * binding.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemOtpMainActDurBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MyTextView firstCodeText;

  @NonNull
  public final MyTextView secondCodeText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final MyTextView hintText;

  private ItemOtpMainActDurBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView,
      @NonNull MyTextView firstCodeText, @NonNull MyTextView secondCodeText,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow,
      @NonNull ImageView iconView, @NonNull FrameLayout contentLayout,
      @NonNull MyTextView hintText) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.firstCodeText = firstCodeText;
    this.secondCodeText = secondCodeText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtpMainActDurBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // A break leaves this labeled block and skips the constructor call. The code after the block
    // therefore runs only when a lookup returned null, and id still holds that lookup's id.
    missingId: {
      id = R.id.Z;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.c0;
      MyTextView firstCodeText = ViewBindings.findChildViewById(rootView, id);
      if (firstCodeText == null) {
        break missingId;
      }

      id = R.id.f0;
      MyTextView secondCodeText = ViewBindings.findChildViewById(rootView, id);
      if (secondCodeText == null) {
        break missingId;
      }

      // If the title and both code views are found but R.id.i0 is not, id stays R.id.i0 and the
      // exception names it. R.id.j0 and the later ids are never looked up.
      id = R.id.i0;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.j0;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.k0;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.C1;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.j3;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.n3;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.V5;
      MyTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a FrameLayout. Any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ItemOtpMainActDurBinding((FrameLayout) rootView, titleView, firstCodeText,
          secondCodeText, firstRow, secondRow, thirdRow, fourthRow, iconView,
          contentLayout, hintText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOtpMainActDurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // receives the FrameLayout. parent is still used to build the layout params.
    View root = inflater.inflate(R.layout.Z0, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
