/*
 * Open item component base typed with Any. Its nested Data class maps the JSON keys "ui" and
 * "navigate_path" to display data and a navigation path.
 */
package com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.itemComponent.generic

import com.google.gson.annotations.SerializedName
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.abstracts.ItemComponent
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.components.uiComponent.UIData

open class GenericItemComponent : ItemComponent<Any>() {

    data class Data(
        @SerializedName("ui") val uiData: UIData = UIData(),
        @SerializedName("navigate_path") val path: String = ""
    )
}
