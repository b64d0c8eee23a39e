/*
 * Robolectric tests of DXJUtil's helpers: the time format, the call into JavaScript, toasts, the
 * counted timers and the run time. Tests that need the engine's context launch AppActivity first.
 */
package com.renbeLio.dongXiaojie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Toast;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.Timer;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DXJUtilTest {
    @Test
    public void curTimeUsesTheTwentyFourHourClock() {
        // The default zone is shifted so that local time reads hour 15. For example, at 09 UTC the
        // offset is six hours; a 12-hour clock would print 03 instead. The finally block restores
        // the zone for later tests.
        TimeZone saved = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((15 - utcHour) * 3600000, "afternoon"));
        try {
            assertTrue(DXJUtil.getCurTime().matches("\\d{4}-\\d\\d-\\d\\d 15:\\d\\d:\\d\\d"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void callJSEmitsTheEventThroughTheEngine() {
        Robolectric.buildActivity(AppActivity.class).setup();
        DXJUtil.callJS("login");
        // The event name must arrive wrapped in a cc.director.emit call passed to evalString.
        assertTrue(Logs.has("Cocos2dxJavascriptJavaBridge", "evalString: cc.director.emit('login')"));
    }

    @Test
    public void showToastShowsAShortToast() {
        Robolectric.buildActivity(AppActivity.class).setup();
        DXJUtil.showToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    /** Counts the task and cancel calls that a timer makes. */
    private static class Calls implements sechduleParme {
        /**
         * The counters are atomic because the timer thread updates them while the test thread
         * reads them.
         */
        final AtomicInteger tasks = new AtomicInteger();
        final AtomicInteger cancels = new AtomicInteger();

        @Override
        public void task() {
            tasks.incrementAndGet();
        }

        @Override
        public void cancel() {
            cancels.incrementAndGet();
        }

        /**
         * Returns both counts in one string, so a failed assertion shows each of them.
         */
        String seen() {
            return tasks + " tasks, " + cancels + " cancels";
        }
    }

    @Test
    public void timersRunTheTaskTheirCountThenCancelAndStop() throws Exception {
        Calls twice = new Calls(), none = new Calls(), forever = new Calls(), once = new Calls();
        // The second argument is the run count. 2 runs twice and then cancels, 0 cancels without
        // running, and -1 never stops.
        DXJUtil.sechdule(twice, 2, 1, 0);
        DXJUtil.sechdule(none, 0, 1, 0);
        Timer endless = DXJUtil.sechdule(forever, -1, 1, 0);
        DXJUtil.sechduleOnce(once, 1);
        Thread.sleep(4500);
        // The endless timer is returned so that the test can stop it; stopping it this way does
        // not call its cancel callback, as the check below shows.
        endless.cancel();
        assertEquals("2 tasks, 1 cancels", twice.seen());
        assertEquals("0 tasks, 1 cancels", none.seen());
        assertEquals(0, forever.cancels.get());
        assertTrue(forever.tasks.get() >= 3);
        assertEquals("1 tasks, 1 cancels", once.seen());
    }

    @Test
    public void runTimeCountsFromTheHelpersInit() throws Exception {
        // Resetting the start time makes the run time count from the launch below. The result must
        // be at least the 200 ms slept and under a minute.
        DXJUtil.currentTimeMillis = 0;
        Robolectric.buildActivity(AppActivity.class).setup();
        Thread.sleep(200);
        long runTime = DXJUtil.getRunTime();
        assertTrue(runTime >= 200 && runTime < 60000);
    }
}
