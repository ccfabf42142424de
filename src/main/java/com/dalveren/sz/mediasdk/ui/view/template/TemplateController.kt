/*
 * What a template grid page holds while a template plays inside it: the page resumes it when it
 * comes back and releases it when its view or resources go.
 */
package com.dalveren.sz.mediasdk.ui.view.template

interface TemplateController {
    fun resume()

    fun release()
}
