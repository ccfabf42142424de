/*
 * Five request formats. NetworkConfig's field starts at PB before any setter runs.
 */
package com.dalveren.networklib.config;

public enum RequestType {
   PB, JSON, BINARY, PLAINTEXT, MESSAGE;
}
