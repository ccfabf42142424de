package com.dalveren.apm.base.api.module;

/**
 * The thread a module's task is built and launched on; IDLE tasks wait for the main looper's idle.
 */
public enum DispatchType {
  MAIN, IDLE, COMPUTE, SINGLE, IO
}
