package com.dalveren.mainapp;

/**
 * Holds one constant flag that MainAppService reads to pick its app name.
 */
public final class MainAppConfig {
    public static final Boolean isEnabled = Boolean.TRUE;
}
