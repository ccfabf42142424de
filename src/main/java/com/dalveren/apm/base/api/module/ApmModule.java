package com.dalveren.apm.base.api.module;

/**
 * Class that represents a normal APM module.
 */
public interface ApmModule {

  /**
   *  the work it needs to perform when install it
   */
  default void install() { ApmModuleDefaults.install(this); }

  /**
   * A series of apm tasks or works with different functions.
   */
  TaskFactory taskFactory();

  /**
   * default implementation of {@link ApmModule}
   */
  final class ApmModuleDefaults {
    /**
     * No-op install, so modules without setup work can delegate here instead of writing one.
     */
    public static void install(ApmModule m) {

    }
  }
}
