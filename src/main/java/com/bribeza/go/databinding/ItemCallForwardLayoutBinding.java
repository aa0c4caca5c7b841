/*
 * Turns the inflated R.layout.x0 tree into typed references. inflate builds the tree and hands it
 * to bind. bind looks up each required child by id and builds the binding, or throws naming the
 * first id it could not find. The binding only holds references and changes nothing in the views.
 * contentFrame is not looked up: it is the root itself, so contentFrame and getRoot() return the
 * same FrameLayout.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Binds the views of R.layout.x0. Every field is non-null once an instance exists, because bind
 * either finds all the views or throws.
 */
public final class ItemCallForwardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final SuperTextView actionText;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Private, so every instance comes from bind, which only calls it after each lookup has returned
   * a view.
   */
  private ItemCallForwardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView subtitleText,
      @NonNull MyTextView titleText, @NonNull SuperTextView actionText, @NonNull View divider,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.actionText = actionText;
    this.divider = divider;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, but passing parent lets it build the root's layout
    // params from parent. Attaching happens below only on request, and with attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.x0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallForwardLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.P;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.A1;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.z2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.A2;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is used as contentFrame directly because the child lookup searches only below rootView,
      // never rootView itself. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.U5;
      SuperTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new ItemCallForwardLayoutBinding((FrameLayout) rootView, container, subtitleText,
          titleText, actionText, divider, contentFrame);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Lookups
    // run in the order above, so if both R.id.A1 and R.id.U5 are absent, only A1 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
