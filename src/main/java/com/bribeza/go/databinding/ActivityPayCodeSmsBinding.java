/*
 * Exposes the four child views of the layout R.layout.v, rooted at a LinearLayout, as typed final
 * fields. bind checks R.id.X0, R.id.Y0, R.id.v7 and R.id.n8 in that order. It throws with the
 * first missing id's resource name, or else builds the instance. The inflate overloads create the
 * tree and delegate to bind.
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
import com.bribeza.go.widget.MyTextView;

public final class ActivityPayCodeSmsBinding implements ViewBinding {
    /**
     * Bound from R.id.X0, the first lookup.
     */
    @NonNull
    public final MyTextView backText;
    /**
     * Bound from R.id.Y0. It has the same type as backText, so swapping their constructor
     * arguments would compile but bind the wrong views.
     */
    @NonNull
    public final MyTextView confirmText;
    @NonNull
    public final TextView countdownText;
    /**
     * Bound from R.id.n8, the last lookup.
     */
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    private final LinearLayout rootLayout;

    private ActivityPayCodeSmsBinding(@NonNull LinearLayout rootView, @NonNull MyTextView backText, @NonNull MyTextView confirmText, @NonNull TextView countdownText, @NonNull LinearLayout codeLayout) {
        this.rootLayout = rootView;
        this.backText = backText;
        this.confirmText = confirmText;
        this.countdownText = countdownText;
        this.codeLayout = codeLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityPayCodeSmsBinding bind(@NonNull View view) {
        // i holds the id being searched, so the exception names the view that came back null.
        // Example: if R.id.X0 and R.id.Y0 are found but R.id.v7 is not, the message names R.id.v7.
        int i = R.id.X0;
        MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(view, i);
        if (myTextView != null) {
            i = R.id.Y0;
            MyTextView myTextView2 = (MyTextView) ViewBindings.findChildViewById(view, i);
            if (myTextView2 != null) {
                i = R.id.v7;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.n8;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        // Reached only when all four lookups succeed. The root is cast to
                        // LinearLayout, so another root type fails here with ClassCastException.
                        return new ActivityPayCodeSmsBinding((LinearLayout) view, myTextView, myTextView2, textView, linearLayout);
                    }
                }
            }
        }
        // Every failed check falls through to here with the missing id still in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityPayCodeSmsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPayCodeSmsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even though attach is false. The view is added only
        // when attachToParent is true, then bound.
        View inflate = layoutInflater.inflate(R.layout.v, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
