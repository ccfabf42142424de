package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONObject;

/**
 * 检查文件和目录的状态
 */
public class FileEnvironmentCollector {

    private static final String primaryMarkerPath = decode("", 24);
    private static final String secondaryMarkerPath = decode("", 61);
    private static final String firstTimestampPath = decode("", 90);
    private static final String secondTimestampPath = decode("", 10);
    private static final String thirdTimestampPath = decode("", 72);
    private static final String fourthTimestampPath = decode("", 69);
    private static final String tertiaryMarkerPath = decode("", 6);

    /**
     * 获取文件状态信息的JSON字符串
     *
     * @param context 应用上下文
     * @return JSON格式的文件状态信息
     */
    public static String collectFileState(Context context) {
        JSONObject state = new JSONObject();
        if ("".equals(Environment.getExternalStorageState())) {
            if (PermissionUtil.hasPermission(context, "")) {
                try {
                    // 检查特定的标记文件
                    File secondaryMarker = new File(secondaryMarkerPath);
                    File primaryMarker = new File(primaryMarkerPath);
                    if (secondaryMarker.exists() || primaryMarker.exists()) {
                        JSONObject details = new JSONObject();
                        JSONObject fileInfo = new JSONObject();
                        fileInfo.put(decode("", 81), 1);
                        state.put(decode("", 6), fileInfo);
                    }

                    // 检查文件的修改时间
                    File timestampFile1 = new File(firstTimestampPath);
                    File timestampFile2 = new File(secondTimestampPath);
                    long time1 = timestampFile1.exists() ? timestampFile1.lastModified() : 0;
                    long time2 = timestampFile2.exists() ? timestampFile2.lastModified() : 0;
                    if (time1 > 0 || time2 > 0) {
                        JSONObject details = new JSONObject();
                        JSONObject fileInfo = new JSONObject();
                        fileInfo.put(decode("", 118), 1);
                        fileInfo.put(decode("", 13), time1 + decode("", 6) + time2);
                        details.put(decode("", 117), fileInfo);
                        state.put(decode("", 86), details);
                    }

                    // 检查外部存储中的文件以及另外两个文件的修改时间
                    File externalFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + decode("", 82));
                    File timestampFile3 = new File(thirdTimestampPath);
                    File timestampFile4 = new File(fourthTimestampPath);
                    long time3 = timestampFile3.exists() ? timestampFile3.lastModified() : 0;
                    long time4 = timestampFile4.exists() ? timestampFile4.lastModified() : 0;
                    if (externalFile.exists() || time3 > 0 || time4 > 0) {
                        JSONObject details = new JSONObject();
                        JSONObject fileInfo = new JSONObject();
                        if (externalFile.exists()) {
                            fileInfo.put(decode("", 58), 1);
                        }
                        if (time3 > 0 || time4 > 0) {
                            fileInfo.put(decode("", 10), time3 + decode("", 89) + time4);
                        }
                        details.put(decode("", 87), fileInfo);
                        state.put(decode("", 64), details);
                    }

                    // 检查标记文件是否存在，并逐行查找指定内容
                    File markerFile = new File(tertiaryMarkerPath);
                    boolean markerExists = false;
                    boolean lineFound = false;
                    if (markerFile.exists()) {
                        markerExists = true;
                    }

                    BufferedReader reader = null;
                    String line = null;
                    try {
                        reader = new BufferedReader(new FileReader(decode("", 77)));
                        while ((line = reader.readLine()) != null) {
                            if (line.contains(decode("", 64))) {
                                lineFound = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // 文件读取失败，忽略
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException ignored) {
                                // 忽略关闭异常
                            }
                        }
                    }

                    if (markerExists || lineFound) {
                        JSONObject details = new JSONObject();
                        JSONObject fileInfo = new JSONObject();

                        if (markerExists) {
                            fileInfo.put(decode("", 2), 1);
                        }
                        if (lineFound) {
                            fileInfo.put(decode("", 11), 1);
                        }
                        details.put(decode("", 78), fileInfo);
                        state.put(decode("", 7), details);
                    }
                } catch (Exception e) {
                    // 捕获其他异常并忽略
                }
            }
        }
        return state.toString();
    }

    // 解码混淆字符串
    public static String decode(String encoded, int key) {
        String table = "";
        try {
            int length = encoded.length() / 2;
            char[] charArray = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                bytes[index] = (byte) ((table.indexOf(charArray[offset]) << 4) | table.indexOf(charArray[offset + 1]));
            }
            byte keyByte = (byte) ((key ^ 32) & 255);
            byte first = (byte) ((bytes[0] ^ 46) & 255);
            bytes[0] = first;
            int position = 1;
            byte previous = first;
            while (position < length) {
                byte current = bytes[position];
                bytes[position] = (byte) ((bytes[position] ^ previous) ^ keyByte);
                position++;
                previous = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
