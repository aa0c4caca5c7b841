/*
 * Binds the pre-login cell layout, a RelativeLayout holding a message text, three avatar images,
 * an icon, an action button and a hint text, to typed final fields. inflate builds the tree from
 * the layout and passes it to bind. bind finds the seven views by id in field order and builds the
 * holder only when every one is present. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.RoundedImageView;

public final class ItemPreLoginCellLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RoundedImageView firstAvatarImage;

  @NonNull
  public final RoundedImageView secondAvatarImage;

  @NonNull
  public final RoundedImageView thirdAvatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SuperTextView actionButton;

  @NonNull
  public final TextView hintText;

  /**
   * Only bind calls this; the three RoundedImageView parameters share a type, so the argument
   * order in bind alone decides which avatar ends up in which field.
   */
  private ItemPreLoginCellLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageText, @NonNull RoundedImageView firstAvatarImage,
      @NonNull RoundedImageView secondAvatarImage, @NonNull RoundedImageView thirdAvatarImage,
      @NonNull ImageView iconImage, @NonNull SuperTextView actionButton,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.firstAvatarImage = firstAvatarImage;
    this.secondAvatarImage = secondAvatarImage;
    this.thirdAvatarImage = thirdAvatarImage;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreLoginCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the result is unattached and its root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreLoginCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.g1, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreLoginCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.Y is also looked up by other bindings for different fields; each search covers only
      // the given root's subtree, so the shared value causes no clash.
      id = R.id.Y;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.D2;
      RoundedImageView firstAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatarImage == null) {
        break missingId;
      }

      id = R.id.E2;
      RoundedImageView secondAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarImage == null) {
        break missingId;
      }

      id = R.id.F2;
      RoundedImageView thirdAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatarImage == null) {
        break missingId;
      }

      id = R.id.f4;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.w6;
      SuperTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.D8;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast is the only check on the root's own type: a root that is not a RelativeLayout
      // passes every child lookup and then throws ClassCastException here.
      return new ItemPreLoginCellLayoutBinding((RelativeLayout) rootView, messageText,
          firstAvatarImage, secondAvatarImage, thirdAvatarImage, iconImage, actionButton, hintText);
    }
    // Reached only after a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
