/*
 * Binds the children of the layout R.layout.t, rooted at a LinearLayout, to typed final fields.
 * bind resolves six child views and two included layouts by id in a set order. It stops at the
 * first missing one and throws with that resource name. The views found under R.id.p7 and R.id.H8
 * are wrapped in CellSendMessageLayoutBinding and ToolbarMainTitleBarBinding. The inflate
 * overloads only create the tree, attach it if asked, and hand it to bind.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyRecyclerView;
import com.bribeza.go.widget.MySwipeRefreshLayout;
import com.bribeza.go.widget.MyTextView;

public final class ActivityNewMessageLayoutBinding implements ViewBinding {
    @NonNull
    public final MyTextView emptyText;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final MyRecyclerView messageList;
    @NonNull
    public final MySwipeRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * This is the binding of the included view under R.id.p7, not a View; use it to reach that
     * layout's children.
     */
    @NonNull
    public final CellSendMessageLayoutBinding sendMessageBar;
    @NonNull
    public final SuperTextView submitButton;
    @NonNull
    public final MyTextView titleText;
    /**
     * This is the binding of the included view under R.id.H8. It is created only after every other
     * lookup has passed.
     */
    @NonNull
    public final ToolbarMainTitleBarBinding titleBar;

    /**
     * Instances come only from bind. The arguments are positional and several share a type,
     * MyTextView in particular. Reordering them would still compile but would bind the wrong
     * views.
     */
    private ActivityNewMessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView submitButton, @NonNull MyTextView titleText, @NonNull EditText messageInput, @NonNull MyRecyclerView messageList, @NonNull MySwipeRefreshLayout refreshLayout, @NonNull CellSendMessageLayoutBinding sendMessageBar, @NonNull MyTextView emptyText, @NonNull ToolbarMainTitleBarBinding titleBar) {
        this.rootLayout = rootView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.messageInput = messageInput;
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
        this.sendMessageBar = sendMessageBar;
        this.emptyText = emptyText;
        this.titleBar = titleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityNewMessageLayoutBinding bind(@NonNull View view) {
        View findChildViewById;
        View findChildViewById2;
        // i is updated before each lookup, so whichever lookup returns null leaves its own id in i
        // for the exception message.
        int i = R.id.R;
        SuperTextView superTextView = (SuperTextView) ViewBindings.findChildViewById(view, i);
        if (superTextView != null) {
            i = R.id.z1;
            MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(view, i);
            if (myTextView != null) {
                i = R.id.Z5;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText != null) {
                    i = R.id.T6;
                    MyRecyclerView myRecyclerView = (MyRecyclerView) ViewBindings.findChildViewById(view, i);
                    if (myRecyclerView != null) {
                        i = R.id.W6;
                        MySwipeRefreshLayout mySwipeRefreshLayout = (MySwipeRefreshLayout) ViewBindings.findChildViewById(view, i);
                        // R.id.p7 is stored in i and looked up only when mySwipeRefreshLayout is
                        // non-null. A null refresh layout short-circuits the check, leaving i at
                        // R.id.W6, so the error names that view.
                        if (mySwipeRefreshLayout != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.p7))) != null) {
                            // Built before R.id.q8 and R.id.H8 are checked, so this nested binding
                            // is discarded if either of those lookups fails.
                            CellSendMessageLayoutBinding sendMessageBinding = CellSendMessageLayoutBinding.bind(findChildViewById);
                            i = R.id.q8;
                            MyTextView myTextView2 = (MyTextView) ViewBindings.findChildViewById(view, i);
                            // The same short-circuit applies here. If myTextView2 is null, i still
                            // holds R.id.q8, and R.id.H8 is never searched.
                            if (myTextView2 != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (i = R.id.H8))) != null) {
                                // ToolbarMainTitleBarBinding.bind is called inline, so it runs
                                // only after all eight lookups have succeeded.
                                return new ActivityNewMessageLayoutBinding((LinearLayout) view, superTextView, myTextView, editText, myRecyclerView, mySwipeRefreshLayout, sendMessageBinding, myTextView2, ToolbarMainTitleBarBinding.bind(findChildViewById2));
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this throw with the id left in i. getResourceName
        // supplies the readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityNewMessageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityNewMessageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root the parent's layout params. The
        // view is added manually only when attachToParent is true, then bound.
        View inflate = layoutInflater.inflate(R.layout.t, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
