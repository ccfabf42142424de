/*
 * ARouter provider contract that starts its service from the app version string.
 */
package com.dalveren.core.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IStarterTmsService extends IProvider {

    void startTms(String appVersion);
}
