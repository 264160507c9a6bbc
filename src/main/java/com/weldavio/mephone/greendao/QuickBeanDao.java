package com.weldavio.mephone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.weldavio.mephone.greendaoBean.QuickBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUICK_BEAN".
*/
public class QuickBeanDao extends AbstractDao<QuickBean, Long> {

    /**
     * Must equal the table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "QUICK_BEAN";

    /**
     * Properties of entity QuickBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * createTime is the key, so like every Long key it is kept in the "_id" column.
         */
        public final static Property CreateTime = new Property(0, Long.class, "createTime", true, "_id");
        /**
         * Ordinal 1 is bind index 2 and cursor offset + 1.
         */
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }


    public QuickBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QuickBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // createTime lives in "_id" INTEGER PRIMARY KEY, so it is the SQLite rowid. A second row
        // with the same createTime conflicts on the key.
        db.execSQL("CREATE TABLE " + constraint + "\"QUICK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: createTime
                "\"CONTENT\" TEXT);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUICK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuickBean entity) {
        stmt.clearBindings();
 
        Long createTime = entity.getCreateTime();
        // A null createTime stays unbound, so SQLite picks the next rowid as the key. In an empty
        // table that key is 1, not a time.
        if (createTime != null) {
            stmt.bindLong(1, createTime);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuickBean entity) {
        // Mirrors the DatabaseStatement version; keep the two in step.
        stmt.clearBindings();
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(1, createTime);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QuickBean readEntity(Cursor cursor, int offset) {
        QuickBean entity = new QuickBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // createTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuickBean entity, int offset) {
        entity.setCreateTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QuickBean entity, long rowId) {
        // When a time was bound, rowId equals it. Otherwise the rowid SQLite assigned is stored as
        // createTime.
        entity.setCreateTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QuickBean entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getCreateTime();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(QuickBean entity) {
        // Needs a non-null entity; a null one throws here.
        return entity.getCreateTime() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
