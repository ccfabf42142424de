/*
 * Loads the native home page in stages: a location lookup comes first, then the homepage request,
 * whose response is split into a template version for TemplateCacheManager and business data that
 * lists components. Complete components are reported at once. Each incomplete component has its
 * pending endpoints fetched in parallel, and a shared countdown reports it after all of them
 * answer. Network results reach the callbacks on the main thread, and each Rx subscription made
 * here is added to one DisposableManager.
 */
package com.dalveren.app.ui.home.native_home.service

import android.content.res.Resources
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.network.http.api.HomePageApi
import com.dalveren.app.ui.home.native_home.configs.HomePageConfigure
import com.dalveren.app.ui.home.native_home.perf.NativeHomeNetworkTrace
import com.dalveren.app.ui.home.native_home.service.data.ComponentData
import com.dalveren.app.ui.home.native_home.service.data.Endpoint
import com.dalveren.app.ui.home.native_home.service.data.LocationInfo
import com.dalveren.app.ui.home.native_home.tracker.ApiTrace
import com.dalveren.app.util.DisposableManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

object HomepageRepository {

    /**
     * The homepage request is sent only after LocationAddressFetcher answers through
     * LocationInfoCallback, because it carries the address and coordinates.
     */
    fun requestHomepage(callback: PayloadCallback) {
        LocationAddressFetcher.requestLocation(LocationInfoCallback(callback))
    }

    /**
     * Builds the Endpoint from the JSON and the extra parameters, then takes the same path as
     * fetchEndpoint.
     */
    fun fetchEndpointFromJson(jsonObject: JSONObject, extraParam: List<String>, callback: EndpointCallback) {
        fetchEndpoint(
            Endpoint.fromJson(jsonObject, extraParam),
            callback
        )
    }

    fun fetchEndpoint(endpoint: Endpoint, callback: EndpointCallback) {
        // An empty URL is rejected synchronously, so here the callback runs on the caller's thread
        // rather than on the main thread.
        if (endpoint.url.isEmpty()) {
            callback.onEndpointResult(null, Throwable("endpoint is empty"))
            return
        }
        val nativeHomeNetworkTrace = NativeHomeNetworkTrace.create(endpoint.url).build()
        val disposable = homePageApi.fetchUrlObservable(endpoint.url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    nativeHomeNetworkTrace.stopOnResponse()
                    // The body is parsed as JSON and only its "data" object is passed on. A null
                    // body or a missing "data" falls through to the "No data" error below.
                    response?.string()?.let {
                        JSONObject(it).optJSONObject("data")?.run {
                            callback.onEndpointResult(this, null)
                            // Leaves the lambda so that a successful result is not followed by the
                            // "No data" error.
                            return@subscribe
                        }
                    }

                    callback.onEndpointResult(null, Throwable("No data"))
                },
                { error ->
                    nativeHomeNetworkTrace.stopOnError()

                    error?.run {
                        printStackTrace()
                        callback.onEndpointResult(null, this)
                    }
                }
            )

