/*
 * Reads or writes the incoming-order sound flag in a SoundPrefStore through scheduled requests.
 * loadSettings schedules a GET, which onExecute answers by copying the stored flag into the
 * request. setIncomingOrderSound schedules a SET, which onExecute answers by saving the request's
 * flag to the store. In every case the request is then passed to the bus under
 * SHOPEEFOOD_INCOMING_ORDER_SOUND_SETTING, and listeners read the value with isOn.
 */
package com.dalveren.app.domain.interactor.setting;

import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.domain.interactor.base.BaseInteractor;
import com.dalveren.app.util.EventBusWrapper;

public class ShopeeFoodIncomingOrderSoundInteractor extends BaseInteractor<ShopeeFoodIncomingOrderSoundInteractor.ShopeeFoodIncomingOrderSoundRequest> {

    public final SoundPrefStore soundStore;

    public ShopeeFoodIncomingOrderSoundInteractor(EventBusWrapper eventBus, SoundPrefStore soundStore) {
        super(eventBus);
        this.soundStore = soundStore;
    }


    public void loadSettings() {
        schedule(new ShopeeFoodIncomingOrderSoundRequest(ShopeeFoodIncomingOrderSoundRequest.GET, false));
    }

    public void setIncomingOrderSound(boolean on) {
        schedule(new ShopeeFoodIncomingOrderSoundRequest(ShopeeFoodIncomingOrderSoundRequest.SET, on));
    }

    @Override
    public void onExecute(ShopeeFoodIncomingOrderSoundRequest request) {

        switch (request.getAction()) {

            case ShopeeFoodIncomingOrderSoundRequest.GET:
                request.setEnabled(soundStore.isIncomingOrderSoundEnabled());
                break;
            case ShopeeFoodIncomingOrderSoundRequest.SET:
                soundStore.setIncomingOrderSoundEnabled(request.isEnabled());
                break;
            // Other action values skip both the store and the request, yet the request is still
            // posted below.
            default:
                break;
        }
        bus.register("SHOPEEFOOD_INCOMING_ORDER_SOUND_SETTING", new com.ixtefen.android.appkit.eventbus.EventData(request));
    }

    public static class ShopeeFoodIncomingOrderSoundRequest extends BaseInteractor.InteractorParams {

        public boolean enabled;

        public int action;

        static final int GET = 0;

        static final int SET = 1;

        public ShopeeFoodIncomingOrderSoundRequest(int action, boolean enabled) {
            // The first argument is the prefix plus the flag plus the action; for example,
            // loadSettings gives ShopeeFoodInComingOrderSoundNotiSettingInteractorfalse0. The
            // other three values are passed on unchanged.
            super("ShopeeFoodInComingOrderSoundNotiSettingInteractor" + enabled + action, "use_case4", 400, true);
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
