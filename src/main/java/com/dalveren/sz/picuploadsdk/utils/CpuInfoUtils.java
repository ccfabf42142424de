/*
 * Returns the value part of the first line of /proc/cpuinfo.
 */
package com.dalveren.sz.picuploadsdk.utils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class CpuInfoUtils {
    // 获取CPU的信息
    public static String getCpuModel() {
        String result = null;
        try (FileReader fr = new FileReader("/proc/cpuinfo");
             BufferedReader buffer = new BufferedReader(fr)) {
            String m = buffer.readLine();
            // Splits at the first colon followed by whitespace, so "processor\t: 0" yields "0". A
            // missing or unreadable file gives null.
            String[] array = m.split(":\\s+", 2);

            for (int i = 0; i < array.length; i++) {
            }
            result = array[1];
        } catch (FileNotFoundException ffe) {
            ffe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return result;
    }
}
