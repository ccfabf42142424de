/*
 * ARouter provider contract that accepts a GrayscaleProvider for the service to register.
 */
package com.dalveren.core.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.twisted.grayscale.GrayscaleProvider;

public interface IGrayscaleService extends IProvider {
    void registerGrayscale(GrayscaleProvider  provider);
}
