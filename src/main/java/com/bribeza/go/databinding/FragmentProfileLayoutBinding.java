/*
 * Binds the views of the fragment_profile_layout resource to typed public fields, so callers reach
 * the profile header's images, texts and buttons without their own findViewById calls. Creation
 * ends in bind: inflate delegates to inflateAttached, which inflates the layout and then calls
 * bind, while bind alone can wrap a view tree inflated elsewhere. bind looks up each required
 * child by its R.id and wraps the head_bar child in a nested FragmentHeadBarBinding. It builds the
 * instance only once every lookup has succeeded. All fields are final, so one binding always
 * refers to the one inflated tree it was built from.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

/**
 * Layout 'fragment_profile_layout.xml' 使用到的 ViewBinding 类.
 */
public final class FragmentProfileLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, so callers get the whole tree through the
   * ViewBinding contract.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final MyTextView nameText;

  @NonNull
  public final MyTextView signatureText;

  @NonNull
  public final MyTextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final MyTextView fansText;

  @NonNull
  public final MyTextView likesText;

  /**
   * Holds a nested binding rather than a view: bind wraps the head_bar child with
   * FragmentHeadBarBinding.bind, so that child's own views are reached through this object.
   */
  @NonNull
  public final FragmentHeadBarBinding headBar;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView schoolText;

  @NonNull
  public final MyTextView editButton;

  @NonNull
  public final MyTextView shareButton;

  @NonNull
  public final TextView occupationText;

  @NonNull
  public final MyTextView followButton;

  @NonNull
  public final MyTextView messageButton;

  @NonNull
  public final MyTextView wealthButton;

  @NonNull
  public final MyTextView settingsButton;

  @NonNull
  public final TextView postCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final MyTextView moreButton;

  /**
   * Filled from the view with ID tip_text, not an ID matching the field name, so layout edits must
   * keep that ID.
   */
  @NonNull
  public final TextView videoBonusText;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * each argument is stored unchanged in the field of the same name.
   */
  private FragmentProfileLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull AppBarLayout appBar,
      @NonNull RoundedImageView coverImage, @NonNull ImageView badgeIcon,
      @NonNull MyTextView nameText, @NonNull MyTextView signatureText, @NonNull MyTextView idText,
      @NonNull TextView levelText, @NonNull TextView followText, @NonNull MyTextView fansText,
      @NonNull MyTextView likesText, @NonNull FragmentHeadBarBinding headBar,
      @NonNull TextView birthdayText, @NonNull TextView locationText,
      @NonNull TextView schoolText, @NonNull MyTextView editButton, @NonNull MyTextView shareButton,
      @NonNull TextView occupationText, @NonNull MyTextView followButton,
      @NonNull MyTextView messageButton, @NonNull MyTextView wealthButton,
      @NonNull MyTextView settingsButton, @NonNull TextView postCountText,
      @NonNull TextView likeCountText, @NonNull TextView collectCountText,
      @NonNull MyTextView moreButton, @NonNull TextView videoBonusText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.badgeIcon = badgeIcon;
    this.nameText = nameText;
    this.signatureText = signatureText;
    this.idText = idText;
    this.levelText = levelText;
    this.followText = followText;
    this.fansText = fansText;
    this.likesText = likesText;
    this.headBar = headBar;
    this.birthdayText = birthdayText;
    this.locationText = locationText;
    this.schoolText = schoolText;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.occupationText = occupationText;
    this.followButton = followButton;
    this.messageButton = messageButton;
    this.wealthButton = wealthButton;
    this.settingsButton = settingsButton;
    this.postCountText = postCountText;
    this.likeCountText = likeCountText;
    this.collectCountText = collectCountText;
    this.moreButton = moreButton;
    this.videoBonusText = videoBonusText;
  }

  /**
   * Returns the same root view that was passed to bind, typed as CoordinatorLayout because bind
   * cast it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; same as inflateAttached(inflater, null, false).
   */
  @NonNull
  public static FragmentProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * Passing the container as parent lets the root pick up layout params from it; whether the root
   * is also added to the container depends on attachToParent.
   */
  @NonNull
  public static FragmentProfileLayoutBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, so the returned view
    // is the layout root and not the parent; the root is added separately below, and bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_profile_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one missing, so only that ID is
   * reported. For example, if avatar_image is present but app_bar is not, id still holds
   * R.id.app_bar at the break, so the message names app_bar, and cover_image and the later IDs are
   * never checked.
   */
  @NonNull
  public static FragmentProfileLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed.
      id = R.id.avatar_image;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cover_image;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      MyTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.signature_text;
      MyTextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.id_text;
      MyTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.follow_text;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.fans_text;
      MyTextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.likes_text;
      MyTextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = R.id.head_bar;
      // Looked up as a plain View because it only serves as the root passed to
      // FragmentHeadBarBinding.bind below; any exception that call throws propagates out of this
      // method.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      FragmentHeadBarBinding binding_headBar = FragmentHeadBarBinding.bind(headBar);

      id = R.id.birthday_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.school_text;
      TextView schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MyTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      MyTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.occupation_text;
      TextView occupationText = ViewBindings.findChildViewById(rootView, id);
      if (occupationText == null) {
        break missingId;
      }

      id = R.id.follow_button;
      MyTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.message_button;
      MyTextView messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.wealth_button;
      MyTextView wealthButton = ViewBindings.findChildViewById(rootView, id);
      if (wealthButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      MyTextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.post_count_text;
      TextView postCountText = ViewBindings.findChildViewById(rootView, id);
      if (postCountText == null) {
        break missingId;
      }

      id = R.id.like_count_text;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.collect_count_text;
      TextView collectCountText = ViewBindings.findChildViewById(rootView, id);
      if (collectCountText == null) {
        break missingId;
      }

      id = R.id.more_button;
      MyTextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView videoBonusText = ViewBindings.findChildViewById(rootView, id);
      if (videoBonusText == null) {
        break missingId;
      }

      // All 27 child lookups have passed at this point; casting the root to CoordinatorLayout
      // throws ClassCastException if the layout's root element is of another type.
      return new FragmentProfileLayoutBinding((CoordinatorLayout) rootView, avatarImage, appBar,
          coverImage, badgeIcon, nameText, signatureText, idText, levelText, followText, fansText,
          likesText, binding_headBar, birthdayText, locationText, schoolText, editButton,
          shareButton, occupationText, followButton, messageButton, wealthButton, settingsButton,
          postCountText, likeCountText, collectCountText, moreButton, videoBonusText);
    }
    // Turns the numeric ID into its resource name, for example com.bribeza.go:id/tip_text, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException that carries the resource name, so a crash log shows
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
