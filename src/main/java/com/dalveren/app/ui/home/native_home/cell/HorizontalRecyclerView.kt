package com.dalveren.app.ui.home.native_home.cell

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.devspark.robototextview.widget.RobotoTextView
import com.google.android.material.card.MaterialCardView
import com.google.gson.JsonParser
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.ResourceIds
import com.dalveren.app.ViewIds
import com.dalveren.app.LayoutIds
import com.dalveren.app.ui.home.native_home.comps.ComponentBinder
import com.dalveren.app.ui.home.native_home.HomeActivityHolder
import com.dalveren.app.ui.home.native_home.tracker.FeaturedProductsTracker
import com.dalveren.app.ui.home.native_home.tracker.ImpressionTrackListener
import com.dalveren.app.ui.home.native_home.tracker.NewUserTracker
import com.dalveren.app.ui.home.native_home.view.DiscountTag
import com.dalveren.leego.TangramEngine
import com.dalveren.leego.dataparser.concrete.Style
import com.dalveren.leego.eventbus.BusSupport
import com.dalveren.leego.eventbus.Event
import com.dalveren.leego.eventbus.EventHandlerWrapper
import com.dalveren.leego.structure.BaseCell
import com.dalveren.leego.structure.view.ITangramViewLifeCycle
import com.dalveren.leego.util.ImageUtils
import com.dalveren.log.LogUtil
import com.zalsabex.sdk.helper.ExceptionLogger

import org.jetbrains.anko.backgroundColor
import org.json.JSONArray
import org.json.JSONObject

/**
 * Log tag naming this file's class.
 */
private const val TAG = "HorizontalRecyclerView"

@SuppressLint("ViewConstructor")
class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ITangramViewLifeCycle {

    private val TAG = "HorizontalRecyclerView"

    private val homeTabVisibilityChangeListener: EventHandlerWrapper =
        BusSupport.wrapEventHandler("onHomeTabVisibilityChanged", null, this, "onHomeTabVisibilityChanged")

    private lateinit var recyclerView: RecyclerView
    private lateinit var customLayoutManager: PeekingLinearLayoutManager

    /**
     * NaN means no aspect ratio, and onMeasure then keeps the superclass result.
     */
    private var ratio = Float.NaN

    private var bgPath: Path? = null

    private var cell: BaseCell<*>? = null

