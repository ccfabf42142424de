/*
 * Requests the store detail when StoreDetailRepo reports it is needed, and turns the outcome into
 * two LiveData signals for MerchantHomeFragment. storeDetailResult carries true or false, and
 * errorState carries a title to display. On success it saves the detail, writes session cookies,
 * sends a wallet-session event and schedules a version check, in that order, and only then posts
 * true. If no fetch is needed it posts true at once, so the UI goes on as after a success. Values
 * are sent with postValue, so callers may be on any thread while observers receive them on the
 * main thread.
 */
package com.dalveren.app.ui.merchanthome;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.dalveren.app.AppStrings;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.StoreDetailRepo;
import com.dalveren.app.exception.LoginException;
import com.dalveren.app.tracking.heartbeating.HeartbeatTracker;
import com.dalveren.app.tracking.performance.StarterTmsPerformanceTracker;
import com.dalveren.app.ui.base.LoadingIndicator;
import com.dalveren.app.util.CookieUtils;
import com.dalveren.app.web.WebRegister;
import com.dalveren.addon.cookies.proto.Cookie2;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.LoadingHttpListener;
import com.dalveren.core.services.IUpgrade;
import com.dalveren.log.AppLog;
import com.dalveren.network.task.TaskHandlers;

import mis_partner.AppParam;

/**
 * This view model for {@link MerchantHomeFragment} is used for request store detail by calling
 * backend, and then apply store detail response on local;
 */
public class MerchantHomeViewModel extends ViewModel {

    // error live data;
    public static class ErrorInfo {
        public String errorTitle;
    }

    /**
     * Public and also returned by getErrorLiveData; observers get an error title to show in the
     * container view.
     */
    public final MutableLiveData<ErrorInfo> errorState = new MutableLiveData<>();
    /**
     * True means go on with the detail (fetched or already stored); false is posted only for
     * business error 200023.
     */
    public final MutableLiveData<Boolean> storeDetailResult = new MutableLiveData<>();

    /**
     * Request store detail from backend
     */
    public void fetchStoreDetail(LoadingIndicator loadingIndicator) {

        if (StoreDetailRepo.needFetchStoreDetail()) {
            // The start mark pairs with the end mark in onSuccessData; the error paths record no
            // end mark.
            StarterTmsPerformanceTracker.getInstance().markHomeStoreDetailStart();
            StoreDetailRepo.requestStoreDetail(new LoadingHttpListener<AppParam.GetStoreDetailResp.Data>(loadingIndicator) {
                @Override
                public void onSuccessData(@NonNull AppParam.GetStoreDetailResp.Data data) {
                    AppLog.info(TAG, "fetchStoreDetail success");
                    // apply store detail response
                    handleStoreDetail(data);
                    // update cookies
                    setSessionCookies();
                    // notify wallet session
                    notifyWalletSessionUpdate();
                    // check update
                    checkVersionUpdate();
                    // notify ui
                    storeDetailResult.postValue(true);

                    StarterTmsPerformanceTracker.getInstance().markHomeStoreDetailEnd();
                }

                @Override
                public void onBusinessError(int errorCode, String message) {
                    AppLog.info(TAG, "fetchStoreDetail error");
                    // Code 200023 is not shown as an error: it posts false, which makes the
                    // fragment jump to the store list.
                    if (errorCode == 200023) {
                        // notify ui result
                        storeDetailResult.postValue(false);
                    } else {
                        // other error codes, notify ui result
                        ErrorInfo errorInfo = new ErrorInfo();
                        // For example, code 500 with message "Busy" gives "500\nBusy", a two-line
                        // title.
                        errorInfo.errorTitle = errorCode + "\n" + message;
                        errorState.postValue(errorInfo);
                        ShopeeApplication.get().getComponent().fabricClient().recordException(
                            new LoginException("code=" + errorCode + ", message=" + message));
                    }
                }

                @Override
                public void onExceptionThrown(Throwable ex) {
                    // This override posts to neither LiveData, so any UI reaction depends on the
                    // superclass.
                    super.onExceptionThrown(ex);
                    ShopeeApplication.get().getComponent().fabricClient().recordException(new LoginException(ex));
                }
            });
        } else {
            // notify ui if the store detail exists
            storeDetailResult.postValue(true);
        }
    }

    /**
     * Notify error UI when any error happens
     */
    public MutableLiveData<ErrorInfo> getErrorLiveData() {
        return errorState;
    }

    /**
     * Notify reason why to decide ui
     */
    public MutableLiveData<Boolean> getStoreDetailLiveData() {
        return storeDetailResult;
    }

    public final void handleStoreDetail(AppParam.GetStoreDetailResp.Data data) {
        // Only when both parts are missing is an error title from resources posted and nothing
        // saved; if either part is present, the whole response is saved.
        if (data.getMerchantDetail() == null && data.getStoreDetail() == null) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.errorTitle = com.ixtefen.android.appkit.tools.ResourceUtils.getString(AppStrings.empty_store_detail_error);
            errorState.postValue(errorInfo);
        } else {
            StoreDetailRepo.saveStoreDetail(data);
        }
    }

    public final void setSessionCookies() {
        // The host is built by placing ApiUrls.getSuffix() inside a fixed host name.
        String tobDomain = "https://foody" + ApiUrls.getSuffix() + ".shopee.vn";
        // The session cookie is built with all its other fields as empty strings.
        Cookie2 sessionCookie = new Cookie2("shopee_tob_session_id", "", "", "", "");
        Cookie2 storeCookie = new Cookie2("shopee_tob_entity_id", "", "",
            ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().load("currentStoreId"),
            String.valueOf(System.currentTimeMillis() / 1000 + 604800));
        // Each cookie is set separately for the same domain.
        CookieUtils.setCookies(tobDomain, sessionCookie);
        CookieUtils.setCookies(tobDomain, storeCookie);
    }

    public final void notifyWalletSessionUpdate() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("source", "shopeepay");
        // The store and merchant ids are read from the same data store keys used for the store
        // cookie.
        jsonObject.addProperty("currentStoreId", ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().load("currentStoreId"));
        jsonObject.addProperty("currentMerchantId", ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().load("currentMerchantId"));
        // The event payload is sent as a serialized JSON string.
        WebRegister.notifyRNAppEvent("MERCHANT_WALLET_SESSION_UPDATE", jsonObject.toString());
    }

    public final void checkVersionUpdate() {
        // The heartbeat fires at once; only the update check is deferred.
        HeartbeatTracker.trigger();
        // Runs after CHECK_VERSION_DELAY_MS (4000 ms); nothing here cancels it if the view model
        // is cleared.
        TaskHandlers.postLightDelayed(() -> {
            AppLog.info("MerchantHomeViewModel", "checkVersionUpdate");
            // The upgrade service is looked up through ARouter only when the delayed task runs.
            IUpgrade service = ARouter.getInstance().navigation(IUpgrade.class);
            service.checkUpdate(ShopeeApplication.get());
        }, CHECK_VERSION_DELAY_MS);
    }

    private static final String TAG = "MerchantHomeViewModel";
    private static final long CHECK_VERSION_DELAY_MS = 4000L;
}
