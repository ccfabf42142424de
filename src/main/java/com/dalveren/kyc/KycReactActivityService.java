/*
 * Routed service at /kyc/react that names StoreInfoActivity as the activity to launch. Its init
 * does nothing.
 */
package com.dalveren.kyc;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.core.kyc.IKycActivityService;
import com.dalveren.kyc.store.StoreInfoActivity;

@Route(path = "/kyc/react")
public class KycReactActivityService implements IKycActivityService {

  @Override
  public void init(Context context) {
  }

  @Override
  public Class<? extends Activity> getActivityClass() {
    return StoreInfoActivity.class;
  }
}
