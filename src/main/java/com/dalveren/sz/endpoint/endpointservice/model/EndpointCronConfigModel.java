package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * endpoint_cron settings: when the list was pulled (seconds) and how often and how hard to refresh
 * it (milliseconds and counts).
 */
@Keep
public class EndpointCronConfigModel implements Serializable {
    public long pull_time;
    public long interval = 30 * 60 * 1000L;
    public long network_switch_delay = 3000L;
    public long fail_retry_period = 5000L;
    public int fail_retry_count = 3;

    @Override
    public String toString() {
        return "EndpointCronConfigModel{pull_time=" + pull_time + ", interval=" + interval
                + ", network_switch_delay=" + network_switch_delay
                + ", fail_retry_period=" + fail_retry_period
                + ", fail_retry_count=" + fail_retry_count + '}';
    }
}
