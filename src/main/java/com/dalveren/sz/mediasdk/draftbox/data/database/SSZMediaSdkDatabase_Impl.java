/*
 * Room database implementation for a single table, sszme_draft_tbl, at schema version 4.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema, and its onOpen hook stores the database and starts invalidation tracking before user
 * callbacks run. The DAO is created lazily and shared, clearAllTables empties the table and
 * compacts the file, and no auto migrations are registered.
 */
package com.dalveren.sz.mediasdk.draftbox.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SSZMediaSdkDatabase_Impl extends SSZMediaSdkDatabase {
  /**
   * Volatile so the unlocked null check in getDraftBoxDao only sees a fully constructed instance.
   */
  public volatile DraftBoxDao _draftBoxDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 4 is the schema version that RoomOpenHelper compares with the stored version to decide
    // between creating and migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column except videoId is NOT NULL, and id is an autoincrement primary key. This
        // statement and the expected map in onValidateSchema must describe the same table, or
        // opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sszme_draft_tbl` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `businessId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `selectIndex` INTEGER NOT NULL, `draftDirectory` TEXT NOT NULL, `modelName` TEXT NOT NULL, `videoId` TEXT, `coverName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `draftType` INTEGER NOT NULL, `modelType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper checks on later opens against the first
        // hash passed to its constructor, so the two must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '005b6b29a71a64efd7803334318ca4a3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sszme_draft_tbl`");
        // Destructive migration drops the table and then notifies each registered callback; the
        // list is null when no callbacks were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialized before the user
        // callbacks run, so those callbacks already work against a live Room instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration so Room can remove the FTS sync triggers it manages.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null flag and primary key position, so id is
        // position 1 and every other column is 0. videoId is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsSszmeDraftTbl = new HashMap<String, TableInfo.Column>(13);
        _columnsSszmeDraftTbl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("businessId", new TableInfo.Column("businessId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("jobId", new TableInfo.Column("jobId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("selectIndex", new TableInfo.Column("selectIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("draftDirectory", new TableInfo.Column("draftDirectory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("modelName", new TableInfo.Column("modelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("coverName", new TableInfo.Column("coverName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("draftType", new TableInfo.Column("draftType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSszmeDraftTbl.put("modelType", new TableInfo.Column("modelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSszmeDraftTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSszmeDraftTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSszmeDraftTbl = new TableInfo("sszme_draft_tbl", _columnsSszmeDraftTbl, _foreignKeysSszmeDraftTbl, _indicesSszmeDraftTbl);
        // Compares the live schema read from the file with the expected TableInfo. Any difference
        // in columns, foreign keys or indices fails validation.
        final TableInfo _existingSszmeDraftTbl = TableInfo.read(_db, "sszme_draft_tbl");
        if (! _infoSszmeDraftTbl.equals(_existingSszmeDraftTbl)) {
          // A false result carries both descriptions, and Room refuses to open the database with
          // this message.
          return new RoomOpenHelper.ValidationResult(false, "sszme_draft_tbl(com.dalveren.sz.mediasdk.draftbox.data.database.SSZMediaDraft).\n"
                  + " Expected:\n" + _infoSszmeDraftTbl + "\n"
                  + " Found:\n" + _existingSszmeDraftTbl);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "005b6b29a71a64efd7803334318ca4a3", "e2261698508fa4bdc616cb929ab5b66e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker watches only sszme_draft_tbl.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sszme_draft_tbl");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a Room transaction, so invalidation observers hear of it when the
      // transaction ends.
      _db.execSQL("DELETE FROM `sszme_draft_tbl`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM compact the file. VACUUM
      // is skipped while an outer transaction is still open, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes that DraftBoxDaoImpl.getConverters reports, so Room can match
    // them against the converters supplied when the database is built.
    _typeConvertersMap.put(DraftBoxDao.class, DraftBoxDaoImpl.getConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public DraftBoxDao getDraftBoxDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second check
    // under the lock stops two threads from each building a DraftBoxDaoImpl.
    if (_draftBoxDao != null) {
      return _draftBoxDao;
    } else {
      synchronized(this) {
        if(_draftBoxDao == null) {
          _draftBoxDao = new DraftBoxDaoImpl(this);
        }
        return _draftBoxDao;
      }
    }
  }
}
