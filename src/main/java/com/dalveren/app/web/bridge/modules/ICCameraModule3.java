package com.dalveren.app.web.bridge.modules;

import android.content.Context;

import com.dalveren.app.camera.tracking.CameraTracker;
import com.dalveren.app.data.viewmodel.camera.IcCamera3Info;
import com.dalveren.app.web.protocol.OpenICCamera3Message;
import com.dalveren.photo.bridge.PhotoParam;
import com.dalveren.photo.camera.activity.AvatarCaptureActivity;
import com.dalveren.photo.camera.activity.IdCardCaptureActivity;

/**
 * The third ID-card camera call: the message's type picks the system camera, the selfie page or
 * the ID-card page; the camera use is tracked.
 */
public class ICCameraModule3 extends ICImageModule {

    static final int REQUEST_CAPTURE_3 = 3031;

    public ICCameraModule3(Context context) {
        super(context);
    }

    @Override
    public void onBridgeInvoked(Object message) {
        if (!(message instanceof OpenICCamera3Message)) {
            return;
        }
        IcCamera3Info info = IcCamera3Info.CREATOR.fromMessage((OpenICCamera3Message) message);
        CameraTracker.trackCameraInfo(info);
        openCamera(info.getType() == IcCamera3Info.TYPE_NORMAL ? PhotoParam.CAPTURE_SYSTEM : PhotoParam.CAPTURE_CUSTOM,
                info.getType() == IcCamera3Info.TYPE_SELFIE ? AvatarCaptureActivity.class : IdCardCaptureActivity.class);
    }

    @Override
    protected int getRequestCode() {
        return REQUEST_CAPTURE_3;
    }

    @Override
    public Class<?> getMessageClass() {
        return OpenICCamera3Message.class;
    }

    @Override
    public String getBridgeName() {
        return "openICCamera3";
    }
}
