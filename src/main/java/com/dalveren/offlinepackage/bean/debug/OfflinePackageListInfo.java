/*
 * Holds a total count and a list of OfflinePackageBundleItem, filled either from a JSON object
 * string or from a Parcel. The JSON path reads "total" with org.json and converts the "list" array
 * back to text for JsonUtils.fromJson with a Gson TypeToken. The Parcel path mirrors
 * writeToParcel: an int, then a typed list.
 */
package com.dalveren.offlinepackage.bean.debug;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalveren.offlinepackage.utils.JsonUtils;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflinePackageListInfo implements Parcelable {

    private int total;
    private List<OfflinePackageBundleItem> bundleList;

    /**
     * A missing "total" key gives 0 through optInt, and a missing "list" leaves the list null.
     * Malformed JSON is printed and leaves the fields not yet read at their default.
     */
    public OfflinePackageListInfo(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            total = jsonObject.optInt("total");
            // When the array is missing, String.valueOf turns the null into the text "null", and
            // that text is what reaches JsonUtils.fromJson.
            bundleList = JsonUtils.fromJson(String.valueOf(jsonObject.optJSONArray("list")),
                    new TypeToken<List<OfflinePackageBundleItem>>() {}.getType());
        } catch (JSONException | JsonParseException e) {
            e.printStackTrace();
        }
    }

    public static final Creator<OfflinePackageListInfo> CREATOR = new Creator<OfflinePackageListInfo>() {
        @Override
        public OfflinePackageListInfo createFromParcel(Parcel in) {
            return new OfflinePackageListInfo(in);
        }

        @Override
        public OfflinePackageListInfo[] newArray(int size) {
            return new OfflinePackageListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        // writeTypedList accepts a null list, and createTypedArrayList then returns null on the
        // read side, so a null bundleList survives the round trip.
        dest.writeTypedList(bundleList);
    }

    public OfflinePackageListInfo(Parcel in) {
        total = in.readInt();
        bundleList = in.createTypedArrayList(OfflinePackageBundleItem.CREATOR);
    }
}
