// Stand-in (stubs/): plain push messaging (FCM) stand-in that hands out the push token.
package com.sollatec.stubs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Plain stand-in for push messaging (FCM), which can't be had here: hands the app its push token,
 * made once for the install and kept in the stand-in's own preferences.
 */
public class PushMessaging {
    private static final String PREFS_NAME = "push_messaging_stand_in";
    private static final String TOKEN = "token";

    public static String getToken(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!settings.contains(TOKEN)) {
            settings.edit().putString(TOKEN, UUID.randomUUID().toString()).commit();
        }
        return settings.getString(TOKEN, "");
    }
}
