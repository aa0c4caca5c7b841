/*
 * Binds a menu popup layout that holds eighteen children under a LinearLayout root: five
 * TextViews, eleven MyTextViews, one RelativeLayout and one SuperTextView. The inflate methods
 * create the tree and pass its root to bind. bind looks up the children in a fixed order and
 * builds the instance through a private constructor that takes all eighteen views plus the root.
 * Adding or removing a child therefore means keeping the field, the constructor parameter, the
 * lookup and the constructor call in step.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class PopupHambergerMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * bind only checks that a RelativeLayout exists under R.id.Y1; the other lookups search from the
   * root, so children placed inside it can still be found.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MyTextView myTextView;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final MyTextView myTextView3;

  @NonNull
  public final MyTextView myTextView4;

  @NonNull
  public final MyTextView myTextView5;

  @NonNull
  public final MyTextView myTextView6;

  @NonNull
  public final MyTextView myTextView7;

  @NonNull
  public final MyTextView myTextView8;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final MyTextView myTextView9;

  @NonNull
  public final MyTextView myTextView10;

  /**
   * Typed as the library's SuperTextView, so the view under R.id.D8 in this layout must be that
   * class or a subclass.
   */
  @NonNull
  public final SuperTextView superTextView;

  @NonNull
  public final MyTextView myTextView11;

  /**
   * Parameter order must match the call at the end of bind positionally; several parameters share
   * a type, so a swapped pair still compiles and puts views in the wrong fields.
   */
  private PopupHambergerMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull RelativeLayout relativeLayout,
      @NonNull MyTextView myTextView, @NonNull MyTextView myTextView2, @NonNull MyTextView myTextView3,
      @NonNull MyTextView myTextView4, @NonNull MyTextView myTextView5, @NonNull MyTextView myTextView6,
      @NonNull MyTextView myTextView7, @NonNull MyTextView myTextView8, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull MyTextView myTextView9, @NonNull MyTextView myTextView10,
      @NonNull SuperTextView superTextView, @NonNull MyTextView myTextView11) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.relativeLayout = relativeLayout;
    this.myTextView = myTextView;
    this.myTextView2 = myTextView2;
    this.myTextView3 = myTextView3;
    this.myTextView4 = myTextView4;
    this.myTextView5 = myTextView5;
    this.myTextView6 = myTextView6;
    this.myTextView7 = myTextView7;
    this.myTextView8 = myTextView8;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.myTextView9 = myTextView9;
    this.myTextView10 = myTextView10;
    this.superTextView = superTextView;
    this.myTextView11 = myTextView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHambergerMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHambergerMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent false gives a detached root; a non-null parent is needed
    // whenever attachToParent is true, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.O1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHambergerMenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.W0;
      // The eighteen lookups run in sequence and stop at the first null, so a layout missing
      // several IDs reports only the earliest in this order.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.W1;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.X1;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Checked as a RelativeLayout; the type comes from the assignment, so a different container
      // class under R.id.Y1 throws ClassCastException instead of the missing-view error.
      id = R.id.Y1;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.h3;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      id = R.id.Q3;
      MyTextView myTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView2 == null) {
        break missingId;
      }

      id = R.id.o4;
      MyTextView myTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView3 == null) {
        break missingId;
      }

      id = R.id.w4;
      MyTextView myTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView4 == null) {
        break missingId;
      }

      id = R.id.S4;
      MyTextView myTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView5 == null) {
        break missingId;
      }

      id = R.id.U4;
      MyTextView myTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView6 == null) {
        break missingId;
      }

      id = R.id.W4;
      MyTextView myTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView7 == null) {
        break missingId;
      }

      id = R.id.H5;
      MyTextView myTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView8 == null) {
        break missingId;
      }

      id = R.id.Q5;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.c6;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.l6;
      MyTextView myTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView9 == null) {
        break missingId;
      }

      id = R.id.r7;
      MyTextView myTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView10 == null) {
        break missingId;
      }

      // R.id.D8 must be a SuperTextView in this layout, while the other popup bindings read the
      // same ID as TextView; each lookup is scoped to its own root, so the uses do not clash.
      id = R.id.D8;
      SuperTextView superTextView = ViewBindings.findChildViewById(rootView, id);
      if (superTextView == null) {
        break missingId;
      }

      id = R.id.P8;
      MyTextView myTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView11 == null) {
        break missingId;
      }

      // The argument list is long and positional; it has to follow the constructor's order
      // exactly, for example textView4 and textView5 come after myTextView8.
      return new PopupHambergerMenuLayoutBinding((LinearLayout) rootView, textView, textView2,
          textView3, relativeLayout, myTextView, myTextView2, myTextView3, myTextView4, myTextView5,
          myTextView6, myTextView7, myTextView8, textView4, textView5, myTextView9, myTextView10,
          superTextView, myTextView11);
    }
    // Example: if only R.id.P8 is missing, all seventeen earlier lookups succeed, id equals
    // R.id.P8 at the break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
