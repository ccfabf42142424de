/*
 * Selection frame of the sticker being edited: a white outline laid over the sticker's view in the
 * sticker container, following its position, size (scale) and rotation. show places it on a
 * sticker and makes it visible; hide takes it away. It does not take touches, so they reach the
 * stickers underneath.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.tooltip.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;

public class StickerMenuView extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerVm curStickerVm;

    public StickerMenuView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(DisplayUtils.INSTANCE.dpToPx(context, 1));
        setClickable(false);
        setFocusable(false);
    }

    /** Frames the sticker's view; a sticker without a laid-out view only becomes the current one. */
    public void show(StickerVm stickerVm) {
        curStickerVm = stickerVm;
        View sticker = stickerVm != null ? stickerVm.getStickerView() : null;
        if (sticker == null || sticker.getWidth() == 0) {
            return;
        }
        int width = Math.round(sticker.getWidth() * sticker.getScaleX());
        int height = Math.round(sticker.getHeight() * sticker.getScaleY());
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && (params.width != width || params.height != height)) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
        // Same centre as the sticker: its own position plus half its unscaled size.
        setX(sticker.getX() + sticker.getWidth() / 2f - width / 2f);
        setY(sticker.getY() + sticker.getHeight() / 2f - height / 2f);
        setRotation(sticker.getRotation());
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public StickerVm getCurStickerVm() {
        return curStickerVm;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = framePaint.getStrokeWidth() / 2f;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, framePaint);
    }
}
