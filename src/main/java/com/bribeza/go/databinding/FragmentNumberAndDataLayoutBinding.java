/*
 * Binds a number-and-data screen whose root is a RelativeLayout, exposing its panels, two
 * MyTextView labels and the included head bar as typed fields. The inflate methods inflate the
 * layout and call bind. bind checks seven required children in a fixed order, wraps the head bar
 * view in FragmentHeadBarBinding, and only then calls the private constructor. getRoot returns the
 * RelativeLayout type itself, so callers need no cast.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

public final class FragmentNumberAndDataLayoutBinding implements ViewBinding {
    @NonNull
    public final MyTextView dataText;
    @NonNull
    public final FrameLayout dataFrame;
    /**
     * Nested binding over the included head bar view; the head bar's inner views are reached
     * through it.
     */
    @NonNull
    public final FragmentHeadBarBinding headBar;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final MyTextView numberText;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Parameter order follows the lookup order in bind rather than the field declarations. Two
     * parameters are MyTextView and two are LinearLayout, so a positional swap would compile and
     * bind the wrong views.
     */
    private FragmentNumberAndDataLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout leftPanel, @NonNull MyTextView numberText,
            @NonNull FrameLayout dataFrame, @NonNull FragmentHeadBarBinding headBar, @NonNull MyTextView dataText,
            @NonNull LinearLayout bottomPanel, @NonNull RelativeLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.numberText = numberText;
        this.dataFrame = dataFrame;
        this.headBar = headBar;
        this.dataText = dataText;
        this.bottomPanel = bottomPanel;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentNumberAndDataLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentNumberAndDataLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false stops the inflater from attaching; attachToParent is handled by the explicit
        // addView below.
        View root = layoutInflater.inflate(R.layout.n0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNumberAndDataLayoutBinding bind(@NonNull View rootView) {
        // i records each ID just before its lookup, so the exception reports the first absent
        // view. For example, with the left panel and number text present but the data frame
        // missing, i holds R.id.m3 and the message carries that ID's resource name.
        int i = R.id.F1;
        LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, i);
        if (leftPanel != null) {
            i = R.id.U1;
            MyTextView numberText = ViewBindings.findChildViewById(rootView, i);
            if (numberText != null) {
                i = R.id.m3;
                FrameLayout dataFrame = ViewBindings.findChildViewById(rootView, i);
                if (dataFrame != null) {
                    i = R.id.K3;
                    View headBar = ViewBindings.findChildViewById(rootView, i);
                    if (headBar != null) {
                        // The head bar is checked only for presence above and is then handed to
                        // its own binding class; the result is kept as headBar2.
                        FragmentHeadBarBinding headBar2 = FragmentHeadBarBinding.bind(headBar);
                        i = R.id.Q5;
                        MyTextView dataText = ViewBindings.findChildViewById(rootView, i);
                        if (dataText != null) {
                            i = R.id.i8;
                            LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, i);
                            if (bottomPanel != null) {
                                i = R.id.j8;
                                RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, i);
                                if (footerLayout != null) {
                                    // Cast to RelativeLayout because that is the declared root
                                    // type; any other root would raise ClassCastException.
                                    return new FragmentNumberAndDataLayoutBinding((RelativeLayout) rootView, leftPanel, numberText, dataFrame, headBar2, dataText, bottomPanel, footerLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName converts the last ID tried into
        // its resource name for the error text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
