package com.dalveren.videorecorder.render;

/**
 * A group of pictures shown by key frame over a span of the timeline (a picture list, a set of
 * animated stickers). It is drawn as one layer of a picture-list render: sized once, then drawn
 * at each presentation time.
 */
public interface iKeyFrameGroup extends RenderLayer {
}
