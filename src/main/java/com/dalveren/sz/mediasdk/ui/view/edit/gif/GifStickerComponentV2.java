/*
 * Shows a GIF sticker through a SSZMediaGifImageViewV2 that createView builds in code. bindContent
 * looks the sticker URL up in the media cache: an existing file is applied at once, and a missing
 * one is downloaded, with the result returned through WeakCallback. applyGif records the path on
 * the view model, sizes the view to the model's pixel size, passes the view to showPreviewAt and
 * notifies the current editor's source view. createView must run before bindContent, because
 * applyGif reads gifView.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.gif;

import android.view.View;
import android.widget.RelativeLayout;

import bolts.Task;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.editpage.panel.sticker.StickerPanelView;
import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.sticker.framwork.StickerComponent;
import com.dalveren.sz.mediasdk.sticker.framwork.StickerContext;
import com.dalveren.sz.mediasdk.sticker.framwork.common.utils.StickerUrlUtils;
import com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin.SSZMediaGifImageViewV2;
import com.dalveren.sz.mediasdk.ui.view.edit.EditLayer;
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZStickerDurationView;

import editor.MediaEditor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class GifStickerComponentV2 extends StickerComponent<GifStickerVm> {

    public SSZMediaGifImageViewV2 gifView;
    public GifStickerVm stickerVm;
    /**
     * Starts true, unlike the first version, and then follows showPreview and hidePreview after
     * the superclass has handled them.
     */
    public boolean shown = true;

    public GifStickerComponentV2(StickerContext stickerContext) {
        super(stickerContext);
    }

    @Override
    public void showPreview(boolean needAnimation) {
        super.showPreview(needAnimation);
        shown = true;
    }

    @Override
    public void hidePreview(boolean needAnimation) {
        super.hidePreview(needAnimation);
        shown = false;
    }

    @Override
    public void bindContent(GifStickerVm stickerVm) {
        this.stickerVm = stickerVm;

        // The directory comes from the same cache and id that getFilePath uses below. mkdir
        // creates only one level, so if a parent is missing the directory stays absent.
        String cachePath = MediaCacheManager.getInstance().getCache().getDirPath(103);
        File file = new File(cachePath);
        if (!file.exists()) {
            file.mkdir();
        }

        // The same name is used for the lookup and is passed to GifDownloader, so both refer to
        // one cache entry.
        String fileName = StickerUrlUtils.getFileName(stickerVm.url);
        String path = MediaCacheManager.getInstance().getCache().getFilePath(103, fileName);
        final File realFile = new File(path);

        // On a miss the download is handed to Task.callInBackground and applied later from onDownloaded. On a hit,
        // applyGif runs synchronously on the caller's thread.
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
     * Does nothing for a missing file. Otherwise the model gets the path before the view is
     * resized, so owners notified below read the new gifFilePath.
     */
    public void applyGif(GifStickerVm stickerVm, File file) {
        if (file.exists()) {
            Logger.info("GifStickerComponentV2", "gif path: " + file.getPath());
            stickerVm.gifFilePath = file.getPath();

            // gifView must already be attached to a RelativeLayout parent: an unattached view has
            // null params, and another parent type fails the cast.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gifView.getLayoutParams();
            params.width = stickerVm.pixelWidth;
            params.height = stickerVm.pixelHeight;
            gifView.setPixelWidth(stickerVm.pixelWidth);
            gifView.setPixelHeight(stickerVm.pixelHeight);
            gifView.setLayoutParams(params);
            // Called after setLayoutParams, so the view passed on already has the sticker's pixel
            // size.
            showPreviewAt(gifView);
            View ownerView = MediaEditor.getInstance().getCurrentEditor().getSourceView();
            // Same owner dispatch as the first version, but without seeking the GIF to the
            // editor's current position. Owner types not listed here are not notified.
            if (ownerView instanceof EditLayer){
                EditLayer editorLayer = (EditLayer)ownerView;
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
        // Unlike the first version, reports preview support, and showPreview and hidePreview defer
        // to the superclass.
        return true;
    }

    @Override
    public void removeFromParent() {
        super.removeFromParent();
    }


    /**
     * Holds the component weakly, so a pending download does not keep a removed component alive.
     */
    public static class WeakCallback implements GifDownloadListener {
        public WeakReference<GifStickerComponentV2> componentRef;
        private final GifStickerVm boundVm;

        public WeakCallback(GifStickerComponentV2 component) {
            this.componentRef = new WeakReference<>(component);
            this.boundVm = component.getStickerVm();
        }

        @Override
        public void onDownloaded(boolean success, final Object data) {
            // A failed download or a non-File result is dropped silently, and the sticker then
            // stays without a GIF.
            if (success && data instanceof File) {
                final GifStickerComponentV2 component = componentRef.get();
                if (component != null) {
                    // The post moves applyGif onto the UI thread. The file is applied only if the
                    // component is still bound to the model it had when the download started.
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

    @Override
    public View createView() {
        // The GIF view is the component's whole view, so its layout params are whatever the parent
        // it is added to assigns.
        gifView = new SSZMediaGifImageViewV2(getContext());
        return gifView;
    }

    public GifStickerVm getStickerVm() {
        return stickerVm;
    }
}
