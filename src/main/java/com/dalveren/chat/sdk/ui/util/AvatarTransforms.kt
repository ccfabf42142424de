package com.dalveren.chat.sdk.ui.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops an avatar to a circle; with bordered, a thin light ring is drawn around it.
 */
class CircleAvatarTransform(private val bordered: Boolean) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        if (bordered) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = Color.LTGRAY
                strokeWidth = 1f
            }
            val radius = circle.width.coerceAtMost(circle.height) / 2f
            Canvas(circle).drawCircle(circle.width / 2f, circle.height / 2f, radius - 0.5f, paint)
        }
        return circle
    }

    override fun equals(other: Any?) = other is CircleAvatarTransform && other.bordered == bordered

    override fun hashCode() = javaClass.name.hashCode() * 31 + bordered.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((javaClass.name + bordered).toByteArray())
    }
}

/**
 * Crops an avatar to a centred square; with bordered, a thin light frame is drawn around it.
 */
class SquareAvatarTransform(private val bordered: Boolean) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val square = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        if (!bordered) {
            return square
        }
        val result = if (square.isMutable) square else square.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.LTGRAY
            strokeWidth = 1f
        }
        Canvas(result).drawRect(0.5f, 0.5f, result.width - 0.5f, result.height - 0.5f, paint)
        return result
    }

    override fun equals(other: Any?) = other is SquareAvatarTransform && other.bordered == bordered

    override fun hashCode() = javaClass.name.hashCode() * 31 + bordered.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((javaClass.name + bordered).toByteArray())
    }
}
