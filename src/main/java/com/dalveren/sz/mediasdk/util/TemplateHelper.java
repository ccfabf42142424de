/*
 * Defaults for playing a template preview.
 */
package com.dalveren.sz.mediasdk.util;

import com.dalveren.sz.mediasdk.template.TemplateSources;

public final class TemplateHelper {
    private TemplateHelper() {
    }

    /** Compressed copies are played where they exist, and slots whose file is gone are left out. */
    public static TemplateSources.Settings createDefaults() {
        TemplateSources.Settings settings = new TemplateSources.Settings();
        settings.useCompressedCopy = true;
        settings.skipMissingFiles = true;
        return settings;
    }
}
