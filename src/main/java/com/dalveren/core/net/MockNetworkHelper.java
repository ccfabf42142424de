/*
 * Registers the payment, partner and base URLs with a mock data library by reflection, calling
 * MockDataManager.getInstance() and then its init(Context, Set). If the class or method is absent,
 * or the call fails, the error is only logged.
 */
package com.dalveren.core.net;

import android.content.Context;

import com.dalveren.log.LogUtil;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class MockNetworkHelper {

  public static void init(Context context) {
    // The URLs are read now, so envSuffix and the IApp service must be set up before init is
    // called.
    Set<String> urlListSet = new HashSet<>();
    urlListSet.add(ApiUrls.getAirpayMisUrl());
    urlListSet.add(ApiUrls.getPartnerMssUrl());
    urlListSet.add(ApiUrls.getShopeeBaseUrl());

    try {
      // MockDataManager is looked up by reflection; a missing class is only logged.
      Class mockManagerClazz = Class.forName("com.dalveren.mocklib.MockDataManager");
      Method getInstanceMethod = mockManagerClazz.getDeclaredMethod("getInstance");
      Object mockDataManagerInstance = getInstanceMethod.invoke(null);

      Method initMethód = mockManagerClazz.getDeclaredMethod("init", Context.class, Set.class);
      initMethód.invoke(mockDataManagerInstance, context, urlListSet);
    } catch (Throwable e) {
      LogUtil.logException("MockNetworkHelper", e);
    }
  }
}
