package com.dalveren.luban.api;

import static org.junit.Assert.assertEquals;

import com.dalveren.luban.api.network.NetworkModuleApi;
import com.dalveren.luban.api.network.okhttp.data.NetInfo;
import com.dalveren.luban.common.spear.SpearRegistry;
import com.dalveren.luban.common.utils.context.AppContextHolder;

import android.app.Application;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Network data reported after the SDK's start, in a release run with no network module deployed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkApiTest {

    @Test
    public void reportWithoutNetworkModuleFallsBackToNoop() {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), false, false);
        Map<Class<?>, Function0<Object>> factories = SpearRegistry.factories();
        Function0<Object> deployed = factories.remove(NetworkModuleApi.class);
        try {
            NetInfo info = new NetInfo();
            new NetworkApi().reportHttpData(info);
            assertEquals("http", info.getRecordType());
        } finally {
            if (deployed != null) {
                factories.put(NetworkModuleApi.class, deployed);
            }
        }
    }
}
