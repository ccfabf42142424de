package com.ixtefen.imageeditor.filter;

import android.content.Context;

import com.ixtefen.imageeditor.ImageEditor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Holds the committed parameters of one kind of edit and the preview shown while a tool is open.
 * Changes go through a FilterSession (or a PreviewRunner) and reach the editor, which re-renders
 * and records committed edits for undo.
 */
public abstract class FilterController {

    public final FilterType type;
    public ImageEditor editor;
    public EditFilter state = new EditFilter();
    /** Parameters being previewed, or null when the committed state is shown. */
    public EditFilter preview;
    public FilterSession session;

    public FilterController(FilterType type) {
        this.type = type;
    }

    public FilterType getType() {
        return type;
    }

    /** A copy of the committed parameters. */
    public EditFilter getState() {
        return new EditFilter(state);
    }

    /** The parameters on screen: the preview while there is one, else the committed state. */
    public EditFilter getCurrent() {
        return preview != null ? preview : state;
    }

    /** The open session, or a new one once the last has ended. */
    public FilterSession getSession() {
        if (session == null || session.ended) {
            session = new FilterSession(this);
        }
        return session;
    }

    /** Seek bar position of the committed value; 50 is the middle, i.e. no change. */
    public int getSeekPosition() {
        return state.containsKey("value") ? state.getInt("value") : 50;
    }

    public EditFilter filterForProgress(int progress) {
        EditFilter filter = new EditFilter();
        filter.put("value", progress);
        return filter;
    }

    /** What a one-shot tool applies when it opens. */
    public EditFilter getDefaultFilter() {
        return new EditFilter();
    }

    public void setPreview(EditFilter filter) {
        preview = filter;
        if (editor != null) {
            editor.onFilterChanged(this, false);
        }
    }

    /** Makes filter the committed state and records it as one undo step. */
    public void commit(EditFilter filter) {
        state = new EditFilter(filter);
        preview = null;
        if (editor != null) {
            editor.recordEdit(this);
        }
    }

    /** Sets the committed state from the undo history (null: no edit of this kind). */
    public void restore(EditFilter filter) {
        state = new EditFilter(filter);
        preview = null;
        if (editor != null) {
            editor.onFilterChanged(this, false);
        }
    }

    /** The GPU filter for the given parameters, or null when this edit draws nothing. */
    public abstract GPUImageFilter createGpuFilter(Context context, EditFilter current);
}
