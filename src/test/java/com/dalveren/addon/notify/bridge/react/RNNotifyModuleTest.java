package com.dalveren.addon.notify.bridge.react;

import static org.junit.Assert.assertEquals;

import com.dalveren.addon.notify.bridge.NotifyBridgeHost;
import com.dalveren.app.react.modules.app.notify.NotifyModuleProvider;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A React page tells the app of an event through GANotify and its call is answered. */
@RunWith(RobolectricTestRunner.class)
public class RNNotifyModuleTest {

    @Test
    public void eventWithNotifyTypeResolvesWithSuccess() {
        List<String> settled = new ArrayList<>();
        Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
                new Class<?>[] {Promise.class}, (proxy, method, args) -> {
                    settled.add(method.getName() + " " + args[0]);
                    return null;
                });
        RNNotifyModule module = (RNNotifyModule) new NotifyBridgeHost(new NotifyModuleProvider()) {}
                .getReactNativePackage()
                .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);

        module.notifyAppEvent("{\"notifyType\":\"notifyOrderSeen\",\"orderId\":5}", promise);
        assertEquals(Collections.singletonList("resolve {\"error\":0,\"errorMessage\":\"\"}"), settled);
    }
}
