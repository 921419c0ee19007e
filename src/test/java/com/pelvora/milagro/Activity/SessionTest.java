/*
 * Drives the PIN screen, the dashboard and the clock-in screens in Robolectric against the test
 * server, and checks each step in three places: the activity started next, the shared preferences
 * and the records the server holds. Most tests reach the dashboard through loginToDashboard, and
 * logout returns from it by clicking the dashboard's logout button and following the intent to
 * MainActivity. The private helpers press PIN-pad keys, answer the role, manager-PIN and exit
 * dialogs, and read the newest dialog, toast or content fragment. Each asynchronous server answer
 * is awaited with waitFor before an assertion reads its effect.
 */
package com.pelvora.milagro.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.Fragment.CashDrawer_mangement_Fragment;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.Fragment.Transaction_Fragment;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Room.AppDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Login, session and attendance from the PIN screen against the stand-in server. */
public class SessionTest extends AppTest {

    /** The PIN screen routes by clock-in and open day; the delete key corrects a digit; a hardware key adds none. */
    @Test
    public void pinLoginRoutesByClockInAndOpenDay() {
        // This test starts with no day open, so the first login for 1234 ends on the clock-in
        // screen rather than on the dashboard.
        MainActivity main = start();
        pin(main, "12");
        // The volume key goes down and up between digits. The login below succeeds only if the
        // buffer after the delete is "1" plus "234", so this shows that the hardware key added no
        // digit.
        main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
        main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
        // -1 removes the "2", leaving "1", and "234" completes 1234.
        pin(main, -1, "234");
        // Nobody has clocked in yet, so the PIN is routed to ClockIn_Dialog. DAY_ID is still "0"
        // because the server has no open day.
        Intent next = nextStarted(main);
        assertEquals(ClockIn_Dialog.class.getName(), next.getComponent().getClassName());
        assertEquals("1", prefs(C.SH_APPPREF).getString(C.POSStartDay, ""));
        assertEquals("0", prefs(C.SH_APPPREFSOCKETDATA).getString(C.DAY_ID, ""));
        // Four deletes empty the buffer that still holds 1234, so that loginToDashboard types onto
        // a clear pad.
        pin(main, -1, -1, -1, -1);
        // Logging in through to the dashboard clocks the user in and opens a day on the server.
        // The next PIN entry can therefore skip both screens.
        main = logout(loginToDashboard(main, "1234"));
        // With a shift and a day both open, the same PIN now goes straight to the dashboard.
        typePin(main, "1234");
        next = nextStarted(main);
        assertEquals(DashBoard_activity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK removes the PIN screen from the back stack, so Back on the dashboard cannot
        // return to it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // DAY_ID now holds the id of the server's open day, copied from the login answer.
        assertEquals(String.valueOf(server.openDay().get("dayId").getAsInt()), prefs(C.SH_APPPREFSOCKETDATA).getString(C.DAY_ID, ""));
    }

    /** "NEW ROLE FOUND" keeps the role (previous-login check, push token) or clocks out to pick another. */
    @Test
    public void newRoleFoundKeepsOrSwitchesTheRole() {
        // The user must first be logged in and clocked in, because the role dialog only comes up
        // on a later login.
        MainActivity main = logout(loginToDashboard("1234"));
        // Both flags set to 1 on the server are what make the next login for 1234 show the "NEW
        // ROLE FOUND" dialog.
        server.editUser("1234", "{\"isSchedulesubscribed\":1,\"isPayrollScheduled\":1}");
        // The close icon keeps the current role. The login then goes on to the dashboard and sends
        // this device's push token to the server.
        newRole(main, R.id.close_img_titledesc);
        Intent next = nextStarted(main);
        assertEquals(DashBoard_activity.class.getName(), next.getComponent().getClassName());
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), server.user("1234").get("fcmToken").getAsString());
        assertEquals("Manager", prefs(C.SH_APPPREF).getString(C.ROLE, ""));

