/*
 * Binds layout E1's LinearLayout root to ten named child fields, but those ten fields are filled
 * from only five distinct ids. Each id is looked up twice, so the fields form five pairs that
 * point at the same view. The pairs are textView and content, myTextView and cancel, myTextView2
 * and confirm, imageView and icon, and textView2 and title. A change made through one name of a
 * pair shows through the other. As in the other bindings, inflate creates the tree and bind throws
 * on the first id that is absent.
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
 * by the {@link R.layout#E1} layout resource file.
 */
public final class PopupAskSubscribeMsgNumberBinding implements ViewBinding {

    @NonNull

    private final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final MyTextView myTextView;

    @NonNull
    public final MyTextView myTextView2;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView2;

    /**
     * Same object as imageView, since both are found under R.id.f4.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Same object as textView2; both come from R.id.D8, so setting text on either changes both.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView content;

    /**
     * Same object as myTextView2 through the shared id a2; a listener set on one replaces any
     * listener set on the other.
     */
    @NonNull
    public final MyTextView confirm;

    @NonNull
    public final MyTextView cancel;

    /**
     * Takes eleven references, the root plus ten children, though only six distinct views are
     * among them.
     */
    private PopupAskSubscribeMsgNumberBinding(
            @NonNull LinearLayout rootLayout, @NonNull TextView textView,
            @NonNull MyTextView myTextView, @NonNull MyTextView myTextView2,
            @NonNull ImageView imageView, @NonNull TextView textView2,
            @NonNull ImageView icon,
            @NonNull TextView title,
            @NonNull TextView content,
            @NonNull MyTextView confirm,
            @NonNull MyTextView cancel) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.myTextView = myTextView;
        this.myTextView2 = myTextView2;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    /**
     * The first five lookups, Y, r1, a2, f4 and D8, decide success. The last five repeat those ids
     * on the same unchanged tree and so return the same views. If the first five succeed, the
     * break branches after them are not taken.
     */
    @NonNull
    public static PopupAskSubscribeMsgNumberBinding bind(@NonNull View view) {
        @NonNull View rootView = view;
        int id;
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

            id = R.id.a2;
            MyTextView myTextView2 = ViewBindings.findChildViewById(view, id);
            if (myTextView2 == null) {
                break missingId;
            }

            id = R.id.f4;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.D8;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break missingId;
            }

            // Repeats the lookup of R.id.f4 from a few steps earlier, yielding the ImageView
            // already stored in imageView.
            id = R.id.f4;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.D8;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // Repeats R.id.Y, so content receives the TextView already held by textView.
            id = R.id.Y;
            TextView content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.a2;
            MyTextView confirm = ViewBindings.findChildViewById(view, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.r1;
            MyTextView cancel = ViewBindings.findChildViewById(view, id);
            if (cancel == null) {
                break missingId;
            }

            // Passes the duplicated references through as they are. Pairs such as textView and
            // content reach the constructor as the same object.
            return new PopupAskSubscribeMsgNumberBinding((LinearLayout) rootView, textView, myTextView,
                    myTextView2, imageView, textView2, icon, title, content, confirm, cancel);
        }
        // Because the repeated lookups cannot fail once their first pass has succeeded, the id
        // named here is always one of the first five.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupAskSubscribeMsgNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAskSubscribeMsgNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's LayoutParams. Adding the root happens below
        // and only when attachToParent is true, which also requires a non-null parent.
        View root = inflater.inflate(R.layout.E1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root view that was passed to bind.
        return rootLayout;
    }
}
