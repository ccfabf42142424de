/*
 * Holds the text styling for one lyric element, namely layout bounds, font size, colours, style,
 * spacing and stroke, and fills it from an SPMGParameterObj through ParameterReader, reading one
 * key per field under the same name.
 */
package com.dalveren.sz.mediacamera.data

import androidx.annotation.Keep
import com.dalveren.spmgaar.spmgparam.SPMGParameterObj
import com.dalveren.sz.mediacamera.utils.ParameterReader
import java.io.Serializable

@Keep
open class SSZLyricConfig : Serializable {
    var limitLayout: FloatArray? = null
    var fontSize = FONTSIZE_DEFAULT
    var fontColor: IntArray? = null
    var fontStyle: String? = null
    var fontWordSpacing = 0
    var fontLineSpacing = 0
    var strokeInfoColor: IntArray? = null
    var strokeInfoWidth = STROKEINFOWIDTH_DEFAULT
    var strokeInfoKerning = 0

    /**
     * Overwrites every field from its matching key, so values set before the call are replaced by
     * whatever ParameterReader returns, including the fontSize default of 18.
     */
    fun parseSPMGObject(parameterObj: SPMGParameterObj) {
        limitLayout = ParameterReader.getFloatArray(parameterObj, "limitLayout")
        fontSize = ParameterReader.getInt(parameterObj, "fontSize")
        fontColor = ParameterReader.getIntArray(parameterObj, "fontColor")
        fontStyle = ParameterReader.getString(parameterObj, "fontStyle")
        fontWordSpacing = ParameterReader.getInt(parameterObj, "fontWordSpacing")
        fontLineSpacing = ParameterReader.getInt(parameterObj, "fontLineSpacing")
        strokeInfoColor = ParameterReader.getIntArray(parameterObj, "strokeInfoColor")
        // The only field read with an explicit fallback, STROKEINFOWIDTH_DEFAULT (1); the other
        // ints depend on how ParameterReader.getInt handles an absent key.
        strokeInfoWidth = ParameterReader.getIntWithDefault(parameterObj, "strokeInfoWidth", STROKEINFOWIDTH_DEFAULT)
        strokeInfoKerning = ParameterReader.getInt(parameterObj, "strokeInfoKerning")
    }

    /**
     * Arrays go through contentToString so their elements are printed instead of an identity hash;
     * a null array prints as null.
     */
    override fun toString(): String {
        return "SSZLyricConfig(limitLayout=${limitLayout?.contentToString()}" +
                ", fontSize=$fontSize" +
                ", fontColor=${fontColor?.contentToString()}" +
                ", fontStyle=$fontStyle" +
                ", fontWordSpacing=$fontWordSpacing" +
                ", fontLineSpacing=$fontLineSpacing" +
                ", strokeInfoColor=${strokeInfoColor?.contentToString()}" +
                ", strokeInfoWidth=$strokeInfoWidth" +
                ", strokeInfoKerning=$strokeInfoKerning" +
                ")"
    }

    companion object {
        const val FONTSIZE_DEFAULT = 18
        const val FONTCOLOR_DEFAULT = 0xFFFFL

        const val STROKEINFOWIDTH_DEFAULT = 1
    }
}
