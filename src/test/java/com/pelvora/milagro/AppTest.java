package com.pelvora.milagro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Common.Constatnts;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the program as it joins itself: the stand-in server from stubs/server (fresh state per test),
 * MainApplication, then the launcher MainActivity under Robolectric; Retrofit replies arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final Constatnts C = new Constatnts();
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context app() {
        return ApplicationProvider.getApplicationContext();
    }

    protected static SharedPreferences prefs(String file) {
        return app().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Idles the main looper until the condition holds (replies come from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The program's start on a fresh install: the PIN screen with its device sync, answered with the seeded device id. */
    protected static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog sync = (AlertDialog) latestDialog();
        ((EditText) sync.findViewById(R.id.edtSyncDeviceId)).setText("DEV-0001");
        sync.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !prefs(C.SH_APPPREFSOCKETDATA).getString(C.LocationId, "").isEmpty());
        return main;
    }

    /** Types a PIN on the login screen's own keyboard. */
    protected static void typePin(MainActivity main, String pin) {
        for (char c : pin.toCharArray()) main.keyboardActionListener.onKey(c - '0', null);
    }

    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
