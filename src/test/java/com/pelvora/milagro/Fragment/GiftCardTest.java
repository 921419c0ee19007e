/*
 * Drives the dashboard's gift card screen end to end under Robolectric: balance lookup, card reads
 * from the PAX terminal and the MagTek reader, deactivation, and sale or refill paid in cash or by
 * card on the PAX. Each test starts with open(), which stores the dashboard and the
 * Gift_Card_Fragment in the fields that view() and text() read, so no view helper works before it.
 * System properties choose what the readers return or whether the PAX declines, and readCard()
 * hands each started reader's result back to the dashboard. Results are checked on screen, in
 * toasts and dialogs, in the server's gift card records and in the printed receipt.
 */
package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.pelvora.milagro.Activity.BillActivity;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.MagtekPayment.GiftCardReadingMagTek;
import com.pelvora.milagro.PaxPayment.GiftCardNumberByPax;
import com.pelvora.milagro.PaxPayment.GiftCardPurchaseByCreditCard;
import com.pelvora.milagro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class GiftCardTest extends AppTest {
    /**
     * The card numbers the assertions rely on: ACTIVE reads a $50.00 balance and stays active,
     * NOT_ACTIVE starts inactive with a zero balance, DEACTIVATED is refused as deactivated, and
     * NEW_CARD is sold after being read on the PAX.
     */
    private static final String ACTIVE = "6000000000000001", NOT_ACTIVE = "6000000000000002", DEACTIVATED = "6000000000000003",
            NEW_CARD = "6000000000000009";
    /**
     * Both are set by open() and reassigned after a recreate; every view helper reaches the screen
     * through gift.
     */
    private DashBoard_activity dash;
    private Gift_Card_Fragment gift;

    /**
     * PRINTED is deleted before each test so receipt checks see only that test's output.
     */
    @Before
    public void clearReceipts() {
        PRINTED.delete();
    }

    /**
     * Tests set these to choose the card the PAX or MagTek read returns, or to make the PAX
     * decline; clearing them keeps one test's reader setup out of the next.
     */
    @After
    public void clearDevices() {
        System.clearProperty("poslink.card");
        System.clearProperty("poslink.decline");
        System.clearProperty("magtek.card");
    }

    // ------------------------------------------------------------------ balance
    @Test
    public void balanceOfATypedCard() {
        open();
        checkBalance(ACTIVE);
        assertEquals("$50.00", text(R.id.txtGiftCardBalance));
    }

    @Test
    public void balanceOfAnUnknownDeactivatedOrBlankCardIsRefused() {
        open();
        // A deactivated card and an unknown number are refused with different messages; the
        // unknown one is reported as not active.
        checkBalance(DEACTIVATED);
        assertEquals("This gift card is deactivated", ShadowToast.getTextOfLatestToast());
        checkBalance("6999999999999999");
        assertEquals("This gift card is not active", ShadowToast.getTextOfLatestToast());
        // A space and a lone zero both count as no number; the toast is reset each pass so the
        // assertion can't match the previous pass's message.
        for (String blank : new String[]{" ", "0"}) {
            ShadowToast.reset();
            checkBalance(blank);
            assertEquals(gift.getString(R.string.please_enter_giftnum), ShadowToast.getTextOfLatestToast());
        }
        // None of the refused lookups writes a balance, so the field stays empty.
        assertEquals("", text(R.id.txtGiftCardBalance));
    }

    // ------------------------------------------------------------------ card readers
    @Test
    public void balanceOfACardReadOnThePaxTerminal() {
        System.setProperty("poslink.card", ACTIVE);
        open();
        view(R.id.btnSwipeCardForBalance).performClick();
        // readCard returns the request, whose component shows which reader activity the swipe
        // started.
        assertEquals(GiftCardNumberByPax.class.getName(), readCard(dash).getComponent().getClassName());
        assertEquals(ACTIVE, text(R.id.edtGiftCardNumberNew));
        view(R.id.btnCheckGiftAmnt).performClick();
        // The lookup after a swipe completes asynchronously, so the test waits for text before
        // comparing.
        waitFor(() -> !text(R.id.txtGiftCardBalance).isEmpty());
        assertEquals("$50.00", text(R.id.txtGiftCardBalance));
    }

    @Test
    public void cardReadOnTheMagtekReaderForBalanceThenForDeactivation() {
        // The MagTek read returns this raw swipe string; only ACTIVE is expected to reach the
        // number field.
        System.setProperty("magtek.card", ";" + ACTIVE + "=30121010000000000000?");
        open();
        // An empty PAX address plus a stored eDynamo id, with location permission granted and
        // Bluetooth on, make the swipe start the MagTek reader instead of the PAX one.
        prefs(C.SH_APPPREFSOCKETDATA).edit().putString(C.PAXIPADDRESS, "").putString(C.POSEDYNAMOMACID, "00:11:22:33:44:55").commit();
        shadowOf(dash.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        view(R.id.btnSwipeCardForBalance).performClick();
        assertEquals(GiftCardReadingMagTek.class.getName(), readCard(dash).getComponent().getClassName());
        assertEquals(ACTIVE, text(R.id.edtGiftCardNumberNew));
        // On the deactivate tab a second swipe reads the same card into the deactivation field.
        view(R.id.rel_Deactivate_Card).performClick();
        view(R.id.btnSwipeCardForDeacti).performClick();
        readCard(dash);
        assertEquals(ACTIVE, text(R.id.edtDeactivateGiftCardNumbernew));
    }

    @Test
    public void swipeWithNoReaderSetOrADeclinedReadFillsNothing() {
        open();
        // With neither a PAX address nor an eDynamo id stored, the swipe opens a dialog about the
        // missing payment settings instead of starting a reader.
        prefs(C.SH_APPPREFSOCKETDATA).edit().putString(C.PAXIPADDRESS, "").commit();
        view(R.id.btnSwipeCardForBalance).performClick();
        assertEquals(gift.getString(R.string.paymentsetting_missing_for_edynamo), ((TextView) latestDialog().findViewById(R.id.txtMsg)).getText().toString());
        prefs(C.SH_APPPREFSOCKETDATA).edit().putString(C.PAXIPADDRESS, "127.0.0.1").commit();
        // With an address set and the decline property on, the PAX reader starts but declines the
        // read.
        System.setProperty("poslink.decline", "true");
        view(R.id.btnSwipeCardForBalance).performClick();
        Intent req = nextStarted(dash);
        Activity reader = open(req);
        // The decline dialog comes from the reader activity; its button finishes the reader, whose
        // result is handed back by hand as readCard does, and the number field stays empty.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.btnUpdateFloor) != null);
        assertEquals("DECLINE", ((TextView) latestDialog().findViewById(R.id.txtTableEditHeader)).getText().toString());
        latestDialog().findViewById(R.id.btnUpdateFloor).performClick();
        assertTrue(reader.isFinishing());
        shadowOf(dash).receiveResult(req, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        assertEquals("", text(R.id.edtGiftCardNumberNew));
    }

    // ------------------------------------------------------------------ deactivate
    @Test
    public void deactivateATypedCardThenASwipedOneIsRefused() {
        // The swiped card is DEACTIVATED while the typed one is ACTIVE, so one test covers both a
        // success and a refusal.
        System.setProperty("poslink.card", DEACTIVATED);
        open();
        view(R.id.rel_Deactivate_Card).performClick();
        deactivate(ACTIVE);
        assertEquals("Gift card deactivated", ShadowToast.getTextOfLatestToast());
        assertEquals("deactivated", server.giftCard(ACTIVE).get("status").getAsString());
        view(R.id.btnSwipeCardForDeacti).performClick();
        readCard(dash);
        assertEquals(DEACTIVATED, text(R.id.edtDeactivateGiftCardNumbernew));
        // An already deactivated card is refused here with the not-active message, unlike the
        // balance lookup, which names it deactivated.
        deactivate(DEACTIVATED);
        assertEquals("This gift card is not active", ShadowToast.getTextOfLatestToast());
        // Reset so the empty-number check can't pass on the previous toast.
        ShadowToast.reset();
        deactivate("");
        assertEquals(gift.getString(R.string.please_enter_giftnum), ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ cash
    @Test
    public void sellTwoCardsPaidInCash() throws Exception {
        open();
        view(R.id.purchase_gift_relative).performClick();
        // The fourth tile is $50.00 and the second $10.00, giving $60.00; the two cards later hold
        // exactly these amounts.
        view(R.id.txtFourthGiftAmnt).performClick();
        view(R.id.txtSecondGiftAmnt).performClick();
        assertEquals("$60.00", text(R.id.txtGiftCardSubTotal));
        view(R.id.btnPayNowGiftAmnt).performClick();
        Dialog cards = latestDialog();
        cardNumber(cards, NOT_ACTIVE);
        // Choosing amount tab 1 moves the card pager to that amount's slot, so NEW_CARD receives
        // the $10.00.
        amountTab(cards, 1);
        cardNumber(cards, NEW_CARD);
        BillActivity bill = payInCash(cards);
        assertEquals("$60.00", ((TextView) bill.findViewById(R.id.txtBalanceDue)).getText().toString());
        // The change shown is the $60.00 due minus 100 tendered, -$40.00.
        keys(bill, 1, 0, 0, -11);
        assertEquals("-$40.00", ((TextView) bill.findViewById(R.id.txtchangePayment)).getText().toString());
        String receipt = proceedAndPrint(bill);
        // Both sold cards end active with their amounts: NOT_ACTIVE goes from 0 to 50, NEW_CARD to
        // 10.
        assertCard(NOT_ACTIVE, "active", 50);
        assertCard(NEW_CARD, "active", 10);
        assertTrue(receipt, receipt.contains(NOT_ACTIVE) && receipt.contains(NEW_CARD) && receipt.contains("$60.00"));
    }

    @Test
    public void refillACardTwicePaidInCash() throws Exception {
        open();
        view(R.id.purchase_gift_relative).performClick();
        // The third tile is $25.00 and the second $10.00; both are refilled onto ACTIVE, so 50 +
        // 25 + 10 = 85, and the receipt shows each amount and the $35.00 total.
        view(R.id.txtThirdGiftAmnt).performClick();
        view(R.id.txtSecondGiftAmnt).performClick();
        view(R.id.btnRefillGiftCard).performClick();
        Dialog cards = latestDialog();
        cardNumber(cards, ACTIVE);
        amountTab(cards, 1);
        cardNumber(cards, ACTIVE);
        BillActivity bill = payInCash(cards);
        // Proceeding before any cash is keyed is refused with a toast.
        bill.findViewById(R.id.relativeProceedToPay).performClick();
        assertEquals(bill.getString(R.string.you_forget_to_enter_cash), ShadowToast.getTextOfLatestToast());
        keys(bill, 50, -11);
        String receipt = proceedAndPrint(bill);
        assertCard(ACTIVE, "active", 85);
        assertTrue(receipt, receipt.contains("$25.00") && receipt.contains("$10.00") && receipt.contains("$35.00"));
    }

    @Test
    public void saleTakesNoActiveCardAndRefillNoInactiveOne() {
        open();
        view(R.id.purchase_gift_relative).performClick();
        view(R.id.txtFirstGiftAmnt).performClick();
        view(R.id.btnPayNowGiftAmnt).performClick();
        Dialog cards = latestDialog();
        // An already active card typed into a sale slot raises no toast, yet Go then reports that
        // no card was added, so the slot did not take it.
        ShadowToast.reset();
        cardNumber(cards, ACTIVE);
        assertNull(ShadowToast.getTextOfLatestToast());
        cards.findViewById(R.id.txtGoGift).performClick();
        assertEquals(gift.getString(R.string.forgotoaddgc), message(latestDialog()));
        cards.findViewById(R.id.imgClose).performClick();
        // The refill dialog instead refuses inactive and deactivated cards with toasts, and again
        // has no card to go on.
        view(R.id.btnRefillGiftCard).performClick();
        cards = latestDialog();
        cardNumber(cards, NOT_ACTIVE);
        assertEquals("This gift card is not active", ShadowToast.getTextOfLatestToast());
        cardNumber(cards, DEACTIVATED);
        assertEquals("This gift card is deactivated", ShadowToast.getTextOfLatestToast());
        cards.findViewById(R.id.txtGoGift).performClick();
        assertEquals(gift.getString(R.string.forgotoaddgc), message(latestDialog()));
        // Neither refused attempt changes the server records.
        assertCard(ACTIVE, "active", 50);
        assertCard(NOT_ACTIVE, "inactive", 0);
    }

    /** The dashboard recreated (as on a rotation) while the card slots show: the sale starts again there. */
    @Test
    public void recreatedWhileTheCardSlotsShow() {
        open();
        view(R.id.purchase_gift_relative).performClick();
        view(R.id.txtFirstGiftAmnt).performClick();
        view(R.id.btnPayNowGiftAmnt).performClick();
        Dialog cards = latestDialog();
        // page() waits until the card slot is bound, so the recreate happens with the slots on
        // screen.
        page(cards);
        // Recreation replaces the activity and its fragment, so both fields are reassigned before
        // the view helpers run again.
        dash = (DashBoard_activity) SCREENS.get(dash).recreate().get();
        gift = (Gift_Card_Fragment) drawer(dash, "Gift Card");
        view(R.id.purchase_gift_relative).performClick();
        view(R.id.txtFirstGiftAmnt).performClick();
        view(R.id.btnPayNowGiftAmnt).performClick();
        Dialog again = latestDialog();
        // The sale restarts in a new dialog; with the first tile, $5.00, the bill shows that
        // amount due.
        assertNotSame(cards, again);
        cardNumber(again, NOT_ACTIVE);
        BillActivity bill = payInCash(again);
        assertEquals("$5.00", ((TextView) bill.findViewById(R.id.txtBalanceDue)).getText().toString());
    }

    // ------------------------------------------------------------------ card on the PAX
    @Test
    public void sellThenRefillPaidByCardOnThePax() {
        // The PAX both reads NEW_CARD into the empty slot and charges the purchase.
        System.setProperty("poslink.card", NEW_CARD);
        open();
        view(R.id.purchase_gift_relative).performClick();
        view(R.id.txtThirdGiftAmnt).performClick();
        view(R.id.btnPayNowGiftAmnt).performClick();
        Dialog cards = latestDialog();
        swipeCardNumber(cards);
        String receipt = payByCard(cards);
        assertCard(NEW_CARD, "active", 25);
        assertTrue(receipt, receipt.contains(NEW_CARD) && receipt.contains("$25.00"));
        // The $25.00 tile stays selected for the refill, so ACTIVE goes from 50 to 75.
        view(R.id.btnRefillGiftCard).performClick();
        cards = latestDialog();
        cardNumber(cards, ACTIVE);
        payByCard(cards);
        assertCard(ACTIVE, "active", 75);
    }

    @Test
    public void declinedCardPaymentActivatesNothing() {
        open();
        view(R.id.purchase_gift_relative).performClick();
        view(R.id.txtSecondGiftAmnt).performClick();
        view(R.id.btnPayNowGiftAmnt).performClick();
        Dialog cards = latestDialog();
        cardNumber(cards, NOT_ACTIVE);
        // Set after the slot is checked, so only the card charge is declined.
        System.setProperty("poslink.decline", "true");
        GiftCardPurchaseByCreditCard pay = chooseCard(cards);
        waitFor(() -> latestDialog() != null && latestDialog().findViewById(R.id.btnUpdateFloor) != null);
        assertEquals("DECLINE", ((TextView) latestDialog().findViewById(R.id.txtTableEditHeader)).getText().toString());
        latestDialog().findViewById(R.id.btnUpdateFloor).performClick();
        assertTrue(pay.isFinishing());
        // The card behind the declined payment stays inactive with no balance.
        assertCard(NOT_ACTIVE, "inactive", 0);
    }

    // ------------------------------------------------------------------ helpers
    private void open() {
        // Logs in with the "1234" code and opens the Gift Card drawer entry, keeping both for the
        // view helpers.
        dash = loginToDashboard("1234");
        gift = (Gift_Card_Fragment) drawer(dash, "Gift Card");
    }

    private View view(int id) {
        return gift.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static String message(Dialog d) {
        // Reads the standard AlertDialog message view.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private void checkBalance(String number) {
        ((EditText) view(R.id.edtGiftCardNumberNew)).setText(number);
        view(R.id.btnCheckGiftAmnt).performClick();
        // settle() lets the server reply to the click arrive before the caller asserts.
        settle();
    }

    private void deactivate(String number) {
        ((EditText) view(R.id.edtDeactivateGiftCardNumbernew)).setText(number);
        view(R.id.btnDeactivateGift).performClick();
        settle();
    }

    /** Runs the card reader that was started for a result and hands its result back, as the system would. */
    private static Intent readCard(Activity host) {
        Intent req = nextStarted(host);
        Activity reader = open(req);
        // Waiting for isFinishing ensures the reader has set its result code and intent before
        // they are copied to the host.
        waitFor(reader::isFinishing);
        shadowOf(host).receiveResult(req, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        return req;
    }

    /** The current page of the card-number pager in the purchase / refill dialog. */
    private static View page(Dialog cards) {
        ViewPager2 pager = cards.findViewById(R.id.viewpagerGc);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child; the wait covers
        // a holder that is bound only after layout.
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        waitFor(() -> {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pager.getCurrentItem());
            return h != null && h.itemView.findViewById(R.id.edtGiftCardNo) != null;
        });
        return rv.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    /** Types a card number in the current slot and presses Done (the slot checks it with the server). */
    private static void cardNumber(Dialog cards, String number) {
        EditText field = page(cards).findViewById(R.id.edtGiftCardNo);
        field.setText(number);
        // Done is what triggers the slot's server check; settle lets the reply arrive before the
        // caller asserts.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    /** Leaves the slot empty and presses Swipe: the PAX terminal reads the card number. */
    private void swipeCardNumber(Dialog cards) {
        View page = page(cards);
        page.findViewById(R.id.btnSwipeFrGcNo).performClick();
        readCard(dash);
        // Holds only while poslink.card is set to NEW_CARD.
        assertEquals(NEW_CARD, ((EditText) page.findViewById(R.id.edtGiftCardNo)).getText().toString());
    }

    private static void amountTab(Dialog cards, int position) {
        RecyclerView amounts = cards.findViewById(R.id.recy_gc_amount);
        // The amount strip binds its holders after layout, so the wait comes before the click on
        // the amount text.
        waitFor(() -> amounts.findViewHolderForAdapterPosition(position) != null);
        amounts.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtGcAmnt_recyItems).performClick();
    }

    private BillActivity payInCash(Dialog cards) {
        // Go opens a payment-choice dialog; its cash button starts BillActivity, which follow()
        // returns.
        cards.findViewById(R.id.txtGoGift).performClick();
        latestDialog().findViewById(R.id.btnCashGCPayment).performClick();
        return follow(dash);
    }

    private GiftCardPurchaseByCreditCard chooseCard(Dialog cards) {
        cards.findViewById(R.id.txtGoGift).performClick();
        latestDialog().findViewById(R.id.btnCreditCardGcPay).performClick();
        return follow(dash);
    }

    /** Card payment: the PAX charges at once, the server records the sale, the thank-you dialog prints the receipt. */
    private String payByCard(Dialog cards) {
        // Deleted first so a receipt printed earlier in the same test can't satisfy the THANK YOU
        // wait.
        PRINTED.delete();
        chooseCard(cards);
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.bthThnkDialog) != null);
        latestDialog().findViewById(R.id.bthThnkDialog).performClick();
        waitFor(() -> printed().contains("THANK YOU"));
        return printed();
    }

    private static void keys(BillActivity bill, int... codes) {
        // Each code goes straight to the bill's keyboard listener, one onKey call per code in the
        // given order.
        for (int c : codes) bill.keyboardActionListener.onKey(c, null);
    }

    private static String proceedAndPrint(BillActivity bill) {
        // Proceed opens the thank-you dialog; pressing its button triggers the print the test
        // waits for.
        bill.findViewById(R.id.relativeProceedToPay).performClick();
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.bthThnkDialog) != null);
        latestDialog().findViewById(R.id.bthThnkDialog).performClick();
        waitFor(() -> printed().contains("THANK YOU"));
        return printed();
    }

    private void assertCard(String number, String status, double balance) {
        JsonObject c = server.giftCard(number);
        // The card number is the failure message, naming a missing record; balances are compared
        // within 0.001.
        assertNotNull(number, c);
        assertEquals(status, c.get("status").getAsString());
        assertEquals(balance, c.get("balance").getAsDouble(), 0.001);
    }
}
