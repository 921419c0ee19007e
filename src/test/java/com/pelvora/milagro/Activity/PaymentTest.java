package com.pelvora.milagro.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.EmailReceipt.EmailReceiptActivity;
import com.pelvora.milagro.Fragment.Join_loyalty_programme;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.PaxPayment.PaymentConfirmationPage;
import com.pelvora.milagro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;

public class PaymentTest extends AppTest {
    private DashBoard_activity dash;
    private View hub;

    /** Receipts are built on Rx's io scheduler; run them in line so none is still printing when a test ends. */
    @Before
    public void clearReceipts() {
        PRINTED.delete();
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
    }

    @After
    public void resetTerminal() {
        System.clearProperty("poslink.card");
        System.clearProperty("poslink.decline");
        io.reactivex.plugins.RxJavaPlugins.reset();
    }

    /**
     * 2 x Tomato Soup = 13.00 + 8% = 14.04. Typed 10.5, corrected with Del to 10., replaced by the $20 key:
     * the change shows -$5.96, the server records 14.04 paid in cash (20 tendered) and the receipt prints with the
     * drawer pulse. Mistakes: Proceed before Enter, Enter on a lone ".".
     */
    @Test
    public void payByCashWithChange() {
        int id = hub("Tomato Soup", "Tomato Soup");
        assertEquals("$14.04", text(hub, R.id.txtAmountDueJoin));
        BillActivity bill = cash("$14.04");
        keys(bill, 154, -11);
        assertEquals("Please enter valid amount", ShadowToast.getTextOfLatestToast());
        keys(bill, -1, 1, 0, 154, 5, -1);
        assertEquals("10.", text(bill, R.id.txtAmntTendered));
        bill.findViewById(R.id.relativeProceedToPay).performClick();
        assertEquals(app().getString(R.string.you_forget_to_enter_cash), ShadowToast.getTextOfLatestToast());
        keys(bill, 20, -11);
        assertEquals("-$5.96", text(bill, R.id.txtchangePayment));
        PaymentConfirmationPage page = proceed(bill);
        waitFor(() -> status(id) == 2);
        JsonObject paid = payment(id, 0);
        assertEquals("Cash", paid.get("paymentMethod").getAsString());
        assertEquals("14.04", paid.get("payAmount").getAsString());
        assertEquals("$14.04", receiptShown(page));
        assertTrue(printed(), printed().contains("TOTAL        $14.04") && printed().contains("CASH                          $20.00\n")
                && printed().endsWith("[cut]\n[drawer pulse]\n"));
        assertEquals("0", dashboardAfter(page).getIntent().getStringExtra("isPartialPayment"));
    }

    /**
     * Tendering 10.00 of 14.04 pays only 10.00 (change shows $4.04 owed); the dashboard the
     * payment page returns to reopens the hub on the 4.04 balance, which $50 in cash then settles.
     */
    @Test
    public void cashBelowDueLeavesBalanceThatIsPaidNext() {
        int id = hub("Tomato Soup", "Tomato Soup");
        BillActivity bill = cash("$14.04");
        keys(bill, 10, -11);
        assertEquals("$4.04", text(bill, R.id.txtchangePayment));
        PaymentConfirmationPage page = proceed(bill);
        assertEquals("$10.00", receiptShown(page));
        DashBoard_activity again = dashboardAfter(page);
        assertEquals(4.04, server.order(id).get("remainingPayment").getAsDouble(), 0.001);
        assertEquals(1, status(id));
        dash = again;
        waitFor(() -> content() instanceof Join_loyalty_programme && content().getView() != null
                && text(content().getView(), R.id.txtAmountDueJoin).equals("$4.04"));
        hub = content().getView();
        bill = cash("$4.04");
        keys(bill, 50, -11);
        assertEquals("-$45.96", text(bill, R.id.txtchangePayment));
        assertEquals("$4.04", receiptShown(proceed(bill)));
        assertEquals(2, status(id));
        assertEquals("4.04", payment(id, 1).get("payAmount").getAsString());
    }

