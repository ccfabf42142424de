/*
 * Represents one level of an address as a numeric id paired with a display name, and can be built
 * from a config AddressInfo, compared by both fields, and passed through an Android Parcel. It
 * counts as valid only with a positive id and a non-empty name, so the shared
 * INVALID_ADDRESS_LEVEL_DATA placeholder (id 0, empty name) always fails that check.
 */
package com.dalveren.kyc.address.viewdata;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.kyc.model.config.AddressConfigModel;

import java.util.Objects;

@Keep
public class AddressIdName implements Parcelable {

    public long code;

    public String value;

    /**
     * One shared instance is the default for every unset level in AddressViewData, so writing to
     * its public fields would change all of those defaults at once.
     */
    public static final AddressIdName INVALID_ADDRESS_LEVEL_DATA = new AddressIdName(0, "");

    public AddressIdName() {
    }

    @Nullable
    public static AddressIdName convertByAddressInfo(@Nullable AddressConfigModel.AddressInfo addressInfo) {
        // Null input gives null rather than the invalid placeholder, so callers must handle null;
        // isValid treats null as invalid.
        if (null == addressInfo) {
            return null;
        }
        return new AddressIdName(addressInfo.getAddressId(), addressInfo.getLocalName());
    }

    public static boolean isValid(@Nullable AddressIdName addressLevelData) {
        // All three parts must hold; for example (5, "") and (0, "Bangkok") both fail, and
        // TextUtils.isEmpty also rejects a null value.
        return null != addressLevelData && addressLevelData.code > 0 && !TextUtils.isEmpty(addressLevelData.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AddressIdName that = (AddressIdName) o;
        // Objects.equals allows a null value, and hashCode below hashes the same two fields, so
        // equal objects hash equally.
        return code == that.code && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, value);
    }

    @NonNull
    @Override
    public String toString() {
        return "ValueWithCode{" +
                "code=" + code +
                ", value='" + value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (long, then string) must match the read order in the Parcel constructor,
        // or the fields come back swapped or corrupt.
        dest.writeLong(this.code);
        dest.writeString(this.value);
    }

    public AddressIdName(long code, String value) {
        this.code = code;
        this.value = value;
    }

    public AddressIdName(Parcel in) {
        this.code = in.readLong();
        this.value = in.readString();
    }

    /**
     * The Parcelable machinery uses CREATOR to rebuild instances, including the readParcelable
     * calls in AddressViewData.
     */
    public static final Parcelable.Creator<AddressIdName> CREATOR = new Parcelable.Creator<AddressIdName>() {
        @Override
        public AddressIdName createFromParcel(Parcel source) {
            return new AddressIdName(source);
        }

        @Override
        public AddressIdName[] newArray(int size) {
            return new AddressIdName[size];
        }
    };
}
