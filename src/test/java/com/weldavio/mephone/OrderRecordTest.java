package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldavio.mephone.activity.mine.OrderRecordActivity;

import org.junit.Test;

import java.time.Duration;

public class OrderRecordTest extends AppTest {

    @Test
    public void paidOrdersListedRefreshedAndPaged() throws Exception {
        loggedIn("13800000021");
        // Eleven paid orders are one more than the 10 rows of the first page, so a second page
        // exists to load.
        for (int i = 0; i < 11; i++) paid(1);
        OrderRecordActivity activity = start(OrderRecordActivity.class, null);
        RecyclerView rows = activity.findViewById(R.id.recycle);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("+100 点", first(rows, R.id.item_value));
        assertEquals("10.00", first(rows, R.id.item_general));

        SmartRefreshLayout refresh = activity.findViewById(R.id.sm_refresh);
        loadMoreFailsThenRetries(refresh, rows);

        // A refresh after paging starts again at page 1 and replaces the rows.
        paid(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> "+300 点".equals(first(rows, R.id.item_value)));
        // Twelve orders now exist, yet the list holds 10 rows, so the refresh replaced the rows
        // with page 1 instead of appending to them.
        assertEquals(10, rows.getAdapter().getItemCount());
    }
}
