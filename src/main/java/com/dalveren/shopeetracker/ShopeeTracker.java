package com.dalveren.shopeetracker;

import android.app.Application;
import android.content.Context;

import com.dalveren.shopeetracker.bimodel.TrackingMeta;
import com.dalveren.shopeetracker.callbacks.ClearDatabaseListener;
import com.dalveren.shopeetracker.callbacks.ForeBackEventListener;
import com.dalveren.shopeetracker.callbacks.NTPListener;
import com.dalveren.shopeetracker.callbacks.TrackerLifecycleCallbacks;
import com.dalveren.shopeetracker.config.ConfigManager;
import com.dalveren.shopeetracker.eventhandler.EventSenderManager;
import com.dalveren.shopeetracker.interfaces.RunnableWrapper;
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerConfigInterface;
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerDDLInterface;
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerSessionInterface;
import com.dalveren.shopeetracker.manager.ExecutorsManager;
import com.dalveren.shopeetracker.manager.SessionManager;
import com.dalveren.shopeetracker.mmp.MMPUtil;
import com.dalveren.shopeetracker.rcmd.RCMDStoreConfigInterface;
import com.dalveren.shopeetracker.utils.HttpClientHelper;
import com.dalveren.shopeetracker.utils.LoggerHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The tracking SDK's entry point: set up once with initialize(Builder); holds the tracking and
 * config URLs (settings the app passes in), the app-supplied meta and config, and starts the
 * cached event sending. Extra settings go through Builder.addConfig ("enable_ntp" = "true" and
 * "ntp_host" turn on NTP time correction).
 */
public class ShopeeTracker {

    private static volatile ShopeeTracker instance;

    private final Context context;
    private final String trackingUrl;
    private final String configUrl;
    private final Map<String, String> configs;
    private final boolean enabled;
    private final boolean monitorEnabled;
    private final LoggerHandler handler;
    private final TrackerLifecycleCallbacks lifecycleCallbacks = new TrackerLifecycleCallbacks();
    private final List<Interceptor> networkInterceptors = new CopyOnWriteArrayList<>();
    private volatile ShopeeTrackerConfigInterface configInstance;
    private volatile Function0<? extends TrackingMeta> trackingMetaFunction;
    private volatile RCMDStoreConfigInterface rcmdStoreConfigInterface;
    private volatile ShopeeTrackerDDLInterface ddlInterface;

    private ShopeeTracker(Builder builder) {
        this.context = builder.context.getApplicationContext() != null
                ? builder.context.getApplicationContext() : builder.context;
        this.trackingUrl = builder.trackingUrl;
        this.configUrl = builder.configUrl;
        this.configs = builder.configs;
        this.enabled = builder.enabled;
        this.monitorEnabled = builder.monitorEnabled;
        this.handler = builder.handler;
    }

    public static synchronized void initialize(Builder builder) {
        if (instance != null) {
            return;
        }
        ShopeeTracker tracker = new ShopeeTracker(builder);
        instance = tracker;
        if (tracker.context instanceof Application) {
            tracker.lifecycleCallbacks.addListener(new ClearDatabaseListener());
            tracker.lifecycleCallbacks.addListener(new NTPListener());
            tracker.lifecycleCallbacks.addListener(new ForeBackEventListener());
            ((Application) tracker.context).registerActivityLifecycleCallbacks(tracker.lifecycleCallbacks);
        }
        ExecutorsManager.INSTANCE.getNetworkService().execute(RunnableWrapper.wrap(ConfigManager.INSTANCE::refresh));
        EventSenderManager.INSTANCE.start();
        MMPUtil.INSTANCE.handleInstallEventOnLaunch();
        MMPUtil.INSTANCE.handleMirEventOnLaunch();
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static ShopeeTracker getInstance() {
        ShopeeTracker tracker = instance;
        if (tracker == null) {
            throw new IllegalStateException("ShopeeTracker.initialize has not been called");
        }
        return tracker;
    }

    public Context getContext() {
        return context;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public String getConfig(String key) {
        return configs.get(key);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMonitorEnabled() {
        return monitorEnabled;
    }

    public LoggerHandler getHandler() {
        return handler;
    }

    public boolean isForeground() {
        return lifecycleCallbacks.isForeground();
    }

    public boolean isEnableNtp() {
        return "true".equals(configs.get("enable_ntp"));
    }

    public String getNtpHost() {
        return configs.get("ntp_host");
    }

    public ShopeeTrackerConfigInterface getConfigInstance() {
        return configInstance;
    }

    public void setConfigInstance(ShopeeTrackerConfigInterface configInstance) {
        this.configInstance = configInstance;
    }

    public void setTrackingMetaFunction(Function0<? extends TrackingMeta> function) {
        this.trackingMetaFunction = function;
    }

    /** The app's current meta (evaluated on each call); an empty meta until the app sets one. */
    public TrackingMeta getTrackingMeta() {
        Function0<? extends TrackingMeta> function = trackingMetaFunction;
        TrackingMeta meta = function != null ? function.invoke() : null;
        return meta != null ? meta : new TrackingMeta();
    }

    public ShopeeTrackerDDLInterface getDDLInterface() {
        return ddlInterface;
    }

    public void setDDLInterface(ShopeeTrackerDDLInterface ddlInterface) {
        this.ddlInterface = ddlInterface;
    }

    public RCMDStoreConfigInterface getRCMDStoreConfigInterface() {
        return rcmdStoreConfigInterface;
    }

    public void setRCMDStoreConfigInterface(RCMDStoreConfigInterface config) {
        this.rcmdStoreConfigInterface = config;
    }

    /**
     * Name of a separate process that keeps the UBT memory-mapped cache, when one runs; none does
     * in this build, so the leftover ubt.mmap file may be removed.
     */
    public String getUbtMMAPProcess() {
        return null;
    }

    public void addSessionBridge(ShopeeTrackerSessionInterface bridge) {
        SessionManager.INSTANCE.addListener(sessionId -> {
            bridge.sessionIdChanged(sessionId);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Adds a network interceptor to the client that uploads events. */
    public synchronized void addNetworkInterceptor(Interceptor interceptor) {
        networkInterceptors.add(interceptor);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor i : networkInterceptors) {
            builder.addNetworkInterceptor(i);
        }
        HttpClientHelper.INSTANCE.setClient(builder.build());
    }

    /** resume true: the app came to the foreground; false: it went to the background (flush). */
    public void schedule(boolean resume) {
        if (resume) {
            SessionManager.INSTANCE.onForeground();
        } else {
            SessionManager.INSTANCE.onBackground();
            notifyToUpLoad();
        }
    }

    /** Sends every cached event now. */
    public void notifyToUpLoad() {
        EventSenderManager.INSTANCE.sendAll();
    }

    public static class Builder {
        private final Context context;
        private String trackingUrl = "";
        private String configUrl;
        private final Map<String, String> configs = new HashMap<>();
        private boolean enabled = true;
        private boolean monitorEnabled;
        private LoggerHandler handler;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTrackingUrl(String trackingUrl) {
            this.trackingUrl = trackingUrl;
            return this;
        }

        public Builder setConfigUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }

        public Builder addConfig(String key, String value) {
            configs.put(key, value);
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setMonitorEnabled(boolean monitorEnabled) {
            this.monitorEnabled = monitorEnabled;
            return this;
        }

        public Builder setHandler(LoggerHandler handler) {
            this.handler = handler;
            return this;
        }
    }
}
