/*
 * Runs the screen for an order that has been split by item: it lists the split checks, opens a
 * chosen check for payment, undoes the split, and prints one receipt per check. After the view is
 * created, the order id, table, floor map, capacity and an optional split-item list are read from
 * the arguments. If that list is present it is shown; if it is null, getItemDetailApi loads the
 * order from the server and stores the receipt header fields (logo, date, table, names, to-go
 * flag, print status) that createReceiptData reads later. splitDetailsOfListResponseLists is
 * shared by the adapter, the undo check and the receipt loop, and strPrintStatus decides whether
 * the button reads Print or Reprint and whether REPRINT is printed. Printing builds every receipt
 * into one printer command buffer on an io thread, sends it once, and disconnects from
 * onPtrReceive after the printer reports back.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
import com.pelvora.milagro.Adapters.Parent_Split_By_Itemdapters;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.PrintingKitchenAndBarShortcuts;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.CompleteSplitPayment.CompleteSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.CreateNewSplit.SplitItem;
import com.pelvora.milagro.PojoClass.CreateSpliPayment.CreateSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.ItemDetailsJoinResponse;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.PrintStatusApi.PrintStatusResponse;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click callback for the split-check grid adapter and as the printer's receive
 * listener, so both adapter clicks and print results arrive at this instance.
 */
