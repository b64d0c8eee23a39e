/*
 * Robolectric tests of AdJustSdk in which ShadowAdjust replaces Adjust.onCreate and
 * appWillOpenUrl, so each init leaves its AdjustConfig in ShadowAdjust.config for the test to
 * inspect and for firing its listeners. The tests check the environment chosen from
 * DXJUtil.isDebug, that attribution reaches Sensors as an event and as a profile, and that the
 * other callbacks log their data. The last test checks that trackEvent reaches the real Adjust,
 * which is never initialised because onCreate is shadowed.
 */
package com.renbeLio.dongXiaojie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdjust.class)
public class AdJustSdkTest {
    /**
     * The Robolectric application, handed to every init in this class.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void debug() {
        // Each test starts in debug, so the first test must switch debug off before its first
        // init.
        DXJUtil.isDebug = true;
    }

    @Test
    public void initHandsAdjustTheConfigForProductionOrSandbox() {
        // With debug off, init must choose the production environment.
        DXJUtil.isDebug = false;
        new AdJustSdk().init(context);
        assertEquals(AdjustConfig.ENVIRONMENT_PRODUCTION, ShadowAdjust.config.environment);

        // Back in debug, a second init replaces ShadowAdjust.config with a sandbox config.
        DXJUtil.isDebug = true;
        new AdJustSdk().init(context);
        AdjustConfig config = ShadowAdjust.config;
        assertEquals("YOUR_ADJUST_APP_TOKEN", config.appToken);
        assertEquals(AdjustConfig.ENVIRONMENT_SANDBOX, config.environment);
        // The config's logger is called directly, because no other code logs through it here; the
        // probe line must appear under the Adjust tag.
        config.logger.verbose("debug probe");
        assertTrue(Logs.has("Adjust", "debug probe"));
        // Every listener must be set, because the other tests fire them by hand.
        assertNotNull(config.onAttributionChangedListener);
        assertNotNull(config.onEventTrackingSucceededListener);
        assertNotNull(config.onEventTrackingFailedListener);
        assertNotNull(config.onSessionTrackingSucceededListener);
        assertNotNull(config.onSessionTrackingFailedListener);
        assertNotNull(config.onDeeplinkResponseListener);
    }

    @Test
    public void attributionReachesSensorsAsSuperPropertyEventAndProfile() throws Exception {
        // Sensors is started first so that its log shows the items the attribution listener sends.
        new SensorsSdk().init(context);
        new AdJustSdk().init(context);
        // Each attribution field holds its own key name, so a value read back under a key shows
        // which field it came from.
        String[] keys = {"adid", "tracker_token", "tracker_name", "network", "campaign", "adgroup", "creative"};
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.adid = "adid";
        attribution.trackerToken = "tracker_token";
        attribution.trackerName = "tracker_name";
        attribution.network = "network";
        attribution.campaign = "campaign";
        attribution.adgroup = "adgroup";
        attribution.creative = "creative";
        // No Adjust server answers under the shadow, so the listener is fired by hand.
        ShadowAdjust.config.onAttributionChangedListener.onAttributionChanged(attribution);

        // Logs.sensorsItem polls because Sensors logs on its own thread. The adj_callback event
        // keeps each key as it is, and profile_set prefixes each key, so network becomes
        // adj_network.
        JSONObject callback = Logs.sensorsItem("adj_callback").getJSONObject("properties");
        JSONObject profile = Logs.sensorsItem("profile_set").getJSONObject("properties");
        for (String key : keys) {
            assertEquals(key, callback.getString(key));
            assertEquals(key, profile.getString("adj_" + key));
        }
        // clickLabel is never set, so it stays null, and neither item may carry a key for it.
        assertFalse(callback.has("click_label"));
        assertFalse(profile.has("adj_click_label"));
    }

    @Test
    public void callbacksLogTheirDataAndDeepLinkIsOpened() {
        new AdJustSdk().init(context);
        AdjustConfig config = ShadowAdjust.config;
        // Default objects are enough, because each log line must equal a fixed prefix followed by
        // the object's toString.
        AdjustEventSuccess eventSuccess = new AdjustEventSuccess();
        AdjustEventFailure eventFailure = new AdjustEventFailure();
        AdjustSessionSuccess sessionSuccess = new AdjustSessionSuccess();
        AdjustSessionFailure sessionFailure = new AdjustSessionFailure();
        config.onEventTrackingSucceededListener.onFinishedEventTrackingSucceeded(eventSuccess);
        config.onEventTrackingFailedListener.onFinishedEventTrackingFailed(eventFailure);
        config.onSessionTrackingSucceededListener.onFinishedSessionTrackingSucceeded(sessionSuccess);
        config.onSessionTrackingFailedListener.onFinishedSessionTrackingFailed(sessionFailure);

        assertTrue(Logs.has(AdJustSdk.Tag, "Event success data: " + eventSuccess));
        assertTrue(Logs.has(AdJustSdk.Tag, "Event failure data: " + eventFailure));
        assertTrue(Logs.has(AdJustSdk.Tag, "Session success data: " + sessionSuccess));
        assertTrue(Logs.has(AdJustSdk.Tag, "Session failure data: " + sessionFailure));
        // The deep link listener must return true, which lets Adjust open the link, and it must
        // log the URL.
        assertTrue(config.onDeeplinkResponseListener.launchReceivedDeeplink(Uri.parse("dxj://level/3")));
        assertTrue(Logs.has(AdJustSdk.Tag, "Deep link URL: dxj://level/3"));
    }

    @Test
    public void trackEventReachesAdjust() {
        // Under the shadow the real Adjust is never initialised, so it refuses the event with this
        // line; the line proves the call reached Adjust.
        AdJustSdk.trackEvent("abc123");
        assertTrue(Logs.has("Adjust", "Adjust not initialized, can't perform trackEvent"));
    }
}
