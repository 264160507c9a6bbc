package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavio.mephone.activity.RecordDetailsActivity;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.greendao.HistoryRecordBeanDao;
import com.weldavio.mephone.greendaoBean.HistoryRecordBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailsTest extends AppTest {

    @Test
    public void detailsShowTheCallsLanguagesAndItsRowsInOrder() {
        HistoryRecordBeanDao dao = MyApplication.getDaoSession().getHistoryRecordBeanDao();
        // Inserted out of order: 1003 goes in before 1001 but is shown after it. The last argument
        // marks the user's own rows.
        dao.insert(new HistoryRecordBean(1003L, "Fine", "很好", 500L, false));
        dao.insert(new HistoryRecordBean(1001L, "你好", "Hello", 500L, true));
        // This row belongs to call 600, so it must not show.
        dao.insert(new HistoryRecordBean(1002L, "别的", "Other call", 600L, true));
        Bundle extras = new Bundle();
        extras.putString("mineLan", "中文(普通话，简体)");
        extras.putString("otherLan", "英语(美国)");
        // Selects call 500, whose two rows are listed.
        extras.putLong("idTime", 500L);
        RecordDetailsActivity details = start(RecordDetailsActivity.class, extras);

        assertEquals("中文(普通话，简体)", ((TextView) details.findViewById(R.id.tv_mine_lan)).getText().toString());
        assertEquals("英语(美国)", ((TextView) details.findViewById(R.id.tv_other_lan)).getText().toString());
        RecyclerView list = details.findViewById(R.id.recycle);
        // Made tall enough for every row to be laid out as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Own rows show item_lin_mine; other rows read from the other side's views.
            boolean mine = row.findViewById(R.id.item_lin_mine).getVisibility() == View.VISIBLE;
            rows.add((mine ? "me: " : "other: ")
                    + ((TextView) row.findViewById(mine ? R.id.item_mine_original : R.id.item_other_original)).getText() + "|"
                    + ((TextView) row.findViewById(mine ? R.id.item_mine_translate : R.id.item_other_translate)).getText());
        }
        // Row 1001 is the user's own; row 1003 is the other party's.
        assertEquals(List.of("me: 你好|Hello", "other: Fine|很好"), rows);
    }
}
