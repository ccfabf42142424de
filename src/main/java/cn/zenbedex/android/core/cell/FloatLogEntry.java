/*
 * Builds a JSON log record from two JSONObjects, one holding three float components set by
 * putVector and one held as info, and serializes both under two keys produced by this class's own
 * decode. The key strings are computed once when the class loads, so serialize always uses those
 * fixed names.
 */
package cn.zenbedex.android.core.cell;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatLogEntry extends LogEntry {

    private JSONObject values;
    private JSONObject info;
    /**
     * Both key names are decoded during class initialization, before any instance exists, so every
     * serialize call reuses these two strings.
     */
    private static final String keyOne = decode("", 56);
    private static final String keyTwo = decode("", 10);

    public void putVector(float x, float y, float z) {
        try {
            // The three components go into values under fixed decoded names; writing again
            // overwrites the earlier vector rather than adding a second one.
            values.put(decode("", 32), x);
            values.put(decode("", 110), y);
            values.put(decode("", 47), z);
        } catch (JSONException e) {
        }
    }

    @Override
    public String serialize() {
        JSONObject json = new JSONObject();
        try {
            json.put(keyOne, info);
            json.put(keyTwo, values);
            return json.toString();
        } catch (JSONException e) {
            // A JSONException from either put drops the whole record and returns null instead of a
            // partial string.
            return null;
        }
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from keyNonce
    public static String decode(String encoded, int keyNonce) {
        try {
            int len = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] decode = new byte[len];
            for (int i = 0; i < len; i++) {
                int idx = i * 2;
                char char0 = chars[idx];
                char char1 = chars[idx + 1];
                decode[i] = (byte) (("".indexOf(char0) << 4) | "".indexOf(char1));
            }
            // Every byte after the first is XORed with the previous encoded byte and this key; for
            // keyNonce 56 (0x38) the key is 0x38 ^ 0x21 = 0x19.
            byte key = (byte) (keyNonce ^ 0x21);
            decode[0] = (byte) (decode[0] ^ 0x5a);
            byte preD = decode[0];
            for (int i = 1; i < len; i++) {
                byte temp = decode[i];
                decode[i] = (byte) (preD ^ decode[i] ^ key);
                // temp keeps the byte before it is overwritten, so the chain always uses encoded
                // bytes, never decoded ones.
                preD = temp;
            }
            return new String(decode, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
