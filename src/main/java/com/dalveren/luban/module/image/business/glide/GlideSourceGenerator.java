/*
 * Static hooks that report Glide source fetches to GlideImageMonitor. sourceStartNextStart opens
 * the stage with onSourceStart, and either the data-ready hook or the load-failed hook closes it
 * through onSourceFinish with an error flag. Unlike the resource-cache hooks, models without a
 * valid URL are skipped without a log line. Every Throwable is still caught and logged.
 */
package com.dalveren.luban.module.image.business.glide;

import androidx.annotation.Keep;

import com.dalveren.luban.base.logger.LLog;

public class GlideSourceGenerator {
    @Keep
    public static void sourceOnDataReadyStart(Object model) {
        LLog.INSTANCE.d("GlideSourceGenerator", "sourceOnDataReadyStart, model: " + model);
        try {
            String url = GlideUrlUtils.getValidUrl(model);
            if (url != null) {
                GlideImageMonitor.INSTANCE.onSourceFinish(url, null, false, null);
            }
        } catch (Throwable ex) {
            LLog.INSTANCE.e("GlideSourceGenerator", "err: " + ex.getMessage());
        }
    }

    @Keep
    public static void sourceStartNextStart(Object model) {
        LLog.INSTANCE.d("GlideSourceGenerator", "sourceStartNextStart, model: " + model);
        try {
            String url = GlideUrlUtils.getValidUrl(model);
            if (url != null) {
                GlideImageMonitor.INSTANCE.onSourceStart(url, null);
            }
        } catch (Throwable ex) {
            LLog.INSTANCE.e("GlideSourceGenerator", "err: " + ex.getMessage());
        }
    }

    /**
     * The error flag is true and the exception is forwarded as the cause. The debug log shows only
     * the model, not the exception.
     */
    @Keep
    public static void sourceOnLoadFailedStart(Object model, Exception e) {
        LLog.INSTANCE.d("GlideSourceGenerator", "sourceOnLoadFailedStart, model: " + model);
        try {
            String url = GlideUrlUtils.getValidUrl(model);
            if (url != null) {
                GlideImageMonitor.INSTANCE.onSourceFinish(url, null, true, e);
            }
        } catch (Throwable ex) {
            LLog.INSTANCE.e("GlideSourceGenerator", "err: " + ex.getMessage());
        }
    }
}
