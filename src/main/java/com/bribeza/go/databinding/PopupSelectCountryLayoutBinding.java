/*
 * Binds a country-selection popup whose RelativeLayout root holds a BarIndexView and an included
 * list layout with id M4. Layout X1 is inflated and passed to bind, which first finds the index
 * view. It then wraps the M4 view in a SwipeRefreshListLayoutBinding twice, so listLayout and
 * countryList are separate binding objects over the same view.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.BarIndexView;

public final class PopupSelectCountryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarIndexView barIndexView;

  @NonNull
  public final SwipeRefreshListLayoutBinding listLayout;

  @NonNull
  public final SwipeRefreshListLayoutBinding countryList;

  private PopupSelectCountryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BarIndexView barIndexView, @NonNull SwipeRefreshListLayoutBinding listLayout,
      @NonNull SwipeRefreshListLayoutBinding countryList) {
    this.rootView = rootView;
    this.barIndexView = barIndexView;
    this.listLayout = listLayout;
    this.countryList = countryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.X1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectCountryLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.n4;
      BarIndexView barIndexView = ViewBindings.findChildViewById(rootView, id);
      if (barIndexView == null) {
        break missingId;
      }

      id = R.id.M4;
      View listL = ViewBindings.findChildViewById(rootView, id);
      if (listL == null) {
        break missingId;
      }
      // The included layout is bound by its own binding class. Anything that call throws is not
      // caught here and passes out of this method as is.
      SwipeRefreshListLayoutBinding listLayout = SwipeRefreshListLayoutBinding.bind(listL);

      // This uses the same id as above, so the same view is found again and bound a second time
      // into a distinct binding object.
      id = R.id.M4;
      View countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }
      SwipeRefreshListLayoutBinding binding_countryList = SwipeRefreshListLayoutBinding.bind(countryList);

      return new PopupSelectCountryLayoutBinding((RelativeLayout) rootView, barIndexView,
          listLayout, binding_countryList);
    }
    // Only n4 or M4 can be reported here, and M4 can fail only at its first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
