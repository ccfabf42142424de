/*
 * Holds the network monitor's frequency settings and its status flags, and loads the settings
 * through a ConfigTask run on the ThreadKit executor. The task reports through two callbacks.
 * onConfigRead only fills an empty slot, while onConfigGet replaces the model with a copy that
 * keeps the current lastModifyTime. The getters read frequencyModel and fall back to fixed
 * defaults while it is null, so callers can use them before any configuration arrives.
 */
package com.dalveren.sz.networkmonitor.mng;

import com.dalveren.sz.networkmonitor.api.ConfigApi;
import com.dalveren.sz.networkmonitor.api.ConfigCallback;
import com.dalveren.sz.networkmonitor.data.NetBasicModel;
import com.dalveren.sz.networkmonitor.data.NetworkFrequecyModel;
import com.dalveren.sz.networkmonitor.task.ConfigTask;
import com.dalveren.sz.networkmonitor.util.NetLog;
import com.dalveren.sz.szthreadkit.ThreadKit;

public class NetDataManager {

    /**
     * Stays null until one of the fetchConfig callbacks sets it. It is volatile because those
     * callbacks run on executor threads while other threads read it.
     */
    public volatile NetworkFrequecyModel frequencyModel;
    public NetBasicModel basicModel;
    public ConfigApi apiService;

    /**
     * checking and initialized are volatile so flag changes made on one thread are seen by the
     * others; detectEnabled is not.
     */
    public volatile boolean checking = false;
    public volatile boolean initialized = false;
    public boolean detectEnabled = true;

    public NetDataManager(ConfigApi apiService) {
        basicModel = new NetBasicModel();
        this.apiService = apiService;
    }

    public final void fetchConfig(ConfigCallback listener) {
        ThreadKit.getExecutor().execute(new ConfigTask(apiService, new ConfigTask.Listener() {
            @Override
            public void onConfigRead(NetworkFrequecyModel mode) {
                NetLog.info("NetDataManager", "onConfigRead finish");
                // Only fills an empty slot, so a model already published by onConfigGet is never
                // overwritten here.
                if(frequencyModel == null && mode != null){
                    frequencyModel = mode;
                }
            }

            @Override
            public void onConfigGet(NetworkFrequecyModel model) {
                if(model != null) {
                    NetLog.info("NetDataManager", "onConfigGet " + model.toString());
                    // A new model is built and published with one write, so readers never see it
                    // half filled. lastModifyTime is carried over from the current model.
                    NetworkFrequecyModel newModel = new NetworkFrequecyModel();
                    newModel.setLastModifyTime(getModifyTime());
                    newModel.setTimeInterval(model.getTimeInterval());
                    newModel.setMinTimeInterval(model.getMinTimeInterval());
                    newModel.setMtrCount(model.getMtrCount());
                    frequencyModel = newModel;
                }
            }
        }, listener));
    }

    /**
     * Returns 0 while no model exists. An elapsed time measured from 0 is the whole epoch time, so
     * a frequency check reads as overdue.
     */
    public long getModifyTime() {
        long time = 0;
        if(frequencyModel != null){
            time = frequencyModel.getLastModifyTime();
        }
        return time;
    }

    public int getMtrCount() {
        // Defaults: 10 for the count, 900000 ms (15 minutes) for the interval and 600000 ms (10
        // minutes) for the minimum interval.
        int count = 10;
        if(frequencyModel != null){
            count = frequencyModel.getMtrCount();
        }
        return count;
    }

    public long getTimeInterval() {
        long interval = 900000L;
        if(frequencyModel != null){
            interval = frequencyModel.getTimeInterval();
        }
        return interval;
    }

    public long getMinTimeInterval() {
        long interval = 600000L;
        if(frequencyModel != null){
            interval = frequencyModel.getMinTimeInterval();
        }
        return interval;
    }

    public void refreshConfig(ConfigCallback listener){
        fetchConfig(listener);
    }

    public boolean shouldDetect() {
        return detectEnabled;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isChecking() {
        return checking;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    /**
     * Changes the current model in place. With no model yet the time is dropped, and getModifyTime
     * keeps returning 0. onConfigGet copies this value into each replacement model, so it survives
     * refreshes.
     */
    public void setModifyTime(long time){
        NetLog.info("NetDataManager", "setModifyTime " + time);
        if(frequencyModel != null) {
            frequencyModel.setLastModifyTime(time);
        }
    }

    /**
     * Keeps the local flag and basicModel in step; shouldDetect reads only the local flag.
     */
    public void setShouldDetect(boolean shouldDetect){
        detectEnabled = shouldDetect;
        if(basicModel != null) {
            basicModel.setShouldDetect(shouldDetect);
        }
    }
}
