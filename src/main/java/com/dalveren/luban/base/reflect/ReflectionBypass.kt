/*
 * Lifts the hidden-API restrictions (Android P and later) for the whole process, so the SDK's
 * reflection on framework internals keeps working. It goes through FreeReflection, which reaches
 * VMRuntime.setHiddenApiExemptions by reflection below Android R and through its native helper
 * from R on; "L" exempts every class.
 */
package com.dalveren.luban.base.reflect

import com.dalveren.apm.base.freereflect.FreeReflection

object ReflectionBypass {

    @JvmStatic
    fun bypass(): Boolean = FreeReflection.exemptHiddenApis("L")
}
