/*
 * Implements UploadTaskDao against a RoomDatabase. The constructor prepares one insertion adapter
 * and three reusable write statements. The write methods bind arguments and execute inside a
 * transaction, and the read methods bind a pooled query, walk the cursor and map each row into
 * UploadTaskEntity. Every method first asserts it is not in a suspending transaction, and each
 * statement, cursor and pooled query is released in a finally block. Bind indexes follow the order
 * of the ? marks in each SQL string, which is not always the method's parameter order.
 */
package com.dalveren.xlog.storage.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalveren.xlog.storage.entity.UploadTaskEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked") public final class UploadTaskDaoImpl implements UploadTaskDao {
  /**
   * Database that every statement and transaction in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one entity.
   */
  public final EntityInsertionAdapter<UploadTaskEntity> __insertionAdapterOfUploadTaskEntity;

  /**
   * Reusable compiled UPDATE of status; each call must pair acquire with release.
   */
  public final SharedSQLiteStatement __updateStatusStatement;

  public final SharedSQLiteStatement __updateChunkIndexStatement;

  /**
   * Reusable DELETE by status with a single placeholder.
   */
  public final SharedSQLiteStatement __deleteStatement;

  public UploadTaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadTaskEntity = new EntityInsertionAdapter<UploadTaskEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns and eleven placeholders; bind below fills them by position in exactly
        // this order.
        return "INSERT OR REPLACE INTO `uploadTask` (`config_id`,`status`,`priority`,`start_time`,`end_time`,`log_level`,`file_path`,`chunk_size`,`chunk_index`,`chunk_num`,`upload_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadTaskEntity value) {
        stmt.bindLong(1, value.getConfigId());
        stmt.bindLong(2, value.getStatus());
        stmt.bindLong(3, value.getPriority());
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getEndTime());
        stmt.bindLong(6, value.getLogLevel());
        // file_path is the only nullable column here; a null path is bound as SQL NULL because
        // bindString does not accept null.
        if (value.getUploadFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUploadFilePath());
        }
        stmt.bindLong(8, value.getChunkSize());
        stmt.bindLong(9, value.getChunkIndex());
        stmt.bindLong(10, value.getChunkNum());
        stmt.bindLong(11, value.getUploadId());
      }
    };
    this.__updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE uploadTask SET status =? WHERE config_id =?";
        return _query;
      }
    };
    this.__updateChunkIndexStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE uploadTask SET chunk_index =? WHERE config_id =?";
        return _query;
      }
    };
    this.__deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM uploadTask where status = ?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps to an int, long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(UploadTaskEntity logEntity) {
    // Fails fast if a suspending transaction is active, before this blocking transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadTaskEntity.insert(logEntity);
      // Without this mark, endTransaction rolls the insert back; an exception from insert skips
      // it, so the write is discarded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(int configId, int status) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is already in use;
    // binding overwrites any earlier values.
    final SupportSQLiteStatement _stmt = __updateStatusStatement.acquire();
    int _argIndex = 1;
    // The SQL has status as the first placeholder and config_id as the second, so status binds to
    // index 1 even though configId comes first in the parameters; updateStatus(7, 2) runs SET
    // status = 2 WHERE config_id = 7.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, configId);
    __db.beginTransaction();
    try {
      // Updates every row with that config_id; zero matching rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next call can reuse the statement.
      __updateStatusStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByStatus(int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    int _argIndex = 1;
    // Deletes every row with this status; the count of deleted rows is discarded.
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatement.release(_stmt);
    }
  }

  @Override
  public int queryChunkIndex(int configId) {
    final String _sql = "SELECT chunk_index FROM uploadTask WHERE config_id =?";
    // Pooled query sized for one argument; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, configId);
    __db.assertNotSuspendingTransaction();
    // Reads run outside any transaction, unlike the write methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With no matching row the result is 0, so callers get 0 both for an absent task and for a
      // stored index of 0; with several rows only the first is read.
      if(_cursor.moveToFirst()) {
        // Column 0 is chunk_index, the only selected column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateChunkIndex(int configId, int chunkIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateChunkIndexStatement.acquire();
    int _argIndex = 1;
    // Placeholder order is chunk_index, then config_id; updateChunkIndex(7, 3) runs SET
    // chunk_index = 3 WHERE config_id = 7.
    _stmt.bindLong(_argIndex, chunkIndex);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, configId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateChunkIndexStatement.release(_stmt);
    }
  }

  @Override
  public List<UploadTaskEntity> findByStatus(int status) {
    final String _sql = "SELECT * FROM uploadTask WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws instead
      // of reading the wrong one.
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfLogLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "log_level");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfChunkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "chunk_size");
      final int _cursorIndexOfChunkIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chunk_index");
      final int _cursorIndexOfChunkNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chunk_num");
      final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_id");
      // Presized to the row count; the list is empty, not null, when nothing matches.
      final List<UploadTaskEntity> _result = new ArrayList<UploadTaskEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final UploadTaskEntity _item;
        _item = new UploadTaskEntity();
        final int _tmpConfigId;
        _tmpConfigId = _cursor.getInt(_cursorIndexOfConfigId);
        _item.setConfigId(_tmpConfigId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final long _tmpStartTime;
        // Times are read as long; the other numeric columns are read as int to match the entity
        // setters.
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpLogLevel;
        _tmpLogLevel = _cursor.getInt(_cursorIndexOfLogLevel);
        _item.setLogLevel(_tmpLogLevel);
        final String _tmpUploadFilePath;
        // A NULL file_path stays null on the entity.
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _item.setUploadFilePath(_tmpUploadFilePath);
        final int _tmpChunkSize;
        _tmpChunkSize = _cursor.getInt(_cursorIndexOfChunkSize);
        _item.setChunkSize(_tmpChunkSize);
        final int _tmpChunkIndex;
        _tmpChunkIndex = _cursor.getInt(_cursorIndexOfChunkIndex);
        _item.setChunkIndex(_tmpChunkIndex);
        final int _tmpChunkNum;
        _tmpChunkNum = _cursor.getInt(_cursorIndexOfChunkNum);
        _item.setChunkNum(_tmpChunkNum);
        final int _tmpUploadId;
        _tmpUploadId = _cursor.getInt(_cursorIndexOfUploadId);
        _item.setUploadId(_tmpUploadId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadTaskEntity> findByStatusRange(int minStatus, int maxStatus) {
    // BETWEEN includes both bounds: min 1 and max 2 matches statuses 1 and 2, and a min greater
    // than max matches nothing.
    final String _sql = "SELECT * FROM uploadTask WHERE status BETWEEN ? AND ?";
    // Two arguments, bound in SQL order: minStatus at 1, maxStatus at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, minStatus);
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfLogLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "log_level");
      final int _cursorIndexOfUploadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfChunkSize = CursorUtil.getColumnIndexOrThrow(_cursor, "chunk_size");
      final int _cursorIndexOfChunkIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chunk_index");
      final int _cursorIndexOfChunkNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chunk_num");
      final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_id");
      final List<UploadTaskEntity> _result = new ArrayList<UploadTaskEntity>(_cursor.getCount());
      // Row mapping repeats findByStatus field for field; a change to the entity's columns must be
      // made in both places.
      while(_cursor.moveToNext()) {
        final UploadTaskEntity _item;
        _item = new UploadTaskEntity();
        final int _tmpConfigId;
        _tmpConfigId = _cursor.getInt(_cursorIndexOfConfigId);
        _item.setConfigId(_tmpConfigId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpLogLevel;
        _tmpLogLevel = _cursor.getInt(_cursorIndexOfLogLevel);
        _item.setLogLevel(_tmpLogLevel);
        final String _tmpUploadFilePath;
        if (_cursor.isNull(_cursorIndexOfUploadFilePath)) {
          _tmpUploadFilePath = null;
        } else {
          _tmpUploadFilePath = _cursor.getString(_cursorIndexOfUploadFilePath);
        }
        _item.setUploadFilePath(_tmpUploadFilePath);
        final int _tmpChunkSize;
        _tmpChunkSize = _cursor.getInt(_cursorIndexOfChunkSize);
        _item.setChunkSize(_tmpChunkSize);
        final int _tmpChunkIndex;
        _tmpChunkIndex = _cursor.getInt(_cursorIndexOfChunkIndex);
        _item.setChunkIndex(_tmpChunkIndex);
        final int _tmpChunkNum;
        _tmpChunkNum = _cursor.getInt(_cursorIndexOfChunkNum);
        _item.setChunkNum(_tmpChunkNum);
        final int _tmpUploadId;
        _tmpUploadId = _cursor.getInt(_cursorIndexOfUploadId);
        _item.setUploadId(_tmpUploadId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
