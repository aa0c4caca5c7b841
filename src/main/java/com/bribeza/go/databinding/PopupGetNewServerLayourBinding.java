/*
 * Binds a popup layout under a LinearLayout root: a title, a nested bottom-button binding, an
 * image and a description. Both inflate methods funnel into bind, which searches below the root
 * for four IDs in a fixed order. It hands the button's root view to
 * BottomConformButtonBinding.bind before moving on. The finished object keeps the root private
 * behind getRoot and exposes the four children as public final fields.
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

import com.bribeza.go.R;

public final class PopupGetNewServerLayourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final BottomConformButtonBinding bottomButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  private PopupGetNewServerLayourBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull BottomConformButtonBinding bottomButton, @NonNull ImageView icon,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.title = title;
    this.bottomButton = bottomButton;
    this.icon = icon;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGetNewServerLayourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGetNewServerLayourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.N1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGetNewServerLayourBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // R.id.Y is typed as TextView by the assignment; if the layout puts another class there, the
      // generic lookup fails with ClassCastException rather than breaking out.
      id = R.id.Y;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.u1;
      View bottomConformButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bottomConformButtonView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later child turns out to be missing and the method throws.
      BottomConformButtonBinding bottomButton =
          BottomConformButtonBinding.bind(bottomConformButtonView);

      id = R.id.f4;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.D8;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new PopupGetNewServerLayourBinding((LinearLayout) rootView, title, bottomButton,
          icon, description);
    }
    // Example: if R.id.f4 is absent, the title and the button have already been found, id equals
    // R.id.f4, and the thrown message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
