package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavio.mephone.activity.MainActivity;
import com.weldavio.mephone.activity.RecordDetailsActivity;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.eventBean.RefreshRecord;
import com.weldavio.mephone.greendaoBean.PhoneRecordBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RecordTest extends AppTest {
    private static final String TRANSLATE = Constant.Phone.translatePhoneType;
    private static final String ONLY = Constant.Phone.onlyPhoneType;

    @Test
    public void recordTabListsCallsNewestFirstAndOpensTranslatedOnes() {
        agreeOnSplash();
        // Arguments are time, call type, talk time and number; the list shows newest first.
        stored(1000L, TRANSLATE, 30, "111");
        stored(2000L, ONLY, 0, "222");
        stored(3000L, TRANSLATE, 0, "333");
        RecyclerView list = recordTab();
        assertEquals(List.of("+333", "+222", "+111"), numbers(list));

        // Row 1 is +222, an ONLY call, so it has no translation to show.
        click(list.getChildAt(1));
        assertEquals(text(R.string.record_not_translate), lastToast());
        // Row 0 is +333, a translated call with talk time 0, so it was never answered.
        click(list.getChildAt(0));
        assertEquals(text(R.string.record_not_accept), lastToast());
        // Row 2 is +111, translated with 30 of talk time, the only one that opens details.
        click(list.getChildAt(2));
        Intent details = nextStarted();
        assertEquals(RecordDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("我的语言", details.getStringExtra("mineLan"));
        assertEquals("对方语言", details.getStringExtra("otherLan"));
        // The call's time is passed as idTime, which selects its rows on the details screen.
        assertEquals(1000L, details.getLongExtra("idTime", 0));
    }

    @Test
    public void filtersSplitUnansweredAndTranslatedAndStayOnRefresh() {
        agreeOnSplash();
        stored(1000L, TRANSLATE, 30, "111");
        stored(2000L, ONLY, 0, "222");
        stored(3000L, TRANSLATE, 0, "333");
        stored(4000L, ONLY, 15, "444");
        RecyclerView list = recordTab();
        View fragment = (View) list.getParent();
        // Not answered means talk time 0 of either type: +333 and +222.
        click(fragment.findViewById(R.id.tv_not_answered));
        assertEquals(List.of("+333", "+222"), numbers(list));
        // Translated needs both TRANSLATE and talk time above 0, so +444 (ONLY) and +333 (0) are
        // left out.
        click(fragment.findViewById(R.id.tv_translated));
        assertEquals(List.of("+111"), numbers(list));

        stored(5000L, TRANSLATE, 8, "555");
        EventBus.getDefault().post(new RefreshRecord(true));
        // After the refresh the translated filter still applies, so only the new +555 joins +111.
        assertEquals(List.of("+555", "+111"), numbers(list));
        click(fragment.findViewById(R.id.tv_all));
        assertEquals(List.of("+555", "+444", "+333", "+222", "+111"), numbers(list));
    }

    /** A call row as CallActivity stores it. */
    private static void stored(long time, String type, int totalTime, String toNumber) {
        MyApplication.getDaoSession().getPhoneRecordBeanDao().insert(new PhoneRecordBean(time, totalTime, toNumber,
                "对方语言", time, "12025550100", "我的语言", type, ""));
    }

    private static RecyclerView recordTab() {
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.rb_record));
        // The record tab's fragment is found by its tag "fg2".
        return main.getSupportFragmentManager().findFragmentByTag("fg2").requireView().findViewById(R.id.recycle);
    }

    private static List<String> numbers(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.add(((TextView) list.getChildAt(i).findViewById(R.id.item_other_phone)).getText().toString());
        }
        return numbers;
    }
}
