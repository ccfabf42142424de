/*
 * Builds the editor view from code with AndroidAnnotations view injection. It inflates the editor
 * layout into itself once, looks up each child view by id into the parent class's fields, attaches
 * the back, save, undo and redo click handlers and then calls setup(). create() is the entry
 * point, because calling onFinishInflate there is what starts inflation for a view that is not
 * inflated from XML.
 */
package com.dalveren.app.ui.image.editor;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.imageeditor.ImageEditView;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageEditorViewBinding extends ImageEditorView implements HasViews, OnViewChangedListener {
    /**
     * Guards against inflating the layout twice if onFinishInflate is called again.
     */
    public boolean alreadyInflated = false;

    public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public ImageEditorViewBinding(Context context, String uri, boolean hideControls, boolean cropEnabled, boolean rotateEnabled, boolean filterEnabled, boolean adjustEnabled, boolean textEnabled, boolean stickerEnabled, boolean saveToGallery, String presetName, int cropAspectX, int cropAspectY) {
        super(context, uri, hideControls, cropEnabled, rotateEnabled, filterEnabled, adjustEnabled, textEnabled, stickerEnabled, saveToGallery, presetName, cropAspectX, cropAspectY);
        init();
    }

    public static ImageEditorView create(Context context, String uri, boolean hideControls, boolean cropEnabled, boolean rotateEnabled, boolean filterEnabled, boolean adjustEnabled, boolean textEnabled, boolean stickerEnabled, boolean saveToGallery, String presetName, int cropAspectX, int cropAspectY) {
        ImageEditorViewBinding imageEditorViewBinding = new ImageEditorViewBinding(context, uri, hideControls, cropEnabled, rotateEnabled, filterEnabled, adjustEnabled, textEnabled, stickerEnabled, saveToGallery, presetName, cropAspectX, cropAspectY);
        // Views built in code never get onFinishInflate from the framework, so it is called here
        // to inflate the layout and assign the fields.
        imageEditorViewBinding.onFinishInflate();
        return imageEditorViewBinding;
    }

    /**
     * Registers this view as a listener on its own notifier by swapping it in as the current
     * notifier for the call, then restoring the previous one so other views are unaffected.
     */
    public final void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // notifyViewChanged leads to onViewChanged, which fills in the fields and runs setup().
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            inflate(getContext(), LayoutIds.image_editor_view, this);
            this.onViewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.imageEditView = (ImageEditView)hasViews.internalFindViewById(ViewIds.image_edit_view);
        this.filterList = (TabScrollView)hasViews.internalFindViewById(ViewIds.filter_list);
        this.adjustView = (AdjustView)hasViews.internalFindViewById(ViewIds.adjust_view);
        this.presetView = (PresetToolbarBase)hasViews.internalFindViewById(ViewIds.preset_view);
        this.controlsContainer = hasViews.internalFindViewById(ViewIds.controls_container);
        this.undoButton = (ImageButton)hasViews.internalFindViewById(ViewIds.undo_button);
        this.redoButton = (ImageButton)hasViews.internalFindViewById(ViewIds.redo_button);
        this.saveButton = (ImageButton)hasViews.internalFindViewById(ViewIds.save_button);
        this.backButton = (ImageButton)hasViews.internalFindViewById(ViewIds.back_button);
        this.errorText = (TextView)hasViews.internalFindViewById(ViewIds.error_text);
        this.toolList = (RecyclerView)hasViews.internalFindViewById(ViewIds.tool_list);
        // Buttons missing from the layout simply get no click handler.
        ImageButton imageButton = this.backButton;
        if (imageButton != null)
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageEditorViewBinding.this.goBack();
                }
            });
        imageButton = this.saveButton;
        if (imageButton != null)
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageEditorViewBinding.this.onSavePress();
                }
            });
        imageButton = this.undoButton;
        if (imageButton != null)
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageEditorViewBinding.this.onUndoPress();
                }
            });
        imageButton = this.redoButton;
        if (imageButton != null)
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The redo button is routed through resetEdits, which performs a redo step.
                    ImageEditorViewBinding.this.resetEdits();
                }
            });
        // setup() runs last because it reads the view fields assigned above.
        setup();
    }
}
