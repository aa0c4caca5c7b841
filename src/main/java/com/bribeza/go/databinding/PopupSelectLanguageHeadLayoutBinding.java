/*
 * Binds the header of a language-selection popup: a LinearLayout root with two MyTextView buttons
 * and a search EditText. Only bind is provided, so the root must come from an inflation done
 * elsewhere. Bind looks up d1, G2 and m7 and either returns all three views or throws, naming the
 * first id that is absent.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class PopupSelectLanguageHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView firstButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MyTextView secondButton;

  private PopupSelectLanguageHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView firstButton, @NonNull EditText searchInput,
      @NonNull MyTextView secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.searchInput = searchInput;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectLanguageHeadLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.d1;
      MyTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.G2;
      MyTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The search field is looked up last although the constructor takes it second. A missing m7
      // is therefore reported only when both buttons were found.
      id = R.id.m7;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new PopupSelectLanguageHeadLayoutBinding((LinearLayout) rootView, firstButton,
          searchInput, secondButton);
    }
    // id holds the failed lookup's id at this point, because each successful lookup falls through
    // to the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
