/*
 * Gives typed access to the thirteen child views of the item_esim_plan_layout resource. inflate
 * creates the tree, optionally attaches it to a parent, and passes it to bind. bind looks up each
 * id under the root in a fixed order with the class the layout must declare. It throws
 * NullPointerException for the first absent id, or builds an instance whose final fields hold the
 * views and whose getRoot returns the FrameLayout root.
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

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.OperationHolder;
import com.bribeza.go.widget.RoundedImageView;

public final class ItemEsimPlanLayoutBinding implements ViewBinding {
  /**
   * Named root rather than rootView as in the other bindings here; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final MyTextView subtitleText;

  @NonNull
  public final TextView restartUse;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MyTextView featureText;

  @NonNull
  public final LinearLayout hot;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final LinearLayout removeUseButton;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final OperationHolder operationHolder;

  @NonNull
  public final RoundedImageView planImage;

  /**
   * Private, so bind is the only caller. Several parameters share MyTextView, TextView or
   * LinearLayout, so an argument placed out of order compiles but binds the wrong view.
   */
  private ItemEsimPlanLayoutBinding(@NonNull FrameLayout root, @NonNull MyTextView titleText,
      @NonNull MyTextView subtitleText, @NonNull TextView restartUse,
      @NonNull RelativeLayout itemView, @NonNull LinearLayout contentLayout,
      @NonNull MyTextView featureText, @NonNull LinearLayout hot,
      @NonNull FrameLayout overlay, @NonNull LinearLayout removeUseButton,
      @NonNull TextView noteText, @NonNull TextView statusText,
      @NonNull OperationHolder operationHolder, @NonNull RoundedImageView planImage) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.restartUse = restartUse;
    this.itemView = itemView;
    this.contentLayout = contentLayout;
    this.featureText = featureText;
    this.hot = hot;
    this.overlay = overlay;
    this.removeUseButton = removeUseButton;
    this.noteText = noteText;
    this.statusText = statusText;
    this.operationHolder = operationHolder;
    this.planImage = planImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEsimPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root suitable layout params;
    // addView then attaches it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_esim_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEsimPlanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.titleText;
      // The titleText id is bound here as MyTextView, while ItemEsimDataLayoutBinding's titleText
      // field comes from the separate title_text id as a TextView. Each lookup needs the class its
      // own layout declares.
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MyTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      id = R.id.featureText;
      MyTextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.hot;
      LinearLayout hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.overlay;
      // overlay is a FrameLayout in this layout but a MyTextView in ItemEsimDataLayoutBinding. The
      // checked cast throws ClassCastException if this layout declares anything else under the id.
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.removeUseButton;
      LinearLayout removeUseButton = ViewBindings.findChildViewById(rootView, id);
      if (removeUseButton == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.operationHolder;
      // The layout must declare OperationHolder, or a subclass, under this id for the cast to
      // succeed.
      OperationHolder operationHolder = ViewBindings.findChildViewById(rootView, id);
      if (operationHolder == null) {
        break missingId;
      }

      id = R.id.planImage;
      RoundedImageView planImage = ViewBindings.findChildViewById(rootView, id);
      if (planImage == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The cast throws ClassCastException unless
      // the layout's top element is a FrameLayout.
      return new ItemEsimPlanLayoutBinding((FrameLayout) rootView, titleText, subtitleText, restartUse,
          itemView, contentLayout, featureText, hot, overlay, removeUseButton, noteText, statusText,
          operationHolder, planImage);
    }
    // A missing restartUse, for example, yields a message ending in com.bribeza.go:id/restartUse.
    // Only the first absent view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
