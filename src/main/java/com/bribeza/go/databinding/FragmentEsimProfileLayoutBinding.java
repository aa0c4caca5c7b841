package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Holds the views of layout g0, looked up once by id so callers reach them through fields instead
 * of repeated findViewById calls. Every field is non-null, because bind refuses to build an
 * instance when any id below is absent.
 */
public final class FragmentEsimProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MyTextView actionButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final MyTextView mineText;

  @NonNull
  public final TextView mineActivecodeText;

  @NonNull
  public final EditText nicknameText;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final SuperTextView toggleButton;

  @NonNull
  public final SuperTextView switchButton;

  @NonNull
  public final MyTextView nicknameHintText;

  @NonNull
  public final SuperTextView avatarText;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView headingText;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentEsimProfileLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull MyTextView actionButton, @NonNull TextView descriptionText,
      @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout secondLayout,
      @NonNull MyTextView mineText, @NonNull TextView mineActivecodeText,
      @NonNull EditText nicknameText, @NonNull TextView nicknameLabel,
      @NonNull SuperTextView toggleButton, @NonNull SuperTextView switchButton,
      @NonNull MyTextView nicknameHintText, @NonNull SuperTextView avatarText,
      @NonNull RoundedImageView avatarImage, @NonNull TextView headingText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.mineText = mineText;
    this.mineActivecodeText = mineActivecodeText;
    this.nicknameText = nicknameText;
    this.nicknameLabel = nicknameLabel;
    this.toggleButton = toggleButton;
    this.switchButton = switchButton;
    this.nicknameHintText = nicknameHintText;
    this.avatarText = avatarText;
    this.avatarImage = avatarImage;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentEsimProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's layout_
    // attributes from the XML are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsimProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params get resolved. Attaching is done by
    // hand below so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R$layout.g0, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsimProfileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the block is left early it still holds the id
    // that was not found. The error therefore names the first missing view in this order.
    missingId: {
      id = R$id.G1;
      // A view that carries this id but is of another class fails the cast with
      // ClassCastException, not with the missing-view error.
      MyTextView actionButton = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R$id.j2;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R$id.v2;
      RelativeLayout firstLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R$id.J2;
      RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R$id.L2;
      MyTextView mineText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (mineText == null) {
        break missingId;
      }

      id = R$id.d4;
      TextView mineActivecodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineActivecodeText == null) {
        break missingId;
      }

      id = R$id.w5;
      EditText nicknameText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R$id.z5;
      TextView nicknameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R$id.O5;
      SuperTextView toggleButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R$id.P5;
      SuperTextView switchButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R$id.k7;
      MyTextView nicknameHintText = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameHintText == null) {
        break missingId;
      }

      id = R$id.S7;
      SuperTextView avatarText = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarText == null) {
        break missingId;
      }

      // S7 and T7 are also looked up in FragmentInstallEsimGuide1Binding. The search stays under
      // this root, so the same ids in the other layout do not clash.
      id = R$id.T7;
      RoundedImageView avatarImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R$id.M8;
      TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root fails this cast.
      return new FragmentEsimProfileLayoutBinding((LinearLayout) rootView, actionButton,
          descriptionText, firstLayout, secondLayout, mineText, mineActivecodeText,
          nicknameText, nicknameLabel, toggleButton, switchButton, nicknameHintText,
          avatarText, avatarImage, headingText);
    }
    // Reached only through a break. It turns the numeric id into its resource name, in the form
    // package:id/name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
