package com.dalveren.sz.mediasdk.ui.view.edit;

/**
 * Whether a piece of music counts as trimmed after a trim panel action.
 */
public final class TrimSelectionHelper {

    private TrimSelectionHelper() {
    }

    /**
     * A trim made now (isTrim) or kept from before (wasTrimmed) counts, unless the music's selection
     * is being reset to its start (needResetSelection), which undoes any trim.
     */
    public static boolean isTrimmed(boolean needResetSelection, boolean wasTrimmed, boolean isTrim) {
        return !needResetSelection && (wasTrimmed || isTrim);
    }
}