        disposables.addDisposable(disposable)
    }

    /**
     * Sends one request per pending endpoint and reports the component once, after the last
     * request answers. With no pending endpoints, it reports an error keyed by the component id
     * straight away.
     */
    fun fetchComponentEndpoints(componentData: ComponentData, callback: ComponentListener) {
        val components = componentData.getPendingEndpoints()
        if (components.isEmpty()) {
            callback.onComponentCallback(componentData.componentId, mapOf(componentData.componentId to Throwable("endpoint is empty")))
            return
        }
        // Counts down from the number of pending entries. Every EndpointBatchCallback shares this
        // counter and the errors map, so the final report holds each failure under its own key.
        // Example: three endpoints with one failure end at a count of 0 with a one-entry map.
        val count = AtomicInteger(components.size)
        val errors = mutableMapOf<String, Throwable>()
        components.forEach { (componentKey, endpoint) ->
            endpoint?.run {
                fetchEndpoint(this, EndpointBatchCallback(count, callback, componentData, errors, componentKey))
            }
        }
    }

    /**
     * Resolved from the application component when this object is first used.
     */
    private val homePageApi: HomePageApi = ShopeeApplication.get().component.nativeHomePageApi()
    private val disposables = DisposableManager()

    private fun updateTemplate(templateVersion: String, templateUrl: String) {
        // Runs on the calling thread, and saveTemplate may block there while it downloads a
        // template whose version differs from the stored one.
        TemplateCacheManager.saveTemplate(templateVersion, templateUrl)

        val disposable = io.reactivex.Observable.just(Unit)
            .observeOn(Schedulers.io())
            .subscribe()
        disposables.addDisposable(disposable)
    }

    private fun fetchHomepage(locationInfo2: LocationInfo, callback: PayloadCallback) {
        // Two traces run side by side: the network trace times the request, and ApiTrace logs the
        // stages of the pipeline below.
        val nativeHomeNetworkTrace = NativeHomeNetworkTrace.create("api/v4/native/homepage").build()
        val trace = ApiTrace("native_homepage")
        trace.logDisposableStart()

        val density = Resources.getSystem().displayMetrics.density
        val disposable =
            homePageApi.getHomePageData(
                    density,
                    null,
                    null,
                    null,
                    null,
                    locationInfo2.getAddressText(),
                    locationInfo2.getLatitudeText(),
                    locationInfo2.getLongitudeText(),
                    HomePageConfigure.isHomeFeatureToggleOn(),
                    HomePageConfigure.isSecondaryFeatureToggleOn(),
                    HomePageConfigure.isMegaSaleTest,
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { response ->
                    trace.logMapStart()

                    // Reduced JSON with at most two keys, "template_version" and "business_data".
                    // If the body, "data" or "business_data" is missing, no business data is put
                    // here, and the subscriber turns that into an error.
                    val result = JSONObject()
                    response?.string()
                        ?.run {
                            JSONObject(this)
                                .optJSONObject("data")
                                ?.run {
                                    optJSONObject("template_data")
                                        ?.run {
                                            result.put("template_version", optString("version"))

                                            trace.logFetchTemplateStart()
                                            // This call happens inside map, so any template
                                            // download blocks the computation thread before the
                                            // business data reaches the main thread.
                                            updateTemplate(optString("version"), optString("url"))
                                            trace.logFetchTemplateEnd()
                                        }
                                    optJSONObject("business_data")
                                        ?.run {
                                            result.put("business_data", this)
                                        }
                                }
                        }
                    return@map result
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { json ->
                        nativeHomeNetworkTrace.stopOnResponse()
                        trace.logOnNext()

                        val businessData = json.optJSONObject("business_data")
                        val templateVersion = json.optString("template_version")
                        // Missing business data is reported as a homepage-level error: the first
                        // flag is true, there is no component id, and the error is keyed by the
                        // API path.
                        if (businessData == null) {
                            callback.onPayload(emptyList(), null, "", listOf(ErrorInfo(true, null, mapOf("api/v4/native/homepage" to Throwable("No data")))))
                        } else {
                            resolveComponents(businessData, templateVersion, callback)
                        }
                    },
                    { error ->
                        nativeHomeNetworkTrace.stopOnError()

                        error?.run {
                            printStackTrace()
                            callback.onPayload(emptyList(), null, "", listOf(ErrorInfo(true, null, mapOf("api/v4/native/homepage" to Throwable("No data")))))
                        }
                    }
                )
        // Logged right after subscribing, before any response arrives.
        trace.logDisposableEnd()
        disposables.addDisposable(disposable)
    }

    private fun parseComponents(json: JSONObject): List<ComponentData> {
        // component_list gives the order of the keys. Each key must also appear as an object in
        // the same JSON, or it is dropped. Example: the list ["a","b"] with only an "a" object
        // yields one ComponentData. With no list, the result is empty.
        return json.optJSONArray("component_list")?.run {
            val dataList = ArrayList<ComponentData>()
            for (i in 0 until length()) {
                val key = optString(i)
                val data = json.optJSONObject(key)
                if (data != null) {
                    dataList.add(ComponentData(key, data))
                }
            }
            return@run dataList
        } ?: emptyList()
    }

    /**
     * Incomplete components are fetched and reported later, with one onPayload call per component.
     * Complete ones are reported together in a single onPayload call made right away, even when
     * that list is empty. A component with no pending endpoints reports synchronously, before that
     * batch call, so the PayloadCallback gets several calls per load in no fixed order.
     */
    private fun resolveComponents(json: JSONObject, templateVersion: String, callback: PayloadCallback) {
        val uselessComponentKeys = ArrayList<String>()
        parseComponents(json).forEach {
            if (!it.isComplete()) {
                fetchComponentEndpoints(it, ComponentResultCallback(callback, json, templateVersion))
            } else {
                // A complete component needs no fetch and goes into the immediate report.
                uselessComponentKeys.add(it.componentId)
            }
        }

        callback.onPayload(uselessComponentKeys, json, templateVersion, uselessComponentKeys.map { ErrorInfo(false, it, emptyMap()) })
    }

    /**
     * Turns one component's finish into a PayloadCallback call that carries the shared business
     * JSON and template version. The first flag is false, and the errors are those of the
     * component's endpoints, empty when all of them succeeded.
     */
    private class ComponentResultCallback(private val callback: PayloadCallback, private val json: JSONObject, private val templateVersion: String) : ComponentListener {

        override fun onComponentCallback(componentId: String, error: Map<String, Throwable>) {
            callback.onPayload(listOf(componentId), json, templateVersion, listOf(ErrorInfo(false, componentId, error)))
        }
    }

    /**
     * Shared by all endpoints of one component. Results arrive one by one, and only the call that
     * brings the counter to zero reports.
     */
    private class EndpointBatchCallback(private val remaining: AtomicInteger, private val callback: ComponentListener, private val data: ComponentData, private val errors: MutableMap<String, Throwable>, private val componentId: String) : EndpointCallback {
        override fun onEndpointResult(payload: JSONObject?, error: Throwable?) {
            error?.run {
                // Keyed by this endpoint's key, which the constructor receives as componentId.
                errors[componentId] = this
            }

            payload?.run {
                // A successful payload is stored on the shared ComponentData under the same key,
                // so the component gains data while other calls are still pending.
                data.putData(componentId, this)
            }

            // decrementAndGet lets exactly one call see zero, even when results come from
            // different threads.
            if (remaining.decrementAndGet() == 0) {
                callback.onComponentCallback(data.componentId, errors)
            }
        }
    }

    private class LocationInfoCallback(private val callback: PayloadCallback) : DataCallback {
        override fun onResult(locationInfo: LocationInfo) {
            fetchHomepage(locationInfo, callback)
        }
    }
}