        // The button with id btnUpdateFloor asks to change role. The server clocks out the first
        // attendance row and the app reopens clock-in.
        main = logout(open(next));
        newRole(main, R.id.btnUpdateFloor);
        assertEquals(ClockIn_Dialog.class.getName(), nextStarted(main).getComponent().getClassName());
        assertFalse(server.attendance().get(0).get("clockOut").getAsString().isEmpty());
        // clocked out already: the server refuses a second clock-out and the login stops there
        newRole(main, R.id.btnUpdateFloor);
        waitFor(() -> "you have already clocked out".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        // After the refused clock-out, closing the dialog still leads to clock-in, because the
        // shift has already ended.
        newRole(main, R.id.close_img_titledesc);
        ClockIn_Dialog clockIn = follow(main);
        // Row 1 of the role list becomes payrollId 2 on the new attendance row. Likewise, row 2
        // gives payrollId 3 and row 0 gives payrollId 1 in the next test.
        pickRole(clockIn, 1);
        assertTrue(follow(clockIn) instanceof DashBoard_activity);
        assertEquals("Server", prefs(C.SH_APPPREF).getString(C.ROLE, ""));
        // Attendance row 1 is the second shift. Row 0 keeps the shift that was clocked out.
        assertEquals(2, server.attendance().get(1).get("payrollId").getAsInt());
    }

