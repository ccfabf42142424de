package com.dalveren.sz.mediasdk.template;

import com.dalveren.sz.mediasdk.template.transform.ActionTransform;
import com.dalveren.sz.mediasdk.template.util.TemplateCacheUtils;
import com.dalveren.videorecorder.videoengine.render.VideoRenderer;
import com.dalveren.videorecorder.videoengine.viewaction.ViewAction;

import java.util.ArrayList;
import java.util.List;

/**
 * One media file's clip on a template timeline: the ViewAction builder made for it, the renders
 * and transforms the template's actions add to it, and the ViewAction built from them once the
 * file's real range is known. Built clips are kept in TemplateCacheUtils under the template id.
 */
public class MediaActionExpand {
    private final String templateId;
    private ViewAction.Builder builder;
    private ViewAction viewAction;
    private final List<VideoRenderer> renders = new ArrayList<>();
    private final List<VideoRenderer> offscreenRenders = new ArrayList<>();
    private final List<ActionTransform> transforms = new ArrayList<>();
    /** The end of the latest transition placed before this file (ms); 0 while there is none. */
    private long shiftTime;

    public MediaActionExpand(String templateId) {
        this.templateId = templateId;
    }

    public void setBuilder(ViewAction.Builder builder) {
        this.builder = builder;
    }

    public void addRender(VideoRenderer render) {
        renders.add(render);
    }

    public void addOffscreenRender(VideoRenderer render) {
        offscreenRenders.add(render);
    }

    public void addTransform(ActionTransform transform) {
        transforms.add(transform);
    }

    public List<ActionTransform> getTransforms() {
        return transforms;
    }

    public void shiftTime(long time) {
        shiftTime = time;
    }

    public long getShiftTime() {
        return shiftTime;
    }

    public void prepareImage(String path, long startTime, long endTime) {
        builder.setPath(path);
        prepare(startTime, endTime);
    }

    public void prepareVideo(long startTime, long endTime) {
        prepare(startTime, endTime);
    }

    private void prepare(long startTime, long endTime) {
        builder.setStartTime(startTime);
        builder.setEndTime(endTime);
        for (VideoRenderer render : renders) {
            builder.addRender(render);
        }
        for (VideoRenderer render : offscreenRenders) {
            builder.addOffscreenRender(render);
        }
        viewAction = builder.build();
        TemplateCacheUtils.put(templateId, viewAction);
    }

    /** The clip built by prepareImage/prepareVideo; null before. */
    public ViewAction getMediaAction() {
        return viewAction;
    }

    public ViewAction getViewAction() {
        return viewAction;
    }
}
