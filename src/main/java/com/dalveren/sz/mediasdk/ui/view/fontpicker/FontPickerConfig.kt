/*
 * Font picker settings as the text effects read them.
 */
package com.dalveren.sz.mediasdk.ui.view.fontpicker

object FontPickerConfig {
    object FontPickerDefaults {
        @JvmStatic
        fun defaultTypefaceId(): Int =
            com.dalveren.sz.mediasdk.ui.view.fontpicker.FontPickerDefaults.defaultTypefaceId()
    }
}
