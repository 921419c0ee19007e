/*
 * Robolectric tests that drive the dashboard's Tablet Settings entries and the Device Info
 * fragment by clicking real views. They then check the stored shared preferences, the Room image
 * table, the fake server's state and which screen opens next. Each test logs in with a PIN and
 * moves between activities with follow, which returns the activity the current one started, so
 * each step must match the order in which the app opens screens. Preferences written during one
 * login are read again after logout and a fresh login, so steps within a test depend on each
 * other. The helpers at the end locate the fragment in content_main, open Device Info, read the
 * drawer groups, open the order screen and answer the app's pickers and dialogs.
 */
package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.Payment_mode_activity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Room.AppDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** The dashboard's "Tablet Settings" entries and the Device Info screen's switches. */
public class SettingsTest extends AppTest {

    /** "Set as TableService/QuickService" needs posSettings (or a manager PIN) and reloads with the other home screen. */
    @Test
    public void switchesBetweenQuickAndTableService() {
        // PIN 1234 logs in as the user shown as Maria Manager on Device Info, who may change
        // settings without a manager code.
        DashBoard_activity dash = loginToDashboard("1234");
        tabletSettings(dash, "Set as TableService");
        waitFor(() -> "Device settings updated".equals(ShadowToast.getTextOfLatestToast()));
        // Changing the service type starts a new dashboard, so every later look-up goes through
        // table, not dash.
        DashBoard_activity table = follow(dash);
        waitFor(() -> content(table) instanceof Table_Service_Fragment);
        assertEquals("tableService", prefs(C.SH_APPPREFSOCKETDATA).getString(C.ServiceType, ""));
        assertTrue(groups(table).contains("TableService"));

        // PIN 2222 is Sam Server, who lacks the right, so the next setting change asks for a
        // manager PIN.
        DashBoard_activity sam = loginToDashboard(logout(table), "2222");
        waitFor(() -> content(sam) instanceof Table_Service_Fragment);
        tabletSettings(sam, "Set as QuickService");
        // Entering Sam's own PIN as the manager code is refused, and the stored service type stays
        // tableService.
        managerPin("2222");
        // alert() returns an empty string while no dialog is showing, so this loops until the
        // denial dialog appears.
        waitFor(() -> alert().startsWith("Access Denied."));
        assertEquals("tableService", prefs(C.SH_APPPREFSOCKETDATA).getString(C.ServiceType, ""));
        tabletSettings(sam, "Set as QuickService");
        // The manager's PIN is accepted, so the change goes through and a new dashboard opens, as
        // after the first switch.
        managerPin("1234");
        DashBoard_activity quick = follow(sam);
        waitFor(() -> content(quick) instanceof Quick_Service_Fragment);
        assertTrue(groups(quick).contains("QuickService"));
    }

    /** The Device Info switch makes Transactions the home screen (kept by the server for this tablet); 401 wipes the session. */
    @Test
    public void transactionsCanBeTheHomeScreen() {
        DashBoard_activity dash = loginToDashboard("1234");
        CompoundButton home = deviceInfo(dash).requireView().findViewById(R.id.switchTransHomePage);
        assertFalse(home.isChecked());
        home.performClick();
        // The default 0 means an unset key counts as off, so only a stored 1 ends the wait.
        waitFor(() -> prefs(C.SH_APPPREFSOCKETDATA).getInt(C.IsTransactionHomePage, 0) == 1);
        DashBoard_activity again = loginToDashboard(logout(dash), "1234");
        waitFor(() -> content(again) instanceof Transaction_Fragment);

        home = deviceInfo(again).requireView().findViewById(R.id.switchTransHomePage);
        assertTrue(home.isChecked());
        home.performClick();
        // The default here is 1, so a missing key cannot pass; only a stored 0 ends the wait.
        waitFor(() -> prefs(C.SH_APPPREFSOCKETDATA).getInt(C.IsTransactionHomePage, 1) == 0);
        // After this, the next request the switch sends gets 401, which logs the tablet out
        // instead of saving.
        server.expireSessions();
        home.performClick();
        assertTrue(follow(again) instanceof MainActivity);
        // The 401 left the earlier value 0 in place and cleared the access token, as the next line
        // checks.
        assertEquals(0, prefs(C.SH_APPPREFSOCKETDATA).getInt(C.IsTransactionHomePage, 1));
        assertEquals("", prefs(C.SH_APPPREF).getString(C.Access_Token, ""));
    }

