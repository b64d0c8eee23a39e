package com.renbeLio.dongXiaojie;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

/**
 * Reads the log: the app's and Adjust's own lines, and what the started Sensors SDK logs for each
 * item it takes ("track event:" and the item's JSON), which it does on its own thread a little
 * later.
 */
public final class Logs {
    public static boolean has(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** The first Sensors item logged whose event, or else type (profile_set), is name. */
    public static JSONObject sensorsItem(String name) throws Exception {
        for (int i = 0; i < 50; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SA.SensorsDataAPI")) {
                if (item.msg.startsWith("track event:")) {
                    JSONObject json = new JSONObject(item.msg.substring(item.msg.indexOf('{')));
                    if (name.equals(json.optString("event", json.getString("type")))) {
                        return json;
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("Sensors logged no " + name);
    }
}
