/*
 * Draws a decorative audio waveform of 56 vertical bars, with heights taken from seven predefined
 * eight-value patterns. onMeasure picks one pattern per segment from the SHA-256 hex of seedText,
 * so the same seed always yields the same shape. It then sizes bars and gaps to fill the measured
 * width. onDraw paints the bars centred vertically, shifted by leftOffset and clipped to
 * segmentWidth, which callers set through setters that invalidate to repaint.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.tts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.dalveren.sz.mediasdk.ColorIds
import java.nio.charset.Charset
import java.security.MessageDigest

class SSZAudioWaveView(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val segmentCount = 7
    private val gapCount = 2
    private var segmentWidth = 0
    private var leftPadding: Float = 0.toFloat()
    private var leftOffset: Float = 0.toFloat()
    private var waveWidth = dpToPx(2f)
    /**
     * Gaps are gapCount times the bar width, so each bar slot spans three bar widths.
     */
    private var gapWidth = waveWidth * gapCount.toFloat()
    private var scrollPosition = 0;

    private val wavePatternA = floatArrayOf(12f, 17f, 24f, 16f, 30f, 16f, 18f, 30f)

    private val wavePatternB = floatArrayOf(16f, 24f, 17f, 26f, 17f, 12f, 16f, 17f)

    private val wavePatternC = floatArrayOf(26f, 17f, 12f, 16f, 17f, 30f, 17f, 12f)

    private val wavePatternD = floatArrayOf(16f, 17f, 10f, 17f, 12f, 8f, 17f, 30f)

    private val wavePatternE = floatArrayOf(17f, 12f, 16f, 17f, 30f, 17f, 16f, 12f)

    private val wavePatternF = floatArrayOf(20f, 13f, 13f, 24f, 16f, 20f, 13f, 13f)

    private val wavePatternG = floatArrayOf(13f, 6f, 13f, 20f, 12f, 20f, 13f, 8f)

    /**
     * 7 segments of 8 bars, 56 bars in all.
     */
    private var sampleCount = segmentCount * wavePatternA.size;
    private var barHeights = FloatArray(sampleCount);

    private val viewCache = mutableMapOf<Int, View>();

    private var seedText: String? = null

    /**
     * Created on first use in onMeasure or onDraw; the round cap extends each line by half the
     * stroke width at both ends.
     */
    private val activeWavePaint: Paint by lazy {
        Paint().apply {
            color = context.resources.getColor(ColorIds.audioWaveActive)
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeWidth = waveWidth
        }
    }

    /**
     * Fill a predefined wave bar heights array with configured bar heights
     */
    public fun fillBarHeights() {

        val predefinedPatterns = arrayOf(
            wavePatternA,
            wavePatternB,
            wavePatternC,
            wavePatternD,
            wavePatternE,
            wavePatternF,
            wavePatternG
        )

        val shaString = sha256Hex(seedText.toString())

        // Each of the first seven hex digits picks a pattern: getNumericValue maps '0'-'9' to 0-9
        // and 'a'-'f' to 10-15, then % 7 applies, so 'c' gives 12 % 7 = 5, which is wavePatternF.
        for (overallIndex in 0..(segmentCount - 1)) {
            val repeatIndex =
                (Character.getNumericValue(shaString.get(overallIndex)) % segmentCount)
            val barHeight = predefinedPatterns[repeatIndex]
            for (eachIndex in 0..(wavePatternA.size - 1)) {
                // Segment k fills bars 8k to 8k+7, converted from dp to pixels.
                barHeights[(overallIndex * wavePatternA.size + eachIndex)] =
                    dpToPx(barHeight[eachIndex]);
            }
        }
    }

    /**
     * Draw audio wave bars
     */
    public fun drawBars(canvas: Canvas, paint: Paint) {

        if (barHeights.size == sampleCount) {
            // The total view height should be used in calculation to get a better view
            val center = (height / 2).toFloat()

            for (i in 0 until sampleCount) {
                // This is the bar centre in slot i, offset by leftOffset; with a 19.3 px slot, bar
                // 3 sits at 3 * 19.3 + 9.65 ≈ 67.6 px.
                val x = i * (waveWidth + gapWidth) + (waveWidth + gapWidth) / 2 + leftOffset

                val scrollOffsetW = segmentWidth + leftOffset;
                val currentX = x + waveWidth;
                // Only bars whose right edge fits within segmentWidth past leftOffset are drawn,
                // so while segmentWidth is 0 nothing appears.
                if (currentX <= scrollOffsetW) {
                    val barH = barHeights[i]

                    canvas.drawLine(x, center - barH / 2f, x, center + barH / 2f, paint)

                }

            }
        }
    }

    public fun reset() {
        leftOffset = 0f
        leftPadding = 0f;
        scrollPosition = 0;
    }

    public fun sha256Hex(str: String): String {
        try {
            val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
            val hashbytes: ByteArray = digest.digest(
                str.toByteArray(charset = Charset.forName("UTF-8"))
            )
            val sb: StringBuilder = StringBuilder()
            for (i in hashbytes) {
                // Masks the byte to 0-255 and pads single digits, giving 64 lowercase hex
                // characters, of which only the first seven are read.
                val hex: String = Integer.toHexString(0xff and i.toInt())
                if (hex.length == 1) {
                    sb.append('0')
                }
                sb.append(hex)
            }
            return sb.toString()
        } catch (ex: Exception) {
            throw RuntimeException(ex)
        }
    }

    /**
     * On draw call will be called when the view is shown
     */
    override fun onDraw(canvas: Canvas) {
        drawBars(canvas, activeWavePaint)
        super.onDraw(canvas)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Heights are refilled on every measure pass from the current seedText.
        fillBarHeights()

        // Wave with is calculated to accommodate the fixed amount of samples.
        // Gap has a fixed width as a ratio of wave width
        waveWidth = (measuredWidth - 2 * leftPadding) / (sampleCount)

        waveWidth /= gapCount + 1
        gapWidth = waveWidth * gapCount
        // drawLine uses the stroke width as bar thickness, so the paint must follow the new width.
        activeWavePaint.setStrokeWidth(waveWidth)
    }

    fun setLeftOffset(offset: Float) {
        leftOffset = offset;
        invalidate();
    }

    fun setLeftPadding(padding: Float) {
        leftPadding = padding;
        invalidate()
    }

    fun setWaveSegmentWith(width: Float) {
        segmentWidth = width.toInt();
        invalidate();
    }

    fun setWaveWith(width: Float) {
        // onMeasure recomputes waveWidth, so this value lasts only until the next measure pass.
        waveWidth = width;
        invalidate();
    }

    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    fun getSegmentWidth(): Int {
        return segmentWidth
    }


}
