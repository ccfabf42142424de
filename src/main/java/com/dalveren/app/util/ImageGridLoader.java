package com.dalveren.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to four images in one ImageView: one image fills it, two sit side by side, three or
 * four fill a 2x2 grid. The grid is drawn once all of them have loaded.
 */
public class ImageGridLoader {

    private static final int MAX_IMAGES = 4;
    private static final int CELL_SIZE = 160;

    private final Context context;
    private final List<Target> targets = new ArrayList<>();
    private Bitmap[] bitmaps;
    private int pending;

    private ImageGridLoader(Context context) {
        this.context = context;
    }

    public static ImageGridLoader create(Context context) {
        return new ImageGridLoader(context);
    }

    public void setImages(List<String> imageIds, final ImageView imageView) {
        if (imageIds == null || imageIds.isEmpty()) {
            return;
        }
        if (imageIds.size() == 1) {
            ImageUtils.productImageBuilder(context).setImageId(imageIds.get(0)).into(imageView);
            return;
        }
        int count = Math.min(imageIds.size(), MAX_IMAGES);
        bitmaps = new Bitmap[count];
        pending = count;
        // The view holds this loader, so Picasso's weakly held targets live until the grid is set.
        imageView.setTag(this);
        for (int i = 0; i < count; i++) {
            final int index = i;
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    bitmaps[index] = bitmap;
                    onOneDone(imageView);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    onOneDone(imageView);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            targets.add(target);
            Picasso.with(context).load(ImageUtils.thumbnailUrl(imageIds.get(i)))
                    .resize(CELL_SIZE, CELL_SIZE).centerCrop().into(target);
        }
    }

    private void onOneDone(ImageView imageView) {
        pending--;
        if (pending > 0 || imageView.getTag() != this) {
            return;
        }
        int columns = 2;
        int rows = bitmaps.length > 2 ? 2 : 1;
        Bitmap grid = Bitmap.createBitmap(CELL_SIZE * columns, CELL_SIZE * rows, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grid);
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] == null) {
                continue;
            }
            int left = (i % columns) * CELL_SIZE;
            int top = (i / columns) * CELL_SIZE;
            canvas.drawBitmap(bitmaps[i], null, new Rect(left, top, left + CELL_SIZE, top + CELL_SIZE), null);
        }
        imageView.setImageBitmap(grid);
        targets.clear();
    }
}
