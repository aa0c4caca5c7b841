/*
 * Gives typed access to the R.layout.s1 tree: a RelativeLayout root with a SuperTextView, a
 * TextView and a MyTextView, all required. inflate, in both overloads, inflates the layout and
 * calls bind. bind searches for P1, q8 and t8 in order and fails on the first one missing.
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

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemSelectCountryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperTextView superTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MyTextView myTextView;

  private ItemSelectCountryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView superTextView, @NonNull TextView textView, @NonNull MyTextView myTextView) {
    this.rootView = rootView;
    this.superTextView = superTextView;
    this.textView = textView;
    this.myTextView = myTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root instead of the parent. The following addView attaches it
    // on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.s1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.P1;
      SuperTextView superTextView = ViewBindings.findChildViewById(rootView, id);
      if (superTextView == null) {
        break missingId;
      }

      id = R.id.q8;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.t8;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      // The root cast happens only after the three lookups succeed, so a missing child is reported
      // in preference to a wrong root type.
      return new ItemSelectCountryLayoutBinding((RelativeLayout) rootView, superTextView, textView,
          myTextView);
    }
    // Only a break reaches this line, and getResourceName gives the failed id's package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
