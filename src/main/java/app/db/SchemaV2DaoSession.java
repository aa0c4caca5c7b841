/*
 * Gives one database session its own set of six DAOs, built from the master's shared
 * configurations. The constructor clones each configuration, sets up the identity scope requested
 * for this session and builds a DAO on the clone. It then registers that DAO under its entity
 * class, so the generic session methods can route an entity to its DAO. The getters return these
 * same instances for the session's lifetime.
 */
package app.db;

import com.bribeza.go.greendao.dao.MessageVODao;
import com.bribeza.go.greendao.dao.RecentVODao;
import com.bribeza.go.greendao.dao.RecordVODao;
import com.bribeza.go.greendao.dao.SipProfileInfoDao;
import com.bribeza.go.greendao.dao.SipSessionDao;
import com.bribeza.go.greendao.dao.UserSessionDao;
import com.bribeza.go.greendao.entry.CallLogEntry;
import com.bribeza.go.greendao.entry.CallPin;
import com.bribeza.go.greendao.entry.CallRecord;
import com.bribeza.go.greendao.entry.AccountConfig2;
import com.bribeza.go.greendao.entry.MessageVO;
import com.bribeza.go.greendao.entry.SipProfileInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class SchemaV2DaoSession extends AbstractDaoSession {

    private final DaoConfig messageVOConfig;
    private final DaoConfig recentVOConfig;
    private final DaoConfig recordVOConfig;
    private final DaoConfig sipProfileInfoConfig;
    private final DaoConfig sipSessionConfig;
    private final DaoConfig userSessionConfig;

    private final MessageVODao messageVODao;
    private final RecentVODao recentVODao;
    private final RecordVODao recordVODao;
    private final SipProfileInfoDao sipProfileInfoDao;
    private final SipSessionDao sipSessionDao;
    private final UserSessionDao userSessionDao;

    public SchemaV2DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity cache created below private to this session. If the master
        // never registered this DAO class, get returns null and the clone throws
        // NullPointerException.
        messageVOConfig = daoConfigMap.get(MessageVODao.class).clone();
        messageVOConfig.initIdentityScope(type);

        recentVOConfig = daoConfigMap.get(RecentVODao.class).clone();
        recentVOConfig.initIdentityScope(type);

        recordVOConfig = daoConfigMap.get(RecordVODao.class).clone();
        recordVOConfig.initIdentityScope(type);

        sipProfileInfoConfig = daoConfigMap.get(SipProfileInfoDao.class).clone();
        sipProfileInfoConfig.initIdentityScope(type);

        sipSessionConfig = daoConfigMap.get(SipSessionDao.class).clone();
        sipSessionConfig.initIdentityScope(type);

        userSessionConfig = daoConfigMap.get(UserSessionDao.class).clone();
        userSessionConfig.initIdentityScope(type);

        // Each DAO captures the identity scope from its config when it is constructed, so
        // initIdentityScope must come first.
        messageVODao = new MessageVODao(messageVOConfig, this);
        recentVODao = new RecentVODao(recentVOConfig, this);
        recordVODao = new RecordVODao(recordVOConfig, this);
        sipProfileInfoDao = new SipProfileInfoDao(sipProfileInfoConfig, this);
        sipSessionDao = new SipSessionDao(sipSessionConfig, this);
        userSessionDao = new UserSessionDao(userSessionConfig, this);

        // The key is the entity class, not the DAO name. A CallRecord passed to a generic session
        // call such as insert goes to RecentVODao, and a CallLogEntry goes to RecordVODao.
        registerDao(MessageVO.class, messageVODao);
        registerDao(CallRecord.class, recentVODao);
        registerDao(CallLogEntry.class, recordVODao);
        registerDao(SipProfileInfo.class, sipProfileInfoDao);
        registerDao(AccountConfig2.class, sipSessionDao);
        registerDao(CallPin.class, userSessionDao);
    }

    /**
     * Each session holds its own DAO instances, so DAOs from two sessions do not share cached
     * entities.
     */
    public MessageVODao getMessageVODao() {
        return messageVODao;
    }

    public RecentVODao getRecentVODao() {
        return recentVODao;
    }

    public RecordVODao getRecordVODao() {
        return recordVODao;
    }

    public SipProfileInfoDao getSipProfileInfoDao() {
        return sipProfileInfoDao;
    }

    public SipSessionDao getSipSessionDao() {
        return sipSessionDao;
    }

    public UserSessionDao getUserSessionDao() {
        return userSessionDao;
    }

}
