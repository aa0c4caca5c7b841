/*
 * Binds the views of a larger guide screen to typed fields, including a nested
 * BottomConformButtonBinding for an included confirm button. The inflate methods create the layout
 * view and hand it to bind. bind looks up sixteen required children in a fixed order, wraps the
 * included button view in its own binding, and passes everything to the private constructor. The
 * first missing child stops the lookup and raises an exception that names it, so a returned
 * binding holds a non-null reference in every field.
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

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

public final class FragmentInstallEsimGuide5Binding implements ViewBinding {
    @NonNull
    public final SuperTextView actionOne;
    @NonNull
    public final SuperTextView actionThree;
    @NonNull
    public final SuperTextView actionTwo;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView captionText;
    /**
     * Wraps the included button layout rather than holding a raw view; the button's inner views
     * are reached through this nested binding.
     */
    @NonNull
    public final BottomConformButtonBinding confirmButton;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final MyTextView primaryText;
    @NonNull
    public final MyTextView secondaryText;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    /**
     * Root view returned by getRoot; it is the same object that was passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Parameters follow the order in which bind finds the views, not the alphabetical order of the
     * field declarations above. Several parameters share the type TextView or SuperTextView, so
     * swapping two of them by position would still compile and bind the wrong views.
     */
    private FragmentInstallEsimGuide5Binding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView bodyText, @NonNull BottomConformButtonBinding confirmButton, @NonNull MyTextView primaryText,
            @NonNull MyTextView secondaryText, @NonNull TextView captionText, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull SuperTextView actionOne, @NonNull TextView valueText,
            @NonNull SuperTextView actionTwo, @NonNull RoundedImageView avatarImage, @NonNull SuperTextView actionThree) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.confirmButton = confirmButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.captionText = captionText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.actionOne = actionOne;
        this.valueText = valueText;
        this.actionTwo = actionTwo;
        this.avatarImage = avatarImage;
        this.actionThree = actionThree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentInstallEsimGuide5Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentInstallEsimGuide5Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only shapes the layout
        // parameters, and the attach step below runs only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.l0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInstallEsimGuide5Binding bind(@NonNull View rootView) {
        // Holds the raw included button view between its lookup inside the condition below and the
        // nested bind call.
        View findChildViewById;
        // i is updated before each lookup so it always holds the most recent ID tried; the
        // exception at the end reads it to report which required view was absent.
        int i = R.id.d;
        TextView titleText = ViewBindings.findChildViewById(rootView, i);
        if (titleText != null) {
            i = R.id.A;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
            if (subtitleText != null) {
                i = R.id.b1;
                TextView bodyText = ViewBindings.findChildViewById(rootView, i);
                // The assignment to i sits inside the condition so the button's ID is recorded
                // before its lookup. Because && short-circuits, a null bodyText leaves i at
                // R.id.b1 and the message names the body view. A found bodyText with a missing
                // button leaves i at R.id.s1 instead.
                if (bodyText != null && (findChildViewById = ViewBindings.findChildViewById(rootView, (i = R.id.s1))) != null) {
                    // Only the included view's own presence is checked here; it is then handed to
                    // its own binding class before the remaining lookups continue.
                    BottomConformButtonBinding confirmButton = BottomConformButtonBinding.bind(findChildViewById);
                    i = R.id.G1;
                    MyTextView primaryText = ViewBindings.findChildViewById(rootView, i);
                    if (primaryText != null) {
                        i = R.id.H1;
                        MyTextView secondaryText = ViewBindings.findChildViewById(rootView, i);
                        if (secondaryText != null) {
                            i = R.id.P2;
                            TextView captionText = ViewBindings.findChildViewById(rootView, i);
                            if (captionText != null) {
                                i = R.id.U2;
                                LinearLayout firstRow = ViewBindings.findChildViewById(rootView, i);
                                if (firstRow != null) {
                                    i = R.id.a3;
                                    LinearLayout secondRow = ViewBindings.findChildViewById(rootView, i);
                                    if (secondRow != null) {
                                        i = R.id.E4;
                                        TextView labelOne = ViewBindings.findChildViewById(rootView, i);
                                        if (labelOne != null) {
                                            i = R.id.M5;
                                            TextView labelTwo = ViewBindings.findChildViewById(rootView, i);
                                            if (labelTwo != null) {
                                                i = R.id.N5;
                                                SuperTextView actionOne = ViewBindings.findChildViewById(rootView, i);
                                                if (actionOne != null) {
                                                    i = R.id.T5;
                                                    TextView valueText = ViewBindings.findChildViewById(rootView, i);
                                                    if (valueText != null) {
                                                        i = R.id.S7;
                                                        SuperTextView actionTwo = ViewBindings.findChildViewById(rootView, i);
                                                        if (actionTwo != null) {
                                                            i = R.id.T7;
                                                            RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, i);
                                                            if (avatarImage != null) {
                                                                i = R.id.k8;
                                                                SuperTextView actionThree = ViewBindings.findChildViewById(rootView, i);
                                                                if (actionThree != null) {
                                                                    // Reached only when all sixteen lookups succeed; the
                                                                    // cast expects the layout root to be a LinearLayout.
                                                                    return new FragmentInstallEsimGuide5Binding((LinearLayout) rootView, titleText, subtitleText, bodyText, confirmButton, primaryText, secondaryText, captionText, firstRow, secondRow, labelOne, labelTwo, actionOne, valueText, actionTwo, avatarImage, actionThree);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the stored ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
