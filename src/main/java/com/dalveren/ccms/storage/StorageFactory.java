/*
 * Creates KvStorage instances that all share one root directory, making sure MMKV is initialized
 * before any store is opened.
 */
package com.dalveren.ccms.storage;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;

public final class StorageFactory {

    public final Context context;
    public final String rootPath;

    public StorageFactory(Context context, String rootPath) {
        this.context = context;
        this.rootPath = rootPath;
        // A null root directory means MMKV has not been initialized in this process yet;
        // initialization then loads its native library through ReLinker with this context.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(context, new MMKV.LibLoader() {
                @Override
                public final void loadLibrary(String libName) {
                    ReLinker.loadLibrary(context, libName);
                }
            });
        }
    }

    @WorkerThread
    public final KvStorage openStorage(String mmapId, boolean multiProcess) {
        return new KvStorage(mmapId, rootPath, multiProcess);
    }
}
