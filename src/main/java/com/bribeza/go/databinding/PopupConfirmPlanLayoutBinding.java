/*
 * Binds layout I1's LinearLayout root to ten children: five TextView, three MyTextView and two
 * SuperTextView. Either inflate overload builds the tree and calls bind. bind looks up the ten ids
 * in a fixed order and builds the binding only when all are present. A missing child causes an
 * exception naming the first id that failed, and no partial binding is returned. Every field is
 * final and set exactly once by the private constructor.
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

/**
 * Binding class that holds references to the views declared in a layout file pointed to
 * by the {@link R.layout#I1} layout resource file.
 */
public final class PopupConfirmPlanLayoutBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot.
     */
    @NonNull

    private final LinearLayout rootLayout;

    @NonNull
    public final MyTextView myTextView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final SuperTextView superTextView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final MyTextView myTextView2;

    @NonNull
    public final TextView textView3;

    /**
     * The second SuperTextView, found under F5 and distinct from superTextView, which comes from
     * i4.
     */
    @NonNull
    public final SuperTextView superTextView2;

    @NonNull
    public final MyTextView myTextView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    /**
     * Takes the root plus ten children in the order bind finds them.
     */
    private PopupConfirmPlanLayoutBinding(
            @NonNull LinearLayout rootLayout, @NonNull MyTextView myTextView,
            @NonNull TextView textView, @NonNull SuperTextView superTextView,
            @NonNull TextView textView2, @NonNull MyTextView myTextView2,
            @NonNull TextView textView3, @NonNull SuperTextView superTextView2,
            @NonNull MyTextView myTextView3, @NonNull TextView textView4,
            @NonNull TextView textView5) {
        this.rootLayout = rootLayout;
        this.myTextView = myTextView;
        this.textView = textView;
        this.superTextView = superTextView;
        this.textView2 = textView2;
        this.myTextView2 = myTextView2;
        this.textView3 = textView3;
        this.superTextView2 = superTextView2;
        this.myTextView3 = myTextView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    /**
     * The order is r1, J1, i4, j4, k4, l4, F5, G5, m6, E8. For example, if j4 and E8 are both
     * absent, the fourth lookup breaks with id set to R.id.j4, and E8 is never checked.
     */
    @NonNull
    public static PopupConfirmPlanLayoutBinding bind(@NonNull View view) {
        @NonNull View rootView = view;
        int id;
        missingId:
        {
            id = R.id.r1;
            MyTextView myTextView = ViewBindings.findChildViewById(view, id);
            if (myTextView == null) {
                break missingId;
            }

            id = R.id.J1;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.i4;
            // The generic lookup is cast to SuperTextView on assignment, so a view of another type
            // under i4 throws ClassCastException.
            SuperTextView superTextView = ViewBindings.findChildViewById(view, id);
            if (superTextView == null) {
                break missingId;
            }

            id = R.id.j4;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.k4;
            MyTextView myTextView2 = ViewBindings.findChildViewById(view, id);
            if (myTextView2 == null) {
                break missingId;
            }

            id = R.id.l4;
            TextView textView3 = ViewBindings.findChildViewById(view, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.F5;
            SuperTextView superTextView2 = ViewBindings.findChildViewById(view, id);
            if (superTextView2 == null) {
                break missingId;
            }

            id = R.id.G5;
            MyTextView myTextView3 = ViewBindings.findChildViewById(view, id);
            if (myTextView3 == null) {
                break missingId;
            }

            id = R.id.m6;
            TextView textView4 = ViewBindings.findChildViewById(view, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.E8;
            // The last lookup. Once it passes, every field has a non-null view and the constructor
            // below can run.
            TextView textView5 = ViewBindings.findChildViewById(view, id);
            if (textView5 == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the view given to bind is not a
            // LinearLayout.
            return new PopupConfirmPlanLayoutBinding((LinearLayout) rootView, myTextView, textView,
                    superTextView, textView2, myTextView2, textView3, superTextView2, myTextView3,
                    textView4, textView5);
        }
        // Only the single id that ended the lookups is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupConfirmPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupConfirmPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned root is always I1's own view; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.I1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the view that was passed to bind.
        return rootLayout;
    }
}
