/*
 * Builds and holds the single process-wide Cronet engine that serves OkHttp requests, and keeps
 * the listeners that receive request and QUIC metrics. initCornetEngine runs once: it configures
 * an ExperimentalCronetEngine.Builder (cache, protocols, experimental options, thread priority,
 * QUIC hints), builds the engine, then onCronetEngineInitFinished applies post-build settings
 * through CronetUrlRequestContext. createRequest later turns each OkHttp interceptor chain into a
 * Cronet UrlRequest, using the engine, the two request executors and the stored configuration.
 * Listener registration may happen at any time; the QUIC metrics hook is installed only once an
 * engine exists and at least one QUIC listener is registered.
 */
package com.dalveren.cronet.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.cronet.config.CronetConfiguration;
import com.dalveren.cronet.entity.Host;
import com.dalveren.cronet.lib.metrics.NetWorkMetrics;
import com.dalveren.cronet.lib.request.RequestConvert;
import com.dalveren.cronet.lib.response.RequestFinishedListenerImpl;
import com.dalveren.cronet.lib.utils.GlobalValues;
import com.dalveren.cronet.lib.utils.JsonHelper;
import com.dalveren.cronet.lib.utils.LogUtils;
import com.dalveren.cronet.lib.utils.RetryRequest;
import com.dalveren.cronet.service.CronetEventListener;
import com.dalveren.cronet.service.CronetQuicMetricsListener;
import com.dalveren.cronet.service.listener.CronetWeakNetworkEvaluateListener;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Interceptor;

import org.chromium.net.ApiVersion;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.UrlRequest;
import org.chromium.net.impl.CronetUrlRequestContext;
import org.json.JSONObject;

public final class CronetFactory {

    /**
     * Log tag passed to the LogUtils warning and error calls.
     */
    private static final String TAG = "CronetFactory";
    /**
     * Stays null until build() succeeds inside initCornetEngine; createRequest returns null while
     * it is null.
     */
    private ExperimentalCronetEngine mCronetEngine = null;

    /**
     * Single-threaded pool handed to RequestFinishedListenerImpl so finished-request metrics are
     * processed off the network thread.
     */
    private ExecutorService mMetricsExecutor;
    /**
     * Pool of three core threads on which the converted Cronet requests run their callbacks.
     */
    private ExecutorService mRequestExecutor;
    /**
     * Separate three-thread pool for reading OkHttp request bodies, so slow body reads do not hold
     * up request callbacks.
     */
    private ExecutorService mRequestBodyReaderExecutor;

    /**
     * Keyed by the listener's concrete class, so at most one listener per class is kept and
     * registering another instance of the same class replaces the earlier one.
     */
    private final Map<Class, CronetEventListener> mMetricsListeners;
    private final Map<Class, CronetQuicMetricsListener> mQuicMetricsListeners;

    @Nullable
    private CronetWeakNetworkEvaluateListener mWeakNetworkEvaluateListener = null;
    /**
     * Volatile so isCronetInit sees the value written inside the synchronized initCornetEngine
     * without taking the lock.
     */
    private volatile boolean mCronetInit;
    /**
     * Set once the QUIC metrics callback has been installed, so initQuicMetrics never installs it
     * twice.
     */
    private boolean mQuicMetricsEnabled;

    /**
     * Assigned only after a successful initialisation; createRequest reads its timeout flags.
     */
    private CronetConfiguration mConfig = null;

    private CronetFactory() {
        super();

        mCronetInit = false;
        mQuicMetricsEnabled = false;

        // DiscardPolicy drops a rejected task silently instead of throwing into the caller.
        mMetricsExecutor = new ScheduledThreadPoolExecutor(
                1, new ThreadPoolExecutor.DiscardPolicy());

        mRequestExecutor = new ScheduledThreadPoolExecutor(
                3, new ThreadPoolExecutor.DiscardPolicy());

        mRequestBodyReaderExecutor = new ScheduledThreadPoolExecutor(
                3, new ThreadPoolExecutor.DiscardPolicy());

        // Concurrent maps because listeners can be registered from any thread while the metrics
        // callback iterates over them.
        mMetricsListeners = new ConcurrentHashMap<>();
        mQuicMetricsListeners = new ConcurrentHashMap<>();
    }

