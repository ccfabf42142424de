/*
 * Computes a texture-coordinate matrix that scales sampling about the texture centre, so that a
 * source of one aspect ratio maps onto a target of another, then draws the texture through one of
 * two drawers picked by type. The matrix goes into the caller's matrix, or into the shared
 * fitMatrix when the caller passes null, so each such call overwrites the last result.
 */
package com.dalveren.sz.mediacamera.video;

import com.dalveren.sz.graphics.TextureDrawer;
import com.dalveren.sz.math.SSZMatrix4;

public class AspectFitTransformer {

    public TextureDrawer firstDrawer = new TextureDrawer(true);
    public TextureDrawer secondDrawer = new TextureDrawer(false);
    public SSZMatrix4 stMatrix = new SSZMatrix4();
    public SSZMatrix4 projectionMatrix = new SSZMatrix4();
    public SSZMatrix4 fitMatrix = new SSZMatrix4();

    public AspectFitTransformer() {
    }

    public int renderFit(int textureId, int srcWidth, int srcHeight, SSZMatrix4 outTexMatrix, int type, int width, int height) {
        float srcRatio = srcWidth * 1.0f / srcHeight;
        float dstRatio = width * 1.0f / height;
        if (outTexMatrix == null) {
            outTexMatrix = fitMatrix;
        }
        outTexMatrix.idt();
        outTexMatrix.translate(0.5f, 0.5f, 0.0f);
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        // Only one axis shrinks: source 1920x1080 (1.78) into 1080x1080 (1.0) takes the else
        // branch, giving scaleX 0.5625, so x samples only 0.21875 to 0.78125.
        if (dstRatio > srcRatio) {
            scaleY = srcRatio / dstRatio;
        } else {
            scaleX = dstRatio / srcRatio;
        }
        outTexMatrix.scale(scaleX, scaleY, 1.0f);
        outTexMatrix.translate(-0.5f, -0.5f, 0.0f);
        if (type == 10) {
            secondDrawer.draw(projectionMatrix, stMatrix, outTexMatrix, textureId);
        } else if (type == 11) {
            firstDrawer.draw(projectionMatrix, stMatrix, outTexMatrix, textureId);
        }
        // Always 0, whatever type is passed; a type other than 10 or 11 draws nothing.
        return 0;
    }
}
