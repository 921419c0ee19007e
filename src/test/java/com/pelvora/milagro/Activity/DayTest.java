/*
 * Robolectric tests that drive the app through choosing a payment mode, starting the day,
 * pay-outs, the drawer count and ending the day, checking screen text, toasts, shared preferences,
 * the test server's records and the printed report. Each test begins with a fresh printer output
 * file.
 */
package com.pelvora.milagro.Activity;

import static com.pelvora.milagro.Fragment.CashDrawerTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.Fragment.CashDrawer_mangement_Fragment;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The payment mode and start of the day (Payment_mode_activity), pay-outs (Payout_dialog),
 * the end-of-day drawer count (Sale_report_dialog), closing the day and its printed and mailed report (End_day_dialog).
 */
public class DayTest extends AppTest {

    /**
     * printed() and count() read this file, so deleting it keeps one test's report out of the
     * next.
     */
    @Before
    public void clearPrinterOutput() {
        PRINTED.delete();
    }

    @Test
    public void choosesTheDefaultPaymentModeAndStartsACardDay() {
        Payment_mode_activity mode = toPaymentMode("1234");
        // Waits until the payment types have arrived; before that the mode cards cannot be saved.
        waitFor(() -> !prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAYMENTIDLIST, "").isEmpty());
        assertEquals(app().getString(R.string.please_select_paymenttype), submit(mode, R.id.et_begning_drawer_bal, "", R.id.btn_startday));
        String uuid = prefs(C.SH_APPPREF).getString(C.UUID, "");

