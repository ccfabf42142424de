/*
 * Mutable result record that every stage of a dial test writes into and that the reporter finally
 * receives; one instance is shared across the DNS, ping, MTR and HTTP stages.
 */
package com.dalveren.sz.endpoint.dialtest.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalveren.sz.networkmonitor.ping.BaseTraceContainer;

import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public class MMCDetectReportModel {
    public int loop;
    public String oper;
    public String domain = "";
    public String serverIp = "";
    public int dnsCost;
    public int pingCost;
    /**
     * These three are semicolon-joined per-hop values built by BaseDetect from mtrData, and stay
     * null when no hop has them.
     */
    public String mtrCost;
    public String mtrLostRate;
    public String mtrRouters;
    public int httpDownloadSpeed;
    /**
     * Set to 600 by startDetect when HTTP is enabled but the url is empty; otherwise written by
     * the download callback.
     */
    public int httpDownloadCode;
    /**
     * Raw hops from the MTR stage; toString leaves this and the HTTP fields out.
     */
    public CopyOnWriteArrayList<BaseTraceContainer> mtrData;


    @NonNull
    @Override
    public String toString() {
        return "MMCDetectReportModel " +
                "{loop =" + loop +
                ", oper =" + oper +
                ", domain =" + domain +
                ", server_ip =" + serverIp +
                ", dns_cost =" + dnsCost +
                ", ping_cost =" + pingCost +
                ", mtr_cost =" + mtrCost +
                ", mtr_routers =" + mtrRouters +
                ", mtr_lost_rate =" + mtrLostRate +
                "}";
    }
}
