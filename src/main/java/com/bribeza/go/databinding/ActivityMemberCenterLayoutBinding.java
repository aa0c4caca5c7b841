/*
 * Holds typed references to the children of the layout R.layout.s, whose root is a LinearLayout,
 * so callers need no findViewById calls of their own. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each required child by id in a fixed order. It then builds
 * the instance through the private constructor, or throws with the first id it could not find. The
 * view found under R.id.s1 is wrapped in its own CellConfirmBottomLayoutBinding. Every reference
 * is final, so an instance always points at the tree it was bound to.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyTextView;
import com.bribeza.go.widget.RoundedImageView;

public final class ActivityMemberCenterLayoutBinding implements ViewBinding {
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final RoundedImageView backgroundImage;
    @NonNull
    public final MyTextView contentText;
    /**
     * This is the binding of the included layout found under R.id.s1, not a View, so its children
     * are reached through this object.
     */
    @NonNull
    public final CellConfirmBottomLayoutBinding confirmBottomLayout;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final SuperTextView logoutItem;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final RelativeLayout profileLayout;
    /**
     * Kept private and exposed only through getRoot. It is the view passed to bind, cast to
     * LinearLayout, so a root of any other type fails in bind with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SuperTextView settingsItem;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The parameters
     * follow bind's lookup order, not the field order. Adding a view means keeping the positions
     * in both places in step.
     */
    private ActivityMemberCenterLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView contentText, @NonNull RoundedImageView avatarImage, @NonNull CellConfirmBottomLayoutBinding confirmBottomLayout, @NonNull TextView nameText, @NonNull RelativeLayout profileLayout, @NonNull RoundedImageView backgroundImage, @NonNull SuperTextView settingsItem, @NonNull TextView phoneText, @NonNull TextView emailText, @NonNull TextView levelText, @NonNull LinearLayout menuLayout, @NonNull SuperTextView logoutItem) {
        this.rootLayout = rootView;
        this.contentText = contentText;
        this.avatarImage = avatarImage;
        this.confirmBottomLayout = confirmBottomLayout;
        this.nameText = nameText;
        this.profileLayout = profileLayout;
        this.backgroundImage = backgroundImage;
        this.settingsItem = settingsItem;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.levelText = levelText;
        this.menuLayout = menuLayout;
        this.logoutItem = logoutItem;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityMemberCenterLayoutBinding bind(@NonNull View view) {
        View findChildViewById;
        // i always holds the id about to be looked up, so a null result leaves the missing id in i
        // for the exception. Example: if R.id.J0 is found but R.id.L0 is not, control falls
        // through with i equal to R.id.L0, and the message names that resource.
        int i = R.id.J0;
        MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(view, i);
        if (myTextView != null) {
            i = R.id.L0;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, i);
            // The assignment to R.id.s1 sits after the && check, so it runs only when
            // roundedImageView is non-null. If that view is null, i stays R.id.L0 and the error
            // reports it rather than R.id.s1.
            if (roundedImageView != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.s1))) != null) {
                // The nested binding is created here, before the remaining nine lookups. If any of
                // those later lookups fails, this binding is dropped along with the rest.
                CellConfirmBottomLayoutBinding confirmBottomBinding = CellConfirmBottomLayoutBinding.bind(findChildViewById);
                i = R.id.J1;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.L1;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                    if (relativeLayout != null) {
                        i = R.id.d2;
                        RoundedImageView roundedImageView2 = (RoundedImageView) ViewBindings.findChildViewById(view, i);
                        if (roundedImageView2 != null) {
                            i = R.id.v5;
                            SuperTextView superTextView = (SuperTextView) ViewBindings.findChildViewById(view, i);
                            if (superTextView != null) {
                                i = R.id.o6;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.l8;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.m8;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            i = R.id.n8;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                            if (linearLayout != null) {
                                                i = R.id.d9;
                                                SuperTextView superTextView2 = (SuperTextView) ViewBindings.findChildViewById(view, i);
                                                if (superTextView2 != null) {
                                                    // Reached only when all twelve lookups return views.
                                                    // The root is cast rather than searched, because
                                                    // bind receives the root view itself.
                                                    return new ActivityMemberCenterLayoutBinding((LinearLayout) view, myTextView, roundedImageView, confirmBottomBinding, textView, relativeLayout, roundedImageView2, superTextView, textView2, textView3, textView4, linearLayout, superTextView2);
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
        // A failed lookup at any depth falls through every enclosing if to here, so no partial
        // binding escapes. getResourceName turns the numeric id in i into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityMemberCenterLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Has no parent, so the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMemberCenterLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params.
        // The view is added by hand only when attachToParent is true, before bind runs, so the
        // returned binding refers to the attached tree.
        View inflate = layoutInflater.inflate(R.layout.s, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
