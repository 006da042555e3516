/*
 * Builds the DAO for the track record table with its own identity scope and exposes it through
 * getTrackRecordDao.
 */
package belmevo.app.trackrecorddal;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class TrackRecordDaoSession extends AbstractDaoSession {

    private final DaoConfig trackRecordDALModelDaoConfig;

    private final TrackRecordDALModelDao trackRecordDao;

    public TrackRecordDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The master's config is cloned before initIdentityScope, so each session gets its own
        // entity cache instead of changing the shared map entry.
        trackRecordDALModelDaoConfig = daoConfigMap.get(TrackRecordDALModelDao.class).clone();
        trackRecordDALModelDaoConfig.initIdentityScope(type);

        trackRecordDao = new TrackRecordDALModelDao(trackRecordDALModelDaoConfig, this);

        registerDao(TrackRecord.class, trackRecordDao);
    }

    public TrackRecordDALModelDao getTrackRecordDao() {
        return trackRecordDao;
    }

}