    /**
     * 1 x Tomato Soup = 7.02 paid on the PAX stand-in with a MasterCard; the server records
     * the card payment with the terminal's card data, the receipt choice opens, and "No Receipt" returns to the
     * dashboard.
     */
    @Test
    public void payByCardOnPax() {
        System.setProperty("poslink.card", "5454545454545454");
        int id = hub("Tomato Soup");
        noSignature();
        EmailReceiptActivity choice = follow(tap(R.id.txtCardJoin));
        assertEquals(2, status(id));
        JsonObject paid = payment(id, 0);
        assertEquals("Credit Card", paid.get("paymentMethod").getAsString());
        assertEquals("7.02", paid.get("payAmount").getAsString());
        assertEquals("MASTERCARD", paid.get("cardType").getAsString());
        assertEquals("5454", paid.get("creditCardNo").getAsString());
        assertEquals("pax", paid.get("tenderType").getAsString());
        choice.findViewById(R.id.txtNoReceipt).performClick();
        assertEquals(DashBoard_activity.class.getName(), leaving(choice).getComponent().getClassName());
    }

    /**
     * A declined card and a terminal that does not answer (PAX IP not loopback) record nothing and say
     * why; with no terminal set up the hub refuses the card button.
     */
    @Test
    public void declinedOrUnreachableTerminalRecordsNoPayment() {
        int id = hub("Tomato Soup");
        System.setProperty("poslink.decline", "true");
        PaymentConfirmationPage page = tap(R.id.txtCardJoin);
        waitFor(() -> dialogHeader().equals("DECLINE"));
        latestDialog().findViewById(R.id.btnUpdateFloor).performClick();
        assertTrue(page.isFinishing());
        System.clearProperty("poslink.decline");
        prefs(C.SH_APPPREFSOCKETDATA).edit().putString(C.PAXIPADDRESS, "10.9.9.9").commit();
        tap(R.id.txtCardJoin);
        waitFor(() -> dialogHeader().equals(app().getString(R.string.connection_failed_to_pax)));
        prefs(C.SH_APPPREFSOCKETDATA).edit().putString(C.PAXIPADDRESS, "").commit();
        hub.findViewById(R.id.txtCardJoin).performClick();
        assertEquals(app().getString(R.string.paymentsetting_missing_for_edynamo),
                shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, server.order(id).get("partialPaymentDetails").getAsJsonArray().size());
        assertEquals(1, status(id));
    }

