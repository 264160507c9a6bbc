package com.weldavio.mephone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** Helpers of the list screens (activity_select): open the screen the app asked for, read and tap its rows. */
final class SelectRows {
    private SelectRows() {
    }

    /** Starts the activity of an intent the app started, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked; the class named by the intent must be an Activity.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what the activity posted while starting, before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycle);
    }

    /** Waits until the list shows the given number of rows. */
    static void waitRows(Activity activity, int count) {
        // The count must match exactly, not merely be reached.
        AppTest.waitUntil(() -> list(activity).getAdapter().getItemCount() == count);
    }

    /** Taps the row whose name reads text, as a user would. */
    static void tapRow(Activity activity, String text) {
        RecyclerView list = list(activity);
        // 20000 px is tall enough for every row to become a child; rows outside the laid-out area
        // would not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_name);
            // getText returns a CharSequence, which may be spanned, so contents are compared
            // rather than calling equals.
            if (text.contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
                // Runs what the click posted, so its effects can be checked right after.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no laid-out row reads text.
        throw new AssertionError("no row " + text);
    }
}
