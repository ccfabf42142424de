/*
 * Three method kinds a request can name: HTTPGET, HTTPPOST and TCP.
 */
package com.dalveren.networklib.config;

public enum RequestMethodType {
    HTTPGET,
    HTTPPOST,
    TCP
}
