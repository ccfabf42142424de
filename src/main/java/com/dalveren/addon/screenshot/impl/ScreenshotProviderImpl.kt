/*
 * Adds nothing to ScreenshotModules; it only passes the given ScreenshotManager to the superclass
 * constructor.
 */
package com.dalveren.addon.screenshot.impl

import com.dalveren.addon.screenshot.ScreenshotManager
import com.dalveren.addon.screenshot.ScreenshotModules

class ScreenshotProviderImpl(manager: ScreenshotManager) : ScreenshotModules(manager) {

}
