package com.dalveren.addon.filepicker.impl;

import com.dalveren.addon.filepicker.FilePickerPlugin;

import java.io.File;

/**
 * Implementation of the FilePicker using default provided implementation
 */
public final class FilePickerImpl extends FilePickerPlugin {
    /**
     * Wraps FilePickerImpl2, which is built with the given cache directory.
     */
    public FilePickerImpl(File cacheDir) {
        super(new FilePickerImpl2(cacheDir));
    }
}
