// Host (stubs/): the README's start, run under Robolectric, the Android host here.
package com.sollatec.stubs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sollatec.mehandi.R;
import com.sollatec.mehandi.common.DesignAppService;
import com.sollatec.mehandi.content.AllHomeImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start, run by JUnitCore (mvn -q test-compile exec:exec@start): starts the API server
 * stand-in, launches the app's launcher activity under Robolectric pointed at it, and prints what
 * the screen shows once the Home tab's answer is in and the device is registered.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer apiServer = AppHost.startApiServer();
        try {
            Activity activity = AppHost.launch();
            final AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.gridView);
            AppHost.runUntil(() -> (grid.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null)
                    && !apiServer.getDevices().isEmpty());
            System.out.println("Started " + activity.getClass().getSimpleName() + "; the screen shows:");
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.println("push token the app stored: " + DesignAppService.getFCMToken(activity));
            System.out.println("devices registered with the API server: " + apiServer.getDevices());
        } finally {
            apiServer.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AdView) {
            System.out.println("  [ad banner]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText() + (view.isSelected() ? " (selected)" : ""));
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            System.out.println("  grid of " + list.getCount() + ":");
            for (int i = 0; i < list.getCount(); i++) {
                AllHomeImage image = (AllHomeImage) list.getItemAtPosition(i);
                System.out.println("    " + image.getImage_name() + "  " + image.getThumbnail());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
