package com.dalveren.addon.datastore.bridge.react;

import static org.junit.Assert.assertEquals;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.serviceimpl.AppService;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import java.lang.reflect.Proxy;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A React page keeps a value through the data store module, and the native side reads it back. */
@RunWith(RobolectricTestRunner.class)
public class RNDataStoreModuleTest {

    private final BlockingQueue<String> settled = new ArrayBlockingQueue<>(4);

    private Promise promise() {
        return (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(), new Class<?>[] {Promise.class},
                (proxy, method, args) -> {
                    settled.add(method.getName() + " " + (args[0] instanceof Throwable
                            ? ((Throwable) args[0]).getMessage() : args[0]));
                    return null;
                });
    }

    @Test
    public void reactSaveReachesNativeAndBadKeysAreRefused() throws Exception {
        RNDataStoreModule module = (RNDataStoreModule) ShopeeApplication.get().getComponent().dataStoreAddon()
                .getReactNativePackage()
                .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);

        module.savePersistent("currentStoreId", "77", promise());
        assertEquals("resolve {\"status\":0}", settled.poll(5, TimeUnit.SECONDS));
        assertEquals("77", new AppService().getStoreId());

        module.save(" ", "x", promise());
        assertEquals("resolve {\"status\":1}", settled.poll(5, TimeUnit.SECONDS));
        module.load("never_saved", promise());
        assertEquals("reject Key not found", settled.poll(5, TimeUnit.SECONDS));
    }
}
