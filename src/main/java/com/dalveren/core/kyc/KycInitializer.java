/*
 * Holds one static initializer method whose body does nothing.
 */
package com.dalveren.core.kyc;

import android.content.Context;

public final class KycInitializer {

  public static void initConfig(IKycConfigService configService, Context context) {
  }
}
