package com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;

/**
 * A frame drawn over the sticker being worked on. attachTo lays it over the anchor view, with the
 * anchor's place, size, turn and scale.
 */
public class StickerPreviewView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerPreviewView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(context, 1));
    }

    public void attachTo(View anchor) {
        if (anchor == null) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && (params.width != anchor.getWidth() || params.height != anchor.getHeight())) {
            params.width = anchor.getWidth();
            params.height = anchor.getHeight();
            setLayoutParams(params);
        }
        setX(anchor.getX());
        setY(anchor.getY());
        setPivotX(anchor.getWidth() / 2f);
        setPivotY(anchor.getHeight() / 2f);
        setRotation(anchor.getRotation());
        setScaleX(anchor.getScaleX());
        setScaleY(anchor.getScaleY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