    /** The image and price switches (stored on the tablet only) show or hide them on the order screen. */
    @Test
    public void itemImagesAndPricesFollowTheSwitches() {
        DashBoard_activity dash = loginToDashboard("1234");
        View lemonade = item(dash, "Lemonade");
        assertEquals(View.VISIBLE, lemonade.findViewById(R.id.priceRelative).getVisibility()); // no choice stored yet: prices shown

        View info = deviceInfo(dash).requireView();
        CompoundButton image = info.findViewById(R.id.switchImage), price = info.findViewById(R.id.switchPrice);
        // The loop keeps clicking until the preference reads "0", because whether one click or two
        // is needed depends on the switch's starting state.
        do price.performClick(); while (!"0".equals(prefs(C.SH_APPPREF).getString(C.IsPriceVisible, "")));
        do image.performClick(); while (!"0".equals(prefs(C.SH_APPPREF).getString(C.IsImageVisible, "")));
        lemonade = item(dash, "Lemonade");
        assertEquals(View.GONE, lemonade.findViewById(R.id.priceRelative).getVisibility());
        assertEquals(View.GONE, lemonade.findViewById(R.id.img_relative).getVisibility());

        // item() replaced Device Info with the order screen, so Device Info is reopened to get
        // live switches; one click each turns both back on.
        info = deviceInfo(dash).requireView();
        ((CompoundButton) info.findViewById(R.id.switchPrice)).performClick();
        ((CompoundButton) info.findViewById(R.id.switchImage)).performClick();
        lemonade = item(dash, "Lemonade");
        assertEquals(View.VISIBLE, lemonade.findViewById(R.id.priceRelative).getVisibility());
        assertEquals(View.VISIBLE, lemonade.findViewById(R.id.img_relative).getVisibility());
    }

