/*
 * Robolectric tests of AppActivity's launch and lifecycle forwarding. The first test runs the real
 * Adjust, and its malformed-token line shows that init reached it. The second test shadows Adjust,
 * so init never starts it. Its "not initialized" lines then show that resume and pause were still
 * forwarded. New intents must hand their data and the activity to appWillOpenUrl.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.renbeLio.dongXiaojie.DXJUtil;
import com.renbeLio.dongXiaojie.Logs;
import com.renbeLio.dongXiaojie.ShadowAdjust;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Before
    public void debug() {
        DXJUtil.isDebug = true;
    }

    @Test
    public void launchStartsTheSdkClasses() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // app must be the activity that was created.
        assertSame(controller.get(), AppActivity.app);
        // A started Sensors SDK returns a real instance, not SensorsDataAPIEmptyImplementation.
        assertFalse(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);
        assertTrue(Logs.has("Adjust", "Malformed App Token 'YOUR_ADJUST_APP_TOKEN'"));
        // The front/back helper must have logged the move to the front.
        assertTrue(Logs.has("AppFrontBackHelper", "切换前台:0"));
        controller.pause().stop();
    }

    @Test
    @Config(shadows = ShadowAdjust.class)
    public void activityLifecycleAndNewIntentsReachAdjust() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(Logs.has("Adjust", "Adjust not initialized, can't perform onResume"));
        controller.pause();
        assertTrue(Logs.has("Adjust", "Adjust not initialized, can't perform onPause"));

        Uri link = Uri.parse("dxj://level/3");
        // A view intent's URI and the activity itself must reach appWillOpenUrl.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, link));
        assertEquals(link, ShadowAdjust.url);
        assertSame(controller.get(), ShadowAdjust.urlContext);
        // An intent with no data must reach appWillOpenUrl with a null URI, which overwrites the
        // earlier link.
        controller.newIntent(new Intent());
        assertNull(ShadowAdjust.url);
        controller.stop();
    }
}
