package cn.zenbedex.android.core.cell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class EventList extends LogEntry {

    private List entries = new ArrayList();


    public boolean add(String key, String val, int fields) {
        JsonRecord jsonRecord = new JsonRecord(this, key, val, fields);
        return this.entries.add(jsonRecord);
    }

    @Override
    public String serialize() {
        JSONArray an = new JSONArray();
        Iterator it = this.entries.iterator();

        while(it.hasNext()) {
            JsonRecord record = (JsonRecord)it.next();
            an.put(record.toJson());
        }

        return an.toString();
    }


    // Decodes an obfuscated hex string with the given key.
    public static String decodeString(String value, int key) {
        try {
            String xe = "";
            int j = value.length() / 2;

            char[] inChar = value.toCharArray();
            byte[] inXe = new byte[j];

            int i;
            for(int previous = 0; previous < j; ++previous) {
                i = previous * 2;
                inXe[previous] = (byte)((xe.indexOf(inChar[i]) << 4) | xe.indexOf(inChar[i + 1]));
            }

            i = key ^ 0;
            inXe[0] = (byte)(inXe[0] ^ 63);

            for(int previous1 = inXe[0], k = 1; k < j; ++k) {
                int p = inXe[k];
                inXe[k] = (byte)(previous1 ^ inXe[k] ^ i);
                previous1 = p;
            }

            return new String(inXe, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
