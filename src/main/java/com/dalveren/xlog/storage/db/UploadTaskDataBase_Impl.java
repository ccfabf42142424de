/*
 * Room's backing for UploadTaskDataBase (no annotation processor runs in this build): it creates
 * and checks the uploadTask table, passes open, create and destructive-migration events on to
 * registered callbacks, and lazily creates the upload task DAO.
 */
package com.dalveren.xlog.storage.db;

import com.dalveren.xlog.storage.dao.UploadTaskDao;
import com.dalveren.xlog.storage.dao.UploadTaskDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadTaskDataBase_Impl extends UploadTaskDataBase {
  // Volatile so the lock-free first check in uploadTaskDao sees a fully built DAO.
  public volatile UploadTaskDao _uploadTaskDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the version declared on UploadTaskDataBase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // config_id is the primary key; file_path may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uploadTask` (`config_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `log_level` INTEGER NOT NULL, `file_path` TEXT, `chunk_size` INTEGER NOT NULL, `chunk_index` INTEGER NOT NULL, `chunk_num` INTEGER NOT NULL, `upload_id` INTEGER NOT NULL, PRIMARY KEY(`config_id`))");
        // The master table stores the schema identity hash under row 42, which Room compares on
        // open to detect schema changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c0f4b3e1f2a4c8e9b7d5a3c1e0f2b4d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping tables is destructive, so each registered callback is told of it.
        _db.execSQL("DROP TABLE IF EXISTS `uploadTask`");
        if (UploadTaskDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UploadTaskDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UploadTaskDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (UploadTaskDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UploadTaskDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UploadTaskDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // callbacks see a ready database.
        UploadTaskDataBase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (UploadTaskDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = UploadTaskDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            UploadTaskDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUploadTask = new HashMap<String, TableInfo.Column>(11);
        _columnsUploadTask.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadTask.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadTask.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadTask.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadTask.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadTask.put("log_level", new TableInfo.Column("log_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadTask.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadTask.put("chunk_size", new TableInfo.Column("chunk_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadTask.put("chunk_index", new TableInfo.Column("chunk_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadTask.put("chunk_num", new TableInfo.Column("chunk_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadTask.put("upload_id", new TableInfo.Column("upload_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadTask = new TableInfo("uploadTask", _columnsUploadTask, _foreignKeysUploadTask, _indicesUploadTask);
        final TableInfo _existingUploadTask = TableInfo.read(_db, "uploadTask");
        // Any difference in columns, keys or indices fails validation, and the message lists the
        // expected and the found schema so Room can report the mismatch.
        if (! _infoUploadTask.equals(_existingUploadTask)) {
          return new RoomOpenHelper.ValidationResult(false, "uploadTask(com.dalveren.xlog.storage.entity.UploadTaskEntity).\n"
                  + " Expected:\n" + _infoUploadTask + "\n"
                  + " Found:\n" + _existingUploadTask);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c0f4b3e1f2a4c8e9b7d5a3c1e0f2b4d", "9e8d7c6b5a4f3e2d1c0b9a8f7e6d5c4b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper, so the underlying SQLite
    // implementation can be swapped.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so only uploadTask changes are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "uploadTask");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because the delete and the VACUUM do blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `uploadTask`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes deleted pages back to the main
      // file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UploadTaskDao uploadTaskDao() {
    // Double-checked lazy creation: the DAO is built once, under this database's lock.
    if (_uploadTaskDao != null) {
      return _uploadTaskDao;
    } else {
      synchronized(this) {
        if(_uploadTaskDao == null) {
          _uploadTaskDao = new UploadTaskDaoImpl(this);
        }
        return _uploadTaskDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the type converters its implementation needs, so Room can check that they
    // are provided.
    _typeConvertersMap.put(UploadTaskDao.class, UploadTaskDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
