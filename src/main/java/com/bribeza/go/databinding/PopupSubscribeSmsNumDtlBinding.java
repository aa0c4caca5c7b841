/*
 * Holds typed references for the subscription detail popup: five TextView labels and two
 * MyTextView views under a LinearLayout root. inflate loads R.layout.e2 and forwards the root to
 * bind. bind checks seven ids in sequence, Y, r1, x4, z4, A4, B4 and Z5, and builds the holder
 * only when every one of them resolves. The first absent id aborts the sequence and is reported
 * through a NullPointerException, so later ids are not searched. Callers then read or update the
 * fields directly, since nothing here sets text or listeners.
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

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class PopupSubscribeSmsNumDtlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final MyTextView numberText;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final MyTextView actionText;

  private PopupSubscribeSmsNumDtlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameLabel, @NonNull MyTextView numberText, @NonNull TextView priceLabel,
      @NonNull TextView dateLabel, @NonNull TextView statusLabel, @NonNull TextView detailLabel,
      @NonNull MyTextView actionText) {
    this.rootView = rootView;
    this.nameLabel = nameLabel;
    this.numberText = numberText;
    this.priceLabel = priceLabel;
    this.dateLabel = dateLabel;
    this.statusLabel = statusLabel;
    this.detailLabel = detailLabel;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSubscribeSmsNumDtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSubscribeSmsNumDtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting layout params, while the explicit addView
    // below decides whether the root is actually attached.
    View root = inflater.inflate(R.layout.e2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSubscribeSmsNumDtlBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. A failure at the fourth step therefore leaves id equal
    // to R.id.z4, and the message reports that name, while A4, B4 and Z5 are never looked up.
    missingId: {
      id = R.id.Y;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // The MyTextView type is enforced by the assignment, so a view with this id of an unrelated
      // class fails with a ClassCastException rather than reaching the null check.
      id = R.id.r1;
      MyTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.z4;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.A4;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.B4;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.Z5;
      MyTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The references are passed in the same order as the lookups above, which matches the
      // constructor parameters.
      return new PopupSubscribeSmsNumDtlBinding((LinearLayout) rootView, nameLabel, numberText,
          priceLabel, dateLabel, statusLabel, detailLabel, actionText);
    }
    // This line is reached only by a break, and getResourceName gives the readable name of the
    // failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
