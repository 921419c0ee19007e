/*
 * Shows an order's items and its split checks, and lets staff split the bill evenly, undo that
 * split, open one split for payment, or print every split check on a receipt printer reached over
 * TCP. onViewCreated reads the order, table and floor map ids from the arguments and calls
 * getItemDetailApi. Its response picks what fills the split grid: LeftSplitByItem for splits
 * already stored on the server, SplitPaymentBytableCapacity for a list kept in memory or just
 * created by CreateSplitPaymentApi, or the close-check dialog. Fields such as strOrderID,
 * itemDetailsItemList and the two split lists are shared state that network callbacks fill and
 * that click handlers and the receipt builders read later. Printing runs on an RxJava io thread:
 * runPrintReceiptSequence builds a printer, queues one receipt per split, connects and sends, and
 * onPtrReceive disconnects once the job reports back.
 */
package com.pelvora.milagro.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.gson.Gson;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Adapters.Split_payment_by_table_Adapter;
import com.pelvora.milagro.Adapters.Split_payment_by_table_Capacity_Adapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.PrintingKitchenAndBarShortcuts;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.CompleteSplitPayment.CompleteSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.CreateSpliPayment.CreateSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.CreateSpliPayment.DataItem;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.ItemDetailsJoinResponse;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.PrintStatusApi.PrintStatusResponse;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for four sources: the item list adapter (its callback is a no-op), the
 * screen's buttons through onClick, the split grid adapter through onSplitPayTableCapClick, and
 * the ePOS2 printer through onPtrReceive.
 */
public class Split_Payment_by_Table extends Fragment implements Split_payment_by_table_Adapter.Split_pay_by_table, View.OnClickListener, Split_payment_by_table_Capacity_Adapter.Split_pay_by_table_Capacity, ReceiveListener {

    private ViewGroup rootView;
    private Context context;
    private AppUtils appUtils;
    private Constatnts constatnts;
    /**
     * accessToken is read once in onCreateView and sent with most API calls. The id strings start
     * from the fragment arguments and are overwritten from the item details response, and every
     * outgoing navigation bundle is built from them.
     */
    private String accessToken = "", strOrderID = "", tableID = "", capacity = "", floormapId = "";
    private RecyclerView recySplitpaymentByTableItems, recySplitpaymentByTableCapacity;
    private Split_payment_by_table_Adapter split_payment_by_table_Adapter;
    private Split_payment_by_table_Capacity_Adapter table_split_by_capacityAdapter;
    /**
     * Replaced by each item details response. Every receipt prints all of these items, with each
     * price divided by the number of splits, whichever split the receipt is for.
     */
    private List<ItemDetailsItem> itemDetailsItemList = new ArrayList<>();
    private TextView txtOrderNo, txtSplitTblSrvc, txtSplitTblSrvcItems, txtSplitTblSrvcItemsUNDO,
            txtPrintAllSplitBySeat, txtSplitTblSrvcItemsBACK;
    TextView txtOrderPaYDollar, txtTaxPaYDollar, txtTotalPayDollar;
    LinearLayout linearHeaderSplitByTablecapa;
    /**
     * Mirrors the AUTOPAYINCREMENT preference; it grows by one each time a split is opened for
     * payment, and BackToTable clears the preference.
     */
    int payAuto = 0;
    /**
     * Bill amount from the item details response; SplitPaymentBytableCapacity divides it by the
     * chosen split count when the create response carries no positive net amount.
     */
    double splitBillAmount = 0;
    /**
     * One entry per split check in the grid, rebuilt by SplitPaymentBytableCapacity or
     * LeftSplitByItem and handed to the payment screen as a serializable list. The fragment
     * instance outlives its view while it sits on the back stack, so a non-empty list found when
     * the view is rebuilt is reused rather than rebuilt.
     */
    List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacities = new ArrayList<>();
    Fragment currentFragment = null;
    private PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts;
    /**
     * strSpliNo holds the split count last sent by CreateSplitPaymentApi and is what undo sends
     * back ("0" if no split was created in this instance). strPrintStatus is posted by the print
     * button, and strSaveCheckNo is overwritten with the "#check-split" label before each receipt
     * is built.
     */
    String strSpliNo = "0", strbase64Image = "", strSaveTransactionDate = "", strTimeOnly = "", tableNo = "",
            CustomerName = "", strSaveCheckNo = "", strPrintStatus = "0", isToGo = "", strToGoFirstName = "";
    /**
     * Data list of the create-split response; SplitPaymentBytableCapacity reads index i for each
     * of the requested splits, so it must hold at least that many entries.
     */
    List<DataItem> dataItemListCreateSpliTpay = new ArrayList<>();
    /**
     * Server split details set by LeftSplitByItem. When non-empty, the print sequence prints from
     * this list instead of from the in-memory split list.
     */
    List<SplitDetailsOfListResponse> splitDetailsOfListResponseArrayList = new ArrayList<>();

    /**
     * A new printer object is created for every print run in initializeObject; both receipt
     * builders append commands to its buffer before printData sends them.
     */
    private Printer mPrinter = null;
    /**
     * Result of the last print sequence, written from the io thread that runs it.
     */
    boolean isPrinted = false;

