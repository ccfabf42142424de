/*
 * Five response data kinds, UNKNOWN among them, as plain constants without behavior.
 */
package com.dalveren.networklib.config;

public enum ResponseDataType {
    PB,
    MESSAGE,
    STRING,
    PBEMPTY,
    UNKNOWN,
}
