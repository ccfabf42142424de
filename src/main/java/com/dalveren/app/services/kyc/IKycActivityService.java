/*
 * Declares an ARouter provider type that adds no methods beyond IProvider.
 */
package com.dalveren.app.services.kyc;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IKycActivityService extends IProvider {
}
