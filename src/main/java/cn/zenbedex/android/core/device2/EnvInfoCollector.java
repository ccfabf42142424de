package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnvInfoCollector {

    private static final String PREFIX_1 = decrypt("", 116);
    private static final String PREFIX_2 = decrypt("", 11);
    private static final String TARGET_PACKAGE = decrypt("", 90);

    private Context context;

    private EnvInfoCollector() {

    }

    private static final EnvInfoCollector INSTANCE = new EnvInfoCollector();

    public static EnvInfoCollector getInstance() {
        return INSTANCE;
    }

    public String collect(Context context) {
        this.context = context.getApplicationContext();
        String result = null;
        try {
            JSONObject fileInfo = collectFileInfo();
            JSONObject packageInfo = collectPackageInfo(this.context);
            String shootedInfo = HelperJNI.shooted();

            JSONObject shooted = new JSONObject();
            JSONObject reflectInfo = collectReflectInfo();
            JSONObject fdInfo = null;
            if (Build.VERSION.SDK_INT >= 26) {
                //文件句柄
                fdInfo = collectFdInfo(this.context.getApplicationInfo().dataDir);
            }

            shooted.put(decrypt("", 15), shootedInfo);
            if (fileInfo == null && packageInfo == null && shootedInfo == null && reflectInfo == null && fdInfo == null) {
                return null;
            }

            JSONArray jsonArray = new JSONArray();
            if (fileInfo != null) {
                jsonArray.put(fileInfo);
            }
            if (packageInfo != null) {
                jsonArray.put(packageInfo);
            }
            if (shootedInfo != null) {
                jsonArray.put(shooted);
            }
            if (reflectInfo != null) {
                jsonArray.put(reflectInfo);
            }
            if (fdInfo != null) {
                jsonArray.put(fdInfo);
            }
            result = jsonArray.toString();
        } catch (Exception ignored) {
        }

        return result;
    }

    private JSONObject collectReflectInfo() {
        Class reflectFactory = null;
        Class methodProxyFactory = null;
        Object instance = null;
        try {
            Class aClass = Class.forName(decrypt("", 54));
            Method method = aClass.getDeclaredMethod(decrypt("", 73));
            instance = method.invoke(aClass);
            if (instance != null) {
                reflectFactory = instance.getClass();
            }


        } catch (Exception ignored) {
        }
        try {
            if (reflectFactory != null) {
                Method factory = reflectFactory.getDeclaredMethod(decrypt("", 54));
                Object invoke = factory.invoke(instance);
                if (invoke != null) {
                    methodProxyFactory = invoke.getClass();
                }
            }
        } catch (Exception ignored) {
        }
        if (methodProxyFactory == null && reflectFactory == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            if (reflectFactory != null) {
                jsonObject.put(decrypt("", 104), reflectFactory.getName());
            }
            if (methodProxyFactory != null) {
                jsonObject.put(decrypt("", 45), methodProxyFactory.getName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private static String parseCode() {
        String packageName = EnvInfoCollector.execCommand(decrypt("", 35));

        if (packageName == null || packageName.length() == 0) {
            return null;
        }

        int beginIndex = packageName.lastIndexOf(decrypt("", 72));

        int endIndex = packageName.lastIndexOf(decrypt("", 29));

        if (beginIndex < 0) {
            return null;
        }
        if (endIndex <= 0) {
            endIndex = packageName.length();
        }
        beginIndex = beginIndex + 4;

        String result = packageName.substring(beginIndex, endIndex);
        try {
            result = result.replaceAll(decrypt("", 103), "");
            if (isNumeric(result)) {
                int integer = Integer.valueOf(result);
                result = String.format(decrypt("", 37), integer - 10000);
                return result;
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    private static JSONObject collectFileInfo() {
        String packageCode = parseCode();
        JSONObject jsonObject = new JSONObject();
        if (packageCode == null || packageCode.length() == 0) {
            return null;
        }

        String detail = execCommand(decrypt("", 77));

        if (detail == null || detail.isEmpty()) {
            return null;
        }
        String[] split = detail.split(decrypt("", 76));
        if (split == null || split.length <= 0) {
            return null;
        }

        int count = 0;
        for (int i = 0; i < split.length; i++) {
            if (split[i].contains(packageCode)) {
                String tmp = split[i].substring(split[i].lastIndexOf(decrypt("", 77)) <= 0 ? 0 : split[i].lastIndexOf(decrypt("", 77)) + 1, split[i].length());

                tmp = String.format(decrypt("", 11), tmp, Locale.CHINA);
                File file = new File(tmp);
                if (file.exists()) {
                    try {
                        jsonObject.put(decrypt("", 77), packageCode);
                        jsonObject.put(decrypt("", 67) + i, file.getAbsolutePath());
                        jsonObject.put(decrypt("", 50) + i + decrypt("", 17), split[i]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    count++;

                }
            }
        }
        if (count > 1) {
            return jsonObject;
        }

        return null;
    }

    private JSONObject collectPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            String selfPackageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            boolean targetFound = false;
            boolean matchFound = false;
            String matchPkg = null;
            for (PackageInfo info : packageInfos) {
                if (info.packageName.equals(TARGET_PACKAGE)) {
                    targetFound = true;
                }

                if (info.packageName.startsWith(PREFIX_1) || info.packageName.startsWith(PREFIX_2)) {
                    matchFound = true;
                    matchPkg = info.packageName;
                } else {
                    continue;
                }
            }
            if (matchFound && !targetFound) {
                JSONObject jsonObject = new JSONObject();
                if (matchPkg != null) {
                    jsonObject.put(decrypt("", 41), matchPkg);
                } else {
                    jsonObject.put(decrypt("", 62), decrypt("", 97));
                }
                return jsonObject;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String execCommand(String command) {
        Process process = null;
        BufferedOutputStream os = null;
        BufferedInputStream is = null;
        try {
            process = Runtime.getRuntime().exec(decrypt("", 52));
            os = new BufferedOutputStream(process.getOutputStream());
            is = new BufferedInputStream(process.getInputStream());
            os.write(command.getBytes());
            os.write('\n');
            os.flush();
            os.close();
            process.waitFor();
            String result = readStream(is);
            return result;
        } catch (Exception ignored) {
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            if (process != null) {
                process.destroy();
            }
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private JSONObject collectFdInfo(String dataDir) {
        JSONObject jsonObject = new JSONObject();
        try {
            String fileName = decrypt("", 58);
            String detectFilePath = dataDir + File.separator + fileName;
            java.io.FileOutputStream outputStream = new java.io.FileOutputStream(detectFilePath);
            FileDescriptor fileDescriptor = outputStream.getFD();
            Class<? extends FileDescriptor> aClass = fileDescriptor.getClass();

            Field fdField = aClass.getDeclaredField(decrypt("", 49));
            fdField.setAccessible(true);
            int fd = (int) fdField.get(fileDescriptor);
            Path path = Paths.get(String.format(decrypt("", 108), fd));
            Path symlink = Files.readSymbolicLink(path);
            String target = symlink.toString();
            String realSuffix = target.substring(target.lastIndexOf(File.separator));
            String targetSuffix = File.separator + fileName;
            if (!realSuffix.equals(targetSuffix)) {
                jsonObject.put(decrypt("", 43), decrypt("", 126) + File.separator + fileName + decrypt("", 65) + target.substring(target.lastIndexOf(File.separator)));
                return jsonObject;
            }

            target = target.replace(fileName, decrypt("", 11));

            File file = new File(target);
            if (file.canRead()) {
                jsonObject.put(decrypt("", 111), decrypt("", 39));
                return jsonObject;
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                jsonObject.put(decrypt("", 91), e.getMessage());
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
            return jsonObject;
        }
        return null;
    }

    private static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String readStream(BufferedInputStream bis) {
        if (bis == null) {
            return "";
        }
        byte[] buffer = new byte[512];
        int len = 0;
        StringBuilder builder = new StringBuilder();
        try {
            while (true) {
                len = bis.read(buffer);
                if (len > 0) {
                    builder.append(new String(buffer, 0, len));
                }
                if (len < 512) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();

    }

    public static String decrypt(String hexString, int key) {
        try {
            int hexLength = hexString.length();
            int byteCount = hexLength / 2;
            char[] charArray = hexString.toCharArray();
            byte[] byteArray = new byte[byteCount];
            for (int i = 0; i < byteCount; i++) {
                byteArray[i] = (byte) ("".indexOf(charArray[i * 2]) << 4 | "".indexOf(charArray[i * 2 + 1]));

            }

            byte xorKey = (byte) (key ^ 0x10);
            byteArray[0] ^= 0x27;

            byte lastByte = byteArray[0];
            for (int j = 1; j < hexLength / 2; j++) {
                byte tmpByte = byteArray[j];
                byteArray[j] = (byte) (lastByte ^ byteArray[j] ^ xorKey);
                lastByte = tmpByte;
            }
            return new String(byteArray, "");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return "";
    }

    private String[] PROBE_PATHS = {
            decrypt("", 114),
            decrypt("", 80),
            decrypt("", 19),
            decrypt("", 18),
            decrypt("", 43)
    };
}
