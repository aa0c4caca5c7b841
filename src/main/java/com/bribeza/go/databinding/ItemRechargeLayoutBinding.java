/*
 * Binds a recharge option cell whose root FrameLayout doubles as containerFrame, exposing amount,
 * bonus, price and description texts plus an icon. bind looks up five child ids in order, with the
 * root cast placed between the fourth and fifth. It returns the holder only when all five are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class ItemRechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MyTextView descriptionText;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ImageView iconImage;

  private ItemRechargeLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView amountText,
      @NonNull TextView bonusText, @NonNull TextView priceText,
      @NonNull MyTextView descriptionText, @NonNull FrameLayout containerFrame,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.bonusText = bonusText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.containerFrame = containerFrame;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only overload; the parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ItemRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.j1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.w;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.T;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      // o1 is also used by the plan-cell binding for a different view type; each lookup is
      // confined to its own root's subtree, so the two do not interfere.
      id = R.id.o1;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.f3;
      MyTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Root cast with no lookup or null check; a root of another class throws ClassCastException
      // here, before the icon is searched.
      FrameLayout containerFrame = (FrameLayout) rootView;

      id = R.id.b4;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Repeats the cast already done for containerFrame, so it cannot fail at this point.
      return new ItemRechargeLayoutBinding((FrameLayout) rootView, amountText, bonusText, priceText,
          descriptionText, containerFrame, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
