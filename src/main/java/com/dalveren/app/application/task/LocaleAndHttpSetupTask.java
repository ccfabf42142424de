/*
 * Applies several process-wide settings in order as a priority-zero startup task: the storage path
 * option, the display scale constants, the locale from the user component, the HTTP connection
 * limit, React Native's OkHttpClient factory and the ReactPushConfig flag. The component comes
 * from the ComponentBuildTask passed in, not from the application. Processes flagged to skip app
 * creation do nothing.
 */
package com.dalveren.app.application.task;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.okhttpclient.AppOkHttpClient;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.manager.AppManager;
import com.dalveren.log.LogUtil;
import com.dalveren.app.ui.common.CommonConstants;

import java.math.BigDecimal;

public class LocaleAndHttpSetupTask extends PriorityZeroTask {

    public final Application application;
    public final ComponentBuildTask componentProvider;

    public LocaleAndHttpSetupTask(
            @NonNull Application application, ComponentBuildTask componentProvider) {
        this.application = application;
        this.componentProvider = componentProvider;
    }

    @Override
    public void run() throws Throwable {

        if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
            return;
        }
        setStoragePathOption(application);

        applyDisplayScale();

        // Read from the ComponentBuildTask given to the constructor rather than from the
        // application.
        UserComponent component = componentProvider.getUserComponent();
        ShopeeApplication.updateLocale(application.getResources(), component);

        setHttpMaxConnections();

        // Use the app's OkHttpClient factory for React Native networking
        OkHttpClientProvider.setOkHttpClientFactory(AppOkHttpClient.instance);

        com.ixtefen.reactpush.ReactPushConfig.enabled = true;
    }

    @Override
    public String name() {
        return "LocaleAndHttpSetupTask";
    }

    public static void setStoragePathOption(Context context) {

        // On API 30 and up the option is always set; on 23 to 29 only when WRITE_EXTERNAL_STORAGE
        // is not granted; below 23 it is never set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            LogUtil.debug("AppTaskLauncher", "setPathOption:true");
            AppManager.get().setPathOption(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)) {
                LogUtil.debug("AppTaskLauncher", "setPathOption:true");
                AppManager.get().setPathOption(true);
            }
        }
    }

    public static void setHttpMaxConnections() {
        // Sets the standard Java networking property for kept-alive connections per destination to
        // 15, for the whole process.
        System.setProperty("http.maxConnections", "15");
    }

    public static void applyDisplayScale() {
        CommonConstants.multiplier *= 1L;
        CommonConstants.decimalMultiplier = CommonConstants.decimalMultiplier.multiply(new BigDecimal(1));
    }
}
