package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.Intent;

/**
 * Base of the SDK classes that AppActivity creates and drives through its lifecycle.
 */
public abstract class SDKClass {
    public void init(Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onNewIntent(Intent intent) {
    }
}
