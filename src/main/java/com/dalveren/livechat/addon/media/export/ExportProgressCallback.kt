/*
 * Receives the export progress of selected media; handed to the media provider while a page
 * listens for it.
 */
package com.dalveren.livechat.addon.media.export

interface ExportProgressCallback
