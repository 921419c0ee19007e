/*
 * Shows the checks of an order that has been split by item as a two-column grid, and drives the
 * server calls around them: loading the split list, creating a split for items still left over,
 * moving items between checks, undoing the split, force-closing a settled order and recording the
 * print status. getItemDetailApi is the hub. It runs on start and again after each successful
 * create or move request, replaces splitDetailsOfListResponseList and the receipt fields, and uses
 * the check statuses to decide whether to show the grid, offer the leftover split or ask to close
 * the check. Tapping a check opens Join_loyalty_programme for that split. Undo leads to
 * Split_Payment_by_Table, and closing leads to Table_Service_Fragment. Print All reports the print
 * status to the server, then on an I/O thread buffers one receipt per check in an ePOS2 printer
 * and sends them as one job; onPtrReceive later releases the connection.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.ConnectionListener;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Adapters._Left_Parent_Split_By_Itemdapters;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.PrintingKitchenAndBarShortcuts;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrSpliAryItemDetailsItem;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitDetailsOfListResponse;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItemModel;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitListByIdResponse;
import com.pelvora.milagro.PojoClass.CompleteSplitPayment.CompleteSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.CreateSpliPayment.CreateSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.ListByIdByQty.ListByIdByQtyResponse;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the adapter's callback target, so it receives check taps and move-item requests.
 * It is also the printer's receive listener, so the result of each print job arrives in
 * onPtrReceive.
 */
