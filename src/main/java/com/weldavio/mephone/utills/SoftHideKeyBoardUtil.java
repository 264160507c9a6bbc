package com.weldavio.mephone.utills;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps the bottom of a full-screen activity above the soft keyboard: on every layout pass the
 * visible frame is measured and, while the keyboard covers part of the screen, the content view
 * is cut to end at the keyboard's top.
 */
public class SoftHideKeyBoardUtil {

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams layoutParams;
    private int usableHeightPrevious;

    /**
     * Call after setContentView, because the content frame's first child must already exist. The
     * listener keeps this instance alive and is never removed.
     */
    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        layoutParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // Global layout fires on every pass. Working only when the visible bottom moved stops this
        // requestLayout from triggering itself again.
        if (usableHeightNow != usableHeightPrevious) {
            int screenHeight = mChildOfContent.getRootView().getHeight();
            // A covered part larger than a quarter of the screen is taken to be the keyboard.
            if (screenHeight - usableHeightNow > screenHeight / 4) {
                int[] location = new int[2];
                mChildOfContent.getLocationOnScreen(location);
                // Height from the view's own top down to the keyboard's top; for example, visible
                // bottom 1200 with the view top at 72 gives 1128.
                layoutParams.height = usableHeightNow - location[1];
            } else {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
