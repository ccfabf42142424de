package cn.zenbedex.android.core.cell;

import org.json.JSONArray;

public class EventLog extends LogEntry {
    private int type;
    private JSONArray events = new JSONArray();

    public void record(int type, int... eventsArray) {
        if(eventsArray[0]==Integer.MAX_VALUE){
            return;
        }
        this.type = type;

        if (type == 0 && eventsArray.length == 6) {

            BaseEvent event = new IntArgEvent(this,
                    eventsArray[0],
                    eventsArray[1],
                    eventsArray[2],
                    eventsArray[3],
                    eventsArray[4],
                    eventsArray[5]);
            events.put(event.toJson());

        } else if (type == 0 && eventsArray.length == 3) {

            BaseEvent event = new IntArgEvent(this,
                    -1,
                    eventsArray[0],
                    eventsArray[1],
                    0,
                    0,
                    eventsArray[2]);
            events.put(event.toJson());

        } else if (type == 1 && eventsArray.length == 6) {

            BaseEvent event = new ExtendedEvent(this,
                    eventsArray[0],
                    eventsArray[1],
                    eventsArray[2],
                    eventsArray[3],
                    eventsArray[4],
                    eventsArray[5]);
            events.put(event.toJson());

        } else if (type == 2 && eventsArray.length == 6) {

            BaseEvent event = new CounterReport(this,
                    eventsArray[0],
                    eventsArray[1],
                    eventsArray[2],
                    eventsArray[3],
                    eventsArray[4],
                    eventsArray[5]);
            events.put(event.toJson());

        } else if (type == 2 && eventsArray.length == 3) {

            BaseEvent event = new CounterReport(this,
                    -1,
                    eventsArray[0],
                    eventsArray[1],
                    0,
                    0,
                    eventsArray[2]);
            events.put(event.toJson());

        } else if (type == 3 && eventsArray.length == 6) {

            BaseEvent event = new CounterReportAlt(this,
                    eventsArray[0],
                    eventsArray[1],
                    eventsArray[2],
                    eventsArray[3],
                    eventsArray[4],
                    eventsArray[5]);
            events.put(event.toJson());

        } else if (type == 3 && eventsArray.length == 3) {

            BaseEvent event = new CounterReportAlt(this,
                    -1,
                    eventsArray[0],
                    eventsArray[1],
                    0,
                    0,
                    eventsArray[2]);
            events.put(event.toJson());

        } else if (type == 0 && eventsArray.length == 5) {

            BaseEvent event = new IntArgEvent(this,
                    eventsArray[0],
                    eventsArray[1],
                    eventsArray[2],
                    eventsArray[3],
                    eventsArray[4],
                    Integer.MIN_VALUE);
            events.put(event.toJson());

        } else if (type == 0 && eventsArray.length == 2) {

            BaseEvent event = new IntArgEvent(this,
                    -1,
                    eventsArray[0],
                    eventsArray[1],
                    0,
                    0,
                    Integer.MIN_VALUE);
            events.put(event.toJson());

        } else if (type == 1 && eventsArray.length == 5) {

            BaseEvent event = new ExtendedEvent(this,
                    eventsArray[0],
                    eventsArray[1],
                    eventsArray[2],
                    eventsArray[3],
                    eventsArray[4],
                    Integer.MIN_VALUE);
            events.put(event.toJson());

        } else if (type == 2 && eventsArray.length == 5) {

            BaseEvent event = new CounterReport(this,
                    eventsArray[0],
                    eventsArray[1],
                    eventsArray[2],
                    eventsArray[3],
                    eventsArray[4],
                    Integer.MIN_VALUE);
            events.put(event.toJson());

        } else if (type == 2 && eventsArray.length == 2) {

            BaseEvent event = new CounterReport(this,
                    -1,
                    eventsArray[0],
                    eventsArray[1],
                    0,
                    0,
                    Integer.MIN_VALUE);
            events.put(event.toJson());

        } else if (type == 3 && eventsArray.length == 5) {

            BaseEvent event = new CounterReportAlt(this,
                    eventsArray[0],
                    eventsArray[1],
                    eventsArray[2],
                    eventsArray[3],
                    eventsArray[4],
                    Integer.MIN_VALUE);
            events.put(event.toJson());

        } else if (type == 3 && eventsArray.length == 2) {

            BaseEvent event = new CounterReportAlt(this,
                    -1,
                    eventsArray[0],
                    eventsArray[1],
                    0,
                    0,
                    Integer.MIN_VALUE);
            events.put(event.toJson());

        }
    }



    @Override
    public String serialize() {
        return events.toString();
    }


    // Decodes a hex-encoded, XOR-chained string.
    public static String unscramble(String value, int key){
        try {
            byte[] bs = new byte[value.length() / 2];
            char[] cs = value.toCharArray();
            for (int i = 0; i < bs.length; i++){
                bs[i] = (byte) ((("".indexOf(cs[2 * i]) << 4) | "".indexOf(cs[2 * i + 1])));
            }
            byte hashCheckSum = (byte) (key ^ 85);
            byte pre = bs[0] ^= 5;
            for (int i = 1; i < bs.length; i++) {
                byte tmp = bs[i];
                bs[i] = (byte) (pre ^ bs[i] ^ hashCheckSum);
                pre = tmp;
            }
            return new String(bs, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