    /** Clock-in with the picked payroll role, routed by day and start-day right (with the PIN screen's "Day not started yet"). */
    @Test
    public void clockInWithAPayrollRole() {
        // 2222 has no shift yet, so its login opens the clock-in screen.
        MainActivity main = start();
        typePin(main, "2222");
        ClockIn_Dialog clockIn = follow(main);
        clockIn.findViewById(R.id.btn_clockin).performClick();
        // Closing the role picker without choosing anything must create no attendance row.
        latestDialog().findViewById(R.id.close_img).performClick();
        assertTrue(server.attendance().isEmpty());
        // Row 2 clocks in as Cashier. This user cannot start the day, so the app shows a message
        // instead of the start-day screen.
        pickRole(clockIn, 2);
        waitFor(() -> !server.attendance().isEmpty() && latestDialog().findViewById(R.id.txtMsg) != null);
        assertEquals(clockIn.getString(R.string.day_has_not_started), ((TextView) latestDialog().findViewById(R.id.txtMsg)).getText().toString());
        assertEquals(3, server.attendance().get(0).get("payrollId").getAsInt());
        assertEquals("Cashier", prefs(C.SH_APPPREF).getString(C.ROLE, ""));
        // CLOCKIN stores the id of the server's attendance row. Clock-out uses it later and clears
        // it.
        assertEquals(server.attendance().get(0).get("id").getAsString(), prefs(C.SH_APPPREF).getString(C.CLOCKIN, ""));
        // OK on the message finishes the clock-in screen and returns to the PIN screen.
        latestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(clockIn.isFinishing());

        // -11 is enter. It resubmits the 2222 still in the buffer, and the app now stops with a
        // toast because no day is open.
        main.keyboardActionListener.onKey(-11, null);
        waitFor(() -> "Day not started yet".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Four deletes clear 2222 before 1234 is typed.
        pin(main, -1, -1, -1, -1, "1234");
        clockIn = follow(main);
        pickRole(clockIn, 0);
        // 1234 may start the day, so clocking in with row 0 leads to the start-day screen,
        // Payment_mode_activity.
        assertTrue(follow(clockIn) instanceof Payment_mode_activity);
        assertEquals(1, server.attendance().get(1).get("payrollId").getAsInt());
    }

    /** The dashboard loads the user's rights and the tablet's settings into prefs, Room and the drawer. */
    @Test
    public void dashboardLoadsPermissionsIntoPrefsRoomAndDrawer() {
        // 1234 has end-day rights, a device setting row and POS settings. The second login below,
        // as 2222, checks the zero values.
        DashBoard_activity dash = loginToDashboard("1234");
        // Both the Room row and the offline-permission pref are written after the dashboard's
        // permission call returns, so the assertions wait for them.
        waitFor(() -> room("1234") != null && !prefs(C.SH_APPPREF).getString(C.isOfflinePermissionAvailable, "").isEmpty());
        assertEquals("Maria Manager", prefs(C.SH_APPPREF).getString(C.FullName, ""));
        assertEquals("1", prefs(C.SH_APPPREF).getString(C.POSEndDay, ""));
        assertEquals("MID-STANDIN-1", prefs(C.SH_APPPREF).getString(C.PAX_MID, ""));
        assertEquals("127.0.0.1", prefs(C.SH_APPPREFSOCKETDATA).getString(C.HOTKITCHNPRINTERIPADDRESS, ""));
        assertEquals("All Day", prefs(C.SH_APPPREFSOCKETDATA).getString(C.MENUNAME, ""));
        assertEquals(1, room("1234").getDeviceInfo());
        assertEquals(1, server.user("1234").get("isOfflineApkUpdated").getAsInt());
        // Index 3 of the drawer headers depends on which rights were loaded. The first screen
        // shown is the Quick Service section.
        assertEquals("QuickService", dash.listDataHeader.get(3));

        // Logging out and in again as 2222 overwrites the prefs and Room row of 1234 with 2222's
        // values.
        loginToDashboard(logout(dash), "2222");
        waitFor(() -> room("2222") != null);
        assertEquals("Sam Server", prefs(C.SH_APPPREF).getString(C.FullName, ""));
        assertEquals("0", prefs(C.SH_APPPREF).getString(C.POSEndDay, ""));
        assertEquals("0", prefs(C.SH_APPPREF).getString(C.POSPAYOUT, ""));
        assertEquals(0, room("2222").getDeviceInfo());
        assertEquals(0, room("2222").getPosSettings());
    }

    /** A right the user lacks is granted by a manager PIN; a short, unknown or unentitled PIN is refused. */
    @Test
    public void managerPinAuthorisesWhatTheUserMayNotDo() {
        // The screen is reached as 2222, who lacks the End Day right, after 1234 has opened the
        // day.
        DashBoard_activity dash = loginToDashboard(logout(loginToDashboard("1234")), "2222");
        waitFor(() -> room("2222") != null);
        drawer(dash, "End Day Report");
        waitFor(() -> dash.managerPopupDialog != null && dash.managerPopupDialog.isShowing());
        // A two-digit code is refused by a length check, with an alert and no server call.
        managerPin(dash.managerPopupDialog, "12");
        assertEquals(dash.getString(R.string.Invalid_pin_no), alert());
        // The server does not know 9999. The popup stays open so that another code can be tried.
        managerPin(dash.managerPopupDialog, "9999");
        waitFor(() -> "Invalid PIN".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dash.managerPopupDialog.isShowing());
        // 3333 is a known PIN without the right, so access is denied and the fragment is not
        // switched.
        managerPin(dash.managerPopupDialog, "3333");
        waitFor(() -> alert().startsWith("Access Denied."));
        assertFalse(content(dash) instanceof CashDrawer_mangement_Fragment);

        // The denied attempt closed the popup, so the drawer item is chosen again to reopen it.
        drawer(dash, "End Day Report");
        waitFor(() -> dash.managerPopupDialog.isShowing());
        managerPin(dash.managerPopupDialog, "1234");
        waitFor(() -> content(dash) instanceof CashDrawer_mangement_Fragment);
        // A successful grant dismisses the popup once the fragment has been replaced.
        assertFalse(dash.managerPopupDialog.isShowing());
    }

    /** Common/ManagerPermissionPopup: End Day on the cash drawer screen asks for a manager PIN. */
    @Test
    public void managerPermissionPopupGrantsOrDenies() {
        // As in the previous test, 2222 reaches the cash drawer screen only through a grant from
        // 1234.
        DashBoard_activity d = loginToDashboard(logout(loginToDashboard("1234")), "2222");
        drawer(d, "End Day Report");
        waitFor(() -> d.managerPopupDialog != null && d.managerPopupDialog.isShowing());
        managerPin(d.managerPopupDialog, "1234");
        waitFor(() -> content(d) instanceof CashDrawer_mangement_Fragment && content(d).getView() != null);
        // End Day on the cash drawer screen opens a separate manager-PIN popup, built from the
        // same m_CodeET and mBtn views.
        content(d).getView().findViewById(R.id.endday_relative).performClick();
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.m_CodeET) != null);
        Dialog popup = latestDialog();
        // 3333 is denied, and that popup is then gone.
        managerPin(popup, "3333");
        waitFor(() -> alert().startsWith("Access Denied."));
        content(d).getView().findViewById(R.id.endday_relative).performClick();
        // Waiting for a dialog other than the saved popup makes sure the second click built a
        // fresh one.
        waitFor(() -> latestDialog() != popup && latestDialog().isShowing() && latestDialog().findViewById(R.id.m_CodeET) != null);
        managerPin(latestDialog(), "1234");
        // The grant passes and End Day then stops, because no closing cash amount has been
        // entered.
        waitFor(() -> "Enter End cash is pending".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logout from the dashboard and from Transactions ends the session on the server and wipes it here. */
    @Test
    public void logoutEndsTheSession() {
        // Logout must clear the access token but keep DeviceId, which identifies the tablet to the
        // server on the next login.
        DashBoard_activity dash = loginToDashboard("1234");
        MainActivity main = logout(dash);
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs(C.SH_APPPREF).getString(C.Access_Token, ""));
        assertEquals("DEV-0001", prefs(C.SH_APPPREFSOCKETDATA).getString(C.DeviceId, ""));

        // A second logout path is tested from the Transactions fragment's own button.
        dash = loginToDashboard(main, "2222");
        drawer(dash, "Transactions");
        DashBoard_activity d = dash;
        waitFor(() -> content(d) instanceof Transaction_Fragment && content(d).getView() != null);
        // That button ends the session on the server and returns to MainActivity, wiping the token
        // as the dashboard's button does.
        content(d).getView().findViewById(R.id.btnLogout).performClick();
        assertTrue(follow(d) instanceof MainActivity);
        assertEquals("", prefs(C.SH_APPPREF).getString(C.Access_Token, ""));
    }

