/*
 * Connects a React Native layer to native KYC features: re-pointing the stored login at a tob user
 * id and restarting the app, picking an address on one of two native address pages, and preloading
 * images. Address picking spans two calls. pickAddress stores the caller's resolver and type and
 * opens a page. A later onActivityResult with request code 333 turns the returned AddressViewData
 * back into AddressPickParams and resolves the stored resolver. toAddressViewData and
 * toAddressPickParams convert between the bridge shape (string coordinates, zero ids) and the page
 * shape (AddressIdName entries, double coordinates). Each bridge call answers through a
 * PromiseResolver, not a return value.
 */
package com.dalveren.kyc.rn;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.util.GlidePreloader;
import com.dalveren.kyc.address.ui.KTPAddressInfoActivity;
import com.dalveren.kyc.address.ui.StoreAddressInfoActivity;
import com.dalveren.kyc.address.viewdata.AddressIdName;
import com.dalveren.kyc.address.viewdata.AddressViewData;
import com.dalveren.kyc.rn.protocol.ActionResult;
import com.dalveren.kyc.rn.protocol.AddressPickParams;
import com.dalveren.kyc.rn.protocol.AddressPickResult;
import com.dalveren.kyc.rn.protocol.ImagePreloadRequest;
import com.dalveren.kyc.rn.protocol.ImagePreloadResult;
import com.dalveren.kyc.rn.protocol.TobLoginRequest;
import com.dalveren.kyc.util.AddressCache;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;

import java.util.List;

public class KycRnModule extends ReactBaseModuleHelper {

    /**
     * Only one address pick is tracked at a time. A new pickAddress call resolves the previous
     * resolver with no address before replacing it, and it is cleared after a 333 result.
     */
    public PromiseResolver<AddressPickResult> pendingResolver;
    /**
     * Type of the pick in progress, with -1 meaning none. pickAddress sets it only when params are
     * given, a 333 result resets it, and it is copied into the returned params.
     */
    public int pendingType = -1;

    /**
     * Resolves code -1 when the request or login store is missing. Otherwise it tags the init URL
     * with the tob uid and zeroes the toC nonce and user id on the stored user info, making an
     * empty UserInfo if none exists. It then resolves code 0 and calls restartApp.
     */
    public void loginWithTobUid(
            @Nullable TobLoginRequest request, @NonNull PromiseResolver<ActionResult> result) {
        LoginStore loginStore = ShopeeApplication.get().getComponent().loginStore();
        if (request == null || loginStore == null) {
            result.resolve(new ActionResult(-1, "LoginStore do not exist!"));
            return;
        }

        long tobUid = request.getTobUid();

        UserInfo myInfo = loginStore.getUserInfo();
        if (myInfo == null) {
            myInfo = new UserInfo();
        }
        String initUrl = loginStore.getInitUrl();
        // The tag is added at most once: "x?a=1" with tob uid 42 becomes "x?a=1&tob_userid=42". A
        // URL that already mentions tob_userid keeps its existing value, and a null URL is stored
        // back as null.
        if (initUrl != null && !initUrl.contains("tob_userid")) {
            initUrl += "&tob_userid=" + tobUid;
        }
        loginStore.setInitUrl(initUrl);
        myInfo.setTocNonce(null);
        myInfo.setTocUserId(0);
        loginStore.setUserInfo(myInfo);
        result.resolve(new ActionResult(0, ""));
        ShopeeApplication.restartApp(false);
    }

    /**
     * Ignores a null resolver despite the annotation, so callers may pass one without checking.
     */
    public final void resolvePreload(@NonNull PromiseResolver<ImagePreloadResult> result, int code, String message) {
        if (result != null) {
            result.resolve(new ImagePreloadResult(code, message));
        }
    }

