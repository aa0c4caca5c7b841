/*
 * Wraps one inflated plan-cell layout, whose root is a RelativeLayout, in an object holding typed
 * references to the cell's labels, action buttons, avatars, description texts, containers and
 * rows, plus the root. Callers can use one of the inflate overloads, which builds the tree and
 * hands it to bind, or they can pass an existing tree straight to bind. bind looks up each
 * required view by id in a fixed order. The private constructor runs only after every lookup has
 * succeeded, so the public fields are never null. If a view is absent, bind throws a
 * NullPointerException naming the first missing id in that order instead of returning a partly
 * filled object.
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
import com.bribeza.go.widget.MyNoSpaceTextView;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot;
 * there is no setter or rebind method, so an instance stays tied to the tree it was bound with.
 */
public final class ItemPlanCellLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; in this class it is the very same object as
   * cardView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final TextView firstLabelText;

  @NonNull
  public final TextView secondLabelText;

  @NonNull
  public final TextView thirdLabelText;

  /**
   * Not a separate child: bind fills it with the root view itself, so anything changed through
   * cardView applies to the whole cell.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final SuperTextView firstActionButton;

  @NonNull
  public final RoundedImageView firstAvatarImage;

  @NonNull
  public final MyNoSpaceTextView firstDescriptionText;

  @NonNull
  public final MyNoSpaceTextView secondDescriptionText;

  @NonNull
  public final SuperTextView secondActionButton;

  @NonNull
  public final SuperTextView thirdActionButton;

  @NonNull
  public final FrameLayout firstContainerFrame;

  @NonNull
  public final FrameLayout secondContainerFrame;

  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayout thirdRowLayout;

  @NonNull
  public final TextView fourthLabelText;

  @NonNull
  public final SuperTextView fourthActionButton;

  @NonNull
  public final SuperTextView fifthActionButton;

  @NonNull
  public final SuperTextView sixthActionButton;

  @NonNull
  public final RoundedImageView secondAvatarImage;

  @NonNull
  public final MyNoSpaceTextView fifthDescriptionText;

  @NonNull
  public final SuperTextView seventhActionButton;

  @NonNull
  public final TextView fifthLabelText;

  @NonNull
  public final TextView sixthLabelText;

  @NonNull
  public final TextView seventhLabelText;

  @NonNull
  public final MyNoSpaceTextView sixthDescriptionText;

  /**
   * Private, so bind is the only way to build an instance, and it only stores each argument. bind
   * passes the views in exactly this parameter order, so reordering parameters without updating
   * that call would still compile but silently swap same-typed fields, such as the label TextViews
   * or the action buttons.
   */
  private ItemPlanCellLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView titleText, @NonNull TextView firstLabelText,
      @NonNull TextView secondLabelText, @NonNull TextView thirdLabelText,
      @NonNull RelativeLayout cardView, @NonNull SuperTextView firstActionButton,
      @NonNull RoundedImageView firstAvatarImage, @NonNull MyNoSpaceTextView firstDescriptionText,
      @NonNull MyNoSpaceTextView secondDescriptionText, @NonNull SuperTextView secondActionButton,
      @NonNull SuperTextView thirdActionButton, @NonNull FrameLayout firstContainerFrame,
      @NonNull FrameLayout secondContainerFrame, @NonNull LinearLayout firstRowLayout,
      @NonNull LinearLayout list, @NonNull LinearLayout thirdRowLayout,
      @NonNull TextView fourthLabelText, @NonNull SuperTextView fourthActionButton,
      @NonNull SuperTextView fifthActionButton, @NonNull SuperTextView sixthActionButton,
      @NonNull RoundedImageView secondAvatarImage,
      @NonNull MyNoSpaceTextView fifthDescriptionText,
      @NonNull SuperTextView seventhActionButton, @NonNull TextView fifthLabelText,
      @NonNull TextView sixthLabelText, @NonNull TextView seventhLabelText,
      @NonNull MyNoSpaceTextView sixthDescriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
    this.thirdLabelText = thirdLabelText;
    this.cardView = cardView;
    this.firstActionButton = firstActionButton;
    this.firstAvatarImage = firstAvatarImage;
    this.firstDescriptionText = firstDescriptionText;
    this.secondDescriptionText = secondDescriptionText;
    this.secondActionButton = secondActionButton;
    this.thirdActionButton = thirdActionButton;
    this.firstContainerFrame = firstContainerFrame;
    this.secondContainerFrame = secondContainerFrame;
    this.firstRowLayout = firstRowLayout;
    this.list = list;
    this.thirdRowLayout = thirdRowLayout;
    this.fourthLabelText = fourthLabelText;
    this.fourthActionButton = fourthActionButton;
    this.fifthActionButton = fifthActionButton;
    this.sixthActionButton = sixthActionButton;
    this.secondAvatarImage = secondAvatarImage;
    this.fifthDescriptionText = fifthDescriptionText;
    this.seventhActionButton = seventhActionButton;
    this.fifthLabelText = fifthLabelText;
    this.sixthLabelText = sixthLabelText;
    this.seventhLabelText = seventhLabelText;
    this.sixthDescriptionText = sixthDescriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and false, so the tree has no parent layout params and is
   * attached nowhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemPlanCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called directly.
   */
  @NonNull
  public static ItemPlanCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching, so the parent is used only to build layout params
    // for the root; the attach itself happens on the next lines, before bind runs.
    View root = inflater.inflate(R.layout.f1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search the root's own subtree, so whether the root was just attached does not change
    // what bind finds.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout containing views with each id below; a
   * tree from a different layout ends in the NullPointerException at the bottom or in a
   * ClassCastException.
   */
  @NonNull
  public static ItemPlanCellLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup fails and control leaves the block, it still
    // holds the id of the view that was not found.
    int id;
    // Labeled block: a full pass returns from inside it, and any break skips that return and falls
    // through to the error path after the block.
    missingId: {
      id = R.id.O;
      // findChildViewById is generic, so this assignment casts the result to MyTextView; a view
      // with this id but a different class throws ClassCastException instead of taking the
      // missing-id path.
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.D0;
      TextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.E0;
      TextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.F0;
      TextView thirdLabelText = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabelText == null) {
        break missingId;
      }

      // The root itself serves as cardView, so it has no lookup or null check and is the same
      // object getRoot returns. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout cardView = (RelativeLayout) rootView;

      // Example: if the tree lacks the view with id S0 but the four earlier ids are present, the
      // check below breaks with id still equal to R.id.S0, and the later ids are never searched,
      // so only the first missing view in this order is reported.
      id = R.id.S0;
      SuperTextView firstActionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstActionButton == null) {
        break missingId;
      }

      id = R.id.T0;
      RoundedImageView firstAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatarImage == null) {
        break missingId;
      }

      id = R.id.o1;
      MyNoSpaceTextView firstDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (firstDescriptionText == null) {
        break missingId;
      }

      id = R.id.J1;
      MyNoSpaceTextView secondDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondDescriptionText == null) {
        break missingId;
      }

      id = R.id.e2;
      SuperTextView secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }

      id = R.id.f2;
      SuperTextView thirdActionButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionButton == null) {
        break missingId;
      }

      id = R.id.g2;
      FrameLayout firstContainerFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstContainerFrame == null) {
        break missingId;
      }

      id = R.id.h2;
      FrameLayout secondContainerFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondContainerFrame == null) {
        break missingId;
      }

      id = R.id.w3;
      LinearLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.K4;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.J5;
      LinearLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = R.id.d6;
      TextView fourthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabelText == null) {
        break missingId;
      }

      id = R.id.e6;
      SuperTextView fourthActionButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthActionButton == null) {
        break missingId;
      }

      id = R.id.f6;
      SuperTextView fifthActionButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthActionButton == null) {
        break missingId;
      }

      id = R.id.g6;
      SuperTextView sixthActionButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthActionButton == null) {
        break missingId;
      }

      id = R.id.k6;
      RoundedImageView secondAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarImage == null) {
        break missingId;
      }

      id = R.id.o6;
      MyNoSpaceTextView fifthDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (fifthDescriptionText == null) {
        break missingId;
      }

      id = R.id.p6;
      SuperTextView seventhActionButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhActionButton == null) {
        break missingId;
      }

      id = R.id.y7;
      TextView fifthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabelText == null) {
        break missingId;
      }

      id = R.id.z7;
      TextView sixthLabelText = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabelText == null) {
        break missingId;
      }

      id = R.id.A7;
      TextView seventhLabelText = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabelText == null) {
        break missingId;
      }

      id = R.id.W7;
      MyNoSpaceTextView sixthDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (sixthDescriptionText == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the cardView cast already
      // succeeded.
      return new ItemPlanCellLayoutBinding((RelativeLayout) rootView, titleText, firstLabelText,
          secondLabelText, thirdLabelText, cardView, firstActionButton, firstAvatarImage,
          firstDescriptionText, secondDescriptionText, secondActionButton, thirdActionButton,
          firstContainerFrame, secondContainerFrame, firstRowLayout, list,
          thirdRowLayout, fourthLabelText, fourthActionButton, fifthActionButton,
          sixthActionButton, secondAvatarImage, fifthDescriptionText, seventhActionButton,
          fifthLabelText, sixthLabelText, seventhLabelText, sixthDescriptionText);
    }
    // Reached only through a break; it turns the numeric id into its resource name, so a missing
    // title view, for instance, produces the message text followed by the name resolved for
    // R.id.O.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the method never returns a binding with null fields; callers that might
    // bind a mismatched tree have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