    /**
     * With signatures on, the card payment opens the signature pad; Done on an empty pad does nothing, a drawn
     * signature is uploaded and its URL reaches the receipt screen, which sends it with the e-mailed receipt.
     */
    @Test
    public void captureSignature() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        int id = hub("Tomato Soup", "Tomato Soup", "Tomato Soup");
        com.pelvora.milagro.Signature.NewSignatureActivity pad = follow(tap(R.id.txtCardJoin));
        assertEquals("$21.06", text(pad, R.id.txtAmountToPayOnCreditCardNewSign));
        pad.findViewById(R.id.creditsale_BTN_submitsignature).performClick();
        assertNull(shadowOf(pad).getNextStartedActivity());
        sign(pad);
        EmailReceiptActivity choice = follow(pad);
        String url = choice.getIntent().getStringExtra("signatureUrl");
        assertTrue(url, url.contains("attachments/PosSignatures/"));
        email(choice, "guest@example.com");
        waitFor(() -> !server.mails().isEmpty());
        assertEquals(url, server.mails().get(0).get("signatureImage").getAsString());
        assertEquals(id, server.mails().get(0).get("orderId").getAsInt());
    }

    /** A session that expired while the guest signs: the upload's 401 returns to the PIN screen. */
    @Test
    public void expiredSessionAtTheSignatureUploadReturnsToThePinScreen() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        hub("Tomato Soup");
        Activity pad = follow(tap(R.id.txtCardJoin));
        server.expireSessions();
        sign(pad);
        assertEquals(MainActivity.class.getName(), nextStarted(pad).getComponent().getClassName());
    }

    /** Draws a stroke on the signature pad and taps Done. */
    private static void sign(Activity pad) {
        View sig = pad.findViewById(R.id.creditsale_View_signature);
        sig.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        sig.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 5, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        sig.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 9, android.view.MotionEvent.ACTION_UP, 90, 20, 0));
        pad.findViewById(R.id.creditsale_BTN_submitsignature).performClick();
    }

    /**
     * With no signature the receipt choice opens after the card payment; Print asks about a duplicate,
     * and YES prints the customer receipt twice with the server's totals and the card.
     */
    @Test
    public void printCustomerReceiptAndDuplicate() {
        hub("Tomato Soup", "Tomato Soup");
        noSignature();
        EmailReceiptActivity choice = follow(tap(R.id.txtCardJoin));
        int kitchen = printed().length();
        choice.findViewById(R.id.txtPrintReceipt).performClick();
        latestDialog().findViewById(R.id.btnOk).performClick();
        waitFor(() -> count(printed().substring(kitchen), "[cut]") == 2);
        String receipt = printed().substring(kitchen);
        assertEquals(2, count(receipt, "14.04"));
        assertTrue(receipt, receipt.contains("1111"));
    }

    /** A wrong e-mail address is refused by the server and the screen stays; a good one is sent. */
    @Test
    public void emailReceipt() {
        int id = hub("Tomato Soup");
        noSignature();
        EmailReceiptActivity choice = follow(tap(R.id.txtCardJoin));
        email(choice, "guest-at-example");
        waitFor(() -> "Enter a valid e-mail address".equals(ShadowToast.getTextOfLatestToast()));
        email(choice, "");
        assertEquals(app().getString(R.string.enter_email_id), ShadowToast.getTextOfLatestToast());
        email(choice, "guest@example.com");
        waitFor(() -> !server.mails().isEmpty());
        assertEquals("guest@example.com", server.mails().get(0).get("to").getAsString());
        assertEquals(id, server.mails().get(0).get("orderId").getAsInt());
        assertEquals(DashBoard_activity.class.getName(), leaving(choice).getComponent().getClassName());
    }

    /**
     * 14.04 less SAVE10 = 12.64 paid from gift card ...01 ($50): the card keeps 37.36, the server records a gift
     * tender, the receipt prints with the tax left after the promo (8% of 11.70).
     */
    @Test
    public void payWithGiftCard() {
        int id = hub("Tomato Soup", "Tomato Soup");
        hub.findViewById(R.id.txtPromoJoin).performClick();
        tapRow(hub.findViewById(R.id.recyOffersJoin), "SAVE10", R.id.promoListItem);
        waitFor(() -> text(hub, R.id.txtAmountDueJoin).equals("$12.64"));
        int kitchen = printed().length();
        PaymentConfirmationPage page = gift("6000000000000001");
        waitFor(() -> status(id) == 2);
        assertEquals(37.36, server.giftCard("6000000000000001").get("balance").getAsDouble(), 0.001);
        JsonObject paid = payment(id, 0);
        assertEquals("Gift Card", paid.get("paymentMethod").getAsString());
        assertEquals("12.64", paid.get("payAmount").getAsString());
        waitFor(() -> printed().substring(kitchen).contains("[cut]"));
        String receipt = printed().substring(kitchen);
        assertTrue(receipt, receipt.contains("TOTAL        $12.64"));
        assertTrue(receipt, receipt.matches("(?s).*Tax +\\$0\\.94\\n.*"));
        assertTrue(receipt, receipt.contains("GIFT CARD                     $12.64"));
        assertEquals("0", dashboardAfter(page).getIntent().getStringExtra("isPartialPayment"));
    }

    /**
     * 8 x Tomato Soup = 56.16 on a $50 card takes the whole balance and leaves 6.16 due on the hub;
     * a card that is not active and an empty card number pay nothing.
     */
    @Test
    public void giftCardWithTooLittleBalancePaysPart() {
        int id = hub("Tomato Soup", "Tomato Soup", "Tomato Soup", "Tomato Soup", "Tomato Soup", "Tomato Soup", "Tomato Soup", "Tomato Soup");
        ((TextView) hub.findViewById(R.id.edtGiftCardJoin)).setText("");
        hub.findViewById(R.id.txtGiftCardJoin).performClick();
        assertEquals(app().getString(R.string.please_enter_giftnum), ShadowToast.getTextOfLatestToast());
        ((TextView) hub.findViewById(R.id.edtGiftCardJoin)).setText("6000000000000002");
        hub.findViewById(R.id.txtGiftCardJoin).performClick();
        waitFor(() -> "This gift card is not active".equals(ShadowToast.getTextOfLatestToast()));
        PaymentConfirmationPage page = gift("6000000000000001");
        assertEquals("$50.00", receiptShown(page));
        dash = dashboardAfter(page);
        waitFor(() -> content() instanceof Join_loyalty_programme && content().getView() != null
                && text(content().getView(), R.id.txtAmountDueJoin).equals("$6.16"));
        assertEquals(0, server.giftCard("6000000000000001").get("balance").getAsDouble(), 0.001);
        assertEquals(1, server.order(id).get("partialPaymentDetails").getAsJsonArray().size());
        assertEquals("50.00", payment(id, 0).get("payAmount").getAsString());
    }

    // ------------------------------------------------------------------ helpers
    /** From the start to the payment hub of a new quick-service order of these items; returns the order id. */
    private int hub(String... items) {
        dash = loginToDashboard("1234");
        waitFor(() -> content() instanceof Quick_Service_Fragment);
        View order = content().getView();
        RecyclerView menu = order.findViewById(R.id.rvItems);
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        for (String item : items) tapRow(menu, item, R.id.item_card);
        order.findViewById(R.id.btnConfirmOrder).performClick();
        waitFor(() -> content() instanceof Join_loyalty_programme && content().getView() != null
                && !text(content().getView(), R.id.txtAmountDueJoin).isEmpty());
        hub = content().getView();
        return server.orderIds().get(server.orderIds().size() - 1);
    }

    /** The manager's showSignature permission is on; these card payments go straight to the receipt choice. */
    private static void noSignature() {
        prefs(C.SH_APPPREF).edit().putString(C.POSSHOWSIGNATURE, "0").commit();
    }

    /** The device's media store, which the signature pad saves its PNG to before uploading it (Robolectric has none). */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, System.nanoTime());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            c.addRow(new Object[]{file(uri).getPath()});
            return c;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".png");
        }
    }

    private static void email(EmailReceiptActivity choice, String address) {
        ((android.widget.EditText) choice.findViewById(R.id.edtEmailReceipt)).setText(address);
        choice.findViewById(R.id.btnSendReceipt).performClick();
    }

    private static String dialogHeader() {
        android.app.Dialog d = latestDialog();
        TextView header = d == null ? null : d.findViewById(R.id.txtTableEditHeader);
        return header == null ? "" : header.getText().toString();
    }

    /** Enters a gift card number on the hub and pays with it. */
    private PaymentConfirmationPage gift(String number) {
        ((TextView) hub.findViewById(R.id.edtGiftCardJoin)).setText(number);
        hub.findViewById(R.id.txtGiftCardJoin).performClick();
        return follow(dash);
    }

    /** Taps Cash on the hub and waits for the tender keypad to show the balance due. */
    private BillActivity cash(String due) {
        BillActivity bill = tap(R.id.txtCashJoin);
        waitFor(() -> text(bill, R.id.txtbalDuePayment).equals(due));
        return bill;
    }

    /** Waits for the payment page to load the receipt of the payment (it then prints it) and returns the total it shows. */
    private static String receiptShown(PaymentConfirmationPage page) {
        waitFor(() -> !text(page, R.id.txtTotalCashReceipt).isEmpty());
        return text(page, R.id.txtTotalCashReceipt);
    }

    private static PaymentConfirmationPage proceed(BillActivity bill) {
        bill.findViewById(R.id.relativeProceedToPay).performClick();
        return follow(bill);
    }

    /** The payment page leaves for the dashboard 3 s after the payment; returns that dashboard. */
    private static DashBoard_activity dashboardAfter(Activity page) {
        return open(leaving(page));
    }

    private int status(int id) {
        return server.order(id).get("orderStatus").getAsInt();
    }

    private JsonObject payment(int id, int n) {
        return server.order(id).get("partialPaymentDetails").getAsJsonArray().get(n).getAsJsonObject();
    }

    private Fragment content() {
        return dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Taps a hub button and opens the screen it starts. */
    private <T extends Activity> T tap(int button) {
        hub.findViewById(button).performClick();
        return follow(dash);
    }

    private static void keys(BillActivity bill, int... codes) {
        for (int c : codes) bill.keyboardActionListener.onKey(c, null);
    }
}
