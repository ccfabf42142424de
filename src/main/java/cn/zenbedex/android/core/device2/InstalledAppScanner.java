package cn.zenbedex.android.core.device2;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class InstalledAppScanner {
   private static final String knownPackage1;
   private static final String knownPackage10;
   private static final String knownPackage11;
   private static final String knownPackage12;
   private static final String knownPackage2;
   private static final String knownPackage3;
   private static final String knownPackage4;
   private static final String knownPackage5;
   private static final String knownPackage6;
   private static final String knownPackage7;
   private static final String knownPackage8;
   private static final String knownPackage9;
   private static final InstalledAppScanner instance;
   private List knownPackages = null;

   static {
      knownPackage1 = decode("", 77);
      knownPackage2 = decode("", 57);
      knownPackage3 = decode("", 14);
      knownPackage4 = decode("", 12);
      knownPackage5 = decode("", 83);
      knownPackage6 = decode("", 124);
      knownPackage7 = decode("", 29);
      knownPackage8 = decode("", 62);
      knownPackage9 = decode("", 2);
      knownPackage10 = decode("", 15);
      knownPackage11 = decode("", 7);
      knownPackage12 = decode("", 91);
      instance = new InstalledAppScanner();
   }

   private InstalledAppScanner() {
      this.knownPackages = new ArrayList();
      this.knownPackages.add(knownPackage1);
      this.knownPackages.add(knownPackage2);
      this.knownPackages.add(knownPackage3);
      this.knownPackages.add(knownPackage4);
      this.knownPackages.add(knownPackage5);
      this.knownPackages.add(knownPackage6);
      this.knownPackages.add(knownPackage7);
      this.knownPackages.add(knownPackage8);
      this.knownPackages.add(knownPackage9);
      this.knownPackages.add(knownPackage10);
      this.knownPackages.add(knownPackage11);
      this.knownPackages.add(knownPackage12);
   }

   public static InstalledAppScanner getInstance() {
      return instance;
   }

   // Returns a JSON array with the indices of the known packages that are installed.
   public String listInstalledApps(PackageManager packageManager) {
      JSONArray installed = new JSONArray();
      if(this.knownPackages != null) {
         int count = this.knownPackages.size();

         for(int i = 0; i < count; ++i) {
            if(DeviceUtil.getPackageInfoOrNull(packageManager, (String)this.knownPackages.get(i)) != null) {
               installed.put(i);
            }
         }
      }

      return installed.toString();
   }

   // Decodes an obfuscated string constant.
   public static String decode(String encoded, int key) {
      try {
         byte step = 2;
         int length = encoded.length();
         int byteCount = length / 2;
         char[] chars = encoded.toCharArray();
         byte[] bytes = new byte[byteCount];

         for(int i = 0; i < byteCount; ++i) {
            int pos = i * step;
            char high = chars[pos];
            char low = chars[pos + 1];
            byte value = (byte)("".indexOf(low) | "".indexOf(high) << 4);
            bytes[i] = value;
         }

         byte mask = (byte)(key ^ 126);
         byte[] data = bytes;
         data[0] = (byte)(data[0] ^ 15);
         byte previous = data[0];
         int index = 1;

         while(index < byteCount) {
            byte current = data[index];
            data[index] = (byte)(previous ^ data[index] ^ mask);
            ++index;
            previous = current;
         }

         String result = new String(data, "");
         return result;
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      }
   }
}
