/*
 * Lets staff split an already placed order's check by item, pay each part, and print one receipt
 * per part. onViewCreated reads the order, table, floor map and capacity arguments.
 * getItemDetailApi then loads the order, and ListByIdByQtyApi fills the main item list when no
 * splits exist yet. Marked items are posted as a new split, and getListByIdApi rebuilds the grid
 * of split cards. SplitTheItem removes those items from the main list, and the move, undo and
 * pay-remaining actions work on the same shared lists. Printing runs on an RxJava io thread: it
 * fills the shared printer buffer card by card, adds the remaining items, and sends it as one job.
 * onPtrReceive ends the printer transaction and disconnects.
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
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Adapters.Split_By_Item_Adapters_beforeAfterOrder;
import com.pelvora.milagro.Adapters.SplitpaymentByItemAdapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.PrintingKitchenAndBarShortcuts;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrSpliAryItemDetailsItem;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderDetailsItem;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitDetailsOfListResponse;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItemModel;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitListByIdResponse;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.DataItem;
import com.pelvora.milagro.PojoClass.CompleteSplitPayment.CompleteSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.CreateSpliPayment.CreateSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.ListByIdByQty.ListByIdByQtyResponse;
import com.pelvora.milagro.PojoClass.PrintStatusApi.PrintStatusResponse;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitPayByItemHeader;
import com.pelvora.milagro.PojoClass.SplitPayment_By_ItemChoice;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the callback target for both adapters: item rows from the main list, and card taps or
 * move requests from the split-card grid. It also handles every button click on the screen and the
 * printer's send-completion event, so all shared state below is read and written from these entry
 * points.
 */
