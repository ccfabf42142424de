package com.dalveren.app.domain.interactor.setting;

import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.domain.interactor.base.BaseInteractor;
import com.dalveren.app.util.EventBusWrapper;

/**
 * Reads or writes the notification sound flag in SoundPrefStore, then hands the result to the
 * bus under NOTIFICATION_SOUND_SETTING.
 */
public class RingtoneSettingInteractor extends BaseInteractor<RingtoneSettingInteractor.SoundSettingResult> {

    public final SoundPrefStore soundStore;

    public RingtoneSettingInteractor(EventBusWrapper eventBus, SoundPrefStore soundStore) {
        super(eventBus);
        this.soundStore = soundStore;
    }

    public void loadSettings() {
        schedule(new SoundSettingResult(SoundSettingResult.GET, false));
    }

    public void setNotificationSound(boolean on) {
        schedule(new SoundSettingResult(SoundSettingResult.SET, on));
    }

    @Override
    public void onExecute(SoundSettingResult request) {
        if (request.action == SoundSettingResult.GET) {
            request.enabled = soundStore.isNotificationSoundEnabled();
        } else if (request.action == SoundSettingResult.SET) {
            soundStore.setNotificationSoundEnabled(request.enabled);
        }
        bus.register("NOTIFICATION_SOUND_SETTING", new com.ixtefen.android.appkit.eventbus.EventData(request));
    }

    public static class SoundSettingResult extends BaseInteractor.InteractorParams {

        static final int GET = 0;

        static final int SET = 1;

        public boolean enabled;

        public int action;

        public SoundSettingResult(int action, boolean enabled) {
            super("NotificationSoundSettingInteractor" + enabled + action, "use_case4", 400, true);
            this.enabled = enabled;
            this.action = action;
        }

        public boolean isOn() {
            return enabled;
        }
    }
}
