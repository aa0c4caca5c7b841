/*
 * Maps the children of the layout R.layout.u, rooted at a LinearLayout, onto typed final fields.
 * bind makes twenty-eight lookups by id in a fixed order, each one nested inside the success of
 * the one before. The first lookup that returns null ends the search and throws with that id's
 * resource name. Only when every lookup succeeds are all views passed positionally to the private
 * constructor. The inflate overloads create the tree and delegate to bind, which is the only way
 * to obtain an instance.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.bribeza.go.R;
import com.bribeza.go.widget.MyRecyclerView;
import com.bribeza.go.widget.MyTextView;

public final class ActivityOutCallLayoutBinding implements ViewBinding {
    /**
     * Bound from R.id.Q7, the third-to-last lookup.
     */
    @NonNull
    public final TextView addCallText;
    /**
     * Bound from R.id.l2.
     */
    @NonNull
    public final FrameLayout avatarContainer;
    /**
     * Bound from R.id.e, the first id bind checks. A layout without it fails immediately, naming
     * R.id.e.
     */
    @NonNull
    public final LinearLayout callerLayout;
    /**
     * Bound from R.id.r8.
     */
    @NonNull
    public final TextView cancelText;
    /**
     * Typed as a plain View because the lookup result for R.id.y2 is used without a cast. Any view
     * type under that id is accepted.
     */
    @NonNull
    public final View divider;
    /**
     * Bound from R.id.n2.
     */
    @NonNull
    public final TextView durationText;
    /**
     * Bound from R.id.s8, the final lookup, so a missing view here is reported only after all
     * other twenty-seven were found.
     */
    @NonNull
    public final TextView endText;
    /**
     * Bound from R.id.m2.
     */
    @NonNull
    public final SuperTextView hangupItem;
    /**
     * Bound from R.id.k5.
     */
    @NonNull
    public final FrameLayout keypadContainer;
    /**
     * Bound from R.id.m5.
     */
    @NonNull
    public final TextView keypadText;
    /**
     * Bound from R.id.l5.
     */
    @NonNull
    public final SuperTextView keypadItem;
    /**
     * Bound from R.id.a5.
     */
    @NonNull
    public final LinearLayout keypadLayout;
    /**
     * Bound from R.id.V3.
     */
    @NonNull
    public final TextView muteText;
    /**
     * Bound from R.id.V2, looked up right after the plain View under R.id.y2.
     */
    @NonNull
    public final MyTextView nameText;
    /**
     * Bound from R.id.R3.
     */
    @NonNull
    public final MyTextView numberText;
    /**
     * Bound from R.id.D4 and cast to MyRecyclerView, so the view at that id must be that class or
     * a subclass.
     */
    @NonNull
    public final MyRecyclerView optionList;
    /**
     * Bound from R.id.G7.
     */
    @NonNull
    public final FrameLayout recordContainer;
    /**
     * Bound from R.id.I7.
     */
    @NonNull
    public final TextView recordStatusText;
    /**
     * Bound from R.id.H7.
     */
    @NonNull
    public final SuperTextView recordItem;
    /**
     * Bound from R.id.Z6.
     */
    @NonNull
    public final TextView recordText;
    /**
     * Private and returned only through getRoot. It is the view given to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bound from R.id.U3.
     */
    @NonNull
    public final SuperTextView speakerItem;
    /**
     * Bound from R.id.T3.
     */
    @NonNull
    public final FrameLayout speakerContainer;
    /**
     * Bound from R.id.A0.
     */
    @NonNull
    public final TextView statusText;
    /**
     * Bound from R.id.K7.
     */
    @NonNull
    public final MyTextView timerText;
    /**
     * Bound from R.id.P6.
     */
    @NonNull
    public final FrameLayout transferContainer;
    /**
     * Bound from R.id.Q6.
     */
    @NonNull
    public final SuperTextView transferItem;
    /**
     * Bound from R.id.A5.
     */
    @NonNull
    public final LinearLayout transferLayout;
    /**
     * Bound from R.id.R6.
     */
    @NonNull
    public final TextView transferText;

    /**
     * The parameters follow the lookup order in bind, not the field order. Many neighbours share a
     * type, such as the TextView pairs for R.id.R6 and R.id.Z6 or for R.id.r8 and R.id.s8.
     * Swapping two of them still compiles but silently binds the wrong views, so any change must
     * match positions against bind.
     */
    private ActivityOutCallLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout callerLayout, @NonNull TextView statusText, @NonNull FrameLayout avatarContainer, @NonNull SuperTextView hangupItem, @NonNull TextView durationText, @NonNull View divider, @NonNull MyTextView nameText, @NonNull MyTextView numberText, @NonNull FrameLayout speakerContainer, @NonNull SuperTextView speakerItem, @NonNull TextView muteText, @NonNull MyRecyclerView optionList, @NonNull LinearLayout keypadLayout, @NonNull FrameLayout keypadContainer, @NonNull SuperTextView keypadItem, @NonNull TextView keypadText, @NonNull LinearLayout transferLayout, @NonNull FrameLayout transferContainer, @NonNull SuperTextView transferItem, @NonNull TextView transferText, @NonNull TextView recordText, @NonNull FrameLayout recordContainer, @NonNull SuperTextView recordItem, @NonNull TextView recordStatusText, @NonNull MyTextView timerText, @NonNull TextView addCallText, @NonNull TextView cancelText, @NonNull TextView endText) {
        this.rootLayout = rootView;
        this.callerLayout = callerLayout;
        this.statusText = statusText;
        this.avatarContainer = avatarContainer;
        this.hangupItem = hangupItem;
        this.durationText = durationText;
        this.divider = divider;
        this.nameText = nameText;
        this.numberText = numberText;
        this.speakerContainer = speakerContainer;
        this.speakerItem = speakerItem;
        this.muteText = muteText;
        this.optionList = optionList;
        this.keypadLayout = keypadLayout;
        this.keypadContainer = keypadContainer;
        this.keypadItem = keypadItem;
        this.keypadText = keypadText;
        this.transferLayout = transferLayout;
        this.transferContainer = transferContainer;
        this.transferItem = transferItem;
        this.transferText = transferText;
        this.recordText = recordText;
        this.recordContainer = recordContainer;
        this.recordItem = recordItem;
        this.recordStatusText = recordStatusText;
        this.timerText = timerText;
        this.addCallText = addCallText;
        this.cancelText = cancelText;
        this.endText = endText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityOutCallLayoutBinding bind(@NonNull View view) {
        View findChildViewById;
        // i always holds the id being searched, so the exception names exactly the lookup that
        // returned null. Example: if R.id.e and R.id.A0 are found but R.id.l2 is not, control
        // falls out with i equal to R.id.l2.
        int i = R.id.e;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.A0;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.l2;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = R.id.m2;
                    SuperTextView superTextView = (SuperTextView) ViewBindings.findChildViewById(view, i);
                    if (superTextView != null) {
                        i = R.id.n2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        // R.id.y2 is assigned to i only after textView2 passes the null check. A
                        // null R.id.n2 view therefore leaves i at R.id.n2, and the error names it
                        // instead of R.id.y2. The found view is kept uncast.
                        if (textView2 != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.y2))) != null) {
                            // i moves on to R.id.V2 only after the R.id.y2 view is confirmed
                            // non-null, so a missing divider is still reported as R.id.y2.
                            i = R.id.V2;
                            MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(view, i);
                            if (myTextView != null) {
                                i = R.id.R3;
                                MyTextView myTextView2 = (MyTextView) ViewBindings.findChildViewById(view, i);
                                if (myTextView2 != null) {
                                    i = R.id.T3;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (frameLayout2 != null) {
                                        i = R.id.U3;
                                        SuperTextView superTextView2 = (SuperTextView) ViewBindings.findChildViewById(view, i);
                                        if (superTextView2 != null) {
                                            i = R.id.V3;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = R.id.D4;
                                                // The cast here throws ClassCastException, not the
                                                // NullPointerException below, if R.id.D4 holds a
                                                // view of another type. The same holds for every
                                                // other typed lookup.
                                                MyRecyclerView myRecyclerView = (MyRecyclerView) ViewBindings.findChildViewById(view, i);
                                                if (myRecyclerView != null) {
                                                    i = R.id.a5;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.k5;
                                                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                        if (frameLayout3 != null) {
                                                            i = R.id.l5;
                                                            SuperTextView superTextView3 = (SuperTextView) ViewBindings.findChildViewById(view, i);
                                                            if (superTextView3 != null) {
                                                                i = R.id.m5;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView4 != null) {
                                                                    i = R.id.A5;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (linearLayout3 != null) {
                                                                        i = R.id.P6;
                                                                        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (frameLayout4 != null) {
                                                                            i = R.id.Q6;
                                                                            SuperTextView superTextView4 = (SuperTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (superTextView4 != null) {
                                                                                i = R.id.R6;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.Z6;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.G7;
                                                                                        FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (frameLayout5 != null) {
                                                                                            i = R.id.H7;
                                                                                            SuperTextView superTextView5 = (SuperTextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (superTextView5 != null) {
                                                                                                i = R.id.I7;
                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView7 != null) {
                                                                                                    i = R.id.K7;
                                                                                                    MyTextView myTextView3 = (MyTextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (myTextView3 != null) {
                                                                                                        i = R.id.Q7;
                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView8 != null) {
                                                                                                            i = R.id.r8;
                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView9 != null) {
                                                                                                                i = R.id.s8;
                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView10 != null) {
                                                                                                                    // Reached only when all twenty-eight lookups
                                                                                                                    // succeed. The root itself is cast rather than
                                                                                                                    // searched, since bind is called with the root view.
                                                                                                                    return new ActivityOutCallLayoutBinding((LinearLayout) view, linearLayout, textView, frameLayout, superTextView, textView2, findChildViewById, myTextView, myTextView2, frameLayout2, superTextView2, textView3, myRecyclerView, linearLayout2, frameLayout3, superTextView3, textView4, linearLayout3, frameLayout4, superTextView4, textView5, textView6, frameLayout5, superTextView5, textView7, myTextView3, textView8, textView9, textView10);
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
        // Any failed lookup, at any nesting depth, falls through every enclosing if to this throw,
        // and no instance is created. getResourceName converts the numeric id in i into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityOutCallLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no container layout params and is left unattached for the
        // caller to place.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityOutCallLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false lets the parent supply layout
        // params. The root is added manually only when attachToParent is true, before bind runs,
        // so the binding refers to the tree as attached.
        View inflate = layoutInflater.inflate(R.layout.u, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
