/*
 * greenDAO open helper whose upgrade step hands the quick, phone-record and history-record DAOs to
 * MigrationHelper, with callbacks to drop and recreate every DaoMaster table.
 */
package com.weldavio.mephone.utills;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.weldavio.mephone.greendao.DaoMaster;
import com.weldavio.mephone.greendao.HistoryRecordBeanDao;
import com.weldavio.mephone.greendao.PhoneRecordBeanDao;
import com.weldavio.mephone.greendao.QuickBeanDao;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {

        // The same migration runs for any version pair, since oldVersion and newVersion are not
        // read. MigrationHelper is given only these three DAO classes, and the callbacks let it
        // drop and rebuild the full DaoMaster schema.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, QuickBeanDao.class, PhoneRecordBeanDao.class, HistoryRecordBeanDao.class);


    }
}
