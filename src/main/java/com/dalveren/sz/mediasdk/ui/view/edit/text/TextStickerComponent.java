/*
 * Builds a TextItemView for a text sticker inside the container held by the EditTextController
 * singleton, sizes and fills it from a TextEditInfo, and shows or hides it by alpha instead of
 * removing it. createView must run first, because every other method uses view2. The visible flag
 * is shared between the preview calls and a delayed check, so a later show can cancel a pending
 * hide.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.text;

import android.view.View;
import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.sticker.framwork.StickerComponent;
import com.dalveren.sz.mediasdk.sticker.framwork.StickerContext;
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo;

public class TextStickerComponent extends StickerComponent<TextEditInfo> {
    public boolean visible = true;
    public boolean softwareLayer;

    public TextItemView view2;

    public TextStickerComponent(StickerContext context, boolean softwareLayer) {
        super(context);
        this.softwareLayer = softwareLayer;
    }

    @Override
    public boolean canEdit() {
        return false;
    }

    private void hideIfInvisible() {
        if(!visible){
            view2.setAlpha(0f);
        }
    }

    @Override
    public void showPreview(boolean immediately) {
        visible = true;
        view2.setAlpha(1f);
    }

    @Override
    public void hidePreview(boolean immediately) {
        // An immediate hide still waits 50 ms; if showPreview runs in that window, visible is true
        // again and hideIfInvisible leaves alpha at 1.
        visible = false;
        if(immediately){
            view2.postDelayed(this::hideIfInvisible,50);
        }else{
            view2.setAlpha(0f);
        }
    }

    @Override
    public View createView() {
        view2 = new TextItemView(getContext());
        view2.setLayerTypeSoftware(softwareLayer);
        ViewGroup container = EditTextController.Companion.getInstance().getContainerHost().getContainer();
        view2.setItemContainer(container);
        return view2;
    }

    @Override
    public void bindContent(TextEditInfo tag) {
        // getLayoutParams returns null until the view has been given layout params, so bindContent
        // needs the created view to be added to a parent first.
        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
        layoutParams.width = tag.getWidth();
        layoutParams.height = tag.getHeight();
        view2.setTextWidth(tag.getWidth());
        view2.setTextHeight(tag.getHeight());
        view2.setLayoutParams(layoutParams);
        ((TextItemView) getView()).setInfo(tag);
        EditTextController.Companion.getInstance().updateTextInfo(tag);
    }

}
