package cn.zenbedex.android.core.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.zenbedex.android.core.O0o0o0o0o;
import cn.zenbedex.android.core.config.NetworkConfig;
import cn.zenbedex.android.core.device2.PermissionUtil;
import cn.zenbedex.android.core.device2.PreferenceStore;
import cn.zenbedex.android.core.util.StringUtil;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class DeviceIdGenerator {

	/* ---------- 存储键 ---------- */

	private static final String storeKey = cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 55);
	private static final String fileName = cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 105);
	private static final String dirName = cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 112);

	/* ---------- id的存储 ---------- */

	private static String readPrefId(Context context) {
		String id = (String) PreferenceStore.loadFromDefault(context,storeKey, (Object) "");
		return id.equals("") ? null : id;
	}

	private static String readInternalId(Context context) {
		return readInternalFile(context);
	}

	private static String readExternalId(Context context) {
		return readExternalFile(context);
	}

	/* ---------- id的生成 ---------- */

	private static String combinedIds = null;

	/**
	 * 通过本地读取以及UUID,生成真正使用的deviceId
	 */
	public static String generateId(Context context) {
		failFlags = 0;

		String readFromFiles[] = new String[4];
		String encrypts[] = new String[4];
		encrypts[0] = "";
		encrypts[1] = readPrefId(context);
		encrypts[2] = readInternalId(context);
		encrypts[3] = readExternalId(context);

		for (int i = 1; i < 4; i++) {
			String value = encrypts[i];
			if (value == null || value.length() == 0) {
				failFlags |= (1 << i);
			}
		}
		readFromFiles[1] = decryptPart(1, encrypts[1]);
		readFromFiles[2] = decryptPart(2, encrypts[2]);
		readFromFiles[3] = decryptPart(3, encrypts[3]);
		if (StringUtil.allBlank(readFromFiles)) {

			final String current = createUuid();

			Thread asyncWrite = new Thread(new IdWriteTask(context, current));
			asyncWrite.setName(cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 119));
			asyncWrite.start();

			return current;
		}

		// 对所有可用数据进行同异检测
		idCounts = new HashMap();
		for (int i = 0; i < 4; i++) {
			String item = readFromFiles[i];
			if (!TextUtils.isEmpty(item)) {
				if(cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 2).equals(item)) {
					continue;
				}
				if (idCounts.containsKey(item)) {
					idCounts.put(item, (Integer) idCounts.get(item) + 1);
				} else {
					idCounts.put(item, 1);
				}
			}
		}
		TreeMap sortedMap = new TreeMap(new DeviceIdComparator());
		sortedMap.putAll(idCounts);
		String current = (String) sortedMap.firstKey();

		/**
		 * 异步继续写入,补全因为为空的id值
		 */
		Thread asyncWrite = new Thread(new IdWriteTask(context, current));
		asyncWrite.setName(cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 51));
		asyncWrite.start();

		/**
		 * 记录与最终id不一致的来源
		 */
		if (readFromFiles[1] != null) {
			if (!current.equals(readFromFiles[1])) {
				failFlags |= (1 << 9);
			}
		}
		if (readFromFiles[2] != null) {
			if (!current.equals(readFromFiles[2])) {
				failFlags |= (1 << 10);
			}
		}
		StringBuilder combined = new StringBuilder();
		if (!TextUtils.isEmpty(readFromFiles[1])) {
			combined.append(readFromFiles[1]);
		}
		combined.append(cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 72));
		if (!TextUtils.isEmpty(readFromFiles[2])) {
			combined.append(readFromFiles[2]);
		}
		combined.append(cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 48));
		if (!TextUtils.isEmpty(readFromFiles[3])) {
			combined.append(readFromFiles[3]);
		}

		combinedIds = combined.toString();

		return current;
	}

	/**
	 * 由新生成的UUID经native处理得到新的id
	 */
	private static String createUuid() {
		O0o0o0o0o.o0ooo0oo0oo0o = UUID.randomUUID().toString();
		HelperJNI.exprot(2, 0);
		return O0o0o0o0o.o0o0oo;
	}

	private static int failFlags = 0;
	private static Map idCounts;

	/**
	 * 获取读取/解密失败及不一致的标志位
	 */
	public static int getFailFlags() {
		return failFlags;
	}

	/**
	 * 获取各可用id出现的次数
	 */
	public static Map getIdCounts() {
		return idCounts;
	}

	public static String getCombinedIds() {
		return combinedIds;
	}

	/* ---------- 加解密 ---------- */

	private static String decryptPart(int whereIn, String value) {

		HelperJNI.exprot(3, whereIn);
		if (O0o0o0o0o.o0OOO0ooo0o == null) {
			HelperJNI.exprot(3, whereIn);
		}
		if (O0o0o0o0o.o0OOO0ooo0o == null) {
			return null;
		}
		if (TextUtils.isEmpty(value)) {
			return null;
		}
		try {
			byte[] result = cn.zenbedex.android.core.crypto.CryptoUtil.decrypt(value.getBytes(cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 53)), O0o0o0o0o.o0OOO0ooo0o.getBytes(cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 8)));
			return new String(result, cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 121));
		}
		catch (Exception exception) {
			failFlags |= (1 << (4 + whereIn));
		}
		return null;
	}

	/**
     * 对id的指定部分加密
     */
	public static String encryptIdPart(int whereIn, String value) {

		HelperJNI.exprot(3, whereIn);
		if (O0o0o0o0o.o0OOO0ooo0o == null) {
			HelperJNI.exprot(3, whereIn);
		}
		if (O0o0o0o0o.o0OOO0ooo0o == null) {
			return null;
		}
		if (value == null) {
			return null;
		}
		try {
			byte[] result = cn.zenbedex.android.core.crypto.CryptoUtil.encrypt(value.getBytes(cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 70)),O0o0o0o0o.o0OOO0ooo0o.getBytes(cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 121)));
			return new String(result, cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 35));
		}
		catch (Exception exception) {
		}
		return null;
	}

	/* ---------- id写入位置处理 ---------- */

	/**
	 * 存储生成的id的方式:Pref
	 * Preference等效于xml
	 */
	public static void savePrefValue(Context context, String encryedId) {
		PreferenceStore.saveToDefault(context, storeKey, encryedId);
	}

	/**
	 * 存储生成的id的方式:本地文件,File目录文件
	 */
	public static void writeInternal(Context context, String encryedId) {
		writeInternalFile(context, encryedId);
	}

	/**
	 * 存储生成的id的方式:外部文件
	 */
	public static void writeExternal(Context context, String encryedId) {
		writeExternalFile(context, encryedId);
	}

	/* ---------- 文件 ---------- */

	/**
	 * 读取file,最多读取1024字节
	 */
	private static String readFile(File file) {
		try {
			if (file.exists() && file.canRead()) {
				FileInputStream fileInputStream = new FileInputStream(file);
				byte[] arrayOfByte = new byte[1024];
				int i = fileInputStream.read(arrayOfByte);
				fileInputStream.close();

				return i == -1 ? null : new String(arrayOfByte, 0, i, cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 60));
			}
		} catch (Exception exception) {
		}
		return null;
	}

	/**
	 * 将encryedId 写入到file中,并设置为所有人可读
	 */
	private static boolean writeFile(File file, String encryedId) {
		try {
			File newFile = new File(file.toString());
			if (!newFile.exists()) {
			   newFile.createNewFile();
			}
			if (file.canWrite()) {
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				if (encryedId == null) {
					return false;
				}
				byte[] arrayOfByte = encryedId.getBytes(cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 98));
				fileOutputStream.write(arrayOfByte);
				fileOutputStream.close();
				if (PermissionUtil.isSdkAtLeast(9)) {
					if (!file.setReadable(true, false)) {
						Runtime.getRuntime().exec(
								cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 116) + file.getAbsolutePath());
					}
				} else {
					Class fileClass = file.getClass();
					fileClass.getMethod(cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 70),
                        Boolean.TYPE, Boolean.TYPE).invoke(
                        file, Boolean.TRUE, Boolean.FALSE);
				}

				return true;
			}
		} catch (Exception exception) {
		}
		return false;
	}

	/* ---------- 内外部/id存取共用 ---------- */

	/**
	 * 读取本地存取的id
	 */
	private static String readInternalFile(Context context) {
		File fileDir = context.getFilesDir();
		File file = new File(fileDir.getAbsolutePath(), fileName);
		return readFile(file);
	}

	/**
	 * 写入本地文件
	 */
	private static void writeInternalFile(Context context, String encryedId) {
		File fileDir = context.getFilesDir();
		File file = new File(fileDir.getAbsolutePath(), fileName);
		writeFile(file, encryedId);
	}

	/**
	 * 读取存取外部文件
	 */
	private static String readExternalFile(Context context) {
		if(Build.VERSION.SDK_INT >= 29) {
			File fileDir = context.getExternalFilesDir(null);
			if(!fileDir.exists()){
				fileDir.mkdirs();
			}
			return HelperJNI.tdread(fileDir.getAbsolutePath(),10,1);
		}
		String state = Environment.getExternalStorageState();
		String defaultPath = cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 85);
		String sdPath = "".equals(state) ? Environment.getExternalStorageDirectory().getAbsolutePath() : defaultPath;
		String fileDir = new StringBuilder().append(sdPath).append(File.separator).append(dirName).toString();
		String filePath = new StringBuilder().append(fileDir).toString();
		
	    File file = new File(filePath);
        if(!file.exists()){
            file.mkdirs();
        }
        return HelperJNI.tdread(filePath,10,1);
	}

	/**
	 * 写入外部文件
	 */
	private static void writeExternalFile(Context context, String encryedId) {
		if(Build.VERSION.SDK_INT >= 29) {
			File fileDir = context.getExternalFilesDir(null);
			if(!fileDir.exists()){
				fileDir.mkdirs();
			}
			HelperJNI.tdwrite(fileDir.getAbsolutePath(), 1, 1, encryedId);
			return;
		}
		String state = Environment.getExternalStorageState();
		String defaultPath = cn.zenbedex.android.core.device.DeviceIdGenerator.decodeString("", 1);
		String sdPath = "".equals(state) ? Environment.getExternalStorageDirectory().getAbsolutePath() : defaultPath;
		
		String fileDir = new StringBuilder().append(sdPath).append(File.separator).append(dirName).toString();
		String filePath = new StringBuilder().append(fileDir).toString();
		
		File file = new File(filePath);
		if(!file.exists()){
			file.mkdirs();
		}
		
		if(PermissionUtil.hasPermission(context, "")) {
			
			if(!TextUtils.isEmpty(NetworkConfig.extraConfig)){
	    		File cacheFile = new File(NetworkConfig.extraConfig);
	    		if(cacheFile.exists() && cacheFile.isDirectory() 
	    				&& cacheFile.canRead() && cacheFile.canWrite()){
	    			HelperJNI.tdwrite(cacheFile.getAbsolutePath(), 1, 1, encryedId);
					return;
				}
			}
			
			String filePath2 = new StringBuilder().append(filePath).toString();
			HelperJNI.tdwrite(filePath2, 1, 1, encryedId);
		}
	}

	public static String decodeString(String str, int indexChar) {
	        try {
	            int k = str.length() / 2;
	            char a1[] = str.toCharArray();
	            byte z[] = new byte[k];
	            for (int i = 0; i < k; i++) {
	                z[i] = (byte) (("".indexOf(a1[(i * 2)]) << 4) | "".indexOf(a1[(i * 2) + 1]));
	            }
	            byte indexByte = (byte) (indexChar ^ 0x2c);
	            byte last = (byte) (z[0] ^ 96);
	            z[0] = last;
	            byte last2 = last;
	            for (int j = 1; j < k; j++) {
	                byte last3 = z[j];
	                z[j] = (byte) ((z[j] ^ last2) ^ indexByte);
	                last2 = last3;
	            }
	            return new String(z, ""); 
	        } catch (Exception e) {
	            e.printStackTrace();
	            return "";
	        }
	    }
}
