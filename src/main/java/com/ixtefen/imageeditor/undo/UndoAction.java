package com.ixtefen.imageeditor.undo;

import com.ixtefen.imageeditor.filter.EditFilter;
import com.ixtefen.imageeditor.filter.FilterType;

/**
 * One recorded edit: its kind and its parameters (null when there is no earlier edit of that kind).
 */
public class UndoAction {
    public final FilterType type;
    public final EditFilter filter;

    public UndoAction(FilterType type, EditFilter filter) {
        this.type = type;
        this.filter = filter;
    }
}
