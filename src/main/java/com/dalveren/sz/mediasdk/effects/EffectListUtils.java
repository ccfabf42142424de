/*
 * Helpers of the transition effect list. resolveIntervals turns the effects in the order they were
 * added into what is actually shown: where effects overlap, the one added later covers the earlier
 * ones, so an earlier effect keeps only its uncovered pieces. buildEffectListString writes the
 * shown effects inside a trim range as the JSON the pages compare and report. resolvePath picks, inside an unzipped effect folder, the
 * subfolder made for the video's shape: subfolders are named by aspect ratio ("9_16", "16x9",
 * "1:1") and hold a data.json; the one closest to width:height wins.
 */
package com.dalveren.sz.mediasdk.effects;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.videoengine.extension.TextureCreator;
import com.dalveren.videorecorder.utils.WidthHeightUtils;
import com.dalveren.videorecorder.videoengine.renderable.RenderInfo;
import com.dalveren.videorecorder.videoengine.renderable.RenderableEffect;
import com.dalveren.videorecorder.videoengine.renderable.RenderableEffectList;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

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

    /** The shown pieces of the effects (later ones cover earlier ones), ordered by start. */
    public static ArrayList<SSZTransitionEffectData> resolveIntervals(List<SSZTransitionEffectData> effects) {
        ArrayList<SSZTransitionEffectData> shown = new ArrayList<>();
        if (effects == null) {
            return shown;
        }
        for (SSZTransitionEffectData effect : effects) {
            if (effect == null) {
                continue;
            }
            long start = effect.getVideoStartMillTime();
            long end = effect.getVideoEndMillTime();
            ArrayList<SSZTransitionEffectData> kept = new ArrayList<>();
            for (SSZTransitionEffectData piece : shown) {
                long pieceStart = piece.getVideoStartMillTime();
                long pieceEnd = piece.getVideoEndMillTime();
                if (pieceEnd <= start || pieceStart >= end) {
                    kept.add(piece);
                    continue;
                }
                if (pieceStart < start) {
                    kept.add(new SSZTransitionEffectData(piece, pieceStart, start));
                }
                if (pieceEnd > end) {
                    kept.add(new SSZTransitionEffectData(piece, end, pieceEnd));
                }
            }
            if (end > start) {
                kept.add(effect);
            }
            shown = kept;
        }
        Collections.sort(shown, (a, b) -> Long.compare(a.getVideoStartMillTime(), b.getVideoStartMillTime()));
        return shown;
    }

    public static ArrayList<SSZTransitionEffectData> getFinalEffectsList(List<SSZTransitionEffectData> effects) {
        return resolveIntervals(effects);
    }

    public static ArrayList<SSZTransitionEffectData> updateFinalEffectList(List<SSZTransitionEffectData> effects) {
        return resolveIntervals(effects);
    }

    /**
     * The shown effects inside the trim range (all of them without one) as a JSON array of
     * {effect_id, tab_id, start_time, end_time}, times clipped to the range.
     */
    public static String buildEffectListString(List<SSZTransitionEffectData> effects, @Nullable TrimVideoParams trimParams) {
        return buildEffectInfo(effects, trimParams).toString();
    }

    /** The same list as buildEffectListString, as the JSON array itself; empty without effects. */
    public static JsonArray buildEffectInfo(@Nullable List<SSZTransitionEffectData> effects, @Nullable TrimVideoParams trimParams) {
        if (effects == null) {
            return new JsonArray();
        }
        long rangeStart = trimParams == null ? Long.MIN_VALUE : trimParams.getChooseLeftTime();
        long rangeEnd = trimParams == null ? Long.MAX_VALUE : trimParams.getChooseRightTime();
        JsonArray array = new JsonArray();
        for (SSZTransitionEffectData effect : resolveIntervals(effects)) {
            long start = Math.max(rangeStart, effect.getVideoStartMillTime());
            long end = Math.min(rangeEnd, effect.getVideoEndMillTime());
            if (end <= start) {
                continue;
            }
            SSZTransitionEffectEntity entity = effect.getEffectEntity();
            JsonObject item = new JsonObject();
            item.addProperty("effect_id", entity == null ? "" : entity.getEffectId());
            item.addProperty("tab_id", entity == null ? "" : entity.getTabId());
            item.addProperty("start_time", start);
            item.addProperty("end_time", end);
            array.add(item);
        }
        return array;
    }

    public static String getVisibleEffectList(List<SSZTransitionEffectData> effects, @Nullable TrimVideoParams trimParams) {
        return buildEffectListString(effects, trimParams);
    }

    /**
     * The shown effects (as resolveIntervals gives them) as the player's effect list for the
     * entity's video, each on the effect files made for the video's shape and sharing one
     * TextureCreator; the list carries the render size adjusted for the device.
     */
    public static RenderInfo createTransitionEffect(@Nullable List<SSZTransitionEffectData> shown,
                                                    MediaEditBottomBarEntity entity, TextureCreator textureCreator) {
        int width = entity.calculateAndGetVideoWidth() > 0 ? entity.calculateAndGetVideoWidth() : 720;
        int height = entity.calculateAndGetVideoHeight() > 0 ? entity.calculateAndGetVideoHeight() : 1280;
        ArrayList<RenderableEffect> effects = new ArrayList<>();
        RenderableEffectList list = new RenderableEffectList(effects);
        Pair<Integer, Integer> size = WidthHeightUtils.adjustWidthHeight(
                MediaSDKSupportLibrary.get().getApplicationContext(), width, height);
        if (size != null) {
            list.setWidth(size.getFirst());
            list.setHeight(size.getSecond());
        }
        if (shown == null) {
            return list;
        }
        for (SSZTransitionEffectData data : shown) {
            SSZTransitionEffectEntity effectEntity = data.getEffectEntity();
            RenderableEffect effect = new RenderableEffect(effectEntity.getEffectResPath(width, height),
                    effectEntity.getEffectJsonPath(width, height), data.getVideoStartMillTime(), data.getVideoEndMillTime());
            // offset of the shown piece inside the effect's own timeline, never negative
            effect.setStartOffset(Math.max(0L, data.getVideoStartMillTime() - data.getStartMillTime()));
            effect.setEnabled(true);
            effect.setTextureCreator(textureCreator);
            effects.add(effect);
        }
        return list;
    }
}
