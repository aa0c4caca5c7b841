/*
 * Binds the no_content_with_operation tree to typed fields. Four child views are looked up by id
 * in a fixed order, and each is exposed under two field names. Either inflate overload inflates
 * the layout detached and delegates to bind, which is also the entry point for an existing view.
 * bind throws as soon as one required view is missing, so a returned binding always holds four
 * non-null views.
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
import com.bribeza.go.widget.MyTextView;

/**
 * Views of no_content_with_operation: image, title, brief and an action button
 * (NoContentWithOperationViewHolder).
 */
public final class NoContentWithOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final MyTextView myTextView;

  @NonNull
  public final MyTextView addNumberButton;

  private NoContentWithOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView textView,
      @NonNull MyTextView myTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.textView = textView;
    this.myTextView = myTextView;
    // These second names are aliases, not copies. For example, emptyIcon and imageView are the
    // same ImageView object, so a change made through one is seen through the other.
    this.emptyIcon = this.imageView;
    this.emptyTitle = this.textView2;
    this.emptySubtitle = this.textView;
    this.addNumberButton = this.myTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoContentWithOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoContentWithOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.no_content_with_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoContentWithOperationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the first missing view. Example: if no_content_image and no_content_title are found
    // but no_content_brief is not, the exception reports no_content_brief and no_content_action is
    // never searched.
    missingId: {
      id = R.id.no_content_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.no_content_title;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.no_content_brief;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.no_content_action;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new NoContentWithOperationBinding((LinearLayout) rootView, imageView, textView2,
          textView, myTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
