/*
 * Gson factory that hands out generated adapters for six setting classes. create compares the
 * requested raw type with each class by identity, so a subclass or any other type falls through to
 * the final null. Gson takes that null as "not handled" and asks its next factory. Each matching
 * call builds a new adapter bound to the given Gson.
 */
package com.dalveren.app.data.store.setting;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class StagFactory implements com.google.gson.TypeAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    final Class<? super T> cls = type.getRawType();
    if (cls == com.dalveren.app.data.store.setting.ShopeeCreditConfigs.class) {
      return (TypeAdapter<T>) new com.dalveren.app.data.store.setting.ShopeeCreditConfigs$TypeAdapter(gson);
    }

    if (cls == com.dalveren.app.data.store.setting.CategoryRecommendationActive.class) {
      return (TypeAdapter<T>) new com.dalveren.app.data.store.setting.CategoryRecommendationActive$TypeAdapter(gson);
    }
    if (cls == com.dalveren.app.data.store.setting.DTSConfig.class) {
      return (TypeAdapter<T>) new com.dalveren.app.data.store.setting.DTSConfig$TypeAdapter(gson);
    }
    if (cls == com.dalveren.app.data.store.setting.SettingConfig.class) {
      return (TypeAdapter<T>) new com.dalveren.app.data.store.setting.SettingConfig$TypeAdapter(gson);
    }
    if (cls == com.dalveren.app.data.store.setting.ImageConfig.class) {
      return (TypeAdapter<T>) new com.dalveren.app.data.store.setting.ImageConfig$TypeAdapter(gson);
    }
    if (cls == com.dalveren.app.data.store.setting.PageBlankMonitorConfig.class) {
      return (TypeAdapter<T>) new com.dalveren.app.data.store.setting.PageBlankMonitorConfig$TypeAdapter(gson);
    }
    return null;
  }
}
