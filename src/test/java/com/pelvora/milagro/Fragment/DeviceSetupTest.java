package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Jobs J90-J97: the "Tablet Settings > Device Info" screen (Set_Pax_Printer_IP_Address) and what it starts. */
public class DeviceSetupTest extends AppTest {
    private static final File OUT = new File("target/printer-out/TCP_127.0.0.1.txt");
    private DashBoard_activity dash;
    private Set_Pax_Printer_IP_Address screen;

    @Before
    public void clearPrinterOutput() {
        OUT.delete();
    }

    @Test
    public void saveAddressesForPaxOrEdynamo() {
        open("1234");
        type(R.id.edtEdynamoId, "AA:BB:CC:DD:EE:FF");
        assertToast(R.id.btnSubmitIpAddress, "Either PAX or eDynamo can be set");
        type(R.id.edtEdynamoId, "");
        type(R.id.edtPrinterIpaddress, "");
        assertToast(R.id.btnSubmitIpAddress, "Please enter the Printer Device Ip Address");

        type(R.id.edtPrinterIpaddress, "127.0.0.1");
        type(R.id.edtBarIpaddress, "");
        click(R.id.btnSubmitIpAddress);
        waitFor(() -> "Device settings updated".equals(ShadowToast.getTextOfLatestToast()));
        String uuid = prefs(C.SH_APPPREF).getString(C.UUID, "");
        assertEquals("127.0.0.1", server.device(uuid).get("paxIp").getAsString());
        assertEquals("", server.device(uuid).get("barPrinterIp").getAsString());
        assertEquals("", prefs(C.SH_APPPREFSOCKETDATA).getString(C.BARPRINTERIPADDRESS, "-"));

        type(R.id.edtPaxIpaddress, "");
        type(R.id.edtEdynamoId, "AA:BB:CC:DD:EE:FF");
        click(R.id.btnSubmitIpAddress);
        waitFor(() -> "AA:BB:CC:DD:EE:FF".equals(prefs(C.SH_APPPREFSOCKETDATA).getString(C.POSEDYNAMOMACID, "")));
        assertEquals("", server.device(uuid).get("paxIp").getAsString());
        assertEquals("", prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAXIPADDRESS, "-"));
    }

    @Test
    public void testPrintOnEachPrinter() throws Exception {
        open("1234");
        int[] buttons = {R.id.btnTestprinter, R.id.btnTestKitchenHotPrinter, R.id.btnTestKitchenColdPrinter,
                R.id.btnTestBarPrinter, R.id.btnTestMiscellaneousPrinter};
        for (int i = 0; i < buttons.length; i++) {
            int n = i + 1;
            click(buttons[i]);
            waitFor(() -> count(printed(), "#Success") == n && Set_Pax_Printer_IP_Address.mPrinter == null);
        }
        System.out.println(printed());
        assertEquals(5, count(printed(), "[cut]"));
        assertEquals(1, count(printed(), "[drawer pulse]"));
    }

    // ------------------------------------------------------------------ helpers
    /** Logs in and opens "Tablet Settings > Device Info" from the dashboard's drawer. */
    private void open(String pin) {
        dash = loginToDashboard(pin);
        ExpandableListView nav = dash.findViewById(R.id.left_drawer);
        ExpandableListAdapter a = nav.getExpandableListAdapter();
        int g = a.getGroupCount() - 1;
        assertEquals(Constatnts.TABLET_SETTINGS, a.getGroup(g));
        nav.expandGroup(g);
        for (int c = 0; c < a.getChildrenCount(g); c++)
            if ("Device Info".equals(a.getChild(g, c))) {
                int flat = nav.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                nav.performItemClick(a.getChildView(g, c, true, null, nav), flat, a.getChildId(g, c));
            }
        waitFor(() -> dash.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof Set_Pax_Printer_IP_Address);
        screen = (Set_Pax_Printer_IP_Address) dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private void type(int id, String text) {
        ((EditText) screen.requireView().findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void assertToast(int button, String text) {
        ShadowToast.reset();
        click(button);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String printed() {
        try {
            return OUT.exists() ? new String(Files.readAllBytes(OUT.toPath())) : "";
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int count(String text, String part) {
        int n = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) n++;
        return n;
    }
}
