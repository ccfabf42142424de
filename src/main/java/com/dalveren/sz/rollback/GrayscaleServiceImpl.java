/*
 * Attaches a caller-supplied provider to the shared DefaultGrayscale singleton. The grayscale
 * field stays null until registerGrayscale runs.
 */
package com.dalveren.sz.rollback;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.core.services.IGrayscaleService;
import com.dalveren.twisted.grayscale.DefaultGrayscale;
import com.dalveren.twisted.grayscale.GrayscaleConfigurable;
import com.dalveren.twisted.grayscale.GrayscaleProvider;

@Route(path = "/grayscale/impl")
public class GrayscaleServiceImpl implements IGrayscaleService {

    public GrayscaleConfigurable grayscale;

    @Override
    public void init(Context context) {

    }

    @Override
    public void registerGrayscale(GrayscaleProvider provider) {
        grayscale = DefaultGrayscale.INSTANCE;
        // Each call sets the provider again on the same singleton instance.
        grayscale.setProvider(provider);
    }
}
