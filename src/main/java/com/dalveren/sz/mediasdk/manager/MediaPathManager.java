/*
 * Folders of the media SDK's files: the template folder (ending with a separator) holds the
 * downloaded templates and their shared images such as templateUnavailable.png.
 */
package com.dalveren.sz.mediasdk.manager;

import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;
import com.dalveren.sz.mediasdk.util.TemplateDirUtil;

public final class MediaPathManager {
    private MediaPathManager() {
    }

    public static String getTemplateDir() {
        return MediaCacheManager.getInstance().getPathManager().getCacheDir(TemplateDirUtil.TEMPLATE_CACHE_TYPE);
    }
}
