/*
 * Versioned address configuration read through Gson: a version number plus a list of AddressInfo
 * nodes. Each node can hold its own child nodes, forming a tree whose nodes also carry an address
 * level and a parent id. KycConfigService.buildConfigVersions reads the version for its request
 * body.
 */
package com.dalveren.kyc.model.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressConfigModel {

    /**
     * Primitive, so it reads 0 when the JSON has no version key.
     */
    @SerializedName("addr_config_version")
    private long addressConfigVersion;

    @SerializedName("addr_info_list")
    private List<AddressInfo> addressInfoList;

    @Nullable
    public List<AddressInfo> getAddressInfoList() {
        return addressInfoList;
    }

    public long getAddressConfigVersion() {
        return addressConfigVersion;
    }

    @NonNull
    @Override
    public String toString() {
        return "AddressConfigModel{" +
                "version=" + addressConfigVersion +
                ", addressInfoList=" + addressInfoList +
                '}';
    }

    /**
     * One node of the tree. childAddressList nests further AddressInfo objects to whatever depth
     * the JSON gives, so traversals must recurse or iterate.
     */
    public static class AddressInfo {

        @SerializedName("address_id")
        private long addressId;

        @SerializedName("child_address_list")
        private List<AddressInfo> childAddressList;

        @SerializedName("address_level")
        private int addressLevel;

        @SerializedName("en_name")
        private String englishName;

        @SerializedName("local_name")
        private String localName;

        /**
         * A list, so one node can carry several postal codes; it is null when the key is absent.
         */
        @SerializedName("postal_code")
        private List<String> postalCode;

        @SerializedName("parent_id")
        private long parentId;

        public long getAddressId() {
            return addressId;
        }

        @Nullable
        public List<AddressInfo> getChildAddressList() {
            return childAddressList;
        }

        public int getAddressLevel() {
            return addressLevel;
        }

        public String getLocalName() {
            return localName;
        }

        public long getParentId() {
            return parentId;
        }

        @Nullable
        public List<String> getPostalCode() {
            return postalCode;
        }

        @NonNull
        @Override
        public String toString() {
            return "AddressInfo{" +
                    "addressId=" + addressId +
                    ", addressInfoList=" + childAddressList +
                    ", addressLevel=" + addressLevel +
                    ", englishName='" + englishName + '\'' +
                    ", localName='" + localName + '\'' +
                    ", postalCode=" + postalCode +
                    '}';
        }
    }
}
