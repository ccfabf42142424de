/*
 * Wraps a nullable effect-text model together with a local download state, a parsed config and a
 * file path, and lets the whole object travel through Gson, Java serialization and Parcel. The
 * read-only properties forward to the model and fall back when it is missing. Download state moves
 * through downloading, downloadSuccess and resetDownload. Only the model crosses a Parcel, so
 * config, filePath and download state come back at their defaults after unparcelling.
 */
package com.dalveren.sz.mediasdk.effecttext.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class EffectTextEntity(@SerializedName("model") private val model: SSZMediaEffectTextModel?) : Parcelable, Serializable {
    @SerializedName("config")
    var config: EffectTextInnerConfig? = null

    @SerializedName("filePath")
    var filePath: String? = null

    /**
     * 0 indicate not downloaded
     * 1 indicate downloading
     * 2 indicate downloaded
     */
    private var downloadState = 0

    /**
     * Uses md5 when present and id otherwise, so md5 null with id "42" gives "42.zip".
     */
    val fileName: String get() = "${md5 ?: id}.zip"

    val md5: String? get() = model?.md5

    val id: String get() = model?.id ?: ""

    val name: String get() = model?.name ?: ""

    val thumbnail: String? get() = model?.thumbnail

    fun downloadSuccess() {
        downloadState = 2
    }

    fun downloading() {
        downloadState = 1
    }

    fun isDownloaded(): Boolean = downloadState == 2

    fun isDownloading(): Boolean = downloadState == 1

    fun isNotDownloaded(): Boolean = downloadState == 0

    fun resetDownload() {
        downloadState = 0
    }

    fun getZipUrl(): String? = model?.zipUrl

    /**
     * With a null model, the entity is never none but is always standard, so it always counts as
     * fixed.
     */
    val isNone get() = model?.id == ID_NONE

    val isFixed get() = isNone || isStandard

    val isStandard get() = model == null || model.id == ID_STANDARD

    override fun toString(): String {
        return "EffectTextEntity(id='$id', name='$name', downloadState=$downloadState)"
    }

    companion object {
        private const val serialVersionUID = 1L

        const val ID_NONE = "-1000"

        const val ID_STANDARD = "-1001"

        @JvmField
        val CREATOR: Parcelable.Creator<EffectTextEntity> =
            object : Parcelable.Creator<EffectTextEntity> {
                override fun createFromParcel(source: Parcel): EffectTextEntity {
                    // Reads the presence flag written by writeToParcel, where 0 means the entity
                    // wraps no model.
                    return EffectTextEntity(
                        if (source.readInt() == 0) null else SSZMediaEffectTextModel.CREATOR.createFromParcel(
                            source
                        )
                    )
                }

                override fun newArray(size: Int): Array<EffectTextEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes 0 for a missing model, or 1 followed by the model's own fields, in the order
     * createFromParcel reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (model == null) {
            writeInt(0)
        } else {
            writeInt(1)
            model.writeToParcel(dest, flags)
        }
    }
}
