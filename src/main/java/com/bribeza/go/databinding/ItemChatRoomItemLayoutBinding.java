/*
 * Gives typed access to one chat room item inflated from R.layout.z0. inflate builds the
 * RelativeLayout tree and passes it to bind. bind resolves twenty-six child views one after
 * another and hands them to the private constructor. Parallel groups exist for each side, such as
 * friendText with the friend_* lists and myselfText with the myself_* lists, and the binding
 * exposes all of them at once without touching their visibility. Lookup stops at the first id not
 * found, so a partly matching layout yields an exception rather than a binding with gaps.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.OperationHolder;
import com.bribeza.go.widget.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the twenty views of R.layout.z0. Construction is all-or-nothing: one missing view means no
 * binding at all.
 */
public final class ItemChatRoomItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is a different object from wrapperLayout, which is a RelativeLayout
   * found below it by R.id.B5.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout bubbleLayout;

  /**
   * contentFrame (R.id.p3), rightContentFrame (R.id.r5) and avatarFrame (R.id.e) are three
   * separate FrameLayouts, told apart only by id.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final LinearLayout leftContainer;

  /**
   * Same type as myselfText. The two differ only by the id bind finds them with: R.id.r3 here,
   * R.id.q5 there.
   */
  @NonNull
  public final OperationHolder friendText;

  /**
   * The binding only holds this indicator; starting, stopping or hiding it is left to the caller.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final MyTextView messageText;

  @NonNull
  public final SuperTextView nameText;

  @NonNull
  public final RelativeLayout wrapperLayout;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final FrameLayout rightContentFrame;

  @NonNull
  public final OperationHolder myselfText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The six *List containers, three per side, are all plain LinearLayouts, so only their ids keep
   * them apart.
   */
  @NonNull
  public final LinearLayout myselfImageList;

  @NonNull
  public final LinearLayout myselfVoiceList;

  @NonNull
  public final LinearLayout myselfUnknownList;

  @NonNull
  public final LinearLayout friendImageList;

  @NonNull
  public final LinearLayout friendVoiceList;

  @NonNull
  public final LinearLayout friendUnknownList;

  /**
   * Arguments are positional, and most are LinearLayout or FrameLayout, so the compiler cannot
   * catch two swapped arguments. The call in bind must list them in exactly this parameter order,
   * which differs from the lookup order.
   */
  private ItemChatRoomItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout actionContainer,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout bubbleLayout,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout avatarFrame, @NonNull ImageView iconImage,
      @NonNull LinearLayout iconLayout,
      @NonNull LinearLayout leftContainer, @NonNull OperationHolder friendText,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull MyTextView messageText,
      @NonNull SuperTextView nameText, @NonNull RelativeLayout wrapperLayout,
      @NonNull LinearLayout rightContainer, @NonNull FrameLayout rightContentFrame,
      @NonNull OperationHolder myselfText,
      @NonNull TextView timeText, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout myselfImageList,
      @NonNull LinearLayout myselfVoiceList,
      @NonNull LinearLayout myselfUnknownList,
      @NonNull LinearLayout friendImageList,
      @NonNull LinearLayout friendVoiceList,
      @NonNull LinearLayout friendUnknownList) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.actionContainer = actionContainer;
    this.actionLayout = actionLayout;
    this.bubbleLayout = bubbleLayout;
    this.contentFrame = contentFrame;
    this.avatarFrame = avatarFrame;
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.leftContainer = leftContainer;
    this.friendText = friendText;
    this.loadingIndicator = loadingIndicator;
    this.messageText = messageText;
    this.nameText = nameText;
    this.wrapperLayout = wrapperLayout;
    this.rightContainer = rightContainer;
    this.rightContentFrame = rightContentFrame;
    this.myselfText = myselfText;
    this.timeText = timeText;
    this.topLayout = topLayout;
    this.footerLayout = footerLayout;
    this.myselfImageList = myselfImageList;
    this.myselfVoiceList = myselfVoiceList;
    this.myselfUnknownList = myselfUnknownList;
    this.friendImageList = friendImageList;
    this.friendVoiceList = friendVoiceList;
    this.friendUnknownList = friendUnknownList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand through addView, not by the inflater, and bind runs on the same
    // root either way. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it is the first missing id, which
    // the message below reports.
    int id;
    missingId: {
      // Lookups search only the root's descendants, so none of these ids may sit on the
      // RelativeLayout itself. Order decides which id is reported: if R.id.e is present and
      // R.id.o3 is absent, the exception names o3, even when later ids are missing too.
      id = R.id.e;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.o3;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.p3;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.q3;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.r3;
      OperationHolder friendText = ViewBindings.findChildViewById(rootView, id);
      if (friendText == null) {
        break missingId;
      }

      id = R.id.s3;
      SuperTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.t3;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.u3;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.P4;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.n5;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.o5;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.p5;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.q5;
      OperationHolder myselfText = ViewBindings.findChildViewById(rootView, id);
      if (myselfText == null) {
        break missingId;
      }

      id = R.id.r5;
      FrameLayout rightContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightContentFrame == null) {
        break missingId;
      }

      id = R.id.s5;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.t5;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.u5;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.B5;
      RelativeLayout wrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapperLayout == null) {
        break missingId;
      }

      id = R.id.P8;
      MyTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The six per-side lists are looked up myself first, then friend, each in image, voice,
      // unknown order. That order matters only for which id a failing bind reports.
      id = R.id.myself_image_list;
      LinearLayout myselfImageList = ViewBindings.findChildViewById(rootView, id);
      if (myselfImageList == null) {
        break missingId;
      }

      id = R.id.myself_voice_list;
      LinearLayout myselfVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (myselfVoiceList == null) {
        break missingId;
      }

      id = R.id.myself_unknown_list;
      LinearLayout myselfUnknownList = ViewBindings.findChildViewById(rootView, id);
      if (myselfUnknownList == null) {
        break missingId;
      }

      id = R.id.friend_image_list;
      LinearLayout friendImageList = ViewBindings.findChildViewById(rootView, id);
      if (friendImageList == null) {
        break missingId;
      }

      id = R.id.friend_voice_list;
      LinearLayout friendVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (friendVoiceList == null) {
        break missingId;
      }

      id = R.id.friend_unknown_list;
      LinearLayout friendUnknownList = ViewBindings.findChildViewById(rootView, id);
      if (friendUnknownList == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout. It runs only after all twenty-six lookups have
      // succeeded, so a root of another type passes every lookup and then throws
      // ClassCastException.
      return new ItemChatRoomItemLayoutBinding((RelativeLayout) rootView, avatar, actionContainer,
          actionLayout, bubbleLayout, contentFrame, avatarFrame, iconImage, iconLayout,
          leftContainer, friendText, loadingIndicator, messageText, nameText, wrapperLayout,
          rightContainer, rightContentFrame, myselfText, timeText, topLayout, footerLayout,
          myselfImageList, myselfVoiceList, myselfUnknownList, friendImageList, friendVoiceList,
          friendUnknownList);
    }
    // getResourceName yields the full resource name for the error text. The exception is a
    // NullPointerException, not a resource or inflation error, so callers handling a mismatch must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
