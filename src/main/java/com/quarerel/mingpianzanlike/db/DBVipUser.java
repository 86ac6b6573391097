/*
 * Wraps greenDAO access to VipUser rows through a fresh DaoSession per call, taking database
 * handles from DBManager. Writes cover single and batch insert-or-replace, update and delete.
 * Reads return VIP or non-VIP users ranked by like count, all users ordered by UId, and the
 * largest USER_ID through a raw SQL aggregate.
 */
package com.quarerel.mingpianzanlike.db;

import android.database.Cursor;

import com.quarerel.mingpianzanlike.model.DaoMaster;
import com.quarerel.mingpianzanlike.model.DaoSession;
import com.quarerel.mingpianzanlike.model.VipUser;
import com.quarerel.mingpianzanlike.model.VipUserDao;
import com.quarerel.mingpianzanlike.util.L;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBVipUser {

    private DBManager dbManager;

    public DBVipUser(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条数据
     */
    public void insertUser(VipUser vipUser) throws Exception {
        DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
        VipUserDao vipUserDao = daoSession.getVipUserDao();
        vipUserDao.insert(vipUser);
        L.log( "添加配置文件信息到数据库");
    }

    /**
     * 插入多条数据
     */
    public void insertOrReplaceUsers(List<VipUser> vipUsers) throws Exception {
        if (vipUsers == null || vipUsers.isEmpty()) {
            return;
        }
        // All rows are written in one transaction, and rows with existing primary keys are
        // overwritten.
        DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
        VipUserDao vipUserDao = daoSession.getVipUserDao();
        vipUserDao.insertOrReplaceInTx(vipUsers);
    }

    /**
     * 删除单条数据
     */
    public void deleteUser(VipUser vipUser) {
        DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
        VipUserDao vipUserDao = daoSession.getVipUserDao();
        vipUserDao.delete(vipUser);
    }

    /**
     * 删除所有数据
     */
    public void deleteAllUsers() {
        DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
        VipUserDao vipUserDao = daoSession.getVipUserDao();
        vipUserDao.deleteAll();
    }

    /**
     * 更新数据
     */
    public void updateUser(VipUser vipUser) {
        DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
        VipUserDao vipUserDao = daoSession.getVipUserDao();
        vipUserDao.update(vipUser);
    }

    /**
     * 插入或者替换数据
     */
    public void saveUser(VipUser vipUser) {
        DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
        VipUserDao vipUserDao = daoSession.getVipUserDao();
        vipUserDao.insertOrReplace(vipUser);
    }

    /**
     * 按是否 VIP 查询用户，按点赞数排序，并限制条数
     */
    public List<VipUser> queryVipUsers(boolean isVip, int limitCount){
        DaoSession session = new DaoMaster(dbManager.getReadableDatabase()).newSession();
        VipUserDao vipUserDao = session.getVipUserDao();
        QueryBuilder<VipUser> qb = vipUserDao.queryBuilder();
        // Comparing with the negated flag selects the wanted group: isVip true keeps rows whose
        // IsVip is not false.
        qb.where(VipUserDao.Properties.IsVip.notEq(!isVip));
        qb.limit(limitCount);
        // The order of these calls doesn't matter, because greenDAO builds the SQL with ORDER BY
        // before LIMIT when list runs. The result is the limitCount users with the most likes,
        // highest first.
        qb.orderDesc(VipUserDao.Properties.LikeNum);
        return qb.list();
    }

    public List<VipUser> queryUserIds(){
        DaoSession session = new DaoMaster(dbManager.getReadableDatabase()).newSession();
        VipUserDao vipUserDao = session.getVipUserDao();
        QueryBuilder<VipUser> qb = vipUserDao.queryBuilder();
        // Returns every user sorted by UId ascending, not only the ids.
        qb.orderAsc(VipUserDao.Properties.UId);
        return qb.list();
    }

    /**
     * 从数据库中读取最大的userid
     */
    public int queryMaxUserId() {
        int result = 0;
        L.log("|查询最大userid");
        DaoSession session = new DaoMaster(dbManager.getReadableDatabase()).newSession();
        VipUserDao vipUserDao = session.getVipUserDao();
        // The raw SQL names the USER_ID column directly, so it must match the column the DAO maps;
        // MAX yields a single row.
        Cursor cursor = session.getDatabase().rawQuery("select max(USER_ID) as userid "
                + " from " + vipUserDao.getTablename(), null);
        // result stays 0 if the cursor has no row.
        if (cursor.moveToNext()) {
            L.log("数据：" + cursor.getInt(0));
            result = cursor.getInt(0);
        }
        // Closing the cursor releases its database resources.
        cursor.close();
        return result;
    }

    public List<VipUser> queryAllUsers(int page) throws Exception {
        DaoSession session = new DaoMaster(dbManager.getReadableDatabase()).newSession();
        VipUserDao vipUserDao = session.getVipUserDao();
        // Returns every row in the table as one list.
        return vipUserDao.queryBuilder().list();
    }
}
