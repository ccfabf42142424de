package com.dalveren.apm.base.api.module;

/**
 *  Factory that build a bunch of tasks or works
 */
public interface TaskFactory extends ModuleComponent {

  /**
   * Builds a module task, which exposes suspending onStart and onStop.
   */
  ModuleTask getBlockCallback();

}
