package com.dalveren.videorecorder.videoprocessor.picturevideo;

import com.dalveren.videorecorder.render.RenderLayer;
import com.dalveren.videorecorder.render.iKeyFrameGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer render task over a list of key-frame picture groups: each group is one front layer of
 * a PictureVideoLayerRenderer, drawn at the pts it is given for as long as the caller renders.
 */
public class PictureListRenderer extends PictureVideoLayerRenderer {

    public static class Builder {
        public int durationUs;

        public List<iKeyFrameGroup> keyFrameGroups;

        public Builder setDuration(int durationUs) {
            this.durationUs = durationUs;
            return this;
        }

        public Builder setKeyFrameGroups(List<iKeyFrameGroup> keyFrameGroups) {
            this.keyFrameGroups = keyFrameGroups;
            return this;
        }

        public PictureListRenderer build() throws Exception {
            PictureListRenderer renderer = new PictureListRenderer();
            renderer.durationUs = durationUs;
            if (keyFrameGroups != null) {
                renderer.frontLayers = new ArrayList<RenderLayer>(keyFrameGroups);
            }
            return renderer;
        }
    }
}
