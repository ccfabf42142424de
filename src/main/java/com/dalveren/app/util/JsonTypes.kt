/*
 * Maps a Gson element to BundleUtils.Type. Null, boolean, number and string primitives each get
 * their own type, while arrays, objects and any other primitive map to Unsupported.
 */
package com.dalveren.app.util

import com.google.gson.JsonElement

fun JsonElement.typeOf(): BundleUtils.Type {
    return when {
        isJsonNull -> BundleUtils.Type.Null
        isJsonPrimitive -> {
            val primitive = asJsonPrimitive
            when {
                primitive.isBoolean -> BundleUtils.Type.Boolean
                primitive.isNumber -> BundleUtils.Type.Number
                primitive.isString -> BundleUtils.Type.String
                else -> BundleUtils.Type.Unsupported
            }
        }
        else -> BundleUtils.Type.Unsupported
    }
}
