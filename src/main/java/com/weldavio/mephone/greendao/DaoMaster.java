package com.weldavio.mephone.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes an open helper built on OpenHelper call onUpgrade on an older database.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists true lets this run on a database that already holds some of the tables. With
        // false, CREATE fails as soon as one table exists.
        HistoryRecordBeanDao.createTable(db, ifNotExists);
        PhoneRecordBeanDao.createTable(db, ifNotExists);
        QuickBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // This deletes every stored row. With ifExists false, DROP fails when a table is missing.
        HistoryRecordBeanDao.dropTable(db, ifExists);
        PhoneRecordBeanDao.dropTable(db, ifExists);
        QuickBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database type, so both constructors register
        // the same DAOs.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO that DaoSession asks for must be registered here, or its config is missing
        // from the map.
        registerDaoClass(HistoryRecordBeanDao.class);
        registerDaoClass(PhoneRecordBeanDao.class);
        registerDaoClass(QuickBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key for the life of the session, so loading the same
        // row twice yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrading
     * is left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a database file that has no tables yet, so ifNotExists can be
            // false here.
            createAllTables(db, false);
        }
    }

}
