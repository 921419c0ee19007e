/*
 * Drives the PIN login screen, MainActivity. A first start stores the device id and a tenant key
 * in the socket-data preferences. The seeded PIN 1234 stores an access token and starts the next
 * screen, while 9999 is refused with the server's toast. A PIN shorter than four digits is refused
 * on the device with an alert. Every test starts from start() and types through the activity's own
 * keypad listener.
 */
package com.pelvora.milagro.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void freshInstallSyncsOnceThenShowsThePinScreen() {
        MainActivity main = start();
        assertEquals("DEV-0001", prefs(C.SH_APPPREFSOCKETDATA).getString(C.DeviceId, ""));
        assertFalse(prefs(C.SH_APPPREFSOCKETDATA).getString(C.TENANTKEY, "").isEmpty());
        main.finish();
        // Clears the dialog record before the second launch, so any dialog seen afterwards belongs
        // to that launch alone.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second launch reuses the stored device data and shows no sync dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void seededPinLogsInAndRoutesOn() {
        MainActivity main = start();
        typePin(main, "1234");
        Intent next = nextStarted(main);
        assertNotNull(next.getComponent());
        assertFalse(prefs(C.SH_APPPREF).getString(C.Access_Token, "").isEmpty());
    }

    @Test
    public void wrongPinIsRefusedWithTheServersMessage() {
        MainActivity main = start();
        typePin(main, "9999");
        // The refusal comes back from the server after the tap, so the toast is awaited rather
        // than read at once.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Invalid PIN"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void enterWithoutFourDigitsIsRefused() {
        MainActivity main = start();
        typePin(main, "12");
        // Key code -11 is what these tests send as Enter on the keypad.
        main.keyboardActionListener.onKey(-11, null);
        assertEquals(main.getString(R.string.Invalid_pin_no),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
