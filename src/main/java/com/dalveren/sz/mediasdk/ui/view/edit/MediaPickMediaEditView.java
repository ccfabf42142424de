/*
 * Edit page content of the edit-media and draft-box pages (media_edit_view).
 */
package com.dalveren.sz.mediasdk.ui.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaPickMediaEditView extends FrameLayout {

    public MediaPickMediaEditView(Context context) {
        super(context);
    }

    public MediaPickMediaEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
