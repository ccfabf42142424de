/*
 * The edit page's top tool row; its close control reports to the EditToolCallback.
 */
package com.dalveren.sz.mediasdk.ui.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaPickEditToolView extends FrameLayout {

    public interface EditToolCallback {
        void onClose();
    }

    private EditToolCallback callback;

    public MediaPickEditToolView(Context context) {
        super(context);
    }

    public MediaPickEditToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEditToolCallback(EditToolCallback callback) {
        this.callback = callback;
    }

    /** Called by the close control. */
    public void close() {
        if (callback != null) {
            callback.onClose();
        }
    }
}
