/*
 * Describes one drawable lyric resource: an optional image buffer with its size and format, a
 * texture, and per-word text, timing and geometry arrays. It converts into an SPMGParameterObj
 * whose keys match the field names. releaseByteBuffer drops the image when its id matches, and any
 * later conversion then leaves out all four image keys while still sending the texture and word
 * data.
 */
package com.dalveren.sz.mediacamera.data

import androidx.annotation.Keep
import com.dalveren.spmgaar.spmgparam.SPMGBufferObjParameter
import com.dalveren.spmgaar.spmgparam.SPMGFloatArrayParameter
import com.dalveren.spmgaar.spmgparam.SPMGIntArrayParameter
import com.dalveren.spmgaar.spmgparam.SPMGIntParameter
import com.dalveren.spmgaar.spmgparam.SPMGParameterObj
import com.dalveren.spmgaar.spmgparam.SPMGStringArrayParameter
import com.dalveren.spmgaar.spmgparam.SPMGStringParameter
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import java.io.Serializable
import java.nio.ByteBuffer

@Keep
open class SSZLyricDraw : Serializable {
    var resourceType = 0
    var resourceid = ""
    var image: ByteBuffer? = null
    var texture = 0
    var resourceSize = floatArrayOf()
    var imgWidth = 0
    var imgHeight = 0
    var imgFormat = 3
    /**
     * Only shown in toString; it is not written into the parameter object.
     */
    var index = 0

    // 单词属性
    var wordInfoWordString: Array<String> = emptyArray()
    /**
     * The word arrays start empty, so a draw with no words still emits every word key, each with
     * an empty array.
     */
    var wordInfoBeginTime = IntArray(0)
    var wordInfoEndTime = IntArray(0)
    var wordInfoWordOrginX = FloatArray(0)
    var wordInfoWordOrginY = FloatArray(0)
    var wordInfoWordSizeWidth = FloatArray(0)
    var wordInfoWordSizeHeight = FloatArray(0)

    /**
     * Neither written into the parameter object nor printed by toString.
     */
    var certificateId: Long = 0

    fun parseSPMGParameterObj(): SPMGParameterObj {
        val spmgParameterObj = SPMGParameterObj()

        spmgParameterObj.add("resourceType", SPMGIntParameter(resourceType))
        spmgParameterObj.add("resourceid", SPMGStringParameter(resourceid))
        // Copied to a local because image is a mutable property that releaseByteBuffer can clear,
        // and Kotlin smart-casts only the local to non-null.
        val image = this.image
        // Width, height and format are added only when a buffer is present, so a consumer sees
        // either all four image keys or none of them.
        if(image != null) {
            spmgParameterObj.add("image", SPMGBufferObjParameter(image))
            spmgParameterObj.add("imgWidth", SPMGIntParameter(imgWidth))
            spmgParameterObj.add("imgHeight", SPMGIntParameter(imgHeight))
            spmgParameterObj.add("imgFormat", SPMGIntParameter(imgFormat))
        }
        // Added whether or not an image is present.
        spmgParameterObj.add("texture", SPMGIntParameter(texture))

        spmgParameterObj.add("resourceSize", SPMGFloatArrayParameter(resourceSize))
        spmgParameterObj.add("wordInfoWordString", SPMGStringArrayParameter(wordInfoWordString))
        spmgParameterObj.add("wordInfoBeginTime", SPMGIntArrayParameter(wordInfoBeginTime))
        spmgParameterObj.add("wordInfoEndTime", SPMGIntArrayParameter(wordInfoEndTime))
        spmgParameterObj.add("wordInfoWordOrginX", SPMGFloatArrayParameter(wordInfoWordOrginX))
        spmgParameterObj.add("wordInfoWordOrginY", SPMGFloatArrayParameter(wordInfoWordOrginY))
        spmgParameterObj.add(
            "wordInfoWordSizeWidth",
            SPMGFloatArrayParameter(wordInfoWordSizeWidth)
        )
        spmgParameterObj.add(
            "wordInfoWordSizeHeight",
            SPMGFloatArrayParameter(wordInfoWordSizeHeight)
        )
        return spmgParameterObj
    }

    /**
     * resourceid匹配时释放buffer
     */
    fun releaseByteBuffer(releaseId: String) {
        // Compared by value with ==; on a match only this object's reference is cleared, and other
        // holders of the same buffer keep it.
        if(releaseId==resourceid) {
            Logger.log("SSZMMCRenderHandler", "karaoke 释放资源：$resourceid")
            image = null
        }
    }

    override fun toString(): String {
        return "SSZLyricDraw(index=$index" +
                ", resourceType=$resourceType" +
                ", resourceid='$resourceid'" +
                ", image=$image" +
                ", imgWidth=$imgWidth" +
                ", imgHeight=$imgHeight" +
                ", imgFormat=$imgFormat" +
                ", texture=$texture" +
                ", resouceSize=${resourceSize.contentToString()}" +
                ", wordInfoWordString=${wordInfoWordString.contentToString()}" +
                ", wordInfoBeginTime=${wordInfoBeginTime.contentToString()}" +
                ", wordInfoEndTime=${wordInfoEndTime.contentToString()}" +
                ", wordInfoWordOrginX=${wordInfoWordOrginX.contentToString()}" +
                ", wordInfoWordOrginY=${wordInfoWordOrginY.contentToString()}" +
                ", wordInfoWordSizeWidth=${wordInfoWordSizeWidth.contentToString()}" +
                ", wordInfoWordSizeHeight=${wordInfoWordSizeHeight.contentToString()}" +
                ")"
    }
}
