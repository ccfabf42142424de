/*
 * ARouter provider contract that hands callers a NetworkConfig builder to complete.
 */
package com.dalveren.core.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.networklib.config.NetworkConfig;

public interface INetwork extends IProvider {

    NetworkConfig.Builder getNetworkConfig();
}
