/*
 * Declares a listener that receives a progress, an index and a value together.
 */
package com.dalveren.photo.camera.iview;

public interface CropCallback {
    void onValuesChanged(int progress,int index, int value);
}
