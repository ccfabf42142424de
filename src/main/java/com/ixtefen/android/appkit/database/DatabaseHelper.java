package com.ixtefen.android.appkit.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * ORMLite open helper of one database file holding the tables of the given entity classes: makes
 * them when missing, and on a version change drops and makes them again.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

  private final Class<?>[] tables;

  public DatabaseHelper(Context context, String name, int version, Class<?>... tables) {
    super(context, name, null, version);
    this.tables = tables;
  }

  @Override
  public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    try {
      for (Class<?> table : tables) {
        TableUtils.createTableIfNotExists(connectionSource, table);
      }
    } catch (SQLException e) {
      throw new IllegalStateException("cannot create tables", e);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
      int oldVersion, int newVersion) {
    try {
      for (Class<?> table : tables) {
        TableUtils.dropTable(connectionSource, table, true);
      }
    } catch (SQLException e) {
      throw new IllegalStateException("cannot drop tables", e);
    }
    onCreate(database, connectionSource);
  }
}
