/*
 * Maps HistoryRecordBean objects to the HISTORY_RECORD_BEAN table for greenDAO. Properties gives
 * each field's column index and name for queries, and createTable and dropTable manage the schema.
 * The bindValues methods write an entity into statement parameters 1 to 5 in column order. readKey
 * and readEntity read cursor columns in that same order, starting at a given offset. Null fields
 * map to SQL NULL, and isMine is stored as a 0 or 1 integer; after an insert the new row id is
 * written back into the entity.
 */
package com.weldavio.mephone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.weldavio.mephone.greendaoBean.HistoryRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HISTORY_RECORD_BEAN".
*/
public class HistoryRecordBeanDao extends AbstractDao<HistoryRecordBean, Long> {

    public static final String TABLENAME = "HISTORY_RECORD_BEAN";

    /**
     * Properties of entity HistoryRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal in each Property must match the column's position in createTable and the
         * cursor offsets used below; id maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OriginalText = new Property(1, String.class, "originalText", false, "ORIGINAL_TEXT");
        public final static Property TranslateText = new Property(2, String.class, "translateText", false, "TRANSLATE_TEXT");
        public final static Property NowIdTime = new Property(3, Long.class, "nowIdTime", false, "NOW_ID_TIME");
        public final static Property IsMine = new Property(4, boolean.class, "isMine", false, "IS_MINE");
    }


    public HistoryRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating over an existing table is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORIGINAL_TEXT\" TEXT," + // 1: originalText
                "\"TRANSLATE_TEXT\" TEXT," + // 2: translateText
                "\"NOW_ID_TIME\" INTEGER," + // 3: nowIdTime
                "\"IS_MINE\" INTEGER NOT NULL );"); // 4: isMine
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryRecordBean entity) {
        // The statement is reused between entities, so bindings are cleared first; a null field is
        // then simply not bound and goes in as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String originalText = entity.getOriginalText();
        if (originalText != null) {
            stmt.bindString(2, originalText);
        }
 
        String translateText = entity.getTranslateText();
        if (translateText != null) {
            stmt.bindString(3, translateText);
        }
 
        Long nowIdTime = entity.getNowIdTime();
        if (nowIdTime != null) {
            stmt.bindLong(4, nowIdTime);
        }
        // IS_MINE is NOT NULL, so it is bound on every call, as 1 for true and 0 for false.
        stmt.bindLong(5, entity.getIsMine() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement version, for a plain SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String originalText = entity.getOriginalText();
        if (originalText != null) {
            stmt.bindString(2, originalText);
        }
 
        String translateText = entity.getTranslateText();
        if (translateText != null) {
            stmt.bindString(3, translateText);
        }
 
        Long nowIdTime = entity.getNowIdTime();
        if (nowIdTime != null) {
            stmt.bindLong(4, nowIdTime);
        }
        stmt.bindLong(5, entity.getIsMine() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, and a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryRecordBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so column n is read at
        // offset + n.
        HistoryRecordBean entity = new HistoryRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // originalText
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // translateText
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // nowIdTime
            cursor.getShort(offset + 4) != 0 // isMine
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryRecordBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOriginalText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTranslateText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNowIdTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // Any nonzero stored value reads back as true.
        entity.setIsMine(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryRecordBean entity, long rowId) {
        // The row id the database assigned on insert becomes the entity's id, so a later update or
        // delete can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryRecordBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HistoryRecordBean entity) {
        // An entity whose id is still null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations for this entity.
        return true;
    }
    
}
