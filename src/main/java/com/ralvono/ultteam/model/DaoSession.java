/*
 * Owns the CardDao of one session and its own copy of the CardDao config, so the identity scope
 * chosen for this session is not shared with other sessions made from the same DaoMaster.
 */
package com.ralvono.ultteam.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAO of each entity for one database, in the form greenDAO 3 generates it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cardDaoConfig;

    private final CardDao cardDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        cardDaoConfig = daoConfigMap.get(CardDao.class).clone();
        cardDaoConfig.initIdentityScope(type);

        cardDao = new CardDao(cardDaoConfig, this);

        registerDao(Card.class, cardDao);
    }

    public void clear() {
        // Empties the identity scope, so later loads build fresh Card objects from the database.
        cardDaoConfig.clearIdentityScope();
    }

    public CardDao getCardDao() {
        return cardDao;
    }

}
