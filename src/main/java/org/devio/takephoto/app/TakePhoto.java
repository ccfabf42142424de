package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalveren.photo.bridge.PhotoParam;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

/**
 * Takes a photo with the camera or picks one from the gallery, optionally compresses it, and
 * reports the result to a TakeResultListener. The owning activity forwards its lifecycle calls.
 */
public interface TakePhoto {

    /** Captures into outPutUri (a file: uri), with the system camera or the page that param names. */
    void onPickFromCapture(Uri outPutUri, PhotoParam param);

    void onPickFromGallery();

    /** Compression for the following takes and picks; null turns it off. */
    void onEnableCompress(@Nullable CompressConfig config, boolean showCompressDialog);

    /**
     * Compresses an image already on disk and reports it as a take. outputPath null writes the copy
     * into the app's cache directory.
     */
    void onCompress(Uri imageUri, CompressConfig config, @Nullable String outputPath);

    void onCreate(@Nullable Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
