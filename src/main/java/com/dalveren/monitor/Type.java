/*
 * String constants for AbnormalData.type; the preset subclasses use API and ROUTER.
 */
package com.dalveren.monitor;

public class Type {

    public static final String API = "API";

    public static final String ROUTER = "ROUTER";

    public static final String RUNTIME = "RUNTIME";

    public Type() {
    }
}
