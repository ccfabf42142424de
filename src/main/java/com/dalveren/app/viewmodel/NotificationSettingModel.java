/*
 * Caches and edits the current user's push-notification options. The constructor opens key-value
 * storage and then loads the cached list, so the cached list is available before any network
 * reply. fetchPnOptions replaces the list from the server and writes it back to the cache.
 * setPnOption sends one change and, on an accepted reply, patches the matching entry and re-caches
 * it. Two LiveData flags report progress: loading goes false when a request ends, and completed is
 * posted as true after every fetch or set reply, success or error.
 */
package com.dalveren.app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.net.NetItem;
import com.dalveren.app.net.NetItemList;
import com.dalveren.app.net.NetResponse;
import com.dalveren.app.net.listener.NetListener;
import com.dalveren.app.service.PnOptionsManager;
import com.dalveren.log.LogUtil;
import com.dalveren.mskv.MskvManager;
import com.dalveren.mskv.storage.Storage;
import com.dalveren.sdk.util.JsonHelper;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingModel extends ViewModel {

    private static final String TAG = "NotificationSettingModel";
    /**
     * The cache key is this prefix plus the logged-in user id, for example "pnoptions-42" for user
     * 42, so each account gets its own entry in the shared storage file.
     */
    private static final String PN_OPTIONS_KEY = "pnoptions-";
    private static final String PN_OPTIONS_FILE_NAME = "pnoptions";

    public final MutableLiveData<Boolean> completedLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public PnOptionsManager pnOptionService = new PnOptionsManager();
    /**
     * May become null if the cached JSON parses to null, which is why hasPnOptions and
     * isPnOptionEnabled check for null first.
     */
    public List<NetItem> pnOptions = new ArrayList<>();
    public Storage storage;

    public NotificationSettingModel() {
        // Must run before loadPnOptionsFromCache, which reads the storage field this sets.
        initStorage();
        pnOptions = loadPnOptionsFromCache();
    }

    /**
     * Does not set loading to true itself; callers that want a spinner must do so.
     */
    public void fetchPnOptions() {
        LogUtil.info(TAG, "getPnOption");
        pnOptionService.getPnOption(new NetListener<NetResponse>() {
            @Override
            public void onReallyError(int i, String s) {
                LogUtil.error(TAG, "getPnOption:onReallyError:" + i + " " + s);
                loadingLiveData.postValue(false);
                completedLiveData.postValue(true);
                ToastManager.getInstance().show(ResourceUtils.getString(ViewIds.errorMessage));
            }

            @Override
            public void onReallySuccess(@NonNull NetResponse notiTogglePageData) {
                LogUtil.infoFormatted(TAG, "getPnOption:onReallySuccess,notiTogglePageData=%s", notiTogglePageData);

                loadingLiveData.postValue(false);

                // Only the first data entry is used, and it must hold at least one item list.
                // Otherwise the previous list and cache stay untouched, but completed is still
                // posted.
                if (notiTogglePageData != null && notiTogglePageData.getData() != null && notiTogglePageData.getData().size() >= 1
                        && notiTogglePageData.getData().get(0) != null && notiTogglePageData.getData().get(0).getItemLists() != null
                        && notiTogglePageData.getData().get(0).getItemLists().size() >= 1) {
                    // reset data
                    pnOptions = new ArrayList<>();

                    List<NetItem> netItems;

                    // Flattens every item list in that entry into one list, keeping server order.
                    for (NetItemList netItemList : notiTogglePageData.getData().get(0).getItemLists()) {
                        netItems = netItemList.getItems();

                        for (NetItem netItem : netItems) {
                            pnOptions.add(netItem);
                        }
                    }

                    saveToCache(pnOptions);
                }

                completedLiveData.postValue(true);
            }
        });
    }

    @NonNull
    public MutableLiveData<Boolean> getCompletedLiveData() {
        return completedLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    /**
     * Any failure, such as no logged-in user or bad JSON, is logged and yields an empty list. A
     * null parse result is returned as is.
     */
    public final List<NetItem> loadPnOptionsFromCache() {
        List<NetItem> items = new ArrayList<>();
        try {
            String json = storage.getString(PN_OPTIONS_KEY + ShopeeApplication.get().getComponent().loggedInUser().getUserId());
            items = JsonHelper.gson.fromJson(json, new TypeToken<List<NetItem>>(){}.getType());
        } catch (Throwable t) {
            LogUtil.error(TAG, "getToggleListFromCache:" + t);
        }
        return items;
    }

    public final void initStorage() {
        storage = MskvManager.getInstance().openStorage(PN_OPTIONS_FILE_NAME, 2);
    }

    public boolean hasPnOptions() {
        return pnOptions != null && pnOptions.size() > 0;
    }

    /**
     * Returns the flag of the first entry with this id, and false when the id is absent or no
     * options are loaded.
     */
    public boolean isPnOptionEnabled(long id) {
        if (pnOptions != null) {
            for (NetItem netItem : pnOptions) {
                if (id == netItem.getId()) return netItem.isEnabled();
            }
        }

        return false;
    }

    /**
     * With no options loaded, the requested change is dropped and a fetch runs instead. The caller
     * must retry once the fetch completes.
     */
    public void setPnOption(final long id, final boolean enabled) {
        if (!hasPnOptions()) {
            fetchPnOptions();
            return;
        }

        LogUtil.info(TAG, "setPnOption:" + id + " " + enabled);

        // The request carries only the id and the new flag, not the full cached item.
        NetItem netItem = new NetItem();
        netItem.setId(id);
        netItem.setEnabled(enabled);

        loadingLiveData.postValue(true);

        pnOptionService.setPnOption(netItem, new NetListener<JsonElement>() {
            @Override
            public void onReallyError(int i, String s) {
                loadingLiveData.postValue(false);
                // An error callback with code 0 is handled like success: the local entry is
                // patched and cached, and no toast is shown.
                if (i == 0) {
                    LogUtil.info(TAG, "setPnOption:onReallySuccess");
                    if (pnOptions != null) {
                        for (NetItem netItem : pnOptions) {
                            // Every entry with this id is updated, not just the first. Entries are
                            // only changed locally after the server replies.
                            if (id == netItem.getId()) netItem.setEnabled(enabled);
                        }
                        saveToCache(pnOptions);
                    }
                } else {
                    LogUtil.error(TAG, "setPnOption:onReallyError:" + i + " " + s);
                    loadingLiveData.postValue(false);
                    ToastManager.getInstance().show(ResourceUtils.getString(ViewIds.errorMessage));
                }

                completedLiveData.postValue(true);
            }

            @Override
            public void onReallySuccess(@NonNull JsonElement jsonElement) {
                LogUtil.infoFormatted(TAG, "setPnOption:onReallySuccess, data=%s", jsonElement);
                loadingLiveData.postValue(false);
                if (pnOptions != null) {
                    for (NetItem netItem : pnOptions) {
                        if (id == netItem.getId()) netItem.setEnabled(enabled);
                    }
                    saveToCache(pnOptions);
                }

                completedLiveData.postValue(true);
            }
        });
    }

    /**
     * Overwrites the whole per-user entry with the serialized list. Failures are only logged, so
     * the in-memory list and the cache can drift apart.
     */
    public final void saveToCache(List<NetItem> items) {
        try {
            String json = JsonHelper.gson.toJson(items);
            storage.put(PN_OPTIONS_KEY + ShopeeApplication.get().getComponent().loggedInUser().getUserId(), json);
        } catch (Throwable t) {
            LogUtil.error(TAG, "setToggleListCache:" + t);
        }
    }
}
