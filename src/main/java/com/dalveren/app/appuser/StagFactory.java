/*
 * Gson TypeAdapterFactory that supplies UserInfo$TypeAdapter for the UserInfo type only.
 */
package com.dalveren.app.appuser;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class StagFactory implements TypeAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (type.getRawType() == UserInfo.class) {
      return (TypeAdapter<T>) new UserInfo$TypeAdapter(gson);
    }
    // Returning null lets Gson try its other factories. The == check excludes UserInfo subclasses.
    return null;
  }
}
