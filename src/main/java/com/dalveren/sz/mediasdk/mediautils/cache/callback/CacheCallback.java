/*
 * Answer of a cache check: the cached path when the entry is there and matches, or a miss.
 */
package com.dalveren.sz.mediasdk.mediautils.cache.callback;

public interface CacheCallback {
    void onComplete(String checkedPath);

    void onMissed();
}
