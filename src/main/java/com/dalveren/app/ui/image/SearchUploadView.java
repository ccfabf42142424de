/*
 * Shows a picked image as a preview, prepares it for an image search upload, reports upload
 * progress and returns the outcome to the hosting activity. The constructor gets presenter,
 * tracker, activity and lifecycle helper from the context's component. startLoading attaches the
 * presenter and measures the image off the UI thread. It then has Picasso load a screen-sized
 * bitmap into loadCallback, which shows it, adds the progress wheel and runs prepareImage. The
 * presenter reports progress through setImageIndex and ends through showPreview, which finishes
 * with RESULT_OK, or clearPreview, which offers retry or cancel.
 */
package com.dalveren.app.ui.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;

import com.dalveren.app.AppStrings;
import com.dalveren.app.ColorRes;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.ixtefen.android.appkit.tools.helper.Dimens;
import com.google.gson.JsonObject;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalveren.app.camera.ImageSearchPhotoPrefs;
import com.dalveren.app.manager.AppManager;
import com.dalveren.app.manager.ImageProcessor;
import com.dalveren.app.react.protocol.PopData;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.ImageSearchData;
import com.dalveren.log.LogUtil;
import com.dalveren.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/**
 * Prepare / preview the uploaded image
 */
public class SearchUploadView extends SearchPreviewView {

    public ImageView previewImage;
    public TextView progressText;
    public ImageView cancelButton;
    public String imageUri;
    public final boolean useOriginal;
    public int imageWidth = 0;
    public int imageHeight = 0;
    public double compressScale;
    @Nullable
    public String imageId;
    public double displayScale;
    public boolean saveHintPhoto;
    public boolean isFromHint;
    public ProgressWheel progressWheel;
    /**
     * The bitmap may be reclaimed; saveHint and prepareImage skip their work when get() returns
     * null.
     */
    public WeakReference<Bitmap> bitmapRef;

