/*
 * Shows a vertical, spaced list of action buttons inside a given root view. The init block finds
 * the RecyclerView and wires a LinearLayoutManager, the inner ButtonAdapter and an item spacing
 * decoration. The adapter reads straight from buttonList, so every change to that list must be
 * followed by a matching adapter notification. addButton does both: it inserts the item and
 * reports its exact position, so only that row is bound.
 */
package com.dalveren.luban.module.ui.business.window.big

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.luban.api.ui.ClickAction
import com.dalveren.luban.module.ui.R
import com.dalveren.luban.module.ui.business.window.WindowSettings
import com.dalveren.luban.module.ui.business.window.WindowTag
import java.util.LinkedList

internal class ButtonListViewController(context: Context, rootView: View) {

    /**
     * Backing data for the adapter: entry i of the list is row i on screen. LinkedList makes the
     * addFirst case cheap.
     */
    val buttonList = LinkedList<ClickAction>()

    var recyclerView: RecyclerView? = null

    var adapter: ButtonAdapter? = null

    /**
     * If the root view has no recycler_view or setup throws, recyclerView or adapter stays null.
     * addButton then still updates buttonList but has no adapter to notify.
     */
    init {
        try {
            recyclerView = rootView.findViewById(R.id.recycler_view)
            recyclerView?.let {
                val layoutManger = LinearLayoutManager(context)
                layoutManger.orientation = LinearLayoutManager.VERTICAL
                adapter = ButtonAdapter(context)
                it.layoutManager = layoutManger
                it.adapter = adapter

                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    }
                })

                it.addItemDecoration(SpaceItemDecoration(WindowSettings.itemSpacing()))

            }
        } catch (e: Throwable) {
        }

    }

    inner class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val button: Button = itemView.findViewById(R.id.btn_item)
    }

    inner class ButtonAdapter(private val context: Context) : RecyclerView.Adapter<ButtonViewHolder>() {
        @SuppressLint("InflateParams")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
            return ButtonViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_debug_tool, null))
        }

        /**
         * The label comes from the action's key. A key equal to the tag of any WindowTag, say
         * "ABC", reads "show abc data", while any other key is only lowercased. The click listener
         * is set on every bind, replacing whatever a recycled holder carried.
         */
        override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
            val data = buttonList[position]
            val clickActionKey = data.key()

            val button = holder.button
            val isWindowTag = WindowTag.values()
                    .any { it.tag == clickActionKey }

            button.text = if (isWindowTag) {
                "show ${clickActionKey.lowercase()} data"
            } else {
                clickActionKey.lowercase()
            }
            val listener = data.listener()
            holder.button.setOnClickListener(listener)
        }

        override fun getItemCount(): Int {
            return buttonList.size
        }

    }

    fun addButton(button: ClickAction, addFirst: Boolean) {
        // The size taken before inserting is the index an appended item lands at: with three
        // buttons, an appended one goes to position 3.
        val lastItemPosition = buttonList.size
        if (addFirst) {
            buttonList.addFirst(button)
        } else {
            buttonList.add(button)
        }
        // a button added first is inserted at position 0
        adapter?.notifyItemInserted(if (addFirst) 0 else lastItemPosition)

    }

}
