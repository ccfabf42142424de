/*
 * Checks six notification and sound switches at once and reports them as a single item of type 15.
 * The value is 1 when every switch is on and 2 otherwise, with the ids of the switches that are
 * off. The push options come from the request's settings model, and the sound flags come from the
 * application's notification sound store.
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.app.util.datapoint.notification.NotificationSoundStatus;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;

public class IncomeOrderToggleInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @Override
    public NotiChainResult intercept(Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("IncomeOrderToggleInterceptor", "intercept:enter");

        ArrayList<IncomeToggleOption> options = new ArrayList<>();
        // Option 1 uses the same test as PartnerNotiToggleInterceptor: push option 65 and the
        // system notification status must both be on.
        options.add(new IncomeToggleOption(1, chain.getRequest().getSettingModel().isPnOptionEnabled(65L) && NotificationSoundStatus.isNotificationEnabled()));
        options.add(new IncomeToggleOption(2, ShopeeApplication.get().getComponent().notificationSoundUserStore().isPartnerNotiSoundEnabled()));
        options.add(new IncomeToggleOption(3, chain.getRequest().getSettingModel().isPnOptionEnabled(30L)));
        options.add(new IncomeToggleOption(4, ShopeeApplication.get().getComponent().notificationSoundUserStore().isIncomeOrderSoundEnabled()));
        options.add(new IncomeToggleOption(5, chain.getRequest().getSettingModel().isPnOptionEnabled(31L)));
        options.add(new IncomeToggleOption(6, ShopeeApplication.get().getComponent().notificationSoundUserStore().isOrderUpdateSoundEnabled()));

        boolean enabled = true;
        ArrayList<Integer> ids = new ArrayList<>();
        // Ids are collected in list order. If options 2 and 5 are off, the item carries value 2
        // and ids [2, 5]; with all six on, ids stays empty and the value is 1.
        for (IncomeToggleOption option: options) {
            if (!option.enabled) {
                enabled = false;
                ids.add(option.getId());
            }
        }
        NotiChainResult.NotiChainItem result = new NotiChainResult.NotiChainItem((byte) 15, enabled ? (byte) 1 : (byte) 2, ids);
        if (chain.getCallback() != null) {
            chain.getCallback().onResult(result);
        }
        NotiChainResult chainResult = chain.proceed(chain.getRequest());
        chainResult.addItem(result);
        return chainResult;
    }

    public static class IncomeToggleOption {
        /**
         * These defaults are overwritten by the only constructor.
         */
        public int id = -1;
        public boolean enabled = false;

        public IncomeToggleOption(int id, boolean enabled) {
            this.id = id;
            this.enabled = enabled;
        }

        public int getId() {
            return id;
        }
    }
}
