/*
 * Binds item_contact_phone_layout, a RelativeLayout row with two EditText fields for a code and a
 * number, a phone LinearLayout, a label text, a display text, an add image and a delete button.
 * inflate creates the row, and bind resolves each child by id. bind returns a binding only when
 * all seven children are present. The display view is a SuperTextView from the coorchice library,
 * so this binding depends on that library as well as on the app's own widgets.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemContactPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final MyTextView labelText;

  @NonNull
  public final SuperTextView displayText;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText telCode;

  @NonNull
  public final ImageView deleteButton;

  /**
   * Only bind calls this, after checking every argument, so the public fields are never null.
   */
  private ItemContactPhoneLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayout phoneLayout, @NonNull MyTextView labelText,
      @NonNull SuperTextView displayText, @NonNull EditText phone,
      @NonNull EditText telCode,
      @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.add = add;
    this.phoneLayout = phoneLayout;
    this.labelText = labelText;
    this.displayText = displayText;
    this.phone = phone;
    this.telCode = telCode;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the row comes back detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value equal to the row's root, as bind expects.
    View root = inflater.inflate(R.layout.item_contact_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactPhoneLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // Required views are checked in this order: add, phoneLayout, labelText, displayText,
    // phone, telCode. The first absent one ends the block.
    missingId: {
      id = R.id.m;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.N2;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.E4;
      MyTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.Q5;
      SuperTextView displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      // R.id.Z5 also identifies detail in ItemContactLayoutBinding. Here the same id must name an
      // EditText, and a view of another type fails with ClassCastException at this assignment.
      id = R.id.Z5;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.q8;
      EditText telCode = ViewBindings.findChildViewById(rootView, id);
      if (telCode == null) {
        break missingId;
      }

      // deleteButton is looked up last, so it is reported only when every earlier view exists.
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      return new ItemContactPhoneLayoutBinding((RelativeLayout) rootView, add, phoneLayout,
          labelText, displayText, phone, telCode, deleteButton);
    }
    // For example, an absent telCode leaves id at R.id.q8, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
