package org.devio.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.dalveren.photo.bridge.PhotoParam;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.compress.ImageCompressor;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * TakePhoto for one activity. The capture goes to the page class that PhotoParam names when its
 * capture type is CAPTURE_CUSTOM (with the output uri as "output" and the param as
 * "camera_view_type"), otherwise to the system camera through TakePhotoFileProvider.
 */
public class TakePhotoImpl implements TakePhoto {
    public static final int REQUEST_CAPTURE = 1006;
    public static final int REQUEST_GALLERY = 1005;
    private static final String STATE_OUT = "takephoto_out_uri";
    private static final String STATE_CONFIG = "takephoto_compress_config";
    private static final String STATE_DIALOG = "takephoto_show_dialog";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri, PhotoParam param) {
        this.outPutUri = outPutUri;
        Intent intent;
        if (param != null && param.captureType == PhotoParam.CAPTURE_CUSTOM
                && !TextUtils.isEmpty(param.capturePageClazz)) {
            intent = new Intent();
            intent.setComponent(new ComponentName(activity, param.capturePageClazz));
            intent.putExtra("output", outPutUri);
            intent.putExtra("camera_view_type", param);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri target = outPutUri;
            if ("file".equals(outPutUri.getScheme())) {
                target = FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".takephoto.fileprovider", new File(outPutUri.getPath()));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), "No activity can handle this request");
        }
    }

    @Override
    public void onEnableCompress(@Nullable CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onCompress(Uri imageUri, CompressConfig config, @Nullable String outputPath) {
        File source = toFile(imageUri);
        if (source == null) {
            listener.takeFail(TResult.of(null), "Image not found");
            return;
        }
        compress(new TImage(source.getPath()), config, outputPath);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(STATE_OUT);
            compressConfig = (CompressConfig) savedInstanceState.getSerializable(STATE_CONFIG);
            showCompressDialog = savedInstanceState.getBoolean(STATE_DIALOG);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(STATE_OUT, outPutUri);
        outState.putSerializable(STATE_CONFIG, compressConfig);
        outState.putBoolean(STATE_DIALOG, showCompressDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri uri = requestCode == REQUEST_CAPTURE ? outPutUri : (data != null ? data.getData() : null);
        File file = uri == null ? null : toFile(uri);
        if (file == null || !file.isFile()) {
            listener.takeFail(TResult.of(null), "Image not found");
            return;
        }
        TImage image = new TImage(file.getPath());
        if (compressConfig != null) {
            compress(image, compressConfig, null);
        } else {
            listener.takeSuccess(TResult.of(image));
        }
    }

    private void compress(final TImage image, final CompressConfig config, @Nullable final String outputPath) {
        final ProgressDialog dialog = showCompressDialog && !activity.isFinishing()
                ? ProgressDialog.show(activity, null, "...", true, false) : null;
        final Handler ui = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File source = new File(image.getOriginalPath());
            File target = outputPath != null ? new File(outputPath)
                    : new File(activity.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            final File written = ImageCompressor.compress(source, target, config);
            ui.post(() -> {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (written != null) {
                    image.setCompressPath(written.getPath());
                    image.setCompressed(true);
                    listener.takeSuccess(TResult.of(image));
                } else {
                    listener.takeFail(TResult.of(image), "Compress failed");
                }
            });
        }, "TakePhoto-compress").start();
    }

    /** A file: uri gives its file; a content: uri is copied into the cache directory. */
    @Nullable
    private File toFile(Uri uri) {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        File copy = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
