/*
 * Binds layout R.layout.h0, whose root is a LinearLayout, to thirteen plain child views plus one
 * included sub-layout. The sub-layout is exposed as its own BottomConformButtonBinding rather than
 * as a raw view. The inflate overloads inflate the tree and hand it to bind. bind looks up each ID
 * in a fixed order and calls the private constructor only after all of them are found. A missing
 * view stops the process with an exception naming its ID, and the object holds nothing but these
 * references.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

public final class FragmentInstallEsimGuide1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * A nested binding, not a view. Its root is reached through getRoot(), which the ViewBinding
   * interface provides, and its children through its own fields.
   */
  @NonNull
  public final BottomConformButtonBinding bottomButton;

  @NonNull
  public final MyTextView stepOneText;

  @NonNull
  public final MyTextView stepTwoText;

  @NonNull
  public final MyTextView stepThreeText;

  @NonNull
  public final MyTextView stepFourText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout firstStepLayout;

  @NonNull
  public final LinearLayout secondStepLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final SuperTextView skipButton;

  @NonNull
  public final RoundedImageView guideImage;

  @NonNull
  public final SuperTextView nextButton;

  /**
   * Private, so instances come only from bind, after every view and the nested binding exist.
   */
  private FragmentInstallEsimGuide1Binding(@NonNull LinearLayout rootLayout,
      @NonNull BottomConformButtonBinding bottomButton, @NonNull MyTextView stepOneText,
      @NonNull MyTextView stepTwoText, @NonNull MyTextView stepThreeText,
      @NonNull MyTextView stepFourText, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout firstStepLayout, @NonNull LinearLayout secondStepLayout,
      @NonNull TextView noteText, @NonNull SuperTextView skipButton,
      @NonNull RoundedImageView guideImage, @NonNull SuperTextView nextButton) {
    this.rootLayout = rootLayout;
    this.bottomButton = bottomButton;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
    this.stepFourText = stepFourText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentFrame = contentFrame;
    this.firstStepLayout = firstStepLayout;
    this.secondStepLayout = secondStepLayout;
    this.noteText = noteText;
    this.skipButton = skipButton;
    this.guideImage = guideImage;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentInstallEsimGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached. The caller must attach getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallEsimGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is given only for layout params. Passing false keeps the return value the inflated
    // root instead of the parent.
    View root = inflater.inflate(R.layout.h0, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallEsimGuide1Binding bind(@NonNull View rootView) {
    // Records the ID being checked, so the exception below names the first view that was not
    // found.
    int id;
    // Every break jumps past the return to the throw. Only finding every view reaches the
    // constructor.
    missingId: {
      id = R.id.s1;
      // Fetched as a plain View with no cast, because it is passed on to
      // BottomConformButtonBinding.bind.
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // Runs right after the null check and before the later lookups. If this call throws, IDs A3
      // onward are never checked.
      BottomConformButtonBinding bottomButton_binding = BottomConformButtonBinding.bind(bottomButton);

      id = R.id.A3;
      // The cast assumes a MyTextView. A different widget under this ID gives a ClassCastException
      // instead of the missing-view message.
      MyTextView stepOneText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepOneText == null) {
        break missingId;
      }

      id = R.id.B3;
      MyTextView stepTwoText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepTwoText == null) {
        break missingId;
      }

      id = R.id.C3;
      MyTextView stepThreeText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepThreeText == null) {
        break missingId;
      }

      id = R.id.D3;
      MyTextView stepFourText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (stepFourText == null) {
        break missingId;
      }

      id = R.id.E3;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.F3;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.M3;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.X3;
      LinearLayout firstStepLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstStepLayout == null) {
        break missingId;
      }

      id = R.id.Y3;
      LinearLayout secondStepLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondStepLayout == null) {
        break missingId;
      }

      id = R.id.F4;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // S7 and T7 are ID names that another binding also looks up. The search covers only this
      // rootView's tree, so each layout resolves its own views.
      id = R.id.S7;
      SuperTextView skipButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.T7;
      RoundedImageView guideImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.k8;
      SuperTextView nextButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a tree with another root type fails with a
      // ClassCastException.
      return new FragmentInstallEsimGuide1Binding((LinearLayout) rootView, bottomButton_binding,
          stepOneText, stepTwoText, stepThreeText, stepFourText, titleText,
          subtitleText, contentFrame, firstStepLayout, secondStepLayout, noteText,
          skipButton, guideImage, nextButton);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