    /**
     * Only inflates the layout and creates the helpers and the access token; child views are
     * looked up later in initview, called from onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (ViewGroup) inflater.inflate(R.layout.split_payment_by_table, container, false);
        context = rootView.getContext();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        printingKitchenAndBarShortcuts = new PrintingKitchenAndBarShortcuts();
        return rootView;
    }

    /**
     * Binds the views and routes all five buttons to onClick. Print and undo start hidden and back
     * starts visible; the network responses change these states later.
     */
    private void initview(View view) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // The toolbar is made visible only on API 21 and above; on older devices it keeps whatever
        // visibility the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setVisibility(View.VISIBLE);
        }
        recySplitpaymentByTableItems = view.findViewById(R.id.recySplitpaymentByTableItems);
        recySplitpaymentByTableCapacity = view.findViewById(R.id.recySplitpaymentByTableCapacity);
        txtOrderNo = view.findViewById(R.id.txtOrderNo);
        txtSplitTblSrvc = view.findViewById(R.id.txtSplitTblSrvc);
        txtSplitTblSrvcItems = view.findViewById(R.id.txtSplitTblSrvcItems);
        txtSplitTblSrvcItemsUNDO = view.findViewById(R.id.txtSplitTblSrvcItemsUNDO);
        txtPrintAllSplitBySeat = view.findViewById(R.id.txtPrintAllSplitBySeat);
        linearHeaderSplitByTablecapa = view.findViewById(R.id.linearHeaderSplitByTablecapa);
        txtSplitTblSrvcItemsBACK = view.findViewById(R.id.txtSplitTblSrvcItemsBACK);
        txtPrintAllSplitBySeat.setVisibility(View.GONE);
        txtOrderPaYDollar = view.findViewById(R.id.txtOrderPaYDollar);
        txtTaxPaYDollar = view.findViewById(R.id.txtTaxPaYDollar);
        txtTotalPayDollar = view.findViewById(R.id.txtTotalPayDollar);

        txtSplitTblSrvc.setOnClickListener(this);
        txtSplitTblSrvcItems.setOnClickListener(this);
        txtSplitTblSrvcItemsBACK.setOnClickListener(this);
        txtSplitTblSrvcItemsUNDO.setOnClickListener(this);
        txtPrintAllSplitBySeat.setOnClickListener(this);

        txtSplitTblSrvcItemsUNDO.setVisibility(View.GONE);
        txtSplitTblSrvcItemsBACK.setVisibility(View.VISIBLE);


    }


    /**
     * Runs after the views exist, so initview can bind them before the arguments are read and the
     * item details request is sent.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview(view);

        Log.e("154 ", " in Split by seat fragment");
        // Missing arguments leave the id fields at their current values, and any exception while
        // reading them is ignored.
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                strOrderID = bundle.getString("orderId");
                tableID = bundle.getString("tableId");
                floormapId = bundle.getString("floormapId");
                capacity = bundle.getString("capacity");
            }
        } catch (Exception ignored) {
        }
        // The request is sent only while the fragment is attached and the network is up; with no
        // network an alert is shown and nothing loads.
        if (isAdded()) {
            if (appUtils.isNetworkAvailable(context)) {
                // When a split list survived from an earlier view, the loop leaves strOrderID set
                // to the order id of its last entry; both branches then load the same details
                // endpoint.
                if (splitPayment_by_tablecapacities != null && splitPayment_by_tablecapacities.size() > 0) {
                    for (int i = 0; i < splitPayment_by_tablecapacities.size(); i++) {
                        strOrderID = splitPayment_by_tablecapacities.get(i).getOrderId();
                    }
                    getItemDetailApi(strOrderID);
                } else {
                    getItemDetailApi(strOrderID);
                }
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
        }
    }

    /**
     * Logs at error level under a fixed tag so the split flow can be filtered in logcat.
     */
    public void makeLog(String data) {
        Log.e("SplitPayByTable -", "" + data);
    }

    /**
     * Fills the split grid. intCapacitySplir is the split count as text, and netAMount, when
     * positive, replaces the computed per-split amount. If tableID is empty, or the count is "0"
     * while the list is empty, tableCapacity ends up 0 and the loop adds nothing, which leaves an
     * empty grid.
     */
    private void SplitPaymentBytableCapacity(String intCapacitySplir, double netAMount) {
        double tableCapacity = 0;
        /**
         * A split count of "0" reuses the existing split list
         */
        if (splitPayment_by_tablecapacities != null && intCapacitySplir.equals("0") && splitPayment_by_tablecapacities.size() > 0) {
            makeLog("191");
            // The adapter gets the server split details list, a third argument of 1 and the
            // in-memory list, laid out as a two-column grid.
            table_split_by_capacityAdapter = new Split_payment_by_table_Capacity_Adapter(context,
                    splitDetailsOfListResponseArrayList, 1, this, splitPayment_by_tablecapacities);
            recySplitpaymentByTableCapacity.setAdapter(table_split_by_capacityAdapter);
            recySplitpaymentByTableCapacity.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            table_split_by_capacityAdapter.notifyDataSetChanged();
            recySplitpaymentByTableCapacity.setItemViewCacheSize(splitDetailsOfListResponseArrayList.size());
            recySplitpaymentByTableCapacity.setNestedScrollingEnabled(false);

            // Collects the seat numbers of entries marked as paid; if every entry is paid the
            // SPLITLISTBYITEMTABLE preference is cleared. Either way the split buttons and undo
            // are hidden and print is shown.
            if (splitPayment_by_tablecapacities != null) {
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < splitPayment_by_tablecapacities.size(); i++) {
                    if (splitPayment_by_tablecapacities.get(i).isPaymentDone()) {
                        strings.add(String.valueOf(splitPayment_by_tablecapacities.get(i).getTableSeatNo()));
                    }
                }

                txtSplitTblSrvcItems.setVisibility(View.GONE);
                txtSplitTblSrvc.setVisibility(View.GONE);

                if (splitPayment_by_tablecapacities.size() == strings.size()) {
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF,
                            "", constatnts.SPLITLISTBYITEMTABLE);
                }

                txtSplitTblSrvcItemsUNDO.setVisibility(View.GONE);
                txtPrintAllSplitBySeat.setVisibility(View.VISIBLE);

            }
        } else {

            if (tableID != null && !tableID.equals("")) {
                // Example: count "3" with splitBillAmount 100.00 gives balance 33.333…, which
                // formats to "33.33" with HALF_UP.
                tableCapacity = Integer.parseInt(intCapacitySplir);
            }
            double balance = splitBillAmount / tableCapacity;
            // Locale.US keeps the decimal separator a dot, so Double.parseDouble below can read
            // the formatted string back on any device locale.
            DecimalFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            String toPay = formatter.format(balance);
            // A positive net amount from the create response wins over the even division, and
            // every entry then gets that same amount.
            if (netAMount > 0) {
                toPay = String.valueOf(netAMount);
            }
            splitPayment_by_tablecapacities = new ArrayList<>();
            SplitPayment_By_tablecapacity tableSplitByCapacity;
            for (int i = 0; i < tableCapacity; i++) {
                // Seats are numbered from 1. The server split id, split number, check number, bill
                // amount and tax come from entry i of the create response; the remaining fields
                // start as zero or empty.
                tableSplitByCapacity = new SplitPayment_By_tablecapacity(i + 1, Double.parseDouble(toPay),
                        1, false, false,
                        strOrderID, "",
                        "", String.valueOf(dataItemListCreateSpliTpay.get(i).getId()), String.valueOf(dataItemListCreateSpliTpay.get(i).getSplitNo()),
                        dataItemListCreateSpliTpay.get(i).getCheckNo(), dataItemListCreateSpliTpay.get(i).getBillAmount(),
                        0, 0, 0, 0, 0,
                        0, 0, "", 0, dataItemListCreateSpliTpay.get(i).getTax());
                splitPayment_by_tablecapacities.add(tableSplitByCapacity);
            }

            makeLog("256");
            table_split_by_capacityAdapter = new Split_payment_by_table_Capacity_Adapter(context,
                    splitDetailsOfListResponseArrayList, 1, this, splitPayment_by_tablecapacities);
            recySplitpaymentByTableCapacity.setAdapter(table_split_by_capacityAdapter);
            recySplitpaymentByTableCapacity.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            table_split_by_capacityAdapter.notifyDataSetChanged();
            recySplitpaymentByTableCapacity.setItemViewCacheSize(splitDetailsOfListResponseArrayList.size());
            recySplitpaymentByTableCapacity.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Loads the order with its items and split details through Retrofit; the callbacks run on the
     * main thread and update both views and shared fields. A 401 clears all preferences and
     * returns to MainActivity.
     */
    private void getItemDetailApi(final String orderId) {

        appUtils.showProgressbar(context);

        Call<ItemDetailsJoinResponse> getItemResponseCall = ApiService.buildService(context)
                .getJoinLoyalOrderProgramme(orderId, accessToken);
        getItemResponseCall.enqueue(new Callback<ItemDetailsJoinResponse>() {
            @Override
            public void onResponse(Call<ItemDetailsJoinResponse> call, Response<ItemDetailsJoinResponse> response) {

                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getResponse().getInfo().getCode() == 200) {
                            // An order status of 2 sends the screen to the close-check dialog. If
                            // any split's first detail has status 9, the in-memory grid is rebuilt
                            // first. A NullPointerException from the nested getters ends this
                            // branch without the dialog.
                            if (response.body().getResponse().getData().get(0).getOrderStatus() == 2) {
                                try {
                                    tableID = "" + response.body().getResponse().getData().get(0).getTableId();
                                    boolean paidCheckmeet = false;
                                    List<SplitDetailsOfListResponse> splitDetailsOfListResponsesArry;
                                    splitDetailsOfListResponsesArry = response.body().getResponse().getData().get(0).getSplitDetails();
                                    for (int i = 0; i < splitDetailsOfListResponsesArry.size(); i++) {
                                        if (splitDetailsOfListResponsesArry.get(i).getDetails().get(0).getOrderStatus() == 9) {
                                            paidCheckmeet = true;
                                            break;
                                        }
                                    }
                                    if (paidCheckmeet) {
                                        SplitPaymentBytableCapacity("0", 0);
                                    }
                                    txtSplitTblSrvcItemsBACK.setVisibility(View.INVISIBLE);
                                    CheckCloseForceFully(getString(R.string.alert), getString(R.string.check_close), strOrderID, response.body().getResponse().getData().get(0).getFloormapId(), response.body().getResponse().getData().get(0).getTableId());
                                } catch (NullPointerException ignored) {
                                }

                            } else {

                                // Any other status builds the item list, stores the bill amount
                                // for even splitting, and then decides how the split grid is
                                // filled.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                                recySplitpaymentByTableItems.setItemAnimator(new DefaultItemAnimator());
                                recySplitpaymentByTableItems.setLayoutManager(linearLayoutManager);
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // The formatted date is discarded here; the value later used
                                    // on receipts is stored further down under the same API 24
                                    // condition.
                                    appUtils.setDateFormat(response.body().getResponse().getData().get(0).getOrderDate(), context, constatnts);
                                }
                                // Get only Time
                                appUtils.setOnlyTime(response.body().getResponse().getData().get(0).getOrderDate(), context, constatnts);
                                // Kept in a field because both receipt builders print from this
                                // list.
                                itemDetailsItemList = response.body().getResponse().getData().get(0).getItemDetails();
                                split_payment_by_table_Adapter = new Split_payment_by_table_Adapter(context, itemDetailsItemList, Split_Payment_by_Table.this);
                                recySplitpaymentByTableItems.setAdapter(split_payment_by_table_Adapter);
                                split_payment_by_table_Adapter.notifyDataSetChanged();
                                recySplitpaymentByTableItems.setItemViewCacheSize(itemDetailsItemList.size());
                                recySplitpaymentByTableItems.setNestedScrollingEnabled(false);
                                splitBillAmount = response.body().getResponse().getData().get(0).getBillAmount();

                                // A list that survived on the back stack is reused through the "0"
                                // path, and back is hidden so the split can't be left half-made.
                                if (splitPayment_by_tablecapacities != null && splitPayment_by_tablecapacities.size() > 0) {
                                    txtSplitTblSrvcItemsBACK.setVisibility(View.INVISIBLE);
                                    SplitPaymentBytableCapacity("0", 0);
                                } else {
                                    // Server splits exist. The existing comment treats status 2 as
                                    // paid: if all splits have it the check is closed, otherwise
                                    // LeftSplitByItem shows them. Example: statuses 2, 1, 1 give 1
                                    // of 3, so LeftSplitByItem runs.
                                    if (response.body().getResponse().getData().get(0).getSplitDetails() != null &&
                                            response.body().getResponse().getData().get(0).getSplitDetails().size() > 0) {
                                        boolean isCheckPaid;
                                        List<String> ts = new ArrayList<>();
                                        List<SplitDetailsOfListResponse> splitDetailsOfListResponsesArry;
                                        splitDetailsOfListResponsesArry = response.body().getResponse().getData().get(0).getSplitDetails();
                                        for (int i = 0; i < splitDetailsOfListResponsesArry.size(); i++) {
                                            if (splitDetailsOfListResponsesArry.get(i).getDetails().get(0).getOrderStatus() == 2) {
                                                ts.add(String.valueOf(splitDetailsOfListResponsesArry.get(i).getSplitId()));
                                            }

                                        }
                                        if (ts.size() == splitDetailsOfListResponsesArry.size()) {
                                            // All Check paid
                                            isCheckPaid = true;
                                        } else {
                                            isCheckPaid = false;
                                        }
                                        if (isCheckPaid) {
                                            CheckCloseForceFully(getString(R.string.alert), getString(R.string.check_close), strOrderID,
                                                    response.body().getResponse().getData().get(0).getFloormapId(), response.body().getResponse().getData().get(0).getTableId());
                                        } else {

                                            List<SplitDetailsOfListResponse> splitDetailsOfListResponses;
                                            splitDetailsOfListResponses = response.body().getResponse().getData().get(0).getSplitDetails();
                                            LeftSplitByItem(response.body().getResponse().getData().get(0).getSplitDetails().size(), splitDetailsOfListResponses, response.body().getResponse().getData());
                                            txtSplitTblSrvcItemsBACK.setVisibility(View.INVISIBLE);
                                        }
                                        // Undo is offered only while no split has status 2; one
                                        // such split, as in the 2, 1, 1 example, hides it.
                                        boolean noneMatch = false;
                                        List<SplitDetailsOfListResponse> finalSplitDetailsOfListResponses = response.body().getResponse().getData().get(0).getSplitDetails();
                                        for (int i = 0; i < finalSplitDetailsOfListResponses.size(); i++) {
                                            if (finalSplitDetailsOfListResponses.get(i).getDetails().get(0).getOrderStatus() == 2) {
                                                noneMatch = true;
                                                break;
                                            }
                                        }

                                        if (noneMatch) {
                                            txtSplitTblSrvcItemsUNDO.setVisibility(View.GONE);
                                        } else {
                                            txtSplitTblSrvcItemsUNDO.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // No server splits and no list in memory: the "0" call
                                        // takes the else branch with a count of 0, so the grid is
                                        // built empty until a split is created.
                                        SplitPaymentBytableCapacity("0", 0);
                                    }
                                }
                                // The ids are refreshed only after the branches above, so
                                // LeftSplitByItem in this same callback still used the previous
                                // strOrderID. The totals shown are net amount, discounted tax and
                                // bill amount.
                                strOrderID = String.valueOf(response.body().getResponse().getData().get(0).getId());
                                tableID = String.valueOf(response.body().getResponse().getData().get(0).getTableId());
                                floormapId = String.valueOf(response.body().getResponse().getData().get(0).getFloormapId());
                                txtOrderNo.setText(String.valueOf(response.body().getResponse().getData().get(0).getCheckNo()));
                                txtOrderPaYDollar.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getResponse().getData().get(0).getNetAmount()));
                                txtTaxPaYDollar.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getResponse().getData().get(0).getDiscountedTax()));
                                txtTotalPayDollar.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getResponse().getData().get(0).getBillAmount()));
                            }
                            // Receipt data (logo image, date, time, table, customer) is stored for
                            // both order status branches, since printing reads these fields later.
                            strbase64Image = response.body().getResponse().getData().get(0).getReceiptImageUrlBase64();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                strSaveTransactionDate = appUtils.setDateFormat(response.body().getResponse().getData().get(0).getOrderDate(), context, constatnts);
                            }
                            strTimeOnly = appUtils.setOnlyTime(response.body().getResponse().getData().get(0).getOrderDate(), context, constatnts);
                            tableNo = response.body().getResponse().getData().get(0).getTableNo();
                            CustomerName = response.body().getResponse().getData().get(0).getCustomerName();
                            // A print status of 0 shows the button labelled print; any other value
                            // relabels it reprint without changing its visibility. The receipt
                            // builders add a REPRINT header only when this label reads "Reprint".
                            if (response.body().getResponse().getData().get(0).getPrintStatus() != null) {
                                int intPrintStatus = Integer.parseInt(response.body().getResponse().getData().get(0).getPrintStatus());
                                strPrintStatus = String.valueOf(intPrintStatus);
                                if (intPrintStatus == 0) {
                                    txtPrintAllSplitBySeat.setVisibility(View.VISIBLE);
                                    txtPrintAllSplitBySeat.setText(getString(R.string.print));
                                } else if (intPrintStatus > 0) {
                                    txtPrintAllSplitBySeat.setText(getString(R.string.reprint));

                                } else {
                                    txtPrintAllSplitBySeat.setText(getString(R.string.reprint));
                                }
                            }

                            // isToGo is reduced to "1" for service type "2" and to "0" for
                            // anything else, including null, the text "null" and empty; the
                            // receipts test for "1".
                            isToGo = response.body().getResponse().getData().get(0).getServiceType();
                            // Service type 2 is to-go
                            if (isToGo != null && !isToGo.equalsIgnoreCase("null") && !isToGo.equalsIgnoreCase("")) {
                                if (isToGo.equalsIgnoreCase("2")) {
                                    isToGo = "1";
                                } else {
                                    isToGo = "0";
                                }
                            } else {
                                isToGo = "0";
                            }

                            strToGoFirstName = response.body().getResponse().getData().get(0).getToGoCustomerFirstName();

                        } else {
                            // A non-200 info code shows the message of the first data entry.
                            appUtils.showToast(context, response.body().getResponse().getData().get(0).getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<ItemDetailsJoinResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
            }
        });
    }

    /**
     * Shows a one-button alert; its OK button completes the split payment for the given order,
     * floor map and table. The dialog is cancelable, so backing out leaves the check open and the
     * screen as it is.
     */
    private void CheckCloseForceFully(String strtitle, String strMsg,
                                      String strIntOrderId, int intFloormapId, String strTableId) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        View view = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);
        TextView txtHeader = view.findViewById(R.id.txtTableEditHeader);
        TextView btnOk = view.findViewById(R.id.btnUpdateFloor);
        TextView btnDismiss = view.findViewById(R.id.btnDismissFloor);
        TextView txtDescription = view.findViewById(R.id.txtDescription);
        alertDialogBuilder.setView(view);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        txtHeader.setText(strtitle);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(strMsg);
        btnDismiss.setVisibility(View.GONE);
        btnDismiss.setOnClickListener(v -> alertDialog.dismiss());
        btnOk.setText(getString(R.string.ok));
        btnOk.setOnClickListener(v -> {
            GetCompleteSplitPaymentResponsepiCallng(strIntOrderId, intFloormapId, strTableId);
            alertDialog.dismiss();
        });
        alertDialogBuilder.setCancelable(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Sends "1" as the first argument together with the order, table and floor map ids; on a 200
     * info code it shows the server message and leaves for the table screen through BackToTable.
     */
    private void GetCompleteSplitPaymentResponsepiCallng(String strOrderID, int floormapId, String strTableID) {
        appUtils.showProgressbar(context);
        Call<CompleteSplitPaymentResponse> completeSplitPaymentResponseCall = ApiService.buildService(context).
                getSplitPaymentAPi("1", strOrderID, strTableID, String.valueOf(floormapId), accessToken);
        completeSplitPaymentResponseCall.enqueue(new Callback<CompleteSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CompleteSplitPaymentResponse> call, Response<CompleteSplitPaymentResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                            BackToTable();
                        } else {
                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, response.message() + "");
                    }
                }

            }

            @Override
            public void onFailure(Call<CompleteSplitPaymentResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
            }
        });

    }

    /**
     * Clears six split-related preferences (set to "") so the next order starts without leftover
     * split or auto-pay state, then replaces this screen with the table service fragment.
     */
    private void BackToTable() {

        try {
            Fragment orderPayment = new Table_Service_Fragment();
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.AUTOPAYINCREMENT);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEM);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEMTABLE);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITByITMCHOICE);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
            switchContents(orderPayment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one grid entry per server split from that split's first detail record.
     * intLeftTableCapcity is the list size passed by the caller and must not exceed it. The table
     * id, floor map id and tax come from the first order in dataItems.
     */
    private void LeftSplitByItem(int intLeftTableCapcity, List<SplitDetailsOfListResponse> splitDetailsOfListResponses,
                                 List<com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem> dataItems) {
        boolean isAllUnpaid;
        // Stored so the print sequence prints from the server splits instead of the in-memory
        // list.
        splitDetailsOfListResponseArrayList = splitDetailsOfListResponses;
        splitPayment_by_tablecapacities = new ArrayList<>();

        SplitPayment_By_tablecapacity tableSplitByCapacity;
        for (int i = 0; i < intLeftTableCapcity; i++) {
            // The fourth constructor flag is true exactly for splits whose first detail has status
            // 2.
            if (splitDetailsOfListResponses.get(i).getDetails().get(0).getOrderStatus() == 2) {
                isAllUnpaid = true;
            } else {
                isAllUnpaid = false;
            }

            tableSplitByCapacity = new SplitPayment_By_tablecapacity(splitDetailsOfListResponses.get(i).getDetails().get(0).getSplitNo(),
                    splitDetailsOfListResponses.get(i).getDetails().get(0).getNetAmount(), 1, isAllUnpaid,
                    false, strOrderID,
                    dataItems.get(0).getTableId(),
                    String.valueOf(dataItems.get(0).getFloormapId()), String.valueOf(splitDetailsOfListResponses.get(i).getSplitId())
                    , String.valueOf(splitDetailsOfListResponses.get(i).getDetails().get(0).getSplitNo()),
                    splitDetailsOfListResponses.get(i).getDetails().get(0).getCheckNo(), splitDetailsOfListResponses.get(i).getDetails().get(0).getBillAmount(),
                    splitDetailsOfListResponses.get(i).getDetails().get(0).getPromocodeId(),
                    splitDetailsOfListResponses.get(i).getDetails().get(0).getIsLoyaltyApplied(),
                    splitDetailsOfListResponses.get(i).getDetails().get(0).getIsTaxExempt(),
                    splitDetailsOfListResponses.get(i).getDetails().get(0).getIsPartialPayment(),
                    splitDetailsOfListResponses.get(i).getDetails().get(0).getPartialAmount(),
                    splitDetailsOfListResponses.get(i).getDetails().get(0).getIsServiceCharge(),
                    splitDetailsOfListResponses.get(i).getDetails().get(0).getServiceChargeFee(),
                    splitDetailsOfListResponses.get(i).getDetails().get(0).getLoyaltyRedeemed(),
                    splitDetailsOfListResponses.get(i).getDetails().get(0).getDiscountedPrice(), dataItems.get(0).getTax());


            splitPayment_by_tablecapacities.add(tableSplitByCapacity);
        }
        makeLog("560");
        // Unlike the other two grid builds, this adapter gets the first order's item count as its
        // third argument.
        table_split_by_capacityAdapter = new Split_payment_by_table_Capacity_Adapter(context,
                splitDetailsOfListResponses, dataItems.get(0).getItemDetails().size(), this, splitPayment_by_tablecapacities);
        recySplitpaymentByTableCapacity.setAdapter(table_split_by_capacityAdapter);
        recySplitpaymentByTableCapacity.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        table_split_by_capacityAdapter.notifyDataSetChanged();
        recySplitpaymentByTableCapacity.setItemViewCacheSize(splitDetailsOfListResponses.size());
        recySplitpaymentByTableCapacity.setNestedScrollingEnabled(false);

        // If any split has status 2 the grid header is hidden. If none has it, the split, back and
        // undo buttons are hidden and print is shown. Example: statuses 1, 1 hide the buttons;
        // statuses 2, 1 hide the header.
        boolean noneMatch = false;
        for (int i = 0; i < intLeftTableCapcity; i++) {
            if (splitDetailsOfListResponses.get(i).getDetails().get(0).getOrderStatus() == 2) {
                noneMatch = true;
                break;
            }
        }

        if (noneMatch) {
            linearHeaderSplitByTablecapa.setVisibility(View.GONE);
        } else {
            txtSplitTblSrvcItemsBACK.setVisibility(View.INVISIBLE);
            txtPrintAllSplitBySeat.setVisibility(View.VISIBLE);
            txtSplitTblSrvcItems.setVisibility(View.INVISIBLE);
            txtSplitTblSrvc.setVisibility(View.INVISIBLE);
            txtSplitTblSrvcItemsUNDO.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The item list adapter's click callback does nothing on this screen.
     */
    @Override
    public void onSplitPayItemClick(int tableCapacity, int tableId, String tableNo, String tableStatus) {

    }

    /**
     * Dispatches the five buttons by view id. Split, split-by-item and undo first check the
     * network; back and print do not.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtSplitTblSrvc:
                if (appUtils.isNetworkAvailable(context)) {
                    // Opens the even-split chooser; the split request is only sent once a count is
                    // picked there.
                    ConfirmSplitPaymentByItemDetails(context);
                } else {
                    appUtils.alertDialogForNoIternet(context);
                }
                break;
            case R.id.txtSplitTblSrvcItems:
                if (appUtils.isNetworkAvailable(context)) {
                    try {
                        // Call Split By Item Frgmnt
                        Fragment splitPaymentByItemAfterOrder = new SplitPaymentByItemAfterOrder();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", strOrderID);
                        bundle.putString("tableId", tableID);
                        bundle.putString("floormapId", floormapId);
                        bundle.putString("capacity", capacity);
                        splitPaymentByItemAfterOrder.setArguments(bundle);
                        switchContents(splitPaymentByItemAfterOrder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    appUtils.alertDialogForNoIternet(context);
                }

                break;
            case R.id.txtSplitTblSrvcItemsBACK:
                try {
                    // Back to the loyalty screen
                    Fragment joinLoyltyItem = new Join_loyalty_programme();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", strOrderID);
                    bundle.putString("tableId", tableID);
                    bundle.putString("floormapId", floormapId);
                    bundle.putString("capacity", capacity);
                    joinLoyltyItem.setArguments(bundle);
                    switchContents(joinLoyltyItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.txtSplitTblSrvcItemsUNDO:
                if (appUtils.isNetworkAvailable(context)) {
                    // Undo sends the split count last created in this instance, which is "0" after
                    // a reload because the new instance starts with the default.
                    UndoSplitPaymentApi(strSpliNo);
                } else {
                    appUtils.alertDialogForNoIternet(context);
                }
                break;
            case R.id.txtPrintAllSplitBySeat:

                // The print status update and the printing itself start together: the status call
                // runs through Retrofit while the receipt sequence runs on an io thread, and
                // neither waits for the other.
                PrintBillUpdateToServer(strOrderID, strPrintStatus);
                // The callable always emits false, so the result of runPrintReceiptSequence is
                // kept only in isPrinted.
                Observable.fromCallable(() -> {

                    isPrinted = runPrintReceiptSequence("");
                    return false;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subject<Boolean>() {
                            @Override
                            public Throwable getThrowable() {
                                Throwable throwable = getThrowable();
                                Objects.requireNonNull(throwable);
                                return throwable.getCause();
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }


                            @Override
                            public boolean hasObservers() {
                                return false;
                            }

                            @Override
                            public boolean hasThrowable() {
                                return false;
                            }

                            @Override
                            public boolean hasComplete() {
                                return false;
                            }

                            @Override
                            protected void subscribeActual(Observer<? super Boolean> observer) {

                            }

                            @Override
                            public void onNext(Boolean bitmap) {

                            }


                            @Override
                            public void onError(Throwable e) {
                                appUtils.showToast(context, appUtils.showMessage(context, e.getMessage() + ""));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;

        }
    }

    /**
     * Posts the order id and the current print status as a form map. On a 200 info code the
     * server's status replaces strPrintStatus and relabels the print button with the same 0 →
     * print, otherwise → reprint rule as the details response.
     */
    private void PrintBillUpdateToServer(final String orderId, String printStatus) {
        String accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.showProgressbar(context);

        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("printStatus", String.valueOf(printStatus));
        Call<PrintStatusResponse> printStatusResponseCall = ApiService.buildService(context).
                updatePrintStatusByOrderIDApiCalling(accessToken, map);
        printStatusResponseCall.enqueue(new Callback<PrintStatusResponse>() {
            @Override
            public void onResponse(Call<PrintStatusResponse> call, Response<PrintStatusResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.code() == 419) {
                    // 419 responses are ignored
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            int intPrintStatus = response.body().getData().getServerStatus();
                            strPrintStatus = String.valueOf(intPrintStatus);
                            if (intPrintStatus == 0) {
                                txtPrintAllSplitBySeat.setVisibility(View.VISIBLE);
                                txtPrintAllSplitBySeat.setText(getString(R.string.print));
                            } else if (intPrintStatus > 0) {
                                txtPrintAllSplitBySeat.setText(getString(R.string.reprint));
                            } else {
                                txtPrintAllSplitBySeat.setText(getString(R.string.reprint));
                            }

                        } else {
                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<PrintStatusResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
            }
        });
    }

    /**
     * Replaces this screen with a new instance of itself carrying the four ids. The new instance
     * starts with empty split lists, so it rebuilds everything from the server.
     */
    private void reloadFragment() {
        try {
            Fragment joinLoyltyItem = new Split_Payment_by_Table();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", strOrderID);
            bundle.putString("tableId", tableID);
            bundle.putString("floormapId", floormapId);
            bundle.putString("capacity", capacity);
            joinLoyltyItem.setArguments(bundle);
            switchContents(joinLoyltyItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces whatever is in content_main and adds the change to the back stack, so Back returns
     * to this screen. requireActivity throws IllegalStateException if the fragment is not
     * attached.
     */
    private void switchContents(Fragment fragment) {
        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).addToBackStack(null).commit();
    }

    /**
     * Error-level log under a one-character tag.
     */
    public void appendLog(String text) {
        Log.e("-", "" + text);
    }

    /**
     * Offers preset counts of 2 to 5 and a custom count. The dialog is not cancelable, so only a
     * choice, the split button or the close icon dismisses it.
     */
    private void ConfirmSplitPaymentByItemDetails(final Context context) {
        appendLog("ConfirmSplitPaymentByItemDetails 792");
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        View view = LayoutInflater.from(context).inflate(R.layout._split_by_table, null);
        final TextView btnSplitByTable = view.findViewById(R.id.btnSPlitByTable);
        final TextView txtSplitByTwo = view.findViewById(R.id.txtSplitByTwo);
        final TextView txtSplitByThree = view.findViewById(R.id.txtSplitByThree);
        final TextView txtSplitByFour = view.findViewById(R.id.txtSplitByFour);
        final TextView txtSplitByFive = view.findViewById(R.id.txtSplitByFive);
        final TextView txtSplitByCustom = view.findViewById(R.id.txtSplitByCustom);
        LinearLayout linearCustomSeatSle = view.findViewById(R.id.linearCustomSeatSle);
        final ImageView imgClose = view.findViewById(R.id.imgClose);
        final EditText edtSplitTheTablePayment = view.findViewById(R.id.edtSplitTheTablePayment);

        alertDialogBuilder.setView(view);
        final AlertDialog alertDialog = alertDialogBuilder.create();


        // Each preset sends its count, hides the keyboard and closes the dialog; the grid is built
        // when the response arrives.
        txtSplitByTwo.setOnClickListener(v -> {
            CreateSplitPaymentApi("2");
            appUtils.hideSoftKeyboard(getActivity());
            alertDialog.dismiss();
        });

        txtSplitByThree.setOnClickListener(v -> {
            CreateSplitPaymentApi("3");
            appUtils.hideSoftKeyboard(getActivity());
            alertDialog.dismiss();
        });
        txtSplitByFour.setOnClickListener(v -> {
            CreateSplitPaymentApi("4");
            appUtils.hideSoftKeyboard(getActivity());
            alertDialog.dismiss();
        });
        txtSplitByFive.setOnClickListener(v -> {
            CreateSplitPaymentApi("5");
            appUtils.hideSoftKeyboard(getActivity());
            alertDialog.dismiss();
        });

        // Custom only reveals the input row and focuses it; the request waits for the split
        // button.
        txtSplitByCustom.setOnClickListener(v -> {
            edtSplitTheTablePayment.requestFocus();
            appUtils.showKeyboard(context);
            linearCustomSeatSle.setVisibility(View.VISIBLE);

        });

        // An empty field or "1" shows a toast and still falls through to the dismiss at the end. A
        // parsed 0 or anything above 99 returns early, so the dialog stays open for another try.
        // Example: "12" sends CreateSplitPaymentApi("12").
        btnSplitByTable.setOnClickListener(v -> {
            if (appUtils.isNetworkAvailable(context)) {
                if (edtSplitTheTablePayment.getText().toString().trim().equalsIgnoreCase("")) {
                    appUtils.showToast(context, "Please enter number to split the check");
                } else if (edtSplitTheTablePayment.getText().toString().trim().equalsIgnoreCase("1")) {
                    appUtils.showToast(context, "can't split item");
                } else {
                    int splitCheck = Integer.parseInt(edtSplitTheTablePayment.getText().toString().trim());
                    if (splitCheck == 0) {
                        appUtils.showToast(context, "Please enter number to split the check");
                        return;
                    }
                    if (splitCheck > 99) {
                        appUtils.showToast(context, "Please enter valid number");
                        return;
                    }
                    CreateSplitPaymentApi(edtSplitTheTablePayment.getText().toString().trim());
                    appUtils.hideSoftKeyboard(getActivity());
                }
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
            alertDialog.dismiss();
        });

        // Closing brings back both split buttons, in case they were hidden before the dialog
        // opened.
        imgClose.setOnClickListener(v -> {
            try {
                txtSplitTblSrvcItems.setVisibility(View.VISIBLE);
                txtSplitTblSrvc.setVisibility(View.VISIBLE);
                alertDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            alertDialog.dismiss();
        });

        alertDialogBuilder.setCancelable(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    /**
     * Asks the server to split the order evenly into the given count, sent as totalNoOfSplit with
     * splitType "1" and every other field zero or empty. The count is remembered in strSpliNo so
     * undo can send it back later.
     */
    private void CreateSplitPaymentApi(final String splitORItemTableORTAble) {
        strSpliNo = splitORItemTableORTAble;
        Map<String, String> map = new HashMap<>();
        map.put("transactionId", strOrderID);
        map.put("splitType", "1");
        map.put("totalNoOfSplit", splitORItemTableORTAble);
        map.put("currentSplitNo", "0");
        map.put("currentBillAmount", "0");
        map.put("currentTax", "0");
        map.put("currentNetAmount", "0");
        map.put("undo", "0");
        map.put("currentTotalNoOfSplit", "0");
        map.put("currentSplitNoEdit", "0");
        map.put("removeSplitNo", "0");


        map.put("forceRemove", "0");
        map.put("itemSplitData", "");
        map.put("isAddItem", "0");
        map.put("splitId", "0");

        Log.d("splitByItemRequest", new Gson().toJson(map));

        appUtils.showProgressbar(context);

        Call<CreateSplitPaymentResponse> createSplitPaymentResponseCall = ApiService.buildService(context).
                getCreateSplitPaymentResponse(map, accessToken);
        // On a 200 info code the response data is stored before SplitPaymentBytableCapacity runs,
        // because that method reads one entry per split from it. The first entry's net amount
        // becomes every split's amount. The buttons then switch to undo and print.
        createSplitPaymentResponseCall.enqueue(new Callback<CreateSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CreateSplitPaymentResponse> call, Response<CreateSplitPaymentResponse> response) {

                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {

                            txtPrintAllSplitBySeat.setVisibility(View.VISIBLE);

                            dataItemListCreateSpliTpay = response.body().getData();

                            try {

                                SplitPaymentBytableCapacity(splitORItemTableORTAble, response.body().getData().get(0).getNetAmount());

                                txtSplitTblSrvcItems.setVisibility(View.GONE);
                                txtSplitTblSrvc.setVisibility(View.INVISIBLE);
                                txtSplitTblSrvcItemsUNDO.setVisibility(View.VISIBLE);
                                txtSplitTblSrvcItemsBACK.setVisibility(View.INVISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-200 info code shows the message of the first data entry.
                            appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, getString(R.string.server_response_broken));
                    }
                }

            }

            @Override
            public void onFailure(Call<CreateSplitPaymentResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
            }
        });
    }

    /**
     * Uses the same endpoint as create but with totalNoOfSplit "0", the previous count in
     * currentTotalNoOfSplit and forceRemove "1", so the server removes the existing split.
     */
    private void UndoSplitPaymentApi(final String splitORItemTableORTAble) {
        Map<String, String> map = new HashMap<>();
        map.put("transactionId", strOrderID);
        map.put("splitType", "1");
        map.put("totalNoOfSplit", "0");
        map.put("currentSplitNo", "0");
        map.put("currentBillAmount", "0");
        map.put("currentTax", "0");
        map.put("currentNetAmount", "0");
        map.put("undo", "0");
        map.put("currentTotalNoOfSplit", splitORItemTableORTAble);
        map.put("currentSplitNoEdit", "0");
        map.put("removeSplitNo", "0");


        map.put("forceRemove", "1");
        map.put("itemSplitData", "");
        map.put("isAddItem", "0");
        map.put("splitId", "0");

        Log.d("splitByItemRequest", new Gson().toJson(map));

        appUtils.showProgressbar(context);

        Call<CreateSplitPaymentResponse> createSplitPaymentResponseCall = ApiService.buildService(context).
                getCreateSplitPaymentResponse(map, accessToken);
        createSplitPaymentResponseCall.enqueue(new Callback<CreateSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CreateSplitPaymentResponse> call, Response<CreateSplitPaymentResponse> response) {

                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            try {
                                // The list is cleared before reloading because this instance stays
                                // on the back stack; returning to it then finds no list to reuse
                                // and loads fresh data.
                                splitPayment_by_tablecapacities.clear();
                                reloadFragment();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, getString(R.string.server_response_broken));
                    }
                }


            }

            @Override
            public void onFailure(Call<CreateSplitPaymentResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
            }
        });
    }

    /**
     * Runs when a split in the grid is tapped. It bumps the AUTOPAYINCREMENT preference (empty or
     * missing → 1, "2" → 3) and opens the loyalty screen with the whole split list plus the tapped
     * split's transaction id and number.
     */
    @Override
    public void onSplitPayTableCapClick(double intTotalRow, int position, String splitTransactnId, String splitNo) {
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.AUTOPAYINCREMENT) != null &&
                !appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.AUTOPAYINCREMENT).equals("")) {
            payAuto = Integer.parseInt(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.AUTOPAYINCREMENT));
            payAuto = payAuto + 1;
        } else {
            payAuto = 1;
        }
        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(payAuto), constatnts.AUTOPAYINCREMENT);
        try {
            Fragment joinLoyltyItem = new Join_loyalty_programme();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", strOrderID);
            bundle.putString("floormapId", floormapId);
            bundle.putString("floormapId", floormapId);
            // The list can be cast to Serializable because both builders here create it as an
            // ArrayList.
            bundle.putSerializable("SplittedArrayList", (Serializable) splitPayment_by_tablecapacities);
            bundle.putSerializable("SplitTransactionId", splitTransactnId);
            bundle.putSerializable("SplitNo", splitNo);
            joinLoyltyItem.setArguments(bundle);
            // Navigation is skipped only when the class's simple name equals the string form of
            // the fragment found in container, which is the text "null" when none is found there.
            currentFragment = getChildFragmentManager().findFragmentById(R.id.container);
            if (!joinLoyltyItem.getClass().getSimpleName().equals("" + currentFragment)) {
                switchContents(joinLoyltyItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Synchronized on the fragment, so two print runs can't share mPrinter at once. Every receipt
     * is queued into one buffer and sent in a single job. Server splits win over the in-memory
     * list, and if both are empty no receipt is queued but printData still runs.
     */
    private synchronized boolean runPrintReceiptSequence(String ipAddress) {
        if (!initializeObject()) {
            return false;
        }

        if (splitDetailsOfListResponseArrayList.size() > 0) {
            for (int i = 0; i < splitDetailsOfListResponseArrayList.size(); i++) {
                SplitDetailsOfListResponse item = splitDetailsOfListResponseArrayList.get(i);
                // Example: check 105, split 2 gives the label "#105-2" printed in the receipt
                // header.
                strSaveCheckNo = "#" + item.getDetails().get(0).getCheckNo() + "-" + item.getDetails().get(0).getSplitNo();
                // A receipt that fails to build stops the run: finalizeObject drops everything
                // queued so far, so nothing is printed.
                if (!createReceiptData(splitDetailsOfListResponseArrayList, item)) {
                    finalizeObject(mPrinter);
                    return false;
                }
            }
        } else {
            if (splitPayment_by_tablecapacities.size() > 0) {
                for (int i = 0; i < splitPayment_by_tablecapacities.size(); i++) {
                    SplitPayment_By_tablecapacity item = splitPayment_by_tablecapacities.get(i);
                    strSaveCheckNo = "#" + item.getCheckNo() + "-" + item.getSplitNo();

                    if (!createReceiptDataSplitTableScreen(item, splitPayment_by_tablecapacities)) {
                        finalizeObject(mPrinter);
                        return false;
                    }
                }
            }
        }

        // After a successful send the printer is left connected; onPtrReceive disconnects it when
        // the job result arrives.
        if (!printData()) {
            finalizeObject(mPrinter);
            return false;
        }
        return true;
    }

    /**
     * Queues one receipt for an in-memory split. Subtotal is the split's bill amount, tax is its
     * total minus that bill amount (total 36.50, bill 33.00 → 3.50), and the large total is the
     * split's total. The promo and service lines read a freshly made details object. Any exception
     * returns false without a message.
     */
    private boolean createReceiptDataSplitTableScreen(SplitPayment_By_tablecapacity itemDetailsItun, List<SplitPayment_By_tablecapacity> splitPaymentbytablecapacities) {

        Bitmap logoData;
        // The server receipt image is base64-decoded and scaled to 350×120; a null, empty or
        // "null" string, or bytes that don't decode to a bitmap, fall back to the bundled logo
        // drawable.
        if (strbase64Image != null) {
            if (!strbase64Image.equalsIgnoreCase("")) {
                if (!strbase64Image.equalsIgnoreCase("null")) {
                    byte[] decodedString = Base64.decode(strbase64Image.getBytes(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (decodedByte != null) {
                        logoData = Bitmap.createScaledBitmap(decodedByte, 350, 120, false);
                    } else {
                        logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                    }
                } else {
                    logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                }
            } else {
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            }
        } else {
            logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }

        StringBuilder textData = new StringBuilder();

        // The logo is decoded before this check, so a missing printer costs a decode and then
        // returns false.
        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            mPrinter.addImage(logoData, 0, 0,
                    logoData.getWidth(),
                    logoData.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);

            mPrinter.addFeedLine(1);
            mPrinter.addTextSize(2, 2);

            // The REPRINT header depends on the button's current label, so it follows the latest
            // print status the screen has shown.
            if (txtPrintAllSplitBySeat.getText().toString().equalsIgnoreCase("Reprint")) {
                textData.append("\n");
                mPrinter.addText("REPRINT");
            }
            textData.append("\n");
            mPrinter.addText("#" + tableNo + "\n");
            // To-go receipts print the to-go banner and the to-go first name; others print the
            // customer name. Either name is left out when it is "null null", "null", empty or
            // "Guest", ignoring case.
            if (isToGo.equalsIgnoreCase("1")) {
                mPrinter.addText("***TO GO***\n");
                if (!strToGoFirstName.equalsIgnoreCase("null null") && !strToGoFirstName.equalsIgnoreCase("null") && !strToGoFirstName.equalsIgnoreCase("")
                        && !strToGoFirstName.equalsIgnoreCase("Guest")) {
                    mPrinter.addText(strToGoFirstName);
                }
            } else {
                if (!CustomerName.equalsIgnoreCase("null null") && !CustomerName.equalsIgnoreCase("null") && !CustomerName.equalsIgnoreCase("") && !CustomerName.equalsIgnoreCase("Guest")) {
                    mPrinter.addText(CustomerName);
                }
            }

            mPrinter.addTextSize(1, 1);


            mPrinter.addFeedLine(1);

            // Adds the date line, the check label in strSaveCheckNo and the server name line to
            // the text buffer.
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveCheckNo, CustomerName, "1");

            textData.append("\n");
            textData.append("-------------------------------------\n");

            textData.append("Qty   Item Name                 Price\n");
            textData.append("-------------------------------------\n");

            String strQty = "", strItem = "";
            double unitePrice = 0;

            // The header text is sent and the builder emptied before the items, so the item lines
            // print after the header at normal size.
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            for (int j = 0; j < itemDetailsItemList.size(); j++) {
                strQty = String.valueOf(itemDetailsItemList.get(j).getQty());
                strItem = itemDetailsItemList.get(j).getName();
                unitePrice = itemDetailsItemList.get(j).getItemPrice();
                // Each split gets an equal share of the item price
                String dividedTotal = String.valueOf(unitePrice / splitPaymentbytablecapacities.size());
                textData.append(padLine(strQty, strItem, dividedTotal, context, constatnts, appUtils));
                textData.append("\n");
            }

            textData.append("------------------------------\n");
            mPrinter.addText(textData.toString());

            textData.delete(0, textData.length());

            PartialPaymentDetails partialPaymentDetails = new PartialPaymentDetails();
            SettingTheSPACEforSUBTOTAL(textData, itemDetailsItun.getBillAmount(),
                    itemDetailsItun.getIntTotalRow() - itemDetailsItun.getBillAmount(), partialPaymentDetails);

            textData.append("------------------------------\n");
            mPrinter.addText(textData.toString());

            textData.delete(0, textData.length());


            mPrinter.addTextSize(2, 2);

            double totalAmountTpPAY = itemDetailsItun.getIntTotalRow();

            // For an INR default currency the first character of the formatted total is dropped
            // and the rupees string resource is put in its place; other currencies print the
            // formatted amount as is.
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA,
                    constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
                String strTotal = appUtils.setMoneyFormat(context, constatnts, totalAmountTpPAY).substring(1);
                PadInLineTotalWithTextSizeDoubleTime(getString(R.string.rupeescharacters) + strTotal, totalAmountTpPAY);
            } else {
                PadInLineTotalWithTextSizeDoubleTime(appUtils.setMoneyFormat(context, constatnts, totalAmountTpPAY), totalAmountTpPAY);
            }

            textData.append("------------------------------\n");
            mPrinter.addTextSize(1, 1);

            textData.append("*** THANK YOU***\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // Each receipt ends with a feed and cut, so the checks come out as separate slips from
            // one job.
            mPrinter.addCut(Printer.CUT_FEED);
        } catch (Exception e) {
            return false;
        }

        return true;
    }


    /**
     * Queues one receipt for a server split, using that split's first detail record: bill amount
     * as subtotal, tax amount as tax, its first partial payment entry for promo and service lines,
     * and net amount as the total. method names the last printer call tried, so an exception
     * message says where it failed.
     */
    private boolean createReceiptData(List<SplitDetailsOfListResponse> splitDetailsOfListResponseArrayList, SplitDetailsOfListResponse itemDetailsItun) {

        String method = "";
        Bitmap logoData;
        if (strbase64Image != null) {
            if (!strbase64Image.equalsIgnoreCase("")) {
                if (!strbase64Image.equalsIgnoreCase("null")) {
                    byte[] decodedString = Base64.decode(strbase64Image.getBytes(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (decodedByte != null) {
                        logoData = Bitmap.createScaledBitmap(decodedByte, 350, 120, false);
                    } else {
                        logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                    }
                } else {
                    logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                }
            } else {
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            }
        } else {
            logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }

        StringBuilder textData = new StringBuilder();

        if (mPrinter == null) {
            return false;
        }

        try {
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addImage";
            mPrinter.addImage(logoData, 0, 0,
                    logoData.getWidth(),
                    logoData.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);

            method = "addFeedLine";
            mPrinter.addFeedLine(1);

            method = "addTextSize";
            mPrinter.addTextSize(2, 2);

            if (txtPrintAllSplitBySeat.getText().toString().equalsIgnoreCase("Reprint")) {
                textData.append("\n");
                method = "addText";
                mPrinter.addText("REPRINT");
            }
            textData.append("\n");
            method = "addText";
            mPrinter.addText("#" + tableNo + "\n");
            if (isToGo.equalsIgnoreCase("1")) {
                mPrinter.addText("***TO GO***\n");
                if (!strToGoFirstName.equalsIgnoreCase("null null") && !strToGoFirstName.equalsIgnoreCase("null") && !strToGoFirstName.equalsIgnoreCase("")
                        && !strToGoFirstName.equalsIgnoreCase("Guest")) {
                    mPrinter.addText(strToGoFirstName);
                }
            } else {
                if (!CustomerName.equalsIgnoreCase("null null") && !CustomerName.equalsIgnoreCase("null") && !CustomerName.equalsIgnoreCase("") && !CustomerName.equalsIgnoreCase("Guest")) {
                    mPrinter.addText(CustomerName);
                }
            }

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);


            method = "addFeedLine";
            mPrinter.addFeedLine(1);

            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveCheckNo, CustomerName, "1");

            textData.append("\n");
            textData.append("-------------------------------------\n");

            textData.append("Qty   Item Name                 Price\n");
            textData.append("-------------------------------------\n");

            String strItemName = "", strQty = "";
            double unitePrice = 0;

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            for (int j = 0; j < itemDetailsItemList.size(); j++) {
                strQty = String.valueOf(itemDetailsItemList.get(j).getQty());
                strItemName = itemDetailsItemList.get(j).getName();
                unitePrice = itemDetailsItemList.get(j).getItemPrice();
                // Each split gets an equal share of the item price
                String dividedTotal = String.valueOf(unitePrice / splitDetailsOfListResponseArrayList.size());
                textData.append(padLine(strQty, strItemName, dividedTotal, context, constatnts, appUtils));
                textData.append("\n");
            }

            textData.append("------------------------------\n");
            mPrinter.addText(textData.toString());

            textData.delete(0, textData.length());

            // An empty partial payment list throws from get(0) inside the try, so this receipt
            // returns false and the whole run stops.
            SettingTheSPACEforSUBTOTAL(textData,
                    itemDetailsItun.getDetails().get(0).getBillAmount(),
                    itemDetailsItun.getDetails().get(0).getTaxAmount(),
                    itemDetailsItun.getDetails().get(0).getPartialPaymentDetails().get(0));

            textData.append("------------------------------\n");
            mPrinter.addText(textData.toString());

            textData.delete(0, textData.length());

            method = "addTextSize";
            mPrinter.addTextSize(2, 2);

            method = "addText";
            double totalAmountTpPAY = itemDetailsItun.getDetails().get(0).getNetAmount();


            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA,
                    constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
                String strTotal = appUtils.setMoneyFormat(context, constatnts, totalAmountTpPAY).substring(1);
                PadInLineTotalWithTextSizeDoubleTime(getString(R.string.rupeescharacters) + strTotal, totalAmountTpPAY);
            } else {
                PadInLineTotalWithTextSizeDoubleTime(appUtils.setMoneyFormat(context, constatnts, totalAmountTpPAY), totalAmountTpPAY);
            }

            textData.append("------------------------------\n");
            mPrinter.addTextSize(1, 1);

            textData.append("*** THANK YOU***\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
        } catch (Exception e) {
            ShowMsg.showException(e, method, context);
            return false;
        }

        return true;
    }

    /**
     * Prints TOTAL followed by the amount at the current double text size. Larger amounts get
     * fewer spaces: 8 below 100, 6 below 1000, 4 below 10000, 2 below 100000 and 1 from there up.
     * A printer exception is only logged.
     */
    private void PadInLineTotalWithTextSizeDoubleTime(String strTotal, double totalAmountTpPAY) {
        try {
            if (totalAmountTpPAY < 100) {
                mPrinter.addText("TOTAL        " + strTotal + "\n");
            } else if (totalAmountTpPAY < 1000) {
                mPrinter.addText("TOTAL      " + strTotal + "\n");
            } else if (totalAmountTpPAY < 10000) {
                mPrinter.addText("TOTAL    " + strTotal + "\n");
            } else if (totalAmountTpPAY < 100000) {
                mPrinter.addText("TOTAL  " + strTotal + "\n");
            } else if (totalAmountTpPAY < 1000000) {
                mPrinter.addText("TOTAL " + strTotal + "\n");
            } else {
                mPrinter.addText("TOTAL " + strTotal + "\n");
            }
        } catch (Epos2Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats subtotal and tax as money, swaps in the rupees string for INR, and pads both through
     * the shortcut helpers. A promo or service charge line is added only when its amount is
     * non-null and above zero.
     */
    private void SettingTheSPACEforSUBTOTAL(StringBuilder textData, double doubleItemAmount, double totalTax, PartialPaymentDetails partialPaymentDetails) {
        String taxAMOunt1 = "";
        String subTotal = appUtils.setMoneyFormat(context, constatnts, doubleItemAmount);
        String taxAMOunt2 = appUtils.setMoneyFormat(context, constatnts, totalTax);

        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA,
                constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            subTotal = getString(R.string.rupeescharacters) + subTotal.substring(1);
            taxAMOunt2 = getString(R.string.rupeescharacters) + taxAMOunt2.substring(1);
        }
        taxAMOunt1 = printingKitchenAndBarShortcuts.PadInSubtotal(subTotal);
        String strDollarTAx = printingKitchenAndBarShortcuts.PadInTotalTax(taxAMOunt2);
        textData.append(taxAMOunt1);
        textData.append("\n");
        textData.append(strDollarTAx);
        textData.append("\n");

        if (partialPaymentDetails.getPromocodeAmount() != null && partialPaymentDetails.getPromocodeAmount() > 0) {
            textData.append(printingKitchenAndBarShortcuts.PadInTotalPromo(partialPaymentDetails.getPromocode(), String.valueOf(partialPaymentDetails.getPromocodeAmount()), context, constatnts, appUtils));
            textData.append("\n");
        }
        if (partialPaymentDetails.getServiceChargeAmount() != null && partialPaymentDetails.getServiceChargeAmount() > 0) {
            textData.append(printingKitchenAndBarShortcuts.PadInTotalPromo(partialPaymentDetails.getServiceCharge(), String.valueOf(partialPaymentDetails.getServiceChargeAmount()), context, constatnts, appUtils));
            textData.append("\n");
        }
    }

    /**
     * Appends a date-and-time line and a padded table line, with no trailing newline.
     */
    private void SettingTheSPACEforNAMEDATETABLENO(StringBuilder textData, String strTableNo, String strCustMomerName) {
        String strDATETime = "Date             " + strSaveTransactionDate.trim() + " " + strTimeOnly;
        String strTABLE = printingKitchenAndBarShortcuts.PadInLineTableNo(strTableNo);
        textData.append(strDATETime);
        textData.append("\n");
        textData.append(strTABLE);
        appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.FullName);
    }

    /**
     * Appends a blank line, the date-and-time line, the check label padded with the given flag,
     * and the server name from the FullName preference. The date part stays empty when the API 24
     * date formatting never ran.
     */
    private void SettingTheSPACEforSrvrNAMEDATETABLENO(StringBuilder textData, String strTableNo, String strCustMomerName, String isTableToPrintOrCheck) {
        String strDATETime = "Date             " + strSaveTransactionDate.trim() + " " + strTimeOnly;
        String strTABLE = printingKitchenAndBarShortcuts.PadInLineTableNoForKitchns(strTableNo, isTableToPrintOrCheck);
        String strSRVRName = printingKitchenAndBarShortcuts.PadInLineServerName(appUtils.getStringPrefrences(context,
                constatnts.SH_APPPREF, constatnts.FullName));
        textData.append("\n");
        textData.append(strDATETime);
        textData.append("\n");
        textData.append(strTABLE);
        textData.append("\n");
        textData.append(strSRVRName);
    }

    /**
     * Delegates to the shared bill padding helper so item lines line up under the Qty, Item Name
     * and Price header.
     */
    private String padLine(String qty, String itemName, String amount, Context context, Constatnts
            constatnts, AppUtils appUtils) {

        return printingKitchenAndBarShortcuts.PadInlineForBills(qty, itemName, amount, context,
                constatnts, appUtils);
    }


    /**
     * Creates a fresh printer for each run and registers this fragment as its receive listener, so
     * onPtrReceive hears the result of sendData.
     */
    private boolean initializeObject() {
        try {
            // Printer series TM_M10, language model ANK
            mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK, context);
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Drops the queued commands and detaches the listener. The parameter hides the field, so the
     * printer object passed in is the one cleared.
     */
    private void finalizeObject(Printer mPrinter) {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);
    }

    /**
     * Connects, reads the status and shows warnings, then refuses to send when isPrintable fails,
     * showing every matching error and disconnecting. sendData queues the job and returns before
     * it prints; the outcome arrives through onPtrReceive.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        return true;
    }

    /**
     * Warnings build up in one string, so when both the paper and the battery warning apply, the
     * second toast shows both texts.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {

        String warningsMsg = "";

        if (status == null) {
            return;
        }

        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
            appUtils.showToast(context, warningsMsg);
        }

        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
            appUtils.showToast(context, warningsMsg);
        }
    }

    /**
     * Connects to "TCP:" plus the printer IP preference and then opens a transaction. If the
     * transaction can't begin, the connection is closed again and false is returned either way.
     * Connection events get an empty listener.
     */
    private boolean connectPrinter() {
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.connect("TCP:" + appUtils.getStringPrefrences(context,
                    constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS), Printer.PARAM_DEFAULT);
            mPrinter.setConnectionEventListener((code, eventData) -> {
            });
        } catch (Exception e) {
            ShowMsg.showException(e, "beginTransaction", context);
            return false;
        }

        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            ShowMsg.showException(e, "beginTransaction", context);
        }

        if (!isBeginTransaction) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                // Do nothing
                return false;
            }
            return false;
        }

        return true;
    }

    //Alert Dialog cancel the printer
    private void PaxIpIssues(String strtitle, String strMsg) {

        // Shows a one-button alert with the given title and message; both buttons only dismiss it.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        View view = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);
        TextView txtHeader = view.findViewById(R.id.txtTableEditHeader);
        TextView btnOk = view.findViewById(R.id.btnUpdateFloor);
        TextView btnDismiss = view.findViewById(R.id.btnDismissFloor);
        TextView txtDescription = view.findViewById(R.id.txtDescription);
        alertDialogBuilder.setView(view);
        final AlertDialog loginDialog = alertDialogBuilder.create();
        txtHeader.setText(strtitle);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(strMsg);
        btnDismiss.setVisibility(View.GONE);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginDialog.dismiss();
            }
        });
        btnOk.setText("OK");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginDialog.dismiss();
            }
        });
        alertDialogBuilder.setCancelable(true);
        loginDialog.setCancelable(true);
        loginDialog.show();

    }

    /**
     * Ends the transaction before disconnecting and ignores failures of either step, then clears
     * the buffer and listener. A later print therefore needs the new printer that initializeObject
     * makes.
     */
    private void disconnectPrinter(Printer mPrinter) {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        } catch (Exception e) {
        }

        try {
            mPrinter.disconnect();
        } catch (Exception e) {
        }

        finalizeObject(mPrinter);
    }

    /**
     * Only the connection and online flags decide printability here. Paper, cover and error states
     * show up only in makeErrorMessage once one of these two checks has failed.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        }

        if (status.getOnline() == Printer.FALSE) {
            return false;
        }

        return true;
    }

    /**
     * Joins every matching message in a fixed order. For example, a printer that is offline with
     * its cover open yields the offline text followed by the cover-open text.
     */
    private String makeErrorMessage(PrinterStatusInfo status) {
        String msg = "";

        if (status.getOnline() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_offline);
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += getString(R.string.handlingmsg_err_cover_open);
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += getString(R.string.handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.TRUE) {
            msg += getString(R.string.handlingmsg_err_paper_feed);
        }
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                msg += getString(R.string.handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += getString(R.string.handlingmsg_err_battery_real_end);
        }

        return msg;
    }

    /**
     * The printer reports the job result on its own thread. Warnings are shown on the UI thread,
     * and the disconnect is handed to a new thread because endTransaction and disconnect block. If
     * the fragment is detached or has no activity, the warnings are skipped but the disconnect
     * still runs.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        if (!isDetached() && getActivity() != null) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    dispPrinterWarnings(status);
                }
            });
        }
        // Runs even when the fragment is detached, so the connection opened in connectPrinter is
        // always closed after the job reports back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                disconnectPrinter(printerObj);
            }
        }).start();
    }
}
