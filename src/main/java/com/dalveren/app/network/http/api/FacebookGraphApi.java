package com.dalveren.app.network.http.api;

import com.dalveren.app.network.http.data.FacebookGraphResponse;
import com.dalveren.okretrofit.http.MethodName;
import com.dalveren.okretrofit.http.ParamFlag;

/**
 * Unlike the toggle endpoints, no fixed path is named here, and this returns an Rx stream rather
 * than a Call.
 */
public interface FacebookGraphApi {

    @MethodName
    io.reactivex.Observable<FacebookGraphResponse> fetchGraph(@ParamFlag String path);
}
