/*
 * Turns wallet-bar JSON payloads into display values for the wallet, coin and image slots.
 * parseWalletCoinBalance builds a balance snapshot, and setWalletCoinBalance stores it. The
 * status, label and balance-text methods all read that stored snapshot along with the user's login
 * state, so it must be set before any text is built. Campaign items are matched by a seconds time
 * window, a status code and a mobile display flag; the first match wins and default entries are
 * used otherwise. Region-dependent branches are chosen by the file-level REGION constant.
 */
package com.dalveren.app.ui.home.native_home.view

import com.zalsabex.sdk.helper.ExceptionLogger
import com.dalveren.app.R
import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.viewmodel.WalletCoinBalance
import com.dalveren.app.helper.BSCurrencyHelper
import com.dalveren.app.ui.common.CommonConstants
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.max

// Region code this build is compiled for
private const val REGION = "VN"

/**
 * Keeps one mutable balance snapshot, and every status and balance-text method reads whichever
 * snapshot was set last.
 */
class WalletBarMapping(val userInfo: UserInfo) {

    companion object {
        /**
         * Maps a region code to the decimal precision passed to the currency formatter, and
         * roundAmount zeroes 5 minus this many trailing digits. Regions absent from the map count
         * as 0.
         */
        val regionCodes = mapOf(
            "SG" to 2,
            "ID" to 0,
            "MY" to 2,
            "PH" to 2,
            "TW" to 0,
            "TH" to 2,
            "VN" to 0,
            "BR" to 2)
    }

    /**
     * Starts as a default snapshot, so until a balance is set the statuses depend only on these
     * defaults and on login.
     */
    private var walletCoinBalance = WalletCoinBalance()

    fun setWalletCoinBalance(balance: WalletCoinBalance) {
        walletCoinBalance = balance
    }

    /**
     * A missing wallet or coin object gives a default part rather than null. Inside them, absent
     * booleans read as false and an absent balance reads as NaN through optDouble; NaN fails the
     * balance > 0 test in getCoinStatus, giving inactive.
     */
    fun parseWalletCoinBalance(data: JSONObject): WalletCoinBalance {
        val walletJson = data.optJSONObject("wallet")
        val wallet = if (walletJson != null) {
            WalletCoinBalance.Wallet(
                isActivated = walletJson.optBoolean("is_activated"),
                balance = walletJson.optDouble("balance"),
                canUseWallet = walletJson.optBoolean("can_use_wallet"),
                hideWalletBalance = walletJson.optBoolean("hide_wallet_balance")
            )
        } else {
            WalletCoinBalance.Wallet()
        }

        val coinJson = data.optJSONObject("coin")
        val coin = if (coinJson != null) {
            WalletCoinBalance.Coin(balance = coinJson.optDouble("balance"))
        } else {
            WalletCoinBalance.Coin()
        }
        return WalletCoinBalance(wallet = wallet, coin = coin)
    }

    /**
     * The balance is shown only when all four conditions hold: logged in, activated, not hidden
     * and usable. Otherwise resolveWalletBalanceText falls back to the wallet label.
     */
    fun canShowWalletBalance(): Boolean {
        val wallet = walletCoinBalance.wallet
        return userInfo.isLoggedIn && wallet.isActivated && !wallet.hideWalletBalance && wallet.canUseWallet
    }

    /**
     * Unix seconds, the same unit as the items' start and end fields it is compared with.
     */
    fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000

    /**
     * Status codes come from getCoinStatus or getWalletStatus: 1 is active and 2 is inactive,
     * while 0 (anonymous) or any other value falls to the all-users key.
     */
    fun getDefaultTextKey(walletStatus: Int): String = when (walletStatus) {
        1 -> "default_text_active_users"
        2 -> "default_text_inactive_users"
        else -> "default_text_all_users"
    }

    /**
     * Rounds half-up to a whole number, then cuts the last scale digits off the string and pads
     * with zeros, which truncates rather than rounds. With REGION VN the precision is 0, so scale
     * is 5: 1234567.6 becomes "1234568", keeps "12" and yields 1200000.0. A five-digit result
     * becomes 0.0, and a shorter one makes substring throw, which is logged and also returns 0.0.
     */
    fun roundAmount(amount: Double): Double {
        return try {
            val scale = max(5 - (regionCodes[REGION] ?: 0), 0)

            val bigDecimal = BigDecimal(amount).setScale(0, RoundingMode.HALF_UP)

            val amountString = bigDecimal.toString()
            var rounded = amountString.substring(0, amountString.length - scale)
            val stringBuilder = StringBuilder()
            stringBuilder.append(rounded)
            for (i in 0 until scale) {
                stringBuilder.append('0')
            }
            rounded = stringBuilder.toString()
            rounded.toDouble()
        } catch (e: Exception) {
            ExceptionLogger.log(e)
            0.0
        }
    }

    /**
     * The same region precision sets the decimals shown, after roundAmount has already zeroed the
     * low digits.
     */
    fun formatRoundedBalance(amount: Double): String {
        val precision = regionCodes[REGION] ?: 0
        val roundedAmount = roundAmount(amount)
        return BSCurrencyHelper.formatAmount(
            roundedAmount, "IDR", true, precision)
    }

