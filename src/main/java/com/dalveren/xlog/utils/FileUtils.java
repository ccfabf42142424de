package com.dalveren.xlog.utils;

import android.text.TextUtils;

import com.dalveren.xlog.LogHelper;
import com.dalveren.xlog.MLog;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {
    private static final String TAG = "FileUtils";
    /**
     * Binary search over an array already sorted by compare. Returns the index of an equal element
     * if there is one, otherwise the index where t would go to keep the order. An empty array
     * gives 0.
     */
    public static <T> int findInsertionIndex(T[] array, T t, Comparator<T> compare) {
        int low = 0;
        int high = array.length - 1;

        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midVal = compare.compare(array[mid], t);

            if (midVal < 0)
                low = mid + 1;
            else if (midVal > 0) high = mid - 1;
            else
                return mid;
        }
        // No match: low is the first element that sorts after t. For names [a, c, e], searching
        // "d" gives 2, and searching "f" gives array.length.
        return low;
    }

    /**
     * Asks for each day folder's logs between the two instants to be cropped into the crop
     * directory. Day folders are named yyyy_MM_dd, so name order is date order.
     */
    public static void cropLogBetween(long startTime, long endTime) {
        int keepDays = DateUtils.getDaysBetween(startTime, endTime);

        String startDate = DateUtils.formatDate(startTime);
        String endDate = DateUtils.formatDate(endTime);
        MLog.e(TAG,"cropLogBetween: from %s to %s", startDate, endDate);

        String startFolderPath = LogHelper.getInstance().getLogPathFromDate(startDate);
        String endFolderPath = LogHelper.getInstance().getLogPathFromDate(endDate);
        File startFolder = new File(startFolderPath);
        File endFolder = new File(endFolderPath);

        // keepDays 0 means the same day, start not before end, or more than a year apart. Then
        // only the start folder is checked, and a missing one ends the crop here.
        if (keepDays == 0) {
            if (!startFolder.exists()||!startFolder.isDirectory()) {
                MLog.e(TAG,"no log found: from %s to %s", startDate, endDate);
                return;
            }
        }

        Map<String, String> finalTargetMap = new HashMap<>();
        try {
            //遍历目录，找到记录最早的时间点(默认日志文件文件夹以时间命名，按时间顺序存放)
            File[] logDays = new File(LogHelper.getInstance().getLogDirectoryPath()).listFiles();

            // Names are fixed-width and zero-padded, so sorting by name puts the day folders in
            // date order. The binary search below depends on this.
            Arrays.sort(logDays, (o1, o2) -> o1.getName().compareTo(o2.getName()));
            // With no folder for the start day, i lands on the first later folder, so cropping
            // begins at the earliest logged day after startTime.
            int i = findInsertionIndex(logDays, startFolder, (o1, o2) -> o1.getName().compareTo(o2.getName()));

            // i equal to the length means every folder sorts before the start date.
            if (i < logDays.length) {
                MLog.i(TAG, " search hit:" + logDays[i].getAbsolutePath());
            } else {
                MLog.e(TAG,"no log found: from %s to %s", startDate, endDate);
                return;
            }

            // Stops at the first folder named after the end date.
            while (i < logDays.length && logDays[i].getName().compareTo(endFolder.getName()) <= 0) {
                int startHourOfDay, endHourOfDay;
                // On the start day keep from the start hour, up to the end hour if start and end
                // share the day, otherwise to 23.
                if (logDays[i].getName().compareTo(startFolder.getName())==0) {
                    startHourOfDay = DateUtils.getHourOfDay(startTime);
                    if (keepDays == 0) {
                        endHourOfDay = DateUtils.getHourOfDay(endTime);
                    } else {
                        endHourOfDay = 23;
                    }
                } else if (logDays[i].getName().compareTo(endFolder.getName())==0) {
                    startHourOfDay = 0;
                    endHourOfDay = DateUtils.getHourOfDay(endTime);
                } else {
                    // Days strictly between start and end are kept whole.
                    startHourOfDay = 0;
                    endHourOfDay = 23;
                }

                traverseLogFolder(logDays[i], startHourOfDay, endHourOfDay, startTime, endTime);
                i++;
            }

        } catch (Exception e) {
            // Any exception abandons the remaining days, and output already written for earlier
            // days stays.
            MLog.printErrStackTrace(TAG, e);
        }
    }


    /**
     * Children are removed before their directory, since a non-empty directory cannot be deleted.
     * A root that is a plain file is left untouched.
     */
    public static void deleteRecursively(final File root) {
        if (root == null) {
            return;
        }

        if (!root.exists()) {
            return;
        }

        if (root.isDirectory()) {
            final File[] files = root.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteRecursively(file);
                }
            }
            root.delete();
        }
    }

    /**
     * Reads up to size bytes from offset. Returns a shorter array if the file ends first, and null
     * at end of file or on error.
     */
    public static byte[] readBytesFrom(long offset, File file, int size) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            raf.seek(offset);
            long sizeLeft = raf.length() - offset;
            byte[] bytes;
            // Clamp to what remains. With length 100, offset 90 and size 32, only 10 bytes are
            // allocated.
            if (sizeLeft >= size) {
                bytes = allocateBytes(size);
            } else {
                bytes = allocateBytes((int) sizeLeft);
            }

            int read = raf.read(bytes);
            if (read != -1) {
                // Trim to the bytes actually read so the caller never sees unfilled trailing
                // zeros.
                if (read != size) {
                    //防止出现文件结尾有空份的字节，强转成 int 不存在长度超出的风险
                    byte[] tmp = allocateBytes(read);
                    System.arraycopy(bytes, 0, tmp, 0, read);
                    bytes = tmp;
                }
                return bytes;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != raf)
                    raf.close();
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Text before the last dash, e.g. "main-1.xlog" gives "main". Null or empty gives "".
     */
    public static String getPrefixBeforeDash(String filename) {
        return !TextUtils.isEmpty(filename) ? filename.substring(0, filename.lastIndexOf("-")) : "";
    }

    /**
     * On OutOfMemoryError, retries once after a gc hint. Returns null if that also fails, so
     * callers must accept null.
     */
    public static byte[] allocateBytes(int size) {
        byte[] bytes = null;
        try {
            bytes = new byte[size];
        } catch (OutOfMemoryError e) {
            System.gc();
            try {
                bytes = new byte[size];
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
                return null;
            }
        }
        return bytes;
    }

    /**
     * Each file's target path comes from its name prefix plus keepFrom/keepTo. Files with no
     * usable target are skipped.
     */
    public static void traverseLogFolder(File targetFolder, int start, int end, long keepFrom, long keepTo) {
        if (targetFolder == null || !targetFolder.exists() || !targetFolder.isDirectory()) {
            return;
        }
        MLog.i(TAG, " traverseLogFolder %s from %d to %d", targetFolder.getName(), start, end);

        File targetDir = new File(LogHelper.getInstance().getCropLogDir());
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }

        File[] files = targetFolder.listFiles();
        //在指定范围内遍历日志文件，检测到要保留的日志文件后复制并裁剪到目标目录
        MLog.i(TAG, " start traverseLog");
        for (File logFile : files) {
            // A file can disappear between listing and processing.
            if (!logFile.exists()) {
                continue;
            }

            String logPath = logFile.getAbsolutePath();
            String targetLogPath = LogHelper.getInstance().getTargetPeriodLogPath(getPrefixBeforeDash(logFile.getName()), keepFrom, keepTo);

            if (TextUtils.isEmpty(logPath) || TextUtils.isEmpty(targetLogPath)) {
                continue;
            }
            MLog.i(TAG, " traverseLog %s to targetLog %s", logPath, targetLogPath);
            Log.getPeriodLogs(logPath, targetLogPath, start, end);
        }
    }


    /**
     * The folder's parent is passed as the base, so the top folder's own name goes through
     * zipFile.
     */
    public static void zipFolder(String sourceFolderPath, String zipFilePath) {
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFilePath));
            File sourceFolder = new File(sourceFolderPath);
            zipFile(sourceFolder.getParent() + File.separator, sourceFolder.getName(), zos);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(TAG,"zipFolder: " + e);
        } finally {
            if (zos != null) {
                try {
                    zos.finish();
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Recurses through directories, but each entry is named by the bare file name, so the archive
     * is flat.
     */
    public static void zipFile(String folderPath, String fileName, ZipOutputStream zos) {
        FileInputStream in = null;
        try {
            if (zos == null) {
                return;
            }
            File sourceFile = new File(folderPath + fileName);
            if (sourceFile.isFile()) {
                ZipEntry zipEntry = new ZipEntry(fileName);
                in = new FileInputStream(sourceFile);
                // A second entry with the same name makes this throw. That file is logged and
                // skipped.
                zos.putNextEntry(zipEntry);
                int len;
                byte[] buffer = new byte[4096];
                while ((len = in.read(buffer)) != -1) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
            } else {
                String[] fileList = sourceFile.list();
                // An empty directory still gets an entry. The trailing separator marks it as a
                // directory.
                if (fileList.length <= 0) {
                    ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                    zos.putNextEntry(zipEntry);
                    zos.closeEntry();
                }
                for (int i = 0; i < fileList.length; i++) {
                    zipFile(folderPath + fileName + File.separator, fileList[i], zos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(TAG,"zipFile: " + e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
