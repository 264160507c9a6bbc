package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weldavio.mephone.activity.mine.OrderRecordActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;

import java.time.Duration;

public class OrderRecordTest extends AppTest {

    @Test
    public void paidOrdersListedRefreshedAndPaged() throws Exception {
        loggedIn("13800000021");
        for (int i = 0; i < 11; i++) paid(1);
        OrderRecordActivity activity = start(OrderRecordActivity.class, null);
        RecyclerView rows = activity.findViewById(R.id.recycle);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("+100 点", first(rows, R.id.item_value));
        assertEquals("10.00", first(rows, R.id.item_general));

        // A load-more that fails (here the backend refuses an unknown token) is asked again.
        SmartRefreshLayout refresh = activity.findViewById(R.id.sm_refresh);
        String token = MkManger.getValue(Constant.User.token, "");
        MkManger.saveValue("Bearer none", Constant.User.token);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> text(R.string.user_info_error).equals(lastToast()));
        MkManger.saveValue(token, Constant.User.token);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);

        // A refresh after paging starts again at page 1 and replaces the rows.
        paid(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> "+300 点".equals(first(rows, R.id.item_value)));
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    /** A text of the top row; the clock moves on first so the refresh layout's animations run. */
    private static String first(RecyclerView rows, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = rows.getLayoutManager().findViewByPosition(0);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }
}
