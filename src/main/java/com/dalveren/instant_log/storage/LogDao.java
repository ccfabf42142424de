package com.dalveren.instant_log.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LogDao {

    @Insert
    long insert(LogEntity entity);

    @Query("SELECT * FROM instant_log ORDER BY log_id LIMIT :limit")
    List<LogEntity> getOldest(int limit);

    @Query("DELETE FROM instant_log WHERE log_id <= :maxLogId")
    void deleteUpTo(long maxLogId);
}
