/*
 * Adds index-based insert and remove to JSONArray. From KitKat on, removeAt uses the platform
 * remove. Below that, it removes from the private values list reached by reflection, and that
 * Field is looked up once and cached.
 */
package com.dalveren.app.ui.home.native_home.engine

import android.os.Build
import java.lang.reflect.Field
import org.json.JSONArray

private var valuesField: Field? = null

/** Reflective access to the backing list of a JSONArray. */
@Throws(NoSuchFieldException::class)
fun valuesField(): Field {
    if (valuesField == null) {
        val field = JSONArray::class.java.getDeclaredField("values")
        field.isAccessible = true
        valuesField = field
    }
    return valuesField!!
}

fun JSONArray.insertAt(index: Int, value: Any?) {
    val endIndex = length()
    if (index + 1 <= endIndex) {
        // Shifts from the end down: [a,b,c].insertAt(1,x) copies c to 3 and b to 2, then puts x at
        // 1, giving [a,x,b,c].
        for (i in endIndex downTo index + 1) {
            put(i, get(i - 1))
        }
    }
    put(index, value)
}

fun JSONArray.removeAt(index: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        remove(index)
    } else {
        if (index < 0) return
        val values = valuesField().get(this) as MutableList<*>
        if (index >= values.size) return
        values.removeAt(index)
    }
}
