package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.PojoClass.getPosLayout.TablesItem;
import com.pelvora.milagro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.StubServer;

public class TableServiceTest extends AppTest {

    /** Both floors with their tables, drawn by status; the pager stops at the first and last floor. */
    @Test
    public void floorPlanShowsEachFloorsTables() {
        DashBoard_activity dash = floorPlan("1234");
        assertEquals("Main Hall", floorName(dash));
        assertEquals(R.drawable.freesquare, drawn(dash, "T1"));
        assertEquals(R.drawable._ring_open, drawn(dash, "T2"));
        assertEquals(R.drawable._rect_open, drawn(dash, "T3"));
        click(dash, R.id.relativePrev);
        assertEquals("Main Hall", floorName(dash));
        click(dash, R.id.relativeNext);
        click(dash, R.id.relativeNext);
        assertEquals("Patio", floorName(dash));
        assertEquals(R.drawable._ring_open, drawn(dash, "P1"));
        assertNull(table(dash, "T1"));
    }

    /** An open table and a reserved one each start a new order for that table; an empty order is refused. */
    @Test
    public void openOrReservedTableStartsAnOrderForIt() {
        DashBoard_activity dash = floorPlan("1234");
        table(dash, "T1").performClick();
        Quick_Service_Fragment order = orderScreen(dash);
        assertEquals("Table T1", text(order, R.id.txtQuickHeader));
        click(order, R.id.btnConfirmOrder);
        assertEquals("No items selected", ShadowToast.getTextOfLatestToast());
        sendItem(dash, order);
        JsonObject o = server.order(server.orderIds().get(0));
        assertEquals("T1", o.get("tableNo").getAsString());
        assertEquals("Maria Manager", o.get("serverName").getAsString());
        waitFor(() -> drawn(dash, "T1") == R.drawable.waitsquare);

        setStatus(dash, "T2");
        waitFor(() -> drawn(dash, "T2") == R.drawable._ring_reserve);
        table(dash, "T2").performClick();
        assertEquals("Table T2", text(orderScreen(dash), R.id.txtQuickHeader));
        sendItem(dash, orderScreen(dash));
        assertEquals("T2", server.order(server.orderIds().get(1)).get("tableNo").getAsString());
        waitFor(() -> drawn(dash, "T2") == R.drawable._ring_seated);
    }

    /** Tapping a seated table reopens its order with the items already sent; more items join it. */
    @Test
    public void seatedTableReopensItsOrder() {
        DashBoard_activity dash = floorPlan("1234");
        int id = seat(dash, "T1");
        table(dash, "T1").performClick();
        Quick_Service_Fragment order = orderScreen(dash);
        RecyclerView sent = order.getView().findViewById(R.id.rvPreviousOrder);
        waitFor(() -> sent.getAdapter() != null && sent.getAdapter().getItemCount() == 1);
        sendItem(dash, order);
        assertEquals(1, server.orderIds().size());
        assertEquals(2, server.order(id).getAsJsonArray("itemDetails").size());
    }

    /** A server reopens his own seated table but not one seated by another server. */
    @Test
    public void serverMayNotReopenAnotherServersTable() {
        DashBoard_activity dash = floorPlan("1234");
        seat(dash, "T1");
        DashBoard_activity sam = relogin(dash, "2222");
        table(sam, "T1").performClick();
        assertEquals("This table is mark as a seated by Maria Manager", ShadowToast.getTextOfLatestToast());
        assertTrue(current(sam) instanceof Table_Service_Fragment);
        int id = seat(sam, "T2");
        table(sam, "T2").performClick();
        assertTrue(current(sam) instanceof Quick_Service_Fragment);
        assertEquals("Sam Server", server.order(id).get("serverName").getAsString());
    }

