/*
 * Fetches, caches and delivers the home page configuration list and today's store transaction
 * summary, and syncs the configuration's entrances into the app data store. A request refreshes
 * the per-user, per-store cache key through resetIfNeed and sends the cached response's request
 * id. A wrapping listener then shows the disk cache first when memory is empty, diffs the response
 * against the cached copy, persists it and calls the caller's ConfigListener with either full data
 * or changed indices. The cached config, the cache key and the last user and store are shared
 * mutable state across these calls.
 */
package com.dalveren.app.ui.home.helper;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.exception.LoginException;
import com.dalveren.app.services.kyc.IKycTracking;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.services.IApp;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.AbnormalData;
import com.dalveren.networklib.request.Cancelable;
import com.dalveren.networklib.utils.ProtoUtil;
import com.tencent.mmkv.MMKV;

import edit_store_app.EditStoreApp;

import java.util.ArrayList;
import java.util.List;

import mis_onboarding.OnboardingCommon;

import mis_partner.AppParam;

public class HomeConfigHelper {
    private static final String TAG = "HomeConfigHelper";
    private static final String CACHE_NAME = "biz_home.home_config";
    public static final String homePageConfigApi = ApiUrls.getPartnerAppUrl() + "GetHomePageConfigList";
    public static final String storeTrxApi = ApiUrls.getPartnerAppUrl() + "GetStoreTrxForToday";

    /**
     * In-memory copy of the last full config response, filled lazily from disk by fetchCache and
     * cleared by resetIfNeed when the user or store changes.
     */
    public AppParam.GetHomePageConfigListResp.Data cachedHomePageConfig;
    /**
     * When set, these senders replace NewHttpManager for their request, using the RequestSender
     * interface below.
     */
    public RequestSender<AppParam.GetHomePageConfigListResp.Data> homePageConfigSender;
    public RequestSender<AppParam.GetStoreTrxForTodayResp.Data> storeTrxSender;

    /**
     * Null when MMKV could not be created; every disk read and write then is skipped and the cache
     * lives only in memory.
     */
    public final MMKV cacheStorage;
    public String cacheKey = null;
    /**
     * The user id and store key seen on the last resetIfNeed call; a mismatch with the current
     * values clears the cache and cache key.
     */
    public long lastUserId = 0;
    public String lastStoreKey = null;

    /**
     * Listener for home page requests.
     *
     * @param <T> response data type.
     */
    @SuppressWarnings("unused")
    public abstract static class ConfigListener<T> {
        /**
         * @return true if this error is handled.
         */
        public boolean handleError(int errorCode, String errorMsg) {
            // Returning false makes the wrapping listener fall back to CommonHttpListener's
            // default error handling.
            return false;
        }

        public void onSuccess(@Nullable T data) {
        }

        /**
         * Gets the full new data plus the indices whose items changed; by default it ignores the
         * indices and forwards to onSuccess.
         */
        public void onSuccessWithDiff(@NonNull T newData, @NonNull List<Integer> diff) {
            onSuccess(newData);
        }

        public void onStartUI() {
        }

        public void onFinishUI() {
        }
    }

    /**
     * Opens the MMKV store, initializing MMKV first if its root dir is unset; any Throwable is
     * logged and leaves cacheStorage null instead of failing construction.
     */
    public HomeConfigHelper() {
        MMKV tmpCache = null;
        try {
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(ShopeeApplication.get().getApplicationContext());
            }
            tmpCache = MMKV.mmkvWithID(CACHE_NAME, MMKV.SINGLE_PROCESS_MODE);
        } catch (Throwable t) {
            LogUtil.error(TAG, "Failed to create storage. HomePageConfig lost cache feature!\n%s\n%s", t.getMessage(), Log.getStackTraceString(t));
        }
        cacheStorage = tmpCache;
        // getCachedHomePageConfigData runs resetIfNeed, so the cache key is built here, then
        // pushes the disk copy (or an empty list when none) into the data store.
        LogUtil.infoFormatted(TAG, "<init> cache:%s", cacheStorage);

