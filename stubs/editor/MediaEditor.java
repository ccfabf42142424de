/*
 * Stand-in for the outside native media editor SDK's `editor.MediaEditor` entry point, which no
 * registry serves and whose engine is native. It only keeps the editor that is current: callers
 * ask it for the view the editor draws in. Until an editor is set, the current one has no view.
 */
package editor;

import android.view.View;

public final class MediaEditor {
    private static final MediaEditor INSTANCE = new MediaEditor();

    /** One editing session and the view it shows its content in. */
    public static class Editor {
        private final View sourceView;

        public Editor(View sourceView) {
            this.sourceView = sourceView;
        }

        public View getSourceView() {
            return sourceView;
        }
    }

    private Editor currentEditor = new Editor(null);

    private MediaEditor() {
    }

    public static MediaEditor getInstance() {
        return INSTANCE;
    }

    public synchronized Editor getCurrentEditor() {
        return currentEditor;
    }

    public synchronized void setCurrentEditor(Editor editor) {
        currentEditor = editor == null ? new Editor(null) : editor;
    }
}
