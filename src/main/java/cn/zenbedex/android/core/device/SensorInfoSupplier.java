package cn.zenbedex.android.core.device;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.WindowManager;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class SensorInfoSupplier implements ThrowingSupplier {
    private final Context context;
    private final SensorManager sensorManager;
    private final WindowManager windowManager;

    private SensorInfoSupplier(Context context, SensorManager sensorManager,
                               WindowManager windowManager) {
        this.context = context;
        this.sensorManager = sensorManager;
        this.windowManager = windowManager;
    }

    public static SensorInfoSupplier of(Context context,
                                        SensorManager sensorManager,
                                        WindowManager windowManager) {
        return new SensorInfoSupplier(context, sensorManager, windowManager);
    }

    @Override
    public Object call() {
        return CallTargets.sensorInfo(this.context, this.sensorManager, this.windowManager);
    }
}
