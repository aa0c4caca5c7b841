/*
 * Binds layout R.layout.j0, whose root is a LinearLayout, to ten typed child views found by ID.
 * Callers inflate through an inflate overload, which ends in bind, or pass an existing tree to
 * bind directly. bind searches for each ID in a fixed order and builds the object only after all
 * ten are found. If any one is absent, it throws an exception naming that ID, and no partial
 * binding is ever returned. The object holds only these references and exposes the root through
 * getRoot.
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

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class FragmentInstallEsimGuide3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MyTextView skipText;

  @NonNull
  public final MyTextView noteText;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final MyTextView stepText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final SuperTextView nextButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MyTextView subtitleText;

  /**
   * Private, so every instance comes from bind with all ten views already checked for null.
   */
  private FragmentInstallEsimGuide3Binding(@NonNull LinearLayout rootLayout,
      @NonNull MyTextView skipText, @NonNull MyTextView noteText,
      @NonNull ImageView guideImage, @NonNull MyTextView stepText,
      @NonNull TextView descriptionText, @NonNull LinearLayout sectionLayout,
      @NonNull MyTextView titleText, @NonNull SuperTextView nextButton,
      @NonNull LinearLayout footerLayout, @NonNull MyTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.skipText = skipText;
    this.noteText = noteText;
    this.guideImage = guideImage;
    this.stepText = stepText;
    this.descriptionText = descriptionText;
    this.sectionLayout = sectionLayout;
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentInstallEsimGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and returned detached, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallEsimGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. false makes inflate return the new root
    // rather than the parent.
    View root = inflater.inflate(R.layout.j0, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallEsimGuide3Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failure it identifies exactly which view was absent.
    int id;
    // Any break exits here to the throw, and only the full success path returns a binding.
    missingId: {
      id = R.id.e1;
      // Casts to MyTextView. A view of another type under this ID raises a ClassCastException
      // rather than the missing-view error.
      MyTextView skipText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      // G1 and F5 appear in other bindings too. The search runs only under this rootView, so each
      // layout finds its own views.
      id = R.id.G1;
      MyTextView noteText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.f4;
      ImageView guideImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.r4;
      MyTextView stepText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.s4;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.t4;
      LinearLayout sectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.F5;
      MyTextView titleText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.F6;
      // Checked as a SuperTextView, the one widget of that type in this layout.
      SuperTextView nextButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.G6;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.s7;
      MyTextView subtitleText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means a tree with a different root type cannot be bound.
      return new FragmentInstallEsimGuide3Binding((LinearLayout) rootView, skipText, noteText,
          guideImage, stepText, descriptionText, sectionLayout, titleText,
          nextButton, footerLayout, subtitleText);
    }
    // getResourceName yields the package:type/entry form of the failing ID. The unchecked
    // exception then passes straight through inflate to its caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
