/*
 * Startup task at priority 0 on the main thread that first registers plugin feature providers by
 * class name and then builds a FeatureProvider backed by HttpClientFactory, keeping it for callers
 * of getFeatureProvider. It does not check shouldSkipAppCreateForThisProcess, so both steps run in
 * every process.
 */
package com.dalveren.app.application.task;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dalveren.app.application.FeatureProvider;
import com.dalveren.app.application.HttpClientFactory;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.base.sz.FeaturesProvider;

public class FeaturesProviderInitTask extends PriorityZeroTask {

  public final ShopeeApplication application;

  /**
   * Stays null until run has finished, so getFeatureProvider returns null before then.
   */
  public FeatureProvider featureProvider;

  public FeaturesProviderInitTask(ShopeeApplication application) {
    this.application = application;
  }

  @Override
  public boolean isOnMainThread() {
    return true;
  }

  @Override
  public String name() {
    return "FeaturesProviderInitTask";
  }

  @Override
  public void run() throws Throwable {
    initPluginProviders(application);
    featureProvider = createFeatureProvider(application);
  }

  public static FeatureProvider createFeatureProvider(ShopeeApplication application) {
    // The provider is initialized with the application before it is returned, so callers receive
    // it ready to use.
    FeatureProvider provider = new HttpClientFactory();
    provider.init(application);
    return provider;
  }

  public static void initPluginProviders(@NonNull Application application) {
    // All provider class names are passed in one comma-separated string, and run registers them
    // before the feature provider is created.
    FeaturesProvider.initFromClassNames(application,
        "com.ixbevo.merchant.MerchantFeatureProvider,com.dalveren.android.pluginsunmiprinter.SunmiPrinterProvider,"
            + "com.dalveren.luban.common.rn_bridge.LubanFeaturesProvider");
  }

  public FeatureProvider getFeatureProvider() {
    return featureProvider;
  }
}
