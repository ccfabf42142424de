package com.dalveren.addon.layoutinspector;

import com.dalveren.addon.layoutinspector.proto.LayoutInspectCallback;

/**
 * Inspects the layout described in the named file; the outcome goes to the callback.
 */
public interface LayoutInspector {
    void inspectLayout(String fileName, boolean shouldReturnLayoutResult, LayoutInspectCallback callback);
}
