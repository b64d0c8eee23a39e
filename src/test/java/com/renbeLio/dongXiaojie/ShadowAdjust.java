package com.renbeLio.dongXiaojie;

import android.content.Context;
import android.net.Uri;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow of Adjust: keeps what onCreate and appWillOpenUrl are handed, as no Adjust server
 * answers here; Adjust's other calls run for real.
 */
@Implements(Adjust.class)
public class ShadowAdjust {
    public static AdjustConfig config;
    public static Uri url;
    public static Context urlContext;

    @Implementation
    protected static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    @Implementation
    protected static void appWillOpenUrl(Uri uri, Context context) {
        url = uri;
        urlContext = context;
    }
}
