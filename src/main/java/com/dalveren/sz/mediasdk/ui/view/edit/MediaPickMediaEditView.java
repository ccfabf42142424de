/*
 * Edit page content of the edit-media and draft-box pages (media_edit_view).
 */
package com.dalveren.sz.mediasdk.ui.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalveren.sz.mediasdk.ui.view.EditMediaParams;

public class MediaPickMediaEditView extends FrameLayout {

    /** The params of the media being edited, handed in by the page that shows the view. */
    private EditMediaParams editMediaParams;

    public MediaPickMediaEditView(Context context) {
        super(context);
    }

    public MediaPickMediaEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditMediaParams getEditMediaParams() {
        return editMediaParams;
    }

    public void setEditMediaParams(EditMediaParams editMediaParams) {
        this.editMediaParams = editMediaParams;
    }
}
