/*
 * Registers twice with GCMClientManager through a RegistrationCompletedHandler. The first call
 * must report a new registration; the second must return the same id without registering again.
 */
package com.lanrevan.lsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GCMClientManagerTest {

    @Test
    public void registrationHandsAnIdAndDoesNotRegisterAgain() throws Exception {
        Activity home = Robolectric.setupActivity(Activity.class);
        // Both lists are final so the anonymous handler can add one entry per onSuccess call, in
        // call order.
        final List<String> ids = new ArrayList<>();
        final List<Boolean> newRegistrations = new ArrayList<>();
        GCMClientManager.RegistrationCompletedHandler handler = new GCMClientManager.RegistrationCompletedHandler() {
            @Override
            public void onSuccess(String registrationId, boolean isNewRegistration) {
                ids.add(registrationId);
                newRegistrations.add(isNewRegistration);
            }
        };
        new GCMClientManager(home, "YOUR_GCM_SENDER_ID").registerIfNeeded(handler);
        // Waits up to 100 × 50 ms for the first callback, idling the main looper so a result
        // posted there is delivered.
        for (int i = 0; i < 100 && ids.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No wait follows this second call, so its callback must arrive at once, with
        // isNewRegistration false and the first id.
        new GCMClientManager(home, "YOUR_GCM_SENDER_ID").registerIfNeeded(handler);
        assertEquals(Arrays.asList(true, false), newRegistrations);
        assertNotNull(ids.get(0));
        assertEquals(ids.get(0), ids.get(1));
    }
}