    fun spToPx(sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, ShopeeApplication.get().resources.displayMetrics)
    }

    /**
     * The radii array holds x/y pairs for top-left, top-right, bottom-right and bottom-left. Only
     * the two bottom corners are rounded, by 3dp. The path captures the current size, so it is
     * rebuilt on every size change.
     */
    private fun setBgPath() {
        val radius = Style.dp2px(3.0).toFloat()
        val path = Path()
        this.bgPath = path
        path.addRoundRect(
            RectF(
                0.0f, 0.0f, width.toFloat(), height.toFloat()
            ), floatArrayOf(
                0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius
            ), Path.Direction.CW
        )
    }

    /**
     * Maps a category to its tracker call. Unknown categories are ignored, and nothing is sent
     * when no BI tracker is available.
     */
    private fun track(category: String, startPos: Int, endPos: Int, recyclerView: RecyclerView) {
        HomeActivityHolder.getBiTracker()?.let { biTracker ->
            LogUtil.debug(TAG, "Category $category")
            when (category) {
                "welcome-items" -> {
                    NewUserTracker.trackWelcomeItemImpressions(biTracker,startPos,endPos,recyclerView)
                }
                "home_campaign_featured_products" -> {
                    FeaturedProductsTracker.instance.trackProductImpressions(biTracker, startPos, endPos, category, recyclerView)
                }
                "collection_products" -> {
                    FeaturedProductsTracker.instance.trackCollectionOrBrandImpressions(biTracker, startPos, endPos, category)
                }
                "brand_products" -> {
                    FeaturedProductsTracker.instance.trackCollectionOrBrandImpressions(biTracker, startPos, endPos, category)
                }

            }
        }
    }

    /**
     * Tracks only when the adapter implements ImpressionTrackListener and a LinearLayoutManager is in use. It
     * skips when either end is NO_POSITION, e.g. an empty list or a list not yet laid out.
     */
    private fun trackRecyclerViewImpression(){
        if(recyclerView.adapter is ImpressionTrackListener){
            val listener = recyclerView.adapter as ImpressionTrackListener
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val startPos = layoutManager.findFirstVisibleItemPosition()
                val endPos = layoutManager.findLastVisibleItemPosition()
                if (startPos != RecyclerView.NO_POSITION && endPos != RecyclerView.NO_POSITION)
                    listener.onTrack(startPos, endPos, recyclerView)
            }
        }
    }

    override fun cellInited(cell: BaseCell<*>?) {
        if (cell == null) {
            return
        }
        this.cell = cell
        this.removeAllViews()
        // The RecyclerView is cached on the cell under RVTag, so rebinding the same cell reuses
        // its adapter and scroll position instead of building a new list.
        val recyclerObj = cell.getTag(RVTag)
        if (recyclerObj != null && recyclerObj is RecyclerView) {
            (recyclerObj.parent as? ViewGroup)?.removeView(recyclerObj)
            recyclerView = recyclerObj
            customLayoutManager = recyclerObj.layoutManager as PeekingLinearLayoutManager
            addView(recyclerObj)
        } else {
            // create RecyclerView
            recyclerView = RecyclerView(context)
            recyclerView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            recyclerView.layoutManager = PeekingLinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            customLayoutManager = recyclerView.layoutManager as PeekingLinearLayoutManager
            recyclerView.adapter = ViewHolderAdapter(context, cell)
            addView(recyclerView)
            cell.setTag(RVTag, recyclerView)

            // Listens to the outer Tangram content view, so vertical scrolling of the page
            // re-checks which horizontal items are on screen for impression tracking.
            val rv = (cell.serviceManager as TangramEngine).contentView
            rv?.apply {
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            trackRecyclerViewImpression()
                        }
                    }
                )
            }
            rv.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        trackRecyclerViewImpression()
                    }
                }
            )
        }
        // When the style has no aspectRatio, ratio keeps whatever value it already holds.
        cell.style?.aspectRatio?.let { ratio = it }
    }

    override fun dispatchDraw(canvas: Canvas) {
        bgPath?.let {
            // Clipping happens before super.dispatchDraw so the children are clipped to the
            // rounded shape. No clip is applied until the first size change creates the path.
            canvas.clipPath(it)
        }
        super.dispatchDraw(canvas)
    }

    // invoked by name through the event handler registered in postBindView
    @Keep
    fun onHomeTabVisibilityChanged(event: Event) {
        // The visible arg is compared as the string "true". Showing the tab re-tracks the visible
        // items only if the cell is exposed. Hiding the tab clears the state held by both
        // trackers.
        if (event.args["visible"] == "true") {
            cell?.let { if (it.mIsExposed) trackRecyclerViewImpression() }
        } else {
            NewUserTracker.clearImpressionState()
            FeaturedProductsTracker.instance.clearTrackedItems()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        cell?.let {
            // When the cell's visible param is present and false, the view measures to zero
            // height, and the aspect ratio is not applied.
            if (it.hasParam("visible") && !it.optBoolParam("visible")) { // Leego's visible param
                setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.getMode(heightMeasureSpec)))
                return
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // ratio is width divided by height. An EXACTLY height from the parent is kept. Otherwise
        // the height is derived from the measured width, e.g. 1080 px wide with ratio 2.0 gives
        // 1080 / 2.0 + 0.5 = 540.5, which truncates to 540. The + 0.5f rounds to the nearest
        // pixel, and AT_MOST caps the result at the size offered.
        if (ratio.isNaN()) {
            return
        }
        val h = MeasureSpec.getMode(heightMeasureSpec)
        val sh = MeasureSpec.getSize(heightMeasureSpec)
        if (h != MeasureSpec.EXACTLY) {
            val w = measuredWidth
            setMeasuredDimension(
                w,
                when (h) {
                    MeasureSpec.AT_MOST -> Math.min(sh, (w / ratio + 0.5f).toInt())
                    else -> (w / ratio + 0.5f).toInt()
                }
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setBgPath()
    }

    override fun postBindView(cell: BaseCell<*>?) {
        trackRecyclerViewImpression()
        // Registers for tab-visibility events on every bind. The handler is resolved by method
        // name, so renaming onHomeTabVisibilityChanged breaks delivery.
        cell?.serviceManager?.getService(BusSupport::class.java)?.register(homeTabVisibilityChangeListener)
    }

    override fun postUnBindView(cell: BaseCell<*>?) {
        cell?.serviceManager?.getService(BusSupport::class.java)?.unregister(homeTabVisibilityChangeListener)
    }

    companion object {
        const val TYPE = "HRV"
        const val TAG_TOP_LEFT = "top-left"
        const val TAG_TOP_RIGHT = "top-right"
        const val TAG_BOTTOM_LEFT = "bottom-left"
        const val TAG_BOTTOM_RIGHT = "bottom-right"
        /**
         * Key under which the RecyclerView is stored on the cell.
         */
        const val RVTag = 999
    }

    class ViewHolder(val container: FrameLayout) :
        RecyclerView.ViewHolder(container) {

        /**
         * Each view is looked up once per holder, on first access.
         */
        val containerLayout : View by lazy { container.findViewById(ViewIds.containerLayout)  }
        val seeMoreCard : View by lazy { container.findViewById(ViewIds.seeMoreCard)  }
        val seeMoreCardImage : ImageView by lazy { container.findViewById(ViewIds.seeMoreCardImage)  }
        val seeMoreCardText : TextView by lazy { container.findViewById(ViewIds.seeMoreCardText)  }
        val imageView: CenterCropImageView by lazy { container.findViewById(ViewIds.imageView) }
        val textView: RobotoTextView by lazy { container.findViewById(ViewIds.textView) }
        val tagView1: DiscountTag by lazy { container.findViewById(ViewIds.tagView1) }
        val tagView2: DiscountTag by lazy { container.findViewById(ViewIds.tagView2) }
        val tagView3: DiscountTag by lazy { container.findViewById(ViewIds.tagView3) }
        val tagView4: DiscountTag by lazy { container.findViewById(ViewIds.tagView4) }
        val logoImageContainer: MaterialCardView by lazy { container.findViewById(ViewIds.logoImageContainer) }
        val logoImageView: SimpleImgView by lazy { container.findViewById(ViewIds.logoImageView) }
    }

    inner class ViewHolderAdapter(private val context: Context, val cell: BaseCell<*>) :
        RecyclerView.Adapter<ViewHolder>(), ImpressionTrackListener {

        /**
         * A missing "items" array becomes empty, so itemCount is 0.
         */
        private val cardItems = cell.extras.optJSONArray("items") ?: JSONArray()
        private val style: Style? = cell.style

        private fun resetLogoRadius(view: View, radius: Int) {
            val background = view.background
            if (background is LayerDrawable) {
                val drawable = background.findDrawableByLayerId(ViewIds.logoBackground)
                (drawable as GradientDrawable).cornerRadius = radius.toFloat()
                ViewCompat.setBackground(view, background)
            }
        }

        private fun resetLogoRadius(view: MaterialCardView, radius: Int) {
            view.radius = radius.toFloat()
        }

        private fun seeMoreCardExist(): Boolean {
            // When set, the last item in items is rendered as the see-more card.
            return cell.style?.extras?.optBoolean("seeMoreCard") ?: false
        }

        private fun setColorForSeeMoreCard(holder: ViewHolder){
            try{
                // The text color comes from the style's text object, or from the first entry when
                // it is an array. A missing or empty textColor falls back to white, and white
                // leaves the card's default text and icon untouched.
                val color = when(val styleText = style?.extras?.opt("text")){
                    is JSONObject -> {
                        val jsonObject = styleText
                        val textColor = jsonObject.optString("textColor")
                        if(textColor.isNotEmpty()) Style.parseColor(textColor) else Color.WHITE
                    }
                    is JSONArray -> {
                        if(styleText.length() >=1) {
                            val jsonObject = styleText.getJSONObject(0)
                            val textColor = jsonObject.optString("textColor")
                            if(textColor.isNotEmpty()) Style.parseColor(textColor) else Color.WHITE
                        } else Color.WHITE
                    }
                    else -> {
                        Color.WHITE
                    }
                }
                if(color != Color.WHITE){
                    with(holder.seeMoreCardText){
                        setTextColor(color)
                    }
                    val icon: Drawable? = ContextCompat.getDrawable(ShopeeApplication.get(), ResourceIds.seeMoreCardIcon)
                    // mutate gives this icon its own state, so tinting it does not recolor other
                    // drawables loaded from the same resource.
                    icon?.mutate()?.let {
                        var wrappedDrawable = DrawableCompat.wrap(it)
                        DrawableCompat.setTint(wrappedDrawable, color)
                        holder.seeMoreCardImage.setImageDrawable(wrappedDrawable)
                    }
                }
            }catch (e: Exception){
                // A bad color string is logged, and the card keeps its default colors.
                ExceptionLogger.logException(e)
            }
        }

        private fun trackCardClick(category:String){
            HomeActivityHolder.getBiTracker()?.let { biTracker ->
                if(category == "brand_products" || category == "home_campaign_featured_products" ||  category == "collection_products")
                    FeaturedProductsTracker.instance.trackSeeMoreCardClick(biTracker, category)
            }
        }

        override fun onTrack(startPos: Int, endPos: Int, recyclerView: RecyclerView) {
            val category = cardItems.optJSONObject(startPos).optString("category")
            try{
                // With a see-more card, the last adapter position is that card, not an item. Item
                // impressions therefore stop at endPos - 1 and the card is reported through its
                // own impression call. The category comes from the first visible item.
                if (seeMoreCardExist() && endPos == itemCount - 1) {
                    this@HorizontalRecyclerView.track(
                        category = category,
                        startPos = startPos,
                        endPos = endPos - 1,
                        recyclerView = recyclerView
                    )
                    HomeActivityHolder.getBiTracker()?.let { biTracker ->
                        FeaturedProductsTracker.instance.trackSeeMoreCardImpression(biTracker, category)
                    }
                } else {
                    this@HorizontalRecyclerView.track(
                        category = category,
                        startPos = startPos,
                        endPos = endPos,
                        recyclerView = recyclerView
                    )
                }
            }catch (e:Exception){
                ExceptionLogger.logException(e)
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // no right margin after the last item
            (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.rightMargin =
                if (position == itemCount - 1) {
                    0
                } else {
                    1
                }
            // On the last position the see-more card is shown over the item. The item layout is
            // made INVISIBLE rather than GONE so the card keeps its size.
            if(seeMoreCardExist()) {
                if(position == itemCount - 1){
                    holder.containerLayout.visibility = View.INVISIBLE
                    holder.seeMoreCard.visibility = View.VISIBLE
                }else{
                    holder.containerLayout.visibility = View.VISIBLE
                    holder.seeMoreCard.visibility = View.INVISIBLE
                }
            }
            // Holders are recycled, so the logo is hidden on every bind and shown again only when
            // this item has a logoImage.
            holder.logoImageContainer.visibility = View.GONE
            val item = cardItems.optJSONObject(position)
            val logoImageRes = item.optString("logoImage")
            if(logoImageRes.isNotEmpty()) {
                holder.logoImageContainer.visibility = View.VISIBLE
                ComponentBinder.loadImage(holder.logoImageView, logoImageRes)
                (holder.imageView.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = Style.dp2px(12.0)
                // A logo adds 12dp under the image, so the card grows by the same 12dp on top of
                // the 124% height. For example, 300 px wide gives 372 px plus 12dp.
                holder.itemView.layoutParams.height = (holder.itemView.layoutParams.width * 124.0 / 100.0 + Style.dp2px(12.0)).toInt()
            } else {
                (holder.imageView.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = 0
                holder.itemView.layoutParams.height = (holder.itemView.layoutParams.width * 124.0 / 100.0).toInt()
            }
            ImageUtils.doLoadImageUrl(holder.imageView,item.optString("image"))
            ComponentBinder.bindTextView(holder.textView, style?.extras?.opt("text"), item.opt("text"))
            item.optString("appUrl")?.let { url ->
                val data = item.optString("appUrlData")
                holder.itemView.setOnClickListener {
                    try {
                        if(seeMoreCardExist() && position == itemCount-1){
                            val category = item.optString("category")
                            trackCardClick(category)
                        }else {
                            val category = item.optString("category")
                            trackClick(category, position, item)
                        }
                    }catch (e:Exception){
                        ExceptionLogger.logException(e)
                    }
                    // appUrlData, when present, must be a JSON object string. An empty value opens
                    // the plain URL.
                    if (data.isEmpty()) {
                        ComponentBinder.openUrl(url)
                    } else {
                        ComponentBinder.openUrlWithData(url, JsonParser.parseString(data).asJsonObject)
                    }
                }
            }
            // limit max 2 line
            if (update2Line) {
                holder.textView.setLines(2)
                holder.itemView.layoutParams.height = (holder.itemView.layoutParams.width * 124.0 / 100.0 + spToPx(14f)).toInt()
            }

            // once a text wraps to two lines, switch all visible cards to two lines
            holder.textView.post {
                if (holder.textView.lineCount >= 2 && !update2Line) {
                    update2Line = true
                    update2Lines()
                }
            }

            //discount tag setup here
            holder.tagView1.visibility = View.INVISIBLE
            holder.tagView2.visibility = View.INVISIBLE
            holder.tagView3.visibility = View.INVISIBLE
            holder.tagView4.visibility = View.INVISIBLE
            item.optJSONObject("tag")?.let { tagObject ->
                val info = tagObject.optInt("info")
                // An info of 0 hides the tag at that gravity. An unknown gravity selects no tag
                // view. Note that bottom-right maps to tagView3 and bottom-left to tagView4.
                if (info != 0) {
                    (when (tagObject.optString("gravity")) {
                        TAG_TOP_LEFT -> holder.tagView1
                        TAG_TOP_RIGHT -> holder.tagView2
                        TAG_BOTTOM_RIGHT -> holder.tagView3
                        TAG_BOTTOM_LEFT -> holder.tagView4
                        else -> null
                    })?.let {
                        it.visibility = View.VISIBLE
                        it.setDiscountInfo(info)
                    }
                } else {
                    (when (tagObject.optString("gravity")) {
                        TAG_TOP_LEFT -> holder.tagView1
                        TAG_TOP_RIGHT -> holder.tagView2
                        TAG_BOTTOM_RIGHT -> holder.tagView3
                        TAG_BOTTOM_LEFT -> holder.tagView4
                        else -> null
                    })?.let {
                        it.visibility = View.INVISIBLE
                    }
                }
            }
        }

        private var update2Line = false

        /**
         * Only holders currently attached between the first and last visible positions are changed
         * here. Cards bound later pick up two lines through the update2Line check in
         * onBindViewHolder.
         */
        private fun update2Lines() {
            val start =
                this@HorizontalRecyclerView.customLayoutManager.findFirstVisibleItemPosition()
            val end = this@HorizontalRecyclerView.customLayoutManager.findLastVisibleItemPosition()
            for (index in start..end) {
                val viewHolder =
                    this@HorizontalRecyclerView.recyclerView.findViewHolderForAdapterPosition(index)
                viewHolder?.let { holder ->
                    if (holder is ViewHolder) {
                        holder.textView.setLines(2)
                        holder.itemView.layoutParams.height =
                            (holder.itemView.layoutParams.width * 124.0 / 100.0 + spToPx(14f)).toInt()
                    }
                }
            }
        }

        private fun trackClick(category: String, position: Int, obj: JSONObject) {
            HomeActivityHolder.getBiTracker()?.let { biTracker ->
                when (category) {
                    "welcome-items" -> {
                        //welcome item click
                        NewUserTracker.trackWelcomeItemClick(biTracker, position)
                    }
                    "brand_products", "home_campaign_featured_products",  "collection_products" -> {
                        //featured products click
                        FeaturedProductsTracker.instance
                            .trackItemClick(biTracker, category, position)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return cardItems.length()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val holder = ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.horizontalCardItem, parent, false) as FrameLayout
            )
            // itemLines fixes both the minimum and maximum line count. A non-integer value is
            // logged and ignored.
            style?.extras?.optString("itemLines")?.let {
                if (it.isNotEmpty()) {
                    try {
                        Integer.parseInt(it).let { lines ->
                            holder.textView.run {
                                minLines = lines
                                maxLines = lines
                            }
                        }
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
            }
            // Index 0 is the image weight and index 1 the text weight within the card's linear
            // layout.
            style?.extras?.optJSONArray("image-text-ratio")?.let {
                (holder.imageView.layoutParams as LinearLayout.LayoutParams).weight = it.optDouble(0).toFloat()
                (holder.textView.layoutParams as LinearLayout.LayoutParams).weight = it.optDouble(1).toFloat()
            }

            style?.extras?.optString("card-background-color")?.let {
                if (it.isNotEmpty()) holder.itemView.backgroundColor =
                    Style.parseColor(
                        it
                    )
            }
            setColorForSeeMoreCard(holder)

            return holder
        }

    }


    inner class PeekingLinearLayoutManager : LinearLayoutManager {

        @JvmOverloads
        constructor(
            context: Context,
            orientation: Int = RecyclerView.VERTICAL,
            reverseLayout: Boolean = false
        ) : super(context, orientation, reverseLayout)

        constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int,
            defStyleRes: Int
        ) : super(context, attrs, defStyleAttr, defStyleRes)

        private fun getHorizontalSpace(): Float {
            // Dividing by 3.5 shows three full cards and half of a fourth, hinting that the row
            // scrolls. For example, 1080 px with no padding gives cards about 308 px wide.
            return (width - paddingStart - paddingEnd) / 3.5f
        }

        private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
            layoutParams.apply {
                if (orientation == RecyclerView.HORIZONTAL) {
                    width = getHorizontalSpace().toInt()
                    // Card height is 124% of card width, e.g. 308 px wide gives 381 px tall.
                    height = (getHorizontalSpace() * 124.0 / 100.0).toInt()
                }
            }
            return layoutParams
        }

        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
            return scaledLayoutParams(super.generateDefaultLayoutParams())
        }

        override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
            return scaledLayoutParams(super.generateLayoutParams(lp))
        }

        override fun generateLayoutParams(c: Context, attrs: AttributeSet?): RecyclerView.LayoutParams {
            return scaledLayoutParams(super.generateLayoutParams(c, attrs))
        }
    }
}
