/*
 * Builds lookup tables from KycConfigStore's enum and bank configuration. Each of three enum
 * groups gets an id-to-name map and an ordered name list, and banks get an id-to-name map. load
 * runs during class initialization and can be called again to rebuild the tables.
 */
package com.dalveren.kyc.util;

import com.dalveren.kyc.model.config.BankConfigModel;
import com.dalveren.kyc.model.config.BankConfigModel.BankInfo;
import com.dalveren.kyc.model.config.EnumConfigModel;
import com.dalveren.kyc.model.config.EnumConfigModel.EnumInfoDetail;
import com.dalveren.kyc.model.config.KycConfigStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigCache {

    public static Map<Integer, String> typeNames;
    public static Map<Integer, String> statusNames;
    public static Map<Integer, String> categoryNames;
    public static Map<Long, String> bankNames = new HashMap<>();

    public static List<String> typeLabels;
    public static List<String> statusLabels;
    public static List<String> categoryLabels;

    static {
        initialize();
    }

    /**
     * Null entries are skipped and a repeated id keeps the last value, e.g. ids 1 "A" and 2 "B"
     * give {1="A", 2="B"}.
     */
    public static Map<Integer, String> toIdNameMap(List<EnumInfoDetail> details) {
        Map<Integer, String> map = new HashMap<>();
        if (details != null) {
            for (EnumInfoDetail info : details) {
                if (info != null) {
                    map.put(info.getEnumId(), info.getEnumValue());
                }
            }
        }
        return map;
    }

    /**
     * Keeps the source order and any duplicates, so the list can be longer than the matching id
     * map.
     */
    public static List<String> toNameList(List<EnumInfoDetail> details) {
        List<String> list = new ArrayList<>();
        if (details != null) {
            for (EnumInfoDetail info : details) {
                if (info != null) {
                    list.add(info.getEnumValue());
                }
            }
        }
        return list;
    }

    public static void initialize() {
        load();
    }

    public static void load() {
        KycConfigStore store = KycConfigStore.INSTANCE;
        EnumConfigModel enumModel = store.getEnumConfigModel();
        // With no enum model, the six enum fields keep their previous objects, which are null
        // before the first successful load.
        if (enumModel != null) {
            List<EnumInfoDetail> typeDetails = enumModel.getType1Details();
            typeNames = toIdNameMap(typeDetails);
            typeLabels = toNameList(typeDetails);

            List<EnumInfoDetail> statusDetails = enumModel.getType2Details();
            statusNames = toIdNameMap(statusDetails);
            statusLabels = toNameList(statusDetails);

            List<EnumInfoDetail> categoryDetails = enumModel.getType4Details();
            categoryNames = toIdNameMap(categoryDetails);
            categoryLabels = toNameList(categoryDetails);
        }

        BankConfigModel bankModel = store.getBankConfigModel();
        // The enum fields get new objects, but the bank map is cleared and refilled in place. It
        // ends up empty when the bank model or its list is missing.
        bankNames.clear();
        if (bankModel != null && bankModel.getBankInfoList() != null) {
            for (BankInfo bank : bankModel.getBankInfoList()) {
                if (bank != null) {
                    bankNames.put(bank.getBankId(), bank.getBankName());
                }
            }
        }
    }
}
