/*
 * Binds layout G1 to a FrameLayout root, one MyTextView and one MyRecyclerView. The inflate
 * overloads create the tree and call bind, which finds the two children by id and throws if either
 * is absent. Neither the adapter nor the layout manager of the list is set here; the binding only
 * stores the reference.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyRecyclerView;
import com.bribeza.go.widget.MyTextView;

/**
 * Binding class that holds references to the views declared in a layout file pointed to
 * by the {@link R.layout#G1} layout resource file.
 */
public final class PopupChooseItemLayoutBinding implements ViewBinding {

    @NonNull

    private final FrameLayout rootLayout;

    @NonNull
    public final MyTextView myTextView;

    /**
     * The list view under R.id.K4. bind does not configure it, so callers must set it up before it
     * shows anything.
     */
    @NonNull
    public final MyRecyclerView recyclerView;

    /**
     * Private, so instances come only from bind once both children are found.
     */
    private PopupChooseItemLayoutBinding(
            @NonNull FrameLayout rootLayout, @NonNull MyTextView myTextView,
            @NonNull MyRecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.myTextView = myTextView;
        this.recyclerView = recyclerView;
    }

    /**
     * The text view (J0) is looked up first, so if both ids are missing the exception names J0.
     */
    @NonNull
    public static PopupChooseItemLayoutBinding bind(@NonNull View view) {
        @NonNull View rootView = view;
        int id;
        missingId:
        {
            id = R.id.J0;
            MyTextView myTextView = ViewBindings.findChildViewById(view, id);
            if (myTextView == null) {
                break missingId;
            }

            id = R.id.K4;
            // If the view under K4 is not a MyRecyclerView, the assignment throws
            // ClassCastException instead of reaching the missing-id path.
            MyRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires G1's root, or whatever view is passed to bind, to be a
            // FrameLayout.
            return new PopupChooseItemLayoutBinding((FrameLayout) rootView, myTextView, recyclerView);
        }
        // Builds the message from the name of whichever id is still in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams. When attachToParent is true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.G1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // Returns the view that bind received.
        return rootLayout;
    }
}
