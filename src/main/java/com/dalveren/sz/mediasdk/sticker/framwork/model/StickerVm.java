/*
 * State of one sticker on the edit page, shared by every kind of sticker (text, image, gif): its
 * ids and type code, its place, size and turn on the canvas (pivot, scale, angle, z order), the
 * size of the canvas it sits on, how often the user moved, resized or turned it, and the view that
 * shows it. Stickers are told apart by identity, so a sticker can key a map.
 */
package com.dalveren.sz.mediasdk.sticker.framwork.model;

import android.view.View;

import com.dalveren.sz.mediasdk.sticker.framwork.common.component.Component;

import java.io.Serializable;

public class StickerVm implements Serializable {
    public String id;
    public String objectId;
    /** One of the StickerType codes. */
    public int type;

    public float pivotXPos;
    public float pivotYPos;
    public float scale = 1.0f;
    public float fix_scale = 1.0f;
    /** Turn in whole degrees, 0 to 359. */
    public int angle;
    public float tranZ;

    public int uiWidth;
    public int uiHeight;
    public int halfUiWidth;
    public int halfUiHeight;
    public int containerWidth;
    public int containerHeight;

    /** How many times the user moved, resized and turned the sticker. */
    public int moveTime;
    public int resizeTime;
    public int rotateTime;
    /** How many stickers of this kind had been added when this one was. */
    public int accumulate;
    public boolean needAccumulate = true;
    public boolean addFromDraft;

    /** Where the sticker's rendered image is cached. */
    public String coverCachePath;

    public boolean hasInit;
    public boolean controlVisibile;
    public int defaultVisibile = View.VISIBLE;
    public boolean componentV2;

    public transient View stickerView;
    /** The component that shows the sticker, set by the sticker manager that built it. */
    public transient Component<?> component;

    public int getType() {
        return type;
    }

    public View getStickerView() {
        return stickerView;
    }

    public boolean isComponentV2() {
        return componentV2;
    }

    /** Whether the user moved, resized or turned the sticker at all. */
    public boolean hasStickerMove() {
        return moveTime > 0 || resizeTime > 0 || rotateTime > 0;
    }

    public float getPivotXPos() {
        return pivotXPos;
    }

    public float getPivotYPos() {
        return pivotYPos;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getFix_scale() {
        return fix_scale;
    }

    public void setFix_scale(float fix_scale) {
        this.fix_scale = fix_scale;
    }

    public int getAngle() {
        return angle;
    }

    public float getTranZ() {
        return tranZ;
    }

    public int getUiWidth() {
        return uiWidth;
    }

    public void setUiWidth(int uiWidth) {
        this.uiWidth = uiWidth;
    }

    public int getUiHeight() {
        return uiHeight;
    }

    public void setUiHeight(int uiHeight) {
        this.uiHeight = uiHeight;
    }

    public int getHalfUiWidth() {
        return halfUiWidth;
    }

    public void setHalfUiWidth(int halfUiWidth) {
        this.halfUiWidth = halfUiWidth;
    }

    public int getHalfUiHeight() {
        return halfUiHeight;
    }

    public void setHalfUiHeight(int halfUiHeight) {
        this.halfUiHeight = halfUiHeight;
    }

    public int getContainerWidth() {
        return containerWidth;
    }

    public void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
    }

    public int getContainerHeight() {
        return containerHeight;
    }

    public void setContainerHeight(int containerHeight) {
        this.containerHeight = containerHeight;
    }

    public Component<?> getComponent() {
        return component;
    }

    /** Shows or hides the sticker's view, if it has one. */
    public void setVisibility(int visibility) {
        if (stickerView != null) {
            stickerView.setVisibility(visibility);
        }
    }

    /**
     * The sticker's place for the player: [pivot x, pivot y] as fractions of the container, then
     * scale and turn in degrees.
     */
    public double[] getRectInfo() {
        return new double[]{pivotXPos, pivotYPos, scale, angle};
    }

    public void resetMoveTime() {
        moveTime = 0;
    }

    @Override
    public String toString() {
        return "StickerVm{objectId=" + objectId + ", type=" + type + ", pivot=(" + pivotXPos + ", " + pivotYPos
                + "), scale=" + scale + ", angle=" + angle + ", tranZ=" + tranZ + "}";
    }
}
