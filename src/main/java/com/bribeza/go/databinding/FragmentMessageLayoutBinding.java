/*
 * Binds a message screen layout to typed fields: a LinearLayout root holding a head bar, a title,
 * a back image, a content area and a MyRecyclerView list. Both inflate methods end in bind. bind
 * resolves the children in order and wraps the included head bar view with FragmentHeadBarBinding
 * before building the instance.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bribeza.go.R;
import com.bribeza.go.widget.MyRecyclerView;
import com.bribeza.go.widget.MyTextView;

public final class FragmentMessageLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Nested binding for the included head bar, so the head bar's own views are reached through it
     * rather than through fields here.
     */
    @NonNull
    public final FragmentHeadBarBinding headBar;
    @NonNull
    public final MyRecyclerView messageList;
    @NonNull
    public final MyTextView titleText;
    @NonNull
    private final LinearLayout rootLayout;

    private FragmentMessageLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull MyTextView titleText, @NonNull ImageView backImage,
            @NonNull FragmentHeadBarBinding headBar, @NonNull LinearLayout contentLayout, @NonNull MyRecyclerView messageList) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.backImage = backImage;
        this.headBar = headBar;
        this.contentLayout = contentLayout;
        this.messageList = messageList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMessageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMessageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching; parent, if given, only supplies layout parameters before the
        // optional addView below.
        View root = layoutInflater.inflate(R.layout.m0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageLayoutBinding bind(@NonNull View rootView) {
        // Each ID is assigned to i before its lookup, so the exception reports the first missing
        // view; for example, a missing back image leaves i at R.id.I3.
        int i = R.id.q;
        MyTextView titleText = ViewBindings.findChildViewById(rootView, i);
        if (titleText != null) {
            i = R.id.I3;
            ImageView backImage = ViewBindings.findChildViewById(rootView, i);
            if (backImage != null) {
                i = R.id.K3;
                // Found as a plain View because only its presence is checked here; the typed
                // wrapping happens in the next step, and the bound result is kept as headBar2.
                View headBar = ViewBindings.findChildViewById(rootView, i);
                if (headBar != null) {
                    FragmentHeadBarBinding headBar2 = FragmentHeadBarBinding.bind(headBar);
                    i = R.id.W3;
                    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, i);
                    if (contentLayout != null) {
                        i = R.id.T6;
                        MyRecyclerView messageList = ViewBindings.findChildViewById(rootView, i);
                        if (messageList != null) {
                            // The cast expects the layout root to be a LinearLayout; any other
                            // root type would raise ClassCastException.
                            return new FragmentMessageLayoutBinding((LinearLayout) rootView, titleText, backImage, headBar2, contentLayout, messageList);
                        }
                    }
                }
            }
        }
        // getResourceName converts the last ID tried into its resource name for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
