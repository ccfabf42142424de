/*
 * Animated image sticker that uses an SSZMediaGifImageViewV2 as both the content view and the
 * preview anchor. bindContent first sizes the view from the view model and anchors the preview to
 * it, then asks SSZMediaImageLoader to fetch the url as a local File. On success the file path is
 * stored in the view model's coverCachePath and the model is posted on the presenter's message
 * bus. On failure the presenter's showLoadFailed is called. Both outcomes are posted to the gif
 * view's queue, so they run on the view's thread after any pending work.
 */
package com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.core.imageloader.target.ImageTarget;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader;
import com.dalveren.sz.mediasdk.mediautils.utils.log.MediaLog;
import com.dalveren.sz.mediasdk.sticker.framwork.StickerComponent;
import com.dalveren.sz.mediasdk.sticker.framwork.StickerContext;

import java.io.File;

public class ImageStickerComponentV2 extends StickerComponent<ImageStickerVm> {

    @Override
    public boolean isAnimated() {
        return true;
    }

    public SSZMediaGifImageViewV2 gifView;
    /**
     * Mirrors the preview state: showPreview sets it true and hidePreview sets it false; it starts
     * true.
     */
    public boolean loaded = true;

    public ImageStickerComponentV2(StickerContext context) {
        super(context);
    }

    @Override
    public void showPreview(boolean animate) {
        super.showPreview(animate);
        loaded = true;
    }

    @Override
    public void hidePreview(boolean animate) {
        super.hidePreview(animate);
        loaded = false;
    }

    @Override
    public void removeFromParent() {
        super.removeFromParent();
    }

    @Override
    public View createView() {
        gifView = new SSZMediaGifImageViewV2(getContext());
        return gifView;
    }

    /**
     * Width and height come from the view model in pixels and are pushed to both the layout params
     * and the gif view itself.
     */
    public final void applySize(ImageStickerVm vm) {
        ViewGroup.LayoutParams params = gifView.getLayoutParams();
        params.width = vm.pixelWidth;
        params.height = vm.pixelHeight;
        gifView.setPixelWidth(params.width);
        gifView.setPixelHeight(vm.pixelHeight);
        gifView.setLayoutParams(params);
        // showPreviewAt adds the preview to gifView's parent, so gifView must already sit in a
        // parent when this runs.
        showPreviewAt(gifView);
    }

    @Override
    public void bindContent(final ImageStickerVm vm) {
        applySize(vm);
        SSZMediaImageLoader.newRequest(context).loadFile(vm.url).intoTarget(new ImageTarget<File>() {
            @Override
            public void onResourceReady(File resource) {
                // With no gifView there is no view to post to, so the result is dropped.
                if (gifView == null) {
                    return;
                }
                // A null file or one with an empty path counts as a failure and is reported right
                // away instead of being posted.
                if (resource == null || TextUtils.isEmpty(resource.getPath())) {
                    host.presenter.showLoadFailed(vm);
                    return;
                }
                gifView.post(() -> saveCoverPath(vm, resource));
                MediaLog.log("ImageStickerComponentV2", "onResourceReady path: " + resource.getPath());
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable placeholder) {
                MediaLog.log("ImageStickerComponentV2", "onLoadFailed");
                if (gifView == null) {
                    return;
                }
                gifView.post(() -> notifyLoadFailed(vm));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Nullable
            @Override
            public ImageTarget<File> getWrappedTarget() {
                // Returns null because this target wraps nothing; it also keeps no request state,
                // and setRequestState discards whatever it is given.
                return null;
            }

            private void notifyLoadFailed(ImageStickerVm vm) {
                host.presenter.showLoadFailed(vm);
            }

            @Nullable
            @Override
            public Object getRequestState(@NonNull String reqId) {
                return null;
            }

            @Override
            public void setRequestState(@NonNull String requestId, @Nullable Object state) {
            }

            private void saveCoverPath(ImageStickerVm vm, File resource) {
                vm.coverCachePath = resource.getPath();
                host.presenter.getMessageBus().post(vm);
            }
        });


    }
}
