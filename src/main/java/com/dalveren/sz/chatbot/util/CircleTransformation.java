/*
 * Glide transformation that center-crops a bitmap to a square using its shorter side. It then
 * draws the square as an anti-aliased circle on a new bitmap of the same size.
 */
package com.dalveren.sz.chatbot.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalveren.sz.chatbot.ChatBotDimens;

import java.security.MessageDigest;

public class CircleTransformation extends BitmapTransformation {

    public Context context;

    public CircleTransformation(Context ctx) {
        context = ctx;
        if (context != null) {
            context.getResources().getDimensionPixelOffset(ChatBotDimens.circleOffset);
        }
    }

    @Override
    public Bitmap transform(
        @NonNull BitmapPool pool,
        @NonNull Bitmap toTransform,
        int outWidth,
        int outHeight) {
        // Crop the image to a square
        int dstImageSize = Math.min(toTransform.getWidth(), toTransform.getHeight());

        Bitmap squareBitmap = Bitmap.createBitmap(toTransform,
            (toTransform.getWidth() - dstImageSize) / 2,
            (toTransform.getHeight() - dstImageSize) / 2,
            dstImageSize, dstImageSize);

        // The output ignores outWidth and outHeight and is not taken from the pool, so its size is
        // always the cropped square.
        Bitmap output = Bitmap.createBitmap(dstImageSize, dstImageSize,
            toTransform.getConfig());

        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squareBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The circle's radius is half the side and it is centred in the square, so the clamped
        // shader fills it and the corners stay unpainted.
        float r = dstImageSize / 2f;
        canvas.drawCircle(r, r, r, paint);

        // createBitmap can return the source itself when the crop covers all of it. Because the
        // source belongs to Glide, only a separate cropped copy is recycled.
        if (squareBitmap != toTransform) {
            squareBitmap.recycle();
        }
        return output;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
