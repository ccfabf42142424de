/*
 * Single-method callback that receives one string value per call.
 */
package com.dalveren.apm.base.utils;

public interface StringConsumer {
    void accept(String v);
}
