package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class SplitPaymentTest extends AppTest {
    private DashBoard_activity dash;
    private View hub;

    /** Receipts are built on Rx's io scheduler; run them in line so none is still printing when a test ends. */
    @Before
    public void clearReceipts() {
        PRINTED.delete();
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
    }

    /**
     * 1 x Tomato Soup = 7.02 split 4 ways gives checks #1001-1..4 whose totals add up to 7.02 (1.76 x 3 + 1.74).
     * Mistakes: a custom count of 100 or of 1 is refused.
     */
    @Test
    public void splitCheckNWays() {
        int id = hub("Tomato Soup");
        View split = splitScreen(0);
        split.findViewById(R.id.txtSplitTblSrvc).performClick();
        Dialog ways = latestDialog();
        ways.findViewById(R.id.txtSplitByCustom).performClick();
        ((EditText) ways.findViewById(R.id.edtSplitTheTablePayment)).setText("100");
        ways.findViewById(R.id.btnSPlitByTable).performClick();
        assertEquals("Please enter valid number", ShadowToast.getTextOfLatestToast());
        ((EditText) ways.findViewById(R.id.edtSplitTheTablePayment)).setText("1");
        ways.findViewById(R.id.btnSPlitByTable).performClick();
        assertEquals("can't split item", ShadowToast.getTextOfLatestToast());
        assertEquals(0, splits(id).size());
        split.findViewById(R.id.txtSplitTblSrvc).performClick();
        latestDialog().findViewById(R.id.txtSplitByFour).performClick();
        RecyclerView seats = split.findViewById(R.id.recySplitpaymentByTableCapacity);
        waitFor(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 4);
        later(1);
        double sum = 0;
        for (JsonElement s : splits(id)) sum += net(s);
        assertEquals(7.02, sum, 0.001);
        assertEquals(1.76, net(splits(id).get(0)), 0.001);
        assertEquals(1.74, net(splits(id).get(3)), 0.001);
        assertTrue(shows(seats.getChildAt(1), "Check No : #1001-2"));
        assertEquals("$1.76", text(seats.getChildAt(1), R.id.txtOrderBill));
        assertEquals("$0.52", text(split, R.id.txtTaxPaYDollar));
    }

    /**
     * 3 x Tomato Soup = 21.06 split 3 ways. Seat 1 is paid in cash (7.02): the server books it on split 1
     * and the check stays open; the dashboard reopens the seat grid, where seat 1 shows paid and undo is gone.
     * From it seat 2 is paid by card and the grid comes back again; seat 3 is paid from gift card ...01 (after a
     * deactivated card is refused): each is booked on its split, and the last settles and closes the check.
     */
    @Test
    public void payEachSplitThenCloseCheck() {
        int id = hub("Tomato Soup", "Tomato Soup", "Tomato Soup");
        splitWays(splitScreen(0), R.id.txtSplitByThree, 3).getChildAt(0).findViewById(R.id.btnPay).performClick();
        hubShows("$7.02");
        dash = open(leaving(cash()));
        JsonObject first = payments(id).get(0).getAsJsonObject();
        assertEquals("1", first.get("splitNo").getAsString());
        assertEquals("Cash", first.get("paymentMethod").getAsString());
        assertEquals(1, server.order(id).get("orderStatus").getAsInt());
        RecyclerView again = seats(3);
        assertEquals(View.GONE, again.getChildAt(0).findViewById(R.id.btnPay).getVisibility());
        assertEquals(View.GONE, content().getView().findViewById(R.id.txtSplitTblSrvcItemsUNDO).getVisibility());
        again.getChildAt(1).findViewById(R.id.btnPay).performClick();
        hubShows("$7.02");
        prefs(C.SH_APPPREF).edit().putString(C.POSSHOWSIGNATURE, "0").commit();
        hub.findViewById(R.id.txtCardJoin).performClick();
        Activity choice = follow(follow(dash));
        assertEquals("2", payments(id).get(1).getAsJsonObject().get("splitNo").getAsString());
        choice.findViewById(R.id.txtNoReceipt).performClick();
        dash = open(leaving(choice));
        RecyclerView last = seats(3);
        last.scrollToPosition(2);
        tapRow(last, "Check No : #1001-3", R.id.btnPay);
        hubShows("$7.02");
        ((TextView) hub.findViewById(R.id.edtGiftCardJoin)).setText("6000000000000003");
        hub.findViewById(R.id.txtGiftCardJoin).performClick();
        waitFor(() -> "This gift card is deactivated".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) hub.findViewById(R.id.edtGiftCardJoin)).setText("6000000000000001");
        hub.findViewById(R.id.txtGiftCardJoin).performClick();
        Activity page = follow(dash);
        waitFor(() -> !text(page.findViewById(android.R.id.content), R.id.txtTotalCashReceipt).isEmpty());
        assertEquals(2, server.order(id).get("orderStatus").getAsInt());
        assertEquals("3", payments(id).get(2).getAsJsonObject().get("splitNo").getAsString());
        assertFalse(prefs(C.SH_APPPREF).getString(C.AUTOPAYINCREMENT, "").isEmpty());
        leaving(page);
        waitFor(() -> "Check closed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", prefs(C.SH_APPPREF).getString(C.AUTOPAYINCREMENT, "x"));
    }

    /**
     * Tomato Soup 7.02, Lemonade 3.50, Espresso 2.97 (13.49). Split by item with nothing picked is refused; the
     * soup and then the lemonade each become a split with their own totals; the espresso stays on the main check.
     * Print gives each split its receipt, then the main check's.
     */
    @Test
    public void splitByItem() {
        int id = hub("Tomato Soup", "Drinks/Lemonade", "Drinks/Espresso");
        View screen = byItem();
        screen.findViewById(R.id.txtSplitByItem).performClick();
        assertEquals(app().getString(R.string.please_select_item_to), ShadowToast.getTextOfLatestToast());
        splitOff(screen, "Tomato Soup", 1);
        splitOff(screen, "Lemonade", 2);
        assertEquals("[Tomato Soup]", names(splits(id).get(0)));
        assertEquals(7.02, net(splits(id).get(0)), 0.001);
        assertEquals("[Lemonade]", names(splits(id).get(1)));
        assertEquals(3.50, net(splits(id).get(1)), 0.001);
        RecyclerView items = screen.findViewById(R.id.recySplitPaymentByItem);
        assertEquals(1, items.getAdapter().getItemCount());
        assertTrue(shows(items.getChildAt(0), "Espresso"));
        RecyclerView cards = screen.findViewById(R.id.recySplitpaymentByItemChoice);
        assertEquals("$3.50", text(cards.getChildAt(1), R.id.txtOrderBill));
        assertEquals("$6.50", beside(cards.getChildAt(0), "Sub Total"));
        assertEquals("$7.02", beside(cards.getChildAt(0), "Total"));
        int before = printed().length();
        screen.findViewById(R.id.txtReceiptPrintSplitItem).performClick();
        waitFor(() -> printed().substring(before).contains("#1001-3"));
        String receipts = printed().substring(before);
        assertTrue("one receipt per split, then the main check's", receipts.indexOf("#1001-1") < receipts.indexOf("Tomato Soup")
                && receipts.indexOf("#1001-2") < receipts.indexOf("Lemonade") && receipts.indexOf("#1001-3") < receipts.indexOf("Espresso"));
    }

    /**
     * With the soup and the lemonade split off, the lemonade is moved into the soup's split (10.52), then the
     * soup back to the main check; moving with nothing picked is refused.
     */
    @Test
    public void moveItemsBetweenSplits() {
        int id = hub("Tomato Soup", "Drinks/Lemonade", "Drinks/Espresso");
        View screen = byItem();
        splitOff(screen, "Tomato Soup", 1);
        splitOff(screen, "Lemonade", 2);
        RecyclerView cards = screen.findViewById(R.id.recySplitpaymentByItemChoice);
        pickInCard(cards.getChildAt(1), "Lemonade");
        cards.getChildAt(0).performClick();
        waitFor(() -> names(splits(id).get(0)).equals("[Tomato Soup, Lemonade]"));
        assertEquals(10.52, net(splits(id).get(0)), 0.001);
        waitFor(() -> cards.getChildAt(0) != null && shows(cards.getChildAt(0), "Lemonade"));
        screen.findViewById(R.id.linearCheckNo).performClick();
        assertEquals("No items selected", ShadowToast.getTextOfLatestToast());
        pickInCard(cards.getChildAt(0), "Tomato Soup");
        screen.findViewById(R.id.linearCheckNo).performClick();
        waitFor(() -> names(splits(id).get(0)).equals("[Lemonade]"));
        RecyclerView items = screen.findViewById(R.id.recySplitPaymentByItem);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
    }

    /**
     * With the soup split off, "pay remaining" while an item is ticked is refused; then
     * it makes the lemonade and espresso one more split (6.47) and opens the hub on it, paid in cash and booked on
     * split 2. Back on the split list the paid split cannot be undone; the soup's split paid in cash closes the check.
     */
    @Test
    public void payRemainingItemsAsOneMoreSplit() {
        int id = hub("Tomato Soup", "Drinks/Lemonade", "Drinks/Espresso");
        View screen = byItem();
        splitOff(screen, "Tomato Soup", 1);
        RecyclerView items = screen.findViewById(R.id.recySplitPaymentByItem);
        tapRow(items, "Lemonade", R.id.linearSplitByItem);
        screen.findViewById(R.id.txtPayremainingByItem).performClick();
        assertEquals("please uncheck to pay or split", ShadowToast.getTextOfLatestToast());
        tapRow(items, "Lemonade", R.id.linearSplitByItem);
        screen.findViewById(R.id.txtPayremainingByItem).performClick();
        waitFor(() -> splits(id).size() == 2);
        assertEquals("[Lemonade, Espresso]", names(splits(id).get(1)));
        hubShows("$6.47");
        dash = open(leaving(cash()));
        assertEquals("2", payments(id).get(0).getAsJsonObject().get("splitNo").getAsString());
        assertEquals("6.47", payments(id).get(0).getAsJsonObject().get("payAmount").getAsString());
        waitFor(() -> content() instanceof Split_Payment_Fragment && content().getView() != null);
        RecyclerView cards = content().getView().findViewById(R.id.recySplitpaymentByItemChoice);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        content().getView().findViewById(R.id.txtUndo).performClick();
        assertEquals("Cant undo as there is one paid check.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, splits(id).size());
        tapRow(cards, "Tomato Soup", R.id.btnPayByItemChoice);
        hubShows("$7.02");
        leaving(cash());
        waitFor(() -> "Check closed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", payments(id).get(1).getAsJsonObject().get("splitNo").getAsString());
        assertEquals(2, server.order(id).get("orderStatus").getAsInt());
    }

    /** Undo a 3-way split on the seat grid, and a split by item on its screen; the check has no splits after each. */
    @Test
    public void undoSplit() {
        int id = hub("Tomato Soup", "Tomato Soup");
        View split = splitScreen(0);
        splitWays(split, R.id.txtSplitByThree, 3);
        assertEquals(3, splits(id).size());
        split.findViewById(R.id.txtSplitTblSrvcItemsUNDO).performClick();
        waitFor(() -> splits(id).isEmpty());
        waitFor(() -> content() instanceof Split_Payment_by_Table && content().getView() != split);
        View fresh = content().getView();
        waitFor(() -> fresh.findViewById(R.id.txtSplitTblSrvcItems).getVisibility() == View.VISIBLE && !text(fresh, R.id.txtOrderNo).isEmpty());
        fresh.findViewById(R.id.txtSplitTblSrvcItems).performClick();
        waitFor(() -> content() instanceof SplitPaymentByItemAfterOrder && content().getView() != null);
        View screen = content().getView();
        RecyclerView items = screen.findViewById(R.id.recySplitPaymentByItem);
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        later(1);
        splitOff(screen, "Tomato Soup", 1);
        screen.findViewById(R.id.txtUndo).performClick();
        waitFor(() -> splits(id).isEmpty());
        waitFor(() -> content() instanceof Split_Payment_by_Table);
    }

    /**
     * Print all the splits of a 2-way split: each check prints with its own number and total, the server's print
     * status counts the prints and the button turns to Reprint.
     */
    @Test
    public void printAllSplits() {
        int id = hub("Tomato Soup", "Drinks/Lemonade");
        View split = splitScreen(0);
        splitWays(split, R.id.txtSplitByTwo, 2);
        int kitchen = printed().length();
        split.findViewById(R.id.txtPrintAllSplitBySeat).performClick();
        waitFor(() -> printed().substring(kitchen).split("\\[cut\\]").length >= 2 && "1".equals(server.order(id).get("printStatus").getAsString()));
        String printed = printed().substring(kitchen);
        assertTrue(printed, printed.contains("#1001-1") && printed.contains("#1001-2"));
        assertTrue(printed, printed.contains("5.26"));
        waitFor(() -> text(split, R.id.txtPrintAllSplitBySeat).equals(app().getString(R.string.reprint)));
        split.findViewById(R.id.txtPrintAllSplitBySeat).performClick();
        waitFor(() -> "2".equals(server.order(id).get("printStatus").getAsString()));
    }

    // ------------------------------------------------------------------ helpers
    /** From the start to the payment hub of a new quick-service order of these items; returns the order id. */
    private int hub(String... items) {
        dash = loginToDashboard("1234");
        waitFor(() -> content() instanceof Quick_Service_Fragment);
        View order = content().getView();
        RecyclerView menu = order.findViewById(R.id.rvItems);
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        for (String item : items) {
            if (item.contains("/")) tapRow(order.findViewById(R.id.rvCategory), item.substring(0, item.indexOf('/')), R.id.category_card);
            tapRow(menu, item.substring(item.indexOf('/') + 1), R.id.item_card);
        }
        order.findViewById(R.id.btnConfirmOrder).performClick();
        waitFor(() -> content() instanceof Join_loyalty_programme && content().getView() != null
                && !text(content().getView(), R.id.txtAmountDueJoin).isEmpty());
        hub = content().getView();
        return server.orderIds().get(server.orderIds().size() - 1);
    }

    /** Taps Split on the hub, picks choice `which` of its dialog and waits for that split screen to load the check. */
    private View splitScreen(int which) {
        hub.findViewById(R.id.txtSplitJoin).performClick();
        ListView choices = ((AlertDialog) latestDialog()).getListView();
        choices.performItemClick(null, which, which);
        Class<?> screen = which == 1 ? SplitPaymentByItemAfterOrder.class : Split_Payment_by_Table.class;
        waitFor(() -> screen.isInstance(content()) && content().getView() != null);
        View v = content().getView();
        if (which != 1) waitFor(() -> !text(v, R.id.txtOrderNo).isEmpty());
        return v;
    }

    /** Opens the split-by-item screen from the hub and waits for the check's items. */
    private View byItem() {
        View screen = splitScreen(1);
        RecyclerView items = screen.findViewById(R.id.recySplitPaymentByItem);
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0);
        later(1);
        return screen;
    }

    /** Ticks one item of the main check and splits it off as split number n. */
    private void splitOff(View screen, String item, int n) {
        int id = server.orderIds().get(server.orderIds().size() - 1);
        tapRow(screen.findViewById(R.id.recySplitPaymentByItem), item, R.id.linearSplitByItem);
        screen.findViewById(R.id.txtSplitByItem).performClick();
        RecyclerView cards = screen.findViewById(R.id.recySplitpaymentByItemChoice);
        waitFor(() -> splits(id).size() == n && cards.getAdapter() != null && cards.getAdapter().getItemCount() == n);
        later(1);
    }

    /** Ticks an item inside a split card (to move it). */
    private static void pickInCard(View card, String item) {
        RecyclerView inCard = card.findViewById(R.id.childRecyItems);
        later(1);
        tapRow(inCard, item, R.id.itemBlankCheck);
    }

    private static String names(JsonElement split) {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (JsonElement i : split.getAsJsonObject().get("details").getAsJsonArray().get(0).getAsJsonObject().get("itemDetails").getAsJsonArray())
            l.add(i.getAsJsonObject().get("name").getAsString());
        return l.toString();
    }

    /** Splits the check on the N-ways screen with one of its count buttons and waits for the seats. */
    private static RecyclerView splitWays(View split, int button, int n) {
        split.findViewById(R.id.txtSplitTblSrvc).performClick();
        latestDialog().findViewById(button).performClick();
        RecyclerView seats = split.findViewById(R.id.recySplitpaymentByTableCapacity);
        waitFor(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == n);
        later(1);
        return seats;
    }

    /** Pays the hub's check in cash with a $20 note; returns the payment page. */
    private Activity cash() {
        hub.findViewById(R.id.txtCashJoin).performClick();
        com.pelvora.milagro.Activity.BillActivity bill = follow(dash);
        waitFor(() -> !text(bill, R.id.txtbalDuePayment).isEmpty());
        for (int key : new int[]{20, -11}) bill.keyboardActionListener.onKey(key, null);
        bill.findViewById(R.id.relativeProceedToPay).performClick();
        return follow(bill);
    }

    /** The figure beside this label on a split card. */
    private static String beside(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString()))
            return ((TextView) ((ViewGroup) v.getParent()).getChildAt(1)).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String figure = beside(((ViewGroup) v).getChildAt(i), label);
            if (figure != null) return figure;
        }
        return null;
    }

    /** Waits for the dashboard to reopen the seat grid with n seats. */
    private RecyclerView seats(int n) {
        waitFor(() -> content() instanceof Split_Payment_by_Table && content().getView() != null);
        RecyclerView seats = content().getView().findViewById(R.id.recySplitpaymentByTableCapacity);
        waitFor(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == n);
        later(1);
        return seats;
    }

    /** Waits for the hub to show a check (or split) with this amount due. */
    private void hubShows(String due) {
        waitFor(() -> content() instanceof Join_loyalty_programme && content().getView() != null
                && text(content().getView(), R.id.txtAmountDueJoin).equals(due));
        hub = content().getView();
    }

    private JsonArray payments(int id) {
        return server.order(id).get("partialPaymentDetails").getAsJsonArray();
    }

    private JsonArray splits(int id) {
        JsonElement s = server.order(id).get("splitDetails");
        return s == null || s.isJsonNull() ? new JsonArray() : s.getAsJsonArray();
    }

    private static double net(JsonElement split) {
        return split.getAsJsonObject().get("details").getAsJsonArray().get(0).getAsJsonObject().get("netAmount").getAsDouble();
    }

    private Fragment content() {
        return dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }
}
