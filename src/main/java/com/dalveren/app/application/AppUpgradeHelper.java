/*
 * Runs one-off migration steps when the stored app version differs from 31500. runUpgradeScripts
 * reads the previous version on a background thread. Unless that version is 0 or 31500, it checks
 * each RangeTrigger against the move from that version to 31500 and runs those whose boundary is
 * crossed, then refreshes settings. The triggers reach their stores through dagger.Lazy, so a
 * store is obtained only when a step actually needs it.
 */
package com.dalveren.app.application;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.data.store.SearchKeywordsStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.viewmodel.ChatCounter;
import com.dalveren.app.data.viewmodel.SearchProductItem;
import com.dalveren.app.util.DeviceInfoUtil;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;

public class AppUpgradeHelper {
    public final dagger.Lazy<RatingShopeeStore> badgeStoreProvider;
    public final dagger.Lazy<SearchKeywordsStore> searchKeywordsStoreProvider;
    public final SettingConfigStore settingConfigStore;
    public final UserInfo userInfo;

    public AppUpgradeHelper(SettingConfigStore settingConfigStore2, ChatCounter chatCounter, ChatBadgeStore chatBadgeStore, UserInfo userInfo2, dagger.Lazy<RatingShopeeStore> ratingStoreLazy, dagger.Lazy<SearchKeywordsStore> searchKeywordsStoreLazy) {
        this.settingConfigStore = settingConfigStore2;
        this.badgeStoreProvider = ratingStoreLazy;
        this.userInfo = userInfo2;
        this.searchKeywordsStoreProvider = searchKeywordsStoreLazy;
    }

    /**
     * The order added here is the order in which runUpgradeScripts checks and runs the steps.
     */
    public final void addUpgradeSteps(List<RangeTrigger> list) {
        list.add(this.upgradeTo51);
        list.add(this.xiaomiPopupUpgrade);
        list.add(this.badgeResetUpgrade);
        list.add(this.searchHistoryUpgrade);
    }

    public RangeTrigger upgradeTo51 = new RangeTrigger(46, 51) {
        @Override // com.dalveren.app.application.RangeTrigger
        public void onBoundaryReached() {
        }
    };
    /**
     * Posts its event on the NETWORK_BUS only on a Xiaomi device with a logged-in user who has all
     * notifications on.
     */
    public RangeTrigger xiaomiPopupUpgrade = new RangeTrigger(47, 54) {
        @Override // com.dalveren.app.application.RangeTrigger
        public void onBoundaryReached() {
            if (DeviceInfoUtil.isXiaomiDevice() && AppUpgradeHelper.this.userInfo.isLoggedIn() && AppUpgradeHelper.this.userInfo.isAllNotiOn()) {
                EventBus.post("APP_UPGRADE_XIAOMI_POPUP", new EventData(), EventBus.BusType.NETWORK_BUS);
            }
        }
    };
    /**
     * Resets the rating prompt state: the prompt count becomes 0 and both version markers become
     * -1. dagger.Lazy returns the same instance on each get, so all three setters hit one store.
     */
    public RangeTrigger badgeResetUpgrade = new RangeTrigger(0, 66) {
        @Override // com.dalveren.app.application.RangeTrigger
        public void onBoundaryReached() {
            AppUpgradeHelper.this.badgeStoreProvider.get().setPromptCount(0);
            AppUpgradeHelper.this.badgeStoreProvider.get().setLastPromptVersion(-1);
            AppUpgradeHelper.this.badgeStoreProvider.get().setLastRatedVersion(-1);
        }
    };
    /**
     * Copies the previous search history into product history. A null list is skipped, and each
     * entry becomes a SearchProductItem added with the same 0 arguments.
     */
    public RangeTrigger searchHistoryUpgrade = new RangeTrigger(70, 90) {
        @Override // com.dalveren.app.application.RangeTrigger
        public void onBoundaryReached() {
            SearchKeywordsStore searchKeywordsStore = AppUpgradeHelper.this.searchKeywordsStoreProvider.get();
            List<String> prevSearchHistory = searchKeywordsStore.getPrevSearchHistory();
            if (prevSearchHistory != null) {
                for (String str : prevSearchHistory) {
                    searchKeywordsStore.addProductHistory(SearchProductItem.from(str, 0), 0);
                }
            }
        }
    };

    /**
     * Does all store reads and writes on BackgroundExecutor rather than on the calling thread.
     */
    public void runUpgradeScripts() {
        BackgroundExecutor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                LogUtil.debug("AppUpgradeHelper", "AppUpgradeHelper:runUpgradeScripts:run");
                int previousVersion = AppUpgradeHelper.this.settingConfigStore.getPreviousVersion();
                // Example: a stored 31400 runs isCrossingBoundary(31400, 31500) on each trigger. A
                // stored 0 or 31500 skips straight to setPreviousVersion.
                if (previousVersion != 31500 && previousVersion != 0) {
                    ArrayList arrayList = new ArrayList();
                    AppUpgradeHelper.this.addUpgradeSteps(arrayList);
                    Iterator<RangeTrigger> it = arrayList.iterator();
                    while (it.hasNext()) {
                        RangeTrigger next = it.next();
                        if (next.isCrossingBoundary(previousVersion, 31500)) {
                            next.onBoundaryReached();
                        }
                    }
                    // Runs only after a version change: the edit config is fetched again and the
                    // upgrade dot's dismissed flag is cleared.
                    AppUpgradeHelper.this.settingConfigStore.fetchEditConfig();
                    AppUpgradeHelper.this.settingConfigStore.setUpgradeDotDismissed(false);
                }
                // Sits outside the if, so the stored version is refreshed even when no step ran.
                AppUpgradeHelper.this.settingConfigStore.setPreviousVersion();
            }
        });
    }
}
