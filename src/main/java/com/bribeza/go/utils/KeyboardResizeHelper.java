/*
 * Keeps an activity's first content child sized to the screen area left visible, for example above
 * a soft keyboard. On every global layout pass, resizeContent recomputes the visible height and,
 * when it has changed, resets the child's layout height. The registered listener holds the only
 * reference to the instance.
 */
package com.bribeza.go.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizeHelper {

    private View contentView;
    /**
     * Starts at 0, so the first layout pass counts as a change unless the computed height is also
     * 0.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams contentLayoutParams;

    private KeyboardResizeHelper(final Activity activity) {
        // Call attach after setContentView. The content frame needs a first child, and that
        // child's layout params must be FrameLayout.LayoutParams.
        FrameLayout content = activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handleLayoutChange(KeyboardResizeHelper.this);
            }
        });
        this.contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    static void handleLayoutChange(KeyboardResizeHelper self) {
        self.resizeContent();
    }

    public static void attach(Activity activity) {
        new KeyboardResizeHelper(activity);
    }

    private int computeUsableHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return (rect.bottom - rect.top + ViewUtils.Companion.getStatusBarHeight()*2);
    }

    // Shrinks the content when the visible area drops by more than a quarter of the root height (soft keyboard shown)
    private void resizeContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - usableHeightNow;
            // Example: with a root of 2000 and usable 1200, the difference of 800 exceeds 500, so
            // the height becomes 1200. With usable 1900, the difference of 100 does not, so the
            // height becomes 2000.
            if (heightDifference > (rootViewHeight / 4)) {
                contentLayoutParams.height = rootViewHeight - heightDifference;
            } else {
                contentLayoutParams.height = rootViewHeight;
            }
            contentView.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
