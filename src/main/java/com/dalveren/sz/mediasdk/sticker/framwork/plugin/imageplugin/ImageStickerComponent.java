/*
 * Image sticker that inflates a layout holding an ImageView, sizes it from the view model's pixel
 * dimensions and loads the url into it. Instead of toggling the preview overlay, it shows and
 * hides by setting the image alpha, and loaded records the latest request. Load results go to the
 * host presenter: a failure calls showLoadFailed, and a success posts the view model on the
 * presenter's message bus.
 */
package com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalveren.sz.mediasdk.mediautils.loader.ImageLoadListener;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader;
import com.dalveren.sz.mediasdk.mediautils.utils.log.MediaLog;
import com.dalveren.sz.mediasdk.sticker.StickerIds;
import com.dalveren.sz.mediasdk.sticker.StickerLayoutIds;
import com.dalveren.sz.mediasdk.sticker.framwork.StickerComponent;

public class ImageStickerComponent extends StickerComponent<ImageStickerVm> {
    public ImageView imageView;
    /**
     * True after showPreview and false after hidePreview; the delayed hide checks it so that a
     * show arriving within the delay wins.
     */
    public boolean loaded;

    @Override
    public boolean isAnimated() {
        return false;
    }

    protected ImageStickerComponent() {
        super(null);
    }

    private void hideImageIfNotLoaded() {
        if (!loaded) {
            imageView.setImageAlpha(0);
        }
    }

    @Override
    public void showPreview(boolean animate) {
        loaded = true;
        imageView.setImageAlpha(255);
    }

    @Override
    public void hidePreview(boolean animate) {
        loaded = false;
        // Example: hidePreview(true) followed by showPreview within 50 ms leaves loaded true, so
        // hideImageIfNotLoaded does nothing and the image stays at alpha 255.
        if (animate) {
            imageView.postDelayed(this::hideImageIfNotLoaded, 50);
        } else {
            imageView.setImageAlpha(0);
        }
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(getContext()).inflate(StickerLayoutIds.IMAGE_STICKER, getContainer(), false);
        imageView = view.findViewById(StickerIds.IMAGE_VIEW);
        return view;
    }

    @Override
    public void bindContent(final ImageStickerVm vm) {
        // imageView is set in createView, so initView must have run before bind reaches here.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = vm.pixelWidth;
        params.height = vm.pixelHeight;
        imageView.setLayoutParams(params);

        SSZMediaImageLoader
                .newRequest(getContext())
                .load(vm.url)
                .into(imageView, new ImageLoadListener() {
                    @Override
                    public void onError() {
                        host.presenter.showLoadFailed(vm);
                        MediaLog.log("ImageStickerComponent", "onError");
                    }

                    @Override
                    public void onSuccess() {
                        host.presenter.getMessageBus().post(vm);
                        MediaLog.log("ImageStickerComponent", "onSuccess");

                    }
                });
    }
}
