package com.dalveren.apm.filecache.service.clean;

/** When a cache's clean strategy runs. */
public enum TriggerType {
    /** When the cache is created or fetched for use. */
    FETCH,
    /** After a file has been written to the cache. */
    WRITE
}
