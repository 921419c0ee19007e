package com.pelvora.milagro.PaxPayment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.R;
import com.pax.poslink.PaymentRequest;
import com.pax.poslink.PosLink;
import com.pax.poslink.ProcessTransResult;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener, ProgressDialogFragment.OnSetListener, ReceiveListener, LogOutTimerUtil.LogOutListener {
    Context context;
    ImageView imgBackReceipt;

    String strOrderID = "",  strPromocode = "0", strCheckNo = "", floormapId = "0", netAMountToPAY = "",
            strRedeemPoints = "", isTaxExempted = "0", strTableID = "", capacity = "";
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();
    String childSplit = "", childItems = "0", SplitTransactionId = "", SplitNo = "";
    List<LeftSplitItemModel> leftSplitItemModelArrayList = new ArrayList<>();
    String  tipAmount, Gift;
    private Handler mHandler;
    final Runnable MyRunnable;


    /**
     * Blank or zero promo and redeem values are normalized to "0", and the tax flag is collapsed
     * to "0" or "1", before the dashboard is opened.
     */
    private void CheckSplitIsThereOrNot(double partialAmount, int isPartialPayment, double paidPartialAmount) {

        if (strPromocode.equals("") || strPromocode.equalsIgnoreCase("0.0") || strPromocode.equalsIgnoreCase("0")) {
            strPromocode = "0";
        }

        if (strRedeemPoints.equals("") || (strRedeemPoints.equals("0"))) {
            strRedeemPoints = "0";
        }
        if (isTaxExempted.equals("") || (isTaxExempted.equals("0"))) {
            isTaxExempted = "0";
        } else {
            isTaxExempted = "1";
        }

        Intent intent = new Intent(PaymentConfirmationPage.this, DashBoard_activity.class);
        intent.putExtra("orderId", strOrderID);
        intent.putExtra("tableID", strTableID);
        intent.putExtra("floormapId", floormapId);
        intent.putExtra("capacity", capacity);

        intent.putExtra("childSplit", childSplit);
        intent.putExtra("childItems", childItems);
        intent.putExtra("SplitTransactionId", SplitTransactionId);
        intent.putExtra("SplitNo", SplitNo);
        // PartialPayment and remainigPartialAmount both carry partialAmount.
        intent.putExtra("PartialPayment", String.valueOf(partialAmount));
        intent.putExtra("isPartialPayment", String.valueOf(isPartialPayment));
        intent.putExtra("isPartialDoneOnOngoingSplit", String.valueOf(0));
        intent.putExtra("remainigPartialAmount", String.valueOf(partialAmount));

        intent.putExtra("remainigLoyaltyAmount", strRedeemPoints);
        intent.putExtra("remainigPromoAmount", strPromocode);

        Bundle args = new Bundle();
        // The casts succeed only while these fields hold serializable lists such as ArrayList.
        args.putSerializable("ItemDetailFullList", (Serializable) itemDetailsJoinResponses);
        args.putSerializable("SplittedArrayList", (Serializable) splitPayment_by_tablecapacitiesArrLst);
        args.putSerializable("SplittedByItemChoiceArrayList", (Serializable) splitPayment_by_itemChoiceArrayList);
        args.putSerializable("LeftSplittedItemDetailList", (Serializable) leftSplitItemModelArrayList);

        intent.putExtras(args);
        startActivity(intent);

        // The dashboard is started first and this screen is finished last, so the user returns to
        // the dashboard.
        CheckPaxDeviceDilog();

        finish();
    }

    private static ProcessTransResult ptr;


    private void PaxDilaogIssues(String Header, String Desc) {

        try {
            AlertDialog.Builder loginBuilder = new AlertDialog.Builder(context, R.style.fullscreendialog);
            final View loginView = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);
            final TextView txtTableEditHeader = loginView.findViewById(R.id.txtTableEditHeader);
            final TextView txtLblUpdate = loginView.findViewById(R.id.btnUpdateFloor);
            final TextView txtLblTitle = loginView.findViewById(R.id.txtDescription);
            final TextView txtLblCancel = loginView.findViewById(R.id.btnDismissFloor);

            loginBuilder.setView(loginView);
            AlertDialog loginDialog = loginBuilder.create();

            txtLblCancel.setVisibility(View.GONE);

            txtLblTitle.setVisibility(View.VISIBLE);


            txtTableEditHeader.setText(Header);
            txtLblTitle.setText(Desc);

            txtLblCancel.setOnClickListener(v -> loginDialog.dismiss());

            txtLblUpdate.setText("OK");
            txtLblUpdate.setOnClickListener(v -> {
                try {
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                loginDialog.dismiss();

            });

            // The dialog cannot be cancelled and the cancel button is hidden, so OK is the only
            // way out, and OK also finishes this screen.
            loginBuilder.setCancelable(false);
            loginDialog.setCancelable(false);
            loginDialog.show();


        } catch (Exception e) {

        }
    }

    private void PaxIpIssues(String stringMessagePaxissues, String stringResultTxt, String stringResultCode) {
        try {
            AlertDialog.Builder loginBuilder = new AlertDialog.Builder(context, R.style.fullscreendialog);
            final View loginView = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);
            final TextView txtTableEditHeader = loginView.findViewById(R.id.txtTableEditHeader);
            final TextView txtLblUpdate = loginView.findViewById(R.id.btnUpdateFloor);
            final TextView txtLblTitle = loginView.findViewById(R.id.txtDescription);
            final TextView txtLblCancel = loginView.findViewById(R.id.btnDismissFloor);

            loginBuilder.setView(loginView);
            AlertDialog loginDialog = loginBuilder.create();

            txtLblTitle.setVisibility(View.VISIBLE);


            // Result code 100002 shows the aborted text and 100001 shows the timeout text. Any
            // other code shows the message passed in.
            if (stringResultCode.equalsIgnoreCase("100002")) {

                txtTableEditHeader.setText(stringResultTxt);
                txtLblTitle.setText(getString(R.string.transaction_aborted_title));

                String strCheckPayment = Gift;

                if (strCheckPayment != null && !strCheckPayment.equalsIgnoreCase("")) {
                    // When Gift is "4", the screen is finished at once while the dialog is still
                    // being shown.
                    if (strCheckPayment.equalsIgnoreCase("4")) {
                        finish();
                    }
                }
            } else if (stringResultCode.equalsIgnoreCase("100001")) {
                txtTableEditHeader.setText(getString(R.string.transaction_timeouts));
                txtLblTitle.setText(getString(R.string.transaction_timeout));
            } else {
                txtTableEditHeader.setText(stringResultTxt);
                txtLblTitle.setText(stringMessagePaxissues);
            }

            txtLblCancel.setVisibility(View.GONE);
            txtLblCancel.setOnClickListener(v -> {
                loginDialog.dismiss();
            });

            txtLblUpdate.setText("OK");
            txtLblUpdate.setOnClickListener(v -> {
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loginDialog.dismiss();

            });

            loginBuilder.setCancelable(false);
            loginDialog.setCancelable(false);
            loginDialog.show();

        } catch (Exception e) {

        }
    }

    private void setPaymentRequest(PaymentRequest payrequest) {
        payrequest.TenderType = payrequest.ParseTenderType("CREDIT");

        payrequest.TransType = payrequest.ParseTransType("SALE");

        // The tip is added into Amount and TipAmt is sent empty, so the terminal charges one
        // combined total. netAMountToPAY must hold a number, or parseDouble throws.
        double double_net_paid = Double.parseDouble(netAMountToPAY);

        double tipnetpaid = 0.00;
        if (tipAmount != null && !tipAmount.equalsIgnoreCase("")) {
            tipnetpaid = Double.parseDouble(tipAmount);
        }
        double calculateAmount = double_net_paid + tipnetpaid;

        // Rounding to two decimals before scaling fixes the value at whole cents. For example, net
        // 12.5 plus tip 2 gives "14.50", which becomes 1450 cents.
        DecimalFormat df = new DecimalFormat("0.00");
        String formate = df.format(calculateAmount);
        String tipAmountFormat = df.format(tipnetpaid);

        // amounts are sent to the terminal in cents
        double incentTotal = Double.parseDouble(formate) * 100;
        double incentTotal2 = Double.parseDouble(tipAmountFormat) * 100;

        // Math.round absorbs binary error from the multiply, such as 1449.9999 turning into 1450.
        int rounded = (int) Math.round(incentTotal);
        long rounded2 = Math.round(incentTotal2);

        payrequest.Amount = String.valueOf(rounded);

        payrequest.CashBackAmt = "";

        payrequest.ClerkID = "";

        payrequest.Zip = "";

        payrequest.TipAmt = "";

        payrequest.TaxAmt = "";

        payrequest.FuelAmt = "";

        payrequest.Street = "";

        payrequest.Street2 = "";

        payrequest.SurchargeAmt = "";

        payrequest.PONum = "";

        payrequest.OrigRefNum = "";

        payrequest.InvNum = "";

        // The reference is built as the order ID and check number joined by an underscore, for
        // example "1021_7".
        payrequest.ECRRefNum = strOrderID + "_" + strCheckNo;

        payrequest.OrigECRRefNum = "";

        payrequest.ECRTransID = "";

        payrequest.AuthCode = "";


        payrequest.ExtData = "";

    }

    /**
     * ProcessTrans blocks until the terminal answers, and the static ptr keeps the latest result.
     */
    private void process() {
        PaymentRequest request = new PaymentRequest();

        setPaymentRequest(request);


        poslink.appDataFolder = getApplicationContext().getFilesDir().getAbsolutePath();
        poslink.PaymentRequest = request;


        // runs MyRunnable after 500 ms while the transaction is processed
        mHandler.postDelayed(MyRunnable, 500);

        try {
            Thread.sleep(500);
            ptr = poslink.ProcessTrans();
            mHandler.removeCallbacks(MyRunnable);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBackReceipt) {

            // Going back waits 7 seconds before the device check and finish.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CheckPaxDeviceDilog();

                    finish();
                }
            }, 7000);
        }
    }

    public static Printer mPrinter;
    private TextView txtShowPrinterror;
    PosLink poslink = new PosLink();


    //epson printing
    private boolean runPrintReceiptSequence() {
        // Each failure after initializeObject calls finalizeObject. On success the printer object
        // is left in place.
        if (!initializeObject()) {
            return false;
        }

        if (!createReceiptData()) {
            finalizeObject();
            return false;
        }

        if (!printData()) {
            finalizeObject();
            return false;
        }

        return true;
    }


    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        // Warnings are shown before the printable check, so a near-end notice appears even when
        // printing is refused.
        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        if (!isPrintable(status)) {
            // The printer is disconnected on each failure path after a successful connect. Errors
            // from disconnect are ignored, so the original false result is returned.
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
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        return true;
    }

    private void dispPrinterWarnings(PrinterStatusInfo status) {

        String warningsMsg = "";

        // A null status leaves the previous warning text on screen.
        if (status == null) {
            return;
        }

        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            // The messages are joined with no separator. When there is no warning the empty string
            // clears the old text.
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
        }

        txtShowPrinterror.setText(warningsMsg);
    }

}
