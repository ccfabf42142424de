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
}
