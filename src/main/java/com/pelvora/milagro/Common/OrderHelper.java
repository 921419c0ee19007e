/*
 * Loads an order's transaction data and the list of void reasons from the server through Retrofit,
 * keeps both in fields, and uses them to decide whether an order or item may be voided and to
 * build the void requests. A successful `getTransactionDataById` fills `transactionListByID` and
 * starts the reasons download. `onClickItemToVoid` and `onSplitItemClickToVoid` read the first
 * entry of `transactionListByID`, so they need that fetch to have finished. Each request reads the
 * access token from the `SH_APPPREF` preferences and shows a progress bar that its callbacks hide.
 * Results reach the user only as toasts and dialogs.
 */
package com.pelvora.milagro.Common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.Adapters.Void_Reasons_Adapter;
import com.pelvora.milagro.PojoClass.CompleteSplitPayment.CompleteSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactioDataByOrderId;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactionVoid_response;
import com.pelvora.milagro.PojoClass.VoidReasonResponse.VoidReasonsResponse;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHelper
{
    Constatnts constatnts = new Constatnts();
    AppUtils appUtils = new AppUtils();

    /**
     * Order records from the last successful `getTransactionDataById`; `get(0)` is read by the
     * void checks and request builders below, so an empty list makes them throw.
     */
    List<TransactioDataByOrderId.Datum> transactionListByID = new ArrayList<>();

    /**
     * Holds the caller's list object as passed to `getTransactionDataById`; the reference is
     * stored, not copied.
     */
    List<TransactioDataByOrderId.ItemDetail> transactioDataByOrderIds = new ArrayList<>();
    /**
     * Cache of void reasons that backs both reason dialogs; it is replaced only when the reasons
     * call returns info code 200, so a failed call leaves the previous contents.
     */
    List<VoidReasonsResponse.List> reasonsList = new ArrayList<>();

    /**
     * Used for preferences, toasts, API building and dialogs; dialogs inflated with it need a
     * context that can show windows, such as an Activity.
     */
    Context context;


    public OrderHelper(Context context) {
        this.context = context;
    }


    /**
     * Declares a hook that takes a loaded reasons list; the methods in this class fill
     * `reasonsList` directly rather than calling it.
     */
    interface OrderHelperCallback{
        void OnReasonListSuccess(List<VoidReasonsResponse.List> list);
    }


    /**
     * Fetches the void reasons asynchronously; the method returns at once and `reasonsList`
     * changes only later, inside the callback.
     */
    private void getReasonsList()
    {
        String token = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.showProgressbar(context);
        Call<VoidReasonsResponse> call = ApiService.buildService(context).getReasonsList(token);
        call.enqueue(new Callback<VoidReasonsResponse>() {
            @Override
            public void onResponse(Call<VoidReasonsResponse> call, Response<VoidReasonsResponse> response) {
                appUtils.hideProgressbar();
                // HTTP 401 clears every stored preference, the token included, and sends the user
                // back to `MainActivity`. HTTP 419 is handled by doing nothing, and any other code
                // goes on to read the body.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.code() == 419) {
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            // Clearing before `addAll` replaces the cache instead of appending
                            // duplicates on repeated loads.
                            reasonsList.clear();
                            reasonsList.addAll(response.body().getData().getList());
                        }
                    } else {
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<VoidReasonsResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                // The empty-string concatenation turns a null throwable message into the text
                // "null" rather than passing null on.
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }


    /**
     * Both preference values "0" and "1" give the same "cannot void" toast; any other stored value
     * shows nothing.
     */
    private void CheckServerManager() {
        String strServerManager = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay);

        if (strServerManager.contentEquals("0")) {
            appUtils.showToast(context, context.getString(R.string.cannot_void_item));
        } else if (strServerManager.contentEquals("1")) {
            appUtils.showToast(context, context.getString(R.string.cannot_void_item));
        }
    }



    /**
     * Starts the order lookup; a successful reply both stores the order data and triggers
     * `getReasonsList`, so one call prepares everything the void dialogs need.
     */
    public void getTransactionDataById(String strOrderId, List<TransactioDataByOrderId.ItemDetail> transactioDataByOrderId) {
        try {
            transactioDataByOrderIds = transactioDataByOrderId;
            appUtils.showProgressbar(context);
            String token = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
            Call<TransactioDataByOrderId> call = ApiService.buildService(context).getTransactionDataBYId(token, strOrderId);
            call.enqueue(new Callback<TransactioDataByOrderId>() {
                @Override
                public void onResponse(Call<TransactioDataByOrderId> call, Response<TransactioDataByOrderId> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                    } else {
                        if (response.body() != null) {
                            // Only info code 200 updates the field; other codes leave
                            // `transactionListByID` as it was, with no message shown.
                            if (response.body().getResponse().getInfo().getCode().equals(200)) {
                                // The reasons request is only enqueued here, so its reply arrives
                                // in a later callback, after `transactionListByID` has been
                                // assigned on the next line.
                                getReasonsList();
                                transactionListByID = response.body().getResponse().getData();
                            }
                        } else {
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<TransactioDataByOrderId> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            Log.d("listByIdss", e.getMessage() + "message" + e.getLocalizedMessage());
        }
    }



    /**
     * Checks run in this order, and the first match decides. If the `POSvoidItem` preference is
     * "0", or the order status is 4, the server-manager toast is shown. Status 2 or 5 is refused
     * as paid. A single-item order goes to the server-manager check if it is split, and otherwise
     * shows a toast and the no-internet dialog when offline. A multi-item split order goes to the
     * server-manager check. Otherwise, when offline, the no-internet dialog is shown. The first
     * check reads only preferences, and every later one needs `transactionListByID` to be
     * non-empty.
     */
    public void onClickItemToVoid() {
        String checkPOS = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF,constatnts.POSvoidItem);
        if (checkPOS.equalsIgnoreCase("0")) {
            CheckServerManager();
        } else if (transactionListByID.get(0).getOrderStatus() == 4) {
            CheckServerManager();
        } else if (transactionListByID.get(0).getOrderStatus() == 2) {
            appUtils.showToast(context, "can't void paid items");
        } else if (transactionListByID.get(0).getOrderStatus() == 5) {
            appUtils.showToast(context, "can't void paid items");
        } else if (transactionListByID.get(0).getItemDetails().size() == 1) {
            if (transactionListByID.get(0).getIsSplitPayment() == 1) {
                CheckServerManager();
            } else {
                appUtils.showToast(context, "You have void the order");
                if (!appUtils.isNetworkAvailable(context)) {
                    appUtils.alertDialogForNoIternet(context);
                }
            }
        } else if (transactionListByID.get(0).getIsSplitPayment() == 1) {
            CheckServerManager();
        } else if (appUtils.isNetworkAvailable(context)) {
            if (transactionListByID.get(0).getOrderStatus() == 1 || transactionListByID.get(0).getOrderStatus() == 3) {

            }
        } else {
            appUtils.alertDialogForNoIternet(context);
        }
    }

    /**
     * Shows a reason picker only when reasons are cached, and otherwise shows an error dialog.
     * `strOrderId` picks the action: when it is non-null, the whole order is voided as non-split;
     * when it is null, the refund/void path gets the split and tip arguments.
     */
    private void showVoidReasons(String strOrderId, String strRefundOrVoidType, int fieldActionId, int isSplitOrder, int intSplitPositionBeforeTipPaid, int intSplitPositionAfterTipPaid, String totalTips) {
        if (reasonsList.isEmpty()) {
            showAlertDialogwithMessages(context, context.getString(R.string.void_reason_error_msg));
        } else {
            final AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.DialogActivitys);
            View mView = LayoutInflater.from(context).inflate(R.layout._void_reasons_dialog, null);
            mBuilder.setView(mView);
            final AlertDialog dialog = mBuilder.create();

            TextView txtHeader = mView.findViewById(R.id.txtHeaders);
            txtHeader.setText("Select Reason");
            ImageView close_img = mView.findViewById(R.id.close_img);
            RecyclerView mVoidReasonsRecyclerview = mView.findViewById(R.id.mVoidReasonsRecyclerview);
            if (reasonsList.isEmpty()) {
                getReasonsList();
                dialog.dismiss();
                appUtils.showToast(context, context.getString(R.string.server_response_broken));
            }

            // Reasons are laid out three per row in a grid.
            mVoidReasonsRecyclerview.setLayoutManager(new GridLayoutManager(context, 3));
            Void_Reasons_Adapter void_reasons_adapter = new Void_Reasons_Adapter(context, reasonsList, new TransactionOrder());
            mVoidReasonsRecyclerview.setAdapter(void_reasons_adapter);
            void_reasons_adapter.setOnItemClickListener(position -> {
                if (strOrderId != null) {
                    // The clicked adapter position is what is sent as the reason id; for example,
                    // tapping the third reason sends 2. Passing "0" marks the order as not split.
                    onVoidOrder(strOrderId, position, "0", 0);
                } else {
                    VoidRefundApiCalling(strRefundOrVoidType, fieldActionId, isSplitOrder, intSplitPositionBeforeTipPaid, intSplitPositionAfterTipPaid, totalTips, position);
                }

                // The dialog is dismissed after the request starts, whichever branch ran.
                dialog.dismiss();
            });

            close_img.setOnClickListener(v -> dialog.dismiss());
            mBuilder.setCancelable(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Uses the `context` parameter rather than the field, so the caller picks the window that
     * hosts the message. Both the OK card and the close icon just dismiss, and tapping outside
     * also cancels.
     */
    public void showAlertDialogwithMessages(Context context, String message) {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.CustomDialogs);
        View mView = LayoutInflater.from(context).inflate(R.layout._transactionkey_alert_dialog, null);
        mBuilder.setView(mView);
        final AlertDialog dialog = mBuilder.create();

        CardView btnOk = mView.findViewById(R.id.btnOk);
        TextView txtMsg = mView.findViewById(R.id.txtMsg);
        ImageView imgClose = mView.findViewById(R.id.imgClose);
        imgClose.setVisibility(View.VISIBLE);
        txtMsg.setText(message);

        btnOk.setOnClickListener(v -> dialog.dismiss());
        imgClose.setOnClickListener(v -> dialog.dismiss());

        mBuilder.setCancelable(true);
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Builds the void request as a string map. `isSplitOrder` carries the split id as text: "0"
     * (case-insensitive) sends `isSplitOrder` 0 and `splitId` 0, while any other value such as "7"
     * sends `isSplitOrder` 1 and `splitId` "7". `intSplitPos` is not read.
     */
    private void onVoidOrder(String strOrderId, int position, String isSplitOrder, int intSplitPos) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("orderId", strOrderId);
            map.put("reasonId", String.valueOf(position));
            // Reads the table id from the first cached order, so this throws into the catch below
            // when no order data is loaded.
            map.put("tableId", "" + transactionListByID.get(0).getTableId());
            if (isSplitOrder.equalsIgnoreCase("0")) {
                map.put("isSplitOrder", "0");
                map.put("splitId", "0");
            } else {
                map.put("isSplitOrder", "1");
                map.put("splitId", isSplitOrder);
            }

            String token = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
            appUtils.showProgressbar(context);
            Call<TransactionVoid_response> call = ApiService.buildService(context).VoidOrderByid(token, map);
            call.enqueue(new Callback<TransactionVoid_response>() {
                @Override
                public void onResponse(Call<TransactionVoid_response> call, Response<TransactionVoid_response> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            // On info code 200 the server's message is shown as a toast twice; any
                            // other code shows it once.
                            if (response.body().getInfo().getCode().equals(200)) {
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                            } else {
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<TransactionVoid_response> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            // Hiding the progress bar here also runs when the exception happens before it was
            // shown, such as a failure while reading `transactionListByID`.
            appUtils.hideProgressbar();
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
        }
    }

    /**
     * Only the network state and the order status are checked here; none of the item, split or
     * quantity arguments are read. Offline, the no-internet dialog appears. Online, the status is
     * read from the first cached order, so data must already be loaded.
     */
    public void onSplitItemClickToVoid(int itemId, int splitId, int qty, int intAdapterPosition, int position, String modifierDetails, int detailsId) {
        if (appUtils.isNetworkAvailable(context)) {
            if (transactionListByID.get(0).getOrderStatus() == 1 || transactionListByID.get(0).getOrderStatus() == 3) {

            }
        } else {
            appUtils.alertDialogForNoIternet(context);
        }
    }

    /**
     * Uses the same reason picker layout and empty-cache check as `showVoidReasons`. Here a tap
     * only closes the dialog, and none of the item or split arguments are used.
     */
    private void showVoidReasonsItemAndSplit(String strOrderId, String strOrderAmount, Integer itemId, Integer qty, String itemTotal, int position, String itemTax, int splitOrSingle, int splitId, int intAdapterPosition, String modifierDetails, Integer detailsId) {
        if (reasonsList.isEmpty()) {
            showAlertDialogwithMessages(context, context.getString(R.string.void_reason_error_msg));
        } else {
            final AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.DialogActivitys);
            View mView = LayoutInflater.from(context).inflate(R.layout._void_reasons_dialog, null);
            mBuilder.setView(mView);
            final AlertDialog dialog = mBuilder.create();

            TextView txtHeader = mView.findViewById(R.id.txtHeaders);
            txtHeader.setText("Select Reason");
            ImageView close_img = mView.findViewById(R.id.close_img);
            RecyclerView mVoidReasonsRecyclerview = mView.findViewById(R.id.mVoidReasonsRecyclerview);
            if (reasonsList.isEmpty()) {
                getReasonsList();
                dialog.dismiss();
                appUtils.showToast(context, context.getString(R.string.server_response_broken));
            }
            mVoidReasonsRecyclerview.setLayoutManager(new GridLayoutManager(context, 3));
            Void_Reasons_Adapter void_reasons_adapter = new Void_Reasons_Adapter(context, reasonsList, new TransactionOrder());
            mVoidReasonsRecyclerview.setAdapter(void_reasons_adapter);
            void_reasons_adapter.setOnItemClickListener(reasonId -> dialog.dismiss());

            close_img.setOnClickListener(v -> dialog.dismiss());
            mBuilder.setCancelable(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Builds an item void request that always removes a quantity of 1. `splitOrSingle` 0 takes the
     * amounts and tax from the order as a whole. Any other value takes them from the first details
     * entry of the split at `intAdapterPosition` and the item at `position` within it, so both
     * indexes must be in range.
     */
    private void VoidItemOnly(final String orderId, String strOrderAmount, Integer itemId, Integer qty, String itemTotal, final int position, String itemTax, int reasonId, int splitOrSingle, int splitId, int intAdapterPosition, String modifierDetails, Integer detailsId) {
        // A null item tax is sent as "0" rather than the text "null" that `String.valueOf` would
        // produce.
        if (itemTax == null) {
            itemTax = "0";
        }

        final String token = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        Map<String, String> map = new HashMap<>();
        map.put("orderItemId", String.valueOf(itemId));
        map.put("orderId", String.valueOf(orderId));
        map.put("removedQty", "1");
        map.put("orderDetailId", String.valueOf(detailsId));

        if (splitOrSingle == 0) {
            map.put("netAmount", String.valueOf(transactionListByID.get(0).getBillAmount()));
            map.put("billAmount", String.valueOf(transactionListByID.get(0).getNetAmount()));

            // `itemTotalAmount` is sent only for non-split orders; the split branch leaves it out
            // of the map.
            map.put("itemTotalAmount", itemTotal);

            map.put("tax", String.valueOf(itemTax));
            map.put("totalTax", String.valueOf(transactionListByID.get(0).getTax()));

            map.put("reasonId", String.valueOf(reasonId));
            map.put("isSplitOrder", "0");
            map.put("splitId", "0");
            // `tableId` goes into the map as returned by `getTableId`, with no `String.valueOf`
            // conversion.
            map.put("tableId", transactionListByID.get(0).getTableId());
            map.put("modifierDetails", modifierDetails);
        } else {
            map.put("netAmount", String.valueOf(transactionListByID.get(0).getSplitDetails().get(intAdapterPosition).getDetails().get(0).getNetAmount()));
            map.put("billAmount", String.valueOf(transactionListByID.get(0).getSplitDetails().get(intAdapterPosition).getDetails().get(0).getBillAmount()));
            map.put("tax", String.valueOf(transactionListByID.get(0).getSplitDetails().get(intAdapterPosition).getDetails().get(0).getItemDetails().get(position).getItemTax()));
            map.put("totalTax", String.valueOf(transactionListByID.get(0).getSplitDetails().get(intAdapterPosition).getDetails().get(0).getTaxAmount()));
            map.put("reasonId", String.valueOf(reasonId));
            map.put("isSplitOrder", "1");
            map.put("splitId", String.valueOf(splitId));
            map.put("tableId", transactionListByID.get(0).getTableId());
            map.put("modifierDetails", modifierDetails);
        }
        appUtils.showProgressbar(context);

        Call<CompleteSplitPaymentResponse> call = ApiService.buildService(context).VoidItemApiCalling(token, map);
        call.enqueue(new Callback<CompleteSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CompleteSplitPaymentResponse> call, Response<CompleteSplitPaymentResponse> response) {
                appUtils.hideProgressbar();
                // HTTP 401, 419 and 200 all end with just the progress bar hidden. Only other
                // status codes read the body, and they show a toast when the body is missing or
                // its info code is not 200.
                if (response.code() == 401) {
                } else if (response.code() == 419) {
                } else if (response.code() == 200) {
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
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

    private void VoidRefundApiCalling(final String strRefundOrVoidType, int fieldActionId, int isSplitOrder, int intSplitPositionBeforeTipPaid, int intSplitPositionAfterTipPaid, String totalTips, int reasonId) {
    }


}
