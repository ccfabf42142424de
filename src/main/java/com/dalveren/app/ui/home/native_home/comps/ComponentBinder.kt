/*
 * Binds JSON-described home-page components to Android views: it sets visibility, colour, size and
 * text (including multi-segment rich text), and attaches click handlers that first record a click
 * and then navigate to the component's `appUrl`. Tracking runs in one direction. The bind methods
 * call `trackImpression` or `trackClick`, which map a component category to an event name and pass
 * it to `trackEvent`. `trackEvent` then dispatches to the product, new-user or wallet trackers,
 * but only when a BI tracker is available. Navigation goes through the activity and navigator held
 * by `HomeActivityHolder`, and images load through `ImageUtils` with a listener that sets the
 * bitmap on success.
 */
package com.dalveren.app.ui.home.native_home.comps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.devspark.robototextview.widget.RobotoTextView
import com.google.gson.JsonObject
import com.dalveren.app.ResourceIds
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.ui.home.native_home.HomeActivityHolder
import com.dalveren.app.ui.home.native_home.tracker.FeaturedProductsTracker
import com.dalveren.app.ui.home.native_home.tracker.NewUserTracker
import com.dalveren.app.ui.home.native_home.tracker.WalletTracker
import com.dalveren.leego.dataparser.concrete.Style
import com.dalveren.leego.util.ImageLoaderListener
import com.dalveren.leego.util.ImageUtils
import com.dalveren.log.LogUtil
import com.dalveren.navigator.NavigationPath
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

object ComponentBinder {
    /**
     * The click is recorded under the component's category before navigating, so it is tracked
     * even when navigation turns out to be a no-op.
     */
    private val onImageButtonClick = { category: String?, url: String, view: View ->
        trackClick(category, url)
        openUrl(url)
    }

    private val onTextViewClick = { category: String?, url: String, view: View ->
        trackClick(category, url)
        openUrl(url)
    }

    @JvmStatic
    fun openUrl(url: String) {
        // Navigation is started with an empty data object.
        openUrlWithData(url, JsonObject())
    }

    @JvmStatic
    fun openUrlWithData(url: String, data: JsonObject) {
        // A URL of "#" is a placeholder and returns before any activity or navigator lookup.
        if (url == "#") {
            return
        }
        try {
            // Navigation needs both the activity and the navigator; if either is null, nothing
            // happens.
            HomeActivityHolder.getActivity()?.apply {
                HomeActivityHolder.getNavigator()?.let {
                    it.push(activity, NavigationPath.fromRoute(url), data)
                }
            }
        } catch (e: Exception) {
            // Failures while building the route or pushing it are logged instead of thrown, so a
            // bad URL in component JSON cannot crash the click handler.
            LogUtil.logException("ComponentConfigure", e)
        }
    }

    fun bindImageButton(imageButton: ImageView, buttonData: JSONObject?, actionData: JSONObject?, tintColor: String?) {
        buttonData?.let {
            // Visibility is touched only when `buttonData` is present, and a missing "visible" key
            // means visible. A hidden button uses GONE, so it frees its layout space, unlike the
            // INVISIBLE used in `bindTextView`.
            imageButton.visibility = if (it.optBoolean("visible", true)) View.VISIBLE else View.GONE
        }

        val category = actionData?.optString("category")
        // The impression is recorded before the null check. With null `actionData` the category is
        // null, which matches no case in `trackImpression`, so nothing is recorded.
        trackImpression(category, actionData?.optString("appUrl"))

        // Without `actionData` the button gets neither a click listener nor a tint.
        actionData ?: return

        val appUrl = actionData.optString("appUrl")
        // `optString` yields "" for a missing key, so no listener is attached and any listener set
        // earlier stays in place.
        if (appUrl.isNotEmpty()) {
            imageButton.setOnClickListener {
                onImageButtonClick.invoke(
                    category,
                    appUrl,
                    it
                )
            }
        }

        // set tint color for icon drawable
        tintColor?.also {
            if (it.isNotEmpty()) {
                // When a tint colour is given, the button's image is replaced by the right-arrow
                // icon in that colour.
                val colorInt = Style.parseColor(it)

                // `mutate()` gives this drawable its own state, so tinting it does not recolour
                // other users of the same icon resource.
                ContextCompat.getDrawable(
                    ShopeeApplication.get(),
                    ResourceIds.ic_arrow_right
                )?.mutate()?.let { drawable ->
                    DrawableCompat.wrap(drawable)?.let { drawable ->
                        DrawableCompat.setTint(drawable, colorInt)
                        imageButton.setImageDrawable(drawable)
                    }
                }
            }
        }
    }


