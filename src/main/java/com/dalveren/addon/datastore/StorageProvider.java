package com.dalveren.addon.datastore;

/**
 * Key-value store that the data store add-on serves to React Native and web pages.
 */
public interface StorageProvider {
    void clear(String key);

    String load(String key);

    void save(String key, String value, boolean persist);
}
