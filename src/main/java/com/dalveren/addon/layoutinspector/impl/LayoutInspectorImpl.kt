/*
 * Implements LayoutInspector as a stub. Each call immediately reports the same failure message to
 * the callback, whatever arguments it is given.
 */
package com.dalveren.addon.layoutinspector.impl

import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.layoutinspector.LayoutInspector
import com.dalveren.addon.layoutinspector.proto.LayoutInspectCallback

class LayoutInspectorImpl(name: String) : LayoutInspector {
  override fun inspectLayout(fileName: String?, shouldReturnLayoutResult: Boolean, callback: LayoutInspectCallback) {
    callback.onInspected(ApiResponse.failureWithMessage("Layout Inspector addon is not operational"))
  }
}
