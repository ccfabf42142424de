package com.dalveren.sz.mediaplayer.viewrender;

import com.dalveren.sz.graphics.TextureDrawer;
import com.dalveren.sz.math.SSZMatrix4;

/**
 * Places a rendered texture in the current viewport: updateLayout takes the content and view
 * sizes and a fill mode (0 fits the content inside the view, 1 fills the view cropped, 2
 * stretches it over the view); draw then draws the texture there. external selects an OES
 * texture instead of a 2D one.
 */
public class ViewportLayout {
    private TextureDrawer drawer;
    private final SSZMatrix4 projection = new SSZMatrix4();
    private final SSZMatrix4 model = new SSZMatrix4();
    private final SSZMatrix4 identity = new SSZMatrix4();

    public ViewportLayout(boolean external) {
        drawer = new TextureDrawer(external);
    }

    public void updateLayout(int contentWidth, int contentHeight, int viewWidth, int viewHeight, int fillMode) {
        model.idt();
        if (fillMode == 2 || contentWidth <= 0 || contentHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float ratio = (contentWidth * 1f / contentHeight) / (viewWidth * 1f / viewHeight);
        float scaleX = ratio;
        float scaleY = 1f / ratio;
        if (fillMode == 0) {
            scaleX = Math.min(1f, scaleX);
            scaleY = Math.min(1f, scaleY);
        } else {
            scaleX = Math.max(1f, scaleX);
            scaleY = Math.max(1f, scaleY);
        }
        model.scale(scaleX, scaleY, 1f);
    }

    /**
     * A null texMatrix samples the texture as it is.
     */
    public void draw(SSZMatrix4 texMatrix, int textureId, long frameRenderTime) {
        if (drawer == null) {
            return;
        }
        drawer.draw(projection, model, texMatrix == null ? identity : texMatrix, textureId);
    }

    public void release() {
        if (drawer != null) {
            drawer.release();
            drawer = null;
        }
    }
}
