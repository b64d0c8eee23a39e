/*
 * Robolectric test that a started Sensors SDK takes a tracked event, merges the registered super
 * properties into it, and stores it through the app's Sensors content provider.
 */
package com.renbeLio.dongXiaojie;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SensorsSdkTest {
    @Test
    public void startedSensorsTakesEventsWithSuperProperties() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Debug turns on the SDK log that Logs.sensorsItem reads.
        DXJUtil.isDebug = true;
        new SensorsSdk().init(context);
        SensorsSdk.setRegisterSuperProperties(new JSONObject().put("channel", "store"));
        SensorsSdk.trackEvent("level_up", new JSONObject().put("level", 3));

        // Both the event's own property and the super property registered before it must appear.
        JSONObject properties = Logs.sensorsItem("level_up").getJSONObject("properties");
        assertEquals(3, properties.getInt("level"));
        assertEquals("store", properties.getString("channel"));
        // The provider's events table must hold exactly one stored row.
        Uri events = Uri.parse("content://com.renbeLio.dongXiaojie.SensorsDataContentProvider/events");
        try (Cursor stored = context.getContentResolver().query(events, null, null, null, null)) {
            assertEquals(1, stored.getCount());
        }
    }
}
