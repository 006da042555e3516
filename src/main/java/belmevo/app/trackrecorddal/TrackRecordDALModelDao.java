/*
 * Maps TrackRecord to the SQLite table "a" for greenDAO's AbstractDao, with the TEXT column n
 * (trackNo) as the key. createTable can build the table as it was laid out at schema versions 3 to
 * 9, while the row mapping follows the version 9 layout described by Properties. In that layout a
 * property's ordinal is its cursor offset and its statement bind index is the ordinal plus one.
 * bindValues reads values through TrackRecord's getters, which turn some nulls into defaults.
 * readEntity turns SQL NULL into Java null and uses the setters and constructor, which apply no
 * defaults.
 */
package belmevo.app.trackrecorddal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "a".
*/
public class TrackRecordDALModelDao extends AbstractDao<TrackRecord, String> {

    /**
     * dropTable uses this constant, but every CREATE string in createTable spells the name 'a'
     * literally, so renaming the table means changing both.
     */
    public static final String TABLENAME = "a";

    /**
     * Properties of entity TrackRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives an ordinal, Java type, property name, primary-key flag and column
         * name. Only TrackNo carries true as its primary-key flag, and the ordinals 0 to 21 must
         * stay in step with bindValues and readEntity.
         */
        public final static Property TrackNo = new Property(0, String.class, "TrackNo", true, "n");
        public final static Property FirstCarrierId = new Property(1, int.class, "FirstCarrierId", false, "fc_id");
        public final static Property SecondCarrierId = new Property(2, int.class, "SecondCarrierId", false, "sc_id");
        public final static Property TrackNoAlias = new Property(3, String.class, "TrackNoAlias", false, "ta");
        public final static Property PackageState = new Property(4, Integer.class, "PackageState", false, "ps");
        public final static Property TrackRet = new Property(5, Integer.class, "TrackRet", false, "t_ret");
        public final static Property latestEventDetail = new Property(6, String.class, "latestEventDetail", false, "ed");
        public final static Property latestEventTime = new Property(7, String.class, "latestEventTime", false, "et");
        public final static Property latestEventCarrier = new Property(8, Integer.class, "latestEventCarrier", false, "ec");
        public final static Property MultiMatchCarrier = new Property(9, String.class, "MultiMatchCarrier", false, "mmc");
        public final static Property TrackResult = new Property(10, String.class, "TrackResult", false, "tr");
        /**
         * Ordinal 11 means cursor offset+11 and bind index 12, the 'tstype' column that first
         * appears in the version 5 table.
         */
        public final static Property TrackStateType = new Property(11, Integer.class, "trackStateType", false, "tstype");
        public final static Property HasRead = new Property(12, Boolean.class, "HasRead", false, "hr");
        public final static Property LastUpdateTime = new Property(13, Date.class, "LastUpdateTime", false, "lut");
        public final static Property TrackTime = new Property(14, Date.class, "TrackTime", false, "sut");
        public final static Property TrackNoModifiedState = new Property(15, Integer.class, "trackNoModifiedState", false, "tnms");
        public final static Property ServerLastModifiedTime = new Property(16, Date.class, "serverLastModifiedTime", false, "slmt");
        public final static Property TranslateResult = new Property(17, String.class, "translateResult", false, "trt");
        public final static Property ShowTranslateResult = new Property(18, Boolean.class, "showTranslateResult", false, "strt");
        public final static Property IsArchived = new Property(19, Boolean.class, "isArchived", false, "isa");
        public final static Property LatestUnreadEventHash = new Property(20, Integer.class, "LatestUnreadEventHash", false, "lueh");
        /**
         * The highest ordinal is 21, so a row spans 22 columns: readEntity reads up to offset+21
         * and bindValues binds up to index 22.
         */
        public final static Property LatestUnreadTrackTime = new Property(21, Date.class, "LatestUnreadTrackTime", false, "lutt");
    };


    /**
     * Both arguments go straight to AbstractDao, which supplies the generic load, insert, update
     * and delete operations that call the overrides below.
     */
    public TrackRecordDALModelDao(DaoConfig config, TrackRecordDaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Call this once to create the DB table for the entity in the current schema version (9). */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Delegates to the versioned overload with 9, the only layout whose columns match
        // Properties one for one.
        createTable(db, 9, ifNotExists);
    }
    
    /**
     * Creates the table with the columns of the given schema version.
     */
    public static void createTable(final SQLiteDatabase db, final int version, final boolean ifNotExists) {
        // The IF NOT EXISTS prefix lets the call run against a database that already holds table a
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // Only versions 3 to 9 produce SQL. Any other number reaches default and returns without
        // creating a table or raising an error.
        switch (version){
            case 3:
                // The version 3 layout has 22 columns. Eight of them (is_f, is_a, is_p, hstw, tst,
                // is_c, ice_hc, sce_hc) have no Property, and it lacks tstype, tnms, slmt, trt,
                // strt, isa, lueh and lutt.
                String sqlForV3 = "CREATE TABLE " + constraint + "'a' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," + // 0: TrackNo
                        "'fc_id' INTEGER NOT NULL ," + // 1: FirstCarrierId
                        "'sc_id' INTEGER NOT NULL ," + // 2: SecondCarrierId
                        "'ta' TEXT," + // 3: TrackNoAlias
                        "'ps' INTEGER," + // 4: PackageState
                        "'t_ret' INTEGER," + // 5: TrackRet
                        "'ed' TEXT," + // 6: latestEventDetail
                        "'et' INTEGER," + // 7: latestEventTime
                        "'ec' INTEGER," + // 8: latestEventCarrier
                        "'mmc' TEXT," + // 9: MultiMatchCarrier
                        "'tr' TEXT," + // 10: TrackResult
                        "'is_f' INTEGER," +
                        "'is_a' INTEGER," +
                        "'is_p' INTEGER," +
                        "'hr' INTEGER," + // 14: HasRead
                        "'hstw' INTEGER," +
                        "'lut' INTEGER," + // 16: LastUpdateTime
                        "'sut' INTEGER," + // 17: TrackTime
                        "'tst' INTEGER," +
                        "'is_c' INTEGER," +
                        "'ice_hc' INTEGER," +
                        "'sce_hc' INTEGER);";
                db.execSQL(sqlForV3);
                break;
            case 4:
                // This string is character for character the same as the version 3 one, so
                // versions 3 and 4 produce the same table.
                String sqlForV4 = "CREATE TABLE " + constraint + "'a' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," + // 0: TrackNo
                        "'fc_id' INTEGER NOT NULL ," + // 1: FirstCarrierId
                        "'sc_id' INTEGER NOT NULL ," + // 2: SecondCarrierId
                        "'ta' TEXT," + // 3: TrackNoAlias
                        "'ps' INTEGER," + // 4: PackageState
                        "'t_ret' INTEGER," + // 5: TrackRet
                        "'ed' TEXT," + // 6: latestEventDetail
                        "'et' INTEGER," + // 7: latestEventTime
                        "'ec' INTEGER," + // 8: latestEventCarrier
                        "'mmc' TEXT," + // 9: MultiMatchCarrier
                        "'tr' TEXT," + // 10: TrackResult
                        "'is_f' INTEGER," +
                        "'is_a' INTEGER," +
                        "'is_p' INTEGER," +
                        "'hr' INTEGER," + // 14: HasRead
                        "'hstw' INTEGER," +
                        "'lut' INTEGER," + // 16: LastUpdateTime
                        "'sut' INTEGER," + // 17: TrackTime
                        "'tst' INTEGER," +
                        "'is_c' INTEGER," +
                        "'ice_hc' INTEGER," +
                        "'sce_hc' INTEGER);";
                db.execSQL(sqlForV4);
                break;
            case 5:
                // Compared with version 4, version 5 drops is_f, is_a, is_p, hstw and is_c. It
                // inserts tstype after tr and appends tnms and slmt, and it still keeps tst,
                // ice_hc and sce_hc.
                String sqlForV5 = "CREATE TABLE " + constraint + "'a' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," + // 0: TrackNo
                        "'fc_id' INTEGER NOT NULL ," + // 1: FirstCarrierId
                        "'sc_id' INTEGER NOT NULL ," + // 2: SecondCarrierId
                        "'ta' TEXT," + // 3: TrackNoAlias
                        "'ps' INTEGER," + // 4: PackageState
                        "'t_ret' INTEGER," + // 5: TrackRet
                        "'ed' TEXT," + // 6: latestEventDetail
                        "'et' INTEGER," + // 7: latestEventTime
                        "'ec' INTEGER," + // 8: latestEventCarrier
                        "'mmc' TEXT," + // 9: MultiMatchCarrier
                        "'tr' TEXT," + // 10: TrackResult
                        "'tstype' INTEGER," + // 11: trackStateType
                        "'hr' INTEGER," + // 12: HasRead
                        "'lut' INTEGER," + // 13: LastUpdateTime
                        "'sut' INTEGER," + // 14: TrackTime
                        "'tst' INTEGER," +
                        "'ice_hc' INTEGER," +
                        "'sce_hc' INTEGER," +
                        "'tnms' INTEGER," + // 18: trackNoModifiedState
                        "'slmt' INTEGER);"; // 19: serverLastModifiedTime
                db.execSQL(sqlForV5);
                break;
            case 6:
                // Version 6 is version 5 plus two trailing columns: trt (TEXT) and strt (INTEGER).
                String sqlForV6 = "CREATE TABLE " + constraint + "'a' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," + // 0: TrackNo
                        "'fc_id' INTEGER NOT NULL ," + // 1: FirstCarrierId
                        "'sc_id' INTEGER NOT NULL ," + // 2: SecondCarrierId
                        "'ta' TEXT," + // 3: TrackNoAlias
                        "'ps' INTEGER," + // 4: PackageState
                        "'t_ret' INTEGER," + // 5: TrackRet
                        "'ed' TEXT," + // 6: latestEventDetail
                        "'et' INTEGER," + // 7: latestEventTime
                        "'ec' INTEGER," + // 8: latestEventCarrier
                        "'mmc' TEXT," + // 9: MultiMatchCarrier
                        "'tr' TEXT," + // 10: TrackResult
                        "'tstype' INTEGER," + // 11: trackStateType
                        "'hr' INTEGER," + // 12: HasRead
                        "'lut' INTEGER," + // 13: LastUpdateTime
                        "'sut' INTEGER," + // 14: TrackTime
                        "'tst' INTEGER," +
                        "'ice_hc' INTEGER," +
                        "'sce_hc' INTEGER," +
                        "'tnms' INTEGER," + // 18: trackNoModifiedState
                        "'slmt' INTEGER," + // 19: serverLastModifiedTime
                        "'trt' TEXT," + // 20: translateResult
                        "'strt' INTEGER);"; // 21: showTranslateResult
                db.execSQL(sqlForV6);
                break;
            case 7:
                // Version 7 matches version 6 except that 'et' changes from INTEGER to TEXT,
                // matching the String type of latestEventTime.
                String sqlForV7 = "CREATE TABLE " + constraint + "'a' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," + // 0: TrackNo
                        "'fc_id' INTEGER NOT NULL ," + // 1: FirstCarrierId
                        "'sc_id' INTEGER NOT NULL ," + // 2: SecondCarrierId
                        "'ta' TEXT," + // 3: TrackNoAlias
                        "'ps' INTEGER," + // 4: PackageState
                        "'t_ret' INTEGER," + // 5: TrackRet
                        "'ed' TEXT," + // 6: latestEventDetail
                        "'et' TEXT," + // 7: latestEventTime
                        "'ec' INTEGER," + // 8: latestEventCarrier
                        "'mmc' TEXT," + // 9: MultiMatchCarrier
                        "'tr' TEXT," + // 10: TrackResult
                        "'tstype' INTEGER," + // 11: trackStateType
                        "'hr' INTEGER," + // 12: HasRead
                        "'lut' INTEGER," + // 13: LastUpdateTime
                        "'sut' INTEGER," + // 14: TrackTime
                        "'tst' INTEGER," +
                        "'ice_hc' INTEGER," +
                        "'sce_hc' INTEGER," +
                        "'tnms' INTEGER," + // 18: trackNoModifiedState
                        "'slmt' INTEGER," + // 19: serverLastModifiedTime
                        "'trt' TEXT," + // 20: translateResult
                        "'strt' INTEGER);"; // 21: showTranslateResult
                db.execSQL(sqlForV7);
                break;
            case 8:
                // Version 8 removes tst, ice_hc and sce_hc and appends isa, lueh and lutt. This
                // leaves 22 columns in exactly Properties ordinal order.
                String sqlForV8 = "CREATE TABLE " + constraint + "'a' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," + // 0: TrackNo
                        "'fc_id' INTEGER NOT NULL ," + // 1: FirstCarrierId
                        "'sc_id' INTEGER NOT NULL ," + // 2: SecondCarrierId
                        "'ta' TEXT," + // 3: TrackNoAlias
                        "'ps' INTEGER," + // 4: PackageState
                        "'t_ret' INTEGER," + // 5: TrackRet
                        "'ed' TEXT," + // 6: latestEventDetail
                        "'et' TEXT," + // 7: latestEventTime
                        "'ec' INTEGER," + // 8: latestEventCarrier
                        "'mmc' TEXT," + // 9: MultiMatchCarrier
                        "'tr' TEXT," + // 10: TrackResult
                        "'tstype' INTEGER," + // 11: trackStateType
                        "'hr' INTEGER," + // 12: HasRead
                        "'lut' INTEGER," + // 13: LastUpdateTime
                        "'sut' INTEGER," + // 14: TrackTime
                        "'tnms' INTEGER," + // 15: trackNoModifiedState
                        "'slmt' INTEGER," + // 16: serverLastModifiedTime
                        "'trt' TEXT," + // 17: translateResult
                        "'strt' INTEGER," + // 18: showTranslateResult
                        "'isa' INTEGER," + // 19: isArchived
                        "'lueh' INTEGER," + // 20: LatestUnreadEventHash
                        "'lutt' INTEGER);"; // 21: LatestUnreadTrackTime
                db.execSQL(sqlForV8);
                break;
            case 9:
                // Version 9 has the same column list as version 8, and the one-argument
                // createTable builds this one.
                String sqlForV9 = "CREATE TABLE " + constraint + "'a' (" +
                        "'n' TEXT PRIMARY KEY NOT NULL ," + // 0: TrackNo
                        "'fc_id' INTEGER NOT NULL ," + // 1: FirstCarrierId
                        "'sc_id' INTEGER NOT NULL ," + // 2: SecondCarrierId
                        "'ta' TEXT," + // 3: TrackNoAlias
                        "'ps' INTEGER," + // 4: PackageState
                        "'t_ret' INTEGER," + // 5: TrackRet
                        "'ed' TEXT," + // 6: latestEventDetail
                        "'et' TEXT," + // 7: latestEventTime
                        "'ec' INTEGER," + // 8: latestEventCarrier
                        "'mmc' TEXT," + // 9: MultiMatchCarrier
                        "'tr' TEXT," + // 10: TrackResult
                        "'tstype' INTEGER," + // 11: trackStateType
                        "'hr' INTEGER," + // 12: HasRead
                        "'lut' INTEGER," + // 13: LastUpdateTime
                        "'sut' INTEGER," + // 14: TrackTime
                        "'tnms' INTEGER," + // 15: trackNoModifiedState
                        "'slmt' INTEGER," + // 16: serverLastModifiedTime
                        "'trt' TEXT," + // 17: translateResult
                        "'strt' INTEGER," + // 18: showTranslateResult
                        "'isa' INTEGER," + // 19: isArchived
                        "'lueh' INTEGER," + // 20: LatestUnreadEventHash
                        "'lutt' INTEGER);"; // 21: LatestUnreadTrackTime
                db.execSQL(sqlForV9);
                break;
            default:
                break;
        }
    }
    
    /** Drops the table for the entity. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw an SQLException. With
        // true, the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TrackRecord entity) {
        // The statement is reused across entities, so earlier bindings must be cleared. Otherwise
        // a null field here, which is skipped, would reuse the previous row's value instead of
        // binding NULL.
        stmt.clearBindings();
 
        // trackNo is bound without a null check, and Android's SQLiteStatement.bindString throws
        // IllegalArgumentException for null, so the key must be set before insert or update.
        stmt.bindString(1, entity.getTrackNo());
        // The int carrier ids are always bound, as 0 if never set, which satisfies their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getFirstCarrierId());
        stmt.bindLong(3, entity.getSecondCarrierId());
 
        String TrackNoAlias = entity.getTrackNoAlias();
        if (TrackNoAlias != null) {
            stmt.bindString(4, TrackNoAlias);
        }
 
        Integer PackageState = entity.getPackageState();
        if (PackageState != null) {
            stmt.bindLong(5, PackageState);
        }
 
        Integer TrackRet = entity.getTrackRet();
        if (TrackRet != null) {
            stmt.bindLong(6, TrackRet);
        }
 
        String latestEventDetail = entity.getLatestEventDetail();
        if (latestEventDetail != null) {
            stmt.bindString(7, latestEventDetail);
        }
 
        String latestEventTime = entity.getLatestEventTime();
        if (latestEventTime != null) {
            stmt.bindString(8, latestEventTime);
        }
 
        // getLatestEventCarrier never returns null, so ec is always bound. A null field is stored
        // as 0.
        Integer latestEventCarrier = entity.getLatestEventCarrier();
        if (latestEventCarrier != null) {
            stmt.bindLong(9, latestEventCarrier);
        }
 
        String MultiMatchCarrier = entity.getMultiMatchCarrier();
        if (MultiMatchCarrier != null) {
            stmt.bindString(10, MultiMatchCarrier);
        }
 
        String TrackResult = entity.getTrackResult();
        if (TrackResult != null) {
            stmt.bindString(11, TrackResult);
        }
 
        Integer trackStateType = entity.getTrackStateType();
        if (trackStateType != null) {
            stmt.bindLong(12, trackStateType);
        }
 
        // getHasRead never returns null, so a null field is stored as 1. Booleans are written as 1
        // or 0 and read back with getShort(...) != 0.
        Boolean HasRead = entity.getHasRead();
        if (HasRead != null) {
            stmt.bindLong(13, HasRead ? 1L: 0L);
        }
 
        // getLastUpdateTime never returns null, so lut always gets a value. A null field is stored
        // as the current time in epoch milliseconds at the moment of binding.
        Date LastUpdateTime = entity.getLastUpdateTime();
        if (LastUpdateTime != null) {
            stmt.bindLong(14, LastUpdateTime.getTime());
        }
 
        // A null trackTime is stored as the millisecond value of the Date that
        // TextFormatter.parseDate returns. The column is left NULL only if that call returns null.
        Date TrackTime = entity.getTrackTime();
        if (TrackTime != null) {
            stmt.bindLong(15, TrackTime.getTime());
        }
 
        // A null field comes back as 1 from the getter, so tnms is written as 1.
        Integer trackNoModifiedState = entity.getTrackNoModifiedState();
        if (trackNoModifiedState != null) {
            stmt.bindLong(16, trackNoModifiedState);
        }
 
        // This getter has no fallback, so a null field leaves slmt NULL, and a set Date is stored
        // as epoch milliseconds.
        Date serverLastModifiedTime = entity.getServerLastModifiedTime();
        if (serverLastModifiedTime != null) {
            stmt.bindLong(17, serverLastModifiedTime.getTime());
        }
 
        String translateResult = entity.getTranslateResult();
        if (translateResult != null) {
            stmt.bindString(18, translateResult);
        }
 
        // getShowTranslateResult turns null into false, so strt is written as 0 rather than NULL.
        Boolean showTranslateResult = entity.getShowTranslateResult();
        if (showTranslateResult != null) {
            stmt.bindLong(19, showTranslateResult ? 1L: 0L);
        }
 
        // isArchived has no fallback, so a null field leaves isa NULL and it reads back as null.
        Boolean isArchived = entity.getIsArchived();
        if (isArchived != null) {
            stmt.bindLong(20, isArchived ? 1L: 0L);
        }
 
        Integer latestUnreadEventHash = entity.getLatestUnreadEventHash();
        if (latestUnreadEventHash != null) {
            stmt.bindLong(21, latestUnreadEventHash);
        }
 
        // Bound at index 22, the last column, lutt, as epoch milliseconds. It is left NULL when
        // the field is null.
        Date latestUnreadRefreshTime = entity.getLatestUnreadTrackTime();
        if (latestUnreadRefreshTime != null) {
            stmt.bindLong(22, latestUnreadRefreshTime.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, starting at offset, which matches
        // ordinal 0 of TrackNo.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrackRecord readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and each value is read at
        // offset plus its ordinal. Every nullable column is checked with isNull first, so SQL NULL
        // becomes Java null instead of 0 or false. For example, hr = 0 gives hasRead false, while
        // hr NULL gives null, which getHasRead later reports as true. INTEGER time columns become
        // Dates from epoch milliseconds, e.g. lut = 1000 gives a Date one second after the epoch.
        TrackRecord entity = new TrackRecord(
            cursor.getString(offset + 0), // TrackNo
            cursor.getInt(offset + 1), // FirstCarrierId
            cursor.getInt(offset + 2), // SecondCarrierId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TrackNoAlias
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // PackageState
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // TrackRet
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // latestEventDetail
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // latestEventTime
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // latestEventCarrier
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // MultiMatchCarrier
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // TrackResult
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // trackStateType
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // HasRead
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // LastUpdateTime
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // TrackTime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // trackNoModifiedState
            cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)), // serverLastModifiedTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // translateResult
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // showTranslateResult
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // isArchived
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // latestUnreadEventHash
            cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)) // latestUnreadRefreshTime
        );
        // The new entity holds the raw column values, nulls included, because the constructor
        // applies none of the getters' fallbacks.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrackRecord entity, int offset) {
        // This overload refills an existing instance in the same column order. It overwrites every
        // field, including setting fields back to null where the column is NULL.
        entity.setTrackNo(cursor.getString(offset + 0));
        entity.setFirstCarrierId(cursor.getInt(offset + 1));
        entity.setSecondCarrierId(cursor.getInt(offset + 2));
        entity.setTrackNoAlias(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPackageState(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTrackRet(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLatestEventDetail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLatestEventTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLatestEventCarrier(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setMultiMatchCarrier(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTrackResult(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTrackStateType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setHasRead(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setLastUpdateTime(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setTrackTime(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setTrackNoModifiedState(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setServerLastModifiedTime(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
        entity.setTranslateResult(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShowTranslateResult(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setIsArchived(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setLatestUnreadEventHash(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setLatestUnreadTrackTime(cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(TrackRecord entity, long rowId) {
        // The key is the text trackNo already on the entity, so the SQLite rowId from the insert
        // is ignored.
        return entity.getTrackNo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TrackRecord entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getTrackNo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing TrackRecord instances may be changed in
        // place, as the setter-based readEntity overload does.
        return true;
    }
    
}
