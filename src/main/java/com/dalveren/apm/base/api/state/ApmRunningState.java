package com.dalveren.apm.base.api.state;

/**
 * Life cycle of the APM SDK, moved along by ApmRunningStateManager.
 */
public enum ApmRunningState {
    UNINITIALIZED, INITIALIZING, INITIALIZED, RUNNING, EXITED
}
