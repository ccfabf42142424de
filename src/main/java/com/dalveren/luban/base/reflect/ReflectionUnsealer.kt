/*
 * Lifts the hidden-API restrictions (Android P and later) without native code: it looks up
 * VMRuntime.getRuntime and setHiddenApiExemptions through Class.getDeclaredMethod called by
 * reflection, so the lookup runs as the framework, and exempts every class ("L"). The system
 * closes this path from Android R on; then unseal returns false and the restrictions stay.
 */
package com.dalveren.luban.base.reflect

import android.content.Context
import android.os.Build
import java.lang.reflect.Method

object ReflectionUnsealer {

    @JvmStatic
    fun unseal(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return true
        }
        return runCatching {
            val forName = Class::class.java.getDeclaredMethod("forName", String::class.java)
            val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                "getDeclaredMethod",
                String::class.java,
                arrayOf<Class<*>>().javaClass
            )
            val vmRuntimeClass = forName.invoke(null, "dalvik.system.VMRuntime") as Class<*>
            val getRuntime = getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null) as Method
            val setHiddenApiExemptions = getDeclaredMethod.invoke(
                vmRuntimeClass,
                "setHiddenApiExemptions",
                arrayOf<Class<*>>(Array<String>::class.java)
            ) as Method
            setHiddenApiExemptions.invoke(getRuntime.invoke(null), arrayOf("L"))
            true
        }.getOrDefault(false)
    }
}
