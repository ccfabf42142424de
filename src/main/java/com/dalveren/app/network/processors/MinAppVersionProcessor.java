/*
 * Decodes the common response for command 27 and decides whether to send MIN_VERSION_PROBLEM so
 * the UI can show an upgrade dialog. The handler compares the built-in version code with the
 * server's minimum and with the stored minimum supported version. If the server minimum is above
 * the built-in code, it schedules a non-cancellable dialog. Otherwise it schedules a cancellable
 * one only when the stored minimum is reached and the reminder interval has passed. A runnable
 * holding weak references sends the event later on the UI thread, and the shared delay flag makes
 * only the first scheduling wait two seconds.
 */
package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.log.LogUtil;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class MinAppVersionProcessor extends BaseProcessor {

    /**
     * This flag is static, so every processor and handler shares it. It starts true and is cleared
     * once the first dialog is scheduled, so later dialogs are scheduled with no delay.
     */
    public static boolean delayEnabled = true;

    public static boolean isDelayEnabled() {
        return delayEnabled;
    }

    public static boolean setDelayEnabled(boolean delayEnabled) {
        MinAppVersionProcessor.delayEnabled = delayEnabled;
        return delayEnabled;
    }

    @Override
    public int getCommandId() {
        return 27;
    }

    @Override
    public void handleResponse(byte[] response, int length) throws IOException {
        ResponseCommon proto;
        proto = ProtoParser.WIRE.parseFrom(response, 0, length, ResponseCommon.class);
        ShopeeApplication.get().getComponent().getMinAppProcessor().checkMinAppVersion(proto);
    }

    public static class MinAppVersionHandler {

        public final EventBusWrapper eventBus;
        public final SettingConfigStore settingConfigStore;
        public final UiStatusStore dialogStore;

        public MinAppVersionHandler(EventBusWrapper eventBus, SettingConfigStore settingConfigStore, UiStatusStore dialogStore) {
            this.eventBus = eventBus;
            this.settingConfigStore = settingConfigStore;
            this.dialogStore = dialogStore;
        }

        public final boolean isSuccess(ResponseCommon resp) {
            return resp.errcode.intValue() == 0;
        }

        public void checkMinAppVersion(ResponseCommon proto) {
            if (!isSuccess(proto))
                return;

            final int APP_VERSION_CODE = 31500;

            int minAppVersion = proto.minappversion;

            final int MIN_RAW_VERSION = APP_VERSION_CODE;

            // For example, with a server minimum of 32000, 31500 < 32000, so the non-cancellable
            // dialog is scheduled and neither the stored-version check nor the reminder check
            // runs.
            if (MIN_RAW_VERSION < minAppVersion) {
                // always show
                LogUtil.info("GetMinAppProcessor", "before insert queue:prevent cancel");
                org.androidannotations.api.UiThreadExecutor.runTask("", new ShowUpgradeDialogRunnable(new WeakReference<>(eventBus), new WeakReference<>(dialogStore), true),
                        isDelayEnabled() ? 2000L : 0L);
                setDelayEnabled(false);
                return;
            }

            final int MIN_SUPPORT_VERSION = settingConfigStore.getMinSupportedVersion();

            // app version at or below the minimum supported version
            boolean needForceCheck = (MIN_RAW_VERSION <= MIN_SUPPORT_VERSION);
            // just remind x days
            boolean needRemindCheck = (BBTimeHelper.currentTimeSeconds() - dialogStore.getLastPromptTime())
                    > (settingConfigStore.getLatestVersionPromptCheckDays() * 24 * 60 * 60);

            // Both checks must pass. For example, with 7 prompt days the cancellable dialog needs
            // a stored minimum of 31500 or higher and more than 604800 seconds since the last
            // prompt.
            if (!needForceCheck || !needRemindCheck) {
                return;
            }

            LogUtil.info("GetMinAppProcessor", "before insert queue:not prevent cancel");
            org.androidannotations.api.UiThreadExecutor.runTask("", new ShowUpgradeDialogRunnable(new WeakReference<>(eventBus), new WeakReference<>(dialogStore), false),
                    isDelayEnabled() ? 2000L : 0L);
            setDelayEnabled(false);
        }

        public static class ShowUpgradeDialogRunnable implements Runnable {
            public boolean preventCancel = false;
            public WeakReference<EventBusWrapper> eventBusRef;
            /**
             * The weak references let the scheduled task run without keeping the bus or the store
             * alive. If a reference has been cleared, no event is sent.
             */
            public WeakReference<UiStatusStore> dialogStoreRef;

            public ShowUpgradeDialogRunnable(WeakReference<EventBusWrapper> eventBusRef, WeakReference<UiStatusStore> dialogStoreRef, boolean preventCancel) {
                this.preventCancel = preventCancel;
                this.eventBusRef = eventBusRef;
                this.dialogStoreRef = dialogStoreRef;
            }

            @Override
            public void run() {
                LogUtil.info("ShowRunnable", "ready show upgrade dialog\uff0cpreventCancel:" + preventCancel);

                // The non-cancellable path needs only the bus and leaves the last prompt time
                // untouched, so it does not restart the reminder interval.
                if (preventCancel) {
                    if (eventBusRef != null && eventBusRef.get() != null) {
                        LogUtil.info("ShowRunnable", "send show upgrade dialog event : true");
                        eventBusRef.get().register("MIN_VERSION_PROBLEM",
                                new EventData(true));
                    }
                    return;
                }
                if (eventBusRef != null && eventBusRef.get() != null
                        && (dialogStoreRef != null && dialogStoreRef.get() != null)) {
                    LogUtil.info("ShowRunnable", "send show upgrade dialog event : false");
                    eventBusRef.get().register("MIN_VERSION_PROBLEM",
                            new EventData(false));
                    // Recording the prompt time here makes the next cancellable check wait out the
                    // reminder days again.
                    dialogStoreRef.get().updateLastPromptTime();
                }
            }
        }
    }
}
