/*
 * Binds layout D1 to an object holding its LinearLayout root and thirteen child views. These cover
 * four EditText inputs, several LinearLayout containers, three MyTextView labels and one
 * ImageView. Either inflate overload creates the tree and passes it to bind. bind looks up the
 * thirteen children one after another by id and hands them all to the private constructor only
 * when every lookup has succeeded. If any child is absent, no instance is built and the error
 * names the first missing id. All fields are final and assigned once, so a caller can hold on to
 * the binding and read its views at any later point without null checks.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;

/**
 * Binding class that holds references to the views declared in a layout file pointed to
 * by the {@link R.layout#D1} layout resource file.
 */
public final class PopupAddContactLayoutBinding implements ViewBinding {

    /**
     * Root of the bound tree. It stays private and is reached only through getRoot.
     */
    @NonNull

    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MyTextView myTextView;

    @NonNull
    public final EditText name;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final MyTextView myTextView2;

    @NonNull
    public final EditText email;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final EditText company;

    @NonNull
    public final EditText editText4;

    @NonNull
    public final LinearLayout layout4;

    /**
     * A LinearLayout like layout through layout4; the binding only stores it and does not add or
     * remove its children.
     */
    @NonNull
    public final LinearLayout phoneList;

    @NonNull
    public final MyTextView myTextView3;

    /**
     * Takes the root plus thirteen children in the same order bind finds them, fourteen references
     * in all. Every argument has already been checked for null by bind.
     */
    private PopupAddContactLayoutBinding(
            @NonNull LinearLayout rootLayout, @NonNull ImageView imageView,
            @NonNull MyTextView myTextView, @NonNull EditText name,
            @NonNull LinearLayout layout, @NonNull MyTextView myTextView2,
            @NonNull EditText email, @NonNull LinearLayout layout2,
            @NonNull LinearLayout layout3, @NonNull EditText company,
            @NonNull EditText editText4, @NonNull LinearLayout layout4,
            @NonNull LinearLayout phoneList, @NonNull MyTextView myTextView3) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.myTextView = myTextView;
        this.name = name;
        this.layout = layout;
        this.myTextView2 = myTextView2;
        this.email = email;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.company = company;
        this.editText4 = editText4;
        this.layout4 = layout4;
        this.phoneList = phoneList;
        this.myTextView3 = myTextView3;
    }

    /**
     * The order of the lookups below decides which missing id is reported. For example, if both q1
     * and K5 are absent from the tree, the loop stops at q1, the fourth lookup, and K5 is never
     * examined.
     */
    @NonNull
    public static PopupAddContactLayoutBinding bind(@NonNull View view) {
        @NonNull View rootView = view;
        int id;
        missingId:
        {
            // findChildViewById searches the descendants of view's children and returns the first
            // match. If view is not a ViewGroup, every lookup returns null.
            id = R.id.B;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.G0;
            MyTextView myTextView = ViewBindings.findChildViewById(view, id);
            if (myTextView == null) {
                break missingId;
            }

            id = R.id.p1;
            // The generic result is cast to the declared type on assignment. If the view found
            // under p1 is not an EditText, a ClassCastException is thrown here rather than the
            // missing-id exception.
            EditText name = ViewBindings.findChildViewById(view, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.q1;
            LinearLayout layout = ViewBindings.findChildViewById(view, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.c2;
            MyTextView myTextView2 = ViewBindings.findChildViewById(view, id);
            if (myTextView2 == null) {
                break missingId;
            }

            id = R.id.Q2;
            EditText email = ViewBindings.findChildViewById(view, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.R2;
            LinearLayout layout2 = ViewBindings.findChildViewById(view, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.a5;
            LinearLayout layout3 = ViewBindings.findChildViewById(view, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.v5;
            EditText company = ViewBindings.findChildViewById(view, id);
            if (company == null) {
                break missingId;
            }

            id = R.id.K5;
            // The fourth EditText, like name, email and company, is exposed as is; reading or
            // validating its text is left to the caller.
            EditText editText4 = ViewBindings.findChildViewById(view, id);
            if (editText4 == null) {
                break missingId;
            }

            id = R.id.L5;
            LinearLayout layout4 = ViewBindings.findChildViewById(view, id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.a6;
            LinearLayout phoneList = ViewBindings.findChildViewById(view, id);
            if (phoneList == null) {
                break missingId;
            }

            id = R.id.A8;
            MyTextView myTextView3 = ViewBindings.findChildViewById(view, id);
            if (myTextView3 == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. It casts the original view to
            // LinearLayout, which fails with ClassCastException if D1's root is any other type.
            return new PopupAddContactLayoutBinding((LinearLayout) rootView, imageView, myTextView,
                    name, layout, myTextView2, email, layout2, layout3, company, editText4,
                    layout4, phoneList, myTextView3);
        }
        // id still holds the value assigned just before the failing lookup, so this resolves the
        // name of that single view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupAddContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach; the returned root has no parent yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupAddContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent reaches parent.addView and fails, so callers that
        // attach must pass a parent.
        View root = inflater.inflate(R.layout.D1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the view given to bind.
        return rootLayout;
    }
}
