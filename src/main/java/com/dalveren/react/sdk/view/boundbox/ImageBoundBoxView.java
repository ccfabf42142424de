package com.dalveren.react.sdk.view.boundbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Picasso;

/**
 * The picture an image search was made with, fitted into the view, with the search's bound box
 * (left, top, right, bottom in the pixels of the uploaded picture) drawn over it.
 */
public class ImageBoundBoxView extends AppCompatImageView {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int[] boundBox = new int[0];
    private int uploadedWidth;
    private int uploadedHeight;
    private String imageUri;

    public ImageBoundBoxView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageUri(String uri) {
        if (TextUtils.equals(imageUri, uri)) {
            return;
        }
        imageUri = uri;
        if (TextUtils.isEmpty(uri)) {
            setImageDrawable(null);
        } else {
            Picasso.with(getContext()).load(Uri.parse(uri)).into(this);
        }
    }

    public void setBoundBox(int[] boundBox) {
        this.boundBox = boundBox == null ? new int[0] : boundBox;
        invalidate();
    }

    public void setUploadedSize(int width, int height) {
        uploadedWidth = width;
        uploadedHeight = height;
        invalidate();
    }

    public int getUploadedWidth() {
        return uploadedWidth;
    }

    public int getUploadedHeight() {
        return uploadedHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null || boundBox.length < 4) {
            return;
        }
        // The box is in uploaded-picture pixels; the shown picture may be a differently sized copy.
        float toDrawableX = uploadedWidth > 0 ? (float) drawable.getIntrinsicWidth() / uploadedWidth : 1f;
        float toDrawableY = uploadedHeight > 0 ? (float) drawable.getIntrinsicHeight() / uploadedHeight : 1f;
        box.set(boundBox[0] * toDrawableX, boundBox[1] * toDrawableY,
                boundBox[2] * toDrawableX, boundBox[3] * toDrawableY);
        Matrix matrix = getImageMatrix();
        matrix.mapRect(box);
        box.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(box, boxPaint);
    }
}
