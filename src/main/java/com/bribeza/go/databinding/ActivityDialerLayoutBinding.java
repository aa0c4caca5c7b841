/*
 * Gives typed, non-null references to the twelve views of the dialer layout under a LinearLayout
 * root. Either inflate method inflates R.layout.activity_dialer_layout and hands the root to bind.
 * bind looks up every required id in a fixed order, then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. All fields are final and
 * set once, so a binding reflects the view tree as it was at bind time.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyRecyclerView;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.PhoneEditText;

public final class ActivityDialerLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is typed as
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView eighthTextView;

  @NonNull
  public final MyTextView fifthTextView;

  @NonNull
  public final MyTextView firstTextView;

  @NonNull
  public final MyTextView fourthTextView;

  @NonNull
  public final MyRecyclerView contactList;

  /**
   * PhoneEditText found under id phone_input; bind resolves it after the eight numbered text
   * views.
   */
  @NonNull
  public final PhoneEditText phoneInput;

  @NonNull
  public final MyTextView secondTextView;

  @NonNull
  public final MyTextView seventhTextView;

  @NonNull
  public final MyTextView sixthTextView;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final MyTextView thirdTextView;

  @NonNull
  public final MyTextView trailingTextView;

  private ActivityDialerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView eighthTextView, @NonNull MyTextView fifthTextView,
      @NonNull MyTextView firstTextView, @NonNull MyTextView fourthTextView,
      @NonNull MyRecyclerView contactList, @NonNull PhoneEditText phoneInput,
      @NonNull MyTextView secondTextView, @NonNull MyTextView seventhTextView,
      @NonNull MyTextView sixthTextView, @NonNull TextView statusLabel,
      @NonNull MyTextView thirdTextView, @NonNull MyTextView trailingTextView) {
    this.rootView = rootView;
    this.eighthTextView = eighthTextView;
    this.fifthTextView = fifthTextView;
    this.firstTextView = firstTextView;
    this.fourthTextView = fourthTextView;
    this.contactList = contactList;
    this.phoneInput = phoneInput;
    this.secondTextView = secondTextView;
    this.seventhTextView = seventhTextView;
    this.sixthTextView = sixthTextView;
    this.statusLabel = statusLabel;
    this.thirdTextView = thirdTextView;
    this.trailingTextView = trailingTextView;
  }

  /**
   * Satisfies ViewBinding by returning the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityDialerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the layout's own root rather than parent;
    // the parent is still supplied so layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_dialer_layout, parent, false);
    if (attachToParent) {
      // Attaching here, after inflating, keeps the returned binding rooted at the layout's view in
      // both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing, and it differs
   * from the field and constructor order.
   */
  @NonNull
  public static ActivityDialerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.eighth_text_view;
      // findChildViewById searches below rootView and yields null when no view carries the id,
      // which is what sends control to the throw.
      MyTextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = R.id.fifth_text_view;
      MyTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      MyTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.fourth_text_view;
      MyTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      MyTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.sixth_text_view;
      MyTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      MyTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.seventh_text_view;
      MyTextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.phone_input;
      PhoneEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.contact_list;
      MyRecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.trailing_text_view;
      MyTextView trailingTextView = ViewBindings.findChildViewById(rootView, id);
      if (trailingTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout.
      return new ActivityDialerLayoutBinding((LinearLayout) rootView, eighthTextView, fifthTextView,
          firstTextView, fourthTextView, contactList, phoneInput, secondTextView, seventhTextView,
          sixthTextView, statusLabel, thirdTextView, trailingTextView);
    }
    // Example: with the numbered text views present but phone_input absent, id still holds
    // R.id.phone_input, so the message ends with that resource's full name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
