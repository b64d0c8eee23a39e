/*
 * Sets up Adjust attribution and event tracking as an SDKClass plugin and copies Adjust
 * attribution into Sensors analytics. init builds an AdjustConfig whose environment and log level
 * follow DXJUtil.isDebug, registers the callbacks, then starts Adjust with that config. When
 * attribution arrives, it is written to a Sensors super property, an adj_callback event and the
 * Sensors user profile. The lifecycle overrides pass resume, pause and new intents on to Adjust,
 * and the static trackEvent lets other code report an event token. init must run first, because
 * onNewIntent uses the Context it stores.
 */
package com.renbeLio.dongXiaojie;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.cocos2dx.javascript.service.SDKClass;
import org.json.JSONObject;

public class AdJustSdk extends SDKClass {
    /**
     * Log tag used by every log call in this class, including those inside the listeners.
     */
    public static String    Tag         = "AdJustSdk";
    private String          appToken    = "YOUR_ADJUST_APP_TOKEN";
    /**
     * Saved by init and reused by onNewIntent when an opened URL is handed to Adjust; it stays
     * null until init runs.
     */
    Context                 adJustContext;
    @Override
    public void init(Context c)
    {
        adJustContext = c;
        // Debug builds report to the Adjust sandbox instead of production; the same flag turns on
        // verbose logging further down.
        String environment = DXJUtil.isDebug? AdjustConfig.ENVIRONMENT_SANDBOX: AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(c, appToken, environment);
        Log.d(Tag, "adjust.init");

        // Attribution callback registration.
        config.setOnAttributionChangedListener(
                new OnAttributionChangedListener() {
                    @Override
                    public void onAttributionChanged(AdjustAttribution attribution) {
                        Log.d(Tag, "Attribution callback called!");
                        Log.d(Tag, "Attribution: " + attribution.toString());
                        try {
                            // The same attribution is written three ways: adid as a super
                            // property, the tracker fields as an adj_callback event, and all
                            // fields with an adj_ prefix onto the Sensors user profile.
                            JSONObject superProperties = new JSONObject();
                            superProperties.put("adid", attribution.adid);
                            SensorsSdk.setRegisterSuperProperties(superProperties);
                            JSONObject properties = new JSONObject();
                            properties.put("tracker_token", attribution.trackerToken);
                            properties.put("tracker_name", attribution.trackerName);
                            properties.put("network", attribution.network);
                            properties.put("campaign", attribution.campaign);
                            properties.put("adgroup", attribution.adgroup);
                            properties.put("creative", attribution.creative);
                            properties.put("click_label", attribution.clickLabel);
                            SensorsSdk.trackEvent("adj_callback", properties);
                            JSONObject attributionProperties = new JSONObject();
                            // Profile keys carry an adj_ prefix, unlike the event keys above. A
                            // null attribution field ends up absent, because Android's
                            // JSONObject.put removes a key when it is given null.
                            attributionProperties.put("adj_adid", attribution.adid);
                            attributionProperties.put("adj_tracker_token", attribution.trackerToken);
                            attributionProperties.put("adj_tracker_name", attribution.trackerName);
                            attributionProperties.put("adj_network", attribution.network);
                            attributionProperties.put("adj_campaign", attribution.campaign);
                            attributionProperties.put("adj_adgroup", attribution.adgroup);
                            attributionProperties.put("adj_creative", attribution.creative);
                            attributionProperties.put("adj_click_label", attribution.clickLabel);
                            SensorsDataAPI.sharedInstance().profileSet(attributionProperties);
                        } catch (Exception e) {
                            // A JSONException or any failure in the Sensors calls is only printed,
                            // so the callback does not throw back into Adjust; steps that finished
                            // before the failure stay done.
                            e.printStackTrace();
                        }
                    }
                });

        // Event success callback registration.
        config.setOnEventTrackingSucceededListener(
                new OnEventTrackingSucceededListener() {
                    // The event and session listeners only log the response, so tracking results
                    // never change app state.
                    @Override
                    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData) {
                        Log.d(Tag, "Event success callback called!");
                        Log.d(Tag, "Event success data: " + eventSuccessResponseData.toString());
                    }
                });

        // Event failure callback registration.
        config.setOnEventTrackingFailedListener(
                new OnEventTrackingFailedListener() {
                    @Override
                    public void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData) {
                        Log.d(Tag, "Event failure callback called!");
                        Log.d(Tag, "Event failure data: " + eventFailureResponseData.toString());
                    }
                });

        // Session success callback registration.
        config.setOnSessionTrackingSucceededListener(
                new OnSessionTrackingSucceededListener() {
                    @Override
                    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccessResponseData) {
                        Log.d(Tag, "Session success callback called!");
                        Log.d(Tag, "Session success data: " + sessionSuccessResponseData.toString());
                    }
                });

        // Session failure callback registration.
        config.setOnSessionTrackingFailedListener(
                new OnSessionTrackingFailedListener() {
                    @Override
                    public void onFinishedSessionTrackingFailed(AdjustSessionFailure sessionFailureResponseData) {
                        Log.d(Tag, "Session failure callback called!");
                        Log.d(Tag, "Session failure data: " + sessionFailureResponseData.toString());
                    }
                });

        // Deferred deep link callback registration.
        config.setOnDeeplinkResponseListener(
                new OnDeeplinkResponseListener() {
                    @Override
                    public boolean launchReceivedDeeplink(Uri deeplink) {
                        Log.d(Tag, "Deferred deep link callback called!");
                        Log.d(Tag, "Deep link URL: " + deeplink);
                        // Returning true lets Adjust go on and open the deferred deep link itself.
                        return true;
                    }
                });

        if (DXJUtil.isDebug)
            config.setLogLevel(LogLevel.VERBOSE);
        // Adjust.onCreate takes the finished config, so every listener and the log level must be
        // set before this call.
        Adjust.onCreate(config);


    }


    /**
     * Static, so any code can report an event by its Adjust token without holding this plugin; the
     * token is passed through unchecked.
     */
    public static void trackEvent(String EventToken) {
        Log.d(Tag, "上报事件：" + EventToken);
        Adjust.trackEvent(new AdjustEvent(EventToken));
    }

    @Override
    public void onResume() {
        Log.d(Tag, "onResume.");
        // Passing resume and pause on to Adjust lets it measure sessions from the activity
        // lifecycle.
        Adjust.onResume();
    }

    @Override
    public void onPause() {
        Log.d(Tag, "onPause.");
        Adjust.onPause();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        // The intent's data URI is the link that opened the app; it goes to Adjust together with
        // the Context kept by init.
        Uri uri = intent.getData();
        Log.d(Tag, "appwillopen.");
        Adjust.appWillOpenUrl(uri, adJustContext);
    }
}
