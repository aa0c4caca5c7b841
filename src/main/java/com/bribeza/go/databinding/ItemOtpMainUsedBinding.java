/*
 * Binds the R.layout.c1 item, a FrameLayout root with ten required children that bind looks up by
 * id one after another before calling the private constructor. Each lookup stores its id first, so
 * when one returns null the code after the labeled block knows which id to name in the
 * NullPointerException. footerLayout is assigned from copyCodeLayout, which gives that view two
 * field names. inflate always routes through bind, so both ways of getting a binding share the
 * same checks.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemOtpMainUsedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout copyCodeLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MyTextView firstText;

  @NonNull
  public final MyTextView secondText;

  @NonNull
  public final MyTextView thirdText;

  @NonNull
  public final MyTextView fourthText;

  @NonNull
  public final FrameLayout lineLayout;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final MyTextView amountText;

  @NonNull
  public final LinearLayout detailRow;

  private ItemOtpMainUsedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout copyCodeLayout, @NonNull TextView emptyText,
      @NonNull MyTextView firstText, @NonNull MyTextView secondText,
      @NonNull MyTextView thirdText, @NonNull MyTextView fourthText,
      @NonNull FrameLayout lineLayout, @NonNull LinearLayout headerRow,
      @NonNull MyTextView amountText, @NonNull LinearLayout detailRow) {
    this.rootView = rootView;
    this.copyCodeLayout = copyCodeLayout;
    this.emptyText = emptyText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.lineLayout = lineLayout;
    this.headerRow = headerRow;
    this.amountText = amountText;
    this.detailRow = detailRow;
    // footerLayout and copyCodeLayout refer to the same LinearLayout, so code using either name
    // acts on the view found with R.id.G.
    this.footerLayout = this.copyCodeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtpMainUsedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run in constructor-argument order, and the first null ends the search. For example,
    // if the seven views from R.id.G to R.id.n3 are found but R.id.k8 is not, the message names
    // k8's resource, and R.id.D8 and R.id.R8 are never searched.
    missingId: {
      id = R.id.G;
      LinearLayout copyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeLayout == null) {
        break missingId;
      }

      id = R.id.Y;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.f1;
      MyTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.g1;
      MyTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.h1;
      MyTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.i1;
      MyTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.n3;
      FrameLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.k8;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.D8;
      MyTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.R8;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The FrameLayout cast fails with
      // ClassCastException for any other root type.
      return new ItemOtpMainUsedBinding((FrameLayout) rootView, copyCodeLayout, emptyText,
          firstText, secondText, thirdText, fourthText, lineLayout,
          headerRow, amountText, detailRow);
    }
    // getResourceName gives the id's full resource name for the message; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemOtpMainUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned with attachToRoot false is the item itself, which is what bind needs. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
