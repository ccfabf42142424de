/*
 * Screen for editing an existing store's address, built on StoreAddressInfoActivity and steering
 * it through overridden hooks. createViewModel installs one EditStoreAddressViewModel both here
 * and as the parent's storeAddressViewModel, and observeLiveData shows a remaining-days tip
 * whenever its storeIdLiveData emits. Saving opens a confirmation dialog whose confirm button
 * tracks the click and calls the parent's save. finishAndSetResult packs the address and the
 * launch intent's request and store ids into a SubmitEditStoreReq and posts it. Error codes 150000
 * and 151000 open dialogs, the latter resubmitting with a duplication-check entry, while success
 * shows a toast and closes the screen.
 */
package com.dalveren.kyc.address.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dalveren.app.ext.setVisible
import com.dalveren.app.manager.ToastManager
import com.dalveren.app.services.web.IWebPageActivity_
import com.dalveren.app.tracking.trackingv3.model.ViewCommon
import com.dalveren.app.util.ToastHelper
import com.dalveren.core.net.ApiUrls
import com.dalveren.core.net.LoadingHttpListener
import com.dalveren.core.net.NewHttpManager
import com.dalveren.dialog.DialogParams
import com.dalveren.dialog.TwoButtonDialog
import com.dalveren.kyc.KycStringIds
import com.dalveren.kyc.address.viewdata.AddressViewData
import com.dalveren.kyc.address.viewdata.CommonAddress
import com.dalveren.kyc.address.viewmodel.AddressViewModel
import com.dalveren.kyc.address.viewmodel.EditStoreAddressViewModel
import com.dalveren.kyc.databinding.ActivityStoreAddressInfoBinding
import com.dalveren.kyc.util.HelpUrls
import com.dalveren.log.LogUtil
import com.dalveren.util.ActivityUtils
import mis_onboarding.OnboardingCommon

class EditStoreAddressInfoActivity : StoreAddressInfoActivity (){

    /**
     * Assigned only in createViewModel, and onCreate reads it right after super.onCreate, so it
     * must be set by then or the lateinit read throws.
     */
    private lateinit var mEditStoreAddressViewModel: EditStoreAddressViewModel

    companion object {
        private const val LOG_TAG = "EditStoreMerchantAddressInfoActivity"

        /**
         * Stores the data and ids under the extra keys that finishAndSetResult and trackSubmit
         * read back.
         */
        fun start(
            activity: Activity,
            data: AddressViewData?,
            requestId: Long,
            storeId: Long,
        ) {
            val intent = Intent(activity, EditStoreAddressInfoActivity::class.java)
            intent.putExtra("extra_address_data", data)
            intent.putExtra("extra_request_id", requestId)
            intent.putExtra("extra_store_id", storeId)
            ActivityUtils.safeStart(activity, intent)
        }
    }

    /**
     * Each value is treated as a day count. 0 picks the no-remaining-days text, and any other
     * value, null included, is formatted into remainDaysTip as text.
     */
    private fun onRemainDayChanged(remainDay: Long?) {
        LogUtil.info(LOG_TAG, "initLiveDataObserver: remainDay=$remainDay")
        mEditStoreAddressViewModel.updateAddressValid(addressViewData)
        binding.tvSmallContentDesc.setVisible(true)
        with(binding.tvSmallContentDesc) {
            if (remainDay == 0L) {
                setTipContentText(getString(KycStringIds.noRemainDaysTip))
            } else {
                setTipContentText(getString(KycStringIds.remainDaysTip, remainDay.toString()))
            }
        }
    }

    /**
     * Runs from the dialog's second button: tracking comes first, then super.saveAddress skips
     * this class's dialog-showing override, so the dialog does not reopen.
     */
    private fun onConfirmClicked(v: View) {
        trackSubmit()
        super.saveAddress()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toast only informs; the screen stays open either way.
        if (mEditStoreAddressViewModel.isFoodServiceOpen()) {
            ToastManager.getInstance().showResource(KycStringIds.foodServiceOpenTip)
        }
    }

