// Host (stubs/): Robolectric stands in for the Android device; this starts the app on it.
package com.sollatec.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The Android host here is Robolectric: this starts the API server stand-in with the device pointed
 * at it, launches the manifest's launcher activity and runs the main looper while the app waits for
 * answers.
 */
public class AppHost {
    /** The emulated device's ANDROID_ID; Robolectric's device has none of its own. */
    public static final String DEVICE_ID = "robolectric-device-1";

    public static ApiServer startApiServer() throws Exception {
        ApiServer apiServer = new ApiServer();
        apiServer.useAsProxy();
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        return apiServer;
    }

    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("The app did not get there in time");
            }
            Thread.sleep(10);
        }
    }
}
