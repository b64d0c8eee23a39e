/*
 * Static helpers shared by the plugins: a debug flag, the app start time, formatted clock time,
 * messages to the Cocos JavaScript side, toasts, and Timer-based repeating tasks driven by
 * sechduleParme callbacks.
 */
package com.renbeLio.dongXiaojie;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class DXJUtil
{
    public static Activity mainActity;
    /**
     * Start time in milliseconds for getRunTime; AppFrontBackHelper.init overwrites it when it
     * runs.
     */
    public static long currentTimeMillis = System.currentTimeMillis();
    public static Boolean isDebug = false;
    public static void init(Activity main) {
    }
    public static String getCurTime()
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date());
    }
    public static void callJS(String arg)
    {
        // arg goes inside the single quotes as-is and becomes the event name for cc.director.emit.
        // Posting to the GL thread makes the JavaScript run there, not on the caller's thread.
        final String jsFunc = "cc.director.emit('"+arg+"')";
        AppActivity.app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsFunc);
            }
        });
    }

    public static Timer sechduleOnce(final sechduleParme callback, long duration) {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            int count = 0;
            @Override
            public void run() {
                // The first tick, one period after scheduling, runs the task; the second calls
                // cancel and stops the timer. So duration 5 runs the task at 5 s and cancels at 10
                // s.
                if (count < 1) {
                    callback.task();
                } else {
                    callback.cancel();
                    timer.cancel();
                }
                count++;
            }
        };
        timer.schedule(task, duration * 1000, duration * 1000);
        return timer;
    }
    public static Timer sechdule(final sechduleParme callback, final int repeatCount, long duration, int delay) {
        Timer timer = new Timer();
        Log.d("DXJUtil", "sechdule:"+repeatCount + ",delay:" + delay + ",duration:" + duration);
        TimerTask task = new TimerTask() {
            int runCount = 0;
            @Override
            public void run() {
                Log.d("DXJUtil", "TimerTask run count:"+runCount + ", number:" + repeatCount);
                // repeatCount == -1 repeats forever
                if (runCount < repeatCount || repeatCount == -1) {
                    callback.task();
                    Log.d("DXJUtil", "TimerTask task" );
                }
                else
                {
                    if (repeatCount == -1) {

                    } else {
                        Log.d("DXJUtil", "TimerTask cancel" );
                        callback.cancel();
                        timer.cancel();
                    }
                }
                runCount++;
            }
        };
        // Both the first run and the spacing are duration seconds; the returned Timer is how
        // callers stop an endless schedule.
        timer.schedule(task, duration * 1000, duration * 1000);
        return timer;
    }
    public static long getRunTime() {
        // Milliseconds since currentTimeMillis was last set.
        long runTime = System.currentTimeMillis() - currentTimeMillis;
        System.out.println("花费的时间为："+runTime);
        return runTime;
    }
    public static void showToast(String arg)
    {
        Toast.makeText(Cocos2dxActivity.getContext(), arg, Toast.LENGTH_SHORT).show();
    }
}
