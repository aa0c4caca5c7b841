/*
 * Binds the three children of a monthly-limit notice popup with a LinearLayout root: a title, a
 * MyTextView content text and a confirm text. Inflating layout S1 feeds the root into bind, which
 * resolves the ids in order. It then either returns a binding holding all three views or throws,
 * naming the first one that is absent.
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

public final class PopupNoticeHasReachedMonthlyLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final MyTextView content;

  @NonNull
  public final TextView title;

  private PopupNoticeHasReachedMonthlyLimitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull MyTextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoticeHasReachedMonthlyLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoticeHasReachedMonthlyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToRoot false still gives the root the parent's layout params, and
    // attaching happens only below. A true flag with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.S1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoticeHasReachedMonthlyLimitBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Y is checked first, so a layout missing every child reports Y.
      id = R.id.Y;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.r1;
      MyTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.D8;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // confirm and title share a type, so an argument swap here compiles. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new PopupNoticeHasReachedMonthlyLimitBinding((LinearLayout) rootView, confirm,
          content, title);
    }
    // id keeps the value set just before the failed lookup. For example, it is D8 when only the
    // confirm view is missing, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
