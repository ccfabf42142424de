/*
 * Provides a debug screen that shows whether Cronet and HttpDns are enabled. It also lets the user
 * toggle the DebugPrefs enable flag and edit the raw DebugPrefs data text. The toggle writes on
 * every change. Saving parses the text as DebugData only to choose which toast to show.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.network

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.dalveren.app.LayoutIds
import com.dalveren.app.ViewIds
import com.dalveren.app.adapt.api36.AdapteEdge2EdgeAppCompatActivity
import com.dalveren.app.util.ToastUtil
import com.dalveren.core.net.cronet.CronetManager
import com.dalveren.core.net.httpdns.HttpDnsManager
import com.dalveren.react.sdk.util.GsonUtil

class CronetDebugActivity : AdapteEdge2EdgeAppCompatActivity() {

    private lateinit var switchButton: SwitchCompat
    private lateinit var editText: EditText
    private lateinit var saveButton: Button
    private lateinit var cronetStatus: TextView
    private lateinit var httpDnsStatus: TextView
    private lateinit var fetchHttpDns: Button

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityCronetDebug)
        switchButton = findViewById(ViewIds.switchButton)
        editText = findViewById(ViewIds.editText)
        saveButton = findViewById(ViewIds.saveButton)
        cronetStatus = findViewById<TextView>(ViewIds.cronetStatus)
        httpDnsStatus = findViewById<TextView>(ViewIds.HttpDnsStatus)
        fetchHttpDns = findViewById(ViewIds.fetchHttpDNs)
        // The status labels are set once in onCreate and do not change after this fetch.
        fetchHttpDns.setOnClickListener {
            HttpDnsManager.fetchAllConfig(true)
        }
        cronetStatus.setText("Cronet Enable: " + CronetManager.canUseCronet())
        httpDnsStatus.setText("httpDns Enable: " + HttpDnsManager.isHttpDnsEnable)
        // Inside run, this is DebugPrefs, so isEnable and data are read from it.
        DebugPrefs.run {
            // The checked state is set before the listener is attached, so restoring the saved
            // value does not write it back.
            switchButton.isChecked = CronetDebugActivity@ isEnable
            switchButton.setOnCheckedChangeListener { _, isChecked ->
                DebugPrefs.isEnable = isChecked
            }
            editText.setText(this.data)
            saveButton.setOnClickListener {
                val text = editText.getText().toString()
                // A null parse result selects the error toast. The parsed object is used for
                // nothing else.
                val debugData = GsonUtil.fromJson<DebugData?>(text, DebugData::class.java)
                if (debugData == null) {
                    ToastUtil.showError("parse error, pls check data")
                } else {
                    ToastUtil.showSuccess("save success")
                }
                // The text is stored even when it cannot be parsed
                DebugPrefs.data = text
            }
        }
    }
}
