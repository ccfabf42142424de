/*
 * Holds one process slot's state: its pool id, whether its process was started, the app occupying
 * it, and flags for specified and preloaded processes. It is Parcelable so ProcessManagerService
 * can return it to other processes over the RPC service. A non-null app is what marks a slot in
 * use. reset frees the slot while keeping its id, name and specified flag.
 */
package com.dalveren.react.sdk.processmanager;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalveren.react.sdk.packagemanager.app.AppRecord;

 /**
 * 进程记录类
 *
 */

public class ProcessRecord implements Parcelable {
    /**
     * 未创建进程
     */
    public static final int NOT_START = 0;
    /**
     * 进程已创建
     */
    public static final int STARTED = 1;

    /**
     * Pool index; stays -1 for records not built from the pool, such as specified ones.
     */
    private int id = -1;//自增ID标识
    private int state = NOT_START;//进程状态

    /**
     * Non-null means the slot is in use; isUsing reads only this field.
     */
    private AppRecord app;
    private int priority;//启动小程序进程的优先级

    /**
     * 是否为特殊进程
     */
    private boolean isSpecified;
    /**
     * 进程名称
     */
    private String processName;
    /**
     * 预加载进程标示
     */
    private boolean isPreLoad;

    public static ProcessRecord build() {
        return new ProcessRecord();
    }

    public AppRecord getApp() {
        return app;
    }

    public int getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public String getProcessName() {
        return processName;
    }

    public int getState() {
        return state;
    }

    public boolean isPreLoad() {
        return isPreLoad;
    }

    public boolean isSpecifiedProcess() {
        return isSpecified;
    }

    public boolean isStarted() {
        return state == STARTED;
    }

    public boolean isUsing() {
        return app != null;
    }

    /**
     * Keeps id, processName and isSpecified so a pooled slot is reused under the same name;
     * setting state back to NOT_START makes the next allocation start the process again.
     */
    public void reset() {
        state = NOT_START;
        app = null;
        priority = 0;
        isPreLoad = false;
    }

    public ProcessRecord setApp(AppRecord app) {
        this.app = app;
        return this;
    }

    public ProcessRecord setId(int id) {
        this.id = id;
        return this;
    }

    public void setPreLoad(boolean preLoad) {
        isPreLoad = preLoad;
    }

    public ProcessRecord setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public void setProcessName(String name) {
        this.processName = name;
    }

    public void setSpecified(boolean specified) {
        isSpecified = specified;
    }

    public ProcessRecord setState(int state) {
        this.state = state;
        return this;
    }

    @Override
    public String toString() {
        return "ProcessRecord{"
                + "isPreLoad=" + isPreLoad
                + ", processName='" + processName + '\''
                + ", id=" + id
                + ", state=" + state
                + ", app=" + app
                + ", priority=" + priority
                + ", isSpecified=" + isSpecified
                + '}';
    }

    public ProcessRecord() {
    }

    /**
     * Leaves processName, isSpecified and isPreLoad at their defaults.
     */
    public ProcessRecord(int id, int state, AppRecord app, int priority) {
        this.id = id;
        this.state = state;
        this.app = app;
        this.priority = priority;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both, or every later field is misread.
     */
    public ProcessRecord(Parcel in) {
        isPreLoad = in.readByte() != 0;
        processName = in.readString();
        id = in.readInt();
        state = in.readInt();
        app = in.readParcelable(AppRecord.class.getClassLoader());
        priority = in.readInt();
        isSpecified = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isPreLoad ? 1 : 0));
        dest.writeString(processName);
        dest.writeInt(id);
        dest.writeInt(state);
        dest.writeParcelable(app, flags);
        dest.writeInt(priority);
        dest.writeByte((byte) (isSpecified ? 1 : 0));
    }

    public static final Creator<ProcessRecord> CREATOR = new Creator<ProcessRecord>() {
        @Override
        public ProcessRecord createFromParcel(Parcel source) {
            return new ProcessRecord(source);
        }

        @Override
        public ProcessRecord[] newArray(int size) {
            return new ProcessRecord[size];
        }
    };
}
