/*
 * Renders a sticker's view into a PNG mask in the job's folder, for the export to draw the sticker
 * with, and wraps it in a StickerCompressEntity. Re-rendering a sticker overwrites its file (named
 * after the sticker's object id).
 */
package com.dalveren.sz.mediasdk.ui.view.edit.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;
import com.dalveren.sz.mediasdk.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StickerCompressManager {

    private static final String TAG = "StickerCompressManager";

    private final String jobId;
    private ExecutorService executor;

    public StickerCompressManager(String jobId) {
        this.jobId = jobId;
    }

    /**
     * The sticker's view drawn as it is now, saved as a mask next to the job's files. With async
     * the file is written on a worker thread and the entity comes back at once; otherwise null
     * when the view has no size or the file could not be written.
     */
    @Nullable
    public StickerCompressEntity createCompressEntity(StickerVm vm, View layer, boolean async) {
        View view = vm != null ? vm.getStickerView() : null;
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        String name = TextUtils.isEmpty(vm.objectId)
                ? UUID.randomUUID().toString().replace("-", "")
                : vm.objectId.replace("-", "");
        File outFile = new File(StorageUtils.getJobDir(layer.getContext(), jobId), name + "_mask.png");
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        if (async) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(() -> write(bitmap, outFile));
        } else if (!write(bitmap, outFile)) {
            return null;
        }
        vm.coverCachePath = outFile.getPath();
        return new StickerCompressEntity(outFile.getPath());
    }

    private boolean write(Bitmap bitmap, File outFile) {
        try (FileOutputStream output = new FileOutputStream(outFile, false)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            return outFile.length() > 0;
        } catch (IOException e) {
            Logger.info(TAG, "mask not written: " + e.getMessage());
            outFile.delete();
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
