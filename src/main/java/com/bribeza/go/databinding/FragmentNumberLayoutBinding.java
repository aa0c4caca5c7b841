/*
 * Binds the views of the fragment_number_layout resource to typed final fields, so callers reach
 * them without doing their own lookups. Callers either call an inflate overload, which inflates
 * the layout and hands the root to bind, or call bind directly on a root that is already inflated.
 * bind looks up every required id under the root in a fixed order and wraps the three included
 * layouts in their own binding classes. It then passes everything to the private constructor, and
 * the first id it cannot find ends the lookups and is reported in a NullPointerException. An
 * instance only holds references, and getRoot returns the CoordinatorLayout root.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class FragmentNumberLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, and bind requires
   * it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the view that bind found for one id and never changes afterwards. The
   * field names do not follow the id names: headerLayout comes from R.id.top_layout and titleText
   * from R.id.top_text.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from R.id.header_text, and callForwardButton below from R.id.name_text. Both are typed
   * MyTextView, so a view of another class at those ids makes the assignment in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final MyTextView memberButton;

  @NonNull
  public final MyTextView callForwardButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final SuperTextView actionButton;

  /**
   * Included layouts are exposed as their own binding objects rather than as raw views; their
   * children are reached through currentIdLayout, esimLayout and noContentBinding.
   */
  @NonNull
  public final CellCurrentIdLayout2Binding currentIdLayout;

  /**
   * Wraps the included view found at R.id.otp_item, not an id named after this field.
   */
  @NonNull
  public final ItemOtpMainNewBinding esimLayout;

  /**
   * valueText and footerLabel come from R.id.info_text and R.id.info_value, and summaryText comes
   * from R.id.detail_text.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MyTextView labelText;

  @NonNull
  public final MyTextView footerText;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NoContentWithOperationBinding noContentBinding;

  /**
   * listLayout comes from R.id.content_layout, spacer from R.id.space, emptyText from
   * R.id.tip_text, detailContainer from R.id.tip_layout and bottomLayout from R.id.options_layout.
   */
  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The nine option buttons map in order to R.id.option1 through R.id.option9, so
   * primaryOptionButton is option1 and ninthOptionButton is option9.
   */
  @NonNull
  public final SuperTextView primaryOptionButton;

  @NonNull
  public final SuperTextView secondOptionButton;

  @NonNull
  public final SuperTextView thirdOptionButton;

  @NonNull
  public final SuperTextView fourthOptionButton;

  @NonNull
  public final SuperTextView fifthOptionButton;

  @NonNull
  public final SuperTextView sixthOptionButton;

  @NonNull
  public final SuperTextView seventhOptionButton;

  @NonNull
  public final SuperTextView eighthOptionButton;

  @NonNull
  public final SuperTextView ninthOptionButton;

  /**
   * badgeImage and manageButton come from R.id.bottom_image and R.id.bottom_text. summaryLabel and
   * extraLayout come from R.id.summary_layout and R.id.extra_layout.
   */
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final MyTextView manageButton;

  @NonNull
  public final LinearLayout summaryLabel;

  @NonNull
  public final LinearLayout extraLayout;

  /**
   * upgradeButton, captionText, voicemailButton and countText come from R.id.first_label,
   * first_value, second_label and second_value, in that order.
   */
  @NonNull
  public final MyTextView upgradeButton;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final MyTextView voicemailButton;

  @NonNull
  public final TextView countText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It stores the references and does no checking of its own.
   */
  private FragmentNumberLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView titleText, @NonNull AppBarLayout appBar,
      @NonNull MyTextView memberButton, @NonNull MyTextView callForwardButton, @NonNull TextView subtitleText,
      @NonNull SuperTextView actionButton, @NonNull CellCurrentIdLayout2Binding currentIdLayout,
      @NonNull ItemOtpMainNewBinding esimLayout, @NonNull TextView valueText, @NonNull TextView footerLabel,
      @NonNull ImageView arrowImage, @NonNull TextView summaryText, @NonNull LinearLayout detailLayout,
      @NonNull LinearLayout leftLayout, @NonNull ImageView iconImage, @NonNull MyTextView labelText,
      @NonNull MyTextView footerText, @NonNull RelativeLayout contentRelativeLayout,
      @NonNull LinearLayout footerLayout, @NonNull NoContentWithOperationBinding noContentBinding,
      @NonNull LinearLayout listLayout, @NonNull Space spacer, @NonNull TextView emptyText,
      @NonNull LinearLayout detailContainer, @NonNull LinearLayout bottomLayout,
      @NonNull SuperTextView primaryOptionButton, @NonNull SuperTextView secondOptionButton, @NonNull SuperTextView thirdOptionButton,
      @NonNull SuperTextView fourthOptionButton, @NonNull SuperTextView fifthOptionButton, @NonNull SuperTextView sixthOptionButton,
      @NonNull SuperTextView seventhOptionButton, @NonNull SuperTextView eighthOptionButton, @NonNull SuperTextView ninthOptionButton,
      @NonNull ImageView badgeImage, @NonNull MyTextView manageButton,
      @NonNull LinearLayout summaryLabel, @NonNull LinearLayout extraLayout,
      @NonNull MyTextView upgradeButton, @NonNull TextView captionText, @NonNull MyTextView voicemailButton,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.appBar = appBar;
    this.memberButton = memberButton;
    this.callForwardButton = callForwardButton;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.currentIdLayout = currentIdLayout;
    this.esimLayout = esimLayout;
    this.valueText = valueText;
    this.footerLabel = footerLabel;
    this.arrowImage = arrowImage;
    this.summaryText = summaryText;
    this.detailLayout = detailLayout;
    this.leftLayout = leftLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.footerText = footerText;
    this.contentRelativeLayout = contentRelativeLayout;
    this.footerLayout = footerLayout;
    this.noContentBinding = noContentBinding;
    this.listLayout = listLayout;
    this.spacer = spacer;
    this.emptyText = emptyText;
    this.detailContainer = detailContainer;
    this.bottomLayout = bottomLayout;
    this.primaryOptionButton = primaryOptionButton;
    this.secondOptionButton = secondOptionButton;
    this.thirdOptionButton = thirdOptionButton;
    this.fourthOptionButton = fourthOptionButton;
    this.fifthOptionButton = fifthOptionButton;
    this.sixthOptionButton = sixthOptionButton;
    this.seventhOptionButton = seventhOptionButton;
    this.eighthOptionButton = eighthOptionButton;
    this.ninthOptionButton = ninthOptionButton;
    this.badgeImage = badgeImage;
    this.manageButton = manageButton;
    this.summaryLabel = summaryLabel;
    this.extraLayout = extraLayout;
    this.upgradeButton = upgradeButton;
    this.captionText = captionText;
    this.voicemailButton = voicemailButton;
    this.countText = countText;
  }

  /**
   * Returns the root view bind received, already cast to CoordinatorLayout, so callers get the
   * narrow type without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not build
   * layout params from the root element's layout attributes, so the caller must supply them when
   * it adds the root to a container.
   */
  @NonNull
  public static FragmentNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, is used during inflation to build layout params, and attachToParent
   * decides whether the root is then added to it. Passing attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards. Inflating with attachment would
    // return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Can be called on any view already inflated from this layout. It inflates nothing itself and
   * returns a new binding on each call.
   */
  @NonNull
  public static FragmentNumberLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block used as the single exit for every failed lookup. A break skips the return at
    // its end and falls through to the exception below.
    missingId: {
      id = R.id.top_layout;
      // findChildViewById searches the views under rootView for the id. A null result breaks out
      // at once, so when several views are missing only the first one in this order is reported.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.header_text;
      MyTextView memberButton = ViewBindings.findChildViewById(rootView, id);
      if (memberButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      MyTextView callForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (callForwardButton == null) {
        break missingId;
      }

      id = R.id.name_hint;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      SuperTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // An included layout is located as a plain View and only then passed to the nested binding's
      // bind, which treats that view as its root. The null check has to come before that call so
      // the nested bind is never handed a missing view.
      id = R.id.current_id_layout;
      View currentIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentIdLayout == null) {
        break missingId;
      }
      CellCurrentIdLayout2Binding bindingCurrentIdLayout = CellCurrentIdLayout2Binding.bind(currentIdLayout);

      id = R.id.otp_item;
      View esimLayout = ViewBindings.findChildViewById(rootView, id);
      if (esimLayout == null) {
        break missingId;
      }
      ItemOtpMainNewBinding bindingOtpItem = ItemOtpMainNewBinding.bind(esimLayout);

      id = R.id.info_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.info_value;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      MyTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.status_text;
      MyTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.status_container;
      RelativeLayout contentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.no_content;
      View noContentBinding = ViewBindings.findChildViewById(rootView, id);
      if (noContentBinding == null) {
        break missingId;
      }
      NoContentWithOperationBinding bindingNoContent = NoContentWithOperationBinding.bind(noContentBinding);

      id = R.id.content_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The option lookups run from option1 to option9, so if several are missing the
      // lowest-numbered one is named in the exception.
      id = R.id.option1;
      SuperTextView primaryOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryOptionButton == null) {
        break missingId;
      }

      id = R.id.option2;
      SuperTextView secondOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionButton == null) {
        break missingId;
      }

      id = R.id.option3;
      SuperTextView thirdOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionButton == null) {
        break missingId;
      }

      id = R.id.option4;
      SuperTextView fourthOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionButton == null) {
        break missingId;
      }

      id = R.id.option5;
      SuperTextView fifthOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthOptionButton == null) {
        break missingId;
      }

      id = R.id.option6;
      SuperTextView sixthOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthOptionButton == null) {
        break missingId;
      }

      id = R.id.option7;
      SuperTextView seventhOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhOptionButton == null) {
        break missingId;
      }

      id = R.id.option8;
      SuperTextView eighthOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (eighthOptionButton == null) {
        break missingId;
      }

      id = R.id.option9;
      SuperTextView ninthOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (ninthOptionButton == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      MyTextView manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.first_label;
      MyTextView upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.first_value;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.second_label;
      MyTextView voicemailButton = ViewBindings.findChildViewById(rootView, id);
      if (voicemailButton == null) {
        break missingId;
      }

      id = R.id.second_value;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast requires the layout's root element
      // to be a CoordinatorLayout; otherwise a ClassCastException is thrown here instead of the
      // NullPointerException below.
      return new FragmentNumberLayoutBinding((CoordinatorLayout) rootView, headerLayout, titleText,
          appBar, memberButton, callForwardButton, subtitleText, actionButton, bindingCurrentIdLayout,
          bindingOtpItem, valueText, footerLabel, arrowImage, summaryText, detailLayout, leftLayout,
          iconImage, labelText, footerText, contentRelativeLayout, footerLayout, bindingNoContent,
          listLayout, spacer, emptyText, detailContainer, bottomLayout, primaryOptionButton, secondOptionButton, thirdOptionButton,
          fourthOptionButton, fifthOptionButton, sixthOptionButton, seventhOptionButton, eighthOptionButton, ninthOptionButton, badgeImage, manageButton,
          summaryLabel, extraLayout, upgradeButton, captionText, voicemailButton, countText);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a package:type/entry name. For example, a missing R.id.tip_text gives a name ending in
    // id/tip_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that carries that name, so a binding that
    // is returned never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
