/*
 * Binds the item_agreement_span_text layout: a RelativeLayout root with a divider view and a
 * MyTextView. inflate forwards to inflateAttached, which inflates without attaching, adds the root
 * to the parent if asked and hands it to bind, where both children must be present.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Layout 'item_agreement_span_text.xml' 使用到的 ViewBinding 类.
 */
public final class ItemAgreementSpanTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class with ID divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MyTextView spanText;

  private ItemAgreementSpanTextBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull MyTextView spanText) {
    this.rootView = rootView;
    this.divider = divider;
    this.spanText = spanText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementSpanTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ItemAgreementSpanTextBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agreement_span_text, parent, false);
    // attachToParent true needs a non-null parent, or this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreementSpanTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // spanText is looked up by the ID item_text, which ItemAreaViewLayoutBinding also uses for
      // its own text view.
      id = R.id.item_text;
      MyTextView spanText = ViewBindings.findChildViewById(rootView, id);
      if (spanText == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemAgreementSpanTextBinding((RelativeLayout) rootView, divider, spanText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
