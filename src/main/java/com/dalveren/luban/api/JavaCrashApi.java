/*
 * Gives callers a JavaCrashModuleApi in the same order CustomEventApi uses: SpearLoader.load
 * first, then the factory registered in SpearRegistry, then a fresh JavaCrashModuleNoop. The
 * returned object is never null. With ContextState.engage set, a missing factory or a result of
 * the wrong type throws a RuntimeException. Without it, every failure yields the no-op. No
 * instance is kept in a field, so each call resolves again.
 */
package com.dalveren.luban.api;

import androidx.annotation.Keep;

import com.dalveren.luban.api.javacrash.JavaCrashModuleApi;
import com.dalveren.luban.api.javacrash.JavaCrashModuleNoop;

@Keep
public final class JavaCrashApi extends com.dalveren.luban.api.BaseApi<JavaCrashModuleApi> {
  // Resolves the module implementation: loaded instance first, then the registered factory, else a no-op.
  public  JavaCrashModuleApi api() {
    final com.dalveren.luban.common.spear.SpearRegistry registry = com.dalveren.luban.common.spear.SpearRegistry.INSTANCE;
    Object moduleApi = null;
    try {
      moduleApi = com.dalveren.luban.common.spear.SpearLoader.load(JavaCrashModuleApi.class);
    }
    catch (Throwable t) {
      // fall back to the registered factory
    }
    if (moduleApi == null) {
      if (com.dalveren.luban.common.utils.context.ContextState.getEngage()) {
        // A registered factory that returns something other than a JavaCrashModuleApi is treated
        // the same as having no factory.
        final kotlin.jvm.functions.Function0<?> factory = (kotlin.jvm.functions.Function0<?>) registry.getFactories().get(JavaCrashModuleApi.class);
        final Object obj = factory != null ? factory.invoke() : null;
        moduleApi = obj instanceof JavaCrashModuleApi ? (JavaCrashModuleApi)obj : null;
        if (moduleApi == null) {
          throw new RuntimeException("get "+JavaCrashModuleApi.class.getName()+" before init, please check your init logic, and ensure deploy by reflect in SpearCollector");
        }
      }
      else {
        try {
          final kotlin.jvm.functions.Function0<?> factory = (kotlin.jvm.functions.Function0<?>) registry.getFactories().get(JavaCrashModuleApi.class);
          final Object obj = factory != null ? factory.invoke() : null;
          moduleApi = obj instanceof JavaCrashModuleApi ? (JavaCrashModuleApi)obj : null;
        }
        catch (Throwable t) {
          // Errors from the factory lookup or from invoke end up here, and the no-op is returned.
          moduleApi = null;
        }
      }
    }
    return moduleApi != null ? (JavaCrashModuleApi)moduleApi : new JavaCrashModuleNoop();
  }
}