    /**
     * A non-null bitmap goes to the preview and starts preparation; a null one is treated as a
     * failed load and opens the retry dialog.
     */
    public Target loadCallback = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (bitmap != null) {
                bitmapRef = new WeakReference<>(bitmap);
                previewImage.setImageBitmap(bitmapRef.get());
                addProgressWheel();
                prepareImage();
            } else {
                clearPreview();
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    public SearchPreviewPresenter presenter;
    public PageTracker tracker;
    public Activity activity;
    public ViewLifecycleObserver attachHelper;

    /**
     * The context must implement ComponentProvider with an ImageBrowserComponent, or the cast in
     * the body throws; injection fills the fields that startLoading and the finish paths need.
     */
    public SearchUploadView(@NonNull Context context, String imageUri, boolean useOriginal, String imageId, double scale, boolean saveHintPhoto, boolean isFromHint) {
        super(context);

        ((ImageBrowserComponent) ((ComponentProvider) context).getComponent()).injectSearchUploadView(this);

        this.imageUri = imageUri;
        this.useOriginal = useOriginal;
        this.imageId = imageId;
        this.displayScale = scale;
        this.saveHintPhoto = saveHintPhoto;
        this.isFromHint = isFromHint;
    }

    @Override
    public void showPreview(String uri, double scale, Rect box) {
        // The value arriving as uri is kept as imageId and sent back by finishWithResult; the new
        // scale replaces the one used to convert the recorded pixel size.
        this.imageId = uri;
        this.displayScale = scale;

        // The hint photo is saved in the background, and finishing does not wait for it.
        if (saveHintPhoto) {
            saveHint();
        }

        // After 200 ms the progress views are hidden and the activity finishes. They are only
        // touched when the wheel exists, because addProgressWheel creates it lazily.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressWheel != null) {
                    progressWheel.setVisibility(GONE);
                    progressText.setVisibility(GONE);
                    cancelButton.setVisibility(GONE);
                }

                finishWithResult();
            }
        }, 200);
    }

    @Override
    public void clearPreview() {
        // Once the activity is finishing, no dialog is shown and the views are left unchanged.
        if (activity.isFinishing()) {
            return;
        }
        // The negative button cancels and finishes with RESULT_CANCELED; the positive one retries
        // with imageUri, which may by now point to the temp file written by prepareImage.
        DialogHelper.showConfirmDialog(getContext(),
                0,
                AppStrings.search_upload_failed,
                AppStrings.search_upload_cancel,
                AppStrings.search_upload_retry,
                new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        cancelSearch();
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        presenter.searchByImagePath(imageUri);
                    }
                },
                false);

        // Resetting the wheel to 0 lets a retry start from an empty bar.
        cancelButton.setVisibility(GONE);
        progressText.setVisibility(GONE);
        if (progressWheel != null) {
            progressWheel.setVisibility(GONE);
            progressWheel.setProgress(0);
        }
    }

    @Override
    public void setImageIndex(int idx) {
        if (progressWheel != null) {
            // idx is a percentage: 45 sets the wheel to 0.45 and formats 45 into the text.
            // Progress views appear only once the wheel exists, but the cancel button is always
            // shown.
            progressWheel.setInstantProgress(idx / 100.0f);
            if (progressWheel.getVisibility() != View.VISIBLE) {
                progressWheel.setVisibility(View.VISIBLE);
            }
            progressText.setText(ResourceUtils.getString(AppStrings.search_upload_progress, idx));
            if (progressText.getVisibility() != View.VISIBLE) {
                progressText.setVisibility(View.VISIBLE);
            }
        }
        cancelButton.setVisibility(View.VISIBLE);
    }

    public final void trackCancel() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("source", "image_search");

        tracker.trackSimpleClick("cancel_button", jsonObject);
    }

    /**
     * Change content uri to file uri
     *
     * @param context current context
     * @param uri     original content uri
     * @return file uri
     */
    public final Uri toFileUri(Context context, Uri uri) {
        String fromScheme = uri.getScheme();

        // Any scheme other than content, such as file, is returned unchanged.
        if (fromScheme.compareTo("content") != 0) {
            return uri;
        }

        Cursor ret = null;
        try {
            // The DATA column of the first row gives the file path, which becomes a file uri.
            String[] proj = {MediaStore.Images.Media.DATA};
            ContentResolver contentResolver = context.getContentResolver();
            ret = contentResolver.query(uri, proj, null, null, null);
            int columnIndex = ret
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            ret.moveToFirst();
            return Uri.fromFile(new File(ret.getString(columnIndex)));
        } finally {
            // The cursor is closed even when the lookup throws.
            if (ret != null) {
                ret.close();
            }
        }
    }

    public final void finishWithResult() {
        ImageSearchData searchData = new ImageSearchData();
        searchData.imageId = imageId;
        searchData.bigImageUri = imageUri;
        searchData.isFromHint = isFromHint;
        searchData.boundBox = new int[0];
        // Bitmap pixels divided by the display scale: a 1080x1440 bitmap with scale 2.0 reports
        // 540x720.
        searchData.width = (int) (imageWidth / displayScale);
        searchData.height = (int) (imageHeight / displayScale);

        PopData popData = new PopData();
        popData.setCount(0);
        // The search data becomes a JSON string nested inside the PopData JSON, which is returned
        // under the "popData" extra.
        popData.setData(WebRegister.GSON.toJson(searchData));

        Intent intent = new Intent();
        intent.putExtra("popData", WebRegister.GSON.toJson(popData));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void cancelSearch() {
        trackCancel();

        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public void startLoading() {
        // The lifecycle helper and presenter are attached before any background work, so the
        // presenter can call back into this view.
        attachHelper.attach(presenter);

        presenter.attach(this);

        Task.callInBackground(new Callable<ImageProcessor.ImageSize>() {
            @Override
            public ImageProcessor.ImageSize call() {
                if (imageUri.startsWith("file://content://")) {
                    imageUri = toFileUri(getContext(), Uri.parse(imageUri.substring(7))).toString();
                }
                // Only the size is read here; the continuation runs on the UI thread.
                return ImageProcessor.getImageSize(Uri.parse(imageUri));
            }
        }).continueWith(new Continuation<ImageProcessor.ImageSize, Object>() {
            @Override
            public Object then(Task<ImageProcessor.ImageSize> task) throws Exception {
                // A failure while resolving or measuring is logged and opens the retry dialog.
                if (task.isFaulted()) {
                    LogUtil.logException("SearchUploadView", task.getError());
                    clearPreview();
                } else if (saveHintPhoto) {
                    // For hint photos the bitmap is cropped to fill the screen's width and height;
                    // onlyScaleDown leaves images smaller than the target at their size.
                    RequestCreator creator =
                            Picasso.with(getContext()).load(Uri.parse(imageUri));
                    creator.resize(
                            ResourceUtils.getScreenWidth(),
                            ResourceUtils.getScreenHeight()
                    );
                    creator.onlyScaleDown();
                    creator.centerCrop();
                    creator.into(loadCallback);
                } else {
                    ImageProcessor.ImageSize info = task.getResult();

                    // The target keeps the image's aspect ratio at screen width: a 3000x4000 image
                    // on a 1080-wide screen gives ratio 1.333 and a 1080x1440 target.
                    double sizeRatio = Double.valueOf(info.height) / info.width;
                    int width = ResourceUtils.getScreenWidth();
                    int height = (int) (sizeRatio * width);

                    RequestCreator creator =
                            Picasso.with(getContext()).load(Uri.parse(imageUri));
                    creator.resize(
                            width,
                            height
                    );
                    creator.onlyScaleDown();
                    creator.into(loadCallback);
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void saveHint() {
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() {
                // The file is named after imageId, which showPreview has set just before calling
                // this; the saved path is stored in ImageSearchPhotoPrefs.
                Bitmap bitmap = bitmapRef.get();
                if (bitmap != null) {
                    Uri uri = ImageProcessor.getInstance().saveBitmap(bitmap, imageId + ".jpg");
                    ImageSearchPhotoPrefs.INSTANCE.storePhoto(uri.getPath());
                    LogUtil.debugFormatted("SearchUploadView", "image_search image search hint photo saved %s", uri);
                }
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) {
                // This continuation only logs; no view is touched.
                if (task.isFaulted()) {
                    LogUtil.logException("SearchUploadView", task.getError());
                }
                return null;
            }
        });
    }

    public void addProgressWheel() {
        // The wheel is created once; showPreview, clearPreview and setImageIndex check for it
        // before touching the progress views.
        if (progressWheel == null) {
            progressWheel = new ProgressWheel(getContext());
        }

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The wheel is placed bottom-center with twice the standard margin, and bar and rim share
        // one stroke width.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = Dimens.MARGIN * 2;
        progressWheel.setLayoutParams(params);
        progressWheel.setCircleRadius(Dimens.CIRCLE_RADIUS);
        progressWheel.setBarColor(ResourceUtils.getColor(ColorRes.progress_bar));
        progressWheel.setRimColor(ResourceUtils.getColor(ColorRes.progress_rim));
        int barWidth = Dimens.STROKE_WIDTH;
        progressWheel.setBarWidth(barWidth);
        progressWheel.setRimWidth(barWidth);
        progressWheel.setLinearProgress(true);
        addView(progressWheel);
    }

    /**
     * Records the loaded image size; when the image is at least as large as the
     * screen width, writes it as a JPEG temp file and uses that file as the image uri
     */
    public final void prepareImage() {
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // This runs off the UI thread, so imageWidth, imageHeight and imageUri are written
                // from a background thread.
                Bitmap bitmap = bitmapRef.get();
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    imageWidth = width;
                    imageHeight = height;

                    // When the shorter side is below screen width, compressScale grows and
                    // imageUri is kept: a 1080-wide screen and a 720x960 bitmap give 1080 / 720 =
                    // 1.5.
                    if (ResourceUtils.getScreenWidth() > Math.min(width, height)) {
                        compressScale = ResourceUtils.getScreenWidth() / ((double) Math.min(width, height));
                    } else {
                        // In this branch the bitmap is rewritten as an 80-quality JPEG temp file
                        // named with the current time, and later searches and retries upload that
                        // file.
                        compressScale = 1;

                        // Create file
                        String tempFilePath = AppManager.getInstance()
                                .getFilePath(BBTimeHelper.getCurrentTime() + "_scaled.jpg.tmp");
                        File imageFile = new File(tempFilePath);
                        // A leftover file with the same name is deleted so createNewFile starts
                        // empty.
                        if (imageFile.exists()) {
                            imageFile.delete();
                        }
                        imageFile.createNewFile();

                        FileOutputStream outputStream = new FileOutputStream(imageFile);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                        } finally {
                            // The stream is closed even when compression throws.
                            outputStream.close();
                        }
                        imageUri = Uri.fromFile(imageFile).toString();
                    }
                }
                return null;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) {
                // Errors open the retry dialog. On success, only useOriginal starts the search
                // here and reveals the cancel button.
                if (task.isFaulted()) {
                    LogUtil.logException("SearchUploadView", task.getError());
                    clearPreview();
                } else if (useOriginal) {
                    presenter.searchByImagePath(imageUri);
                    cancelButton.setVisibility(VISIBLE);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
}
