/*
 * Draws a letterboxed content area with a centered 3:4 band inside it, and reports where a text
 * sticker sits relative to that band. fitToRatio sizes and centers the content rectangle for a
 * media aspect ratio and has to run first, because draw and getStickerRelation both read the
 * contentWidth, contentHeight and offsets it sets. draw darkens the content outside the band,
 * outlines the band's edges with dashes and fills the letterbox margins with the frame color.
 * getStickerRelation maps the sticker's four corners through its scale, rotation and translation,
 * then compares them with the same band to return "outer", "inner" or "cross".
 */
package com.dalveren.sz.mediasdk.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dalveren.sz.mediasdk.ColorIds
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo

//文字推荐芯版页相关
class SSZRecommendAreaView(context: Context, attrs: AttributeSet) : View(context, attrs) {


    /**
     * Size in pixels of the media area inside this view, set by fitToRatio; both stay 0 until it
     * runs.
     */
    var contentWidth = 0
    var contentHeight = 0
    /**
     * Letterbox margin above the content when it fills the width (offsetY), or left of it when it
     * fills the height (offsetX).
     */
    var offsetY = 0f
    var offsetX = 0f

    val paint: Paint  = Paint().apply {
        style = Paint.Style.FILL
    }
    /**
     * Thickness of the dashed band edges, and the unit for dash spacing: each dash is 3 lineWidth
     * long and repeats every 6 lineWidth.
     */
    val lineWidth = DisplayUtils.dpToPx(context,1)

    val frameColor = ContextCompat.getColor(context,ColorIds.frameColor)


    /**
     * Reads width and height, so call it only after layout. Example: view 1080x1920 and media
     * 1920x1080 give ratio 1.78 > 0.56, so contentWidth 1080, contentHeight 607 and offsetY
     * (1920-607)/2 = 656.5.
     */
    public fun fitToRatio(w:Int,h:Int){
        val ratio = w*1f/h
        // Media wider than the view fills the width and is centered vertically. Otherwise it fills
        // the height and is centered horizontally.
        if(ratio>width*1f/height){
            //宽度铺满，高度按比例缩放
            contentWidth = width
            contentHeight = (contentWidth/ratio).toInt()
            offsetY = (height - contentHeight)/2f
            offsetX = 0f
        }else{
            contentHeight = height
            contentWidth = (contentHeight * ratio).toInt()
            offsetX = (width - contentWidth)/2f
            offsetY = 0f
        }
        invalidate()
    }