    /**
     * Formats the magnitude and prefixes a minus sign, so roundAmount always receives a
     * non-negative value; -1234567.0 becomes "-" followed by the formatted 1200000.0.
     */
    fun formatSignedBalance(value: Double): String {
        return StringBuilder().apply {
            if (value < 0) {
                append("-")
            }
            val toFormatForDisplay = abs(value)
            append(formatRoundedBalance(toFormatForDisplay))
        }.toString()
    }

    fun getCoinsLabel(): String {
        return ShopeeApplication.get().resources.getString(R.string.label_coins)
    }

    fun getMyCoinsLabel(): String {
        return ShopeeApplication.get().resources.getString(R.string.label_homepage_my_coins)
    }

    /**
     * The string resource is fixed by REGION: with VN it is label_wallet_vn, and unlisted regions
     * get the generic label.
     */
    fun getWalletLabel(): String {
        val stringId = when (REGION) {
            "SG" -> R.string.label_wallet_sg
            "PH" -> R.string.label_wallet_ph
            "MY" -> R.string.label_wallet_my
            "ID" -> R.string.label_wallet_id
            "TH" -> R.string.label_wallet_th
            "VN" -> R.string.label_wallet_vn
            else -> R.string.label_wallet
        }

        return ShopeeApplication.get().getString(stringId)
    }

    /**
     * Login is checked first, so a logged-out user is anonymous (0) whatever the stored coin
     * balance. Otherwise a positive balance is active (1), and a zero, negative or NaN balance is
     * inactive (2).
     */
    fun getCoinStatus(): Int {
        val isLoggedIn = userInfo.isLoggedIn
        val coin = walletCoinBalance.coin
        val hasCoinsBalance = coin.balance > 0

        return when {
            !isLoggedIn -> 0 // Anonymous
            hasCoinsBalance -> 1 // Active
            else -> 2 // Inactive
        }
    }

    /**
     * Uses the same codes as getCoinStatus, but the wallet's activation flag, not its balance,
     * separates active from inactive.
     */
    fun getWalletStatus(): Int {
        val isLoggedIn = userInfo.isLoggedIn
        val wallet = walletCoinBalance.wallet
        val isActivated = wallet.isActivated

        return when {
            !isLoggedIn -> 0 // Anonymous
            isActivated -> 1 // Active
            else -> 2 // Inactive
        }
    }

    /**
     * Returns the url of the default entry for the given status, or an empty string when that
     * entry is absent; optString also yields an empty string for a missing url.
     */
    fun getDefaultUrl(data: JSONObject, walletStatus: Int): String {
        val key = getDefaultTextKey(walletStatus)
        return data.optJSONObject(key)?.optString("url") ?: ""
    }

    /**
     * Picks the banner image of the first item matching the current status on mobile,
     * falling back to the default icon, or an empty string when there is no payload.
     **/
    fun pickBannerImage(jsonData: JSONObject?, isCoin: Boolean): String {
        if (jsonData == null) {
            return ""
        }

        // Without an items array the default icon is returned at once, and optString gives an
        // empty string when that is missing too.
        val items = jsonData.optJSONArray("items")
        if (items == null) {
            return jsonData.optString("default_icon")
        }

        // Time and status are read once before the loop, so every item is tested against the same
        // values.
        val currentTimeSeconds = currentTimeSeconds()

        val currenStatus = if (isCoin) {
            getCoinStatus()
        } else {
            getWalletStatus()
        }

        for (i in 0 until items.length()) {
            val item = items.optJSONObject(i)

            // optLong yields 0 for missing bounds, so an item without start and end gets the
            // window 0..0 and never matches.
            val start = item.optLong("start")
            val end = item.optLong("end")

            // A status check of 0 matches every status; any other value must equal the current
            // status code.
            val statusCheck = if (isCoin) {
                item.optInt("coins_status_check")
            } else {
                item.optInt("wallet_status_check")
            }

            val display = item.optJSONObject("display")
            val mobile = display?.optBoolean("mobile") ?: false

            // Both bounds are inclusive. An item that matches time and status but is not flagged
            // for mobile is skipped, and the loop goes on to later items.
            if (currentTimeSeconds in start..end && (statusCheck == currenStatus || statusCheck == 0)) {
                if (mobile) {
                    return item.optString("banner_image")
                }
            }
        }

        return jsonData.optString("default_icon")
    }

    /**
     * For TH, PH and TW, the coin count times the multiplier is formatted with two decimals. For
     * other regions, VN included, both values are truncated to whole numbers before multiplying,
     * so 12.9 coins format as 12 times the multiplier.
     */
    fun formatBalance(coin: Double): String {
        return if (REGION == "TH" || REGION == "PH" || REGION == "TW") {
            BSCurrencyHelper.formatAmount(coin * CommonConstants.coinMultiplier, "IDR", false, 2)
        } else {
            val actualCoinAmount = coin.toLong() * CommonConstants.coinMultiplier.toLong()
            BSCurrencyHelper.formatLongAmount(
                actualCoinAmount, "IDR", false, false)
        }
    }

