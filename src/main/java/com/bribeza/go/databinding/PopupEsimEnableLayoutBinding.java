/*
 * Binds a popup layout with two MyTextView children and one plain TextView under a LinearLayout
 * root. Inflation and binding run in one direction: inflate builds the view tree and calls bind.
 * bind resolves the three children in order, throws on the first that is missing, then wraps them
 * with the root in a new instance. Instances hold only final references, so each inflated tree
 * needs its own binding.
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

public final class PopupEsimEnableLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView primaryText;

  @NonNull
  public final MyTextView secondaryText;

  @NonNull
  public final TextView actionText;

  private PopupEsimEnableLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView primaryText,
      @NonNull MyTextView secondaryText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEsimEnableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEsimEnableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.M1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEsimEnableLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.r1;
      MyTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.G3;
      MyTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.D8;
      // R.id.D8 is resolved as a plain TextView here; other bindings in this package read the same
      // ID as other types, since each lookup is scoped to its own root.
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new PopupEsimEnableLayoutBinding((LinearLayout) rootView, primaryText, secondaryText,
          actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
