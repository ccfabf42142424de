/*
 * A downloaded template's timeline read from its own files instead of the native template render:
 * timeline.json in the template folder lists the asset ranges (the fields of SSZMediaTimeLineRange)
 * under "timeline"; the duration is where the last range ends, in microseconds.
 */
package com.dalveren.sz.mediasdk.template;

import com.dalveren.sz.mediasdk.base.SSZMediaTimeLineRange;
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.JsonUtils;
import com.dalveren.sz.mediasdk.util.TemplateDirUtil;

import java.io.File;
import java.util.ArrayList;

public class LocalTemplateInfo {
    private final ArrayList<SSZMediaTimeLineRange> timeLine = new ArrayList<>();

    private static final class TimelineFile {
        ArrayList<SSZMediaTimeLineRange> timeline;
    }

    public LocalTemplateInfo(String templateId) {
        String json = FileUtils.readFileToString(
                TemplateDirUtil.getTemplateDir(templateId) + File.separator + "timeline.json");
        TimelineFile file = json == null ? null : JsonUtils.fromJson(json, TimelineFile.class);
        if (file != null && file.timeline != null) {
            timeLine.addAll(file.timeline);
        }
    }

    public ArrayList<SSZMediaTimeLineRange> getTimeLine() {
        return timeLine;
    }

    public int getDurationMicroTime() {
        float end = 0;
        for (SSZMediaTimeLineRange range : timeLine) {
            end = Math.max(end, range.getTimeLineEnd());
        }
        return (int) end;
    }
}
