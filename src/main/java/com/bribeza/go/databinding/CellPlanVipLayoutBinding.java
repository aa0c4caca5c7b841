/*
 * Inflates and binds a RelativeLayout-rooted cell with four required children: a LinearLayout, an
 * ImageView and two TextViews. The inflate overloads end in the three-argument form, which
 * inflates R.layout.P and hands the view to bind. bind looks up the four IDs in order and throws
 * at the first one missing. Otherwise it returns a new holder holding the root and all four
 * children.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;

public final class CellPlanVipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Private; only bind creates instances, and it does so after every view is known to be non-null.
   */
  private CellPlanVipLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPlanVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; layout params from a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPlanVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as attachToRoot so that inflate returns the cell root itself. The
    // parent argument only provides layout params.
    View root = inflater.inflate(R.layout.P, parent, false);
    if (attachToParent) {
      // Attaches manually so that the binding's root is the cell in both cases, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPlanVipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block carries the failing ID to the error
    // code below.
    missingId: {
      id = R.id.n8;
      // A view under R.id.n8 that is not a LinearLayout throws ClassCastException here instead of
      // taking the missing path.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.Z8;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.a9;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.c9;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a RelativeLayout for the
      // cast to pass.
      return new CellPlanVipLayoutBinding((RelativeLayout) rootView, linearLayout, imageView, textView,
          secondTextView);
    }
    // Builds the message from the resource name of the first ID not found, so one call reports at
    // most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
