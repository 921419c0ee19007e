package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The payment hub (Join_loyalty_programme): the check before payment and what is applied to it. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class PaymentHubTest extends AppTest {
    private DashBoard_activity dash;
    private View hub;
    private int id;

    /**
     * 2 x Tomato Soup, Espresso, Lemonade (untaxed) = 19.25 + 8% of 15.75 = 20.51 under the server's check number;
     * the same check opened again from Transactions > the order > Pay.
     */
    @Test
    public void showsTheCheckBeforePayment() {
        hub("1234", "Tomato Soup", "Tomato Soup", "Espresso", "Lemonade");
        String checkNo = order().get("checkNo").getAsString();
        assertEquals("Check # " + checkNo, text(R.id.txtCheckNoJoin));
        assertTotals("$19.25", "$1.26", "$0.00", "$20.51");
        assertEquals(20.51, num("netAmount"), 0.001);
        assertEquals(3, ((RecyclerView) hub.findViewById(R.id.recyJoinItems)).getAdapter().getItemCount());
        drawer(dash, "Transactions");
        waitFor(() -> dash.findViewById(R.id.recyler_transaction) != null);
        click(row(dash.findViewById(R.id.recyler_transaction), checkNo), R.id.transaction_detail_linear);
        Activity detail = follow(dash);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txtTransOrderCheckNo).contains(checkNo));
        detail.findViewById(R.id.btnTransOrderPay).performClick();
        shadowOf(dash).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> content() instanceof Join_loyalty_programme && content().getView() != hub && content().getView() != null
                && text(content().getView(), R.id.txtAmountDueJoin).equals("$20.51"));
        hub = content().getView();
        assertEquals("Check # " + checkNo, text(R.id.txtCheckNoJoin));
    }

    /**
     * A known mobile shows the customer and points; an unknown one offers enrolment, which the server records on
     * the order, and the card payment then credits the new customer 7 points for 7.02. Mistakes: no mobile, no first
     * name, and redeeming with no points.
     */
    @Test
    public void findsOrEnrolsALoyaltyCustomer() {
        hub("1234", "Tomato Soup");
        tap(R.id.txtFindCustomerJoin);
        assertEquals(app().getString(R.string.join_enter_mobile), ShadowToast.getTextOfLatestToast());
        find("5550100", "Lena Loyal (400 points)");
        type(R.id.edtMobileJoin, "5550199");
        tap(R.id.txtFindCustomerJoin);
        waitFor(() -> "Customer not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.linearEnrolJoin).getVisibility());
        tap(R.id.txtEnrolJoin);
        assertEquals(app().getString(R.string.join_enter_name), ShadowToast.getTextOfLatestToast());
        type(R.id.edtFirstNameJoin, "Nina");
        type(R.id.edtLastNameJoin, "New");
        tap(R.id.txtEnrolJoin);
        shows(R.id.txtCustomerJoin, "Nina New (0 points)");
        assertEquals("5550199", customer().get("mobileNo").getAsString());
        tap(R.id.txtRedeemJoin);
        waitFor(() -> "Not enough loyalty points".equals(ShadowToast.getTextOfLatestToast()));
        prefs(C.SH_APPPREF).edit().putString(C.POSSHOWSIGNATURE, "0").commit();
        tap(R.id.txtCardJoin);
        follow(dash);
        waitFor(() -> order().get("orderStatus").getAsInt() == 2);
        assertEquals("Nina", customer().get("firstName").getAsString());
        assertEquals(7, customer().get("loyalityPoints").getAsInt());
    }

    /** Omar's 20 points (x $0.05) take $1.00 off 13.00, tax on 12.00; removing gives them back. */
    @Test
    public void redeemsAndRemovesLoyaltyPoints() {
        hub("1234", "Tomato Soup", "Tomato Soup");
        find("5550101", "Omar Occasional (20 points)");
        tap(R.id.txtRedeemJoin);
        shows(R.id.txtAmountDueJoin, "$12.96");
        assertTotals("$13.00", "$0.96", "$1.00", "$12.96");
        shows(R.id.txtCustomerJoin, "Omar Occasional (0 points)");
        assertEquals(1.0, num("redeemedLoyaltyPrice"), 0.001);
        assertEquals(12.96, num("netAmount"), 0.001);
        tap(R.id.txtRedeemJoin);
        shows(R.id.txtAmountDueJoin, "$14.04");
        shows(R.id.txtCustomerJoin, "Omar Occasional (20 points)");
        assertEquals(0, num("redeemedLoyaltyPrice"), 0.001);
    }

    /**
     * Corkage, SAVE10 and WELCOME-A together on 13.00 leave 8.70 + tax 0.70 + 10.00; Lena's 400 points ($20)
     * then redeem only the 174 the 8.70 can take (no tax left), and she keeps 226; once they are removed, the manager
     * (who holds the taxExempt permission, so no PIN) takes the tax off.
     */
    @Test
    public void adjustmentsAddUpAndPointsStopAtWhatTheCheckCanTake() {
        hub("1234", "Tomato Soup", "Tomato Soup");
        tap(R.id.txtServiceChargeJoin);
        pick("Corkage", R.id.promoListItem);
        shows(R.id.txtServiceChargeJoin, app().getString(R.string.RemoveServiceCharge));
        tap(R.id.txtPromoJoin);
        pick("SAVE10", R.id.promoListItem);
        shows(R.id.txtPromoJoin, app().getString(R.string.removePromo));
        tap(R.id.txtCouponJoin);
        pick("WELCOME-A", R.id.promoListItem);
        shows(R.id.txtAmountDueJoin, "$19.40");
        assertTotals("$13.00", "$0.70", "$4.30", "$19.40");
        find("5550100", "Lena Loyal (400 points)");
        tap(R.id.txtRedeemJoin);
        shows(R.id.txtAmountDueJoin, "$10.00");
        shows(R.id.txtCustomerJoin, "Lena Loyal (226 points)");
        assertTotals("$13.00", "$0.00", "$13.00", "$10.00");
        assertEquals(8.70, num("redeemedLoyaltyPrice"), 0.001);
        assertEquals(10.00, num("netAmount"), 0.001);
        tap(R.id.txtRedeemJoin);
        shows(R.id.txtAmountDueJoin, "$19.40");
        shows(R.id.txtCustomerJoin, "Lena Loyal (400 points)");
        tap(R.id.txtTaxExemptJoin);
        shows(R.id.txtAmountDueJoin, "$18.70");
        assertEquals("$0.00", text(R.id.txtTaxJoin));
        assertEquals(18.70, num("netAmount"), 0.001);
    }

    /** SAVE10 from the list takes 10% off 13.00 (tax on 11.70); removed; an unknown typed code is refused; FIVEOFF typed takes $5. */
    @Test
    public void appliesAndRemovesAPromoCode() {
        hub("1234", "Tomato Soup", "Tomato Soup");
        tap(R.id.txtPromoJoin);
        pick("SAVE10", R.id.promoListItem);
        shows(R.id.txtAmountDueJoin, "$12.64");
        assertEquals("$1.30", text(R.id.txtDiscountJoin));
        assertEquals("$0.94", text(R.id.txtTaxJoin));
        assertEquals("SAVE10", order().get("promocode").getAsString());
        assertEquals(12.64, num("netAmount"), 0.001);
        tap(R.id.txtPromoJoin);
        shows(R.id.txtAmountDueJoin, "$14.04");
        assertEquals("", order().get("promocode").getAsString());
        tap(R.id.txtPromoJoin);
        waitFor(() -> hub.findViewById(R.id.linearOffersJoin).getVisibility() == View.VISIBLE);
        type(R.id.edtOfferSearchJoin, "NOSUCH");
        tap(R.id.txtApplyCodeJoin);
        waitFor(() -> "Invalid promo code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(14.04, num("netAmount"), 0.001);
        type(R.id.edtOfferSearchJoin, "fiveoff");
        tap(R.id.txtApplyCodeJoin);
        shows(R.id.txtAmountDueJoin, "$8.64");
        assertEquals("FIVEOFF", order().get("promocode").getAsString());
    }

    /** A promo for the chosen items (here the untaxed Lemonade) discounts only them: 10% of 3.50, tax unchanged. */
    @Test
    public void promoOnChosenItemsDiscountsOnlyThem() {
        hub("1234", "Tomato Soup", "Tomato Soup", "Lemonade");
        click(row(hub.findViewById(R.id.recyJoinItems), "Lemonade"), R.id.linearJoinProRecItem);
        tap(R.id.txtPromoJoin);
        pick("SAVE10", R.id.promoListItem);
        shows(R.id.txtAmountDueJoin, "$17.19");
        assertTotals("$16.50", "$1.04", "$0.35", "$17.19");
        assertTrue(shows(row(hub.findViewById(R.id.recyJoinItems), "Lemonade"), "$3.15"));
        assertEquals(17.19, num("netAmount"), 0.001);
        tap(R.id.txtPromoJoin);
        shows(R.id.txtAmountDueJoin, "$17.54");
    }

    /** Coupons come from Room (downloaded at start of day); WELCOME-B found by search takes $3 off; removed; a search with no match lists none. */
    @Test
    public void appliesAndRemovesACoupon() {
        hub("1234", "Tomato Soup", "Tomato Soup");
        tap(R.id.txtCouponJoin);
        RecyclerView offers = hub.findViewById(R.id.recyOffersJoin);
        waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 3);
        type(R.id.edtOfferSearchJoin, "zzz");
        waitFor(() -> offers.getAdapter().getItemCount() == 0);
        type(R.id.edtOfferSearchJoin, "-b");
        waitFor(() -> offers.getAdapter().getItemCount() == 1);
        pick("WELCOME-B", R.id.promoListItem);
        shows(R.id.txtAmountDueJoin, "$10.80");
        assertEquals("$3.00", text(R.id.txtDiscountJoin));
        assertEquals("WELCOME-B", order().get("coupon").getAsString());
        assertEquals(3.0, num("couponAmount"), 0.001);
        tap(R.id.txtCouponJoin);
        shows(R.id.txtAmountDueJoin, "$14.04");
        assertEquals("", order().get("coupon").getAsString());
    }

    /** Corkage ($10) and then the 18% large-party charge on 13.00; a cashier without the permission needs a manager's PIN, her own is denied. */
    @Test
    public void appliesAndRemovesAServiceCharge() {
        hub("3333", "Tomato Soup", "Tomato Soup");
        tap(R.id.txtServiceChargeJoin);
        managerPin("3333");
        waitFor(() -> alert().startsWith("Access Denied"));
        tap(R.id.txtServiceChargeJoin);
        managerPin("1234");
        pick("Corkage", R.id.promoListItem);
        shows(R.id.txtAmountDueJoin, "$24.04");
        assertEquals("$10.00", text(R.id.txtServiceFeeJoin));
        assertEquals(24.04, num("netAmount"), 0.001);
        tap(R.id.txtServiceChargeJoin);
        shows(R.id.txtAmountDueJoin, "$14.04");
        assertEquals(0, order().get("isServiceChargeApplied").getAsInt());
        tap(R.id.txtServiceChargeJoin);
        managerPin("1234");
        pick("Large party 18%", R.id.promoListItem);
        shows(R.id.txtAmountDueJoin, "$16.38");
        assertEquals(2.34, num("serviceChargePrice"), 0.001);
    }

    /** Tomato Soup + Lemonade = 10.00 + 0.52 tax; exempt takes the tax off (and back); the cashier needs a manager PIN, a short one is refused. */
    @Test
    public void taxExemptNeedsThePermissionOrAManagerPin() {
        hub("3333", "Tomato Soup", "Lemonade");
        assertEquals("$10.52", text(R.id.txtAmountDueJoin));
        tap(R.id.txtTaxExemptJoin);
        managerPin("12");
        assertEquals(app().getString(R.string.Invalid_pin_no), alert());
        managerPin("1234");
        shows(R.id.txtAmountDueJoin, "$10.00");
        assertEquals("$0.00", text(R.id.txtTaxJoin));
        assertEquals(1, order().get("isTaxExempt").getAsInt());
        tap(R.id.txtTaxExemptJoin);
        managerPin("1234");
        shows(R.id.txtAmountDueJoin, "$10.52");
        assertEquals(0, order().get("isTaxExempt").getAsInt());
    }

    /** With the deliverySales permission (pref set from the permissions load) each platform records the check as its sale. */
    @Test
    public void recordsAndRemovesADeliverySale() {
        hub("1234", "Tomato Soup", "Tomato Soup");
        assertEquals("1", prefs(C.SH_APPPREF).getString(C.POSAPPLYDELIVERYSALE, ""));
        tap(R.id.txtDeliverySaleJoin);
        pick("UberEats", R.id.deliverySaleCardView);
        shows(R.id.txtDeliverySaleJoin, app().getString(R.string.join_remove_delivery_sale));
        assertEquals("UberEats", order().get("deliverySales").getAsString());
        assertEquals(14.04, num("deliverySalesPrice"), 0.001);
        assertEquals("$14.04", text(R.id.txtAmountDueJoin));
        tap(R.id.txtDeliverySaleJoin);
        shows(R.id.txtDeliverySaleJoin, app().getString(R.string.join_delivery_sale));
        assertEquals(0, order().get("isDeliverySalesApplied").getAsInt());
        tap(R.id.txtDeliverySaleJoin);
        pick("Grubhub", R.id.deliverySaleCardView);
        waitFor(() -> "Grubhub".equals(order().get("deliverySales").getAsString()));
    }

    /** A cashier without the deliverySales permission is not offered the button. */
    @Test
    public void deliverySaleIsHiddenWithoutThePermission() {
        hub("3333", "Tomato Soup");
        assertEquals("0", prefs(C.SH_APPPREF).getString(C.POSAPPLYDELIVERYSALE, ""));
        assertEquals(View.GONE, hub.findViewById(R.id.txtDeliverySaleJoin).getVisibility());
    }

    /** The check goes to-go and back to dine-in and to-go again, amounts unchanged; its receipt then says TO GO. */
    @Test
    public void switchesBetweenToGoAndDineIn() {
        hub("1234", "Tomato Soup");
        assertEquals(app().getString(R.string.join_to_go), text(R.id.txtServiceTypeJoin));
        tap(R.id.txtServiceTypeJoin);
        shows(R.id.txtServiceTypeJoin, app().getString(R.string.join_dine_in));
        assertEquals("2", order().get("serviceType").getAsString());
        tap(R.id.txtServiceTypeJoin);
        shows(R.id.txtServiceTypeJoin, app().getString(R.string.join_to_go));
        assertEquals("1", order().get("serviceType").getAsString());
        assertEquals("$7.02", text(R.id.txtAmountDueJoin));
        tap(R.id.txtServiceTypeJoin);
        shows(R.id.txtServiceTypeJoin, app().getString(R.string.join_dine_in));
        prefs(C.SH_APPPREF).edit().putString(C.POSSHOWSIGNATURE, "0").commit();
        tap(R.id.txtCardJoin);
        Activity choice = follow(follow(dash));
        PRINTED.delete();
        choice.findViewById(R.id.txtPrintReceipt).performClick();
        dialogView(R.id.btnNo).performClick();
        waitFor(() -> printed().contains("[cut]"));
        assertTrue(printed(), printed().contains("***TO GO***"));
    }

    // ------------------------------------------------------------------ helpers
    /** From the start with this PIN to the hub of a new quick-service order of these items. */
    private void hub(String pin, String... items) {
        dash = loginToDashboard(pin);
        waitFor(() -> content() instanceof Quick_Service_Fragment);
        View order = content().getView();
        RecyclerView menu = order.findViewById(R.id.rvItems);
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        for (String item : items) {
            if (item.equals("Lemonade") || item.equals("Espresso")) click(row(order.findViewById(R.id.rvCategory), "Drinks"), R.id.category_card);
            click(row(menu, item), R.id.item_card);
        }
        order.findViewById(R.id.btnConfirmOrder).performClick();
        waitFor(() -> content() instanceof Join_loyalty_programme && content().getView() != null
                && !text(content().getView(), R.id.txtAmountDueJoin).isEmpty());
        hub = content().getView();
        id = server.orderIds().get(server.orderIds().size() - 1);
    }

    private Fragment content() {
        return dash.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private JsonObject order() {
        return server.order(id);
    }

    private double num(String key) {
        return order().get(key).getAsDouble();
    }

    private JsonObject customer() {
        return order().getAsJsonArray("customerDetails").get(0).getAsJsonObject();
    }

    private void assertTotals(String subTotal, String tax, String discount, String due) {
        assertEquals(subTotal, text(R.id.txtSubTotalJoin));
        assertEquals(tax, text(R.id.txtTaxJoin));
        assertEquals(discount, text(R.id.txtDiscountJoin));
        assertEquals(due, text(R.id.txtAmountDueJoin));
    }

    private void tap(int button) {
        hub.findViewById(button).performClick();
    }

    private void type(int field, String value) {
        ((TextView) hub.findViewById(field)).setText(value);
    }

    private String text(int view) {
        return text(hub, view);
    }

    /** Waits for the hub's view to show this text (the hub reloads the check after each change). */
    private void shows(int view, String value) {
        waitFor(() -> text(view).equals(value));
    }

    private void find(String mobile, String shown) {
        type(R.id.edtMobileJoin, mobile);
        tap(R.id.txtFindCustomerJoin);
        shows(R.id.txtCustomerJoin, shown);
    }

    /** Taps the view of this id in a row (or the row itself). */
    private static void click(View row, int id) {
        (row.getId() == id ? row : row.findViewById(id)).performClick();
    }

    /** Taps the entry showing this text in the hub's offer list. */
    private void pick(String shown, int clickId) {
        click(row(hub.findViewById(R.id.recyOffersJoin), shown), clickId);
    }

    /** Types a code into ManagerPermissionPopup's manager-PIN dialog once it shows. */
    private static void managerPin(String pin) {
        waitFor(() -> dialogView(R.id.m_CodeET) != null);
        ((TextView) dialogView(R.id.m_CodeET)).setText(pin);
        dialogView(R.id.mBtn).performClick();
        waitFor(() -> true);
    }

    /** The view of that id in the newest dialog still showing that has one. */
    private static View dialogView(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) return dialogs.get(i).findViewById(viewId);
        return null;
    }

    /** The message of the newest alert showing. */
    private static String alert() {
        View message = dialogView(android.R.id.message);
        return message == null ? "" : ((TextView) message).getText().toString();
    }
}
