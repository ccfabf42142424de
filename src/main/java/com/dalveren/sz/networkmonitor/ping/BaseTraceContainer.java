package com.dalveren.sz.networkmonitor.ping;

/**
 * One hop of an MTR trace: its address, loss rate (e.g. "12.5%") and average delay in ms.
 */
public class BaseTraceContainer {
    private final int ttl;
    private final String ip;
    private final String mtrLossRate;
    private final String mtrAvgDelay;

    public BaseTraceContainer(int ttl, String ip, String mtrLossRate, String mtrAvgDelay) {
        this.ttl = ttl;
        this.ip = ip;
        this.mtrLossRate = mtrLossRate;
        this.mtrAvgDelay = mtrAvgDelay;
    }

    public int getTtl() {
        return ttl;
    }

    public String getIp() {
        return ip;
    }

    public String getMtrLossRate() {
        return mtrLossRate;
    }

    public String getMtrAvgDelay() {
        return mtrAvgDelay;
    }

    @Override
    public String toString() {
        return "Hop{" + ttl + ", " + ip + ", loss=" + mtrLossRate + ", avg=" + mtrAvgDelay + '}';
    }
}
