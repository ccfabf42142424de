/*
 * ARouter-discoverable provider that hands an Activity class to its callers.
 */
package com.dalveren.core.kyc;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IKycActivityService extends IProvider {
  Class<? extends Activity> getActivityClass();
}