    /**
     * Holder idiom: INSTANCE is created when CronetHolder is first loaded, that is on the first
     * get() call, and JVM class initialisation makes that creation thread-safe without locking.
     */
    public static class CronetHolder {
        private static final CronetFactory INSTANCE = new CronetFactory();

        private CronetHolder() {}
    }

    /**
     *
     * @return CronetFactory Instance.
     */
    public static CronetFactory get() {
        return CronetHolder.INSTANCE;
    }

    /**
     * Registers each configured cache path with the request context; a null or empty list adds
     * nothing.
     */
    private void addCronetCacheWhitelist(CronetUrlRequestContext requestContext, CronetConfiguration config) {
        List<String> cronetCacheWhitelist = config.getCronetCachePathWhitelist();
        if (cronetCacheWhitelist == null || cronetCacheWhitelist.size() <= 0) {
            return;
        }

        for(String item : cronetCacheWhitelist) {
            requestContext.addCacheWhiteList(item);
        }
    }

    private void addQuicUrls(CronetConfiguration config) {
        if(config == null) {
            LogUtils.w(TAG, "add quic urls config cannot null");
            return;
        }

        List<Host> hosts = config.getHosts();
        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        for(int index = 0; index < hosts.size(); ++index) {
            requestContext.addQuicUrl(hosts.get(index).host, "/*");
        }

        LogUtils.d("add quic urls from host :" + hosts.size());
    }

    /**
     * Each cache feature is switched on only when its flag is set; nothing here ever switches one
     * off. The whitelist entries are added only when the whitelist feature is enabled.
     */
    private void initCache(CronetConfiguration config) {
        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        if(config.isCacheControlValidatorEnabled()) {
            requestContext.enabledCacheControlValidator(true);
        }

        if(config.isCacheTransactionWhiteListEnabled()) {
            requestContext.enabledCacheTransactionWhiteList(true);
            addCronetCacheWhitelist(requestContext, config);
        }
    }

    private void initCreateAlternativeConnect(CronetConfiguration config) {
        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        if(config.isEnabledCreateAlternativeConnect()) {
            requestContext.enabledCreateAlternativeConnect(true);
        }
    }

    /**
     * The JSON string is passed to the context only if it is non-empty and passes JsonHelper's
     * validity check; otherwise the context is left unchanged.
     */
    private void initCronetNetworkConfig(CronetConfiguration config) {
        String configJson = config.getCronetNetworkConfigJson();
        if(TextUtils.isEmpty(configJson)) {
            return;
        }

        if(!JsonHelper.isValidJsonString(configJson)) {
            return;
        }

        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        requestContext.setCronetNetworkConfig(configJson);
    }

    /**
     * Always enables custom connect timeouts, which lets createRequest take per-request connect
     * timeouts when the configuration enables that.
     */
    private void initCustomTimeout() {
        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        requestContext.enableCustomConnectTimeout(true);
    }

    /**
     * Runs only when the configuration exists and the blacklist flag is true, so the value passed
     * on is always true.
     */
    private void initEnableExponentialBackoffBlacklist(CronetConfiguration config) {
        if(config == null) {
            LogUtils.w(TAG, "add exponential backoff blacklist config cannot null");
            return;
        }

        if(!config.isEnabledExponentialBackoffBlacklist()) {
            LogUtils.w(TAG, "add exponential backoff blacklist disabled");
            return;
        }

        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        requestContext.enableExponentialBackoffBlacklist(config.isEnabledExponentialBackoffBlacklist());

        LogUtils.d("exponential backoff blacklist enabled :" + config.isEnabledExponentialBackoffBlacklist());
    }

    /**
     * Passes the configured blacklist entries as an array; like the method above, it does nothing
     * when the flag is off.
     */
    private void initExponentialBackoffBlacklist(CronetConfiguration config) {
        if(config == null) {
            LogUtils.w(TAG, "add exponential backoff blacklist config cannot null");
            return;
        }

        if(!config.isEnabledExponentialBackoffBlacklist()) {
            LogUtils.w(TAG, "add exponential backoff blacklist disabled");
            return;
        }

        List<String> blacklist = config.getExponentialBackoffBlacklist();
        String[] blacklist_temp = blacklist.toArray(new String[0]);

        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        requestContext.addQuicExponentialBackoffBlacklist(blacklist_temp);
        LogUtils.d("add exponential backoff blacklist config :" + blacklist);
    }

