package com.weldavio.mephone;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.greendao.DaoMaster;
import com.weldavio.mephone.greendao.DaoSession;
import com.weldavio.mephone.greendaoBean.HistoryRecordBean;
import com.weldavio.mephone.greendaoBean.PhoneRecordBean;
import com.weldavio.mephone.greendaoBean.QuickBean;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A database of the previous schema version keeps its rows when the app opens it. */
public class UpgradeTest extends AppTest {

    @Test
    public void upgradeKeepsRowsOfAllTables() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("mephone.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        StandardDatabase db = new StandardDatabase(old);
        DaoMaster.createAllTables(db, false);
        DaoSession oldSession = new DaoMaster(db).newSession();
        oldSession.getQuickBeanDao().insert(new QuickBean(1000L, "请稍等"));
        oldSession.getPhoneRecordBeanDao().insert(new PhoneRecordBean(2000L, 65, "15551234567", "英语(美国)",
                2000L, "8613800000001", "中文(普通话，简体)", "1", null));
        oldSession.getHistoryRecordBeanDao().insert(new HistoryRecordBean(null, "Hello", "你好", 2000L, false));
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        DaoSession session = MyApplication.getDaoSession();
        assertEquals(DaoMaster.SCHEMA_VERSION, ((SQLiteDatabase) session.getDatabase().getRawDatabase()).getVersion());
        assertEquals("请稍等", session.getQuickBeanDao().load(1000L).getContent());
        PhoneRecordBean call = session.getPhoneRecordBeanDao().load(2000L);
        assertEquals("15551234567", call.getToNumber());
        assertEquals(65, call.getTotalTime());
        HistoryRecordBean row = session.getHistoryRecordBeanDao().loadAll().get(0);
        assertEquals("你好", row.getTranslateText());
        assertEquals(Long.valueOf(2000L), row.getNowIdTime());
    }
}
