/*
 * Binds layout H1, with a RelativeLayout root, to its single WheelView child. An inflate overload
 * creates the tree and calls bind, which looks up that one id. bind then either returns the
 * binding or throws, naming the id.
 */
package com.bribeza.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.bribeza.go.R;

/**
 * Binding class that holds references to the views declared in a layout file pointed to
 * by the {@link R.layout#H1} layout resource file.
 */
public final class PopupChooseItemWheelLayoutBinding implements ViewBinding {

    @NonNull

    private final RelativeLayout rootLayout;

    /**
     * The only child exposed; bind does not configure it.
     */
    @NonNull
    public final WheelView wheelView;

    /**
     * Two references: the root and the wheel, both non-null by the time bind calls this.
     */
    private PopupChooseItemWheelLayoutBinding(@NonNull RelativeLayout rootLayout,
            @NonNull WheelView wheelView) {
        this.rootLayout = rootLayout;
        this.wheelView = wheelView;
    }

    /**
     * With a single lookup, a failure can only ever name K4.
     */
    @NonNull
    public static PopupChooseItemWheelLayoutBinding bind(@NonNull View view) {
        @NonNull View rootView = view;
        int id;
        missingId:
        {
            id = R.id.K4;
            // The generic result is cast to WheelView on assignment, so a view of another type
            // under K4 gives ClassCastException.
            WheelView wheelView = ViewBindings.findChildViewById(view, id);
            if (wheelView == null) {
                break missingId;
            }

            // Casts the bound view to RelativeLayout, the type getRoot promises.
            return new PopupChooseItemWheelLayoutBinding((RelativeLayout) rootView, wheelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupChooseItemWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupChooseItemWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so bind gets H1's own root; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.H1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that was passed to bind.
        return rootLayout;
    }
}
