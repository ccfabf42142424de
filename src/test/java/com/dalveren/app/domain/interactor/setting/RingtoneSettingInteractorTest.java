package com.dalveren.app.domain.interactor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.application.ShopeeApplication;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The notification sound toggle in the settings: switched off, it stays off when the screen reloads. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneSettingInteractorTest {

    /** The interactor runs in the background and the bus hands its result to the main thread. */
    private static Boolean next(BlockingQueue<Boolean> shown) throws InterruptedException {
        for (int i = 0; i < 500 && shown.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return shown.poll();
    }

    @Test
    public void soundSwitchedOffIsStoredAndReloadedOff() throws Exception {
        UserComponent component = ShopeeApplication.get().getComponent();
        BlockingQueue<Boolean> shown = new ArrayBlockingQueue<>(4);
        component.dataEventBus().subscribe("NOTIFICATION_SOUND_SETTING", new EventSubscriber() {
            @Override
            public void onEvent(EventData event) {
                shown.add(((RingtoneSettingInteractor.SoundSettingResult) event.data).isOn());
            }
        });

        new RingtoneSettingInteractor(component.dataEventBus(), component.notificationSoundUserStore())
                .setNotificationSound(false);
        assertEquals(Boolean.FALSE, next(shown));

        new RingtoneSettingInteractor(component.dataEventBus(), component.notificationSoundUserStore())
                .loadSettings();
        assertEquals(Boolean.FALSE, next(shown));
        assertFalse(component.notificationSoundUserStore().isNotificationSoundEnabled());
    }
}
