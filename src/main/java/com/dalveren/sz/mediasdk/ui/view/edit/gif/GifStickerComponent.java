/*
 * Shows a GIF sticker. bindContent turns the sticker URL into a file name in the media cache. If
 * that file exists, it is applied at once; otherwise a GifDownloader download is started and its
 * result comes back through WeakCallback. applyGif is the only path by which a file reaches the
 * view: it stores the path on the view model, sizes gifView to the model's pixel size, lines the
 * GIF frame up with the editor's playback position and tells the current editor's source view that
 * the path changed. createView must run before bindContent, because applyGif reads gifView.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.gif;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import bolts.Task;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.editpage.panel.sticker.StickerPanelView;
import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;
import com.dalveren.sz.mediasdk.sticker.framwork.StickerComponent;
import com.dalveren.sz.mediasdk.sticker.framwork.common.utils.StickerUrlUtils;
import com.dalveren.sz.mediasdk.ui.view.edit.EditLayer;
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZStickerDurationView;

import editor.MediaEditor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class GifStickerComponent extends StickerComponent<GifStickerVm> {

    public SSZMediaGifImageView gifView;
    /**
     * The model most recently bound. WeakCallback reads it when a download finishes, so if a later
     * bind happens first, the file is not applied.
     */
    public GifStickerVm stickerVm;

    /**
     * Set by showPreview and cleared by hidePreview; nothing in this class reads it.
     */
    public boolean shown;


    protected GifStickerComponent() {
        super(null);
    }

    @Override
    public void showPreview(boolean needAnimation) {
        shown = true;
        gifView.play();
    }

    @Override
    public void hidePreview(boolean needAnimation) {
        shown = false;
        gifView.pause();
    }

    @Override
    public View createView() {
        // The container is passed only so the inflated view gets matching layout params; the view
        // is not attached here, so the caller adds the returned view.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.GifStickerLayout, getContainer(), false);
        gifView = view.findViewById(ViewIds.GifView);
        return view;
    }

    @Override
    public void bindContent(GifStickerVm stickerVm) {
        this.stickerVm = stickerVm;

        String cachePath = MediaSDKSupportLibrary.get().getApplicationContext().getCacheDir() + File.separator + "meddia_sticker";
        File file = new File(cachePath);
        if (!file.exists()) {
            file.mkdir();
        }

        // The same name is used for the cache lookup below and is passed to GifDownloader, so both
        // refer to the same cache entry.
        String fileName = StickerUrlUtils.getFileName(stickerVm.url);

        String realName = fileName.substring(fileName.lastIndexOf("/") + 1);
        String path = MediaCacheManager.getInstance().getCache().getFilePath(103, fileName);
        final File realFile = new File(path);

        // On a cache miss the download is handed to a background task and the file is applied later from
        // onDownloaded. On a hit, applyGif runs right away on the caller's thread.
        if (!realFile.exists()) {
            WeakCallback callback = new WeakCallback(this);
            Task.callInBackground(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    GifDownloader.download(MediaSDKSupportLibrary.get().getApplicationContext(),
                            fileName, callback);
                    return null;
                }
            });
        } else {
            applyGif(stickerVm, realFile);
        }
    }

    /**
     * Does nothing when the file does not exist, leaving both the view and the model unchanged.
     */
    public void applyGif(GifStickerVm stickerVm, File file) {
        if (file.exists()) {
            stickerVm.gifFilePath = file.getPath();
            gifView.setGifPath(file.getPath());
            // The cast requires gifView's parent in the inflated layout to be a RelativeLayout;
            // any other parent throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gifView.getLayoutParams();
            params.height = stickerVm.pixelHeight;
            params.width = stickerVm.pixelWidth;
            gifView.setPixelWidth(stickerVm.pixelWidth);
            gifView.setPixelHeight(stickerVm.pixelHeight);
            gifView.setLayoutParams(params);
            // Read after setGifPath, so it is the duration of the GIF just set.
            int totalDuration = gifView.getDuration();
            View ownerView = MediaEditor.getInstance().getCurrentEditor().getSourceView();
            if (ownerView instanceof EditLayer){
                EditLayer editorLayer = (EditLayer)ownerView;
                int currentPosition = editorLayer.getCurrentPosition();
                // Both values must be positive: a zero duration would make the modulo throw
                // ArithmeticException, and position 0 needs no seek. Example: editor position 2500
                // and GIF duration 1000 give a seek to 500, the frame a looping GIF would show at
                // that point.
                if (currentPosition > 0 && totalDuration > 0) {
                    int newPosition = currentPosition % totalDuration;
                    gifView.seekTo(newPosition);
                }
                // EditLayer gets the path to update the sticker's time range, and the three other
                // known owner types get onGifPathChanged. Any other source view is not notified.
                editorLayer.updateStickerTimeRange(stickerVm, stickerVm.gifFilePath);
            }else if (ownerView instanceof SSZStickerDurationView){
                SSZStickerDurationView editorLayer = (SSZStickerDurationView) ownerView;
                editorLayer.onGifPathChanged(stickerVm, stickerVm.gifFilePath);
            }else if (ownerView instanceof StickerPanelView){
                StickerPanelView editorLayer = (StickerPanelView) ownerView;
                editorLayer.onGifPathChanged(stickerVm, stickerVm.gifFilePath);
            }else if (ownerView instanceof com.dalveren.sz.mediasdk.editpage.stickerduration.SSZStickerDurationView){
                com.dalveren.sz.mediasdk.editpage.stickerduration.SSZStickerDurationView editorLayer = (com.dalveren.sz.mediasdk.editpage.stickerduration.SSZStickerDurationView) ownerView;
                editorLayer.onGifPathChanged(stickerVm, stickerVm.gifFilePath);
            }
        }
    }

    @Override
    public boolean isPreviewSupported() {
        return false;
    }


    /**
     * Holds the component only weakly, so a pending download does not keep a removed component
     * alive.
     */
    public static class WeakCallback implements GifDownloadListener {
        public WeakReference<GifStickerComponent> componentRef;
        private final GifStickerVm boundVm;

        public WeakCallback(GifStickerComponent component) {
            this.componentRef = new WeakReference<>(component);
            this.boundVm = component.getStickerVm();
        }

        @Override
        public void onDownloaded(boolean success, final Object data) {
            // A failed download or a non-File result is dropped silently, and the sticker then
            // shows no GIF.
            if (success && data instanceof File) {
                final GifStickerComponent component = componentRef.get();
                if (component != null) {
                    // Posting through the component's view runs applyGif on the UI thread, which
                    // the view calls inside it need. getStickerVm is read when the runnable runs,
                    // not when the download began, and the file is dropped if another model was
                    // bound since then.
                    component.getView().post(new Runnable() {
                        @Override
                        public void run() {
                            if (component.getStickerVm() == boundVm) {
                                component.applyGif(boundVm, (File) data);
                            }
                        }
                    });
                }
            }
        }
    }

    public GifStickerVm getStickerVm() {
        return stickerVm;
    }
}
