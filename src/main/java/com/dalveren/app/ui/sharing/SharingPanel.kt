package com.dalveren.app.ui.sharing

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalveren.sharing.Sharing
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet with a title, a subtitle and two rows of sharing apps, given by their sharing ids
 * ("whatsapp", "copyLink", ...). A pick is reported to the listener with whether that app can
 * share here; an unavailable pick closes the panel only when autoDismiss is set.
 */
class SharingPanel(private val activity: Activity, private val sharing: Sharing) {

    private var dialog: BottomSheetDialog? = null

    fun show(
        title: String?,
        subTitle: String?,
        autoDismissForUnavailable: Boolean,
        topAppIds: List<String>?,
        bottomAppIds: List<String>?,
        listener: SharingPanelListener
    ) {
        if (activity.isFinishing) {
            return
        }
        dialog?.dismiss()
        val sheet = BottomSheetDialog(activity)
        var picked = false
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        if (!title.isNullOrEmpty()) {
            content.addView(TextView(activity).apply {
                text = title
                textSize = 18f
                setTextColor(Color.parseColor("#212121"))
            })
        }
        if (!subTitle.isNullOrEmpty()) {
            content.addView(TextView(activity).apply {
                text = subTitle
                setTextColor(Color.parseColor("#757575"))
            })
        }
        for (row in listOf(topAppIds, bottomAppIds)) {
            if (row.isNullOrEmpty()) continue
            val rowLayout = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
            for (appId in row) {
                val available = sharing.createShare(appId)?.canShare(activity) == true
                rowLayout.addView(TextView(activity).apply {
                    text = appId
                    gravity = Gravity.CENTER
                    setPadding(padding, padding, padding, padding)
                    setTextColor(if (available) Color.parseColor("#EE4D2D") else Color.parseColor("#9E9E9E"))
                    setOnClickListener {
                        if (available || autoDismissForUnavailable) {
                            picked = true
                            sheet.dismiss()
                        }
                        listener.onSelectApp(appId, available)
                    }
                })
            }
            content.addView(HorizontalScrollView(activity).apply { addView(rowLayout) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        sheet.setContentView(content)
        sheet.setOnDismissListener {
            if (!picked) {
                listener.onDismiss()
            }
            if (dialog === sheet) {
                dialog = null
            }
        }
        dialog = sheet
        sheet.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
