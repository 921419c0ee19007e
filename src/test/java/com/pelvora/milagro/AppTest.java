package com.pelvora.milagro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pelvora.milagro.Activity.ClockIn_Dialog;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.Payment_mode_activity;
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
    /** The printer stand-in's output file. */
    protected static final java.io.File PRINTED = new java.io.File(System.getProperty("epos2.out", "target/printer-out"), "TCP_127.0.0.1.txt");
    protected StubServer server;
    /** The controllers of the screens that open() created, to send a screen to the background and back as the system does. */
    protected static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> SCREENS = new java.util.HashMap<>();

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
        long end = System.currentTimeMillis() + 60000;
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

    /** Creates and resumes the activity that an intent starts, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
            SCREENS.put(screen.get(), screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the next screen that this one started. */
    protected static <T extends Activity> T follow(Activity from) {
        return open(nextStarted(from));
    }

    /** From the start: PIN login, clock-in with the first payroll role and, when asked, start of day with cash. */
    protected static DashBoard_activity loginToDashboard(String pin) {
        return loginToDashboard(start(), pin);
    }

    /** The same from a PIN screen already shown (e.g. after a logout). */
    protected static DashBoard_activity loginToDashboard(MainActivity main, String pin) {
        typePin(main, pin);
        Activity screen = follow(main);
        if (screen instanceof ClockIn_Dialog) screen = clockIn(screen);
        if (screen instanceof Payment_mode_activity) {
            screen.findViewById(R.id.cash_cardrelative).performClick();
            ((EditText) screen.findViewById(R.id.et_begning_drawer_bal)).setText("100.00");
            screen.findViewById(R.id.btn_startday).performClick();
            screen = follow(screen);
        }
        return ready((DashBoard_activity) screen);
    }

    /** Clocks in with the first payroll role and opens the screen that follows. */
    protected static Activity clockIn(Activity screen) {
        screen.findViewById(R.id.btn_clockin).performClick();
        Dialog roles = latestDialog();
        if (roles != null && roles.isShowing()) {
            RecyclerView list = roles.findViewById(R.id.usrRolesRecyclerView);
            waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        return follow(screen);
    }

    /** Waits until the dashboard has applied the user's permissions: initDrawer then sets the drawer and the card's buttons. */
    protected static DashBoard_activity ready(DashBoard_activity dash) {
        android.widget.ExpandableListView list = dash.findViewById(R.id.left_drawer);
        waitFor(() -> list.getExpandableListAdapter() != null);
        return dash;
    }

    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(androidx.fragment.app.Fragment f, int id) {
        return text(f.requireView(), id);
    }

    /** Whether the view is, or holds, a visible TextView with this text. */
    protected static boolean shows(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) return text.equals(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The bound row of the list that shows this text, or null. */
    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /** The row of the list that shows this text, once it is there. */
    protected static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = rowWith(list, text)) != null);
        return found[0];
    }

    /** Clicks the view `clickId` in the row of the list that shows `text`. */
    protected static void tapRow(RecyclerView list, String text, int clickId) {
        View found = row(list, text);
        View target = found.getId() == clickId ? found : found.findViewById(clickId);
        target.performClick();
    }

    /** Lets the screens' delayed steps (Handler.postDelayed) run. */
    protected static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    /** Lets the clock run (screens leave through Handler.postDelayed) until the screen starts the next one. */
    protected static Intent leaving(Activity screen) {
        // Small steps: the fake clock must not run into the 5-minute inactivity logout while a reply is awaited.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        return nextStarted(screen);
    }

    /** What the printer stand-in (every printer is at 127.0.0.1) has printed since PRINTED was last deleted. */
    protected static String printed() {
        try {
            return PRINTED.exists() ? new String(java.nio.file.Files.readAllBytes(PRINTED.toPath())) : "";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** How many times part stands in text. */
    protected static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) n++;
        return n;
    }

    /** Taps an entry of the drawer's "Tablet Settings" group. */
    protected static void tabletSettings(DashBoard_activity dash, String child) {
        android.widget.ExpandableListView nav = ready(dash).findViewById(R.id.left_drawer);
        android.widget.ExpandableListAdapter a = nav.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++)
            for (int c = 0; Constatnts.TABLET_SETTINGS.equals(a.getGroup(g)) && c < a.getChildrenCount(g); c++)
                if (child.equals(a.getChild(g, c))) {
                    nav.expandGroup(g);
                    nav.performItemClick(a.getChildView(g, c, false, null, nav),
                            nav.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForChild(g, c)), a.getChildId(g, c));
                    return;
                }
        throw new AssertionError("no settings entry " + child);
    }

    /** Taps the drawer entry with this title on the dashboard (its ExpandableListView group) and returns the fragment shown. */
    protected static androidx.fragment.app.Fragment drawer(DashBoard_activity dash, String title) {
        android.widget.ExpandableListView list = ready(dash).findViewById(R.id.left_drawer);
        android.widget.ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++)
            if (title.equals(String.valueOf(a.getGroup(g)))) {
                int flat = list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(g));
                list.performItemClick(a.getGroupView(g, false, null, list), flat, a.getGroupId(g));
                shadowOf(Looper.getMainLooper()).idle();
                return dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
            }
        throw new AssertionError("no drawer entry " + title);
    }

    /** Waits until every server call the screens made has been answered (so no late 401 of an ended session restarts the PIN screen). */
    protected static void settle() {
        for (int quiet = 0; quiet < 2; ) {
            waitFor(() -> com.pelvora.milagro.Retrofit_class.ApiService.CLIENT.dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            quiet = com.pelvora.milagro.Retrofit_class.ApiService.CLIENT.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }
}
