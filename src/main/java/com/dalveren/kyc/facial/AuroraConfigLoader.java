/*
 * Builds a JSON configuration string for the liveness processor from the "merchant" product line
 * models that the model downloader holds locally, with one property for each model entry. A lazily
 * created singleton keeps the result in cacheConfig. After one successful build, later calls
 * return that string without asking the downloader again. Any failure or empty result returns "{}"
 * and leaves the cache empty, so the next call tries again.
 */
package com.dalveren.kyc.facial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalveren.library.dsmodeldownloader.Code;
import com.dalveren.library.dsmodeldownloader.DSModelDownloader;
import com.dalveren.library.dsmodeldownloader.DownloadResponse;
import com.dalveren.log.LogUtil;

import java.util.Iterator;
import java.util.Map;

public class AuroraConfigLoader {

    public static volatile AuroraConfigLoader instance = null;
    public DSModelDownloader downloader = DSModelDownloader.INSTANCE;
    public String cacheConfig = null;
    public String defaultConfig = "{}";

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static AuroraConfigLoader getInstance() {
        if (instance == null) {
            synchronized (AuroraConfigLoader.class) {
                if (instance == null) {
                    instance = new AuroraConfigLoader();
                }
            }
        }
        return instance;
    }

    /**
     * A load runs only when the context is non-null and nothing is cached yet. With a null
     * context, the cached value is returned as it stands, which is null before any success.
     */
    public String loadConfig(@NonNull Context context) {
        if (context != null && TextUtils.isEmpty(cacheConfig)) {
            try {
                String path = downloader.getModelDir(context);
                DownloadResponse response = downloader.loadProductLineModels(path, "merchant", null, "alc");
                if (response != null) {
                    LogUtil.info("KYC_AuroraFaceDetectManager", "Load Response: " + response.getStatusCode() + " - " + response.getStatusMessage());
                    LogUtil.info("KYC_AuroraFaceDetectManager", "all Response: " + response);
                    if (response.getStatusCode() == Code.success) {
                        if (response.getOutput() != null && response.getOutput().getModels() != null) {
                            Map<String, String> modes = response.getOutput().getModels();
                            if (modes == null) {
                                return defaultConfig;
                            }

                            // Each map entry becomes a string property of the JSON object. For
                            // example, models {"a":"x","b":"y"} give the cached string
                            // {"a":"x","b":"y"}.
                            Iterator iterator = modes.entrySet().iterator();
                            JsonObject resultObj = new JsonObject();

                            while (iterator.hasNext()) {
                                Map.Entry<String, String> item = (Map.Entry<String, String>) iterator.next();
                                resultObj.addProperty(item.getKey(), item.getValue());
                            }
                            Gson gson = new Gson();

                            cacheConfig = gson.toJson(resultObj);
                        }
                    }
                }
            } catch (Throwable e) {
                // Any Throwable from the download or the JSON building gives the default without
                // caching, so a later call can try again.
                return defaultConfig;
            }
            // A non-success status, a null response or a null model map leaves the cache empty,
            // which gives the default "{}".
            if (TextUtils.isEmpty(cacheConfig)) {
                return defaultConfig;
            } else {
                return cacheConfig;
            }
        }

        return cacheConfig;
    }
}
