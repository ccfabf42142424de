/*
 * Hosts a crop screen made of an image view, a crop frame and a message line. The image view loads
 * a bitmap from a BitmapSource in the background, the crop frame is sized from CropParams, and
 * parameters come from XML attributes or from setParams. applyParams sets zoom, frame layout and
 * colors, then restarts loading. saveCrop copies the frame and image geometry into a CropSnapshot
 * on the UI thread and hands it to CropSaveTask. That task maps the frame onto source-image
 * pixels, decodes only that region, rotates, scales or pads it as the params require, writes a PNG
 * and reports a State to the SaveListener.
 */
package com.dalveren.app.ui.image.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.cropimage.library.CropFrame;
import com.ixtefen.cropimage.library.CropImageView;
import com.ixtefen.cropimage.library.ImageExifUtil;
import com.dalveren.app.ColorRes;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.StyleableIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.util.DisplayUtils;
import com.dalveren.util.ImageFileUtil;

import java.io.File;
import java.io.FileOutputStream;

public class CustomCropImageView extends FrameLayout {
    public CustomCropTouchImageView imageView;
    public TextView messageView;
    public FrameLayout frameContainer;
    public CropFrame cropFrame;
    public CropParams params;
    public SaveListener saveListener;
    public BitmapLoadListener loadListener;
    /**
     * Set by the first global layout that sees a nonzero height and positions the crop area. Until
     * then, visibility changes are ignored and the layout listener keeps retrying.
     */
    public boolean layoutDone;
    public CropImageView.BitmapSource source;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    /**
     * Tolerance for the float comparisons in calculateSampleSize and scaleBitmap.
     */
    public static float EPSILON = 0.000001f;

    /**
     * The most recent load. startLoad cancels it before starting another, so only the newest
     * result reaches the image view.
     */
    public BitmapLoadTask loadTask;

    public interface SaveListener {
        void onSaveResult(State state);
    }

    /**
     * Geometry captured on the UI thread at save time, so the background task reads plain values
     * instead of views. It holds the frame size, the drawable's intrinsic size, the image matrix
     * and the on-screen positions of frame and image.
     */
    public static class CropSnapshot {
        public int width;
        public int height;
        public int drawableHeight;
        public int drawableWidth;
        public Matrix imageMatrix;
        public int[] frameLocation;
        public int[] imageLocation;
        public SaveListener saveListener;
    }

    public enum State {
        SUCCESS,
        FILE_INPUT_NOT_FOUND,
        OUTPUT_DIRECTORY_NOT_EXISTS,
        EXEPTION,
        CANNOT_LOAD_IMAGE
    }


    public interface BitmapLoadListener {
        void onBitmapLoaded(Bitmap bitmap);

        void onFailed();
    }

    /**
     * Static, so it keeps no reference to the view; all input comes from the CropParams and
     * CropSnapshot passed to the constructor.
     */
    public static class CropSaveTask extends AsyncTask<Void, Void, Void> {
        public CropSnapshot cropData;
        public State resultState;
        public float scale, offsetX, offsetY;
        public CropParams cropParams;

        public CropSaveTask(Context context, CropParams crop, CropSnapshot data) {
            this.cropParams = crop;
            this.cropData = data;
        }

        @Override
        public void onPostExecute(Void aVoid) {

            // Runs on the main thread after doInBackground, so the listener may touch views; with
            // a null listener the result is dropped.
            if (cropData.saveListener != null) {
                cropData.saveListener.onSaveResult(resultState);
            }
        }

        @Override
        public void onPreExecute() {
            // Reset before every run; doInBackground only ever overwrites it with an error state.
            resultState = State.SUCCESS;

            // Index 0 is the X scale and indices 2 and 5 are the X and Y translation of the 3x3
            // matrix. The Y scale is not read, so a uniform scale is assumed.
            float[] values = new float[9];
            cropData.imageMatrix.getValues(values);
            scale = values[0];
            offsetX = values[2];
            offsetY = values[5];
        }

