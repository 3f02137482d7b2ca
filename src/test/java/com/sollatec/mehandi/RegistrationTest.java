/*
 * Checks that every launch of the app registers the device with the API server, using the device's
 * ANDROID_ID from AppHost and the push token that DesignAppService already has stored. The
 * server's device list is cleared between the two launches, so the second check proves the
 * registration happened again rather than being kept from the first launch.
 */
package com.sollatec.mehandi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sollatec.mehandi.common.DesignAppService;
import com.sollatec.stubs.AppHost;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RegistrationTest extends AppTest {

    @Test
    public void eachStartRegistersTheDeviceWithTheStoredPushToken() throws Exception {
        String token = DesignAppService.getFCMToken(RuntimeEnvironment.getApplication());
        assertFalse(token.isEmpty());

        AppHost.launch();
        AppHost.runUntil(() -> !apiServer.getDevices().isEmpty());
        assertEquals(Collections.singletonMap(AppHost.DEVICE_ID, token), apiServer.getDevices());

        apiServer.getDevices().clear();
        AppHost.launch();
        AppHost.runUntil(() -> !apiServer.getDevices().isEmpty());
        assertEquals(Collections.singletonMap(AppHost.DEVICE_ID, token), apiServer.getDevices());
    }
}
