/*
 * Launch activity: onCreate first sets the static app field, then initialises DXJUtil, then calls
 * init on each SDK class. Resume, pause and new intents go to the superclass first and then to
 * each SDK class. Every loop walks the same array, so the SDK classes always run in one fixed
 * order.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.renbeLio.dongXiaojie.AdJustSdk;
import com.renbeLio.dongXiaojie.AppFrontBackHelper;
import com.renbeLio.dongXiaojie.DXJUtil;
import com.renbeLio.dongXiaojie.SensorsSdk;

import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The activity Android launches: it starts the SDK classes, Sensors first, and forwards the
 * lifecycle to them.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate before DXJUtil or any SDK class is initialised; AppActivityTest checks that
     * it holds the created activity.
     */
    public static AppActivity app;
    /**
     * The array order is the call order for init and for every lifecycle method below, so
     * reordering it reorders all of them.
     */
    private final SDKClass[] sdkClasses = {new SensorsSdk(), new AdJustSdk(), new AppFrontBackHelper()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        // Runs after app is set and before any SDK init.
        DXJUtil.init(this);
        for (SDKClass sdk : sdkClasses) {
            sdk.init(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (SDKClass sdk : sdkClasses) {
            sdk.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (SDKClass sdk : sdkClasses) {
            sdk.onPause();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (SDKClass sdk : sdkClasses) {
            sdk.onNewIntent(intent);
        }
    }
}
