/*
 * Contract for a network module that supplies interceptors for OkHttp and OkTcp clients and
 * receives NetInfo records to report.
 */
package com.dalveren.luban.api.network;

import com.ixtefen.oktcp.TcpHandler;
import com.ixtefen.oktcp.TcpEventListener;
import com.dalveren.luban.api.network.okhttp.data.NetInfo;

import okhttp3.Interceptor;

public interface NetworkModuleApi {

  Interceptor okhttpInterceptor();
  TcpHandler oktcpInterceptor();
  TcpEventListener oktcpPushInterceptor();
  void reportHttpData(NetInfo netInfo);

  void reportHttpData(NetInfo netInfo, boolean isPagePageOk);
  void reportNetworkData(NetInfo netInfo, boolean isPagePageOk);

  final class Defaults {

    /**
     * Bridge for a default argument: bit 2 in i marks the boolean as omitted, so it becomes false.
     * For example, i=2 calls reportNetworkData(netInfo, false), while i=0 passes z through. A
     * non-null obj always throws.
     */
    public static void reportNetworkDataWithDefaults(
        NetworkModuleApi networkModuleApi,
        NetInfo netInfo,
        boolean z,
        int i,
        Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportNetworkData");
      } else if ((i & 2) != 0) {
        z = false;
      }
      networkModuleApi.reportNetworkData(netInfo, z);
    }
  }
}
