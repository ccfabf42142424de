/*
 * The player's media for a template preview: one item per template slot, in slot order, taken
 * from the slot's media (its compressed copy when the settings ask for it and one exists). The
 * list keeps the template's folder and the settings it was built with.
 */
package com.dalveren.sz.mediasdk.template;

import android.text.TextUtils;

import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TemplateSources extends ArrayList<MediaItem> {

    /** How the sources are picked (see TemplateHelper.createDefaults). */
    public static class Settings {
        /** Play a slot's compressed copy instead of its original when the copy exists. */
        public boolean useCompressedCopy;
        /** Leave out slots whose file is missing instead of handing the player a dead path. */
        public boolean skipMissingFiles;
    }

    private final String templateDirPath;
    private final Settings settings;

    private TemplateSources(String templateDirPath, Settings settings) {
        this.templateDirPath = templateDirPath;
        this.settings = settings;
    }

    public String getTemplateDirPath() {
        return templateDirPath;
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Factory {
        private Factory() {
        }

        public static TemplateSources create(String templateDirPath, Settings settings,
                                             List<MediaEditBottomBarEntity> mediaList) {
            Settings used = settings != null ? settings : new Settings();
            TemplateSources sources = new TemplateSources(templateDirPath, used);
            if (mediaList == null) {
                return sources;
            }
            for (MediaEditBottomBarEntity entity : mediaList) {
                if (entity == null) {
                    continue;
                }
                String path = entity.getPath();
                if (used.useCompressedCopy && !TextUtils.isEmpty(entity.getCompressPath())
                        && new File(entity.getCompressPath()).exists()) {
                    path = entity.getCompressPath();
                }
                if (TextUtils.isEmpty(path) || (used.skipMissingFiles && !new File(path).exists())) {
                    continue;
                }
                sources.add(new MediaItem(path));
            }
            return sources;
        }
    }
}
