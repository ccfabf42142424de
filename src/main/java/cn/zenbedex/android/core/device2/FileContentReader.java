package cn.zenbedex.android.core.device2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件内容读取工具类
 */
public class FileContentReader {
    /**
     * 按分隔符拆分或按关键字匹配，读取文件中的行内容
     *
     * @param filePath  文件路径
     * @param keywords  要查找的关键字列表
     * @param separator 分隔符，当为空时则直接匹配关键字
     * @return 包含关键字的键值对集合
     */
    public static Map readMatchingLines(String filePath, List keywords, String separator) {
        Map resultMap = new HashMap();
        if (filePath != null && keywords != null) {
            File targetFile = new File(filePath);
            if (targetFile.exists()) {
                BufferedReader reader = null;
                try {
                    InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(filePath), decode("", 86));
                    reader = new BufferedReader(inputStreamReader);

                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!TextUtils2.isBlank(separator)) {
                            List parts = TextUtils2.split(line, separator);
                            if (!parts.isEmpty()) {
                                String key = ((String) parts.get(0)).trim();
                                if (key.length() != 0 && keywords.contains(key) && parts.size() > 1) {
                                    resultMap.put(key, ((String) parts.get(1)).trim());
                                }
                            }
                            continue;
                        }
                        for (Object item : keywords) {
                            String keyword = (String) item;
                            if (line.contains(keyword)) {
                                resultMap.put(keyword, line);
                            }
                        }
                    }
                } catch (Exception e) {
                    // 发生异常时不做处理
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }

        return resultMap;
    }

    public static String readFileText(String filePath) {
        File file = new File(filePath);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        if (!file.exists() || !file.canRead()) {
            return null;
        }
        byte[] buffer;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);

            byte[] readBuffer = new byte[1024];

            int bytesRead;
            while ((bytesRead = fileInputStream.read(readBuffer)) != -1) {
                byteArrayOutputStream.write(readBuffer, 0, bytesRead);
            }
            buffer = byteArrayOutputStream.toByteArray();
            fileInputStream.close();
            byteArrayOutputStream.close();
            if (buffer != null && buffer.length != 0) {
                return new String(buffer, decode("", 77)).replaceAll(decode("", 80), "")
                        .replaceAll(decode("", 48), "");
            }
            return new String("");
        } catch (Exception e) {
            return null;
        }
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
            byte keyByte = (byte) ((key ^ 21) & 255);
            byte first = (byte) ((bytes[0] ^ 21) & 255);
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
