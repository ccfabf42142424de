/*
 * Registers a KYC module under the route path /kyc/ssz. It supplies AddressRoute as its home route
 * and FacialVerificationRoute as its KYC route, and builds the two React Native modules for each
 * React context it is given.
 */
package com.dalveren.kyc.rn;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dalveren.core.kyc.IKycModule;
import com.dalveren.kyc.address.route.AddressRoute;
import com.dalveren.kyc.facial.route.FacialVerificationRoute;
import com.dalveren.navigator.routing.BaseRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * ssz sdk RN 模块
 */
@Route(
        path = "/kyc/ssz"
)
public class SszKycModule implements IKycModule {

    @Override
    public void init(Context context) {

    }

    @Override
    public BaseRoute getHomeRoute() {
        return new AddressRoute();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call returns a new list with new module instances bound to the given context.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new SSZSelfOnBoardingModule(reactContext));
        modules.add(new TakeOcrModule(reactContext));
        return modules;
    }

    @Override
    public BaseRoute getKycRoute() {
        return new FacialVerificationRoute();
    }
}
