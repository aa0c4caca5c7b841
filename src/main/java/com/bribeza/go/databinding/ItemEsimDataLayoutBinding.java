/*
 * Gives typed access to the sixty child views of the item_esim_data_layout resource. inflate
 * creates the tree, optionally attaches it, and always passes the inflated root to bind. bind
 * looks up each id under that root in a fixed order, using the view class the layout must declare
 * for it. It throws NullPointerException for the first id not found, and otherwise hands all views
 * in one call to the private constructor. Callers read the resulting public final fields and reach
 * the FrameLayout root through getRoot.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.bribeza.go.widget.RoundedImageView;

public final class ItemEsimDataLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a FrameLayout rather than the
   * plain View the ViewBinding interface declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView superButton;

  @NonNull
  public final SuperTextView topButton;

  @NonNull
  public final RelativeLayout actionView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final LinearLayout container4;

  @NonNull
  public final LinearLayout container5;

  @NonNull
  public final TextView memoryName;

  @NonNull
  public final TextView memoryPrice;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView totalData;

  @NonNull
  public final TextView validity;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView network;

  @NonNull
  public final TextView activation;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundedImageView image;

  /**
   * Declared as MyTextView here, while ItemEsimPlanLayoutBinding binds the same overlay id as a
   * FrameLayout. Each binding's type follows its own layout, so a field type must change together
   * with that layout's XML.
   */
  @NonNull
  public final MyTextView overlay;

  @NonNull
  public final SuperTextView statusButton;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final SuperTextView cornerButton;

  @NonNull
  public final ImageView flagView;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final MyTextView statusTag;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout usageBar;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final TextView tertiaryLabel;

  @NonNull
  public final TextView daysLabel;

  @NonNull
  public final TextView dataLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final MyTextView badge;

  @NonNull
  public final MyTextView usageLabel;

  @NonNull
  public final MyTextView usageFill;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final MyTextView footerBadge;

  @NonNull
  public final MyTextView secondaryBadge;

  @NonNull
  public final MyTextView primaryBadge;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final LinearLayout detailRowOne;

  @NonNull
  public final LinearLayout detailRowTwo;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView usageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MyTextView tagBadge;

  @NonNull
  public final TextView locationLabel;

  /**
   * Takes the root plus one argument per field, sixty-one in all, in field order. Many share
   * TextView, LinearLayout or MyTextView, so an argument placed out of order still compiles but
   * silently binds the wrong view. Any new field needs matching edits here, in the assignments and
   * in the call at the end of bind.
   */
  private ItemEsimDataLayoutBinding(@NonNull FrameLayout root, @NonNull SuperTextView superButton,
      @NonNull SuperTextView topButton, @NonNull RelativeLayout actionView,
      @NonNull LinearLayout container, @NonNull LinearLayout container2,
      @NonNull LinearLayout container3, @NonNull LinearLayout container4,
      @NonNull LinearLayout container5, @NonNull TextView memoryName,
      @NonNull TextView memoryPrice, @NonNull TextView typeName, @NonNull TextView country,
      @NonNull TextView totalData, @NonNull TextView validity, @NonNull TextView speed,
      @NonNull TextView network, @NonNull TextView activation, @NonNull TextView bottomText,
      @NonNull ImageView icon, @NonNull LinearLayout contentLayout, @NonNull TextView price,
      @NonNull RoundedImageView image, @NonNull MyTextView overlay,
      @NonNull SuperTextView statusButton, @NonNull LinearLayout tagLayout,
      @NonNull SuperTextView cornerButton,
      @NonNull ImageView flagView,
      @NonNull TextView regionLabel,
      @NonNull MyTextView statusTag,
      @NonNull TextView extraLabel,
      @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow,
      @NonNull LinearLayout usageBar,
      @NonNull TextView primaryLabel,
      @NonNull TextView secondaryLabel,
      @NonNull TextView tertiaryLabel,
      @NonNull TextView daysLabel,
      @NonNull TextView dataLabel,
      @NonNull TextView nameLabel,
      @NonNull MyTextView badge,
      @NonNull MyTextView usageLabel,
      @NonNull MyTextView usageFill,
      @NonNull ImageView coverImage,
      @NonNull TextView actionText,
      @NonNull MyTextView footerBadge,
      @NonNull MyTextView secondaryBadge,
      @NonNull MyTextView primaryBadge,
      @NonNull LinearLayout contentRow,
      @NonNull LinearLayout detailRowOne,
      @NonNull LinearLayout detailRowTwo,
      @NonNull LinearLayout footerRow,
      @NonNull TextView speedText,
      @NonNull TextView statusText,
      @NonNull TextView usageText,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView priceText,
      @NonNull MyTextView tagBadge,
      @NonNull TextView locationLabel) {
    // Each parameter goes to the field of the same name. The root is the one exception, arriving
    // as root and stored as rootView.
    this.rootView = root;
    this.superButton = superButton;
    this.topButton = topButton;
    this.actionView = actionView;
    this.container = container;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.memoryName = memoryName;
    this.memoryPrice = memoryPrice;
    this.typeName = typeName;
    this.country = country;
    this.totalData = totalData;
    this.validity = validity;
    this.speed = speed;
    this.network = network;
    this.activation = activation;
    this.bottomText = bottomText;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.price = price;
    this.image = image;
    this.overlay = overlay;
    this.statusButton = statusButton;
    this.tagLayout = tagLayout;
    this.cornerButton = cornerButton;
    this.flagView = flagView;
    this.regionLabel = regionLabel;
    this.statusTag = statusTag;
    this.extraLabel = extraLabel;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.usageBar = usageBar;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
    this.daysLabel = daysLabel;
    this.dataLabel = dataLabel;
    this.nameLabel = nameLabel;
    this.badge = badge;
    this.usageLabel = usageLabel;
    this.usageFill = usageFill;
    this.coverImage = coverImage;
    this.actionText = actionText;
    this.footerBadge = footerBadge;
    this.secondaryBadge = secondaryBadge;
    this.primaryBadge = primaryBadge;
    this.contentRow = contentRow;
    this.detailRowOne = detailRowOne;
    this.detailRowTwo = detailRowTwo;
    this.footerRow = footerRow;
    this.speedText = speedText;
    this.statusText = statusText;
    this.usageText = usageText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.tagBadge = tagBadge;
    this.locationLabel = locationLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The layout resource is fixed, so this binding matches only item_esim_data_layout. Calling it
   * with attachToParent true and a null parent fails at addView.
   */
  @NonNull
  public static ItemEsimDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params built for
    // that parent's type without adding it yet. addView below then attaches it, and root stays the
    // inflated item rather than the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.item_esim_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup walks the tree below rootView, so one call costs sixty walks. Keeping the returned
   * instance avoids repeating that work. If an id occurs more than once, the match inside the
   * earliest child in index order is taken.
   */
  @NonNull
  public static ItemEsimDataLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // The check order decides the report. If both superButton and locationLabel are missing, the
      // block is left here with id still at R.id.superButton, and the later lookups never run.
      id = R.id.superButton;
      // The assignment narrows the library's generic result with a checked cast. A view of an
      // unrelated class under this id throws ClassCastException here instead of reaching the
      // missing-view branch.
      SuperTextView superButton = ViewBindings.findChildViewById(rootView, id);
      if (superButton == null) {
        break missingId;
      }

      id = R.id.topButton;
      SuperTextView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.actionView;
      RelativeLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The five container ids are looked up separately. A layout lacking only container3 fails
      // after container and container2 succeed, with container3 named in the message.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container4;
      LinearLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.container5;
      LinearLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = R.id.memoryName;
      TextView memoryName = ViewBindings.findChildViewById(rootView, id);
      if (memoryName == null) {
        break missingId;
      }

      id = R.id.memoryPrice;
      TextView memoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (memoryPrice == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.totalData;
      TextView totalData = ViewBindings.findChildViewById(rootView, id);
      if (totalData == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.network;
      TextView network = ViewBindings.findChildViewById(rootView, id);
      if (network == null) {
        break missingId;
      }

      id = R.id.activation;
      TextView activation = ViewBindings.findChildViewById(rootView, id);
      if (activation == null) {
        break missingId;
      }

      // The id here is bottom_text while the field is bottomText. Later lookups mix both naming
      // styles, so searching the layout for a field name alone can miss its id.
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // Typed as ImageView, so any ImageView subclass the layout declares under this id is
      // accepted. The lookup fails with a cast error only for views outside that hierarchy.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Requires RoundedImageView or a subclass, so turning this view into a plain ImageView in
      // the layout breaks bind with ClassCastException.
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // MyTextView lookups like this one need the layout to declare that class or a subclass under
      // the id, not a plain TextView.
      id = R.id.overlay;
      MyTextView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.statusButton;
      SuperTextView statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.cornerButton;
      SuperTextView cornerButton = ViewBindings.findChildViewById(rootView, id);
      if (cornerButton == null) {
        break missingId;
      }

      // From here on every id is in underscore form, for example flag_view stored as flagView. The
      // field names stay camelCase, so they do not spell the id directly.
      id = R.id.flag_view;
      ImageView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.region_label;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.status_tag;
      MyTextView statusTag = ViewBindings.findChildViewById(rootView, id);
      if (statusTag == null) {
        break missingId;
      }

      id = R.id.extra_label;
      TextView extraLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraLabel == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.third_row;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.usage_bar;
      LinearLayout usageBar = ViewBindings.findChildViewById(rootView, id);
      if (usageBar == null) {
        break missingId;
      }

      id = R.id.primary_label;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.secondary_label;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = R.id.tertiary_label;
      TextView tertiaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryLabel == null) {
        break missingId;
      }

      id = R.id.days_label;
      TextView daysLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysLabel == null) {
        break missingId;
      }

      id = R.id.data_label;
      TextView dataLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataLabel == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.badge;
      MyTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.usage_label;
      MyTextView usageLabel = ViewBindings.findChildViewById(rootView, id);
      if (usageLabel == null) {
        break missingId;
      }

      id = R.id.usage_fill;
      MyTextView usageFill = ViewBindings.findChildViewById(rootView, id);
      if (usageFill == null) {
        break missingId;
      }

      // cover_image is a different id from the coverImage id that
      // ItemEsimLocationViewLayoutBinding looks up as a RoundedImageView. Only this underscore id
      // must exist in this layout, and here it may be any ImageView.
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.footer_badge;
      MyTextView footerBadge = ViewBindings.findChildViewById(rootView, id);
      if (footerBadge == null) {
        break missingId;
      }

      id = R.id.secondary_badge;
      MyTextView secondaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBadge == null) {
        break missingId;
      }

      id = R.id.primary_badge;
      MyTextView primaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (primaryBadge == null) {
        break missingId;
      }

      id = R.id.content_row;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.detail_row_one;
      LinearLayout detailRowOne = ViewBindings.findChildViewById(rootView, id);
      if (detailRowOne == null) {
        break missingId;
      }

      id = R.id.detail_row_two;
      LinearLayout detailRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailRowTwo == null) {
        break missingId;
      }

      id = R.id.footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // speed_text is separate from the speed id checked earlier, and price_text likewise from
      // price. Each pair needs two distinct views in the layout, and setting one view has no
      // effect on the other.
      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.usage_text;
      TextView usageText = ViewBindings.findChildViewById(rootView, id);
      if (usageText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tag_badge;
      MyTextView tagBadge = ViewBindings.findChildViewById(rootView, id);
      if (tagBadge == null) {
        break missingId;
      }

      // location_label is required here under that id, unlike ItemEsimLocationViewLayoutBinding,
      // whose locationLabel field comes from a different id.
      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      // Reached only after all sixty lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a FrameLayout. The argument list must follow the constructor's
      // parameter order exactly.
      return new ItemEsimDataLayoutBinding((FrameLayout) rootView, superButton, topButton,
          actionView, container, container2, container3, container4, container5, memoryName,
          memoryPrice, typeName, country, totalData, validity, speed, network, activation,
          bottomText, icon, contentLayout, price, image, overlay, statusButton, tagLayout,
          cornerButton, flagView, regionLabel, statusTag, extraLabel, firstRow, secondRow, thirdRow,
          usageBar, primaryLabel, secondaryLabel, tertiaryLabel, daysLabel, dataLabel, nameLabel,
          badge, usageLabel, usageFill, coverImage, actionText, footerBadge, secondaryBadge,
          primaryBadge, contentRow, detailRowOne, detailRowTwo, footerRow, speedText, statusText,
          usageText, titleText, subtitleText, priceText, tagBadge, locationLabel);
    }
    // id still holds the failed lookup. A missing title_text, for example, gives a message ending
    // in com.bribeza.go:id/title_text. getResourceName itself throws if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
