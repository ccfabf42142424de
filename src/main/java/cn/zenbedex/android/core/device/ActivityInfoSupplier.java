package cn.zenbedex.android.core.device;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.core.callback.ThrowingSupplier;

public final class ActivityInfoSupplier implements ThrowingSupplier {
    private final Context context;
    private final ActivityManager activityManager;

    private ActivityInfoSupplier(Context context, ActivityManager activityManager) {
        this.context = context;
        this.activityManager = activityManager;
    }

    public static ActivityInfoSupplier of(Context context, ActivityManager activityManager) {
        return new ActivityInfoSupplier(context, activityManager);
    }

    @Override
    public Object call() {
        return CallTargets.activityInfo(context, activityManager);
    }
}