    /** Long-press offers the one allowed change: open -> reserved, reserved -> open. */
    @Test
    public void longPressChangesATablesStatus() {
        DashBoard_activity dash = floorPlan("1234");
        AlertDialog d = editDialog(dash, "T1");
        assertTrue(((RadioButton) d.findViewById(R.id.radioReserved)).isChecked());
        assertFalse(d.findViewById(R.id.radioOpen).isEnabled());
        d.findViewById(R.id.btnDismiss).performClick();
        assertEquals(R.drawable.freesquare, drawn(dash, "T1"));

        int toasts = ShadowToast.shownToastCount();
        setStatus(dash, "T1");
        waitFor(() -> drawn(dash, "T1") == R.drawable.reservedsquare);
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals("the reply updates the table without a message", toasts, ShadowToast.shownToastCount());
        d = editDialog(dash, "T1");
        assertTrue(((RadioButton) d.findViewById(R.id.radioOpen)).isChecked());
        assertFalse(d.findViewById(R.id.radioReserved).isEnabled());
        d.findViewById(R.id.btnOk).performClick();
        waitFor(() -> drawn(dash, "T1") == R.drawable.freesquare);
    }

    /** A table left dirty (here by another tablet) is switched back to open as soon as it is drawn. */
    @Test
    public void dirtyTableIsClearedToOpen() throws Exception {
        DashBoard_activity dash = floorPlan("1234");
        int pushed = server.emitted().size();
        otherTablet("api/Floormaps/editPosLayout", "floorMapId=1&locationId=1&obj={\"operation\":\"dirty\",\"tableId\":3,\"seatSize\":6}");
        // the other tablet's change is pushed; this tablet, drawing T3 dirty, sends it back to open, which is pushed too
        waitFor(() -> server.emitted().size() >= pushed + 2);
        assertTrue(server.emitted().get(pushed + 1).matches("posLayoutStatusChange .*\"tableNo\":\"T3\"[^}]*\"tableStatus\":\"open\".*"));
        waitFor(() -> drawn(dash, "T3") == R.drawable._rect_open);
    }

    /** The manager transfers a seated table to a server picked from the list (searchable). */
    @Test
    public void managerTransfersASeatedTable() {
        DashBoard_activity dash = floorPlan("1234");
        int id = seat(dash, "T1");
        table(dash, "T1").performLongClick();
        waitFor(() -> latestDialog().findViewById(R.id.txtTransferTable) != null);
        latestDialog().findViewById(R.id.txtTransferTable).performClick();
        RecyclerView servers = serverList();
        assertEquals(2, servers.getAdapter().getItemCount());
        ((EditText) latestDialog().findViewById(R.id.edtSearchServerName)).setText("cas");
        waitFor(() -> servers.getAdapter().getItemCount() == 1);
        pick(servers, 0);
        waitFor(() -> message().equals("Table transferred to Casey Cashier"));
        assertEquals("Casey Cashier", server.order(id).get("serverName").getAsString());
    }

    /** Without tableTransfer a manager code is asked; a short code and a code without the right are refused. */
    @Test
    public void transferNeedsThePermission() {
        DashBoard_activity sam = relogin(floorPlan("1234"), "2222");
        int id = seat(sam, "T2");
        Dialog code = codeDialog(sam, "T2");
        type(code, "12");
        assertEquals(sam.getString(R.string.Invalid_pin_no), message());
        type(code, "2222");
        waitFor(() -> message().startsWith("Access Denied"));
        type(codeDialog(sam, "T2"), "1234");
        waitFor(() -> latestDialog().findViewById(R.id.txtTransferTable) != null);
        latestDialog().findViewById(R.id.txtTransferTable).performClick();
        pick(serverList(), 0);
        waitFor(() -> server.order(id).get("serverName").getAsString().equals("Maria Manager"));
    }

    /** A new order by table number from Transactions; unknown and seated numbers are refused. */
    @Test
    public void newOrderByTableNumber() {
        DashBoard_activity dash = floorPlan("1234");
        seat(dash, "T1");
        tableNumber(dash, "T9");
        waitFor(() -> "No such table exist".equals(ShadowToast.getTextOfLatestToast()));
        tableNumber(dash, "T1");
        waitFor(() -> "Table is seated".equals(ShadowToast.getTextOfLatestToast()));
        tableNumber(dash, "T3");
        waitFor(() -> current(dash) instanceof Quick_Service_Fragment);
        assertEquals("Table T3", text(orderScreen(dash), R.id.txtQuickHeader));
    }

