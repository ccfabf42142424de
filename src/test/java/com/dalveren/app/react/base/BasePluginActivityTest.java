package com.dalveren.app.react.base;

import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.react.sdk.activity.AbsPluginActivity;
import com.dalveren.react.sdk.activity.ProxyActivity;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen that was closed no longer answers the app's kill signal. */
@RunWith(RobolectricTestRunner.class)
public class BasePluginActivityTest {

    public static class Page extends BasePluginActivity {
        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public void onCreateComponent(UserComponent component) {
            mUIEventBus = new UiEventBusHelper();
            mEventBus = new EventBusWrapper();
            mLifeCycleManager = component.appLifeCycleManager();
        }

        @Override
        public void onCreateUI(Bundle savedInstanceState) {
        }
    }

    @Test
    public void aDestroyedScreenIgnoresTheKillSignal() throws Exception {
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class).get();
        Page page = new Page();
        Method attach = AbsPluginActivity.class.getDeclaredMethod("attachProxy", ProxyActivity.class);
        attach.setAccessible(true);
        attach.invoke(page, proxy);

        page.onCreate(null);
        page.onDestroy();
        EventBus.post("ACTIVITY_KILL_SIGNAL", new EventData(), EventBus.BusType.UI_BUS);
        assertFalse(proxy.isFinishing());
    }
}
