/*
 * Persists one typed value as JSON text in SharedPreferences under a single key, using a shared
 * pretty-printing Gson with the TypeToken's type in both directions. prefs, key, typeToken and
 * defaultJson are plain fields and must all be set before load or save.
 */
package com.dalveren.fzlogger.storage;

import android.content.SharedPreferences;

import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class JsonPreference<T> {
  public static Gson gson = new GsonBuilder().setPrettyPrinting().create();
  public SharedPreferences prefs;
  public String key;
  public TypeToken<T> typeToken;
  public String defaultJson;

  public T load() {
    T result = null;
    try {
      // An absent key falls back to parsing defaultJson.
      result = gson.fromJson(this.prefs.getString(this.key, this.defaultJson), this.typeToken.getType());
    } catch (Exception e) {
      // Unreadable stored value: reset it to the default.
      this.prefs.edit().putString(this.key, this.defaultJson).apply();
      return gson.fromJson(this.defaultJson, this.typeToken.getType());
    }
    return result;
  }

  public void save(T value) {
    // apply persists in the background, but a following load on the same prefs sees the new value
    // at once.
    this.prefs.edit().putString(this.key, gson.toJson(value, this.typeToken.getType())).apply();
  }
}