    /**
     * Picks the band axis from the content's shape. Portrait content gets a band of full width and
     * height width*4/3, centered vertically. Other content gets a band of full height and width
     * height*3/4, centered horizontally.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Example: 1080x1920 content gives ratioHeight 1440 and horizontalOffset 240, so the top
        // 240 px and bottom 240 px are dimmed.
        if(contentWidth<contentHeight){
            val ratioHeight = contentWidth*4/3
            //上下方向
            val horizontalOffset = (contentHeight-ratioHeight)/2

            //绘制上下蒙层
            paint.setColor(0x66000000)
            canvas.drawRect(offsetX,offsetY,offsetX+contentWidth,offsetY+horizontalOffset,paint)
            canvas.drawRect(offsetX,offsetY+horizontalOffset+ratioHeight,offsetX+contentWidth,offsetY+contentHeight,paint)
            //绘制虚线边界
            paint.setColor(0x99ffffff.toInt())
            // Number of dash slots along the width. With lineWidth 3 and width 1080 this is
            // 1080/9+1 = 121 slots, each 9 px apart.
            val xGap = contentWidth/(lineWidth*3) + 1
            for(i in 0 until xGap){
                if(i==0 || i==xGap){
                    canvas.drawRect(offsetX+i*lineWidth*3f,offsetY+horizontalOffset-lineWidth,offsetX+i*lineWidth*3f+lineWidth*1.5f,offsetY+horizontalOffset,paint)
                    canvas.drawRect(offsetX+i*lineWidth*3f,offsetY+horizontalOffset+ratioHeight,offsetX+i*lineWidth*3f+lineWidth*1.5f,offsetY+horizontalOffset+ratioHeight+lineWidth,paint)
                }else{
                    // Only even slots draw, so each dash is 3 lineWidth wide, centered on its
                    // slot, with one empty slot between dashes. Slot 0 instead draws a half-length
                    // dash starting at the left edge.
                    if(i%2==0){
                        canvas.drawRect(offsetX+i*lineWidth*3f-lineWidth*1.5f,offsetY+horizontalOffset-lineWidth,offsetX+i*lineWidth*3f+lineWidth*1.5f,offsetY+horizontalOffset,paint)
                        canvas.drawRect(offsetX+i*lineWidth*3f-lineWidth*1.5f,offsetY+horizontalOffset+ratioHeight,offsetX+i*lineWidth*3f+lineWidth*1.5f,offsetY+horizontalOffset+ratioHeight+lineWidth,paint)
                    }
                }
            }
            //绘制边框
            paint.setColor(frameColor)
            // Fills the letterbox margins: the sides, with the right one measured back from the
            // view's width, then above and below the content.
            canvas.drawRect(0f,0f,offsetX,contentHeight.toFloat(),paint)
            canvas.drawRect(width-offsetX,0f,width.toFloat(),contentHeight.toFloat(),paint)
            canvas.drawRect(0f,0f,width.toFloat(),offsetY,paint)
            canvas.drawRect(0f,offsetY+contentHeight,width.toFloat(),height.toFloat(),paint)
        }else{
            // Example: 1080x607 content gives ratioWidth 455 (integer division) and verticalOffset
            // (1080-455)/2 = 312.
            val ratioWidth = contentHeight*3/4
            //左右方向
            val verticalOffset = (contentWidth-ratioWidth)/2
            //绘制左右蒙层
            paint.setColor(0x66000000)
            canvas.drawRect(0f,offsetY,verticalOffset.toFloat(),offsetY+contentHeight,paint)
            canvas.drawRect((verticalOffset+ratioWidth).toFloat(),offsetY,contentWidth.toFloat(),offsetY+contentHeight,paint)
            //绘制虚线边界
            paint.setColor(0x99ffffff.toInt())
            val yGap = contentHeight/(lineWidth*3) + 1
            for(i in 0 until yGap){
                if(i==0 || i==yGap){
                    canvas.drawRect((verticalOffset-lineWidth).toFloat(),offsetY+i*lineWidth*3f,verticalOffset.toFloat(),offsetY+i*lineWidth*3f+lineWidth*1.5f,paint)
                    canvas.drawRect((verticalOffset+ratioWidth).toFloat(),offsetY+ i*lineWidth*3f,(verticalOffset+ratioWidth+lineWidth).toFloat(),offsetY+i*lineWidth*3f+lineWidth*1.5f,paint)
                }else{
                    if(i%2==0){
                        canvas.drawRect((verticalOffset-lineWidth).toFloat(),offsetY+i*lineWidth*3f-lineWidth*1.5f,verticalOffset.toFloat(),offsetY+i*lineWidth*3f+lineWidth*1.5f,paint)
                        canvas.drawRect((verticalOffset+ratioWidth).toFloat(),offsetY+ i*lineWidth*3f-lineWidth*1.5f,(verticalOffset+ratioWidth+lineWidth).toFloat(),offsetY+i*lineWidth*3f+lineWidth*1.5f,paint)
                    }
                }
            }
            //绘制边框
            paint.setColor(frameColor)
            canvas.drawRect(0f,0f,width.toFloat(),offsetY,paint)
            canvas.drawRect(0f,offsetY+contentHeight,width.toFloat(),height.toFloat(),paint)
        }
    }

    //用矩阵变换一个点
    fun mapPoint( matrix: Matrix,pointX: Float, pointY: Float): PointF {
        // Matrix.mapPoints works on an x,y array, so the point is packed into two floats, mapped
        // in place and unpacked.
        val mappedPoints = FloatArray(2)
        mappedPoints[0] = pointX
        mappedPoints[1] = pointY
        matrix.mapPoints(mappedPoints)
        return PointF(mappedPoints[0],mappedPoints[1])
    }
    /**
     * The sticker's box is its view bounds inset by the config margins, which default to 0 when
     * absent. The corners are transformed about the box center and checked against the band.
     */
    fun getStickerRelation(editInfo: TextEditInfo):String{
        val childAt = editInfo.stickerView
        val paddingLeft = editInfo.effectTextEntity?.config?.viewConfig?.marginStart ?: 0
        val paddingTop = editInfo.effectTextEntity?.config?.viewConfig?.marginTop ?: 0
        val paddingRight = editInfo.effectTextEntity?.config?.viewConfig?.marginEnd ?: 0
        val paddingBottom = editInfo.effectTextEntity?.config?.viewConfig?.marginBottom ?: 0

        // In portrait mode the band's bottom edge is raised by this 56 dp gap, so a sticker in
        // that strip counts as below the band.
        val bottomGap = DisplayUtils.dpToPx(context,56)
        val contentRect = RectF(childAt.left.toFloat()+paddingLeft,childAt.top.toFloat()+paddingTop,childAt.right.toFloat()-paddingRight,childAt.bottom.toFloat()-paddingBottom)
        val scaleMatrix = Matrix()
        val transMatrix = Matrix()
        val rotateMatrix = Matrix()
        val concatMatrix = Matrix()

        //缩放
        val scaleX = childAt.scaleX
        val scaleY = childAt.scaleY
        scaleMatrix.setScale(scaleX,scaleY,contentRect.centerX(),contentRect.centerY())
        //平移
        transMatrix.setTranslate(childAt.translationX,childAt.translationY)
        //旋转
        rotateMatrix.setRotate(childAt.rotation,contentRect.centerX(),contentRect.centerY())

        // Starting from identity, preConcat rotate then preConcat scale gives R·S, and postConcat
        // gives T·R·S. Each corner is therefore scaled, then rotated, then translated.
        concatMatrix.preConcat(rotateMatrix)
        concatMatrix.preConcat(scaleMatrix)
        concatMatrix.postConcat(transMatrix)

        val leftTop = mapPoint(concatMatrix,contentRect.left,contentRect.top)
        val rightTop = mapPoint(concatMatrix,contentRect.right,contentRect.top)
        val leftBottom = mapPoint(concatMatrix,contentRect.left,contentRect.bottom)
        val rightBottom = mapPoint(concatMatrix,contentRect.right,contentRect.bottom)

        val benchmarkRectF: RectF
        var flag = false
        if(this.contentWidth<this.contentHeight){
            //宽小于高
            val ratioHeight = this.contentWidth*4/3
            //上下方向
            val horizontalOffset = (this.contentHeight-ratioHeight)/2
            // Portrait band: spans the content width. Its top is this view's top plus the band
            // offset, and its bottom is this view's bottom minus the offset and the gap.
            benchmarkRectF = RectF(0f,top+horizontalOffset.toFloat(),this.contentWidth.toFloat(),bottom.toFloat()-horizontalOffset-bottomGap)
            flag = true
        }else{
            val ratioWidth = this.contentHeight*3/4
            //左右方向
            val verticalOffset = (this.contentWidth-ratioWidth)/2
            // Landscape band: spans horizontally from the band offset for ratioWidth pixels and
            // vertically for the full content height.
            benchmarkRectF = RectF(left.toFloat()+verticalOffset.toFloat(),0f,verticalOffset.toFloat()+ratioWidth,this.contentHeight.toFloat())
        }
        val compareList = listOf(leftTop,leftBottom,rightBottom,rightTop)
        // "outer" is tested only on the band's limited axis, and only when all four corners lie
        // past the same edge. Corners spread across both sides, or outside on the other axis, fall
        // through to "cross".
        if(flag){
            var count = 0
            for(i in 0 until 4){
                if(compareList[i].y>benchmarkRectF.bottom){
                    count++
                }
            }
            var count2 = 0
            for(i in 0 until 4){
                if(compareList[i].y<benchmarkRectF.top){
                    count2++
                }
            }
            if(count == 4 || count2 == 4){
                //完全在外部
                return "outer"
            }

        }else{
            var count = 0
            for(i in 0 until 4){
                if(compareList[i].x>benchmarkRectF.right){
                    count++
                }
            }
            var count2 = 0
            for(i in 0 until 4){
                if(compareList[i].x<benchmarkRectF.left){
                    count2++
                }
            }
            if(count2 == 4 || count == 4){
                //完全在外部
                return "outer"
            }

        }

        // RectF.contains includes the left and top edges and excludes the right and bottom edges,
        // so a corner exactly on the right or bottom edge counts as outside.
        var boundsCheckCount = 0
        compareList.forEach{
            if(benchmarkRectF.contains(it.x,it.y)){
                boundsCheckCount++
            }
        }
        // "inner" needs all four transformed corners inside the band. Any mix of inside and
        // outside corners gives "cross".
        return if(boundsCheckCount==4){
            "inner"
        }else{
            "cross"
        }

    }

}
