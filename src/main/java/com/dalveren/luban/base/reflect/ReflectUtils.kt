/*
 * Reflection helpers for framework internals: a static method called by name, and a field read by
 * name (declared on the class or a superclass, any visibility) with a fallback value.
 */
package com.dalveren.luban.base.reflect

object ReflectUtils {

    /**
     * Calls the static method of clazz with this name and as many parameters as args holds.
     */
    @JvmStatic
    fun invokeStaticMethod(clazz: Class<*>, methodName: String, args: Array<Any?>?): Any? {
        val params = args ?: emptyArray()
        val method = clazz.declaredMethods.first { it.name == methodName && it.parameterTypes.size == params.size }
        method.isAccessible = true
        return method.invoke(null, *params)
    }

    /**
     * The field's value, or defaultValue when the field holds null or is not found.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getFieldValue(obj: Any, fieldName: String, defaultValue: T): T {
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null) {
            val field = clazz.declaredFields.firstOrNull { it.name == fieldName }
            if (field != null) {
                field.isAccessible = true
                return (field.get(obj) as T?) ?: defaultValue
            }
            clazz = clazz.superclass
        }
        return defaultValue
    }
}
