/*
 * Receives abnormal-data reports through IMonitorManager, registered as an ARouter route, and
 * forwards each one to PrometheusReporter.INSTANCE. Both report entry points go through
 * reportInternal, which drops null input and catches any Throwable so a reporting failure is only
 * logged. doReport skips forwarding while FlagHolder.getEnabled() is true.
 */
package com.dalveren.monitoring.business;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.AbnormalData;
import com.dalveren.monitoring.reporter.PrometheusReporter;
import com.dalveren.util.FlagHolder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** MonitorManager for host app to use, check IMonitorManager for more info */
@Route(path = "/monitor/monitormanager")
public class MonitorManager implements IMonitorManager {

  /**
   * Wrapped with Collections.synchronizedSet, so single adds from several threads are
   * synchronized, but iterating needs a manual lock on the set.
   */
  public final Set<String> enabledKeys = Collections.synchronizedSet(new HashSet<>());
  public final Set<String> disabledKeys = Collections.synchronizedSet(new HashSet<>());

  /**
   * Only requests the setting config store from the app component so it is created before other
   * calls; the context argument is not used.
   */
  @Override
  public void init(Context context) {
    // make sure dependencies instance are created before call any method in this class
    ShopeeApplication.get().getComponent().settingConfigStore();
  }

  @Override
  public void setMonitoringEnabled(String functionName, boolean enabled) {
    if (enabled) {
      enabledKeys.add(functionName);
    } else {
      disabledKeys.add(functionName);
    }
  }

  @Override
  public void reportAbnormal(AbnormalData abnormal) {
    this.reportInternal(abnormal, false);
  }

  @Override
  public void reportAbnormalImmediately(AbnormalData abnormal) {
    this.reportInternal(abnormal, true);
  }

  public final void reportInternal(AbnormalData abnormal, boolean immediately) {
    if (abnormal == null) {
      return;
    }
    try {
      this.doReport(abnormal);
    } catch (Throwable ex) {
      // 异常上报：不能因为异常上报导致崩溃
      LogUtil.logException("MonitorManager", ex);
    }
  }

  public final void doReport(@NonNull AbnormalData ai) {
    if (FlagHolder.getEnabled()) {
      return;
    }
    PrometheusReporter.INSTANCE.report(ai);
  }
}
