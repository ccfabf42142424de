/*
 * Base for sticker components that pair a content view with a StickerPreviewView overlay. initView
 * must run first: it stores the view model, builds the content view through the subclass's
 * createView and creates the preview. bind then stores the model again, lets the subclass fill the
 * content, and subscribes to the shared StickerMessageBus. When the context is a FragmentActivity,
 * that subscription is tied to the activity lifecycle and disposed on destroy. showPreviewAt,
 * showPreview and hidePreview place and toggle the preview relative to an anchor view.
 */
package com.dalveren.sz.mediasdk.sticker.framwork;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.sz.mediasdk.sticker.framwork.common.component.Component;
import com.dalveren.sz.mediasdk.sticker.framwork.message.StickerMessageBus;
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;
import com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker.StickerPreviewView;

import io.reactivex.disposables.Disposable;

public abstract class StickerComponent<T extends StickerVm>
        implements Component<T>, LifecycleObserver {
    /**
     * Context holder supplied at construction; subclasses reach the presenter and the container
     * through it.
     */
    public final StickerContext host;
    public StickerPreviewView preview;
    public T vm;
    public View view;
    public final Context context;

    /**
     * Subscription made by observeMessages and released in onDestroy or when observeMessages
     * subscribes again.
     */
    public Disposable disposable;

    public StickerComponent(StickerContext context) {
        this.context = context.context;
        host = context;
    }

    @Override
    public void showPreview(boolean animate) {
        // Only the non-animated path does anything here; with animate true the preview is left as
        // it is.
        if (!animate) {
            ViewGroup sticker =  (ViewGroup) preview.getParent();
            ViewGroup container = sticker == null ? null : (ViewGroup) sticker.getParent();
            if (container != null) {
                // Turning off clipping on the preview's grandparent lets the preview draw beyond
                // the bounds of its direct parent.
                container.setClipChildren(false);
            }
            preview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeFromParent() {
        if (preview != null && preview.getParent() != null) {
            ((ViewGroup) preview.getParent()).removeView(preview);
        }
    }

    public abstract View createView();

    public final void observeMessages() {
        // Only a FragmentActivity context gets the lifecycle hook, so with any other context
        // onDestroy must be called directly to dispose the subscription.
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
        if (disposable != null) {
            disposable.dispose();
        }
        disposable =
                StickerMessageBus.INSTANCE
                        .subscribe(
                                message -> {
                                    // message type 9 re-attaches the preview to the sticker view
                                    if (message.getType() == 9) {
                                        preview.attachTo(view);
                                    }
                                    return null;
                                });
    }

    @Override
    public void bind(T vm) {
        this.vm = vm;
        bindContent(vm);
        observeMessages();
    }

    public abstract void bindContent(T vm);

    @Override
    public void initView(@Nullable T vm) {
        this.vm = vm;
        view = createView();
        preview = new StickerPreviewView(getContext());
    }

    public void showPreviewAt(View anchorView) {
        // The preview is added to the content view's parent only on the first call, and starts
        // hidden, so later calls just re-anchor it; this needs view to already have a parent.
        if (preview.getParent() == null) {
            ViewGroup container = (ViewGroup) view.getParent();
            container.addView(preview);
            preview.setVisibility(View.GONE);
        }
        preview.attachTo(anchorView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void hidePreview(boolean animate) {
        preview.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    public ViewGroup getContainer() {
        return host.getContainer();
    }
}
