/*
 * Store profile page, reported as page type 4, that Gson maps to and from JSON. It carries
 * contact, naming, region-id, free-text address, coordinate, photo and referral fields. Each field
 * is bound to a snake_case JSON key by its SerializedName annotation, so renaming a Java field
 * keeps the wire format, but changing an annotation string changes it. The accessors are plain
 * reads and writes with no validation or conversion.
 */
package com.dalveren.kyc.model;

import com.google.gson.annotations.SerializedName;

public class StoreProfile extends PageModel {

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("short_name")
    private String shortName;

    /**
     * Region ids are primitive longs, so a JSON body without the key leaves them at 0 rather than
     * null, and an absent id cannot be told apart from an explicit 0.
     */
    @SerializedName("state_id")
    private long stateId;

    @SerializedName("city_id")
    private long cityId;

    @SerializedName("district_id")
    private long districtId;

    @SerializedName("postal_code")
    private String postalCode;

    @SerializedName("detail_addr")
    private String detailAddr;

    @SerializedName("other_detail_addr")
    private String otherDetailAddr;

    /**
     * Coordinates are kept as strings, so Gson stores them as text, and any numeric parsing is
     * left to whoever reads them.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("store_photo")
    private String storePhoto;


    @SerializedName("sub_district_id")
    private long subDistrictId;

    @SerializedName("house_no")
    private String houseNo;

    @SerializedName("building")
    private String building;

    @SerializedName("village")
    private String village;

    @SerializedName("village_no")
    private String villageNo;

    @SerializedName("alley")
    private String alley;

    @SerializedName("road")
    private String road;

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("bd_referral_email")
    private String bdReferralEmail;

    /**
     * Fixed page type for this model; SellerProfile returns 7, so the two can be told apart by
     * this value.
     */
    @Override
    public int getPageType() {
        return 4;
    }

    /**
     * Setters store the given value as is, including null or empty strings; nothing here trims,
     * checks or copies it.
     */
    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setStateId(long stateId) {
        this.stateId = stateId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOtherDetailAddr(String otherDetailAddr) {
        this.otherDetailAddr = otherDetailAddr;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public void setVillageNo(String villageNo) {
        this.villageNo = villageNo;
    }

    /**
     * Getters return the stored reference directly: String fields are null until set or
     * deserialized, and long ids are 0.
     */
    public String getAlley() {
        return alley;
    }

    public String getBdReferralEmail() {
        return bdReferralEmail;
    }

    public String getBuilding() {
        return building;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getLatitude() {
        return latitude;
    }

    public long getStateId() {
        return stateId;
    }

    public long getCityId() {
        return cityId;
    }

    public long getDistrictId() {
        return districtId;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOtherDetailAddr() {
        return otherDetailAddr;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getRoad() {
        return road;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public String getVillage() {
        return village;
    }

    public String getVillageNo() {
        return villageNo;
    }

    /**
     * These setters give write access to the alley, referral-email and building fields whose
     * getters appear above.
     */
    public void setAlley(String alley) {
        this.alley = alley;
    }

    public void setBdReferralEmail(String bdReferralEmail) {
        this.bdReferralEmail = bdReferralEmail;
    }

    public void setBuilding(String building) {
        this.building = building;
    }
}
