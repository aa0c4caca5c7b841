/*
 * Binds the refer-a-friend layout, R.layout.activity_refer_friend_layout, to seven typed child
 * views plus its LinearLayout root. inflate builds the tree, and bind fills the fields by id,
 * failing on the first missing view. Several fields are bound to ids whose names differ from the
 * field names, so the mapping in bind, not the field name, decides which view a field refers to.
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

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ActivityReferFriendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final SuperTextView inviteButton;

  /**
   * Filled from R.id.label, not from an id named after the field.
   */
  @NonNull
  public final TextView rewardLabel;

  @NonNull
  public final TextView countLabel;

  /**
   * Filled from R.id.title_text; the view there must be a SuperTextView.
   */
  @NonNull
  public final SuperTextView shareButton;

  /**
   * Filled from R.id.tip_text.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final MyTextView ruleText;

  private ActivityReferFriendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull SuperTextView inviteButton,
      @NonNull TextView rewardLabel, @NonNull TextView countLabel,
      @NonNull SuperTextView shareButton, @NonNull TextView hintText,
      @NonNull MyTextView ruleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.inviteButton = inviteButton;
    this.rewardLabel = rewardLabel;
    this.countLabel = countLabel;
    this.shareButton = shareButton;
    this.hintText = hintText;
    this.ruleText = ruleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so bind gets the inflated root itself. A true
    // attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_refer_friend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferFriendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.invite_button;
      SuperTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      // A layout that renames label breaks this lookup even though the field is called
      // rewardLabel.
      id = R.id.label;
      TextView rewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardLabel == null) {
        break missingId;
      }

      id = R.id.count_label;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.title_text;
      // If title_text holds a plain TextView instead of a SuperTextView, the assignment fails with
      // ClassCastException rather than returning null.
      SuperTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.rule_text;
      MyTextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      return new ActivityReferFriendLayoutBinding((LinearLayout) rootView, descriptionText,
          inviteButton, rewardLabel, countLabel, shareButton, hintText, ruleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tip_text is absent, the message names tip_text, not a hint id, because id holds the
    // resource that was looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