    override fun inflateBindingView(savedInstanceState: Bundle?): View {
        binding = ActivityStoreAddressInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * A missing store id reads as 0 and stops here with a warning and toast, so nothing is sent. A
     * missing request id is simply sent as 0.
     */
    override fun finishAndSetResult() {
        val address = CommonAddress.fromViewData(addressViewData)
        LogUtil.debug(LOG_TAG, "addressInfo=$address")

        val requestId = intent.getLongExtra("extra_request_id", 0L)
        val storeId = intent.getLongExtra("extra_store_id", 0L)
        if (storeId == 0L) {
            LogUtil.warn(LOG_TAG, "storeId = 0")
            ToastHelper.showToastOrDefault("storeId = 0, invalid")
            return
        }

        // The request always carries exactly one address.
        val addressList = listOf(address)
        val reqAddress = SubmitEditStoreReq(
            request_id = requestId,
            store_id = storeId,
            store_infos = addressList,
            edit_store_request_type = OnboardingCommon.EditStoreRequestType.EditStoreRequestType_StoreAddress.number
        )
        sendEditRequest(reqAddress)
    }

    /**
     * Only the second button continues, through onConfirmClicked; both buttons dismiss the dialog.
     */
    override fun saveAddress() {
        val params = DialogParams.create()
        params.setSecondAutoDismiss(true)
        params.setFirstAutoDismiss(true)
        params.setMessage(getString(KycStringIds.confirmAddressMessage, formatAddress(addressViewData)))
        params.setSecondListener { onConfirmClicked(it) }
        params.setFirstButtonText(getString(KycStringIds.confirmAddressFirstButton))
        params.setSecondButtonText(getString(KycStringIds.confirmAddressSecondButton))
        TwoButtonDialog(this).showFromHost(params)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initAddressRepo(savedInstanceState: Bundle?) {
        super.initAddressRepo(savedInstanceState)
    }

    override fun initDetailAddressView() {
        super.initDetailAddressView()
    }

    override fun trackPageView() {
        biTrackerV3.trackViewWithPageType(
            "partner_app_store_basic_info",
            ViewCommon(
                isInitialTracking,
                !isInitialTracking,
                pageId,
                ""
            ),
            null
        )
    }

    /**
     * Joins the three address levels and postal code of addressViewData, each followed by a
     * newline, e.g. levels A, B, C and code 12345 give "A\nB\nC\n12345\n".
     */
    private fun formatAddress(data: AddressViewData): String = with(addressViewData) {
        "${level1Address.value}\n${level2Address.value}\n${level3Address.value}\n$postalCode\n"
    }

    /**
     * Giving the parent the same instance means parent and child logic share one view model's
     * state. ViewModelProvider hands back the existing instance after a configuration change.
     */
    override fun createViewModel(): AddressViewModel {
        mEditStoreAddressViewModel =
            ViewModelProvider(this).get(EditStoreAddressViewModel::class.java)
        storeAddressViewModel = mEditStoreAddressViewModel
        return mEditStoreAddressViewModel
    }

    override fun observeLiveData() {
        // The parent's observers are registered first; this adds only the remaining-days observer.
        super.observeLiveData()
        mEditStoreAddressViewModel.storeIdLiveData.observe(this) {
            onRemainDayChanged(it)
        }
    }

    /**
     * Both buttons dismiss; only the second runs the listener.
     */
    private fun showTwoButtonDialog(
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        @StringRes firstButtonId: Int,
        @StringRes secondButtonId: Int,
        listener: View.OnClickListener,
    ) {
        with(DialogParams.create()) {
            setSecondAutoDismiss(true)
            setFirstAutoDismiss(true)
            setTitle(getString(titleId))
            setMessage(getString(messageId))
            setSecondListener(listener)
            setFirstButtonText(getString(firstButtonId))
            setSecondButtonText(getString(secondButtonId))
            TwoButtonDialog(this@EditStoreAddressInfoActivity).showFromHost(this)
        }
    }

    /**
     * extraParams is null on a first submit and carries the duplication-check entry on a resubmit.
     * The listener ties loading and results to this activity.
     */
    fun sendEditRequest(
        request: Any,
        extraParams: Map<String, String>? = null,
    ) {
        NewHttpManager.INSTANCE.request(
            ApiUrls.EditionStoreUrls.submitEditStoreUrl,
            extraParams,
            request,
            object :
                LoadingHttpListener<JsonElement>(this@EditStoreAddressInfoActivity) {
                override fun onErrorResult(code: Int, message: String?) {

                    // Codes other than the two below fall through to the listener's default error
                    // handling.
                    when (code) {
                        // Offers the help page
                        150000 -> {
                            showTwoButtonDialog(
                                KycStringIds.helpDialogTitle,
                                KycStringIds.helpDialogMessage,
                                KycStringIds.helpDialogFirstButton,
                                KycStringIds.helpDialogSecondButton
                            ) {
                                ARouter.getInstance().navigation(IWebPageActivity_::class.java)
                                    .builderForActivity(this@EditStoreAddressInfoActivity)
                                    .url(HelpUrls.getMerchantAppHelpUrl())
                                    .start()
                            }

                        }
                        // Asks for confirmation, then resubmits with the duplication check header
                        151000 -> {
                            showTwoButtonDialog(
                                KycStringIds.duplicationDialogTitle,
                                KycStringIds.duplicationDialogMessage,
                                KycStringIds.duplicationDialogFirstButton,
                                KycStringIds.duplicationDialogSecondButton
                            ) {
                                // Resends the same request object. If the server answers 151000
                                // again, the dialog appears again.
                                sendEditRequest(request, hashMapOf("x-merchant-duplication-check" to "151000"))
                            }
                        }
                        else -> {
                            super.onErrorResult(code, message)
                        }
                    }
                }

                override fun onSuccessData(data: JsonElement) {
                    // The parent handling runs first, then the toast, then finish closes the
                    // screen.
                    super.onSuccessData(data)
                    ToastHelper.showToastResMessage(KycStringIds.submitSuccess)
                    finish()
                }
            }
        )
    }

    private fun trackSubmit() {
        val requestId = intent.getLongExtra("extra_request_id", 0L)
        val trackData = JsonObject()
        trackData.addProperty("edit_type", "store address")
        // A request id of 0, also what a missing extra reads as, marks a first submit. Any other
        // id marks a resubmit.
        trackData.addProperty("submit_type", if (requestId == 0L) "submit" else "resubmit")
        biTrackerV3.trackClick(
            "submit", "", trackData, "partner_app_store_basic_info"
        )
    }

}
