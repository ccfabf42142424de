/*
 * Lists network logs in a RecyclerView, reading NetworkLogStore once when the activity is created.
 * Each row shows the title, protocol, DNS type, client and the log's JSON form. Colors are chosen
 * from the numeric DNS and client types, and a long press copies the JSON to the clipboard. The
 * inner adapter reads the activity's logs field directly, so rows reflect whatever that field
 * holds when they are bound.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.network

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.devspark.robototextview.widget.RobotoTextView
import com.dalveren.app.ColorRes
import com.dalveren.app.LayoutIds
import com.dalveren.app.ViewIds
import com.dalveren.app.adapt.api36.AdapteEdge2EdgeAppCompatActivity
import com.dalveren.app.apm.network.data.NetworkLog
import com.dalveren.app.network.monitor.NetworkLogFormatter
import com.dalveren.app.util.ToastUtil

class HttpDebugLogsActivity : AdapteEdge2EdgeAppCompatActivity() {

    /**
     * Until onCreate fills it this is null, and the adapter reports zero items.
     */
    var logs: List<NetworkLog>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityHttpDebugLogs)
        val recyclerView = findViewById<RecyclerView>(ViewIds.logList)
        // logs is filled before the adapter is attached, so the first layout already sees the
        // data.
        logs = NetworkLogStore.getAll()
        val adapter = MyAdapter()
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.notifyDataSetChanged()
    }

    private fun copyLogToClipboard(log: NetworkLog) {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // The copied text matches the JSON shown in the row's detail field.
        clipboard?.setPrimaryClip(ClipData.newPlainText("chatTextMsg", NetworkLogFormatter.toJson(log).toString()))
        ToastUtil.showSuccess("copy success")
    }

    inner class MyAdapter : RecyclerView.Adapter<MyAdapter.MyViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(LayoutIds.itemHttpDebugLog, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int
        ) {
            // With a null list getItemCount is 0, so this early return is not reached through
            // normal binding.
            val log = logs?.get(position) ?: return

            // Returning true consumes the long press so no normal click follows it.
            holder.itemView.setOnLongClickListener { copyLogToClipboard(log);true }
            holder.itemView.findViewById<RobotoTextView>(ViewIds.logTitle).setText(log.title())
            holder.itemView.findViewById<RobotoTextView>(ViewIds.logProtocol).setText(log.protocol())
            holder.itemView.findViewById<RobotoTextView>(ViewIds.logDetail).setText(NetworkLogFormatter.toJson(log)?.toString())
            // A dnsType of 1 gives the HttpDns label and the accent color; any other value shows
            // Default in the default color.
            holder.itemView.findViewById<RobotoTextView>(ViewIds.logDns)
                .setText(if (log.dnsType() == 1) "DNS: HttpDns" else "DNS: Default")
            holder.itemView.findViewById<RobotoTextView>(ViewIds.logDns).setTextColor(
                if (log.dnsType() == 1) resources.getColor(
                    ColorRes.accentPrimary
                ) else resources.getColor(ColorRes.textDefault)
            )
            // A clientType of 4 is labelled Okhttp and every other value Cronet. Each branch sets
            // every color it uses, because holders are reused across rows.
            if (log.clientType() == 4) {
                holder.itemView.findViewById<RobotoTextView>(ViewIds.logClient).text = "Okhttp"
                holder.itemView.findViewById<RobotoTextView>(ViewIds.logProtocol).setTextColor(
                    resources.getColor(ColorRes.textDefault)
                )
                holder.itemView.findViewById<RobotoTextView>(ViewIds.logClient).setTextColor(
                    resources.getColor(ColorRes.textDefault)
                )
            } else {
                holder.itemView.findViewById<RobotoTextView>(ViewIds.logClient).text = "Cronet"
                holder.itemView.findViewById<RobotoTextView>(ViewIds.logClient).setTextColor(
                    resources.getColor(ColorRes.accentSecondary)
                )
                // The protocol color is reset first so a reused holder loses an earlier highlight.
                // For example, "h3-29" turns the accent color while "h2" stays default.
                holder.itemView.findViewById<RobotoTextView>(ViewIds.logProtocol).setTextColor(
                    resources.getColor(ColorRes.textDefault)
                )
                // HTTP/3 protocols are highlighted
                if (log.protocol().startsWith("h3")) {
                    holder.itemView.findViewById<RobotoTextView>(ViewIds.logProtocol).setTextColor(
                        resources.getColor(ColorRes.accentSecondary)
                    )
                }
            }
        }

        /**
         * Counts the logs read in onCreate; a null list gives 0.
         */
        override fun getItemCount(): Int {
            return logs?.size ?: 0
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
