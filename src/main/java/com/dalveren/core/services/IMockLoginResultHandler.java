/*
 * Marker provider type for ARouter lookup; it adds no methods to IProvider.
 */
package com.dalveren.core.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMockLoginResultHandler extends IProvider {
}
