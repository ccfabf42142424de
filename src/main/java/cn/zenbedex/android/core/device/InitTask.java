package cn.zenbedex.android.core.device;

import android.content.Context;

/**
 * 后台任务: 将已缓存的deviceId写入本地存储.
 */
final class InitTask implements Runnable {

    private final DeviceIdStore store;
    private final Context context;

    InitTask(DeviceIdStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public void run() {
        String id = store.getId(context);
        if (id != null) {
            DeviceIdStore.saveId(context, id);
        }
    }
}
