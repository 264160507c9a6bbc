package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldavio.mephone.activity.mine.CommunicateActivity;
import com.weldavio.mephone.activity.mine.PrologueActivity;
import com.weldavio.mephone.activity.mine.QuickActivity;
import com.weldavio.mephone.activity.mine.SetPhoneActivity;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.greendaoBean.QuickBean;
import com.weldavio.mephone.utills.MkManger;

import org.junit.Test;

import java.util.List;

public class PhoneSettingsTest extends AppTest {

    @Test
    public void phoneSettingsStoreProloguePhrasesAndPlayback() {
        agreeOnSplash();
        SetPhoneActivity settings = start(SetPhoneActivity.class, null);
        click(settings.findViewById(R.id.tv_prologue));
        assertEquals(PrologueActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings.findViewById(R.id.tv_quick));
        assertEquals(QuickActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings.findViewById(R.id.tv_communicate));
        assertEquals(CommunicateActivity.class.getName(), nextStarted().getComponent().getClassName());

        // nextStarted only records the intents above, so each screen is started here to act on it.
        PrologueActivity prologue = start(PrologueActivity.class, null);
        click(prologue.findViewById(R.id.is_open));
        // The default passed is false, so this passes only if the tap stored true.
        assertTrue(MkManger.getValue(Constant.Mk.isOpenPrologue, false));

        QuickActivity quick = start(QuickActivity.class, null);
        ((TextView) quick.findViewById(R.id.ed_content)).setText("请稍等");
        click(quick.findViewById(R.id.bt_add));
        List<QuickBean> stored = MyApplication.getDaoSession().getQuickBeanDao().loadAll();
        assertEquals("请稍等", stored.get(0).getContent());
        RecyclerView phrases = quick.findViewById(R.id.recycle_quick);
        // RecyclerView creates no child views until measured and laid out, so getChildAt(0) needs
        // this step.
        phrases.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        phrases.layout(0, 0, 1080, 2000);
        TextView row = phrases.getChildAt(0).findViewById(R.id.item_content);
        assertEquals("请稍等", row.getText().toString());
        // A long press opens a confirm dialog; tv_right confirms the delete.
        row.performLongClick();
        click(lastDialog().findViewById(R.id.tv_right));
        assertEquals(text(R.string.tips_delete_success), lastToast());
        assertTrue(MyApplication.getDaoSession().getQuickBeanDao().loadAll().isEmpty());
        // Both the database and the adapter must be empty, so the shown list is updated too.
        assertEquals(0, phrases.getAdapter().getItemCount());

        CommunicateActivity communicate = start(CommunicateActivity.class, null);
        // These are the defaults shown before any language or voice is chosen.
        assertEquals("中文(普通话，简体)", ((TextView) communicate.findViewById(R.id.tv_mine_lan)).getText().toString());
        assertEquals("英语(美国)", ((TextView) communicate.findViewById(R.id.tv_other_lan)).getText().toString());
        assertEquals("英语(澳大利亚)(女)", ((TextView) communicate.findViewById(R.id.tv_translator)).getText().toString());
        click(communicate.findViewById(R.id.is_open));
        // The default passed is true, so this passes only if the tap stored false.
        assertFalse(MkManger.getValue(Constant.Mk.isOpenPlayOriginalSound, true));
    }
}
