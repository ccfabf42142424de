/*
 * Reports, once per install, which MIME types the device can encode or decode in hardware, in
 * software, or both. reportDeviceInfoEvent lists the platform codecs and folds each one into a map
 * keyed by MIME type with updateCodecMap. It classifies codecs with isHardwareAccelerated and
 * isSoftwareOnly, then splits each key into type and subtype. The list is serialized as an
 * MmsDeviceInfoEvent under a header from buildDeviceHeader and sent through SszTracker. A
 * SharedPreferences flag is set only after a send, so a failed attempt is retried on the next
 * call.
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.dalveren.sz.endpoint.proto.CodecInfo;
import com.dalveren.sz.endpoint.proto.MmsDeviceInfoEvent;
import com.dalveren.sz.mmsendpointcommon.util.MMSLog;
import com.dalveren.sz.ssztracking.SszTracker;
import com.dalveren.sz.ssztracking.TrackingInfo;
import com.dalveren.sz.sztrackingkit.entity.Event;
import com.dalveren.sz.sztrackingkit.entity.Header;
import com.dalveren.sz.sztrackingkit.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class MediaCodecUtils {
    private static final String TAG = "MediaCodecUtils";

    private static final String STORE_ID = "mms_endpoint_sdk_media_codec";
    /**
     * Once true, reportDeviceInfoEvent returns without scanning codecs. Clearing the app data is
     * the only shown way for it to go back to false.
     */
    private static final String KEY_DEVICE_INFO_EVENT_HAS_REPORTED = "mms_device_info_event_has_reported";

    /**
     * Accumulated flags for one MIME type across all codecs that support it. Each flag is true if
     * any codec contributed it.
     */
    public static class CodecCapability {
        public final boolean hardwareEncoder;
        public final boolean hardwareDecoder;
        public final boolean softwareEncoder;
        public final boolean softwareDecoder;

        public CodecCapability(final boolean hardwareEncoder,
                               final boolean hardwareDecoder,
                               final boolean softwareEncoder,
                               final boolean softwareDecoder) {
            this.hardwareEncoder = hardwareEncoder;
            this.hardwareDecoder = hardwareDecoder;
            this.softwareEncoder = softwareEncoder;
            this.softwareDecoder = softwareDecoder;
        }

        public boolean isHardwareDecoder() {
            return hardwareDecoder;
        }

        public boolean isHardwareEncoder() {
            return hardwareEncoder;
        }

        public boolean isSoftwareDecoder() {
            return softwareDecoder;
        }

        public boolean isSoftwareEncoder() {
            return softwareEncoder;
        }

        // 1: hardware, 2: software, 3: hardware and software, 0: unknown
        public int getDecoderType() {
            if (hardwareDecoder && !softwareDecoder) {
                return 1;
            } else if (!hardwareDecoder && softwareDecoder) {
                return 2;
            } else if (hardwareDecoder) {
                return 3;
            } else {
                return 0;
            }
        }

        // 1: hardware, 2: software, 3: hardware and software, 0: unknown
        public int getEncoderType() {
            if (hardwareEncoder && !softwareEncoder) {
                return 1;
            } else if (!hardwareEncoder && softwareEncoder) {
                return 2;
            } else if (hardwareEncoder) {
                return 3;
            } else {
                return 0;
            }
        }
    }

    @NonNull
    public static Header buildDeviceHeader(@NonNull Context context) {
        TrackingInfo.TrackingInfoBuilder deviceBuilder = new TrackingInfo.TrackingInfoBuilder();
        deviceBuilder.fillFromSession();
        TrackingInfo trackingInfo = deviceBuilder.build();

        return new Header.Builder()
                .id(10129)
                .scene_id(19902)
                .uid(trackingInfo.getUserId())
                .device_id(trackingInfo.getDeviceId())
                .device_model(RequestBodyUtils.getDeviceModel())
                .os(trackingInfo.getOsType())
                .os_version(trackingInfo.getOsVersion())
                .client_version(trackingInfo.getClientVersion())
                .client_ip(trackingInfo.getClientIp())
                .network(NetworkUtil.getNetworkType(context))
                .country(trackingInfo.getCountry())
                .ua(trackingInfo.getUserAgent())
                .sdk_version(trackingInfo.getSdkVersion())
                .timestamp(System.currentTimeMillis())
                .body_format(0)
                .cpu_model(RequestBodyUtils.getCpuModel())
                .build();
    }

    /**
     * From Android Q the platform answers directly. Before Q it is the exact inverse of
     * isSoftwareOnly, so each codec counts as either hardware or software.
     */
    public static boolean isHardwareAccelerated(@NonNull MediaCodecInfo codecInfo, @NonNull String mimeType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return codecInfo.isHardwareAccelerated();
        }
        return !isSoftwareOnly(codecInfo, mimeType);
    }

    /**
     * Before Q, a name heuristic is used. Audio codecs count as software, and "arc." names as not
     * software. Known software prefixes, and any name starting with neither "omx." nor "c2.",
     * count as software. "OMX.qcom.video.decoder.avc" lowercases to no match, so it is treated as
     * hardware, while "OMX.SEC.avc.sw.dec" matches the sec rule.
     */
    public static boolean isSoftwareOnly(@NonNull MediaCodecInfo codecInfo, @NonNull String mimeType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return codecInfo.isSoftwareOnly();
        }
        if (mimeType.toLowerCase().startsWith("audio/")) {
            return true;
        }
        String name = codecInfo.getName().toLowerCase();
        if (name.startsWith("arc.")) {
            return false;
        }
        return name.startsWith("omx.google.")
                || name.startsWith("omx.ffmpeg.")
                || name.startsWith("omx.sec.") && name.contains(".sw.")
                || name.equals("omx.qcom.video.decoder.hevcswvdec")
                || name.startsWith("c2.android.")
                || name.startsWith("c2.google.")
                || (!name.startsWith("omx.") && !name.startsWith("c2."));
    }

    /**
     * The flag is written only after reportMessage returns without throwing. apply stores it
     * asynchronously, so two quick calls may both report.
     */
    public static void reportDeviceInfoEvent(@NonNull Context context) {
        SharedPreferences sp = context.getSharedPreferences(STORE_ID, Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_DEVICE_INFO_EVENT_HAS_REPORTED, false)) {
            MMSLog.logInfo(TAG, "reportDeviceInfoEvent, but already reported.");
            return;
        }

        Map<String, CodecCapability> mimeType2CodecCapability = new HashMap<>();

        // Before Lollipop only the static index-based API exists. Later versions use
        // REGULAR_CODECS, which lists codecs suitable for normal playback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                updateCodecMap(mimeType2CodecCapability, info);
            }
        } else {
            MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            MediaCodecInfo[] codecInfoArray = list.getCodecInfos();
            for (MediaCodecInfo info : codecInfoArray) {
                updateCodecMap(mimeType2CodecCapability, info);
            }
        }

        List<CodecInfo> codecInfoList = new ArrayList<>();
        for (Map.Entry<String, CodecCapability> entry : mimeType2CodecCapability.entrySet()) {
            // "video/avc" splits into "video" and "avc". A key without a slash is skipped, and any
            // part after a second slash is dropped.
            String[] keys = entry.getKey().split("/");
            if (keys.length < 2) {
                continue;
            }
            String type = keys[0];
            String subtype = keys[1];
            CodecCapability codecCapability = entry.getValue();
            int encoderType = codecCapability.getEncoderType();
            int decoderType = codecCapability.getDecoderType();
            codecInfoList.add(new CodecInfo(
                    type, subtype, encoderType, decoderType
            ));
        }

        try {
            Header header = buildDeviceHeader(context);
            byte[] bytes = new MmsDeviceInfoEvent(codecInfoList).toByteArray();
            Event event = new Event(header, ByteString.of(bytes, 0, bytes.length));
            SszTracker.reportMessage(event);
            sp.edit().putBoolean(KEY_DEVICE_INFO_EVENT_HAS_REPORTED, true).apply();
            MMSLog.logInfo(TAG, "reportDeviceInfoEvent, reported.");
        } catch (Throwable t) {
            MMSLog.logError(TAG, "reportDeviceInfoEvent, throwable:\n" + Log.getStackTraceString(t));
        }
    }

    /**
     * ORs the flags of one codec into the entry for each MIME type it supports. A hardware AVC
     * decoder followed by a software one leaves both decoder flags true, so getDecoderType returns
     * 3. From Q, alias entries are skipped so the same codec is not counted again under another
     * name.
     */
    public static void updateCodecMap(@NonNull Map<String, CodecCapability> map, @NonNull MediaCodecInfo mediaCodecInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mediaCodecInfo.isAlias()) {
                return;
            }
        }
        String name = mediaCodecInfo.getName();
        for (String type : mediaCodecInfo.getSupportedTypes()) {
            CodecCapability codecCapability = map.get(type);
            boolean hardwareEncoder = false;
            boolean hardwareDecoder = false;
            boolean softwareEncoder = false;
            boolean softwareDecoder = false;

            if (codecCapability != null) {
                hardwareEncoder = codecCapability.isHardwareEncoder();
                hardwareDecoder = codecCapability.isHardwareDecoder();
                softwareEncoder = codecCapability.isSoftwareEncoder();
                softwareDecoder = codecCapability.isSoftwareDecoder();
            }

            boolean isHardwareAccelerated = isHardwareAccelerated(mediaCodecInfo, type);
            if (isHardwareAccelerated) {
                if (mediaCodecInfo.isEncoder()) {
                    hardwareEncoder = true;
                } else {
                    hardwareDecoder = true;
                }
            }

            boolean isSoftwareOnly = isSoftwareOnly(mediaCodecInfo, type);
            if (isSoftwareOnly) {
                if (mediaCodecInfo.isEncoder()) {
                    softwareEncoder = true;
                } else {
                    softwareDecoder = true;
                }
            }

            MMSLog.logDebug(TAG, "updateCodecMap, codecName: " + name + ", mimeType: " + type + ", isHardwareAccelerated: " + isHardwareAccelerated + ", isSoftwareOnly: " + isSoftwareOnly);

            // The object's fields are final, so a new one replaces the old entry rather than being
            // changed in place.
            map.put(type, new CodecCapability(hardwareEncoder, hardwareDecoder, softwareEncoder, softwareDecoder));
        }
    }
}