public class Left_Split_Payment_Fragment extends Fragment implements _Left_Parent_Split_By_Itemdapters.LeftParentSplit_pay_by_ItemChoice, ReceiveListener {
    private ViewGroup rootView;
    private Constatnts constatnts;
    private AppUtils appUtils;
    private Context context;
    private String accessToken = "";
    private String strOrderID = "";
    private _Left_Parent_Split_By_Itemdapters _left_Parent_Split_By_Itemdapters;
    private RecyclerView recySplitpaymentByItemChoice;
    /**
     * Holds the checks from the latest list response and is replaced on every successful
     * getItemDetailApi call. The undo check, the item move and the receipt printing all read it.
     * Every check is read through getDetails().get(0), so each entry is expected to carry at least
     * one details object.
     */
    List<AfterOrderSplitDetailsOfListResponse> splitDetailsOfListResponseList = new ArrayList<>();
    /**
     * Serialised as the itemSplitData field of the request that creates the remaining split.
     */
    private List<AfterOrderSplitItemDetailsItem> itemDetailsItemListLastPayLeft = new ArrayList<>();
    /**
     * Rebuilt from scratch by RegisterTheRemainingItemSplit on each call. AddItemsData appends to
     * this same list, and the result becomes the itemsData field of that request.
     */
    private List<AfterOrderSplitItemDetailsItemModel> itemDetailsSelectedItemList = new ArrayList<>();
    private PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts;
    TextView txtPrintAllLeftSplit, txtUndoLeftSplit;
    /**
     * These receipt header values are filled from the list response and read while the receipts
     * are built. strSaveCheckNo is overwritten for each check just before that check's receipt is
     * created.
     */
    String strSpliNo = "0", strbase64Image = "", strSaveTransactionDate = "", strTimeOnly = "", tableNo = "", CustomerName = "", strSaveCheckNo = "";
    /**
     * Holds the numeric print status as text. createReceiptData parses it with Integer.parseInt,
     * so it must always hold an integer string. Both the list response and the print-status
     * response overwrite it.
     */
    String strPrintStatus = "0";
    String isToGo = "", strToGoFirstName = "";
    /**
     * These navigation arguments come from the fragment's bundle and are passed on unchanged to
     * Split_Payment_by_Table after a successful undo.
     */
    String tableID = "", floormapId = "", capacity = "";
    /**
     * A new Printer is created at the start of each print run, and the helpers below all act on
     * this field.
     */
    private Printer mPrinter = null;
    boolean isPrinted = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The access token is read once here and used by most requests. PrintBillUpdateToServer
        // reads it again from preferences instead.
        rootView = (ViewGroup) inflater.inflate(R.layout._left_split_payment_by_item, container, false);
        context = rootView.getContext();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        printingKitchenAndBarShortcuts = new PrintingKitchenAndBarShortcuts();
        return rootView;
    }

    /**
     * Wires the toolbar, the undo and print buttons, and the grid. It runs from onViewCreated
     * before the arguments are read, so the click handlers use whatever strOrderID holds at the
     * time of the click.
     */
    private void initview(View rootview) {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        txtPrintAllLeftSplit = rootView.findViewById(R.id.txtPrintAllLeftSplit);
        txtUndoLeftSplit = rootView.findViewById(R.id.txtUndoLeftSplit);
        // The toolbar is made visible only on Lollipop and later; on older versions it keeps the
        // visibility set in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setVisibility(View.VISIBLE);
        }
        recySplitpaymentByItemChoice = rootview.findViewById(R.id.recySplitpaymentByItemChoice);

        txtUndoLeftSplit.setOnClickListener(view -> {
            boolean IsPayed = false;
            // Undo is refused if any check's first details entry has order status 2, which the
            // toast calls a paid check. For example, with three checks whose statuses are 1, 2 and
            // 1, the loop stops at the second check and no request is sent.
            for (int i = 0; i < splitDetailsOfListResponseList.size(); i++) {
                if (splitDetailsOfListResponseList.get(i).getDetails().get(0).getOrderStatus() == 2) {
                    IsPayed = true;
                    break;
                }
            }
            if (IsPayed) {
                appUtils.showToast(context, "Cant undo as there is one paid check.");
            } else {
                UndoSplitPaymentApi();
            }
        });

        txtPrintAllLeftSplit.setOnClickListener(view -> {
            // The print status is sent to the server first with the current strPrintStatus. That
            // call is asynchronous, and its response may update strPrintStatus and the button
            // label while the receipts are being printed.
            PrintBillUpdateToServer(strOrderID, strPrintStatus);
            Observable.fromCallable(() -> {
                // Locking on the fragment means two quick taps cannot drive the shared mPrinter
                // field at the same time; the second print run waits until the first one returns.
                synchronized (Left_Split_Payment_Fragment.this) {
                    try {
                        isPrinted = runPrintReceiptSequence("");
                    } catch (RuntimeException e) {
                        // A runtime failure in the print sequence ends the printer transaction and
                        // drops the connection before the error is passed on to the subscriber.
                        disconnectPrinter(mPrinter);
                        throw e;
                    }
                }
                return false;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subject<Boolean>() {
                @Override
                protected void subscribeActual(Observer<? super Boolean> observer) {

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
                public Throwable getThrowable() {
                    return Objects.requireNonNull(getThrowable()).getCause();
                }

                @Override
                public boolean hasComplete() {
                    return false;
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {

                }

                // Errors from the print sequence, including the rethrown runtime exception, are
                // shown as a toast built from the exception message.
                @Override
                public void onError(Throwable e) {
                    appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
                }

                @Override
                public void onComplete() {

                }
            });
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be found before any request runs, because the callbacks of
        // getItemDetailApi write to txtUndoLeftSplit, txtPrintAllLeftSplit and the grid.
        initview(view);

        try {
            Bundle bundle = this.getArguments();
            // Without arguments, the order, table, floor map and capacity fields keep their
            // initial empty strings.
            if (bundle != null) {
                strOrderID = bundle.getString("orderId");
                tableID = bundle.getString("tableId");
                floormapId = bundle.getString("floormapId");
                capacity = bundle.getString("capacity");
            }
        } catch (Exception e) {

        }
        // The initial load is sent only while the fragment is attached. Without a network, only
        // the no-internet alert is shown.
        if (isAdded()) {
            if (appUtils.isNetworkAvailable(context)) {
                getItemDetailApi(strOrderID);
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
        }
    }

    /**
     * Posts orderId and printStatus to the server, and the response sets both strPrintStatus and
     * the label of the print button.
     */
    private void PrintBillUpdateToServer(String orderId, String printStatus) {
        String accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.showProgressbar(context);
        Map<String, String> paramsPrntStatus = new HashMap<>();
        paramsPrntStatus.put("orderId", String.valueOf(orderId));
        paramsPrntStatus.put("printStatus", String.valueOf(printStatus));
        ApiService.buildService(context).updatePrintStatusByOrderIDApiCalling(accessToken, paramsPrntStatus).enqueue(new retrofit2.Callback<com.pelvora.milagro.PojoClass.PrintStatusApi.PrintStatusResponse>() {
            @Override
            public void onResponse(Call<com.pelvora.milagro.PojoClass.PrintStatusApi.PrintStatusResponse> call, Response<com.pelvora.milagro.PojoClass.PrintStatusApi.PrintStatusResponse> response) {
                appUtils.hideProgressbar();
                // A 401 response clears all app preferences and returns to MainActivity; every
                // request in this class handles a 401 the same way.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.code() == 419) {

                } else if (response.body() != null) {
                    if (response.body().getInfo().getCode() == 200) {
                        // The server's status decides the label. A status of 0 makes the button
                        // visible with the print text, and any other value shows the reprint text.
                        // For example, 0 gives "print", while 1 or -1 gives "reprint".
                        int Flag = response.body().getData().getServerStatus();
                        strPrintStatus = String.valueOf(Flag);
                        if (Flag == 0) {
                            txtPrintAllLeftSplit.setVisibility(View.VISIBLE);
                            txtPrintAllLeftSplit.setText(getString(R.string.print));
                        } else if (Flag > 0) {
                            txtPrintAllLeftSplit.setText(getString(R.string.reprint));
                        } else {
                            txtPrintAllLeftSplit.setText(getString(R.string.reprint));
                        }
                    } else {
                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                    }
                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }

            }

            @Override
            public void onFailure(Call<com.pelvora.milagro.PojoClass.PrintStatusApi.PrintStatusResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, (appUtils.showMessage(context, "" + t.getMessage())));
            }
        });
    }

    private void getItemDetailApi(final String ID) {
        appUtils.showProgressbar(context);
        // Loads the order with its split checks and item details. The result decides which screen
        // state is shown, and the receipt fields are refreshed from the first data entry.
        ApiService.buildService(context).getListByIdApiResponse(ID, accessToken).enqueue(new retrofit2.Callback<AfterOrderSplitListByIdResponse>() {
            @Override
            public void onResponse(Call<AfterOrderSplitListByIdResponse> call, Response<AfterOrderSplitListByIdResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    if (response.body().getResponse().getInfo().getCode() == 200) {
                        // The branch depends on the status of the order as a whole, which is the
                        // first data entry. Status 2 takes this branch; any other value takes the
                        // else branch below.
                        if (response.body().getResponse().getData().get(0).getOrderStatus() == 2) {
                            splitDetailsOfListResponseList = response.body().getResponse().getData().get(0).getSplitDetails();
                            boolean IsSplit = false;
                            for (int i = 0; i < splitDetailsOfListResponseList.size(); i++) {
                                // Any check whose status is 9, 5, 4, 1 or 3 means the grid is
                                // shown. If no check has one of these statuses, the user is asked
                                // to close the check instead.
                                if (splitDetailsOfListResponseList.get(i).getDetails().get(0).getOrderStatus() == 9 || splitDetailsOfListResponseList.get(i).getDetails().get(0).getOrderStatus() == 5 || splitDetailsOfListResponseList.get(i).getDetails().get(0).getOrderStatus() == 4 || splitDetailsOfListResponseList.get(i).getDetails().get(0).getOrderStatus() == 1 || splitDetailsOfListResponseList.get(i).getDetails().get(0).getOrderStatus() == 3) {
                                    IsSplit = true;
                                    break;
                                }
                            }

                            if (IsSplit) {
                                _left_Parent_Split_By_Itemdapters = new _Left_Parent_Split_By_Itemdapters(context, splitDetailsOfListResponseList, Left_Split_Payment_Fragment.this);
                                recySplitpaymentByItemChoice.setAdapter(_left_Parent_Split_By_Itemdapters);
                                // The checks are laid out two per row. The view cache is sized to
                                // the number of checks so that scrolled-off cards are not rebound.
                                recySplitpaymentByItemChoice.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                _left_Parent_Split_By_Itemdapters.notifyDataSetChanged();
                                recySplitpaymentByItemChoice.setItemViewCacheSize(splitDetailsOfListResponseList.size());
                                recySplitpaymentByItemChoice.setNestedScrollingEnabled(false);
                            } else {
                                CheckCloseForceFully(getString(R.string.alert), getString(R.string.check_close), ID, response.body().getResponse().getData().get(0).getFloormapId(), response.body().getResponse().getData().get(0).getTableId());
                            }
                        } else {
                            // Clears the stored LEFTSPLITBYITEM and STRORDERID preference values
                            // whenever the order-level status is not 2.
                            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
                            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);

                            splitDetailsOfListResponseList = response.body().getResponse().getData().get(0).getSplitDetails();
                            // Collects the split ids of checks whose status is 2, so the code can
                            // tell whether every check has that status.
                            List<String> listSplitId = new ArrayList<>();
                            for (int i = 0; i < splitDetailsOfListResponseList.size(); i++) {
                                if (splitDetailsOfListResponseList.get(i).getDetails().get(0).getOrderStatus() == 2) {
                                    listSplitId.add(String.valueOf(splitDetailsOfListResponseList.get(i).getSplitId()));
                                }
                            }

                            // The first check with status 2, 5, 9 or 4 decides; 4 keeps the flag off
                            boolean IsForSplit = false;

                            for (int i = 0; i < splitDetailsOfListResponseList.size(); i++) {
                                if (splitDetailsOfListResponseList.get(i).getDetails().get(0).getOrderStatus() == 2 || splitDetailsOfListResponseList.get(i).getDetails().get(0).getOrderStatus() == 5 || splitDetailsOfListResponseList.get(i).getDetails().get(0).getOrderStatus() == 9) {
                                    IsForSplit = true;
                                    break;
                                } else if (splitDetailsOfListResponseList.get(i).getDetails().get(0).getOrderStatus() == 4) {
                                    break;
                                }
                            }

                            // The undo button is hidden when IsForSplit is set and shown
                            // otherwise.
                            if (IsForSplit) {
                                txtUndoLeftSplit.setVisibility(View.GONE);
                            } else {
                                txtUndoLeftSplit.setVisibility(View.VISIBLE);
                            }
                            // When every check has status 2 and there is at least one check, the
                            // close-check dialog is shown. When the list is empty both sizes are
                            // 0, so neither the dialog nor the grid appears.
                            if (listSplitId.size() == splitDetailsOfListResponseList.size()) {
                                if (listSplitId.size() > 0) {
                                    CheckCloseForceFully(getString(R.string.alert), getString(R.string.check_close), ID, response.body().getResponse().getData().get(0).getFloormapId(), response.body().getResponse().getData().get(0).getTableId());
                                }
                            } else {
                                // When IsForSplit is off, the leftover items may still need their
                                // own check, so SplittedLeftParent may offer to create one. The
                                // grid is drawn in either case.
                                if (!IsForSplit) {
                                    SplittedLeftParent(splitDetailsOfListResponseList, response.body().getResponse().getData().get(0).getItemDetails());
                                }
                                _left_Parent_Split_By_Itemdapters = new _Left_Parent_Split_By_Itemdapters(context, splitDetailsOfListResponseList, Left_Split_Payment_Fragment.this);
                                recySplitpaymentByItemChoice.setAdapter(_left_Parent_Split_By_Itemdapters);
                                recySplitpaymentByItemChoice.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                _left_Parent_Split_By_Itemdapters.notifyDataSetChanged();
                                recySplitpaymentByItemChoice.setItemViewCacheSize(splitDetailsOfListResponseList.size());
                                recySplitpaymentByItemChoice.setNestedScrollingEnabled(false);
                            }
                        }

                        // The receipt fields are refreshed for every 200 response whichever branch
                        // ran above, so a later Print All uses the latest data.
                        strbase64Image = response.body().getResponse().getData().get(0).getReceiptImageUrlBase64();
                        // The transaction date is formatted only on API 24 and later. On older
                        // versions strSaveTransactionDate keeps its previous value, which is
                        // initially empty.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            strSaveTransactionDate = appUtils.setDateFormat(response.body().getResponse().getData().get(0).getOrderDate(), context, constatnts);
                        }
                        strTimeOnly = appUtils.setOnlyTime(response.body().getResponse().getData().get(0).getOrderDate(), context, constatnts);
                        tableNo = response.body().getResponse().getData().get(0).getTableNo();
                        CustomerName = response.body().getResponse().getData().get(0).getCustomerName();
                        // Names that are null, the text "null" or "null null" are all stored as
                        // empty strings, so the receipt skips the customer line for them.
                        if (CustomerName == null || CustomerName.equalsIgnoreCase("null")) {
                            CustomerName = "";
                        } else if (CustomerName.equalsIgnoreCase("null null")) {
                            CustomerName = "";
                        }

                        if (response.body().getResponse().getData().get(0).getPrintStatus() != null) {
                            // The print status arrives as text and is parsed as an integer. It
                            // sets the button label with the same rule as PrintBillUpdateToServer.
                            int Flag = Integer.parseInt(response.body().getResponse().getData().get(0).getPrintStatus());
                            strPrintStatus = String.valueOf(Flag);
                            if (Flag == 0) {
                                txtPrintAllLeftSplit.setVisibility(View.VISIBLE);
                                txtPrintAllLeftSplit.setText(getString(R.string.print));
                            } else if (Flag > 0) {
                                txtPrintAllLeftSplit.setText(getString(R.string.reprint));
                            } else {
                                txtPrintAllLeftSplit.setText(getString(R.string.reprint));
                            }
                        }

                        isToGo = response.body().getResponse().getData().get(0).getServiceType();
                        // Maps the service type to a flag used by the receipt: "2" (ignoring case)
                        // becomes "1", and null, "null", empty or any other value becomes "0". For
                        // example, "3" becomes "0".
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
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                    }
                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }

            }

            @Override
            public void onFailure(Call<AfterOrderSplitListByIdResponse> call, Throwable t) {
                appUtils.hideProgressbar();
            }
        });
    }


    /**
     * Sends the create-split request with undo set to "1" and every amount and count set to "0".
     * On success it replaces this screen with Split_Payment_by_Table for the same order and table.
     */
    private void UndoSplitPaymentApi() {
        Map<String, String> listSplitPayment = new HashMap<>();
        listSplitPayment.put("transactionId", strOrderID);
        listSplitPayment.put("splitType", "3");
        listSplitPayment.put("totalNoOfSplit", "0");
        listSplitPayment.put("currentSplitNo", "0");
        listSplitPayment.put("currentBillAmount", "0");
        listSplitPayment.put("currentTax", "0");
        listSplitPayment.put("currentNetAmount", "0");
        listSplitPayment.put("undo", "1");
        listSplitPayment.put("currentTotalNoOfSplit", "0");
        listSplitPayment.put("currentSplitNoEdit", "0");
        listSplitPayment.put("removeSplitNo", "0");
        listSplitPayment.put("forceRemove", "0");
        listSplitPayment.put("itemSplitData", "");
        // The request map is serialised only for the debug log; the map itself is sent to the
        // service.
        String s = new Gson().toJson(listSplitPayment);
        Log.d("splitByItemRequest", s);
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getCreateSplitPaymentResponse(listSplitPayment, accessToken).enqueue(new retrofit2.Callback<CreateSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CreateSplitPaymentResponse> call, Response<CreateSplitPaymentResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    if (response.body().getInfo().getCode() == 200) {
                        try {
                            if (appUtils.isNetworkAvailable(context)) {
                                try {
                                    // The same order, table, floor map and capacity arguments that
                                    // opened this fragment are passed on, so the target screen
                                    // loads the same table.
                                    Split_Payment_by_Table split_payment_by_table = new Split_Payment_by_Table();
                                    Bundle itemdata = new Bundle();
                                    itemdata.putString("orderId", strOrderID);
                                    itemdata.putString("tableId", tableID);
                                    itemdata.putString("floormapId", floormapId);
                                    itemdata.putString("capacity", capacity);
                                    // This transaction is committed without addToBackStack, unlike
                                    // switchContents, so Back does not return to this screen after
                                    // an undo.
                                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                                    split_payment_by_table.setArguments(itemdata);
                                    ft.replace(R.id.content_main, split_payment_by_table);
                                    ft.commit();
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
                        // On a non-200 code, the message shown is taken from the first entry of
                        // the response data.
                        appUtils.showToast(context, response.body().getData().get(0).getResponseMsg() + "");
                    }
                } else {
                    appUtils.showToast(context, getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<CreateSplitPaymentResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, (appUtils.showMessage(context, "" + t.getMessage())));
            }
        });
    }

    /**
     * Shows a full-screen alert with only an OK button, because the dismiss button is hidden. OK
     * runs the complete-split request and closes the dialog. Because the dialog is cancelable,
     * Back dismisses it without sending anything.
     */
    private void CheckCloseForceFully(String title, String message, final String ID, final int floormapId, final String tableId) {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout._alert_dialog, null);

        TextView hddrTxt = v.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdate = v.findViewById(R.id.btnUpdateFloor);
        TextView btnDismiss = v.findViewById(R.id.btnDismissFloor);
        TextView alrtmsgTxt = v.findViewById(R.id.txtDescription);
        alertDialog.setView(v);
        final AlertDialog loginDialog = (alertDialog).create();

        hddrTxt.setText(title);
        alrtmsgTxt.setVisibility(View.VISIBLE);
        alrtmsgTxt.setText(message);
        btnDismiss.setVisibility(View.GONE);
        btnDismiss.setOnClickListener(view -> loginDialog.dismiss());
        btnUpdate.setText(getString(R.string.ok));
        btnUpdate.setOnClickListener(view -> {
            GetCompleteSplitPaymentResponsepiCallng(ID, floormapId, tableId);
            loginDialog.dismiss();
        });
        alertDialog.setCancelable(true);
        (loginDialog).setCancelable(true);
        (loginDialog).show();
    }

    /**
     * Completes the split payment for the order, passing "1" as the first argument, along with the
     * table id and the floor map id as text. On a 200 response it shows the server message and
     * goes back to the table screen.
     */
    private void GetCompleteSplitPaymentResponsepiCallng(String ID, int floormapId, String tableId) {
        appUtils.showProgressbar(context);
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getSplitPaymentAPi("1", ID, tableId, String.valueOf(floormapId), accessToken).enqueue(new retrofit2.Callback<CompleteSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CompleteSplitPaymentResponse> call, Response<CompleteSplitPaymentResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    if (response.body().getInfo().getCode() == 200) {
                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                        BackToTable();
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
     * Clears the six preference keys that hold split and order state, then opens
     * Table_Service_Fragment. Any exception is only printed, so the user stays on this screen.
     */
    private void BackToTable() {
        try {
            Table_Service_Fragment yourFragment = new Table_Service_Fragment();
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.AUTOPAYINCREMENT);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEM);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEMTABLE);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITByITMCHOICE);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
            switchContents(yourFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*Split By Item Continue*/
    private void SplittedLeftParent(List<AfterOrderSplitDetailsOfListResponse> detailsOfListResponseList, List<AfterOrderSplitItemDetailsItem> itemDetailsItemList) {
        List<AfterOrderSplitItemDetailsItem> splitPaymentByItemChoiceList = new ArrayList<>();
        if (itemDetailsItemList.size() > 0) {
            ListByIdByQtyApi(strOrderID, splitPaymentByItemChoiceList, detailsOfListResponseList);
        }
    }

    /**
     * Fetches the order's items by quantity and, on a 200 response, passes them to the dialog that
     * creates the remaining split. A non-200 code shows a fixed toast.
     */
    private void ListByIdByQtyApi(final String strOrderID, final List<AfterOrderSplitItemDetailsItem> splitPaymentByItemChoiceList, List<AfterOrderSplitDetailsOfListResponse> detailsOfListResponseList) {
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getListByIdApiByQtyResponse(strOrderID, accessToken).enqueue(new retrofit2.Callback<ListByIdByQtyResponse>() {
            @Override
            public void onResponse(Call<ListByIdByQtyResponse> call, Response<ListByIdByQtyResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    if (response.body().getResponse().getInfo().getCode() == 200) {
                        SplitPaymentCotinue(getString(R.string.split_payment_left_title), getString(R.string.split_payment_left_desc), splitPaymentByItemChoiceList, detailsOfListResponseList, response.body().getResponse().getData());
                    } else {
                        appUtils.showToast(context, "Issues in fetching check items");
                    }
                } else {
                    appUtils.showToast(context, getResources().getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<ListByIdByQtyResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, (appUtils.showMessage(context, "" + t.getMessage())));
            }
        });
    }

    /**
     * This dialog cannot be cancelled, so the user has to press OK. OK creates the remaining split
     * only when a network is available; otherwise the no-internet alert appears and the dialog
     * stays open.
     */
    private void SplitPaymentCotinue(String title, String message, final List<AfterOrderSplitItemDetailsItem> splitPaymentByItemChoiceList, final List<AfterOrderSplitDetailsOfListResponse> detailsOfListResponseList, List<AfterOrderSplitItemDetailsItem> tableitemDetailsItemList) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout._alert_dialog, null);

        TextView hddrTxt = v.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdate = v.findViewById(R.id.btnUpdateFloor);
        TextView btnDismiss = v.findViewById(R.id.btnDismissFloor);
        TextView alrtmsgTxt = v.findViewById(R.id.txtDescription);
        alertDialog.setView(v);
        final AlertDialog loginDialog = (alertDialog).create();

        hddrTxt.setText(title);
        alrtmsgTxt.setVisibility(View.VISIBLE);
        alrtmsgTxt.setText(message);
        btnDismiss.setVisibility(View.GONE);
        btnDismiss.setOnClickListener(view -> loginDialog.dismiss());
        btnUpdate.setText(getString(R.string.ok));
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appUtils.isNetworkAvailable(context)) {
                    RegisterTheRemainingItemSplit(splitPaymentByItemChoiceList, detailsOfListResponseList, tableitemDetailsItemList);
                    loginDialog.dismiss();
                } else {
                    appUtils.alertDialogForNoIternet(context);
                }
            }
        });
        alertDialog.setCancelable(false);
        (loginDialog).setCancelable(false);
        (loginDialog).show();
    }

    /**
     * Removes in place the entries whose splitDone flag is false and returns the same list. It
     * walks from the end so that removals do not shift unvisited entries. For example, with [A
     * done, B not, C not], C is removed at index 2 and B at index 1, leaving [A]. Entries built by
     * AddItemsData carry splitDone true, so they all stay.
     */
    private List<AfterOrderSplitItemDetailsItemModel> GetSelectedDataItemList(List<AfterOrderSplitItemDetailsItemModel> itemDetailsItemList) {
        for (int i = itemDetailsItemList.size() - 1; i >= 0; i--) {
            if (!itemDetailsItemList.get(i).isSplitDone()) {
                itemDetailsItemList.remove(i);
            }
        }
        return itemDetailsItemList;
    }

    /**
     * Sums the item totals and taxes of the fetched items, builds the item models, and posts a new
     * split whose number follows the existing checks. On a 200 response the list is reloaded.
     */
    private void RegisterTheRemainingItemSplit(List<AfterOrderSplitItemDetailsItem> splitPaymentByItemChoiceList, List<AfterOrderSplitDetailsOfListResponse> detailsOfListResponseList, List<AfterOrderSplitItemDetailsItem> tableitemDetailsItemList) {
        double totalAMT = 0, totalTax = 0;
        List<String> strDetailsID = new ArrayList<>();
        // Clearing first stops the models from an earlier call from being sent again, because
        // AddItemsData appends to this field.
        itemDetailsSelectedItemList.clear();
        for (int i = 0; i < tableitemDetailsItemList.size(); i++) {
            // For example, items totalling 10.0 and 5.0 with taxes 1.0 and 0.5 give
            // currentBillAmount "15.0", currentTax "1.5" and currentNetAmount "16.5".
            totalAMT = totalAMT + tableitemDetailsItemList.get(i).getItemTotal();
            totalTax = totalTax + tableitemDetailsItemList.get(i).getItemTax();
            // Each details id is JSON-encoded on its own, and the whole list is encoded again when
            // it is placed in the map as orderDetailId.
            strDetailsID.add(new Gson().toJson(tableitemDetailsItemList.get(i).getDetailsId()));
            itemDetailsSelectedItemList = AddItemsData(tableitemDetailsItemList, i);
        }
        itemDetailsSelectedItemList = GetSelectedDataItemList(itemDetailsSelectedItemList);
        // The new split is numbered one past the current check count. For example, with three
        // checks the new split is number 4.
        int currentSplitNo = (detailsOfListResponseList.size()) + 1;
        Map<String, String> listSplitPayment = new HashMap<>();
        listSplitPayment.put("transactionId", strOrderID);
        listSplitPayment.put("splitType", "3");
        listSplitPayment.put("totalNoOfSplit", "0");
        listSplitPayment.put("currentSplitNo", String.valueOf(currentSplitNo));
        listSplitPayment.put("currentBillAmount", String.valueOf(totalAMT));
        listSplitPayment.put("currentTax", String.valueOf(totalTax));
        listSplitPayment.put("currentNetAmount", String.valueOf(totalAMT + totalTax));
        listSplitPayment.put("undo", "0");
        listSplitPayment.put("currentTotalNoOfSplit", "0");
        listSplitPayment.put("currentSplitNoEdit", "0");
        listSplitPayment.put("removeSplitNo", "0");
        listSplitPayment.put("forceRemove", "0");
        listSplitPayment.put("itemSplitData", new Gson().toJson(itemDetailsItemListLastPayLeft));
        listSplitPayment.put("orderDetailId", "" + new Gson().toJson(strDetailsID));
        listSplitPayment.put("itemsData", "" + new Gson().toJson(itemDetailsSelectedItemList));
        String s = new Gson().toJson(listSplitPayment);
        Log.d("splitByItemRequest", s);
        Log.d("splitByItemRequest", new Gson().toJson(strDetailsID));
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getCreateSplitPaymentResponse(listSplitPayment, accessToken).enqueue(new Callback<CreateSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CreateSplitPaymentResponse> call, Response<CreateSplitPaymentResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    if (response.body().getInfo().getCode() == 200) {
                        try {
                            // Reloading refreshes the checks, so the new split appears in the
                            // grid.
                            getItemDetailApi(strOrderID);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        appUtils.showToast(context, response.body().getData().get(0).getResponseMsg() + "");
                    }
                } else {
                    appUtils.showToast(context, response.message() + "");
                }
            }

            @Override
            public void onFailure(Call<CreateSplitPaymentResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, t.getLocalizedMessage() + "");
            }
        });
    }

    /**
     * Copies the item at the given position into a request model marked splitDone, appends it to
     * itemDetailsSelectedItemList and returns that same list.
     */
    private List<AfterOrderSplitItemDetailsItemModel> AddItemsData(List<AfterOrderSplitItemDetailsItem> itemDetailsItemList, int position) {
        AfterOrderSplitItemDetailsItemModel afterOrderSplitItemDetailsItemModel = new AfterOrderSplitItemDetailsItemModel();
        afterOrderSplitItemDetailsItemModel.setDetailsId(itemDetailsItemList.get(position).getDetailsId());
        afterOrderSplitItemDetailsItemModel.setItemId(itemDetailsItemList.get(position).getItemId());
        afterOrderSplitItemDetailsItemModel.setItemDiscount(itemDetailsItemList.get(position).getItemDiscount());
        afterOrderSplitItemDetailsItemModel.setItemTax(itemDetailsItemList.get(position).getItemTax());
        afterOrderSplitItemDetailsItemModel.setItemPrice(itemDetailsItemList.get(position).getItemPrice());
        afterOrderSplitItemDetailsItemModel.setItemTotal(itemDetailsItemList.get(position).getItemTotal());
        afterOrderSplitItemDetailsItemModel.setSplitDone(true);
        afterOrderSplitItemDetailsItemModel.setItemImageUrl(itemDetailsItemList.get(position).getItemImageUrl());
        afterOrderSplitItemDetailsItemModel.setItemPromoFlag(itemDetailsItemList.get(position).getItemPromoFlag());
        afterOrderSplitItemDetailsItemModel.setPaymentDone(itemDetailsItemList.get(position).isPaymentDone());
        afterOrderSplitItemDetailsItemModel.setIsSelectedForPayment(itemDetailsItemList.get(position).getIsSelectedForPayment());
        afterOrderSplitItemDetailsItemModel.setMainCheck(itemDetailsItemList.get(position).isMainCheck());
        afterOrderSplitItemDetailsItemModel.setUpdatedItemTotal(itemDetailsItemList.get(position).getUpdatedItemTotal());
        afterOrderSplitItemDetailsItemModel.setName(itemDetailsItemList.get(position).getName());
        afterOrderSplitItemDetailsItemModel.setQty(itemDetailsItemList.get(position).getQty());
        afterOrderSplitItemDetailsItemModel.setSelectedForPromo(itemDetailsItemList.get(position).isSelectedForPromo());
        Gson gson = new Gson();
        // The modifier details arrive as a JSON string and are parsed into ModifierDetail objects
        // with a Gson TypeToken, because a generic list type cannot be passed as a plain class.
        String json = itemDetailsItemList.get(position).getModifierDetails();
        Type type = new TypeToken<List<ModifierDetail>>() {
        }.getType();
        List<ModifierDetail> modifierDetailList = gson.fromJson(json, type);
        afterOrderSplitItemDetailsItemModel.setModifier_details(modifierDetailList);
        afterOrderSplitItemDetailsItemModel.setCategoryId(itemDetailsItemList.get(position).getCategoryId());
        itemDetailsSelectedItemList.add(afterOrderSplitItemDetailsItemModel);
        return itemDetailsSelectedItemList;
    }

    /*Tab Switching*/
    private void switchContents(Fragment yourFragment) {
        FragmentManager fragment = getActivity().getSupportFragmentManager();
        fragment.beginTransaction().replace(R.id.content_main, yourFragment).addToBackStack(null).commit();
    }

    @Override
    public void onLeftParntSplitPayByItemChoiceClick(List<LeftSplitItemModel> splitPaymentByItemChoiceList, int splitposition, int splitId, int splitNo, List<LeftSplitItemModel> leftsplitItemModelsforParent) {
        try {
            Join_loyalty_programme join_loyalty_programme = new Join_loyalty_programme();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", strOrderID);
            bundle.putString("SplitTransactionId", String.valueOf(splitId));
            bundle.putString("SplitNo", String.valueOf(splitNo));
            join_loyalty_programme.setArguments(bundle);
            switchContents(join_loyalty_programme);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMoveItemsClick(int destinationSplitID) {
        try {
            int sourceSplitID = 0;
            List<String> strDetailID = new ArrayList<>();
            if (splitDetailsOfListResponseList.size() > 0) {
                for (int i = 0; i < splitDetailsOfListResponseList.size(); i++) {
                    // The id list is cleared for each check, so only ids from a single check are
                    // collected. For example, if check A has no flagged items and check B has
                    // items 11 and 12 flagged, the request carries ["11","12"] with B's split id
                    // as the source.
                    strDetailID.clear();
                    AfterOrderSplitDetailsOfListResponse details = splitDetailsOfListResponseList.get(i);
                    for (int j = 0; j < details.getDetails().get(0).getItemDetails().size(); j++) {
                        if (details.getDetails().get(0).getItemDetails().get(j).isItemToMove()) {
                            strDetailID.add(String.valueOf(details.getDetails().get(0).getItemDetails().get(j).getDetailId()));
                            // The source split id is taken from the last flagged item of that
                            // check.
                            sourceSplitID = details.getDetails().get(0).getItemDetails().get(j).getSplitId();
                        }
                    }
                    if (strDetailID.size() > 0) {
                        break;
                    }
                }
            }
            // If nothing is flagged anywhere, no request is sent.
            if (strDetailID.size() == 0) {
                appUtils.showToast(context, "No items selected");
                return;
            }
            MoveItemsApiCalling(sourceSplitID, destinationSplitID, strDetailID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the source and destination split ids and the flagged details ids as a JSON array. On a
     * 200 response the list is reloaded, so the grid shows the moved items.
     */
    private void MoveItemsApiCalling(int sourceSplitID, int destinationSplitID, List<String> strDetailID) {
        Map<String, String> moveItems = new HashMap<>();
        moveItems.put("transactionId", String.valueOf(strOrderID));
        moveItems.put("sourceSplitID", String.valueOf(sourceSplitID));
        moveItems.put("destinationSplitId", String.valueOf(destinationSplitID));
        moveItems.put("detailsId", new Gson().toJson(strDetailID));
        Log.d("move items", new Gson().toJson(moveItems));

        appUtils.showProgressbar(context);
        ApiService.buildService(context).getMoveItems(moveItems, accessToken).enqueue(new retrofit2.Callback<CompleteSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CompleteSplitPaymentResponse> call, Response<CompleteSplitPaymentResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {
                    if (response.body().getInfo().getCode() == 200) {
                        getItemDetailApi(strOrderID);
                    } else {
                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                    }
                } else {
                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<CompleteSplitPaymentResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, (appUtils.showMessage(context, "" + t.getMessage())));
            }
        });
    }

    /**
     * Creates a fresh printer, buffers one receipt for each check, and then connects and sends all
     * of them in a single job. If any check fails to build, the buffer is cleared and nothing is
     * printed.
     */
    private boolean runPrintReceiptSequence(String url) {
        if (!initializeObject()) {
            return false;
        }

        // The copy gives the loop a snapshot, so a reload that replaces
        // splitDetailsOfListResponseList during printing does not change the checks being printed.
        List<AfterOrderSplitDetailsOfListResponse> checkList = new ArrayList<>(splitDetailsOfListResponseList);
        if (checkList.size() > 0) {
            for (int i = 0; i < checkList.size(); i++) {
                AfterOrderSplitDetailsOfListResponse afterOrderSplitListDetailsItem = checkList.get(i);
                // For example, check number 12 and split number 3 give "#12-3", which is printed
                // in the header of that check's receipt.
                strSaveCheckNo = "#" + afterOrderSplitListDetailsItem.getDetails().get(0).getCheckNo() + "-" + afterOrderSplitListDetailsItem.getDetails().get(0).getSplitNo();
                if (!createReceiptData(checkList, afterOrderSplitListDetailsItem, afterOrderSplitListDetailsItem.getDetails().get(0).getItemDetails())) {

                    finalizeObject(mPrinter);
                    return false;
                }
            }
        }
        if (!printData()) {
            finalizeObject(mPrinter);
            return false;
        }
        return true;
    }

    /**
     * Adds the commands for one check's receipt to the printer buffer: the logo, the header, the
     * item lines, the subtotal block, the total in double size, and a cut. On an exception it
     * reports the step that failed and returns false.
     */
    private boolean createReceiptData(List<AfterOrderSplitDetailsOfListResponse> orderSplitListResponse, AfterOrderSplitDetailsOfListResponse afterOrderSplitListDetailsItem, List<AfterOrSpliAryItemDetailsItem> itemDetails) {
        String method = "";
        Bitmap logoData;
        // The bundled logo is used when the stored image is null, empty, the text "null", or
        // cannot be decoded as an image. A decoded image is scaled to 350 by 120 pixels.
        if (strbase64Image != null) {
            if (strbase64Image.equalsIgnoreCase("")) {
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            } else if (strbase64Image.equalsIgnoreCase("null")) {
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            } else {
                byte[] decodedString = Base64.decode(strbase64Image.getBytes(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if (decodedByte != null) {
                    logoData = Bitmap.createScaledBitmap(decodedByte, 350, 120, false);
                } else {
                    logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                }
            }
        } else {
            logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }

        StringBuilder textData = new StringBuilder();


        if (mPrinter == null) {
            return false;
        }

        try {
            // The method variable records the printer call in progress, so the error report names
            // the step that threw.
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

            // "REPRINT" is added only when the status is above 1. For example, "2" prints it,
            // while "0" and "1" do not.
            if (Integer.parseInt(strPrintStatus) > 1) {
                // This newline goes into textData and is printed with the next text block, not
                // with the REPRINT line.
                textData.append("\n");
                method = "addText";
                mPrinter.addText("REPRINT");
            }


            method = "addTextSize";
            textData.append("\n");
            method = "addText";
            mPrinter.addText("#" + tableNo + "\n");

            // For to-go orders the to-go first name is printed. Otherwise the customer name is
            // printed. In both cases names that are "null", "null null", empty or "Guest" are left
            // out.
            if (isToGo.equalsIgnoreCase("1")) {
                method = "addText";
                mPrinter.addText("***TO GO***\n");
                if (!strToGoFirstName.equalsIgnoreCase("null null") && !strToGoFirstName.equalsIgnoreCase("null") && !strToGoFirstName.equalsIgnoreCase("") && !strToGoFirstName.equalsIgnoreCase("Guest")) {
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


            method = "addText";
            mPrinter.addText(textData.toString());

            // The builder is emptied after each addText, so each block is sent to the printer only
            // once.
            textData.delete(0, textData.length());

            for (int i = 0; i < itemDetails.size(); i++) {
                textData.append(padLine(String.valueOf(itemDetails.get(i).getQty()), itemDetails.get(i).getName(), String.valueOf(itemDetails.get(i).getItemPrice()), context, constatnts, appUtils));
                textData.append("\n");
            }
            textData.append("------------------------------\n");
            method = "addText";
            mPrinter.addText(textData.toString());

            textData.delete(0, textData.length());

            // The promo and service-charge lines come from the check's first partial payment
            // entry, so that list must not be empty.
            SettingTheSPACEforSUBTOTAL(textData, afterOrderSplitListDetailsItem.getDetails().get(0).getBillAmount(), afterOrderSplitListDetailsItem.getDetails().get(0).getTaxAmount(), afterOrderSplitListDetailsItem.getDetails().get(0).getPartialPaymentDetails().get(0));
            textData.append("------------------------------\n");


            method = "addText";
            mPrinter.addText(textData.toString());

            textData.delete(0, textData.length());


            method = "addTextSize";
            mPrinter.addTextSize(2, 2);


            method = "addText";
            double totalAmount = (afterOrderSplitListDetailsItem.getDetails().get(0).getNetAmount());
            String getCurrency = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
            // For INR, the first character of the formatted amount is replaced by the
            // rupeescharacters string resource; other currencies print the formatted amount
            // unchanged.
            if (getCurrency.equalsIgnoreCase("INR")) {
                String cur = appUtils.setMoneyFormat(context, constatnts, totalAmount);
                cur = cur.substring(1);
                PadInLineTotalWithTextSizeDoubleTime(getString(R.string.rupeescharacters) + cur, totalAmount);
            } else {
                PadInLineTotalWithTextSizeDoubleTime(appUtils.setMoneyFormat(context, constatnts, totalAmount), totalAmount);
            }

            textData.append("------------------------------\n");
            mPrinter.addTextSize(1, 1);
            textData.append("*** THANK YOU***\n");
            method = "addText";
            mPrinter.addText(textData.toString());

            textData.delete(0, textData.length());

            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
        } catch (Exception e) {
            // Returning false makes runPrintReceiptSequence clear the whole command buffer, which
            // drops the receipts already buffered for earlier checks.
            ShowMsg.showException(e, method, context);
            return false;
        }

        return true;
    }

    /**
     * Pads the total line by the size of the amount so that the double-size text stays aligned.
     * For example, 250.5 is below 1000 and gets six spaces after "TOTAL", while 5000 gets four.
     */
    private void PadInLineTotalWithTextSizeDoubleTime(String value, double totalAmount) {
        try {
            if (totalAmount < 100) {
                mPrinter.addText("TOTAL        " + value + "\n");
            } else if (totalAmount < 1000) {
                mPrinter.addText("TOTAL      " + value + "\n");
            } else if (totalAmount < 10000) {
                mPrinter.addText("TOTAL    " + value + "\n");
            } else if (totalAmount < 100000) {
                mPrinter.addText("TOTAL  " + value + "\n");
            } else if (totalAmount < 1000000) {
                mPrinter.addText("TOTAL " + value + "\n");
            } else {
                mPrinter.addText("TOTAL " + value + "\n");
            }
        } catch (Epos2Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends the subtotal and tax lines, formatted by the shared padding helpers, followed by the
     * optional promo and service-charge lines.
     */
    private void SettingTheSPACEforSUBTOTAL(StringBuilder textData, double BillAmount, double TaxAmount, PartialPaymentDetails partialPaymentDetails) {
        String strTotalAmount = appUtils.setMoneyFormat(context, constatnts, BillAmount);
        String strTotalTax = appUtils.setMoneyFormat(context, constatnts, TaxAmount);
        String getCurrency = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (getCurrency.equalsIgnoreCase("INR")) {
            strTotalAmount = strTotalAmount.substring(1);
            strTotalAmount = (getString(R.string.rupeescharacters)) + strTotalAmount;
            strTotalTax = strTotalTax.substring(1);
            strTotalTax = (getString(R.string.rupeescharacters)) + strTotalTax;
        }
        String ItemSubTotal = null;
        String ItemTotalTax = null;
        ItemSubTotal = printingKitchenAndBarShortcuts.PadInSubtotal(strTotalAmount);

        ItemTotalTax = printingKitchenAndBarShortcuts.PadInTotalTax(strTotalTax);
        textData.append(ItemSubTotal);
        textData.append("\n");
        textData.append(ItemTotalTax);
        textData.append("\n");

        // The promo and service-charge lines appear only when their amounts are above zero. Both
        // are formatted by PadInTotalPromo from the label and the amount as text.
        if (partialPaymentDetails.getPromocodeAmount() > 0) {
            ItemTotalTax = printingKitchenAndBarShortcuts.PadInTotalPromo(partialPaymentDetails.getPromocode(), String.valueOf(partialPaymentDetails.getPromocodeAmount()), context, constatnts, appUtils);
            textData.append(ItemTotalTax);
            textData.append("\n");
        }
        if (partialPaymentDetails.getServiceChargeAmount() > 0) {
            ItemTotalTax = printingKitchenAndBarShortcuts.PadInTotalPromo(partialPaymentDetails.getServiceCharge(), String.valueOf(partialPaymentDetails.getServiceChargeAmount()), context, constatnts, appUtils);
            textData.append(ItemTotalTax);
            textData.append("\n");
        }
    }


    /**
     * Appends the date and time line, the padded check-number line and the padded server-name
     * line. The server name is the FullName preference of the signed-in user.
     */
    private void SettingTheSPACEforSrvrNAMEDATETABLENO(StringBuilder textData, String checkNo, String customerName, String ShowOrNot) {
        String serverName = null;
        String strTableNo;
        String ServerName = null;
        serverName = "Date" + "             " + strSaveTransactionDate.trim() + " " + strTimeOnly;
        strTableNo = printingKitchenAndBarShortcuts.PadInLineTableNoForKitchns(checkNo, ShowOrNot);
        ServerName = printingKitchenAndBarShortcuts.PadInLineServerName(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.FullName));

        textData.append("\n");
        textData.append(serverName);
        textData.append("\n");
        textData.append(strTableNo);
        textData.append("\n");
        textData.append(ServerName);
    }

    /**
     * Delegates to the shared helper that pads a quantity, name and price into one receipt line.
     */
    private String padLine(String qty, String itemName, String amount, final Context context, final Constatnts constatnts, final AppUtils appUtils) {
        return printingKitchenAndBarShortcuts.PadInlineForBills(qty, itemName, amount, context, constatnts, appUtils);
    }

    /**
     * Creates a printer with the library's model and language constants. If that fails it reports
     * the error and returns false, leaving mPrinter unchanged.
     */
    private boolean initializeObject() {
        try {
            mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK, context);
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }
        // Registering the fragment makes the printer call onPtrReceive when the sent job finishes.
        mPrinter.setReceiveEventListener(this);
        return true;
    }

    /**
     * Clears any buffered commands and removes the receive listener. It does not disconnect the
     * printer.
     */
    private void finalizeObject(Printer mPrinters) {
        if (mPrinters == null) {
            return;
        }
        mPrinters.clearCommandBuffer();
        mPrinters.setReceiveEventListener(null);
    }


    /**
     * Connects, checks the printer status and sends the buffered commands. On a status failure or
     * send failure the connection is dropped and false is returned.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }
        if (!connectPrinter()) {
            return false;
        }
        // The status is read after connecting. Warnings are shown even when the printer turns out
        // to be printable.
        PrinterStatusInfo status = mPrinter.getStatus();
        dispPrinterWarnings(status);
        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                mPrinter.disconnect();
            } catch (Exception e) {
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
     * Shows a toast for paper near its end and for a low battery. The message builds up, so when
     * both apply the second toast repeats the paper warning before the battery one.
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
     * Opens a TCP connection to the printer address stored in the socket-data preferences and
     * begins a transaction. If the transaction cannot begin, the connection is dropped and false
     * is returned.
     */
    private boolean connectPrinter() {
        if (mPrinter == null) {
            return false;
        }
        try {
            mPrinter.connect("TCP:" + appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS), Printer.PARAM_DEFAULT);
            mPrinter.setConnectionEventListener(new ConnectionListener() {
                @Override
                public void onConnection(Object deviceObj, int eventType) {
                }
            });
        } catch (Exception e) {
            ShowMsg.showException(e, "beginTransaction", context);
            return false;
        }
        boolean isBeginTransaction = false;
        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            ShowMsg.showException(e, "beginTransaction", context);
        }
        if (!isBeginTransaction) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception ex) {
                return false;
            }
            return false;
        }
        return true;
    }


    /**
     * Shows a full-screen notice with the given title and message. The dismiss button is hidden,
     * and OK and Back both close the dialog.
     */
    private void PaxIpIssues(String title, String message) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout._alert_dialog, null);

        TextView hddrTxt = v.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdate = v.findViewById(R.id.btnUpdateFloor);
        TextView btnDismiss = v.findViewById(R.id.btnDismissFloor);
        TextView alrtmsgTxt = v.findViewById(R.id.txtDescription);
        alertDialog.setView(v);
        final AlertDialog loginDialog = (alertDialog).create();

        hddrTxt.setText(title);
        alrtmsgTxt.setVisibility(View.VISIBLE);
        alrtmsgTxt.setText(message);
        btnDismiss.setVisibility(View.GONE);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginDialog.dismiss();
            }
        });
        btnUpdate.setText("OK");
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginDialog.dismiss();
            }
        });
        alertDialog.setCancelable(true);
        (loginDialog).setCancelable(true);
        (loginDialog).show();
    }

    /**
     * Ends the transaction and disconnects in separate try blocks, so a failure in the first step
     * still lets the second run. Then it clears the buffer and the listener.
     */
    private void disconnectPrinter(Printer mPrinters) {
        if (mPrinters == null) {
            return;
        }

        try {
            mPrinters.endTransaction();
        } catch (final Exception e) {
        }

        try {
            mPrinters.disconnect();
        } catch (final Exception e) {
        }

        finalizeObject(mPrinters);
    }

    /**
     * Only the connection and online flags decide whether a job is sent. A null status counts as
     * not printable.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        } else if (status.getOnline() == Printer.FALSE) {
            return false;
        }

        return true;
    }

    /**
     * Joins one message for each detected problem with no separator. For example, a printer that
     * is offline with its cover open yields the offline text followed by the cover-open text.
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
     * The job result can arrive after the fragment has left its activity; then only the printer
     * is released. Warnings are shown on the UI thread, while the disconnect does network I/O and
     * runs on its own thread.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        if (isDetached() || getActivity() == null) {
            new Thread(() -> disconnectPrinter(printerObj)).start();
            return;
        }
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                dispPrinterWarnings(status);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectPrinter(printerObj);
                    }
                }).start();
            }


        });
    }
}
