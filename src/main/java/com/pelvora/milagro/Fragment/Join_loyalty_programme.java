/*
 * Loads one check from the server, shows it, sends each change the staff make to the server, and
 * then opens a payment screen. onViewCreated reads the arguments and calls getItemDetailApi, which
 * stores the first reply row in order and draws it through showCheck. Every button in onClick and
 * every pick in the offer panel goes through enqueue. Its reply reaches changed, and on code 200
 * changed refetches the check, so order and the amounts drawn from it are replaced after each
 * accepted change. The customer fields, amountDue and the split keys are shared state that
 * paymentIntent turns into extras, so they must be current before a payment button is pressed.
 */
package com.pelvora.milagro.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvora.milagro.Activity.BillActivity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Adapters.Couponcode_Adapter;
import com.pelvora.milagro.Adapters.DeliverySale_Adapter;
import com.pelvora.milagro.Adapters.JoinProItemDetailAdapter;
import com.pelvora.milagro.Adapters.Promocode_Adapter;
import com.pelvora.milagro.Adapters.ServiceCharge_Adapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.ManagerPermissionPopup;
import com.pelvora.milagro.MagtekPayment.GiftCardReadingMagTek;
import com.pelvora.milagro.PaxPayment.GiftCardNumberByPax;
import com.pelvora.milagro.PaxPayment.PaymentConfirmationPage;
import com.pelvora.milagro.PojoClass.CouponCodeSearch.CouponSearchResponse;
import com.pelvora.milagro.PojoClass.DeliverSaleApplyPojo;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.DetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payment hub. It shows one check, or one split of it, before payment and applies what the
 * guest asks for: loyalty lookup, enrolment and points, promo codes, coupons, service charge, tax
 * exemption, delivery sale and dine-in / to-go. Each change goes to the server, and the check is
 * then loaded again, so every amount shown and passed on is the server's. Splitting is handed to
 * the split screens; cash goes to BillActivity, PAX card and gift card to PaymentConfirmationPage.
 */
