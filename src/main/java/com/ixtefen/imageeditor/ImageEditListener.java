package com.ixtefen.imageeditor;

/**
 * Told when a longer edit (e.g. saving a crop and reloading the image) starts and when it is done.
 */
public interface ImageEditListener {
    void onEditStart();

    void onSuccess();
}
