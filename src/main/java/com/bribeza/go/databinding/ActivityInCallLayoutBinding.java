/*
 * Binds the in-call screen layout into one object with a typed, non-null field for each of its
 * views. inflate builds the layout from R.layout.m and passes its root to bind. bind looks up the
 * 39 child ids in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. The private constructor runs only when every lookup succeeds, so a constructed
 * binding never holds a null view. getRoot hands the LinearLayout root back to the caller to
 * attach or display.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyRecyclerView;
import com.bribeza.go.widget.MyTextView;

public final class ActivityInCallLayoutBinding implements ViewBinding {
  /**
   * The layout's own root, which bind casts to LinearLayout; it is private and reached through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor. It is non-null because
   * bind throws before construction if its id is not found.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SuperTextView addSuperText;

  @NonNull
  public final TextView addLabel;

  @NonNull
  public final MyTextView actionTextOne;

  @NonNull
  public final MyTextView actionTextTwo;

  @NonNull
  public final FrameLayout frameKeypad;

  @NonNull
  public final SuperTextView keypadSuperText;

  @NonNull
  public final TextView keypadTextView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout nickNameLayout;

  /**
   * Declared as MyRecyclerView, so the view under this id must be that class or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final MyRecyclerView contactsRecyclerView;

  @NonNull
  public final LinearLayout keypadLayout;

  @NonNull
  public final FrameLayout flMute;

  @NonNull
  public final SuperTextView muteSuperText;

  @NonNull
  public final TextView muteTextView;

  @NonNull
  public final LinearLayout speakerLayout;

  @NonNull
  public final FrameLayout frameSpeaker;

  @NonNull
  public final SuperTextView speakerSuperText;

  @NonNull
  public final TextView speakerLabel;

  @NonNull
  public final TextView noAnswerTextView;

  @NonNull
  public final TextView labelThree;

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

  @NonNull
  public final RelativeLayout adHolder;

  @NonNull
  public final MyTextView subTextView;

  @NonNull
  public final MyTextView mainTextView;

  @NonNull
  public final FrameLayout frameAdd;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final SuperTextView hangupSuperText;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView holdLabel;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Takes the root plus 39 views in the exact order bind passes them. Many neighbouring parameters
   * share a type such as TextView or SuperTextView, so swapping two arguments still compiles and
   * silently binds the wrong views.
   */
  private ActivityInCallLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull TextView labelTwo,
      @NonNull FrameLayout frameContainer, @NonNull SuperTextView addSuperText,
      @NonNull TextView addLabel, @NonNull MyTextView actionTextOne,
      @NonNull MyTextView actionTextTwo, @NonNull FrameLayout frameKeypad,
      @NonNull SuperTextView keypadSuperText, @NonNull TextView keypadTextView,
      @NonNull TextView titleView, @NonNull LinearLayout nickNameLayout,
      @NonNull MyRecyclerView contactsRecyclerView, @NonNull LinearLayout keypadLayout,
      @NonNull FrameLayout flMute, @NonNull SuperTextView muteSuperText,
      @NonNull TextView muteTextView, @NonNull LinearLayout speakerLayout,
      @NonNull FrameLayout frameSpeaker, @NonNull SuperTextView speakerSuperText,
      @NonNull TextView speakerLabel, @NonNull TextView noAnswerTextView,
      @NonNull TextView labelThree, @NonNull FrameLayout flChange,
      @NonNull SuperTextView changeSuperText, @NonNull TextView changeTextView,
      @NonNull TextView keypadTextOne, @NonNull TextView keypadTextTwo,
      @NonNull TextView keypadTextThree, @NonNull RelativeLayout adHolder, @NonNull MyTextView subTextView, @NonNull MyTextView mainTextView, @NonNull FrameLayout frameAdd, @NonNull FrameLayout frameBottom, @NonNull SuperTextView hangupSuperText, @NonNull TextView labelFour, @NonNull TextView holdLabel, @NonNull TextView durationView, @NonNull LinearLayout footerLayout) {
    // These are plain assignments with no checks; the non-null guarantee comes entirely from bind
    // having found every view first.
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.labelTwo = labelTwo;
    this.frameContainer = frameContainer;
    this.addSuperText = addSuperText;
    this.addLabel = addLabel;
    this.actionTextOne = actionTextOne;
    this.actionTextTwo = actionTextTwo;
    this.frameKeypad = frameKeypad;
    this.keypadSuperText = keypadSuperText;
    this.keypadTextView = keypadTextView;
    this.titleView = titleView;
    this.nickNameLayout = nickNameLayout;
    this.contactsRecyclerView = contactsRecyclerView;
    this.keypadLayout = keypadLayout;
    this.flMute = flMute;
    this.muteSuperText = muteSuperText;
    this.muteTextView = muteTextView;
    this.speakerLayout = speakerLayout;
    this.frameSpeaker = frameSpeaker;
    this.speakerSuperText = speakerSuperText;
    this.speakerLabel = speakerLabel;
    this.noAnswerTextView = noAnswerTextView;
    this.labelThree = labelThree;
    this.flChange = flChange;
    this.changeSuperText = changeSuperText;
    this.changeTextView = changeTextView;
    this.keypadTextOne = keypadTextOne;
    this.keypadTextTwo = keypadTextTwo;
    this.keypadTextThree = keypadTextThree;
    this.adHolder = adHolder;
    this.subTextView = subTextView;
    this.mainTextView = mainTextView;
    this.frameAdd = frameAdd;
    this.frameBottom = frameBottom;
    this.hangupSuperText = hangupSuperText;
    this.labelFour = labelFour;
    this.holdLabel = holdLabel;
    this.durationView = durationView;
    this.footerLayout = footerLayout;
  }

  /**
   * Returns the LinearLayout from the private field, a narrower type than the View declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: with a null parent the inflated root gets no layout
   * params from a parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityInCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. Setting attachToParent to
   * true requires a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityInCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. parent is still used to build layout params, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInCallLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup leaves the labelled block through break, and the code after the block is
    // reached only that way, since the block ends in a return. Lookups after the failing one are
    // not attempted, so only the first missing view is reported.
    missingId: {
      id = R.id.e;
      // findChildViewById is generic in its return type, so the declared variable type decides the
      // cast. A view with this id but of another class raises ClassCastException here, not the
      // missing-id error.
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.A0;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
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

      // Example: if the layout lacks R.id.n2, the four earlier lookups succeed, id is set to
      // R.id.n2 and addLabel comes back null. The break then skips the remaining 34 lookups and
      // the constructor.
      id = R.id.n2;
      TextView addLabel = ViewBindings.findChildViewById(rootView, id);
      if (addLabel == null) {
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
      FrameLayout frameKeypad = ViewBindings.findChildViewById(rootView, id);
      if (frameKeypad == null) {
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
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.v4;
      LinearLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.D4;
      // MyRecyclerView is looked up like any other view; bind does nothing beyond finding it, so
      // setting up adapters and layout managers is left to the caller.
      MyRecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactsRecyclerView == null) {
        break missingId;
      }

      id = R.id.a5;
      LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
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
      FrameLayout frameSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (frameSpeaker == null) {
        break missingId;
      }

      id = R.id.Q6;
      SuperTextView speakerSuperText = ViewBindings.findChildViewById(rootView, id);
      if (speakerSuperText == null) {
        break missingId;
      }

      id = R.id.R6;
      TextView speakerLabel = ViewBindings.findChildViewById(rootView, id);
      if (speakerLabel == null) {
        break missingId;
      }

      id = R.id.Z6;
      TextView noAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAnswerTextView == null) {
        break missingId;
      }

      id = R.id.a7;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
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

      id = R.id.ad_holder;
      RelativeLayout adHolder = ViewBindings.findChildViewById(rootView, id);
      if (adHolder == null) {
        break missingId;
      }

      id = R.id.sub_text_view;
      MyTextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.main_text_view;
      MyTextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.frame_add;
      FrameLayout frameAdd = ViewBindings.findChildViewById(rootView, id);
      if (frameAdd == null) {
        break missingId;
      }

      id = R.id.frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.hangup_super_text;
      SuperTextView hangupSuperText = ViewBindings.findChildViewById(rootView, id);
      if (hangupSuperText == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.hold_label;
      TextView holdLabel = ViewBindings.findChildViewById(rootView, id);
      if (holdLabel == null) {
        break missingId;
      }

      id = R.id.duration_view;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      // footerLayout is the last lookup, so reaching the return below means all 39 ids were found.
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to LinearLayout throws
      // ClassCastException if bind is handed a view whose root is some other class, such as a view
      // from a different layout.
      return new ActivityInCallLayoutBinding((LinearLayout) rootView, actionLayout, labelTwo,
          frameContainer, addSuperText, addLabel, actionTextOne, actionTextTwo, frameKeypad,
          keypadSuperText, keypadTextView, titleView, nickNameLayout, contactsRecyclerView,
          keypadLayout, flMute, muteSuperText, muteTextView, speakerLayout, frameSpeaker,
          speakerSuperText, speakerLabel, noAnswerTextView, labelThree, flChange,
          changeSuperText, changeTextView, keypadTextOne, keypadTextTwo, keypadTextThree, adHolder, subTextView, mainTextView, frameAdd, frameBottom, hangupSuperText, labelFour, holdLabel, durationView, footerLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view. This line is reached only through a break, so id always holds the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws a NullPointerException rather than returning null, so callers of bind and
    // inflate never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
