package com.ixtefen.imageeditor;

import com.ixtefen.imageeditor.filter.EditFilter;
import com.ixtefen.imageeditor.filter.FilterController;
import com.ixtefen.imageeditor.filter.FilterType;
import com.ixtefen.imageeditor.filter.main.AdjustFilterController;
import com.ixtefen.imageeditor.filter.main.BaseUploadManager;
import com.ixtefen.imageeditor.filter.main.CropFilterController;
import com.ixtefen.imageeditor.filter.main.PresetFilterController;
import com.ixtefen.imageeditor.undo.UndoAction;
import com.ixtefen.imageeditor.undo.UndoManager;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * The edits of one image: a controller per FilterType (in drawing order) and the undo history.
 * The host (ImageEditView) is told of every change so it can redraw.
 */
public class ImageEditor implements UploadApi {

    public interface Host {
        void onFilterChanged(FilterController controller, boolean committed);
    }

    public final EnumMap<FilterType, FilterController> filters = new EnumMap<>(FilterType.class);
    public final UndoManager undoManager = new UndoManager();
    public Host host;

    public ImageEditor(Host host) {
        this.host = host;
        add(new CropFilterController());
        add(new BaseUploadManager());
        add(new PresetFilterController());
        add(new AdjustFilterController(FilterType.BRIGHTNESS));
        add(new AdjustFilterController(FilterType.CONTRAST));
        add(new AdjustFilterController(FilterType.SATURATION));
        add(new AdjustFilterController(FilterType.FOCUS_BLUR));
    }

    public final void add(FilterController controller) {
        controller.editor = this;
        filters.put(controller.getType(), controller);
    }

    @Override
    public FilterController getFilter(FilterType type) {
        return filters.get(type);
    }

    public List<FilterController> getFilters() {
        return new ArrayList<>(filters.values());
    }

    public void setUndoListener(UndoManager.UndoListener listener) {
        undoManager.setListener(listener);
    }

    /** Steps back one committed edit (UndoManager.redo moves it from the undo to the redo stack). */
    public void undo() {
        if (undoManager.undoStack.isEmpty()) {
            return;
        }
        UndoAction action = undoManager.redo();
        filters.get(action.type).restore(action.filter);
    }

    /** Applies the last undone edit again (UndoManager.undo moves it back to the undo stack). */
    public void redo() {
        if (undoManager.redoStack.isEmpty()) {
            return;
        }
        UndoAction action = undoManager.undo();
        filters.get(action.type).restore(action.filter);
    }

    public void recordEdit(FilterController controller) {
        undoManager.recordEdit(new UndoAction(controller.getType(), new EditFilter(controller.state)));
        onFilterChanged(controller, true);
    }

    public void onFilterChanged(FilterController controller, boolean committed) {
        if (host != null) {
            host.onFilterChanged(controller, committed);
        }
    }
}
