/*
 * Links each kind of order view data to the class its value must have.
 */
package com.dalveren.app.domain.data.order.utils

import com.dalveren.app.domain.data.order.OrderBase

enum class OrderViewDataType(val clazz: Class<*>) {
    SHORT_TEXT(String::class.java),
    PRIMARY_BUTTON(OrderBase.Placeholder::class.java),
    STATUS(String::class.java);

    /**
     * Casts data to clazz; null passes through, and a value of the wrong type throws
     * ClassCastException.
     */
    fun getValue(data: Any?): Any? {
        return clazz.cast(data)
    }
}
