package com.dalveren.sz.mediasdk.sticker.framwork.common.component;

import android.view.View;

/**
 * A sticker's view part: it builds its view for a view model, binds the model's content into it,
 * and shows or hides the preview overlay that marks the sticker being worked on.
 */
public interface Component<T> {

    void initView(T vm);

    void bind(T vm);

    View getView();

    void showPreview(boolean animate);

    void hidePreview(boolean animate);

    void removeFromParent();

    /** Whether the content plays by itself (a still image says no). */
    default boolean isAnimated() {
        return true;
    }

    default boolean isPreviewSupported() {
        return true;
    }

    /** Whether tapping the sticker opens an editor (only text stickers do). */
    default boolean canEdit() {
        return false;
    }

    /** Shows or hides the sticker's view. */
    default void setVisible(boolean visible) {
        View view = getView();
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The sticker being worked on shows its preview overlay. */
    default void setActive(boolean active) {
        if (!isPreviewSupported()) {
            return;
        }
        if (active) {
            showPreview(false);
        } else {
            hidePreview(false);
        }
    }

    /** Takes the sticker's views off the screen. */
    default void release() {
        removeFromParent();
        View view = getView();
        if (view != null && view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
    }
}
