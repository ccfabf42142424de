/*
 * Holds a mutable address payload: an integer address type plus a nested set of region ids, postal
 * code, free-text detail lines and coordinates. Every field starts at a non-null default (0 or an
 * empty string). Getters return exactly what was stored, and neither the setters nor the
 * constructors validate or convert anything.
 */
package com.dalveren.app.react.protocol.sszselfonboarding;

public class GetAddressData {
    /**
     * Defaults to 0 when the no-argument constructor is used or the type is never set.
     */
    private int addressType = 0;
    /**
     * Starts as an empty AddressProps, so getProps returns a usable object unless null is passed
     * to setProps or the constructor.
     */
    private AddressProps props = new AddressProps();

    public int getAddressType() {
        return addressType;
    }

    public AddressProps getProps() {
        return props;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public void setProps(AddressProps props) {
        this.props = props;
    }

    public GetAddressData() {
        // Default constructor
    }

    /**
     * Stores the given props reference itself, so later changes made through that reference show
     * up here.
     */
    public GetAddressData(int addressType, AddressProps props) {
        this.addressType = addressType;
        this.props = props;
    }

    /**
     * Region ids are kept as longs that default to 0. Text fields default to empty strings, so an
     * unset field reads as "" rather than null.
     */
    public static class AddressProps {
        private long provinceId = 0;
        private long cityId = 0;
        private long districtId = 0;
        private String postalCode = "";
        private String detailAddress = "";
        private String otherDetailAddress = "";
        /**
         * Coordinates are held as strings and are never parsed, range-checked or checked for a
         * matching pair.
         */
        private String longitude = "";
        private String latitude = "";

        public long getCityId() {
            return cityId;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public long getDistrictId() {
            return districtId;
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

        public long getProvinceId() {
            return provinceId;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setDistrictId(long districtId) {
            this.districtId = districtId;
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

        public void setProvinceId(long provinceId) {
            this.provinceId = provinceId;
        }

        public AddressProps() {
            // Default constructor
        }

        /**
         * Assigns every argument as given, so null strings passed here replace the empty-string
         * defaults.
         */
        public AddressProps(long provinceId, long cityId, long districtId, String postalCode,
                String detailAddress, String otherDetailAddress, String longitude,
                String latitude) {
            this.provinceId = provinceId;
            this.cityId = cityId;
            this.districtId = districtId;
            this.postalCode = postalCode;
            this.detailAddress = detailAddress;
            this.otherDetailAddress = otherDetailAddress;
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }
}
