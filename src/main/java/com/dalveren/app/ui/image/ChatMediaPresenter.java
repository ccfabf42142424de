package com.dalveren.app.ui.image;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalveren.app.AppStrings;
import com.dalveren.app.domain.interactor.DataEventInteractor;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.ui.image.tracking.ImageTracker;
import com.dalveren.app.util.ChatMediaDataInjector;
import com.dalveren.app.util.EventBusWrapper;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventData;

import java.io.OutputStream;
import java.util.List;

/**
 * Presenter of the media browser. It saves the image the user long-pressed and chose to keep
 * (the "ON_IMAGE_ACTION_ONE" event) to the device's pictures; when the storage permission is
 * missing it asks for it (request 64) and saves once start() is called after the grant.
 */
public class ChatMediaPresenter extends BasePresenter<ImageBrowserView> {

    public static final String EVENT_SAVE_IMAGE = "ON_IMAGE_ACTION_ONE";
    public static final int REQUEST_STORAGE = 64;

    public final EventBusWrapper eventBus;
    public final DataEventInteractor interactor;
    public final ChatMediaDataInjector trackingHelper;
    public final ImageTracker imageTracker;

    public List<MediaData> mediaList;
    private Bitmap pendingBitmap;

    private final EventListener onSaveImage = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            if (event != null && event.data instanceof ImageView) {
                saveImage((ImageView) event.data);
            }
        }
    };

    public ChatMediaPresenter(EventBusWrapper eventBus, DataEventInteractor interactor,
                              ChatMediaDataInjector trackingHelper, ImageTracker imageTracker) {
        this.eventBus = eventBus;
        this.interactor = interactor;
        this.trackingHelper = trackingHelper;
        this.imageTracker = imageTracker;
    }

    public void setMediaList(List<MediaData> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public void onInit() {
        EventBus.subscribe(EVENT_SAVE_IMAGE, onSaveImage, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void onDestroy() {
        EventBus.unsubscribe(EVENT_SAVE_IMAGE, onSaveImage, EventBus.BusType.NETWORK_BUS);
        pendingBitmap = null;
    }

    /**
     * The pages are set up; nothing is waiting for them.
     */
    public void onBrowserReady() {
        pendingBitmap = null;
    }

    /**
     * Called again once the storage permission is granted: saves the image that waited for it.
     */
    public void start() {
        if (pendingBitmap != null) {
            Bitmap bitmap = pendingBitmap;
            pendingBitmap = null;
            save(bitmap);
        }
    }

    void saveImage(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            toast(AppStrings.saveImageFailed);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Activity activity = view == null ? null : view.getActivity();
        if (activity != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            pendingBitmap = bitmap;
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        save(bitmap);
    }

    private void save(Bitmap bitmap) {
        if (view == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        boolean saved = false;
        try {
            Uri uri = view.getContext().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = view.getContext().getContentResolver().openOutputStream(uri)) {
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
            }
        } catch (Exception e) {
            saved = false;
        }
        toast(saved ? AppStrings.imageSaved : AppStrings.saveImageFailed);
    }

    private void toast(int message) {
        if (view != null) {
            Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
