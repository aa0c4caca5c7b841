/*
 * Holds the views of one inflated voice-mail greeting row, including a nested binding for the
 * included player layout. bind looks up six required children in order and wraps the player view
 * with CellPlayerLayoutBinding.bind. It creates the binding only when every child is found, and
 * otherwise throws naming the first missing id. inflate builds the row and passes its root to
 * bind.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.coorchice.library.SuperTextView;

/**
 * Views of item_voice_mail_record_layout: the greeting player and record buttons
 * (VoiceMailRecordViewHolder). superTextView sits directly in the FrameLayout root.
 */
public final class ItemVoiceMailRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView superTextView;

  /**
   * A binding of its own rather than a single view, so the player's inner views are reached
   * through it.
   */
  @NonNull
  public final CellPlayerLayoutBinding cellPlayer;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final MyTextView myTextView3;

  @NonNull
  public final MyTextView myTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private; bind calls it only after every lookup succeeds, so all fields are non-null.
   */
  private ItemVoiceMailRecordLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SuperTextView superTextView, @NonNull CellPlayerLayoutBinding cellPlayer,
      @NonNull MyTextView myTextView2, @NonNull MyTextView myTextView3,
      @NonNull MyTextView myTextView, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.superTextView = superTextView;
    this.cellPlayer = cellPlayer;
    this.myTextView2 = myTextView2;
    this.myTextView3 = myTextView3;
    this.myTextView = myTextView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceMailRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceMailRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_mail_record_layout, parent, false);
    // parent must be non-null when attachToParent is true; the row is added only after inflating
    // without attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceMailRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so after a break the throw below names the view that was not
    // found.
    missingId: {
      id = R.id.voice_mail_badge;
      SuperTextView superTextView = ViewBindings.findChildViewById(rootView, id);
      if (superTextView == null) {
        break missingId;
      }

      id = R.id.voice_mail_player;
      // Found as a plain View because it is the root of the included layout, which is then bound
      // separately.
      View cellPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cellPlayer == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw for the player layout's missing
      // children, before the lookups below are reached.
      CellPlayerLayoutBinding binding_cellPlayer = CellPlayerLayoutBinding.bind(cellPlayer);

      // Looked up in the order myTextView2, myTextView3, myTextView, which decides which id is
      // reported first when several are missing.
      id = R.id.O6;
      MyTextView myTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView2 == null) {
        break missingId;
      }

      id = R.id.d7;
      MyTextView myTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView3 == null) {
        break missingId;
      }

      id = R.id.r2;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R.id.voice_mail_record_holder;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new ItemVoiceMailRecordLayoutBinding((FrameLayout) rootView, superTextView,
          binding_cellPlayer, myTextView2, myTextView3, myTextView, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
