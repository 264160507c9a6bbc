/*
 * Drops clicks that arrive within 300 ms of the last click it forwarded to the wrapped listener.
 */
package com.weldavio.mephone.utills;

import android.os.SystemClock;
import android.view.View;

public class ThrottleClickListener implements View.OnClickListener {
    private long mLastClickTime = 0;
    private static final long MIN_CLICK_INTERVAL = 300; // 连续点击的最小时间间隔（毫秒）
    private final View.OnClickListener mListener;

    public ThrottleClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // The timestamp moves only on forwarded clicks. After a click at 1000, a tap at 1200 is
        // dropped and one at 1301 passes; a tap exactly 300 ms later is still dropped.
        if (currentTime - mLastClickTime > MIN_CLICK_INTERVAL) {
            mListener.onClick(v);
            mLastClickTime = currentTime;
        }
    }
}
