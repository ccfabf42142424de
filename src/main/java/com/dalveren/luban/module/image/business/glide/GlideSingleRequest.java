/*
 * Static hooks around a single Glide request that pass its lifecycle to GlideImageMonitor, keyed
 * by the URL from GlideUrlUtils.getValidUrl. The begin hook filters requests and starts tracking.
 * The size-ready, resource-ready, load-failed and cancel hooks then report under the same URL key,
 * so a model that yields no URL is ignored at every stage. Each hook catches every Throwable and
 * only logs it, so a monitoring failure cannot break the image load.
 */
package com.dalveren.luban.module.image.business.glide;

import androidx.annotation.Keep;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.dalveren.luban.api.image.ImageModuleApi;
import com.dalveren.luban.base.logger.LLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@Keep
public class GlideSingleRequest {
    private static final String TAG = "GlideSingleRequest";

    private static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList("http", "https")));

    /**
     * Tracking starts only when options are present and the target is a ViewTarget or a CustomViewTarget. The URL is
     * handed to requestOptions.set under ImageModuleApi.GLIDE_URL before onRequestStart, which
     * receives the literal loader name Glide.
     */
    @Keep
    public static void singleRequestBeginStart(Object model, com.bumptech.glide.request.BaseRequestOptions<?> requestOptions, Target<?> target) {
        LLog.INSTANCE.d(TAG, "singleRequestBeginStart, model:" + model + ", requestOptions: " + requestOptions);
        try {
            // A null options object ends the hook before the target check, so neither set nor
            // onRequestStart runs.
            if (requestOptions == null) {
                LLog.INSTANCE.warn(TAG, "singleRequestBeginStart, requestOptions is null, skip");
                return;
            }

            // only requests loading into a view are tracked
            if (!(target instanceof ViewTarget)
                    && !(target instanceof CustomViewTarget)) {
                LLog.INSTANCE.warn(TAG, "singleRequestBeginStart, not a view target, skip");
                return;
            }

            String url = GlideUrlUtils.getValidUrl(model);
            if (url != null) {
                requestOptions.set(ImageModuleApi.GLIDE_URL, url);
                GlideImageMonitor.INSTANCE.onRequestStart(url, null, "Glide");
            } else {
                LLog.INSTANCE.warn(TAG, "singleRequestBeginStart, not valid url");
            }
        } catch (Throwable e) {
            LLog.INSTANCE.e(TAG, "err: " + e.getMessage());
        }
    }

    /**
     * The error flag is true and the GlideException argument is passed on as the cause. No target or options
     * check happens here, so any model with a valid URL is reported.
     */
    @Keep
    public static void onLoadFailedStart(Object model, GlideException e) {
        LLog.INSTANCE.d(TAG, "onLoadFailedStart, model: " + model);
        try {
            String url = GlideUrlUtils.getValidUrl(model);
            if (url != null) {
                GlideImageMonitor.INSTANCE.onRequestFinish(url, null, true, e);
            }
        } catch (Throwable ex) {
            LLog.INSTANCE.e(TAG, "err: " + ex.getMessage());
        }
    }

    /**
     * Order of calls: the resource is recorded first. A memory-cache hit is reported only when
     * source equals MEMORY_CACHE. The data source is recorded next, and onRequestFinish then
     * closes the request with no error.
     */
    @Keep
    public static void onResourceReadyStart(Object model, Object resource, com.bumptech.glide.load.DataSource source) {
        LLog.INSTANCE.d(TAG, "onResourceReadyStart, model: " + model + ", source: " + source);
        try {
            String url = GlideUrlUtils.getValidUrl(model);
            if (url != null) {
                GlideImageMonitor.INSTANCE.recordResource(url, resource);
                if (source == com.bumptech.glide.load.DataSource.MEMORY_CACHE) {
                    GlideImageMonitor.INSTANCE.onMemoryCacheHit(url, null);
                }
                GlideImageMonitor.INSTANCE.recordDataSource(url, source);
                GlideImageMonitor.INSTANCE.onRequestFinish(url, null, false, null);
            }
        } catch (Throwable ex) {
            LLog.INSTANCE.e(TAG, "err: " + ex.getMessage());
        }
    }

    /**
     * The dimensions are forwarded unchanged, with no range check on width or height.
     */
    @Keep
    public static void onSizeReadyStart(Object model, int width, int height) {
        LLog.INSTANCE.d(TAG, "onSizeReadyStart, model: " + model + ", width: " + width + ", height: " + height);
        try {
            String url = GlideUrlUtils.getValidUrl(model);
            if (url != null) {
                GlideImageMonitor.INSTANCE.onSizeReady(url, width, height);
            }
        } catch (Throwable ex) {
            LLog.INSTANCE.e(TAG, "err: " + ex.getMessage());
        }
    }

    /**
     * Cancellation is reported with the URL alone, with no error flag or cause.
     */
    @Keep
    public static void onCancelStart(Object model) {
        LLog.INSTANCE.d(TAG, "onCancelStart, model: " + model);
        try {
            String url = GlideUrlUtils.getValidUrl(model);
            if (url != null) {
                GlideImageMonitor.INSTANCE.onCancel(url);
            }
        } catch (Throwable ex) {
            LLog.INSTANCE.e(TAG, "err: " + ex.getMessage());
        }
    }
}
