package com.ixtefen.imageeditor.filter;

/**
 * One use of a tool: apply() previews parameters, end() closes the session and gives a Result whose
 * commit() makes the last applied parameters one undo step; cancel() drops them.
 */
public class FilterSession {

    public final FilterController controller;
    public EditFilter pending;
    public boolean ended;

    public FilterSession(FilterController controller) {
        this.controller = controller;
    }

    public void apply(EditFilter filter) {
        if (ended) {
            return;
        }
        pending = filter;
        controller.setPreview(filter);
    }

    public Result end() {
        ended = true;
        EditFilter applied = pending;
        controller.setPreview(null);
        return new Result(controller, applied);
    }

    public void cancel() {
        ended = true;
        pending = null;
        controller.setPreview(null);
    }

    public static class Result {
        public final FilterController controller;
        public final EditFilter filter;

        public Result(FilterController controller, EditFilter filter) {
            this.controller = controller;
            this.filter = filter;
        }

        /** Commits the applied parameters; a session where nothing was applied commits nothing. */
        public void commit() {
            if (filter != null) {
                controller.commit(filter);
            }
        }
    }
}
