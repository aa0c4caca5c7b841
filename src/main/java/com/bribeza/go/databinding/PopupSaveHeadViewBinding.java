/*
 * Binds the header of a save popup: a LinearLayout holding title, subtitle and done MyTextViews.
 * Only bind is offered, so callers pass a root that has already been inflated. They get back the
 * three children, or an exception naming the first absent id.
 */
package com.bribeza.go.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class PopupSaveHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView subtitleText;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final MyTextView done;

  private PopupSaveHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView subtitleText, @NonNull MyTextView titleText,
      @NonNull MyTextView done) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSaveHeadViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order is D, G2, done. The constructor takes subtitle before title, so the two
    // MyTextView arguments on the return line must stay in that order.
    missingId: {
      id = R.id.D;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.G2;
      MyTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.done;
      MyTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      return new PopupSaveHeadViewBinding((LinearLayout) rootView, subtitleText, titleText, done);
    }
    // id is the one whose lookup returned null, since every earlier id was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
