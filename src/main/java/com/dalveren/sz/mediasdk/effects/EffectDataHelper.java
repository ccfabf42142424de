/*
 * Loads the effect picker's data for one page: the tables of its scene and the effects of each tab
 * from the server (cached in EffectManager), and downloads and unzips an effect when
 * it is picked. Results come back on the main thread: tables through Callback, each tab's effects
 * and effect states through the EffectCallback registered under its tab id.
 */
package com.dalveren.sz.mediasdk.effects;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalveren.sz.mediasdk.data.SSZTransitionEffectModel;
import com.dalveren.sz.mediasdk.load.LoadCallback;
import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;
import com.dalveren.sz.mediasdk.mediautils.utils.ZipDownloader;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.network.MediaListRequest;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bolts.Task;

public class EffectDataHelper {
    private static final String TAG = "EffectDataHelper";
    private static final int EFFECT_CACHE_TYPE = 104;
    /** Entity states: 0 not downloaded, 2 downloading, 4 ready, -1 download failed. */
    private static final int STATE_DOWNLOADING = 2;
    private static final int STATE_READY = 4;
    private static final int STATE_FAILED = -1;
    private static final Type TABLES = new TypeToken<List<SSZTransitionEffectTable>>() {}.getType();
    private static final Type EFFECTS = new TypeToken<List<SSZTransitionEffectModel>>() {}.getType();

    private final int scene;
    private final int maxBrightness;
    private final int minBrightness;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, EffectCallback> effectCallbacks = new HashMap<>();
    private Callback callback;

    public EffectDataHelper(Context context, int scene, String jobId, int maxBrightness, int minBrightness) {
        this.scene = scene;
        this.maxBrightness = maxBrightness;
        this.minBrightness = minBrightness;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setEffectCallback(String tabId, EffectCallback effectCallback) {
        effectCallbacks.put(tabId, effectCallback);
    }

    /** Asks the server for the scene's tables; they are cached in EffectManager before Callback hears. */
    public void requestTables() {
        MediaListRequest.get(MediaListRequest.EFFECT_TABS, TABLES,
                new LoadCallback<List<SSZTransitionEffectTable>>() {
            @Override
            public void onSuccess(List<SSZTransitionEffectTable> result) {
                mainHandler.post(() -> {
                    EffectManager.getInstance().putTables(scene, result);
                    if (callback != null) {
                        callback.onTablesLoaded();
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.log(TAG, "tables failed " + code + " " + message);
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onTablesFailed();
                    }
                });
            }
        }, "scene", String.valueOf(scene));
    }

    /** Asks the server for one tab's effects; they are cached in EffectManager before the tab hears. */
    public void requestEffects(String tabId) {
        MediaListRequest.get(MediaListRequest.EFFECT_LIST, EFFECTS,
                new LoadCallback<List<SSZTransitionEffectModel>>() {
                    @Override
                    public void onSuccess(List<SSZTransitionEffectModel> result) {
                        List<SSZTransitionEffectEntity> entities = new ArrayList<>();
                        for (SSZTransitionEffectModel model : result) {
                            SSZTransitionEffectEntity entity = new SSZTransitionEffectEntity(model);
                            entity.setTabId(tabId);
                            File dir = effectDir(entity);
                            if (dir.isDirectory()) {
                                entity.setEffectPath(dir.getPath());
                                entity.setState(STATE_READY);
                            }
                            entities.add(entity);
                        }
                        mainHandler.post(() -> {
                            EffectManager.getInstance().putEffects(scene, tabId, entities);
                            EffectCallback effectCallback = effectCallbacks.get(tabId);
                            if (effectCallback != null) {
                                effectCallback.onEffectsLoaded(entities);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        Logger.log(TAG, "effects of " + tabId + " failed " + code + " " + message);
                        mainHandler.post(() -> notifyEffectsFailed(tabId));
                    }
                }, "scene", String.valueOf(scene), "tab_id", tabId,
                "max_brightness", String.valueOf(maxBrightness), "min_brightness", String.valueOf(minBrightness));
    }

    private void notifyEffectsFailed(String tabId) {
        EffectCallback effectCallback = effectCallbacks.get(tabId);
        if (effectCallback != null) {
            effectCallback.onEffectsFailed();
        }
    }

    /**
     * A ready effect (state 4) is selected at once; any other one is downloaded and unzipped first
     * (state 2), then selected, or marked failed (state -1).
     */
    public void selectEffect(SSZTransitionEffectEntity entity, int position, int state) {
        EffectCallback effectCallback = effectCallbacks.get(entity.getTabId());
        if (effectCallback == null) {
            return;
        }
        if (state == STATE_READY) {
            effectCallback.onEffectSelect(entity, position);
            return;
        }
        effectCallback.onEffectStateChange(STATE_DOWNLOADING, entity, position);
        Task.callInBackground(() -> {
            File dir = effectDir(entity);
            boolean ok = dir.isDirectory() || ZipDownloader.download(entity.getTransitionEffectModel().getEffectZipUrl(), dir);
            mainHandler.post(() -> {
                EffectCallback current = effectCallbacks.get(entity.getTabId());
                if (ok) {
                    entity.setEffectPath(dir.getPath());
                }
                if (current != null) {
                    current.onEffectStateChange(ok ? STATE_READY : STATE_FAILED, entity, position);
                    if (ok) {
                        current.onEffectSelect(entity, position);
                    }
                }
            });
            return null;
        });
    }

    private File effectDir(SSZTransitionEffectEntity entity) {
        return new File(MediaCacheManager.getInstance().getCache().getDirPath(EFFECT_CACHE_TYPE),
                "effect_" + entity.getEffectId());
    }

    /** Drops the callbacks: answers still on their way are no longer delivered. */
    public void release() {
        callback = null;
        effectCallbacks.clear();
    }

    /** The scene's tables arrived (now in EffectManager) or could not be had. */
    public interface Callback {
        void onTablesLoaded();

        void onTablesFailed();
    }

    /** One tab's events: its effects arrived or failed, an effect was picked or changed state. */
    public interface EffectCallback {
        void onEffectSelect(SSZTransitionEffectEntity effect, int position);

        void onEffectStateChange(int state, SSZTransitionEffectEntity effect, int position);

        void onEffectsLoaded(List<SSZTransitionEffectEntity> effects);

        void onEffectsFailed();
    }
}
