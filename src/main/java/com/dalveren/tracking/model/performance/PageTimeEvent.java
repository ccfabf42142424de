/*
 * Measures how long a page takes to come up, from the earliest recorded moment to the end of its
 * resume step, with separate create, start and resume costs. Each record call stamps the
 * wall-clock time into its own field and pulls beginTime back to that moment when it is unset or
 * later. report first turns the stamps into data entries, sends the event, then sets beginTime to
 * -1 so needRecycle returns true. recycle clears every stamp so the object can time the next
 * showing.
 */
package com.dalveren.tracking.model.performance;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

/**
 * 页面时间性能数据
 */
public class PageTimeEvent extends PerformanceEvent {

    private static final String OPERATION_TIME = "time";

    private static final String PAGE_NAME = "page_name";
    private static final String KEY_IS_FIRST_TIME = "is_first_time";
    private static final String KEY_COST = "cost";
    private static final String KEY_COST_REAL = "real_cost";
    private static final String KEY_ON_CREATE_COST = "on_create_cost";
    private static final String KEY_ON_START_COST = "on_start_cost";
    private static final String KEY_ON_RESUME_COST = "on_resume_cost";

    private static final long MAX_DURATION = TimeUnit.SECONDS.toMillis(30);

    private String pageName;
    private boolean isFirstStart;
    /**
     * Earliest stamp seen: 0 means unset and -1 means already reported. transient keeps this and
     * the other stamps out of JSON, but they still travel through the parcel.
     */
    private transient long beginTime;

    private transient long newInstanceTime;

    private transient long onCreateBeginTime;
    private transient long onCreateEndTime;
    private transient long onStartBeginTime;
    private transient long onStartEndTime;
    private transient long onResumeStartTime;
    private transient long onResumeEndTime;

    public PageTimeEvent(int dataType, String pageName, boolean isFirstStart) {
        super(dataType);
        this.pageName = pageName;
        this.isFirstStart = isFirstStart;
    }

    public PageTimeEvent(Parcel in) {
        super(in);
        this.pageName = in.readString();
        this.isFirstStart = in.readInt() == 1;
        this.beginTime = in.readLong();
        this.newInstanceTime = in.readLong();
        this.onCreateBeginTime = in.readLong();
        this.onCreateEndTime = in.readLong();
        this.onStartBeginTime = in.readLong();
        this.onStartEndTime = in.readLong();
        this.onResumeStartTime = in.readLong();
        this.onResumeEndTime = in.readLong();
    }

    public static final Creator<PageTimeEvent> CREATOR = new Creator<PageTimeEvent>() {
        @Override
        public PageTimeEvent createFromParcel(Parcel source) {
            return new PageTimeEvent(source);
        }

        @Override
        public PageTimeEvent[] newArray(int size) {
            return new PageTimeEvent[size];
        }
    };

    public void recordNewInstance() {
        long now = System.currentTimeMillis();

        newInstanceTime = now;

        // A beginTime of -1 left by report also counts as unset here, so any new stamp ends the
        // needRecycle state.
        if (beginTime <= 0 || beginTime > now) {
            beginTime = now;
        }
    }

    public void recordBeginCreate() {
        long now = System.currentTimeMillis();
        onCreateBeginTime = now;

        if (beginTime <= 0 || beginTime > now) {
            beginTime = now;
        }

    }

    public void recordEndCreate() {
        long now = System.currentTimeMillis();
        onCreateEndTime = now;

        if (beginTime <= 0 || beginTime > now) {
            beginTime = now;
        }

    }

    public void recordBeginStart() {
        final long now = System.currentTimeMillis();

        onStartBeginTime = now;

        if (beginTime <= 0 || beginTime > now) {
            beginTime = now;
        }

    }

    public void recordEndStart() {
        long now = System.currentTimeMillis();
        onStartEndTime = now;

        if (beginTime <= 0 || beginTime > now) {
            beginTime = now;
        }
    }

    public void recordBeginResume() {
        long now = System.currentTimeMillis();
        onResumeStartTime = now;

        if (beginTime <= 0 || beginTime > now) {
            beginTime = now;
        }
    }

    public void recordEndResume() {
        long now = System.currentTimeMillis();
        onResumeEndTime = now;

        if (beginTime <= 0 || beginTime > now) {
            beginTime = now;
        }
    }

    /**
     * Unlike the other record calls it never moves an existing beginTime earlier; it only fills it
     * when unset or -1.
     */
    public void recordBegin() {
        if (beginTime <= 0) {
            beginTime = System.currentTimeMillis();
        }
    }

    public boolean needRecycle() {
        return beginTime == -1;
    }

    public void recycle() {
        this.recycle(null);
    }

    /**
     * Keeps the old page name when the new one is null or empty, and resets isFirstStart to false
     * so later showings are not reported as first.
     */
    public void recycle(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            this.pageName = pageName;
        }

        isFirstStart = false;
        beginTime = 0;
        newInstanceTime = 0;
        onCreateBeginTime = 0;
        onCreateEndTime = 0;
        onStartBeginTime = 0;
        onStartEndTime = 0;
        onResumeStartTime = 0;
        onResumeEndTime = 0;
    }

    private void doFinishReport() {
        beginTime = -1;
    }

    /**
     * parseEvent must run before super.report so the sent data holds the costs; doFinishReport
     * runs afterwards, marking the event for recycling even when no tracker was found.
     */
    @Override
    public void report() {

        parseEvent();

        super.report();
        doFinishReport();
    }

    @Override
    public void report(String tag) {

        parseEvent();

        super.report(tag);

        doFinishReport();
    }

    private void parseEvent() {

        this.operation(OPERATION_TIME);

        this.addData(KEY_IS_FIRST_TIME, isFirstStart);
        this.addData(PAGE_NAME, pageName);


        // Example: beginTime 1000 and onResumeEndTime 1800 give real_cost 800 and cost 800; an end
        // at 40000 gives real_cost 39000 but cost -1, as it exceeds the 30 s cap. An end time
        // never recorded is 0, which makes the difference negative.
        long realCost = onResumeEndTime - beginTime;
        long cost = realCost > MAX_DURATION ? -1: realCost;
        this.addData(KEY_COST, cost);
        this.addData(KEY_COST_REAL, realCost);

        // Falls back to newInstanceTime, then beginTime, when no create-begin stamp exists; e.g.
        // newInstanceTime 1000 and onCreateEndTime 1200 give 200.
        long createCost = onCreateEndTime - (onCreateBeginTime > 0 ? onCreateBeginTime: newInstanceTime > 0 ? newInstanceTime : beginTime);

        this.addData(KEY_ON_CREATE_COST, createCost);

        // Without a start-begin stamp the start step is measured from the end of create; the
        // resume cost below likewise falls back to the end of start.
        long startCost = onStartEndTime - (onStartBeginTime > 0 ? onStartBeginTime: onCreateEndTime);

        this.addData(KEY_ON_START_COST, startCost);

        long resumeCost = onResumeEndTime - (onResumeStartTime > 0 ? onResumeStartTime: onStartEndTime);

        this.addData(KEY_ON_RESUME_COST, resumeCost);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data comes first, then these fields in the order the Parcel constructor reads
        // them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pageName);
        dest.writeInt(this.isFirstStart ? 1 : 0);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.newInstanceTime);
        dest.writeLong(this.onCreateBeginTime);
        dest.writeLong(this.onCreateEndTime);
        dest.writeLong(this.onStartBeginTime);
        dest.writeLong(this.onStartEndTime);
        dest.writeLong(this.onResumeStartTime);
        dest.writeLong(this.onResumeEndTime);
    }

}
