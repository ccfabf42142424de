package com.ixtefen.imageeditor.undo;

import com.ixtefen.imageeditor.filter.EditFilter;
import com.ixtefen.imageeditor.filter.FilterType;

import java.util.HashMap;
import java.util.Stack;

/**
 * Undo Manager, handles undo-redo operations
 */
public class UndoManager {

    /**
     * Moves the latest entry from the redo stack back onto the undo stack
     * @return the moved action
     */
    public UndoAction undo() {
        // Stack.pop throws EmptyStackException when redoStack is empty, so callers must check its
        // size first.
        FilterType type = redoStack.pop();
        // pushEntry gives every type on redoStack a stack in redoFilters, so get is non-null here.
        EditFilter appliedFilter = redoFilters.get(type).pop();
        pushEntry(undoStack, undoFilters, new UndoAction(type, appliedFilter));
        if (listener != null) {
            listener.onRedoCountChanged(redoStack.size());
        }
        return new UndoAction(type, appliedFilter);
    }

    /**
     * Moves the latest entry from the undo stack onto the redo stack
     * @return the action holding the filter now current for its type, or a null filter if none is left
     */
    public UndoAction redo() {
        // Throws EmptyStackException when undoStack is empty.
        FilterType type = undoStack.pop();
        EditFilter discardedFilter = undoFilters.get(type).pop();
        pushEntry(redoStack, redoFilters, new UndoAction(type, discardedFilter));
        if (listener != null) {
            listener.onUndoCountChanged(undoStack.size());
        }
        // Filters are stacked per type: after edits A then B of one type this returns A; after A
        // alone, null.
        return new UndoAction(type, peekFilter(undoFilters.get(type)));
    }

    public void recordEdit(UndoAction entry) {
        // Record for undo
        pushEntry(undoStack, undoFilters, entry);
        // Clear redo stack
        redoStack.clear();
        redoFilters.clear();
        if (listener != null) {
            listener.onEditRecorded(undoStack.size());
        }
    }

    public void setListener(UndoListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps operationStack and the map in step: each pushed type adds exactly one filter to that
     * type's stack.
     */
    public final void pushEntry(Stack<FilterType> operationStack, HashMap<FilterType, Stack<EditFilter>> filterTypeStacks, UndoAction entry) {
        if (filterTypeStacks.containsKey(entry.type)) {
            // Push into existing stack
            filterTypeStacks.get(entry.type).push(entry.filter);
        } else {
            // Create stack for filter type and push
            Stack<EditFilter> s = new Stack<>();
            s.push(entry.filter);
            filterTypeStacks.put(entry.type, s);
        }
        operationStack.push(entry.type);
    }

    public final EditFilter peekFilter(Stack<EditFilter> stack) {
        // An empty stack yields null instead of EmptyStackException.
        if (stack.size() > 0) {
            return stack.peek();
        }
        return null;
    }

    // Current undoable operations
    public Stack<FilterType> undoStack = new Stack<>();
    // Current redoable operations
    public Stack<FilterType> redoStack = new Stack<>();

    // Edits are stored by type
    public HashMap<FilterType, Stack<EditFilter>> undoFilters = new HashMap<>();
    public HashMap<FilterType, Stack<EditFilter>> redoFilters = new HashMap<>();

    public UndoListener listener;

    public interface UndoListener {
        void onUndoCountChanged(int count);
        void onRedoCountChanged(int count);
        void onEditRecorded(int count);
    }
}
