/*
 * Builds a FileAddon whose factory ignores the Context and creates a new FileManager, constructed
 * with the given baseDir, on each init call.
 */
package com.dalveren.addon.file.impl;

import android.content.Context;

import com.dalveren.addon.file.FileAddon;
import com.dalveren.addon.file.FileProvider;

public final class FileAddonImpl extends FileAddon {
    public FileAddonImpl(final String baseDir) {
        super(new FileProvider.FileProviderFactory() {
            @Override
            public FileProvider init(Context context) {
                return new FileManager(baseDir);
            }
        });
    }
}
