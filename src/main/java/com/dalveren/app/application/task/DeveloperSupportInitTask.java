package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.ShopeeFZLoggerTag;
import com.dalveren.fzlogger.DataStoreInitializer;
import com.dalveren.fzlogger.FZLoggerBackend;
import com.dalveren.fzlogger.FZLoggerManagerImplementDelegate;
import com.dalveren.fzlogger.FZLoggerReporter;
import com.dalveren.fzlogger.LogCountMapInitializer;
import com.dalveren.fzlogger.LogManager;
import com.dalveren.fzlogger.ToggleMapInitializer;
import com.dalveren.log.LogUtil;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.LazyKt;

/**
 * Start-up step that sets up the developer tools: the forbidden-zone logger (its tags, stored in
 * the app's preferences) becomes LogManager's backend, so the logger screens list what is logged.
 */
public class DeveloperSupportInitTask extends PriorityTwoTask {

    public final ShopeeApplication application;

    public DeveloperSupportInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        Set<String> tags = new LinkedHashSet<>();
        for (ShopeeFZLoggerTag tag : ShopeeFZLoggerTag.values()) {
            tags.add(tag.value());
        }
        FZLoggerManagerImplementDelegate logger = new FZLoggerManagerImplementDelegate();
        logger.setContext(application);
        logger.setTags(tags);
        logger.setReporter(new FZLoggerReporter() {
            @Override
            public void storageConfig() {
                LogUtil.debug("FZLogger", "storage ready");
            }

            @Override
            public void logConfig() {
                LogUtil.debug("FZLogger", "entry stored");
            }
        });
        logger.setDataStoreDelegate(LazyKt.lazy(new DataStoreInitializer(logger)));
        logger.setToggleMapDelegate(LazyKt.lazy(new ToggleMapInitializer(logger)));
        logger.setLogCountMapDelegate(LazyKt.lazy(new LogCountMapInitializer(logger)));
        LogManager.backend = new FZLoggerBackend(logger);
    }

    @Override
    public String name() {
        return "DeveloperSupportInitTask";
    }
}