public class Join_loyalty_programme extends Fragment implements View.OnClickListener,
        JoinProItemDetailAdapter.Join_loyalty_programmeItemClick, Promocode_Adapter.PromocodeAdapterInterface,
        Couponcode_Adapter.CouponeAdapterInterface, ServiceCharge_Adapter.ServiceChargeApplyClick,
        DeliverySale_Adapter.DeliverySaleApplyClick {

    /**
     * Taken from the root view in onCreateView and used by every toast, preference read and
     * request, so nothing here may run before onCreateView.
     */
    private Context context;
    private AppUtils appUtils;
    private Constatnts constatnts;
    /**
     * Empty-string defaults let later isEmpty and equals checks run without null tests. childSplit
     * and childItems have no default, stay null when absent, and are forwarded as they arrived.
     */
    private String accessToken = "", strOrderID = "", tableID = "", floormapId = "", capacity = "", childSplit, childItems,
            SplitTransactionId = "", SplitNo = "", isPartialPayment = "", remainigPartialAmount = "", checkNo = "";
    /**
     * This and the next three lists arrive from the split screens and are only handed on in
     * paymentIntent; nothing in this class changes them.
     */
    private List<DataItem> itemDetailFullList;
    private List<LeftSplitItemModel> leftSplitItemList;
    private List<SplitPayment_By_tablecapacity> splittedArrayList;
    private List<SplitByItemChoiceParentModel> splitByItemChoiceList;
    /**
     * The first row of the last listById reply; null until it arrives, and every button waits for
     * it.
     */
    private DataItem order;
    /**
     * Item rows of the split being paid, copied from its splitDetails row; it stays empty for a
     * whole check, and showCheck then derives splitBy instead.
     */
    private List<com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem> splitItems = new ArrayList<>();
    /**
     * Rebuilt by each showCoupons call; an entry's index equals the id given to the adapter, which
     * onJoinLoyaltyCouponCodeClick uses to look the code back up.
     */
    private List<com.pelvora.milagro.PojoClass.CouponCodeLists.DataItem> couponList = new ArrayList<>();
    /**
     * subTotal and amountDue are rewritten by every showCheck; amountDue is the amount used for
     * cash, card, gift card and delivery sale. loyaltyPoints comes only from findCustomer.
     */
    private double subTotal = 0, amountDue = 0, loyaltyPoints = 0;
    /**
     * True when amountDue is a remaining balance rather than the full check; it makes
     * paymentIntent send isPartialPayment "1".
     */
    private boolean partial = false;
    /**
     * Zero means no customer is attached; showCustomer and paymentIntent test for a value above
     * zero.
     */
    private int customerId = 0;
    /**
     * The two "0"/"1" flags are sent as strKnownCustomer and Joincustloyaltynow. A lookup by
     * button sets the first, and a successful enrolment sets the second and clears the first.
     */
    private String customerName = "", mobileNo = "", knownCustomer = "0", joinLoyaltyNow = "0";
    private RecyclerView recyJoinItems, recyOffersJoin;
    private TextView txtCheckNoJoin, txtSubTotalJoin, txtTaxJoin, txtDiscountJoin, txtServiceFeeJoin, txtAmountDueJoin,
            txtCustomerJoin, txtRedeemJoin, txtPromoJoin, txtCouponJoin, txtServiceChargeJoin, txtTaxExemptJoin,
            txtDeliverySaleJoin, txtServiceTypeJoin, txtSplitJoin, txtOfferTitleJoin, txtApplyCodeJoin;
    private EditText edtMobileJoin, edtFirstNameJoin, edtLastNameJoin, edtOfferSearchJoin, edtGiftCardJoin;
    private LinearLayout linearEnrolJoin, linearOffersJoin;

    /**
     * Handles a reply body that arrived with HTTP 200. Anything it throws, such as a missing data
     * list, is shown as a broken server response.
     */
    private interface OnReply<T> {
        /**
         * Declared to throw so that a reply handler can index into data lists without its own
         * checks; enqueue turns any throw into one toast.
         */
        void onReply(T body) throws Exception;
    }

    /**
     * The access token is read once here and reused by every request this screen makes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.join_loyalty_programme, container, false);
        context = rootView.getContext();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        return rootView;
    }

    /**
     * Unchecked casts follow because Bundle.getSerializable returns Object.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview(view);
        // The callers use "tableId" or "tableID"; both are read. SplitNo, SplitTransactionId and
        // childSplit may arrive through putSerializable, which getString reads as well.
        try {
            // An exception partway through this block leaves every later field at its default,
            // because the catch only swallows it.
            Bundle bundle = getArguments();
            if (bundle != null) {
                strOrderID = text(bundle.getString("orderId"));
                tableID = text(bundle.getString("tableId", bundle.getString("tableID")));
                floormapId = text(bundle.getString("floormapId"));
                capacity = text(bundle.getString("capacity"));
                childSplit = bundle.getString("childSplit");
                childItems = bundle.getString("childItems");
                SplitTransactionId = text(bundle.getString("SplitTransactionId"));
                SplitNo = text(bundle.getString("SplitNo"));
                isPartialPayment = text(bundle.getString("isPartialPayment"));
                remainigPartialAmount = text(bundle.getString("remainigPartialAmount"));
                itemDetailFullList = (List<DataItem>) bundle.getSerializable("ItemDetailFullList");
                leftSplitItemList = (List<LeftSplitItemModel>) bundle.getSerializable("LeftSplittedItemDetailList");
                splittedArrayList = (List<SplitPayment_By_tablecapacity>) bundle.getSerializable("SplittedArrayList");
                splitByItemChoiceList = (List<SplitByItemChoiceParentModel>) bundle.getSerializable("SplittedByItemChoiceArrayList");
            }
        } catch (Exception ignored) {
        }
        // Without a network the check is never loaded, so order stays null and onClick ignores
        // every button.
        if (appUtils.isNetworkAvailable(context)) {
            getItemDetailApi();
        } else {
            appUtils.alertDialogForNoIternet(context);
        }
    }

    /**
     * Binds the views and wires the buttons; it runs before any reply can arrive, so showCheck can
     * use all these fields.
     */
    private void initview(View view) {
        recyJoinItems = view.findViewById(R.id.recyJoinItems);
        recyOffersJoin = view.findViewById(R.id.recyOffersJoin);
        txtCheckNoJoin = view.findViewById(R.id.txtCheckNoJoin);
        txtSubTotalJoin = view.findViewById(R.id.txtSubTotalJoin);
        txtTaxJoin = view.findViewById(R.id.txtTaxJoin);
        txtDiscountJoin = view.findViewById(R.id.txtDiscountJoin);
        txtServiceFeeJoin = view.findViewById(R.id.txtServiceFeeJoin);
        txtAmountDueJoin = view.findViewById(R.id.txtAmountDueJoin);
        txtCustomerJoin = view.findViewById(R.id.txtCustomerJoin);
        txtRedeemJoin = view.findViewById(R.id.txtRedeemJoin);
        txtPromoJoin = view.findViewById(R.id.txtPromoJoin);
        txtCouponJoin = view.findViewById(R.id.txtCouponJoin);
        txtServiceChargeJoin = view.findViewById(R.id.txtServiceChargeJoin);
        txtTaxExemptJoin = view.findViewById(R.id.txtTaxExemptJoin);
        txtDeliverySaleJoin = view.findViewById(R.id.txtDeliverySaleJoin);
        txtServiceTypeJoin = view.findViewById(R.id.txtServiceTypeJoin);
        txtSplitJoin = view.findViewById(R.id.txtSplitJoin);
        txtOfferTitleJoin = view.findViewById(R.id.txtOfferTitleJoin);
        txtApplyCodeJoin = view.findViewById(R.id.txtApplyCodeJoin);
        edtMobileJoin = view.findViewById(R.id.edtMobileJoin);
        edtFirstNameJoin = view.findViewById(R.id.edtFirstNameJoin);
        edtLastNameJoin = view.findViewById(R.id.edtLastNameJoin);
        edtOfferSearchJoin = view.findViewById(R.id.edtOfferSearchJoin);
        edtGiftCardJoin = view.findViewById(R.id.edtGiftCardJoin);
        linearEnrolJoin = view.findViewById(R.id.linearEnrolJoin);
        linearOffersJoin = view.findViewById(R.id.linearOffersJoin);
        recyJoinItems.setLayoutManager(new LinearLayoutManager(context));
        recyOffersJoin.setLayoutManager(new LinearLayoutManager(context));
        // Every id here must exist in the inflated layout, because the view returned by
        // findViewById is used directly to set the listener.
        int[] buttons = {R.id.txtFindCustomerJoin, R.id.txtEnrolJoin, R.id.txtRedeemJoin, R.id.txtPromoJoin, R.id.txtCouponJoin,
                R.id.txtServiceChargeJoin, R.id.txtTaxExemptJoin, R.id.txtDeliverySaleJoin, R.id.txtServiceTypeJoin,
                R.id.txtSplitJoin, R.id.txtApplyCodeJoin, R.id.txtSwipeGiftJoin, R.id.txtCashJoin, R.id.txtCardJoin,
                R.id.txtGiftCardJoin};
        for (int id : buttons) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Promo codes and coupons are filtered as the search text changes.
        edtOfferSearchJoin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only adapters that implement Filterable are filtered; showOffers hides the
                // search box for the others.
                if (recyOffersJoin.getAdapter() instanceof Filterable) {
                    ((Filterable) recyOffersJoin.getAdapter()).getFilter().filter(s.toString());
                }
            }
        });
    }

    /**
     * Fetches the check by order id. On code 200 the first data row becomes order; otherwise the
     * first row's message is shown. An empty or missing data list throws inside the handler and
     * becomes the broken-response toast.
     */
    private void getItemDetailApi() {
        enqueue(ApiService.buildService(context).getJoinLoyalOrderProgramme(strOrderID, accessToken), body -> {
            if (body.getResponse().getInfo().getCode() == 200) {
                // Only the first row is used; any further rows are ignored.
                order = body.getResponse().getData().get(0);
                showCheck();
            } else {
                appUtils.showToast(context, body.getResponse().getData().get(0).getResponseMsg());
            }
        });
    }

    /**
     * Fills the screen from order. A split being paid takes its amounts, check number, items and
     * partial balance from its own splitDetails row; the applied offers are read from the order. A
     * partial balance replaces the amount due.
     */
    private void showCheck() {
        // A table id passed in the arguments wins over the order's. floormapId is replaced when it
        // is empty or the text "null", since isSet rejects both.
        if (tableID.isEmpty()) tableID = text(order.getTableId());
        if (!isSet(floormapId)) floormapId = String.valueOf(order.getFloormapId());
        // This view maps the JSON keys crosswise: getNetAmount is the subtotal ("billAmount") and
        // getBillAmount the amount due ("netAmount"). The split rows map them straight.
        subTotal = order.getNetAmount();
        amountDue = order.getBillAmount();
        checkNo = text(order.getCheckNo());
        double tax = order.getTax();
        splitItems = new ArrayList<>();
        // For a split this stays false here and is decided again per split row below, so the
        // order-level balance never applies to a split.
        partial = !isSplit() && order.getIsPartialPayment() == 1 && order.getRemainingPayment() > 0;
        if (partial) amountDue = order.getRemainingPayment();
        // The split row is matched by comparing its numeric splitId as text with
        // SplitTransactionId, for example 57 against "57". If no row matches, the whole-check
        // amounts above stay on screen.
        if (isSplit() && order.getSplitDetails() != null) {
            for (SplitDetailsOfListResponse split : order.getSplitDetails()) {
                if (String.valueOf(split.getSplitId()).equals(SplitTransactionId) && split.getDetails() != null && !split.getDetails().isEmpty()) {
                    DetailsItem details = split.getDetails().get(0);
                    subTotal = details.getBillAmount();
                    tax = details.getTaxAmount();
                    amountDue = details.getNetAmount();
                    checkNo = text(details.getCheckNo());
                    if (details.getItemDetails() != null) splitItems = details.getItemDetails();
                    // Worked example: a split with netAmount 30.00 and partialAmount 12.50 gives
                    // (17.50 × 100) rounded to 1750, divided by 100, so 17.50 is due.
                    partial = details.getIsPartialPayment() == 1 && details.getPartialAmount() > 0;
                    // A split's partialAmount is what has already been paid on it.
                    if (partial) amountDue = Math.round((details.getNetAmount() - details.getPartialAmount()) * 100) / 100.0;
                }
            }
        }
        // The dashboard's remainder counts only when the server reports no partial balance.
        if (!partial && !isPartialPayment.isEmpty() && !isPartialPayment.equals("0")) {
            // A remainder that does not parse leaves amountDue and partial unchanged.
            try {
                amountDue = Double.parseDouble(remainigPartialAmount);
                partial = true;
            } catch (Exception ignored) {
            }
        }
        // The tax shown is zeroed whenever the order is exempt, whatever tax figure the server
        // sent.
        if (order.getIsTaxExempt() == 1) tax = 0;
        // A customer already on the order is looked up once for the points balance.
        if (customerId == 0 && order.getCustomerId() > 0) {
            customerId = order.getCustomerId();
            customerName = text(order.getCustomerName());
            mobileNo = text(order.getMobileNo());
            if (!mobileNo.isEmpty()) findCustomer(mobileNo);
        }
        txtCheckNoJoin.setText(getString(R.string.check_no_with_hash) + " " + checkNo);
        txtSubTotalJoin.setText(money(subTotal));
        txtTaxJoin.setText(money(tax));
        // The discount line adds promo, coupon and redeemed points; each helper returns 0 when its
        // applied flag is off, so unapplied offers add nothing.
        txtDiscountJoin.setText(money(promoAmount() + couponAmount() + loyaltyAmount()));
        // The fee is shown only while the charge is applied, even if the order still carries a fee
        // value.
        txtServiceFeeJoin.setText(money(order.getIsServiceChargeApplied() == 1 ? order.getServiceChargeFee() : 0));
        txtAmountDueJoin.setText(money(amountDue));
        // Each toggle label shows the opposite of the current state, and onClick reads the same
        // flag to choose between apply and remove.
        txtPromoJoin.setText(order.getIsPromoCodeApplied() == 1 ? R.string.removePromo : R.string.promocodeT);
        txtCouponJoin.setText(order.getIsCoupanApplied() == 1 ? R.string.join_remove_coupon : R.string.join_coupon);
        txtServiceChargeJoin.setText(order.getIsServiceChargeApplied() == 1 ? R.string.RemoveServiceCharge : R.string.serviceCharge);
        txtTaxExemptJoin.setText(order.getIsTaxExempt() == 1 ? R.string.join_remove_tax_exempt : R.string.join_tax_exempt);
        txtDeliverySaleJoin.setText(order.getIsDeliverySalesApplied() == 1 ? R.string.join_remove_delivery_sale : R.string.join_delivery_sale);
        // Recording a delivery sale needs the deliverySales permission (stored by the dashboard);
        // removing one that is there does not.
        txtDeliverySaleJoin.setVisibility(order.getIsDeliverySalesApplied() == 1 || "1".equals(
                appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSAPPLYDELIVERYSALE)) ? View.VISIBLE : View.GONE);
        // Service type "2" is to-go, so the button offers the other one.
        txtServiceTypeJoin.setText("2".equals(order.getServiceType()) ? R.string.join_dine_in : R.string.join_to_go);
        // The split button is hidden while a split is being paid, so a split is not split again
        // from here.
        txtSplitJoin.setVisibility(isSplit() ? View.GONE : View.VISIBLE);
        // Redrawn here as well, because the redeem button depends on the loyalty flag of the order
        // just loaded.
        showCustomer();
        // An N-way split pays a share of every item, so the rows show the item total divided by
        // the number of seats.
        int splitBy = splitItems.isEmpty() && splittedArrayList != null ? splittedArrayList.size() : 0;
        // A null item list becomes an empty one so that the adapter always gets a list.
        recyJoinItems.setAdapter(new JoinProItemDetailAdapter(context, order.getItemDetails() != null ? order.getItemDetails()
                : new ArrayList<>(), new ArrayList<>(), this, isSplit(), splitBy, splitItems));
    }

    /**
     * Points are printed with no decimals, for example 152.6 as "153"; with no customer the line
     * is blank.
     */
    private void showCustomer() {
        txtCustomerJoin.setText(customerId > 0 ? getString(R.string.join_customer_points, customerName,
                String.format(Locale.US, "%.0f", loyaltyPoints)) : "");
        // The redeem button also shows when points are applied but no customer is known, so
        // applied points can still be removed.
        txtRedeemJoin.setVisibility(customerId > 0 || order.getIsLoyaltyApplied() == 1 ? View.VISIBLE : View.GONE);
        txtRedeemJoin.setText(order.getIsLoyaltyApplied() == 1 ? R.string.join_remove_points : R.string.join_redeem_points);
    }

    /**
     * Buttons do nothing until the first check has loaded, because every branch reads order.
     */
    @Override
    public void onClick(View v) {
        if (order == null) return;
        switch (v.getId()) {
            case R.id.txtFindCustomerJoin:
                if (edtMobileJoin.getText().toString().trim().isEmpty()) {
                    appUtils.showToast(context, getString(R.string.join_enter_mobile));
                } else {
                    // The flag is set before the lookup replies and stays set even if that lookup
                    // fails.
                    knownCustomer = "1";
                    findCustomer(edtMobileJoin.getText().toString().trim());
                }
                break;
            // Mobile and name checks happen inside enrolCustomer.
            case R.id.txtEnrolJoin:
                enrolCustomer(edtMobileJoin.getText().toString().trim());
                break;
            case R.id.txtRedeemJoin:
                // All remaining points are offered; the server redeems what the check can take.
                // The customer is looked up again for the new balance.
                if (order.getIsLoyaltyApplied() == 1) {
                    enqueue(api().getRemoveLoyaltyPoints(form("customerId", String.valueOf(customerId)), accessToken), body -> {
                        changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg());
                        if (body.getInfo().getCode() == 200 && !mobileNo.isEmpty()) findCustomer(mobileNo);
                    });
                } else {
                    // The balance is cut to whole points before it is sent, for example 152.6 is
                    // sent as 152.
                    enqueue(api().getRedeemLOyalTyPoint(form("customerId", String.valueOf(customerId), "loyaltyPoints",
                            String.valueOf((int) loyaltyPoints)), accessToken), body -> {
                        changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg());
                        if (body.getInfo().getCode() == 200 && !mobileNo.isEmpty()) findCustomer(mobileNo);
                    });
                }
                break;
            case R.id.txtPromoJoin:
                // Removing a promo needs no manager approval; applying one does, and the list is
                // fetched for the location stored with the terminal data.
                if (order.getIsPromoCodeApplied() == 1) {
                    enqueue(api().getRemovePromocodeResponse(form("promocodeId", String.valueOf(order.getPromocodeId())), accessToken),
                            body -> changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg()));
                } else {
                    withPermission(ManagerPermissionPopup.PERMISSION_TYPE.PROMO, () -> enqueue(api().getPromocodeList(
                            appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId), accessToken), body -> {
                        if (body.getInfo().getCode() == 200) {
                            showOffers(R.string.promocodeT, new Promocode_Adapter(context, body.getData(), this), true);
                        } else {
                            appUtils.showToast(context, getString(R.string.no_data_availables));
                        }
                    }));
                }
                break;
            case R.id.txtApplyCodeJoin:
                // A typed code goes to the server as is; a code it does not know comes back with
                // its refusal message.
                if (!edtOfferSearchJoin.getText().toString().trim().isEmpty()) {
                    // Id "0" marks a typed code, while a code picked from the list is sent with
                    // its id and an empty code.
                    applyPromocode("0", edtOfferSearchJoin.getText().toString().trim());
                }
                break;
            case R.id.txtCouponJoin:
                if (order.getIsCoupanApplied() == 1) {
                    // The coupon is removed by its code, taken from the loaded order.
                    enqueue(api().removeAppliedcouponCode(form("couponCode", text(order.getCouponCode())), accessToken),
                            body -> changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg()));
                } else {
                    showCoupons();
                }
                break;
            case R.id.txtServiceChargeJoin:
                if (order.getIsServiceChargeApplied() == 1) {
                    // Removal sends only the order and split keys from form.
                    enqueue(api().getRemoveServiceChargeResponse(form(), accessToken),
                            body -> changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg()));
                } else {
                    withPermission(ManagerPermissionPopup.PERMISSION_TYPE.SERVICE_CHARGE, () -> enqueue(api().getServiceChargeList(accessToken), body -> {
                        if (body.getInfo().getCode() == 200) {
                            showOffers(R.string.serviceCharge, new ServiceCharge_Adapter(context, body.getData(), this), false);
                        } else {
                            appUtils.showToast(context, getString(R.string.no_data_availables));
                        }
                    }));
                }
                break;
            case R.id.txtTaxExemptJoin:
                // Both applying and removing the exemption need manager approval, unlike the other
                // toggles.
                withPermission(ManagerPermissionPopup.PERMISSION_TYPE.POSTAXEXEMPT, () -> {
                    if (order.getIsTaxExempt() == 1) {
                        enqueue(api().getRemoveTaxExemptApiCalling(form("isTaxExempt", "0"), accessToken),
                                body -> changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg()));
                    } else {
                        enqueue(api().getTaxExemptApiCalling(form("isTaxExempt", "1"), accessToken),
                                body -> changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg()));
                    }
                });
                break;
            case R.id.txtDeliverySaleJoin:
                if (order.getIsDeliverySalesApplied() == 1) {
                    enqueue(api().getRemoveDeliverSalesResonse(form(), accessToken),
                            body -> changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg()));
                } else {
                    // Each platform is offered for the amount due.
                    ArrayList<DeliverSaleApplyPojo> platforms = new ArrayList<>();
                    // The platform names come from a string array resource; each row gets the same
                    // icon and the current amountDue formatted by amt.
                    for (String name : getResources().getStringArray(R.array.join_delivery_platforms)) {
                        platforms.add(new DeliverSaleApplyPojo(name, R.drawable.serving_dish, amt(amountDue)));
                    }
                    showOffers(R.string.join_delivery_sale, new DeliverySale_Adapter(context, platforms, this), false);
                }
                break;
            case R.id.txtServiceTypeJoin:
                // Any service type other than "2" is switched to "2", and "2" is switched to "1".
                enqueue(api().getchangeServiceTypeResponse(form("serviceType", "2".equals(order.getServiceType()) ? "1" : "2"), accessToken),
                        body -> changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg()));
                break;
            case R.id.txtSplitJoin:
                new AlertDialog.Builder(context).setTitle(R.string.join_split_title)
                        .setItems(R.array.join_split_choices, (dialog, which) -> {
                            // N ways and by seat both split on the seat grid; Split_Payment_Fragment only
                            // lists splits that already exist (the dashboard opens it to go on paying them).
                            Fragment fragment = which == 1 ? new SplitPaymentByItemAfterOrder() : new Split_Payment_by_Table();
                            // These fragments are given the key "tableId", which onViewCreated
                            // also reads if they send the check back here.
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", strOrderID);
                            bundle.putString("tableId", tableID);
                            bundle.putString("floormapId", floormapId);
                            bundle.putString("capacity", capacity);
                            fragment.setArguments(bundle);
                            // The replacement is added to the back stack, so Back returns to this
                            // check.
                            switchContents(fragment);
                        }).show();
                break;
            case R.id.txtCashJoin:
                // Cash sends an empty checkedPayID and Gift "0", so the payment screen does not
                // treat it as card or gift card.
                startActivity(paymentIntent(BillActivity.class, "cashcard", "", "0", amt(amountDue), "", ""));
                break;
            case R.id.txtCardJoin:
                // A non-empty checkedPayID makes PaymentConfirmationPage record a card payment.
                if (isSet(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS))) {
                    // When no payment id is stored, "1" is sent so checkedPayID is never empty for
                    // a card sale.
                    String payId = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAYMENTID);
                    startActivity(paymentIntent(PaymentConfirmationPage.class, "creditcard", isSet(payId) ? payId : "1", "0",
                            amt(amountDue), "", ""));
                } else {
                    appUtils.showAlertDialogwithMessage(context, getString(R.string.paymentsetting_missing_for_edynamo));
                }
                break;
            case R.id.txtSwipeGiftJoin:
                // Fills the gift card box from a reader; redemption still needs the gift card
                // button.
                readGiftCard();
                break;
            case R.id.txtGiftCardJoin:
                if (edtGiftCardJoin.getText().toString().trim().isEmpty()) {
                    appUtils.showToast(context, getString(R.string.please_enter_giftnum));
                } else {
                    redeemGiftCard(edtGiftCardJoin.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * The second query argument is sent as null. On success the enrol form is hidden and the
     * customer fields are replaced. On failure the form is shown, so an unknown number leads
     * straight to enrolment. mobileNo changes only on success.
     */
    private void findCustomer(String mobile) {
        enqueue(api().getMobileNumberCustomer(mobile, null, accessToken), body -> {
            if (body.getInfo().getCode() == 200) {
                com.pelvora.milagro.PojoClass.GetCustomerWithMobileNo.DataItem customer = body.getData().get(0);
                customerId = customer.getId();
                customerName = (text(customer.getFirstName()) + " " + text(customer.getLastName())).trim();
                mobileNo = mobile;
                loyaltyPoints = customer.getRemainingLoyalityPoints();
                linearEnrolJoin.setVisibility(View.GONE);
                showCustomer();
            } else {
                linearEnrolJoin.setVisibility(View.VISIBLE);
                appUtils.showToast(context, body.getData().get(0).getResponseMsg());
            }
        });
    }

    /**
     * The mobile number is checked before the first name; the last name may be empty.
     */
    private void enrolCustomer(String mobile) {
        String firstName = edtFirstNameJoin.getText().toString().trim();
        if (mobile.isEmpty()) {
            appUtils.showToast(context, getString(R.string.join_enter_mobile));
        } else if (firstName.isEmpty()) {
            appUtils.showToast(context, getString(R.string.join_enter_name));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("firstName", firstName);
            params.put("lastName", edtLastNameJoin.getText().toString().trim());
            params.put("mobileNumber", mobile);
            params.put("isLoyalityCustomer", "1");
            // The order and the terminal's location go with the enrolment request.
            params.put("transactionId", strOrderID);
            params.put("locationId", text(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId)));
            enqueue(api().addjoinLoyaltyProg(accessToken, params), body -> {
                if (body.getInfo().getCode() == 200) {
                    // A customer enrolled now is sent as joining now, not as a known one.
                    joinLoyaltyNow = "1";
                    knownCustomer = "0";
                    // A fresh lookup loads the new customer's id and points balance.
                    findCustomer(mobile);
                } else {
                    appUtils.showToast(context, body.getData().get(0).getResponseMsg());
                }
            });
        }
    }

    /**
     * Sends the promo with the ids of the order lines selected in the item list; an empty list
     * means the whole check.
     */
    private void applyPromocode(String promocodeId, String promocode) {
        // Example: rows with detail ids 12, 15 and 20 are selected and row 20 already carries an
        // item promo, so "[12,15]" is sent. With nothing selected, "[]" is sent.
        List<Integer> orderDetailIds = new ArrayList<>();
        if (order.getItemDetails() != null) {
            for (ItemDetailsItem item : order.getItemDetails()) {
                if (item.getIsSelectedForPayment() && item.getItemPromoFlag() == 0) orderDetailIds.add(item.getDetailsId());
            }
        }
        enqueue(api().getAppliedPromocodeResponse(form("promocodeId", promocodeId, "promocode", promocode,
                "orderDetailId", new Gson().toJson(orderDetailIds)), accessToken),
                body -> changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg()));
    }

    /**
     * Coupons come from Room, where the coupon download keeps only code and validation flag. The
     * list position stands in as the id the adapter reports back.
     */
    private void showCoupons() {
        couponList = new ArrayList<>();
        // The search text is empty, and the stored code of each row becomes the coupon name.
        List<CouponSearchResponse.CouponSearchDataItem> rows = AppDatabase.getDatabase(context).itemAndCategoryDao().getCouponForSearch("");
        for (int i = 0; i < rows.size(); i++) {
            com.pelvora.milagro.PojoClass.CouponCodeLists.DataItem coupon = new com.pelvora.milagro.PojoClass.CouponCodeLists.DataItem();
            coupon.setId(i);
            coupon.setCouponName(rows.get(i).getCouponCode());
            coupon.setDescription("");
            couponList.add(coupon);
        }
        if (couponList.isEmpty()) {
            appUtils.showToast(context, getString(R.string.no_data_availables));
        } else {
            showOffers(R.string.join_coupon, new Couponcode_Adapter(context, couponList, this), false);
        }
    }

    /**
     * Clearing the search text fires the text watcher after the new adapter is set, so a
     * Filterable list starts with an empty filter.
     */
    private void showOffers(int title, RecyclerView.Adapter<?> adapter, boolean typedCode) {
        recyOffersJoin.setAdapter(adapter);
        txtOfferTitleJoin.setText(title);
        edtOfferSearchJoin.setText("");
        edtOfferSearchJoin.setVisibility(adapter instanceof Filterable ? View.VISIBLE : View.GONE);
        // The apply button for a typed code only appears for promo codes, the one caller that
        // passes true.
        txtApplyCodeJoin.setVisibility(typedCode ? View.VISIBLE : View.GONE);
        linearOffersJoin.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing is stored here; applyPromocode reads each row's own selection flag.
     */
    @Override
    public void onItemJoinProClick(int position) {
        // Rows keep their own selection, which applyPromocode reads.
    }

    @Override
    public void onJoinLoyaltyPromoCodeClick(int PromocodeId, double Amount, int promocodeType) {
        // Only the id is sent; Amount and promocodeType are not passed on.
        applyPromocode(String.valueOf(PromocodeId), "");
    }

    @Override
    public void onJoinLoyaltyCouponCodeClick(int id) {
        // The id is the list position set in showCoupons, so it indexes couponList directly; the
        // coupon is applied by its code.
        enqueue(api().getCoupanCodeDetails(form("couponCode", text(couponList.get(id).getCouponName())), accessToken),
                body -> changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg()));
    }

    @Override
    public void onJoinSerivceChargeClick(Integer id, String serChargeAmount, Integer serChargeType) {
        // The amount string from the service charge list goes to the server unchanged, and an
        // empty string replaces null.
        enqueue(api().getAppliedServiceChargeResponse(form("serviceChargeId", String.valueOf(id), "serviceChargeFee",
                text(serChargeAmount), "serviceChargeType", String.valueOf(serChargeType)), accessToken),
                body -> changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg()));
    }

    @Override
    public void ondeliverySaleApplyClick(String name, String amount) {
        // The amount is the one set when the platform list was built, amt(amountDue) at that time.
        enqueue(api().getApplyDeliverSalesResonse(form("deliverySales", text(name), "deliverySalesPrice", text(amount)), accessToken),
                body -> changed(body.getInfo().getCode(), body.getData().get(0).getResponseMsg()));
    }

    /**
     * The card number comes from the PAX terminal when its address is set, else from the eDynamo
     * reader. Both answer request 100 with result 100 and the number under "cardNumber".
     */
    private void readGiftCard() {
        // The terminal is tried before the card reader; if neither address is set, an alert is
        // shown and nothing starts.
        String edynamo = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.POSEDYNAMOMACID);
        Intent intent;
        if (isSet(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS))) {
            intent = new Intent(context, GiftCardNumberByPax.class);
        } else if (isSet(edynamo)) {
            intent = new Intent(context, GiftCardReadingMagTek.class);
            // The card reader screen needs the connection type and the reader address read from
            // preferences.
            intent.putExtra(GiftCardReadingMagTek.EXTRAS_CONNECTION_TYPE, GiftCardReadingMagTek.EXTRAS_CONNECTION_TYPE_VALUE_BLE_EMV);
            intent.putExtra(GiftCardReadingMagTek.EXTRAS_DEVICE_ADDRESS, edynamo);
        } else {
            appUtils.showAlertDialogwithMessage(context, getString(R.string.paymentsetting_missing_for_edynamo));
            return;
        }
        // The request code also goes as a string extra, besides the startActivityForResult code.
        intent.putExtra("requestCode", "100");
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 with data fills the box, so a cancelled read leaves any typed
        // number in place.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            edtGiftCardJoin.setText(data.getStringExtra("cardNumber"));
        }
    }

    /**
     * Pays from the gift card's balance: the whole amount due, or the balance when it is less,
     * which leaves the rest as a partial payment.
     */
    private void redeemGiftCard(String cardNumber) {
        // The balance is asked for with the location id and "pos" as the source.
        enqueue(api().getBalanceOfGiftCard(accessToken, appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA,
                constatnts.LocationId), cardNumber, "pos"), body -> {
            if (body.getInfo().getCode() == 200) {
                String balance = body.getData().getCardDetails().getBalance();
                // Example: with 40.00 due, a balance of "25.50" pays 25.50 and leaves the rest,
                // while "60" pays 40.00. A balance that is not a number throws, and enqueue shows
                // the broken-response toast.
                double pay = Math.min(amountDue, Double.parseDouble(balance));
                // A zero or negative balance, or nothing due, starts no payment.
                if (pay <= 0) {
                    appUtils.showToast(context, getString(R.string.nsf));
                } else {
                    // The receipt prints "cash" as the amount tendered from the card.
                    startActivity(paymentIntent(PaymentConfirmationPage.class, "cashcard", "", "2", amt(pay), cardNumber, balance)
                            .putExtra("cash", amt(pay)));
                }
            } else {
                appUtils.showToast(context, body.getData().getResponseMsg());
            }
        });
    }

    /**
     * Every extra BillActivity and PaymentConfirmationPage read. Split keys are null for a whole
     * check, because PaymentConfirmationPage returns to a split screen whenever SplitNo is set.
     * Empty lists go as null, as BillActivity loads nothing for an empty split list.
     */
    private Intent paymentIntent(Class<?> screen, String paymentType, String checkedPayID, String gift, String payAmount,
                                 String giftCardNumber, String giftCardBalance) {
        // A seat split is recognised by a non-empty seat list from the arguments.
        boolean byTable = splittedArrayList != null && !splittedArrayList.isEmpty();
        // The same customer id goes out under two keys, or an empty string when no customer is
        // attached.
        String customer = customerId > 0 ? String.valueOf(customerId) : "";
        Intent intent = new Intent(context, screen);
        intent.putExtra("selectedpaymenttype", paymentType);
        intent.putExtra("checkedPayID", checkedPayID);
        intent.putExtra("Gift", gift);
        intent.putExtra("giftCardNumber", giftCardNumber);
        intent.putExtra("giftCardBalance", giftCardBalance);
        intent.putExtra("isTipToSendInGC", "0");
        intent.putExtra("tipAmount", "0");
        intent.putExtra("strOrderID", strOrderID);
        intent.putExtra("checkNo", checkNo);
        intent.putExtra("tableID", tableID);
        intent.putExtra("floormapId", floormapId);
        intent.putExtra("capacity", capacity);
        intent.putExtra("netAMountToPAY", payAmount);
        intent.putExtra("billAmount", amt(subTotal));
        // Any split, or any remaining balance on a whole check, is sent as a partial payment.
        intent.putExtra("isPartialPayment", isSplit() || partial ? "1" : "0");
        intent.putExtra("childSplit", childSplit);
        intent.putExtra("childItems", childItems);
        intent.putExtra("SplitTransactionId", isSplit() ? SplitTransactionId : null);
        intent.putExtra("SplitNo", isSplit() ? SplitNo : null);
        intent.putExtra("isSplitByTable", byTable ? "1" : "0");
        // Example: a four-seat split sends isSplitByTable "1" and splitByTableCount "4".
        intent.putExtra("splitByTableCount", byTable ? String.valueOf(splittedArrayList.size()) : "0");
        intent.putExtra("isOldSplit", "0");
        intent.putExtra("strLoyalCustomer", customer);
        intent.putExtra("strCustomerID", customer);
        intent.putExtra("strCustomerName", customerName);
        intent.putExtra("strCustomerMobileno", mobileNo);
        intent.putExtra("strKnownCustomer", knownCustomer);
        intent.putExtra("Joincustloyaltynow", joinLoyaltyNow);
        // The redeemed amount is a money value from the order, not a point count.
        intent.putExtra("strRedeemPoints", amt(loyaltyAmount()));
        intent.putExtra("promocode", amt(promoAmount()));
        intent.putExtra("promoCodeName", text(order.getPromocode()));
        intent.putExtra("serverName", text(order.getServerName()));
        intent.putExtra("isTaxExempted", String.valueOf(order.getIsTaxExempt()));
        intent.putExtra("isServiceChargeApplied", String.valueOf(order.getIsServiceChargeApplied()));
        intent.putExtra("serviceChargeFee", amt(order.getServiceChargeFee()));
        intent.putExtra("deliverysale", order.getIsDeliverySalesApplied() == 1 ? text(order.getDeliverySales()) : "");
        intent.putExtra("deliverysaleAmount", amt(order.getDeliverySalesPrice()));
        intent.putExtra("isCouponApplied", String.valueOf(order.getIsCoupanApplied()));
        intent.putExtra("strCouponCode", text(order.getCouponCode()));
        intent.putExtra("strCouponDiscountedPrice", amt(couponAmount()));
        Bundle lists = new Bundle();
        // The full item list is never sent as null; an empty list stands in.
        lists.putSerializable("ItemDetailFullList", (Serializable) (itemDetailFullList != null ? itemDetailFullList : new ArrayList<DataItem>()));
        lists.putSerializable("LeftSplittedItemDetailList", (Serializable) nonEmpty(leftSplitItemList));
        lists.putSerializable("SplittedArrayList", (Serializable) nonEmpty(splittedArrayList));
        lists.putSerializable("SplittedByItemChoiceArrayList", (Serializable) nonEmpty(splitByItemChoiceList));
        // Split item rows are left out for seat splits, even when the split row had items.
        lists.putSerializable("itemSplitDetailsItemList", (Serializable) (byTable ? null : nonEmpty(splitItems)));
        intent.putExtras(lists);
        return intent;
    }

    /**
     * A grant by manager PIN arrives on ManagerPermissionPopup's worker thread, so the result is
     * handled on the main thread; a PIN without the right gets the access-denied alert.
     */
    private void withPermission(ManagerPermissionPopup.PERMISSION_TYPE type, Runnable action) {
        // The approval callback may come off the main thread, so it is posted to the main looper
        // before any view or dialog is touched.
        new ManagerPermissionPopup(getActivity(), AppDatabase.getDatabase(context), type, allowed ->
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (allowed) {
                        action.run();
                    } else {
                        appUtils.showAlertDialogwithMessage(context, getString(R.string.trans_access_denied));
                    }
                })).checkOldPermission();
    }

    /**
     * Shows the server's message; on success the offer list closes and the check is reloaded.
     */
    private void changed(int code, String message) {
        // The message is shown for every code; only 200 closes the panel and triggers the reload
        // that redraws the check.
        appUtils.showToast(context, message);
        if (code == 200) {
            linearOffersJoin.setVisibility(View.GONE);
            getItemDetailApi();
        }
    }

    /**
     * Every change names the order and the split being paid ("0" for the whole check).
     */
    private Map<String, String> form(String... keysAndValues) {
        // The order and split keys go in first, so a caller key with the same name replaces them.
        // A trailing key without a value is dropped; for example form("a", "1", "b") adds only a.
        Map<String, String> params = new HashMap<>();
        params.put("transactionId", strOrderID);
        params.put("splitTransactionId", isSplit() ? SplitTransactionId : "0");
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * Each call shows the progress bar and each reply hides it. A reply that arrives after the
     * fragment is detached is dropped, so no handler touches views that are gone.
     */
    private <T> void enqueue(Call<T> call, OnReply<T> onReply) {
        appUtils.showProgressbar(context);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                appUtils.hideProgressbar();
                if (!isAdded()) return;
                // A 401 clears all app preferences and returns to MainActivity.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    try {
                        onReply.onReply(response.body());
                    } catch (Exception e) {
                        appUtils.showToast(context, getString(R.string.server_response_broken));
                    }
                } else {
                    appUtils.showToast(context, getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                appUtils.hideProgressbar();
                // Failures are shown even if the fragment has been detached, as this path has no
                // isAdded check.
                appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
            }
        });
    }

    private void switchContents(Fragment fragment) {
        // The fragment replaces the content area and can be popped off the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).addToBackStack(null).commit();
    }

    private ApiService api() {
        // A service is built for each request, with the stored context.
        return ApiService.buildService(context);
    }

    private boolean isSplit() {
        // Empty, "null" and "0" all mean the whole check.
        return isSet(SplitTransactionId) && !SplitTransactionId.equals("0");
    }

    private double promoAmount() {
        // This helper and the next two return the amount only while its flag is 1, so a stale
        // amount on the order is never counted.
        return order.getIsPromoCodeApplied() == 1 ? order.getDiscountedPrice() : 0;
    }

    private double couponAmount() {
        return order.getIsCoupanApplied() == 1 ? order.getCouponAmount() : 0;
    }

    private double loyaltyAmount() {
        return order.getIsLoyaltyApplied() == 1 ? order.getRedeemedLoyaltyPrice() : 0;
    }

    private String money(double amount) {
        // Formatting is left to AppUtils, using the shared constants.
        return appUtils.setMoneyFormat(context, constatnts, amount);
    }

    /**
     * Amounts for the payment screens; zero is "0", which they read as "nothing applied".
     */
    private static String amt(double amount) {
        // Zero becomes "0" rather than "0.00"; other values get two decimals with a dot, for
        // example 12.5 becomes "12.50".
        return amount == 0 ? "0" : String.format(Locale.US, "%.2f", amount);
    }

    private static String text(String value) {
        // Null becomes an empty string, so the payment extras and form values are never null.
        return value == null ? "" : value;
    }

    private static boolean isSet(String value) {
        // The text "null" in any case counts as unset, as do null and an empty string.
        return value != null && !value.isEmpty() && !value.equalsIgnoreCase("null");
    }

    private static <L extends List<?>> L nonEmpty(L list) {
        // Returns the same list when it has items and null otherwise, so the payment screens get
        // null instead of an empty list.
        return list != null && !list.isEmpty() ? list : null;
    }
}