public class SplitPaymentByItemAfterOrder extends Fragment implements
        SplitpaymentByItemAdapter.SplitpaymentByItemAdapterItemClick,
        Split_By_Item_Adapters_beforeAfterOrder.onParntSplitPayByItemSelectClick, View.OnClickListener, ReceiveListener {

    private RecyclerView recySplitPaymentByItem;
    private RecyclerView recySplitpaymentByItemChoice;
    LinearLayout cardMainCheckForSplitByItem;
    private SplitpaymentByItemAdapter splitPaymentByItemAdapter;
    private Constatnts constatnts;
    private AppUtils appUtils;
    private TextView txtOrderNoSplitByItem;
    private TextView txtAllDonePayment;
    private Context context;
    private ViewGroup rootView;
    private TextView txtSplitByItem;
    private TextView txtUndo;
    private TextView txtPayremainingByItem;
    private TextView txtSplitByCapacity;
    LinearLayout linearCheckNo ;
    private String accessToken = "";
    private TextView txtReceiptPrintSplitItem;
    private Split_By_Item_Adapters_beforeAfterOrder parentSPliByItemAdapter;
    private String strOrderID = "";
    private String tableID = "";
    private String capacity = "";
    private String floormapId = "";
    private String strCheckNo = "";
    /**
     * Items still on the main check. ListByIdByQtyApi replaces this list, SplitTheItem removes
     * entries whose isSplitDone flag is set, and the receipt for remaining items is printed from
     * it.
     */
    private List<AfterOrderSplitItemDetailsItem> itemDetailsItemList = new ArrayList<>();

    /**
     * Request models for the items being split. AddItemsData appends to this very list and returns
     * it, so a caller that assigns the return value back keeps the same object.
     */
    private List<AfterOrderSplitItemDetailsItemModel> itemDetailsSelectedItemList = new ArrayList<>();
    /**
     * CreateSplitPaymentApiForRemainingItem points this at the same list object as
     * itemDetailsItemList, so flags set through either name show on both.
     */
    private List<AfterOrderSplitItemDetailsItem> itemDetailsItemListLastPayLeft = new ArrayList<>();
    /**
     * Order rows from the last getItemDetailApi response. Element 0 supplies the order id, check
     * number, split transaction id and split number used when paying. Until that response arrives
     * the list is empty, and get(0) throws.
     */
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();

    private TextView txtSplitItemsBACK;

    /**
     * SPLITNO holds the split number returned by the last successful create-split call, and the
     * next create request sends SPLITNO + 1. payAuto is what the pay-remaining branch stores under
     * AUTOPAYINCREMENT.
     */
    int payAuto = 0, SPLITNO = 0;

    private PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts;

    /**
     * One parent model per split card, rebuilt from the server in getListByIdApi.
     * runPrintReceiptSequence prints one receipt for each entry, in list order.
     */
    List<SplitByItemChoiceParentModel> listByChild = new ArrayList<>();
    List<SplitByItemChoiceParentModel> listByChildBundle = new ArrayList<>();

    /**
     * Rebuilt in SplitTheItem with one header per item whose isSplitDone flag is set. A non-empty
     * list is what allows those items to be removed from the main list.
     */
    List<SplitPayByItemHeader> splitPayByItemHeaderList = new ArrayList<>();
    /**
     * Data from the latest create-split response. Element 0's id and split number are copied into
     * the order row so a later pay-remaining call can reuse them.
     */
    List<com.pelvora.milagro.PojoClass.CreateSpliPayment.DataItem> dataItemListCreateSpliTpay = new ArrayList<>();

    /**
     * Static, so it is shared by every instance of this fragment. initializeObject replaces it at
     * the start of each print run, and the receipt builders and printData all write to it.
     */
    public static Printer mPrinter = null;
    String strSpliNo = "0";
    /**
     * Receipt logo as Base64 text taken from the order. Null, an empty string, the text "null" or
     * bytes that fail to decode all fall back to the bundled logo drawable.
     */
    String strbase64Image = "";
    /**
     * Filled only on API level N and above. Otherwise it stays empty and the receipt's date line
     * shows the time alone.
     */
    String strSaveTransactionDate = "";
    String strTimeOnly = "";
    String tableNo = "";
    String CustomerName = "";
    /**
     * Header check label for the receipt being built, in the form "#" + check number + "-" + split
     * number. It is set before each call to a receipt builder.
     */
    String strSaveCheckNo = "";
    /**
     * Print count as text. 0 labels the button print and any positive value labels it reprint; the
     * receipt builders add a REPRINT banner only when the value parses above 1.
     */
    String strPrintStatus = "0";
    /**
     * Normalised to "1" when the order's service type is "2" and to "0" otherwise. A value of "1"
     * makes the receipts print the to-go banner and the to-go first name.
     */
    String isToGo = "";
    String strToGoFirstName = "";
    LinearLayout linearHeaderSplitByItem;

    /**
     * Split cards as last returned by the server. The move handlers scan each card's first details
     * entry for item rows flagged isItemToMove.
     */
    List<AfterOrderSplitDetailsOfListResponse> splitDetailsOfListResponseList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.split_payment_by_item, container, false);
        context = rootView.getContext();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        printingKitchenAndBarShortcuts = new PrintingKitchenAndBarShortcuts();
        listByChild = new ArrayList<SplitByItemChoiceParentModel>();
        return rootView;
    }

    /**
     * Binds all views and routes every button to this fragment's onClick. The toolbar is shown
     * only on Lollipop and above; undo and print start hidden and appear once a split exists or a
     * print status is loaded.
     */
    private void initview(View viewParent) {
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setVisibility(View.VISIBLE);
        }
        recySplitPaymentByItem = (RecyclerView) viewParent.findViewById(R.id.recySplitPaymentByItem);
        recySplitpaymentByItemChoice = viewParent.findViewById(R.id.recySplitpaymentByItemChoice);
        txtOrderNoSplitByItem = viewParent.findViewById(R.id.txtOrderNoSplitByItem);
        txtAllDonePayment = viewParent.findViewById(R.id.txtAllDonePayment);
        TextView btnPayNow = viewParent.findViewById(R.id.btnPayNowByItem);
        cardMainCheckForSplitByItem = (LinearLayout) viewParent.findViewById(R.id.cardMainCheckForSplitByItem);
        linearHeaderSplitByItem = (LinearLayout) viewParent.findViewById(R.id.linearHeaderSplitByItem);
        cardMainCheckForSplitByItem.setVisibility(View.VISIBLE);
        linearHeaderSplitByItem.setVisibility(View.VISIBLE);
        txtSplitByItem = viewParent.findViewById(R.id.txtSplitByItem);
        linearCheckNo = viewParent.findViewById(R.id.linearCheckNo);
        txtUndo = viewParent.findViewById(R.id.txtUndo);
        txtUndo.setVisibility(View.GONE);
        txtPayremainingByItem = viewParent.findViewById(R.id.txtPayremainingByItem);
        txtSplitByCapacity = viewParent.findViewById(R.id.txtSplitByCapacity);
        txtReceiptPrintSplitItem = viewParent.findViewById(R.id.txtReceiptPrintSplitItem);
        txtSplitItemsBACK = viewParent.findViewById(R.id.txtSplitItemsBACK);

        txtSplitByCapacity.setOnClickListener(this);
        txtReceiptPrintSplitItem.setOnClickListener(this);
        btnPayNow.setOnClickListener(this);
        txtAllDonePayment.setOnClickListener(this);
        txtSplitByItem.setOnClickListener(this);
        txtSplitItemsBACK.setOnClickListener(this);
        txtUndo.setOnClickListener(this);
        linearCheckNo.setOnClickListener(this);
        txtPayremainingByItem.setOnClickListener(this);
        // A vertical LinearLayoutManager is set once here; the main-list adapter is attached
        // later, when ListByIdByQtyApi returns.
        LinearLayoutManager workoutsLayoutManager = new LinearLayoutManager(context);
        recySplitPaymentByItem.setItemAnimator(new DefaultItemAnimator());
        recySplitPaymentByItem.setLayoutManager(workoutsLayoutManager);
        txtReceiptPrintSplitItem.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View viewParent, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(viewParent, savedInstanceState);
        initview(viewParent);
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                strOrderID = bundle.getString("orderId");
                tableID = bundle.getString("tableId");
                floormapId = bundle.getString("floormapId");
                capacity = bundle.getString("capacity");
            }
        } catch (Exception e) {
        }

        //This is to API calling to fill the list of items already in ITEMS LIST
        getItemDetailApi(strOrderID);
    }

    /**
     * Modal notice with a single OK button, because the dismiss button is hidden. OK posts the
     * complete-split request for the given order, floor map and table, then dismisses. Cancelling
     * with back or an outside tap closes it without that request.
     */
    private void CheckCloseForceFully(String strHeaderMsg, String strMsgDialog, final String orderId, final int floormapId, final String tableId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);

        final TextView txtTableEditHeader = (TextView) dialogView.findViewById(R.id.txtTableEditHeader);
        final TextView btnUpdateFloor = (TextView) dialogView.findViewById(R.id.btnUpdateFloor);
        final TextView btnDismissFloor = (TextView) dialogView.findViewById(R.id.btnDismissFloor);
        final TextView txtDescription = (TextView) dialogView.findViewById(R.id.txtDescription);
        builder.setView(dialogView);
        final AlertDialog loginDialog = builder.create();
        txtTableEditHeader.setText(strHeaderMsg);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(strMsgDialog);
        btnDismissFloor.setVisibility(View.GONE);
        btnDismissFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginDialog.dismiss();
            }
        });
        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GetCompleteSplitPaymentResponsepiCallng(orderId, floormapId, tableId);
                loginDialog.dismiss();
            }
        });
        builder.setCancelable(true);
        loginDialog.setCancelable(true);
        loginDialog.show();
    }

    /**
     * Posts splitFormula "1" with the order, table and floor map ids. An info code of 200 shows
     * the server message and returns to the table screen. Any other code shows the message and
     * stays here. A network failure shows the throwable's message through showMessage.
     */
    private void GetCompleteSplitPaymentResponsepiCallng(String orderId, int floormapId, String tableId) {
        appUtils.showProgressbar(context);
        appUtils.showProgressbar(context);
        String splitFormula = "1";

        ApiService.buildService(context).getSplitPaymentAPi(splitFormula, orderId, tableId, String.valueOf(floormapId), accessToken).enqueue(new Callback<CompleteSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CompleteSplitPaymentResponse> call, Response<CompleteSplitPaymentResponse> response) {
                appUtils.hideProgressbar();

                // An HTTP 401 from the server wipes every app preference, including the token, and
                // restarts at MainActivity. The other API callbacks in this class handle 401 the
                // same way.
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
                        appUtils.showToast(context, "" + response.message());
                    }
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
     * Blanks every split-related preference before opening Table_Service_Fragment, so that screen
     * and later split screens start without this order's split state. It goes through
     * switchContents, so the table screen is pushed onto the back stack. Any exception is printed
     * and navigation is skipped.
     */
    private void BackToTable() {
        try {
            Table_Service_Fragment cls = new Table_Service_Fragment();
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.AUTOPAYINCREMENT);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEM);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEMTABLE);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITByITMCHOICE);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
            switchContents(cls);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Detaching and re-attaching the same fragment makes its view be created again, which reruns
     * onViewCreated and reloads the order. Reordering is turned off on API 26 and later so the
     * detach and attach are carried out as two steps.
     */
    private void reloadFragment() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (Build.VERSION.SDK_INT >= 26) {
            ft.setReorderingAllowed(false);
        }
        ft.detach(this).attach(this).commit();
    }

    /**
     * Loads the order and reads element 0 of the response data. When orderStatus is 2, only the
     * notice dialog is shown. Otherwise it stores the order rows, labels and print state for the
     * receipts, and loads the main item list only if the order has no split details.
     */
    private void getItemDetailApi(final String orderID) {
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getListByIdApiResponse(orderID, accessToken).enqueue(new Callback<AfterOrderSplitListByIdResponse>() {
            @Override
            public void onResponse(Call<AfterOrderSplitListByIdResponse> call, Response<AfterOrderSplitListByIdResponse> response) {
                appUtils.hideProgressbar();

                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getResponse().getInfo().getCode() == 200) {
                            // strCheckNo is set before the status check, so it is filled even when
                            // the notice dialog is shown instead of the screen.
                            strCheckNo = response.body().getResponse().getData().get(0).getCheckNo();
                            if (response.body().getResponse().getData().get(0).getOrderStatus() == 2) {
                                try {
                                    // A NullPointerException while reading the ids or building the
                                    // dialog is swallowed, and then no dialog appears.
                                    CheckCloseForceFully(getString(R.string.alert), getString(R.string.check_close),orderID,response.body().getResponse().getData().get(0).getFloormapId(),response.body().getResponse().getData().get(0).getTableId());
                                }
                                catch (NullPointerException e){

                                }
                            } else {
                                txtSplitByCapacity.setVisibility(View.VISIBLE);
                                txtSplitItemsBACK.setVisibility(View.VISIBLE);
                                itemDetailsJoinResponses = response.body().getResponse().getData();
                                // The order's net amount is saved as text in the socket-data
                                // preferences under SPLITAMOUNTINCASELEFT, overwriting any earlier
                                // value.
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, "" + response.body().getResponse().getData().get(0).getNetAmount(), constatnts.SPLITAMOUNTINCASELEFT);
                                //This is to API calling to fill the list of items already in ITEMS LIST
                                if (response.body().getResponse().getData().get(0).getSplitDetails() == null) {
                                    ListByIdByQtyApi(orderID);
                                }
                                txtOrderNoSplitByItem.setText(response.body().getResponse().getData().get(0).getCheckNo());
                                strbase64Image = response.body().getResponse().getData().get(0).getReceiptImageUrlBase64();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    strSaveTransactionDate = appUtils.setDateFormat(response.body().getResponse().getData().get(0).getOrderDate(), context, constatnts);
                                }
                                strTimeOnly = appUtils.setOnlyTime(response.body().getResponse().getData().get(0).getOrderDate(), context, constatnts);
                                tableNo = response.body().getResponse().getData().get(0).getTableNo();
                                CustomerName = response.body().getResponse().getData().get(0).getCustomerName();
                                if (response.body().getResponse().getData().get(0).getPrintStatus() != null) {
                                    // Example: a print status of "3" sets strPrintStatus to "3"
                                    // and the label to reprint. Receipts then carry the REPRINT
                                    // banner, since 3 is greater than 1. For a positive value the
                                    // button's visibility is left unchanged.
                                    int intPrintstatus = Integer.parseInt(response.body().getResponse().getData().get(0).getPrintStatus());
                                    strPrintStatus = String.valueOf(intPrintstatus);
                                    if (intPrintstatus == 0) {
                                        txtReceiptPrintSplitItem.setVisibility(View.VISIBLE);
                                        txtReceiptPrintSplitItem.setText(getString(R.string.print));
                                    } else if (intPrintstatus > 0) {
                                        txtReceiptPrintSplitItem.setText(getString(R.string.reprint));
                                    } else {
                                        txtReceiptPrintSplitItem.setText(getString(R.string.reprint));
                                    }
                                }
                                isToGo = response.body().getResponse().getData().get(0).getServiceType();
                                // Null, the literal text "null" and an empty service type all map
                                // to "0". Among non-empty values, only "2" (compared
                                // case-insensitively) maps to "1".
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
                            }
                        } else {
                            // On a non-200 code, the message shown is taken from data element 0.
                            appUtils.showToast(context, response.body().getResponse().getData().get(0).getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, getResources().getString(R.string.server_response_broken));
                    }
                }

            }

            @Override
            public void onFailure(Call<AfterOrderSplitListByIdResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));

            }
        });
    }

    /**
     * Fetches the order's items by quantity and replaces the main list with them. No progress bar
     * is shown for this call. A new adapter is created on every call and attached with this
     * fragment as its click listener.
     */
    private void ListByIdByQtyApi(final String orderID) {
        ApiService.buildService(context).getListByIdApiByQtyResponse(orderID, accessToken).enqueue(new Callback<ListByIdByQtyResponse>() {
            @Override
            public void onResponse(Call<ListByIdByQtyResponse> call, Response<ListByIdByQtyResponse> response) {

                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getResponse().getInfo().getCode() == 200) {
                            itemDetailsItemList = response.body().getResponse().getData();
                            for (AfterOrderSplitItemDetailsItem itemData : itemDetailsItemList) {
                                // itemPrice is overwritten with the line total, so AddItemsData
                                // and the remaining-items receipt read the total rather than the
                                // server's unit price.
                                itemData.setItemPrice(itemData.getItemTotal());
                            }
                            splitPaymentByItemAdapter = new SplitpaymentByItemAdapter(context, itemDetailsItemList, SplitPaymentByItemAfterOrder.this);
                            recySplitPaymentByItem.setAdapter(splitPaymentByItemAdapter);
                            // The view cache size is set to the item count, so that many
                            // off-screen rows are cached instead of being rebound.
                            recySplitPaymentByItem.setItemViewCacheSize(itemDetailsItemList.size());
                            recySplitPaymentByItem.setNestedScrollingEnabled(false);
                            splitPaymentByItemAdapter.notifyDataSetChanged();
                        } else {
                            appUtils.showToast(context, "Issues in fetching check items");
                        }
                    } else {
                        appUtils.showToast(context, getResources().getString(R.string.server_response_broken));
                    }
                }

            }

            @Override
            public void onFailure(Call<ListByIdByQtyResponse> call, Throwable t) {
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));

            }
        });

    }

    /**
     * Refetches the order after a split or move and rebuilds the split-card grid from its split
     * details. The adapter receives the split details from the response, while the print list is
     * built here in the same order.
     */
    private void getListByIdApi(String orderId) {
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getListByIdApiResponse(orderId, accessToken).enqueue(new Callback<AfterOrderSplitListByIdResponse>() {
            @Override
            public void onResponse(Call<AfterOrderSplitListByIdResponse> call, Response<AfterOrderSplitListByIdResponse> response) {
                appUtils.hideProgressbar();

                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getResponse().getInfo().getCode() == 200) {
                            splitDetailsOfListResponseList.clear();
                            // The clear acts on the previous list object, and the field then
                            // points at the list from this response.
                            splitDetailsOfListResponseList = response.body().getResponse().getData().get(0).getSplitDetails();
                            // The split receipts print from listByChild, one entry per split card.
                            listByChild.clear();
                            for (AfterOrderSplitDetailsOfListResponse split : splitDetailsOfListResponseList) {
                                // Only the first details entry of each split is read. Its
                                // transaction id, split number and check number label the card's
                                // receipt.
                                AfterOrderDetailsItem details = split.getDetails().get(0);
                                List<SplitPayment_By_ItemChoice> items = new ArrayList<>();
                                for (AfterOrSpliAryItemDetailsItem item : details.getItemDetails())
                                    items.add(new SplitPayment_By_ItemChoice(item.getName(), "" + item.getQty(), item.getItemImageUrl(), item.getItemTotal(), strOrderID, false, false, true, item.getItemTax(), 0, 0.0, 0, 0, 0, 0, 0.0, item.getDetailId()));
                                listByChild.add(new SplitByItemChoiceParentModel(strOrderID, items, false, false, 0, "" + details.getTransactionId(), "" + details.getSplitNo(), details.getCheckNo(), new ArrayList<>()));
                            }
                            parentSPliByItemAdapter = new Split_By_Item_Adapters_beforeAfterOrder(context, response.body().getResponse().getData().get(0).getSplitDetails(), SplitPaymentByItemAfterOrder.this);
                            recySplitpaymentByItemChoice.setAdapter(parentSPliByItemAdapter);
                            // The cards are laid out two per row.
                            recySplitpaymentByItemChoice.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            recySplitpaymentByItemChoice.setItemViewCacheSize(splitDetailsOfListResponseList.size());
                            recySplitpaymentByItemChoice.setNestedScrollingEnabled(false);
                        } else {
                            appUtils.showToast(context, response.body().getResponse().getData().get(0).getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, getResources().getString(R.string.server_response_broken));
                    }
                }

            }

            @Override
            public void onFailure(Call<AfterOrderSplitListByIdResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Moves flagged items from a split card back to the main check, which is destination
            // 0. Cards are scanned in order and the first card with any flagged item wins.
            // Example: the first card has none, the second has details 7 and 9 flagged with
            // splitId 12, so MoveItemsApiCalling(12, 0, ["7","9"]) is called.
            case R.id.linearCheckNo:
                try {
                    int splitId = 0;
                    List<String> strDetailId = new ArrayList<>();
                    if (splitDetailsOfListResponseList.size() > 0) {
                        for (int i = 0; i < splitDetailsOfListResponseList.size(); i++) {
                            // The id list and splitId are reset for each card, so a card with no
                            // flagged items does not carry values over from an earlier card.
                            // splitId ends as the split id of the card's last flagged item.
                            strDetailId.clear();
                            AfterOrderSplitDetailsOfListResponse afterOrderSplitDetailsOfListResponse = splitDetailsOfListResponseList.get(i);
                            splitId = 0;
                            for (int j = 0; j < afterOrderSplitDetailsOfListResponse.getDetails().get(0).getItemDetails().size(); j++) {
                                if (afterOrderSplitDetailsOfListResponse.getDetails().get(0).getItemDetails().get(j).isItemToMove()) {
                                    strDetailId.add(String.valueOf(afterOrderSplitDetailsOfListResponse.getDetails().get(0).getItemDetails().get(j).getDetailId()));
                                    splitId = afterOrderSplitDetailsOfListResponse.getDetails().get(0).getItemDetails().get(j).getSplitId();

                                }

                            }
                            if (strDetailId.size() > 0) {
                                break;
                            }
                        }
                    } else {
                        splitId = 0;
                    }
                    // When no card has a flagged item, or there are no cards, only a toast is
                    // shown and no request is made.
                    if (strDetailId.size() == 0) {
                        appUtils.showToast(context, "No items selected");
                    } else {
                        MoveItemsApiCalling(splitId, 0, strDetailId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.txtReceiptPrintSplitItem:
                //PrintBill
                PrintBillUpdateToServer(strOrderID, strPrintStatus);
                // runPrintReceiptSequence does blocking printer I/O, so it runs on
                // Schedulers.io(). The callable emits false whatever the print result is, and only
                // an error reaches the main thread, where it is shown as a toast.
                Observable.fromCallable(() -> {
                    // The empty argument is passed along, but connectPrinter builds its target
                    // from the PRINTERIPADDRESS preference.
                    runPrintReceiptSequence("");
                    return false;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subject<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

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

                    @Nullable
                    @Override
                    public Throwable getThrowable() {
                        return this.getThrowable().getCause();
                    }

                    @Override
                    protected void subscribeActual(Observer<? super Boolean> observer) {

                    }
                });
                break;
            // Both buttons open Split_Payment_by_Table with this screen's four arguments. It uses
            // replace without addToBackStack, so back does not return here. An exception is
            // printed and the screen stays.
            case R.id.txtSplitByCapacity:
            case R.id.txtSplitItemsBACK:
                if (appUtils.isNetworkAvailable(context)) {
                    try {
                        Split_Payment_by_Table cls = new Split_Payment_by_Table();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", strOrderID);
                        bundle.putString("tableId", tableID);
                        bundle.putString("floormapId", floormapId);
                        bundle.putString("capacity", capacity);
                        FragmentTransaction transaction = (getFragmentManager()).beginTransaction();
                        cls.setArguments(bundle);
                        transaction.replace(R.id.content_main, cls);
                        transaction.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    appUtils.alertDialogForNoIternet(context);
                }
                break;
            case R.id.txtSplitByItem:
                if (appUtils.isNetworkAvailable(context)) {
                    // Creates a split from the main-list items whose isSplitDone flag is set.
                    CreateSplitPaymentApi();
                } else {
                    appUtils.alertDialogForNoIternet(context);
                }
                break;
            case R.id.txtUndo:
                if (appUtils.isNetworkAvailable(context)) {
                    // Asks the server to undo the splits and then leaves for the table split
                    // screen.
                    UndoSplitPaymentApi();
                } else {
                    appUtils.alertDialogForNoIternet(context);
                }
                break;
            case R.id.txtPayremainingByItem:
                if (appUtils.isNetworkAvailable(context)) {
                    // Pay-remaining is refused while any item is still selected for payment.
                    // Example: with items [unselected, selected], the first sets payIncrement to 1
                    // and the second resets it to 0 and breaks, so no request is sent. With an
                    // empty list, only ALLPAYBYSPLIT is set to "1".
                    if (itemDetailsItemList.size() > 0) {
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "0", constatnts.ALLPAYBYSPLIT);
                        int payIncrement = 0;
                        for (int i = 0; i < itemDetailsItemList.size(); i++) {
                            if (itemDetailsItemList.get(i).getIsSelectedForPayment()) {
                                payIncrement = 0;
                                appUtils.showToast(context, "please uncheck to pay or split");
                                break;
                            } else {
                                itemDetailsItemList.get(i).getItemPrice();
                                payIncrement = 1;
                            }
                        }
                        //here we will hit the api if everything good to go
                        if (payIncrement > 0) {
                            appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, String.valueOf(payAuto), constatnts.AUTOPAYINCREMENT);
                            CreateSplitPaymentApiForRemainingItem("1");
                        }
                    } else {
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "1", constatnts.ALLPAYBYSPLIT);
                    }
                } else {
                    // Offline, this branch shows a toast rather than the no-internet dialog the
                    // other actions use.
                    appUtils.showToast(context, getString(R.string.server_response_broken));
                }
                break;
        }
    }

    /**
     * Posts the order id and the current print status as a form map. On info code 200 the server's
     * returned status replaces strPrintStatus and relabels the button by the same rules as the
     * order load. The token is read again from preferences rather than taken from the field.
     */
    private void PrintBillUpdateToServer(String strOrderId, String printStatus) {
        String accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.showProgressbar(context);
        Map<String, String> info = new HashMap<>();
        info.put("orderId", String.valueOf(strOrderId));
        info.put("printStatus", String.valueOf(printStatus));
        ApiService.buildService(context).updatePrintStatusByOrderIDApiCalling(accessToken, info).enqueue(new Callback<PrintStatusResponse>() {
            @Override
            public void onResponse(Call<PrintStatusResponse> call, Response<PrintStatusResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.code() == 419) {

                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            int intPrintstatus = response.body().getData().getServerStatus();
                            strPrintStatus = String.valueOf(intPrintstatus);
                            if (intPrintstatus == 0) {
                                txtReceiptPrintSplitItem.setVisibility(View.VISIBLE);
                                txtReceiptPrintSplitItem.setText(getString(R.string.print));
                            } else if (intPrintstatus > 0) {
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
            }

            @Override
            public void onFailure(Call<PrintStatusResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Splits off every main-list item that is neither selected for payment nor already on the main
     * check, then opens Join_loyalty_programme. If the order row already has a split transaction
     * id, it navigates straight away with that id. strMsg "1" navigates after a successful create;
     * "2" only records the new ids.
     */
    private void CreateSplitPaymentApiForRemainingItem(final String strMsg) {
        if (itemDetailsJoinResponses.get(0).getSplitTransactionId() != 0) {
            try {
                // Clears the customer details, item split data, receipt images and split details
                // on the shared order row before navigating.
                RemoveUnwantedData();
                //opening Join_loyalty_program
                Join_loyalty_programme cls = new Join_loyalty_programme();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", String.valueOf(itemDetailsJoinResponses.get(0).getId()));
                bundle.putString("childSplit", "0");
                bundle.putString("childItems", String.valueOf(0));
                bundle.putString("SplitTransactionId", String.valueOf(itemDetailsJoinResponses.get(0).getSplitTransactionId()));
                bundle.putString("SplitNo", String.valueOf(itemDetailsJoinResponses.get(0).getSplitNo()));
                cls.setArguments(bundle);
                switchContents(cls);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            double currentBillAmount = 0.0, currentTaxAmount = 0.0;
            boolean itemSelected = false;
            List<String> strDetailId = new ArrayList<>();
            itemDetailsSelectedItemList.clear();
            for (int i = 0; i < itemDetailsItemList.size(); i++) {
                // This assignment makes both names refer to one list, so setSplitDone below marks
                // the same objects that are serialised as itemSplitData.
                itemDetailsItemListLastPayLeft = itemDetailsItemList;
                if (itemDetailsItemListLastPayLeft.get(i).getIsSelectedForPayment()) {
                    itemDetailsItemList.get(i).setMainCheck(false);
                } else {
                    // Example: two unselected items with totals 10.00 and 5.00 and tax 0.50 and
                    // 0.25 give currentBillAmount 15.0, currentTax 0.75 and currentNetAmount
                    // 15.75. Each is marked mainCheck so a repeat call skips it.
                    if (!itemDetailsItemList.get(i).isMainCheck()) {
                        currentBillAmount = currentBillAmount + itemDetailsItemList.get(i).getItemTotal();
                        currentTaxAmount = currentTaxAmount + itemDetailsItemList.get(i).getItemTax();
                        itemDetailsItemList.get(i).setMainCheck(true);
                        itemDetailsItemListLastPayLeft.get(i).setSplitDone(true);
                        // Each detail id is Gson-encoded first, and the list of those strings is
                        // encoded again as orderDetailId.
                        strDetailId.add(new Gson().toJson(itemDetailsItemList.get(i).getDetailsId()));
                        itemSelected = true;
                        itemDetailsSelectedItemList = AddItemsData(itemDetailsItemList, i);
                    }
                }
            }
            // AddItemsData sets splitDone true on every model it adds, so this pass keeps each
            // entry added above.
            itemDetailsSelectedItemList = GetSelectedDataItemList(itemDetailsSelectedItemList);
            if (itemSelected) {
                // The split number is one past SPLITNO. Only a successful CreateSplitPaymentApi
                // updates SPLITNO.
                int splitNoForListByCapacityScrn = SPLITNO + 1;
                Map<String, String> info = new HashMap<>();
                info.put("transactionId", strOrderID);
                info.put("splitType", "3");
                info.put("totalNoOfSplit", "0");
                info.put("currentSplitNo", String.valueOf(splitNoForListByCapacityScrn));
                info.put("currentBillAmount", String.valueOf(currentBillAmount));
                info.put("currentTax", String.valueOf(currentTaxAmount));
                info.put("currentNetAmount", String.valueOf(currentBillAmount + currentTaxAmount));
                info.put("undo", "0");
                info.put("currentTotalNoOfSplit", "0");
                info.put("currentSplitNoEdit", "0");
                info.put("removeSplitNo", "0");
                info.put("forceRemove", "0");
                // The whole list goes as itemSplitData, selected and unselected items alike, with
                // their updated flags.
                info.put("itemSplitData", new Gson().toJson(itemDetailsItemListLastPayLeft));
                info.put("orderDetailId", new Gson().toJson(strDetailId));
                info.put("itemsData", new Gson().toJson(itemDetailsSelectedItemList));
                Log.d("splitByItemRequest", new Gson().toJson(info));
                Log.d("splitByItemRequest", new Gson().toJson(itemDetailsItemListLastPayLeft));
                appUtils.showProgressbar(context);
                ApiService.buildService(context).getCreateSplitPaymentResponse(info, accessToken).enqueue(new Callback<CreateSplitPaymentResponse>() {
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
                                        dataItemListCreateSpliTpay = response.body().getData();
                                        // With "1" the screen navigates first, and the new split
                                        // transaction id and number are then written onto the
                                        // order row. With "2" they are only written, for the
                                        // card-tap handler that navigates on its own.
                                        if (strMsg.equalsIgnoreCase("1")) {
                                            try {
                                                RemoveUnwantedData();
                                                //opening Join_loyalty_program
                                                Join_loyalty_programme cls = new Join_loyalty_programme();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("orderId", String.valueOf(itemDetailsJoinResponses.get(0).getId()));
                                                bundle.putString("childSplit", "0");
                                                bundle.putString("childItems", String.valueOf(0));
                                                bundle.putString("SplitTransactionId", String.valueOf(dataItemListCreateSpliTpay.get(0).getId()));
                                                bundle.putString("SplitNo", String.valueOf(dataItemListCreateSpliTpay.get(0).getSplitNo()));
                                                cls.setArguments(bundle);
                                                switchContents(cls);
                                                // Once this id is non-zero, the next call to this
                                                // method takes the first branch and does not create
                                                // another split.
                                                itemDetailsJoinResponses.get(0).setSplitTransactionId(dataItemListCreateSpliTpay.get(0).getId());
                                                itemDetailsJoinResponses.get(0).setSplitNo(dataItemListCreateSpliTpay.get(0).getSplitNo());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (strMsg.equalsIgnoreCase("2")) {
                                            itemDetailsJoinResponses.get(0).setSplitTransactionId(dataItemListCreateSpliTpay.get(0).getId());
                                            itemDetailsJoinResponses.get(0).setSplitNo(dataItemListCreateSpliTpay.get(0).getSplitNo());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    appUtils.showToast(context, "" + response.body().getData().get(0).getResponseMsg());
                                }
                            } else {
                                appUtils.showToast(context, getString(R.string.server_response_broken));
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<CreateSplitPaymentResponse> call, Throwable t) {
                        appUtils.hideProgressbar();
                        appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                    }
                });
            } else {
                // With nothing left to split, "1" shows Invalid Attempt and "2" does nothing.
                if (strMsg.equalsIgnoreCase("1")) {
                    try {
                        appUtils.showToast(context, "Invalid Attempt");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Nulls bulky nested fields on order row 0 in place. The non-null check covers only the list
     * reference, so an empty list throws at get(0).
     */
    private void RemoveUnwantedData() {
        if (itemDetailsJoinResponses != null) {
            itemDetailsJoinResponses.get(0).setCustomerDetails(null);
            itemDetailsJoinResponses.get(0).setItemSplitData(null);
            itemDetailsJoinResponses.get(0).setReceiptImageUrl(null);
            itemDetailsJoinResponses.get(0).setSplitDetails(null);
            itemDetailsJoinResponses.get(0).setReceiptImageUrlBase64(null);
        }
    }

    /**
     * Walks from the end so each removal does not shift entries that are still to be visited. It
     * edits and returns the list it was given.
     */
    private List<AfterOrderSplitItemDetailsItemModel> GetSelectedDataItemList(List<AfterOrderSplitItemDetailsItemModel> itemDetailsSelectedItemList) {
        for (int i = itemDetailsSelectedItemList.size() - 1; i >= 0; i--) {
            if (itemDetailsSelectedItemList.get(i).isSplitDone()) {

            } else {
                itemDetailsSelectedItemList.remove(i);
            }
        }
        return itemDetailsSelectedItemList;
    }

    /**
     * Builds a split from every main-list item whose isSplitDone flag is set, summing line totals
     * and tax as in the pay-remaining request, and resets mainCheck on all items. With no flagged
     * item, it shows the please_select_item_to message and sends nothing.
     */
    private void CreateSplitPaymentApi() {
        double currentBillAmount = 0.0, currentTaxAmount = 0.0;
        boolean itemSelected = false;
        List<String> strDetailId = new ArrayList<>();
        itemDetailsSelectedItemList.clear();
        for (int i = 0; i < itemDetailsItemList.size(); i++) {
            if (itemDetailsItemList.get(i).isSplitDone()) {
                currentBillAmount = currentBillAmount + itemDetailsItemList.get(i).getItemTotal();
                currentTaxAmount = currentTaxAmount + itemDetailsItemList.get(i).getItemTax();
                itemDetailsItemList.get(i).setMainCheck(false);
                strDetailId.add(new Gson().toJson(itemDetailsItemList.get(i).getDetailsId()));
                itemSelected = true;
                itemDetailsSelectedItemList = AddItemsData(itemDetailsItemList, i);
            } else {
                itemDetailsItemList.get(i).setMainCheck(false);
            }
        }
        itemDetailsSelectedItemList = GetSelectedDataItemList(itemDetailsSelectedItemList);
        if (itemSelected) {
            int splitNoForListByCapacityScrn = SPLITNO + 1;
            Map<String, String> info = new HashMap<>();
            info.put("transactionId", strOrderID);
            info.put("splitType", "3");
            info.put("totalNoOfSplit", "0");
            info.put("currentSplitNo", String.valueOf(splitNoForListByCapacityScrn));
            info.put("currentBillAmount", String.valueOf(currentBillAmount));
            info.put("currentTax", String.valueOf(currentTaxAmount));
            info.put("currentNetAmount", String.valueOf(currentBillAmount + currentTaxAmount));
            info.put("undo", "0");
            info.put("currentTotalNoOfSplit", "0");
            info.put("currentSplitNoEdit", "0");
            info.put("removeSplitNo", "0");
            info.put("forceRemove", "0");
            // The full main list, flags included, is sent as itemSplitData so the server sees both
            // the split items and the remaining ones.
            info.put("itemSplitData", new Gson().toJson(itemDetailsItemList));
            info.put("orderDetailId", new Gson().toJson(strDetailId));
            info.put("itemsData", new Gson().toJson(itemDetailsSelectedItemList));
            Log.d("splitByItemRequest", new Gson().toJson(info));
            appUtils.showProgressbar(context);
            ApiService.buildService(context).getCreateSplitPaymentResponse(info, accessToken).enqueue(new Callback<CreateSplitPaymentResponse>() {
                @Override
                public void onResponse(Call<CreateSplitPaymentResponse> call, Response<CreateSplitPaymentResponse> response) {
                    appUtils.hideProgressbar();

                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                txtReceiptPrintSplitItem.setVisibility(View.VISIBLE);
                                try {
                                    dataItemListCreateSpliTpay = response.body().getData();
                                    // The returned split number becomes the base for the next
                                    // create request.
                                    SPLITNO = dataItemListCreateSpliTpay.get(0).getSplitNo();
                                    txtSplitItemsBACK.setVisibility(View.INVISIBLE);
                                    // getListByIdApi is asynchronous, while SplitTheItem runs at
                                    // once on the local list. SplitTheItem needs the isSplitDone
                                    // flags still set so it can remove those items.
                                    getListByIdApi(strOrderID);
                                    SplitTheItem();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                appUtils.showToast(context, "" + response.body().getData().get(0).getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }

                }

                @Override
                public void onFailure(Call<CreateSplitPaymentResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } else {
            appUtils.showToast(context, getString(R.string.please_select_item_to));
        }
    }

    /**
     * Copies one main-list item into a request model, always setting splitDone true. The modifier
     * details are JSON text turned into a List of ModifierDetail through a Gson TypeToken. The
     * model is appended to itemDetailsSelectedItemList, so calling this twice for one index adds
     * the item twice.
     */
    private List<AfterOrderSplitItemDetailsItemModel> AddItemsData(List<AfterOrderSplitItemDetailsItem> itemDetailsItemLists, int i) {
        AfterOrderSplitItemDetailsItemModel afterOrderSplitItemDetailsItemModel = new AfterOrderSplitItemDetailsItemModel();
        afterOrderSplitItemDetailsItemModel.setDetailsId(itemDetailsItemLists.get(i).getDetailsId());
        afterOrderSplitItemDetailsItemModel.setItemId(itemDetailsItemLists.get(i).getItemId());
        afterOrderSplitItemDetailsItemModel.setItemDiscount(itemDetailsItemLists.get(i).getItemDiscount());
        afterOrderSplitItemDetailsItemModel.setItemTax(itemDetailsItemLists.get(i).getItemTax());
        afterOrderSplitItemDetailsItemModel.setItemPrice(itemDetailsItemLists.get(i).getItemPrice());
        afterOrderSplitItemDetailsItemModel.setItemTotal(itemDetailsItemLists.get(i).getItemTotal());
        afterOrderSplitItemDetailsItemModel.setSplitDone(true);
        afterOrderSplitItemDetailsItemModel.setItemImageUrl(itemDetailsItemLists.get(i).getItemImageUrl());
        afterOrderSplitItemDetailsItemModel.setItemPromoFlag(itemDetailsItemLists.get(i).getItemPromoFlag());
        afterOrderSplitItemDetailsItemModel.setPaymentDone(itemDetailsItemLists.get(i).isPaymentDone());
        afterOrderSplitItemDetailsItemModel.setIsSelectedForPayment(itemDetailsItemLists.get(i).getIsSelectedForPayment());
        afterOrderSplitItemDetailsItemModel.setMainCheck(itemDetailsItemLists.get(i).isMainCheck());
        afterOrderSplitItemDetailsItemModel.setUpdatedItemTotal(itemDetailsItemLists.get(i).getUpdatedItemTotal());
        afterOrderSplitItemDetailsItemModel.setName(itemDetailsItemLists.get(i).getName());
        afterOrderSplitItemDetailsItemModel.setQty(itemDetailsItemLists.get(i).getQty());
        afterOrderSplitItemDetailsItemModel.setSelectedForPromo(itemDetailsItemLists.get(i).isSelectedForPromo());
        afterOrderSplitItemDetailsItemModel.setModifier_details(new Gson().fromJson(itemDetailsItemLists.get(i).getModifierDetails(), new TypeToken<List<ModifierDetail>>() {
        }.getType()));
        afterOrderSplitItemDetailsItemModel.setCategoryId(itemDetailsItemLists.get(i).getCategoryId());
        itemDetailsSelectedItemList.add(afterOrderSplitItemDetailsItemModel);
        return itemDetailsSelectedItemList;
    }

    /**
     * Removes every item whose isSplitDone flag is set from the main list and updates the buttons.
     * If items remain, undo and pay-remaining are shown and ALLPAYBYSPLIT is "0". If none remain,
     * split and pay-remaining are hidden and ALLPAYBYSPLIT is "1". An already empty list only
     * hides those two buttons.
     */
    private void SplitTheItem() {
        List<SplitPayment_By_ItemChoice> splitPayment_by_itemChoiceLists = new ArrayList<>();
        splitPayByItemHeaderList = new ArrayList<>();
        if (itemDetailsItemList.size() > 0) {
            for (int i = 0; i < itemDetailsItemList.size(); i++) {
                if (itemDetailsItemList.get(i).isSplitDone()) {
                    splitPayByItemHeaderList.add(new SplitPayByItemHeader(strOrderID));
                    splitPayment_by_itemChoiceLists.add(new SplitPayment_By_ItemChoice(itemDetailsItemList.get(i).getName(), "" + itemDetailsItemList.get(i).getQty(), itemDetailsItemList.get(i).getItemImageUrl(), itemDetailsItemList.get(i).getItemTotal(), strOrderID, false, false, false, itemDetailsItemList.get(i).getItemTax(), 0, 0.0, 0, 0, 0, 0, 0.0, itemDetailsItemList.get(i).getDetailsId()));
                }
            }
            if (splitPayByItemHeaderList != null && splitPayByItemHeaderList.size() != 0) {
                // Removing from the end keeps each notifyItemRemoved index matching the adapter's
                // current position. Example: with split items at 1 and 3, index 3 is removed
                // before 1; removing 1 first would shift the old index 3 to 2.
                for (int i = itemDetailsItemList.size() - 1; i >= 0; i--) {
                    if (itemDetailsItemList.get(i).isSplitDone()) {
                        itemDetailsItemList.remove(i);
                        splitPaymentByItemAdapter.notifyItemRemoved(i);
                    }
                }
                if (itemDetailsItemList.size() > 0) {
                    txtUndo.setVisibility(View.VISIBLE);
                    txtPayremainingByItem.setVisibility(View.VISIBLE);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "0", constatnts.ALLPAYBYSPLIT);
                } else {
                    txtUndo.setVisibility(View.VISIBLE);
                    txtSplitByItem.setVisibility(View.GONE);
                    txtPayremainingByItem.setVisibility(View.GONE);
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "1", constatnts.ALLPAYBYSPLIT);
                }
                // Once any item has been split, the capacity-based split button is hidden.
                txtSplitByCapacity.setVisibility(View.GONE);
            }
        } else {
            txtSplitByItem.setVisibility(View.GONE);
            txtPayremainingByItem.setVisibility(View.GONE);
        }
    }

    /**
     * Sends undo "1" with every amount and split number set to 0 and an empty itemSplitData. On
     * code 200 the print button is hidden and Split_Payment_by_Table replaces this screen, using
     * the same arguments as the capacity button. Offline at that point, only the no-internet
     * dialog is shown.
     */
    private void UndoSplitPaymentApi() {
        Map<String, String> info = new HashMap<>();
        info.put("transactionId", strOrderID);
        info.put("splitType", "3");
        info.put("totalNoOfSplit", "0");
        info.put("currentSplitNo", "0");
        info.put("currentBillAmount", "0");
        info.put("currentTax", "0");
        info.put("currentNetAmount", "0");
        info.put("undo", "1");
        info.put("currentTotalNoOfSplit", "0");
        info.put("currentSplitNoEdit", "0");
        info.put("removeSplitNo", "0");
        info.put("forceRemove", "0");
        info.put("itemSplitData", "");
        Log.d("splitByItemRequest", new Gson().toJson(info));
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getCreateSplitPaymentResponse(info, accessToken).enqueue(new Callback<CreateSplitPaymentResponse>() {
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
                                txtReceiptPrintSplitItem.setVisibility(View.GONE);
                                if (appUtils.isNetworkAvailable(context)) {
                                    try {
                                        Split_Payment_by_Table cls = new Split_Payment_by_Table();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderId", strOrderID);
                                        bundle.putString("tableId", tableID);
                                        bundle.putString("floormapId", floormapId);
                                        bundle.putString("capacity", capacity);
                                        FragmentTransaction transaction = (getFragmentManager()).beginTransaction();
                                        cls.setArguments(bundle);
                                        transaction.replace(R.id.content_main, cls);
                                        transaction.commit();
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
                            appUtils.showToast(context, "" + response.body().getData().get(0).getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, getString(R.string.server_response_broken));
                    }
                }

            }

            @Override
            public void onFailure(Call<CreateSplitPaymentResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Replaces the main content and adds the change to the back stack, so back returns to this
     * screen.
     */
    private void switchContents(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_main, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onItemSplitPaymentClick(String name, String modifier, String qty, String itemImageUrl, double itemPrice) {

    }

    @Override
    public void onParntSplitPayByItemChoiceClick(int position, String id, String splitNo, String transactionId) {
        RemoveUnwantedData();
        if (itemDetailsJoinResponses.get(0).getSplitTransactionId() == 0) {
            CreateSplitPaymentApiForRemainingItem("2");
        }
        try {
            //opening Join_loyalty_program
            Join_loyalty_programme cls = new Join_loyalty_programme();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", strOrderID);
            // putSerializable works here because String is Serializable. The receiving screen
            // reads the same keys that putString writes elsewhere in this class.
            bundle.putSerializable("childSplit", "1");
            bundle.putSerializable("childItems", String.valueOf(position));
            bundle.putSerializable("SplitTransactionId", id);
            bundle.putSerializable("SplitNo", splitNo);
            cls.setArguments(bundle);
            switchContents(cls);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onParentMoveItem(int position, String id, String splitNo, String transactionId) {
        try {
            List<String> strDetailId = new ArrayList<>();
            if (splitDetailsOfListResponseList.size() > 0) {
                int splitId = 0;
                for (int i = 0; i < splitDetailsOfListResponseList.size(); i++) {
                    strDetailId.clear();
                    AfterOrderSplitDetailsOfListResponse afterOrderSplitDetailsOfListResponse = splitDetailsOfListResponseList.get(i);
                    splitId = 0;
                    for (int j = 0; j < afterOrderSplitDetailsOfListResponse.getDetails().get(0).getItemDetails().size(); j++) {
                        if (afterOrderSplitDetailsOfListResponse.getDetails().get(0).getItemDetails().get(j).isItemToMove()) {
                            strDetailId.add(String.valueOf(afterOrderSplitDetailsOfListResponse.getDetails().get(0).getItemDetails().get(j).getDetailId()));
                            splitId = afterOrderSplitDetailsOfListResponse.getDetails().get(0).getItemDetails().get(j).getSplitId();

                        }

                    }
                    if (strDetailId.size() > 0) {
                        break;
                    }
                }
                if (strDetailId.size() > 0) {
                    // A card id that is not a number makes parseInt throw. The catch at the end
                    // prints it and no request is sent.
                    MoveItemsApiCalling(splitId, Integer.parseInt(id), strDetailId);
                }
            }
            if (strDetailId.size() == 0) {
                List<String> strDetailIdItem = new ArrayList<>();
                for (int i = 0; i < itemDetailsItemList.size(); i++) {
                    if (itemDetailsItemList.get(i).isSplitDone()) {
                        strDetailIdItem.add(String.valueOf(itemDetailsItemList.get(i).getDetailsId()));
                        // The same items are also appended to itemDetailsSelectedItemList, which
                        // MoveItemsApiCalling clears after a successful move from source 0.
                        itemDetailsSelectedItemList = AddItemsData(itemDetailsItemList, i);
                        itemDetailsItemList.get(i).setMainCheck(false);
                    } else {
                        itemDetailsItemList.get(i).setMainCheck(false);
                    }
                }
                if (strDetailIdItem.size() == 0) {
                    appUtils.showToast(context, "No items selected");
                } else {
                    MoveItemsApiCalling(0, Integer.parseInt(id), strDetailIdItem);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Posts the order, source split, destination split and detail ids; the strSplitNo argument is
     * sent as destinationSplitId. On code 200, a source of 0 removes the moved items locally
     * through SplitTheItem, and a destination of 0 reloads the main list and shows the split and
     * pay buttons. The split cards are reloaded in every success case.
     */
    private void MoveItemsApiCalling(int sourceSplitId, int strSplitNo, List<String> strDetailId) {
        Map<String, String> info = new HashMap<>();
        info.put("transactionId", String.valueOf(strOrderID));
        info.put("sourceSplitID", String.valueOf(sourceSplitId));
        info.put("destinationSplitId", String.valueOf(strSplitNo));
        info.put("detailsId", new Gson().toJson(strDetailId));
        Log.d("move items", new Gson().toJson(info));
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getMoveItems(info, accessToken).enqueue(new Callback<CompleteSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CompleteSplitPaymentResponse> call, Response<CompleteSplitPaymentResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.code() == 419) {

                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            if (sourceSplitId == 0) {
                                itemDetailsSelectedItemList.clear();
                                // This relies on the moved main-list items still having
                                // isSplitDone set, which is how SplitTheItem finds and removes
                                // them.
                                SplitTheItem();
                            }
                            if (strSplitNo == 0) {
                                ListByIdByQtyApi(strOrderID);
                                txtSplitByItem.setVisibility(View.VISIBLE);
                                txtPayremainingByItem.setVisibility(View.VISIBLE);
                            }
                            getListByIdApi(strOrderID);


                        } else {
                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                    }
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
     * Synchronized on this fragment, so print runs started from this instance do not fill the
     * buffer at the same time. One receipt per split card is added, then one for the remaining
     * items, and all of them are sent as a single job. If any step fails, finalizeObject clears
     * the buffer and detaches the listener.
     */
    private synchronized boolean runPrintReceiptSequence(String ipaddress) {
        if (!initializeObject(ipaddress)) {
            return false;
        }
        if (listByChild.size() > 0) {
            for (int i = 0; i < listByChild.size(); i++) {
                SplitByItemChoiceParentModel splitByItemChoiceParentModel = listByChild.get(i);
                strSaveCheckNo = "#" + splitByItemChoiceParentModel.getCheckNo() + "-" + splitByItemChoiceParentModel.getSplitNo();
                if (!createReceiptData(splitByItemChoiceParentModel.getSplitPayment_by_itemChoiceList())) {
                    finalizeObject(mPrinter);
                    return false;
                }
            }
        }
        if (itemDetailsItemList.size() > 0) {
            // The remaining items take the next split number after the cards. Example: check 1042
            // with two cards prints its remainder as "#1042-3".
            strSaveCheckNo = "#" + itemDetailsJoinResponses.get(0).getCheckNo() + "-" + (listByChild.size() + 1);
            if (!createReceiptDataSplitTableScreen(itemDetailsItemList)) {
                finalizeObject(mPrinter);
                return false;
            }
        }
        if (!printData(ipaddress)) {
            finalizeObject(mPrinter);
            return false;
        }
        return true;
    }

    /**
     * Builds the remaining-items receipt in the shared buffer: logo, double-size table and
     * customer or to-go header, date, check and server lines, item lines, subtotal and tax, a
     * double-size total, and a cut. Any printer exception returns false, leaving a partly filled
     * buffer for the caller to clear.
     */
    private boolean createReceiptDataSplitTableScreen(List<AfterOrderSplitItemDetailsItem> itemDetailsItemLists) {
        Bitmap logoData;
        // Null, empty, the text "null" or undecodable Base64 fall back to the bundled logo. A
        // decoded image is scaled to 350 by 120 without filtering.
        if (strbase64Image != null) {
            if (strbase64Image.equalsIgnoreCase("")) {
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            } else {
                if (strbase64Image.equalsIgnoreCase("null")) {
                    logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                } else {
                    byte[] decodedString = Base64.decode(strbase64Image.getBytes(), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    if (bitmap != null) {
                        logoData = Bitmap.createScaledBitmap(bitmap, 350, 120, false);
                    } else {
                        logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                    }
                }
            }

        } else {
            logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }

        StringBuilder textData = new StringBuilder();

        // With no printer object, nothing is added and the run stops.
        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            mPrinter.addImage(logoData, 0, 0, logoData.getWidth(), logoData.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);
            mPrinter.addFeedLine(1);

            mPrinter.addTextSize(2, 2);
            // Example: strPrintStatus "1" prints no REPRINT banner, while "2" does. A non-numeric
            // value throws and the method returns false.
            if (Integer.parseInt(strPrintStatus) > 1) {
                textData.append("\n");
                mPrinter.addText("REPRINT");
            }
            textData.append("\n");
            mPrinter.addText("#" + tableNo + "\n");
            if (isToGo.equalsIgnoreCase("1")) {
                mPrinter.addText("***TO GO***\n");
                // The name is skipped when it equals "null null", "null", an empty string or
                // "Guest", compared case-insensitively.
                if (!strToGoFirstName.equalsIgnoreCase("null null") && !strToGoFirstName.equalsIgnoreCase("null") && !strToGoFirstName.equalsIgnoreCase("") && !strToGoFirstName.equalsIgnoreCase("Guest")) {
                    mPrinter.addText(strToGoFirstName);
                }
            } else {
                if (!CustomerName.equalsIgnoreCase("null null") && !CustomerName.equalsIgnoreCase("null") && !CustomerName.equalsIgnoreCase("") && !CustomerName.equalsIgnoreCase("Guest")) {
                    mPrinter.addText(CustomerName);
                }
            }

            mPrinter.addTextSize(1, 1);
            mPrinter.addFeedLine(1);

            // The check label is passed as the table-number argument. The server-name line comes
            // from the FullName preference, not from the CustomerName argument.
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveCheckNo, CustomerName, "1");

            textData.append("\n");
            textData.append("-------------------------------------\n");
            textData.append("Qty   Item Name                 Price" + "\n");
            textData.append("-------------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            for (int i = 0; i < itemDetailsItemLists.size(); i++) {
                {
                    textData.append(padLine(String.valueOf(itemDetailsItemLists.get(i).getQty()), itemDetailsItemLists.get(i).getName(), String.valueOf(itemDetailsItemLists.get(i).getItemPrice()), context, constatnts, appUtils));
                    textData.append("\n");
                }
            }
            textData.append("------------------------------" + "\n");

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // Each line adds qty times itemPrice, and tax is summed per line. Example: qty 2 at
            // 4.50 adds 9.0 to the subtotal.
            double dblItemPrice = 0, dblQtyPrice = 0, strTotalPrice = 0.0, TotalTax = 0;
            for (int j = 0; j < itemDetailsItemLists.size(); j++) {
                dblQtyPrice = itemDetailsItemLists.get(j).getQty();
                dblItemPrice = itemDetailsItemLists.get(j).getItemPrice();
                strTotalPrice += (dblQtyPrice * dblItemPrice);
                TotalTax += itemDetailsItemLists.get(j).getItemTax();
            }
            SettingTheSPACEforSUBTOTAL(textData, strTotalPrice, TotalTax);
            textData.append("------------------------------" + "\n");

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            mPrinter.addTextSize(2, 2);
            strTotalPrice = strTotalPrice + TotalTax;
            // With INR as the default currency, the first character of the formatted amount is
            // dropped and the rupeescharacters string is put in front of it.
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
                String strAmount = appUtils.setMoneyFormat(context, constatnts, strTotalPrice);
                strAmount = strAmount.substring(1);
                PadInLineTotalWithTextSizeDoubleTime(getString(R.string.rupeescharacters) + strAmount, strTotalPrice);
            } else {
                String strAmountNew = appUtils.setMoneyFormat(context, constatnts, strTotalPrice);
                PadInLineTotalWithTextSizeDoubleTime(strAmountNew, strTotalPrice);
            }

            textData.append("------------------------------" + "\n");

            mPrinter.addTextSize(1, 1);
            textData.append("*** THANK YOU***" + "\n");
            mPrinter.addText(textData.toString());

            textData.delete(0, textData.length());
            mPrinter.addCut(Printer.CUT_FEED);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Same layout as the remaining-items receipt, for one split card's items. Here the subtotal
     * adds each item's price once, without multiplying by quantity, because getListByIdApi stores
     * the line total as the price. Example: a line total of 9.00 adds 9.00.
     */
    private boolean createReceiptData(List<SplitPayment_By_ItemChoice> splitPayment_by_itemChoiceList) {
        Bitmap logoData;
        if (strbase64Image != null) {
            if (strbase64Image.equalsIgnoreCase("")) {
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            } else {
                if (strbase64Image.equalsIgnoreCase("null")) {
                    logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                } else {
                    byte[] decodedString = Base64.decode(strbase64Image.getBytes(), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    if (bitmap != null) {
                        logoData = Bitmap.createScaledBitmap(bitmap, 350, 120, false);
                    } else {
                        logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                    }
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
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            mPrinter.addImage(logoData, 0, 0, logoData.getWidth(), logoData.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);
            mPrinter.addFeedLine(1);

            mPrinter.addTextSize(2, 2);
            if (Integer.parseInt(strPrintStatus) > 1) {
                textData.append("\n");
                mPrinter.addText("REPRINT");
            }
            textData.append("\n");
            mPrinter.addText("#" + tableNo + "\n");
            if (isToGo.equalsIgnoreCase("1")) {
                mPrinter.addText("***TO GO***\n");
                if (!strToGoFirstName.equalsIgnoreCase("null null") && !strToGoFirstName.equalsIgnoreCase("null") && !strToGoFirstName.equalsIgnoreCase("") && !strToGoFirstName.equalsIgnoreCase("Guest")) {
                    mPrinter.addText(strToGoFirstName);
                }
            } else {
                if (!CustomerName.equalsIgnoreCase("null null") && !CustomerName.equalsIgnoreCase("null") && !CustomerName.equalsIgnoreCase("") && !CustomerName.equalsIgnoreCase("Guest")) {
                    mPrinter.addText(CustomerName);
                }
            }

            mPrinter.addTextSize(1, 1);
            mPrinter.addFeedLine(1);

            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveCheckNo, CustomerName, "1");

            textData.append("\n");
            textData.append("-------------------------------------\n");
            textData.append("Qty   Item Name                 Price" + "\n");
            textData.append("-------------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            for (int i = 0; i < splitPayment_by_itemChoiceList.size(); i++) {
                {
                    textData.append(padLine(String.valueOf(splitPayment_by_itemChoiceList.get(i).getQty()), splitPayment_by_itemChoiceList.get(i).getName(), String.valueOf(splitPayment_by_itemChoiceList.get(i).getItemPrice()), context, constatnts, appUtils));
                    textData.append("\n");
                }
            }
            textData.append("------------------------------" + "\n");

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            double strTotalPrice = 0.0, TotalTax = 0;
            for (int j = 0; j < splitPayment_by_itemChoiceList.size(); j++) {
                strTotalPrice += splitPayment_by_itemChoiceList.get(j).getItemPrice();
                TotalTax += splitPayment_by_itemChoiceList.get(j).getItemTax();
            }


            SettingTheSPACEforSUBTOTAL(textData, strTotalPrice, TotalTax);
            textData.append("------------------------------" + "\n");

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            mPrinter.addTextSize(2, 2);
            // The double-size total is subtotal plus tax. Example: 15.0 and 0.75 print as the
            // formatted 15.75.
            strTotalPrice = strTotalPrice + TotalTax;
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
                String strAmount = appUtils.setMoneyFormat(context, constatnts, strTotalPrice);
                strAmount = strAmount.substring(1);
                PadInLineTotalWithTextSizeDoubleTime(getString(R.string.rupeescharacters) + strAmount, strTotalPrice);
            } else {
                String strAmountNew = appUtils.setMoneyFormat(context, constatnts, strTotalPrice);
                PadInLineTotalWithTextSizeDoubleTime(strAmountNew, strTotalPrice);
            }

            textData.append("------------------------------" + "\n");

            mPrinter.addTextSize(1, 1);
            textData.append("*** THANK YOU***" + "\n");
            mPrinter.addText(textData.toString());

            textData.delete(0, textData.length());
            mPrinter.addCut(Printer.CUT_FEED);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * The space run after TOTAL shrinks as the value reaches each power of ten: 8 spaces below
     * 100, 6 below 1000, 4 below 10000, 2 below 100000, then 1. Example: 250.0 gets 6 spaces. A
     * printer exception is printed and the total line is left out.
     */
    private void PadInLineTotalWithTextSizeDoubleTime(String total, double strTotalPrice) {
        double value = strTotalPrice;
        try {
            if (value < 100) {
                mPrinter.addText("TOTAL        " + total + "\n");
            } else if (value < 1000) {
                mPrinter.addText("TOTAL      " + total + "\n");
            } else if (value < 10000) {
                mPrinter.addText("TOTAL    " + total + "\n");
            } else if (value < 100000) {
                mPrinter.addText("TOTAL  " + total + "\n");
            } else if (value < 1000000) {
                mPrinter.addText("TOTAL " + total + "\n");
            } else {
                mPrinter.addText("TOTAL " + total + "\n");
            }
        } catch (Epos2Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats subtotal and tax through setMoneyFormat, applies the same rupee prefix swap for INR,
     * and pads each through the shared printing helpers. Each padded line is followed by a
     * newline.
     */
    private void SettingTheSPACEforSUBTOTAL(StringBuilder textData, double amount, double TotalTax) {
        String PriceSubTotal = appUtils.setMoneyFormat(context, constatnts, amount);
        String PriceTotalTax = appUtils.setMoneyFormat(context, constatnts, TotalTax);
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            String strAmount = PriceSubTotal.substring(1);
            PriceSubTotal = getString(R.string.rupeescharacters) + strAmount;

            String taxAmount = PriceTotalTax.substring(1);
            PriceTotalTax = getString(R.string.rupeescharacters) + taxAmount;
        }

        String PadSubTotal = printingKitchenAndBarShortcuts.PadInSubtotal(PriceSubTotal);
        String PadTaxTotal = printingKitchenAndBarShortcuts.PadInTotalTax(PriceTotalTax);
        textData.append(PadSubTotal);
        textData.append("\n");
        textData.append(PadTaxTotal);
        textData.append("\n");
    }

    /**
     * Appends the date and time line, the check line padded with the "1" flag, and the logged-in
     * user's name from preferences. No newline follows the last line; callers add one next.
     */
    private void SettingTheSPACEforSrvrNAMEDATETABLENO(StringBuilder textData, String strTableNo, String strServerName, String istableToPrint) {
        String PriceDate = "Date             " + strSaveTransactionDate.trim() + " " + strTimeOnly;
        String padInLineTableNo = printingKitchenAndBarShortcuts.PadInLineTableNoForKitchns(strTableNo, istableToPrint);
        String padInLineServerName = printingKitchenAndBarShortcuts.PadInLineServerName(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.FullName));
        textData.append("\n");
        textData.append(PriceDate);
        textData.append("\n");
        textData.append(padInLineTableNo);
        textData.append("\n");
        textData.append(padInLineServerName);
    }

    /**
     * Delegates the qty, name and price column layout to PadInlineForBills, which returns a single
     * formatted line.
     */
    private String padLine(String qty, String item, String carPrice, Context context, Constatnts constatnts, AppUtils appUtils) {
        return printingKitchenAndBarShortcuts.PadInlineForBills(qty, item, carPrice, context, constatnts, appUtils);
    }

    /**
     * Creates a fresh printer object and registers this fragment as its receive listener, so
     * onPtrReceive fires when a sent job finishes. The ipaddress argument is not read. A
     * constructor failure returns false before anything is added to the buffer.
     */
    private boolean initializeObject(String ipaddress) {
        try {
            mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK, context);
        } catch (Exception e) {
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Clears queued commands and removes the listener but does not disconnect. A null printer is
     * ignored.
     */
    private void finalizeObject(Printer printer) {
        if (printer == null) {
            return;
        }

        printer.clearCommandBuffer();

        printer.setReceiveEventListener(null);
    }

    /**
     * Connects, reports warnings, checks that the printer is printable and sends the buffer. A
     * true result only means the data was handed to the printer; completion comes later through
     * onPtrReceive, which disconnects. Each failure path after connecting disconnects before
     * returning false.
     */
    private boolean printData(String ipaddress) {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter(ipaddress)) {
            return false;
        }

        // The status read after connecting feeds both the warning toasts and the printable check.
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
     * Warnings accumulate in one string and a toast is shown after each one. With paper near its
     * end and a low battery, the second toast shows both messages.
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
     * The target is "TCP:" plus the saved printer address, with a connect timeout of 2000. A
     * connect failure returns false without a message. A failed beginTransaction shows the
     * exception and disconnects, and a failed disconnect also returns false.
     */
    private boolean connectPrinter(String ipaddress) {
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            String target = "TCP:" + appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);

            mPrinter.connect(target, 2000);
        } catch (Epos2Exception e) {
            return false;
        }

        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Epos2Exception e) {
            ShowMsg.showException(e, "beginTransaction", context);
        }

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
     * Shows a header and text with one OK button that only dismisses, since the second button is
     * hidden.
     */
    private void PaxIpIssues(String strHeaderMsg, String strMsgDialog) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);

        final TextView txtTableEditHeader = (TextView) dialogView.findViewById(R.id.txtTableEditHeader);
        final TextView btnUpdateFloor = (TextView) dialogView.findViewById(R.id.btnUpdateFloor);
        final TextView btnDismissFloor = (TextView) dialogView.findViewById(R.id.btnDismissFloor);
        final TextView txtDescription = (TextView) dialogView.findViewById(R.id.txtDescription);
        builder.setView(dialogView);
        final AlertDialog loginDialog = builder.create();
        txtTableEditHeader.setText(strHeaderMsg);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(strMsgDialog);
        btnDismissFloor.setVisibility(View.GONE);
        btnDismissFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginDialog.dismiss();
            }
        });
        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginDialog.dismiss();
            }
        });
        builder.setCancelable(true);
        loginDialog.setCancelable(true);
        loginDialog.show();
    }

    /**
     * Each step's exception is swallowed, so disconnect is still tried after endTransaction fails.
     * finalizeObject then clears the buffer and the listener.
     */
    private void disconnectPrinter(Printer printer) {
        if (printer == null) {
            return;
        }

        try {
            printer.endTransaction();
        } catch (final Exception ex) {
            //Do nothing
        }

        try {
            printer.disconnect();
        } catch (final Exception ex) {
            //Do nothing
        }

        finalizeObject(printer);
    }

    /**
     * Only a lost connection or an offline printer makes the status unprintable here. Cover, paper
     * and mechanical problems show up only in makeErrorMessage and as warnings.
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
            ;//print available
        }

        return true;
    }

    /**
     * Concatenates the message for each condition that holds, in a fixed order, without
     * separators. It returns an empty string when none applies.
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

    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        // When the fragment is detached or has no activity, only the printer is released, since
        // requireActivity would throw. Warnings show on the UI thread, and endTransaction and
        // disconnect run on a new thread to keep those blocking calls off it.
        if (isDetached() || getActivity() == null) {
            new Thread(() -> disconnectPrinter(printerObj)).start();
            return;
        }
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                dispPrinterWarnings(status);

                new Thread(new Runnable() {
                    public void run() {
                        disconnectPrinter(printerObj);
                    }
                }).start();
            }
        });
    }

}
