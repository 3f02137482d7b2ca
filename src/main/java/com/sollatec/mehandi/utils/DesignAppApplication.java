package com.sollatec.mehandi.utils;

import android.app.Application;
import android.content.Context;

import com.sollatec.mehandi.common.DesignAppService;
import com.sollatec.stubs.PushMessaging;

/**
 * Keeps the application context for BaseActivity's broadcasts and stores the push token at start.
 */
public class DesignAppApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        DesignAppService.saveFCMTOKEN(this, PushMessaging.getToken(this));
    }

    public static Context getContext() {
        return context;
    }
}
