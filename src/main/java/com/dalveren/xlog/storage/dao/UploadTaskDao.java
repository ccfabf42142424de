/*
 * Declares the Room queries over the uploadTask table; updates are keyed by config_id, and deletes
 * and lookups by status.
 */
package com.dalveren.xlog.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalveren.xlog.storage.entity.UploadTaskEntity;

import java.util.List;

@Dao
public interface UploadTaskDao {

    /**
     * REPLACE makes an insert that hits a uniqueness conflict overwrite the existing row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UploadTaskEntity logEntity);

    @Query("UPDATE uploadTask SET status =:status WHERE config_id =:configId")
    void updateStatus(int configId, int status);

    @Query("DELETE FROM uploadTask where status = :status")
    void deleteByStatus(int status);

    /**
     * Maps the single chunk_index column to an int; the implementation returns 0 when no row
     * matches.
     */
    @Query("SELECT chunk_index FROM uploadTask WHERE config_id =:configId")
    int queryChunkIndex(int configId);

    @Query("UPDATE uploadTask SET chunk_index =:chunkIndex WHERE config_id =:configId")
    void updateChunkIndex(int configId, int chunkIndex);

    @Query("SELECT * FROM uploadTask WHERE status = :status")
    List<UploadTaskEntity> findByStatus(int status);

    @Query("SELECT * FROM uploadTask WHERE status BETWEEN :minStatus AND :maxStatus")
    List<UploadTaskEntity> findByStatusRange(int minStatus, int maxStatus);

}
