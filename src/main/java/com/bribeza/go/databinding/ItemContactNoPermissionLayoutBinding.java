/*
 * Binds item_contact_no_permission_layout, a RelativeLayout holding a message text, a grant button
 * text and a privacy policy link text. bind checks the three children in order and throws on the
 * first one that is absent. A returned binding therefore always has all of them.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemContactNoPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView message;

  @NonNull
  public final TextView grantButton;

  @NonNull
  public final MyTextView privacyPolicyLink;

  private ItemContactNoPermissionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView message, @NonNull TextView grantButton,
      @NonNull MyTextView privacyPolicyLink) {
    this.rootView = rootView;
    this.message = message;
    this.grantButton = grantButton;
    this.privacyPolicyLink = privacyPolicyLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactNoPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means inflate returns the new root rather than parent, which bind depends
    // on.
    View root = inflater.inflate(R.layout.item_contact_no_permission_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactNoPermissionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.T2;
      MyTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // grantButton is found as a plain TextView, so any TextView subclass at this id also
      // satisfies the lookup.
      id = R.id.u6;
      TextView grantButton = ViewBindings.findChildViewById(rootView, id);
      if (grantButton == null) {
        break missingId;
      }

      id = R.id.privacy_policy_link;
      MyTextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      return new ItemContactNoPermissionLayoutBinding((RelativeLayout) rootView, message,
          grantButton, privacyPolicyLink);
    }
    // Example: with message present but grantButton absent, id is R.id.u6 at the break, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
