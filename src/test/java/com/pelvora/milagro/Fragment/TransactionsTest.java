/*
 * Robolectric tests of the Transactions screen. Each test first acts as other users through
 * Tablet, which logs in and saves, pays or voids checks by calling the StubServer REST API over
 * HTTP. The test then logs this device in, opens Transactions and asserts which check numbers the
 * list shows under the status chips, the search fields and socket pushes. Tablet.order records
 * each check number's transaction id in IDS, so pay, voidCheck and server.order lookups must
 * follow the order call that created the check. Lists are compared by polling, since filtering and
 * refreshes finish asynchronously.
 */
package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import stubserver.StubServer;

public class TransactionsTest extends AppTest {
    private DashBoard_activity dash;
    private Transaction_Fragment list;

    /**
     * Captured when the class loads, so restoreZone puts back the JVM's starting zone after any
     * test changes it with setDefault.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /** On a device east of UTC, as the server sends each check's time in UTC. */
    @Test
    public void browseTodaysChecksAndFilterThemByStatus() throws Exception {
        // Kolkata is offset from UTC. The expected time below is parsed and formatted in this same
        // default zone, so the row must show orderDate's clock time unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Tablet sam = new Tablet("2222"), casey = new Tablet("3333");
        dash = loginToDashboard("1234");
        // Arguments run left to right: Sam's customer-1 check stays open, his walk-in check is
        // paid, Casey's first check is voided and his second stays open. The default view lists
        // the two open checks newest first.
        String open = sam.order(1), paid = sam.pay(sam.order(0)), voided = sam.voidCheck(casey.order(0)), open2 = casey.order(0);
        open();
        shows(open2, open);
        // Row 1 is the older open check, the one saved for customer 1.
        assertEquals("Lena Loyal", text(row(1), R.id.customerName_tv));
        assertEquals("$7.02", text(row(1), R.id.amount_tv));
        Date placed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(server.order(id(open)).get("orderDate").getAsString());
        assertEquals(new SimpleDateFormat("h:mm a", Locale.getDefault()).format(placed), text(row(1), R.id.time_tv));
        // Chips toggle separately. Checking Paid and then clicking Open again leaves only Paid
        // selected, so only the paid check remains.
        chip(R.id.chip_Paid);
        chip(R.id.chip_Open);
        shows(paid);
        assertEquals(View.VISIBLE, view(R.id.tipLayout).getVisibility());
        // The same swap moves the view from Paid to Void.
        chip(R.id.chip_Void);
        chip(R.id.chip_Paid);
        shows(voided);
        chip(R.id.chip_All);
        shows(open2, voided, paid, open);
    }

    @Test
    public void searchByCheckNumberCustomerOrServer() {
        Tablet sam = new Tablet("2222"), casey = new Tablet("3333");
        dash = loginToDashboard("1234");
        String lena = sam.order(1), omar = sam.order(2), walkIn = casey.order(0);
        open();
        // Field 0 searches by check number, so the exact number finds that single check.
        search(0, lena);
        shows(lena);
        search(1, "omar");
        shows(omar);
        search(2, "Casey");
        shows(walkIn);
        search(2, "Sam");
        // Both of Sam's checks match, newest first.
        shows(omar, lena);
    }

    @Test
    public void searchThatMatchesNothingOrAnotherStatusShowsNoCheck() {
        Tablet sam = new Tablet("2222");
        dash = loginToDashboard("1234");
        String paid = sam.pay(sam.order(1));
        open();
        // The only check is paid, so the default open view is empty. A name search still finds
        // nothing because the status filter applies together with the search.
        shows();
        search(1, "Lena");
        shows();
        chip(R.id.chip_All);
        // Under All, a customer name typed into the check-number field still matches nothing.
        search(0, "Lena");
        shows();
        search(1, "Lena");
        shows(paid);
    }

    @Test
    public void checksChangedOnAnotherTabletRefreshTheList() {
        dash = loginToDashboard("1234");
        open();
        // Waits for the socket connection so the other tablet's changes reach this list as pushes.
        waitFor(() -> DashBoard_activity.socket.connected());
        Tablet sam = new Tablet("2222");
        String a = sam.order(1);
        shows(a);
        String b = sam.order(0);
        shows(b, a);
        // Paying or voiding a check removes it from the open view, but All still lists both
        // checks.
        sam.pay(a);
        shows(b);
        sam.voidCheck(b);
        shows();
        chip(R.id.chip_All);
        shows(b, a);
    }

    @Test
    public void aServerSeesOnlyHisOwnChecks() {
        Tablet casey = new Tablet("3333");
        casey.startDay();
        String mine = new Tablet("2222").order(0);
        casey.order(1);
        dash = loginToDashboard("2222");
        open();
        // Casey's customer-1 check is left out because the list shows only the checks of the
        // logged-in server.
        shows(mine);
    }

