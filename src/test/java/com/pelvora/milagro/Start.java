/*
 * Runs the app under Robolectric as a single JUnit test and captures its first screen. The test
 * builds MainActivity through its full lifecycle, fills in and confirms the newest dialog, then
 * pumps the main looper until the sync has stored a location id. The same decor view is then
 * walked for its texts and drawn into a bitmap, and the server is stopped in the finally block
 * even when a step fails.
 */
package com.pelvora.milagro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvora.milagro.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command of the README (not part of the test suite): Robolectric hosts the app here. Starts the stand-in
 * server, then MainApplication and the launcher MainActivity; on a fresh install the device sync is answered with
 * the device id of -Ddevice (default the seeded DEV-0001). Prints the PIN screen's visible texts and saves it as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // This takes the most recently shown dialog to be the sync prompt; if no dialog was
            // shown, getLatestDialog gives null and the next line throws.
            AlertDialog sync = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) sync.findViewById(R.id.edtSyncDeviceId)).setText(System.getProperty("device", "DEV-0001"));
            sync.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Polls every 20 ms for up to 15 s: idling the main looper runs the sync's posted
            // callbacks, and an empty LocationId in the AppDataSocket preferences means no answer
            // has been stored yet.
            for (long end = System.currentTimeMillis() + 15000; main.getSharedPreferences("AppDataSocket", 0)
                    .getString("LocationId", "").isEmpty(); Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the device sync");
            }
            View screen = main.getWindow().getDecorView();
            System.out.println("== " + main.getClass().getSimpleName() + " shows:");
            printTexts(screen);
            // The size comes from the laid-out decor view; createBitmap throws if either side is
            // zero, as it would be for a window that was never measured.
            Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(png));
            // FileOutputStream does not create folders, so the target directory must already
            // exist.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                png.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== saved target/start-screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth first: a view that is not VISIBLE is skipped together with all its
     * children, an empty TextView prints nothing, and line breaks become spaces so each text takes
     * one output line.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
