/*
 * ARouter provider contract for monitoring. It switches monitoring on or off per app name and
 * takes AbnormalData either through normal collection or for immediate reporting.
 */
package com.dalveren.core.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.monitor.AbnormalData;

public interface IMonitorManager extends IProvider {

    void setMonitoringEnabled(String appName, boolean enable);

    /**
     * collect abnormal data
     */
    void reportAbnormal(AbnormalData data);

    /**
     * collect abnormal data immediately
     */

    void reportAbnormalImmediately(AbnormalData data);
}