    private void initFixCronetMigrationCrash(CronetConfiguration config) {
        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        requestContext.enableFixConnectionMigrationCrash(config.isEnableFixCronetMigrationCrash());
    }

    /**
     * Needs exactly two retry intervals, both positive; for example [300, 800] becomes {300, 800}
     * and is passed with the multiple-address flag, while [0, 800] or a three-element list leaves
     * the DNS config unset.
     */
    private void initHttpDnsConfig(CronetConfiguration config) {
        List<Integer> intervals = config.getConnectTimeoutRetryIntervals();
        if(intervals == null || intervals.size() != 2) {
            return;
        }

        int[] temp = new int[2];
        for(int index = 0; index < intervals.size(); ++index) {
            if(intervals.get(index) <= 0) {
                return;
            }

            temp[index] = intervals.get(index);
        }

        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        requestContext.setHttpDNSConfig(new CronetUrlRequestContext.HttpDNSConfig(temp, config.isMultipleAddressEnabled()));
        LogUtils.d("connect timeout retry intervals :" + intervals);
    }

    /**
     * Gated by the same exponential backoff blacklist flag as the two methods above, so the
     * maximum delay is applied only when that flag is on.
     */
    private void initMaxBrokenAlternativeProtocolDelayConfig(CronetConfiguration config) {
        if(config == null) {
            LogUtils.w(TAG, "add exponential backoff blacklist config cannot null");
            return;
        }

        if(!config.isEnabledExponentialBackoffBlacklist()) {
            LogUtils.w(TAG, "add exponential backoff blacklist disabled");
            return;
        }

        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        requestContext.setMaxBrokenAlternativeProtocolDelay(config.getMaxBrokenAlternativeProtocolDelay());

        LogUtils.d("setting maxBrokenAlternativeProtocolDelay to :" + config.getMaxBrokenAlternativeProtocolDelay());
    }

    /**
     * The range -20 to 19 is the Linux nice range; a value outside it, such as 25, is ignored and
     * the builder keeps its default priority.
     */
    private void initNetworkThreadPriority(ExperimentalCronetEngine.Builder builder, CronetConfiguration config) {
        if(!config.isEnabledCustomNetworkThreadPriority()) {
            return;
        }

        int priority = config.getNetworkThreadPriority();
        if(priority < -20 || priority > 19) {
            return;
        }

        builder.setThreadPriority(priority);
    }

    private void initPreWarmUrl(CronetConfiguration config) {
        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        if(config.isEnabledPrewarmUrl()) {
            requestContext.enablePrewarmUrl(true);
        }
    }

