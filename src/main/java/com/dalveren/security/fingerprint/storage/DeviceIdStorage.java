/*
 * Keeps a device identifier together with a validity window of start and end times, both in
 * preferences and in files under external storage, and reads it back from the first source whose
 * window covers the current time. getDeviceId tries preferences first. If that read throws, it
 * reports the error and removes stored preference keys, then scans each per-app external files
 * directory and the external storage root through readIdFromFile, which Base64-decodes the file
 * text and hands it to parseRecord. saveEntry writes a TimedEntry to preferences and then, through
 * writeEntry, to every external location it can reach.
 */
package com.dalveren.security.fingerprint.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import com.dalveren.security.fingerprint.StringDecoder;
import com.dalveren.security.fingerprint.model.TimedEntry;
import com.dalveren.security.fingerprint.preferences.PreferenceStore;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public final class DeviceIdStorage {

    /**
     * Set once by the constructor; used for preferences, error reports and the external files
     * directories.
     */
    private Context context;

    public DeviceIdStorage(Context context) {
        this.context = context;
    }

    /**
     * Passing true for arg suppresses error reports. The result is the stored id, an empty string
     * when no source holds a valid record, or the text of an exception when the file lookup
     * throws, so a non-empty result is not always an id.
     */
    public final String getDeviceId(boolean arg) {

        try {
            String id = PreferenceStore.getPreferences(context)
                    .getString( StringDecoder.decode("1310", "wvvwvuwwu"), null);
            // A time of zero is treated as missing by the check below.
            long start = PreferenceStore.getLong2(context, StringDecoder.decode("060219041028021C1810", "uvvvuwvuu"));
            long end = PreferenceStore.getLong2(context, StringDecoder.decode("120E0528021E1B12", "wvuwvwvwv"));
            // All four conditions must hold: with start 1000 and end 5000, a call at time 3000
            // returns the id, while a call at 6000 falls through to the files without clearing
            // preferences.
            if (id != null && start != 0 && end != 0 && !isTimeExpired(start, end)) {
                new StringBuilder().append(StringDecoder.decode("05131611331E1B11120526051C1B03391914161A3414161F105619180257100D071C0412571211054F57", "wvwuuwuvw")).append(id);
                return id;
            }
        } catch (Exception e) {
            if (!arg) {
                ReportManager.appendReport(context, ErrorCode.ERROR_CODE_6, e.toString());
            }
            // Stored preference entries are removed only on this failure path, before the file
            // fallback runs.
            PreferenceStore.removeKey(context, StringDecoder.decode("130E062A021E1A10", "vvvuvwwuu"));
            PreferenceStore.removeKey(context, StringDecoder.decode("1213", "vuuwuvwvw"));
            PreferenceStore.removeKey(context, StringDecoder.decode("040118051229021F1812", "wuwwwvvvu"));
            StringDecoder.decode("251D17051013260512101004121B141304570501190514101357030F051357181E051A1602161E5955320416041355171B1957021F12561E130E06", "vuvwuwvww");
        }
        try {
            // Files are read only when the external storage state equals this constant; in any
            // other state the method returns an empty string.
            if ( StringDecoder.decode("1B19021B021312", "vvwuvvvwv").
                    equals(Environment.getExternalStorageState())) {
                // getExternalFilesDirs exists from API level 19, so older devices check only the
                // storage root below.
                if (Build.VERSION.SDK_INT >= 19 ) {
                    File[] externalDirs = context.getExternalFilesDirs(null);
                    if (externalDirs != null) {
                        // The first directory that yields an id wins; null entries in the array
                        // are skipped.
                        for (File file : externalDirs) {
                            if (file != null) {
                                String id = readIdFromFile(file.getAbsolutePath());
                                new StringBuilder().append(StringDecoder.decode("13100629100F02120719171A5E121202320D03130418141B301E191205321F07045F4D55", "wvvvuwvwu")).append(id);
                                if (id != null) {
                                    return id;
                                }
                            }
                        }
                    }
                }
                // The external storage root is tried after the per-app directories on every API
                // level.
                File sdCardDir = Environment.getExternalStorageDirectory();
                if (sdCardDir != null) {
                    String id = readIdFromFile(sdCardDir.getAbsolutePath());
                    new StringBuilder().append(StringDecoder.decode("1113072A100D0212041B141B5D121002320E0110051B141925031907141010311C041215011A050C5C4F56", "uuwuuuvwv")).append(id);
                    if (id != null) {
                        return id;
                    }
                }
            }
            return "";
        } catch (Exception e) {
            if (!arg) {
                ReportManager.appendReport(context, ErrorCode.ERROR_CODE_8, e.toString());
            }
            // The exception text is returned in place of an id.
            return e.toString();
        }
    }

    /**
     * Both ends of the window count as valid: with start 100 and end 200, now 200 gives false,
     * while 201 or 99 gives true. If start is greater than end, every time counts as expired.
     */
    private static boolean isTimeExpired(long startTime, long endTime) {
        long nowTime = System.currentTimeMillis();
        return nowTime > endTime || nowTime < startTime;
    }


    /**
     * Returns null when the file is missing, cannot be read or decoded, or holds an incomplete or
     * expired record.
     */
    private static String readIdFromFile(String storagePath ) {
        File idFile = new File(storagePath + File.separator +
                StringDecoder.decode("591305", "wuuuuvuvu"));
        if (!idFile.exists()) {
            return null;
        }
        new StringBuilder().append(StringDecoder.decode("0513161333041A1A300F0212051B1719570516021F4D55", "wvwwuvuwu")).append(idFile.getAbsolutePath());

        try {
            BufferedReader reader = new BufferedReader(new FileReader(idFile));
            StringBuilder buffer = new StringBuilder();
            String temp;
            // Lines are joined with no separator, so Base64 text split across lines decodes as one
            // string.
            while ((temp = reader.readLine()) != null) {
                buffer.append(temp);
            }
            // Invalid Base64 throws and ends in the catch below; the bytes are turned into text
            // with the platform default charset.
            String decodedCoding = new String(Base64.decode(buffer.toString(), Base64.NO_WRAP));
            reader.close();
            new StringBuilder().append(StringDecoder.decode("05160505103113551B1C19124C55", "uwwvuuuuw")).append(decodedCoding);
            String reStr = parseRecord(decodedCoding);
            if (reStr != null) {
                return reStr;
            }
        } catch (Exception e) {
            new StringBuilder().append(StringDecoder.decode("05031A041056331155021855130D0212051B171B4F56", "vwuvuvwwu")).append(e.toString());
        }
        return null;
    }

    /**
     * Splits the text into entries on one decoded separator and each entry into key and value on
     * another. A later entry with the same key overwrites an earlier one, and a non-numeric time
     * makes Long.valueOf throw to the caller's catch.
     */
    private static String parseRecord(String record ) {
        new StringBuilder().append(StringDecoder.decode("071407051332114C56", "wuuvvvwvv")).append(record);

        String[] records = record.split( StringDecoder.decode("50", "vwwvuvuww"));
        String id_value = null;
        long start_time = 0;
        long end_time = 0;

        for (String line : records) {
            String[] lineRecord = line.split( StringDecoder.decode("4A", "wwwuvuvwv"));
            // Entries with no separator, more than one, or an empty value are skipped, since split
            // drops trailing empty strings.
            if (lineRecord.length != 2) {
                continue;
            }
            String key = lineRecord[0];
            if (key.equals(StringDecoder.decode("1113", "uuuuwwwvw"))) {
                id_value = lineRecord[1];
            } else if (key.equals(StringDecoder.decode("050118041329031C1813", "vuwvvvwuu"))) {
                start_time = Long.valueOf(lineRecord[1]);
                // the start time also stands in as end time until an end entry follows
                end_time = Long.valueOf(lineRecord[1]);
            } else if (key.equals(StringDecoder.decode("130F0628011F1812", "vwvwuvuwu"))) {
                end_time = Long.valueOf(lineRecord[1]);
            }

        }
        // A record with only an id, or with a zero time, yields null.
        if (id_value == null || start_time == 0 || end_time == 0) {
            return null;
        }
        if (isTimeExpired(start_time, end_time)) {
            StringDecoder.decode("13110757120D061F0412", "wwwwwuvvv");
            return null;
        }

        return id_value;
    }

    /**
     * Builds a text of three key/value entries for the name, start time and end time,
     * Base64-encodes it without line breaks and overwrites the file. Returns true on success;
     * otherwise it reports the error and returns false.
     */
    private boolean writeEntry(String storagePath , TimedEntry entry) {
        File file = new File(storagePath + File.separator + StringDecoder.decode("581005", "vvuuuwvww"));
        try {
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            String plaintextCoding = StringDecoder.decode("131348", "wuuuvwwvu") + String.valueOf(entry.name) + StringDecoder.decode("53", "uwvuwuwvv") + StringDecoder.decode("060218071029011E1A10", "uvwuuvuww") + StringDecoder.decode("4B", "vvvuuwvwv") + entry.startTime + StringDecoder.decode("51", "wuvuuuuwu") + StringDecoder.decode("100E062A031F1A10", "uvvuwvwuw") + StringDecoder.decode("4B", "vuwuuvvuw") + entry.endTime;


            String base64Str = Base64.encodeToString(plaintextCoding.getBytes(), Base64.NO_WRAP);
            writer.write(base64Str);
            writer.flush();
            writer.close();
            return true;
        } catch (Exception e) {
            ReportManager.appendReport(context, ErrorCode.ERROR_CODE_11, e.toString());
        }
        return false;
    }

    /**
     * Preferences and files are written in separate try blocks, so a failure in one is reported
     * and does not stop the other. writeEntry results are ignored, and every reachable location is
     * attempted.
     */
    public final void saveEntry(TimedEntry entry) {

        try {
            PreferenceStore.getPreferences(context).edit().putString( StringDecoder.decode("1111", "uwvvuvvvw"), entry.name).commit();
            PreferenceStore.putLong2(context, StringDecoder.decode("050119041029011F1A13", "vuvvuvuvw"), entry.startTime);
            PreferenceStore.putLong2(context, StringDecoder.decode("130D0528031F1A13", "vuuwwvwvv"), entry.endTime);
        } catch (Exception e) {
            ReportManager.appendReport(context, ErrorCode.ERROR_CODE_10, e.toString());
        }


        try {
            // Same storage-state guard as in getDeviceId, so files are written only in that state.
            if ( StringDecoder.decode("1818001B011013", "uwuuuuwvu").equals(Environment.getExternalStorageState())) {
                if (Build.VERSION.SDK_INT >= 19 ) {
                    File[] externalDirs = context.getExternalFilesDirs(null);
                    if (externalDirs != null) {
                        for (File file : externalDirs) {
                            if (file != null) {
                                this.writeEntry(file.getAbsolutePath() , entry);
                            }
                        }
                    }
                }
                // The storage root is written in addition to the per-app directories.
                File sdDir = Environment.getExternalStorageDirectory();
                if (sdDir != null) {
                    this.writeEntry(sdDir.getAbsolutePath(), entry);
                }
            }

        } catch (Exception e) {
            ReportManager.appendReport(context, ErrorCode.ERROR_CODE_11, e.toString());
        }
    }
}