    /** A floor added by the back office is offered; Dismiss keeps the floors shown, Update reloads them. */
    @Test
    public void floorAddedByBackOfficeIsAccepted() {
        DashBoard_activity dash = floorPlan("1234");
        Dialog prompt = addFloor(3, "Terrace", "X1");
        assertEquals(dash.getString(R.string.floor_layout_changed), ((TextView) prompt.findViewById(R.id.txtTableEditHeader)).getText().toString());
        prompt.findViewById(R.id.btnDismissFloor).performClick();
        assertEquals(2, pager(dash).getAdapter().getItemCount());
        addFloor(4, "Bar", "B1").findViewById(R.id.btnUpdateFloor).performClick();
        waitFor(() -> pager(dash).getAdapter().getItemCount() == 4);
        pager(dash).setCurrentItem(3);
        waitFor(() -> table(dash, "B1") != null);
        assertEquals("Bar", floorName(dash));
    }

    /** A table transferred on another tablet shows its new server here. */
    @Test
    public void transferPushedOverTheSocketUpdatesTheFloor() throws Exception {
        DashBoard_activity dash = floorPlan("1234");
        int id = seat(dash, "T1");
        otherTablet("api/Floormaps/tableTransfer", "serverId=2&floorMapId=1&tableId=1&locationId=1&orderId=" + id);
        waitFor(() -> "Sam Server".equals(data(dash, "T1").getServerName()));
        table(dash, "T1").performClick();
        assertEquals("This table is mark as a seated by Sam Server", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** Login, then Tablet Settings > "Set as TableService"; the reloaded dashboard opens the floor plan. */
    private static DashBoard_activity floorPlan(String pin) {
        DashBoard_activity dash = loginToDashboard(pin);
        tabletSettings(dash, "Set as TableService");
        DashBoard_activity home = follow(dash);
        waitFor(() -> page(home) != null);
        return home;
    }

    /** Logout from the floor plan (the finished dashboard stops, closing its socket) and the next user's login. */
    private static DashBoard_activity relogin(DashBoard_activity dash, String pin) {
        click(dash, R.id.txtLogoutTableService);
        MainActivity main = follow(dash);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(dash);
        DashBoard_activity next = loginToDashboard(main, pin);
        waitFor(() -> page(next) != null);
        return next;
    }

    private static Fragment current(DashBoard_activity dash) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private static ViewPager2 pager(DashBoard_activity dash) {
        return current(dash).getView().findViewById(R.id.viewPager2);
    }

    /** The shown floor's page, once laid out. */
    private static View page(DashBoard_activity dash) {
        Fragment f = current(dash);
        if (!(f instanceof Table_Service_Fragment) || f.getView() == null) return null;
        ViewPager2 pager = pager(dash);
        RecyclerView.ViewHolder h = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
        return h == null ? null : h.itemView;
    }

    private static String floorName(DashBoard_activity dash) {
        return ((TextView) page(dash).findViewById(R.id.txtFloorName)).getText().toString();
    }

    /** The table's image on the shown floor (drawn just before its number). */
    private static ImageView table(DashBoard_activity dash, String no) {
        AbsoluteLayout l = page(dash).findViewById(R.id.absoluteLayout);
        for (int i = 1; i < l.getChildCount(); i++)
            if (l.getChildAt(i) instanceof TextView && ((TextView) l.getChildAt(i)).getText().toString().trim().equals(no))
                return (ImageView) l.getChildAt(i - 1);
        return null;
    }

    /** The drawing the table shows (by status). */
    private static int drawn(DashBoard_activity dash, String no) {
        ImageView t = table(dash, no);
        return t == null || t.getDrawable() == null ? 0 : shadowOf(t.getDrawable()).getCreatedFromResId();
    }

    /** The table as the shown floor's page holds it. */
    private static TablesItem data(DashBoard_activity dash, String no) {
        ViewPager2 p = pager(dash);
        for (TablesItem t : ((ViewPagerAdapter) p.getAdapter()).floorTableDataItemArrayList.get(p.getCurrentItem()).getTables())
            if (no.equals(t.getTableNo())) return t;
        return null;
    }

    private static void click(DashBoard_activity dash, int id) {
        current(dash).getView().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The message of the latest message dialog (progress dialogs left out). */
    private static String message() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof android.app.AlertDialog && !(shown.get(i) instanceof ProgressDialog))
                return String.valueOf(shadowOf((android.app.AlertDialog) shown.get(i)).getMessage());
        return "";
    }

    private static Quick_Service_Fragment orderScreen(DashBoard_activity dash) {
        waitFor(() -> current(dash) instanceof Quick_Service_Fragment && current(dash).getView() != null);
        return (Quick_Service_Fragment) current(dash);
    }

    /** Adds the first item of the menu and sends the order; the floor plan comes back. */
    private static void sendItem(DashBoard_activity dash, Quick_Service_Fragment order) {
        RecyclerView items = order.getView().findViewById(R.id.rvItems);
        waitFor(() -> items.findViewHolderForAdapterPosition(0) != null);
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_card).performClick();
        click(order, R.id.btnConfirmOrder);
        waitFor(() -> page(dash) != null);
    }

