/*
 * Supplies network configuration: getNetworkConfig returns a builder seeded from the application
 * component's default NetworkConfig, and getNetworkConfig2 returns that default without a builder.
 * init hands this service and the context to NetworkInitializer.
 */
package com.dalveren.app.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.core.services.INetwork;
import com.dalveren.core.services.NetworkInitializer;
import com.dalveren.networklib.config.NetworkConfig;

@Route(path = "/app/NetworkImpl")
public class NetworkService implements INetwork {
    @Override
    public NetworkConfig.Builder getNetworkConfig() {
        return NetworkConfig.toBuilder(getNetworkConfig2());
    }

    public NetworkConfig getNetworkConfig2() {
        return ShopeeApplication.get().getComponent().defaultNetworkConfig();
    }

    @Override
    public void init(Context context) {
        NetworkInitializer.init(this, context);
    }
}
