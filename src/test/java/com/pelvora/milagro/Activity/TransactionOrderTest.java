package com.pelvora.milagro.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;

import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class TransactionOrderTest extends AppTest {
    private String token;

    @Test
    public void paidTransactionOpensWithItsItemsPaymentsAndTotals() {
        setUp();
        int id = newOrder("101", "102");
        payByCard(id);
        TransactionOrder screen = openTransaction(loginToDashboard("1234"), id, true);
        assertEquals(getString(screen, R.string.transaction_paid), text(screen, R.id.txtTransOrderStatus));
        assertTrue(text(screen, R.id.txtTransOrderTotal).contains("14.58"));
        assertEquals(2, list(screen, R.id.recyTransOrderItems).getAdapter().getItemCount());
        assertEquals(1, list(screen, R.id.recyTransOrderPayments).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- helpers

    /** The manager opens the day and sells through the server's REST API, as the app calls it. */
    private void setUp() {
        JsonObject login = call("POST", "api/Users/posApkLogin", new FormBody.Builder().add("posPassword", "1234").build());
        token = login.getAsJsonObject("data").get("accessToken").getAsString();
        call("POST", "api/PosDaysManagement/startDay", new FormBody.Builder().add("startDayAmount", "100").build());
    }

    /** A quick-service order of one of each menu item id given. */
    private int newOrder(String... itemIds) {
        StringBuilder items = new StringBuilder();
        for (String itemId : itemIds) items.append(items.length() == 0 ? "" : ",").append("{\"itemId\":").append(itemId).append(",\"qty\":1}");
        call("POST", "api/PosTransactions/saveTransactions", RequestBody.create(MediaType.get("application/json"),
                "{\"transactions\":{\"serverId\":1,\"tableId\":0,\"billAmount\":0},\"transactionDetails\":[" + items + "]}"));
        return server.orderIds().get(server.orderIds().size() - 1);
    }

    /** A PAX card payment of the whole check, as the payment screen reports it. */
    private void payByCard(int id) {
        call("POST", "api/PosTransactions/proceedPayment", new FormBody.Builder().add("transactionId", "" + id)
                .add("paymentAmount", server.order(id).get("netAmount").getAsString()).add("paymentMethod", "Credit Card")
                .add("tenderType", "pax").add("genTransactionId", "555001").add("cardType", "VISA").add("billType", "0")
                .add("creditCardDetails", "{\"creditCardLast4Digit\":\"1111\",\"cardType\":\"VISA\",\"transactionId\":\"123456\"}").build());
    }

    private JsonObject call(String method, String path, RequestBody body) {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:8090/" + path).method(method, body);
        if (token != null) request.header("Authorization", token);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Drawer "Transactions", then the row of the order (Paid chip ticked for a paid one), then the detail screen. */
    private TransactionOrder openTransaction(DashBoard_activity dash, int id, boolean paid) {
        ExpandableListView drawer = dash.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++)
            if ("Transactions".equals(drawer.getExpandableListAdapter().getGroup(i)))
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
        View fragment = dash.findViewById(R.id.content_main);
        RecyclerView rows = fragment.findViewById(R.id.recyler_transaction);
        waitFor(() -> rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        if (paid) fragment.findViewById(R.id.chip_Paid).performClick();
        waitFor(() -> row(rows, id) != null);
        row(rows, id).findViewById(R.id.transaction_detail_linear).performClick();
        TransactionOrder screen = follow(dash);
        waitFor(() -> !text(screen, R.id.txtTransOrderCheckNo).isEmpty());
        return screen;
    }

    private View row(RecyclerView rows, int id) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i);
            TextView checkNo = v.findViewById(R.id.orderno_tv);
            if (checkNo != null && checkNo.getText().toString().equals(server.order(id).get("checkNo").getAsString())) return v;
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String getString(Activity a, int id) {
        return a.getString(id);
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }
}
