package com.dalveren.apm.base.api.module;

/**
 * A part of a module that knows the module's context.
 */
public interface ModuleComponent {
  ModuleContext getProperty();
}
