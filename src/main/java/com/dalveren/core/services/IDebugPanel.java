/*
 * ARouter provider interface that declares no methods beyond IProvider.
 */
package com.dalveren.core.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDebugPanel extends IProvider {

}