    /** Images picked on Device Info are stored in Room and shown by the PIN screen's slideshow; a cancelled pick adds none. */
    @Test
    public void slideshowImagesAreAddedShownAndDeleted() throws IOException {
        // Counts the images already in Room, so the expected counts below hold whatever earlier
        // tests stored.
        int before = images();
        DashBoard_activity dash = loginToDashboard("1234");
        View info = deviceInfo(dash).requireView();
        // One simulated second lets the image list load before the empty placeholder is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The placeholder is visible only when Room held no images before the test.
        assertEquals(before == 0 ? View.VISIBLE : View.GONE, info.findViewById(R.id.empty_view).getVisibility());

        info.findViewById(R.id.add_images).performClick(); // storage permission asked and refused: the picker opens anyway
        // Robolectric records the permission request as a started activity; reading it here takes
        // it off the queue, so pick() sees the picker's intent next.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dash).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(dash).getLastRequestedPermission();
        // The refusal is delivered by hand with the request's own code and permissions.
        dash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Passing null answers Cancel, so the image count must not change.
        pick(dash, null);
        assertEquals(before, images());

        // With the permission granted, later clicks open the picker without asking first.
        shadowOf((android.app.Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        info.findViewById(R.id.add_images).performClick();
        pick(dash, png("one"));
        info.findViewById(R.id.add_images).performClick();
        pick(dash, png("two"));
        waitFor(() -> images() == before + 2);
        RecyclerView grid = info.findViewById(R.id.images_rv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == before + 2);

        MainActivity main = logout(dash);
        ViewPager2 slides = main.findViewById(R.id.view_pager);
        // The PIN screen's slideshow reads the same table, so its page count equals the stored
        // image count.
        waitFor(() -> slides.getAdapter() != null && slides.getAdapter().getItemCount() == before + 2);

        info = deviceInfo(loginToDashboard(main, "1234")).requireView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = info.findViewById(R.id.images_rv);
        // Waits until the first row is bound, because findViewHolderForAdapterPosition returns
        // null for rows not yet laid out.
        waitFor(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDeleteFlash).performClick();
        // Tapping the delete button of one row removes exactly one row from Room.
        waitFor(() -> images() == before + 1);
    }

    /** Device Info shows the tablet (maker, model, IP, device id) and the session (user, location, menu). */
    @Test
    public void deviceInfoShowsTheTabletAndTheSession() {
        DashBoard_activity dash = loginToDashboard("1234");
        View info = deviceInfo(dash).requireView();
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        assertEquals(Build.MANUFACTURER, text(info, R.id.txtDeviceManufacture));
        assertEquals(Build.MODEL, text(info, R.id.txtDeviceModel));
        // The expected IP is built from the Wi-Fi connection info's integer address, formatted the
        // same way as the screen's value.
        assertEquals(Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress()), text(info, R.id.txtDeviceIpAddress));
        assertEquals("Maria Manager", text(info, R.id.txtUserName));
        // The serial-number view holds the location name and the MAC-address view holds the menu
        // name, as these checks show.
        assertEquals("Stand-in Bistro", text(info, R.id.txtDeviceSerialNumber));
        assertEquals("All Day", text(info, R.id.txtMacAddress));
        assertEquals("Device ID : DEV-0001", text(info, R.id.txtDeviceID));

        DashBoard_activity sam = loginToDashboard(logout(dash), "2222");
        tabletSettings(sam, "Device Info");
        // A wrong manager code shows a toast and keeps the current screen, as the assertion below
        // checks.
        managerPin("9999");
        waitFor(() -> "Invalid PIN".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(content(sam) instanceof Set_Pax_Printer_IP_Address);
        managerPin("1234");
        waitFor(() -> content(sam) instanceof Set_Pax_Printer_IP_Address && content(sam).getView() != null);
        // After the manager's code opens Device Info, the user shown is still the logged-in Sam,
        // not the manager.
        assertEquals("Sam Server", text(content(sam).getView(), R.id.txtUserName));
    }

    /** "Payment Type" on Device Info reopens the payment-mode choice; the tablet's default changes on the server. */
    @Test
    public void defaultPaymentModeCanBeChanged() {
        // The card option stores payment id "2" and the cash option id "1".
        DashBoard_activity dash = choose(loginToDashboard("1234"), R.id.cardoption_relative);
        assertEquals("2", prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAYMENTID, ""));
        assertEquals("Credit Card", prefs(C.SH_APPPREFSOCKETDATA).getString(C.SelectedPaymentMode, ""));
        dash = choose(dash, R.id.cash_cardrelative);
        assertEquals("1", prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAYMENTID, ""));
        assertEquals("Cash", prefs(C.SH_APPPREFSOCKETDATA).getString(C.SelectedPaymentMode, ""));

        server.expireSessions(); // the server refuses the change (401, which this screen ignores): the default stays
        choose(dash, R.id.cardoption_relative);
        // The 401 is ignored, so the id stays at the cash value "1" set before.
        assertEquals("1", prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAYMENTID, ""));
    }

    // ------------------------------------------------------------------ helpers
    /** Device Info > Payment Type > pick a mode once the types have loaded; returns the dashboard opened after it. */
    private DashBoard_activity choose(DashBoard_activity dash, int card) {
        deviceInfo(dash).requireView().findViewById(R.id.btnEditPaymtnType).performClick();
        Payment_mode_activity mode = follow(dash);
        // Waits until the payment-type list is stored, so the option cards exist before they are
        // tapped.
        waitFor(() -> !prefs(C.SH_APPPREFSOCKETDATA).getString(C.PAYMENTIDLIST, "").isEmpty());
        settle();
        mode.findViewById(R.id.linear_select_payment_heading_tv).performClick();
        mode.findViewById(card).performClick();
        settle();
        DashBoard_activity next = follow(mode); // a day is open: straight back to the dashboard, which reloads the settings from the server
        settle();
        return next;
    }

    /**
     * Waits for the fragment's view as well as the fragment, because callers use requireView,
     * which throws before the view exists.
     */
    private static Set_Pax_Printer_IP_Address deviceInfo(DashBoard_activity dash) {
        tabletSettings(dash, "Device Info");
        waitFor(() -> content(dash) instanceof Set_Pax_Printer_IP_Address && content(dash).getView() != null);
        return (Set_Pax_Printer_IP_Address) content(dash);
    }

    /**
     * Collects the drawer's group labels as strings; the service-type test checks this list for
     * TableService or QuickService.
     */
    private static java.util.List<String> groups(DashBoard_activity dash) {
        ExpandableListAdapter a = ((ExpandableListView) dash.findViewById(R.id.left_drawer)).getExpandableListAdapter();
        java.util.List<String> l = new java.util.ArrayList<>();
        for (int g = 0; g < a.getGroupCount(); g++) l.add(String.valueOf(a.getGroup(g)));
        return l;
    }

    /** Opens the order screen from the drawer and returns the row of an item of the Drinks category. */
    private static View item(DashBoard_activity dash, String name) {
        drawer(dash, "QuickService");
        waitFor(() -> content(dash) instanceof Quick_Service_Fragment && content(dash).getView() != null);
        RecyclerView categories = content(dash).getView().findViewById(R.id.rvCategory);
        waitFor(() -> categories.getAdapter() != null && rowWith(categories, "Drinks") != null);
        rowWith(categories, "Drinks").findViewById(R.id.category_card).performClick();
        RecyclerView items = content(dash).getView().findViewById(R.id.rvItems);
        waitFor(() -> rowWith(items, name) != null && !items.isLayoutRequested());
        return rowWith(items, name);
    }

    /**
     * Taps Logout on the dashboard and returns the PIN screen (MainActivity) that the logout
     * starts.
     */
    private static MainActivity logout(DashBoard_activity dash) {
        settle();
        ready(dash).findViewById(R.id.btn_Logout).performClick();
        return follow(dash);
    }

    /** Types a PIN into the dashboard's manager-code dialog. */
    private static void managerPin(String pin) {
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.m_CodeET) != null);
        Dialog d = latestDialog();
        ((EditText) d.findViewById(R.id.m_CodeET)).setText(pin);
        d.findViewById(R.id.mBtn).performClick();
    }

    /**
     * Returns the message of the latest alert dialog, or an empty string when none is showing, so
     * waitFor can poll on it without a null check.
     */
    private static String alert() {
        android.app.AlertDialog a = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return a != null && a.isShowing() ? String.valueOf(shadowOf(a).getMessage()) : "";
    }

    /** Answers the image picker the screen opened: a picked file, or null for Cancel. */
    private static void pick(Activity activity, Uri image) {
        // Checks that the screen opened a GET_CONTENT picker, and that the same intent heads the
        // plain started-activity queue too. This empties both queues, so the next pick reads the
        // next picker.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        assertSame(asked.intent, shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).receiveResult(asked.intent, image == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                image == null ? null : new Intent().setData(image));
        // Idling the main looper runs the screen's result handler before the caller checks Room.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the fixed Base64 bytes, decoded with flags 0, to a cache file with this name and
     * returns its file Uri for pick().
     */
    private static Uri png(String name) throws IOException {
        File f = new File(app().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0));
        }
        return Uri.fromFile(f);
    }

    private static int images() {
        // Counts every row the flashDao returns, which is the number of slideshow images stored on
        // the tablet.
        return AppDatabase.getDatabase(app()).flashDao().getAllImages().size();
    }

    private static Fragment content(DashBoard_activity dash) {
        // The fragment currently in the content_main container, or null before one is attached;
        // tests use it to tell which screen is showing.
        return dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }
}
