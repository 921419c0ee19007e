/*
 * Loads one order from the server in two forms, shows it, and turns each button or adapter
 * callback into a server call, a terminal transaction, a print job or a result for the caller.
 * Every request goes through callApi, which shows progress, handles 401 and hands the body to a
 * lambda. Changes on the server end in reloadAfterChange, which marks isChanged, closes the open
 * list dialog and loads again. Actions that need rights pass through withPermission first, and
 * voids also through showVoidReasons. order() and orderInfo() read the first element of the two
 * lists, so each action expects a finished load.
 */
package com.pelvora.milagro.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.printer.Printer;
import com.pax.poslink.CommSetting;
import com.pax.poslink.PaymentRequest;
import com.pax.poslink.PaymentResponse;
import com.pax.poslink.PosLink;
import com.pax.poslink.ProcessTransResult;
import com.pelvora.milagro.Adapters.AddTipBySplits_Adapter;
import com.pelvora.milagro.Adapters.PartialPreviewAdapter;
import com.pelvora.milagro.Adapters.ResendBarPrinterItemdapters;
import com.pelvora.milagro.Adapters.ResendColdPrinterItemAdapters;
import com.pelvora.milagro.Adapters.ResendExpoPrinterItemdapters;
import com.pelvora.milagro.Adapters.ResendHotPrinterItemdapters;
import com.pelvora.milagro.Adapters.ServiceChargeTransactionDetail_Adapter;
import com.pelvora.milagro.Adapters.TransactionDetail_Promocode_Adapter;
import com.pelvora.milagro.Adapters.TransactionOrderItems;
import com.pelvora.milagro.Adapters.TransactionSplitAdapter;
import com.pelvora.milagro.Adapters.TransactionSplitChildAdapter;
import com.pelvora.milagro.Adapters.Void_Reasons_Adapter;
import com.pelvora.milagro.Adapters._New_void_gc_Adapters;
import com.pelvora.milagro.Adapters._SplitPreview_Adapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.ManagerPermissionPopup;
import com.pelvora.milagro.Common.OrderHelper;
import com.pelvora.milagro.Common.PrintingKitchenAndBarShortcuts;
import com.pelvora.milagro.PaxPayment.UtilXML;
import com.pelvora.milagro.PojoClass.AddTipAmount.AddTipAmountResponse;
import com.pelvora.milagro.PojoClass.AddTipCustomerDetails;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactioDataByOrderId;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.DetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;
import com.pelvora.milagro.PojoClass.VoidReasonResponse.VoidReasonsResponse;
import com.pelvora.milagro.PrinterEssentials.CreateDataInputs;
import com.pelvora.milagro.PrinterEssentials.IPEnum;
import com.pelvora.milagro.PrinterEssentials.PrintDataHelper;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail screen of one transaction, opened by Transaction_Fragment for result (request 100) with
 * the extras OrderId, tableId, capacity and floormapId. It shows the order's items, splits,
 * payments and totals and runs the actions on them: void an item or the whole order with a reason,
 * void or refund a payment (PAX terminal first, then the server), add a tip, reprint the receipt,
 * resend items to the kitchen, bar and expo printers and void gift-card lines. Leaving it returns
 * 100 (reload) after a change, 200 to continue the order, 400 to pay, 500 or 600 to pay a split.
 */
