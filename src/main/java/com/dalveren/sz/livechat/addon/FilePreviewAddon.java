/*
 * Final subclass of FilePreviewModuleProvider. It passes the given FilePreview.Factory to the
 * parent constructor and keeps nothing itself.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.filepreview.FilePreview;
import com.dalveren.sz.livechat.addon.filepreview.FilePreviewModuleProvider;

public final class FilePreviewAddon extends FilePreviewModuleProvider {
    public FilePreviewAddon(FilePreview.Factory factory) {
        super(factory);
    }
}
