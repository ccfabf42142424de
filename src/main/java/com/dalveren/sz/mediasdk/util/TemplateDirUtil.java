/*
 * Where a downloaded template lives: unpacked in the media cache (type 101) in a folder named by
 * its id, with its config in config.json.
 */
package com.dalveren.sz.mediasdk.util;

import com.dalveren.sz.mediasdk.config.SSZMediaMagicModel;
import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;

import java.io.File;

public final class TemplateDirUtil {
    public static final int TEMPLATE_CACHE_TYPE = 101;

    private TemplateDirUtil() {
    }

    public static String getTemplateDir(String templateId) {
        return MediaCacheManager.getInstance().getCache().getCachePath(TEMPLATE_CACHE_TYPE, templateId);
    }

    public static String getTemplateDirPath(String templateId) {
        return getTemplateDir(templateId);
    }

    /** The folder a magic effect is unpacked in (cache type 105, "magic_<id>"). */
    public static String getMagicPath(SSZMediaMagicModel model) {
        return new File(MediaCacheManager.getInstance().getCache().getDirPath(105), "magic_" + model.getMagicId()).getPath();
    }

    public static String getTemplateConfigPath(String templateId) {
        return getTemplateDir(templateId) + File.separator + "config.json";
    }
}
