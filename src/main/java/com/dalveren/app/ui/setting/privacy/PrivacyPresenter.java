/*
 * Drives the privacy settings screen from network events and collects the user's toggle choices.
 * After onInit registers its bus listeners, loadUserInfo requests user data. A successful load
 * sends a shop info update, and that result or any user-info error leads to fetchShopDetail, which
 * shows loading and hands the session user id and shop id to the shop interactor. Privacy fetch
 * results hide loading and either bind settings or show an error. Toggle handlers only write flags
 * into one pending request, which fetchPrivacySettings submits.
 */
package com.dalveren.app.ui.setting.privacy;

import android.text.TextUtils;

import com.ixtefen.android.appkit.eventbus.BusRegistrar;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.andriod.appkit.eventbus.EventRegistry;
import com.dalveren.app.AppStrings;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.viewmodel.ShopDetail;
import com.dalveren.app.data.viewmodel.UserData;
import com.dalveren.app.domain.interactor.GetFriendPrivacyInteractor;
import com.dalveren.app.domain.interactor.SetPrivacySettingInteractor;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.network.request.ShopInfoUpdateRequest;
import com.dalveren.app.network.request.PushSettingRequest;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.ui.setting.PrivacySettingTracker;
import com.dalveren.app.util.Navigator;

import java.util.List;

public class PrivacyPresenter extends BasePresenter<PrivacySettingView> {
    public final BusRegistrar busRegistrar;
    public final Navigator loadingHelper;
    public final SetPrivacySettingInteractor privacyInteractor;
    public SetPrivacySettingInteractor.SetPrivacySettingRequest privacySettings;
    public final GetFriendPrivacyInteractor shopInteractor;
    public final UserInfo userInfo;
    public final LoginSession userManager;

    public PrivacyPresenter(LoginSession loginSession, UserInfo userInfo2, GetFriendPrivacyInteractor getFriendPrivacyInteractor, SetPrivacySettingInteractor setPrivacySettingInteractor, Navigator navigator) {
        // One request object lives for the presenter's lifetime and is never replaced, so each
        // submit carries every flag set so far, not just the latest change.
        this.privacySettings = new SetPrivacySettingInteractor.SetPrivacySettingRequest();
        this.shopInteractor = getFriendPrivacyInteractor;
        this.privacyInteractor = setPrivacySettingInteractor;
        this.userManager = loginSession;
        this.userInfo = userInfo2;
        this.loadingHelper = navigator;
        this.busRegistrar = EventRegistry.createRegistrar(this);
    }

    public final void fetchShopDetail() {
        // showLoading here is undone only by onPrivacyFetched or onPrivacyFetchFailed; error paths
        // that call fetchShopDetail keep the overlay up until one of those events arrives.
        this.view.showLoading();
        this.shopInteractor.setIds(this.userManager.getSessionUserId(), this.userInfo.getShopId());
    }

    /**
     * Maps an error code to text: -100 gives the network error message, and every other code,
     * including 0, gives the default message.
     */
    public final String getErrorMessage(int i2) {
        if (i2 != -100) {
            return ResourceUtils.getString(AppStrings.defaultErrorMessage);
        }
        return ResourceUtils.getString(AppStrings.networkErrorMessage);
    }

    public void fetchPrivacySettings() {
        this.privacyInteractor.submitRequest(this.privacySettings);
    }

    public void loadUserInfo() {
        this.view.showLoading();
        new PushSettingRequest().send(this.userInfo.getUserId());
    }

    /**
     * Undoes onInit's registration; without this call the bus keeps invoking this presenter.
     */
    @Override
    public void onDestroy() {
        this.busRegistrar.unregister();
    }

    /**
     * Each toggle handler only records a flag in privacySettings; nothing is sent until
     * fetchPrivacySettings runs.
     */
    public void onFollowToggled(boolean z) {
        this.privacySettings.setPrivateActivity(z);
    }

    public void onFriendsToggled(boolean z) {
        this.privacySettings.setPrivatePhone(z);
    }

    @Override
    public void onInit() {
        this.busRegistrar.register();
    }

    public void onLikeToggled(boolean z) {
        this.privacySettings.setPrivateLikes(z);
    }

    public void onPrivacyFetchFailed(int i2) {
        this.view.hideLoading();
        this.view.showMessage(getErrorMessage(i2));
    }

    public void onPrivacyFetched(PrivacySettingState privacyData) {
        this.view.hideLoading();
        this.view.bindSettings(privacyData);
    }

    public void onSetUserInfoError(ResponseCommonData responseCommonData) {
        // Prefers the server's errorMsg. TextUtils.isEmpty treats null as empty, so a missing
        // message falls back to the code mapping; for example, errorCode -100 with no message
        // shows the network error text.
        this.view.showMessage(!TextUtils.isEmpty(responseCommonData.errorMsg) ? responseCommonData.errorMsg : getErrorMessage(responseCommonData.errorCode));
        fetchShopDetail();
    }

    public void onSettingsSaved() {
        PrivacySettingTracker.trackSocialStatusClick();
        this.loadingHelper.openFriendsSocialStatusSettings();
    }

    public void onShopInfoFetched(ShopDetail shopDetail) {
        fetchShopDetail();
    }

    public void onTimelineToggled(boolean z) {
        this.privacySettings.setInvisible(z);
    }

    public void onUserInfoError(int i2) {
        this.view.showMessage(getErrorMessage(i2));
        fetchShopDetail();
    }

    public void onUserInfoLoaded(List<UserData> list) {
        new ShopInfoUpdateRequest().send(this.userInfo.getShopId());
    }

    public void refreshView() {
        this.loadingHelper.openSystemSettings();
    }
}
