/*
 * The voice effect panel of the edit pages: a BottomPopWindowView listing the voice effects (type 0
 * keeps the original voice). The multiple edit page's panel container adds contentView itself and
 * hears the picked effect through setOnEffectSelectListener; the edit layer builds it with itself
 * as host, which gets the panel added (hidden) and opens and stops it. A pick is reported with the
 * job and business the page set.
 */
package com.dalveren.sz.mediasdk.vioceeffect

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.ui.view.EditMediaParams
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils

class VoiceEffectController @JvmOverloads constructor(
    private val context: Context,
    host: ViewGroup? = null,
) {

    val contentView: BottomPopWindowView = BottomPopWindowView(context)

    var jobId: String? = null
    var businessId: String? = null
    private var subPageName: String? = null
    private var editMediaParams: EditMediaParams? = null
    private var onEffectSelect: ((SSZMediaBottomPopWindowEntity) -> Unit)? = null

    init {
        contentView.setTitle(context.getString(R.string.mediasdk_edit_menu_voice_effect))
        contentView.setData(buildEffects(0))
        contentView.setItemSelectListener { entity, _ ->
            TrackReporter.getInstance().reportVoiceEffect(
                TrackUtils.getBusinessKey(businessId), PAGE, TrackUtils.getPageName(jobId, subPageName),
                jobId, entity.type.toString()
            )
            onEffectSelect?.invoke(entity)
        }
        if (host != null) {
            contentView.visibility = View.GONE
            host.addView(
                contentView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.BOTTOM
                )
            )
        }
    }

    fun setReportParams(businessId: String?, jobId: String?, subPageName: String?) {
        this.businessId = businessId
        this.jobId = jobId
        this.subPageName = subPageName
    }

    fun setEditMediaParams(params: EditMediaParams?) {
        editMediaParams = params
        if (params != null) {
            jobId = params.jobId
            subPageName = params.routeSubPageName
        }
    }

    fun setOnEffectSelectListener(listener: (SSZMediaBottomPopWindowEntity) -> Unit) {
        onEffectSelect = listener
    }

    /** Marks the effect at that position of the list as picked, without telling the listener. */
    fun setSelectedEffect(position: Int) {
        val type = EFFECT_TYPES.getOrNull(position)?.first ?: return
        contentView.setData(buildEffects(type))
        contentView.setSelectedItem(type)
    }

    fun setDefaultSelected(position: Int) = setSelectedEffect(position)

    fun getVisibility(): Int = contentView.visibility

    fun isActive(): Boolean = contentView.visibility == View.VISIBLE

    /** Shows the panel (edit layer) and reports it. */
    fun open() {
        contentView.visibility = View.VISIBLE
        onPanelShown()
    }

    fun stop() {
        contentView.visibility = View.GONE
    }

    fun onPanelShown() {
        TrackReporter.getInstance().reportPanelShow(
            TrackUtils.getBusinessKey(businessId), PAGE, TrackUtils.getPageName(jobId, subPageName),
            jobId, PANEL_TYPE
        )
    }

    private fun buildEffects(selectedType: Int): ArrayList<SSZMediaBottomPopWindowEntity> {
        val list = ArrayList<SSZMediaBottomPopWindowEntity>()
        for ((type, name) in EFFECT_TYPES) {
            list.add(SSZMediaBottomPopWindowEntity(type, 0, context.getString(name), type == selectedType))
        }
        return list
    }

    companion object {
        private const val PAGE = "video_edit_page"
        private const val PANEL_TYPE = "voice_effect"

        /** Effect type (as the player takes it) and its name, in list order. */
        private val EFFECT_TYPES = listOf(
            0 to R.string.mediasdk_voice_effect_none,
            1 to R.string.mediasdk_voice_effect_chipmunk,
            2 to R.string.mediasdk_voice_effect_deep,
            3 to R.string.mediasdk_voice_effect_robot,
            4 to R.string.mediasdk_voice_effect_echo,
        )
    }
}
