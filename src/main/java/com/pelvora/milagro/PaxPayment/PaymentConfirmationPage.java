package com.pelvora.milagro.PaxPayment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.CreditCardDetailResqestBody;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.TransactionDetailsItem;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.Transactions;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.R;
import com.pax.poslink.PaymentResponse;
import com.pax.poslink.PosLink;
import com.pax.poslink.ProcessTransResult;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment confirmation screen. Holds the page's state, the handler for PAX payment
 * results and the runnable that polls the terminal's reported status.
 */
public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener,ProgressDialogFragment.OnSetListener,ReceiveListener, LogOutTimerUtil.LogOutListener {


    private TextView txtTableNoReceipt,txtDateReceipt,txtOrderNoReceipt,txtSurveyReceipt,txtRedeemPointsReceipt,txtTaxReceipt,txtTotalCashReceipt,txtpayModeReceipt,txtCashierReceipt,txtCustomerNameReceipt;
    ImageView imgReceiptResturantLogo,imgBackReceipt;
    Toolbar toolbar;
    private RecyclerView.Adapter receiptAdapter;
    Button   btnRetryReceipt;
    EditText edtRecePrinterIPADress , edtRecePaxIPADress;
    private TextView  txtOrderPriceReceipt;
    private TextView txtShowPrinterror;
    private TextView txtPromocode;
    private RecyclerView recyReceiptProgramme;
    /**
     * Case 100 reads poslink.PaymentResponse directly, so the parsed fields come from the last
     * transaction run on this PosLink instance.
     */
    PosLink poslink = new PosLink();
    ProgressBar prgPaxPrinterPmntPage;
    /**
     * Static, so one Printer is shared by every instance of this page and outlives each of them.
     */
    public static Printer mPrinter;
    String selectedpaymenttype = "";
    String strLoyalCustomer = "";
    Constatnts constatnts;
    String accessToken = "";
    String strOrderID = "";
    AppUtils appUtils;
    AlertDialog paxDialogIssues;
    String strPrinterIPADDRESS = "";
    String strPAXIPADDRESS = "";
    String strPAYMENTTYPEID = "";
    String changeAmount = "0";
    String strPromocode = "0";
    Context context;
    Button btnRetry;
    List<TransactionDetailsItem> transactionDetailsItemList = new ArrayList<>();
    private Context mContext = null;
    private static ProcessTransResult ptr;

    String strFirstName = "";

    String strPaymentType = "";
    String strlocationId = "";
    String strServiceCharge = "";
    String strCheckNo = "";
    String strCashier = "";
    String strSurvey = "";
    String strSurveryID = "";
    String strSurveyLink = "";
    String strbillAmount = "";
    String strlocationAddress = "";
    String strshowSurvey = "";
    String strorderDate = "";
    String strTimeOnly="";
    String floormapId = "0";
    /**
     * Held as a string and parsed with Integer.parseInt when the payment completes. "0" is the
     * default, and an empty value is reset to "0" before parsing.
     */
    String strCustomerID = "0";
    String strCustomerMobileno = "";
    String netAMountToPAY = "";
    String strCity = "";
    String strRedeemPoints = "";
    String surveyLink = "";

    String strDomain = "";
    String strState = "";
    String strZip = "";
    String strSurveyOffer = "";
    String  strCustomText  = "";
    String  strreturnPolicy  = "";
    String strSPlitPaidAmount = "";
    String isTaxExempted = "0";
    String isCouponApplied = "0";

    List<String> strToShowSuggestedTip = new ArrayList<>();
    List<String> strSuggestedTip = new ArrayList<>();
    String strPayMode = "";
    String temp = "";
    String strCustMomerName = "";
    String strPayMnetFAILSUCCES ="";
    String strCardType = "";
    String  strTableNo = "" ;
    String  strTableID = "" ;
    String  strKnownCustomer = "0";
    String  strPayStatus = "0";
    String strtax = "0";
    String capacity = "";
    String isTipToSendInGC = "0";
    String isOldSplit = "0";


    String strCouponCode = "" ;
    String strCouponDiscountedPrice = "" ;
    JSONObject jsonObjectCreditDetails = new JSONObject();
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();
    String strcheckedPayID  = "";
    CreditCardDetailResqestBody creditCardDetailResqestBody = new CreditCardDetailResqestBody();
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();

    String stringResultTxt = "";
   String stringCardType = "";
   String stringMessage = "";
   String stringResultCode = "";
   String stringAuthCode = "";
   String stringCardNo = "";

String strCash = "";
String childSplit = "";
    String strTransactionId = "";
    String Joincustloyaltynow = "";
    String strApprovedAMount = "0";
    double doublePlitByCapcityTaxCapcity = 0.0d;
    double doubleOrderAMountCapcity = 0.0d;
    String stringSpace = "       ";
    String childItems = "0";
    String  SplitTransactionId  = "" ;
    String  SplitNo  = "" ;
    String  isSplitByTable = "";
    String  splitByTableCount = "0";
    String strServerName = "";
    String strPromoCodeName = "";
    String strTableIdCompletedSplit = "";
    String strFloorMapCompletedSplit = "";
    String strTransactionIdCompleteSplit = "";
    List<LeftSplitItemModel> leftSplitItemModelArrayList = new ArrayList<>();
    String strReceiptImage = "";

    boolean isPrinterConnectedOrPrinted = false;
    String strServiceType = "0",customerTransactionId ="", strPartialPayment ="";
    String isServiceChargeApplied = "0";
    String serviceChargeFee = "0";
    String tipAmount = "0";
    String strDeliverySalePrice = "";
    String strDeliverySaleAmount = "";
    String Gift = "";
    String giftCardNumber = "";
    String giftCardBalance = "";
    List<Transactions.PaymentDetail> paymentDetailList = new ArrayList<>();

     List<AfterOrderSplitItemDetailsItem> splitItemDetailsItem = new ArrayList<>();
    List<ItemDetailsItem> itemSplitDetailsItemList = new ArrayList<>();
    private List<com.pelvora.milagro.PojoClass.ProceedPayNewApiChange.DataItem> dataItemProceedArrayList  = new ArrayList<>();
    Integer isIntSplitCompleted  = 0 ;    Integer isReprinted  = 0 ;


    /**
     * Lint's leak warning is suppressed. The anonymous Handler refers to this activity, so queued
     * messages and the reposting MyRunnable keep it reachable until they are removed from
     * mHandler.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // msg.obj is cast to PaymentResponse for 100, 101 and 102, so it must be one or null
        // there. For 103 it is the status text from MyRunnable.
        @Override
        public void handleMessage(Message msg) {

            PaymentResponse PayResponse;
            // Getting the Sale result
            switch (msg.what) {
                case 100: // Payment Succeed
                    PayResponse = (PaymentResponse) msg.obj;
                    strPayStatus = "1";
                    // Entry mode, cardholder name and HRef are parsed from the ExtData of
                    // poslink's own PaymentResponse, not from msg.obj. The remaining fields come
                    // from msg.obj.
                    temp = UtilXML.findXMl(poslink.PaymentResponse.ExtData, "PLEntryMode");
                    strCustMomerName = UtilXML.findXMl(poslink.PaymentResponse.ExtData, "PLNameOnCard");
                    strTransactionId = UtilXML.findXMl(poslink.PaymentResponse.ExtData, "HRef");
                    strApprovedAMount = PayResponse.ApprovedAmount;
                    stringResultTxt=PayResponse.ResultTxt;
                    stringCardType=PayResponse.CardType;
                    stringMessage = PayResponse.Message;
                    stringResultCode = PayResponse.ResultCode;
                    stringAuthCode=PayResponse.AuthCode;
                    stringCardNo = PayResponse.BogusAccountNum;


                    // Map the terminal's entry mode code to a readable pay mode
                    if (temp.contains("0")) {
                        strPayMode = "Manual";
                    } else if (temp.contains("1")) {
                        strPayMode = "Swipe";
                    } else if (temp.contains("2")) {
                        strPayMode = "Contactless";
                    } else if (temp.contains("3")) {
                        strPayMode = "Scanner";
                    } else if (temp.contains("4")) {
                        strPayMode = "Chip";
                    } else if (temp.contains("5")) {
                        strPayMode = "Chip Fall Back Swipe";
                    }
                    // "A/B" becomes "A B". No slash remains after this, so the first name set
                    // below is the same trimmed string.
                    strCustMomerName = strCustMomerName.replace("/", " ").trim();


                    creditCardDetailResqestBody.setFirstName(strCustMomerName.replace("/", "").trim());
                    creditCardDetailResqestBody.setLastName("");
                    creditCardDetailResqestBody.setCreditCardLast4Digit(PayResponse.BogusAccountNum);
                    creditCardDetailResqestBody.setCardType(stringCardType);
                    creditCardDetailResqestBody.setEntryMode(strPayMode);
                    creditCardDetailResqestBody.setTransactionId(strTransactionId);



                    try {
                        // Both firstName and lastName receive the whole cardholder name.
                        jsonObjectCreditDetails.put("firstName", strCustMomerName);
                        jsonObjectCreditDetails.put("lastName", strCustMomerName);
                        jsonObjectCreditDetails.put("creditCardLast4Digit",PayResponse.BogusAccountNum);


                        // These three assignments sit inside the try, so a JSONException from a
                        // put above skips them and leaves their earlier values.
                        selectedpaymenttype = strPayMode;
                        strPayMnetFAILSUCCES = ""+PayResponse.Message;
                        strCardType = ""+PayResponse.CardType;


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    strFirstName = strCustMomerName;
                    if (PayResponse != null) {
                        // Matched with contains, not equals, so any result code holding one of
                        // these three strings enters this branch. Every other code cancels the
                        // terminal transaction and shows the issue dialog.
                        if (PayResponse.ResultCode.contains("000000")
                                ||PayResponse.ResultCode.contains("000100")
                                ||PayResponse.ResultCode.contains("100011")) {

                            // 000100 is handled as a decline: the terminal transaction is
                            // cancelled, the issue dialog is shown and no receipt is printed. The
                            // toast below shows even when the activity is already destroyed.
                            if (PayResponse.ResultCode.contains("000100")) {
                                poslink.CancelTrans();
                                // Dialogs and finish run only while the activity is not destroyed,
                                // since a window cannot be shown for a destroyed activity.
                                if(!isDestroyed()) {
                                    if (stringResultCode.equalsIgnoreCase("100002")) {
                                        // For result 100002 with Gift "4" the page closes without
                                        // a dialog. A null or empty Gift, or any other value,
                                        // shows the issue dialog.
                                        if (Gift!=null && !Gift.equalsIgnoreCase("")) {
                                            if (Gift.equalsIgnoreCase("4")) {
                                                finish();

                                            }
                                            else {
                                                PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                            }
                                        }
                                        else {
                                            PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                        }

                                    } else {
                                        PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                    }
                                }
                                Toast.makeText(PaymentConfirmationPage.this, "Don't Print Receipt For Decline", Toast.LENGTH_LONG).show();
                            }


                            else {
                                // Message "Success" completes the order for any of the three codes
                                // above. Otherwise only the two exact code, text and message
                                // combinations below complete it, and anything else is cancelled
                                // on the terminal.
                                if(stringMessage.equalsIgnoreCase("Success"))
                                {
                                    // Without network only the alert is shown.
                                    // TransactionCompleteApiCalling is not called for this result,
                                    // though the terminal has already approved the payment.
                                    if (appUtils.isNetworkAvailable(context)) {
                                        // An empty customer ID becomes "0" so Integer.parseInt
                                        // does not throw. strOrderID gets no such default and must
                                        // already hold a number, e.g. "1024", or parseInt throws
                                        // NumberFormatException.
                                        if (strCustomerID.equalsIgnoreCase("")) {
                                            strCustomerID = "0";
                                        }
                                        TransactionCompleteApiCalling(strCheckNo, Integer.parseInt(strOrderID), Integer.parseInt(strCustomerID));

                                    } else {
                                        appUtils.alertDialogForNoIternet(context);
                                    }
                                }
                                else
                                    if(stringResultCode.equalsIgnoreCase("000000")
                                        && stringResultTxt.equalsIgnoreCase("OK")
                                        && stringMessage.equalsIgnoreCase("Partially Approved"))
                                {
                                    if (appUtils.isNetworkAvailable(context)) {
                                        if (strCustomerID.equalsIgnoreCase("")) {
                                            strCustomerID = "0";
                                        }
                                        TransactionCompleteApiCalling(strCheckNo, Integer.parseInt(strOrderID), Integer.parseInt(strCustomerID));

                                    } else {
                                        appUtils.alertDialogForNoIternet(context);
                                    }
                                }else if(stringResultCode.equalsIgnoreCase("100011")
                                        && stringResultTxt.equalsIgnoreCase("DUP TRANSACTION")
                                        && stringMessage.equalsIgnoreCase("Success"))
                                {
                                    if (appUtils.isNetworkAvailable(context)) {
                                        if (strCustomerID.equalsIgnoreCase("")) {
                                            strCustomerID = "0";
                                        }
                                        TransactionCompleteApiCalling(strCheckNo, Integer.parseInt(strOrderID), Integer.parseInt(strCustomerID));

                                    } else {
                                        appUtils.alertDialogForNoIternet(context);
                                    }
                                }
                                else {
                                    // Any other message on an accepted code is treated like a
                                    // decline: the terminal transaction is cancelled and the issue
                                    // dialog shown.
                                    poslink.CancelTrans();
                                    if(!isDestroyed()) {
                                        if (stringResultCode.equalsIgnoreCase("100002")) {
                                            if (Gift!=null && !Gift.equalsIgnoreCase("")) {
                                                if (Gift.equalsIgnoreCase("4")) {
                                                    finish();

                                                }
                                                else {
                                                    PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                                }
                                            }
                                            else {
                                                PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                            }
                                        } else {
                                            PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                        }
                                    }
                                }

                            }
                        }
                        else {
                            poslink.CancelTrans();
                            if(!isDestroyed()) {
                                if (stringResultCode.equalsIgnoreCase("100002")) {
                                    if (Gift!=null && !Gift.equalsIgnoreCase("")) {
                                        if (Gift.equalsIgnoreCase("4")) {
                                            finish();

                                        }
                                        else {
                                            PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                        }
                                    }
                                    else {
                                        PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                    }
                                } else {
                                    PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                }
                            }
                        }
                    }
                    else {
                        poslink.CancelTrans();
                        if(!isDestroyed()) {
                            if (stringResultCode.equalsIgnoreCase("100002")) {
                                if (Gift!=null && !Gift.equalsIgnoreCase("")) {
                                    if (Gift.equalsIgnoreCase("4")) {
                                        finish();

                                    }
                                    else {
                                        PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                    }
                                }
                                else {
                                    PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                }
                            } else {
                                PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                            }
                        }
                    }
                    break;



                // For 102, PaxDilaogIssues is called here and again after the fall-through into
                // 101.
                case 102: // Error message
                    PayResponse = (PaymentResponse) msg.obj;
                    String dialogTitle = msg.getData().getString("Title");
                    String dialogMessage = msg.getData().getString("Message");
                    if (!isDestroyed()) {
                        PaxDilaogIssues(getString(R.string.connection_failed_to_pax), getString(R.string.connection_failed_to_pax_Description));
                    }
                    // falls through: the failure also resets the payment state
                case 101: // Error message
                    // After a failure strPayStatus is "0" and jsonObjectCreditDetails is null, so
                    // code reading the card details afterwards has to allow for null.
                    strPayStatus = "0";
                    jsonObjectCreditDetails = null;
                    PayResponse = (PaymentResponse) msg.obj;
                    dialogTitle = msg.getData().getString("Title");
                    dialogMessage = msg.getData().getString("Message");
                    if (!isDestroyed()) {
                        PaxDilaogIssues(getString(R.string.connection_failed_to_pax), getString(R.string.connection_failed_to_pax_Description));
                    }
                    break;
                case 103:
                    String strPaymentStatus = msg.obj.toString();
                    if (!isDestroyed()) {
                        PaxDilaogIssues(getString(R.string.connection_status_to_pax), getString(R.string.connection_status_to_pax_Description));
                    }
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * Starts at -1, which no case uses, so the first poll always reports the current status.
     */
    private int lastReportedStatus = -1;
    /**
     * Polls the terminal status and posts itself again on mHandler every 500 ms, including after
     * an interrupted sleep. It keeps running until it is removed from mHandler.
     */
    final Runnable MyRunnable = new Runnable() {
        @Override
        public void run() {
            int currReportedStatus;
            try {
                Thread.sleep(0);
                currReportedStatus = poslink.GetReportedStatus();
                // Only a change of status is forwarded, each as a 103 message carrying text. A
                // status outside 0-4 sends nothing but is still recorded, so it is not reported
                // again.
                if (currReportedStatus != lastReportedStatus) {
                    switch (currReportedStatus) {
                        case 0:
                            Message idleMessage = new Message();
                            idleMessage.what = 103;
                            idleMessage.obj = "Ready for CARD INPUT";
                            mHandler.sendMessage(idleMessage);
                            break;
                        case 1:
                            Message pinMessage = new Message();
                            pinMessage.what = 103;
                            pinMessage.obj = "Ready for PIN ENTRY";
                            mHandler.sendMessage(pinMessage);
                            break;
                        case 2:
                            Message sigMessage = new Message();
                            sigMessage.what = 103;
                            sigMessage.obj = "Ready for SIGNATURE";
                            mHandler.sendMessage(sigMessage);
                            break;
                        case 3:
                            Message onlineproc = new Message();
                            onlineproc.what = 103;
                            onlineproc.obj = "Ready for ONLINE PROCESSING";
                            mHandler.sendMessage(onlineproc);
                            break;
                        case 4:
                            Message readyForInput = new Message();
                            readyForInput.what = 103;
                            readyForInput.obj = "Ready for NEW CARD INPUT";
                            mHandler.sendMessage(readyForInput);
                            break;
                    }
                    lastReportedStatus = currReportedStatus;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Poll the terminal status again in half a second
            mHandler.postDelayed(this, 500);
        }
    };


}
