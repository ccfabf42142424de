/*
 * The sticker engine of the single-media edit layer: the edit pages' StickerManager, laid out in
 * the EditLayer's sticker container, and the StickerHost its StickerPresenter draws from. The
 * layer hears of its stickers through an EditLayerListener (which holds it weakly) inside a
 * ListenerWrapper (which hands every call to the main thread).
 */
package com.dalveren.sz.mediasdk.ui.view.edit.sticker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.editpage.panel.sticker.StickerManager;
import com.dalveren.sz.mediasdk.sticker.StickerHost;
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;
import com.dalveren.sz.mediasdk.ui.view.StickerPresenter;
import com.dalveren.sz.mediasdk.ui.view.edit.EditLayer;

import java.lang.ref.WeakReference;
import java.util.List;

public class MediaStickerInstance extends StickerManager implements StickerPresenter.StickerHost {

    private final StickerManager.Listener listener;

    public MediaStickerInstance(Context context, ListenerWrapper listener) {
        super(context, listener);
        this.listener = listener;
    }

    public List<StickerVm> getStickers() {
        return getAllStickers();
    }

    public void clear() {
        clearStickers();
    }

    @Nullable
    @Override
    public ViewGroup getItemContainer() {
        StickerHost host = listener.getHost();
        return host != null ? host.getContainer() : null;
    }

    /** Hands the engine's calls to the layer on the main thread. */
    public static class ListenerWrapper implements StickerManager.Listener {
        private final StickerManager.Listener listener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public ListenerWrapper(StickerManager.Listener listener) {
            this.listener = listener;
        }

        private void onMain(Runnable runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        @Nullable
        @Override
        public StickerHost getHost() {
            return listener.getHost();
        }

        @Override
        public void onStickerClick(StickerVm stickerVm) {
            onMain(() -> listener.onStickerClick(stickerVm));
        }

        @Override
        public void onStickerTouchMove(boolean isDown, float offX, float offY, StickerVm stickerVm) {
            onMain(() -> listener.onStickerTouchMove(isDown, offX, offY, stickerVm));
        }

        @Override
        public void onStickerTouch(boolean isDown, StickerVm stickerVm) {
            onMain(() -> listener.onStickerTouch(isDown, stickerVm));
        }

        @Override
        public void onStickerAdded(StickerVm stickerVm) {
            onMain(() -> listener.onStickerAdded(stickerVm));
        }

        @Override
        public void onStickerRemoved(StickerVm stickerVm, boolean gesture) {
            onMain(() -> listener.onStickerRemoved(stickerVm, gesture));
        }

        @Override
        public void onStickerLoaded(StickerVm stickerVm) {
            onMain(() -> listener.onStickerLoaded(stickerVm));
        }
    }

    /**
     * The EditLayer as the engine's host: its sticker container, source frame, delete area and
     * alignment lines. A tapped sticker is selected on the layer; a dragged one shows the delete
     * area and the lines while it moves.
     */
    public static class EditLayerListener implements StickerManager.Listener, StickerHost {
        private final WeakReference<EditLayer> layerRef;

        public EditLayerListener(EditLayer layer) {
            this.layerRef = new WeakReference<>(layer);
        }

        @Nullable
        @Override
        public StickerHost getHost() {
            return layerRef.get() != null ? this : null;
        }

        @Override
        public void onStickerClick(StickerVm stickerVm) {
            EditLayer layer = layerRef.get();
            if (layer != null && stickerVm.getStickerView() != null) {
                layer.selectSticker(stickerVm);
            }
        }

        @Override
        public void onStickerTouchMove(boolean isDown, float offX, float offY, StickerVm stickerVm) {
            EditLayer layer = layerRef.get();
            if (layer != null) {
                layer.setDeleteViewVisible(isDown);
            }
        }

        @Override
        public void onStickerTouch(boolean isDown, StickerVm stickerVm) {
            EditLayer layer = layerRef.get();
            if (layer != null && !isDown) {
                layer.setDeleteViewVisible(false);
                layer.setLineViewVisible(false);
            }
        }

        @Override
        public void onStickerAdded(StickerVm stickerVm) {
            EditLayer layer = layerRef.get();
            if (layer != null) {
                layer.onStickerAdded(stickerVm);
            }
        }

        @Override
        public void onStickerRemoved(StickerVm stickerVm, boolean gesture) {
            EditLayer layer = layerRef.get();
            if (layer != null && gesture) {
                layer.refreshSticker(stickerVm);
            }
        }

        /** An image sticker's file is ready: the player draws it within its window. */
        @Override
        public void onStickerLoaded(StickerVm stickerVm) {
            EditLayer layer = layerRef.get();
            if (layer != null) {
                layer.updateStickerTimeRange(stickerVm, stickerVm.coverCachePath);
            }
        }

        @Override
        public void bindSticker(StickerVm stickerVm) {
            EditLayer layer = layerRef.get();
            if (layer != null) {
                layer.applyUiMetrics(stickerVm);
            }
        }

        @Override
        public void addStickerView(View view) {
            EditLayer layer = layerRef.get();
            if (layer != null) {
                layer.getItemContainer().addView(view);
            }
        }

        @Override
        public void removeStickerView(@Nullable View view, @Nullable StickerVm vm, boolean gesture) {
            EditLayer layer = layerRef.get();
            if (layer != null && view != null) {
                layer.getItemContainer().removeView(view);
            }
        }

        @Override
        public void onStickerCleared() {
        }

        @Override
        public ViewGroup getSourceView() {
            EditLayer layer = layerRef.get();
            return layer != null ? layer.getSourceView() : null;
        }

        @Override
        public ViewGroup getContainer() {
            EditLayer layer = layerRef.get();
            return layer != null ? layer.getItemContainer() : null;
        }

        @Override
        public int[] getCenterLocation() {
            EditLayer layer = layerRef.get();
            return layer != null ? layer.getCenterLocation() : new int[2];
        }

        @Override
        public void setAlignLineVisible(boolean visibility) {
            EditLayer layer = layerRef.get();
            if (layer != null) {
                layer.setLineViewVisible(visibility);
            }
        }

        @Override
        public ViewGroup getDeleteView() {
            EditLayer layer = layerRef.get();
            return layer != null ? layer.getDeleteView() : null;
        }

        @Override
        public void setStickerDragging(boolean dragging) {
            EditLayer layer = layerRef.get();
            if (layer != null) {
                layer.setEditLayerClipChildren(!dragging);
            }
        }

        @Override
        public void setAlignLineActive(boolean active) {
        }
    }
}