    fun bindTextView(textView: RobotoTextView, styleData: Any?, textData: Any?) {
        (styleData as? JSONObject)?.let {
            // INVISIBLE keeps the view's layout space. The `return` below sits inside an inline
            // `let`, so it leaves `bindTextView` entirely: a hidden view gets no text, no
            // impression and no click listener.
            textView.visibility = if (it.optBoolean("visible", true)) View.VISIBLE else View.INVISIBLE
            if (textView.visibility == View.INVISIBLE) {
                return
            }
            // set text color
            val textColor = it.optString("textColor")
            if (textColor.isNotEmpty()) {
                textView.setTextColor(Style.parseColor(textColor))
            }
            // `optDouble` returns NaN when the key is missing or not numeric, so the NaN check
            // keeps the view's current size in that case. The float overload of `setTextSize` is
            // in sp.
            val textSize = it.optDouble("textSize")

            if (!textSize.isNaN()) {
                textView.setTextSize(textSize.toFloat())
            }
        }

        (textData as? JSONObject)?.let {
            // A JSON object supplies the text, an impression and an optional click target. A
            // missing "text" key clears the view to "".
            textView.text = it.optString("text")
            val category = it.optString("category")
            val url = it.optString("appUrl")
            trackImpression(category, url)
            val appUrl = it.optString("appUrl")
            if (appUrl.isNotEmpty()) {
                textView.setOnClickListener { view: View ->
                    onTextViewClick.invoke(
                        category,
                        appUrl,
                        view
                    )
                }
            }
        }

        (textData as? String)?.let {
            // A plain string only sets the text; no tracking or listener is involved.
            textView.text = it
        }

        // process rich text json
        if (styleData is JSONArray && textData is JSONArray) {
            val richText = SpannableStringBuilder()
            for (i in 0 until textData.length()) {
                val str = textData.getString(i)
                richText.append(str)
                val styleObject = styleData.getJSONObject(i)
                val textSize = styleObject.getString("textSize").toInt()
                val textColor = styleObject.getString("textColor")
                val textType = styleObject.optString("textType")
                // The `true` flag makes the size dp rather than pixels.
                val sizeSpan = AbsoluteSizeSpan(textSize, true)
                val colorSpan = ForegroundColorSpan(Style.parseColor(textColor))
                // Each span covers only the segment just appended. For example, with segments "Hi"
                // and "there", the second segment's spans run from 5 − 5 = 2 to 7 (builder length
                // 7).
                richText.setSpan(
                    sizeSpan,
                    richText.length - str.length,
                    richText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                richText.setSpan(
                    colorSpan,
                    richText.length - str.length,
                    richText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Only the exact value "bold" adds a bold span; any other `textType` leaves the
                // segment in the default weight.
                if (textType.isNotEmpty() && textType == "bold") {
                    richText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        richText.length - str.length,
                        richText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // The rich text replaces any text set earlier in this call.
            textView.text = richText
        }
    }

    fun loadImage(imageView: ImageView, url: String) {
        ImageUtils.doLoadImageUrl(ComponentImageListener(imageView), url)
    }

    fun trackEvent(event: String, data: JsonObject?) {
        // No event is recorded when no BI tracker is available. Unknown event names are ignored.
        // The featured product, collection and brand events are skipped when `data` is null, while
        // the new-user and wallet events never read `data`.
        HomeActivityHolder.getBiTracker()?.let { biz ->
            when (event) {
                "featured_product_see_more_click" -> {
                    data?.apply {
                        FeaturedProductsTracker.instance.trackSeeMoreLinkClick(biz, event, this)
                    }
                }
                "featured_product_see_more_impression" -> {
                    data?.apply {
                        FeaturedProductsTracker.instance.trackSeeMoreLinkImpression(biz, event, this)
                    }
                }
                "click_see_more" -> {
                    NewUserTracker.trackSeeMoreClick(biz)
                }
                "impression_see_more" -> {
                    NewUserTracker.trackSeeMoreImpression(biz)
                }
                "featured_collection_see_more_click" -> {
                    data?.apply {
                        FeaturedProductsTracker.instance.trackSeeMoreLinkClick(biz, event, this)
                    }
                }
                "featured_collection_see_more_impression" -> {
                    data?.apply {
                        FeaturedProductsTracker.instance.trackSeeMoreLinkImpression(biz, event, this)
                    }
                }
                "featured_brand_see_more_impression" -> {
                    data?.apply {
                        FeaturedProductsTracker.instance.trackSeeMoreLinkImpression(biz, event, this)
                    }
                }
                "featured_brand_see_more_click" -> {
                    data?.apply {
                        FeaturedProductsTracker.instance.trackSeeMoreLinkClick(biz, event, this)
                    }
                }
                "click_wallet" -> {
                    WalletTracker.trackWalletClick(biz)
                }
                "click_coin" -> {
                    WalletTracker.trackCoinClick(biz)
                }
                "click_wallet_qr" -> {
                    WalletTracker.trackQrCodeClick(biz)
                }
            }
        }
    }

    fun trackClick(category: String?, url: String?) {
        // The URL is the only payload sent with click events that carry data.
        val data = JsonObject().apply {
            addProperty("url", url)
        }

        // A category maps to its click event here. "welcome_items_see_more" sends no data, and a
        // null or unlisted category records nothing.
        when (category) {
            "home_campaign_see_more" -> {
                trackEvent(
                    "featured_product_see_more_click",
                    data
                )
            }

            "welcome_items_see_more" -> {
                trackEvent("click_see_more", null)
            }

            "featured_brand_see_more" -> {
                trackEvent(
                    "featured_brand_see_more_click",
                    data
                )
            }

            "featured_collection_see_more" -> {
                trackEvent(
                    "featured_collection_see_more_click",
                    data
                )
            }
        }
    }

    fun trackImpression(category: String?, url: String?) {
        val data = JsonObject().apply {
            addProperty("url", url)
        }

        // This mirrors the category mapping in `trackClick` but sends impression event names.
        when (category) {
            "home_campaign_see_more" -> {
                trackEvent(
                    "featured_product_see_more_impression",
                    data
                )
            }

            "welcome_items_see_more" -> {
                trackEvent("impression_see_more", null)
            }

            "featured_brand_see_more" -> {
                trackEvent(
                    "featured_brand_see_more_impression",
                    data
                )
            }

            "featured_collection_see_more" -> {
                trackEvent(
                    "featured_collection_see_more_impression",
                    data
                )
            }
        }
    }

    fun trackImpressionFromJson(context: Context, value: Any?) {
        (value as? JSONObject)?.apply {
            val category = optString("category")
            val appUrl = optString("appUrl")
            trackImpression(category, appUrl)
        }
    }

    /**
     * Only `onSuccess` acts on the view. Start, progress, cancel and failure leave the ImageView
     * as it was.
     */
    internal class ComponentImageListener(val imageView: ImageView) : ImageLoaderListener {
        override fun onStart() {
        }

        override fun onProgressUpdate(progress: Float) {
        }

        override fun onSuccess(bitmap: Bitmap?) {
            // A null bitmap leaves the view unchanged; otherwise the image is shown whole, scaled
            // to fit inside the view.
            bitmap?.let {
                val ratio = it.width / it.height
                with(imageView) {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageBitmap(it)
                }
            }
        }

        override fun onCancel() {
        }

        override fun onFailure() {
        }
    }
}