    /**
     * A non-empty text from the payload wins. Otherwise a logged-in user sees the formatted coin
     * balance followed by the coins label, and a logged-out user sees the my-coins label.
     */
    fun resolveBalanceText(balanceText: String): String {
        if (balanceText.isNotEmpty()) {
            return balanceText
        } else {
            val balance = walletCoinBalance.coin.balance
            return if (userInfo.isLoggedIn) {
                "${formatBalance(balance)} ${getCoinsLabel()}"
            } else {
                getMyCoinsLabel()
            }
        }
    }

    /**
     * A non-empty text from the payload wins. Otherwise the signed wallet balance is shown only
     * when canShowWalletBalance allows it, and the wallet label is shown in its place.
     */
    fun resolveWalletBalanceText(balanceText: String): String {
        if (balanceText.isNotEmpty()) {
            return balanceText
        } else {
            val balance = walletCoinBalance.wallet.balance
            return if (canShowWalletBalance()) {
                formatSignedBalance(balance)
            } else {
                getWalletLabel()
            }
        }
    }

    /**
     * Uses the same item matching as pickBannerImage, with a missing items array treated as empty.
     * The first matching mobile item yields the text from its own fields. If none matches, the
     * default entry for the current status supplies title and url, and null is returned when that
     * entry is absent too.
     */
    fun buildWalletCoinText(data: JSONObject, isCoin: Boolean): WalletBarText? {
        val items: JSONArray = data.optJSONArray("items") ?: JSONArray()
        val itemsLength = items.length()
        val currentTimeSeconds = currentTimeSeconds()
        val currentStatus = if (isCoin) {
            getCoinStatus()
        } else {
            getWalletStatus()
        }

        repeat(itemsLength) { i ->
            val item = items.optJSONObject(i)
            val start = item.optLong("start")
            val end = item.optLong("end")

            val statusCheck = if (isCoin) {
                item.optInt("coins_status_check")
            } else {
                item.optInt("wallet_status_check")
            }

            val display = item.optJSONObject("display")
            val mobile = display?.optBoolean("mobile") ?: false

            if (currentTimeSeconds in start..end && (statusCheck == currentStatus || statusCheck == 0)) {
                if (mobile) {
                    val navParam = item.optJSONObject("navigate_params")
                    val navBar = navParam?.optJSONObject("navbar")
                    // The grey text is the navigation bar title, and it is empty when
                    // navigate_params or navbar is absent.
                    val appTitle = navBar?.optString("title") ?: ""

                    val appRl = navParam?.optString("url") ?: ""
                    // An empty balance_text lets the resolver compute the text from the stored
                    // balance and the login state.
                    val balanceText = item.optJSONObject("data")?.optString("balance_text") ?: ""

                    val resolvedBalanceText = if (isCoin) {
                        resolveBalanceText(balanceText)
                    } else {
                        resolveWalletBalanceText(balanceText)
                    }

                    // An item without its own url borrows the url of the default entry for the
                    // current status.
                    val resolvedAppRl = if (appRl.isEmpty()) {
                        getDefaultUrl(data, currentStatus)
                    } else {
                        appRl
                    }
                    return WalletBarText(
                        balanceText = resolvedBalanceText,
                        defaultGreyText = appTitle,
                        appRl = resolvedAppRl)
                }
            }
        }

        // On this fallback path the default entry's text becomes the grey text. The balance text
        // is always computed, because an empty string is passed to the resolver.
        val defaultKey = getDefaultTextKey(currentStatus)
        return data.optJSONObject(defaultKey)?.let {
            val appTitle = it.optString("text")
            val appRl = it.optString("url")
            if (isCoin) {
                val resolvedBalanceText = resolveBalanceText("")
                WalletBarText(
                    balanceText = resolvedBalanceText, defaultGreyText = appTitle, appRl = appRl)
            } else {
                val resolvedBalanceText = resolveWalletBalanceText("")
                WalletBarText(
                    balanceText = resolvedBalanceText, defaultGreyText = appTitle, appRl = appRl)
            }
        }
    }

    /**
     * Without a customImg key, the local image url is used. With one, its value is parsed as a
     * JSON string, and a parse failure is thrown to the caller. An empty pick from pickBannerImage
     * falls back to the local url.
     */
    fun getImageUrl(json: JSONObject, isCoin: Boolean): String {
        return if (!json.has("customImg")) {
            json.optString("localImgUrl")
        } else {
            val customImg = json.optString("customImg")
            val jsonData = JSONObject(customImg)
            val imageUrl = pickBannerImage(jsonData, isCoin)

            if (imageUrl.isEmpty()) {
                json.optString("localImgUrl")
            } else {
                imageUrl
            }
        }
    }

    /**
     * Carries the three strings the presenter writes to a wallet or coin slot: the balance text,
     * the grey text and the slot's link.
     */
    data class WalletBarText(
        val balanceText: String,
        val defaultGreyText: String,
        val appRl: String,
    ) {
        override fun toString(): String =
            "WalletCoinComponent(balanceText=$balanceText, defaultGreyText=$defaultGreyText, appRl=$appRl)"
    }
}
