package com.weldavio.mephone.utills;

import android.content.Context;
import android.util.DisplayMetrics;

public class UIUtils {

    /**
     * Width of the screen in pixels, from the context's display metrics.
     */
    public static int getScreenWidthInPx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Follows the current orientation, so the value changes after rotation; read it when
        // needed.
        return dm.widthPixels;
    }
}
