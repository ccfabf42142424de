/*
 * Carries one video's file path, size, dimensions, duration, trim state, music and effect data as
 * a Serializable value. Callers fill the mutable fields and effectMaps. canSetOriginAudioInfo then
 * reads the magic effect type out of effectMaps, together with musicInfo, to decide whether
 * original audio may be set.
 */
package com.dalveren.sz.mediasdk.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SSZMediaVideoInfo : Serializable {
	var path: String? = null
	var originalFileSize = 0
	var videoWidth = 0
	var videoHeight = 0
	var duration: Long = 0
	var isHasTrimmered = false
	var trimmerDuration: Long = 0
	var musicInfo: MusicInfo? = null
	var musicType: Int = 0
	/**
	 * Keys are the EFFECTMAPS_KEY constants in the companion object; the map reference is fixed
	 * but its contents can change.
	 */
	val effectMaps = mutableMapOf<String, Any>()
	var fromSource: String? = null
	var passBizMap: HashMap<String, Serializable> = HashMap()

	/**
	 * 视频 是否可以设置原声音频信息
	 * 仅当 拥有音频 且 使用了静音特效 时返回 false
	 */
	fun canSetOriginAudioInfo(): Boolean {
		if (effectMaps.containsKey(EFFECTMAPS_KEY_CAMERA_MAGIC_EFFECT_TYPE)
			&& null != musicInfo
		) {
			// The stored value must be an Int or this cast throws. For example, type 3 with
			// musicInfo set gives false, while a missing key or a null musicInfo gives true.
			val effectType =
				effectMaps[EFFECTMAPS_KEY_CAMERA_MAGIC_EFFECT_TYPE] as Int
			return effectType != 3 // 3 静音特效
		}
		return true
	}

	override fun toString(): String {
		return "SSZMediaVideoInfo(path=$path, originalFileSize=$originalFileSize, videoWidth=$videoWidth, videoHeight=$videoHeight, duration=$duration, isHasTrimmered=$isHasTrimmered, trimmerDuration=$trimmerDuration, musicInfo=$musicInfo, musicType=$musicType, effectMaps=$effectMaps, passBizMap=$passBizMap)"
	}


	companion object {
		/**
		 * 魔法画布 特效类型
		 */
		const val EFFECTMAPS_KEY_CAMERA_MAGIC_EFFECT_TYPE = "key_camera_magic_effect_type"
		/**
		 * 魔法画布 id
		 */
		const val EFFECTMAPS_KEY_CAMERA_MAGIC_ID = "key_camera_magic_id"
		/**
		 * 魔法画布 分数
		 */
		const val EFFECTMAPS_KEY_CAMERA_MAGIC_SCORE = "key_camera_magic_score"

		/**
		 * 魔法画布 游戏信息
		 */
		const val EFFECTMAPS_KEY_CAMERA_MAGIC_GAME_INFO = "key_camera_magic_game_info"

	}
}
