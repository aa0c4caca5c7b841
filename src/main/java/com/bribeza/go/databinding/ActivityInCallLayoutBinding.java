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
import com.bribeza.go.widget.MyRecyclerView;
import com.bribeza.go.widget.MyTextView;

/**
 * Holds direct references to the views of one inflated layout so callers skip repeated id lookups.
 * Every field is assigned once and is non-null, because bind throws before construction if any
 * required view is absent.
 */
public final class ActivityInCallLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView busyTextView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SuperTextView addSuperText;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final MyTextView actionTextOne;

  @NonNull
  public final MyTextView actionTextTwo;

  @NonNull
  public final FrameLayout flKeypad;

  @NonNull
  public final SuperTextView keypadSuperText;

  @NonNull
  public final TextView keypadTextView;

  @NonNull
  public final TextView nickNameTextView;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final MyRecyclerView intoHomeLayout;

  @NonNull
  public final LinearLayout keypadSubmitLayout;

  @NonNull
  public final FrameLayout flMute;

  @NonNull
  public final SuperTextView muteSuperText;

  @NonNull
  public final TextView muteTextView;

  @NonNull
  public final LinearLayout speakerLayout;

  @NonNull
  public final FrameLayout flSpeaker;

  @NonNull
  public final SuperTextView speakerSuperText;

  @NonNull
  public final TextView speakerText;

  @NonNull
  public final TextView noAnswerTextView;

  @NonNull
  public final TextView telTextView;

  @NonNull
  public final FrameLayout flChange;

  @NonNull
  public final SuperTextView changeSuperText;

  @NonNull
  public final TextView changeTextView;

  @NonNull
  public final TextView keypadTextOne;

  @NonNull
  public final TextView keypadTextTwo;

  @NonNull
  public final TextView keypadTextThree;

  /**
   * Private, so instances come only from bind, which has already found every argument. Many
   * parameters share a type, so a swapped argument in bind would still compile but wire the wrong
   * view to a field; keep the order in both places identical.
   */
  private ActivityInCallLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView busyTextView,
      @NonNull FrameLayout frameContainer, @NonNull SuperTextView addSuperText,
      @NonNull TextView addTextView, @NonNull MyTextView actionTextOne,
      @NonNull MyTextView actionTextTwo, @NonNull FrameLayout flKeypad,
      @NonNull SuperTextView keypadSuperText, @NonNull TextView keypadTextView,
      @NonNull TextView nickNameTextView, @NonNull LinearLayout nickNameLayout,
      @NonNull MyRecyclerView intoHomeLayout, @NonNull LinearLayout keypadSubmitLayout,
      @NonNull FrameLayout flMute, @NonNull SuperTextView muteSuperText,
      @NonNull TextView muteTextView, @NonNull LinearLayout speakerLayout,
      @NonNull FrameLayout flSpeaker, @NonNull SuperTextView speakerSuperText,
      @NonNull TextView speakerText, @NonNull TextView noAnswerTextView,
      @NonNull TextView telTextView, @NonNull FrameLayout flChange,
      @NonNull SuperTextView changeSuperText, @NonNull TextView changeTextView,
      @NonNull TextView keypadTextOne, @NonNull TextView keypadTextTwo,
      @NonNull TextView keypadTextThree) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.busyTextView = busyTextView;
    this.frameContainer = frameContainer;
    this.addSuperText = addSuperText;
    this.addTextView = addTextView;
    this.actionTextOne = actionTextOne;
    this.actionTextTwo = actionTextTwo;
    this.flKeypad = flKeypad;
    this.keypadSuperText = keypadSuperText;
    this.keypadTextView = keypadTextView;
    this.nickNameTextView = nickNameTextView;
    this.nickNameLayout = nickNameLayout;
    this.intoHomeLayout = intoHomeLayout;
    this.keypadSubmitLayout = keypadSubmitLayout;
    this.flMute = flMute;
    this.muteSuperText = muteSuperText;
    this.muteTextView = muteTextView;
    this.speakerLayout = speakerLayout;
    this.flSpeaker = flSpeaker;
    this.speakerSuperText = speakerSuperText;
    this.speakerText = speakerText;
    this.noAnswerTextView = noAnswerTextView;
    this.telTextView = telTextView;
    this.flChange = flChange;
    this.changeSuperText = changeSuperText;
    this.changeTextView = changeTextView;
    this.keypadTextOne = keypadTextOne;
    this.keypadTextTwo = keypadTextTwo;
    this.keypadTextThree = keypadTextThree;
  }

  /**
   * Narrows ViewBinding's View return type to the LinearLayout root so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityInCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root itself when asked. parent must be non-null
   * whenever attachToParent is true, or addView is called on null. A non-null parent also lets the
   * inflater build layout params for the root.
   */
  @NonNull
  public static ActivityInCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required views in the order listed and builds the binding only if all are present.
   * The search stops at the first missing view, so only that one is reported even when several are
   * absent.
   */
  @NonNull
  public static ActivityInCallLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each step sets id before searching, so breaking out of this block leaves id naming exactly
    // the view that was not found.
    missingId: {
      id = R.id.e;
      // The lookup's return type is inferred from the variable. A view of a different class under
      // this id throws ClassCastException here, not the missing-view error below.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.A0;
      TextView busyTextView = ViewBindings.findChildViewById(rootView, id);
      if (busyTextView == null) {
        break missingId;
      }

      id = R.id.l2;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.m2;
      SuperTextView addSuperText = ViewBindings.findChildViewById(rootView, id);
      if (addSuperText == null) {
        break missingId;
      }

      id = R.id.n2;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.V2;
      MyTextView actionTextOne = ViewBindings.findChildViewById(rootView, id);
      if (actionTextOne == null) {
        break missingId;
      }

      id = R.id.R3;
      MyTextView actionTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionTextTwo == null) {
        break missingId;
      }

      id = R.id.T3;
      FrameLayout flKeypad = ViewBindings.findChildViewById(rootView, id);
      if (flKeypad == null) {
        break missingId;
      }

      id = R.id.U3;
      SuperTextView keypadSuperText = ViewBindings.findChildViewById(rootView, id);
      if (keypadSuperText == null) {
        break missingId;
      }

      id = R.id.V3;
      TextView keypadTextView = ViewBindings.findChildViewById(rootView, id);
      if (keypadTextView == null) {
        break missingId;
      }

      id = R.id.u4;
      TextView nickNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTextView == null) {
        break missingId;
      }

      id = R.id.v4;
      LinearLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.D4;
      MyRecyclerView intoHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (intoHomeLayout == null) {
        break missingId;
      }

      id = R.id.a5;
      LinearLayout keypadSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadSubmitLayout == null) {
        break missingId;
      }

      id = R.id.k5;
      FrameLayout flMute = ViewBindings.findChildViewById(rootView, id);
      if (flMute == null) {
        break missingId;
      }

      id = R.id.l5;
      SuperTextView muteSuperText = ViewBindings.findChildViewById(rootView, id);
      if (muteSuperText == null) {
        break missingId;
      }

      id = R.id.m5;
      TextView muteTextView = ViewBindings.findChildViewById(rootView, id);
      if (muteTextView == null) {
        break missingId;
      }

      id = R.id.A5;
      LinearLayout speakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerLayout == null) {
        break missingId;
      }

      id = R.id.P6;
      FrameLayout flSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (flSpeaker == null) {
        break missingId;
      }

      id = R.id.Q6;
      SuperTextView speakerSuperText = ViewBindings.findChildViewById(rootView, id);
      if (speakerSuperText == null) {
        break missingId;
      }

      id = R.id.R6;
      TextView speakerText = ViewBindings.findChildViewById(rootView, id);
      if (speakerText == null) {
        break missingId;
      }

      id = R.id.Z6;
      TextView noAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAnswerTextView == null) {
        break missingId;
      }

      id = R.id.a7;
      TextView telTextView = ViewBindings.findChildViewById(rootView, id);
      if (telTextView == null) {
        break missingId;
      }

      id = R.id.G7;
      FrameLayout flChange = ViewBindings.findChildViewById(rootView, id);
      if (flChange == null) {
        break missingId;
      }

      id = R.id.H7;
      SuperTextView changeSuperText = ViewBindings.findChildViewById(rootView, id);
      if (changeSuperText == null) {
        break missingId;
      }

      id = R.id.I7;
      TextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      id = R.id.Q7;
      TextView keypadTextOne = ViewBindings.findChildViewById(rootView, id);
      if (keypadTextOne == null) {
        break missingId;
      }

      id = R.id.r8;
      TextView keypadTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (keypadTextTwo == null) {
        break missingId;
      }

      id = R.id.s8;
      TextView keypadTextThree = ViewBindings.findChildViewById(rootView, id);
      if (keypadTextThree == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with a missing-view message.
      return new ActivityInCallLayoutBinding((LinearLayout) rootView, actionLayout, busyTextView,
          frameContainer, addSuperText, addTextView, actionTextOne, actionTextTwo, flKeypad,
          keypadSuperText, keypadTextView, nickNameTextView, nickNameLayout, intoHomeLayout,
          keypadSubmitLayout, flMute, muteSuperText, muteTextView, speakerLayout, flSpeaker,
          speakerSuperText, speakerText, noAnswerTextView, telTextView, flChange,
          changeSuperText, changeTextView, keypadTextOne, keypadTextTwo, keypadTextThree);
    }
    // Turns the numeric id into its resource name so the exception names the missing view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
