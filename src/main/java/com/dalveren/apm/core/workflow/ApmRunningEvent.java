package com.dalveren.apm.core.workflow;

/**
 * Events that move ApmRunningStateManager from one ApmRunningState to the next.
 */
public enum ApmRunningEvent {
    INIT_START, INIT_FINISH, RUN, EXIT
}
