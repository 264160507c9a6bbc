/*
 * Gives access to one DAO for each of the three entity types, all tied to one database. The
 * constructor clones each DAO's config from the shared map and sets that clone's identity scope.
 * It then builds each DAO around its config and this session, and registers each DAO under its
 * entity class. clear() empties the three identity scopes, and the getters return the DAO
 * instances made in the constructor.
 */
package com.weldavio.mephone.greendao;

import com.weldavio.mephone.greendaoBean.HistoryRecordBean;
import com.weldavio.mephone.greendaoBean.PhoneRecordBean;
import com.weldavio.mephone.greendaoBean.QuickBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historyRecordBeanDaoConfig;
    private final DaoConfig phoneRecordBeanDaoConfig;
    private final DaoConfig quickBeanDaoConfig;

    private final HistoryRecordBeanDao historyRecordBeanDao;
    private final PhoneRecordBeanDao phoneRecordBeanDao;
    private final QuickBeanDao quickBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the shared config in daoConfigMap; a
        // missing map entry would fail here with a NullPointerException.
        historyRecordBeanDaoConfig = daoConfigMap.get(HistoryRecordBeanDao.class).clone();
        historyRecordBeanDaoConfig.initIdentityScope(type);

        phoneRecordBeanDaoConfig = daoConfigMap.get(PhoneRecordBeanDao.class).clone();
        phoneRecordBeanDaoConfig.initIdentityScope(type);

        quickBeanDaoConfig = daoConfigMap.get(QuickBeanDao.class).clone();
        quickBeanDaoConfig.initIdentityScope(type);

        historyRecordBeanDao = new HistoryRecordBeanDao(historyRecordBeanDaoConfig, this);
        phoneRecordBeanDao = new PhoneRecordBeanDao(phoneRecordBeanDaoConfig, this);
        quickBeanDao = new QuickBeanDao(quickBeanDaoConfig, this);

        // Registration lets the base session route entity-typed calls to the matching DAO by
        // class.
        registerDao(HistoryRecordBean.class, historyRecordBeanDao);
        registerDao(PhoneRecordBean.class, phoneRecordBeanDao);
        registerDao(QuickBean.class, quickBeanDao);
    }
    
    /**
     * Drops cached entity instances only; rows in the database are untouched.
     */
    public void clear() {
        historyRecordBeanDaoConfig.clearIdentityScope();
        phoneRecordBeanDaoConfig.clearIdentityScope();
        quickBeanDaoConfig.clearIdentityScope();
    }

    public HistoryRecordBeanDao getHistoryRecordBeanDao() {
        return historyRecordBeanDao;
    }

    public PhoneRecordBeanDao getPhoneRecordBeanDao() {
        return phoneRecordBeanDao;
    }

    public QuickBeanDao getQuickBeanDao() {
        return quickBeanDao;
    }

}