        /**
         * Returns everything before the last slash, e.g. "/a/b/c.png" gives "/a/b". A null or
         * empty path, or one with no slash, falls through to the empty-string return.
         */
        public String parentDirectory(String path) {
            int pos;
            if (path != null && path.length() > 0) {
                pos = path.lastIndexOf("/");
                if (pos != -1) {
                    return path.substring(0, pos);
                }
            }
            return "";
        }

        /**
         * Finds the smallest power of two at or above the larger of the two want/size ratios. For
         * example, size 100x100 with want 300x150 gives ratios 3 and 1.5; the loop goes 1, 2, 4
         * and returns 4. Ratios at or below 1 return 1.
         */
        public final int calculateSampleSize(int width, int height, int wantWidth, int wantHeight) {
            int sampleSize = 1;
            float widthRatio = (float) wantWidth / width;
            float heightRatio = (float) wantHeight / height;
            float ratio = Math.max(widthRatio, heightRatio);
            // EPSILON keeps an exact ratio such as 2.0 from being pushed up to 4 by float
            // rounding.
            while (sampleSize < ratio - EPSILON) {
                sampleSize *= 2;
            }
            return sampleSize;
        }


        @Override
        public Void doInBackground(Void... params) {
            int exifRotation = ImageExifUtil.getRotationDegrees(ImageExifUtil.readExif(cropParams.getInputPath()));
            int rotate = (exifRotation + 360 + this.cropParams.getCompressQuality()) % 360;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode gives the source's pixel size without allocating pixels.
            // setMinSize stores it, and getMinWidth/getMinHeight read it back below as the source
            // image bounds.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(cropParams.getInputPath(), options);
            cropParams.setMinSize(options.outWidth, options.outHeight);
            String outputPath = cropParams.getOutputPath();
            String inputPath = cropParams.getInputPath();
            String outputDir = parentDirectory(outputPath);

            // Both checks run, and if both fail the input state wins because it is assigned last.
            // A null output path also ends up as OUTPUT_DIRECTORY_NOT_EXISTS.
            if (cropParams.getOutputPath() == null || !new File(outputDir).isDirectory())
                resultState = State.OUTPUT_DIRECTORY_NOT_EXISTS;

            if (inputPath == null || !new File(inputPath).exists()) resultState = State.FILE_INPUT_NOT_FOUND;

            // An early return still reaches onPostExecute, so the listener receives the error
            // state.
            if (resultState != State.SUCCESS) return null;

            int sizeX, sizeY;
            // Requested size per axis: the configured width or height, the source size when that
            // is 0, or the smaller of the two when the aspect is not locked.
            sizeX = chooseDimension(cropParams.getWidth(), cropParams.getMinWidth(), cropParams.isLockAspect());
            sizeY = chooseDimension(cropParams.getHeight(), cropParams.getMinHeight(), cropParams.isLockAspect());

            try {
                int outWidth = cropParams.getMinWidth();
                int outHeight = cropParams.getMinHeight();

                // The frame's top-left relative to the image view, minus the matrix translation.
                // This is the frame origin inside the scaled drawable, in view pixels.
                PointF target = new PointF(cropData.frameLocation[0] - cropData.imageLocation[0] - offsetX,
                        cropData.frameLocation[1] - cropData.imageLocation[1] - offsetY);
                float frameWidth = cropData.width, frameHeight = cropData.height, drawableWidth = cropData.drawableWidth,
                        drawableHeight = cropData.drawableHeight;
                // Rotate the crop origin and swap the frame and drawable sides in 90 degree steps
                for (int i = 0; i < 360 - rotate; i += 90) {
                    float temp;
                    temp = drawableWidth;
                    // Each step maps (x, y) to (scale*drawableHeight - frameHeight - y, x). The
                    // loop runs (360 - rotate) / 90 times, so rotate 0 gives four steps and ends
                    // where it began.
                    target = new PointF(scale * drawableHeight - frameHeight - target.y, target.x);
                    float tempFrameHeight = frameHeight;
                    frameHeight = frameWidth;
                    drawableWidth = drawableHeight;
                    drawableHeight = temp;
                    frameWidth = tempFrameHeight;
                }

                // Turns view-per-drawable-pixel into view-per-source-pixel, since the drawable may
                // be smaller than the file. Example: scale 0.5, drawableHeight 1000 and source
                // height 4000 give 0.125.
                scale *= drawableHeight / this.cropParams.getMinHeight();

                // The crop origin is now in source pixels.
                target = new PointF(target.x / scale, target.y / scale);
                // Clamps the start into the source bounds and trims the box so it cannot pass the
                // far edge. Example: outWidth 4000, target.x 3900 and a frame of 200 source pixels
                // give top 3900 and boxWidth min(100, 200) = 100.
                int top = Math.min(outWidth, Math.max(0, Math.round(target.x)));
                int left = Math.min(outHeight, Math.max(0, Math.round(target.y)));
                int boxWidth = Math.min(outWidth - top, Math.round(frameWidth / scale));
                int boxHeight = Math.min(outHeight - left, Math.round(frameHeight / scale));
                Rect r = new Rect(top, left, top + boxWidth, left + boxHeight);

                // The mirror axis depends on whether EXIF reports a quarter turn. Freeform and
                // circle modes mirror the rectangle across opposite axes within the source bounds.
                if (exifRotation==90||exifRotation==270) {
                    if (this.cropParams.isFreeform()) {
                        r = new Rect(r.left, outHeight - r.bottom, r.right, outHeight - r.top);
                    }
                    if (this.cropParams.isCircle()) {
                        r = new Rect(outWidth-r.right, r.top, outWidth-r.left, r.bottom);
                    }
                } else {
                    if (this.cropParams.isFreeform()) {
                        r = new Rect(outWidth - r.right, r.top, outWidth - r.left, r.bottom);
                    }
                    if (this.cropParams.isCircle()) {
                        r = new Rect(r.left, outHeight-r.bottom, r.right, outHeight-r.top);
                    }
                }

                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Uses the requested output size as the base and the box size as the target.
                opts.inSampleSize = calculateSampleSize(sizeX, sizeY, boxWidth, boxHeight);

                // Decoding only the crop rectangle avoids loading the whole image into memory.
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(inputPath, false);
                Bitmap bitmap;
                try {
                    bitmap = decoder.decodeRegion(r, opts);
                } finally {
                    decoder.recycle();
                }

                // Turns the decoded region upright. The old bitmap is recycled only when
                // createBitmap returned a new object, since recycling a returned original would
                // destroy the result.
                if (exifRotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(exifRotation);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if (rotatedBitmap != bitmap) bitmap.recycle();
                    bitmap = rotatedBitmap;
                }
                // With a locked aspect, the region is fitted to sizeX by sizeY.
                if (cropParams.isLockAspect()) {
                    bitmap = scaleBitmap(bitmap, sizeX, sizeY);
                }

                // Pads a non-square result to a square with white bars and centers the image.
                // Example: 600x800 becomes 800x800 with 100-pixel bars on each side. Square
                // bitmaps pass through unchanged.
                if (cropParams.isForceCrop()) {
                    if (bitmap.getHeight() > bitmap.getWidth()) {
                        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(rotatedBitmap);
                        Rect topRegion = new Rect(0, 0, (bitmap.getHeight() - bitmap.getWidth()) / 2, bitmap.getHeight());
                        Rect midRegion = new Rect((bitmap.getHeight() - bitmap.getWidth()) / 2, 0, (bitmap.getHeight() - bitmap.getWidth()) / 2 + bitmap.getWidth(), bitmap.getHeight());
                        Rect bottomRegion = new Rect((bitmap.getHeight() - bitmap.getWidth()) / 2 + bitmap.getWidth(), 0, bitmap.getHeight(), bitmap.getHeight());
                        Paint whitePaint = new Paint();
                        whitePaint.setColor(Color.WHITE);
                        canvas.drawRect(topRegion, whitePaint);
                        canvas.drawBitmap(bitmap, null, midRegion, null);
                        canvas.drawRect(bottomRegion, whitePaint);
                        bitmap.recycle();
                        bitmap = rotatedBitmap;
                    } else if (bitmap.getHeight() < bitmap.getWidth()) {
                        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(rotatedBitmap);
                        Rect leftRegion = new Rect(0, 0, bitmap.getWidth(), (bitmap.getWidth() - bitmap.getHeight()) / 2);
                        Rect midRegion = new Rect(0, (bitmap.getWidth() - bitmap.getHeight()) / 2, bitmap.getWidth(), (bitmap.getWidth() - bitmap.getHeight()) / 2 + bitmap.getHeight());
                        Rect rightRegion = new Rect(0, (bitmap.getWidth() - bitmap.getHeight()) / 2 + bitmap.getHeight(), bitmap.getWidth(), bitmap.getWidth());
                        Paint whitePaint = new Paint();
                        whitePaint.setColor(Color.WHITE);
                        canvas.drawRect(leftRegion, whitePaint);
                        canvas.drawBitmap(bitmap, null, midRegion, null);
                        canvas.drawRect(rightRegion, whitePaint);
                        bitmap.recycle();
                        bitmap = rotatedBitmap;
                    }
                }


                File saveFile = new File(outputPath);
                FileOutputStream out = new FileOutputStream(saveFile);
                try {
                    // PNG is lossless, so the quality argument has no effect. If both target
                    // dimensions are positive, the written file is then passed to compressImage.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    if (this.cropParams.getTargetHeight() > 0 && this.cropParams.getTargetWidth() > 0)
                        ImageFileUtil.compressImage(outputPath, this.cropParams.getTargetHeight(), this.cropParams.getTargetWidth());
                } finally {
                    out.close();
                }
            } catch (OutOfMemoryError error) {
                resultState = State.CANNOT_LOAD_IMAGE;
            } catch (Exception e) {
                resultState = State.EXEPTION;
            }
            return null;
        }

