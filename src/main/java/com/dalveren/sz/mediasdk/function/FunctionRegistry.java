/*
 * The model-backed functions of the templates, one per SSZFunctionID, made on first use, and the
 * remote resource config that says where each model is downloaded from. Vendor functions are the
 * ones registered for a template vendor type: a template whose vendor types have one is prepared
 * through activateFunction instead of the zip download.
 */
package com.dalveren.sz.mediasdk.function;

import com.dalveren.sz.mediasdk.config.SSZMediaTemplateModel;
import com.dalveren.sz.mediasdk.function.base.BaseFunction;
import com.dalveren.sz.mediasdk.function.base.FunctionCallback;
import com.dalveren.sz.mediasdk.function.base.SSZFunctionID;
import com.dalveren.sz.mediasdk.function.effect.HeadSegmentFunction;
import com.dalveren.sz.mediasdk.function.effect.HumanSegmentFunction;
import com.dalveren.sz.mediasdk.function.resource.bean.SSZRemoteResource;
import com.dalveren.sz.mediasdk.function.resource.bean.SSZResourceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FunctionRegistry {
    private static final Map<SSZFunctionID, BaseFunction> FUNCTIONS = new ConcurrentHashMap<>();
    private static final Map<String, BaseFunction> VENDOR_FUNCTIONS = new ConcurrentHashMap<>();
    private static volatile SSZResourceConfig resourceConfig;

    private FunctionRegistry() {
    }

    public static void setResourceConfig(SSZResourceConfig config) {
        resourceConfig = config;
    }

    public static SSZRemoteResource getResource(SSZFunctionID id) {
        SSZResourceConfig config = resourceConfig;
        if (config == null || config.getResourceInfo() == null) {
            return null;
        }
        return config.getResourceInfo().get(id.getCode());
    }

    public static BaseFunction getFunction(SSZFunctionID id) {
        if (id == null) {
            return null;
        }
        BaseFunction function = FUNCTIONS.get(id);
        if (function == null) {
            switch (id) {
                case TEMPLATE_HEAD_SEGMENT:
                    function = new HeadSegmentFunction();
                    break;
                case TEMPLATE_HUMAN_SEGMENT:
                    function = new HumanSegmentFunction();
                    break;
                default:
                    function = new BaseFunction(id) {
                    };
                    break;
            }
            BaseFunction previous = FUNCTIONS.putIfAbsent(id, function);
            if (previous != null) {
                function = previous;
            }
        }
        return function;
    }

    public static void registerVendorFunction(String vendorType, BaseFunction function) {
        VENDOR_FUNCTIONS.put(vendorType, function);
    }

    /** The first vendor function registered for one of these vendor types, or null. */
    public static BaseFunction getVendorFunction(List<String> vendorTypes) {
        if (vendorTypes == null) {
            return null;
        }
        for (String type : vendorTypes) {
            BaseFunction function = type == null ? null : VENDOR_FUNCTIONS.get(type);
            if (function != null) {
                return function;
            }
        }
        return null;
    }

    public static BaseFunction getTemplateFunction(SSZMediaTemplateModel model) {
        return model == null ? null : getVendorFunction(model.vendorTypes);
    }

    /** Prepares every vendor function of the template; the callback gets progress and the result. */
    public static ActiveFunction activateFunction(SSZMediaTemplateModel model, TemplateModelFunction task,
                                                  FunctionCallback callback) {
        List<BaseFunction> functions = new ArrayList<>();
        if (model != null && model.vendorTypes != null) {
            for (String type : model.vendorTypes) {
                BaseFunction function = type == null ? null : VENDOR_FUNCTIONS.get(type);
                if (function != null && !functions.contains(function)) {
                    functions.add(function);
                }
            }
        }
        ActiveFunction active = new ActiveFunction(functions, task, callback);
        active.start();
        return active;
    }
}
