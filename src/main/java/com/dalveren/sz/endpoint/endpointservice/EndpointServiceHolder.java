/*
 * Drives periodic refreshing of the endpoint list and builds CDN URLs from it. init registers a
 * network listener and posts delayed startup work on a main-thread handler; startService installs
 * the cache callback, triggers the first fetch and starts the check timer. checkTask and fetchTask
 * reschedule on that same handler and first clear all its pending callbacks, which normally leaves
 * one timer chain pending. The state field is passed with each fetch and set to 4 right after.
 * getDomainMap and buildUrl read the current image data to pick a random domain and append
 * suffixes.
 */
package com.dalveren.sz.endpoint.endpointservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.dalveren.sz.endpoint.EndpointLibrary;
import com.dalveren.sz.endpoint.dialtest.MMCDetectManager;
import com.dalveren.sz.endpoint.endpointservice.datainterface.LegacyEndpointListener;
import com.dalveren.sz.endpoint.endpointservice.manager.EndpointModelManager;
import com.dalveren.sz.endpoint.endpointservice.manager.MMSDataManager;
import com.dalveren.sz.endpoint.endpointservice.model.Config;
import com.dalveren.sz.endpoint.endpointservice.model.EndRetriverCache;
import com.dalveren.sz.endpoint.endpointservice.model.Endpoint;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImg;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.network.NetWorkUtils;
import com.dalveren.sz.endpoint.endpointservice.network.NetworkChangeListener;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class EndpointServiceHolder {
    public volatile static EndpointServiceHolder instance = null;
    /**
     * Set true only in the constructor; retryFetch reads it through isEnabled.
     */
    public boolean enabled;
    public volatile boolean serviceOn = false;

    public Handler handler;

    /**
     * Periodic check that fetches only when the cached data is older than the interval, then posts
     * itself again after the interval. A zero or negative interval ends the chain.
     */
    public Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            MMSLog.logDebug("EndPointServiceManager", "in timetask now");
            try {
                checkJob();
                // Clearing with null drops every pending runnable on this handler, not only timer
                // posts, before the next check is posted.
                handler.removeCallbacksAndMessages(null);
                if (EndRetriverCache.getInstance().getIntervalTime() > 0) {
                    handler.postDelayed(checkTask, EndRetriverCache.getInstance().getIntervalTime());
                }
            } catch (Throwable r) {
                MMSLog.logError("EndPointServiceManager", "timerTask exception");
            }
        }
    };

    /**
     * Runs after a network change: it fetches with the current state (3 at that point), sets state
     * to 4, and hands over to the periodic checkTask.
     */
    public Runnable fetchTask = new Runnable() {
        @Override
        public void run() {
            MMSLog.logDebug("EndPointServiceManager", "in timetask now");
            try {
                endPointGetProvider.retryFetch(state);
                state = 4;
                handler.removeCallbacksAndMessages(null);
                if (EndRetriverCache.getInstance().getIntervalTime() > 0) {
                    handler.postDelayed(checkTask, EndRetriverCache.getInstance().getIntervalTime());
                }
            } catch (Throwable r) {
                MMSLog.logError("EndPointServiceManager", "timerTask exception");
            }
        }
    };
    public MmsUrlFacade endPointGetProvider;

    /**
     * pull_time is multiplied by 1000 to compare with the millisecond clock. With no cached data
     * lastPullTime stays 0, so duration is the whole epoch time and a fetch always happens.
     * Example: an interval of 600000 ms and a pull 300000 ms ago gives no fetch.
     */
    public final void checkJob() {
        long lastPullTime = 0;
        if (EndRetriverCache.getInstance().getCacheData() != null) {
            lastPullTime = EndRetriverCache.getInstance().getCacheData().endPointData.pull_time * 1000L;
        }
        long duration = System.currentTimeMillis() - lastPullTime;
        MMSLog.logDebug("EndPointServiceManager", "doCheckJob " + duration + ","
                + EndRetriverCache.getInstance().getIntervalTime());
        if (duration > EndRetriverCache.getInstance().getIntervalTime()) {
            endPointGetProvider.retryFetch(state);
            state = 4;
            return;
        }
    }

    /**
     * Legacy listeners are notified after a successful update whose size is not -1. addListener
     * keeps each listener at most once and moves it to the end when it is added again.
     */
    public ArrayList<LegacyEndpointListener> listeners;

    // Passed with each endpoint fetch: 1 at start or after a failed load, 3 after a network change, 4 afterwards.
    public int state = 1;

    /**
     * The handler uses the main looper, so every timer task runs on the main thread. Creating this
     * holder also creates the facade and its refresher.
     */
    public EndpointServiceHolder() {
        handler = new Handler(Looper.getMainLooper());
        listeners = new ArrayList<>();
        enabled = true;
        endPointGetProvider = MmsUrlFacade.getInstance();
    }

    public static EndpointServiceHolder getInstance() {
        if (instance == null) {
            synchronized (EndpointServiceHolder.class) {
                if (instance == null) {
                    instance = new EndpointServiceHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Each call registers another network listener. After 2 s it calls MMCDetectManager.register
     * and loads the cached data. After 10 s it starts the service unless something else already
     * has.
     */
    public void init() {
        NetWorkUtils.registerListener(new NetworkChangeListener() {
            @Override
            public void onNetworkChanged() {
                MMSLog.logDebug("EndPointServiceManager", "onNetworkChange " + NetWorkUtils.isNetworkConnected());
                // Network changes reschedule fetches only once the service is on. On connect,
                // fetchTask runs after the switch delay with retry count 0. On disconnect, it runs
                // after the fail-retry period with retry count 1. Both paths set state 3 and drop
                // all pending callbacks first.
                if (isServiceOn()) {
                    if (NetWorkUtils.isNetworkConnected()) {
                        endPointGetProvider.refresh();
                        state = 3;
                        handler.removeCallbacksAndMessages(null);
                        MMSLog.logDebug("EndPointServiceManager", "delaytime " + EndRetriverCache.getInstance().getNetworkSwitchDelayTime());
                        handler.postDelayed(fetchTask, EndRetriverCache.getInstance().getNetworkSwitchDelayTime());
                    } else {
                        endPointGetProvider.refreshDelayed(1);
                        state = 3;
                        handler.removeCallbacksAndMessages(null);
                        MMSLog.logDebug("EndPointServiceManager", "getNetworkFailRetryPeriod "
                                + EndRetriverCache.getInstance().getNetworkFailRetryPeriod());
                        handler.postDelayed(fetchTask, EndRetriverCache.getInstance().getNetworkFailRetryPeriod());
                    }
                }

                // The data manager is told about every change, whether or not the service is on.
                MMSDataManager.getInstance().onNetworkChanged();
            }
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MMCDetectManager.getInstance().register();
                endPointGetProvider.updateCacheAsync();
            }
        }, 2000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MMSLog.logDebug("EndPointServiceManager", "checkServiceOn");
                // Marking the service on before starting it lets the network listener reschedule
                // fetches from then on.
                if (!isServiceOn()) {
                    MMSLog.logDebug("EndPointServiceManager", "checkServiceOn 2");
                    setServiceOn(true);
                    startService(EndpointLibrary.getContext());
                    EndpointLibrary.addListener(new EndpointLibrary.Listener() {
                    });
                }
            }
        }, 10000); // start the service after 10 seconds if it is not on yet
    }

    /**
     * Installs the cache callback, then fetches with the current state and starts the check timer.
     * On success with size -1 the timer restarts after an immediate check, and if no data arrived
     * while online a fetch is forced first. Any other size restarts the timer and notifies the
     * legacy listeners. A failure only posts another check, without clearing pending ones.
     */
    public void startService(Context context) {
        EndRetriverCache.getInstance().setiGetEndPointCall(new EndPointNetRequester.EndPointCallback() {
            @Override
            public void onSuccess(int size, MMSImgData imgData) {
                if (size == -1) {
                    MMSLog.logDebug("EndPointServiceManager", "onEndPointGetSuc");
                    stopTimer();
                    // State is 1 for this forced fetch and then 4, matching the values described
                    // on the state field.
                    if (imgData == null && NetWorkUtils.isNetworkConnected()) {
                        endPointGetProvider.refresh();
                        state = 1;
                        endPointGetProvider.retryFetch(state);
                        state = 4;
                    }
                    state = 4;
                    endPointGetProvider.refresh();
                    // checkJob runs after state became 4, so any fetch it triggers carries 4.
                    checkJob();
                    startTimer();
                } else {
                    MMSLog.logDebug("EndPointServiceManager", "onEndPointGetSuc 1");
                    endPointGetProvider.refresh();
                    stopTimer();
                    startTimer();

                    if (!listeners.isEmpty()) {
                        MMSLog.logDebug("EndPointServiceManager", "onEndpointDataUpdated");
                        for (LegacyEndpointListener listener : listeners) {
                            listener.onEndpointUpdate();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {
                startTimer();
            }
        });
        endPointGetProvider.retryFetch(state);
        MMSLog.logDebug("EndPointServiceManager", "startTimer 1");
        startTimer();
        MMSLog.logDebug("EndPointServiceManager", "initGetEndService start");
    }

    /**
     * Posts checkTask after the cache's interval; a zero or negative interval leaves no timer
     * running.
     */
    public final void startTimer() {
        MMSLog.logDebug("EndPointServiceManager", "startTimer： " + EndRetriverCache.getInstance().getIntervalTime());
        if (EndRetriverCache.getInstance().getIntervalTime() > 0) {
            handler.postDelayed(checkTask, EndRetriverCache.getInstance().getIntervalTime());
        }
    }

    /**
     * Removes every pending runnable on the main-thread handler, not only checkTask.
     */
    public final void stopTimer() {
        MMSLog.logDebug("EndPointServiceManager", "endTimer： ");
        handler.removeCallbacksAndMessages(null);
    }

    public Context getContext() {
        return EndpointLibrary.getContext();
    }

    public MMSImgData getCacheData() {
        return endPointGetProvider != null ? endPointGetProvider.getCacheData() : null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isServiceOn() {
        return serviceOn;
    }

    @Deprecated
    public void addListener(LegacyEndpointListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
        listeners.add(listener);
    }

    /**
     * Restarts the check chain once with the given delay; after that checkTask reschedules using
     * the cache's interval, not this value.
     */
    public void setIntervalTime(long interval) {
        MMSLog.logDebug("EndPointServiceManager", "setIntervalTime： " + interval);
        stopTimer();
        handler.postDelayed(checkTask, interval);
    }

    /**
     * Runs fetchTask once after the given delay.
     */
    public void scheduleFetch(long delay) {
        handler.removeCallbacks(fetchTask);
        handler.postDelayed(fetchTask, delay);
    }

    public void setServiceOn(boolean serviceOn) {
        this.serviceOn = serviceOn;
    }

    /**
     * Maps app id strings to a randomly chosen domain and its default plus extend suffix. Key
     * "100" always starts with a fixed entry and an empty suffix, which a config under id 100
     * replaces. A config without an endpoint or domains is left out, and so is one whose randomly
     * picked domain is empty, even if its other domains are set.
     */
    @NonNull
    public Map<String, Pair<String, String>> getDomainMap() {
        Map<String, Pair<String, String>> domainMap = new HashMap<>();
        domainMap.put("100", new Pair<>("media.cdn.example", ""));

        MMSImg imgData = EndpointModelManager.getInstance().getImgData().mmsImg;
        if (imgData != null && imgData.data != null && imgData.data.configs != null) {
            for (Map.Entry<Integer, Config> entry : imgData.data.configs.entrySet()) {
                Config config = entry.getValue();
                Integer key = entry.getKey();
                if (config != null && config.endpoint != null && key != null) {
                    Endpoint endpoint = config.endpoint;
                    String[] domains = endpoint.domains;
                    if (domains != null && domains.length > 0) {
                        String domain = domains[new Random().nextInt(domains.length)];
                        if (!TextUtils.isEmpty(domain)) {
                            StringBuilder suffix = new StringBuilder();
                            if (!TextUtils.isEmpty(endpoint.default_suffix)) {
                                suffix.append(endpoint.default_suffix);
                            }
                            if (!TextUtils.isEmpty(endpoint.extend_suffix)) {
                                suffix.append(endpoint.extend_suffix);
                            }
                            domainMap.put(key.toString(), new Pair<>(domain, suffix.toString()));
                        }
                    }
                }
            }
        }
        return domainMap;
    }

    public Pair<Boolean, String> buildUrl(String url, int appId, String spliceString, boolean httpOrHttps) {
        String path;
        if (TextUtils.isEmpty(url)) {
            return new Pair<>(false, "");
        }

        MMSImgData imData = EndpointModelManager.getInstance().getImgData();
        Endpoint endpointConfig = null;

        if (imData.mmsImg != null && imData.mmsImg.data != null && imData.mmsImg.data.configs != null) {
            Config config = imData.mmsImg.data.configs.get(appId);
            if (config != null && config.endpoint != null) {
                endpointConfig = config.endpoint;
            }
            Config defConfig = imData.mmsImg.data.configs.get(100);
            if (endpointConfig == null && defConfig != null) {
                endpointConfig = defConfig.endpoint;
            }
        }
        if (endpointConfig == null) {
            // When no config matches, a new Endpoint is used, so the result then depends on that
            // type's default disable flag and domains.
            endpointConfig = new Endpoint();
        }
        if (endpointConfig.disable) {
            return new Pair<>(false, "");
        }

        String[] domains = endpointConfig.domains;
        if (domains != null && domains.length > 0) {
            String domain = domains[new Random().nextInt(domains.length)];
            if (!TextUtils.isEmpty(domain)) {
                String httpOrHttpsName;
                if (httpOrHttps) {
                    httpOrHttpsName = "https://";
                } else {
                    httpOrHttpsName = "http://";
                }
                path = httpOrHttpsName + domain + "/" + url;
                if (!TextUtils.isEmpty(spliceString)) {
                    path += spliceString;
                }
                if (!url.contains("-")) {
                    return new Pair<>(true, path);
                }
                if (!TextUtils.isEmpty(endpointConfig.default_suffix)) {
                    path += endpointConfig.default_suffix;
                }
                if (!TextUtils.isEmpty(endpointConfig.extend_suffix)) {
                    path += endpointConfig.extend_suffix;
                }
                return new Pair<>(true, path);
            } else {
                return new Pair<>(false, "");
            }
        } else {
            return new Pair<>(false, "");
        }
    }
}
