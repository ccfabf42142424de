/*
 * Declares string category constants, each value spelled exactly the same as its own constant
 * name.
 */
package com.dalveren.monitor;

public interface SubCategory {

    String QUIC_ERROR = "QUIC_ERROR";

    String NET_ERROR = "NET_ERROR";

    String NET_TIME_EXCEED_LIMIT = "NET_TIME_EXCEED_LIMIT";

    String CRONET_ERROR = "CRONET_ERROR";

    //HTTP DNS IP 联网错误
    String HTTPDNS_ERROR = "HTTPDNS_ERROR";

}
