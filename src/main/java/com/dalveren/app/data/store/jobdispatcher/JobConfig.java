package com.dalveren.app.data.store.jobdispatcher;

import androidx.work.ListenableWorker;

/**
 * One periodic background job: its unique tag, its period in hours, whether it waits for the
 * charger, and the worker that runs it.
 */
public class JobConfig {

    private final String tag;
    private final long period;
    private final boolean needCharger;
    private final Class<? extends ListenableWorker> service;

    public JobConfig(String tag, long period, boolean needCharger, Class<? extends ListenableWorker> service) {
        this.tag = tag;
        this.period = period;
        this.needCharger = needCharger;
        this.service = service;
    }

    public String getTag() {
        return tag;
    }

    public long getPeriod() {
        return period;
    }

    public boolean isNeedCharger() {
        return needCharger;
    }

    public Class<? extends ListenableWorker> getService() {
        return service;
    }

    /**
     * True when the schedule must be replaced: the period or the charger need differs.
     */
    public boolean hasConfigChanged(JobConfig other) {
        return other == null || period != other.period || needCharger != other.needCharger;
    }
}
