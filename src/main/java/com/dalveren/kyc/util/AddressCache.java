/*
 * Caches address configuration from KycConfigStore in two static maps keyed by address id: one
 * holds the full AddressInfo and the other its local name. The maps are filled when the class
 * loads and refilled by reload, which walks the address tree recursively through cacheAddresses.
 */
package com.dalveren.kyc.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.kyc.address.viewdata.AddressIdName;
import com.dalveren.kyc.model.config.AddressConfigModel;
import com.dalveren.kyc.model.config.AddressConfigModel.AddressInfo;
import com.dalveren.kyc.model.config.KycConfigStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AddressCache {

    public static final Map<Long, String> nameById = new HashMap<>();
    public static final Map<Long, AddressInfo> configById = new HashMap<>();

    static {
        initialize();
    }

    /**
     * Caches each node and then its children, depth first, so nested addresses of every level land
     * in the same flat maps. A repeated id keeps the entry cached last.
     */
    public static void cacheAddresses(List<AddressInfo> list) {
        if (list != null && !list.isEmpty()) {
            for (AddressInfo info : list) {
                if (info == null) {
                    continue;
                }
                configById.put(info.getAddressId(), info);
                nameById.put(info.getAddressId(), info.getLocalName());

                List<AddressInfo> childList = info.getChildAddressList();
                if (childList != null && !childList.isEmpty()) {
                    cacheAddresses(childList);
                }
            }
        }
    }

    @Nullable
    public static synchronized AddressInfo findAddressConfig(long parentId, @NonNull AddressIdName child) {
        if (!AddressIdName.isValid(child)) {
            return null;
        }
        AddressInfo info = configById.get(child.code);
        if (info != null) {
            // A top-level address matches whatever parentId is passed. A deeper address matches
            // only when its stored parent id equals parentId.
            if (info.getAddressLevel() == 1) {
                return info;
            } else if (parentId == info.getParentId()) {
                return info;
            }
        }
        return null;
    }

    public static synchronized String getAddressName(long id) {
        return nameById.get(id);
    }

    public static void initialize() {
        reload();
    }

    public static synchronized void reload() {
        // Both maps are emptied first, so a missing model leaves the cache empty rather than
        // holding old entries.
        nameById.clear();
        configById.clear();

        AddressConfigModel model = KycConfigStore.INSTANCE.getAddressConfigModel();
        if (model != null && model.getAddressInfoList() != null) {
            cacheAddresses(model.getAddressInfoList());
        }
    }
}
