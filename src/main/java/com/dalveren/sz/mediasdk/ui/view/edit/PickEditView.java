package com.dalveren.sz.mediasdk.ui.view.edit;

/**
 * The edit page an EditLayer sits on: the layer pauses its preview while a tooltip or the text
 * editor is up, resumes it afterwards, and hands the page's current position key to the sticker
 * duration page.
 */
public interface PickEditView {
    void pause();

    void resume();

    /** Key of the media item and position being edited, as the duration page takes it. */
    String getCurrentProgress();
}
