package com.dalveren.app.ui.home.native_home.cell

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.devspark.robototextview.widget.RobotoTextView
import com.google.android.material.card.MaterialCardView
import com.google.gson.JsonParser
import com.dalveren.app.LayoutIds
import com.dalveren.app.ResourceIds
import com.dalveren.app.ViewIds
import com.dalveren.app.ui.home.native_home.HomeActivityHolder
import com.dalveren.app.ui.home.native_home.comps.ComponentBinder
import com.dalveren.app.ui.home.native_home.tracker.FeaturedProductsTracker
import com.dalveren.leego.dataparser.concrete.Style
import com.dalveren.leego.eventbus.BusSupport
import com.dalveren.leego.eventbus.Event
import com.dalveren.leego.eventbus.EventHandlerWrapper
import com.dalveren.leego.structure.BaseCell
import com.dalveren.leego.structure.view.ITangramViewLifeCycle
import com.dalveren.leego.util.ImageUtils

import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "FixHomeCampaignView"

/**
 * Two campaign cards shown side by side. Each card gets zero width and weight 1, so the cards
 * split the row evenly.
 */
class FixHomeCampaignView(context: Context) : LinearLayout(context), ITangramViewLifeCycle {

    companion object {
        const val TYPE = "fixHomeCampaign"
    }

    private val view1: View
    private val view2: View
    private val title1: TextView
    private val title2: TextView
    private val logoContainer1: MaterialCardView
    private val logoContainer2: MaterialCardView

    private var cell: BaseCell<*>? = null

    init {
        orientation = LinearLayout.HORIZONTAL
        // Inflated with attachToRoot false so the weighted params passed to addView below replace
        // the card's own params.
        view1 = LayoutInflater.from(context).inflate(LayoutIds.common_card, this, false)
        view2 = LayoutInflater.from(context).inflate(LayoutIds.common_card, this, false)
        addView(view1, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        addView(view2, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))

        title1 = view1.findViewById(ViewIds.text_view)
        title2 = view2.findViewById(ViewIds.text_view)

        logoContainer1 = view1.findViewById(ViewIds.logo_image_container)
        logoContainer2 = view2.findViewById(ViewIds.logo_image_container)

        ViewCompat.setBackground(
            this,
            ContextCompat.getDrawable(context, ResourceIds.card_background) as? GradientDrawable,
        )
    }

    // dispatches to onHomeTabVisibilityChanged by name
    private val homeTabVisibilityChangeListener: EventHandlerWrapper = BusSupport.wrapEventHandler(
        "onHomeTabVisibilityChanged",
        null,
        this,
        "onHomeTabVisibilityChanged",
    )

    /**
     * Both cards are always bound from entries 0 and 1. So fewer than two items, or no cell,
     * returns null, and then binding and impression tracking are skipped.
     */
    private fun getItems(cell: BaseCell<*>?): JSONArray? {
        cell ?: return null

        if (cell.hasParam("items")) {
            val items = cell.optJsonArrayParam("items")
            if (items.length() >= 2) {
                return items
            }
        }

        return null
    }

    /**
     * Featured-shop mode requires the id to equal "fixHomeCampaignShop" exactly. It forces
     * single-line titles and turns on the width-based branch in onMeasure.
     */
    private fun isFeaturedShop(cell: BaseCell<*>?): Boolean {
        cell ?: return false
        return cell.hasParam("id") && cell.optStringParam("id") == "fixHomeCampaignShop"
    }

