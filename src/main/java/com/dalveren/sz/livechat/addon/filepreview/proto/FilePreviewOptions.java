/*
 * Marker interface with no members for options given to FilePreview.previewFile.
 */
package com.dalveren.sz.livechat.addon.filepreview.proto;

public interface FilePreviewOptions {}
