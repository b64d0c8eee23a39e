package com.renbeLio.dongXiaojie;

import android.content.Context;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.cocos2dx.javascript.service.SDKClass;
import org.json.JSONObject;

/**
 * Wraps the Sensors Analytics SDK for the Cocos SDK service list: init starts it, and the static
 * calls send events and super properties to it.
 */
public class SensorsSdk extends SDKClass {
    public static String    Tag         = "SensorsSdk";
    private String          serverUrl   = "YOUR_SENSORS_SERVER_URL";
    @Override
    public void init(Context c)
    {
        SAConfigOptions options = new SAConfigOptions(serverUrl);
        options.enableLog(DXJUtil.isDebug);
        SensorsDataAPI.startWithConfigOptions(c, options);
        Log.d(Tag, "sensors.init");
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public static void setRegisterSuperProperties(JSONObject superProperties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
    }
}
