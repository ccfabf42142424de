/*
 * Loads the magic lists of one magic type for a job's picker tabs from the server,
 * keeps them in MagicEffectCache under its cache key (the job id) and tells the tab that asked
 * through the MagicLoadCallback registered under its tab id, on the main thread.
 */
package com.dalveren.sz.mediasdk.magic;

import android.os.Handler;
import android.os.Looper;

import com.dalveren.sz.mediasdk.config.SSZMediaMagicModel;
import com.dalveren.sz.mediasdk.load.LoadCallback;
import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;
import com.dalveren.sz.mediasdk.mediautils.utils.ZipDownloader;
import com.dalveren.sz.mediasdk.network.MediaListRequest;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bolts.Task;

public class MagicEffectLoader {

    private static final int MAGIC_CACHE_TYPE = 105;
    private static final int STATE_DOWNLOADING = 2;
    private static final int STATE_FAILED = 5;
    private static final Type MAGICS = new TypeToken<List<SSZMediaMagicModel>>() {}.getType();

    private final String jobId;
    private final int magicType;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, MagicLoadCallback> callbacks = new HashMap<>();
    private final Map<String, List<SSZMediaMagicEffectEntity>> magicLists = new HashMap<>();

    public MagicEffectLoader(String jobId, int magicType) {
        this.jobId = jobId;
        this.magicType = magicType;
    }

    /** The key the lists of this loader are cached under. */
    public String getCacheKey() {
        return jobId;
    }

    public void addLoadCallback(String tabId, MagicLoadCallback callback) {
        callbacks.put(tabId, callback);
    }

    public void removeLoadCallback(String tabId) {
        callbacks.remove(tabId);
    }

    /** Takes the list a tab shows (e.g. from the cache), so later lookups see the same entries. */
    public void setMagicList(List<SSZMediaMagicEffectEntity> list, String tabId) {
        magicLists.put(tabId, new ArrayList<>(list));
    }

    public void loadMagicList(String tabId) {
        MediaListRequest.get(MediaListRequest.MAGIC_LIST, MAGICS, new LoadCallback<List<SSZMediaMagicModel>>() {
            @Override
            public void onSuccess(List<SSZMediaMagicModel> models) {
                mainHandler.post(() -> {
                    List<SSZMediaMagicEffectEntity> result = new ArrayList<>();
                    for (SSZMediaMagicModel model : models) {
                        SSZMediaMagicEffectEntity entity = new SSZMediaMagicEffectEntity(model);
                        entity.setTabId(tabId);
                        result.add(entity);
                    }
                    MagicEffectCache.getInstance().putMagicList(magicType, tabId, getCacheKey(), result);
                    setMagicList(result, tabId);
                    MagicLoadCallback callback = callbacks.get(tabId);
                    if (callback != null) {
                        callback.onMagicEffectListLoadSuccess(result, tabId, "");
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                mainHandler.post(() -> notifyFailed(tabId, code + " " + message));
            }
        }, "magic_type", String.valueOf(magicType), "tab_id", tabId);
    }

    /**
     * A downloaded magic (state 4) hands its folder over at once; any other one is downloaded and
     * unzipped first (state 2), then handed over (state 4), or marked failed (state 5).
     */
    public void selectMagicEffect(SSZMediaMagicEffectEntity entity, int position) {
        String tabId = entity.getTabId();
        if (entity.getState() == SSZMediaMagicEffectEntity.STATE_DOWNLOADED && entity.getMagicPath() != null) {
            MagicLoadCallback callback = callbacks.get(tabId);
            if (callback != null) {
                callback.onRetrieveMagicPath(entity.getMagicPath(), position, entity);
            }
            return;
        }
        MagicLoadCallback callback = callbacks.get(tabId);
        if (callback != null) {
            callback.onMagicEffectFileDownLoadStateChange(STATE_DOWNLOADING, position);
        }
        Task.callInBackground(() -> {
            File dir = new File(MediaCacheManager.getInstance().getCache().getDirPath(MAGIC_CACHE_TYPE),
                    "magic_" + entity.getUuid());
            boolean ok = dir.isDirectory() || ZipDownloader.download(entity.getMagicZipUrl(), dir);
            mainHandler.post(() -> {
                MagicLoadCallback current = callbacks.get(tabId);
                if (current == null) {
                    return;
                }
                if (ok) {
                    current.onMagicEffectFileDownLoadStateChange(SSZMediaMagicEffectEntity.STATE_DOWNLOADED, position);
                    current.onRetrieveMagicPath(dir.getPath(), position, entity);
                } else {
                    current.onMagicEffectFileDownLoadStateChange(STATE_FAILED, position);
                }
            });
            return null;
        });
    }

    private void notifyFailed(String tabId, String message) {
        MagicLoadCallback callback = callbacks.get(tabId);
        if (callback != null) {
            callback.onMagicEffectListLoadFailed(magicType, message);
        }
    }

    /** One tab's events: its list loaded or failed, a magic's download state or local path. */
    public interface MagicLoadCallback {
        void onMagicEffectListLoadFailed(int type, String message);

        void onMagicEffectFileDownLoadStateChange(int state, int position);

        void onRetrieveMagicPath(String magicPath, int position, SSZMediaMagicEffectEntity entity);

        void onMagicEffectListLoadSuccess(List<SSZMediaMagicEffectEntity> list, String listTabId, String listExtra);
    }
}
