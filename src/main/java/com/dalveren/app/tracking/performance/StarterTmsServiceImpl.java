/*
 * Router-registered service whose startTms only interrupts the launch timing tracker with the
 * caller's reason, while init hands itself to StarterTmsInitializer.
 */
package com.dalveren.app.tracking.performance;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.core.services.IStarterTmsService;
import com.dalveren.core.services.StarterTmsInitializer;

@Route(path = "/app/StarterTmsImpl")
public class StarterTmsServiceImpl implements IStarterTmsService {

    @Override
    public void startTms(String reason) {
        // Despite the method name, nothing is started here.
        StarterTmsPerformanceTracker.getInstance().interrupt(reason);
    }

    @Override
    public void init(Context context) {
        StarterTmsInitializer.init(this, context);
    }
}
