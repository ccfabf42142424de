/*
 * Reads and writes the sound, vibrate and popup notification flags in a NotificationSettingStore
 * through scheduled requests. A caller schedules a NotificationSettingRequest, and onExecute later
 * receives that request. Depending on the request's action, onExecute copies the three flags from
 * the store into the request or from the request into the store. Whatever the action, the same
 * request object is then passed to the bus under the NOTIFICATION_SETTING_LOAD key, so listeners
 * see either the loaded or the just-saved values.
 */
package com.dalveren.app.domain.interactor.setting;

import com.dalveren.app.data.store.NotificationSettingStore;
import com.dalveren.app.domain.interactor.base.BaseInteractor;
import com.dalveren.app.util.EventBusWrapper;

public class NotificationSettingInteractor extends BaseInteractor<NotificationSettingInteractor.NotificationSettingRequest> {

    public final NotificationSettingStore notificationStore;

    public NotificationSettingInteractor(EventBusWrapper eventBus, NotificationSettingStore notificationStore) {
        super(eventBus);
        this.notificationStore = notificationStore;
    }


    public void loadSettings() {
        // The three false flags are placeholders for a GET; onExecute overwrites them with the
        // stored values.
        schedule(new NotificationSettingRequest(NotificationSettingRequest.GET, false, false, false));
    }

    @Override
    public void onExecute(NotificationSettingRequest notificationSettingRequest) {

        switch (notificationSettingRequest.getAction()) {

            case NotificationSettingRequest.GET:
                notificationSettingRequest.setSoundEnabled(notificationStore.isSoundEnabled());
                notificationSettingRequest.setVibrateEnabled(notificationStore.isVibrateEnabled());
                notificationSettingRequest.setPopupEnabled(notificationStore.isPopupEnabled());
                break;
            case NotificationSettingRequest.SET:
                notificationStore.setSoundEnabled(notificationSettingRequest.isSoundEnabled());
                notificationStore.setVibrateEnabled(notificationSettingRequest.isVibrateEnabled());
                notificationStore.setPopupEnabled(notificationSettingRequest.isPopupEnabled());
                break;
            // Any action other than GET or SET touches neither the store nor the request, yet the
            // request is still posted below.
            default:
                break;
        }
        bus.register("NOTIFICATION_SETTING_LOAD", new com.ixtefen.android.appkit.eventbus.EventData(notificationSettingRequest));
    }

    public static class NotificationSettingRequest extends BaseInteractor.InteractorParams {

        public boolean soundEnabled;

        public boolean vibrateEnabled;

        public boolean popupEnabled;

        public int action;

        static final int GET = 0;

        static final int SET = 1;

        public NotificationSettingRequest(int action, boolean soundEnabled,
                                   boolean vibrateEnabled,
                                   boolean popupEnabled) {
            // The first argument combines only soundEnabled and action; for example, the GET built
            // by loadSettings yields NotificationiSettingInteractorfalse0, and vibrate and popup
            // play no part in it.
            super("NotificationiSettingInteractor" + soundEnabled + action, "use_case4", 0, true);
            this.soundEnabled = soundEnabled;
            this.vibrateEnabled = vibrateEnabled;
            this.popupEnabled = popupEnabled;
            this.action = action;
        }

        /**
         * The public isXOn getters return the same fields as the package-private isXEnabled ones,
         * which gives code outside this package read access to a posted request.
         */
        public boolean isPopupOn() {
            return popupEnabled;
        }

        public boolean isVibrateOn() {
            return vibrateEnabled;
        }

        public boolean isSoundOn() {
            return soundEnabled;
        }

        int getAction() {
            return action;
        }

        boolean isSoundEnabled() {
            return soundEnabled;
        }

        boolean isPopupEnabled() {
            return popupEnabled;
        }

        boolean isVibrateEnabled() {
            return vibrateEnabled;
        }

        void setSoundEnabled(boolean soundEnabled) {
            this.soundEnabled = soundEnabled;
        }

        void setVibrateEnabled(boolean vibrateEnabled) {
            this.vibrateEnabled = vibrateEnabled;
        }

        void setPopupEnabled(boolean popupEnabled) {
            this.popupEnabled = popupEnabled;
        }


    }
}