public class Split_Payment_Fragment extends Fragment implements Parent_Split_By_Itemdapters.ParentSplit_pay_by_ItemChoice,
        ReceiveListener {
    private Context context;
    private ViewGroup rootView;
    private AppUtils appUtils;
    private Constatnts constatnts;
    private RecyclerView recySplitPaymentByItem;
    private RecyclerView.Adapter splitPaymentByItemAdapter;
    private RecyclerView.Adapter splitPaymentByItemChoiceAdapter;
    private TextView txtOrderNoSplitByItem, txtPayremainingByItem, txtTotalNetPayable, txtAllDonePayment, txtSplitByItem,
            txtReceiptPrintSplitItem, txtSplitItemsBACK, txtSplitByCapacity, txtUndo;
    LinearLayout linearHeaderSplitByItem;
    /**
     * All start as empty strings, and strPrintStatus starts as "0", so Integer.parseInt in
     * createReceiptData has a number even before any server status arrives; bundle reads and
     * server fields can later replace them with null.
     */
    private String accessToken = "", strOrderID = "",
            tableID = "", capacity = "", floormapId = "", strPrintStatus = "0", strSaveCheckNo = "",
            strbase64Image = "", strSaveTransactionDate = "", strTimeOnly = "", tableNo = "",
            CustomerName = "", IsToGo = "", strToGoFirstName = "";
    private List<ItemDetailsItem> itemDetailsItemList = new ArrayList<>();

    private PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts;

    private RecyclerView recySplitpaymentByItemChoice;
    private RecyclerView.Adapter parentSPliByItemAdapter;

    /**
     * Split items handed in through the arguments; when the argument is absent it becomes null,
     * and that null is what makes onViewCreated fetch the order from the server instead.
     */
    private List<SplitItem> splitItemArrayApi = new ArrayList<>();

    /**
     * Per-check details, replaced wholesale by getItemDetailApi; the undo click, the grid adapter
     * and runPrintReceiptSequence all read the first entry of each check's details list.
     */
    List<SplitDetailsOfListResponse> splitDetailsOfListResponseLists = new ArrayList<>();

    //Printeservice
    private Printer mPrinter = null;
    /**
     * Written on the io thread by the print click with the result of runPrintReceiptSequence;
     * nothing in this class reads it.
     */
    boolean isPrinted = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager attaches the view; the context
        // used throughout comes from this view.
        rootView = (ViewGroup) inflater.inflate(R.layout.split_payment_by_item, container, false);
        context = rootView.getContext();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        // Token read once here and used by the undo, detail and complete-payment calls;
        // PrintBillUpdateToServer reads it from preferences again on each call.
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        printingKitchenAndBarShortcuts = new PrintingKitchenAndBarShortcuts();
        return rootView;
    }

    /**
     * Binds the views and wires the undo and print buttons; onViewCreated calls it before reading
     * arguments, so the adapters set up afterwards find their RecyclerViews bound.
     */
    private void initview(View view) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        // The toolbar is made visible only on API 21 and above; on older devices it keeps the
        // visibility set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setVisibility(View.VISIBLE);
        }

        recySplitPaymentByItem = view.findViewById(R.id.recySplitPaymentByItem);
        recySplitpaymentByItemChoice = view.findViewById(R.id.recySplitpaymentByItemChoice);

        txtOrderNoSplitByItem = view.findViewById(R.id.txtOrderNoSplitByItem);
        txtAllDonePayment = view.findViewById(R.id.txtAllDonePayment);
        txtSplitByItem = view.findViewById(R.id.txtSplitByItem);
        linearHeaderSplitByItem = view.findViewById(R.id.linearHeaderSplitByItem);
        txtReceiptPrintSplitItem = view.findViewById(R.id.txtReceiptPrintSplitItem);
        txtSplitItemsBACK = view.findViewById(R.id.txtSplitItemsBACK);
        txtUndo = view.findViewById(R.id.txtUndo);

        txtSplitByCapacity = view.findViewById(R.id.txtSplitByCapacity);
        // Defaults for the by-item mode: capacity and back are hidden and undo is shown;
        // getItemDetailApi may hide undo again once check statuses are known.
        txtSplitByCapacity.setVisibility(View.INVISIBLE);
        txtUndo.setVisibility(View.VISIBLE);
        txtSplitItemsBACK.setVisibility(View.INVISIBLE);
        linearHeaderSplitByItem.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recySplitPaymentByItem.setItemAnimator(new DefaultItemAnimator());
        recySplitPaymentByItem.setLayoutManager(layoutManager);

        // undo is only allowed while no check has been paid
        txtUndo.setOnClickListener(view1 -> {
            // Scans every check and stops at the first whose first detail has status 2; with an
            // empty list the flag stays false and undo is allowed.
            boolean flag = false;
            SplitDetailsOfListResponse listResponse;
            for (int i = 0; i < splitDetailsOfListResponseLists.size(); i++) {
                listResponse = splitDetailsOfListResponseLists.get(i);
                if (listResponse.getDetails().get(0).getOrderStatus() == 2) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                UndoSplitPaymentApi();
            } else {
                appUtils.showToast(context, "Cant undo as there is one paid check.");
            }
        });

        //Printing
        txtReceiptPrintSplitItem.setOnClickListener(v -> {
            /*
             * the current print status is sent to the server,
             * the returned server status is stored in strPrintStatus
             * */
            PrintBillUpdateToServer(strOrderID, strPrintStatus);

            // fromCallable runs the whole blocking print sequence on an io thread; the callable
            // always emits false, and the real result is kept only in isPrinted.
            Observable.fromCallable(() -> {
                isPrinted = runPrintReceiptSequence("");
                return false;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subject<Boolean>() {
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
                        public Throwable getThrowable() {
                            return Objects.requireNonNull(getThrowable()).getCause();
                        }

                        @Override
                        protected void subscribeActual(Observer<? super Boolean> observer) {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reached when the callable throws something that
                            // runPrintReceiptSequence does not catch itself, and shown as a toast
                            // on the main thread because of observeOn.
                            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
    }

    /*
     * for undo functionality
     * */
    private void UndoSplitPaymentApi() {
        // Sends a split request with undo set to "1" and every count and amount zeroed, using
        // split type "2" and an empty itemSplitData; only the transaction id identifies what is
        // undone.
        Map<String, String> map = new HashMap<>();
        map.put("transactionId", strOrderID);
        map.put("splitType", "2");
        map.put("totalNoOfSplit", "0");
        map.put("currentSplitNo", "0");
        map.put("currentBillAmount", "0");
        map.put("currentTax", "0");
        map.put("currentNetAmount", "0");
        map.put("undo", "1");
        map.put("currentTotalNoOfSplit", "0");
        map.put("currentSplitNoEdit", "0");
        map.put("removeSplitNo", "0");
        map.put("forceRemove", "0");
        map.put("itemSplitData", "");

        Log.d("splitByItemRequest", new Gson().toJson(map));

        appUtils.showProgressbar(context);
        ApiService.buildService(context).getCreateSplitPaymentResponse(map, accessToken)
                .enqueue(new Callback<CreateSplitPaymentResponse>() {
                    @Override
                    public void onResponse(Call<CreateSplitPaymentResponse> call, Response<CreateSplitPaymentResponse> response) {
                        appUtils.hideProgressbar();
                        // A 401 clears every saved preference and returns to MainActivity with
                        // finishing, which effectively logs the user out; the same handling
                        // appears in every server callback here.
                        if (response.code() == 401) {
                            appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                            appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                        } else if (response.body() != null) {
                            // Only a server info code of 200 counts as success; an HTTP success
                            // with another info code falls to the message toast below.
                            if (response.body().getInfo().getCode() == 200) {


                                try {
                                    // Network is checked again before switching screens, so a
                                    // success response received while offline shows the
                                    // no-internet dialog instead of navigating.
                                    if (appUtils.isNetworkAvailable(context)) {
                                        try {
                                            // After a successful undo the split view is replaced
                                            // by Split_Payment_by_Table, given the same order,
                                            // table, floor map and capacity so that screen can
                                            // rebuild the split from scratch.
                                            Split_Payment_by_Table split_payment_fragment = new Split_Payment_by_Table();
                                            Bundle args = new Bundle();
                                            args.putString("orderId", strOrderID);
                                            args.putString("tableId", tableID);
                                            args.putString("floormapId", floormapId);
                                            args.putString("capacity", capacity);

                                            // This replace is not added to the back stack, unlike
                                            // switchContents, so back does not return to the
                                            // undone split.
                                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                            split_payment_fragment.setArguments(args);
                                            fragmentTransaction.replace(R.id.content_main, split_payment_fragment);
                                            fragmentTransaction.commit();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        appUtils.alertDialogForNoIternet(context);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            } else {
                                // Failure text is taken from the first entry of the data list.
                                appUtils.showToast(context, "" + response.body().getData().get(0).getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(context, getString(R.string.server_response_broken));
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateSplitPaymentResponse> call, Throwable t) {
                        appUtils.hideProgressbar();
                        appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview(view);


        // Arguments are read after initview; any exception while reading them, including a failed
        // cast of ItemSplitArrayList, is swallowed and the field defaults stay.
        Bundle bundle = getArguments();
        try {
            if (bundle != null) {
                strOrderID = bundle.getString("orderId");
                tableID = bundle.getString("tableId");
                floormapId = bundle.getString("floormapId");
                capacity = bundle.getString("capacity");
                // getSerializable returns null when the key is missing, which leads to the server
                // fetch below; when there are no arguments at all, the field keeps its empty
                // non-null list, so neither the grid nor the fetch runs.
                splitItemArrayApi = (List<SplitItem>) bundle.getSerializable("ItemSplitArrayList");
            }
        } catch (Exception e) {

        }

        //set The Adapter Value

        if (isAdded()) {
            // The network check comes before both paths, so going offline here shows the dialog
            // and leaves the grid empty.
            if (appUtils.isNetworkAvailable(context)) {

                if (splitItemArrayApi != null) {
                    if (splitItemArrayApi.size() > 0) {
                        // In this path the adapter gets the passed split items together with a
                        // detail list that is still empty, since no server fetch has happened.
                        parentSPliByItemAdapter = new Parent_Split_By_Itemdapters(context, splitItemArrayApi, splitDetailsOfListResponseLists, this);
                        recySplitpaymentByItemChoice.setAdapter(parentSPliByItemAdapter);
                        // Two-column grid; the view cache is sized to the item count so every
                        // check card is kept alive while scrolling.
                        recySplitpaymentByItemChoice.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        parentSPliByItemAdapter.notifyDataSetChanged();
                        recySplitpaymentByItemChoice.setItemViewCacheSize(splitItemArrayApi.size());
                        recySplitpaymentByItemChoice.setNestedScrollingEnabled(false);

                        // The order-number label uses the check number of the first split item;
                        // every item is assumed to share the check.
                        txtOrderNoSplitByItem.setText(splitItemArrayApi.get(0).getCheckNo());
                    }
                } else {
                 /*for webservice for core api
                 * */
                    getItemDetailApi(strOrderID);
                }
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
        }

    }


    /**
     * Posts the order id and the print status currently held; the server's reply replaces
     * strPrintStatus, with 0 giving the Print label and any other value Reprint.
     */
    private void PrintBillUpdateToServer(final String orderId, final String status) {

        String Token = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.showProgressbar(context);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        map.put("printStatus", String.valueOf(status));

        ApiService.buildService(context).updatePrintStatusByOrderIDApiCalling(Token, map).enqueue(new Callback<PrintStatusResponse>() {
            @Override
            public void onResponse(Call<PrintStatusResponse> call, Response<PrintStatusResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.code() == 419) {

                } else if (response.body() != null) {
                    if (response.body().getInfo().getCode() == 200) {
                        int serverStatus = response.body().getData().getServerStatus();

                        // Stored as text because createReceiptData parses strPrintStatus back to
                        // an int for the REPRINT test.
                        strPrintStatus = String.valueOf(serverStatus);
                        if (serverStatus == 0) {
                            txtReceiptPrintSplitItem.setVisibility(View.VISIBLE);
                            txtReceiptPrintSplitItem.setText(getString(R.string.print));
                        } else if (serverStatus > 0) {
                            txtReceiptPrintSplitItem.setText(getString(R.string.reprint));
                        } else {
                            txtReceiptPrintSplitItem.setText(getString(R.string.reprint));
                        }
                    } else {
                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                    }

                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<PrintStatusResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Shows the full-screen alert with only the OK button visible; OK completes the split payment
     * for the order and then dismisses, while cancelling with back skips the call.
     */
    private void CheckCloseForceFully(String title, String des, final String strOrderId, final int strfloormapId, final String strtableid) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);
        TextView txtTableEditHeader = dialogLayout.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdateFloor = dialogLayout.findViewById(R.id.btnUpdateFloor);
        TextView btnDismissFloor = dialogLayout.findViewById(R.id.btnDismissFloor);
        TextView txtDescription = dialogLayout.findViewById(R.id.txtDescription);
        builder.setView(dialogLayout);
        final AlertDialog loginDialog = builder.create();
        txtTableEditHeader.setText(title);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(des);
        btnDismissFloor.setVisibility(View.GONE);
        btnDismissFloor.setOnClickListener(view -> loginDialog.dismiss());
        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(view -> {
            GetCompleteSplitPaymentResponsepiCallng(strOrderId, strfloormapId, strtableid);
            loginDialog.dismiss();
        });
        builder.setCancelable(true);
        loginDialog.setCancelable(true);
        loginDialog.show();
    }

    /**
     * Calls the split-payment API with the flag "1" plus the order, table and floor map; either
     * outcome only toasts the server message, and the screen is not refreshed.
     */
    private void GetCompleteSplitPaymentResponsepiCallng(String orderId, int floormapId, String tableId) {
        appUtils.showProgressbar(context);
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getSplitPaymentAPi("1",
                orderId, tableId, String.valueOf(floormapId),
                accessToken).enqueue(new Callback<CompleteSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CompleteSplitPaymentResponse> call, Response<CompleteSplitPaymentResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    if (response.body().getInfo().getCode() == 200) {
                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                    } else {
                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                    }
                } else {
                    appUtils.showToast(context, "" + response.message());
                }
            }

            @Override
            public void onFailure(Call<CompleteSplitPaymentResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Loads the order and its split checks; every field comes from the first element of the data
     * list, and the order status chooses how the checks are shown.
     */
    private void getItemDetailApi(final String strOrderId) {
        appUtils.showProgressbar(context);
        ApiService.buildService(context)
                .getJoinLoyalOrderProgramme(strOrderId, accessToken).enqueue(new Callback<ItemDetailsJoinResponse>() {
            @Override
            public void onResponse(Call<ItemDetailsJoinResponse> call, Response<ItemDetailsJoinResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    if (response.body().getResponse().getInfo().getCode() == 200) {

                        // For an order with status 2, the grid is shown only if some check has
                        // status 9, 4, 1 or 3; for example, if all checks have status 2, or there
                        // are none, the dialog offering to close the check appears instead.
                        if (response.body().getResponse().getData().get(0).getOrderStatus() == 2) {
                            try {
                                splitDetailsOfListResponseLists = response.body().getResponse().getData().get(0).getSplitDetails();
                                boolean flagForOldCheckData = false;
                                for (int i = 0; i < splitDetailsOfListResponseLists.size(); i++) {
                                    if (splitDetailsOfListResponseLists.get(i).getDetails().get(0).getOrderStatus() == 9 ||
                                            splitDetailsOfListResponseLists.get(i).getDetails().get(0).getOrderStatus() == 4 ||
                                            splitDetailsOfListResponseLists.get(i).getDetails().get(0).getOrderStatus() == 1||
                                            splitDetailsOfListResponseLists.get(i).getDetails().get(0).getOrderStatus() == 3) {
                                        flagForOldCheckData = true;
                                        break;
                                    }
                                }
                                if (flagForOldCheckData) {
                                    // The adapter is built with splitItemArrayApi, which is null
                                    // on this path, so it relies on the detail list for its rows.
                                    parentSPliByItemAdapter = new Parent_Split_By_Itemdapters(context, splitItemArrayApi, splitDetailsOfListResponseLists, Split_Payment_Fragment.this);
                                    recySplitpaymentByItemChoice.setAdapter(parentSPliByItemAdapter);
                                    recySplitpaymentByItemChoice.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                    parentSPliByItemAdapter.notifyDataSetChanged();
                                    recySplitpaymentByItemChoice.setItemViewCacheSize(splitDetailsOfListResponseLists.size());
                                    recySplitpaymentByItemChoice.setNestedScrollingEnabled(false);
                                } else {
                                    CheckCloseForceFully(getString(R.string.alert), getString(R.string.check_close), strOrderId, response.body().getResponse().getData().get(0).getFloormapId(), response.body().getResponse().getData().get(0).getTableId());
                                }
                            } catch (NullPointerException nullPointerException) {

                            }
                        } else {
                            splitDetailsOfListResponseLists = response.body().getResponse().getData().get(0).getSplitDetails();
                            // Undo visibility is recomputed only for new-style splits (isOldSplit
                            // 0): it is hidden once any check has status 2, 9, 4 or 5; old splits
                            // keep the visibility set in initview.
                            if (response.body().getResponse().getData().get(0).getIsOldSplit() == 0) {
                                boolean flag = false;
                                for (int i = 0; i < splitDetailsOfListResponseLists.size(); i++) {
                                    if (splitDetailsOfListResponseLists.get(i).getDetails().get(0).getOrderStatus() == 2 ||
                                            splitDetailsOfListResponseLists.get(i).getDetails().get(0).getOrderStatus() == 9 ||
                                            splitDetailsOfListResponseLists.get(i).getDetails().get(0).getOrderStatus() == 4 ||
                                            splitDetailsOfListResponseLists.get(i).getDetails().get(0).getOrderStatus() == 5) {
                                        flag = true;
                                        break;
                                    }
                                }
                                if (flag) {
                                    txtUndo.setVisibility(View.GONE);
                                } else {
                                    txtUndo.setVisibility(View.VISIBLE);

                                }
                            }
                            parentSPliByItemAdapter = new Parent_Split_By_Itemdapters(context, splitItemArrayApi, splitDetailsOfListResponseLists, Split_Payment_Fragment.this);
                            recySplitpaymentByItemChoice.setAdapter(parentSPliByItemAdapter);
                            recySplitpaymentByItemChoice.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            parentSPliByItemAdapter.notifyDataSetChanged();
                            recySplitpaymentByItemChoice.setItemViewCacheSize(splitDetailsOfListResponseLists.size());
                            recySplitpaymentByItemChoice.setNestedScrollingEnabled(false);
                        }

                        //base 64
                        strbase64Image = response.body().getResponse().getData().get(0).getReceiptImageUrlBase64();
                        // The formatted date is taken only on API 24 and above; below that
                        // strSaveTransactionDate stays as it was, and the receipt date line then
                        // shows only the time.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            strSaveTransactionDate = appUtils.setDateFormat(response.body().getResponse().getData().get(0).getOrderDate(), context, constatnts);
                        }
                        strTimeOnly = appUtils.setOnlyTime(response.body().getResponse().getData().get(0).getOrderDate(), context, constatnts);
                        tableNo = response.body().getResponse().getData().get(0).getTableNo();
                        CustomerName = response.body().getResponse().getData().get(0).getCustomerName();


                        // The server can send literal "null" or "null null" for an absent name,
                        // and these are cleared so the receipt skips them.
                        if (CustomerName == null || CustomerName.equalsIgnoreCase("null") || CustomerName.equalsIgnoreCase("null null")) {
                            CustomerName = "";
                        }

                        if (response.body().getResponse().getData().get(0).getPrintStatus() != null) {
                            // Parsed to an int and back to a string, so strPrintStatus holds a
                            // plain number; 0 gives Print and any other value Reprint.
                            int statusCall = Integer.parseInt(response.body().getResponse().getData().get(0).getPrintStatus());
                            strPrintStatus = String.valueOf(statusCall);
                            if (statusCall == 0) {
                                txtReceiptPrintSplitItem.setVisibility(View.VISIBLE);
                                txtReceiptPrintSplitItem.setText(getString(R.string.print));
                            } else if (statusCall > 0) {
                                txtReceiptPrintSplitItem.setText(getString(R.string.reprint));
                            } else {
                                txtReceiptPrintSplitItem.setText(getString(R.string.reprint));
                            }
                        }

                        IsToGo = response.body().getResponse().getData().get(0).getServiceType();
                        // service type "2" is printed as a to-go order

                        if (IsToGo != null && !IsToGo.equalsIgnoreCase("null") && !IsToGo.equalsIgnoreCase("")) {
                            if (IsToGo.equalsIgnoreCase("2")) {
                                IsToGo = "1";
                            } else {
                                IsToGo = "0";
                            }
                        } else {
                            IsToGo = "0";
                        }
                        // Printed under TO GO on the receipt unless it is a null-like value or
                        // "Guest".
                        strToGoFirstName = response.body().getResponse().getData().get(0).getToGoCustomerFirstName();


                    } else {
                        appUtils.showToast(context, response.body().getResponse().getData().get(0)
                                .getResponseMsg());
                    }
                } else {
                    appUtils.showToast(context, getResources()
                            .getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<ItemDetailsJoinResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    //Switching MEthos
    private void switchContents(Fragment fragment) {
        // Adds to the back stack, so back returns to this split screen after paying a check.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_main, fragment)
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void onParntSplitPayByItemChoiceClick(int position, int splitId, int splitNo, int transactionId) {
        try {
            Join_loyalty_programme split_payment_fragment = new Join_loyalty_programme();
            Bundle args = new Bundle();
            args.putSerializable("splitPosition", String.valueOf(position));
            args.putSerializable("SplitNo", "" + splitNo);
            args.putSerializable("SplitTransactionId", "" + splitId);
            args.putString("orderId", "" + transactionId);
            split_payment_fragment.setArguments(args);
            switchContents(split_payment_fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Printing The Data
     */
    private synchronized boolean runPrintReceiptSequence(String messgage) {
        if (!initializeObject()) {
            return false;
        }

        if (splitDetailsOfListResponseLists.size() > 0) {

            for (int i = 0; i < splitDetailsOfListResponseLists.size(); i++) {
                SplitDetailsOfListResponse itemDetailsItem = splitDetailsOfListResponseLists.get(i);
                // Check label is "#" + check number + "-" + split number, so check 105 split 2
                // gives "#105-2"; it is printed in the header block of that receipt.
                strSaveCheckNo = "#" + itemDetailsItem.getDetails().get(0).getCheckNo() + "-" + itemDetailsItem.getDetails().get(0).getSplitNo();
                if (!createReceiptData(splitDetailsOfListResponseLists, itemDetailsItem, itemDetailsItem.getDetails().get(0).getItemDetails())) {
                    // Nothing is connected yet at this point, so clearing the buffer and listener
                    // is enough cleanup.
                    finalizeObject(mPrinter);
                    return false;
                }
            }
        }

        if (!printData()) {
            // printData has already disconnected on its failure paths; this only clears the queued
            // commands.
            finalizeObject(mPrinter);
            return false;
        }
        // On success the connection stays open; onPtrReceive ends the transaction and disconnects
        // once the printer reports the job.
        return true;
    }


    //Printing
    private boolean createReceiptData(List<SplitDetailsOfListResponse> splitDetailsOfListResponseArrayList,
                                      SplitDetailsOfListResponse itemDetailsItemList,
                                      List<com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem> itemDetailsItem) {
        // Holds the name of the printer call in progress so the exception message can say which
        // step failed.
        String method = "";
        Bitmap logoData;

        // Null, "" and "null" all fall back to the bundled logo; a string that does not decode to
        // an image also falls back, and a decoded one is scaled to 350 by 120 pixels.
        if (strbase64Image != null) {
            if (strbase64Image.equalsIgnoreCase("")) {
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            } else {
                if (strbase64Image.equalsIgnoreCase("null")) {
                    logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);

                } else {
                    byte[] data = Base64.decode(strbase64Image.getBytes(), Base64.DEFAULT);
                    logoData = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (logoData == null) {
                        logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                    } else {
                        logoData = Bitmap.createScaledBitmap(logoData, 350, 120, false);
                    }
                }
            }
        } else {
            logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }
        StringBuilder str = new StringBuilder();

        // Checked after the logo is built; runPrintReceiptSequence creates mPrinter before calling
        // here, so this catches only a printer that was never set.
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

//check for the Reprinting
            if (Integer.parseInt(strPrintStatus) > 1) {
                // These newlines go into str, not the printer, and come out with the date and
                // header text when str is printed further down.
                str.append("\n");
                method = "addText";
                mPrinter.addText("REPRINT");
            }

            str.append("\n");

            method = "addText";
            mPrinter.addText("#" + tableNo + "\n");
            // To-go orders print the to-go first name under the banner, and other orders print the
            // customer name; in both cases "Guest" and null-like values are skipped.
            if (IsToGo.equalsIgnoreCase("1")) {
                mPrinter.addText("***TO GO***\n");
                if (!strToGoFirstName.equalsIgnoreCase("null null") && !strToGoFirstName.equalsIgnoreCase("null") && !strToGoFirstName.equalsIgnoreCase("") && !strToGoFirstName.equalsIgnoreCase("Guest")) {
                    mPrinter.addText(strToGoFirstName);
                }
            } else {
                if (!CustomerName.equalsIgnoreCase("null null") && !CustomerName.equalsIgnoreCase("null") && !CustomerName.equalsIgnoreCase("") && !CustomerName.equalsIgnoreCase("Guest")) {
                    mPrinter.addText("" + CustomerName);
                }
            }

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);


            // The check label is passed as the first argument and placed beside "1" by the
            // table-number padding; the date line is built from fields inside the helper.
            SettingTheSPACEforSrvrNAMEDATETABLENO(str, strSaveCheckNo, CustomerName, "1");

            str.append("\n");
            str.append("-------------------------------------\n");
            str.append("Qty   Item Name                 Price\n");
            str.append("-------------------------------------\n");

            method = "addText";
            mPrinter.addText(str.toString());
            // str is cleared after each addText so the same text is not sent twice.
            str.delete(0, str.length());

            //one line per item
            for (int i = 0; i < itemDetailsItem.size(); i++) {
                // Each item row is padded by the shared bill helper to the receipt width.
                str.append(padLine(String.valueOf(itemDetailsItem.get(i).getQty()),
                        itemDetailsItem.get(i).getName(),
                        String.valueOf(itemDetailsItem.get(i).getItemPrice()), context, constatnts, appUtils));
                str.append("\n");
            }
            str.append("------------------------------\n");
            mPrinter.addText(str.toString());
            str.delete(0, str.length());

            // Subtotal and tax come from the check's first detail, and promo and service charge
            // from its first partial-payment entry; an empty list throws and the catch ends this
            // receipt.
            SettingTheSPACEforSUBTOTAL(str, itemDetailsItemList.getDetails().get(0).getBillAmount(), itemDetailsItemList.getDetails().get(0).getTaxAmount(), itemDetailsItemList.getDetails().get(0).getPartialPaymentDetails().get(0));

            str.append("------------------------------\n");

            method = "addText";
            mPrinter.addText(str.toString());
            str.delete(0, str.length());

            method = "addTextSize";
            mPrinter.addTextSize(2, 2);

            method = "addText";
            double doublefinalAmountNetAmount = itemDetailsItemList.getDetails().get(0).getNetAmount();
            // For INR, the first character of the formatted amount, taken as its symbol, is
            // replaced with the rupee string resource; the same swap is done in
            // SettingTheSPACEforSUBTOTAL.
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
                String strMonyeWithoutSymbol = appUtils.setMoneyFormat(context, constatnts, doublefinalAmountNetAmount).substring(1);
                PadInLineTotalWithTextSizeDoubleTime(getString(R.string.rupeescharacters) + strMonyeWithoutSymbol, doublefinalAmountNetAmount);
            } else {
                PadInLineTotalWithTextSizeDoubleTime(appUtils.setMoneyFormat(context, constatnts, doublefinalAmountNetAmount), doublefinalAmountNetAmount);
            }

            str.append("------------------------------\n");

            mPrinter.addTextSize(1, 1);
            str.append("*** THANK YOU***\n");

            mPrinter.addText(str.toString());
            str.delete(0, str.length());

            method = "addCut";
            // Each check's receipt ends with a feed and cut, so every check comes out as a
            // separate slip even though all are sent in one job.
            mPrinter.addCut(Printer.CUT_FEED);
        } catch (Exception e) {
            ShowMsg.showException(e, method, context);
            return false;
        }

        return true;
    }

    //total in bold pad
    private void PadInLineTotalWithTextSizeDoubleTime(String strTotal, double totalAmountTpPAY) {
        try {
            if (totalAmountTpPAY < 100.0) {
                mPrinter.addText("TOTAL        " + strTotal + "\n");
            } else if (totalAmountTpPAY < 1000.0) {
                mPrinter.addText("TOTAL      " + strTotal + "\n");
            } else if (totalAmountTpPAY < 10000.0) {
                mPrinter.addText("TOTAL    " + strTotal + "\n");
            } else if (totalAmountTpPAY < 100000.0) {
                mPrinter.addText("TOTAL  " + strTotal + "\n");
            } else if (totalAmountTpPAY < 1000000.0) {
                mPrinter.addText("TOTAL " + strTotal + "\n");
            } else {
                mPrinter.addText("TOTAL " + strTotal + "\n");
            }
        } catch (Epos2Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the subtotal and tax lines and adds promo and service-charge lines only when their
     * amount is above zero; zero or negative amounts are left off.
     */
    private void SettingTheSPACEforSUBTOTAL(StringBuilder str, double dobuleSubTotal, double doubleTotalTax, PartialPaymentDetails detailsItem) {

        String strSubTotal = appUtils.setMoneyFormat(context, constatnts, dobuleSubTotal);
        String strTotalTax = appUtils.setMoneyFormat(context, constatnts, doubleTotalTax);

        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            strSubTotal = getString(R.string.rupeescharacters) + strSubTotal.substring(1);
            strTotalTax = getString(R.string.rupeescharacters) + strTotalTax.substring(1);
        }

        // The padding helpers right-align each amount against its label for the receipt width.
        String SetNetAmount = printingKitchenAndBarShortcuts.PadInSubtotal(strSubTotal);
        String strSetTAX = printingKitchenAndBarShortcuts.PadInTotalTax(strTotalTax);
        str.append(SetNetAmount);
        str.append("\n");

        str.append(strSetTAX);
        str.append("\n");

        if (detailsItem.getPromocodeAmount() > 0) {
            str.append(printingKitchenAndBarShortcuts.PadInTotalPromo(detailsItem.getPromocode(), String.valueOf(detailsItem.getPromocodeAmount()), context, constatnts, appUtils));
            str.append("\n");
        }
        if (detailsItem.getServiceChargeAmount() > 0) {
            str.append(printingKitchenAndBarShortcuts.PadInTotalPromo(detailsItem.getServiceCharge(), String.valueOf(detailsItem.getServiceChargeAmount()), context, constatnts, appUtils));
            str.append("\n");
        }
    }

    private void SettingTheSPACEforSrvrNAMEDATETABLENO(StringBuilder str, String
            strServereName, String strDate, String strTableNoAvail) {
        // Uses the date and time saved by getItemDetailApi; if that call has not run, both are
        // empty and the line shows only the label.
        String dateNTime = "Date             " + strSaveTransactionDate.trim() + " " + strTimeOnly;

        String PlusServerNm = printingKitchenAndBarShortcuts.PadInLineTableNoForKitchns(strServereName,
                strTableNoAvail);
        // The staff full name comes from preferences, so it is the logged-in user rather than a
        // value from the order.
        String strMobNo = printingKitchenAndBarShortcuts.PadInLineServerName(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.FullName));

        str.append("\n");
        str.append(dateNTime);
        str.append("\n");
        str.append(PlusServerNm);
        str.append("\n");
        // No trailing newline here; the caller appends one right after.
        str.append(strMobNo);
    }

    /**
     * Thin wrapper so the item loop reads shorter; the formatting itself lives in
     * PrintingKitchenAndBarShortcuts.
     */
    private String padLine(String qty, String itemName, String amount, Context context, Constatnts con,
                           AppUtils appUtils) {
        return printingKitchenAndBarShortcuts.PadInlineForBills(qty, itemName, amount, context, con, appUtils);
    }

    /**
     * Same single-button dialog layout as CheckCloseForceFully, but OK only dismisses it.
     */
    private void PaxIpIssues(String strTitle, String strMsg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);
        TextView txtTableEditHeader = dialogLayout.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdateFloor = dialogLayout.findViewById(R.id.btnUpdateFloor);
        TextView btnDismissFloor = dialogLayout.findViewById(R.id.btnDismissFloor);
        TextView txtDescription = dialogLayout.findViewById(R.id.txtDescription);
        builder.setView(dialogLayout);
        final AlertDialog loginDialog = builder.create();
        txtTableEditHeader.setText(strTitle);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(strMsg);
        btnDismissFloor.setVisibility(View.GONE);
        btnDismissFloor.setOnClickListener(view -> loginDialog.dismiss());
        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(view -> {
            loginDialog.dismiss();
        });
        builder.setCancelable(true);
        loginDialog.setCancelable(true);
        loginDialog.show();
    }


    //Printer service for all
    private boolean initializeObject() {
        try {
            mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK, context);
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }
        mPrinter.setReceiveEventListener(this);
        return true;
    }

    /**
     * Ends the transaction, then disconnects, each in its own try so a failure in the first still
     * allows the second, and then clears the buffer and listener.
     */
    private void disconnectPrinter(Printer printer) {

        if (printer == null) {
            return;
        }

        try {
            printer.endTransaction();
        } catch (final Exception e) {
        }

        try {
            printer.disconnect();
        } catch (final Exception e) {
        }

        finalizeObject(printer);
    }

    /**
     * Clears queued commands and detaches the listener; it does not close the connection.
     */
    private void finalizeObject(Printer printer) {
        if (printer == null) {
            return;
        }

        printer.clearCommandBuffer();

        printer.setReceiveEventListener(null);
    }

    /**
     * Connects, reads the status, shows warnings, checks that the printer is online, then sends
     * the buffered job; every failure after connecting disconnects before returning false.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        // The status is read after connecting, so it reflects the printer at the configured
        // address.
        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
            }
            return false;
        }

        try {
            // The send is asynchronous; the job's result arrives later in onPtrReceive, which also
            // disconnects.
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
            }
            return false;
        }

        return true;
    }

    /**
     * warningsMsg accumulates, so when both conditions hold the second toast repeats the paper
     * warning before the battery one.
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
     * Connects over TCP to the IP saved in preferences and starts a transaction; if the
     * transaction cannot begin, the connection is dropped and false is returned.
     */
    private boolean connectPrinter() {
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.connect("TCP:" + appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS), Printer.PARAM_DEFAULT);
            // Connection events are received but ignored.
            mPrinter.setConnectionEventListener((deviceObj, eventType) -> {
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

        // A failed disconnect and a clean one both return false, since the transaction never
        // began.
        if (isBeginTransaction == false) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Only connection and online state block printing here; conditions such as cover open or paper
     * empty are listed by makeErrorMessage but do not stop the send.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        } else if (status.getOnline() == Printer.FALSE) {
            return false;
        } else {
            //print available
        }

        return true;
    }

    /**
     * Appends the message for every condition that matches, so several problems produce one
     * combined text; an empty result means none matched.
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
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            msg += getString(R.string.handlingmsg_err_paper_feed);
        }
        // Mechanical and autocutter errors share the autocutter text followed by the recovery
        // hint.
        if (status.getErrorStatus() == Printer.MECHANICAL_ERROR
                || status.getErrorStatus() == Printer.AUTOCUTTER_ERROR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVERABLE_ERROR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        // The auto-recover cause adds the overheat text plus which part overheated, or a
        // wrong-paper message.
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERROR) {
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

    // printer callback: show warnings on the UI thread, disconnect in the background
    @Override
    public void onPtrReceive(final Printer printer, int code, final PrinterStatusInfo status, String printJobId) {
        // Warnings for events that arrive after the fragment is detached or has no activity are
        // dropped. Disconnect blocks, so it runs on a new thread.
        if (!isDetached() && getActivity() != null) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    dispPrinterWarnings(status);
                }
            });
        }
        // The result code is not checked, so success and failure take the same path: the
        // transaction opened in connectPrinter is ended and the printer is disconnected and
        // finalized.
        new Thread(() -> disconnectPrinter(printer)).start();
    }
}
