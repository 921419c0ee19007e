/*
 * Drives the Device Info settings screen and the screens it starts: saving printer, PAX and
 * eDynamo addresses, test prints, PAX test transactions, the transaction key, the card reader and
 * scale pairing. Most tests call open first. It logs in, navigates there and stores the dashboard
 * and fragment in fields, and the view, type, text and click helpers all read that fragment.
 * Screens started for a result are built from the captured intent, finished by clicks, and their
 * results are replayed into the dashboard or the pairing screen by hand. System properties switch
 * the simulated terminal and scale answers, and finally blocks clear them again.
 */
package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvora.milagro.Activity.ClockIn_Dialog;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.Payment_Selection_dialog;
import com.pelvora.milagro.Activity.PrinterPOC;
import com.pelvora.milagro.Activity.PrinterSelectionDialogActivity;
import com.pelvora.milagro.Activity.ScaleCalActivity;
import com.pelvora.milagro.Activity.ScaleDeviceActivity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.MagtekPayment.TestingsMagTekDemo;
import com.pelvora.milagro.PaxPayment.PaxDemo;
import com.pelvora.milagro.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** "Tablet Settings > Device Info" (Set_Pax_Printer_IP_Address) and the device screens it starts. */
public class DeviceSetupTest extends AppTest {
    /**
     * Set by open; the single-view helpers fail with a null screen if it hasn't run.
     */
    private DashBoard_activity dash;
    private Set_Pax_Printer_IP_Address screen;

    /**
     * printerThatDoesNotAnswerOrHasNoAddress relies on the printer output not existing at the
     * start.
     */
    @Before
    public void clearPrinterOutput() {
        PRINTED.delete();
    }

