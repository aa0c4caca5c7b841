/*
 * Gives typed access to a contact row from item_contact_layout: an avatar image, name and number
 * texts, a list layout, a detail text, a check image and a select area, all under a RelativeLayout
 * root. inflate creates the row, and bind locates each child by id in a fixed order. bind builds
 * the binding only when all seven children are found. A missing child stops the search and raises
 * a NullPointerException that names that child's id.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

public final class ItemContactLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final MyTextView nameText;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView mainCheckImage;

  @NonNull
  public final LinearLayout selectArea;

  /**
   * Private constructor with bind as its only caller, so every field is assigned a view that bind
   * has already checked.
   */
  private ItemContactLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull MyTextView nameText,
      @NonNull LinearLayout list, @NonNull TextView numberText, @NonNull TextView detail,
      @NonNull ImageView mainCheckImage,
      @NonNull LinearLayout selectArea) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.list = list;
    this.numberText = numberText;
    this.detail = detail;
    this.mainCheckImage = mainCheckImage;
    this.selectArea = selectArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row is built without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes inflate return the row itself for bind to search.
    View root = inflater.inflate(R.layout.item_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.B;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.f3;
      MyTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.K4;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // R.id.v5 is also bound by ItemCheckoutEsimPlanInfoLayoutBinding and
      // ItemEsimCardLayoutBinding, so one id resource serves several layouts.
      id = R.id.v5;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.Z5;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.o8;
      ImageView mainCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (mainCheckImage == null) {
        break missingId;
      }

      id = R.id.select_area;
      LinearLayout selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The root cast requires a
      // RelativeLayout as the top-level element.
      return new ItemContactLayoutBinding((RelativeLayout) rootView, avatar, nameText, list,
          numberText, detail, mainCheckImage, selectArea);
    }
    // If, say, only selectArea is absent, id is R.id.select_area here, and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
