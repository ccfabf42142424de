package cn.zenbedex.android.collect;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectResult {
   public String primaryValue;
   public String secondaryValue;
   public String tertiaryValue;
   public String type;
   public String extraValue;
   public String fallbackValue;
   public long durationMillis;

   private CollectResult(cn.zenbedex.android.collect.source.IdSourceBase collector, long duration) {
      this.primaryValue = collector.getAaid();
      this.secondaryValue = collector.getVaid();
      this.tertiaryValue = collector.getOaid();
      this.type = collector.getClass().getSimpleName()
         .replace(decode("", 126), "")
         .toUpperCase();
      this.extraValue = collector.getExtra();
      this.fallbackValue = collector.getFallback();
      this.durationMillis = duration;
   }

   private CollectResult(String errorMessage, long duration) {
      this.fallbackValue = errorMessage;
      this.durationMillis = duration;
   }

   public static CollectResult fromCollector(cn.zenbedex.android.collect.source.IdSourceBase collector, long duration) {
      return new CollectResult(collector, duration);
   }

   public static CollectResult fromError(String errorMessage, long duration) {
      return new CollectResult(errorMessage, duration);
   }

   public boolean hasPrimaryData() {
      return this.primaryValue != null || this.secondaryValue != null || this.tertiaryValue != null;
   }

   public JSONObject toJson() {
      if (!this.isEmpty()) {
         try {
            JSONObject json = new JSONObject();
            json.put(decode("", 86), this.primaryValue);
            json.put(decode("", 110), this.secondaryValue);
            json.put(decode("", 105), this.tertiaryValue);
            json.put(decode("", 71), this.type);
            json.put(decode("", 81), this.extraValue);
            json.put(decode("", 3), this.fallbackValue);
            json.put(decode("", 76), this.durationMillis);
            return json;
         } catch (JSONException e) {
            e.printStackTrace();
            return null;
         }
      }
      return null;
   }

   public boolean isEmpty() {
      return this.primaryValue == null && this.secondaryValue == null && this.tertiaryValue == null && TextUtils.isEmpty(this.extraValue) && TextUtils.isEmpty(this.fallbackValue);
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

         byte mask = (byte)(key ^ 127);
         byte[] data = bytes;
         data[0] = (byte)(data[0] ^ 86);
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
