package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.sz.track.AbstractTrackConfig;
import com.dalveren.tracking.api.ProviderTrackRegistry;
import com.dalveren.util.FlagHolder;

/**
 * Sets up the tracking SDK: hands ProviderTrackRegistry the app's track config, which installs the
 * track content provider and the default tracker.
 */
public class MitrackInitTask extends PriorityTwoTask {

    public final ShopeeApplication application;
    public final ComponentBuildTask componentProvider;

    public MitrackInitTask(@NonNull ShopeeApplication application, @NonNull ComponentBuildTask componentProvider) {
        this.application = application;
        this.componentProvider = componentProvider;
    }

    @Override
    public void run() throws Throwable {
        ProviderTrackRegistry.initWithConfig(application, new AppTrackConfig(application, componentProvider));
    }

    @Override
    public String name() {
        return "MitrackInitTask";
    }

    /**
     * The app's track config. The environment is a number: event ids are taken from its block of
     * 100 (AbstractTrackConfig.getBaseEventId).
     */
    public static class AppTrackConfig extends AbstractTrackConfig {
        /** Live environment. */
        public static final String ENVIRONMENT = "1";
        /** A session ends after 30 minutes in the background. */
        public static final long SESSION_TIMEOUT_MS = 30L * 60L * 1000L;

        private final ShopeeApplication application;
        private final ComponentBuildTask componentProvider;

        public AppTrackConfig(ShopeeApplication application, ComponentBuildTask componentProvider) {
            this.application = application;
            this.componentProvider = componentProvider;
        }

        @Override
        public String getAppId() {
            return application.getPackageName();
        }

        @Override
        public String getEnvironment() {
            return ENVIRONMENT;
        }

        /**
         * The logged-in user's id, read on each call; "0" with no user graph or no user.
         */
        @Override
        public String getUserId() {
            UserComponent component = componentProvider.getUserComponent();
            if (component == null || component.loggedInUser() == null) {
                return "0";
            }
            return String.valueOf(component.loggedInUser().getCurrentUserId());
        }

        /**
         * Performance tracking and debug logging are on in debug builds.
         */
        @Override
        public boolean isEnabledFlag() {
            return FlagHolder.getEnabled();
        }

        @Override
        public long getSessionTimeout() {
            return SESSION_TIMEOUT_MS;
        }
    }
}
