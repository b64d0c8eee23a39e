package org.cocos2dx.javascript;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.renbeLio.dongXiaojie.AdJustSdk;
import com.renbeLio.dongXiaojie.DXJUtil;
import com.renbeLio.dongXiaojie.Logs;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launchStartsTheSdkClassesAndForwardsTheLifecycle() {
        DXJUtil.isDebug = true;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertSame(controller.get(), AppActivity.app);
        assertFalse(SensorsDataAPI.sharedInstance() instanceof SensorsDataAPIEmptyImplementation);
        assertTrue(Logs.has("Adjust", "Malformed App Token 'YOUR_ADJUST_APP_TOKEN'"));
        assertTrue(Logs.has("AppFrontBackHelper", "切换前台:0"));
        assertTrue(Logs.has(AdJustSdk.Tag, "onResume."));

        controller.pause();
        assertTrue(Logs.has(AdJustSdk.Tag, "onPause."));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dxj://level/3")));
        assertTrue(Logs.has(AdJustSdk.Tag, "appwillopen."));
        controller.stop();
    }
}
