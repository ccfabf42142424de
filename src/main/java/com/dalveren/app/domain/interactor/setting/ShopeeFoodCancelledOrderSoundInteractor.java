/*
 * Reads or writes a single flag, the cancelled-order sound setting in a SoundPrefStore, through
 * scheduled requests. loadSettings schedules a GET, whose flag onExecute fills from the store.
 * setCancelledOrderSound schedules a SET, whose flag onExecute saves to the store. After either
 * branch, the request itself is passed to the bus under SHOPEEFOOD_CANCELLED_ORDER_SOUND_SETTING,
 * so listeners read the current or newly saved value through isOn.
 */
package com.dalveren.app.domain.interactor.setting;

import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.domain.interactor.base.BaseInteractor;
import com.dalveren.app.util.EventBusWrapper;

public class ShopeeFoodCancelledOrderSoundInteractor extends BaseInteractor<ShopeeFoodCancelledOrderSoundInteractor.ShopeeFoodCancelledOrderSoundRequest> {

    public final SoundPrefStore soundEnabledStore;

    public ShopeeFoodCancelledOrderSoundInteractor(EventBusWrapper eventBus, SoundPrefStore soundEnabledStore) {
        super(eventBus);
        this.soundEnabledStore = soundEnabledStore;
    }


    public void loadSettings() {
        schedule(new ShopeeFoodCancelledOrderSoundRequest(ShopeeFoodCancelledOrderSoundRequest.GET, false));
    }

    public void setCancelledOrderSound(boolean on) {
        schedule(new ShopeeFoodCancelledOrderSoundRequest(ShopeeFoodCancelledOrderSoundRequest.SET, on));
    }

    @Override
    public void onExecute(ShopeeFoodCancelledOrderSoundRequest request) {

        switch (request.getAction()) {

            case ShopeeFoodCancelledOrderSoundRequest.GET:
                request.setEnabled(soundEnabledStore.isCancelledOrderSoundEnabled());
                break;
            case ShopeeFoodCancelledOrderSoundRequest.SET:
                soundEnabledStore.setCancelledOrderSoundEnabled(request.isEnabled());
                break;
            // Unknown actions leave the store and the request untouched but still reach the bus
            // call below.
            default:
                break;
        }
        bus.register("SHOPEEFOOD_CANCELLED_ORDER_SOUND_SETTING", new com.ixtefen.android.appkit.eventbus.EventData(request));
    }

    public static class ShopeeFoodCancelledOrderSoundRequest extends BaseInteractor.InteractorParams {

        public boolean enabled;

        public int action;

        static final int GET = 0;

        static final int SET = 1;

        public ShopeeFoodCancelledOrderSoundRequest(int action, boolean enabled) {
            // The first argument joins the prefix, the flag and the action; for example,
            // setCancelledOrderSound(true) gives
            // ShopeeFoodCancelledOrderSoundNotiSettingInteractortrue1. The remaining three values
            // go to InteractorParams unchanged.
            super("ShopeeFoodCancelledOrderSoundNotiSettingInteractor" + enabled + action, "use_case3", 400, true);
            this.enabled = enabled;
            this.action = action;
        }

        public boolean isOn() {
            return enabled;
        }

        int getAction() {
            return action;
        }

        boolean isEnabled() {
            return enabled;
        }

        void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
