package com.dalveren.web.sdk.bridge.module.databridge;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app data that web and React pages read and set by key: each key is answered by the first
 * registered provider (read) or updater (set) that accepts it. An unknown key gives null.
 */
public class DataBridgeAddon {

  private final List<DataBridgeProvider> providers = new CopyOnWriteArrayList<>();
  private final List<DataBridgeUpdater> updaters = new CopyOnWriteArrayList<>();

  public void addProvider(DataBridgeProvider provider) {
    providers.add(provider);
  }

  public void addUpdater(DataBridgeUpdater updater) {
    updaters.add(updater);
  }

  public JsonObject get(String key, String data) {
    for (DataBridgeProvider provider : providers) {
      if (provider.accept(key)) {
        return provider.get(data);
      }
    }
    return null;
  }

  public JsonObject update(String key, String data) {
    for (DataBridgeUpdater updater : updaters) {
      if (updater.accept(key)) {
        return updater.update(data);
      }
    }
    return null;
  }
}
