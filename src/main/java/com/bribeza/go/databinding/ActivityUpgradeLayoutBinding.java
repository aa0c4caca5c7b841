/*
 * Wraps the view tree of R.layout.D so callers get typed, non-null references to its children
 * instead of looking them up by hand. Either inflate overload creates the tree and hands it to
 * bind. bind looks up each required child by ID, wraps the s1 and S1 children in their own nested
 * bindings, and builds the object through the private constructor. The fields are final and set
 * once, so one binding describes one tree; a new tree needs a new bind call.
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

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.MyViewPager;

public final class ActivityUpgradeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vipSection;

  @NonNull
  public final LinearLayout vipList;

  /**
   * footer and header are nested bindings rather than views; their own getRoot gives the s1 and S1
   * views found in bind.
   */
  @NonNull
  public final CellConfirmBottomLayoutBinding footer;

  @NonNull
  public final CellCurrentIdLayoutBinding header;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RelativeLayout planTypeBar;

  @NonNull
  public final MyTextView planTab1;

  @NonNull
  public final MyTextView planTab2;

  @NonNull
  public final MyTextView planTab3;

  @NonNull
  public final MyViewPager viewPager;

  private ActivityUpgradeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vipSection, @NonNull LinearLayout vipList,
      @NonNull CellConfirmBottomLayoutBinding footer,
      @NonNull CellCurrentIdLayoutBinding header, @NonNull TextView descTitle,
      @NonNull TextView descText, @NonNull RelativeLayout planTypeBar,
      @NonNull MyTextView planTab1, @NonNull MyTextView planTab2,
      @NonNull MyTextView planTab3, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.vipSection = vipSection;
    this.vipList = vipList;
    this.footer = footer;
    this.header = header;
    this.descTitle = descTitle;
    this.descText = descText;
    this.planTypeBar = planTypeBar;
    this.planTab1 = planTab1;
    this.planTab2 = planTab2;
    this.planTab3 = planTab3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // left unattached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Inflating against the parent still gives the root
    // that parent's layout params, and the explicit addView below does the attaching. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.D, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is reassigned
    // before each lookup, so after a break it holds exactly the ID that was not found.
    missingId: {
      id = R.id.c;
      LinearLayout vipList = ViewBindings.findChildViewById(rootView, id);
      if (vipList == null) {
        break missingId;
      }

      id = R.id.s1;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws propagates at once,
      // and the checks below it never run.
      CellConfirmBottomLayoutBinding binding_confirmBottom = CellConfirmBottomLayoutBinding.bind(footer);

      id = R.id.S1;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      CellCurrentIdLayoutBinding binding_currentId = CellCurrentIdLayoutBinding.bind(header);

      id = R.id.O5;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.P5;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.q6;
      RelativeLayout planTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (planTypeBar == null) {
        break missingId;
      }

      id = R.id.x6;
      MyTextView planTab1 = ViewBindings.findChildViewById(rootView, id);
      if (planTab1 == null) {
        break missingId;
      }

      id = R.id.J7;
      MyTextView planTab2 = ViewBindings.findChildViewById(rootView, id);
      if (planTab2 == null) {
        break missingId;
      }

      id = R.id.P7;
      MyTextView planTab3 = ViewBindings.findChildViewById(rootView, id);
      if (planTab3 == null) {
        break missingId;
      }

      id = R.id.X8;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // b9 is checked last although vipSection is the constructor's second argument. With several
      // IDs missing, the message names the first missing one in this check order: if c and b9 are
      // both absent, it reports c.
      id = R.id.b9;
      LinearLayout vipSection = ViewBindings.findChildViewById(rootView, id);
      if (vipSection == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-ID message.
      return new ActivityUpgradeLayoutBinding((LinearLayout) rootView, vipSection, vipList,
          binding_confirmBottom, binding_currentId, descTitle, descText, planTypeBar,
          planTab1, planTab2, planTab3, viewPager);
    }
    // getResourceName turns the int ID into its full resource name, so the exception text names
    // the view readably instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
