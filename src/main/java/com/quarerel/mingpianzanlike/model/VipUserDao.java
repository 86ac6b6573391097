/*
 * Maps VipUser entities onto the VIP_USER SQLite table for greenDAO. Properties fixes the column
 * order, createTable and dropTable run the DDL, and the bindValues overloads copy an entity's
 * fields into an insert or update statement. The readEntity methods rebuild an entity from a
 * cursor row. Indexes must stay consistent throughout: property ordinal i is bind position i + 1
 * and cursor column offset + i. After an insert, greenDAO passes the new row id to
 * updateKeyAfterInsert, which writes it back into uId.
 */
package com.quarerel.mingpianzanlike.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIP_USER".
*/
public class VipUserDao extends AbstractDao<VipUser, Long> {

    /**
     * The table name as written in the DDL below; the SQL there quotes it literally, so a rename
     * must change both.
     */
    public static final String TABLENAME = "VIP_USER";

    /**
     * Properties of entity VipUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the _id column. Ordinals here must match the
         * CREATE TABLE column order and the bind and cursor indexes used below.
         */
        public final static Property UId = new Property(0, Long.class, "uId", true, "_id");
        public final static Property UserId = new Property(1, Integer.class, "userId", false, "USER_ID");
        public final static Property QqNum = new Property(2, String.class, "qqNum", false, "QQ_NUM");
        public final static Property IsVip = new Property(3, Boolean.class, "isVip", false, "IS_VIP");
        public final static Property LikeNum = new Property(4, Integer.class, "likeNum", false, "LIKE_NUM");
        public final static Property OjId = new Property(5, String.class, "ojId", false, "OJ_ID");
    }


    public VipUserDao(DaoConfig config) {
        super(config);
    }
    
    public VipUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "VIP_USER" (...),
        // which does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIP_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: uId
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"QQ_NUM\" TEXT," + // 2: qqNum
                "\"IS_VIP\" INTEGER," + // 3: isVip
                "\"LIKE_NUM\" INTEGER," + // 4: likeNum
                "\"OJ_ID\" TEXT);"); // 5: ojId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIP_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VipUser entity) {
        // Statements are reused between entities. Clearing first turns every skipped null field
        // into SQL NULL; without it, the previous entity's value would stay bound.
        stmt.clearBindings();
 
        Long uId = entity.getUId();
        if (uId != null) {
            // A null uId leaves position 1 NULL, so SQLite's AUTOINCREMENT key assigns the row id
            // on insert.
            stmt.bindLong(1, uId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String qqNum = entity.getQqNum();
        if (qqNum != null) {
            stmt.bindString(3, qqNum);
        }
 
        Boolean isVip = entity.isVip();
        if (isVip != null) {
            // Booleans are stored as INTEGER 1 or 0. readEntity turns any non-zero value back into
            // true and NULL back into null.
            stmt.bindLong(4, isVip ? 1L: 0L);
        }
 
        Integer likeNum = entity.getLikeNum();
        if (likeNum != null) {
            stmt.bindLong(5, likeNum);
        }
 
        String ojId = entity.getOjId();
        if (ojId != null) {
            stmt.bindString(6, ojId);
        }
    }

    /**
     * Binds exactly like the DatabaseStatement overload but for a raw Android SQLiteStatement;
     * positions and null handling in the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VipUser entity) {
        stmt.clearBindings();
 
        Long uId = entity.getUId();
        if (uId != null) {
            stmt.bindLong(1, uId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String qqNum = entity.getQqNum();
        if (qqNum != null) {
            stmt.bindString(3, qqNum);
        }
 
        Boolean isVip = entity.isVip();
        if (isVip != null) {
            stmt.bindLong(4, isVip ? 1L: 0L);
        }
 
        Integer likeNum = entity.getLikeNum();
        if (likeNum != null) {
            stmt.bindLong(5, likeNum);
        }
 
        String ojId = entity.getOjId();
        if (ojId != null) {
            stmt.bindString(6, ojId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row, which starts at offset; a
        // NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * VipUser's five-argument constructor has no userId, so userId is set afterwards.
     */
    @Override
    public VipUser readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so table column i is read
        // at offset + i; for example, qqNum is offset + 2.
        VipUser entity = new VipUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // qqNum
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isVip
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // likeNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // ojId
        );
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VipUser entity, int offset) {
        // Overwrites every field of the given entity and sets null for NULL columns, so nothing
        // from the entity's earlier state survives.
        entity.setUId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setQqNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsVip(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setLikeNum(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setOjId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VipUser entity, long rowId) {
        // rowId is SQLite's rowid, which equals _id because _id is declared INTEGER PRIMARY KEY.
        entity.setUId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VipUser entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VipUser entity) {
        // greenDAO's save uses this to choose between update and insert: an entity without uId has
        // no row yet.
        return entity.getUId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on this table; each update finds its row by the
        // uId key.
        return true;
    }
    
}
