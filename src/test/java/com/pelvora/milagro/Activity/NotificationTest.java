/*
 * Covers three paths that reach the app from outside the screen. Online orders are handled on the
 * login screen's bottom sheet, push messages go through MyFirebaseMessagingService, and the cash
 * drawer screen is redrawn from the dashboard socket's events. Each test reads three things: the
 * printer output that printed() returns, the fake server's order records, and the shadowed
 * notifications. runUntil advances the main looper's clock between polls, so delayed posts and
 * animations get a chance to finish.
 */
package com.pelvora.milagro.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.RemoteMessage;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.FCM.MyFirebaseMessagingService;
import com.pelvora.milagro.Fragment.CashDrawer_mangement_Fragment;
import com.pelvora.milagro.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Online orders on the login screen, push messages, live updates from the server's socket events. */
public class NotificationTest extends AppTest {

    @Before
    public void clearPrinterOutput() {
        // Tests count ticket text, so output left over from an earlier test would change those
        // counts.
        PRINTED.delete();
    }

    @Test
    public void acceptOnlineOrdersOnTheLoginScreenAndResendTheirTickets() {
        DashBoard_activity dash = loginToDashboard("1234");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5)); // the dashboard locks itself, keeping the session
        MainActivity main = follow(dash);
        // The ids are the server's order ids. From the assertions below, 101 and 301 print as
        // Tomato Soup and Lemonade, and 102 and 303 as Garden Salad and Espresso.
        int soupAndLemonade = server.addOnlineOrder("[{\"itemId\":101},{\"itemId\":301}]");
        int saladAndEspresso = server.addOnlineOrder("[{\"itemId\":102},{\"itemId\":303}]");
        // Rows are only laid out while the sheet is expanded; before that, row() finds no view
        // holder and returns null.
        BottomSheetBehavior.from(main.findViewById(R.id.bottomSheetOnlineOrders)).setState(BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView rows = main.findViewById(R.id.mRecyclerviewOnlineOrders);
        runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && row(rows, 1) != null);
        // The newest order is listed first, so row 0 holds the second order added.
        assertEquals(server.order(saladAndEspresso).get("checkNo").getAsString(), text(row(rows, 0), R.id.txtCheckNo));

        // Choosing Ready records status 1 and prints nothing, which is why Tomato Soup is still
        // absent at the check further down.
        choose(rows, 1, "Ready");
        assertEquals(1, server.order(soupAndLemonade).get("orderStatus").getAsInt());
        choose(rows, 0, "Accepted");
        runUntil(() -> printed().contains("Espresso") && printed().contains("Garden Salad"));
        // Accepting prints two tickets for the order. Each ticket carries the check number line
        // and its own Date line, and the regex below demands exactly two of those.
        assertEquals(2, count(printed(), "#" + server.order(saladAndEspresso).get("checkNo").getAsString() + "\n"));
        assertTrue(printed().matches("(?s)(.*\nDate +\\d\\d/\\d\\d/\\d{4} \\d+:\\d\\d [AP]M\n){2}.*"));
        // Accepted is recorded as status 4.
        assertEquals(4, server.order(saladAndEspresso).get("orderStatus").getAsInt());
        assertEquals("Order status updated", ShadowToast.getTextOfLatestToast());
        assertFalse(printed().contains("Tomato Soup"));
        // Only the accepted row offers a reprint.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.txtResendPrint).getVisibility());
        assertNotEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.txtResendPrint).getVisibility());

        row(rows, 0).findViewById(R.id.txtResendPrint).performClick();
        // A reprint prints both items once more, so each item name now appears twice.
        runUntil(() -> count(printed(), "Garden Salad") == 2 && count(printed(), "Espresso") == 2);

        // A row already set to Ready can still be accepted, and that prints it and records status
        // 4.
        choose(rows, 1, "Accepted");
        runUntil(() -> printed().contains("Tomato Soup") && printed().contains("Lemonade"));
        assertEquals(4, server.order(soupAndLemonade).get("orderStatus").getAsInt());
    }

    @Test
    public void pushMessagesPostANotificationAndPrintTheOrder() {
        loginToDashboard("1234");
        server.addOnlineOrder("[{\"itemId\":101},{\"itemId\":301},{\"itemId\":102},{\"itemId\":303}]");
        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The message is built from the data of the server's newest push, here the one for the
        // order just added.
        fcm.onMessageReceived(lastPush());
        runUntil(() -> printed().contains("Tomato Soup") && printed().contains("Lemonade") && printed().contains("Garden Salad"));
        assertFalse("the push prints no misc ticket", printed().contains("Espresso"));
        assertEquals("New online order", title(notifications().get(0)));
        // After the push, the isAuto preference holds "1".
        assertEquals("1", prefs(C.SH_APPPREF).getString(C.isAuto, ""));

        // Editing a menu item makes the server send another push. The service stores the
        // out-of-stock flag from that push and posts a second notification.
        server.editMenuItem(202, "{\"isItemOutOfStock\":1}");
        fcm.onMessageReceived(lastPush());
        assertEquals("1", prefs(C.SH_APPPREF).getString(C.IsItemOutOfStock, ""));
        assertEquals(2, notifications().size());

        // A data message carrying only a "note" entry posts nothing, so the count stays at 2.
        fcm.onMessageReceived(new RemoteMessage.Builder("x").addData("note", "no message").build());
        assertEquals(2, notifications().size());

        // no hot printer set, a bar printer that does not answer (as Device Info would have saved them)
        prefs(C.SH_APPPREFSOCKETDATA).edit().putString(C.HOTKITCHNPRINTERIPADDRESS, "").putString(C.BARPRINTERIPADDRESS, "192.0.2.1").commit();
        // Clears the output so the checks below see only this order's tickets.
        PRINTED.delete();
        int order = server.addOnlineOrder("[{\"itemId\":101},{\"itemId\":301},{\"itemId\":102}]");
        fcm.onMessageReceived(lastPush());
        runUntil(() -> printed().contains("Garden Salad"));
        assertTrue(printed().contains("#" + server.order(order).get("checkNo").getAsString()));
        // With the hot printer unset and the bar printer not answering, only Garden Salad reaches
        // the output.
        assertFalse(printed().contains("Tomato Soup") || printed().contains("Lemonade"));
        assertEquals(3, notifications().size());
    }

    @Test
    public void cashDrawerScreenRedrawsFromTheServersSocketEvents() {
        DashBoard_activity dash = loginToDashboard("1234");
        drawer(dash, "End Day Report");
        runUntil(() -> dash.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof CashDrawer_mangement_Fragment
                && !text(dash, R.id.total_bal_tv).isEmpty());
        // An empty reason is refused with a toast, and the dialog that refused it is finished by
        // hand.
        Payout_dialog refused = payOut(dash, "", "2000");
        assertEquals("Enter Reason for Payout", ShadowToast.getTextOfLatestToast());
        refused.finish();
        // The starting cash in hand is $100.00.
        runUntil(() -> text(dash, R.id.cash_inhand_tv).equals("$100.00"));

        // Amounts are typed as digits with cents last: "2000" is $20.00, giving $80.00, then "550"
        // is $5.50, giving $74.50.
        payOut(dash, "Ice", "2000");
        runUntil(() -> text(dash, R.id.cash_inhand_tv).equals("$80.00"));
        payOut(dash, "Limes", "550");
        runUntil(() -> text(dash, R.id.cash_inhand_tv).equals("$74.50"));
        // The tip total for the day stays "0.0".
        assertEquals("pay-outs are not tips", "0.0", prefs(C.SH_APPPREFSOCKETDATA).getString(C.TipAmountFORENDDAY, ""));
    }

    /** The dashboard closes its socket when it goes to the background; back in front, the same socket and its listeners serve again. */
    @Test
    public void cashDrawerScreenRedrawsAfterTheDashboardWasInTheBackground() {
        DashBoard_activity dash = loginToDashboard("1234");
        drawer(dash, "End Day Report");
        runUntil(() -> text(dash, R.id.cash_inhand_tv).equals("$100.00"));
        // The controller for the dashboard sends it to the background, and the socket, a static
        // field, is then expected to disconnect.
        SCREENS.get(dash).pause().stop();
        runUntil(() -> !DashBoard_activity.socket.connected());
        SCREENS.get(dash).restart().resume();
        runUntil(() -> DashBoard_activity.socket.connected());
        // After the resume, the payout must still redraw the screen through the listeners that
        // were registered before the pause.
        payOut(dash, "Ice", "2000");
        runUntil(() -> text(dash, R.id.cash_inhand_tv).equals("$80.00"));
    }

    // ------------------------------------------------------------------ helpers
    /** Opens "Pay Out" from the drawer and submits the reason and amount (typed as digits, cents last). */
    private static Payout_dialog payOut(DashBoard_activity dash, String reason, String digits) {
        drawer(dash, "Pay Out");
        // Submitting comes after follow() has taken the Payout_dialog that the drawer entry
        // started.
        Payout_dialog d = follow(dash);
        ((TextView) d.findViewById(R.id.et_payout_reason)).setText(reason);
        ((TextView) d.findViewById(R.id.et_payout_amount)).setText(digits);
        d.findViewById(R.id.btn_submit_payout).performClick();
        // The dialog is returned so that a caller whose submit was refused can finish it.
        return d;
    }

    /** Waits like waitFor while letting the main looper's clock run (animations, delayed posts). */
    private static void runUntil(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves the main looper's clock 50 ms before checking the condition again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static View row(RecyclerView rows, int position) {
        RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(position);
        // Returns null while the row at that position is not laid out.
        return h == null ? null : h.itemView;
    }

    /** Picks a status in the row's spinner, as from its drop-down. */
    private static void choose(RecyclerView rows, int position, String status) {
        Spinner s = row(rows, position).findViewById(R.id.spinnerStatus);
        for (int i = 0; i < s.getCount(); i++) if (status.equals(s.getItemAtPosition(i))) s.setSelection(i, false); // one pick: Robolectric's setSelection(int) calls the listener a second time
        // Lets the selection callback that was posted run before the choice is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Fails if no entry matched the status, because the selection is then left unchanged.
        assertEquals(status, s.getSelectedItem());
    }

    private RemoteMessage lastPush() {
        List<Map<String, String>> pushes = server.pushes();
        // Uses the last entry of the server's push list; with no push recorded, get(-1) throws.
        return new RemoteMessage.Builder("x").setData(pushes.get(pushes.size() - 1)).build();
    }

    private static List<Notification> notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static String title(Notification n) {
        // String.valueOf turns a missing title into the text "null".
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}