    /**
     * Returns null for missing params, a missing detail, or an address with nothing usable.
     * Nonzero ids become AddressIdName entries named from AddressCache, and zero ids leave that
     * level null. Coordinates are parsed from text: "-6.2" gives -6.2, while "" or null throws, is
     * logged, and leaves that field untouched.
     */
    @Nullable
    public final AddressViewData toAddressViewData(@Nullable AddressPickParams param){
        if(param == null){
            return null;
        }
        AddressPickParams.AddressDetail detail = param.getAddress();
        if(detail == null){
            return null;
        }
        long level1Id = detail.getLevel1Id();
        long level2Id = detail.getLevel2Id();
        long level3Id = detail.getLevel3Id();
        String postalCode = detail.getPostalCode();
        String detailedAddress = detail.getDetailedAddress();
        String otherDetailAddress = detail.getOtherDetailAddress();
        String longitude = detail.getLongitude();
        String latitude = detail.getLatitude();

        // Only the ids, postal code and detailed address count here, so a detail holding just
        // coordinates or otherDetailAddress still yields null.
        if (level1Id == 0 &&
                level2Id == 0 &&
                level3Id == 0 &&
                TextUtils.isEmpty(postalCode) &&
                TextUtils.isEmpty(detailedAddress)) {
            return null;
        }
        AddressViewData viewData = new AddressViewData();
        if(level1Id != 0){
            viewData.level1Address = new AddressIdName(level1Id, AddressCache.getAddressName(level1Id));
        }
        if(level2Id != 0){
            viewData.level2Address = new AddressIdName(level2Id, AddressCache.getAddressName(level2Id));
        }
        if(level3Id != 0){
            viewData.level3Address = new AddressIdName(level3Id, AddressCache.getAddressName(level3Id));
        }
        viewData.postalCode = postalCode;
        viewData.detailedAddress = detailedAddress;
        viewData.otherDetailAddress = otherDetailAddress;

        try {
            viewData.latitude = Double.parseDouble(latitude);
        } catch (Throwable e) {
            LogUtil.logException("SSZSelfOnBoardingHelper", e );
        }
        try {
            viewData.longitude = Double.parseDouble(longitude);
        } catch (Throwable e) {
            LogUtil.logException("SSZSelfOnBoardingHelper", e );
        }
        return viewData;
    }

    /**
     * Inverse of toAddressViewData under the same emptiness rule, with missing level entries read
     * as id 0. Coordinates are always written via String.valueOf, so they come out as text such as
     * "-6.2" or "0.0", never as AddressDetail's empty default.
     */
    @Nullable
    public final AddressPickParams toAddressPickParams(int type, @Nullable AddressViewData viewData){
        if(viewData == null){
            return null;
        }
        long level1Id = 0;
        AddressIdName level1Address = viewData.level1Address;
        if(level1Address != null){
            level1Id = level1Address.code;
        }
        long level2Id = 0;
        AddressIdName level2Address = viewData.level2Address;
        if(level2Address != null){
            level2Id = level2Address.code;
        }
        long level3Id = 0;
        AddressIdName level3Address = viewData.level3Address;
        if(level3Address != null){
            level3Id = level3Address.code;
        }

        String postalCode = viewData.postalCode;
        String detailedAddress = viewData.detailedAddress;
        String otherDetailAddress = viewData.otherDetailAddress;
        double longitude = viewData.longitude;
        double latitude = viewData.latitude;
        if (level1Id == 0 &&
                level2Id == 0 &&
                level3Id == 0 &&
                TextUtils.isEmpty(postalCode) &&
                TextUtils.isEmpty(detailedAddress)) {
            return null;
        }
        AddressPickParams.AddressDetail detail = new AddressPickParams.AddressDetail();
        if(level1Id != 0){
            detail.setLevel1Id(level1Id);
        }
        if(level2Id != 0){
            detail.setLevel2Id(level2Id);
        }
        if(level3Id != 0){
            detail.setLevel3Id(level3Id);
        }
        detail.setPostalCode(postalCode);
        detail.setDetailedAddress(detailedAddress);
        detail.setOtherDetailAddress(otherDetailAddress);
        detail.setLatitude(String.valueOf(latitude));
        detail.setLongitude(String.valueOf(longitude));

        AddressPickParams pickParams = new AddressPickParams();
        pickParams.setType(type);
        pickParams.setAddress(detail);
        return pickParams;
    }

