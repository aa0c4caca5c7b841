/*
 * Binds the help center layout, a LinearLayout root holding three MyTextView children reached
 * through public fields. inflate loads R.layout.activity_help_center_layout and delegates to bind,
 * which finds each id or throws a NullPointerException naming the first one missing.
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

public final class ActivityHelpCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView answerText;

  @NonNull
  public final MyTextView contactText;

  /**
   * Filled from the view with id content_text, the first id bind checks.
   */
  @NonNull
  public final MyTextView questionText;

  /**
   * Private: instances come only from bind, after all three views were found.
   */
  private ActivityHelpCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView answerText, @NonNull MyTextView contactText,
      @NonNull MyTextView questionText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.contactText = contactText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching, if asked for, happens with addView
    // below.
    View root = inflater.inflate(R.layout.activity_help_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // content_text is looked up before answer_text and contact_text, so it is the one reported
      // when several are missing.
      id = R.id.content_text;
      MyTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.answer_text;
      MyTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.contact_text;
      MyTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      // Arguments follow field order, so questionText moves from first lookup to last argument.
      return new ActivityHelpCenterLayoutBinding((LinearLayout) rootView, answerText, contactText,
          questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
