/*
 * Static helpers for an int-backed inline value type: construction returns the int unchanged,
 * equality and hashing use the raw value, and toString wraps it, so 3 becomes
 * "MessageType(type=3)".
 */
package com.dalveren.apm.looper.meta;

import kotlin.jvm.JvmInline;

@JvmInline
public final class MessageType {

    public static int constructorImpl(int type) {
        return type;
    }

    public static final boolean equalsImpl(int v1, int v2) {
        return v1 == v2;
    }

    public static int hashCodeImpl(int v1) {
        return v1;
    }

    public static String toStringImpl(int v1) {
        return "MessageType(type=" + v1 + ")";
    }
}
