/*
 * Static helpers for routing into React Native screens: finding the host objects behind a Context,
 * building or launching the intent for a React page, and mapping screen density to a dpi label.
 * navigateToRN delegates to navigateToRNIntent. That method substitutes a native map screen on
 * Huawei devices without Play services. Otherwise it asks ReactRouteUtil for a React intent and
 * attaches the propsEvent, processingIndicator and secure extras. toDPIStr depends on pickScale
 * and the SUPPORTED_SCALES table.
 */
package com.dalveren.app.react.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.helper.PlayServicesChecker;
import com.dalveren.app.AppStrings;
import com.dalveren.app.react.IShopeeReactHost;
import com.dalveren.app.react.protocol.PushData;
import com.dalveren.app.react.route.ReactRouteUtil;
import com.dalveren.app.ui.home.react.ReactHostHandler;
import com.dalveren.app.ui.maps.BBMapLocationActivity;
import com.dalveren.app.util.ActivityLauncher;
import com.dalveren.app.util.HuaweiUtil;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.react.sdk.activity.IReactHostActivity;
import com.dalveren.sdk.modules.ui.react.ShopeeHostProvider;

public class ReactUtil {

    public static final String RN_MAP_PAGE = "MAP_PAGE";

    private static final String TAG = ReactUtil.class.getSimpleName();

    /**
     * The table must stay sorted ascending, because pickScale returns the first entry that is not
     * below the density. It is public and not final, so a change made elsewhere alters every later
     * result.
     */
    public static float[] SUPPORTED_SCALES = {1.0f, 1.5f, 2.0f, 3.0f};

    /**
     * ComponentProvider is checked before ShopeeHostProvider, so a context implementing both uses
     * its own component. Returns null when the context is neither.
     */
    public static BottomSheetClient.BottomSheetListener getComponent(Context context) {
        if (context instanceof ComponentProvider) {
            return (BottomSheetClient.BottomSheetListener) ((ComponentProvider) context).getComponent();
        } else if (context instanceof ShopeeHostProvider) {
            return ((ReactHostHandler) ((ShopeeHostProvider) context)
                    .getShopeeHost())
                    .getAppComponent();
        }
        return null;
    }

    public static IShopeeReactHost getShopeeReactHost(Context context) {
        // A plugin host is unwrapped to its inner plugin activity first. This branch returns null
        // if that activity is not an IShopeeReactHost, even when the context itself would match a
        // later branch.
        if (context instanceof IReactHostActivity) {
            IReactHostActivity pluginHost = (IReactHostActivity) context;
            return pluginHost.getPluginActivity() instanceof IShopeeReactHost ? (IShopeeReactHost) pluginHost.getPluginActivity() : null;
        } else if (context instanceof IShopeeReactHost) {
            return (IShopeeReactHost) context;
        } else if (context instanceof ShopeeHostProvider) {
            return (IShopeeReactHost) ((ShopeeHostProvider) context).getShopeeHost();
        }
        return null;
    }

    /**
     * Extracts a value from a key=value&key=value string. For example, "id=7&address=Main
     * St&zip=1" with key "address" is cut to "address=Main St" and returns "Main St", while a
     * match with no "=" returns "". The key must be present, since indexOf returning -1 makes
     * substring throw.
     */
    private static String getStringValue(String intentFilter, String key) {
        String value = intentFilter.substring(intentFilter.indexOf(key));
        if (value.contains("&")) {
            value = value.substring(0, value.indexOf("&"));
        }
        if (value.contains("=")) {
            return value.substring(value.indexOf("=") + 1);
        }
        return "";
    }

    /**
     * Compares by reference, so this is true only when the running React context is attached to
     * this exact activity instance. It is false when no React context exists yet.
     */
    public static boolean isCurrentActivity(ReactInstanceManager mReactInstanceManager,
                                            Activity activity) {
        return mReactInstanceManager.getCurrentReactContext() != null &&
                mReactInstanceManager.getCurrentReactContext().getCurrentActivity() == activity;

    }

