package com.dalveren.sz.mediasdk.sticker.framwork;

import android.content.Context;
import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;

/**
 * What a sticker component is built with: the context, the container the stickers sit in, and the
 * presenter that hears how the sticker's content loaded.
 */
public class StickerContext {
    public final Context context;
    public final Presenter presenter;
    private final ViewGroup container;

    public StickerContext(Context context, Presenter presenter, ViewGroup container) {
        this.context = context;
        this.presenter = presenter;
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public interface Presenter {
        /** The sticker's content could not be loaded. */
        void showLoadFailed(StickerVm vm);

        /** Where a sticker whose content is ready is posted. */
        MessageBus getMessageBus();
    }

    public interface MessageBus {
        void post(Object message);
    }
}
