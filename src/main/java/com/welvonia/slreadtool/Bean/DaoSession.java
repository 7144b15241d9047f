package com.welvonia.slreadtool.Bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig saveBeanDaoConfig;
    private final SaveBeanDao saveBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        saveBeanDaoConfig = daoConfigMap.get(SaveBeanDao.class).clone();
        saveBeanDaoConfig.initIdentityScope(type);
        saveBeanDao = new SaveBeanDao(saveBeanDaoConfig, this);
        registerDao(SaveBean.class, saveBeanDao);
    }

    public SaveBeanDao getSaveBeanDao() {
        return saveBeanDao;
    }
}