    public static void navigateToRN(final Activity activity, String intentFilter,
                                    PushData pushData, final String propsEvent,
                                    final int processingIndicator, final int flag,
                                    final boolean secure) {
        // The secure flag reaches both the launcher call and, through navigateToRNIntent, the
        // intent extras.
        ActivityLauncher.launchForResult(activity,
                navigateToRNIntent(activity, intentFilter, pushData, propsEvent,
                        processingIndicator, flag, secure), 9281, secure);
    }

    public static Intent navigateToRNIntent(final Activity activity, String intentFilter,
                                            PushData pushData, final String propsEvent,
                                            final int processingIndicator, final int flag,
                                            final boolean secure) {
        Intent intent;
        // Huawei devices without Play services open the native map page instead of the React page
        if (RN_MAP_PAGE.equals(intentFilter) && !PlayServicesChecker.isPlayServicesAvailable() && HuaweiUtil.isHuaweiDevice()) {
            intent = new Intent(activity, BBMapLocationActivity.class);
            intent.putExtra("BUNDLE_TITLE_KEY", ResourceUtils.getString(AppStrings.mapPageTitle));
            String props = pushData.getPropsString();
            // An address takes priority over coordinates when both appear. The address check is
            // case-sensitive, while the latitude check lowercases props first.
            if (props.contains("address")) {
                intent.putExtra("BUNDLE_ADDRESS", getStringValue(props, "address"));
            } else if (props.toLowerCase().contains("latitude")) {
                // getStringValue searches case-sensitively, and longitude is never checked for
                // presence, so a missing key or a non-numeric value throws inside this try. The
                // catch then leaves the intent with no coordinates at all, because both extras are
                // put only after both values parse. An empty value is read as 0.
                try {
                    String latitudeString = getStringValue(props, "latitude");
                    float latitude = Float.valueOf(TextUtils.isEmpty(latitudeString) ? "0"
                            : latitudeString);
                    String longitudeString = getStringValue(props, "longitude");
                    float longitude = Float.valueOf(TextUtils.isEmpty(longitudeString) ? "0"
                            : longitudeString);
                    intent.putExtra("BUNDLE_LATITUDE_KEY", latitude);
                    intent.putExtra("BUNDLE_LONGITUDE_KEY", longitude);
                } catch (Exception e) {
                }
            }
        } else {
            // Flag 3 is the only value that passes true to getReactIntent, and every other flag
            // passes false. Both branches add the same three extras.
            if (flag == 3) {
                intent = ReactRouteUtil.INSTANCE.getReactIntent(
                    activity, intentFilter, pushData != null ? pushData.getPropsString() : null, true);
                intent.putExtra("propsEvent", propsEvent);
                intent.putExtra("processingIndicator", processingIndicator);
                intent.putExtra("secure", secure);
            } else {
                intent = ReactRouteUtil.INSTANCE.getReactIntent(
                    activity, intentFilter, pushData != null ? pushData.getPropsString() : null, false);
                intent.putExtra("propsEvent", propsEvent);
                intent.putExtra("processingIndicator", processingIndicator);
                intent.putExtra("secure", secure);
            }

        }
        return intent;

    }

    /**
     * Returns the smallest supported scale at or above density, or the largest scale if none is.
     * For density 2.625 it skips 1.0, 1.5 and 2.0 and returns 3.0, and for 3.5 it falls through to
     * 3.0.
     */
    private static float pickScale(float density) {
        for (float s : SUPPORTED_SCALES) {
            if (s >= density) {
                return s;
            }
        }
        return SUPPORTED_SCALES[SUPPORTED_SCALES.length - 1];
    }

    /**
     * Converts a display density to its dpi label.
     */
    public static String toDPIStr(float type) {
        String dpi;
        float supported_dpi = pickScale(type);
        // Exact float comparison works here because pickScale returns the table entries
        // themselves. A density of 0.75 picks 1.0 and gives "mdpi", and 3.0 reaches the final
        // branch and gives "xxhdpi".
        if (supported_dpi == 1.0f) {
            dpi = "mdpi";
        } else if (supported_dpi == 1.5f) {
            dpi = "hdpi";
        } else if (supported_dpi == 2.0f) {
            dpi = "xhdpi";
        } else if (supported_dpi > 3.0f) {
            dpi = "xxhdpi";
        } else {
            dpi = "xxhdpi";
        }
        return dpi;
    }

    public static void doInternalBuildCleanup() {
    }
}
