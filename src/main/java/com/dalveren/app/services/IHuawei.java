/*
 * Provider contract for map and location support: it builds map views and location clients from a
 * Context and supplies a map host, an identifier and an enabled flag.
 */
package com.dalveren.app.services;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.app.location.LocationClient;
import com.dalveren.app.ui.maps.BaseMapView;
import com.dalveren.core.kyc.MapHost;

public interface IHuawei extends IProvider {

    MapHost getMapHost(boolean isUrlGet);

    LocationClient createLocationClient(@NonNull Context context);

    String getIdentifier();

    BaseMapView createMapView(@NonNull Context context, int type);

    boolean isEnabled();

}
