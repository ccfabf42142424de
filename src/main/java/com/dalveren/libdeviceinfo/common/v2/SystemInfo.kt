/*
 * The v2 low-frequency content: the OS build and kernel of the device.
 */
package com.dalveren.libdeviceinfo.common.v2

import android.os.Build
import com.dalveren.libdeviceinfo.kernel.KernelInfo
import org.json.JSONObject

class SystemInfo {

    /** Never throws; a failing put leaves out that key and the later ones. */
    fun collectLfContent(): JSONObject {
        val json = JSONObject()
        try {
            json.put("os_version", Build.VERSION.RELEASE)
            json.put("sdk_int", Build.VERSION.SDK_INT)
            json.put("build_id", Build.ID)
            json.put("build_fingerprint", Build.FINGERPRINT)
            json.put("hardware", Build.HARDWARE)
            json.put("bootloader", Build.BOOTLOADER)
            json.put("kernel_version", KernelInfo().readKernelVersion())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }
}
