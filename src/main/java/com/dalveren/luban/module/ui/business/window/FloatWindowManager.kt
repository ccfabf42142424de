/*
 * The debug window's content and where it shows. It keeps the buttons the monitors added, the
 * latest message and status of each key, and builds the window's panel inside the activity it is
 * attached to: a draggable column with the messages and statuses on top of the button list.
 * Detail panels (APM details, full load details) open as dialogs over the activity in front.
 */
package com.dalveren.luban.module.ui.business.window

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.luban.api.ui.ClickAction
import com.dalveren.luban.module.ui.R
import com.dalveren.luban.module.ui.business.window.big.ButtonListViewController
import java.lang.ref.WeakReference

class FloatWindowManager {

    /** What a detail panel shows: its title and the view built for the activity in front. */
    interface PanelData {
        fun title(): String
        fun createView(activity: Activity): View
    }

    private val main = Handler(Looper.getMainLooper())
    private val buttons = ArrayList<ClickAction>()
    private val messages = LinkedHashMap<String, String>()
    private val statuses = LinkedHashMap<String, String>()
    private var attached: WeakReference<Activity>? = null
    private var panel: View? = null
    private var text: TextView? = null
    private var controller: ButtonListViewController? = null

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    fun topActivity(): Activity? = attached?.get()

    @SuppressLint("ClickableViewAccessibility")
    fun attach(activity: Activity) = onMain {
        if (attached?.get() === activity && panel != null) return@onMain
        detach()
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@onMain
        val column = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.argb(160, 0, 0, 0))
        }
        val label = TextView(activity).apply { setTextColor(Color.WHITE) }
        val list = RecyclerView(activity).apply { id = R.id.recycler_view }
        column.addView(label)
        column.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        var lastY = 0f
        column.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> lastY = event.rawY
                MotionEvent.ACTION_MOVE -> {
                    view.translationY += event.rawY - lastY
                    lastY = event.rawY
                }
            }
            true
        }
        content.addView(column, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL,
        ))
        val list2 = ButtonListViewController(activity, column)
        buttons.forEach { list2.addButton(it, false) }
        attached = WeakReference(activity)
        panel = column
        text = label
        controller = list2
        refreshText()
    }

    fun detach() = onMain {
        (panel?.parent as? ViewGroup)?.removeView(panel)
        panel = null
        text = null
        controller = null
        attached = null
    }

    private fun refreshText() {
        text?.text = (messages.map { "${it.key}: ${it.value}" } + statuses.map { "${it.key} [${it.value}]" }).joinToString("\n")
    }

    fun updateButton(action: ClickAction, addFirst: Boolean) = onMain {
        if (addFirst) buttons.add(0, action) else buttons.add(action)
        controller?.addButton(action, addFirst)
    }

    fun updateMsg(key: String, msg: String) = onMain {
        messages[key] = msg
        refreshText()
    }

    fun updateStatus(key: String, status: String) = onMain {
        statuses[key] = status
        refreshText()
    }

    fun show(data: PanelData) = onMain {
        val activity = topActivity() ?: return@onMain
        AlertDialog.Builder(activity)
            .setTitle(data.title())
            .setView(data.createView(activity))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
