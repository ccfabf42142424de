package cn.zenbedex.android.core.device;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.zenbedex.android.core.cell.EventLog;
import cn.zenbedex.android.core.config.NetworkConfig;
import cn.zenbedex.android.core.device2.PermissionUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelephonyInfo {

    public static final String[] RAW_NAMES = new String[]{
            unscramble("", 95), unscramble("", 118), unscramble("", 120), unscramble("", 82),
            unscramble("", 122), unscramble("", 66), unscramble("", 87), unscramble("", 12),
            unscramble("", 45), unscramble("", 53), unscramble("", 1), unscramble("", 126),
            unscramble("", 3), unscramble("", 121), unscramble("", 3), unscramble("", 22),
            unscramble("", 13), unscramble("", 117), unscramble("", 83)
    };

    public static final String[] KEYS = new String[]{
            unscramble("", 44), unscramble("", 17), unscramble("", 52), unscramble("", 74),
            unscramble("", 47), unscramble("", 75), unscramble("", 105), unscramble("", 4),
            unscramble("", 16), unscramble("", 85), unscramble("", 101), unscramble("", 37),
            unscramble("", 120), unscramble("", 104), unscramble("", 82)
    };

    private static final String MANAGER_CLASS = unscramble("", 28);
    private static final String SERVICE_CLASS = unscramble("", 50);

    public static Map collectStandard(Context context, TelephonyManager tm) {
        Map map = new HashMap();
        SimInfo simInfo = querySimInfo(0, context);

        if (PermissionUtil.hasPermission(context, "")) {
            try {
                String subscriberId = tm.getSubscriberId();
                map.put(KEYS[1], subscriberId);
            } catch (Exception e) {
            }

            try {
                String deviceId = tm.getDeviceId();
                map.put(KEYS[3], deviceId);
            } catch (Exception e) {
            }

            String voiceNumber = tm.getVoiceMailNumber();
            map.put(KEYS[4], voiceNumber);

            try {
                String simSerial = simInfo != null ? simInfo.getSimSerialNumber() : tm.getSimSerialNumber();
                map.put(KEYS[5], simSerial);
            } catch (Exception e) {
            }
        }

        map.put(KEYS[6], tm.getNetworkCountryIso());

        String operatorName, operatorCode;
        if (simInfo != null) {
            operatorName = simInfo.getOperatorName();
            operatorCode = simInfo.getOperatorCode();
        } else {
            operatorName = tm.getNetworkOperatorName();
            operatorCode = tm.getNetworkOperator();
        }

        map.put(KEYS[7], operatorName);
        map.put(KEYS[8], operatorCode);

        String simOperatorName = tm.getSimState() == TelephonyManager.SIM_STATE_READY ? tm.getSimOperatorName() : "";
        map.put(KEYS[9], simOperatorName);

        String phoneType = "" + tm.getPhoneType();
        map.put(KEYS[10], phoneType);

        String networkType = String.valueOf(tm.getNetworkType());
        map.put(KEYS[11], networkType);

        String cellStr = "";
        if (!NetworkConfig.debugEnabled && PermissionUtil.hasAnyPermission(context, "", "")) {
            EventLog log = new EventLog();
            try {
                if (PermissionUtil.isSdkBelow(17)) {
                    CellLocation cellLocation = tm.getCellLocation();
                    fillFromCellLocation(cellLocation, log);
                } else {
                    List<android.telephony.CellInfo> cells = tm.getAllCellInfo();
                    if (cells != null) {
                        fillFromCellInfo(cells, log);
                    }
                }
            } catch (Throwable t) {
            }
            cellStr = log.serialize();
        }
        map.put(KEYS[12], cellStr);

        return map;
    }

    public static String getSerialNumber(Context context, TelephonyManager tm) {
        String serial = "";
        Class cls = tm.getClass();
        if (!PermissionUtil.isSdkAtLeast(23)) {
            return serial;
        }
        try {
            if (cls.getName().equals(MANAGER_CLASS) && PermissionUtil.isSdkAtLeast(23)) {
                cls = tm.getClass();
            }

            SimInfo slot0 = querySimInfo(0, context);
            SimInfo slot1 = querySimInfo(1, context);
            int subId0 = slot0 != null ? slot0.getSubscriptionId() : 0;
            if (slot1 != null) {
                slot1.getSubscriptionId();
            }

            unscramble("", 110);
            String serial0 = slot0 != null ? slot0.getSimSerialNumber() : invokeAsString(tm, cls, KEYS[5], new Class[]{int.class}, subId0);
            String serial1 = slot1 != null ? slot1.getSimSerialNumber() : unscramble("", 86);

            String combined;
            if (unscramble("", 123).equals(serial0) && unscramble("", 22).equals(serial1)) {
                combined = combine(tm.getSimSerialNumber(), serial1);
            } else {
                combined = combine(serial0, serial1);
            }
            return combined;
        } catch (Throwable t) {
            return serial;
        }
    }

    public static SimInfo querySimInfo(int slotIndex, Context context) {
        Uri uri = Uri.parse(unscramble("", 107));
        String[] projection = new String[]{
                unscramble("", 87), unscramble("", 70), unscramble("", 12),
                unscramble("", 87), unscramble("", 50), unscramble("", 34)
        };
        String selection = unscramble("", 10);
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;

        try {
            cursor = resolver.query(uri, projection, selection, new String[]{String.valueOf(slotIndex)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int subId = cursor.getInt(cursor.getColumnIndex(unscramble("", 78)));
                String carrierName = cursor.getString(cursor.getColumnIndex(unscramble("", 17)));
                String displayName = cursor.getString(cursor.getColumnIndex(unscramble("", 51)));
                int mcc = cursor.getInt(cursor.getColumnIndex(unscramble("", 17)));
                int mnc = cursor.getInt(cursor.getColumnIndex(unscramble("", 79)));
                String operator = Integer.toString(mcc) + String.format(unscramble("", 42), mnc);

                if (subId > 0) {
                    return new SimInfo(subId, carrierName, displayName, operator);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static Map collectAll(Context context, TelephonyManager tm) {
        Map result = new HashMap();

        // 0: nothing found yet; 1-3: which source delivered the values
        int source = 0;

        String managerClassName = MANAGER_CLASS;
        try {
            Class pluginClass = Class.forName(managerClassName);

            Class[] params = new Class[]{Context.class};
            Object plugin = pluginClass.getConstructor(params).newInstance(context);

            result = collectWithTarget(context, tm, plugin, pluginClass);
            if (result.size() > 0) {
                source = 1;
            }
        } catch (Exception e) {
        }

        if (source == 0) {
            if (PermissionUtil.isSdkAtLeast(23) && tm.getPhoneCount() == 2) {
                result = collectWithTarget(context, tm, tm, tm.getClass());
                if (result.size() > 0) {
                    source = 2;
                }
            }
        }

        if (source == 0) {
            try {
                Class serviceClass = Class.forName(SERVICE_CLASS);
                String serviceName = unscramble("", 103);

                Object service = context.getSystemService(serviceName);
                if (service == null) {
                    service = invokeNoArg(null, serviceClass, unscramble("", 34));
                }

                result = collectWithTarget(context, tm, service, serviceClass);
                if (result.size() > 0) {
                    source = 3;
                }
            } catch (ClassNotFoundException e) {
            }
        }

        if (source == 0) {
            result = collectStandard(context, tm);
        }

        return result;
    }

    public static Map collectWithTarget(Context context, TelephonyManager tm, Object target, Class targetClass) {
        Map map = new HashMap();

        Class cls = targetClass;
        Object obj = target;

        if (targetClass.getName().equals(MANAGER_CLASS) && PermissionUtil.isSdkAtLeast(23)) {
            cls = tm.getClass();
            obj = tm;
        }

        SimInfo slot0 = querySimInfo(0, context);
        SimInfo slot1 = querySimInfo(1, context);
        int subId0 = slot0 != null ? slot0.getSubscriptionId() : 0;
        int subId1 = slot1 != null ? slot1.getSubscriptionId() : 1;

        String orig0, orig1, combined;

        if (PermissionUtil.hasPermission(context, "")) {
            try {
                orig0 = invokeAsString(obj, cls, KEYS[1], new Class[]{int.class}, subId0);
                orig1 = invokeAsString(obj, cls, KEYS[1], new Class[]{int.class}, subId1);

                if (unscramble("", 23).equals(orig0) && unscramble("", 63).equals(orig1)) {
                    combined = tm.getSubscriberId();
                } else {
                    combined = orig0;
                }
                map.put(KEYS[1], combine(combined, orig1));
            } catch (Exception e) {
            }

            try {
                orig0 = invokeAsString(obj, cls, KEYS[3], new Class[]{int.class}, 0);
                orig1 = invokeAsString(obj, cls, KEYS[3], new Class[]{int.class}, 1);

                if (unscramble("", 50).equals(orig0) && unscramble("", 53).equals(orig1)) {
                    combined = tm.getDeviceId();
                } else {
                    combined = orig0;
                }
                map.put(KEYS[3], combine(combined, orig1));
            } catch (Exception e) {
            }

            if (Build.VERSION.SDK_INT < 27) {
                orig0 = invokeAsString(obj, cls, KEYS[4], new Class[]{int.class}, subId0);
                orig1 = invokeAsString(obj, cls, KEYS[4], new Class[]{int.class}, subId1);

                if (unscramble("", 64).equals(orig0) && unscramble("", 124).equals(orig1)) {
                    combined = tm.getVoiceMailNumber();
                } else {
                    combined = orig0;
                }
                map.put(KEYS[4], combine(combined, orig1));
            } else {
                map.put(KEYS[4], unscramble("", 90));
            }

            try {
                unscramble("", 104);
                orig0 = slot0 != null ? slot0.getSimSerialNumber() : invokeAsString(obj, cls, KEYS[5], new Class[]{int.class}, subId0);
                orig1 = slot1 != null ? slot1.getSimSerialNumber() : unscramble("", 33);

                if (unscramble("", 125).equals(orig0) && unscramble("", 64).equals(orig1)) {
                    combined = tm.getSimSerialNumber();
                } else {
                    combined = orig0;
                }
                map.put(KEYS[5], combine(combined, orig1));
            } catch (Exception e) {
            }
        }

        String networkIso0, networkIso1;
        networkIso0 = invokeAsString(target, targetClass, KEYS[6], new Class[]{int.class}, subId0);
        if (unscramble("", 116).equals(networkIso0)) {
            networkIso0 = tm.getNetworkCountryIso();
        }
        networkIso1 = invokeAsString(target, targetClass, KEYS[6], new Class[]{int.class}, subId1);
        map.put(KEYS[6], combine(networkIso0, networkIso1));

        String operatorName0, operatorName1;
        unscramble("", 6);
        operatorName0 = slot0 != null ? slot0.getOperatorName() : invokeAsString(target, targetClass, KEYS[7], new Class[]{int.class}, subId0);
        if (unscramble("", 22).equals(operatorName0)) {
            operatorName0 = tm.getNetworkOperatorName();
        }
        operatorName1 = slot1 != null ? slot1.getOperatorName() : "";
        map.put(KEYS[7], combine(operatorName0, operatorName1));

        String operator0, operator1;
        unscramble("", 119);
        operator0 = slot0 != null ? slot0.getOperatorCode() : invokeAsString(target, targetClass, KEYS[8], new Class[]{int.class}, subId0);
        if (unscramble("", 59).equals(operator0)) {
            operator0 = tm.getNetworkOperator();
        }
        operator1 = slot1 != null ? slot1.getOperatorCode() : "";
        map.put(KEYS[8], combine(operator0, operator1));

        String simOpName0, simOpName1;
        simOpName0 = invokeAsString(target, targetClass, KEYS[9], new Class[]{int.class}, 0);
        if (unscramble("", 76).equals(simOpName0)) {
            simOpName0 = tm.getSimOperatorName();
        }
        simOpName1 = invokeAsString(target, targetClass, KEYS[9], new Class[]{int.class}, 1);
        map.put(KEYS[9], combine(simOpName0, simOpName1));

        String phoneType0, phoneType1;
        phoneType0 = invokeAsString(target, targetClass, KEYS[10], new Class[]{int.class}, subId0);
        if (unscramble("", 22).equals(phoneType0)) {
            phoneType0 = "" + tm.getPhoneType();
        }
        phoneType1 = invokeAsString(target, targetClass, KEYS[10], new Class[]{int.class}, subId1);
        map.put(KEYS[10], combine(phoneType0, phoneType1));

        String netType0, netType1;
        netType0 = invokeAsString(target, targetClass, KEYS[11], new Class[]{int.class}, subId0);
        if (unscramble("", 114).equals(netType0)) {
            netType0 = "" + tm.getNetworkType();
        }
        netType1 = invokeAsString(target, targetClass, KEYS[11], new Class[]{int.class}, subId1);
        map.put(KEYS[11], combine(netType0, netType1));

        String cell0 = "", cell1 = "";
        if (!NetworkConfig.debugEnabled && PermissionUtil.hasAnyPermission(context, "", "")) {
            EventLog log0 = new EventLog();
            EventLog log1 = new EventLog();
            try {
                Object loc0 = invokeMethod(target, targetClass, KEYS[12], new Class[]{int.class}, subId0);
                Object loc1 = invokeMethod(target, targetClass, KEYS[12], new Class[]{int.class}, subId1);
                fillFromCellLocation((CellLocation) loc0, log0);
                fillFromCellLocation((CellLocation) loc1, log1);
            } catch (Throwable t) {
            }

            try {
                Object neighbors0 = invokeMethod(target, targetClass, KEYS[13], new Class[]{int.class}, subId0);
                Object neighbors1 = invokeMethod(target, targetClass, KEYS[13], new Class[]{int.class}, subId1);
                fillFromNeighbors((List) neighbors0, log0);
                fillFromNeighbors((List) neighbors1, log1);
            } catch (Throwable t) {
            }

            try {
                Object cells0 = invokeMethod(target, targetClass, KEYS[14], new Class[]{int.class}, subId0);
                Object cells1 = invokeMethod(target, targetClass, KEYS[14], new Class[]{int.class}, subId1);
                fillFromCellInfo((List) cells0, log0);
                fillFromCellInfo((List) cells1, log1);
            } catch (Throwable t) {
            }

            cell0 = log0.serialize();
            cell1 = log1.serialize();

            if (unscramble("", 96).equals(cell0) && unscramble("", 61).equals(cell1)) {
                List<android.telephony.CellInfo> allCells = tm.getAllCellInfo();
                if (allCells != null) {
                    fillFromCellInfo(allCells, log0);
                    cell0 = log0.serialize();
                }
            }

            if (unscramble("", 103).equals(cell0) && unscramble("", 67).equals(cell1)) {
                if (PermissionUtil.isSdkBelow(26)) {
                    CellLocation cellLocation = tm.getCellLocation();
                    fillFromCellLocation(cellLocation, log0);
                    cell0 = log0.serialize();
                }
            }
        }

        map.put(KEYS[12], combine(cell0, cell1));

        return map;
    }

    private static Object invokeMethod(Object target, Class cls, String methodName, Class[] paramTypes, Object... args) {
        try {
            Method method = cls.getDeclaredMethod(methodName, paramTypes);
            return method.invoke(target, args);
        } catch (Throwable t) {
            return null;
        }
    }

    @TargetApi(17)
    private static void fillFromCellInfo(List cellInfoList, EventLog log) {
        if (cellInfoList == null) {
            return;
        }
        for (CellInfo obj : (List<CellInfo>) cellInfoList) {
            if (obj instanceof CellInfoGsm) {
                CellInfoGsm gsm = (CellInfoGsm) obj;
                CellIdentityGsm identity = gsm.getCellIdentity();
                CellSignalStrengthGsm signal = gsm.getCellSignalStrength();

                if (Build.VERSION.SDK_INT >= 24) {
                    log.add(0, identity.getMnc(), identity.getLac(), identity.getCid(),
                            identity.getArfcn(), identity.getBsic(), signal.getDbm());
                } else {
                    log.add(0, identity.getMnc(), identity.getLac(), identity.getCid(), 0, 0, signal.getDbm());
                }
            } else if (obj instanceof CellInfoCdma) {
                CellInfoCdma cdma = (CellInfoCdma) obj;
                CellIdentityCdma identity = cdma.getCellIdentity();
                CellSignalStrengthCdma signal = cdma.getCellSignalStrength();

                log.add(1, identity.getNetworkId(), identity.getSystemId(), identity.getBasestationId(),
                        identity.getLatitude(), identity.getLongitude(), signal.getCdmaDbm());
            } else if (obj instanceof CellInfoLte) {
                CellInfoLte lte = (CellInfoLte) obj;
                if (lte.isRegistered()) {
                    CellIdentityLte identity = lte.getCellIdentity();
                    CellSignalStrengthLte signal = lte.getCellSignalStrength();

                    if (Build.VERSION.SDK_INT >= 24) {
                        log.add(2, identity.getMnc(), identity.getTac(), identity.getCi(),
                                identity.getEarfcn(), identity.getPci(), signal.getDbm());
                    } else {
                        log.add(2, identity.getMnc(), identity.getTac(), identity.getCi(), 0, 0, signal.getDbm());
                    }
                }
            } else if (PermissionUtil.isSdkAtLeast(18) && obj instanceof CellInfoWcdma) {
                CellInfoWcdma wcdma = (CellInfoWcdma) obj;
                CellIdentityWcdma identity = wcdma.getCellIdentity();
                CellSignalStrengthWcdma signal = wcdma.getCellSignalStrength();

                if (Build.VERSION.SDK_INT >= 24) {
                    log.add(3, identity.getMnc(), identity.getLac(), identity.getCid(),
                            identity.getUarfcn(), identity.getPsc(), signal.getDbm());
                } else {
                    log.add(3, identity.getMnc(), identity.getLac(), identity.getCid(), 0, 0, signal.getDbm());
                }
            }
        }
    }

    private static Object invokeNoArg(Object target, Class cls, String methodName) {
        try {
            Method method = cls.getDeclaredMethod(methodName);
            return method.invoke(target);
        } catch (Throwable t) {
            return null;
        }
    }

    private static String invokeAsString(Object target, Class cls, String methodName, Class[] paramTypes, Object... args) {
        try {
            Method method = cls.getDeclaredMethod(methodName, paramTypes);
            Object result = method.invoke(target, args);
            if (result == null) {
                return unscramble("", 68);
            }
            if (result.toString().isEmpty()) {
                return "";
            }
            return result.toString();
        } catch (Throwable t) {
            return unscramble("", 109);
        }
    }

    // Joins the values of both SIM slots, substituting placeholders for missing ones.
    private static String combine(String s1, String s2) {
        if (s1 == null || s1.equals("")) {
            s1 = unscramble("", 77);
        }
        if (s2 == null || s2.equals("")) {
            s2 = unscramble("", 124);
        }
        return s1 + unscramble("", 24) + s2;
    }

    private static void fillFromCellLocation(CellLocation cellLocation, EventLog log) {
        if (cellLocation == null) {
            return;
        }
        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsm = (GsmCellLocation) cellLocation;
            log.add(0, gsm.getLac(), gsm.getCid());
        } else if (cellLocation instanceof CdmaCellLocation) {
            CdmaCellLocation cdma = (CdmaCellLocation) cellLocation;
            log.add(1, cdma.getNetworkId(), cdma.getSystemId(), cdma.getBaseStationId(),
                    cdma.getBaseStationLatitude(), cdma.getBaseStationLongitude());
        }
    }

    private static void fillFromNeighbors(List neighbors, EventLog log) {
        if (neighbors == null) {
            return;
        }
        for (Object obj : neighbors) {
            NeighboringCellInfo info = (NeighboringCellInfo) obj;
            log.add(0, info.getLac(), info.getCid(), info.getRssi());
        }
    }

    // Decodes a hex-encoded, XOR-chained string using the given key.
    public static String unscramble(String encoded, int key) {
        try {
            int len = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int b = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | b);
            }
            byte k = (byte) (key ^ 34);
            bytes[0] = (byte) ((int) ((byte) 87 ^ bytes[0]));
            byte prev = bytes[0];
            for (int i = 1; i < len; i++) {
                byte curr = bytes[i];
                bytes[i] = (byte) (prev ^ bytes[i] ^ k);
                prev = curr;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
