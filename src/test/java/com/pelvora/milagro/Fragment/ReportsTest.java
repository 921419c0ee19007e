/*
 * Logs in as the manager, records a cash sale, a card sale with a tip and a paid-out, then checks
 * the sale report's totals, per-payment rows and printed copy. The location-wide view is checked
 * first, then one server is picked, and finally the calendar date filter narrows the range.
 * Printing is blocked until a server and date range are chosen. `tapDay` and `find` reach the
 * calendar's day views by walking the view tree and using reflection.
 */
package com.pelvora.milagro.Fragment;

import static com.pelvora.milagro.Fragment.CashDrawerTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.HashMap;
import java.util.Map;

/** The sale report (Reports_Fragment) for the location or one server over a date range, and its print-out. */
public class ReportsTest extends AppTest {

    /**
     * Runs before each test so `printed()` starts empty; the first print attempt's assertion
     * relies on this.
     */
    @Before
    public void clearPrinterOutput() {
        PRINTED.delete();
    }

    @Test
    public void reportsTheLocationOrOneServerOverADateRange() throws Exception {
        DashBoard_activity dash = loginToDashboard("1234");
        sell("Cash", 0, 201, 2);
        sell("Credit Card", 3, 202, 1);
        Map<String, String> payout = new HashMap<>();
        payout.put("reason", "Ice delivery");
        payout.put("amount", "10.00");
        // Posts the payout straight to the API so the report shows $10.00 paid out in one paid-out
        // entry.
        ApiService.buildService(app()).PayOutDilag(prefs(C.SH_APPPREF).getString(C.Access_Token, ""), payout).execute();

        Reports_Fragment r = (Reports_Fragment) drawer(dash, "Sale Report");
        // 38.00 gross plus 3.04 tax gives the $41.04 net; waiting here lets the report's load
        // finish before the other fields are read.
        waitFor(() -> text(r, R.id.txtTotalSales).equals("$41.04"));
        assertEquals("$41.04 $10.00 1 $38.00 $38.00", text(r, R.id.txtPaymentSummary) + " " + text(r, R.id.paidOut_amount) + " "
                + text(r, R.id.txtPaidCount) + " " + text(r, R.id.txtcategorySales) + " " + text(r, R.id.txtItemSales));
        List<String> totals = rows(r, R.id.recyler_TotalSales);
        assertEquals("Gross Sales 2 $38.00 +", totals.get(0));
        assertTrue(totals.contains("Tax 2 $3.04 +") && totals.contains("Refund 0 $0.00 -"));
        assertEquals("Net Sales 2 $41.04 +", totals.get(totals.size() - 1));
        tap(r, R.id.printSalesReport);
        // With no server chosen, printing only shows this toast and writes nothing to the printer.
        assertEquals("Please Select ServerName,Start and End Date to Proceed.", ShadowToast.getTextOfLatestToast());
        assertEquals("", printed());

        pick(r, "Maria Manager");
        waitFor(() -> text(r, R.id.txtClosedChecks).equals("$41.04"));
        assertEquals("$41.04 $3.00", text(r, R.id.txtcashouttotal) + " " + text(r, R.id.txtTotal_tipsAllc));
        // Each row is payment, amount, tip and total: the card sale's 15.12 plus its 3.00 tip
        // gives 18.12.
        assertEquals("[Cash $25.92 $0.00 $25.92, Credit Card $15.12 $3.00 $18.12]", rows(r, R.id.closed_Check_recycler).toString());
        tap(r, R.id.printSalesReport);
        waitFor(() -> printed().contains("Sales Report\nStand-in Bistro\nMaria Manager\n"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertTrue(printed().contains("Dated - " + today + " - " + today));
        assertTrue(printed().contains("Cash In Hand                 + $25.92"));
        // Per-check print line: check 1002, its items total, the tip and the amount paid.
        assertTrue(printed().contains("1002     $14.00     $3.00    $15.12"));

        r.requireView().findViewById(R.id.date_filter).performClick();
        MaterialCalendarView calendar = r.requireView().findViewById(R.id.calendarView);
        calendar.goToPrevious();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        tapDay(calendar, CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 15));
        tap(r, R.id.datefilter_btn);
        waitFor(() -> text(r, R.id.txtClosedChecks).equals("$41.04"));
        tapDay(calendar, CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 16));
        tap(r, R.id.datefilter_btn);
        // Narrowing the filter to the 16th leaves no closed checks, so the total drops to $0.00.
        waitFor(() -> text(r, R.id.txtClosedChecks).equals("$0.00"));
        tap(r, R.id.printSalesReport);
        // The printer output is not cleared between prints, so the second report makes the heading
        // appear twice.
        waitFor(() -> count(printed(), "Sales Report") == 2);
        // `%1$tY` and `%1$tm` format the year and two-digit month of `c`, which is last month.
        assertTrue(printed().contains(String.format(Locale.US, "Dated - %1$tY-%1$tm-16 - %1$tY-%1$tm-16", c)));
    }

    /** Taps a day of the calendar as a finger would (its day views are the library's package-private DayView). */
    private static void tapDay(MaterialCalendarView calendar, CalendarDay day) {
        // A one-slot array lets the lambda store the found view, since a lambda can only capture
        // effectively final locals.
        View[] v = new View[1];
        waitFor(() -> (v[0] = find(calendar, day)) != null);
        v[0].performClick();
    }

    private static View find(View v, CalendarDay day) {
        // The type is matched by its simple name because a package-private class can't be named in
        // an `instanceof` check here.
        if (v.getClass().getSimpleName().equals("DayView")) try {
            java.lang.reflect.Method date = v.getClass().getMethod("getDate");
            // Reflection refuses to invoke a method declared on a non-public class unless access
            // is forced.
            date.setAccessible(true);
            return day.equals(date.invoke(v)) ? v : null;
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test, rather than being treated as "not found".
            throw new AssertionError(e);
        }
        // Depth-first search through child views; the first matching day view is returned.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View d = find(((ViewGroup) v).getChildAt(i), day);
            if (d != null) return d;
        }
        return null;
    }
}
