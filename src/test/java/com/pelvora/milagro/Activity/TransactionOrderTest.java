/*
 * Covers the transaction detail screen, TransactionOrder: opening paid and open checks, voids of
 * items, whole orders, card and gift-card payments, refunds, tips, reprints and kitchen resends.
 * Orders and payments are set up directly through the server's REST API by call, with the access
 * token from setUp, so that only the detail screen itself is driven through the UI.
 * openTransaction reaches it from the dashboard drawer's Transactions list, and its outcome is
 * read back from the server's order record with total, points, tip and balance. Dialogs are found
 * by view id with showing, which takes the newest shown dialog that still displays the view.
 */
package com.pelvora.milagro.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import stubserver.StubServer;

public class TransactionOrderTest extends AppTest {
    /**
     * The value of the Authorization header for REST calls. It stays null until setUp logs in, and
     * setUp replaces it with the acting user's token.
     */
    private String token;

    @Test
    public void paidTransactionOpensWithItsItemsPaymentsAndTotals() {
        // Each test first opens the day as 1234 and then acts as the given user.
        setUp("1234");
        // Items 101 and 102 make a 14.58 check. The same total is asserted in
        // voidWithoutAReasonIsRefused.
        int id = newOrder("101", "102");
        payByCard(id);
        // Paid checks are listed only with the All chip ticked, hence true.
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), id, true);
        assertEquals(screen.getString(R.string.transaction_paid), text(screen, R.id.txtTransOrderStatus));
        assertTrue(text(screen, R.id.txtTransOrderTotal).contains("14.58"));
        assertEquals(2, list(screen, R.id.recyTransOrderItems).getAdapter().getItemCount());
        assertEquals(1, list(screen, R.id.recyTransOrderPayments).getAdapter().getItemCount());
        RecyclerView items = list(screen, R.id.recyTransOrderItems);
        waitFor(() -> items.findViewHolderForAdapterPosition(0) != null);
        // The void control on an item row is GONE once the check is paid.
        assertEquals("a paid check's items are not voided", View.GONE,
                items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtRemoveVoidItem).getVisibility());
    }

    /** A check split in two with the first split paid in cash: opening that split shows the paid stamp. */
    @Test
    public void paidSplitShowsThePaidStamp() {
        setUp("1234");
        int id = newOrder("101", "102");
        // splitType 1 with 2 splits divides the check in two. Only split 1 is then paid.
        call("POST", "api/PosTransactions/createSplitPayment", new FormBody.Builder().add("transactionId", "" + id)
                .add("splitType", "1").add("totalNoOfSplit", "2").build());
        call("POST", "api/PosTransactions/proceedPayment", new FormBody.Builder().add("transactionId", "" + id)
                .add("paymentAmount", "100").add("paymentMethod", "Cash").add("billType", "1").add("splitPaymentNumber", "1").build());
        // The check is still open with one split unpaid, so it is listed without the All chip.
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), id, false);
        RecyclerView splits = list(screen, R.id.recyTransOrderSplits);
        waitFor(() -> splits.findViewHolderForAdapterPosition(0) != null);
        View first = splits.findViewHolderForAdapterPosition(0).itemView;
        // Tapping the split's header expands it and shows the paid stamp.
        first.findViewById(R.id.linearSplitTranheader).performClick();
        ImageView stamp = first.findViewById(R.id.imgSplitsPaidTrans);
        assertEquals(View.VISIBLE, stamp.getVisibility());
        // The stamp must come from the ic_paid drawable, not merely be visible.
        assertEquals(R.drawable.ic_paid, shadowOf(stamp.getDrawable()).getCreatedFromResId());
    }

    /** A modifier saved without a quantity is listed when its item is opened. */
    @Test
    public void modifierWithoutAQuantityIsListed() {
        setUp("1234");
        // A modifier is saved with no qty field, to show it is still listed.
        call("POST", "api/PosTransactions/saveTransactions", RequestBody.create(MediaType.get("application/json"),
                "{\"transactions\":{\"serverId\":1,\"tableId\":0,\"billAmount\":0},\"transactionDetails\":[{\"itemId\":101,\"qty\":1,"
                        + "\"modifierDetails\":[{\"modifier_name\":\"Extra Bread\",\"modifier_cost\":\"$1.00\",\"isDefault\":\"1\"}]}]}"));
        // saveTransactions returns no id used here, so the newest id the server knows is taken as
        // this order.
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), server.orderIds().get(server.orderIds().size() - 1), false);
        RecyclerView items = list(screen, R.id.recyTransOrderItems);
        waitFor(() -> items.findViewHolderForAdapterPosition(0) != null);
        View row = items.findViewHolderForAdapterPosition(0).itemView;
        // The modifier list opens under the item row when more_relative is tapped.
        row.findViewById(R.id.more_relative).performClick();
        assertEquals("Extra Bread", text(row, R.id.modifiername_tv));
        assertEquals("$1.00", text(row, R.id.modifiercost_tv));
    }

    @Test
    public void voidingOneItemOfAnOpenOrderLowersTheServerTotal() {
        setUp("1234");
        // "102*2" is one line with quantity 2.
        int id = newOrder("101", "102*2", "201");
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), id, false);
        voidItem(screen, 0);
        // The first void of row 0 lowers the net to 28.08.
        pickReason(1);
        // The exact == on doubles works because the server is expected to return these two-decimal
        // values.
        waitFor(() -> total(id) == 28.08);
        waitFor(() -> text(screen, R.id.txtTransOrderTotal).contains("28.08"));
        // Voiding row 0 again takes 7.56 more off, from 28.08 to 20.52, and leaves qty 1 on the
        // first remaining line.
        voidItem(screen, 0);
        pickReason(0);
        waitFor(() -> total(id) == 20.52);
        assertEquals(1, server.order(id).getAsJsonArray("itemDetails").get(0).getAsJsonObject().get("qty").getAsInt());
    }

    @Test
    public void voidingTheOrderWithAReasonClosesItAndReloadsTheList() {
        setUp("1234");
        // The second order is the control: voiding the first must leave it open with status 1.
        int twoItems = newOrder("101", "102"), oneItem = newOrder("201");
        DashBoard_activity dash = loginToDashboard("1234");
        TransactionOrder screen = openTransaction(dash, twoItems, false);
        screen.findViewById(R.id.btnTransOrderVoid).performClick();
        waitFor(() -> showing(R.id.close_img) != null);
        // Closing the picker at the first attempt must void nothing. The second attempt picks
        // reason 0.
        showing(R.id.close_img).performClick();
        screen.findViewById(R.id.btnTransOrderVoid).performClick();
        pickReason(0);
        waitFor(screen::isFinishing);
        assertEquals(4, server.order(twoItems).get("orderStatus").getAsInt());
        assertEquals(1, server.order(oneItem).get("orderStatus").getAsInt());
        // Result code 100 tells the Transactions list to reload. returnTo hands it over.
        assertEquals(100, shadowOf(screen).getResultCode());
        // The reload replaces the RecyclerView, so a different instance from this one shows the
        // reload happened.
        View list = dash.findViewById(R.id.recyler_transaction);
        returnTo(dash, screen);
        waitFor(() -> dash.findViewById(R.id.recyler_transaction) != list && listed(dash, oneItem));
    }

    @Test
    public void voidWithoutAReasonIsRefused() throws Exception {
        // A server started with an empty voidReasons list makes every void stop at an error
        // message.
        restartServerWithoutVoidReasons();
        setUp("1234");
        int id = newOrder("101", "102");
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), id, false);
        voidItem(screen, 0);
        waitFor(() -> showing(R.id.txtMsg) != null);
        assertEquals(screen.getString(R.string.void_reason_error_msg), ((TextView) showing(R.id.txtMsg)).getText().toString());
        showing(R.id.btnOk).performClick();
        // The whole-order void is refused too. Both the total and the status are checked as
        // unchanged.
        screen.findViewById(R.id.btnTransOrderVoid).performClick();
        waitFor(() -> showing(R.id.txtMsg) != null);
        assertEquals(14.58, total(id), 0.001);
        assertEquals(1, server.order(id).get("orderStatus").getAsInt());
    }

    @Test
    public void openOrderIsContinuedOrPaidFromItsDetail() {
        setUp("1234");
        int id = newOrder("101");
        DashBoard_activity dash = loginToDashboard("1234");
        TransactionOrder screen = openTransaction(dash, id, false);
        // Continue finishes the detail screen and opens Quick Service with the order's id as
        // argument.
        screen.findViewById(R.id.btnTransOrderContinue).performClick();
        returnTo(dash, screen);
        waitFor(() -> content(dash) instanceof com.pelvora.milagro.Fragment.Quick_Service_Fragment);
        assertEquals("" + id, content(dash).getArguments().getString("orderId"));
        screen = openTransaction(dash, id, false);
        // Pay opens Join_loyalty_programme with the same orderId.
        screen.findViewById(R.id.btnTransOrderPay).performClick();
        returnTo(dash, screen);
        waitFor(() -> content(dash) instanceof com.pelvora.milagro.Fragment.Join_loyalty_programme);
        assertEquals("" + id, content(dash).getArguments().getString("orderId"));
    }

    @Test
    public void transactionIsNotOpenedDuringABreak() {
        setUp("1234");
        int id = newOrder("101");
        // Clock-in and break-in are sent over REST with 1234's token, so the dashboard logs into
        // an ongoing break.
        call("GET", "api/PosAttendance/clockIn?payrollId=1", null);
        call("GET", "api/PosAttendance/breakIn?userRoles=1", null);
        DashBoard_activity dash = loginToDashboard("1234");
        // The detail screen is not opened during the break. tapTransaction is used because there
        // is no screen to follow.
        tapTransaction(dash, id, false);
        waitFor(() -> alertText().equals("Please end your break in order to proceed"));
        assertNull(shadowOf(dash).getNextStartedActivity());
    }

    @Test
    public void voidWithoutThePermissionNeedsAManagerPin() {
        // 2222 lacks the void right, so each item void first asks for a manager PIN.
        setUp("2222");
        int id = newOrder("101", "102");
        TransactionOrder screen = openTransaction(loginToDashboard("2222"), id, false);
        voidItem(screen, 0);
        // A two-digit code fails the length check, 2222 is denied, and 1234 grants the void.
        managerPin("12");
        assertEquals(screen.getString(R.string.Invalid_pin_no), alertText());
        managerPin("2222");
        waitFor(() -> alertText().startsWith("Access Denied"));
        voidItem(screen, 0);
        managerPin("1234");
        pickReason(0);
        // Voiding row 0 leaves 7.56 of the 14.58 check.
        waitFor(() -> total(id) == 7.56);
    }

    /**
     * Omar's 20 points take $1 off the 12.96 check and the 11.88 card payment earns him 11; its void takes those
     * back and gives back the 20.
     */
    @Test
    public void cardPaymentIsVoidedOnTheTerminalThenOnTheServer() {
        setUp("1234");
        int id = newOrder("201");
        // Points are redeemed before the card payment, so the payment earns points on the reduced
        // amount.
        call("POST", "api/PosTransactions/redeemLoyalty", new FormBody.Builder().add("transactionId", "" + id).add("customerId", "2")
                .add("loyaltyPoints", "20").build());
        payByCard(id);
        assertEquals(11, points(id));
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), id, true);
        View voidButton = paymentRow(screen).findViewById(R.id.btnSplitRefund);
        // While the card batch is open, the payment row's button reads "Void".
        assertEquals("Void", ((TextView) voidButton).getText().toString());
        // The system property poslink.decline makes the terminal call decline. The finally block
        // clears it, so the retry and later tests are approved.
        System.setProperty("poslink.decline", "true");
        try {
            voidButton.performClick();
            pickReason(0);
            waitFor(() -> alertText().contains("DECLINE"));
        } finally {
            System.clearProperty("poslink.decline");
        }
        // A declined terminal void leaves the server's status at 2.
        assertEquals(2, server.order(id).get("orderStatus").getAsInt());
        voidButton.performClick();
        pickReason(1);
        waitFor(() -> server.order(id).get("orderStatus").getAsInt() == 4);
        waitFor(() -> text(screen, R.id.txtTransOrderStatus).equals(screen.getString(R.string.transaction_void)));
        // The approved void takes back the 11 earned points and returns the 20 redeemed ones.
        assertEquals(20, points(id));
    }

    @Test
    public void cardPaymentIsRefundedOnceTheBatchIsClosed() {
        setUp("1234");
        int id = newOrder("201");
        payByCard(id);
        // Ending the day with operation 2 and starting a new one closes the batch, so the card can
        // only be refunded.
        call("PUT", "api/PosDaysManagement/endDay", new FormBody.Builder().add("operation", "2").build());
        call("POST", "api/PosDaysManagement/startDay", new FormBody.Builder().add("startDayAmount", "100").build());
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), id, true);
        TextView refund = paymentRow(screen).findViewById(R.id.btnSplitRefund);
        assertEquals("Refund", refund.getText().toString());
        // A refunded-only payment offers no tip adjustment.
        assertEquals(View.GONE, paymentRow(screen).findViewById(R.id.btnSplitAddTip).getVisibility());
        refund.performClick();
        pickReason(2);
        waitFor(() -> server.order(id).get("orderStatus").getAsInt() == 5);
    }

    @Test
    public void tipOnAPaidCardPaymentIsAdjusted() {
        setUp("1234");
        int id = newOrder("201");
        payByCard(id);
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), id, true);
        // An empty amount is refused with a toast before any server call.
        addTip(screen, "");
        assertEquals("Enter tip amount", ShadowToast.getTextOfLatestToast());
        // The field takes cents: "500" is sent as 5.00.
        addTip(screen, "500");
        waitFor(() -> tip(id).equals("5.00"));
        // A second tip replaces the first rather than adding to it: 2.75, not 7.75.
        addTip(screen, "275");
        waitFor(() -> tip(id).equals("2.75"));
    }

    @Test
    public void paidReceiptIsReprinted() {
        setUp("1234");
        int id = newOrder("201", "301");
        payByCard(id);
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), id, true);
        // The output is cleared before each print, so the contains checks match only that print.
        clearPrinter();
        screen.findViewById(R.id.btnTransOrderReprint).performClick();
        waitFor(() -> printed().contains("Cheeseburger"));
        // The whole-check reprint is marked REPRINT and shows the $16.46 total.
        assertTrue(printed().contains("REPRINT") && printed().contains("$16.46"));
        clearPrinter();
        // The payment row's reprint prints that payment's receipt.
        paymentRow(screen).findViewById(R.id.btnSplitReprint).performClick();
        waitFor(() -> printed().contains("Lemonade"));
        // With the printer IP cleared, reprint stops at a toast.
        prefs(C.SH_APPPREFSOCKETDATA).edit().putString(C.PRINTERIPADDRESS, "").commit();
        screen.findViewById(R.id.btnTransOrderReprint).performClick();
        waitFor(() -> screen.getString(R.string.trans_printer_not_set).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tickedItemsAreResentToTheirKitchenPrinters() {
        setUp("1234");
        int id = newOrder("101", "102", "301");
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), id, false);
        clearPrinter();
        screen.findViewById(R.id.btnTransOrderResend).performClick();
        waitFor(() -> showing(R.id.btnResendItems) != null);
        // Resend stays disabled until at least one item is ticked.
        assertFalse(showing(R.id.btnResendItems).isEnabled());
        // The first row of the hot kitchen list and of the bar list are ticked. Garden Salad, left
        // unticked, must not print.
        tick(R.id.recyResendHot);
        tick(R.id.recyResendBar);
        assertTrue(showing(R.id.btnResendItems).isEnabled());
        showing(R.id.btnResendItems).performClick();
        waitFor(() -> printed().contains("Tomato Soup") && printed().contains("Lemonade"));
        assertFalse(printed().contains("Garden Salad"));
    }

    @Test
    public void giftCardLinesAreVoidedBackOntoTheCard() {
        setUp("1234");
        int id = newOrder("201", "102");
        // Two gift-card payments of 10.00 and 10.52 leave the card at 29.48, which means it
        // started at 50.00.
        payByGiftCard(id, "10.00");
        payByGiftCard(id, "10.52");
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), id, true);
        assertEquals(29.48, balance(), 0.001);
        voidGiftLine(screen, 0);
        waitFor(() -> balance() == 39.48);
        assertEquals(2, server.order(id).get("orderStatus").getAsInt());
        voidGiftLine(screen, 1);
        waitFor(() -> balance() == 50.0);
        assertEquals(4, server.order(id).get("orderStatus").getAsInt());
    }

    // ---------------------------------------------------------------- helpers

    /** Gift Card button, then the Void button of that gift-card line. */
    private void voidGiftLine(TransactionOrder screen, int line) {
        // The gift-line list reuses the void-reason list's id. Waiting until no such list is
        // showing keeps a stale one from being picked.
        waitFor(() -> screen.findViewById(R.id.btnTransOrderGiftCards).getVisibility() == View.VISIBLE && showing(R.id.mVoidReasonsRecyclerview) == null);
        screen.findViewById(R.id.btnTransOrderGiftCards).performClick();
        RecyclerView lines = (RecyclerView) showing(R.id.mVoidReasonsRecyclerview);
        waitFor(() -> lines.findViewHolderForAdapterPosition(line) != null);
        TextView button = lines.findViewHolderForAdapterPosition(line).itemView.findViewById(R.id.btnVoidGC);
        // The line's button reads the voids string before it is clicked.
        assertEquals(screen.getString(R.string.voids), button.getText().toString());
        button.performClick();
    }

    private double balance() {
        return server.giftCard("6000000000000001").get("balance").getAsDouble();
    }

    /** A gift-card payment as the payment screen makes it: redeem from card 6000000000000001, then proceedPayment. */
    private void payByGiftCard(int id, String amount) {
        // Redeeming from the card comes first, as the payment screen does it, and proceedPayment
        // then records the payment on the order.
        call("POST", "api/GiftCards/redeemFromGiftCard", new FormBody.Builder().add("cardNumber", "6000000000000001").add("type", "pos")
                .add("amount", amount).add("tipAmount", "0").add("locationId", "1").build());
        call("POST", "api/PosTransactions/proceedPayment", new FormBody.Builder().add("transactionId", "" + id).add("paymentAmount", amount)
                .add("paymentMethod", "Gift Card").add("tenderType", "gift").add("billType", "0").add("isGiftCardPayment", "1").build());
    }

    /**
     * Only row 0 is read. The tests that use this helper record a single payment on the order.
     */
    private View paymentRow(TransactionOrder screen) {
        RecyclerView payments = list(screen, R.id.recyTransOrderPayments);
        waitFor(() -> payments.findViewHolderForAdapterPosition(0) != null);
        return payments.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Tip button of the payment row, then the amount typed into the tip dialog (as cents) and Add. */
    private void addTip(TransactionOrder screen, String cents) {
        paymentRow(screen).findViewById(R.id.btnSplitAddTip).performClick();
        waitFor(() -> showing(R.id.edtTipAMounts) != null);
        ((EditText) showing(R.id.edtTipAMounts)).setText(cents);
        showing(R.id.btnAddTipAMount).performClick();
        // Idling the main looper lets the dialog's click handlers run before the test checks the
        // result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String tip(int id) {
        // The tip is read from the first partial payment on the server.
        return server.order(id).getAsJsonArray("partialPaymentDetails").get(0).getAsJsonObject().get("tipAmount").getAsString();
    }

    /** Ticks the first item of one printer's checklist in the resend dialog. */
    private void tick(int listId) {
        // The dialog holds one list per printer, identified by list id.
        RecyclerView items = (RecyclerView) showing(listId);
        waitFor(() -> items.findViewHolderForAdapterPosition(0) != null);
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_blankcheck).performClick();
    }

    private static void clearPrinter() {
        PRINTED.delete();
    }

    private void voidItem(TransactionOrder screen, int position) {
        RecyclerView items = list(screen, R.id.recyTransOrderItems);
        waitFor(() -> items.findViewHolderForAdapterPosition(position) != null);
        // txtRemoveVoidItem is the row's void control, hidden on paid checks.
        items.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtRemoveVoidItem).performClick();
    }

    /** Taps the n-th reason of the void-reason picker once it shows. */
    private void pickReason(int n) {
        // Waits for both the picker and its row n to be bound, since the rows arrive after the
        // reasons load.
        waitFor(() -> showing(R.id.mVoidReasonsRecyclerview) != null
                && ((RecyclerView) showing(R.id.mVoidReasonsRecyclerview)).findViewHolderForAdapterPosition(n) != null);
        ((RecyclerView) showing(R.id.mVoidReasonsRecyclerview)).findViewHolderForAdapterPosition(n)
                .itemView.findViewById(R.id.category_card).performClick();
    }

    /** The view of that id in the newest dialog still showing that has one. */
    private static View showing(int viewId) {
        // Goes from the newest shown dialog backwards and skips dismissed ones. It returns null
        // when no showing dialog has the view.
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) return dialogs.get(i).findViewById(viewId);
        return null;
    }

    /** Types a code into ManagerPermissionPopup's manager-PIN dialog once it shows. */
    private void managerPin(String pin) {
        // This is the popup raised by an item void on the detail screen, not the dashboard's
        // popup.
        waitFor(() -> showing(R.id.m_CodeET) != null);
        ((EditText) showing(R.id.m_CodeET)).setText(pin);
        showing(R.id.mBtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The message of the newest alert still showing. */
    private static String alertText() {
        // Returns an empty string rather than null, so callers can use equals and startsWith
        // directly.
        TextView message = (TextView) showing(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private int points(int id) {
        return server.order(id).getAsJsonArray("customerDetails").get(0).getAsJsonObject().get("loyalityPoints").getAsInt();
    }

    private double total(int id) {
        return server.order(id).get("netAmount").getAsDouble();
    }

    /** The manager opens the day and sells through the server's REST API, as the app calls it. */
    private void setUp(String pin) {
        // The day is opened with 1234's token, and the token is then swapped for the acting
        // user's. Orders and payments are therefore made by that user.
        token = restLogin("1234");
        call("POST", "api/PosDaysManagement/startDay", new FormBody.Builder().add("startDayAmount", "100").build());
        token = restLogin(pin);
    }

    private String restLogin(String pin) {
        JsonObject login = call("POST", "api/Users/posApkLogin", new FormBody.Builder().add("posPassword", pin).build());
        return login.getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** A quick-service order of the menu items given as "id" or "id*qty". */
    private int newOrder(String... itemIds) {
        StringBuilder items = new StringBuilder();
        for (String item : itemIds) {
            // Appending "*1" gives items without a quantity one: "101" becomes ["101","1"], while
            // "102*2" becomes ["102","2","1"] and index 1 is 2.
            String[] idAndQty = (item + "*1").split("\\*");
            items.append(items.length() == 0 ? "" : ",").append("{\"itemId\":").append(idAndQty[0]).append(",\"qty\":").append(idAndQty[1]).append("}");
        }
        call("POST", "api/PosTransactions/saveTransactions", RequestBody.create(MediaType.get("application/json"),
                "{\"transactions\":{\"serverId\":1,\"tableId\":0,\"billAmount\":0},\"transactionDetails\":[" + items + "]}"));
        // The new order's id is the last id the server lists.
        return server.orderIds().get(server.orderIds().size() - 1);
    }

    /** A PAX card payment of the whole check, as the payment screen reports it. */
    private void payByCard(int id) {
        // The amount is the server's current netAmount, so the whole check is paid, including any
        // loyalty discount.
        call("POST", "api/PosTransactions/proceedPayment", new FormBody.Builder().add("transactionId", "" + id)
                .add("paymentAmount", server.order(id).get("netAmount").getAsString()).add("paymentMethod", "Credit Card")
                .add("tenderType", "pax").add("genTransactionId", "555001").add("cardType", "VISA").add("billType", "0")
                .add("creditCardDetails", "{\"creditCardLast4Digit\":\"1111\",\"cardType\":\"VISA\",\"transactionId\":\"123456\"}").build());
    }

    private JsonObject call(String method, String path, RequestBody body) {
        Request.Builder request = new Request.Builder().url("http://" + StubServer.HOST + ":" + StubServer.REST_PORT + "/" + path).method(method, body);
        // The token is added only after setUp's first login. restLogin's own first call goes out
        // without it.
        if (token != null) request.header("Authorization", token);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // Each response body must be a JSON object. An IOException fails the test as an
            // AssertionError.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Drawer "Transactions", then the row of the order (with the All chip ticked for a settled one), then the detail screen. */
    private TransactionOrder openTransaction(DashBoard_activity dash, int id, boolean all) {
        tapTransaction(dash, id, all);
        TransactionOrder screen = follow(dash);
        // An empty check number means the detail call has not returned yet.
        waitFor(() -> !text(screen, R.id.txtTransOrderCheckNo).isEmpty());
        return screen;
    }

    private void tapTransaction(DashBoard_activity dash, int id, boolean all) {
        drawer(dash, "Transactions");
        waitFor(() -> dash.findViewById(R.id.recyler_transaction) != null);
        RecyclerView rows = dash.findViewById(R.id.recyler_transaction);
        waitFor(() -> rows.getAdapter() != null);
        // Without the All chip, settled orders are not listed.
        if (all) dash.findViewById(R.id.chip_All).performClick();
        waitFor(() -> row(rows, id) != null);
        row(rows, id).findViewById(R.id.transaction_detail_linear).performClick();
    }

    /** Hands the detail screen's result to the Transactions list, as the system does when it finishes. */
    private static void returnTo(DashBoard_activity dash, TransactionOrder screen) {
        assertTrue(screen.isFinishing());
        // Robolectric does not send the finished screen's result back by itself, so it is
        // delivered to the dashboard here.
        shadowOf(dash).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static androidx.fragment.app.Fragment content(DashBoard_activity dash) {
        return dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private boolean listed(DashBoard_activity dash, int id) {
        RecyclerView rows = dash.findViewById(R.id.recyler_transaction);
        return rows != null && row(rows, id) != null;
    }

    private void restartServerWithoutVoidReasons() throws java.io.IOException {
        // The default seed is read from stubs/server/seed.json, and voidReasons is replaced with
        // an empty array in a temporary copy.
        JsonObject seed = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/seed.json")))).getAsJsonObject();
        seed.add("voidReasons", new com.google.gson.JsonArray());
        java.nio.file.Path file = java.nio.file.Files.createTempFile("seed", ".json");
        java.nio.file.Files.write(file, seed.toString().getBytes());
        // The server field is replaced, so later calls in the test go to the new instance.
        server.stop();
        System.setProperty("stubserver.seed", file.toString());
        try {
            server = stubserver.StubServer.start();
        } finally {
            // The property is cleared even if start fails, so that other tests use the default
            // seed.
            System.clearProperty("stubserver.seed");
        }
    }

    private View row(RecyclerView rows, int id) {
        // Only the rows laid out on screen are searched, and a row matches when its check number
        // equals the order's checkNo.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i);
            TextView checkNo = v.findViewById(R.id.orderno_tv);
            if (checkNo != null && checkNo.getText().toString().equals(server.order(id).get("checkNo").getAsString())) return v;
        }
        return null;
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }
}
