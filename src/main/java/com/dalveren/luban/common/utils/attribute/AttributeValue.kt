/*
 * Codes reported for a monitoring module's state in launch events: whether it is attributed
 * (enabled or sampled) or not.
 */
package com.dalveren.luban.common.utils.attribute

enum class AttributeValue(val value: Int) {
    NOTATTRIBUTE(0),
    ISATTRIBUTE(1),
}
