package com.weldavio.mephone.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.weldavio.mephone.greendaoBean.PhoneRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PHONE_RECORD_BEAN".
*/
public class PhoneRecordBeanDao extends AbstractDao<PhoneRecordBean, Long> {

    /**
     * Must equal the table name written in createTable and dropTable.
     */
    public static final String TABLENAME = "PHONE_RECORD_BEAN";

    /**
     * Properties of entity PhoneRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It equals the cursor offset in readEntity, and
         * one less than the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * totalTime and createTime are primitives, so their columns are NOT NULL and are always
         * bound.
         */
        public final static Property TotalTime = new Property(1, int.class, "totalTime", false, "TOTAL_TIME");
        public final static Property ToNumber = new Property(2, String.class, "toNumber", false, "TO_NUMBER");
        public final static Property ToLanName = new Property(3, String.class, "toLanName", false, "TO_LAN_NAME");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property FromNumber = new Property(5, String.class, "fromNumber", false, "FROM_NUMBER");
        public final static Property FromLanName = new Property(6, String.class, "fromLanName", false, "FROM_LAN_NAME");
        public final static Property CallType = new Property(7, String.class, "callType", false, "CALL_TYPE");
        public final static Property AudioFilePath = new Property(8, String.class, "audioFilePath", false, "AUDIO_FILE_PATH");
    }


    public PhoneRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PhoneRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the Property ordinals, the bind indexes and the cursor offsets,
        // so change all of them together. A changed column list also needs a higher SCHEMA_VERSION
        // and an onUpgrade.
        db.execSQL("CREATE TABLE " + constraint + "\"PHONE_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOTAL_TIME\" INTEGER NOT NULL ," + // 1: totalTime
                "\"TO_NUMBER\" TEXT," + // 2: toNumber
                "\"TO_LAN_NAME\" TEXT," + // 3: toLanName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"FROM_NUMBER\" TEXT," + // 5: fromNumber
                "\"FROM_LAN_NAME\" TEXT," + // 6: fromLanName
                "\"CALL_TYPE\" TEXT," + // 7: callType
                "\"AUDIO_FILE_PATH\" TEXT);"); // 8: audioFilePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONE_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneRecordBean entity) {
        // The statement is reused for each entity. Without clearing, a null field would keep the
        // previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound and so NULL, which makes SQLite pick a new rowid on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTotalTime());
 
        String toNumber = entity.getToNumber();
        if (toNumber != null) {
            stmt.bindString(3, toNumber);
        }
 
        String toLanName = entity.getToLanName();
        if (toLanName != null) {
            stmt.bindString(4, toLanName);
        }
        stmt.bindLong(5, entity.getCreateTime());
 
        String fromNumber = entity.getFromNumber();
        if (fromNumber != null) {
            stmt.bindString(6, fromNumber);
        }
 
        String fromLanName = entity.getFromLanName();
        if (fromLanName != null) {
            stmt.bindString(7, fromLanName);
        }
 
        String callType = entity.getCallType();
        if (callType != null) {
            stmt.bindString(8, callType);
        }
 
        String audioFilePath = entity.getAudioFilePath();
        if (audioFilePath != null) {
            stmt.bindString(9, audioFilePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneRecordBean entity) {
        // Same binding as the DatabaseStatement version; keep the two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTotalTime());
 
        String toNumber = entity.getToNumber();
        if (toNumber != null) {
            stmt.bindString(3, toNumber);
        }
 
        String toLanName = entity.getToLanName();
        if (toLanName != null) {
            stmt.bindString(4, toLanName);
        }
        stmt.bindLong(5, entity.getCreateTime());
 
        String fromNumber = entity.getFromNumber();
        if (fromNumber != null) {
            stmt.bindString(6, fromNumber);
        }
 
        String fromLanName = entity.getFromLanName();
        if (fromLanName != null) {
            stmt.bindString(7, fromLanName);
        }
 
        String callType = entity.getCallType();
        if (callType != null) {
            stmt.bindString(8, callType);
        }
 
        String audioFilePath = entity.getAudioFilePath();
        if (audioFilePath != null) {
            stmt.bindString(9, audioFilePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor. It is 0 unless the row
        // also carries other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhoneRecordBean readEntity(Cursor cursor, int offset) {
        // totalTime and createTime are read without an isNull check because their columns are NOT
        // NULL.
        PhoneRecordBean entity = new PhoneRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // totalTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // toNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // toLanName
            cursor.getLong(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fromNumber
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fromLanName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // callType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // audioFilePath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhoneRecordBean entity, int offset) {
        // Overwrites every field of an existing object from the row, including fields that are now
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTotalTime(cursor.getInt(offset + 1));
        entity.setToNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToLanName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setFromNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFromLanName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCallType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAudioFilePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PhoneRecordBean entity, long rowId) {
        // Writes the SQLite rowid back, so a bean inserted with a null id holds its key
        // afterwards. For example, the first row in an empty table gets 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhoneRecordBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PhoneRecordBean entity) {
        // Needs a non-null entity; a null one throws here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() rewrite an existing row by its key.
        return true;
    }
    
}
