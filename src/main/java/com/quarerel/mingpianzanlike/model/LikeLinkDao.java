/*
 * Maps LikeLink objects to rows of the local LIKE_LINK SQLite table for greenDAO. Column positions
 * 0 to 5 are fixed in one order that the Properties indexes, the CREATE TABLE statement, the bind
 * calls and the cursor reads all share. Bind calls are 1-based, so they use position plus one;
 * cursor reads use offset plus position. On insert, bindValues fills a statement, the database
 * assigns the row id, and updateKeyAfterInsert copies it into the entity. On load, readEntity
 * rebuilds or refills an entity from a cursor.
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
 * DAO for table "LIKE_LINK".
*/
public class LikeLinkDao extends AbstractDao<LikeLink, Long> {

    public static final String TABLENAME = "LIKE_LINK";

    /**
     * Properties of entity LikeLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only MyId is flagged as primary key, and it maps to the _id column rather than to a name
         * derived from the field.
         */
        public final static Property MyId = new Property(0, Long.class, "myId", true, "_id");
        public final static Property Originated_qq = new Property(1, String.class, "originated_qq", false, "ORIGINATED_QQ");
        public final static Property Goal_qq = new Property(2, String.class, "goal_qq", false, "GOAL_QQ");
        public final static Property MyCreate = new Property(3, String.class, "myCreate", false, "MY_CREATE");
        public final static Property OjId = new Property(4, String.class, "ojId", false, "OJ_ID");
        /**
         * Declared as int, so the column is NOT NULL and the value is always bound and read
         * without a null check.
         */
        public final static Property UploadService = new Property(5, int.class, "uploadService", false, "UPLOAD_SERVICE");
    }


    public LikeLinkDao(DaoConfig config) {
        super(config);
    }
    
    public LikeLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "LIKE_LINK", so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIKE_LINK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: myId
                "\"ORIGINATED_QQ\" TEXT," + // 1: originated_qq
                "\"GOAL_QQ\" TEXT," + // 2: goal_qq
                "\"MY_CREATE\" TEXT," + // 3: myCreate
                "\"OJ_ID\" TEXT," + // 4: ojId
                "\"UPLOAD_SERVICE\" INTEGER NOT NULL );"); // 5: uploadService
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIKE_LINK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LikeLink entity) {
        // Clearing first matters because null fields are skipped below; a reused statement would
        // otherwise keep the previous entity's value in that slot. Example: myId null,
        // originated_qq "123", other strings null and uploadService 0 bind only slots 2 and 6, so
        // the row gets a new AUTOINCREMENT id and NULL text columns.
        stmt.clearBindings();
 
        Long myId = entity.getMyId();
        if (myId != null) {
            stmt.bindLong(1, myId);
        }
 
        String originated_qq = entity.getOriginated_qq();
        if (originated_qq != null) {
            stmt.bindString(2, originated_qq);
        }
 
        String goal_qq = entity.getGoal_qq();
        if (goal_qq != null) {
            stmt.bindString(3, goal_qq);
        }
 
        String myCreate = entity.getMyCreate();
        if (myCreate != null) {
            stmt.bindString(4, myCreate);
        }
 
        String ojId = entity.getOjId();
        if (ojId != null) {
            stmt.bindString(5, ojId);
        }
        // Bound unconditionally because the getter returns a primitive and the column rejects
        // NULL.
        stmt.bindLong(6, entity.getUploadService());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LikeLink entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android statement; the two
        // must change together so both paths write identical rows.
        stmt.clearBindings();
 
        Long myId = entity.getMyId();
        if (myId != null) {
            stmt.bindLong(1, myId);
        }
 
        String originated_qq = entity.getOriginated_qq();
        if (originated_qq != null) {
            stmt.bindString(2, originated_qq);
        }
 
        String goal_qq = entity.getGoal_qq();
        if (goal_qq != null) {
            stmt.bindString(3, goal_qq);
        }
 
        String myCreate = entity.getMyCreate();
        if (myCreate != null) {
            stmt.bindString(4, myCreate);
        }
 
        String ojId = entity.getOjId();
        if (ojId != null) {
            stmt.bindString(5, ojId);
        }
        stmt.bindLong(6, entity.getUploadService());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset; a NULL _id comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LikeLink readEntity(Cursor cursor, int offset) {
        LikeLink entity = new LikeLink( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // myId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // originated_qq
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goal_qq
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // myCreate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ojId
            cursor.getInt(offset + 5) // uploadService
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LikeLink entity, int offset) {
        // Overwrites every field of an existing entity, so a NULL column resets that field to null
        // rather than keeping its old value.
        entity.setMyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOriginated_qq(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoal_qq(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMyCreate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOjId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUploadService(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LikeLink entity, long rowId) {
        // Stores the id SQLite generated, so later updates and deletes of this same object find
        // its row.
        entity.setMyId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LikeLink entity) {
        // Returns null for a null entity and otherwise myId as is, which is itself null before
        // insert.
        if(entity != null) {
            return entity.getMyId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LikeLink entity) {
        // An entity counts as stored only once myId is set, for example after insert or after
        // being read from the table.
        return entity.getMyId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write changes to an already stored entity back to its row.
        return true;
    }
    
}
