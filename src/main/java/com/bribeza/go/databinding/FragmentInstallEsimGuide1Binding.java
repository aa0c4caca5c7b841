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
import com.bribeza.go.R$id;
import com.bribeza.go.R$layout;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

/**
 * Views of layout h0, including a nested binding for the bottom button. Construction succeeds only
 * when every id below is found under the root.
 */
public final class FragmentInstallEsimGuide1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BottomConformButtonBinding bottomButton;

  @NonNull
  public final MyTextView firstStepText;

  @NonNull
  public final MyTextView secondStepText;

  @NonNull
  public final MyTextView thirdStepText;

  @NonNull
  public final MyTextView fourthStepText;

  @NonNull
  public final TextView firstHintText;

  @NonNull
  public final TextView secondHintText;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout layoutColumn2;

  @NonNull
  public final LinearLayout layoutColumn3;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final SuperTextView avatarText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final SuperTextView nextButton;

  private FragmentInstallEsimGuide1Binding(@NonNull LinearLayout rootLayout,
      @NonNull BottomConformButtonBinding bottomButton, @NonNull MyTextView firstStepText,
      @NonNull MyTextView secondStepText, @NonNull MyTextView thirdStepText,
      @NonNull MyTextView fourthStepText, @NonNull TextView firstHintText,
      @NonNull TextView secondHintText, @NonNull FrameLayout contentLayout,
      @NonNull LinearLayout layoutColumn2, @NonNull LinearLayout layoutColumn3,
      @NonNull TextView descriptionText, @NonNull SuperTextView avatarText,
      @NonNull RoundedImageView avatarImage, @NonNull SuperTextView nextButton) {
    this.rootLayout = rootLayout;
    this.bottomButton = bottomButton;
    this.firstStepText = firstStepText;
    this.secondStepText = secondStepText;
    this.thirdStepText = thirdStepText;
    this.fourthStepText = fourthStepText;
    this.firstHintText = firstHintText;
    this.secondHintText = secondHintText;
    this.contentLayout = contentLayout;
    this.layoutColumn2 = layoutColumn2;
    this.layoutColumn3 = layoutColumn3;
    this.descriptionText = descriptionText;
    this.avatarText = avatarText;
    this.avatarImage = avatarImage;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentInstallEsimGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallEsimGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve. Attaching is done by hand so
    // that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R$layout.h0, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallEsimGuide1Binding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so a break reports the first absent view.
    missingId: {
      id = R$id.s1;
      // Looked up as a plain View because it is the root of an included layout. Its own children
      // are bound by BottomConformButtonBinding.
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // The nested bind runs its own missing-id checks, and a failure there is not caught here. A
      // missing child of the included layout therefore raises an error naming that child's id, not
      // s1.
      BottomConformButtonBinding bottomButton_binding = BottomConformButtonBinding.bind(bottomButton);

      id = R$id.A3;
      MyTextView firstStepText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstStepText == null) {
        break missingId;
      }

      id = R$id.B3;
      MyTextView secondStepText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondStepText == null) {
        break missingId;
      }

      id = R$id.C3;
      MyTextView thirdStepText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdStepText == null) {
        break missingId;
      }

      id = R$id.D3;
      MyTextView fourthStepText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthStepText == null) {
        break missingId;
      }

      id = R$id.E3;
      TextView firstHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstHintText == null) {
        break missingId;
      }

      id = R$id.F3;
      TextView secondHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondHintText == null) {
        break missingId;
      }

      id = R$id.M3;
      FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R$id.X3;
      LinearLayout layoutColumn2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutColumn2 == null) {
        break missingId;
      }

      id = R$id.Y3;
      LinearLayout layoutColumn3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutColumn3 == null) {
        break missingId;
      }

      id = R$id.F4;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // S7 and T7 are also used in FragmentEsimProfileLayoutBinding. Lookups search only under
      // this root, so the two layouts do not interfere.
      id = R$id.S7;
      SuperTextView avatarText = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      id = R$id.T7;
      RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R$id.k8;
      SuperTextView nextButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast fails.
      return new FragmentInstallEsimGuide1Binding((LinearLayout) rootView, bottomButton_binding,
          firstStepText, secondStepText, thirdStepText, fourthStepText, firstHintText,
          secondHintText, contentLayout, layoutColumn2, layoutColumn3, descriptionText,
          avatarText, avatarImage, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
