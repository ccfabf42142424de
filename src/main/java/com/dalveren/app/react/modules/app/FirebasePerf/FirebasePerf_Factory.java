/*
 * Supplies FirebasePerf objects through one shared factory instance; every get() or newInstance()
 * call builds a new FirebasePerf and never reuses an earlier one.
 */
package com.dalveren.app.react.modules.app.FirebasePerf;

import javax.inject.Provider;

public final class FirebasePerf_Factory implements Provider<FirebasePerf> {
  private static final FirebasePerf_Factory INSTANCE = new FirebasePerf_Factory();

  public static FirebasePerf_Factory create() {
    return INSTANCE;
  }

  public static FirebasePerf newInstance() {
    return new FirebasePerf();
  }

  @Override
  public FirebasePerf get() {
    return newInstance();
  }
}
