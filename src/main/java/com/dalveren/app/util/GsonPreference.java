/*
 * Stores one value of type T as JSON under a single SharedPreferences key, using the shared Gson
 * from WebRegister and the given TypeToken in both directions.
 */
package com.dalveren.app.util;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.dalveren.app.web.WebRegister;

public class GsonPreference<T> {

  public final TypeToken typeToken;
  public final String key;
  public final SharedPreferences prefs;
  public final String defaultValue;

  public GsonPreference(SharedPreferences prefs, String key, String defaultValue, TypeToken typeToken) {
    this.prefs = prefs;
    this.key = key;
    this.defaultValue = defaultValue;
    this.typeToken = typeToken;
  }

  public void clear() {
    prefs.edit().remove(key).apply();
  }

  public T get() {
    try {
      // A missing key yields defaultValue, which is parsed as JSON too.
      return WebRegister.GSON.fromJson(prefs.getString(key, defaultValue), typeToken.getType());
    } catch (Exception e) {
      // Unparsable stored text is overwritten with defaultValue before that is parsed; if
      // defaultValue itself fails to parse, the exception reaches the caller.
      prefs.edit().putString(key, defaultValue).apply();
      return WebRegister.GSON.fromJson(defaultValue, typeToken.getType());
    }
  }

  public void set(T newValue) {
    // apply writes to disk asynchronously.
    prefs.edit().putString(key, WebRegister.GSON.toJson(newValue, typeToken.getType())).apply();
  }

}
