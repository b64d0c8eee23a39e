/*
 * Measures time spent in the foreground and reports it to Sensors as play_session events. init
 * resets DXJUtil's start time and registers lifecycle callbacks through a second instance. The
 * listener it passes belongs to this instance, so the timers and the playTime counter live here.
 * On entering the foreground it reports at once, then starts a 60-second reporting timer and a
 * one-second counter. On going to the background it reports again and cancels both timers.
 * playTime is never reset, so each report carries the seconds gathered since init.
 */
package com.renbeLio.dongXiaojie;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Timer;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.service.SDKClass;
import org.json.JSONObject;

/**
 * 监听Activity生命周期实现前后台切换监听
 */
public class AppFrontBackHelper extends SDKClass {
    private Boolean isCanTrack_play_duration_event = true;
    /**
     * Both timers are created on each onFront and cancelled on onBack; a new pair replaces them
     * every time the app comes back to the front.
     */
    private Timer TrackSechdule = null;
    private Timer durationSechdule = null;
    /**
     * Foreground seconds, added up across every foreground period since init.
     */
    private long playTime = 0;
    @Override
    public void init(Context c)
    {
        DXJUtil.currentTimeMillis = System.currentTimeMillis();
        AppFrontBackHelper helper = new AppFrontBackHelper();
        helper.register(AppActivity.app.getApplication(), new OnAppStatusListener() {
            @Override
            public void onFront() {
                Log.i("AppFrontBackHelper", "切换前台:" + playTime);
                trackDurationEvent();
                track_play_time();
                startDurationTime();
            }

            @Override
            public void onBack() {
                Log.i("AppFrontBackHelper", "切换后台总时长:" + playTime);
                trackDurationEvent();
                TrackSechdule.cancel();
                durationSechdule.cancel();
            }
        });

    }
    /**
     * 每隔60秒上报游戏游玩时长
     */
    private void track_play_time() {
        Log.d("AppFrontBackHelper", "track_play_time");
        // A repeatCount of -1 keeps this firing every 60 seconds, first at 60, until onBack
        // cancels it.
        TrackSechdule = DXJUtil.sechdule(new sechduleParme() {
            @Override
            public void task() {
                trackDurationEvent();
            }

            @Override
            public void cancel() {
            }
        }, -1, 60, 0);
    }

    /**
     * 每秒累加游戏时长
     */
    private void startDurationTime() {
        Log.d("AppFrontBackHelper", "startDurationTime");
        // Ticks once a second. For example, 90 seconds in the foreground adds 90 to playTime and
        // gives one timed report at 60, besides the reports on front and back.
        durationSechdule = DXJUtil.sechdule(new sechduleParme() {
            @Override
            public void task() {
                playTime++;
            }

            @Override
            public void cancel() {
            }
        }, -1, 1, 0);
    }

    /**
     * 触发游戏时长事件上报
     */
    private void trackDurationEvent() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("duration", playTime);
            Log.d("AppFrontBackHelper", "play_session 事件");
            SensorsSdk.trackEvent("play_session", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }

    private OnAppStatusListener mOnAppStatusListener;

    public void register(Application application,
                         OnAppStatusListener onAppStatusListener) {
        mOnAppStatusListener = onAppStatusListener;
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    public void unRegister(Application application) {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Counts activities started but not yet stopped. Android starts the next activity before
        // stopping the previous one, so moving from A to B goes 1, 2, 1 and neither onFront nor
        // onBack fires; only 0 to 1 and 1 to 0 do.
        private int activityStartCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;
            if (activityStartCount == 1 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onFront();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStartCount--;
            if (activityStartCount == 0 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onBack();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
