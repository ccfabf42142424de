package com.dalveren.addon.filepreview.proto;

/**
 * Callback handed along with a file preview. It declares no methods: the previewer is told whom
 * the preview is for, and the callers answer their page on their own.
 */
public interface FilePreviewRequest {
}
