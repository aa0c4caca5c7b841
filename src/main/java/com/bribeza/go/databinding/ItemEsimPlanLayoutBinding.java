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

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.OperationHolder;
import com.bribeza.go.widget.RoundedImageView;

/**
 * Binds item_esim_plan_layout. The root field is named root here, not rootView as in the other
 * bindings, and it is returned by getRoot.
 */
public final class ItemEsimPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MyTextView caption;

  @NonNull
  public final MyTextView duration;

  @NonNull
  public final TextView restartUse;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyTextView planDuration;

  @NonNull
  public final LinearLayout hot;

  /**
   * The overlay here is a FrameLayout, not the MyTextView of the same id in item_esim_data_layout.
   */
  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final LinearLayout removeUseButton;

  @NonNull
  public final TextView resetTime;

  @NonNull
  public final TextView amount;

  @NonNull
  public final OperationHolder rightActionHolder;

  @NonNull
  public final RoundedImageView topImg;

  /**
   * The argument order must match the new call in bind. Several neighbours share a type, so a swap
   * would compile and bind the wrong view.
   */
  private ItemEsimPlanLayoutBinding(@NonNull FrameLayout root, @NonNull MyTextView caption,
      @NonNull MyTextView duration, @NonNull TextView restartUse,
      @NonNull RelativeLayout itemView, @NonNull LinearLayout contentLayout,
      @NonNull MyTextView planDuration, @NonNull LinearLayout hot,
      @NonNull FrameLayout overlay, @NonNull LinearLayout removeUseButton,
      @NonNull TextView resetTime, @NonNull TextView amount,
      @NonNull OperationHolder rightActionHolder, @NonNull RoundedImageView topImg) {
    this.root = root;
    this.caption = caption;
    this.duration = duration;
    this.restartUse = restartUse;
    this.itemView = itemView;
    this.contentLayout = contentLayout;
    this.planDuration = planDuration;
    this.hot = hot;
    this.overlay = overlay;
    this.removeUseButton = removeUseButton;
    this.resetTime = resetTime;
    this.amount = amount;
    this.rightActionHolder = rightActionHolder;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEsimPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. Attaching happens only
    // below.
    View root = inflater.inflate(R.layout.item_esim_plan_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All thirteen ids are required, and they are checked in this order. Only the first absent one
   * is reported, and only descendants of rootView are searched.
   */
  @NonNull
  public static ItemEsimPlanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.caption;
      MyTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.duration;
      MyTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.restartUse;
      TextView restartUse = ViewBindings.findChildViewById(rootView, id);
      if (restartUse == null) {
        break missingId;
      }

      id = R.id.itemView;
      RelativeLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.planDuration;
      MyTextView planDuration = ViewBindings.findChildViewById(rootView, id);
      if (planDuration == null) {
        break missingId;
      }

      id = R.id.hot;
      LinearLayout hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.removeUseButton;
      LinearLayout removeUseButton = ViewBindings.findChildViewById(rootView, id);
      if (removeUseButton == null) {
        break missingId;
      }

      id = R.id.resetTime;
      TextView resetTime = ViewBindings.findChildViewById(rootView, id);
      if (resetTime == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.rightActionHolder;
      // A view with this id that is not an OperationHolder throws ClassCastException at this
      // assignment.
      OperationHolder rightActionHolder = ViewBindings.findChildViewById(rootView, id);
      if (rightActionHolder == null) {
        break missingId;
      }

      id = R.id.topImg;
      RoundedImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a FrameLayout.
      return new ItemEsimPlanLayoutBinding((FrameLayout) rootView, caption, duration, restartUse,
          itemView, contentLayout, planDuration, hot, overlay, removeUseButton, resetTime, amount,
          rightActionHolder, topImg);
    }
    // Reached only by a break, so id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
