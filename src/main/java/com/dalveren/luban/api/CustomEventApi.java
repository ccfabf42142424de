/*
 * Gives callers a CustomModuleApi and passes event creation on to it. api() tries
 * SpearLoader.load first, then the factory registered in SpearRegistry under the interface class,
 * and finally a new CustomModuleNoop, so the result is never null. When ContextState.engage is
 * set, a missing factory or a result of the wrong type throws instead of falling back. Otherwise,
 * factory failures are swallowed.
 */
package com.dalveren.luban.api;

import androidx.annotation.Keep;

import com.dalveren.luban.api.custom.CustomEvent;

@Keep
public final class CustomEventApi extends com.dalveren.luban.api.BaseApi<com.dalveren.luban.api.custom.CustomModuleApi> {
  // Resolves the module implementation: loaded instance first, then the registered factory, else a no-op.
  public  com.dalveren.luban.api.custom.CustomModuleApi api() {
    final com.dalveren.luban.common.spear.SpearRegistry registry = com.dalveren.luban.common.spear.SpearRegistry.INSTANCE;
    Object moduleApi = null;
    try {
      moduleApi = com.dalveren.luban.common.spear.SpearLoader.load(com.dalveren.luban.api.custom.CustomModuleApi.class);
    }
    catch (Throwable t) {
      // fall back to the registered factory
    }
    // A null from load and any Throwable it throws both lead to the factory lookup below.
    if (moduleApi == null) {
      if (com.dalveren.luban.common.utils.context.ContextState.getEngage()) {
        // A factory that is absent, returns null, or returns an object that is not a
        // CustomModuleApi all end in the exception below. Exceptions from invoke are not caught in
        // this branch.
        final kotlin.jvm.functions.Function0<?> factory = (kotlin.jvm.functions.Function0<?>) registry.getFactories().get(com.dalveren.luban.api.custom.CustomModuleApi.class);
        final Object obj = factory != null ? factory.invoke() : null;
        moduleApi = obj instanceof com.dalveren.luban.api.custom.CustomModuleApi ? (com.dalveren.luban.api.custom.CustomModuleApi)obj : null;
        if (moduleApi == null) {
          throw new RuntimeException("get "+com.dalveren.luban.api.custom.CustomModuleApi.class.getName()+" before init, please check your init logic, and ensure deploy by reflect in SpearCollector");
        }
      }
      else {
        // Without engage, any Throwable from the lookup or from invoke is discarded, and the no-op
        // is used instead.
        try {
          final kotlin.jvm.functions.Function0<?> factory = (kotlin.jvm.functions.Function0<?>) registry.getFactories().get(com.dalveren.luban.api.custom.CustomModuleApi.class);
          final Object obj = factory != null ? factory.invoke() : null;
          moduleApi = obj instanceof com.dalveren.luban.api.custom.CustomModuleApi ? (com.dalveren.luban.api.custom.CustomModuleApi)obj : null;
        }
        catch (Throwable t) {
          moduleApi = null;
        }
      }
    }
    return moduleApi != null ? (com.dalveren.luban.api.custom.CustomModuleApi)moduleApi : new com.dalveren.luban.api.custom.CustomModuleNoop();
  }

  @Keep
  @org.jetbrains.annotations.NotNull()
  public final CustomEvent newEvent(int eventId) {
    // Resolution runs again on every call, because this class keeps no field holding the instance.
    return api().newEvent(eventId);
  }
}
