/*
 * Inflates or binds an upgrade dialog whose RelativeLayout root holds nine children: four
 * LinearLayouts, two TextViews, two MyTextViews and a ProgressBar. Both inflate overloads end in
 * bind, which resolves the children in a fixed order. It hands them to the private constructor
 * only when all nine are present. A missing child stops the search at once and is reported by
 * resource name in a NullPointerException, so bind never returns a binding with a null field.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class CustomDialogUpgradeVersionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final MyTextView contentText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final MyTextView cancelText;

  private CustomDialogUpgradeVersionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView titleText,
      @NonNull LinearLayout progressLayout, @NonNull MyTextView contentText,
      @NonNull LinearLayout buttonLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout actionLayout, @NonNull TextView actionText,
      @NonNull MyTextView cancelText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.progressLayout = progressLayout;
    this.contentText = contentText;
    this.buttonLayout = buttonLayout;
    this.progressBar = progressBar;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogUpgradeVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogUpgradeVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind must receive. The
    // optional attach follows.
    View root = inflater.inflate(R.layout.Z, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogUpgradeVersionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The nine lookups run in constructor order. For example, if only R.id.D6 is absent, the first
    // seven succeed and the block is left with id holding D6. The error names D6, and R.id.O8 is
    // never searched.
    missingId: {
      id = R.id.G;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.Y;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.p0;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.G4;
      MyTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.b5;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.B6;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.C6;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.D6;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.O8;
      MyTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      return new CustomDialogUpgradeVersionLayoutBinding((RelativeLayout) rootView, headerLayout,
          titleText, progressLayout, contentText, buttonLayout, progressBar, actionLayout,
          actionText, cancelText);
    }
    // getResourceName resolves the id held when the block was left. It throws
    // Resources.NotFoundException if that id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
