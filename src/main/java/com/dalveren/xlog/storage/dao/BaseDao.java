/*
 * Declares an empty Room DAO interface with no queries.
 */
package com.dalveren.xlog.storage.dao;

import androidx.room.Dao;

@Dao
public interface BaseDao {

}
