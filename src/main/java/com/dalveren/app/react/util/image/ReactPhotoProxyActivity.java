package com.dalveren.app.react.util.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.base.PhotoActivityInjector;
import com.dalveren.app.ui.base.UserActivityComponent;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.photo.PhotoProxyActivity;
import com.dalveren.app.ui.photo.PhotoProxyActivity_;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Picks photos for a React page through the photo proxy (its options are this intent's extras,
 * passed on unchanged) and shrinks each picked image to fit resizeWidth x resizeHeight as a JPEG
 * of resizeQuality, lowering the quality further while the file is larger than maxFileSize bytes.
 * The result has the photo proxy's form, with the resized image files in place of the picked ones.
 */
public class ReactPhotoProxyActivity extends BaseActionActivity implements ComponentProvider<PhotoActivityInjector> {

    private static final String TAG = "ReactPhotoProxyActivity";
    static final int REQUEST_PICK = 77;

    // Filled from the intent extras by ReactPhotoProxyActivity_; 0 leaves that limit out.
    public int resizeWidth;
    public int resizeHeight;
    public int resizeQuality;
    public int maxFileSize;

    public LoadingOverlay mProgress;
    public PhotoActivityInjector component;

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
        component.injectReactPhotoProxyActivity(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Nothing of its own to show: the photo proxy is in front.
        setContent(new FrameLayout(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = PhotoProxyActivity_.intent(this).get();
            if (getIntent().getExtras() != null) {
                pick.putExtras(getIntent().getExtras());
            }
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    /**
     * The photo proxy's answer (request code 77, routed here by ReactPhotoProxyActivity_).
     */
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> picked = data.getStringArrayListExtra(PhotoProxyActivity.EXTRA_URI_LIST);
        ArrayList<String> resized = new ArrayList<>();
        if (picked != null) {
            if (mProgress != null) {
                mProgress.show();
            }
            for (String uri : picked) {
                String out = resize(uri);
                resized.add(out != null ? out : uri);
            }
            if (mProgress != null) {
                mProgress.hide();
            }
        }
        Intent result = new Intent(data);
        result.putStringArrayListExtra(PhotoProxyActivity.EXTRA_URI_LIST, resized);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Returns the URI of the resized file, or null when the image can't be read or written.
     */
    final String resize(String uri) {
        try {
            Uri source = Uri.parse(uri);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            int width = resizeWidth > 0 ? resizeWidth : bounds.outWidth;
            int height = resizeHeight > 0 ? resizeHeight : bounds.outHeight;
            float scale = Math.min(1f, Math.min((float) width / bounds.outWidth, (float) height / bounds.outHeight));

            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (bounds.outWidth / (decode.inSampleSize * 2) >= bounds.outWidth * scale
                    && bounds.outHeight / (decode.inSampleSize * 2) >= bounds.outHeight * scale) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in, null, decode);
            }
            if (bitmap == null) {
                return null;
            }
            int targetWidth = Math.max(1, Math.round(bounds.outWidth * scale));
            int targetHeight = Math.max(1, Math.round(bounds.outHeight * scale));
            if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
                bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            }

            int quality = resizeQuality > 0 && resizeQuality <= 100 ? resizeQuality : 100;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (maxFileSize > 0 && bytes.size() > maxFileSize && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            File file = new File(getCacheDir(), "rn_photo_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bytes.writeTo(out);
            }
            return Uri.fromFile(file).toString();
        } catch (IOException | RuntimeException e) {
            LogUtil.logException(TAG, e);
            return null;
        }
    }
}
