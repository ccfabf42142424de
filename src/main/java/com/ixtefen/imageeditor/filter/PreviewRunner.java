package com.ixtefen.imageeditor.filter;

/**
 * Previews parameters of a controller outside a session (the rotate tool), and commits or drops them.
 */
public class PreviewRunner {

    public final FilterController controller;

    public PreviewRunner(FilterController controller) {
        this.controller = controller;
    }

    public void preview(EditFilter filter) {
        controller.setPreview(new EditFilter(filter));
    }

    public void cancel() {
        controller.setPreview(null);
    }

    /** The preview on screen now; apply() commits it (nothing when there is none). */
    public Result getResult() {
        final EditFilter shown = controller.preview;
        return () -> {
            if (shown != null) {
                controller.commit(shown);
            }
        };
    }

    public interface Result {
        void apply();
    }
}
