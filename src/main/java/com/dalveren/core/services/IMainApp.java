/*
 * ARouter provider contract with one method, which returns the application's display name.
 */
package com.dalveren.core.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMainApp extends IProvider {

    /**
     * App name
     */
    String getAppName();
}
