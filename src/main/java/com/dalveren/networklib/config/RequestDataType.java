/*
 * Twelve request data kinds, which the enum's own comments split into base and pb groups.
 */
package com.dalveren.networklib.config;

public enum RequestDataType {
    //base
    JSON,
    FILEWRAP,
    LISTFILEWRAP,
    FILE,
    LISTFILE,
    //pb
    MESSAGE,
    PB,
    PBEMPTY,
    INPUTSTREAM,
    LISTINPUTSTREAM,
    STRING,
    BYTE
}
