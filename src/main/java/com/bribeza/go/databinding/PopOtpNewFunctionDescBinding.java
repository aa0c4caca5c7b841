/*
 * Gives typed access to the LinearLayout root of layout C1 and four of its children, so callers do
 * not repeat lookups by id. The inflate overloads build the view tree and pass it to bind. bind
 * can also be called directly on a tree inflated elsewhere. bind finds each child by id and either
 * returns a finished instance or throws, naming the first id it could not find. Every reference is
 * final and set once, so an instance always describes one fixed tree.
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

/**
 * Binding class that holds references to the views declared in a layout file pointed to
 * by the {@link R.layout#C1} layout resource file.
 */
public final class PopOtpNewFunctionDescBinding implements ViewBinding {

    /**
     * The view passed to bind, kept as the layout root and returned by getRoot.
     */
    @NonNull

    private final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final MyTextView myTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Private, so the only way in is through bind, which calls this only after all four lookups
     * have returned non-null views.
     */
    private PopOtpNewFunctionDescBinding(
            @NonNull LinearLayout rootLayout, @NonNull TextView textView,
            @NonNull MyTextView myTextView, @NonNull ImageView imageView,
            @NonNull TextView secondTextView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.myTextView = myTextView;
        this.imageView = imageView;
        this.secondTextView = secondTextView;
    }

    /**
     * Lookups run in a fixed order: Y, r1, f4, D8. A lookup that returns null leaves that id in id
     * and leaves the block, so only the first absent view is reported. For example, if Y is found
     * but r1 is not, id still holds R.id.r1 at the break, and the exception names that resource.
     * The search starts below view, so the root's own id is never matched.
     */
    @NonNull
    public static PopOtpNewFunctionDescBinding bind(@NonNull View view) {
        // Same object as view, kept under this name for the root cast and for reading Resources on
        // the error path.
        @NonNull View rootView = view;
        int id;
        // A break from this block skips the return and lands on the throw. Finishing normally is
        // impossible because the block ends in a return.
        missingId:
        {
            id = R.id.Y;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.r1;
            MyTextView myTextView = ViewBindings.findChildViewById(view, id);
            if (myTextView == null) {
                break missingId;
            }

            id = R.id.f4;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.D8;
            TextView secondTextView = ViewBindings.findChildViewById(view, id);
            if (secondTextView == null) {
                break missingId;
            }

            // If the view passed in is not a LinearLayout, this cast throws ClassCastException
            // instead of the NullPointerException used for missing children.
            return new PopOtpNewFunctionDescBinding((LinearLayout) rootView, textView, myTextView,
                    imageView, secondTextView);
        }
        // Turns the failed int id back into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopOtpNewFunctionDescBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build LayoutParams from,
        // and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopOtpNewFunctionDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false; parent only supplies LayoutParams, so the
        // returned root is the layout itself and not the parent. When attachToParent is true,
        // parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.C1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the exact view given to bind, typed as LinearLayout.
        return rootLayout;
    }
}
