package com.ixtefen.android.appkit.database.dao;

import com.ixtefen.android.appkit.database.DatabaseHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Base of the DAOs of one entity class: gives them the ORMLite {@link Dao} of that class in the
 * helper's database.
 */
public class BaseDao<T, ID> {

  private final DatabaseHelper helper;
  private final Class<T> clazz;
  private Dao<T, ID> dao;

  public BaseDao(DatabaseHelper helper, Class<T> clazz) {
    this.helper = helper;
    this.clazz = clazz;
  }

  public synchronized Dao<T, ID> getDao() {
    if (dao == null) {
      try {
        dao = helper.getDao(clazz);
      } catch (SQLException e) {
        throw new IllegalStateException("no DAO for " + clazz.getName(), e);
      }
    }
    return dao;
  }
}