    /** Starts an order at the table and returns its id. */
    private int seat(DashBoard_activity dash, String no) {
        int n = server.orderIds().size();
        table(dash, no).performClick();
        sendItem(dash, orderScreen(dash));
        waitFor(() -> server.orderIds().size() > n && "seated".equals(data(dash, no).getTableStatus()));
        settle();
        return server.orderIds().get(n);
    }

    private static AlertDialog editDialog(DashBoard_activity dash, String no) {
        table(dash, no).performLongClick();
        return (AlertDialog) latestDialog();
    }

    /** Long-press, then Submit the status the dialog offers. */
    private static void setStatus(DashBoard_activity dash, String no) {
        editDialog(dash, no).findViewById(R.id.btnOk).performClick();
    }

    /** Long-press on a seated table by a user without tableTransfer: the manager code dialog. */
    private static Dialog codeDialog(DashBoard_activity dash, String no) {
        Dialog before = latestDialog();
        table(dash, no).performLongClick();
        waitFor(() -> latestDialog() != before && latestDialog().findViewById(R.id.m_CodeET) != null);
        return latestDialog();
    }

    private static void type(Dialog codeDialog, String code) {
        ((EditText) codeDialog.findViewById(R.id.m_CodeET)).setText(code);
        codeDialog.findViewById(R.id.mBtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static RecyclerView serverList() {
        waitFor(() -> latestDialog().findViewById(R.id.serverlistRecyclerView) != null);
        RecyclerView l = latestDialog().findViewById(R.id.serverlistRecyclerView);
        waitFor(() -> l.findViewHolderForAdapterPosition(0) != null);
        return l;
    }

    private static void pick(RecyclerView list, int row) {
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.relativeTableTransferListItem).performClick();
    }

    /** Transactions > New Order, the table number typed and OK. */
    private static void tableNumber(DashBoard_activity dash, String no) {
        if (!(current(dash) instanceof Transaction_Fragment)) drawer(dash, "Transactions");
        waitFor(() -> current(dash) instanceof Transaction_Fragment && !((Transaction_Fragment) current(dash)).listTableFloorItem.isEmpty());
        Dialog before = latestDialog();
        click(dash, R.id.btnNewOrder);
        waitFor(() -> latestDialog() != before && latestDialog().findViewById(R.id.edtTableNumber) != null);
        AlertDialog d = (AlertDialog) latestDialog();
        ((EditText) d.findViewById(R.id.edtTableNumber)).setText(no);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The back office adds a floor with one table; returns the "update floor?" dialog it brings up. */
    private Dialog addFloor(int id, String name, String table) {
        Dialog before = latestDialog();
        server.addFloor("{\"floormapId\": " + id + ", \"floormapName\": \"" + name + "\", \"tables\": [{\"tableId\": " + (10 + id)
                + ", \"tableNo\": \"" + table + "\", \"tableCapacity\": 2, \"tableShape\": \"square\", \"coordinateX\": 2, \"coordinateY\": 2, \"width\": 4, \"height\": 4}]}");
        waitFor(() -> latestDialog() != before && latestDialog().findViewById(R.id.btnUpdateFloor) != null);
        return latestDialog();
    }

    /** A request from another tablet of the location (same session) to the stand-in server. */
    private static void otherTablet(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.REST_PORT + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", prefs(C.SH_APPPREF).getString(C.Access_Token, ""));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(2, c.getResponseCode() / 100);
    }
}
