/*
 * Helpers of the transition effect list. resolvePath picks, inside an unzipped effect folder, the
 * subfolder made for the video's shape: subfolders are named by aspect ratio ("9_16", "16x9",
 * "1:1") and hold a data.json; the one closest to width:height wins.
 */
package com.dalveren.sz.mediasdk.effects;

import androidx.annotation.Nullable;

import java.io.File;

public final class EffectListUtils {

    private EffectListUtils() {
    }

    public static final class ResolvedPath {
        /** The subfolder's name, relative to the effect folder. */
        public final String relativePath;
        public final float ratio;

        ResolvedPath(String relativePath, float ratio) {
            this.relativePath = relativePath;
            this.ratio = ratio;
        }
    }

    /**
     * The ratio subfolder of effectPath closest to width:height, or null when there is none (or,
     * with exactOnly, none of exactly that ratio).
     */
    @Nullable
    public static ResolvedPath resolvePath(int width, int height, String effectPath, boolean exactOnly) {
        if (effectPath == null || width <= 0 || height <= 0) {
            return null;
        }
        File[] dirs = new File(effectPath).listFiles(File::isDirectory);
        if (dirs == null) {
            return null;
        }
        float wanted = (float) width / height;
        ResolvedPath best = null;
        for (File dir : dirs) {
            float ratio = parseRatio(dir.getName());
            if (ratio <= 0 || !new File(dir, "data.json").isFile()) {
                continue;
            }
            if (exactOnly && Math.abs(ratio - wanted) > 0.01f) {
                continue;
            }
            if (best == null || Math.abs(ratio - wanted) < Math.abs(best.ratio - wanted)) {
                best = new ResolvedPath(dir.getName(), ratio);
            }
        }
        return best;
    }

    private static float parseRatio(String name) {
        String[] parts = name.split("[_x:]");
        if (parts.length != 2) {
            return -1;
        }
        try {
            float w = Float.parseFloat(parts[0]);
            float h = Float.parseFloat(parts[1]);
            return h > 0 ? w / h : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
