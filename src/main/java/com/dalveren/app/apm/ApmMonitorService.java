package com.dalveren.app.apm;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.base.api.params.CommonParams;
import com.dalveren.apm.base.utils.UuidUtils;
import com.dalveren.apm.core.Apm;
import com.dalveren.core.services.IApmMonitor;

import java.util.Collections;

/**
 * The app's APM monitor (IApmMonitor, found through ARouter): builds the APM SDK's parameters from
 * what ApmLaunchTask hands in (user id, country, device fingerprint, security fingerprint), starts
 * the SDK, and hands its OkHttp and OkTcp monitoring to the clients that the app builds.
 */
@Route(path = "/apm/monitor")
public class ApmMonitorService implements IApmMonitor {

    @Override
    public void init(Context context) {
    }

    @Override
    public void initMonitor(Application application, String userId, String country, String deviceId,
                            String securityFingerPrint) {
        String appVersion = "";
        try {
            String name = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
            appVersion = name != null ? name : "";
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        CommonParams params = new CommonParams(application.getPackageName(), appVersion,
                UuidUtils.INSTANCE.getUuid(application), userId, deviceId, 1f, country, "", "", null, "",
                securityFingerPrint);
        Apm.INSTANCE.createBuilder(application).setParams(params).start();
        Apm.INSTANCE.init();
    }

    @Override
    public HttpClientConfigurator getHttpClientConfigurator() {
        return (builder, factory) -> Apm.INSTANCE.getOkHttpApi().inject(builder, null, null, factory);
    }

    @Override
    public OktcpConfigurator getOktcpConfigurator() {
        return builder -> Apm.INSTANCE.getOkTcpApi()
                .asmBuild(builder, Collections.emptyList(), Collections.emptyList());
    }
}
