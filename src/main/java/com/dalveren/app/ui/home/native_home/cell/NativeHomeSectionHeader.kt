/*
 * Draws a fixed-height home-page section header with a title on the left and a subtitle plus a
 * small "more" image on the right, and fills them from a Tangram cell's params and style extras.
 * Views are built in code when constructed; cellInited stores the cell and sets a background, and
 * postBindView binds the text, image, padding and background color. While bound, the header
 * listens on the cell's event bus for home tab visibility changes, which send impression tracking
 * or clear tracker state. postUnBindView stops that listening.
 */
package com.dalveren.app.ui.home.native_home.cell

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.devspark.robototextview.widget.RobotoTextView
import com.dalveren.app.ResourceIds
import com.dalveren.app.TextStyles
import com.dalveren.app.ViewIds
import com.dalveren.app.ui.home.native_home.comps.ComponentBinder
import com.dalveren.app.ui.home.native_home.tracker.FeaturedProductsTracker
import com.dalveren.app.ui.home.native_home.tracker.NewUserTracker
import com.dalveren.leego.dataparser.concrete.Style
import com.dalveren.leego.eventbus.BusSupport
import com.dalveren.leego.eventbus.Event
import com.dalveren.leego.structure.BaseCell
import com.dalveren.leego.structure.view.ITangramViewLifeCycle

import java.util.Locale

import org.jetbrains.anko.backgroundColor

class NativeHomeSectionHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), ITangramViewLifeCycle {
  private val titleView: RobotoTextView by lazy {
    findViewById(ViewIds.sectionHeaderTitle)
  }
  private val subTitleView: RobotoTextView by lazy {
    findViewById(ViewIds.sectionHeaderSubTitle)
  }
  /**
   * Built in initView as a SimpleImgView inside the right-hand container, so the lazy lookup finds
   * it by id.
   */
  private val moreBtn: SimpleImgView by lazy {
    findViewById(ViewIds.sectionHeaderMoreBtn)
  }
  /**
   * Set in cellInited and read later by the visibility handler and onMeasure; stays null until the
   * first cellInited.
   */
  private var cell: BaseCell<*>? = null

  private val homeTabVisibilityChangeListener = BusSupport.wrapEventHandler("onHomeTabVisibilityChanged", null, this, "onHomeTabVisibilityChanged")

  init {
    val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    // Only the height is fixed, at 36dp; the width still matches the parent.
    lp.height = Style.dp2px(36.0)
    layoutParams = lp
    backgroundColor = 0

    initView()
  }

  private fun initView() {

    val title = RobotoTextView(this.context, null, TextStyles.sectionHeaderTitle)
    title.id = ViewIds.sectionHeaderTitle
    title.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL)

    addView(title)

    // Right-aligned row holding the subtitle, then the "more" image, so both sit together at the
    // end of the header.
    val btnContainer = LinearLayout(this.context).apply {
      orientation = LinearLayout.HORIZONTAL
      gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
      layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)
    }

    val subtitle = RobotoTextView(btnContainer.context, null, TextStyles.sectionHeaderSubTitle)
    subtitle.id = ViewIds.sectionHeaderSubTitle
    subtitle.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
      gravity = Gravity.CENTER_VERTICAL
      setMargins(0, 0, Style.dp2px(5.0), 0)
    }

    btnContainer.addView(subtitle)

    val more = SimpleImgView(btnContainer.context)
    more.id = ViewIds.sectionHeaderMoreBtn
    // The "more" image is fixed at 5dp by 9dp; the subtitle's 5dp right margin plus this 1dp left
    // margin give the gap between them.
    more.layoutParams = LinearLayout.LayoutParams(Style.dp2px(5.0), Style.dp2px(9.0)).apply {
      setMargins(Style.dp2px(1.0), 0, 0, 0)
    }

    btnContainer.addView(more)
    addView(btnContainer)

  }

  /**
   * Sends impressions for the subtitle and more-button JSON params; with a null cell both calls
   * get null.
   */
  private fun trackComponent(cell: BaseCell<*>?) {
    with(ComponentBinder) {
      trackImpressionFromJson(context, cell?.optJsonObjectParam("subTitle"))
      trackImpressionFromJson(context, cell?.optJsonObjectParam("moreBtn"))
    }
  }

  override fun cellInited(cell: BaseCell<*>?) {
    this.cell = cell

    // Only replaces a background that isn't already a GradientDrawable, so a drawable that
    // postBindView recolors is kept on rebind.
    if (background !is GradientDrawable) {
      ViewCompat.setBackground(this, ContextCompat.getDrawable(context, ResourceIds.sectionHeaderBackground))
    }
  }

  @Keep
  fun onHomeTabVisibilityChanged(event: Event) {
    // The arg is compared with the string "true"; any other value, including a missing one, takes
    // the hide branch.
    val visible = event.args["visible"]
    if (visible == "true") {
      // A null cell passes this check, because null == false is false, but the category check
      // below then returns.
      if (cell?.mIsExposed == false) return
      if (cell?.optStringParam("category") == null) return
      trackComponent(cell)
    } else {
      FeaturedProductsTracker.instance.clearTrackedKeys()
      NewUserTracker.removeSeeMoreImpression()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Only a cell that carries a visible param set to false skips normal measuring; cells without
    // the param measure as usual.
    if (cell?.hasParam("visible") == true) {
      val isVisible = cell?.optBoolParam("visible") == true
      if (!isVisible) {
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.getMode(heightMeasureSpec)))
        return
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
  }

  override fun postBindView(cell: BaseCell<*>?) {
    cell ?: return
    with(ComponentBinder) {
      bindTextView(titleView, cell.style?.extras?.optJSONObject("title"), cell.optParam("title"))
      bindTextView(subTitleView, cell.style?.extras?.optJSONObject("subTitle"), cell.optJsonObjectParam("subTitle"))
      // The title's textColor from the style extras is passed with the button's own style and
      // data.
      bindImageButton(moreBtn, cell.style?.extras?.optJSONObject("moreBtn"), cell.optJsonObjectParam("moreBtn"),
          cell.style?.extras?.optJSONObject("title")?.optString("textColor"))
    }
    cell.style?.padding?.let {
      // Uses padding entries 3 and 1 as left and right; vertical padding is always set to zero.
      setPadding(it[3], 0, it[1], 0)
    }
    val extras = cell.style?.extras
    if (extras != null) {
      // Missing customBgColor falls back to #f9dfdd; "transparent" in any case becomes the same
      // color with zero alpha.
      val colorString = extras.optString("customBgColor", "#f9dfdd").run {
        if (lowercase(Locale.getDefault()) == "transparent"){
          "#00f9dfdd"
        } else {
          this
        }
      }
      val color = Style.parseColor(colorString)
      // If the background isn't a GradientDrawable, the parsed color is not applied.
      val drawable = background as? GradientDrawable
      drawable?.setColor(color)
    }

    // a header cell must carry a category
    val category: String = cell.optStringParam("category")
    // This registers on every bind through the cell's service manager. postUnBindView unregisters
    // it.
    cell.serviceManager?.getService(BusSupport::class.java)?.register(homeTabVisibilityChangeListener)
  }

  override fun postUnBindView(cell: BaseCell<*>?) {
    cell?.serviceManager?.getService(BusSupport::class.java)?.unregister(homeTabVisibilityChangeListener)
  }

  companion object {
    const val TAG = "NativeHomeSectionHeader"
    const val TYPE = "sectionHeader"
  }
}
