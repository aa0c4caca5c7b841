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

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R$id;
import com.bribeza.go.R$layout;
import com.bribeza.go.widget.MyTextView;

/**
 * Views of layout j0: ten required children under a LinearLayout root. Instances are built only
 * through bind, so no field is ever null.
 */
public final class FragmentInstallEsimGuide3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MyTextView skipHead;

  @NonNull
  public final MyTextView actionButton;

  @NonNull
  public final ImageView ivInstallEsimSecond;

  @NonNull
  public final MyTextView stepAllTitle;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout completeStepLayout;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final SuperTextView completeButton;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final MyTextView stepFinishedText;

  private FragmentInstallEsimGuide3Binding(@NonNull LinearLayout rootLayout,
      @NonNull MyTextView skipHead, @NonNull MyTextView actionButton,
      @NonNull ImageView ivInstallEsimSecond, @NonNull MyTextView stepAllTitle,
      @NonNull TextView descriptionText, @NonNull LinearLayout completeStepLayout,
      @NonNull MyTextView titleText, @NonNull SuperTextView completeButton,
      @NonNull LinearLayout completeLayout, @NonNull MyTextView stepFinishedText) {
    this.rootLayout = rootLayout;
    this.skipHead = skipHead;
    this.actionButton = actionButton;
    this.ivInstallEsimSecond = ivInstallEsimSecond;
    this.stepAllTitle = stepAllTitle;
    this.descriptionText = descriptionText;
    this.completeStepLayout = completeStepLayout;
    this.titleText = titleText;
    this.completeButton = completeButton;
    this.completeLayout = completeLayout;
    this.stepFinishedText = stepFinishedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentInstallEsimGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallEsimGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params. The view is attached by hand afterwards
    // so bind gets the inflated root. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R$layout.j0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallEsimGuide3Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing id, which the code after
    // the block turns into a message.
    missingId: {
      id = R$id.e1;
      // A matching id on a view of a different class throws ClassCastException here instead of the
      // missing-view error.
      MyTextView skipHead = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (skipHead == null) {
        break missingId;
      }

      // G1 and F5 are also used in other bindings. Each search stays under this root, so the
      // shared ids do not cross layouts.
      id = R$id.G1;
      MyTextView actionButton = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R$id.f4;
      ImageView ivInstallEsimSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInstallEsimSecond == null) {
        break missingId;
      }

      id = R$id.r4;
      MyTextView stepAllTitle = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepAllTitle == null) {
        break missingId;
      }

      id = R$id.s4;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R$id.t4;
      LinearLayout completeStepLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (completeStepLayout == null) {
        break missingId;
      }

      id = R$id.F5;
      MyTextView titleText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.F6;
      SuperTextView completeButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R$id.G6;
      LinearLayout completeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R$id.s7;
      MyTextView stepFinishedText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepFinishedText == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout for this cast to hold.
      return new FragmentInstallEsimGuide3Binding((LinearLayout) rootView, skipHead, actionButton,
          ivInstallEsimSecond, stepAllTitle, descriptionText, completeStepLayout, titleText,
          completeButton, completeLayout, stepFinishedText);
    }
    // Reached only by a break. The resource name makes the message readable instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