    @Test
    public void saveAddressesForPaxOrEdynamo() {
        open("1234");
        type(R.id.edtEdynamoId, "AA:BB:CC:DD:EE:FF");
        // Filling the eDynamo id while the PAX field still holds an address is refused; likewise,
        // an empty printer address is refused.
        assertToast(R.id.btnSubmitIpAddress, "Either PAX or eDynamo can be set");
        type(R.id.edtEdynamoId, "");
        type(R.id.edtPrinterIpaddress, "");
        assertToast(R.id.btnSubmitIpAddress, "Please enter the Printer Device Ip Address");

        // A blank bar printer address is saved as "" both on the server and in preferences. The
        // "-" default tells a missing key apart from an empty one.
        type(R.id.edtPrinterIpaddress, "127.0.0.1");
        type(R.id.edtBarIpaddress, "");
        click(R.id.btnSubmitIpAddress);
        waitFor(() -> "Device settings updated".equals(ShadowToast.getTextOfLatestToast()));
        String uuid = prefs(C.SH_APPPREF).getString(C.UUID, "");
        assertEquals("127.0.0.1", server.device(uuid).get("paxIp").getAsString());
        assertEquals("", server.device(uuid).get("barPrinterIp").getAsString());
        assertEquals("", prefs(C.SH_APPPREFSOCKETDATA).getString(C.BARPRINTERIPADDRESS, "-"));

        // With the PAX field cleared, the eDynamo id saves, and the stored PAX address becomes ""
        // rather than being removed.
        type(R.id.edtPaxIpaddress, "");
        type(R.id.edtEdynamoId, "AA:BB:CC:DD:EE:FF");
        click(R.id.btnSubmitIpAddress);
        waitFor(() -> "AA:BB:CC:DD:EE:FF".equals(prefs(C.SH_APPPREFSOCKETDATA).getString(C.POSEDYNAMOMACID, "")));
        assertEquals("", server.device(uuid).get("paxIp").getAsString());
        assertEquals("AA:BB:CC:DD:EE:FF", server.device(uuid).get("edynamoMacId").getAsString());
        assertEquals("", prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAXIPADDRESS, "-"));
    }

    @Test
    public void testPrintOnEachPrinter() {
        open("1234");
        int[] buttons = {R.id.btnTestprinter, R.id.btnTestKitchenHotPrinter, R.id.btnTestKitchenColdPrinter,
                R.id.btnTestBarPrinter, R.id.btnTestMiscellaneousPrinter};
        for (int i = 0; i < buttons.length; i++) {
            // n is a fixed copy for the lambda. Waiting for mPrinter to be null lets each
            // connection be released before the next button is clicked.
            int n = i + 1;
            click(buttons[i]);
            waitFor(() -> count(printed(), "#Success") == n && Set_Pax_Printer_IP_Address.mPrinter == null);
            assertEquals(screen.getString(R.string.connection_sucess_to_printer), header());
        }
        // Each of the five test prints is cut and carries an image, but only one of them pulses
        // the drawer.
        assertEquals(5, count(printed(), "[cut]"));
        assertEquals(5, count(printed(), "[image "));
        assertEquals("only the receipt printer opens the drawer", 1, count(printed(), "[drawer pulse]"));
    }

    @Test
    public void printerThatDoesNotAnswerOrHasNoAddress() {
        open("1234");
        type(R.id.edtPrinterIpaddress, "192.0.2.1");
        // The test expects no printer at 192.0.2.1. The failure header appears, nothing is
        // written, and the button is enabled again.
        click(R.id.btnTestprinter);
        assertEquals(screen.getString(R.string.connection_failed_to_printer), header());
        assertFalse(PRINTED.exists());
        assertTrue(view(R.id.btnTestprinter).isEnabled());

        // A blank address only takes effect when focus leaves the field. It disables the hot
        // printer's test button and leaves the cold one enabled.
        EditText hot = (EditText) view(R.id.edtKitchenHotIpaddress);
        hot.requestFocus();
        hot.setText(" ");
        view(R.id.edtKitchenColdIpaddress).requestFocus();
        assertFalse(view(R.id.btnTestKitchenHotPrinter).isEnabled());
        assertTrue(view(R.id.btnTestKitchenColdPrinter).isEnabled());
    }

    @Test
    public void paxTerminalApprovesDeclinesOrDoesNotAnswer() {
        open("1234");
        // By default the terminal answers and the test transaction is cancelled. The IP typed for
        // the test is saved either way, even when the connection fails.
        assertEquals("Transaction cancelled | " + screen.getString(R.string.connection_to_pax_sucess), paxTest("127.0.0.1"));
        assertEquals("127.0.0.1", prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAXIPADDRESS, ""));
        // This property makes the terminal decline. It is cleared in finally so later tests see
        // the default answer.
        System.setProperty("poslink.decline", "true");
        try {
            assertEquals(screen.getString(R.string.connection_sucess_to_printer) + " | "
                    + screen.getString(R.string._connection_successfull_trans_cancelled), paxTest("127.0.0.1"));
        } finally {
            System.clearProperty("poslink.decline");
        }
        assertTrue(paxTest("192.0.2.1").startsWith(screen.getString(R.string.connection_failed_to_pax) + " | "));
        assertEquals("192.0.2.1", prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAXIPADDRESS, ""));
    }

    @Test
    public void generateAndStoreTsysTransactionKey() {
        open("1234");
        assertEquals("", prefs(C.SH_APPPREF).getString(C.PAX_transactionKey, "-"));
        // A wrong PAX password gets "Invalid credentials" and leaves the key empty.
        prefs(C.SH_APPPREF).edit().putString(C.PAX_PASSWORD, "wrong").commit();
        click(R.id.btnSetTransactionKey);
        waitFor(() -> "Invalid credentials".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", prefs(C.SH_APPPREF).getString(C.PAX_transactionKey, "-"));

        prefs(C.SH_APPPREF).edit().putString(C.PAX_PASSWORD, "tsyspass").commit();
        click(R.id.btnSetTransactionKey);
        waitFor(() -> "Transaction key saved".equals(ShadowToast.getTextOfLatestToast()));
        String key = prefs(C.SH_APPPREF).getString(C.PAX_transactionKey, "");
        // The saved key is "TK" followed by 24 uppercase hex digits.
        assertTrue(key, key.matches("TK[0-9A-F]{24}"));

        // Once a key exists, a further click is refused with a dialog and the key stays unchanged.
        click(R.id.btnSetTransactionKey);
        assertEquals(screen.getString(R.string.restrict_to_set_transactionkey), message(latestDialog()));
        assertEquals(key, prefs(C.SH_APPPREF).getString(C.PAX_transactionKey, ""));
    }

    @Test
    public void edynamoReaderTestOrPicker() {
        open("1234");
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = app().getSystemService(LocationManager.class);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        // Location must be enabled, and then Bluetooth, before the reader can be tested. Each
        // missing one shows its own dialog.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(R.id.btnTestEdynamo);
        assertEquals("GPS is disabled!", message(latestDialog()));
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(bt).setEnabled(false);
        click(R.id.btnTestEdynamo);
        assertEquals("Bluetooth is not enabled ", message(latestDialog()));
        shadowOf(bt).setEnabled(true);

        // no reader saved: the picker lists the readers in reach and hands the chosen one back
        type(R.id.edtEdynamoId, "");
        click(R.id.btnTestEdynamo);
        Intent pick = nextStarted(dash);
        Payment_Selection_dialog picker = AppTest.open(pick);
        // The picker's scan registers a callback, and feeding it one result with an RSSI of -40
        // lists a single device.
        ScanCallback scan = shadowOf(bt.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        scan.onScanResult(0, new ScanResult(bt.getRemoteDevice("00:11:22:33:44:55"), null, -40, 0));
        ListView devices = picker.findViewById(R.id.deviceListView);
        waitFor(() -> devices.getAdapter().getCount() == 1);
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        // The picker's result is replayed by hand, and it fills the eDynamo field with the chosen
        // address.
        shadowOf(dash).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("00:11:22:33:44:55", text(R.id.edtEdynamoId));

        // a saved reader is tested directly: it connects and reads the card
        click(R.id.btnTestEdynamo);
        // With an address saved, the button opens the reader demo directly instead of the picker.
        TestingsMagTekDemo demo = follow(dash);
        waitFor(() -> ((TextView) demo.findViewById(R.id.data_values)).getText().toString().contains("[TLV Payload]"));
        assertEquals(demo.getString(R.string.card_read_success), ((TextView) demo.findViewById(R.id.messageTextView)).getText().toString());
        assertTrue(((TextView) demo.findViewById(R.id.data_values)).getText().toString().contains("PAN=" + demo.getString(R.string.cardastrick) + "1111"));
        assertEquals("00:11:22:33:44:55 [ BLEEMV ]", ((TextView) demo.findViewById(R.id.device_address)).getText().toString());
    }

    @Test
    public void pairScaleAndWeighATestItem() {
        open("1234");
        click(R.id.btnTestScale);
        Intent started = nextStarted(dash);
        ScaleDeviceActivity pair = AppTest.open(started);
        pair.findViewById(R.id.btnConnectScale).performClick();
        // Without an identifier the screen asks for one, and without a connection it won't save.
        assertEquals(pair.getString(R.string.enter_scale_identifier), ShadowToast.getTextOfLatestToast());
        ((EditText) pair.findViewById(R.id.edtScaleIdentifier)).setText("SCALE-01");
        pair.findViewById(R.id.btnSaveScale).performClick();
        assertEquals(pair.getString(R.string.connect_scale_first), ShadowToast.getTextOfLatestToast());

        // The scale reports 1.25 units while this property is set. It is cleared in finally so
        // later tests aren't affected.
        System.setProperty("starscale.weight", "1.25");
        try {
            pair.findViewById(R.id.btnConnectScale).performClick();
            TextView state = pair.findViewById(R.id.txtScaleState);
            waitFor(() -> state.getText().toString().equals(pair.getString(R.string.connected)));
            pair.findViewById(R.id.btnWeighItem).performClick();
            Intent weigh = nextStarted(pair);
            ScaleCalActivity cal = AppTest.open(weigh);
            TextView price = cal.findViewById(R.id.txtItemPrice);
            waitFor(() -> price.getText().toString().contains("20.00"));
            cal.findViewById(R.id.btnAddItem).performClick();
            shadowOf(pair).receiveResult(weigh, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
        } finally {
            System.clearProperty("starscale.weight");
        }
        // The weight line reads "1.25 <unit> = $20.00" after the weighed item's result comes back.
        assertTrue(((TextView) pair.findViewById(R.id.txtScaleWeight)).getText().toString().matches("1\\.25 \\S+ = \\$20\\.00"));

        // After switching to the BLE interface, the screen asks for a new connection before it
        // will save.
        pair.findViewById(R.id.rbScaleBle).performClick();
        pair.findViewById(R.id.btnSaveScale).performClick();
        assertEquals(pair.getString(R.string.connect_scale_first), ShadowToast.getTextOfLatestToast());
        pair.findViewById(R.id.btnConnectScale).performClick();
        waitFor(() -> ((TextView) pair.findViewById(R.id.txtScaleState)).getText().toString().equals(pair.getString(R.string.connected)));
        pair.findViewById(R.id.btnSaveScale).performClick();
        // Saving returns the identifier and interface to Device Info, which shows the identifier
        // and stores "BLE".
        shadowOf(dash).receiveResult(started, shadowOf(pair).getResultCode(), shadowOf(pair).getResultIntent());
        assertEquals("SCALE-01", text(R.id.edtScaleIdentifier));
        assertEquals("BLE", prefs(C.SH_APPPREF).getString(C.ScaleInterface, ""));
    }

    @Test
    public void discoveryAndProofOfConceptScreensOpenWhenStarted() throws Exception {
        for (Class<?> c : new Class<?>[]{PrinterSelectionDialogActivity.class, PrinterPOC.class})
            app().getPackageManager().getActivityInfo(new android.content.ComponentName(app(), c), 0); // registered
        Intent discover = new Intent(app(), PrinterSelectionDialogActivity.class).putExtra("printerName", "Hot");
        Activity a = Robolectric.buildActivity(PrinterSelectionDialogActivity.class, discover).setup().get();
        assertNotNull(a.findViewById(R.id.printersLIstView));
        assertFalse(a.isFinishing());
        Activity poc = Robolectric.buildActivity(PrinterPOC.class).setup().get();
        assertNotNull(poc.findViewById(R.id.printData));
        assertFalse(poc.isFinishing());
    }

    @Test
    public void deviceInfoNeedsTheRightOrAManagerPin() {
        dash = loginToDashboard("1234");
        settle();
        dash.findViewById(R.id.btn_Logout).performClick();
        MainActivity main = follow(dash);
        // Logs in as 2222 through the clock-in dialog by choosing the first role in its list.
        typePin(main, "2222");
        ClockIn_Dialog clockIn = follow(main);
        clockIn.findViewById(R.id.btn_clockin).performClick();
        androidx.recyclerview.widget.RecyclerView roles = latestDialog().findViewById(R.id.usrRolesRecyclerView);
        waitFor(() -> roles.findViewHolderForAdapterPosition(0) != null);
        roles.findViewHolderForAdapterPosition(0).itemView.performClick();
        dash = follow(clockIn);
        deviceInfo();
        // "12" gets the invalid-PIN message, and the same dialog is then reused for the next try.
        Dialog pin = managerPin("12");
        assertEquals(dash.getString(R.string.Invalid_pin_no), message(latestDialog()));
        ((EditText) pin.findViewById(R.id.m_CodeET)).setText("2222");
        pin.findViewById(R.id.mBtn).performClick();
        // 2222 is a valid PIN but lacks the permission, so Device Info stays closed.
        waitFor(() -> message(latestDialog()).startsWith("Access Denied."));
        assertFalse(shown() instanceof Set_Pax_Printer_IP_Address);

        deviceInfo();
        managerPin("1234");
        waitFor(() -> shown() instanceof Set_Pax_Printer_IP_Address);
    }

    // ------------------------------------------------------------------ helpers
    /** Logs in and opens "Tablet Settings > Device Info" from the dashboard's drawer. */
    private void open(String pin) {
        // The other helpers need dash and screen, so both are set here.
        dash = loginToDashboard(pin);
        deviceInfo();
        waitFor(() -> shown() instanceof Set_Pax_Printer_IP_Address);
        screen = (Set_Pax_Printer_IP_Address) shown();
    }

    private void deviceInfo() {
        tabletSettings(dash, "Device Info");
        // Drains the main looper so the navigation posted from the drawer runs before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a PIN into the dashboard's manager-code dialog and submits it. */
    private Dialog managerPin(String pin) {
        // Unlike CashDrawerTest.managerPin, this looks only at the latest dialog and returns it,
        // so a test can retype after a refusal.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.m_CodeET) != null);
        Dialog d = latestDialog();
        ((EditText) d.findViewById(R.id.m_CodeET)).setText(pin);
        d.findViewById(R.id.mBtn).performClick();
        return d;
    }

    private androidx.fragment.app.Fragment shown() {
        return dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Confirms the "start PAX" dialog, runs PaxDemo against the terminal at that IP; returns its result's texts. */
    private String paxTest(String ip) {
        type(R.id.edtPaxIpaddress, ip);
        click(R.id.btnTestPaxMachine);
        // The start-PAX confirmation dialog is confirmed through its btnUpdateFloor button.
        latestDialog().findViewById(R.id.btnUpdateFloor).performClick();
        PaxDemo demo = follow(dash);
        // Only a dialog owned by PaxDemo that has the alert header counts. Dialogs still open on
        // the dashboard are ignored.
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && isFrom(latestDialog(), demo)
                && latestDialog().findViewById(R.id.txtTableEditHeader) != null);
        return header() + " | " + ((TextView) latestDialog().findViewById(R.id.txtDescription)).getText();
    }

    /**
     * Unwraps the ContextWrapper chain of the dialog's context until it reaches the activity or
     * runs out of wrappers.
     */
    private static boolean isFrom(Dialog d, Activity a) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && c != a) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c == a;
    }

    private android.view.View view(int id) {
        return screen.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        // The 100 ms lets posted work run, such as toasts and started screens. Longer work is left
        // to waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void assertToast(int button, String text) {
        // Resetting first keeps an earlier toast from passing as this button's toast.
        ShadowToast.reset();
        click(button);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The header of the latest "_alert_dialog" dialog. */
    private static String header() {
        return ((TextView) latestDialog().findViewById(R.id.txtTableEditHeader)).getText().toString();
    }

    private static String message(Dialog d) {
        // A null dialog or a dialog without a standard message view yields "".
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }
}
