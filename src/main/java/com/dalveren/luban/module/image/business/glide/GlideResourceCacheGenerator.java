/*
 * Static hooks that report Glide resource-cache lookups to GlideImageMonitor, keyed by the URL
 * that GlideUrlUtils.getValidUrl pulls from the load model. The start hook opens the stage with
 * onResourceCacheStart. Either the data-ready hook or the load-failed hook then closes it with
 * onResourceCacheFinish. Models without a valid URL are logged and dropped.
 */
package com.dalveren.luban.module.image.business.glide;

import androidx.annotation.Keep;

import com.dalveren.luban.base.logger.LLog;

public class GlideResourceCacheGenerator {

    /**
     * Success path: the stage is finished with the error flag false and no exception.
     */
    @Keep
    public static void resourceCacheOnDataReadyStart(Object model) {
        LLog.INSTANCE.d("GlideResourceCacheGener", "resourceCacheOnDataReadyStart, model: " + model);
        // The catch covers the URL lookup and the monitor call, so a failure in either is only
        // logged with its message and never reaches the caller.
        try {
            String url = GlideUrlUtils.getValidUrl(model);
            if (url != null) {
                GlideImageMonitor.INSTANCE.onResourceCacheFinish(url, null, false, null);
            } else {
                LLog.INSTANCE.e("GlideResourceCacheGener", "resourceCacheStartNextStart, not valid url");
            }
        } catch (Throwable e) {
            LLog.INSTANCE.e("GlideResourceCacheGener", "err: " + e.getMessage());
        }
    }

    @Keep
    public static void resourceCacheStartNextStart(Object model) {
        LLog.INSTANCE.d("GlideResourceCacheGener", "resourceCacheStartNextStart, model: " + model);
        try {
            String url = GlideUrlUtils.getValidUrl(model);
            if (url != null) {
                GlideImageMonitor.INSTANCE.onResourceCacheStart(url, null);
            } else {
                LLog.INSTANCE.e("GlideResourceCacheGener", "resourceCacheStartNextStart, not valid url");
            }
        } catch (Throwable e) {
            LLog.INSTANCE.e("GlideResourceCacheGener", "err: " + e.getMessage());
        }
    }

    /**
     * Failure path: the error flag is true and Glide's exception is forwarded to the monitor as
     * the cause.
     */
    @Keep
    public static void resourceCacheOnLoadFailedStart(Object model, Exception e) {
        LLog.INSTANCE.d("GlideResourceCacheGener","resourceCacheOnLoadFailedStart, model: " + model + "e: " + e);
        try {
            String url = GlideUrlUtils.getValidUrl(model);
            if (url != null) {
                GlideImageMonitor.INSTANCE.onResourceCacheFinish(url, null, true, e);
            } else {
                LLog.INSTANCE.e("GlideResourceCacheGener", "resourceCacheStartNextStart, not valid url");
            }
        } catch (Throwable ex) {
            LLog.INSTANCE.e("GlideResourceCacheGener", "err: " + ex.getMessage());
        }
    }

}