    /**
     * Reads the parcelable stored under "extra_address_data". It checks data for null despite the
     * annotation, because onActivityResult can pass a null intent with RESULT_OK.
     */
    @Nullable
    public final AddressPickParams parseAddressResult(int type, @NonNull Intent data){
        if(data == null){
            return null;
        }
        AddressViewData viewData = data.getParcelableExtra("extra_address_data");
        if(viewData != null){
            return toAddressPickParams(type, viewData);
        }
        return null;
    }

    /**
     * Answers an earlier, different resolver with code 0 and no address, so it is not left
     * pending. Passing the same resolver again does not resolve it twice. With null params or a
     * negative type the resolver is stored but no page opens, so it waits for the next pick or a
     * 333 result.
     */
    public void pickAddress(@NonNull  Activity activity, @Nullable AddressPickParams params, @NonNull PromiseResolver<AddressPickResult> result){
        if(this.pendingResolver != null && this.pendingResolver != result){
            this.pendingResolver.resolve(new AddressPickResult(0, "", (AddressPickParams) null));
        }
        this.pendingResolver = result;
        if(params != null){
            int type = params.getType();
            pendingType = type;
            if(pendingType >= 0){
                launchAddressPage(type, activity, params);
            }
        }
    }

    // type 0 opens the KTP address page, type 1 the store address page
    public final void launchAddressPage(int type, @NonNull  Activity activity, @Nullable AddressPickParams params){
        // Any type other than 0 or 1 opens nothing, and the stored resolver stays pending.
        if(type == 0){
            KTPAddressInfoActivity.start(activity, toAddressViewData(params));
        } else if(type == 1){
            StoreAddressInfoActivity.start(activity, toAddressViewData(params));
        }
    }

    /**
     * Request code 333 resolves the pick; a cancelled or failed result resolves it with no
     * address. Other request codes leave the resolver and type as they are.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only non-333 results without data stop here. A 333 result with null data still goes on,
        // so the pending pick is always answered.
        if(data == null && requestCode != 333){
            return;
        }
        if(requestCode == 333){
            // A cancelled result skips parsing and resolves with null params. The type passed in
            // is the one saved by pickAddress, which may still be -1 or an older value if that
            // call had no params.
            AddressPickParams pickParams = resultCode == Activity.RESULT_OK
                    ? parseAddressResult(pendingType, data) : null;
            // Reset before resolving so the next pick starts from no type.
            pendingType = -1;
            if(pendingResolver != null){
                pendingResolver.resolve(new AddressPickResult(0, "", pickParams));
                // Clearing it stops a later pickAddress from resolving this already-answered
                // resolver a second time.
                pendingResolver = null;
            }
        }
    }

    /**
     * A null request resolves code 1. Otherwise a null list and empty URLs are skipped. Code 0 is
     * sent once every nonempty URL has been handed to GlidePreloader.preload, and no per-URL
     * outcome is reported.
     */
    public void preloadImages(
            @Nullable ImagePreloadRequest imageList, @NonNull PromiseResolver<ImagePreloadResult> callbackResult) {
        if(imageList == null){
            resolvePreload(callbackResult, 1, "Preload images failed! imageList is null!");
            return;
        }
        List<String> imageUrls = imageList.getImageUrls();
        if(imageUrls != null){
            for(String url : imageUrls){
                if(!TextUtils.isEmpty(url)){
                    GlidePreloader.preload(url);
                }
            }
        }
        resolvePreload(callbackResult, 0, "");
    }
}
