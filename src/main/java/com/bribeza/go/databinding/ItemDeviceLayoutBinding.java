/*
 * Binds item_device_layout, a RelativeLayout row with an OperationHolder container and an operate
 * button. It also holds a device mark, a device tip, and texts for client name, model, status,
 * title, last use time, size, price, count, version and recent IP. inflate builds the row and
 * passes it to bind, which resolves all fourteen children by id in declaration order. bind returns
 * a binding only when every child is found. The lookup order matters only for which absent child
 * the thrown exception names; each field is final and set once.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.OperationHolder;

public final class ItemDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OperationHolder holder;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView phoneModel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final TextView lastUseTime;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView myDeviceMark;

  @NonNull
  public final TextView deviceTip;

  @NonNull
  public final MyTextView operateButton;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView recentIp;

  /**
   * The private constructor stores views that bind has already validated. Because nothing else
   * creates a binding, the parameter order must match the argument order bind passes.
   */
  private ItemDeviceLayoutBinding(@NonNull RelativeLayout rootView, @NonNull OperationHolder holder,
      @NonNull TextView clientName, @NonNull TextView phoneModel, @NonNull TextView statusText,
      @NonNull MyTextView titleText, @NonNull TextView lastUseTime, @NonNull TextView sizeText,
      @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull TextView myDeviceMark,
      @NonNull TextView deviceTip,
      @NonNull MyTextView operateButton,
      @NonNull TextView version,
      @NonNull TextView recentIp) {
    this.rootView = rootView;
    this.holder = holder;
    this.clientName = clientName;
    this.phoneModel = phoneModel;
    this.statusText = statusText;
    this.titleText = titleText;
    this.lastUseTime = lastUseTime;
    this.sizeText = sizeText;
    this.priceText = priceText;
    this.countText = countText;
    this.myDeviceMark = myDeviceMark;
    this.deviceTip = deviceTip;
    this.operateButton = operateButton;
    this.version = version;
    this.recentIp = recentIp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the returned root has no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false makes inflate return this row's root, which bind searches. Attaching
    // is done separately.
    View root = inflater.inflate(R.layout.item_device_layout, parent, false);
    if (attachToParent) {
      // addView throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // holder is typed as the custom OperationHolder widget, so the layout must place that class
      // at this id.
      id = R.id.N;
      OperationHolder holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      // R.id.Y is also bound, as regionText, in ItemCheckoutEsimPlanInfoLayoutBinding. Here it
      // must be a TextView for clientName.
      id = R.id.Y;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.j2;
      TextView phoneModel = ViewBindings.findChildViewById(rootView, id);
      if (phoneModel == null) {
        break missingId;
      }

      id = R.id.k2;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.U4;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.b6;
      TextView lastUseTime = ViewBindings.findChildViewById(rootView, id);
      if (lastUseTime == null) {
        break missingId;
      }

      id = R.id.M6;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // priceText here uses R.id.B8, unlike the R.id.v5 that the checkout binding uses for its
      // priceText.
      id = R.id.B8;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.D8;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.my_device_mark;
      TextView myDeviceMark = ViewBindings.findChildViewById(rootView, id);
      if (myDeviceMark == null) {
        break missingId;
      }

      id = R.id.device_tip;
      TextView deviceTip = ViewBindings.findChildViewById(rootView, id);
      if (deviceTip == null) {
        break missingId;
      }

      id = R.id.operate_button;
      MyTextView operateButton = ViewBindings.findChildViewById(rootView, id);
      if (operateButton == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.recent_ip;
      TextView recentIp = ViewBindings.findChildViewById(rootView, id);
      if (recentIp == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the layout's top-level
      // element to be a RelativeLayout.
      return new ItemDeviceLayoutBinding((RelativeLayout) rootView, holder, clientName, phoneModel,
          statusText, titleText, lastUseTime, sizeText, priceText, countText, myDeviceMark,
          deviceTip, operateButton, version, recentIp);
    }
    // For example, if every view except recentIp is present, every check passes until the last. id
    // is then R.id.recent_ip, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