public class TransactionOrder extends AppCompatActivity implements AddTipBySplits_Adapter.AddTipBySplitInterface,
        PartialPreviewAdapter.PartialPaymentAddVoidClick, ServiceChargeTransactionDetail_Adapter.ServiceChargeApplyTranDetClick,
        TransactionOrderItems.VoidOrderItemCLickToDelete, TransactionSplitChildAdapter.ToPrintOnHoldSplit,
        _New_void_gc_Adapters.MultipleVoidGCClick, _SplitPreview_Adapter.PreviewClickListener,
        TransactionDetail_Promocode_Adapter.PromocodeAdapterInterface {

    /**
     * Told by the Resend* checklists whenever an item is ticked or unticked.
     */
    public interface ResendItemModified {
        /**
         * Here it re-runs hasSelection, so the Resend button is enabled only while at least one
         * item is ticked.
         */
        void onItemModified();
    }

    /**
     * Told by TransactionSplitAdapter which split row is selected.
     */
    public interface TransactionSplitCallback {
        /**
         * The screen only stores the position in selectedSplitPosition.
         */
        void onClick(int position);
    }

    private interface OnBody<T> {
        /**
         * Receives a non-null body from callApi; an exception thrown here is caught there and
         * shown as server_response_broken.
         */
        void onBody(T body);
    }

    Context context;
    AppUtils appUtils = new AppUtils();
    Constatnts constatnts = new Constatnts();
    /**
     * Filled from the launch extras; showOrder can replace strTableId with the table the server
     * reports.
     */
    String accessToken = "", strOrderId = "", strTableId = "", strCapacity = "", strFloormapId = "";

    /**
     * The order as TransactioDataByOrderId (items, splits, payments) and as NewItemDetailsTrans
     * (order flags, customer, order date). Both come from the same listById reply; the print
     * helpers need both lists.
     */
    List<TransactioDataByOrderId.Datum> transactionListByID = new ArrayList<>();
    List<DataItem> dataItemList = new ArrayList<>();
    /**
     * Void reasons, replaced on every load; showVoidReasons refuses to open while this is empty.
     */
    List<VoidReasonsResponse.List> reasonsList = new ArrayList<>();

    /**
     * Last split row chosen in TransactionSplitAdapter.
     */
    int selectedSplitPosition = 0;
    /**
     * Set after any change on the server, so leaving the screen asks the list to reload (100).
     */
    boolean isChanged = false;
    /**
     * The list dialog opened last by showListDialog; a new one replaces the reference, and
     * reloadAfterChange dismisses it.
     */
    AlertDialog listDialog;

    TextView txtCheckNo, txtTableNo, txtStatus, txtSubTotal, txtTax, txtTotal, txtPaymentsLabel;
    RecyclerView recyItems, recySplits, recyPayments;
    Button btnContinue, btnPay, btnVoidOrder, btnReprint, btnResend, btnTips, btnRefund, btnGiftCards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_order);
        context = this;
        // Read once; every request from this screen sends this token.
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        Bundle extras = getIntent().getExtras();
        // Missing extras leave the ids as empty strings rather than null, so they can go into
        // requests and results as they are.
        if (extras != null) {
            strOrderId = extras.getString("OrderId", "");
            strTableId = extras.getString("tableId", "");
            strCapacity = extras.getString("capacity", "");
            strFloormapId = extras.getString("floormapId", "");
        }
        txtCheckNo = findViewById(R.id.txtTransOrderCheckNo);
        txtTableNo = findViewById(R.id.txtTransOrderTable);
        txtStatus = findViewById(R.id.txtTransOrderStatus);
        txtSubTotal = findViewById(R.id.txtTransOrderSubTotal);
        txtTax = findViewById(R.id.txtTransOrderTax);
        txtTotal = findViewById(R.id.txtTransOrderTotal);
        txtPaymentsLabel = findViewById(R.id.txtTransOrderPaymentsLabel);
        recyItems = findViewById(R.id.recyTransOrderItems);
        recySplits = findViewById(R.id.recyTransOrderSplits);
        recyPayments = findViewById(R.id.recyTransOrderPayments);
        btnContinue = findViewById(R.id.btnTransOrderContinue);
        btnPay = findViewById(R.id.btnTransOrderPay);
        btnVoidOrder = findViewById(R.id.btnTransOrderVoid);
        btnReprint = findViewById(R.id.btnTransOrderReprint);
        btnResend = findViewById(R.id.btnTransOrderResend);
        btnTips = findViewById(R.id.btnTransOrderTips);
        btnRefund = findViewById(R.id.btnTransOrderRefund);
        btnGiftCards = findViewById(R.id.btnTransOrderGiftCards);
        recyItems.setLayoutManager(new LinearLayoutManager(context));
        recySplits.setLayoutManager(new LinearLayoutManager(context));
        recyPayments.setLayoutManager(new LinearLayoutManager(context));

        findViewById(R.id.imgTransOrderBack).setOnClickListener(v -> onBackPressed());
        btnContinue.setOnClickListener(v -> finishWithResult(200));
        btnPay.setOnClickListener(v -> openPayment());
        // Whole-order void: permission, then a reason, then voidOrder with split "0", which closes
        // the screen.
        btnVoidOrder.setOnClickListener(v -> withPermission(ManagerPermissionPopup.PERMISSION_TYPE.VOID,
                () -> showVoidReasons(reasonId -> onVoidOrder(reasonId, "0"))));
        btnReprint.setOnClickListener(v -> {
            // A split order first lists its splits to choose which one to reprint; a single check
            // prints at once (-1).
            if (isSplitOrder()) {
                showListDialog(getString(R.string.reprint), new _SplitPreview_Adapter(context, order().getSplitDetails(), this));
            } else {
                withPermission(ManagerPermissionPopup.PERMISSION_TYPE.POSReprintAfterPayment, () -> printReceipt(-1));
            }
        });
        btnResend.setOnClickListener(v -> getResendItems());
        btnTips.setOnClickListener(v -> showSplitTipOrRefund("TIP"));
        // Refund mode once the first payment's batch is closed, Void mode before that.
        btnRefund.setOnClickListener(v -> showSplitTipOrRefund(isBatchClosed() ? "REFUND" : "VOID"));
        btnGiftCards.setOnClickListener(v -> {
            // Only items carrying a gift card number are offered; the adapter works in refund mode
            // after batch close, void mode before.
            List<TransactioDataByOrderId.ItemDetail> gcItems = new ArrayList<>();
            for (TransactioDataByOrderId.ItemDetail itemDetail : order().getItemDetails()) {
                if (!TextUtils.isEmpty(itemDetail.getGiftCardNumber())) gcItems.add(itemDetail);
            }
            showListDialog(getString(R.string.trans_gift_cards), new _New_void_gc_Adapters(context, gcItems, this,
                    isBatchClosed() ? "refund" : "void", appUtils, constatnts));
        });

        // First load; the button handlers read order(), which is filled only after it.
        getTransactionDataById();
    }

    @Override
    public void onBackPressed() {
        // A change made here asks the caller to reload; without a change no result is set.
        if (isChanged) setResult(100);
        super.onBackPressed();
    }

    // ---------- loading ----------

    /**
     * Loads the order (listById) as TransactioDataByOrderId, then the same order as
     * NewItemDetailsTrans, then shows it. Like OrderHelper, each load also refreshes the void
     * reasons.
     */
    private void getTransactionDataById() {
        // The two loads run in series: the second starts only after the first returned code 200
        // with data, and showOrder runs only after both.
        callApi(ApiService.buildService(context).getTransactionDataBYId(accessToken, strOrderId), body -> {
            // A null code counts as failure here.
            if (body.getResponse() != null && Integer.valueOf(200).equals(body.getResponse().getInfo().getCode())
                    && body.getResponse().getData() != null && !body.getResponse().getData().isEmpty()) {
                transactionListByID = body.getResponse().getData();
                // Runs alongside the second load, so reasons may still be arriving when the order
                // is shown.
                getReasonsList();
                callApi(ApiService.buildService(context).getJoinLoyalOrderProgramme(strOrderId, accessToken), details -> {
                    if (details.getResponse() != null && details.getResponse().getInfo().getCode() == 200
                            && details.getResponse().getData() != null && !details.getResponse().getData().isEmpty()) {
                        dataItemList = details.getResponse().getData();
                        showOrder();
                    } else {
                        appUtils.showToast(context, getString(R.string.server_response_broken));
                    }
                });
            } else {
                appUtils.showToast(context, getString(R.string.server_response_broken));
            }
        });
    }

    private void getReasonsList() {
        callApi(ApiService.buildService(context).getReasonsList(accessToken), body -> {
            // A failed reply keeps the old list; a good one replaces it rather than adding to it.
            if (body.getInfo().getCode() == 200 && body.getData() != null) {
                reasonsList.clear();
                reasonsList.addAll(body.getData().getList());
            }
        });
    }

    private TransactioDataByOrderId.Datum order() {
        // The reply's first entry is the order. getTransactionDataById only stores a non-empty
        // list, but before the first load this list is empty.
        return transactionListByID.get(0);
    }

    private DataItem orderInfo() {
        return dataItemList.get(0);
    }

    private boolean isSplitOrder() {
        return order().getIsSplitPayment() == 1;
    }

    private boolean isOpen() {
        int status = order().getOrderStatus();
        // Statuses 1, 3 and 9 count as open; showOrder labels 2 as paid and 4, 5 and 6 as void.
        return status == 1 || status == 3 || status == 9;
    }

    private List<PartialPaymentDetails> payments() {
        // A null list from the server becomes an empty one, so callers can test isEmpty.
        return order().getPartialPaymentDetails() == null ? new ArrayList<>() : order().getPartialPaymentDetails();
    }

    private boolean isBatchClosed() {
        // The first payment's flag decides for the whole order; no payments means not closed.
        return !payments().isEmpty() && payments().get(0).getIsBatchClosed() == 1;
    }

    private void showOrder() {
        TransactioDataByOrderId.Datum order = order();
        DataItem info = orderInfo();
        // The server's table id replaces the launch extra when present; finishWithResult returns
        // it.
        if (!TextUtils.isEmpty(order.getTableId())) strTableId = order.getTableId();
        txtCheckNo.setText(getString(R.string.check_no_with_hash) + " " + order.getCheckNo());
        // A floor map id of 0 means no table, so the table field is blank.
        txtTableNo.setText(order.getFloormapId() == 0 ? "" : String.valueOf(order.getTableNo()));
        int status = order.getOrderStatus();
        txtStatus.setText(status == 2 ? getString(R.string.transaction_paid)
                : status == 4 || status == 5 || status == 6 ? getString(R.string.transaction_void) : getString(R.string.transaction_open));
        txtSubTotal.setText(getString(R.string.trans_subtotal) + " " + money(order.getBillAmount()));
        txtTax.setText(getString(R.string.trans_tax) + " " + money(order.getTax()));
        txtTotal.setText(getString(R.string.trans_total) + " " + money(order.getNetAmount()));

        List<SplitDetailsOfListResponse> splits = order.getSplitDetails() == null ? new ArrayList<>() : order.getSplitDetails();
        // Split rows show only when the order is flagged split and has at least one split.
        boolean isSplit = isSplitOrder() && !splits.isEmpty();
        // An even split (by seat) has no items per split; the item rows then show each seat's share.
        boolean isEvenSplit = isSplit && (splits.get(0).getDetails().get(0).getItemDetails() == null
                || splits.get(0).getDetails().get(0).getItemDetails().isEmpty());
        // Passes the number of splits for an even split, 0 otherwise. Integer.valueOf(strOrderId)
        // expects a numeric order id.
        recyItems.setAdapter(new TransactionOrderItems(context, order.getItemDetails(), this, status, order.getIsSplitPayment(),
                info.getIsDeliverySalesApplied(), info.getIsLoyaltyApplied(), info.getIsPartialPayment(), info.getIsTaxExempt(),
                info.getIsServiceChargeApplied(), order.getPromocodeId(), Integer.valueOf(strOrderId), isEvenSplit ? splits.size() : 0));
        recySplits.setVisibility(isSplit ? View.VISIBLE : View.GONE);
        if (isSplit) {
            // Choosing a row only updates selectedSplitPosition.
            recySplits.setAdapter(new TransactionSplitAdapter(context, splits, this, position -> selectedSplitPosition = position));
        }
        boolean hasPayments = !payments().isEmpty();
        txtPaymentsLabel.setVisibility(hasPayments ? View.VISIBLE : View.GONE);
        recyPayments.setVisibility(hasPayments ? View.VISIBLE : View.GONE);
        // The adapter is set even when the list is hidden, on an empty list.
        recyPayments.setAdapter(new PartialPreviewAdapter(context, payments(), this, this));

        boolean hasGiftCards = false;
        for (TransactioDataByOrderId.ItemDetail itemDetail : order.getItemDetails()) {
            if (!TextUtils.isEmpty(itemDetail.getGiftCardNumber())) hasGiftCards = true;
        }
        boolean hasPaidSplit = false;
        for (SplitDetailsOfListResponse split : splits) {
            // A split counts as paid when its first details entry has status 2; one paid split
            // shows Tips and Refund.
            if (split.getDetails().get(0).getOrderStatus() == 2) hasPaidSplit = true;
        }
        // Continue only for an open order that is neither split nor partly paid; those go through
        // Pay.
        btnContinue.setVisibility(isOpen() && !isSplitOrder() && info.getIsPartialPayment() != 1 ? View.VISIBLE : View.GONE);
        btnPay.setVisibility(isOpen() ? View.VISIBLE : View.GONE);
        // The whole order can be voided only while nothing is paid; paid parts are voided per
        // payment.
        btnVoidOrder.setVisibility(isOpen() && !hasPayments ? View.VISIBLE : View.GONE);
        btnReprint.setVisibility(hasPayments || isSplit ? View.VISIBLE : View.GONE);
        // Resend is hidden for the void statuses 4, 5 and 6.
        btnResend.setVisibility(status == 4 || status == 5 || status == 6 ? View.GONE : View.VISIBLE);
        btnTips.setVisibility(isSplit && hasPaidSplit ? View.VISIBLE : View.GONE);
        btnRefund.setVisibility(isSplit && hasPaidSplit ? View.VISIBLE : View.GONE);
        btnGiftCards.setVisibility(hasGiftCards ? View.VISIBLE : View.GONE);
    }

    private String money(String amount) {
        // An empty amount formats as 0; any other first goes through setRemoveSpecialChar.
        return appUtils.setMoneyFormat(context, constatnts, TextUtils.isEmpty(amount) ? 0.0 : appUtils.setRemoveSpecialChar(amount));
    }

    private void reloadAfterChange() {
        isChanged = true;
        // Closes the open list, whose rows would show the old data; reason and resend dialogs are
        // not tracked here.
        if (listDialog != null) listDialog.dismiss();
        getTransactionDataById();
    }

    // ---------- leaving the screen ----------

    /**
     * Open order without splits: 400 (payment screen, also for a partly paid check). Split order:
     * 600 (split by table) when the splits carry no items, else 500 with the order's isOldSplit.
     */
    private void openPayment() {
        // A split order whose split list is null or empty also goes to the plain payment screen
        // (400).
        if (!isSplitOrder() || order().getSplitDetails() == null || order().getSplitDetails().isEmpty()) {
            finishWithResult(400);
        } else {
            DetailsItem first = order().getSplitDetails().get(0).getDetails().get(0);
            // Example: splits by seat with no item lists give 600; splits holding items give 500.
            finishWithResult(first.getItemDetails() == null || first.getItemDetails().isEmpty() ? 600 : 500);
        }
    }

    /**
     * Returns everything the caller needs to reopen the order; both lists must be loaded, or
     * order() throws.
     */
    private void finishWithResult(int resultCode) {
        TransactioDataByOrderId.Datum order = order();
        DataItem info = orderInfo();
        Intent intent = new Intent();
        intent.putExtra("orderId", strOrderId);
        intent.putExtra("tableId", strTableId);
        intent.putExtra("floormapId", strFloormapId);
        intent.putExtra("capacity", strCapacity);
        intent.putExtra("CheckNo", order.getCheckNo());
        intent.putExtra("CustomerId", String.valueOf(info.getCustomerId()));
        intent.putExtra("CustomerName", info.getCustomerName());
        intent.putExtra("OrderAmount", order.getBillAmount());
        intent.putExtra("OrderTotalAmount", order.getNetAmount());
        intent.putExtra("TaxAmount", order.getTax());
        intent.putExtra("TransactionID", strOrderId);
        // isOldSplit travels as text; the caller reads it for the 500 case.
        intent.putExtra("isOldSplit", String.valueOf(info.getIsOldSplit()));
        setResult(resultCode, intent);
        finish();
    }

    // ---------- void an item or the order ----------

    /**
     * Refusal rules as in OrderHelper.onClickItemToVoid, except its POSvoidItem check: the item
     * adapter has already passed ManagerPermissionPopup(VOID), which lets a manager PIN stand in
     * for a user without the permission. Voiding the only item of a check voids the check.
     */
    @Override
    public void onClickItemToVoid(Integer itemId, Integer qty, String cost, int pos, String itemTax, String modifierDetails, Integer detailId) {
        // A grant by manager PIN arrives on ManagerPermissionPopup's worker thread.
        runOnUiThread(() -> voidItemChecked(itemId, cost, pos, itemTax, modifierDetails, detailId));
    }

    private void voidItemChecked(Integer itemId, String cost, int pos, String itemTax, String modifierDetails, Integer detailId) {
        TransactioDataByOrderId.Datum order = order();
        // Status 4 only reaches checkServerManager, which may show cannot_void_item; nothing is
        // voided.
        if (order.getOrderStatus() == 4) {
            checkServerManager();
        } else if (order.getOrderStatus() == 2 || order.getOrderStatus() == 5) {
            appUtils.showToast(context, getString(R.string.trans_cant_void_paid));
        } else if (order.getItemDetails().size() == 1 || isSplitOrder()) {
            if (isSplitOrder()) {
                checkServerManager();
            } else if (appUtils.isNetworkAvailable(context)) {
                showVoidReasons(reasonId -> onVoidOrder(reasonId, "0"));
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
        } else if (!appUtils.isNetworkAvailable(context)) {
            appUtils.alertDialogForNoIternet(context);
        } else if (order.getOrderStatus() == 1 || order.getOrderStatus() == 3) {
            // splitOrSingle 0 takes the amounts from the order and sends 0 for the split fields.
            showVoidReasons(reasonId -> voidItemOnly(itemId, cost, pos, itemTax, reasonId, 0, 0, 0, modifierDetails, detailId));
        }
    }

    @Override
    public void onSplitItemClickToVoid(int getItemId, int splitId, int qty, int intAdapterPosition, int holderAdapterPosition, String modifierDetails, int detailsId) {
        if (!appUtils.isNetworkAvailable(context)) {
            appUtils.alertDialogForNoIternet(context);
        } else if (order().getOrderStatus() == 1 || order().getOrderStatus() == 3) {
            withPermission(ManagerPermissionPopup.PERMISSION_TYPE.VOID, () -> showVoidReasons(reasonId ->
                    voidItemOnly(getItemId, null, holderAdapterPosition, null, reasonId, 1, splitId, intAdapterPosition, modifierDetails, detailsId)));
        }
    }

    private void checkServerManager() {
        // A stored POSEndDay of "0" or "1" shows cannot_void_item; any other value does nothing.
        String strServerManager = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay);
        if (strServerManager.contentEquals("0") || strServerManager.contentEquals("1")) {
            appUtils.showToast(context, getString(R.string.cannot_void_item));
        }
    }

    /**
     * The reason picker of OrderHelper. Without reasons nothing can be voided: only the error
     * message is shown.
     */
    private void showVoidReasons(Void_Reasons_Adapter.VoidReasonsDataClick onReason) {
        if (reasonsList.isEmpty()) {
            new OrderHelper(context).showAlertDialogwithMessages(context, getString(R.string.void_reason_error_msg));
            return;
        }
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.DialogActivitys);
        View mView = LayoutInflater.from(context).inflate(R.layout._void_reasons_dialog, null);
        mBuilder.setView(mView);
        AlertDialog dialog = mBuilder.create();
        ((TextView) mView.findViewById(R.id.txtHeaders)).setText(getString(R.string.trans_select_reason));
        RecyclerView mVoidReasonsRecyclerview = mView.findViewById(R.id.mVoidReasonsRecyclerview);
        // Reasons are laid out three per row.
        mVoidReasonsRecyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        Void_Reasons_Adapter void_reasons_adapter = new Void_Reasons_Adapter(context, reasonsList, this);
        mVoidReasonsRecyclerview.setAdapter(void_reasons_adapter);
        // The picker closes before the action runs, so the action can open its own dialogs.
        void_reasons_adapter.setOnItemClickListener(reasonId -> {
            dialog.dismiss();
            onReason.onVoidReasonsDataClick(reasonId);
        });
        mView.findViewById(R.id.close_img).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Voids one unit of an item (PUT voidItemOfOrder), with the fields OrderHelper.VoidItemOnly
     * sends: splitOrSingle 0 takes the amounts from the order, 1 from the split at
     * intAdapterPosition.
     */
    private void voidItemOnly(Integer itemId, String itemTotal, int position, String itemTax, int reasonId, int splitOrSingle,
                              int splitId, int intAdapterPosition, String modifierDetails, Integer detailsId) {
        TransactioDataByOrderId.Datum order = order();
        Map<String, String> map = new HashMap<>();
        map.put("orderItemId", String.valueOf(itemId));
        map.put("orderId", strOrderId);
        // One unit per request, whatever quantity the row shows.
        map.put("removedQty", "1");
        map.put("orderDetailId", String.valueOf(detailsId));
        map.put("reasonId", String.valueOf(reasonId));
        map.put("tableId", order.getTableId());
        map.put("modifierDetails", modifierDetails);
        if (splitOrSingle == 0) {
            map.put("netAmount", String.valueOf(order.getNetAmount()));
            map.put("billAmount", String.valueOf(order.getBillAmount()));
            map.put("itemTotalAmount", itemTotal);
            // A missing item tax is sent as "0".
            map.put("tax", itemTax == null ? "0" : itemTax);
            map.put("totalTax", String.valueOf(order.getTax()));
            map.put("isSplitOrder", "0");
            map.put("splitId", "0");
        } else {
            // Split amounts come from the split's first details entry; position indexes that
            // entry's item list.
            DetailsItem split = order.getSplitDetails().get(intAdapterPosition).getDetails().get(0);
            map.put("netAmount", String.valueOf(split.getNetAmount()));
            map.put("billAmount", String.valueOf(split.getBillAmount()));
            map.put("tax", String.valueOf(split.getItemDetails().get(position).getItemTax()));
            map.put("totalTax", String.valueOf(split.getTaxAmount()));
            map.put("isSplitOrder", "1");
            map.put("splitId", String.valueOf(splitId));
        }
        callApi(ApiService.buildService(context).VoidItemApiCalling(accessToken, map), body -> {
            // The server's message is shown on success and on refusal alike; only 200 reloads.
            appUtils.showToast(context, body.getData().getResponseMsg());
            if (body.getInfo().getCode() == 200) reloadAfterChange();
        });
    }

    /**
     * Voids the whole order ("0") or one split of it (PUT voidOrder). The whole order closes the
     * screen with 100.
     */
    private void onVoidOrder(int reasonId, String splitId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", strOrderId);
        map.put("reasonId", String.valueOf(reasonId));
        map.put("tableId", "" + order().getTableId());
        // splitId "0" marks the whole order; any other id a single split.
        map.put("isSplitOrder", splitId.equalsIgnoreCase("0") ? "0" : "1");
        map.put("splitId", splitId);
        callApi(ApiService.buildService(context).VoidOrderByid(accessToken, map), body -> {
            appUtils.showToast(context, body.getData().getResponseMsg());
            if (body.getInfo().getCode().equals(200)) {
                if (splitId.equalsIgnoreCase("0")) {
                    // The whole order is gone, so the screen closes and the caller reloads.
                    setResult(100);
                    finish();
                } else {
                    reloadAfterChange();
                }
            }
        });
    }

    @Override
    public void OnPartialVoidClick(String orderId, String splitId) {
        // Same flow as the whole-order void, but with this split's id, so the screen reloads
        // instead of closing.
        withPermission(ManagerPermissionPopup.PERMISSION_TYPE.VOID, () -> showVoidReasons(reasonId -> onVoidOrder(reasonId, splitId)));
    }

    // ---------- payments: void / refund, tip ----------

    /**
     * status "0" comes from the refund button (Refund once the batch is closed, else Void), "1"
     * from the void-payment button.
     */
    @Override
    public void OnVoidRefund(int adapterPosition, PartialPaymentDetails payment, String status) {
        // Refund only when the refund button was used and this payment's batch is closed;
        // otherwise the payment is voided.
        boolean isRefund = status.equalsIgnoreCase("0") && payment.getIsBatchClosed() == 1;
        // The paid amount, or the net amount when it is empty.
        String amount = TextUtils.isEmpty(payment.getPayAmount()) ? payment.getNetAmount() : payment.getPayAmount();
        // The payment's customerTransactionId is built from check and split number joined by "_",
        // for example 1021_2.
        withPermission(ManagerPermissionPopup.PERMISSION_TYPE.VOID, () -> voidOrRefundPayment(payment.getSplitId(), amount,
                payment.getCreditCardTransactionid(), payment.getAuthCode(), payment.getCheckNo() + "_" + payment.getSplitNo(),
                payment.getTenderType(), payment.getPaymentId(), billType(payment.getSplitNo(), payment.getSplitId()), isRefund));
    }

    @Override
    public void onSplitRefundClick(String splitId, double billAmount, double netAmount, int position, int parentPosition, String getTransactionId,
                                   String authCode, String checkNo, String customerTransactionId, String tipAmount, String tenderType, String creditCardNo) {
        PartialPaymentDetails payment = splitPayment(parentPosition);
        // Split amount plus tip: net 20.0 with tip "3.00" sends "23.0"; an empty tip adds 0.
        String amount = String.valueOf(netAmount + (TextUtils.isEmpty(tipAmount) ? 0.0 : Double.parseDouble(tipAmount)));
        withPermission(ManagerPermissionPopup.PERMISSION_TYPE.VOID, () -> voidOrRefundPayment(splitId, amount, getTransactionId, authCode,
                customerTransactionId, tenderType, payment == null ? 0 : payment.getPaymentId(), "1", isBatchClosed()));
    }

    private String billType(String splitNo, String splitId) {
        // "1" only for a split payment with a positive split id; an empty split number or id 0
        // gives "0". parseInt needs a numeric split id.
        return splitNo == null || splitNo.equalsIgnoreCase("") || Integer.parseInt(splitId) <= 0 ? "0" : "1";
    }

    private PartialPaymentDetails splitPayment(int splitPosition) {
        // First payment of the split at that position, or null when it has none.
        List<PartialPaymentDetails> list = order().getSplitDetails().get(splitPosition).getDetails().get(0).getPartialPaymentDetails();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * After a reason is picked: a PAX card payment is voided (VOID) or refunded (RETURN) on the
     * terminal first and then reported (voidRefundByPax); a cash payment goes to voidRefundByPax
     * directly; any other tender (eDynamo) to voidRefundByEdynamo.
     */
    private void voidOrRefundPayment(String splitId, String amount, String genTransactionId, String authCode, String customerTransactionId,
                                     String tenderType, int paymentId, String billType, boolean isRefund) {
        // Every void or refund asks for a reason first; the form is built only after one is
        // picked.
        showVoidReasons(reasonId -> {
            Map<String, String> map = new HashMap<>();
            map.put("transactionId", strOrderId);
            map.put("splitId", String.valueOf(splitId));
            map.put("paymentId", String.valueOf(paymentId));
            map.put("billType", billType);
            map.put("amount", String.valueOf(amount));
            // Null ids are sent as empty strings.
            map.put("genTransactionId", genTransactionId == null ? "" : genTransactionId);
            map.put("authCode", authCode == null ? "" : authCode);
            map.put("reasonId", String.valueOf(reasonId));
            map.put("isRefund", isRefund ? "1" : "0");
            // A tender that is neither null nor "pax" goes to the other card path with
            // customerTransactionId. A "pax" tender with a card transaction id goes to the
            // terminal first. The rest, a null tender or no id, go straight to the server.
            if (tenderType != null && !tenderType.equalsIgnoreCase("pax")) {
                map.put("customerTransactionId", customerTransactionId);
                sendVoidRefund(ApiService.buildService(context).MagtekVoid(accessToken, map), map);
            } else if (tenderType != null && !TextUtils.isEmpty(genTransactionId)) {
                paxVoidRefund(map, isRefund);
            } else {
                sendVoidRefund(ApiService.buildService(context).PaxVoid(accessToken, map), map);
            }
        });
    }

    private void paxVoidRefund(Map<String, String> map, boolean isRefund) {
        PosLink poslink = new PosLink();
        CommSetting commSetting = new CommSetting();
        // TCP to the terminal address stored in the socket preferences, port 10009, with a 60 s
        // timeout.
        commSetting.setType("TCP");
        commSetting.setTimeOut("60000");
        commSetting.setDestIP(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS));
        commSetting.setDestPort("10009");
        commSetting.setEnableProxy(false);
        poslink.SetCommSetting(commSetting);
        // POSLink keeps its files in the app's private files directory.
        poslink.appDataFolder = getApplicationContext().getFilesDir().getAbsolutePath();
        PaymentRequest paymentRequest = new PaymentRequest();
        // Always a CREDIT tender: RETURN for a refund, otherwise VOID.
        paymentRequest.TenderType = paymentRequest.ParseTenderType("CREDIT");
        paymentRequest.TransType = paymentRequest.ParseTransType(isRefund ? "RETURN" : "VOID");
        // The terminal takes the amount in cents: "12.50" is sent as "1250".
        paymentRequest.Amount = String.valueOf(Math.round(Double.parseDouble(map.get("amount")) * 100));
        // Points the terminal at the earlier sale by its transaction id.
        paymentRequest.OrigRefNum = map.get("genTransactionId");
        paymentRequest.ECRRefNum = "1";
        paymentRequest.ExtData = "";
        poslink.PaymentRequest = paymentRequest;
        appUtils.showProgressbar(context);
        // ProcessTrans blocks until the terminal answers, so it runs on an io thread and the
        // result is handled on the main thread.
        Observable.fromCallable(poslink::ProcessTrans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ptr -> {
                    appUtils.hideProgressbar();
                    PaymentResponse paymentResponse = poslink.PaymentResponse;
                    // Only a processed transaction with ResultCode "000000" counts as done; its
                    // HRef from ExtData goes to the server as refNum.
                    if (ptr.Code == ProcessTransResult.ProcessTransResultCode.OK && "000000".equals(paymentResponse.ResultCode)) {
                        map.put("refNum", UtilXML.findXMl(paymentResponse.ExtData, "HRef"));
                        sendVoidRefund(ApiService.buildService(context).PaxVoid(accessToken, map), map);
                    } else if (ptr.Code == ProcessTransResult.ProcessTransResultCode.OK) {
                        appUtils.showAlertDialogwithMessage(context, getString(R.string.transaction_aborted_title) + "\n" + paymentResponse.ResultTxt);
                    } else {
                        appUtils.showAlertDialogwithMessage(context, getString(R.string.connection_failed_to_pax) + "\n" + ptr.Msg);
                    }
                }, throwable -> {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, appUtils.showMessage(context, "" + throwable.getMessage()));
                });
    }

    /**
     * After a void or refund (its form given) the server takes back the loyalty points the payment
     * earned and gives back those redeemed on it, then the screen reloads.
     */
    private void sendVoidRefund(Call<AddTipAmountResponse> call, Map<String, String> voided) {
        callApi(call, body -> {
            appUtils.showToast(context, body.getData().getResponseMsg());
            // A refusal stops after its message, and nothing reloads.
            if (body.getInfo().getCode() != 200) return;
            // With voided null (the tip calls) the screen reloads at once; a void or refund first
            // posts the same form to the loyalty call and then reloads, whatever that call
            // returns.
            if (voided == null) reloadAfterChange();
            else callApi(ApiService.buildService(context).VoidAndRefundApiCalling(accessToken, voided), loyalty -> reloadAfterChange());
        });
    }

    /**
     * The payment row has already stored the new tip; the totals are reloaded.
     */
    @Override
    public void OnPartialAddTipClick(String orderId, String splitId, int adapterPosition, String billType) {
        reloadAfterChange();
    }

    @Override
    public void onAddSplitTipClick(String splitId, double billAmount, double netAmount, int position, int parentPosition, String getTransactionId,
                                   String authCode, String checkNo, String customerTransactionId, String creditCardNo, String tenderType) {
        // Tips need POSADDTIP; the amount is sent as typed, without parsing.
        withPermission(ManagerPermissionPopup.PERMISSION_TYPE.POSADDTIP, () -> {
            AlertDialog.Builder adb = new AlertDialog.Builder(context, R.style.fullscreendialog);
            View dialogView = LayoutInflater.from(context).inflate(R.layout._get_customer_tip_dialog, null);
            adb.setView(dialogView);
            AlertDialog alertDialog = adb.create();
            EditText edtTipAMounts = dialogView.findViewById(R.id.edtTipAMounts);
            dialogView.findViewById(R.id.imgClose).setOnClickListener(v -> alertDialog.dismiss());
            dialogView.findViewById(R.id.btnAddTipAMount).setOnClickListener(v -> {
                String amount = edtTipAMounts.getText().toString().trim();
                if (amount.isEmpty()) {
                    appUtils.showToast(context, getString(R.string.trans_enter_tip));
                    return;
                }
                alertDialog.dismiss();
                PartialPaymentDetails payment = splitPayment(parentPosition);
                Map<String, String> map = new HashMap<>();
                map.put("transactionId", strOrderId);
                map.put("splitId", splitId);
                // billAmount carries the split's net amount.
                map.put("billAmount", String.valueOf(netAmount));
                map.put("tipAmount", amount);
                map.put("billType", "1");
                map.put("paymentId", String.valueOf(payment == null ? 0 : payment.getPaymentId()));
                map.put("genTransactionId", getTransactionId);
                Call<AddTipAmountResponse> call;
                // A null or "pax" tender goes to the terminal tip call; any other also needs
                // customerTransactionId and authCode.
                if (tenderType == null || tenderType.equalsIgnoreCase("pax")) {
                    call = ApiService.buildService(context).PaxAddTip(accessToken, map);
                } else {
                    map.put("customerTransactionId", customerTransactionId);
                    map.put("authCode", authCode);
                    call = ApiService.buildService(context).MagtekAddTip(accessToken, map);
                }
                // Passing null skips the loyalty step, so a 200 reply just reloads.
                sendVoidRefund(call, null);
            });
            alertDialog.show();
        });
    }

    /**
     * One row per split: mode "TIP" adds tips, "VOID"/"REFUND" voids or refunds the split's
     * payment.
     */
    private void showSplitTipOrRefund(String mode) {
        List<AddTipCustomerDetails> list = new ArrayList<>();
        List<SplitDetailsOfListResponse> splits = order().getSplitDetails();
        // One row per split; index i is kept as the row's position so the adapter's callbacks can
        // find the split's payment.
        for (int i = 0; i < splits.size(); i++) {
            DetailsItem split = splits.get(i).getDetails().get(0);
            PartialPaymentDetails payment = splitPayment(i);
            // Missing payment fields become empty strings, but the tender type stays null, which
            // the tip path sends to PaxAddTip and the void path to PaxVoid without the terminal.
            String cardTransactionId = payment == null || payment.getCreditCardTransactionid() == null ? "" : payment.getCreditCardTransactionid();
            list.add(new AddTipCustomerDetails(String.valueOf(splits.get(i).getSplitId()), split.getCheckNo() + "-" + split.getSplitNo(),
                    split.getBillAmount(), split.getNetAmount(), split.getTipAmount(), i, cardTransactionId,
                    split.getCheckNo() + "_" + split.getSplitNo(), payment == null ? "" : payment.getAuthCode(),
                    String.valueOf(split.getOrderStatus()), payment == null ? null : payment.getTenderType(),
                    payment == null ? "" : payment.getCreditCardNo()));
        }
        showListDialog(mode.equalsIgnoreCase("TIP") ? getString(R.string.trans_tips) : getString(R.string.refund),
                new AddTipBySplits_Adapter(context, list, this, mode));
    }

    // ---------- promo code / service charge of one payment ----------

    private Map<String, String> paymentMap(PartialPaymentDetails payment) {
        Map<String, String> map = new HashMap<>();
        map.put("transactionId", strOrderId);
        // The four fields that name one payment for the promo and service charge calls.
        map.put("splitId", String.valueOf(payment.getSplitId()));
        map.put("paymentId", String.valueOf(payment.getPaymentId()));
        map.put("billType", billType(payment.getSplitNo(), payment.getSplitId()));
        return map;
    }

    /**
     * Removing is done here; a promo is added on the payment screen (400), which lists them.
     */
    @Override
    public void OnAddPromo(int adapterPosition, PartialPaymentDetails payment, boolean isAddPromo) {
        withPermission(ManagerPermissionPopup.PERMISSION_TYPE.PROMO, () -> {
            if (isAddPromo) {
                // Adding leaves with 400 so the payment screen can list the promo codes.
                finishWithResult(400);
            } else {
                // Reloads on any body, whatever its code.
                callApi(ApiService.buildService(context).getRemovePromocodeResponse(paymentMap(payment), accessToken), body -> reloadAfterChange());
            }
        });
    }

    @Override
    public void onJoinLoyaltyPromoCodeClick(int promocodeId, double discountAmountOrPercentage, int promocodeType, PartialPaymentDetails payment) {
        Map<String, String> map = paymentMap(payment);
        map.put("promocodeId", String.valueOf(promocodeId));
        map.put("discountAmountOrPercentage", String.valueOf(discountAmountOrPercentage));
        map.put("promocodeType", String.valueOf(promocodeType));
        // Reloads on any body, whatever its code, like the removals.
        callApi(ApiService.buildService(context).getAppliedPromocodeResponse(map, accessToken), body -> reloadAfterChange());
    }

    /**
     * Removing is done here; a service charge is added on the payment screen (400), which lists
     * them.
     */
    @Override
    public void onAddRemoveServiceCharge(int adapterPosition, PartialPaymentDetails payment, boolean isAddServiceCharge) {
        withPermission(ManagerPermissionPopup.PERMISSION_TYPE.SERVICE_CHARGE, () -> {
            if (isAddServiceCharge) {
                finishWithResult(400);
            } else {
                callApi(ApiService.buildService(context).getRemoveServiceChargeResponse(paymentMap(payment), accessToken), body -> reloadAfterChange());
            }
        });
    }

    @Override
    public void onTranactionDetailSerivceChargeClick(Integer id, String promoAmount, Integer promoType, PartialPaymentDetails payment) {
        Map<String, String> map = paymentMap(payment);
        map.put("serviceChargeId", String.valueOf(id));
        map.put("chargeFee", String.valueOf(promoAmount));
        map.put("serviceChargeType", String.valueOf(promoType));
        // Reloads on any body, whatever its code.
        callApi(ApiService.buildService(context).getAppliedServiceChargeResponse(map, accessToken), body -> reloadAfterChange());
    }

    // ---------- gift cards ----------

    @Override
    public void onGiftVoidClick(String strRefundOrTip, String splitID, String giftCardNumber, String ItemTotal, String transactionId, int position) {
        withPermission(ManagerPermissionPopup.PERMISSION_TYPE.GIFT_CARD, () -> {
            Map<String, String> map = new HashMap<>();
            map.put("cardNumber", giftCardNumber);
            map.put("amount", ItemTotal);
            // The gift card line's transaction id goes in authCode; null becomes empty.
            map.put("authCode", transactionId == null ? "" : transactionId);
            map.put("transactionId", strOrderId);
            // A line outside any split sends "0".
            map.put("splitId", splitID == null ? "0" : splitID);
            map.put("type", "pos");
            // Adapter mode "void" sends isRefund 0; any other mode sends 1.
            map.put("isRefund", strRefundOrTip.equalsIgnoreCase("void") ? "0" : "1");
            map.put("locationId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));
            callApi(ApiService.buildService(context).GiftcardVoid(accessToken, map), body -> {
                appUtils.showToast(context, body.getData().getResponseMsg());
                if (body.getInfo().getCode() == 200) reloadAfterChange();
            });
        });
    }

    // ---------- printing ----------

    @Override
    public void OnPartialReprintClick(int adapterPosition, PartialPaymentDetails payment) {
        // Finds the split whose id matches the payment's; with no match it stays -1 and the whole
        // check prints.
        int splitPosition = -1;
        List<SplitDetailsOfListResponse> splits = order().getSplitDetails();
        for (int i = 0; splits != null && i < splits.size(); i++) {
            // Ids are compared as text, and the last match wins.
            if (String.valueOf(splits.get(i).getSplitId()).equals(payment.getSplitId())) splitPosition = i;
        }
        int finalSplitPosition = splitPosition;
        withPermission(ManagerPermissionPopup.PERMISSION_TYPE.POSReprintAfterPayment, () -> printReceipt(finalSplitPosition));
    }

    @Override
    public void OnPreviewReprintClick(int adapterPosition) {
        withPermission(ManagerPermissionPopup.PERMISSION_TYPE.POSReprintAfterPayment, () -> printReceipt(adapterPosition));
    }

    /**
     * Prints the receipt again (marked REPRINT): the whole check for -1, else the split at that
     * position.
     */
    private void printReceipt(int splitPosition) {
        // Base inputs without kitchen items.
        CreateDataInputs inputs = printInputs(null);
        TransactioDataByOrderId.Datum order = order();
        if (splitPosition < 0) {
            // The whole check prints with the order's own totals.
            inputs.setOrder_amount(order.getBillAmount());
            inputs.setTax_tv(order.getTax());
            inputs.setTotal_amount_tv(order.getNetAmount());
            print(IPEnum.SINGLE_RECEIPT, constatnts.PRINTERIPADDRESS, inputs);
        } else {
            SplitDetailsOfListResponse split = order.getSplitDetails().get(splitPosition);
            DetailsItem details = split.getDetails().get(0);
            // A split receipt gets all splits plus the chosen one, its items (an empty list if
            // none) and its number, for example 1021-2.
            inputs.setSplitDetailsOfListResponseArrayList(order.getSplitDetails());
            inputs.setItemDetailsItem(split);
            inputs.setItemDetails(details.getItemDetails() == null ? new ArrayList<>() : details.getItemDetails());
            inputs.setStrSaveCheckNo(details.getCheckNo() + "-" + details.getSplitNo());
            print(IPEnum.SPLIT_RECEIPT, constatnts.PRINTERIPADDRESS, inputs);
        }
    }

    /**
     * A held item was released (onHold 0): its kitchen/bar/expo tickets are printed.
     */
    @Override
    public void onClickHoldSinglePaymnt(String name, String specialInstruction, String modifierDetails, Integer onHoldStatus,
                                        KitchenAndBarResponse kitchenAndBarResponsesSent, Integer quantity) {
        // The adapter saved the hold change, so the caller is asked to reload when the screen
        // closes.
        isChanged = true;
        // Only releasing (0) with print data prints; putting an item on hold prints nothing.
        if (onHoldStatus != null && onHoldStatus == 0 && kitchenAndBarResponsesSent != null) printKitchen(kitchenAndBarResponsesSent, false);
    }

    @Override
    public void onHoldToPrintOnHoldSplit(String itemName, List<ModifierDetail> response_array, String orderDescription, Integer onHold, int splitId,
                                         KitchenAndBarResponse printDetails, String specialInstruction, int qty, int itemId) {
        isChanged = true;
        if (onHold != null && onHold == 0 && printDetails != null) printKitchen(printDetails, false);
    }

    /**
     * Loads the order's printer items (getPrinterInfo) and shows them as checklists per printer.
     */
    private void getResendItems() {
        callApi(ApiService.buildService(context).getPrintDetailsById(accessToken, strOrderId), body -> {
            // Needs code 200 and kitchen data; anything else shows server_response_broken.
            if (body.getInfo() != null && body.getInfo().getCode() == 200 && body.getData() != null
                    && body.getData().getKitchenAndBarResponse() != null) {
                showResendDialog(body.getData().getKitchenAndBarResponse());
            } else {
                appUtils.showToast(context, getString(R.string.server_response_broken));
            }
        });
    }

    private void showResendDialog(KitchenAndBarResponse items) {
        // Null lists become empty, so the adapters, hasSelection and printKitchen can loop without
        // checks.
        if (items.getKitchenHotItem() == null) items.setKitchenHotItem(new ArrayList<>());
        if (items.getKitchenColdItem() == null) items.setKitchenColdItem(new ArrayList<>());
        if (items.getBarItem() == null) items.setBarItem(new ArrayList<>());
        if (items.getMiscItem() == null) items.setMiscItem(new ArrayList<>());
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transaction_resend, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Button btnResendItems = view.findViewById(R.id.btnResendItems);
        // Disabled until the first tick; each tick or untick re-checks all four lists.
        btnResendItems.setEnabled(false);
        ResendItemModified itemModified = () -> btnResendItems.setEnabled(hasSelection(items));
        ResendHotPrinterItemdapters hot = new ResendHotPrinterItemdapters(context, items.getKitchenHotItem());
        ResendColdPrinterItemAdapters cold = new ResendColdPrinterItemAdapters(context, items.getKitchenColdItem());
        ResendBarPrinterItemdapters bar = new ResendBarPrinterItemdapters(context, items.getBarItem());
        ResendExpoPrinterItemdapters expo = new ResendExpoPrinterItemdapters(context, items.getMiscItem());
        hot.setItemModified(itemModified);
        cold.setItemModified(itemModified);
        bar.setItemModified(itemModified);
        expo.setItemModified(itemModified);
        setResendList(view, R.id.txtResendHotLabel, R.id.recyResendHot, hot);
        setResendList(view, R.id.txtResendColdLabel, R.id.recyResendCold, cold);
        setResendList(view, R.id.txtResendBarLabel, R.id.recyResendBar, bar);
        setResendList(view, R.id.txtResendExpoLabel, R.id.recyResendExpo, expo);
        view.findViewById(R.id.imgResendClose).setOnClickListener(v -> dialog.dismiss());
        btnResendItems.setOnClickListener(v -> {
            dialog.dismiss();
            // resend true, so only printers with ticked items get a ticket.
            printKitchen(items, true);
        });
        dialog.show();
    }

    private void setResendList(View view, int labelId, int recyclerId, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = view.findViewById(recyclerId);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // An empty printer list hides both its label and its list.
        int visibility = adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE;
        recyclerView.setVisibility(visibility);
        view.findViewById(labelId).setVisibility(visibility);
    }

    private boolean hasSelection(KitchenAndBarResponse items) {
        for (KitchenAndBarResponse.KitchenHotPrinter item : items.getKitchenHotItem()) if (item.isSelected()) return true;
        for (KitchenAndBarResponse.KitchenColdPrinter item : items.getKitchenColdItem()) if (item.isSelected()) return true;
        for (KitchenAndBarResponse.BarItemNewItem item : items.getBarItem()) if (item.isSelected()) return true;
        for (KitchenAndBarResponse.MiscItemNewItem item : items.getMiscItem()) if (item.isSelected()) return true;
        return false;
    }

    /**
     * One ticket per printer that has items: the resend tickets print only the ticked items, the
     * others the released (not held) ones.
     */
    private void printKitchen(KitchenAndBarResponse items, boolean resend) {
        boolean hot = false, cold = false, bar = false, expo = false;
        // Without resend any item marks its printer; with resend only a ticked one does. Example:
        // a resend with one ticked bar item prints only the bar ticket.
        if (items.getKitchenHotItem() != null) for (KitchenAndBarResponse.KitchenHotPrinter item : items.getKitchenHotItem()) hot |= !resend || item.isSelected();
        if (items.getKitchenColdItem() != null) for (KitchenAndBarResponse.KitchenColdPrinter item : items.getKitchenColdItem()) cold |= !resend || item.isSelected();
        if (items.getBarItem() != null) for (KitchenAndBarResponse.BarItemNewItem item : items.getBarItem()) bar |= !resend || item.isSelected();
        if (items.getMiscItem() != null) for (KitchenAndBarResponse.MiscItemNewItem item : items.getMiscItem()) expo |= !resend || item.isSelected();
        // Each printer gets its own inputs, because print sets the IPEnum on the object it is
        // given.
        if (hot) print(resend ? IPEnum.RESEND_HOT_PRINTER : IPEnum.HOT_PRINTER, constatnts.HOTKITCHNPRINTERIPADDRESS, printInputs(items));
        if (cold) print(resend ? IPEnum.RESEND_COLD_PRINTER : IPEnum.COLD_PRINTER, constatnts.COLDKITCHNPRINTERIPADDRESS, printInputs(items));
        if (bar) print(resend ? IPEnum.RESEND_BAR_PRINTER : IPEnum.BAR_PRINTER, constatnts.BARPRINTERIPADDRESS, printInputs(items));
        if (expo) print(resend ? IPEnum.RESEND_EXPO_PRINTER : IPEnum.EXPO_PRINTER, constatnts.MISCELLANEOUSPRINTERIPADDRESS, printInputs(items));
    }

    private CreateDataInputs printInputs(KitchenAndBarResponse items) {
        TransactioDataByOrderId.Datum order = order();
        DataItem info = orderInfo();
        CreateDataInputs inputs = new CreateDataInputs();
        inputs.setContext(context);
        inputs.setTransactionListByID(transactionListByID);
        inputs.setDataItemList(dataItemList);
        inputs.setPrintingKitchenAndBarShortcuts(new PrintingKitchenAndBarShortcuts());
        inputs.setStrSaveCheckNo(order.getCheckNo());
        inputs.setStrSaveTransactiontableNo(String.valueOf(order.getTableNo()));
        inputs.setCustomerName(String.valueOf(info.getCustomerName()));
        inputs.setStrToGoFirstName(String.valueOf(info.getToGoCustomerFirstName()));
        // Service type "2" prints as to go.
        inputs.setIsToGo("2".equals(order.getServiceType()) ? "1" : "0");
        inputs.setServerNameToPrint(info.getServerName());
        inputs.setStrPrintStatus("1");
        inputs.setStrorderDate(appUtils.setDateFormat(info.getOrderDate(), context, constatnts));
        // The transaction date printed is the order date.
        inputs.setStrSaveTransactionDate(inputs.getStrorderDate());
        inputs.setStrTimeOnly(appUtils.setOnlyTime(info.getOrderDate(), context, constatnts));
        if (items != null) {
            inputs.setKitchenHotPrinterArrayList(items.getKitchenHotItem());
            inputs.setKitchenColdPrinterArrayList(items.getKitchenColdItem());
            inputs.setBarItemNewItemArrayList(items.getBarItem());
            inputs.setMiscPrinterArrayList(items.getMiscItem());
        }
        return inputs;
    }

    /**
     * Builds the job with PrintDataHelper and sends it to the Epson printer whose address is
     * stored under ipKey, off the main thread; the printer is released when the job is done.
     */
    private void print(IPEnum ipEnum, String ipKey, CreateDataInputs inputs) {
        // Printer addresses are kept in the socket preferences under the given key; with none set
        // there is a toast and no job.
        String ipAddress = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, ipKey);
        if (TextUtils.isEmpty(ipAddress)) {
            appUtils.showToast(context, getString(R.string.trans_printer_not_set));
            return;
        }
        inputs.setIpEnum(ipEnum);
        boolean isReceipt = ipEnum == IPEnum.SINGLE_RECEIPT || ipEnum == IPEnum.SPLIT_RECEIPT;
        Observable.fromCallable(() -> {
            // Receipts and kitchen tickets use different printer model constants.
            Printer printer = new Printer(isReceipt ? Printer.TM_M10 : Printer.TM_U220, Printer.MODEL_ANK, context);
            // Once the printer reports on the job, a new thread ends the transaction, disconnects
            // and clears the buffer, so this is not done inside the listener callback.
            printer.setReceiveEventListener((printerObj, code, status, printJobId) -> new Thread(() -> {
                try {
                    printerObj.endTransaction();
                    printerObj.disconnect();
                } catch (Exception e) {
                    // already disconnected
                }
                printerObj.clearCommandBuffer();
                printerObj.setReceiveEventListener(null);
            }).start());
            // Building the data failed: false is returned and shown as
            // connection_failed_to_printer, with no connection opened.
            if (!PrintDataHelper.getCreateData(printer, inputs)) return false;
            printer.connect("TCP:" + ipAddress.trim(), Printer.PARAM_DEFAULT);
            try {
                printer.beginTransaction();
                printer.sendData(Printer.PARAM_DEFAULT);
            } catch (Exception e) {
                try {
                    printer.endTransaction();
                } catch (Exception ignored) {
                    // no transaction was begun
                }
                try {
                    printer.disconnect();
                } catch (Exception ignored) {
                    // already disconnected
                }
                throw e;
            }
            // true only means the job was sent; the printer's answer comes to the listener.
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    if (!done) appUtils.showToast(context, getString(R.string.connection_failed_to_printer));
                }, throwable -> appUtils.showToast(context, getString(R.string.connection_failed_to_printer)));
    }

    // ---------- helpers ----------

    private void withPermission(ManagerPermissionPopup.PERMISSION_TYPE type, Runnable action) {
        // The popup's answer may arrive on another thread; posting to the main looper lets the
        // action touch views.
        new ManagerPermissionPopup(context, AppDatabase.getDatabase(context), type, granted ->
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (granted) {
                        action.run();
                    } else {
                        // Refused: access denied message, and the action does not run.
                        appUtils.showAlertDialogwithMessage(context, getString(R.string.trans_access_denied));
                    }
                })).checkOldPermission();
    }

    /**
     * A list in the void-reasons dialog frame, one column.
     */
    private void showListDialog(String title, RecyclerView.Adapter<?> adapter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        View view = LayoutInflater.from(context).inflate(R.layout._void_reasons_dialog, null);
        builder.setView(view);
        // Kept in the field so reloadAfterChange can close it.
        listDialog = builder.create();
        ((TextView) view.findViewById(R.id.txtHeaders)).setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.mVoidReasonsRecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        ImageView close = view.findViewById(R.id.close_img);
        close.setOnClickListener(v -> listDialog.dismiss());
        listDialog.show();
    }

    /**
     * enqueue with the session handling of the other screens: 401 clears the preferences and
     * returns to the PIN screen, a missing body shows server_response_broken.
     */
    private <T> void callApi(Call<T> call, OnBody<T> onBody) {
        appUtils.showProgressbar(context);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    // 401: the app preferences are cleared and MainActivity opens; the socket
                    // preferences are left as they are.
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    // An exception in the lambda, such as a null field in the body, is shown as
                    // server_response_broken instead of ending the app.
                    try {
                        onBody.onBody(response.body());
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
                // Network failure: the error's message goes through showMessage, and the lambda is
                // not called.
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }
}
