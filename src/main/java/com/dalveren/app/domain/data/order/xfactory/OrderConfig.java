/*
 * Order configuration object that OrderConfigFactory builds from a setting config store.
 */
package com.dalveren.app.domain.data.order.xfactory;

import com.dalveren.app.data.store.SettingConfigStore;

public class OrderConfig {

  public OrderConfig(SettingConfigStore configStore) {}
}