        /**
         * Example: frameDpi 800, outDpi 1200 and unlocked give 800; locked gives 800; frameDpi 0
         * gives 1200.
         */
        public final int chooseDimension(int frameDpi, int outDpi, boolean lockAspect) {
            if (frameDpi == 0) {
                return outDpi;
            }
            return lockAspect ? frameDpi : Math.min(frameDpi, outDpi);
        }


        /**
         * Uses the smaller of the two axis ratios so the whole bitmap fits, e.g. 1000x500 into
         * 800x800 gives 0.8. A ratio within EPSILON of 1 returns the same bitmap object.
         */
        public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scaleX = (float) wantedWidth / width;
            float scaleY = (float) wantedHeight / height;
            float scale = Math.min(scaleX, scaleY);
            //no scale
            if (Math.abs(scale - 1) < EPSILON) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        }
    }

    /**
     * initViews must run first because it creates params, which applyAttributes fills and
     * applyParams then reads.
     */
    public CustomCropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(context, attrs, 0, 0);
        applyParams();
    }

    public CropFrame getCropFrame() {
        return cropFrame;
    }

    public CustomCropTouchImageView getImageView() {
        return imageView;
    }

    public CropParams getParams() {
        return params;
    }

    /**
     * Requires a loaded drawable, because getDrawable() is dereferenced directly. Both locations
     * are screen coordinates, so their difference in the task is the frame's offset from the image
     * view.
     */
    public void saveCrop() {
        CropSnapshot cropData = new CropSnapshot();
        cropData.width = cropFrame.getWidth();
        cropData.height = cropFrame.getHeight();
        cropData.drawableHeight = imageView.getDrawable().getIntrinsicHeight();
        cropData.drawableWidth = imageView.getDrawable().getIntrinsicWidth();
        cropData.imageMatrix = imageView.getImageMatrix();
        cropData.frameLocation = locationOf(cropFrame);
        cropData.imageLocation = locationOf(imageView);
        cropData.saveListener = this.saveListener;

        new CropSaveTask(getContext(), params, cropData).execute();
    }

    public int[] locationOf(View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Copies XML attributes into params. Defaults are a 1:1 ratio, maxSide -1 (which selects the
     * layout-listener path) and 100 for ratioXIgnored. The TypedArray is recycled even if a setter
     * throws.
     */
    public void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CustomCropImageView, defStyleAttr, defStyleRes);
        try {
            params.setInputPath(a.getString(StyleableIds.CustomCropImageView_inputPath));
            params.setOutputPath(a.getString(StyleableIds.CustomCropImageView_outputPath));
            params.setSize(a.getInt(StyleableIds.CustomCropImageView_width, 0), a.getInt(StyleableIds.CustomCropImageView_height, 0));
            params.setRatioAndMaxSide(a.getInt(StyleableIds.CustomCropImageView_ratioWidth, 1), a.getInt(StyleableIds.CustomCropImageView_ratioHeight, 1), a.getInt(StyleableIds.CustomCropImageView_maxSide, -1));
            // The frame color attribute is stored through setRotation and read back through
            // getRotation in applyParams to color the frame container and message.
            params.setRotation(a.getColor(StyleableIds.CustomCropImageView_frameColor, 0));
            params.setLockAspect(a.getBoolean(StyleableIds.CustomCropImageView_lockAspect, false));
            params.setRatioXIgnored(a.getInt(StyleableIds.CustomCropImageView_ratioXIgnored, 100));
        } finally {
            a.recycle();
        }
    }

    public CustomCropImageView setGridVisible(boolean visible) {
        cropFrame.setGridHidden(!visible);
        return this;
    }


    /**
     * Inflates the layout into this view, binds the child views and creates default params before
     * any attributes are applied.
     */
    public final void initViews() {
        addView(FrameLayout.inflate(getContext(), LayoutIds.customCropImageView, null));
        imageView = findViewById(ViewIds.cropImageView);
        cropFrame = findViewById(ViewIds.cropFrame);
        frameContainer = findViewById(ViewIds.cropFrameContainer);
        messageView = findViewById(ViewIds.cropMessage);
        params = new CropParams();
        layoutDone = false;
    }

    /**
     * Loading starts immediately; later calls replace and cancel any running load.
     */
    public CustomCropImageView setSource(CropImageView.BitmapSource source) {
        this.source = source;
        startLoad();
        return this;
    }

    public CustomCropImageView setCenteredMessage(String message) {
        messageView.setText(message);
        messageView.setTextColor(ResourceUtils.getColor(ColorRes.cropMessageText));
        messageView.setGravity(Gravity.CENTER);
        messageView.setMaxLines(2);
        return this;
    }

    public CustomCropImageView setTopMessage(String message) {
        messageView.setText(message);
        messageView.setTextColor(ResourceUtils.getColor(ColorRes.cropMessageText));
        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        messageView.setMaxLines(2);
        messageView.setPadding(0, DisplayUtils.dpToPx(12.0f), 0, 0);
        return this;
    }

    /**
     * Ignores ancestor visibility changes and anything before the first layout. Showing reloads
     * the bitmap, and hiding notifies the image view.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView != this || !layoutDone) {
            return;
        }
        if (visibility == View.VISIBLE) {
            startLoad();
        } else {
            imageView.onHidden();
        }
    }

    /**
     * Registers the listener at most once and never removes it; layoutDone stops it from
     * re-running after the first successful pass.
     */
    public final void initLayoutListener(final int width, final int height) {
        cropFrame.setAspectRatio(width, height);
        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (getMeasuredHeight() != 0 && !layoutDone) {
                        int g_offset = (int) ((getMeasuredHeight() - cropFrame.getMeasuredHeight() * 1.3F) / 2.0F);
                        // Half the leftover height becomes the container height, centering the
                        // frame vertically. Example: view height 1600 and frame height 1000 give
                        // 300.
                        int offset = (getMeasuredHeight() - cropFrame.getMeasuredHeight()) / 2;
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, offset);
                        frameContainer.setLayoutParams(params);
                        imageView.setupCropArea(CustomCropImageView.this.params.getRatioY(), CustomCropImageView.this.params.getRatioX(), 0.0f, offset);
                        layoutDone = true;
                    }
                }
            };
            this.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    private void setFrameColor(int backgroundColor) {
        frameContainer.setBackgroundColor(backgroundColor);
        messageView.setBackgroundColor(backgroundColor);
    }


    /**
     * Used when a maxSide is set: the container collapses to zero height and the image view gets
     * the fixed size directly, without waiting for layout.
     */
    public final void applyFixedLayout(int width, int height, int size) {
        cropFrame.setAspectRatio(width, height);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        frameContainer.setLayoutParams(params);
        imageView.setupCropArea(width, height, 0.0f, size);
    }

    public CustomCropImageView setSaveListener(SaveListener listener) {
        saveListener = listener;
        return this;
    }

    public final void startLoad() {
        if (this.source != null) {
            // cancel(false) does not interrupt a running load, but a cancelled AsyncTask skips
            // onPostExecute, so a stale bitmap never reaches the image view.
            if (loadTask != null) loadTask.cancel(false);

            loadTask = new BitmapLoadTask(source, new BitmapLoadListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    imageView.setImageBitmap(bitmap);

                    if (loadListener != null) {
                        loadListener.onBitmapLoaded(bitmap);
                    }
                }

                @Override
                public void onFailed() {
                    if (loadListener != null) {
                        loadListener.onFailed();
                    }
                }
            });

            // Called with no arguments, so doInBackground takes the loadBitmap branch.
            loadTask.execute();
        }
    }

    public CustomCropImageView setLoadListener(BitmapLoadListener loadListener) {
        this.loadListener = loadListener;
        return this;
    }

    public CustomCropImageView setParams(CropParams params) {
        this.params = params;
        applyParams();
        return this;
    }

    /**
     * Runs from the constructor and from setParams. startLoad is a no-op until a source is set.
     */
    public final void applyParams() {
        imageView.setZoomMode(params.getZoom() != null ? params.getZoom() : CropParams.Zoom.NONE);
        startLoad();
        if (params.getRatioY() > 0 && params.getRatioX() > 0) {
            // maxSide -1 defers the crop area until layout measures the view; any other value
            // applies a fixed layout now.
            if (params.getMaxSide() == -1) {
                initLayoutListener(params.getRatioY(), params.getRatioX());
            } else {
                applyFixedLayout(params.getRatioY(), params.getRatioX(), params.getMaxSide());
            }
        }
        setFrameColor(params.getRotation());
        // In force-crop mode, the image view background comes from getAspectX and spacing around
        // the image is allowed, matching the white padding added on save.
        if (params.isForceCrop()) {
            imageView.setBackgroundColor(params.getAspectX());
            imageView.setIsAllowingSpacing(true);
        }
    }

    /**
     * Inner class, so it holds a reference to the enclosing view while it runs.
     */
    public class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        public final CropImageView.BitmapSource source;
        public final BitmapLoadListener loadListener;


        public BitmapLoadTask(CropImageView.BitmapSource source, BitmapLoadListener loadListener) {
            this.source = source;
            this.loadListener = loadListener;
        }

        @Override
        public Bitmap doInBackground(Integer... params) {
            // Skips the load if this task or the source was cancelled before it started.
            if (isCancelled() || source.isCancelled()) return null;
            try {
                // Two integer arguments request a scaled load; otherwise the full bitmap is
                // loaded. Running out of memory is turned into null, which reaches onFailed.
                if (params.length < 2) return source.loadBitmap();
                return source.loadScaledBitmap(params[0], params[1]);
            } catch (OutOfMemoryError error) {
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A source cancelled during the load suppresses both callbacks.
            if (source.isCancelled()) return;
            if (loadListener != null) {
                if (bitmap == null) {
                    loadListener.onFailed();
                } else {
                    loadListener.onBitmapLoaded(bitmap);
                }
            }
        }
    }
}
