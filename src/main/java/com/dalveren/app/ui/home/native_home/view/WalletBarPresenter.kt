/*
 * Binds a wallet-bar cell to its view in three slots, QR, wallet and coin, taken from positions 0,
 * 1 and 2 of the cell's data array. bindCell stores the cell and loads its balance snapshot into
 * the shared WalletBarMapping before any slot is bound, because slot texts and banner choices read
 * that snapshot. Later balance updates arrive through onWalletCoinBalanceUpdated, which stores the
 * new snapshot and rebinds all three slots on the last bound cell. Each slot catches and logs its
 * own failures, and the wallet and coin slots then write fallback label texts.
 */
package com.dalveren.app.ui.home.native_home.view

import com.zalsabex.sdk.helper.ExceptionLogger
import com.ixtefen.android.appkit.eventbus.EventHandler
import com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory
import com.dalveren.app.ui.base.BasePresenter
import com.dalveren.app.util.FeatureToggleManager
import com.dalveren.leego.structure.BaseCell
import org.json.JSONObject

// Region code this build is compiled for
private const val REGION = "VN"

class WalletBarPresenter(
    val featureToggleManager: FeatureToggleManager,
    val walletBarMapping: WalletBarMapping
) : BasePresenter<WalletBarView>() {

    /**
     * Holds the last cell passed to bindCell; while it is null, balance updates are ignored.
     */
    var currentCell: BaseCell<*>? = null

    /**
     * Created from this presenter. onInit registers it and onDestroy unregisters it, while
     * onStart2 and onStop switch its UI registration.
     */
    val eventBus: EventHandler = EventHandlerFactory.create(this)

    override fun onStart2() {
        super.onStart2()
        eventBus.unregisterUI()
    }

    override fun onStop() {
        super.onStop()
        eventBus.registerUI()
    }

    /**
     * Listed regions read the flag with a default of true and all others with a default of false.
     * REGION is VN here, so an unset flag counts as enabled.
     */
    fun isRegionToggleEnabled(): Boolean {
        return when (REGION) {
            "TH", "VN", "ID", "MY", "SG", "PH" -> {
                featureToggleManager.isEnabledOrDefault("6cbbc69709d5bc92b8ad392c4694eff62a6ab81f8b960060c2fd428e487a816a", true)
            }
            else -> {
                featureToggleManager.isEnabledOrDefault("6cbbc69709d5bc92b8ad392c4694eff62a6ab81f8b960060c2fd428e487a816a", false)
            }
        }
    }

    /**
     * Writes the scan link into the given object under appUrl, and bindQrSection reads it back
     * from there. For TH and VN, a flag defaulting to true chooses between the camera page and the
     * wallet QR scanner route; other regions use the camera page with a referrer parameter.
     */
    fun setQrAppUrl(image: JSONObject) {
        val appRl = when (REGION) {
            "SG", "MY", "PH", "ID" -> {
                "rn/CAMERA_PAGE?pageType=QR_ONLY&defaultFeature=QRCODE_SCANNER&referrer=shopee_wallet_bar_scan"
            }
            "TH", "VN" -> {
                if (featureToggleManager.isEnabledOrDefault("53c6c63765d724cd13d2219e25f6022a753f105e46a54e69a63741bde5cb96b7", true)) {
                    "rn/CAMERA_PAGE?pageType=QR_ONLY&defaultFeature=QRCODE_SCANNER"
                } else {
                    "rn/WALLET_AIRPAY_WALLET_QR_SCANNER"
                }
            }
            else -> {
                "rn/CAMERA_PAGE?pageType=QR_ONLY&defaultFeature=QRCODE_SCANNER&referrer=shopee_wallet_bar_scan"
            }
        }

        try {
            image.put("appUrl", appRl)
        } catch (e: Exception) {
            ExceptionLogger.log(e)
        }
    }

    /**
     * Returns null when the slot has no customText object, when buildWalletCoinText finds neither
     * a matching item nor a default entry, or when building throws.
     */
    fun parseCustomText(
        data: JSONObject,
        isCoin: Boolean
    ): WalletBarMapping.WalletBarText? {
        return try {
            val customText = data.optJSONObject("customText")

            customText?.let {
                walletBarMapping.buildWalletCoinText(it, isCoin)
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e)
            null
        }
    }

    /**
     * The balance snapshot must be stored before the slots are bound, because statuses and balance
     * texts read it.
     */
    fun bindCell(cell: BaseCell<*>) {
        currentCell = cell

        applyCustomBalance(cell)

        bindQrSection(cell)
        bindWalletSection(cell)
        bindCoinSection(cell)
    }

    /**
     * A missing or non-object data1 leaves the stored snapshot in place, so values from an earlier
     * cell or update still apply.
     */
    fun applyCustomBalance(cell: BaseCell<*>) {
        try {
            if (cell.hasParam("data1")) {
                val data1 = cell.optJsonObjectParam("data1")
                if (data1 != null) {
                    val balance = walletBarMapping.parseWalletCoinBalance(data1)
                    walletBarMapping.setWalletCoinBalance(balance)
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e)
        }
    }

    /**
     * Any failure, such as a missing first element, is logged and skips the remaining view calls,
     * so the QR slot keeps its previous state.
     */
    fun bindQrSection(cell: BaseCell<*>) {
        try {
            val data = cell.optJsonArrayParam("data")
            val qrImage = data.optJSONObject(0)
            // Must run before appUrl is read below, because that read picks up the link this call
            // writes.
            setQrAppUrl(qrImage)
            val imageUrl = walletBarMapping.getImageUrl(qrImage, isCoin = false) // QR is not coin
            val appUrl = qrImage.optString("appUrl")

            // The feature flag sets the visibility of the bar's whole content and is checked again
            // on every bind.
            view.setContentVisible(isRegionToggleEnabled())
            view.loadQrImage(imageUrl)
            view.setQrClickListener(appUrl)
        } catch (e: Exception) {
            ExceptionLogger.log(e)
        }
    }

    fun bindWalletSection(cell: BaseCell<*>) {
        try {
            val data = cell.optJsonArrayParam("data")
            val walletImage = data.optJSONObject(1)
            val imageUrl = walletBarMapping.getImageUrl(walletImage, isCoin = false)
            // Texts come from the slot's customText through buildWalletCoinText. With none, only
            // the wallet label is shown, and the grey text and link are cleared.
            val parsedCustomText = parseCustomText(walletImage, isCoin = false)

            if (parsedCustomText != null) {
                view.setWalletBalanceText(parsedCustomText.balanceText)
                view.setWalletGreyText(parsedCustomText.defaultGreyText)
                view.setWalletAppRl(parsedCustomText.appRl)
            } else {
                view.setWalletBalanceText(walletBarMapping.getWalletLabel())
                view.setWalletGreyText("")
                view.setWalletAppRl("")
            }

            view.bindWallet(walletImage)
            view.setImageUrlToWallet(imageUrl)
        } catch (e: Exception) {
            // On any failure the slot still gets the wallet label with an empty grey text and
            // link, replacing any texts set earlier in the try.
            ExceptionLogger.log(e)
            view.setWalletBalanceText(walletBarMapping.getWalletLabel())
            view.setWalletGreyText("")
            view.setWalletAppRl("")
        }
    }

    fun bindCoinSection(cell: BaseCell<*>) {
        try {
            val data = cell.optJsonArrayParam("data")
            // Mirrors the wallet slot, but passes isCoin true, so matching uses coins_status_check
            // and the coin balance, and the fallback text is the my-coins label.
            val coinImage = data.optJSONObject(2)
            val imageUrl = walletBarMapping.getImageUrl(coinImage, isCoin = true)
            val parsedCustomText = parseCustomText(coinImage, isCoin = true)

            if (parsedCustomText != null) {
                view.setCoinBalanceText(parsedCustomText.balanceText)
                view.setCoinGreyText(parsedCustomText.defaultGreyText)
                view.setCoinAppRl(parsedCustomText.appRl)
            } else {
                view.setCoinBalanceText("${walletBarMapping.getMyCoinsLabel()}")
                view.setCoinGreyText("")
                view.setCoinAppRl("")
            }

            view.bindCoin(coinImage)
            view.setImageUrlToCoin(imageUrl)
        } catch (e: Exception) {
            ExceptionLogger.log(e)
            view.setCoinBalanceText("${walletBarMapping.getMyCoinsLabel()}")
            view.setCoinGreyText("")
            view.setCoinAppRl("")
        }
    }

    /**
     * Stores the raw JSON string in the cell's extras under data1 and parses it into the shared
     * snapshot. The rebind runs even when parsing fails, and then the earlier snapshot is used.
     * applyCustomBalance is not called here, so the new snapshot comes only from params.
     */
    fun onWalletCoinBalanceUpdated(params: String) {
        currentCell?.let {
            try {
                it.extras.put("data1", params)

                val was = walletBarMapping.parseWalletCoinBalance(JSONObject(params))

                walletBarMapping.setWalletCoinBalance(was)
            } catch (e: Exception) {
                ExceptionLogger.log(e)
            }

            bindQrSection(it)
            bindWalletSection(it)
            bindCoinSection(it)
        }
    }

    override fun onInit() {
        this.eventBus.register()
    }

    override fun onDestroy() {
        this.eventBus.unregister()
    }
}
