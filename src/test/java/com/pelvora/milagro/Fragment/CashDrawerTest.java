/*
 * Exercises the end-of-day cash drawer screen end to end: each test logs in through the dashboard,
 * records checks with the app's own REST calls, opens the fragment, picks servers in its spinner
 * and then reads figures, printed reports, toasts and started screens. The static helpers keep the
 * test in step with the app. settle waits until the shared HTTP client has no running calls and
 * then drains the main looper, and tap waits past the screen's click guard before clicking. A
 * screen started for a result must be finished before returnResult replays that result into the
 * dashboard.
 */
package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.declare_cash_dialog;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ConfirmOrder;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.TransactionDetail;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.Transactions;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "End Day Report" screen (CashDrawer_mangement_Fragment) with its server picker, cash tips and
 * shift reports, on figures the stand-in server computed from checks paid earlier in the same run. Also holds the
 * helpers DayTest and ReportsTest use.
 */
public class CashDrawerTest extends AppTest {

    /**
     * Each test starts with no printer output, so the counts of report headings that printed()
     * returns begin at zero.
     */
    @Before
    public void clearPrinterOutput() {
        PRINTED.delete();
    }

    /**
     * Two cash units of item 201 come to $25.92 and one card sale of item 202 to $15.12, so the
     * day totals $41.04. Cash on hand is the $100.00 beginning cash plus the $25.92 paid in cash,
     * which gives $125.92.
     */
    @Test
    public void showsTheDayAndEachServersFigures() throws Exception {
        DashBoard_activity dash = loginToDashboard("1234");
        sell("Cash", 0, 201, 2);
        sell("Credit Card", 3, 202, 1);
        CashDrawer_mangement_Fragment f = openCashDrawer(dash);
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$41.04"));
        assertEquals("$100.00", text(f, R.id.txtBeginningCash));
        assertEquals("$125.92", text(f, R.id.txtCashOnHand));
        assertEquals("$41.04", text(f, R.id.txtPaymentSummary));
        assertEquals("[Cash 1 $25.92, Credit Card 1 $15.12]", rows(f, R.id.recylerPaymentSummary).toString());

        // Sam made no sales, so his totals drop to $0.00 and his cash on hand is just the $100.00
        // beginning cash.
        pick(f, "Sam Server");
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$0.00"));
        assertEquals("$100.00", text(f, R.id.txtCashOnHand));
        pick(f, "Maria Manager");
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$41.04"));
        // With one server picked, the screen offers End Shift and hides End Day.
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.endShift_relative).getVisibility());
        assertEquals(View.GONE, f.requireView().findViewById(R.id.endday_relative).getVisibility());
        // the drawer card too: the server pushes the picked server's figures when the screen fetches them
        waitFor(() -> text(f, R.id.total_sale_tv).equals("$41.04"));
    }

    /**
     * A PIN of 2222 is refused at the manager prompt, while 1234 lets the screen in. The screen
     * then shows only the server's own $7.02 sale and hides the server spinner.
     */
    @Test
    public void serverSeesOnlyTheirShiftAfterAManagerPin() throws Exception {
        DashBoard_activity manager = loginToDashboard("1234");
        sell("Cash", 0, 201, 2);
        DashBoard_activity dash = switchUser(manager, "2222");
        sell("Cash", 0, 101, 1);
        drawer(dash, "End Day Report");
        managerPin("2222");
        waitFor(() -> alert().startsWith("Access Denied"));
        drawer(dash, "End Day Report");
        managerPin("1234");
        CashDrawer_mangement_Fragment f = openCashDrawer(dash);
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$7.02"));
        assertEquals(View.GONE, f.requireView().findViewById(R.id.linearSpinner).getVisibility());
        assertEquals("$7.02", text(f, R.id.txtPaymentSummary));
        waitFor(() -> text(f, R.id.total_sale_tv).equals("$7.02"));
        // A second sale made while the screen is open raises the drawer card to $14.04, twice
        // $7.02, without the screen being reopened.
        sell("Cash", 0, 101, 1);
        waitFor(() -> text(f, R.id.total_sale_tv).equals("$14.04"));

        // Ending the day while a cash tip is still pending only shows a toast naming $1.40, about
        // 10% of $14.04, and starts no screen.
        tap(f, R.id.endday_relative);
        managerPin("1234");
        waitFor(() -> "Declare cash tip for $1.40 is pending".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(dash).getNextStartedActivity());
    }

    /**
     * The tip screen's figures are consistent with 10% of the $41.04 total ($4.10) less the $3.00
     * card tip, giving $1.10. The 7.31% shown is $3.00 / $41.04.
     */
    @Test
    public void declaresACashTipOfAtLeastTheMinimumPercentage() throws Exception {
        DashBoard_activity dash = loginToDashboard("1234");
        sell("Cash", 0, 201, 2);
        sell("Credit Card", 3, 202, 1);
        CashDrawer_mangement_Fragment f = openCashDrawer(dash);
        pick(f, "Sam Server");
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$0.00"));
        f.requireView().findViewById(R.id.cashTip_relative).performClick();
        // A server with no sales gets a toast instead of the tip screen.
        waitFor(() -> "You have not done any transaction, to declare cash tip".equals(ShadowToast.getTextOfLatestToast()));

        pick(f, "Maria Manager");
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$41.04"));
        f.requireView().findViewById(R.id.cashTip_relative).performClick();
        // The tap starts the tip screen for a result, and open builds that screen from the
        // captured intent.
        Intent started = nextStarted(dash);
        declare_cash_dialog tip = open(started);
        assertEquals("$15.12 $3.00 $25.92 7.31%", text(tip, R.id.txtCCSales) + " " + text(tip, R.id.txtCCTips) + " "
                + text(tip, R.id.txtTotalCashSale) + " " + text(tip, R.id.txtTotalTipPercent));
        assertEquals("Minimum Required 10% :   $1.10", text(tip, R.id.cal_text_minimum_tip));
        assertEquals("Please enter amount", submit(tip, R.id.et_cashtip_amount, "", R.id.btn_cashtip_submit));
        // Typing "250" is sent as cashTipAmount 2.5, so the field is read in cents. "100" is
        // $1.00, which is below the $1.10 minimum and so is refused.
        assertEquals("Cash tip should be equal or greater than the minimum tip.", submit(tip, R.id.et_cashtip_amount, "100", R.id.btn_cashtip_submit));
        submit(tip, R.id.et_cashtip_amount, "250", R.id.btn_cashtip_submit);
        waitFor(tip::isFinishing);
        assertTrue(server.emitted().contains("declareCashTip {\"data\":{\"serverId\":1,\"cashTipAmount\":2.5}}"));
        // Without this replay the fragment never learns about the declared tip. $5.50 is the $3.00
        // card tip plus the $2.50 cash tip.
        returnResult(dash, started, tip);
        waitFor(() -> text(f, R.id.tip_amounttv).equals("$5.50"));
    }

    /**
     * Ends Maria's shift, then Sam's, and checks one printed report for each.
     */
    @Test
    public void endingAShiftPrintsItsReport() throws Exception {
        DashBoard_activity dash = loginToDashboard("1234");
        sell("Cash", 0, 201, 2);
        sell("Credit Card", 3, 202, 1);
        CashDrawer_mangement_Fragment f = openCashDrawer(dash);
        pick(f, "Maria Manager");
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$41.04"));
        // The tap waits out the click guard, but the plain click right after it falls inside the
        // guard. The count of 1 at the next step shows that the second click prints nothing.
        tap(f, R.id.endShift_relative);
        f.requireView().findViewById(R.id.endShift_relative).performClick();
        waitFor(() -> f.requireView().findViewById(R.id.endShift_relative).getVisibility() == View.GONE && printed().contains("End Shift Report"));
        String report = printed();
        assertEquals(1, count(report, "End Shift Report"));
        assertTrue(report.contains("Stand-in Bistro\nMaria Manager\n"));
        // Employee owes is the cash taken less the card tip paid out: $25.92 - $3.00 = $22.92.
        assertTrue(report.contains("Cash In Hand                 + $25.92\nCredit Card Tip              -  $3.00"));
        assertTrue(report.contains("Employee owes                  $22.92"));
        // Check 1002: $14.00 sale, $3.00 tip, $15.12 total.
        assertTrue(report.contains("1002     $14.00     $3.00    $15.12"));
        assertTrue(report.contains("Kitchen                    $0.30"));

        pick(f, "Sam Server");
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$0.00"));
        tap(f, R.id.endShift_relative);
        waitFor(() -> count(printed(), "End Shift Report") == 2);
        assertTrue(printed().contains("Stand-in Bistro\nSam Server\n"));
        // For a server with no checks, the report has an empty Cash Sales section, only the CHECK#
        // heading row and a total of $0.00.
        assertTrue(printed().matches("(?s).*Sam Server\\n.*Cash Sales *\\n\\nCHECK#[^\\n]*\\n\\n\\nTOTAL +\\$0\\.00 .*"));
        pick(f, "Maria Manager");
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$41.04"));
        // Once a shift has ended, picking that server again shows Reprint instead of End Shift.
        assertEquals(View.GONE, f.requireView().findViewById(R.id.endShift_relative).getVisibility());
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.endShiftPrint_relative).getVisibility());
    }

    /**
     * Reprints go through the same click guard, so the double click again yields a single report.
     */
    @Test
    public void reprintsTheShiftReport() throws Exception {
        DashBoard_activity dash = loginToDashboard("1234");
        sell("Cash", 0, 201, 2);
        CashDrawer_mangement_Fragment f = openCashDrawer(dash);
        pick(f, "Maria Manager");
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$25.92"));
        tap(f, R.id.endShiftPrint_relative);
        f.requireView().findViewById(R.id.endShiftPrint_relative).performClick();
        waitFor(() -> count(printed(), "End Shift Report") == 1);
        assertTrue(printed().contains("Maria Manager\n"));
        assertTrue(printed().contains("Cash In Hand                 + $25.92"));
        pick(f, "Sam Server");
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$0.00"));
        tap(f, R.id.endShiftPrint_relative);
        waitFor(() -> count(printed(), "End Shift Report") == 2);
        assertTrue(printed().contains("Sam Server\n"));
    }

    /**
     * The day is closed through a direct REST call, so the open screen still believes the day is
     * running.
     */
    @Test
    public void endingAShiftOfADayClosedElsewhereLogsOut() throws Exception {
        DashBoard_activity dash = loginToDashboard("1234");
        CashDrawer_mangement_Fragment f = openCashDrawer(dash);
        pick(f, "Maria Manager");
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$0.00"));
        Map<String, String> end = new HashMap<>();
        end.put("operation", "2");
        // Operation "2" on EndDaySaleResponse closes the day on the server, and the null openDay()
        // confirms this before the tap.
        ApiService.buildService(app()).EndDaySaleResponse(prefs(C.SH_APPPREF).getString(C.Access_Token, ""), end).execute();
        assertNull(server.openDay());
        tap(f, R.id.endShift_relative);
        // The End Shift tap notices the closed day, logs out to MainActivity, shows the
        // day-not-started toast and clears the stored access token.
        assertEquals(MainActivity.class.getName(), nextStarted(dash).getComponent().getClassName());
        assertEquals(app().getString(R.string.daynotstarted), ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs(C.SH_APPPREF).getString(C.Access_Token, ""));
    }

    // ------------------------------------------------------------------ helpers (also used by DayTest and ReportsTest)
    /** A check of qty x item paid by method (null: left open), made by the logged-in user through the app's own REST calls. */
    public static int sell(String method, double tip, int itemId, int qty) throws IOException {
        // The token is read on every call, so the sale belongs to whoever logged in last, for
        // example after switchUser.
        String token = prefs(C.SH_APPPREF).getString(C.Access_Token, "");
        ApiService api = ApiService.buildService(app());
        TransactionDetail line = new TransactionDetail();
        line.setItemId(itemId);
        line.setQty(qty);
        ConfirmOrder order = new ConfirmOrder();
        order.setTransactions(new Transactions());
        order.setTransactionDetails(Collections.singletonList(line));
        // The server's order id is returned so a caller can pay an open check later through pay.
        int id = api.SaveTransactionDetails(token, order).execute().body().getData().getOrderId();
        if (method != null) pay(id, method, tip);
        return id;
    }

    public static void pay(int orderId, String method, double tip) throws IOException {
        Map<String, String> pay = new HashMap<>();
        pay.put("transactionId", String.valueOf(orderId));
        pay.put("paymentMethod", method);
        pay.put("paymentAmount", "9999");
        // The double goes through String.valueOf, so a tip of 3 is sent as "3.0" and no tip as
        // "0.0".
        pay.put("tipAmount", String.valueOf(tip));
        ApiService.buildService(app()).getTransCompleted(pay, prefs(C.SH_APPPREF).getString(C.Access_Token, "")).execute();
    }

    /** Drawer "End Day Report", once the permission check (or a manager PIN) lets the screen in. */
    public static CashDrawer_mangement_Fragment openCashDrawer(DashBoard_activity dash) {
        // Navigation happens only if the fragment isn't already in place. This lets a test that
        // passed the manager PIN itself reuse the shown screen.
        if (!(dash.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof CashDrawer_mangement_Fragment))
            drawer(dash, "End Day Report");
        // The fragment transaction is not immediate, so the lookup waits until the fragment is
        // attached.
        waitFor(() -> dash.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof CashDrawer_mangement_Fragment);
        return (CashDrawer_mangement_Fragment) dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Picks a name in the manager's server spinner (the screen's or the sale report's). */
    public static void pick(androidx.fragment.app.Fragment f, String name) {
        // The sale report and the cash drawer screen keep their spinners under different ids.
        Spinner s = f.requireView().findViewById(f instanceof Reports_Fragment ? R.id.detail_report_sp : R.id.tblUsersSpinner);
        waitFor(() -> s.getAdapter() != null);
        // Each matching index is selected in turn, so with duplicate names the last one wins. An
        // unknown name leaves the selection unchanged.
        for (int i = 0; i < s.getAdapter().getCount(); i++) if (name.equals(s.getAdapter().getItem(i))) s.setSelection(i);
        // This gives the selection listener time to start its fetch. Otherwise settle could see
        // zero running calls before the request begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    /** Waits until no REST call of the app is in flight and the replies have been handled on the main thread. */
    public static void settle() {
        // This counts only the calls made through ApiService.CLIENT.
        waitFor(() -> ApiService.CLIENT.dispatcher().runningCallsCount() == 0);
        // Reply callbacks are posted to the main looper, so they run only once it is drained.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap after the screen's 500 ms double-tap guard has passed. */
    public static void tap(androidx.fragment.app.Fragment f, int id) {
        settle();
        // One second is well past the 500 ms guard since the last click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        f.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a field of a screen, taps its button and returns the toast shown. */
    public static String submit(Activity screen, int field, String value, int button) {
        // Resetting first means a toast from an earlier action is never returned. If the click
        // shows no toast, the result is null.
        ShadowToast.reset();
        ((EditText) screen.findViewById(field)).setText(value);
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types a PIN into the manager PIN dialog now showing and confirms it. */
    public static void managerPin(String pin) {
        // A one-slot array lets the lambda record the dialog it finds.
        Dialog[] shown = new Dialog[1];
        waitFor(() -> {
            // A later matching dialog overwrites an earlier one, so the newest showing PIN dialog
            // is used.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.m_CodeET) != null) shown[0] = d;
            return shown[0] != null;
        });
        Dialog d = shown[0];
        ((EditText) d.findViewById(R.id.m_CodeET)).setText(pin);
        d.findViewById(R.id.mBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the latest plain alert (not a progress dialog), or "". */
    public static String alert() {
        // The search runs from newest to oldest. ProgressDialog is a subclass of AlertDialog, so
        // it has to be excluded explicitly.
        for (int i = ShadowAlertDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowAlertDialog.getShownDialogs().get(i);
            if (d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog))
                return String.valueOf(shadowOf((AlertDialog) d).getMessage());
        }
        return "";
    }

    /** Hands the result of a screen started for a result back to the dashboard (and so to its fragment). */
    public static void returnResult(DashBoard_activity dash, Intent started, Activity screen) {
        waitFor(screen::isFinishing);
        // Robolectric does not deliver results by itself. This hands the finished screen's code
        // and intent to the dashboard's result handling.
        shadowOf(dash).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** Declares a cash tip for one server from the screen's "Declare Cash Tip" and hands the result back. */
    public static void declareTip(DashBoard_activity dash, CashDrawer_mangement_Fragment f, String server, String amount) {
        pick(f, server);
        // The tip button may stay hidden until the picked server's figures have loaded.
        waitFor(() -> f.requireView().findViewById(R.id.cashTip_relative).getVisibility() == View.VISIBLE);
        tap(f, R.id.cashTip_relative);
        Intent started = nextStarted(dash);
        declare_cash_dialog tip = open(started);
        submit(tip, R.id.et_cashtip_amount, amount, R.id.btn_cashtip_submit);
        returnResult(dash, started, tip);
    }

    /** "Enter End Cash" on the location-wide view: the drawer count typed into Sale_report_dialog, its result handed back. */
    public static void enterEndCash(DashBoard_activity dash, CashDrawer_mangement_Fragment f, String amount) {
        // On the location-wide view, this button opens the end-cash count.
        tap(f, R.id.startday_relative);
        Intent started = nextStarted(dash);
        Activity count = open(started);
        submit(count, R.id.et_amount, amount, R.id.btn_submit);
        returnResult(dash, started, count);
        // The typed amount is in cents: "12345" becomes 123.45, which prints as "$123.45". A
        // non-numeric amount throws NumberFormatException.
        waitFor(() -> text(f, R.id.txtEndingCash).equals(java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(Long.parseLong(amount) / 100.0)));
    }

    /** Logs out from the dashboard and in again with another PIN. */
    public static DashBoard_activity switchUser(DashBoard_activity dash, String pin) {
        ready(dash).findViewById(R.id.btn_Logout).performClick();
        // follow gives the MainActivity that the logout started, and the new login begins there.
        return loginToDashboard((MainActivity) follow(dash), pin);
    }

    /** "Tablet Settings > Device Info > Set Transaction Key": the TSYS key that closing the day needs. */
    public static void setTransactionKey(DashBoard_activity dash) {
        tabletSettings(dash, "Device Info");
        waitFor(() -> dash.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof Set_Pax_Printer_IP_Address);
        // The key is written asynchronously, so the helper returns only once it is stored.
        dash.getSupportFragmentManager().findFragmentById(R.id.content_main).requireView().findViewById(R.id.btnSetTransactionKey).performClick();
        waitFor(() -> !prefs(C.SH_APPPREF).getString(C.PAX_transactionKey, "").isEmpty());
    }

    /** The texts of each shown row of a list, joined by spaces. */
    public static List<String> rows(androidx.fragment.app.Fragment f, int recycler) {
        RecyclerView list = f.requireView().findViewById(recycler);
        // The wait ends only when every adapter item has a laid-out child. This keeps a partial
        // first layout from being read.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        List<String> rows = new ArrayList<>();
        // Whitespace runs collapse to single spaces, so "Cash  1\n$25.92 " becomes "Cash 1
        // $25.92".
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)).replaceAll("\\s+", " ").trim());
        return rows;
    }

    /**
     * Walks the view tree depth first. Visible TextViews, EditTexts included, add their text plus
     * a space; invisible ones and views that are neither TextView nor ViewGroup add nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + " " : "";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