    // ------------------------------------------------------------------ helpers
    /** The drawer's Transactions entry, once the screen has bound its first page. */
    private void open() {
        drawer(dash, "Transactions");
        waitFor(() -> dash.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof Transaction_Fragment);
        list = (Transaction_Fragment) dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
        waitFor(() -> list.transaction_adapter != null);
    }

    private View view(int id) {
        return list.getView().findViewById(id);
    }

    private void chip(int id) {
        view(id).performClick();
    }

    /** Picks the search field (0 Check No, 1 Customer Name, 2 Server Name) and types the text. */
    private void search(int field, String text) {
        Spinner sp = (Spinner) view(R.id.search_category_sp);
        sp.setSelection(field);
        // Waits until the fragment's static Selectedfiled holds the chosen spinner label, so the
        // typed text filters by the new field rather than the previous one.
        waitFor(() -> Transaction_Fragment.Selectedfiled.equals(sp.getItemAtPosition(field).toString()));
        ((EditText) view(R.id.edtSearch)).setText(text);
    }

    /** Waits until the list shows the cards of these check numbers, in this order (filtering runs on its own thread). */
    private void shows(String... expected) {
        List<String> exp = Arrays.asList(expected);
        try {
            // If waitFor gives up with an AssertionError, assertEquals fails instead, so the
            // report shows the expected and the actual list.
            waitFor(() -> checks().equals(exp));
        } catch (AssertionError e) {
            assertEquals(exp, checks());
        }
    }

    /**
     * Check numbers of the cards the list shows, in order, each once: a socket refresh clears the list before its
     * reply, so the endless-scroll loader may append the first page again meanwhile.
     */
    private List<String> checks() {
        RecyclerView rv = (RecyclerView) view(R.id.recyler_transaction);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // A row not yet laid out is recorded as "?" and never matches a check number.
            out.add(h == null ? "?" : text(h.itemView, R.id.orderno_tv));
        }
        // LinkedHashSet drops repeats and keeps first-seen order: for example [B, A, B, A] becomes
        // [B, A].
        return new ArrayList<>(new java.util.LinkedHashSet<>(out));
    }

    private View row(int i) {
        RecyclerView rv = (RecyclerView) view(R.id.recyler_transaction);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Another tablet of the restaurant: a user logged in there, talking to the stand-in server over HTTP as the app does. */
    private static final class Tablet {
        final String token;

        Tablet(String pin) {
            // Each PIN gets its own UUID, so every Tablet logs in as a separate device. The
            // returned accessToken is sent as the Authorization header on that Tablet's later
            // calls.
            token = call("POST", "api/Users/posApkLogin", null, "posPassword=" + pin + "&deviceType=1&UUID=TABLET-" + pin
                    + "&locationId=1&tenantKey=TENANT-STANDIN-1").getAsJsonObject("data").get("accessToken").getAsString();
        }

        /** Saves a one-soup check for the customer (0 = none); returns its check number. */
        String order(int customerId) {
            JsonObject d = call("POST", "api/PosTransactions/saveTransactions", token, "{\"transaction\":{\"customerId\":" + customerId
                    + ",\"billAmount\":6.5},\"transactionDetails\":[{\"itemId\":101,\"qty\":1}]}").getAsJsonObject("data");
            IDS.put(d.get("checkNo").getAsString(), d.get("id").getAsInt());
            return d.get("checkNo").getAsString();
        }

        String pay(String check) {
            // The payment of 100 exceeds the 6.5 bill saved by order.
            call("POST", "api/PosTransactions/proceedPayment", token, "transactionId=" + id(check) + "&paymentAmount=100&paymentMethod=Cash");
            return check;
        }

        String voidCheck(String check) {
            call("PUT", "api/PosTransactions/voidOrder", token, "orderId=" + id(check) + "&reasonId=1");
            return check;
        }

        void startDay() {
            call("POST", "api/PosDaysManagement/startDay", token, "startDayAmount=100");
        }
    }

    private static final java.util.Map<String, Integer> IDS = new java.util.HashMap<>();

    private static int id(String check) {
        // Unboxing null throws NullPointerException for any check not saved through Tablet.order.
        return IDS.get(check);
    }

    private static JsonObject call(String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + StubServer.HOST + ":" + StubServer.REST_PORT + "/" + path).openConnection();
            c.setRequestMethod(method);
            c.setDoOutput(true);
            if (token != null) c.setRequestProperty("Authorization", token);
            // A body starting with "{" is sent as JSON and anything else as a form. For example,
            // order's body goes as JSON and pay's as form fields.
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject r = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // A successful HTTP exchange is not enough: the reply's info.code must be 200, and
                // the failure message carries the path and the whole reply.
                assertEquals(path + " " + r, 200, r.getAsJsonObject("info").get("code").getAsInt());
                return r;
            }
        } catch (IOException e) {
            // Wrapped as an unchecked exception, so the Tablet constructor and its methods need no
            // throws clauses. This also covers the IOException getInputStream raises on an HTTP
            // error status.
            throw new RuntimeException(e);
        }
    }
}
