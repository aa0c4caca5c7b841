/*
 * Binds the R.layout.l1 tree to a holder with a FrameLayout root, five direct views and one nested
 * binding built from an included sub-layout. inflate, in both overloads, inflates the layout and
 * then calls bind. bind resolves six ids in order and aborts on the first missing one. When the
 * cell-player view is found, it is passed to CellPlayerLayoutBinding.bind before the remaining ids
 * are checked, so that nested bind runs even if a later id then fails.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyTextView primaryMyTextView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final SuperTextView superTextView;

  /**
   * This holds a binding object, not a View. Its views are reached through the nested binding's
   * own fields.
   */
  @NonNull
  public final CellPlayerLayoutBinding cellPlayer;

  @NonNull
  public final MyTextView secondaryMyTextView;

  @NonNull
  public final TextView secondaryTextView;

  private ItemRecordItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MyTextView primaryMyTextView, @NonNull TextView primaryTextView,
      @NonNull SuperTextView superTextView, @NonNull CellPlayerLayoutBinding cellPlayer,
      @NonNull MyTextView secondaryMyTextView, @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.primaryMyTextView = primaryMyTextView;
    this.primaryTextView = primaryTextView;
    this.superTextView = superTextView;
    this.cellPlayer = cellPlayer;
    this.secondaryMyTextView = secondaryMyTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so addView is never reached and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the call returns the new root. It is attached by
    // hand afterwards only when asked, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.l1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.b2;
      MyTextView primaryMyTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryMyTextView == null) {
        break missingId;
      }

      id = R.id.q2;
      TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.Z5;
      SuperTextView superTextView = ViewBindings.findChildViewById(rootView, id);
      if (superTextView == null) {
        break missingId;
      }

      id = R.id.s6;
      // This is only a plain View lookup. Type-specific wiring of its children is left to the
      // nested binding created from it on the next line.
      View cellPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (cellPlayerView == null) {
        break missingId;
      }
      // This happens in the middle of the lookup sequence, so an error raised by the nested bind
      // surfaces before the r7 and B8 ids are checked.
      CellPlayerLayoutBinding cellPlayerBinding = CellPlayerLayoutBinding.bind(cellPlayerView);

      id = R.id.r7;
      MyTextView secondaryMyTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMyTextView == null) {
        break missingId;
      }

      id = R.id.B8;
      TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      // The root cast comes last: a non-FrameLayout root fails with ClassCastException only after
      // every child lookup has passed.
      return new ItemRecordItemLayoutBinding((FrameLayout) rootView, primaryMyTextView, primaryTextView,
          superTextView, cellPlayerBinding, secondaryMyTextView, secondaryTextView);
    }
    // Only a break reaches this point, with id still set to the failed lookup, which is then
    // reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
