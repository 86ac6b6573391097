/*
 * Wraps greenDAO access to LikeLink rows. Each method opens a fresh DaoSession over the writable
 * or readable database that the shared DBManager hands out, so no session or cached entity
 * survives between calls. A row is identified for de-duplication by its goal and originated QQ
 * pair: findByGoalAndOriginated supplies that lookup, and insertIfNotExists and deleteExisting
 * build on it. Other members insert, update, replace and delete by primary key, and fetch rows by
 * originating QQ or those still awaiting upload.
 */
package com.quarerel.mingpianzanlike.db;

import android.text.TextUtils;

import com.quarerel.mingpianzanlike.model.DaoMaster;
import com.quarerel.mingpianzanlike.model.DaoSession;
import com.quarerel.mingpianzanlike.model.LikeLink;
import com.quarerel.mingpianzanlike.model.LikeLinkDao;
import com.quarerel.mingpianzanlike.util.L;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds no state apart from the DBManager it reads database handles from; DBManager.getLikeLinkDb
 * caches one instance.
 */
public class DBLikeLink {

    private DBManager dbManager;

    public DBLikeLink(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * Returns false without writing when any row already has the same goal and originated QQ, and
     * true after inserting. The check and the insert run as two separate steps, not one
     * transaction.
     */
    public boolean insertIfNotExists(LikeLink like) throws Exception {
        List<LikeLink> likeLinks = findByGoalAndOriginated(like);
        if (likeLinks != null && likeLinks.size() > 0) {
            L.log("数据库已经有这一条数据了，不添加");
            return false;
        } else {
            DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
            LikeLinkDao likeLinkDao = daoSession.getLikeLinkDao();
            likeLinkDao.insert(like);
            L.log("添加配置文件信息到数据库");
            return true;
        }
    }

    /**
     * Null or empty lists return at once. Otherwise greenDAO inserts all rows inside one
     * transaction, so a failing row rolls back the whole batch and the exception reaches the
     * caller.
     */
    public void insertList(List<LikeLink> likes) throws Exception {
        if (likes == null || likes.isEmpty()) {
            return;
        }
        DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
        LikeLinkDao likeLinkDao = daoSession.getLikeLinkDao();
        likeLinkDao.insertInTx(likes);
    }

    /**
     * 删除已经存在的数据
     */
    public void deleteExisting(LikeLink like) {
        // Only the first match is removed even if the pair occurs more than once; nothing happens
        // when there is no match.
        LikeLink existingLikeLink = null;
        List<LikeLink> likeLinks = findByGoalAndOriginated(like);
        if (likeLinks != null && likeLinks.size() > 0) {
            existingLikeLink = likeLinks.get(0);
        }
        if (existingLikeLink != null) {
            L.log("数据库已经有这一条数据了，进行删除");
            DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
            LikeLinkDao likeLinkDao = daoSession.getLikeLinkDao();
            // Deletes by the matched row's own primary key, so the argument need not carry its id.
            likeLinkDao.deleteByKeyInTx(existingLikeLink.getMyId());
        }
    }

    /**
     * Deletes all listed primary keys in one transaction; keys with no row simply delete nothing.
     */
    public void deleteByKeys(List<Long> keys) {
        DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
        LikeLinkDao likeLinkDao = daoSession.getLikeLinkDao();
        likeLinkDao.deleteByKeyInTx(keys);
    }

    /**
     * 删除所有数据
     */
    public boolean deleteAllLinks() {
        try {
            DaoSession session = new DaoMaster(dbManager.getWritableDatabase()).newSession();
            LikeLinkDao likeLinkDao = session.getLikeLinkDao();
            likeLinkDao.deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清空所有数据
     */
    public boolean clearAll() {
        try {
            DaoSession session = new DaoMaster(dbManager.getWritableDatabase()).newSession();
            LikeLinkDao likeLinkDao = session.getLikeLinkDao();
            likeLinkDao.deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 更新数据
     */
    public void updateLink(LikeLink likeLink) {
        // greenDAO matches the row by the entity's primary key. Failures are printed and
        // swallowed, so callers get no signal.
        try {
            DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
            LikeLinkDao likeLinkDao = daoSession.getLikeLinkDao();
            likeLinkDao.update(likeLink);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入或者替换数据
     */
    public void insertOrReplaceLink(LikeLink likeLink) {
        DaoSession daoSession = new DaoMaster(dbManager.getWritableDatabase()).newSession();
        LikeLinkDao likeLinkDao = daoSession.getLikeLinkDao();
        likeLinkDao.insertOrReplace(likeLink);
    }

    public List<LikeLink> queryAll() {
        DaoSession session = new DaoMaster(dbManager.getReadableDatabase()).newSession();
        LikeLinkDao likeLinkDao = session.getLikeLinkDao();
        return likeLinkDao.queryBuilder().list();
    }

    /**
     * Returns every row whose originating QQ equals the argument, or an empty list when none
     * match.
     */
    public List<LikeLink> findByOriginatedQq(String originatedQq){
        DaoSession session = new DaoMaster(dbManager.getReadableDatabase()).newSession();
        LikeLinkDao likeLinkDao = session.getLikeLinkDao();
        QueryBuilder<LikeLink> qb = likeLinkDao.queryBuilder();
        qb.where(LikeLinkDao.Properties.Originated_qq.eq(originatedQq));
        return qb.list();
    }

    /**
     * Runs the same query as findByOriginatedQq.
     */
    public List<LikeLink> findOriginatedQq(String originatedQq){
        DaoSession session = new DaoMaster(dbManager.getReadableDatabase()).newSession();
        LikeLinkDao likeLinkDao = session.getLikeLinkDao();
        QueryBuilder<LikeLink> qb = likeLinkDao.queryBuilder();
        qb.where(LikeLinkDao.Properties.Originated_qq.eq(originatedQq));
        return qb.list();
    }

    /**
     * The two conditions passed to where are joined with AND: for goal 100 and originated 200,
     * only rows with exactly that pair match. Returns null rather than an empty list for a null
     * argument, so callers check for both.
     */
    public List<LikeLink> findByGoalAndOriginated(LikeLink likeLink){
        if (likeLink == null){
            return null;
        }
        DaoSession session = new DaoMaster(dbManager.getReadableDatabase()).newSession();
        LikeLinkDao likeLinkDao = session.getLikeLinkDao();
        QueryBuilder<LikeLink> qb = likeLinkDao.queryBuilder();
        qb.where(LikeLinkDao.Properties.Goal_qq.eq(likeLink.getGoal_qq()),
                LikeLinkDao.Properties.Originated_qq.eq(likeLink.getOriginated_qq()));
        return qb.list();
    }

    /**
     * 查询 UploadService 为 0 的数据，限制条数
     */
    public List<LikeLink> findPendingUpload(String originatedQq, int maxCount) {
        // A null or empty QQ returns null before touching the database.
        if (TextUtils.isEmpty(originatedQq)){
            return null;
        }
        DaoSession session = new DaoMaster(dbManager.getReadableDatabase()).newSession();
        LikeLinkDao likeLinkDao = session.getLikeLinkDao();
        QueryBuilder<LikeLink> qb = likeLinkDao.queryBuilder();
        qb.where(LikeLinkDao.Properties.UploadService.eq(0),
                LikeLinkDao.Properties.Originated_qq.eq(originatedQq));
        // Caps the result at maxCount rows. No order is set, so SQLite decides which pending rows
        // come back.
        qb.limit(maxCount);
        return qb.list();
    }
}
