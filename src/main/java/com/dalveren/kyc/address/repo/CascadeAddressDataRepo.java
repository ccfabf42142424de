/*
 * Reads the cascading region tree from the address config held in KycConfigStore: getProvinceList
 * gives the top level, and getChildren or getSubNodes give the next level below any node. Each
 * step returns null when the config or the node is missing, while toNames turns a level into
 * display names for the cascade pickers.
 */
package com.dalveren.kyc.address.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.kyc.model.config.AddressConfigModel;
import com.dalveren.kyc.model.config.AddressConfigModel.AddressInfo;
import com.dalveren.kyc.model.config.KycConfigStore;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CascadeAddressDataRepo {
    private static final String TAG = "KYC_" + CascadeAddressDataRepo.class.getSimpleName();

    public CascadeAddressDataRepo() {

    }

    @NonNull
    public static List<String> toNames(List<AddressInfo> addressInfoList) {
        if (addressInfoList != null) {
            List<String> names = new ArrayList<>(addressInfoList.size());
            for (AddressInfo info : addressInfoList) {
                names.add(info.getLocalName());
            }
            return names;
        }
        return Collections.emptyList();
    }

    @Nullable
    public List<AddressInfo> getChildren(AddressInfo root) {
        if (root == null)
            return null;
        return root.getChildAddressList();
    }

    @Nullable
    public List<AddressInfo> getSubNodes(AddressInfo node) {
        if (node == null) return null;

        List<AddressInfo> subNodes = node.getChildAddressList();

        return subNodes;
    }

    @Nullable
    public List<AddressInfo> getProvinceList() {
        // The config may not be loaded yet; that case is logged and returns null rather than an
        // empty list.
        AddressConfigModel config = KycConfigStore.INSTANCE.getAddressConfigModel();

        if (config == null) {
            LogUtil.error(TAG, "getProvinceList: addressConfigModel = null");
            return null;
        }

        return config.getAddressInfoList();
    }
}
