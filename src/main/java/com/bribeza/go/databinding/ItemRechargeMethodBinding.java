/*
 * Wraps an inflated R.layout.k1 tree in a holder that exposes its FrameLayout root and four
 * required descendants as final fields. inflate builds the tree and passes it to bind, and bind
 * can also be called on an existing view; both routes end in the private constructor. bind looks
 * the children up in a fixed order and stops at the first one that is absent.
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

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemRechargeMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView superTextView;

  @NonNull
  public final MyTextView myTextView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * bind does not search for this view; it fills it with the root itself, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final FrameLayout containerLayout;

  private ItemRechargeMethodBinding(@NonNull FrameLayout rootView, @NonNull SuperTextView superTextView,
      @NonNull MyTextView myTextView, @NonNull View separatorView, @NonNull RelativeLayout relativeLayout,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.superTextView = superTextView;
    this.myTextView = myTextView;
    this.separatorView = separatorView;
    this.relativeLayout = relativeLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeMethodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup writes its id before searching, so when a break leaves the block, id names the
    // view that was not found and any later lookups are skipped.
    missingId: {
      id = R.id.P;
      SuperTextView superTextView = ViewBindings.findChildViewById(rootView, id);
      if (superTextView == null) {
        break missingId;
      }

      id = R.id.A1;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R.id.z2;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.A2;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a FrameLayout throws
      // ClassCastException here, and only after all four lookups have succeeded.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new ItemRechargeMethodBinding((FrameLayout) rootView, superTextView, myTextView, separatorView,
          relativeLayout, containerLayout);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRechargeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent still supply layout params, and it
    // returns the new root rather than the parent. Because of the manual addView that follows,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.k1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
