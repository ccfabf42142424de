package com.ixtefen.android.appkit.database;

import android.content.Context;

/**
 * The {@link DatabaseHelper} of the app's main database, under the name its DAOs use.
 */
public class DatabaseManager extends DatabaseHelper {

  public DatabaseManager(Context context, String name, int version, Class<?>... tables) {
    super(context, name, version, tables);
  }
}
