/*
 * Holds the title text, image and action label of one inflated title row. inflate builds the row
 * and passes its root to bind. bind looks up three required children in order (title, image,
 * action) and creates the binding only when all three are present. Otherwise it throws, naming the
 * first missing id.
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

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Views of item_title_with_right_padding_image: a title with an image and an action at its end
 * (TitleRightIconViewHolder, OTPManageNumberTitleViewHolder).
 */
public final class ItemTitleWithRightPaddingImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MyTextView myTextView;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field is null.
   */
  private ItemTitleWithRightPaddingImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView, @NonNull ImageView imageView, @NonNull MyTextView myTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.myTextView = myTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleWithRightPaddingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleWithRightPaddingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title_with_right_padding_image, parent, false);
    // parent must be non-null when attachToParent is true. Adding the view here, instead of
    // inflating with attach, keeps the inflated row as the returned root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleWithRightPaddingImageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and reaches the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.title_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_right_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_right_action;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ItemTitleWithRightPaddingImageBinding((RelativeLayout) rootView, textView,
          imageView, myTextView);
    }
    // The message carries the full resource name, such as "com.bribeza.go:id/title_right_action".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
