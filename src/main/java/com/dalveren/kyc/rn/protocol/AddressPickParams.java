/*
 * Holds the bridge-side form of an address pick: a page type and an AddressDetail with three
 * region ids, a postal code, text address lines and coordinates as strings. Zero ids and empty
 * strings are the unset values that KycRnModule's emptiness checks look for. KycRnModule builds
 * these from page results and reads them to fill the address pages.
 */
package com.dalveren.kyc.rn.protocol;

public class AddressPickParams {

    /**
     * The default -1 makes pickAddress store the resolver without opening any page.
     */
    public int type = -1;
    public AddressDetail address;

    /**
     * A new instance starts with an empty detail, so getAddress is non-null until setAddress
     * replaces it.
     */
    public AddressPickParams() {
        address = new AddressDetail();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AddressDetail getAddress() {
        return address;
    }

    public void setAddress(AddressDetail address) {
        this.address = address;
    }

    /**
     * Region levels run 1 to 3, and id 0 means the level is absent. Coordinates stay as strings
     * here and are parsed to doubles only when converted for the pages.
     */
    public static class AddressDetail{

        public long level1Id = 0;
        public long level2Id = 0;
        public long level3Id = 0;
        /**
         * Strings start empty rather than null, but setters accept null. The TextUtils.isEmpty
         * checks treat both the same.
         */
        public String postalCode = "";
        public String detailedAddress = "";
        public String otherDetailAddress = "";
        public String longitude = "";
        public String latitude = "";

        public long getLevel2Id() {
            return level2Id;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public long getLevel3Id() {
            return level3Id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getOtherDetailAddress() {
            return otherDetailAddress;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public long getLevel1Id() {
            return level1Id;
        }

        public void setLevel2Id(long level2Id) {
            this.level2Id = level2Id;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public void setLevel3Id(long level3Id) {
            this.level3Id = level3Id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOtherDetailAddress(String otherDetailAddress) {
            this.otherDetailAddress = otherDetailAddress;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setLevel1Id(long level1Id) {
            this.level1Id = level1Id;
        }
    }
}