        choose(mode, R.id.cardoption_relative, "Credit Card");
        assertEquals("2", prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAYMENTID, ""));
        assertEquals(2, server.device(uuid).get("paymentTypeId").getAsInt());
        mode.findViewById(R.id.linear_select_payment_heading_tv).performClick();
        // Tapping the heading clears the selected mode to an empty string.
        assertEquals("", prefs(C.SH_APPPREFSOCKETDATA).getString(C.SelectedPaymentMode, "-"));
        choose(mode, R.id.cash_cardrelative, "Cash");
        assertEquals("1", prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAYMENTID, ""));
        assertEquals(1, server.device(uuid).get("paymentTypeId").getAsInt());

        ((EditText) mode.findViewById(R.id.et_begning_drawer_bal)).append("2500");
        choose(mode, R.id.cardoption_relative, "Credit Card");
        assertEquals(View.GONE, mode.findViewById(R.id.et_begning_drawer_bal).getVisibility());
        mode.findViewById(R.id.btn_startday).performClick();
        assertEquals(DashBoard_activity.class.getName(), nextStarted(mode).getComponent().getClassName());
        assertEquals(0.0, server.openDay().get("startDayAmount").getAsDouble(), 0);
        assertEquals("the amount sent, not the one typed under Cash", "0", prefs(C.SH_APPPREFSOCKETDATA).getString(C.STARTDAYAMOUNT, ""));
    }

    @Test
    public void startsTheDayWithTheOpeningCash() {
        Payment_mode_activity mode = toPaymentMode("3333");
        waitFor(() -> !prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAYMENTIDLIST, "").isEmpty());
        choose(mode, R.id.cash_cardrelative, "Cash");
        assertEquals(app().getString(R.string.please_enter_start_day_amount), submit(mode, R.id.et_begning_drawer_bal, "", R.id.btn_startday));
        EditText amount = mode.findViewById(R.id.et_begning_drawer_bal);
        // Typing 9 and then clearing checks that clearing also drops the digits typed so far; the
        // field treats digits as cents, so 1,2,3,4,5 shows 123.45.
        amount.append("9");
        amount.setText("");
        for (String digit : new String[]{"1", "2", "3", "4", "5"}) amount.append(digit);
        assertEquals("123.45", amount.getText().toString());
        mode.findViewById(R.id.btn_startday).performClick();
        assertEquals(DashBoard_activity.class.getName(), nextStarted(mode).getComponent().getClassName());
        JsonObject day = server.openDay();
        assertEquals(123.45, day.get("startDayAmount").getAsDouble(), 0);
        assertEquals(day.get("dayId").getAsString(), prefs(C.SH_APPPREFSOCKETDATA).getString(C.DAY_ID, ""));
        assertEquals("123.45", prefs(C.SH_APPPREFSOCKETDATA).getString(C.STARTDAYAMOUNT, ""));
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), prefs(C.SH_APPPREFSOCKETDATA).getString(C.STARTDAYDate, ""));
    }

    @Test
    public void paysOutCashFromTheDrawer() {
        DashBoard_activity dash = loginToDashboard("1234");
        drawer(dash, "Pay Out");
        Payout_dialog payout = follow(dash);
        // The reason is checked before the amount: an amount without a reason gives the reason
        // prompt.
        assertEquals("Enter Reason for Payout", submit(payout, R.id.et_payout_amount, "2550", R.id.btn_submit_payout));
        ((EditText) payout.findViewById(R.id.et_payout_reason)).setText("Ice delivery");
        assertEquals("Enter Payout Amount", submit(payout, R.id.et_payout_amount, "", R.id.btn_submit_payout));
        submit(payout, R.id.et_payout_amount, "0", R.id.btn_submit_payout);
        waitFor(() -> "Enter a valid amount".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payout.isFinishing());
        submit(payout, R.id.et_payout_amount, "2550", R.id.btn_submit_payout);
        waitFor(() -> payout.isFinishing() && "Pay out saved".equals(ShadowToast.getTextOfLatestToast()));

        drawer(dash, "Pay Out");
        Payout_dialog second = follow(dash);
        ((EditText) second.findViewById(R.id.et_payout_reason)).setText("Bank run");
        submit(second, R.id.et_payout_amount, "1000", R.id.btn_submit_payout);
        waitFor(second::isFinishing);
        CashDrawer_mangement_Fragment f = openCashDrawer(dash);
        // Cash on hand $64.50 is $100.00 minus the two pay-outs, $25.50 and $10.00.
        waitFor(() -> text(f, R.id.txtCashOnHand).equals("$64.50"));
        assertEquals("pay-outs are not tips", "0.0", prefs(C.SH_APPPREFSOCKETDATA).getString(C.TipAmountFORENDDAY, ""));
    }

    @Test
    public void entersTheEndOfDayDrawerCount() throws Exception {
        DashBoard_activity dash = loginToDashboard("1234");
        // This cash sale totals $25.92, which puts cash on hand at $125.92 over the $100.00
        // drawer.
        sell("Cash", 0, 201, 2);
        CashDrawer_mangement_Fragment f = openCashDrawer(dash);
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$25.92"));
        tap(f, R.id.startday_relative);
        // The drawer count is blocked until the pending cash tip for that sale ($2.59) is
        // declared.
        assertEquals("Declare cash tip for $2.59 is pending", ShadowToast.getTextOfLatestToast());
        declareTip(dash, f, "Maria Manager", "259");
        pick(f, "All");
        tap(f, R.id.startday_relative);
        Intent first = nextStarted(dash);
        Sale_report_dialog count = open(first);
        assertEquals("$125.92 $0.00 $125.92", text(count, R.id.txtTotalCashSaleAmnt) + " " + text(count, R.id.txtTotalTipAmnt) + " "
                + text(count, R.id.txtTotalCashBalanceSaleAmnt));
        assertEquals("Please enter amount", submit(count, R.id.et_amount, "", R.id.btn_submit));
        Dialog before = latestDialog();
        // A non-numeric amount leaves the same dialog on top, so nothing new opens.
        submit(count, R.id.et_amount, "12a", R.id.btn_submit);
        assertSame(before, latestDialog());
        submit(count, R.id.et_amount, "12000", R.id.btn_submit);
        // Without a transaction key a valid amount still stops at this message instead of saving
        // the count.
        assertEquals(app().getString(R.string.end_day_transaction_key), ((TextView) latestDialog().findViewById(R.id.txtMsg)).getText().toString());
        count.finish();
        returnResult(dash, first, count);

        setTransactionKey(dash);
        CashDrawer_mangement_Fragment again = openCashDrawer(dash);
        waitFor(() -> text(again, R.id.txtTotalSales).equals("$25.92"));
        tap(again, R.id.startday_relative);
        Intent started = nextStarted(dash);
        Sale_report_dialog typed = open(started);
        submit(typed, R.id.et_amount, "12000", R.id.btn_submit);
        returnResult(dash, started, typed);
        assertEquals(120.0, server.openDay().get("closingCash").getAsDouble(), 0);
        // Short/over is ending cash minus expected: 120.00 - 125.92 = -5.92; entering 125.92
        // brings it to $0.00.
        waitFor(() -> text(again, R.id.txtShortOver).equals("-$5.92"));
        assertEquals("$120.00", text(again, R.id.txtEndingCash));
        enterEndCash(dash, again, "12592");
        waitFor(() -> text(again, R.id.txtShortOver).equals("$0.00"));
    }

    @Test
    public void closesTheDayInTwoStepsThenLogsOut() throws Exception {
        DashBoard_activity dash = loginToDashboard("1234");
        setTransactionKey(dash);
        sell("Cash", 0, 201, 2);
        int open = sell(null, 0, 301, 1);
        CashDrawer_mangement_Fragment f = openCashDrawer(dash);
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$25.92"));
        tap(f, R.id.endday_relative);
        waitFor(() -> "Declare cash tip for $2.59 is pending".equals(ShadowToast.getTextOfLatestToast()));
        // Declaring 300 against the $2.59 pending tip clears the tip check; end cash is required
        // next.
        declareTip(dash, f, "Maria Manager", "300");
        pick(f, "All");
        tap(f, R.id.endday_relative);
        waitFor(() -> "Enter End cash is pending".equals(ShadowToast.getTextOfLatestToast()));
        enterEndCash(dash, f, "12592");
        tap(f, R.id.endday_relative);
        End_day_dialog end = follow(dash);
        assertEquals("$125.92", text(end, R.id.txtTotalCashSaleAmnt));

        end.findViewById(R.id.btn_submit).performClick();
        // One check from the second sale is still open, so the day stays open until it is paid.
        waitFor(() -> "1 open check(s) must be closed before ending the day".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.openDay());
        pay(open, "Cash", 0);
        ((EditText) end.findViewById(R.id.et_amount)).setText("130.00");
        end.findViewById(R.id.btn_submit).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(end).getComponent().getClassName());
        assertEquals("Day ended successfully", ShadowToast.getTextOfLatestToast());
        assertNull(server.openDay());
        // The closing cash sent is the 130.00 typed in the dialog, not the 125.92 entered before.
        assertEquals("the ending cash typed here is sent", 130.0, server.lastDay().get("closingCash").getAsDouble(), 0);
        assertEquals("", prefs(C.SH_APPPREFSOCKETDATA).getString(C.DAY_ID, "-"));
        // Ending the day also clears the day id and the access token, which logs the user out.
        assertEquals("", prefs(C.SH_APPPREF).getString(C.Access_Token, ""));
    }

    @Test
    public void printsAndMailsTheEndOfDayReport() throws Exception {
        DashBoard_activity dash = loginToDashboard("1234");
        setTransactionKey(dash);
        sell("Cash", 0, 201, 2);
        sell("Credit Card", 3, 202, 1);
        CashDrawer_mangement_Fragment f = openCashDrawer(dash);
        // Total sales are the cash sale plus the card sale: 25.92 + 15.12 = 41.04.
        waitFor(() -> text(f, R.id.txtTotalSales).equals("$41.04"));
        declareTip(dash, f, "Maria Manager", "110");
        pick(f, "All");
        enterEndCash(dash, f, "12592");
        tap(f, R.id.endday_relative);
        End_day_dialog end = follow(dash);
        // Cash balance is cash on hand minus the $3.00 card tip: 125.92 - 3.00 = 122.92.
        assertEquals("the card tip is paid out of the drawer", "$125.92 $3.00 $122.92", text(end, R.id.txtTotalCashSaleAmnt) + " "
                + text(end, R.id.txtTotalTipAmnt) + " " + text(end, R.id.txtTotalCashBalanceSaleAmnt));

        // Two quick taps follow the one-second idle; the report must still print only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        end.findViewById(R.id.btnEndDayReport).performClick();
        end.findViewById(R.id.btnEndDayReport).performClick();
        waitFor(() -> printed().contains("Cash Status"));
        assertEquals(1, count(printed(), "End Day Report"));
        assertTrue(line("Payment Summary", "$41.04") && line("Cash 1", "$25.92") && line("Credit Card 1", "$15.12"));
        assertTrue(line("Tip 1", "$3.00") && line("Cash on Hand", "$125.92") && line("PaidOut Summary", "$0.00"));
        // One report sends four mails, so a second report brings the total to eight.
        assertEquals(4, server.mails().size());
        assertEquals("reports1@mail.example", server.mails().get(0).get("to").getAsString());
        assertEquals("endOfDay", server.mails().get(3).get("kind").getAsString());

        Map<String, String> payout = new HashMap<>();
        payout.put("reason", "Bank run");
        payout.put("amount", "10.00");
        // The pay-out is posted through the API directly; the next report shows it, and cash on
        // hand drops to 125.92 - 10.00 = 115.92.
        ApiService.buildService(app()).PayOutDilag(prefs(C.SH_APPPREF).getString(C.Access_Token, ""), payout).execute();
        PRINTED.delete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        end.findViewById(R.id.btnEndDayReport).performClick();
        waitFor(() -> printed().contains("Cash Status"));
        assertTrue(line("PaidOut Summary", "$10.00") && line("Cash on Hand", "$115.92") && line("Cash Status", "$10.00"));
        assertEquals(8, server.mails().size());
    }

    /** A printed line: the label, spaces, the value (count columns are separated by spaces too). */
    private static boolean line(String label, String value) {
        // Spaces in the label match runs of spaces, a $ in the label is escaped and the value is
        // quoted, so "Cash on Hand" matches "Cash   on Hand      $125.92".
        return java.util.regex.Pattern.compile(label.replace(" ", " +").replace("$", "\\$") + " +" + java.util.regex.Pattern.quote(value)).matcher(printed()).find();
    }

    // ------------------------------------------------------------------ helpers
    /** From the start: PIN login and clock-in, up to the payment-mode / start-of-day screen. */
    private static Payment_mode_activity toPaymentMode(String pin) {
        // The cast fails with ClassCastException if clock-in leads to any screen other than the
        // payment-mode screen.
        MainActivity main = start();
        typePin(main, pin);
        return (Payment_mode_activity) clockIn(follow(main));
    }

    /** Taps a payment-mode card and waits until the server has saved it as the device's mode. */
    private static void choose(Payment_mode_activity mode, int card, String name) {
        // Waiting for the saved mode name keeps the caller's checks from running before the server
        // call returns.
        mode.findViewById(card).performClick();
        waitFor(() -> name.equals(prefs(C.SH_APPPREFSOCKETDATA).getString(C.SelectedPaymentMode, "")));
    }
}
