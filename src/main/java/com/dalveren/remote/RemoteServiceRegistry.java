/*
 * Keeps one shared map from remote service interface classes to implementation instances. The
 * first getServices call builds the map, binding each of seven interfaces to a new instance of its
 * implementation. Later calls return that same map and those same instances.
 */
package com.dalveren.remote;

import com.dalveren.remote.interf.RemoteService;

import java.util.HashMap;
import java.util.Map;

public class RemoteServiceRegistry implements RemoteService {
  /**
   * Stays null until getServices runs. If it is set back to null, the next call rebuilds the map
   * with new instances.
   */
  public static Map services;

  public static Map getServices () {
    if (services == null) {
      services = new HashMap();
      services.put(com.dalveren.react.sdk.packagemanager.IRemotePackageService.class, new com.dalveren.react.sdk.packagemanager.RemotePackageServiceImpl());
      services.put(com.dalveren.react.sdk.processmanager.IRemoteProcessService.class, new com.dalveren.react.sdk.processmanager.RemoteProcessServiceImpl());
      services.put(com.dalveren.react.sdk.tracker.IRemoteTrackerService.class, new com.dalveren.react.sdk.tracker.RemoteTrackerServiceImpl());
      services.put(com.dalveren.react.sdk.reactmanager.IRemoteReactRuntimeService.class, new com.dalveren.react.sdk.reactmanager.RemoteReactRuntimeServiceImpl());
      services.put(com.dalveren.react.sdk.messagemanager.IRemoteMessageService.class, new com.dalveren.react.sdk.messagemanager.RemoteMessageServiceImpl());
      services.put(com.dalveren.react.sdk.processmanager.ISingleProcessService.class, new com.dalveren.react.sdk.processmanager.SingleProcessServiceImpl());
      services.put(com.dalveren.react.sdk.state.ISDKState.class, new com.dalveren.react.sdk.state.SDKStateImpl());
    }
    return services;
  }
}
