/*
 * A test module the SDK can load: init sets it up.
 */
package com.dalveren.luban.api.test;

public interface TestModuleApi {

  void init();
}