    /** Back twice (within 2 s) on the home screen asks before leaving; No stays, Yes wipes the session. */
    @Test
    public void backTwiceLeavesTheDashboard() {
        // Back counts only on the Quick Service home fragment, so the test waits for it first.
        DashBoard_activity dash = loginToDashboard("1234");
        waitFor(() -> content(dash) instanceof Quick_Service_Fragment);
        // The first press only shows a toast and starts the 2 s window.
        dash.onBackPressed();
        assertEquals(dash.getString(R.string.Please_click_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        // 2.1 s is past the window. The next press counts as a first press again, so no exit
        // dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Dialog before = latestDialog();
        // assertSame shows that no new dialog was created by this press.
        dash.onBackPressed();
        assertSame(before, latestDialog());
        // This press falls inside the window of the previous one, so the exit dialog opens.
        dash.onBackPressed();
        // No must close the dialog and leave the dashboard running.
        exitDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dash.isFinishing() || latestDialog().isShowing());
        // Another pair of presses, then Yes, wipes the session and moves to the PIN screen.
        dash.onBackPressed();
        dash.onBackPressed();
        exitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainActivity main = follow(dash);
        assertEquals("", prefs(C.SH_APPPREF).getString(C.Access_Token, ""));

        // On the PIN screen the same two presses and Yes finish the activity instead of moving
        // anywhere.
        main.onBackPressed();
        main.onBackPressed();
        exitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** Five idle minutes send the dashboard back to the PIN screen (session kept); a touch re-arms the timer. */
    @Test
    public void inactivityReturnsToThePinScreen() {
        // The token is saved so that the end can show the lock keeps the session.
        DashBoard_activity dash = loginToDashboard("1234");
        String token = prefs(C.SH_APPPREF).getString(C.Access_Token, "");
        // After 4 of the 5 idle minutes, a touch re-arms the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        long now = SystemClock.uptimeMillis();
        // The touch is dispatched through the activity, where the inactivity timer is reset.
        dash.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // This is 8 minutes after login but only 4 after the touch, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNull(shadowOf(dash).peekNextStartedActivity());
        // Another 1 min 1 s makes 5:01 since the touch, and the dashboard starts MainActivity with
        // CLEAR_TOP and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1));
        Intent next = nextStarted(dash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(dash.isFinishing());
        // The lock is not a logout: the token is unchanged.
        assertEquals(token, prefs(C.SH_APPPREF).getString(C.Access_Token, ""));
    }

    /** A break signs the tablet out (clock-out is refused during it); after login the row ends it. */
    @Test
    public void breakInSignsOutAndBreakOutResumes() {
        // 1234 is clocked in at this point. The break is taken from the attendance card on the
        // dashboard.
        DashBoard_activity dash = loginToDashboard("1234");
        // Starting a break adds an entry to breaks on the attendance row and then signs the tablet
        // out.
        dash.findViewById(R.id.break_relative).performClick();
        waitFor(() -> "Break started".equals(ShadowToast.getTextOfLatestToast()));
        MainActivity main = follow(dash);
        assertEquals("", prefs(C.SH_APPPREF).getString(C.Access_Token, ""));
        // The break belongs to attendance row 0, which is the only shift so far.
        assertEquals(1, server.attendance().get(0).getAsJsonArray("breaks").size());

        // After logging in during the break, the card's label reads "Break Out".
        dash = loginToDashboard(main, "1234");
        DashBoard_activity d = dash;
        waitFor(() -> "Break Out".contentEquals(((TextView) d.findViewById(R.id.break_tv)).getText()));
        // Clock-out is refused with an alert while a break is open.
        d.findViewById(R.id.clock_out_relative).performClick();
        assertEquals("Please end your break in order to proceed", alert());
        d.findViewById(R.id.break_relative).performClick();
        waitFor(() -> "Break ended".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(breaks(0).get("end").getAsString().isEmpty());
        // Ending the break restarts the dashboard, so the new instance is the one that shows
        // "Break In".
        DashBoard_activity again = ready(follow(d));
        assertEquals("Break In", ((TextView) again.findViewById(R.id.break_tv)).getText().toString());
        assertEquals("", prefs(C.SH_APPPREF).getString(C.BREAKIN, ""));
        // Each break is a new entry on the same attendance row, giving 2 entries after this one.
        again.findViewById(R.id.break_relative).performClick(); // a second break of the same shift
        waitFor(() -> server.attendance().get(0).getAsJsonArray("breaks").size() == 2);
        assertTrue(follow(again) instanceof MainActivity);
    }

    /** Clock out from the drawer and from the attendance card closes the shift; the next login clocks in again. */
    @Test
    public void clockOutEndsTheShift() {
        // The drawer's Clock Out item and the attendance card's button are tested one after the
        // other.
        DashBoard_activity dash = loginToDashboard("1234");
        // Clocking out stamps clockOut on attendance row 0, clears CLOCKIN and returns to the PIN
        // screen.
        drawer(dash, "Clock Out");
        waitFor(() -> "Clocked out successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.attendance().get(0).get("clockOut").getAsString().isEmpty());
        MainActivity main = follow(dash);
        assertEquals("", prefs(C.SH_APPPREF).getString(C.CLOCKIN, ""));

        // 2222 logs in, so the second attendance row is 2222's shift.
        dash = loginToDashboard(main, "2222");
        assertEquals(2, server.attendance().size());
        // This is the attendance card's clock-out, the second path. It also stamps clockOut, now
        // on row 1.
        dash.findViewById(R.id.clock_out_relative).performClick();
        main = follow(dash);
        assertFalse(server.attendance().get(1).get("clockOut").getAsString().isEmpty());
        // With the shift closed, 2222's next PIN leads to clock-in again.
        typePin(main, "2222");
        assertEquals(ClockIn_Dialog.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** On the online-order sheet an expired token is renewed with the stored PIN and the change is sent again. */
    @Test
    public void expiredTokenOnTheOnlineOrderSheetLogsInSilently() {
        // PRINTED is deleted before any order is accepted, as the helper clearPrinter in
        // TransactionOrderTest does.
        PRINTED.delete();
        DashBoard_activity dash = loginToDashboard("1234");
        // Two orders are placed on the server while the dashboard is open: the first holds item
        // 301, the second item 101.
        int first = server.addOnlineOrder("[{\"itemId\":301}]"), second = server.addOnlineOrder("[{\"itemId\":101}]");
        // 5 min 1 s of idle time locks the dashboard back to the PIN screen. The online-order
        // sheet lives on that screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));
        MainActivity main = follow(dash); // locked: the sheet's list logs in again
        RecyclerView orders = main.findViewById(R.id.mRecyclerviewOnlineOrders);
        // Expanding the sheet makes it load its list, which needs a fresh login with the stored
        // PIN.
        BottomSheetBehavior.from(main.findViewById(R.id.bottomSheetOnlineOrders)).setState(BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> orders.getAdapter() != null && orders.findViewHolderForAdapterPosition(1) != null);

        // Expiring the sessions makes the next status change fail with an expired token. That
        // failure forces the silent login and the resend.
        server.expireSessions();
        accept(orders, 0); // newest first: the second order
        // Only the second order is accepted. The first keeps status 1, which is checked below.
        waitFor(() -> server.order(second).get("orderStatus").getAsInt() == 4);
        // The kitchen ticket must carry the accepted order's check number on its own line.
        waitFor(() -> printed().contains("#" + server.order(second).get("checkNo").getAsString() + "\n") && printed().contains("Tomato Soup"));
        // The accepted row now offers a resend of the print. The untouched row keeps that action
        // invisible.
        waitFor(() -> orders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtResendPrint).getVisibility() == View.VISIBLE);
        assertEquals(1, server.order(first).get("orderStatus").getAsInt());
        assertEquals(View.INVISIBLE, orders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtResendPrint).getVisibility());

        // This time the stored PIN no longer matches, because the server's PIN for this user
        // became 1235.
        server.expireSessions();
        server.editUser("1234", "{\"posPIN\":\"1235\"}");
        accept(orders, 1);
        // The silent login fails with a toast, and the first order's status is not changed.
        waitFor(() -> "Invalid PIN. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.order(first).get("orderStatus").getAsInt());
    }

    /** Rule: a call answered 401 (expired token) wipes the session and returns to the PIN screen. */
    @Test
    public void expiredTokenWipesTheSession() {
        // The dashboard is reached through start day here, so that the token can be expired
        // between the start-day screen and the dashboard.
        MainActivity main = start();
        typePin(main, "1234");
        ClockIn_Dialog clockIn = follow(main);
        pickRole(clockIn, 0);
        Payment_mode_activity mode = follow(clockIn);
        // Cash/card is picked and an opening drawer balance of 100.00 is entered before Start Day.
        mode.findViewById(R.id.cash_cardrelative).performClick();
        ((EditText) mode.findViewById(R.id.et_begning_drawer_bal)).setText("100.00");
        // The start-day intent is captured but not opened yet.
        mode.findViewById(R.id.btn_startday).performClick();
        Intent toDashboard = nextStarted(mode);
        // Expiring now makes the dashboard's first call come back 401.
        server.expireSessions();
        // Opening the saved intent shows that this 401 wipes the token but keeps DeviceId, and
        // routes back to MainActivity.
        DashBoard_activity dash = open(toDashboard);
        Intent back = nextStarted(dash);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("", prefs(C.SH_APPPREF).getString(C.Access_Token, ""));
        assertEquals("DEV-0001", prefs(C.SH_APPPREFSOCKETDATA).getString(C.DeviceId, ""));

        // A second 401 case: logout itself is answered 401, and the session is still wiped,
        // including the stored POS password.
        dash = loginToDashboard((MainActivity) open(back), "1234");
        server.expireSessions();
        dash.findViewById(R.id.btn_Logout).performClick();
        assertTrue(follow(dash) instanceof MainActivity);
        assertEquals("", prefs(C.SH_APPPREF).getString(C.POSPASSWORD, ""));
    }

    // ------------------------------------------------------------------ helpers
    /** Keys on the PIN pad: digit strings, or key codes such as -1 (delete) and -11 (enter). */
    private static void pin(MainActivity main, Object... keys) {
        // An Integer is a raw key code sent to the pad's listener, such as -1 or -11. A String is
        // typed as digits, so the two kinds can be mixed in order.
        for (Object k : keys) {
            if (k instanceof Integer) main.keyboardActionListener.onKey((Integer) k, null);
            else typePin(main, (String) k);
        }
    }

    /**
     * settle runs first, then ready, so that the dashboard's pending start-up work is done before
     * the click.
     */
    private static MainActivity logout(DashBoard_activity dash) {
        settle();
        ready(dash).findViewById(R.id.btn_Logout).performClick();
        return follow(dash);
    }

    /** Logs in with 1234 (or presses enter again) and answers the "NEW ROLE FOUND" dialog with the given button. */
    private static void newRole(MainActivity main, int button) {
        // The newest dialog is remembered, so the wait below can detect that the login opened
        // another one.
        Dialog before = latestDialog();
        // After a refused or interrupted login, the four digits are still in PIN_no, so enter
        // alone retries. An empty pad needs 1234 typed.
        if (main.PIN_no.length() == 4) main.keyboardActionListener.onKey(-11, null);
        else typePin(main, "1234");
        // The dialog is found by its header view, because other dialogs may be newer or still
        // open.
        waitFor(() -> latestDialog() != before && latestDialog().isShowing() && latestDialog().findViewById(R.id.txtTableEditHeader) != null);
        assertEquals("NEW ROLE FOUND.", ((TextView) latestDialog().findViewById(R.id.txtTableEditHeader)).getText().toString());
        latestDialog().findViewById(button).performClick();
    }

    /**
     * Clock In opens the role picker. Rows are matched by adapter position, which is the order the
     * server returned the roles in.
     */
    private static void pickRole(ClockIn_Dialog clockIn, int index) {
        clockIn.findViewById(R.id.btn_clockin).performClick();
        RecyclerView roles = latestDialog().findViewById(R.id.usrRolesRecyclerView);
        // The row is bound only after layout, so the test waits before clicking it.
        waitFor(() -> roles.findViewHolderForAdapterPosition(index) != null);
        roles.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /**
     * The code goes into the popup's field and is submitted with its button. Whether it is granted
     * is read from alerts and toasts afterwards.
     */
    private static void managerPin(Dialog dialog, String pin) {
        ((EditText) dialog.findViewById(R.id.m_CodeET)).setText(pin);
        dialog.findViewById(R.id.mBtn).performClick();
    }

    /** Chooses "Accepted" in an online order's status spinner. */
    private static void accept(RecyclerView orders, int row) {
        Spinner status = orders.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.spinnerStatus);
        status.setSelection(1, false); // one pick: Robolectric's setSelection(int) calls the listener a second time
    }

    /**
     * Messages come from two kinds of dialog: a platform AlertDialog, read through its shadow, and
     * any other dialog that carries android.R.id.message.
     */
    private static String alert() {
        android.app.AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
        if (a != null && a.isShowing()) return String.valueOf(shadowOf(a).getMessage());
        // Used when the platform alert is missing or already dismissed. An empty string is
        // returned when no dialog with a message view is found.
        Dialog d = latestDialog();
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    /**
     * The cast and the message check both fail the test if the newest dialog is not the exit
     * confirmation.
     */
    private static AlertDialog exitDialog() {
        AlertDialog a = (AlertDialog) latestDialog();
        assertEquals("Are you sure want to Exit?", ((TextView) a.findViewById(android.R.id.message)).getText().toString());
        return a;
    }

    /**
     * content_main holds the dashboard's current section.
     */
    private static androidx.fragment.app.Fragment content(DashBoard_activity dash) {
        return dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /**
     * Reads the permission row that the dashboard stored in Room for that PIN, or null before it
     * has been written.
     */
    private static com.pelvora.milagro.PojoClass.Permissions.UserPermissionDataList room(String pin) {
        return AppDatabase.getDatabase(app()).itemAndCategoryDao().getPosPINInfo(pin);
    }

    /**
     * Reads entries from attendance row 0 only, which is 1234's single shift in the break test.
     */
    private JsonObject breaks(int i) {
        List<JsonObject> a = server.attendance();
        return a.get(0).getAsJsonArray("breaks").get(i).getAsJsonObject();
    }
}
