/*
 * Binds the layout R.layout.w, rooted at a LinearLayout, exposing two MyTextView children and a
 * MyViewPager. bind looks up R.id.Q4, R.id.t7 and R.id.X8 in turn. It throws with the first
 * missing id's resource name, or passes the views to the private constructor. The inflate
 * overloads only build the tree and call bind.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.MyViewPager;

public final class ActivityPreLoginLayoutBinding implements ViewBinding {
    @NonNull
    public final MyViewPager bannerPager;
    /**
     * Bound from R.id.Q4, the first id checked.
     */
    @NonNull
    public final MyTextView loginText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bound from R.id.t7. It shares loginText's type, so the constructor argument order alone
     * keeps the two apart.
     */
    @NonNull
    public final MyTextView registerText;

    private ActivityPreLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView loginText, @NonNull MyTextView registerText, @NonNull MyViewPager bannerPager) {
        this.rootLayout = rootView;
        this.loginText = loginText;
        this.registerText = registerText;
        this.bannerPager = bannerPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityPreLoginLayoutBinding bind(@NonNull View view) {
        // i is set before each lookup so the thrown message names the first id that is missing,
        // for example R.id.t7 when only R.id.Q4 is present.
        int i = R.id.Q4;
        MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(view, i);
        if (myTextView != null) {
            i = R.id.t7;
            MyTextView myTextView2 = (MyTextView) ViewBindings.findChildViewById(view, i);
            if (myTextView2 != null) {
                i = R.id.X8;
                MyViewPager myViewPager = (MyViewPager) ViewBindings.findChildViewById(view, i);
                if (myViewPager != null) {
                    return new ActivityPreLoginLayoutBinding((LinearLayout) view, myTextView, myTextView2, myViewPager);
                }
            }
        }
        // Reached when any lookup returns null. No instance is built in that case.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityPreLoginLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPreLoginLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. It is attached manually only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.w, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
