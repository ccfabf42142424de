/*
 * Gson model of the identity verification page: the ID card type, photo and number, personal
 * details, an address made of state, city and district ids with a postal code and detail line,
 * supporting documents and an OCR check value. It reports page type 1. Only idCardPhoto has a
 * getter here; the other fields are read and written through Gson. Because the class has a
 * no-argument constructor, Gson keeps the initial values (idCardType 1, gender 0, occupation 0)
 * when those keys are absent.
 */
package com.dalveren.kyc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdentityVerificationInfoModel extends PageModel {

    @SerializedName("id_card_type")
    private int idCardType = 1;
    @SerializedName("id_card_photo")
    private String idCardPhoto;
    @SerializedName("id_number")
    private String idNumber;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("place_of_birth")
    private String placeOfBirth;

    @SerializedName("date_of_birth")
    private long dateOfBirth;


    @SerializedName("nationality")
    private String nationality;

    @SerializedName("gender")
    private int gender = 0;

    @SerializedName("occupation")
    private int occupation = 0;

    @SerializedName("other_occupation")
    private String otherOccupation;

    @SerializedName("state_id")
    private long stateId;

    @SerializedName("city_id")
    private long cityId;

    @SerializedName("district_id")
    private long districtId;

    @SerializedName("postal_code")
    private String postalCode;

    //address detail
    @SerializedName("detail_addr")
    private String detailAddr;

    /**
     * Declared as List<Object>, so Gson fills it with generic maps, lists, strings, numbers and
     * booleans rather than typed objects.
     */
    @SerializedName("support_doc")
    private List<Object> supportDoc;

    @SerializedName("ocr_check")
    private int ocrCheck;


    public String getIdCardPhoto() {
        return idCardPhoto;
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
