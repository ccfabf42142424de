package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.R;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.log.DomainConfigProvider;
import com.dalveren.log.LogUtil;

/**
 * Sets up the log library through LogUtil.init. The upload keys and server addresses are read
 * from the plog_* string settings each time the library asks for them.
 */
public class PlogUtilInitTask extends PriorityTwoTask {

    public final ShopeeApplication application;

    public PlogUtilInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        LogUtil.init(application, application.getPackageName(), new DomainConfigProvider() {
            @Override
            public String provideFileAccessKey() {
                return application.getString(R.string.plog_file_access_key);
            }

            @Override
            public String provideFileSecretKey() {
                return application.getString(R.string.plog_file_secret_key);
            }

            @Override
            public String provideFileServerUrl() {
                return application.getString(R.string.plog_file_server_url);
            }

            @Override
            public String provideLogAccessKey() {
                return application.getString(R.string.plog_log_access_key);
            }

            @Override
            public String provideLogSecretKey() {
                return application.getString(R.string.plog_log_secret_key);
            }

            @Override
            public String provideLogServerUrl() {
                return application.getString(R.string.plog_log_server_url);
            }
        });
    }

    @Override
    public String name() {
        return "PlogUtilInitTask";
    }
}
