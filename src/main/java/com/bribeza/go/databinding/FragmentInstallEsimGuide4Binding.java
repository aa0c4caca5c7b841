/*
 * Binds the views of one guide screen layout, whose root is a LinearLayout, to typed fields.
 * Callers either inflate the layout through one of the inflate methods or pass an already inflated
 * view to bind. Both paths end in bind, which looks up five required children by ID and builds the
 * instance through the private constructor. A binding therefore exists only when every child was
 * found.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class FragmentInstallEsimGuide4Binding implements ViewBinding {
    @NonNull
    public final MyTextView footerText;
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout rootLayout;

    private FragmentInstallEsimGuide4Binding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView bodyText, @NonNull ImageView guideImage, @NonNull MyTextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.guideImage = guideImage;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentInstallEsimGuide4Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentInstallEsimGuide4Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters;
        // attaching, when asked for, happens in the next step through addView.
        View root = layoutInflater.inflate(R.layout.k0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstallEsimGuide4Binding bind(@NonNull View rootView) {
        // i is set before each lookup, so when a lookup returns null the exception below names
        // exactly that view; for example, if the title and subtitle are found but the body is not,
        // i still holds R.id.f0.
        int i = R.id.Z;
        TextView titleText = ViewBindings.findChildViewById(rootView, i);
        if (titleText != null) {
            i = R.id.c0;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
            if (subtitleText != null) {
                i = R.id.f0;
                TextView bodyText = ViewBindings.findChildViewById(rootView, i);
                if (bodyText != null) {
                    i = R.id.f4;
                    ImageView guideImage = ViewBindings.findChildViewById(rootView, i);
                    if (guideImage != null) {
                        i = R.id.F5;
                        MyTextView footerText = ViewBindings.findChildViewById(rootView, i);
                        if (footerText != null) {
                            // The cast expects the layout's root to be a LinearLayout; any other
                            // root type would raise ClassCastException here.
                            return new FragmentInstallEsimGuide4Binding((LinearLayout) rootView, titleText, subtitleText, bodyText, guideImage, footerText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
