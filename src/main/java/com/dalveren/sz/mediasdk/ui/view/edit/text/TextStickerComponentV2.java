/*
 * Builds the same text sticker item view as TextStickerComponent, with the inner text view set to
 * GONE at creation. Showing and hiding are left to the base StickerComponent. bindContent sizes the
 * item from the TextEditInfo, hands the view to showPreviewAt and pushes the info to the
 * EditTextController singleton. canEdit returns true here.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.text;

import android.view.View;
import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.sticker.framwork.StickerComponent;
import com.dalveren.sz.mediasdk.sticker.framwork.StickerContext;
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo;

public class TextStickerComponentV2 extends StickerComponent<TextEditInfo> {
  public TextItemView view3;
  public boolean visible = true;
  public boolean softwareLayer;

  public TextStickerComponentV2(final StickerContext context,final boolean softwareLayer) {
    super(context);
    this.softwareLayer = softwareLayer;
  }

  @Override
  public void showPreview(final boolean immediately) {
    super.showPreview(immediately);
    // visible only records the last show or hide call; nothing in this class reads it.
    visible = true;
  }

  @Override
  public void hidePreview(final boolean immediately) {
    super.hidePreview(immediately);
    visible = false;
  }

  @Override
  public View createView() {
    view3 = new TextItemView(getContext());
    view3.setLayerTypeSoftware(softwareLayer);
    ViewGroup container = EditTextController.Companion.getInstance().getContainerHost().getContainer();
    view3.setItemContainer(container);
    view3.setTextViewVisibility(View.GONE);
    return view3;
  }

  @Override
  public void bindContent(final TextEditInfo tag) {
    // The width and height go both into the layout params and into the item's text size, so the
    // box and the text area stay the same size.
    ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
    layoutParams.width = tag.getWidth();
    layoutParams.height = tag.getHeight();
    view3.setTextWidth(tag.getWidth());
    view3.setTextHeight(tag.getHeight());
    view3.setLayoutParams(layoutParams);
    view3.setInfo(tag);
    showPreviewAt(view3);
    EditTextController.Companion.getInstance().updateTextInfo(tag);
  }

  @Override
  public boolean canEdit() {
    return true;
  }

  @Override
  public void removeFromParent() {
    super.removeFromParent();
  }
}
