package org.cocos2dx.javascript;

import com.renbeLio.dongXiaojie.DXJUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start (see README): launches AppActivity under Robolectric as Android does, in debug,
 * with the log on the terminal. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        DXJUtil.isDebug = true;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        controller.create().start().resume();
        Thread.sleep(3000);
        controller.pause().stop();
        Thread.sleep(1000);
    }
}
