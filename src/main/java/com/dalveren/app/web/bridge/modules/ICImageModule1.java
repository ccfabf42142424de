package com.dalveren.app.web.bridge.modules;

import android.content.Context;

import com.dalveren.app.web.OpenICCameraMessage1;

/**
 * The older ID-card camera call, which the page sends with a crop ratio and a preferred image size;
 * it opens the same camera as ICImageModule.
 */
public class ICImageModule1 extends ICImageModule {

    static final int REQUEST_CAPTURE_1 = 3030;

    public ICImageModule1(Context context) {
        super(context);
    }

    @Override
    protected int getRequestCode() {
        return REQUEST_CAPTURE_1;
    }

    @Override
    public Class<?> getMessageClass() {
        return OpenICCameraMessage1.class;
    }

    @Override
    public String getBridgeName() {
        return "openICCamera1";
    }
}
