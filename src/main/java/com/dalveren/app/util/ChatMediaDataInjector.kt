package com.dalveren.app.util

/**
 * The media browser's tracking callback under the name the user and React components hand out;
 * it reports like ChatTrackingReporter.
 */
class ChatMediaDataInjector : ChatTrackingReporter()
