package com.dalveren.app.apm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.apm.base.report.CommonInfoMonitor;
import com.dalveren.apm.core.Apm;
import com.dalveren.core.services.IApmMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;

/** The APM monitor, found through ARouter as ApmLaunchTask and HttpManager find it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApmMonitorServiceTest {

    @Test
    public void routerFindsTheMonitorWhichStartsApmAndWatchesHttpClients() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        IApmMonitor monitor = ARouter.getInstance().navigation(IApmMonitor.class);
        assertTrue(monitor instanceof ApmMonitorService);

        monitor.initMonitor(app, "42", "VN", "device-1", "secure-1");
        assertEquals("42", Apm.INSTANCE.getParams().getUserId());
        assertEquals("device-1", Apm.INSTANCE.getParams().getDeviceId());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        int before = builder.interceptors().size();
        monitor.getHttpClientConfigurator().configure(builder, null);
        assertEquals(before + 1, builder.interceptors().size());
    }

    @Test
    public void deviceInfoReportsTheScreenSize() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        ARouter.getInstance().navigation(IApmMonitor.class).initMonitor(app, "42", "VN", "device-1", "secure-1");
        CommonInfoMonitor.INSTANCE.init();
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, CommonInfoMonitor.INSTANCE.getInfo().getScreenWidthPx());
        assertEquals(metrics.heightPixels, CommonInfoMonitor.INSTANCE.getInfo().getScreenHeightPx());
    }
}
