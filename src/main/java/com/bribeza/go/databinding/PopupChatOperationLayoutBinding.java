/*
 * Binds layout F1, whose root is a FrameLayout, to six MyTextView children, two LinearLayout
 * children and one SuperTextView. The inflate overloads create the tree from F1 and call bind.
 * bind checks the nine ids one by one and constructs the binding only after all of them are found;
 * otherwise it throws with the first id that failed. The root is kept privately for getRoot, while
 * the children are public final fields that callers use directly.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Binding class that holds references to the views declared in a layout file pointed to
 * by the {@link R.layout#F1} layout resource file.
 */
public final class PopupChatOperationLayoutBinding implements ViewBinding {

    /**
     * Typed as FrameLayout because F1's root must be one; bind casts to this type.
     */
    @NonNull

    private final FrameLayout rootLayout;

    @NonNull
    public final MyTextView myTextView;

    @NonNull
    public final MyTextView myTextView2;

    @NonNull
    public final MyTextView myTextView3;

    @NonNull
    public final MyTextView myTextView4;

    @NonNull
    public final MyTextView myTextView5;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final MyTextView myTextView6;

    @NonNull
    public final LinearLayout layout2;

    /**
     * The one child of a type from an outside library. Its lookup is checked in the same way as
     * the MyTextView children.
     */
    @NonNull
    public final SuperTextView superTextView;

    /**
     * Receives nine children already checked for null, plus the root.
     */
    private PopupChatOperationLayoutBinding(
            @NonNull FrameLayout rootLayout, @NonNull MyTextView myTextView,
            @NonNull MyTextView myTextView2, @NonNull MyTextView myTextView3,
            @NonNull MyTextView myTextView4, @NonNull MyTextView myTextView5,
            @NonNull LinearLayout layout, @NonNull MyTextView myTextView6,
            @NonNull LinearLayout layout2, @NonNull SuperTextView superTextView) {
        this.rootLayout = rootLayout;
        this.myTextView = myTextView;
        this.myTextView2 = myTextView2;
        this.myTextView3 = myTextView3;
        this.myTextView4 = myTextView4;
        this.myTextView5 = myTextView5;
        this.layout = layout;
        this.myTextView6 = myTextView6;
        this.layout2 = layout2;
        this.superTextView = superTextView;
    }

    /**
     * Checks ids in the order p, r, S, w0, J0, w1, H2, J2, Z5 and stops at the first miss. For
     * example, with only Z5 absent, eight lookups succeed, id ends as R.id.Z5, and the exception
     * names it.
     */
    @NonNull
    public static PopupChatOperationLayoutBinding bind(@NonNull View view) {
        @NonNull View rootView = view;
        int id;
        missingId:
        {
            id = R.id.p;
            MyTextView myTextView = ViewBindings.findChildViewById(view, id);
            if (myTextView == null) {
                break missingId;
            }

            id = R.id.r;
            MyTextView myTextView2 = ViewBindings.findChildViewById(view, id);
            if (myTextView2 == null) {
                break missingId;
            }

            id = R.id.S;
            MyTextView myTextView3 = ViewBindings.findChildViewById(view, id);
            if (myTextView3 == null) {
                break missingId;
            }

            id = R.id.w0;
            MyTextView myTextView4 = ViewBindings.findChildViewById(view, id);
            if (myTextView4 == null) {
                break missingId;
            }

            id = R.id.J0;
            MyTextView myTextView5 = ViewBindings.findChildViewById(view, id);
            if (myTextView5 == null) {
                break missingId;
            }

            id = R.id.w1;
            // If the view under w1 is not a LinearLayout, assigning the generic result throws
            // ClassCastException here.
            LinearLayout layout = ViewBindings.findChildViewById(view, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.H2;
            MyTextView myTextView6 = ViewBindings.findChildViewById(view, id);
            if (myTextView6 == null) {
                break missingId;
            }

            id = R.id.J2;
            LinearLayout layout2 = ViewBindings.findChildViewById(view, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.Z5;
            SuperTextView superTextView = ViewBindings.findChildViewById(view, id);
            if (superTextView == null) {
                break missingId;
            }

            // All nine lookups have passed. The root cast fails with ClassCastException if bind
            // was handed a view that is not a FrameLayout.
            return new PopupChatOperationLayoutBinding((FrameLayout) rootView, myTextView, myTextView2,
                    myTextView3, myTextView4, myTextView5, layout, myTextView6, layout2, superTextView);
        }
        // Resolves the int id that caused the break into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupChatOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupChatOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind always receives F1's own root. It then attaches
        // by hand when attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.F1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Gives back the FrameLayout passed to bind.
        return rootLayout;
    }
}
