/*
 * A function backed by a downloadable model: the model lives unpacked in a folder of its own in
 * the media cache (type 102, named after the id) and the function is ready once that folder is
 * there. prepare downloads the model from the resource config when it is missing.
 */
package com.dalveren.sz.mediasdk.function.base;

import android.text.TextUtils;

import com.dalveren.sz.mediasdk.function.FunctionRegistry;
import com.dalveren.sz.mediasdk.function.resource.bean.SSZRemoteResource;
import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;
import com.dalveren.sz.mediasdk.mediautils.utils.ZipDownloader;

import java.io.File;

public abstract class BaseFunction {
    public static final int MODEL_CACHE_TYPE = 102;

    private final SSZFunctionID id;

    protected BaseFunction(SSZFunctionID id) {
        this.id = id;
    }

    public SSZFunctionID getId() {
        return id;
    }

    public String getModelDir() {
        return MediaCacheManager.getInstance().getCache().getCachePath(MODEL_CACHE_TYPE, id.name());
    }

    public boolean isReady() {
        String[] files = new File(getModelDir()).list();
        return files != null && files.length > 0;
    }

    /** Blocking: downloads the model when it is missing. False when it has no source or the download failed. */
    public boolean prepare() {
        if (isReady()) {
            return true;
        }
        SSZRemoteResource resource = FunctionRegistry.getResource(id);
        if (resource == null || TextUtils.isEmpty(resource.getUrl())) {
            return false;
        }
        return ZipDownloader.download(resource.getUrl(), new File(getModelDir()));
    }
}
