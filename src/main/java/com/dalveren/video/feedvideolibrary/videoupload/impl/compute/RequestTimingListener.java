/*
 * Records wall-clock times of OkHttp call events so a caller can read how long connecting and
 * waiting for response headers took, both measured from call start. Each field holds only the
 * latest event's time, so the durations describe a single call only when one instance observes one
 * call.
 */
package com.dalveren.video.feedvideolibrary.videoupload.impl.compute;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

public class RequestTimingListener extends EventListener {
  public long callStartTime;// 请求开始时间
  public long connectEndTime;// 连接结束时间
  public long responseHeadersStartTime;// 服务端数据到达时间点


  /**
   * Stays negative until responseHeadersStart fires, because that field starts at 0. For example,
   * a call starting at 1000 with headers at 1350 gives 350 ms.
   */
  public long getResponseHeadersDuration() {
    return responseHeadersStartTime - callStartTime;
  }

  public long getConnectDuration() {
    return connectEndTime - callStartTime;
  }

  @Override
  public void callStart(Call call) {
    super.callStart(call);
    callStartTime = System.currentTimeMillis();
  }

  @Override
  public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
      Protocol protocol) {
    super.connectEnd(call, inetSocketAddress, proxy, protocol);
    connectEndTime = System.currentTimeMillis();
  }

  @Override
  public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
      Protocol protocol, IOException ioe) {
    super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    // A failed connect also stamps the end time, so getConnectDuration measures time to failure,
    // and a later connectEnd on retry overwrites it.
    connectEndTime = System.currentTimeMillis();
  }

  @Override
  public void responseHeadersStart(Call call) {
    super.responseHeadersStart(call);
    responseHeadersStartTime = System.currentTimeMillis();
  }

}