    private fun bindItem(
        item: View,
        itemData: JSONObject,
        styleData: JSONObject?,
        firstItem: Boolean,
        parentCategory: String?,
    ) {
        val img = item.findViewById<CenterCropImageView>(ViewIds.image_view)
        val title = item.findViewById<RobotoTextView>(ViewIds.text_view)
        val logoImage = item.findViewById<SimpleImgView>(ViewIds.logo_image_view)
        val logoContainer = item.findViewById<View>(ViewIds.logo_image_container)

        if (styleData != null) {
            val padding = styleData.optJSONArray("padding")
            // Fewer than four entries leave padding and margin unchanged. Values are dp converted
            // by Style.dp2px. Index 0 sets top, 3 sets start, and 2 becomes the card's bottom
            // margin.
            if (padding != null && padding.length() >= 4) {
                val paddingTop = Style.dp2px(padding.optInt(0).toDouble())
                val paddingBottom = Style.dp2px(padding.optInt(1).toDouble())
                val paddingStart = Style.dp2px(padding.optInt(3).toDouble())
                item.setPadding(paddingStart, paddingTop, paddingBottom, item.paddingBottom)
                (item.layoutParams as? LinearLayout.LayoutParams)?.let {
                    val paddingEnd = Style.dp2px(padding.optInt(2).toDouble())
                    it.bottomMargin = paddingEnd
                }
            }
        }

        // optString gives an empty string for a missing key, never null, so this runs whenever
        // styleData exists. White is passed as the fallback color.
        styleData?.optString("card-background-color")?.also {
            item.setBackgroundColor(Style.parseColor(it, Color.WHITE))
        }

        val src = itemData.optString("image")
        ImageUtils.doLoadImageUrl(img, src)

        val titleText = itemData.optString("text")

        title.let { ComponentBinder.bindTextView(it, styleData?.optJSONObject("text"), titleText) }

        // Only items that carry logoImage show the logo container and raise the image by a 12 dp
        // bottom margin.
        if (itemData.has("logoImage")) {
            if (isFeaturedShop(cell)) {
                (title.layoutParams as? LinearLayout.LayoutParams)?.topMargin = 0
            }

            logoContainer.visibility = View.VISIBLE

            val logoImageUrl = itemData.optString("logoImage")

            ComponentBinder.loadImage(logoImage, logoImageUrl)
            (img.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.bottomMargin = Style.dp2px(12.0)
            }
        } else {
            logoContainer.visibility = View.GONE
            (img.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin = 0
        }

        val appUrl = itemData.optString("appUrl")
        val appUrlData = itemData.optString("appUrlData")

        // The click is tracked before navigation, and only when the cell has a category.
        item.setOnClickListener {
            if (parentCategory != null) {
                HomeActivityHolder.getBiTracker()?.also {
                    // When a see-more card is configured, the second card is reported as the
                    // see-more card. Otherwise the position is 0 for the first card and 1 for the
                    // second.
                    if (seeMoreCardExist() && !firstItem) {
                        FeaturedProductsTracker.instance.trackSeeMoreCardClick(it, parentCategory)
                    } else {
                        FeaturedProductsTracker.instance.trackItemClick(
                            it,
                            parentCategory,
                            if (firstItem) 0 else 1,
                        )
                    }
                }
            }

            // A non-empty appUrlData must be a JSON object string. Gson throws on malformed text
            // or on a value that is not an object.
            if (appUrlData.isEmpty()) {
                ComponentBinder.openUrl(appUrl)
            } else {
                val dataJson = JsonParser.parseString(appUrlData).asJsonObject
                ComponentBinder.openUrlWithData(appUrl, dataJson)
            }
        }
    }

    /**
     * minLines and maxLines are set together so both titles reserve the same height.
     */
    private fun resetLinesTo1() {
        title1.maxLines = 1
        title1.minLines = 1
        title2.maxLines = 1
        title2.minLines = 1
    }

    private fun resetLinesTo2() {
        title1.maxLines = 2
        title1.minLines = 2
        title2.maxLines = 2
        title2.minLines = 2
    }

    override fun cellInited(cell: BaseCell<*>?) {
        this.cell = cell
    }

    /**
     * Kept from shrinking because the bus calls this method by its name, not by a direct
     * reference.
     */
    @Keep
    fun onHomeTabVisibilityChanged(event: Event) {
        // Impressions are re-sent when the home tab becomes visible again, but only for a cell
        // already marked exposed.
        if (event.args.get("visible") == "true") {
            if (cell?.mIsExposed == true) {
                trackComponent(cell)
            }
        }
    }

    override fun postBindView(cell: BaseCell<*>?) {
        if (isFeaturedShop(cell)) {
            resetLinesTo1()
        } else {
            // Line counts exist only after layout, which is why the check is posted. If either
            // title wraps, both get two lines so the cards stay aligned. Both drop back to one
            // line only when each title has a single line.
            val updateTitleLines = { measuredTitle: TextView ->
                if (measuredTitle.lineCount >= 2) {
                    resetLinesTo2()
                } else if (title1.lineCount == 1 && title2.lineCount == 1) {
                    resetLinesTo1()
                }
            }
            title1.post { updateTitleLines(title1) }
            title2.post { updateTitleLines(title2) }
        }

        val styleData = cell?.optJsonObjectParam("style")
        val category = cell?.optStringParam("category")
        val items = getItems(cell)

        if (items != null) {
            val item1 = items.optJSONObject(0)
            val item2 = items.optJSONObject(1)
            bindItem(view1, item1, styleData, true, category)
            bindItem(view2, item2, styleData, false, category)

            if (category != null) {
                // Positions 0 to 1 cover the two bound cards.
                trackBatchImpression(category, 0, 1)
            }
        }

        // Re-applied on every bind so the custom color replaces the background set in init.
        val customBgColor = Style.parseColor(styleData?.optString("customBgColor"))

        (ContextCompat.getDrawable(context, ResourceIds.card_background)?.mutate() as? GradientDrawable)
            ?.also {
                it.setColor(customBgColor)
            }
            .apply {
                ViewCompat.setBackground(this@FixHomeCampaignView, this)
            }

        cell?.serviceManager?.getService(BusSupport::class.java)?.register(homeTabVisibilityChangeListener)
    }

    override fun postUnBindView(cell: BaseCell<*>?) {
        cell?.serviceManager?.getService(BusSupport::class.java)?.unregister(homeTabVisibilityChangeListener)
    }

    private fun seeMoreCardExist(): Boolean {
        return cell?.style?.extras?.optBoolean("seeMoreCard") ?: false
    }

    private fun trackBatchImpression(category: String, startPos: Int, endPos: Int) {
        HomeActivityHolder.getBiTracker()?.also {
            // With a see-more card, the range 0..1 is reported as a collection or brand impression
            // for 0..0 plus one see-more impression.
            if (seeMoreCardExist() && endPos == 1) {
                FeaturedProductsTracker.instance.trackCollectionOrBrandImpressions(
                    biTrackerV3 = it,
                    start = startPos,
                    end = endPos - 1,
                    category = category,
                )

                FeaturedProductsTracker.instance.trackSeeMoreCardImpression(
                    biTrackerV3 = it,
                    category = category,
                )
            } else {
                FeaturedProductsTracker.instance.trackCollectionOrBrandImpressions(
                    biTrackerV3 = it,
                    start = startPos,
                    end = endPos,
                    category = category,
                )
            }
        }
    }

    private fun trackComponent(cell: BaseCell<*>?) {
        val category = cell?.optStringParam("category")
        val items = getItems(cell)
        if (items != null && category != null) {
            trackBatchImpression(
                category = category,
                startPos = 0,
                endPos = 1,
            )
        }
    }

    private fun resetLogoRadius(cardView: MaterialCardView, newRadius: Int) {
        cardView.radius = newRadius.toFloat()
    }

    /**
     * The width comes from the measure spec. A width of 0, as from an unspecified spec, skips the
     * featured-shop sizing.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (isFeaturedShop(cell)) {
            val screenWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            if (screenWidth > 0) {
                val screenWidthLeftHalf = screenWidth / 2
                val style = cell?.optJsonObjectParam("style")
                val padding = style?.optJSONArray("padding")
                val paddingStart = Style.dp2px(padding?.optInt(3)?.toDouble() ?: 0.0)
                val paddingEnd = Style.dp2px(padding?.optInt(1)?.toDouble() ?: 0.0)

                // One third of half the width, e.g. 1080 px gives 540, then 180.
                val logoSize = screenWidthLeftHalf / 3

                // the logo sizes are computed here but not applied to the containers
                logoContainer1.layoutParams?.let { }
                logoContainer2.layoutParams?.let { }
            }
        }
    }
}