        // Sync the cached entrances to the data store.
        saveDataStore(getCachedHomePageConfigData());
    }

    /**
     * Wraps a ConfigListener for the config request; when fetch is true, onRequestStart first
     * hands the listener the disk cache through onSuccess, which may be null.
     */
    public final CommonHttpListener<AppParam.GetHomePageConfigListResp.Data> createHomePageListener(
            @NonNull ConfigListener<AppParam.GetHomePageConfigListResp.Data> listener,
            boolean fetch
    ) {
        return new CommonHttpListener<AppParam.GetHomePageConfigListResp.Data>() {
            @Override
            public void onRequestStart() {
                LogUtil.infoFormatted(TAG, "%s[listener:%s] request onStartUI, fetch:%s", this, listener, fetch);
                listener.onStartUI();
                if (fetch) {
                    listener.onSuccess(fetchCache());
                }
            }

            @Override
            public void onSuccessData(@NonNull AppParam.GetHomePageConfigListResp.Data data) {
                LogUtil.infoFormatted(TAG, "%s[listener:%s] request onReallySuccess", this, listener);
                ArrayList<Integer> diffList = new ArrayList<>();
                // Diff and adjustData must compare against cachedHomePageConfig before updateCache
                // replaces it with data, or both would compare the response with itself.
                boolean isDiff = diffHomePageConfigList(data, diffList);
                LogUtil.infoFormatted(TAG, "%s[listener:%s] request onReallySuccess, diffData partial:%b, diff:%s", this, listener, isDiff, diffList);
                AppParam.GetHomePageConfigListResp.Data adjustedData = data;
                if (!isDiff) {
                    // Only a full delivery is adjusted; the cache and data store always receive
                    // the unadjusted data, including its bottom bar entry.
                    adjustedData = adjustData(data);
                }
                LogUtil.infoFormatted(TAG, "%s[listener:%s] request onReallySuccess, adjustData adjusted:%s", this, listener, adjustedData);

                // All operations should be synchronous before invoke callback.
                updateCache(data);
                saveDataStore(data);
                LogUtil.infoFormatted(TAG, "%s[listener:%s] request onReallySuccess, callback user", this, listener);
                if (!isDiff) {
                    listener.onSuccess(adjustedData);
                } else {
                    listener.onSuccessWithDiff(data, diffList);
                }
            }

            // Drops the bottom bar config (type 4) from the delivered data when it equals the
            // cached one, whole ConfigInfo compared; with no cache or no cached bottom bar the
            // data is returned as is.
            @NonNull
            public final AppParam.GetHomePageConfigListResp.Data adjustData(@NonNull AppParam.GetHomePageConfigListResp.Data newData) {
                if (cachedHomePageConfig == null) {
                    return newData;
                }
                AppParam.ConfigInfo cachedConfig = findBottomBarInfo(cachedHomePageConfig);
                if (cachedConfig == null) {
                    return newData;
                }
                AppParam.ConfigInfo newConfig = findBottomBarInfo(newData);
                return cachedConfig.equals(newConfig) ? removeBottomBarInfo(newData) : newData;
            }

            // Returns the first config of type 4, or null when none exists; equals on a null
            // newConfig yields false, so adjustData keeps the data.
            public final AppParam.ConfigInfo findBottomBarInfo(@NonNull AppParam.GetHomePageConfigListResp.Data newData) {
                for (AppParam.ConfigInfo info : newData.getInfosList()) {
                    if (info.getConfigType() == 4) {
                        return info;
                    }
                }
                return null;
            }

            // Rebuilds the message without the first type 4 entry only; later type 4 entries, if
            // any, stay.
            public final AppParam.GetHomePageConfigListResp.Data removeBottomBarInfo(@NonNull AppParam.GetHomePageConfigListResp.Data newData) {
                for (int ix = 0; ix < newData.getInfosCount(); ++ix) {
                    if (newData.getInfos(ix).getConfigType() == 4) {
                        return newData.newBuilderForType().mergeFrom(newData).removeInfos(ix).build();
                    }
                }
                return newData;
            }

            @Override
            public void onRequestFinished() {
                LogUtil.infoFormatted(TAG, "%s[listener:%s] request onFinishUI", this, listener);
                listener.onFinishUI();
            }

            @Override
            public void onBusinessError(int errorCode, String errorMsg) {
                LogUtil.error(TAG, "%s[listener:%s] request onReallyError, code:%d, msg:%s", this, listener, errorCode, errorMsg);
                // Same data as the last request; not an error.
                if (1100001 == errorCode) {
                    LogUtil.infoFormatted(TAG, "%s[listener:%s] request onReallyError. Omit same return, not an error.", this, listener);
                    return;
                }
                // The code 1100001 case returns above, so neither handleError, the default handler
                // nor the exception recorder runs for it; every other business error is recorded
                // even when the listener handled it.
                if (!listener.handleError(errorCode, errorMsg)) {
                    LogUtil.error(TAG, "%s[listener:%s] request onReallyError. run default handler", this, listener);
                    super.onBusinessError(errorCode, errorMsg);
                }
                String message = "code=" + errorCode + ", message=" + errorMsg;
                ShopeeApplication.get().getComponent().fabricClient().recordException(new LoginException(message));
            }
        };
    }

    /**
     * All defaults: success callbacks do nothing and handleError returns false, so errors reach
     * the default handler.
     */
    public final <T> ConfigListener<T> createEmptyListener() {
        return new ConfigListener<T>() {
        };
    }

    /**
     * Plain pass-through for the store transaction request: no caching, diffing or data store
     * sync.
     */
    public final CommonHttpListener<AppParam.GetStoreTrxForTodayResp.Data> createStoreTrxListener(
            @NonNull ConfigListener<AppParam.GetStoreTrxForTodayResp.Data> listener
    ) {
        return new CommonHttpListener<AppParam.GetStoreTrxForTodayResp.Data>() {
            @Override
            public void onRequestStart() {
                LogUtil.infoFormatted(TAG, "%s[listener:%s] request onStartUI", this, listener);
                listener.onStartUI();
            }

            @Override
            public void onSuccessData(@NonNull AppParam.GetStoreTrxForTodayResp.Data data) {
                LogUtil.infoFormatted(TAG, "%s[listener:%s] request onReallySuccess", this, listener);
                listener.onSuccess(data);
            }

            @Override
            public void onRequestFinished() {
                LogUtil.infoFormatted(TAG, "%s[listener:%s] request onFinishUI", this, listener);
                listener.onFinishUI();
            }

            @Override
            public void onBusinessError(int errorCode, String errorMsg) {
                LogUtil.infoFormatted(TAG, "%s[listener:%s] request onReallyError, code:%d, msg:%s", this, listener, errorCode, errorMsg);
                if (!listener.handleError(errorCode, errorMsg)) {
                    LogUtil.info(TAG, "%s[listener:%s] request onReallyError. run default handler");
                    super.onBusinessError(errorCode, errorMsg);
                }
            }
        };
    }

    /**
     * diff two GetHomePageConfigListResp.Data.
     * a partial update is possible iff all conditions matched:
     * 1. both have the same size and every config_type item keeps same type.
     * 2. config_type == 4 aka. bottomBar is unchanged.
     *
     * @param newData    The new data.
     * @param diffResult out parameter. The indices where config_type keeps but the value has changed.
     * @return true if newData can be applied as a partial update of `cachedHomePageConfig`.
     */
    public final boolean diffHomePageConfigList(
            @NonNull AppParam.GetHomePageConfigListResp.Data newData,
            @NonNull List<Integer> diffResult
    ) {
        // Example: cached types [1,3,4], new types [1,3,4] with only index 1's items changed gives
        // true and diff [1]; a change at index 2 (type 4) gives false. No change at all gives true
        // with an empty diff, so onSuccessWithDiff is still called.
        LogUtil.infoFormatted(TAG, "diffHomePageConfigList newData:%s", newData);
        if (cachedHomePageConfig == null) {
            LogUtil.info(TAG, "diffHomePageConfigList FALSE: oldData is null.");
            return false;
        }
        if (cachedHomePageConfig.getInfosCount() != newData.getInfosCount()) {
            LogUtil.info(TAG, "diffHomePageConfigList FALSE: size mismatch.");
            return false;
        }

        // Cleared only after the early returns, so a false result from the null or size checks
        // leaves the caller's list untouched.
        diffResult.clear();
        List<AppParam.ConfigInfo> oldDataList = cachedHomePageConfig.getInfosList();
        for (int ix = 0; ix < oldDataList.size(); ++ix) {
            AppParam.ConfigInfo oldDataInfo = oldDataList.get(ix);
            AppParam.ConfigInfo newDataInfo = newData.getInfos(ix);
            // Only the items lists are compared here, so other ConfigInfo fields may differ while
            // the result is still true.
            if (newDataInfo.getConfigType() != oldDataInfo.getConfigType()) {
                LogUtil.infoFormatted(TAG, "diffHomePageConfigList FALSE: type mismatch. index:%d, type:%d-%d", ix, newDataInfo.getConfigType(), oldDataInfo.getConfigType());
                return false;
            }
            if (!newDataInfo.getItemsList().equals(oldDataInfo.getItemsList())) {
                // The BottomBar is not updated incrementally.
                // If the BottomBar is updated, we set data diff as false so the whole data is delivered.
                if (newDataInfo.getConfigType() == 4) {
                    LogUtil.info(TAG, "diffHomePageConfigList FALSE: BottomBar changed.");
                    return false;
                }
                diffResult.add(ix);
            }
        }
        LogUtil.infoFormatted(TAG, "diffHomePageConfigList TRUE: diff is %s", diffResult);
        return true;
    }

    public final AppParam.GetHomePageConfigListResp.Data fetchCache() {
        // Reads disk only when memory is empty and storage exists; it needs cacheKey already set
        // by resetIfNeed. A non-Data parse result leaves the cache null.
        if (cachedHomePageConfig == null && cacheStorage != null) {
            Object storedValue = ProtoUtil.parseMessage(
                    cacheStorage.decodeBytes(cacheKey),
                    AppParam.GetHomePageConfigListResp.Data.class);
            if (storedValue instanceof AppParam.GetHomePageConfigListResp.Data) {
                cachedHomePageConfig = (AppParam.GetHomePageConfigListResp.Data) storedValue;
            }
        }
        LogUtil.infoFormatted(TAG, "fetchCache data:%s, cache:%s", cachedHomePageConfig, cacheStorage);
        return cachedHomePageConfig;
    }

    /**
     * Writes memory first and then disk under the current cacheKey; a failed disk encode is only
     * logged.
     */
    public final void updateCache(@NonNull AppParam.GetHomePageConfigListResp.Data data) {
        LogUtil.infoFormatted(TAG, "updateCache data:%s, cache:%s", data, cacheStorage);
        cachedHomePageConfig = data;
        if (cacheStorage != null) {
            boolean result = cacheStorage.encode(cacheKey, data.toByteArray());
            LogUtil.infoFormatted(TAG, "updateCache Update to disk cache, ret: %b", result);
        }
    }

    /**
     * Refreshes the key for the current user and store before reading, so a stale cache from
     * another account or store is not returned.
     */
    public @Nullable AppParam.GetHomePageConfigListResp.Data getCachedHomePageConfigData() {
        resetIfNeed();
        AppParam.GetHomePageConfigListResp.Data ret = fetchCache();
        LogUtil.infoFormatted(TAG, "getCachedHomePageConfigData data:%s", ret);
        return ret;
    }

    /**
     * Prefers the merchant info's active id; otherwise uses the store id unless it is empty or
     * "0", in which case the merchant id is used. Example: storeId "0", merchantId "77" gives
     * "77".
     */
    public final String resolveStoreKey(@NonNull IApp app) {
        String ret;
        IApp.MerchantInfo merchantInfo = app.getMerchantInfo();
        if (merchantInfo != null) {
            ret = String.valueOf(merchantInfo.getActiveId());
        } else {
            String storeId = app.getStoreId();
            ret = TextUtils.isEmpty(storeId) || "0".equals(storeId) ? app.getMerchantId() : storeId;
        }
        return ret;
    }

    /**
     * Returns 0 when the component, login store or user info is missing, so a logged-out state has
     * user id 0.
     */
    public final long getCurrentUserId() {
        UserComponent userComponent = ShopeeApplication.get().getComponent();
        if (userComponent == null) {
            return 0;
        }
        LoginStore loginStore = userComponent.loginStore();
        if (loginStore == null) {
            return 0;
        }
        UserInfo userInfo = loginStore.getUserInfo();
        if (userInfo == null) {
            return 0;
        }
        return userInfo.getUserId();
    }

    /**
     * Called before every request and cache read. On the first call with user 0 and a null store
     * key nothing counts as changed, but the key is still built because cacheKey starts null.
     */
    public final void resetIfNeed() {
        LogUtil.debug(TAG, "resetIfNeed");
        boolean needReset = false;
        long currentUserId = getCurrentUserId();
        if (lastUserId != currentUserId) {
            // User changed
            needReset = true;
            lastUserId = currentUserId;
            LogUtil.info(TAG, "resetIfNeed user changed");
        }
        IApp iApp = ARouter.getInstance().navigation(IApp.class);
        String currentStoreKey = resolveStoreKey(iApp);
        if (!TextUtils.equals(lastStoreKey, currentStoreKey)) {
            // Store changed
            needReset = true;
            lastStoreKey = currentStoreKey;
            LogUtil.info(TAG, "resetIfNeed store changed");
        }
        if (needReset) {
            cachedHomePageConfig = null;
            cacheKey = null;
            LogUtil.info(TAG, "resetIfNeed reset");
        }
        if (cacheKey == null) {
            // Example: user 42, store key "1001", language "en" gives "42_1001_en". A language
            // change alone does not rebuild it, since this runs only after a reset or while the
            // key is null.
            cacheKey = currentUserId + "_" + currentStoreKey + "_" + iApp.getLanguage();
            LogUtil.infoFormatted(TAG, "resetIfNeed reset key:%s", cacheKey);
        }
    }

    /**
     * Reports error code 0 for success and 1 for failure under fixed monitor categories.
     */
    public final void reportMerchantInfoMonitor(boolean isSuccess) {
        AbnormalData abnormalData = new AbnormalData.Builder("NATIVE_HOME_PAGE", "GET_MERCHANT_INFO", "RUNTIME", "FATAL")
                .errorCode(isSuccess ? 0 : 1)
                .build();
        ARouter.getInstance().navigation(IMonitorManager.class)
                .reportAbnormalImmediately(abnormalData);
    }

    public Cancelable requestHomePageConfigData(@Nullable ConfigListener<AppParam.GetHomePageConfigListResp.Data> listener) {
        LogUtil.infoFormatted(TAG, "requestHomePageConfigData listener:%s", listener);
        String merchantId = ARouter.getInstance().navigation(IApp.class).getMerchantId();
        String storeId = ARouter.getInstance().navigation(IApp.class).getStoreId();
        LogUtil.info(TAG, "merchant id is " + merchantId + ", store id is " + storeId);
        // With both ids empty, nothing is sent, the monitor gets a failure, and null is returned
        // instead of a Cancelable. The listener is never called.
        if (TextUtils.isEmpty(merchantId) && TextUtils.isEmpty(storeId)) {
            LogUtil.info(TAG, "not to request home config data, merchantId and storeId is empty");
            reportMerchantInfoMonitor(false);
            return null;
        }
        reportMerchantInfoMonitor(true);

        // A null listener becomes an empty listener so the wrapping listener can call it
        // unconditionally.
        if (listener == null) {
            listener = createEmptyListener();
        }

        // Reset before preparing request.
        resetIfNeed();
        // The cached response's request id is sent, or an empty string when nothing is cached.
        String requestId = "";
        AppParam.GetHomePageConfigListResp.Data oldData = cachedHomePageConfig;
        if (oldData != null) {
            requestId = oldData.getRequestId();
        }
        AppParam.GetHomePageConfigListReq request = AppParam.GetHomePageConfigListReq.newBuilder()
                .setRequestId(requestId)
                .build();
        // fetch is true only when no config is in memory, letting the UI show the disk copy while
        // the network request runs.
        CommonHttpListener<AppParam.GetHomePageConfigListResp.Data> commonHttpListener = createHomePageListener(listener, cachedHomePageConfig == null);
        LogUtil.infoFormatted(TAG, "requestHomePageConfigData request. requestId:%s, oldData:%s", requestId, cachedHomePageConfig);
        if (homePageConfigSender != null) {
            LogUtil.warn(TAG, "Warning: requestHomePageConfigData request will be mocked!");
            return homePageConfigSender.sendRequest(homePageConfigApi, request, commonHttpListener);
        }
        return NewHttpManager.INSTANCE.request(homePageConfigApi, request, commonHttpListener);
    }

    /**
     * Requests the application list for four onboarding types and passes the response straight to
     * the caller's listener.
     */
    @SuppressWarnings("unused")
    public Cancelable requestApplicationListByTob(@NonNull CommonHttpListener<EditStoreApp.GetApplicationListByTobResp.Data> listener) {
        EditStoreApp.GetApplicationListByTobReq.Builder requestBuilder = EditStoreApp.GetApplicationListByTobReq.newBuilder();
        requestBuilder.addOnboardingType(OnboardingCommon.OnboardingType.OnboardingType_New_Merchant);
        requestBuilder.addOnboardingType(OnboardingCommon.OnboardingType.OnboardingType_Edit_Store);
        requestBuilder.addOnboardingType(OnboardingCommon.OnboardingType.OnboardingType_Edit_Settlement_Bank);
        requestBuilder.addOnboardingType(OnboardingCommon.OnboardingType.OnboardingType_New_Store);
        EditStoreApp.GetApplicationListByTobReq request = requestBuilder.build();
        return NewHttpManager.INSTANCE.request(ApiUrls.EditionStoreUrls.applicationListUrl, request, listener);
    }

    /**
     * Builds an empty request; a null listener becomes an empty one, as in
     * requestHomePageConfigData.
     */
    public Cancelable requestStoreTrxData(@Nullable ConfigListener<AppParam.GetStoreTrxForTodayResp.Data> commonHttpListener) {
        LogUtil.infoFormatted(TAG, "requestStoreTrxData listener:%s", commonHttpListener);

        if (commonHttpListener == null) {
            commonHttpListener = createEmptyListener();
        }

        // Reset before preparing request.
        resetIfNeed();
        AppParam.GetStoreTrxForTodayReq request = AppParam.GetStoreTrxForTodayReq.newBuilder()
                .build();
        CommonHttpListener<AppParam.GetStoreTrxForTodayResp.Data> center = createStoreTrxListener(commonHttpListener);
        LogUtil.info(TAG, "requestStoreTrxData request.");
        if (storeTrxSender != null) {
            LogUtil.warn(TAG, "Warning: requestHomePageConfigData request will be mocked!");
            return storeTrxSender.sendRequest(storeTrxApi, request, center);
        }
        return NewHttpManager.INSTANCE.request(storeTrxApi, request, center);
    }

    /**
     * Flattens every item of every config into a JSON array of url and name objects and saves it
     * under "homeEntrance", replacing the previous list. Null data saves an empty array.
     */
    public final void saveDataStore(@NonNull AppParam.GetHomePageConfigListResp.Data data) {
        LogUtil.info(TAG, "saveDataStore");
        try {
            boolean existFoodPlugin = false;
            boolean existSeamoness = false;
            JsonArray jsonArray = new JsonArray();
            if (data != null) {
                List<AppParam.ConfigInfo> infoList = data.getInfosList();
                for (int i = 0; infoList != null && i < infoList.size(); i++) {
                    AppParam.ConfigInfo info = infoList.get(i);
                    if (info == null) {
                        continue;
                    }

                    List<AppParam.InfoObject> items = info.getItemsList();
                    for (int j = 0; items != null && j < items.size(); j++) {
                        AppParam.InfoObject obj = items.get(j);
                        if (obj == null) {
                            continue;
                        }
                        JsonObject option = new JsonObject();
                        option.addProperty("url", obj.getDirectUrl());
                        option.addProperty("name", obj.getShowName());
                        jsonArray.add(option);

                        // These flags only record whether any item URL contains each marker; they
                        // choose the tracking call below.
                        if (obj.getDirectUrl() != null && obj.getDirectUrl().contains("@shopee-rn/merchant-food/")) {
                            existFoodPlugin = true;
                        }
                        if (obj.getDirectUrl() != null && (obj.getDirectUrl().contains("@shopee-rn/shopeepay/") || obj.getDirectUrl().contains("@shopee-rn/shopeepay-merchant"))) {
                            existSeamoness = true;
                        }
                    }
                }
            }
            ShopeeApplication.get().getComponent().dataStoreAddon().getProvider()
                    .save("homeEntrance", jsonArray.toString(), true);
            // Both markers found gives trackKycStart, only the first gives trackReportResult, only
            // the second gives trackInit, and neither gives no call.
            if (existFoodPlugin && existSeamoness) {
                ARouter.getInstance().navigation(IKycTracking.class).trackKycStart();
            } else if (existFoodPlugin) {
                ARouter.getInstance().navigation(IKycTracking.class).trackReportResult();
            } else if (existSeamoness) {
                ARouter.getInstance().navigation(IKycTracking.class).trackInit();
            }
        } catch (Throwable t) {
            LogUtil.logException(TAG, t);
        }
    }

    /**
     * Interface for request sending, for mocking requests.
     */
    public interface RequestSender<T> {
        /**
         * @param request  MUST be a PB class.
         * @param listener call back
         * @return Cancelable for cancel request.
         */
        Cancelable sendRequest(
                String url,
                com.google.protobuf.MessageLite request,
                com.dalveren.core.net.CommonHttpListener<T> listener
        );
    }
}
