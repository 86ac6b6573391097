/*
 * Builds one greenDAO session over a database. It copies the shared config for each of the two
 * entity tables and gives each copy an identity scope of the requested type. It then creates a DAO
 * per entity and registers it, so lookups by entity class find it; clear() empties both identity
 * caches.
 */
package com.quarerel.mingpianzanlike.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig likeLinkDaoConfig;
    private final DaoConfig vipUserDaoConfig;

    private final LikeLinkDao likeLinkDao;
    private final VipUserDao vipUserDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the template in the map; a map
        // missing LikeLinkDao.class throws NullPointerException on this line.
        likeLinkDaoConfig = daoConfigMap.get(LikeLinkDao.class).clone();
        likeLinkDaoConfig.initIdentityScope(type);

        vipUserDaoConfig = daoConfigMap.get(VipUserDao.class).clone();
        vipUserDaoConfig.initIdentityScope(type);

        // DAOs are created only after their configs have identity scopes, since each DAO is handed
        // its config here.
        likeLinkDao = new LikeLinkDao(likeLinkDaoConfig, this);
        vipUserDao = new VipUserDao(vipUserDaoConfig, this);

        registerDao(LikeLink.class, likeLinkDao);
        registerDao(VipUser.class, vipUserDao);
    }
    
    /**
     * After clearing, entities already loaded are no longer cached, so the next load reads fresh
     * rows from the database.
     */
    public void clear() {
        likeLinkDaoConfig.clearIdentityScope();
        vipUserDaoConfig.clearIdentityScope();
    }

    public LikeLinkDao getLikeLinkDao() {
        return likeLinkDao;
    }

    public VipUserDao getVipUserDao() {
        return vipUserDao;
    }

}
