package com.pelvora.milagro.PaxPayment;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.gson.Gson;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.R;
import java.util.ArrayList;
import java.util.List;

public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener, ProgressDialogFragment.OnSetListener,
        ReceiveListener , LogOutTimerUtil.LogOutListener {

    Context context;
    AppUtils appUtils;
    Constatnts constatnts;

    AlertDialog paxDialogIssues;

    String strOrderID = "", strPromocode = "0", strPaymentType = "";
    String strRedeemPoints = "";

    public static Printer mPrinter;
    Integer isReprinted,isIntSplitCompleted;

    private java.util.List<DataItem> itemDetailsJoinResponses = new ArrayList<>();
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();
    String childSplit = "", SplitTransactionId = "",SplitNo = "",isSplitByTable = "";
    List<ItemDetailsItem> itemSplitDetailsItemList ;
    private List<com.pelvora.milagro.PojoClass.ProceedPayNewApiChange.DataItem> dataItemProceedArrayList;

    /**
     * mPrinter is static, so clearing the listener and nulling the field here affects every
     * instance; later connectPrinter calls return false until a new Printer is assigned.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }
    private boolean connectPrinter() {

        if (mPrinter == null) {
            return false;
        }

        try {
            String saveprinterIpAddress = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA,
                    constatnts.PRINTERIPADDRESS);

            // The address is read from preferences on each connect and prefixed with "TCP:"; 20000
            // is the connection timeout in milliseconds.
            mPrinter.connect("TCP:" + saveprinterIpAddress, 20000);

            mPrinter.setConnectionEventListener((deviceObj, eventType) -> {});
        } catch (Epos2Exception e) {
            return false;
        }

        // Groups the receipt commands into one printer transaction; when beginTransaction fails
        // the connection is dropped.
        boolean isBeginTransaction = false;
        // Group the following printer commands in one transaction.
        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        }
        catch (Epos2Exception e) {
            // Nothing to do
        }

        if (isBeginTransaction == false) {
            try {
                mPrinter.disconnect();
            }
            catch (Epos2Exception e) {
                return false;
            }
        }

        return true;
    }
    /**
     * Builds a full screen alert whose only visible button is OK; the dismiss button is hidden,
     * and since the dialog is cancelable, back or outside touch closes it without navigating.
     */
    private void PaxIpIssuess(String strTitle, String stringMessagePaxissues) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);
        TextView okButton, dismisBtn;
        TextView textHeader;
        TextView textviewDescription;

        textHeader = (TextView) dialogView.findViewById(R.id.txtTableEditHeader);
        okButton = (TextView) dialogView.findViewById(R.id.btnUpdateFloor);
        dismisBtn = (TextView) dialogView.findViewById(R.id.btnDismissFloor);
        textviewDescription = (TextView) dialogView.findViewById(R.id.txtDescription);

        dialogBuilder.setView(dialogView);
        paxDialogIssues = dialogBuilder.create();

        textHeader.setText(strTitle);

        textviewDescription.setVisibility(View.VISIBLE);
        textviewDescription.setText(stringMessagePaxissues);

        dismisBtn.setVisibility(View.GONE);

        dismisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paxDialogIssues.dismiss();
            }
        });

        okButton.setText(getString(R.string.ok));

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (paxDialogIssues != null && paxDialogIssues.isShowing()) {
                    paxDialogIssues.dismiss();
                }

                // A non-empty SplitNo sends the user back into the ongoing split with the same
                // extras as transitionActivity1; otherwise the plain dashboard extras are used.
                if (SplitNo != null && !SplitNo.equalsIgnoreCase("")) {
                    Intent intent = new Intent(PaymentConfirmationPage.this, DashBoard_activity.class);
                    if (isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("0")
                            && isSplitByTable.equalsIgnoreCase("1")) {
                        intent.putExtra("isSplitContinue", "1");
                        intent.putExtra("isSplitByTable", "1");
                        intent.putExtra("isOldSplit", "0");
                    } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                        intent.putExtra("isSplitContinue", "1");
                        intent.putExtra("isSplitByTable", "0");
                        intent.putExtra("isOldSplit", "1");
                    } else {
                        intent.putExtra("isSplitContinue", "1");
                        intent.putExtra("isSplitByTable", "0");
                        intent.putExtra("isOldSplit", "0");
                    }


                    intent.putExtra("orderId",strOrderID);
                    intent.putExtra("SplitTransactionId",SplitTransactionId);
                    intent.putExtra("SplitNo",SplitNo);
                    int isPartial_remaing = (dataItemProceedArrayList.get(0).getPartialAmount() == 0.0) ? 0 : 1;
                    intent.putExtra("orderId",strOrderID);
                    intent.putExtra("PartialPayment", String.valueOf(dataItemProceedArrayList.get(0).getPartialAmount()));
                    intent.putExtra("isPartialPayment", ""+isPartial_remaing);
                    intent.putExtra("isPartialDoneOnOngoingSplit", String.valueOf(0));
                    intent.putExtra("remainigPartialAmount", String.valueOf(dataItemProceedArrayList.get(0).getPartialAmount()));
                    intent.putExtra("remainigLoyaltyAmount", strRedeemPoints);
                    intent.putExtra("remainigPromoAmount", strPromocode);
                    startActivity(intent);
                    CheckPaxDeviceDilog();
                    finish();
                }else{
                    if (paxDialogIssues != null && paxDialogIssues.isShowing()) {
                        paxDialogIssues.dismiss();
                    }
                    Intent intent = new Intent(PaymentConfirmationPage.this, DashBoard_activity.class);
                    int isPartial_remaing = (dataItemProceedArrayList.get(0).getPartialAmount() == 0.0) ? 0 : 1;
                    intent.putExtra("orderId",strOrderID);
                    intent.putExtra("PartialPayment", String.valueOf(dataItemProceedArrayList.get(0).getPartialAmount()));
                    intent.putExtra("isPartialPayment", ""+isPartial_remaing);
                    intent.putExtra("isPartialDoneOnOngoingSplit", String.valueOf(0));
                    intent.putExtra("remainigPartialAmount", String.valueOf(dataItemProceedArrayList.get(0).getPartialAmount()));
                    intent.putExtra("remainigLoyaltyAmount", strRedeemPoints);
                    intent.putExtra("remainigPromoAmount", strPromocode);
                    startActivity(intent);
                    CheckPaxDeviceDilog();
                    finish();
                }
            }
        });

        dialogBuilder.setCancelable(true);
        paxDialogIssues.setCancelable(true);
        // Showing a dialog on a destroyed activity fails, so the dialog is only shown while the
        // activity is alive.
        if (!isDestroyed())
            paxDialogIssues.show();
    }
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        // endTransaction and disconnect each ignore their own failure, so finalizeObject always
        // runs and the printer reference is always released.
        try {
            mPrinter.endTransaction();
        }
        catch (final Exception e) {
            // Nothing to do
        }

        try {
            mPrinter.disconnect();
        }
        catch (final Exception e) {
            // Nothing to do
        }

        finalizeObject();
    }
    /**
     * Connection is tested before online status; a null status counts as not printable.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        }
        else if (status.getOnline() == Printer.FALSE) {
            return false;
        }

        return true;
    }
    /**
     * Unlike isPrintable, this reads status without a null check, so callers must pass a non-null
     * status. Every matching condition appends its text, so several errors can appear in one
     * message.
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
        // Mechanical and autocutter errors share one message followed by the recovery hint.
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
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, String ff) {
        // The callback shows dialogs and warnings, so the work is posted to the UI thread.
        // Disconnecting is pushed to a new thread because endTransaction and disconnect wait on
        // the network.
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                if (code == Epos2CallbackCode.CODE_SUCCESS) {
                    // Only credit card payments offer a customer copy; every other type, and any
                    // failed print, shows warnings and disconnects straight away.
                    if (strPaymentType.equalsIgnoreCase("Credit Card")) {
                        // isReprinted is an Integer, so it must be set before a credit card print
                        // succeeds; unboxing a null here throws. Every button of the customer copy
                        // dialog sets it to 1, so the next success callback disconnects instead of
                        // asking again.
                        if (isReprinted == 1) {
                            dispPrinterWarnings( status);
                            new Thread(() -> disconnectPrinter()).start();
                        } else {
                            PrintCustomerCopyAlertDialog(context, getString(R.string.duplicatereceiptstring));
                        }
                    } else {
                        dispPrinterWarnings( status);
                        new Thread(PaymentConfirmationPage.this::disconnectPrinter).start();
                    }
                }else {
                    dispPrinterWarnings( status);
                    new Thread(PaymentConfirmationPage.this::disconnectPrinter).start();
                }

            }
        });
    }
    public void PrintCustomerCopyAlertDialog(Context context, String message) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.CustomDialogs);
        final View transactionKeyAlertDialog = LayoutInflater.from(context).inflate(R.layout._transactionkey_alert_dialog, null);

        dialogBuilder.setView(transactionKeyAlertDialog);
        final AlertDialog subjectAlertDialog = dialogBuilder.create();

        CardView okCard, noCrad;
        TextView messageTxt, alertText;
        ImageView imgClose;

        okCard = (CardView) transactionKeyAlertDialog.findViewById(R.id.btnOk);
        noCrad = (CardView) transactionKeyAlertDialog.findViewById(R.id.btnNo);
        messageTxt = (TextView) transactionKeyAlertDialog.findViewById(R.id.txtMsg);
        alertText = (TextView) transactionKeyAlertDialog.findViewById(R.id.txtTransactionAlertDialogTxt);
        imgClose = (ImageView) transactionKeyAlertDialog.findViewById(R.id.imgClose);

        imgClose.setVisibility(View.VISIBLE);
        noCrad.setVisibility(View.VISIBLE);

        messageTxt.setText(message);
        alertText.setText("YES");

        okCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Set before sending, so the callback for this second print goes to the
                    // disconnect branch rather than reopening this dialog.
                    isReprinted = 1;
                    // The command buffer is only cleared in finalizeObject, so this sends the same
                    // receipt commands again as the customer copy.
                    mPrinter.sendData(Printer.PARAM_DEFAULT);
                }
                catch (Exception e) {
                    try {
                        mPrinter.disconnect();
                    }
                    catch (Exception ex) {
                        // Do nothing
                    }
                }
                // The split completion call is posted at 2000 ms and transitionActivity1 navigates
                // at 3000 ms, so the call starts about one second before the screen finishes.
                if (isIntSplitCompleted == 1) {
                    transitionActivity1(1);
                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(() -> GetCompleteSplitPaymentResponsepiCallng(0),2000);
                } else {
                    transitionActivity1(0);
                }
                subjectAlertDialog.dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog counts as declining the copy: the printer is disconnected and
                // navigation proceeds the same way as the No button.
                isReprinted = 1;
                runOnUiThread(() -> {
                    new Thread(PaymentConfirmationPage.this::disconnectPrinter).start();
                });
                if(isIntSplitCompleted ==1) {
                    transitionActivity1(1);
                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(() -> GetCompleteSplitPaymentResponsepiCallng(0),2000);
                } else {
                    transitionActivity1(0);
                }
                subjectAlertDialog.dismiss();
            }
        });

        noCrad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(() -> {
                    new Thread(PaymentConfirmationPage.this::disconnectPrinter).start();
                });
                isReprinted = 1;

                if(isIntSplitCompleted ==1) {
                    transitionActivity1(1);
                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(() -> GetCompleteSplitPaymentResponsepiCallng(0),2000);
                } else {
                    transitionActivity1(0);
                }
                subjectAlertDialog.dismiss();

            }
        });


        dialogBuilder.setCancelable(true);
        subjectAlertDialog.setCancelable(true);
        subjectAlertDialog.show();
    }
    /**
     * Navigation waits 3000 ms so a pending printer or split call can start before this activity
     * finishes. A value of 1 always goes to the plain dashboard route, as does a missing split
     * transaction id or split number.
     */
    private void transitionActivity1(int FullySplitPaymentCompletd) {
        android.os.Handler handler = null;
        handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                if (paxDialogIssues != null && paxDialogIssues.isShowing()) {
                    paxDialogIssues.dismiss();
                }

                // childSplit is overwritten with SplitTransactionId each time, so its earlier
                // value never affects this decision.
                childSplit = SplitTransactionId;

                if (childSplit != null && !childSplit.equalsIgnoreCase("")) {
                    if (FullySplitPaymentCompletd == 0) {
                        if (SplitNo != null && !SplitNo.equalsIgnoreCase("")) {
                            Intent intent = new Intent(PaymentConfirmationPage.this, DashBoard_activity.class);
                            // A table split is flagged when isSplitByTable is "1"; otherwise a
                            // non-empty item split list marks an old split, and the last branch
                            // still continues the split with both flags "0".
                            if (isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("0")
                                    && isSplitByTable.equalsIgnoreCase("1")) {
                                intent.putExtra("isSplitContinue", "1");
                                intent.putExtra("isSplitByTable", "1");
                                intent.putExtra("isOldSplit", "0");
                            } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                                intent.putExtra("isSplitContinue", "1");
                                intent.putExtra("isSplitByTable", "0");
                                intent.putExtra("isOldSplit", "1");
                            } else {
                                intent.putExtra("isSplitContinue", "1");
                                intent.putExtra("isSplitByTable", "0");
                                intent.putExtra("isOldSplit", "0");
                            }


                            intent.putExtra("orderId",strOrderID);
                            intent.putExtra("SplitTransactionId",SplitTransactionId);
                            intent.putExtra("SplitNo",SplitNo);
                            // dataItemProceedArrayList must hold at least one item or get(0)
                            // throws. A partial amount of 12.5 gives isPartialPayment "1", and 0.0
                            // gives "0"; the amount is passed as its string form.
                            int isPartial_remaing = (dataItemProceedArrayList.get(0).getPartialAmount() == 0.0) ? 0 : 1;
                            intent.putExtra("orderId",strOrderID);
                            intent.putExtra("PartialPayment", String.valueOf(dataItemProceedArrayList.get(0).getPartialAmount()));
                            intent.putExtra("isPartialPayment", ""+isPartial_remaing);
                            intent.putExtra("isPartialDoneOnOngoingSplit", String.valueOf(0));
                            intent.putExtra("remainigPartialAmount", String.valueOf(dataItemProceedArrayList.get(0).getPartialAmount()));
                            intent.putExtra("remainigLoyaltyAmount", strRedeemPoints);
                            intent.putExtra("remainigPromoAmount", strPromocode);

                            startActivity(intent);
                            CheckPaxDeviceDilog();
                            finish();
                        }else{
                             IntentsToDashBoardActivity();
                        }
                    } else {
                        IntentsToDashBoardActivity();
                    }

                } else {
                    IntentsToDashBoardActivity();
                }
            }
        }, 3000);  // 3000 milliseconds
    }
    /**
     * Same partial payment extras as the split route but without the split ids, so the dashboard
     * starts without continuing a split.
     */
    private void IntentsToDashBoardActivity(){
        Intent intent = new Intent(PaymentConfirmationPage.this, DashBoard_activity.class);
        int isPartial_remaing = (dataItemProceedArrayList.get(0).getPartialAmount() == 0.0) ? 0 : 1;
        intent.putExtra("orderId",strOrderID);
        intent.putExtra("PartialPayment", String.valueOf(dataItemProceedArrayList.get(0).getPartialAmount()));
        intent.putExtra("isPartialPayment", String.valueOf(isPartial_remaing));
        intent.putExtra("isPartialDoneOnOngoingSplit", String.valueOf(0));
        intent.putExtra("remainigPartialAmount", String.valueOf(dataItemProceedArrayList.get(0).getPartialAmount()));
        intent.putExtra("remainigLoyaltyAmount", strRedeemPoints);
        intent.putExtra("remainigPromoAmount", strPromocode);

        startActivity(intent);
        CheckPaxDeviceDilog();
        finish();
    }
    /**
     * Both lists are stored as JSON under their own preference keys before leaving, so the
     * dashboard can read them back. If serialisation or saving throws, the activity stays open.
     */
    private void SavingArrayListInSharedPref() {
        try {
            Gson gson = new Gson();
            String jsonChoiceItem = gson.toJson(splitPayment_by_itemChoiceArrayList);
            appUtils.setStringPrefrences(this, constatnts.SH_APPPREF, jsonChoiceItem, constatnts.SPLITByITMCHOICE);
            String jsonSplitItem_history = gson.toJson(itemDetailsJoinResponses);
            appUtils.setStringPrefrences(this, constatnts.SH_APPPREF, jsonSplitItem_history, constatnts.SPLITLISTBYITEM);
            IntentsToDashBoardActivity();
        }catch (Exception e){

        }
    }
}
