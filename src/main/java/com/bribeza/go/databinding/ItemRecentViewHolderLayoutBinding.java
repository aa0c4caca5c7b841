/*
 * Binds a LinearLayout row exposing a title, an OperationHolder, an icon, a subtitle, a
 * TemplateView, a date text and a count text. Only the three-argument inflate is offered, so
 * callers always state the parent and whether to attach. The inflated tree goes through bind,
 * which checks the seven ids in order and throws a NullPointerException for the first absent one.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.OperationHolder;

/**
 * Fields are final and set once by the private constructor, so an instance always refers to the
 * views it was bound with.
 */
public final class ItemRecentViewHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final OperationHolder operationHolder;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MyTextView subtitleText;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  private ItemRecentViewHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull OperationHolder operationHolder,
      @NonNull ImageView iconImage, @NonNull MyTextView subtitleText, @NonNull TemplateView adView,
      @NonNull TextView dateText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.operationHolder = operationHolder;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.adView = adView;
    this.dateText = dateText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * To create a detached row, pass a null parent with attachToParent false; passing true with a
   * null parent fails at addView.
   */
  @NonNull
  public static ItemRecentViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentViewHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Y;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.f3;
      // A view with id f3 of a class other than OperationHolder makes this assignment throw
      // ClassCastException.
      OperationHolder operationHolder = ViewBindings.findChildViewById(rootView, id);
      if (operationHolder == null) {
        break missingId;
      }

      id = R.id.f4;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.j5;
      MyTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.B5;
      // The TemplateView is required like the others: if the tree lacks it, bind throws rather
      // than leaving adView null.
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.Q5;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.B8;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the LinearLayout cast on the root is the
      // last check.
      return new ItemRecentViewHolderLayoutBinding((LinearLayout) rootView, titleText,
          operationHolder, iconImage, subtitleText, adView, dateText, countText);
    }
    // id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
