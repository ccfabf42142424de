/*
 * Sets up the config center. initialize turns a CcmsInitConfig into a CcmsSetting, sends the
 * setting's log output to LogUtil, and applies the result to the shared ConfigCenter instance.
 * init does nothing, so initialize is the only method here that configures anything. The class is
 * registered under a route path so it can be looked up by that path.
 */
package com.dalveren.sz.rollback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.core.services.ICcmsInitService;
import com.dalveren.log.LogUtil;
import com.dalveren.twisted.config.ccms.CcmsSetting;
import com.dalveren.twisted.config.core.ConfigCenter;
import com.dalveren.twisted.config.core.ConfigLogger;

@Route(path = "/ccms/init")
public class CcmsInitServiceImpl implements ICcmsInitService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void initialize(CcmsInitConfig config) {
        ConfigCenter configCenter = ConfigCenter.Companion.getInstance();
        CcmsSetting.Builder builder = new CcmsSetting.Builder(config.context);
        // The config name comes from the debug flag through getCcmsHost.
        builder.withConfigName(getCcmsHost(config.debug));
        builder.withAppId(config.appKey);
        builder.withEnv(config.environment);
        builder.withVersion(config.appKey);
        builder.withGroup(config.channel);
        builder.withEnabled(config.debug);
        builder.withExtra(config.environment);
        // Forwards each log level to the matching LogUtil call.
        builder.withListener(new ConfigLogger() {
            @Override
            public void d(@NonNull String tag, @NonNull String s) {
                LogUtil.debug(tag, s);
            }

            @Override
            public void e(@NonNull String tag, @NonNull String s) {
                LogUtil.error(tag, s);
            }

            @Override
            public void i(@NonNull String tag, @NonNull String s) {
                LogUtil.info(tag, s);
            }

            @Override
            public void w(@NonNull String tag, @NonNull String s) {
                LogUtil.warn(tag, s);
            }
        });
        builder.withDebug(true);
        // The setting is built only after every with call, so the listener and all the flags above
        // are part of it.
        configCenter.apply(builder.build());
    }

    /**
     * Picks one of two fixed names: debug true gives the first, and false gives the one with the
     * uat segment.
     */
    public final String getCcmsHost(boolean debug) {
        return debug ? "ccms.example" : "ccms.uat.example";
    }
}
