/*
 * Sets up and owns the Tangram engine behind the native home page. initEngine registers the cell
 * types on a fresh builder and only then builds the engine from it, adding click, error and
 * background-card supports. Work that needs the engine's content view goes through
 * runWhenEngineReady and waits in a queue until runPendingOperations is called.
 * InterceptRecyclerView routes touches using the intercept flag, which EngineHolderScrollListener
 * sets while the list settles, and the content root view, which is read from a tag on
 * nestedScrollCoordinatorView.
 */
package com.dalveren.app.ui.home.native_home.engine

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.libra.Utils
import com.dalveren.app.ViewIds
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.ui.home.native_home.NativeHomeImageLoader
import com.dalveren.app.ui.home.native_home.NestedScrollCoordinatorView
import com.dalveren.app.ui.home.native_home.cell.BottomCorSimpleImgView
import com.dalveren.app.ui.home.native_home.cell.FixHomeCampaignView
import com.dalveren.app.ui.home.native_home.cell.FlashSalesCell
import com.dalveren.app.ui.home.native_home.cell.HomeSquareCell
import com.dalveren.app.ui.home.native_home.cell.HorizontalRecyclerView
import com.dalveren.app.ui.home.native_home.cell.NativeHomeSectionHeader
import com.dalveren.app.ui.home.native_home.cell.SearchBarCell
import com.dalveren.app.ui.home.native_home.cell.SimpleImgView
import com.dalveren.app.ui.home.native_home.cell.TopCropImageView
import com.dalveren.app.ui.home.native_home.cell.WalletBarViewContainer
import com.dalveren.app.ui.home.native_home.cell.nested_recycle.NestedRecyclerViewHolderCreator
import com.dalveren.app.ui.home.native_home.cell.rn.RNFloatingWindowCreator
import com.dalveren.app.ui.home.native_home.support.HomeInternalErrorSupport
import com.dalveren.app.ui.home.native_home.support.NavigationClickSupport
import com.dalveren.leego.TangramBuilder
import com.dalveren.leego.TangramEngine
import com.dalveren.leego.dataparser.concrete.Card
import com.dalveren.leego.structure.BaseCell
import com.dalveren.leego.support.CardSupport
import com.dalveren.leego.support.InternalErrorSupport
import com.dalveren.leego.vlayout.VirtualLayoutManager
import com.dalveren.leego.vlayout.extend.PerformanceMonitor
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the Tangram engine, its builder, child view holder creators and disposables
 * for the native home page.
 */
class TangramEngineHolder {
    /**
     * Set only by registerCells, so calling buildEngine first fails on this uninitialized
     * property.
     */
    private lateinit var tangramBuilder: TangramBuilder.InnerBuilder
    lateinit var engine: TangramEngine
    /**
     * Passed to registerCells for the "ReactNative" cell type. destroyNativeViews tears down its
     * views, as it does for nestedHolderCreator.
     */
    private val floatingWindowCreator = RNFloatingWindowCreator()
    val nestedHolderCreator = NestedRecyclerViewHolderCreator()
    /**
     * Once disposeAll has run, this CompositeDisposable disposes anything added later right away,
     * so it cannot be reused.
     */
    val disposables = CompositeDisposable()
    private var interceptEnabled = false
    private var tagContainer: ViewGroup? = null

    /** The RecyclerView that hosts this engine. */
    lateinit var recyclerView: RecyclerView
    var dataCallback: ((List<Card>, Boolean, Boolean) -> Unit)? = null
    /**
     * Filled by runWhenEngineReady while the content view is missing, and emptied by
     * runPendingOperations.
     */
    private val pendingOperations = ArrayList<() -> Unit>()
    lateinit var nestedScrollCoordinatorView: NestedScrollCoordinatorView

    fun isInterceptEnabled(): Boolean = interceptEnabled

    fun setInterceptEnabled(enabled: Boolean) {
        interceptEnabled = enabled
    }

    fun disposeAll() {
        disposables.dispose()
    }

    fun destroyNativeViews() {
        floatingWindowCreator.destroyRNView()
        nestedHolderCreator.destroyRNView()
    }

    fun runWhenEngineReady(operation: () -> Unit) {
        // engine must already be built, or the lateinit access throws. Until the content view
        // exists, operations are queued; runPendingOperations runs them once it is bound.
        if (engine.contentView == null) {
            pendingOperations.add(operation)
        } else {
            operation()
        }
    }

    fun runPendingOperations() {
        // Runs queued operations in the order they were added, then clears the queue so each runs
        // once. It does not check that the content view exists yet.
        pendingOperations.forEach { it() }
        pendingOperations.clear()
    }

    fun getContentRootView(): ViewGroup? {
        // A ViewGroup found here is kept for good, while a missing or non-ViewGroup tag is looked
        // up again on the next call.
        if (tagContainer == null) {
            val view = nestedScrollCoordinatorView.getTag(ViewIds.contentRootViewTag)
            tagContainer = view as? ViewGroup
        }
        return tagContainer
    }

    fun initEngine() {
        registerCells()
        buildEngine()
    }

    fun buildEngine() {
        engine = tangramBuilder.build()
        engine.addSimpleClickSupport(NavigationClickSupport())
        engine.register(InternalErrorSupport::class.java, HomeInternalErrorSupport())
        engine.register(CardSupport::class.java, BackgroundCardSupport())
        engine.layoutManager.setFixOffset(0, 0, 0, 0)
    }

    fun registerCells() {
        // Makes a new builder on every call, so earlier registrations are not carried over, and
        // the result takes effect only at the next buildEngine.
        val builder = TangramBuilder.newInnerBuilder(ShopeeApplication.get())
        builder.setPerformanceMonitor(PerformanceMonitor())
        // Each type string is the name card data uses to select the view class registered with it.
        builder.registerCell("10", SimpleImgView::class.java)
        builder.registerCell("11", BottomCorSimpleImgView::class.java)
        builder.registerCell("ReactNative", BaseCell::class.java, floatingWindowCreator)
        builder.registerCell("fixHomeCampaign", FixHomeCampaignView::class.java)
        builder.registerCell("SearchBar", SearchBarCell::class.java)
        builder.registerCell("HomeSquare", HomeSquareCell::class.java)
        builder.registerCell("FreshSales", FlashSalesCell::class.java)
        // BaseCell with a view holder creator: views for this type come from nestedHolderCreator
        // rather than from a view class.
        builder.registerCell("childRecyclerView", BaseCell::class.java, nestedHolderCreator)
        builder.registerCell("sectionHeader", NativeHomeSectionHeader::class.java)
        builder.registerCell("HRV", HorizontalRecyclerView::class.java)
        builder.registerCell("walletBarView", WalletBarViewContainer::class.java)
        tangramBuilder = builder
    }

    companion object {
        private const val CARD_VIEW_WIDTH = 750

        /**
         * Runs once, on first use of the class and before any holder builds an engine. It sets the
         * image loader, default image view class, UED width and logging switches for the whole
         * process.
         */
        init {
            TangramBuilder.init(ShopeeApplication.get(), NativeHomeImageLoader.instance, TopCropImageView::class.java)
            Utils.setUedScreenWidth(CARD_VIEW_WIDTH)
            TangramBuilder.switchLog(false)
            VirtualLayoutManager.enableDebugging(false)
        }
    }
}