    /**
     * A host gets a hint only when its name is non-empty and both its QUIC port and alternate port
     * are positive; any exception is printed and the remaining hosts are skipped.
     */
    private void initQuicHints(ExperimentalCronetEngine.Builder builder, CronetConfiguration config) {
        try {
            if(config == null) {
                LogUtils.e(TAG, "init quic hints config cannot null");
                return;
            }

            List<Host> list = config.getHosts();
            for(int index = 0; index < list.size(); ++index) {
                Host host = list.get(index);
                if(TextUtils.isEmpty(host.host)) {
                    continue;
                }

                if(host.quicPort <= 0) {
                    continue;
                }

                if(host.quicAlternatePort <= 0) {
                    continue;
                }

                builder.addQuicHint(host.host, host.quicPort, host.quicAlternatePort);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early without setting the flag when there are no listeners or no suitable engine
     * yet, so a later call can still install the hook.
     */
    private synchronized void initQuicMetrics() {
        if(mQuicMetricsEnabled) {
            return;
        }

        if(mQuicMetricsListeners.size() == 0) {
            return;
        }

        if(!(mCronetEngine instanceof CronetUrlRequestContext)) {
            return;
        }

        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        // The callback serialises the stats to JSON once and passes the same string to every
        // registered listener; an exception in one listener stops delivery to the remaining ones
        // for that event.
        requestContext.setQuicMetricsListener(stats -> {
            try {
                String quicMetrics = JsonHelper.toJson(stats);
                LogUtils.d("QuicMetrics:" + quicMetrics);
                for(Map.Entry<Class, CronetQuicMetricsListener> entry :
                        mQuicMetricsListeners.entrySet()) {
                    entry.getValue().handleQuicMetrics(quicMetrics);
                }
            } catch(Exception e) {
                LogUtils.d("initQuicMetrics exception:" + e.getMessage());
            }
        });

        mQuicMetricsEnabled = true;
    }

    /**
     * Each option is a "name,value" string; "pacing,5" calls setQuicPacingOption("pacing", 5),
     * while entries without exactly one comma are skipped. A non-numeric value throws, and the
     * catch around the loop then drops all later entries.
     */
    private void initQuicPacingOption(CronetConfiguration config) {
        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        List<String> quicPacingOptions = config.getCronetQuicPacingOptions();
        if(quicPacingOptions == null || quicPacingOptions.size() <= 0) {
            return;
        }

        try {
            String[] array;

            for(String item : config.getCronetQuicPacingOptions()) {
                if(TextUtils.isEmpty(item)) {
                    continue;
                }

                array = item.split(",");
                if (array == null || array.length != 2) {
                    continue;
                }

                requestContext.setQuicPacingOption(array[0], Integer.parseInt(array[1]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only enables zstd; when the flag is false the context is not touched.
     */
    private void initZstdSupport(CronetConfiguration config) {
        CronetUrlRequestContext requestContext = (CronetUrlRequestContext)mCronetEngine;
        if(config.isZstdSupportEnabled()) {
            requestContext.enableZstdSupport(config.isZstdSupportEnabled());
        }
    }

    /**
     * Runs right after build(), before the initialised flag is set, so every request created later
     * already sees these settings.
     */
    private void onCronetEngineInitFinished(CronetConfiguration config) {
        mCronetEngine.addRequestFinishedListener(new RequestFinishedListenerImpl(mMetricsExecutor));

        // The V2 retry flag from the A/B config picks which retry configuration RetryRequest is
        // initialised with.
        if(config.getAbTestConfig().getRetryUnsendRequestV2()){
            RetryRequest.initRetry(config.getAbTestConfig().getRetryUnsendRequestV2(),config.getCronetRetryConfigV2());
        }else {
            RetryRequest.initRetry(config.isEnabledRetryRequest(), config.getCronetRetryConfig());
        }

        // Every helper below casts mCronetEngine to CronetUrlRequestContext, so they must stay
        // inside this type check.
        if(mCronetEngine instanceof CronetUrlRequestContext) {
            addQuicUrls(config);
            initHttpDnsConfig(config);
            initCache(config);
            initCreateAlternativeConnect(config);
            initQuicPacingOption(config);
            initCustomTimeout();
            initFixCronetMigrationCrash(config);
            initCronetNetworkConfig(config);
            initPreWarmUrl(config);
            initEnableExponentialBackoffBlacklist(config);
            initExponentialBackoffBlacklist(config);
            initMaxBrokenAlternativeProtocolDelayConfig(config);
            initZstdSupport(config);
            GlobalValues.INIT_ADVNACED = true;
        }
    }

    /**
     * Produces JSON like
     * {"QUIC":{"initial_delay_for_broken_alternative_service_seconds":10},"CongestionControl":"..."};
     * the congestion entry appears only when that feature is enabled and its config is non-empty.
     */
    private void setExperOptions(ExperimentalCronetEngine.Builder mBuilder, CronetConfiguration config)  {
        try {
            JSONObject experimentalOptions = new JSONObject();
            JSONObject QuicOptions = new JSONObject();

            //init broken alternative service
            QuicOptions.put("initial_delay_for_broken_alternative_service_seconds",10);

            //QUIC Congestion Control Algorithm
            if(config.isCongestionControlEnabled()) {
                if (config.getCongestionControlConfig() != null && config.getCongestionControlConfig().length() != 0) {
                    experimentalOptions.put("CongestionControl", config.getCongestionControlConfig().toString());
                }
            }

            experimentalOptions.put("QUIC", QuicOptions);
            LogUtils.d("experimentalOptions:" + experimentalOptions.toString());

            // Failures while building the JSON are printed and the builder is left without
            // experimental options.
            mBuilder.setExperimentalOptions(experimentalOptions.toString());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param chain interceptor
     * @param callback request callback
     * @param metrics network metrics
     * @return UrlRequest object.
     * @throws IOException
     */
    @Nullable
    public UrlRequest createRequest(Interceptor.Chain chain, UrlRequest.Callback callback, NetWorkMetrics metrics)
            throws IOException {
        // Until initialisation has finished, callers get null instead of a request.
        if (!mCronetInit) {
            return null;
        }

        //Convert From OkHttp requests to Cronet requests
        return new RequestConvert(mCronetEngine, mRequestExecutor,
                mRequestBodyReaderExecutor, chain, callback, metrics,
                mConfig.isEnabledConnectTimeoutFromRequest(),
                mConfig.isEnabledWriteTimeoutFromRequest()).create();
    }

    /**
     * Synchronized so concurrent callers cannot build two engines; once mCronetInit is true, later
     * calls return at once and a different configuration is ignored.
     */
    public synchronized void initCornetEngine(Context context,
                                              CronetConfiguration config) {
        LogUtils.d("CronetFactory initCronetEngine " +  ApiVersion.getCronetVersion());

        if (mCronetInit == true) {
            return;
        }

        if (mCronetEngine == null){
            try {
                //init cronet cache path
                File cache = new File(context.getCacheDir(), "cronet-cache");
                if(!cache.exists()) {
                    cache.mkdirs();
                }
                //init cronet engine
                ExperimentalCronetEngine.Builder mBuilder = new ExperimentalCronetEngine.Builder(context);
                long cronetCacheSize = config.getCronetCacheMaxSize();
                // A missing or non-positive size falls back to 1024 * 1024 bytes, that is 1 MiB.
                if (cronetCacheSize <= 0) {
                    cronetCacheSize = 1024 * 1024;
                }

                // Cache mode 3 is Cronet's on-disk HTTP cache, stored under the storage path set
                // here.
                mBuilder.enableBrotli(true)
                        .enableHttp2(true)
                        .enableQuic(true)
                        .setStoragePath(cache.getAbsolutePath())
                        .enableHttpCache(3, cronetCacheSize);

                // Builder options must be set before build(); settings on the built context follow
                // in onCronetEngineInitFinished.
                setExperOptions(mBuilder, config);
                initNetworkThreadPriority(mBuilder, config);
                initQuicHints(mBuilder, config);

                mCronetEngine = mBuilder.build();

                onCronetEngineInitFinished(config);

                // The flag and the stored configuration are written only after every step has
                // succeeded; after an exception the engine is reset to null, so a later call
                // tries again.
                mConfig = config;
                mCronetInit = true;
                LogUtils.d("init CronetEngine Finished");
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.d("initCronetEngine exception:" + e.getMessage());
                if (mCronetEngine != null) {
                    try {
                        mCronetEngine.shutdown();
                    } catch (Exception shutdownException) {
                        shutdownException.printStackTrace();
                    }
                    mCronetEngine = null;
                }
            }

            initQuicMetrics();
        }
    }

    /**
     *
     * @return CronetConfiguration object;
     */
    @Nullable
    public CronetConfiguration getCronetConfiguration() {
        return mConfig;
    }

    /**
     *
     * @return CronetEngine object;
     */
    public ExperimentalCronetEngine getCronetEngine() {
        return mCronetEngine;
    }

    /**
     * Returns the live concurrent map rather than a copy, so other code sees later registrations.
     */
    public Map<Class, CronetEventListener> getMetricsListeners() {
        return mMetricsListeners;
    }

    public CronetWeakNetworkEvaluateListener getWeakNetworkEvaluateListener() {
        return mWeakNetworkEvaluateListener;
    }

    public boolean isCronetInit() {
        return mCronetInit;
    }

    /**
     *
     * @param listener CronetEventListener object.if Listener object cannot find,use this method set a listener.
     * If Listener object is equal, replace it.
     */
    public void registerEventListener(CronetEventListener listener) {
        if(listener != null) {
            mMetricsListeners.put(listener.getClass(), listener);
        }
    }

    /**
     *
     * @param listener CronetQuicMetricsListener object.if Listener object cannot find,use this method set a listener.
     * If Listener object is equal, replace it.
     */
    public void registerQuicMetricsListener(CronetQuicMetricsListener listener) {
        if(listener != null) {
            mQuicMetricsListeners.put(listener.getClass(), listener);
        }

        initQuicMetrics();
    }

    /**
     *
     * @param listener CronetWeakNetworkEvaluateListener object.Set a weak network evaluate listener.
     */
    public void setWeakNetworkEvaluateListener(CronetWeakNetworkEvaluateListener listener) {
        // Stored as given, so passing null clears the listener.
        mWeakNetworkEvaluateListener = listener;
    }
}
