package com.dalveren.zilean.lib.zilean;

import android.content.Context;

import java.io.File;

/**
 * Where one patch attempt works: the received patch file and the patch directory.
 */
public class ZileanConfig {

    private final Context context;
    private final File patchFile;

    public ZileanConfig(Context context, File patchFile) {
        this.context = context;
        this.patchFile = patchFile;
    }

    public Context getContext() {
        return context;
    }

    public File getPatchFile() {
        return patchFile;
    }

    public File getPatchDirectory() {
        return new File(context.getFilesDir(), "zilean");
    }
}
