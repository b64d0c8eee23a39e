/*
 * Robolectric tests of AppFrontBackHelper's foreground timing, driven through AppActivity's
 * lifecycle and read back from the Sensors log. They check that a play_session duration counts
 * only time spent in the foreground. They also check that moving from one activity to another is
 * not treated as going to the background.
 */
package com.renbeLio.dongXiaojie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppFrontBackHelperTest {
    @Before
    public void debug() {
        DXJUtil.isDebug = true;
    }

    /**
     * Returns the first play_session item in the log, so the log must be cleared before each new
     * reading.
     */
    private static int playSession() throws Exception {
        return Logs.sensorsItem("play_session").getJSONObject("properties").getInt("duration");
    }

    @Test
    public void playSessionCarriesForegroundSecondsOnly() throws Exception {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(0, playSession());
        // Launch must log DXJUtil scheduling a timer with a count of -1, which never stops, and no
        // delay.
        assertTrue(Logs.has("DXJUtil", "sechdule:-1,delay:0,duration:60"));
        Thread.sleep(3000);
        ShadowLog.clear();
        // The activity was in front for about 3 seconds, so the reported duration must be at least
        // 2.
        controller.pause().stop();
        int played = playSession();
        assertTrue(played >= 2);

        Thread.sleep(2000);
        ShadowLog.clear();
        // The activity spent 2 seconds in the background, yet coming back must report the same
        // duration, so background time is not added.
        controller.start();
        assertEquals(played, playSession());
        controller.stop();
    }

    @Test
    public void switchingActivitiesStaysInFront() {
        ActivityController<AppActivity> first = Robolectric.buildActivity(AppActivity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop();
        // Stopping the first activity while the second one is in front must not log the background
        // total; only stopping the second one does.
        assertFalse(Logs.has("AppFrontBackHelper", "切换后台总时长:0"));
        second.pause().stop();
        assertTrue(Logs.has("AppFrontBackHelper", "切换后台总时长:0"));
    }
}
