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

/**
 * Binding for layout R.layout.Z0: a FrameLayout root plus ten required children, all non-null once
 * bind returns.
 */
public final class ItemOtpMainActDurBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final MyTextView codeText;

  @NonNull
  public final MyTextView numberText;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final LinearLayout expireLayout;

  @NonNull
  public final LinearLayout extendLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView markerImage;

  @NonNull
  public final FrameLayout markerContainer;

  @NonNull
  public final MyTextView statusText;

  private ItemOtpMainActDurBinding(@NonNull FrameLayout rootView, @NonNull TextView actionText,
      @NonNull MyTextView codeText, @NonNull MyTextView numberText,
      @NonNull LinearLayout durationLayout, @NonNull LinearLayout expireLayout,
      @NonNull LinearLayout extendLayout, @NonNull LinearLayout infoLayout,
      @NonNull ImageView markerImage, @NonNull FrameLayout markerContainer,
      @NonNull MyTextView statusText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.codeText = codeText;
    this.numberText = numberText;
    this.durationLayout = durationLayout;
    this.expireLayout = expireLayout;
    this.extendLayout = extendLayout;
    this.infoLayout = infoLayout;
    this.markerImage = markerImage;
    this.markerContainer = markerContainer;
    this.statusText = statusText;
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
    // Lookups run in field order, so when several children are missing only the first id in this
    // order is reported.
    missingId: {
      id = R.id.Z;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.c0;
      MyTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.f0;
      MyTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.i0;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.j0;
      LinearLayout expireLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireLayout == null) {
        break missingId;
      }

      id = R.id.k0;
      LinearLayout extendLayout = ViewBindings.findChildViewById(rootView, id);
      if (extendLayout == null) {
        break missingId;
      }

      id = R.id.C1;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.j3;
      ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      id = R.id.n3;
      FrameLayout markerContainer = ViewBindings.findChildViewById(rootView, id);
      if (markerContainer == null) {
        break missingId;
      }

      id = R.id.V5;
      MyTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's top element is not a FrameLayout; every
      // child has already been checked non-null by this point.
      return new ItemOtpMainActDurBinding((FrameLayout) rootView, actionText, codeText,
          numberText, durationLayout, expireLayout, extendLayout, infoLayout, markerImage,
          markerContainer, statusText);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOtpMainActDurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root. Attaching separately means the root itself is always the view that gets bound.
    View root = inflater.inflate(R.layout.Z0, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
