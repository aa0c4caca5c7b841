/*
 * Binds the important-information layout, whose LinearLayout root must contain one MyTextView with
 * id information_text. inflate loads R.layout.activity_important_information_layout and passes the
 * root to bind, which returns the binding or throws.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ActivityImportantInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView informationText;

  private ActivityImportantInformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView informationText) {
    this.rootView = rootView;
    this.informationText = informationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportantInformationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates unattached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportantInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_important_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportantInformationLayoutBinding bind(@NonNull View rootView) {
    // With only one required view, bind checks it directly and throws at once instead of using a
    // labeled block.
    int id = R.id.information_text;
    MyTextView informationText = ViewBindings.findChildViewById(rootView, id);
    if (informationText == null) {
      // The message ends with the full resource name of information_text, in package:id/entry
      // form.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ActivityImportantInformationLayoutBinding((LinearLayout) rootView, informationText);
  }
}
