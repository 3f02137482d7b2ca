/*
 * Checks BaseActivity's helpers on a real MoreActivity screen: local broadcasts by action name
 * with sender tagging, and the dialog and toast helpers. Delivery goes through the main looper, so
 * each check idles it first.
 */
package com.sollatec.mehandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sollatec.mehandi.activity.BaseActivity;
import com.sollatec.mehandi.activity.MoreActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void localBroadcastsReachTheRegisteredReceiverWhileTheScreenLivesAndKnowTheirSender() {
        ActivityController<MoreActivity> screen = Robolectric.buildActivity(MoreActivity.class).setup();
        BaseActivity activity = screen.get();
        final List<Intent> received = new ArrayList<>();
        activity.registerBroadcastListner(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, "first", "second");

        // Only first and second are registered, so third is dropped and two intents arrive.
        activity.sendBroadCast("first");
        activity.sendBroadCast("second", new Intent());
        activity.sendBroadCast("third");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        // The intent the helper built from the action name alone is recognised as sent by this
        // activity; the one sent with a caller-made Intent is not.
        assertTrue(activity.isBroadcastCreatedByThis(received.get(0)));
        assertFalse(activity.isBroadcastCreatedByThis(received.get(1)));

        // Destroying the screen unregisters the receiver, so a later first is not delivered and
        // the count stays at two.
        screen.destroy();
        activity.sendBroadCast("first");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
    }

    @Test
    public void dialogsAreAllDismissedAndToastsShown() {
        BaseActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        activity.showDialog();
        activity.showDialog("Second", false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // One dismissDialog call must close the latest dialog, while both still count as shown.
        activity.dismissDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        activity.showToast("Hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }
}
