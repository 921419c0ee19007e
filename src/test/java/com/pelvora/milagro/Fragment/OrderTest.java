package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class OrderTest extends AppTest {
    private static final File TICKETS = new File("target/printer-out/TCP_127.0.0.1.txt");
    private DashBoard_activity dash;
    private View screen;

    @Before
    public void clearTickets() {
        TICKETS.delete();
    }

    @Test
    public void takeOrderWithModifierAndSendToKitchen() throws Exception {
        orderScreen();
        tapItem("Tomato Soup");
        tapItem("Garden Salad");
        tapRow(dialogList(R.id.rvModifierRows), "Blue Cheese", R.id.relativeAddNoModifier);
        latestDialog().findViewById(R.id.btnModifierDone).performClick();
        assertEquals(2, list(R.id.rvConfirmOrder).getAdapter().getItemCount());
        confirm();
        waitFor(() -> !server.orderIds().isEmpty());
        JsonObject order = server.order(server.orderIds().get(0));
        System.out.println(order);
        assertEquals(14.25, order.get("billAmount").getAsDouble(), 0.001);
        assertEquals(15.39, order.get("netAmount").getAsDouble(), 0.001);
        waitFor(() -> TICKETS.exists() && read().contains("Garden Salad"));
        assertTrue(read(), read().contains("Tomato Soup"));
        assertTrue(read(), read().contains("Blue Cheese"));
    }

    // ------------------------------------------------------------------ helpers
    private void orderScreen() {
        dash = loginToDashboard("1234");
        waitFor(() -> dash.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof Quick_Service_Fragment);
        screen = dash.getSupportFragmentManager().findFragmentById(R.id.content_main).getView();
        waitFor(() -> list(R.id.rvItems).getAdapter() != null && list(R.id.rvItems).getAdapter().getItemCount() > 0);
    }

    private RecyclerView list(int id) {
        return screen.findViewById(id);
    }

    private static RecyclerView dialogList(int id) {
        return latestDialog().findViewById(id);
    }

    private void tapItem(String name) {
        tapRow(list(R.id.rvItems), name, R.id.item_card);
    }

    private void confirm() {
        screen.findViewById(R.id.btnConfirmOrder).performClick();
    }

    /** Clicks the view `clickId` in the row of the list that shows `text`. */
    private static void tapRow(RecyclerView rv, String text, int clickId) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < rv.getChildCount(); i++)
                if (shows(rv.getChildAt(i), text)) return (found[0] = rv.getChildAt(i)) != null;
            return false;
        });
        View target = found[0].getId() == clickId ? found[0] : found[0].findViewById(clickId);
        target.performClick();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static String read() {
        try {
            return new String(Files.readAllBytes(TICKETS.toPath()));
        } catch (Exception e) {
            return "";
        }
    }
}
