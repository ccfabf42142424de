/*
 * Holds one address as entered: three hierarchical levels, a postal code, map coordinates, and
 * free-text and Thai-style street fields. It can render a display string and can be passed through
 * an Android Parcel. Each level starts as the shared invalid placeholder, and the coordinates
 * start at -1000, so an untouched instance fails both level validity and coordinate checks.
 */
package com.dalveren.kyc.address.viewdata;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class AddressViewData implements Parcelable {
    /**
     * -1000 lies outside the ±90 and ±180 ranges that hasValidLatLngValue accepts, so unset
     * coordinates fail that check.
     */
    public static final int INVALID_LAT_LNG = -1000;

    /**
     * The levels default to the invalid placeholder instead of null, so isValid checks and
     * toString work before any level is chosen.
     */
    public AddressIdName level1Address = AddressIdName.INVALID_ADDRESS_LEVEL_DATA;
    public AddressIdName level2Address = AddressIdName.INVALID_ADDRESS_LEVEL_DATA;
    public AddressIdName level3Address = AddressIdName.INVALID_ADDRESS_LEVEL_DATA;

    public String postalCode;
    public double latitude = INVALID_LAT_LNG;
    public double longitude = INVALID_LAT_LNG;
    //Main Address
    public String detailedAddress;
    //Other Address
    public String otherDetailAddress;

    //Thailand Address
    public String houseNo;
    public String building;
    public String village;
    public String villageNo;
    public String alley;
    public String road;

    /**
     * Builds the street part first, joining the non-empty street fields with spaces; road ends
     * with a newline instead. The administrative levels follow, smallest first: with houseNo "12",
     * road "Main", levels "A", "B" and "C", and postal "10110", the result is "12 Main\nC B A
     * 10110". Without a road there is no newline and the last street field keeps a trailing space.
     */
    private String getAddressStringInTH() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(houseNo)) {
            stringBuilder.append(houseNo).append(" ");
        }
        if (!TextUtils.isEmpty(building)) {
            stringBuilder.append(building).append(" ");
        }
        if (!TextUtils.isEmpty(village)) {
            stringBuilder.append(village).append(" ");
        }
        if (!TextUtils.isEmpty(villageNo)) {
            stringBuilder.append(villageNo).append(" ");
        }
        if (!TextUtils.isEmpty(alley)) {
            stringBuilder.append(alley).append(" ");
        }
        if (!TextUtils.isEmpty(road)) {
            stringBuilder.append(road).append("\n");
        }
        String address = "";

        // Each deeper level is prepended only if every level above it is valid. The postal code is
        // added only when all three levels are valid, so an invalid level1 leaves only the street
        // part.
        if (AddressIdName.isValid(level1Address)) {
            address += level1Address.value;
            if (AddressIdName.isValid(level2Address)) {
                address = level2Address.value + " " + address;
                if (AddressIdName.isValid(level3Address)) {
                    address = level3Address.value + " " + address;
                    if (!TextUtils.isEmpty(postalCode)) {
                        address += " " + postalCode;
                    }
                }
            }
        }
        stringBuilder.append(address);

        return stringBuilder.toString();
    }

    /**
     * Joins the levels from largest to smallest with commas. Level3 is optional, but the postal
     * code and detailed address need a valid level2. For example, levels "A" and "B", an invalid
     * level3, postal "10110" and detail "Unit 5" give "A,B,10110\nUnit 5".
     */
    public String getAddressString() {
        StringBuilder stringBuilder = new StringBuilder();

        if (AddressIdName.isValid(level1Address)) {
            stringBuilder.append(level1Address.value);
            if (AddressIdName.isValid(level2Address)) {
                stringBuilder.append(",").append(level2Address.value);
                if (AddressIdName.isValid(level3Address)) {
                    stringBuilder.append(",").append(level3Address.value);
                }
                if (!TextUtils.isEmpty(postalCode)) {
                    stringBuilder.append(",").append(postalCode);
                    // The detailed address is appended only when a postal code is present; without
                    // one it is silently dropped.
                    if (!TextUtils.isEmpty(detailedAddress)) {
                        stringBuilder.append("\n").append(detailedAddress);
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    public boolean isSkipLevel3Address() {
        return false;
    }

    /**
     * NaN coordinates also fail, because any comparison with NaN is false. Exact boundaries such
     * as 90 or -180 pass.
     */
    public boolean hasValidLatLngValue() {
        // Latitude must be within ±90 and longitude within ±180, which rejects the -1000 default.
        // The detailed address must be non-empty too.
        return Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180 && !TextUtils.isEmpty(detailedAddress);
    }

    @NonNull
    @Override
    public String toString() {
        return "AddressViewData{" +
                "level1Address=" + level1Address +
                ", level2Address=" + level2Address +
                ", level3Address=" + level3Address +
                ", postalCode='" + postalCode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", detailedAddress='" + detailedAddress + '\'' +
                ", otherDetail='" + otherDetailAddress + '\'' +
                ", houseNo='" + houseNo + '\'' +
                ", building='" + building + '\'' +
                ", village='" + village + '\'' +
                ", villageNo='" + villageNo + '\'' +
                ", alley='" + alley + '\'' +
                ", road='" + road + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field; adding a field means changing both.
        dest.writeParcelable(this.level1Address, flags);
        dest.writeParcelable(this.level2Address, flags);
        dest.writeParcelable(this.level3Address, flags);
        dest.writeString(this.postalCode);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.detailedAddress);
        dest.writeString(this.otherDetailAddress);
        dest.writeString(this.houseNo);
        dest.writeString(this.building);
        dest.writeString(this.village);
        dest.writeString(this.villageNo);
        dest.writeString(this.alley);
        dest.writeString(this.road);
    }

    public AddressViewData() {
    }

    public AddressViewData(Parcel in) {
        // The level fields are restored from whatever was written, so after a round trip each one
        // holds a fresh copy rather than the shared placeholder instance.
        this.level1Address = in.readParcelable(AddressIdName.class.getClassLoader());
        this.level2Address = in.readParcelable(AddressIdName.class.getClassLoader());
        this.level3Address = in.readParcelable(AddressIdName.class.getClassLoader());
        this.postalCode = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.detailedAddress = in.readString();
        this.otherDetailAddress = in.readString();
        this.houseNo = in.readString();
        this.building = in.readString();
        this.village = in.readString();
        this.villageNo = in.readString();
        this.alley = in.readString();
        this.road = in.readString();
    }

    public static final Parcelable.Creator<AddressViewData> CREATOR = new Parcelable.Creator<AddressViewData>() {
        @Override
        public AddressViewData createFromParcel(Parcel source) {
            return new AddressViewData(source);
        }

        @Override
        public AddressViewData[] newArray(int size) {
            return new AddressViewData[size];
        }
    };
}
