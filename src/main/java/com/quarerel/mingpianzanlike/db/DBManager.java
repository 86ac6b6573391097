/*
 * Owns the single greenDAO open helper for the app's database and hands out readable and writable
 * handles. It also builds the DBLikeLink and DBVipUser wrappers lazily and caches them. Callers go
 * through getInstance, and release closes the helper and drops the singleton.
 */
package com.quarerel.mingpianzanlike.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quarerel.mingpianzanlike.model.DaoMaster;

public class DBManager {
    private DBLikeLink likeLinkDb;
    private DBVipUser vipUserDb;

    /**
     * 存储数据的数据库名
     */
    private final static String DATABASE_NAME = "qmingpianzan_db";

    /**
     * 操作数据库的 Helper 类
     */
    private DaoMaster.DevOpenHelper openHelper;

    /**
     * 上下文环境
     */
    private Context context;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built manager to
     * other threads.
     */
    private static volatile DBManager instance;

    public DBManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, DATABASE_NAME, null);
    }

    /**
     * 双重检查锁实现单例
     */
    public static DBManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager(context);
                }
            }
        }
        return instance;
    }

    public SQLiteDatabase getReadableDatabase() {
        // Rebuilds the helper from the context field if release cleared it.
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, DATABASE_NAME, null);
        }
        return openHelper.getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, DATABASE_NAME, null);
        }
        return openHelper.getWritableDatabase();
    }

    public DBVipUser getVipUserDb() {
        if (vipUserDb == null){
            synchronized (DBVipUser.class) {
                if (vipUserDb == null) {
                    // Passes the static singleton rather than this, so the manager should come
                    // from getInstance.
                    vipUserDb = new DBVipUser(instance);
                }
            }
        }
        return vipUserDb;
    }

    public DBLikeLink getLikeLinkDb() {
        if (likeLinkDb == null){
            synchronized (DBLikeLink.class) {
                if (likeLinkDb == null) {
                    likeLinkDb = new DBLikeLink(instance);
                }
            }
        }
        return likeLinkDb;
    }


    public void release() {
        // Clearing instance makes the next getInstance build a fresh manager; wrappers handed out
        // earlier still point at this one.
        instance = null;
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        context = null;
    }
}
