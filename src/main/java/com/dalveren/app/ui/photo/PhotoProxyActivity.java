package com.dalveren.app.ui.photo;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.base.PhotoActivityInjector;
import com.dalveren.app.ui.base.UserActivityComponent;
import com.dalveren.app.util.ComponentProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos or videos for its caller: from the album (the system picker) or from the camera,
 * as the intent's options say. The result holds the picked image URIs under
 * "add_product_image_uri_list", the video URIs under "add_product_video_uri_list" and, under
 * "add_product_image_source", whether they came from the camera.
 */
public class PhotoProxyActivity extends BaseActionActivity implements ComponentProvider<PhotoActivityInjector> {

    public static final String EXTRA_URI_LIST = "add_product_image_uri_list";
    public static final String EXTRA_VIDEO_URI_LIST = "add_product_video_uri_list";
    public static final String EXTRA_SOURCE = "add_product_image_source";

    static final int REQUEST_ALBUM = 1;
    static final int REQUEST_CAMERA = 2;

    public LifecycleDispatcher lifeCycleManager;
    public UserInfo user;
    public PhotoActivityInjector component;

    // Options, filled from the intent extras by PhotoProxyActivity_.
    public boolean enableAlbum = true;
    public boolean enableCamera;
    public boolean enableVideo;
    public boolean takePhoto;
    public boolean takeVideo;
    public boolean multiSelect;
    public boolean singleChoice;
    public boolean fromWebView;
    public boolean fromGallery;
    public boolean fromCamera;
    public boolean enableCrop;
    public boolean editEnabled;
    public boolean previewEnabled;
    public boolean compressEnabled;
    public boolean showCamera;
    public int maxCount = 1;
    public int minCount;
    public int maxVideoCount;
    public int maxVideos;
    public int mode;
    /** -1 any, 0 images, 1 videos. */
    public int mediaType = -1;
    public int maxFileSize;
    public int maxPixel;
    public int maxImageSize;

    private boolean pickedWithCamera;

    @Override
    public PhotoActivityInjector getComponent() {
        return component;
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        component = UserActivityComponent.builder()
                .userComponent(userComponent)
                .activity(new ActivityModule(this))
                .build();
        component.injectPhotoProxyActivity(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Nothing of its own to show: the picker or the camera is in front.
        setContent(new FrameLayout(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            launch();
        }
    }

    private boolean wantsVideo() {
        return takeVideo || mediaType == 1 || (enableVideo && !enableAlbum) || mode == 2;
    }

    private int limit() {
        if (singleChoice) {
            return 1;
        }
        int limit = wantsVideo() ? Math.max(maxVideoCount, maxVideos) : maxCount;
        return limit > 0 ? limit : 1;
    }

    final void launch() {
        Intent intent;
        int request;
        if (takePhoto || takeVideo || fromCamera) {
            intent = new Intent(takeVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            request = REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (mediaType == 0 || (!wantsVideo() && !enableVideo)) {
                intent.setType("image/*");
            } else if (wantsVideo()) {
                intent.setType("video/*");
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect || limit() > 1);
            request = REQUEST_ALBUM;
        }
        pickedWithCamera = request == REQUEST_CAMERA;
        try {
            startActivityForResult(intent, request);
        } catch (android.content.ActivityNotFoundException e) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> uris = resultCode == Activity.RESULT_OK ? collect(data, limit()) : new ArrayList<>();
        if (uris.isEmpty() || uris.size() < minCount) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            Intent result = resultIntent(this, uris);
            result.putExtra(EXTRA_SOURCE, pickedWithCamera);
            setResult(Activity.RESULT_OK, result);
        }
        finish();
    }

    /**
     * Splits the picked URIs by their type into the image and the video list.
     */
    static Intent resultIntent(Context context, List<String> uris) {
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> videos = new ArrayList<>();
        for (String uri : uris) {
            String type = context.getContentResolver().getType(Uri.parse(uri));
            if (type == null) {
                type = URLConnection.guessContentTypeFromName(uri);
            }
            if (type != null && type.startsWith("video")) {
                videos.add(uri);
            } else {
                images.add(uri);
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_URI_LIST, images);
        result.putStringArrayListExtra(EXTRA_VIDEO_URI_LIST, videos);
        return result;
    }

    ArrayList<String> collect(Intent data, int limit) {
        ArrayList<String> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri.toString());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData().toString());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // A camera without an output file hands back a small bitmap: keep it as a file.
            String saved = saveBitmap(this, (Bitmap) data.getExtras().get("data"));
            if (saved != null) {
                uris.add(saved);
            }
        }
        return uris;
    }

    private static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file).toString();
        } catch (IOException e) {
            return null;
        }
    }
}
