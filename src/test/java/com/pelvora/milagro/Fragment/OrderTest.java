/*
 * Exercises the order screen in a 1280x800dp landscape configuration: taking orders with
 * modifiers, options and quantities, searching, stock marking, weighed and open-priced items,
 * holds, split checks, continuing open checks and table orders. orderScreen() logs in and waits
 * for the menu, after which content() and screen() locate whatever fragment is current, so each
 * helper sees the screen in use at that moment. Results are checked on screen, in the server's
 * order and menu records, in the local Room database and in the printed kitchen tickets.
 * Activities started for a result are opened and their result is passed back to the dashboard by
 * hand.
 */
package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.ScaleCalActivity;
import com.pelvora.milagro.Activity.ScaleDeviceActivity;
import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Room.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** The order screen (Quick_Service_Fragment), including a new order for a table number typed in Transactions. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class OrderTest extends AppTest {
    /**
     * Set by orderScreen() and replaced when table service restarts the dashboard.
     */
    private DashBoard_activity dash;

    @Before
    public void clearTickets() {
        // PRINTED is cleared before each test so ticket checks see only that test's output.
        PRINTED.delete();
    }

    @After
    public void clearScale() {
        // The weighed-item test sets this to the scale reading; clearing it keeps the reading out
        // of other tests.
        System.clearProperty("starscale.weight");
    }

    /** An empty order is refused; two items, one with a modifier, saved with 8% tax and sent to the kitchen. */
    @Test
    public void takeOrderAndSendToKitchen() {
        orderScreen();
        confirm();
        assertEquals("No items selected", ShadowToast.getTextOfLatestToast());
        tapItem("Tomato Soup");
        tapItem("Garden Salad");
        tapRow(dialogList(R.id.rvModifierRows), "Blue Cheese", R.id.relativeAddNoModifier);
        latestDialog().findViewById(R.id.btnModifierDone).performClick();
        // Soup and salad with Blue Cheese come to 14.25 before tax; 8% of that is 1.14, giving
        // 15.39.
        assertEquals("$15.39", text(R.id.txtGrandTotal));
        // Nothing reaches the server before confirm.
        assertTrue(server.orderIds().isEmpty());
        confirm();
        JsonObject order = lastOrder();
        assertEquals(14.25, order.get("billAmount").getAsDouble(), 0.001);
        assertEquals(15.39, order.get("netAmount").getAsDouble(), 0.001);
        assertEquals("Tomato Soup", line(order, 0).get("name").getAsString());
        assertTrue(line(order, 1).get("modifierDetails").getAsString().contains("Blue Cheese"));
        String t = tickets("Blue Cheese", "Tomato Soup");
        // Lines are expected on tickets marked HOT and COLD, with no empty parentheses for lines
        // that have no instruction.
        assertTrue(t, t.contains("HOT") && t.contains("COLD") && !t.contains("()"));
        // After sending, the dashboard moves on to the loyalty programme fragment.
        waitFor(() -> content() instanceof Join_loyalty_programme);
    }

    /** Categories switch the items shown; search finds items across categories; no match shows none. */
    @Test
    public void browseByCategoryAndSearch() {
        orderScreen();
        assertArrayEquals(new String[]{"Tomato Soup", "Garden Salad"}, shownItems());
        tapRow(list(R.id.rvCategory), "Drinks", R.id.category_card);
        assertArrayEquals(new String[]{"Lemonade", "House Red Wine", "Espresso"}, shownItems());
        assertTrue(shows(row(list(R.id.rvItems), "Lemonade"), "$3.50"));
        // Search matches partial names across all categories.
        search("burg");
        assertArrayEquals(new String[]{"Cheeseburger"}, shownItems());
        search("pi");
        assertArrayEquals(new String[]{"Margherita Pizza"}, shownItems());
        search("zzz");
        assertEquals(0, list(R.id.rvItems).getAdapter().getItemCount());
        // Clearing the search returns to the category chosen before it.
        screen().findViewById(R.id.imgClearSearch).performClick();
        assertArrayEquals(new String[]{"Lemonade", "House Red Wine", "Espresso"}, shownItems());
    }

    /** Extra / on the side / no on a burger, an option on a pizza, then the pizza line edited later. */
    @Test
    public void modifiersOptionsAndEditLater() {
        orderScreen();
        tapRow(list(R.id.rvCategory), "Mains", R.id.category_card);
        tapItem("Cheeseburger");
        RecyclerView rows = dialogList(R.id.rvModifierRows);
        // Minus on a modifier not yet taken is refused.
        tapRow(rows, "Bacon", R.id.minus);
        assertEquals("Quantity cannot be negative", ShadowToast.getTextOfLatestToast());
        // Each mode button sets how the next tapped modifier is recorded; the tickets print them
        // as EXTRA-, SIDE- and NO- prefixes.
        latestDialog().findViewById(R.id.btnModExtra).performClick();
        tapRow(rows, "Bacon", R.id.relativeAddNoModifier);
        latestDialog().findViewById(R.id.btnModSide).performClick();
        tapRow(rows, "Extra Cheese", R.id.relativeAddNoModifier);
        latestDialog().findViewById(R.id.btnModNo).performClick();
        tapRow(rows, "Onion", R.id.relativeAddNoModifier);
        tapRow(rows, "Well Done", R.id.relativeAddNoModifier);
        latestDialog().findViewById(R.id.btnModifierDone).performClick();
        tapItem("Margherita Pizza");
        tapRow(dialogList(R.id.rvModifierOptions), "Large", R.id.linearClicktoAddTheModifer);
        latestDialog().findViewById(R.id.btnModifierDone).performClick();
        assertEquals("$34.50", text(R.id.txtSubTotal));
        // Tapping the pizza line's image reopens its dialog with Large still checked.
        row(list(R.id.rvConfirmOrder), "Margherita Pizza").findViewById(R.id.item_img).performClick();
        View large = row(dialogList(R.id.rvModifierOptions), "Large");
        waitFor(() -> large.findViewById(R.id.item_filledcheck).getVisibility() == View.VISIBLE);
        tapRow(dialogList(R.id.rvModifierRows), "Bacon", R.id.relativeAddNoModifier);
        latestDialog().findViewById(R.id.btnModifierDone).performClick();
        // The edit updates the pizza line instead of adding one, so two lines remain.
        assertEquals(2, list(R.id.rvConfirmOrder).getAdapter().getItemCount());
        confirm();
        JsonObject order = lastOrder();
        // The 34.50 subtotal implies the pizza was 17.00; Bacon lifts it to 19.00, so 17.50 +
        // 19.00 = 36.50, and 36.50 × 1.08 = 39.42.
        assertEquals(17.50, line(order, 0).get("itemTotal").getAsDouble(), 0.001);
        assertEquals(19.00, line(order, 1).get("itemTotal").getAsDouble(), 0.001);
        assertEquals(39.42, order.get("netAmount").getAsDouble(), 0.001);
        // Well Done was tapped but is expected nowhere on the tickets.
        String t = tickets("NO-Onion", "EXTRA-Bacon", "SIDE-Extra Cheese", "Large");
        assertFalse(t, t.contains("Well Done"));
    }

    /** A modifier taken ten times (extra counts in twos) is printed ten times on the kitchen ticket. */
    @Test
    public void modifierTakenTenTimesPrintsTenTimes() {
        orderScreen();
        tapRow(list(R.id.rvCategory), "Mains", R.id.category_card);
        tapItem("Cheeseburger");
        RecyclerView rows = dialogList(R.id.rvModifierRows);
        latestDialog().findViewById(R.id.btnModExtra).performClick();
        tapRow(rows, "Bacon", R.id.relativeAddNoModifier);
        // In extra mode the first tap counts 2 and each of the four pluses adds 2: 2 + 4 × 2 = 10.
        for (int i = 0; i < 4; i++) tapRow(rows, "Bacon", R.id.plus);
        latestDialog().findViewById(R.id.btnModifierDone).performClick();
        confirm();
        waitFor(() -> count(printed(), "EXTRA-Bacon") == 10);
    }

    /** The order screen reads the menu stored on the tablet until "Sync menu" (Device Info) fetches it again. */
    @Test
    public void syncMenuIntoTheTablet() {
        orderScreen();
        // The menu stored locally at login holds three item-and-category rows.
        assertEquals(3, AppDatabase.getDatabase(app()).itemAndCategoryDao().getItemAndCategory().size());
        // Item 301 is Lemonade; the server price rises, but reopening the screen still shows 3.50
        // from the local copy.
        server.editMenuItem(301, "{\"salePrice\": \"4.25\"}");
        drawer(dash, "QuickService");
        waitFor(() -> content() instanceof Quick_Service_Fragment && screen() != null);
        tapRow(list(R.id.rvCategory), "Drinks", R.id.category_card);
        assertTrue(shows(row(list(R.id.rvItems), "Lemonade"), "$3.50"));
        tabletSettings(dash, "Device Info");
        waitFor(() -> content() instanceof Set_Pax_Printer_IP_Address && screen() != null);
        // Sync refetches the menu and returns to the order screen, which then shows and stores
        // 4.25 and resets the out-of-stock preference to "0".
        screen().findViewById(R.id.btnSyncMenu).performClick();
        waitFor(() -> content() instanceof Quick_Service_Fragment && screen() != null && itemsShown());
        tapRow(list(R.id.rvCategory), "Drinks", R.id.category_card);
        assertTrue(shows(row(list(R.id.rvItems), "Lemonade"), "$4.25"));
        assertEquals("0", prefs(C.SH_APPPREF).getString(C.IsItemOutOfStock, ""));
        assertEquals("4.25", AppDatabase.getDatabase(app()).itemAndCategoryDao().getItemAndCategoryForSearch("Lemonade").get(0).getSalePrice());
    }

    /** Quantity -/+, the quick quantity picker (a number over 9999 refused), special instruction (blank refused). */
    @Test
    public void editOrderLines() {
        orderScreen();
        tapRow(list(R.id.rvCategory), "Drinks", R.id.category_card);
        tapItem("Espresso");
        tapItem("Espresso");
        // Two taps plus one increment give 3.
        lineAction("Espresso", R.id.increment_tv);
        assertEquals("3", lineText("Espresso", R.id.qty_tv));
        lineAction("Espresso", R.id.relQty);
        // The picker's six sets the quantity to 6; the decrement then gives 5.
        latestDialog().findViewById(R.id.txtSplitBySix).performClick();
        lineAction("Espresso", R.id.decrement_tv);
        assertEquals("5", lineText("Espresso", R.id.qty_tv));
        lineAction("Espresso", R.id.relQty);
        ((EditText) latestDialog().findViewById(R.id.edtSplitTheTablePayment)).setText("10000");
        latestDialog().findViewById(R.id.btnSPlitByTable).performClick();
        assertEquals("Please enter valid number", ShadowToast.getTextOfLatestToast());
        assertEquals("5", lineText("Espresso", R.id.qty_tv));
        lineAction("Espresso", R.id.addComment_relative);
        latestDialog().findViewById(R.id.btnSpecialInstruction).performClick();
        assertEquals(app().getString(R.string.enter_special_instruction), ShadowToast.getTextOfLatestToast());
        ((EditText) latestDialog().findViewById(R.id.edtSpecialInstruction)).setText("Extra hot ");
        latestDialog().findViewById(R.id.btnSpecialInstruction).performClick();
        assertEquals("Extra hot", lineText("Espresso", R.id.splicaialInst_tv));
        confirm();
        JsonObject l = line(lastOrder(), 0);
        assertEquals(5, l.get("qty").getAsInt());
        // 5 × 2.75 = 13.75.
        assertEquals(13.75, l.get("itemTotal").getAsDouble(), 0.001);
        assertEquals("Extra hot", l.get("specialInstruction").getAsString());
        tickets("Espresso", "(Extra hot)");
    }

    /** An open check continued from Transactions gets more items; nothing new is refused. */
    @Test
    public void addToAnOpenOrder() {
        orderScreen();
        tapItem("Tomato Soup");
        confirm();
        int id = lastOrder().get("id").getAsInt();
        continueOrder();
        waitFor(() -> list(R.id.rvPreviousOrder).getVisibility() == View.VISIBLE && rowWith(list(R.id.rvPreviousOrder), "Tomato Soup") != null);
        assertTrue(text(R.id.txtQuickHeader).contains("1001"));
        // Confirm is refused while no new line is added, although the check already has the soup.
        confirm();
        assertEquals("No items selected", ShadowToast.getTextOfLatestToast());
        // Cleared so the ticket check sees only the second send.
        PRINTED.delete();
        tapRow(list(R.id.rvCategory), "Drinks", R.id.category_card);
        tapItem("Lemonade");
        confirm();
        // The lemonade joins the same order: the soup's 7.02 after tax plus 3.50 for lemonade,
        // which is charged no tax (as its own check in the split test shows), makes 10.52.
        waitFor(() -> server.order(id).getAsJsonArray("itemDetails").size() == 2);
        assertEquals(1, server.orderIds().size());
        assertEquals(10.52, server.order(id).get("netAmount").getAsDouble(), 0.001);
        String t = tickets("Lemonade");
        // Only the newly added line is printed.
        assertFalse(t, t.contains("Tomato Soup"));
        waitFor(() -> content() instanceof Transaction_Fragment);
    }

    /** A line held when ordered stays off the kitchen ticket until it is fired from the open check. */
    @Test
    public void holdAnItemAndFireItLater() {
        orderScreen();
        tapItem("Tomato Soup");
        tapItem("Garden Salad");
        latestDialog().findViewById(R.id.btnModifierDone).performClick();
        // The first commit hides this per-line switch (Confirm_order_list_adpter); it is the only place a new line is held.
        ((CompoundButton) row(list(R.id.rvConfirmOrder), "Tomato Soup").findViewById(R.id.switchOnHold)).setChecked(true);
        confirm();
        int id = lastOrder().get("id").getAsInt();
        // The hold is saved as onHold 1, and the soup stays off the ticket printed for the salad.
        assertEquals(1, line(server.order(id), 0).get("onHold").getAsInt());
        assertFalse(tickets("Garden Salad").contains("Tomato Soup"));
        continueOrder();
        waitFor(() -> rowWith(list(R.id.rvPreviousOrder), "Tomato Soup") != null);
        View held = row(list(R.id.rvPreviousOrder), "Tomato Soup");
        assertTrue(shows(held, "On Hold"));
        assertTrue(shows(row(list(R.id.rvPreviousOrder), "Garden Salad"), "Sent"));
        ((CompoundButton) held.findViewById(R.id.switchOnHold)).setChecked(false);
        waitFor(() -> line(server.order(id), 0).get("onHold").getAsInt() == 0);
        tickets("Tomato Soup");
        waitFor(() -> shows(held, "Sent"));
    }

    /** Long-press marks an item out of stock (answering No changes nothing), it can't be ordered, then back in stock. */
    @Test
    public void outOfStockAndBackInStock() {
        orderScreen();
        tapRow(list(R.id.rvCategory), "Drinks", R.id.category_card);
        row(list(R.id.rvItems), "Lemonade").findViewById(R.id.item_card).performLongClick();
        answer(false);
        // Answering No leaves item 301, Lemonade, in stock on the server.
        assertEquals(0, outOfStock(301));
        stock("Lemonade", true);
        assertEquals(1, outOfStock(301));
        View row = row(list(R.id.rvItems), "Lemonade");
        assertEquals(View.VISIBLE, row.findViewById(R.id.itmRelatvItmStock).getVisibility());
        // Tapping an out-of-stock item adds no line.
        tapItem("Lemonade");
        assertEquals(0, list(R.id.rvConfirmOrder).getAdapter().getItemCount());
        stock("Lemonade", false);
        assertEquals(0, outOfStock(301));
        tapItem("Lemonade");
        assertEquals(1, list(R.id.rvConfirmOrder).getAdapter().getItemCount());
    }

    /** A weighed item needs the scale set up; weighed with and without a cup, it is priced by weight. */
    @Test
    public void weighedItemWithTheScale() {
        orderScreen();
        tapRow(list(R.id.rvCategory), "Mains", R.id.category_card);
        tapItem("Frozen Yogurt");
        // Without a scale set up, tapping the weighed item only shows a toast.
        assertEquals("Please connect the scale in Device Info", ShadowToast.getTextOfLatestToast());
        setUpScale();
        drawer(dash, "QuickService");
        waitFor(() -> content() instanceof Quick_Service_Fragment && screen() != null && itemsShown());
        tapRow(list(R.id.rvCategory), "Mains", R.id.category_card);
        // Both weighings below read 1.25.
        System.setProperty("starscale.weight", "1.25");
        weigh(null);
        weigh(R.id.relativeMedium);
        assertEquals("$19.00", text(R.id.txtSubTotal));
        confirm();
        JsonObject order = lastOrder();
        // Without a cup the 1.25 reading is priced 10.00; with the medium cup the line is 9.00 and
        // records the cup.
        assertEquals(10.00, line(order, 0).get("itemTotal").getAsDouble(), 0.001);
        assertEquals(9.00, line(order, 1).get("itemTotal").getAsDouble(), 0.001);
        assertEquals("medium", line(order, 1).get("selectedCup").getAsString());
        tickets("Frozen Yogurt", "(medium)");
    }

    /** Items split into checks before sending: fewer than two checks refused, each check saved as its own order. */
    @Test
    public void splitIntoChecksBeforeSending() {
        orderScreen();
        tapItem("Tomato Soup");
        screen().findViewById(R.id.btnSplitOrder).performClick();
        ((EditText) latestDialog().findViewById(R.id.edtSplitTheTablePayment)).setText("1");
        latestDialog().findViewById(R.id.btnSPlitByTable).performClick();
        assertEquals("Please enter number", ShadowToast.getTextOfLatestToast());
        ((EditText) latestDialog().findViewById(R.id.edtSplitTheTablePayment)).setText("2");
        latestDialog().findViewById(R.id.btnSPlitByTable).performClick();
        assertEquals(View.VISIBLE, list(R.id.rvSplitHeader).getVisibility());
        // Tapping check 2 moves the soup there, emptying the current list.
        tapRow(list(R.id.rvSplitHeader), "2", R.id.txtSplitAmnt_recyItems);
        later(1);
        waitFor(() -> list(R.id.rvConfirmOrder).getAdapter().getItemCount() == 0);
        tapRow(list(R.id.rvCategory), "Drinks", R.id.category_card);
        tapItem("Lemonade");
        // The first confirm saves the current check, the untaxed 3.50 lemonade, and brings up
        // check 2 with the soup; the second confirm saves that one at 7.02.
        confirm();
        waitFor(() -> server.orderIds().size() == 1 && rowWith(list(R.id.rvConfirmOrder), "Tomato Soup") != null);
        confirm();
        waitFor(() -> server.orderIds().size() == 2);
        assertEquals(3.50, server.order(server.orderIds().get(0)).get("netAmount").getAsDouble(), 0.001);
        assertEquals(7.02, server.order(server.orderIds().get(1)).get("netAmount").getAsDouble(), 0.001);
        tickets("Lemonade", "Tomato Soup");
    }

    /** A new order for a table typed in Transactions is saved with that table; an unknown table is refused. */
    @Test
    public void newOrderForATypedTableNumber() {
        orderScreen();
        tabletSettings(dash, "Set as TableService");
        // Switching to table service restarts the dashboard, so dash becomes the activity follow()
        // returns.
        dash = follow(dash);
        drawer(dash, "Transactions");
        waitFor(() -> content() instanceof Transaction_Fragment && screen() != null);
        Transaction_Fragment transactions = (Transaction_Fragment) content();
        // An unknown table number is refused with a toast; T2 opens the order screen headed for
        // that table.
        newOrderForTable("99");
        toast("No such table exist");
        newOrderForTable("T2");
        waitFor(() -> content() instanceof Quick_Service_Fragment && screen() != null && itemsShown());
        assertEquals("Table T2", text(R.id.txtQuickHeader));
        tapItem("Tomato Soup");
        confirm();
        JsonObject order = lastOrder();
        assertEquals("T2", order.get("tableNo").getAsString());
        assertEquals(7.02, order.get("netAmount").getAsDouble(), 0.001);
        tickets("Tomato Soup");
        // After sending, the same Transactions fragment instance is shown again.
        waitFor(() -> content() == transactions);
    }

    /**
     * Rule: an open-priced item needs an amount above zero; the typed price is what the server charges. The check's
     * tax is rounded once, as the screen shows it: 8% of 18.50, 0.19 and 0.44 is 1.5304.
     */
    @Test
    public void openPricedItemNeedsAnAmount() {
        orderScreen();
        tapRow(list(R.id.rvCategory), "Mains", R.id.category_card);
        openAmount("0");
        toast("Please enter amount");
        // A zero amount adds no line.
        assertEquals(0, list(R.id.rvConfirmOrder).getAdapter().getItemCount());
        openAmount("18.50");
        openAmount("0.19");
        openAmount("0.44");
        // Rounding each line's tax would give 1.48 + 0.02 + 0.04 = 1.54 and 20.67; 20.66 needs
        // 19.13 plus the check total 1.5304 rounded once to 1.53.
        assertEquals("$20.66", text(R.id.txtGrandTotal));
        confirm();
        assertEquals(18.50, line(lastOrder(), 0).get("itemTotal").getAsDouble(), 0.001);
        assertEquals(20.66, lastOrder().get("netAmount").getAsDouble(), 0.001);
    }

    // ------------------------------------------------------------------ helpers
    private void openAmount(String amount) {
        tapItem("Market Fish (by weight)");
        // The price field is the first child of the AlertDialog's custom area.
        AlertDialog dialog = (AlertDialog) latestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(amount);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog is expected to close after the positive button whether or not the amount is
        // accepted.
        waitFor(() -> !dialog.isShowing());
    }

    private void orderScreen() {
        dash = loginToDashboard("1234");
        // Login lands on the order screen; waiting for items makes sure the menu has loaded.
        waitFor(() -> content() instanceof Quick_Service_Fragment && screen() != null && itemsShown());
    }

    private Fragment content() {
        return dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private View screen() {
        return content().getView();
    }

    private boolean itemsShown() {
        RecyclerView items = screen().findViewById(R.id.rvItems);
        // Checked for null because the current screen may not be the order screen or its adapter
        // may not be set yet.
        return items != null && items.getAdapter() != null && items.getAdapter().getItemCount() > 0;
    }

    private RecyclerView list(int id) {
        return screen().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    private static RecyclerView dialogList(int id) {
        return latestDialog().findViewById(id);
    }


    private void tapItem(String name) {
        tapRow(list(R.id.rvItems), name, R.id.item_card);
    }

    private void confirm() {
        screen().findViewById(R.id.btnConfirmOrder).performClick();
    }

    private void search(String text) {
        ((EditText) screen().findViewById(R.id.edtSearchItem)).setText(text);
    }

    private String[] shownItems() {
        RecyclerView rv = list(R.id.rvItems);
        try {
            // Waits until every adapter item has a child view so the name list is complete; on
            // timeout it reports counts, list size and each shown name with its top position.
            waitFor(() -> rv.getChildCount() == rv.getAdapter().getItemCount());
        } catch (AssertionError e) {
            StringBuilder sb = new StringBuilder("children " + rv.getChildCount() + " items " + rv.getAdapter().getItemCount() + " size " + rv.getWidth() + "x" + rv.getHeight());
            for (int i = 0; i < rv.getChildCount(); i++) sb.append(" | ").append(((TextView) rv.getChildAt(i).findViewById(R.id.item_name_tv)).getText()).append(rv.getChildAt(i).getTop());
            throw new AssertionError(sb.toString());
        }
        String[] names = new String[rv.getChildCount()];
        for (int i = 0; i < names.length; i++) names[i] = ((TextView) rv.getChildAt(i).findViewById(R.id.item_name_tv)).getText().toString();
        return names;
    }

    private void lineAction(String item, int id) {
        tapRow(list(R.id.rvConfirmOrder), item, id);
    }

    private String lineText(String item, int id) {
        // Pending layout is let through first so the row shows updated text.
        waitFor(() -> !list(R.id.rvConfirmOrder).isLayoutRequested());
        return ((TextView) row(list(R.id.rvConfirmOrder), item).findViewById(id)).getText().toString();
    }

    /** Long-press on an item and answer Yes to the stock question. */
    private void stock(String item, boolean out) {
        row(list(R.id.rvItems), item).findViewById(R.id.item_card).performLongClick();
        // The question must match the direction asked, and the wait ends once the row's stock
        // badge shows or hides accordingly.
        assertEquals(out ? "Mark this item as out of stock?" : "Mark this item as back in stock?", message());
        answer(true);
        int shown = out ? View.VISIBLE : View.GONE;
        waitFor(() -> rowWith(list(R.id.rvItems), item) != null && rowWith(list(R.id.rvItems), item).findViewById(R.id.itmRelatvItmStock).getVisibility() == shown);
    }

    private int outOfStock(int itemId) {
        JsonObject it = server.menuItem(itemId);
        // A missing field counts as in stock.
        return it.has("isItemOutOfStock") ? it.get("isItemOutOfStock").getAsInt() : 0;
    }

    private static void toast(String expected) {
        try {
            waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // On timeout this reports the expected and actual toast text.
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
    }

    private static String message() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void answer(boolean yes) {
        ((AlertDialog) latestDialog()).getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
    }

    /** Transactions -> the last check -> Continue: the order screen with the check open. */
    private void continueOrder() {
        drawer(dash, "Transactions");
        waitFor(() -> content() instanceof Transaction_Fragment && screen() != null);
        RecyclerView rows = list(R.id.recyler_transaction);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.transaction_detail_linear).performClick();
        Intent started = nextStarted(dash);
        TransactionOrder order = open(started);
        waitFor(() -> order.findViewById(R.id.btnTransOrderContinue).getVisibility() == View.VISIBLE);
        order.findViewById(R.id.btnTransOrderContinue).performClick();
        // Continue finishes the activity with a result that, passed back to the dashboard, opens
        // the order screen with the check.
        returnResult(started, order);
        waitFor(() -> content() instanceof Quick_Service_Fragment && screen() != null && itemsShown());
    }

    private void returnResult(Intent started, Activity child) {
        shadowOf(dash).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Device Info -> Test scale: connects the scale and saves it (the scale pairing the weighed item needs). */
    private void setUpScale() {
        tabletSettings(dash, "Device Info");
        waitFor(() -> content() instanceof Set_Pax_Printer_IP_Address && screen() != null);
        EditText identifier = screen().findViewById(R.id.edtScaleIdentifier);
        // The identifier is typed and focused before Test scale, then typed again in the scale
        // activity; USB is chosen and the wait for the connected state comes before saving.
        identifier.setText("SCALE-1");
        identifier.requestFocus();
        screen().findViewById(R.id.btnTestScale).performClick();
        Intent started = nextStarted(dash);
        ScaleDeviceActivity scale = open(started);
        ((EditText) scale.findViewById(R.id.edtScaleIdentifier)).setText("SCALE-1");
        scale.findViewById(R.id.rbScaleUsb).performClick();
        scale.findViewById(R.id.btnConnectScale).performClick();
        waitFor(() -> ((TextView) scale.findViewById(R.id.txtScaleState)).getText().toString().equals(scale.getString(R.string.connected)));
        scale.findViewById(R.id.btnSaveScale).performClick();
        returnResult(started, scale);
    }

    /** Taps the weighed item, weighs it (with the cup, if given, before the next reading) and adds it. */
    private void weigh(Integer cup) {
        tapItem("Frozen Yogurt");
        Intent started = nextStarted(dash);
        ScaleCalActivity scale = open(started);
        if (cup != null) {
            scale.findViewById(cup).performClick();
            scale.findViewById(R.id.OutputConditionSettingButton).performClick();
        }
        // A price appears once a reading is taken, and only then is the item added.
        waitFor(() -> !((TextView) scale.findViewById(R.id.txtItemPrice)).getText().toString().isEmpty());
        scale.findViewById(R.id.btnAddItem).performClick();
        returnResult(started, scale);
    }

    private void newOrderForTable(String number) {
        screen().findViewById(R.id.btnNewOrder).performClick();
        // The table dialog may not show at once, so the wait precedes typing.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.edtTableNumber) != null);
        ((EditText) latestDialog().findViewById(R.id.edtTableNumber)).setText(number);
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private JsonObject lastOrder() {
        // Waits for at least one saved order and takes the last id in orderIds as the newest.
        waitFor(() -> !server.orderIds().isEmpty());
        return server.order(server.orderIds().get(server.orderIds().size() - 1));
    }

    private static JsonObject line(JsonObject order, int i) {
        // Lines are indexed in itemDetails; the tests expect them in the order the items were
        // added.
        JsonArray lines = order.getAsJsonArray("itemDetails");
        return lines.get(i).getAsJsonObject();
    }

    /** Waits until the kitchen printer stand-in's output holds all the texts, and returns it. */
    private static String tickets(String... texts) {
        waitFor(() -> {
            String t = printed();
            // Every given text must be present; the output is read again after the wait.
            for (String s : texts) if (!t.contains(s)) return false;
            return true;
        });
        return printed();
    }
}
