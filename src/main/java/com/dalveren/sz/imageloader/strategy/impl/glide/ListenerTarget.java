/*
 * Wraps a Glide Target so that a LoadListener hears about failure, success and clearing before the
 * wrapped target handles each event. Size, request and lifecycle calls pass straight through. Load
 * start is not reported to the listener, because GlideStrategy.load calls onStart itself. A null
 * target turns forwarding into no-ops and makes getRequest return null. GlideStrategy always
 * passes a non-null target.
 */
package com.dalveren.sz.imageloader.strategy.impl.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dalveren.sz.imageloader.listener.LoadListener;

public class ListenerTarget<R> implements Target<R> {

    private Target<R> target = null;
    private LoadListener listener = null;

    public ListenerTarget(Target<R> target, LoadListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        if (target != null) {
            target.onLoadStarted(placeholder);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The listener is notified first and the target second, so onFailed runs before the error
        // drawable is shown.
        if (listener != null) listener.onFailed();
        if (target != null) {
            target.onLoadFailed(errorDrawable);
        }
    }

    @Override
    public void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> glideAnimation) {
        // The listener receives the resource before the target displays it. In GlideStrategy's
        // WebP target, this also means before the loop count is set.
        if (listener != null) listener.onResourceReady(resource);
        if (target != null) target.onResourceReady(resource, glideAnimation);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        if (listener != null) listener.onCleared();
        if (target != null) target.onLoadCleared(placeholder);
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        // Glide waits for this callback before starting the load, so the wrapped target's size
        // decides the decode size.
        if (target != null) target.getSize(cb);
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        if (target != null) target.removeCallback(cb);
    }

    @Override
    public void setRequest(@Nullable Request request) {
        if (target != null) target.setRequest(request);
    }

    @Nullable
    @Override
    public Request getRequest() {
        return target==null?null:target.getRequest();
    }

    @Override
    public void onStart() {
        if (target != null) target.onStart();
    }

    @Override
    public void onStop() {
        if (target != null) target.onStop();
    }

    @Override
    public void onDestroy() {
        if (target != null) target.onDestroy();
    }
}
