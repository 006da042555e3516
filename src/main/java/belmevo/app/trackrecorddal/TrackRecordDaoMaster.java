/*
 * Opens the track record SQLite database at schema version 9 and hands out DAO sessions for its
 * single table. The open helpers create the table on a new database. On upgrade they run a chain
 * of steps, and most steps rename table a to a_temp, create the next layout, copy the rows across
 * and drop a_temp. Sessions made by newSession share the DaoConfig map filled in by the
 * constructor. A failed migration or an unexpected version pair drops the table and recreates it
 * empty.
 */
package belmevo.app.trackrecorddal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import belmevo.app.fundamental.analytics.Logger2;

/**
 * Master of DAO (schema version 9): knows all DAOs.
 */
public class TrackRecordDaoMaster extends AbstractDaoMaster {
    public final static String TAG = TrackRecordDaoMaster.class.getName();
    public static final int SCHEMA_VERSION = 9;




    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // The schema has one table, so creating or dropping all tables touches only this DAO.
        TrackRecordDALModelDao.createTable(db, ifNotExists);
    }
    
    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        TrackRecordDALModelDao.dropTable(db, ifExists);
    }
    
    public static abstract class BaseOpenHelper extends SQLiteOpenHelper {

        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Passing SCHEMA_VERSION makes SQLiteOpenHelper call onCreate for a new file and
            // onUpgrade when the stored version is lower.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i(TAG, "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because this runs only on a new database, or right after
            // dropAllTables in onUpgrade.
            createAllTables(db, false);
        }
    }
    
    /** Migrates the table step by step; recreates all tables on failure or on an unexpected version change. */
    public static class UpgradeOpenHelper extends BaseOpenHelper {
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Logger2.debug(TAG, "执行版本升级 "+oldVersion+" to "+newVersion);
            // Only an upgrade that ends at version 9 is migrated; any other pair falls to the else
            // branch and loses all rows.
            if (oldVersion < newVersion && newVersion == SCHEMA_VERSION) {
                try {
                    // Cases have no break, so execution starts at the stored version and falls
                    // through every later step until case 8 reaches the default. For example,
                    // oldVersion 6 runs 6->7, 7->8 and 8->9, and each step reads the table left by
                    // the one before.
                    switch (oldVersion) {
                        // Steps 1 to 3 open no transaction of their own, unlike steps 4 to 8.
                        case 1: {
                            // 1->2
                            db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                            final String create_sql = "CREATE TABLE 'a' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT ,'n' TEXT NOT NULL ,'e' INTEGER,'pt' INTEGER,'cc' INTEGER,'dc' INTEGER,'ps' INTEGER,'en' TEXT,'d' TEXT,'t' INTEGER,'ln' INTEGER);";
                            db.execSQL(create_sql);
                            final String create_index = "CREATE INDEX IDX_HISTORY_TRACKING_NUMBER_TRANSPORT_ID ON a (n,e);";
                            db.execSQL(create_index);

                            // Rows are inserted newest t first and AUTOINCREMENT hands out rowids
                            // in insert order, so copying rowid into ln ranks rows by t. With t
                            // values 30, 20 and 10, the row with 30 gets the lowest ln.
                            final String insert_sql = "insert into a(n,e,pt,cc,dc,ps,en,d,t,ln) select n,e,0,0,0,0,\"\",d,t,0 from a_temp order by t desc;";
                            db.execSQL(insert_sql);

                            final String update_sql = "update a set ln = rowid;";
                            db.execSQL(update_sql);
                            final String dropTmpSql = "DROP TABLE a_temp;";
                            db.execSQL(dropTmpSql);
                        }
                        case 2: {
                            // 2->3
                            db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                            // The version argument selects the table layout of that schema
                            // version, so each step builds a fixed target layout rather than the
                            // current one.
                            TrackRecordDALModelDao.createTable(db, 3, false);
                            // GROUP BY n keeps one row per number, and e feeds both fc_id and ec.
                            // lut is now minus ln, so the ln rank survives as descending lut: ln 1
                            // gives now-1 and ln 2 gives now-2. tst sits 1800000 ms before lut,
                            // and columns with no source get constants.
                            final String insert_sql = "insert into a(n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,is_f,is_a,is_p,hr,hstw,lut,tst,is_c,ice_hc,sce_hc)" +
                                            " select n,e,0,en,ps,-998,d,t,e,0,1,0,1,0,"+System.currentTimeMillis()+"-ln,"+System.currentTimeMillis()+"-ln-1800000"+",1,0,0" +
                                            " from a_temp group by n;";
                            db.execSQL(insert_sql);

                            final String update_sql = "update a set ed ='' where ps==0";
                            db.execSQL(update_sql);

                            final String dropTmpSql = "DROP TABLE a_temp;";
                            db.execSQL(dropTmpSql);
                        }
                        case 3: {
                            // 3->4
                            String updateIsReadedSql = "update a set is_p ='1' where n in(select n from a where is_a ='1' order by is_p desc,is_f desc,is_a desc limit 0,20);";
                            db.execSQL(updateIsReadedSql);
                            String updateIsArchivedSql = "update a set is_f ='0';";
                            db.execSQL(updateIsArchivedSql);

                        }
                        case 4: {
                            // 4->5 由is_a生成tstype
                            try {
                                // Each of steps 4 to 8 commits its rename, create, copy and drop
                                // only when setTransactionSuccessful is reached.
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTable(db, 5, false);
                                // tstype is derived from is_a: 0 gives 3 and any other value gives
                                // 1. tnms starts at 1 for every row.
                                String toV5Sql =
                                        "INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,tstype," +
                                                "                            hr,lut,sut,tst,tnms,ice_hc,sce_hc) " +
                                                "       SELECT   n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,CASE WHEN is_a=0 THEN 3 ELSE 1 END," +
                                                "hr,lut,sut,tst,1   ,ice_hc,sce_hc  FROM a_temp GROUP BY n;";
                                db.execSQL(toV5Sql);
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                        }
                        case 5: {
                            // 5->6
                            try {
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTable(db, 6, false);
                                // Step 5->6 copies the same columns, reading tstype as stored and
                                // again setting tnms to 1.
                                String upTo6Sql =
                                        "INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,tstype," +
                                                "hr,lut,sut,tst,tnms,ice_hc,sce_hc)" +
                                                "        SELECT   n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,tstype,hr,lut,sut,tst,1" +
                                                "   ,ice_hc,sce_hc  FROM a_temp GROUP BY n;";
                                db.execSQL(upTo6Sql);
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                        }
                        case 6: {
                            // 6-7 将et存储成 yyyy-mm-dd HH:MM:SS 格式的字符串
                            try {
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTable(db, 7, false);
                                // et held epoch milliseconds, so dividing by 1000 gives seconds
                                // for 'unixepoch', and strftime writes the time in UTC. For
                                // example, et 86400000 becomes '1970-01-02 00:00:00'.
                                String upTo7Sql =
                                        "INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et" +
                                                "                                                    ,ec,mmc,tr,tstype,hr,lut,sut,tst,tnms,ice_hc,sce_hc,strt)" +
                                                "        SELECT   n,fc_id,sc_id,ta,ps,t_ret,ed," +
                                                "strftime(\"%Y-%m-%d %H:%M:%S\", et/1000 , 'unixepoch')" +
                                                ",ec,mmc,tr,tstype,hr,lut,sut,tst,tnms,ice_hc,sce_hc,strt FROM a_temp GROUP BY n;";
                                db.execSQL(upTo7Sql);
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                        }
                        case 7: {
                            // 7-8 由tstype生成isa
                            try {
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTable(db, 8, false);
                                // isa is 1 exactly when tstype is 3. tst is no longer in the
                                // copied column list from this step on.
                                String upTo8Sql =
                                        "INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et" +
                                                ",ec,mmc,tr,tstype,hr,lut,sut,tnms,slmt,trt,strt,isa)" +
                                                "        SELECT   n,fc_id,sc_id,ta,ps,t_ret,ed,et" +
                                                ",ec,mmc,tr,tstype,hr,lut,sut,tnms,slmt,trt,strt," +
                                                "CASE WHEN tstype=3 THEN 1 ELSE 0 END FROM a_temp GROUP BY n;";
                                db.execSQL(upTo8Sql);
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                        }
                        case 8: {
                            // 8->9 将空的ed置为null
                            try {
                                db.beginTransaction();
                                db.execSQL("ALTER TABLE a RENAME TO a_temp;");
                                TrackRecordDALModelDao.createTable(db, 9, false);
                                // Empty ed strings become NULL and other values pass through; a
                                // NULL ed fails the comparison and stays NULL through ELSE.
                                String toV9Sql =
                                        "INSERT INTO a(n,fc_id,sc_id,ta,ps,t_ret,ed,et,ec,mmc,tr,tstype," +
                                                "hr,lut,sut,tnms,slmt,trt,strt,isa,lueh,lutt) " +
                                                "       SELECT   n,fc_id,sc_id,ta,ps,t_ret," +
                                                "CASE WHEN ed=''THEN null ELSE ed END" +
                                                ",et,ec,mmc,tr,tstype,hr,lut,sut,tnms,slmt," +
                                                "trt,strt,isa,lueh,lutt FROM a_temp GROUP BY n;";
                                db.execSQL(toV9Sql);
                                db.execSQL("DROP TABLE a_temp;");
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                        }
                        default: {
                            break;
                        }
                    }
                } catch (Exception ex) {
                    // Any exception in a step drops the table and recreates it empty at version 9,
                    // discarding stored records.
                    dropAllTables(db, true);
                    onCreate(db);
                    Logger2.error(TAG, "upgrade database error: %s", ex.getMessage());
                }
            } else {
                // Unexpected version pairs get the same reset: the table is dropped and recreated
                // at version 9 with no rows.
                dropAllTables(db, true);
                onCreate(db);
                Logger2.error(TAG, "异常的版本升级 旧版本:%s 新版本:%s ", oldVersion, newVersion);
            }
        }
    }

    public TrackRecordDaoMaster(SQLiteDatabase db) {
        // registerDaoClass puts the DAO's config into daoConfigMap, which every session built
        // below receives.
        super(db, SCHEMA_VERSION);
        registerDaoClass(TrackRecordDALModelDao.class);
    }


    public TrackRecordDaoSession newSession() {
        // Session scope caches loaded entities per session, so repeated loads of one key within it
        // return the same object.
        return new TrackRecordDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public TrackRecordDaoSession newSession(IdentityScopeType type) {
        return new TrackRecordDaoSession(db, type, daoConfigMap);
    }

}
