/*
 * Takes one payment for an order, reports it to the server, prints the receipt and returns to the
 * dashboard. onCreate reads amounts and split data from the intent and points PosLink at the saved
 * terminal address. PaymentIntialization then redeems a gift card, runs a terminal sale (process,
 * whose outcome onTaskCompleted posts to mHandler), or completes at once as cash. Approved sales
 * reach TransactionCompleteApiCalling, which leads to a signature or email screen or to
 * PrintReceipt. PrintReceipt fetches receipt data and, on an io thread, builds and sends an Epson
 * print job that onPtrReceive finishes. Many string fields carry state between these steps, so
 * their order matters.
 */
package com.pelvora.milagro.PaxPayment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.gson.Gson;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Adapters.ReceiptResponseAdapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.EmailReceipt.EmailReceiptActivity;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.CompleteSplitPayment.CompleteSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.CreditCardDetailResqestBody;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.NewReceiptResponse;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.TransactionDetailsItem;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.Transactions;
import com.pelvora.milagro.PojoClass.ProceedPayNewApiChange.ProceedpaymentNewResponse;
import com.pelvora.milagro.PojoClass.RedeemGiftCard.GiftCardRedeemResponse;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitPayment_By_ItemChoice;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Signature.NewSignatureActivity;
import com.pax.poslink.CommSetting;
import com.pax.poslink.PaymentRequest;
import com.pax.poslink.PaymentResponse;
import com.pax.poslink.PosLink;
import com.pax.poslink.ProcessTransResult;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import net.glxn.qrgen.android.QRCode;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment confirmation screen. Holds the page's state, the handler for PAX payment
 * results and the runnable that polls the terminal's reported status.
 */
public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener,ProgressDialogFragment.OnSetListener,ReceiveListener, LogOutTimerUtil.LogOutListener {


    /**
     * Receipt preview fields bound in initView. getItemDetailApi fills them from the receipt
     * response, so they stay blank until that call succeeds.
     */
    private TextView txtTableNoReceipt,txtDateReceipt,txtOrderNoReceipt,txtSurveyReceipt,txtRedeemPointsReceipt,txtTaxReceipt,txtTotalCashReceipt,txtpayModeReceipt,txtCashierReceipt,txtCustomerNameReceipt;
    ImageView imgReceiptResturantLogo,imgBackReceipt;
    Toolbar toolbar;
    /**
     * Replaced with a new ReceiptResponseAdapter each time a receipt response arrives. The plain
     * RecyclerView.Adapter type is enough because only setAdapter and notifyDataSetChanged are
     * used on it.
     */
    private RecyclerView.Adapter receiptAdapter;
    Button   btnRetryReceipt;
    /**
     * Bound in initView. The terminal and printer addresses actually used are read from
     * preferences, not from these fields.
     */
    EditText edtRecePrinterIPADress , edtRecePaxIPADress;
    private TextView  txtOrderPriceReceipt;
    /**
     * dispPrinterWarnings writes the near-end paper and battery warnings here. A non-null status
     * with neither condition sets it to empty text.
     */
    private TextView txtShowPrinterror;
    private TextView txtPromocode;
    private RecyclerView recyReceiptProgramme;
    /**
     * Created with the field. Its connection settings are applied in onCreate before any terminal
     * task can run.
     * Case 100 reads poslink.PaymentResponse directly, so the parsed fields come from the last
     * transaction run on this PosLink instance.
     */
    PosLink poslink = new PosLink();
    /**
     * Made visible when a receipt response arrives, just before printing starts on a background
     * thread.
     */
    ProgressBar prgPaxPrinterPmntPage;
    /**
     * Static, so one Printer is shared by every instance of this page and outlives each of them.
     * createReceiptData returns false while it is null.
     */
    public static Printer mPrinter;
    /**
     * Payment route from the intent. PaymentIntialization recognises only "cashcard" and
     * "creditcard" and shows a toast for anything else. After a terminal result in case 100 it is
     * overwritten with the entry mode text, which is then forwarded under the same key to the
     * signature or email receipt screen.
     */
    String selectedpaymenttype = "";
    String strLoyalCustomer = "";
    Constatnts constatnts;
    /**
     * Read from preferences in onCreate and passed with every server call on this page.
     */
    String accessToken = "";
    /**
     * Order id from the intent. TransactionCompleteApiCalling and PrintReceipt parse it with
     * Integer.parseInt, so it must hold digits. CheckUserHasPaidAllSplittedChecksItems overwrites
     * it with a split check's order id.
     */
    String strOrderID = "";
    AppUtils appUtils;
    /**
     * Holds only the printer failure dialog made by PaxIpIssuess, so that CheckPaxDeviceDilog and
     * transitionActivity1 can dismiss it. The terminal result dialogs are not kept here.
     */
    AlertDialog paxDialogIssues;
    /**
     * Copied from preferences in initView. connectPrinter and onCreate read the preferences again
     * instead of these copies.
     */
    String strPrinterIPADDRESS = "";
    String strPAXIPADDRESS = "";
    String strPAYMENTTYPEID = "";
    /**
     * Starts at "0" but is replaced by the intent extra, which may be null.
     * TransactionCompleteApiCalling turns null back into "0", and a terminal completion forces it
     * to "0".
     */
    String changeAmount = "0";
    /**
     * Promo discount amount as text. The receipt code turns "" into "0" and parses it as a double
     * for the preview and for the printed promo line.
     */
    String strPromocode = "0";
    /**
     * context, appUtils and constatnts are read directly by every receipt builder (the
     * SettingTheSPACE... methods), so they must be assigned before any of them runs.
     */
    Context context;
    /**
     * Retry button for the completion call. It is made visible when the call fails outright and
     * hidden as soon as any response comes back.
     */
    Button btnRetry;
    /**
     * Receipt line items from the most recent receipt response. createReceiptData prints from it
     * for the table split, the capacity split and the default case.
     */
    List<TransactionDetailsItem> transactionDetailsItemList = new ArrayList<>();
    /**
     * Set in onCreate and passed to the Epson Printer constructor in initializeObject.
     */
    private Context mContext = null;
    /**
     * Static, so a result written by one page instance is what every instance reads. process
     * stores the ProcessTrans result here, and onTaskCompleted branches on its Code.
     */
    private static ProcessTransResult ptr;

    /**
     * Customer name. It starts as the intent's strCustomerName, the receipt response replaces it,
     * and a non-empty cardholder name from the terminal replaces both. "null null" is shown and
     * printed as Guest.
     */
    String strFirstName = "";

    /**
     * Set to "Credit Card" only when the completion call used the card method. PrintReceipt
     * navigates away by itself only when the value differs, and onPtrReceive offers a customer
     * copy only when it matches.
     */
    String strPaymentType = "";
    String strlocationId = "";
    String strServiceCharge = "";
    /**
     * Check number from the intent. It is sent as checkNo and forms half of the terminal's
     * ECRRefNum. The receipt response later replaces it with the check number, or with the split
     * check number for a split.
     */
    String strCheckNo = "";
    String strCashier = "";
    String strSurvey = "";
    String strSurveryID = "";
    String strSurveyLink = "";
    /**
     * Bill amount as text. TransactionCompleteApiCalling parses it, so it must be numeric by then.
     * The receipt response later replaces it, and createReceiptData turns "" into "0".
     */
    String strbillAmount = "";
    String strlocationAddress = "";
    String strshowSurvey = "";
    String strorderDate = "";
    String strTimeOnly="";
    /**
     * Defaults to "0", but the intent value replaces it. TransactionCompleteApiCalling sends null,
     * "null" or "" as an empty floorMapId.
     */
    String floormapId = "0";
    /**
     * Defaults to "0", but the intent value replaces it. Each completion path turns "" into "0"
     * before Integer.parseInt, because a blank id would throw.
     */
    String strCustomerID = "0";
    String strCustomerMobileno = "";
    /**
     * Amount due in main currency units as text, for example "20.00". setPaymentRequest adds the
     * tip and converts the sum to cents. TransactionCompleteApiCalling overwrites this field with
     * the approved or gift amount it sends, and the receipt prints this value as the total.
     */
    String netAMountToPAY = "";
    String strCity = "";
    /**
     * Redeemed loyalty value. "" or "0" sends isLoyaltyApplied "0", and a positive parsed value
     * prints a redeem line on the receipt.
     */
    String strRedeemPoints = "";
    String surveyLink = "";

    /**
     * strDomain, surveyLink and strSurveryID together form the https address encoded in the
     * printed survey QR code.
     */
    String strDomain = "";
    String strState = "";
    String strZip = "";
    /**
     * Survey offer text, printed trimmed in the survey block of the receipt.
     */
    String strSurveyOffer = "";
    /**
     * Custom text, printed trimmed at the start of the survey block.
     */
    String  strCustomText  = "";
    /**
     * Return policy text, printed untrimmed at the end of the survey block.
     */
    String  strreturnPolicy  = "";
    String strSPlitPaidAmount = "";
    /**
     * Any value other than "0" prints tax as zero in the receipt subtotal block.
     */
    String isTaxExempted = "0";
    String isCouponApplied = "0";

    /**
     * Parallel to strSuggestedTip: entry i here is the percentage label printed before the amount
     * at entry i there.
     */
    List<String> strToShowSuggestedTip = new ArrayList<>();
    /**
     * Suggested tip amounts as text. The preview and the printout need at least three entries, and
     * a first entry of "0" suppresses the printed suggestions.
     */
    List<String> strSuggestedTip = new ArrayList<>();
    /**
     * Entry mode text mapped from the terminal's PLEntryMode value in case 100. It stays empty for
     * cash and gift card payments and is sent as entryMode.
     */
    String strPayMode = "";
    String temp = "";
    /**
     * Cardholder name from the terminal with slashes turned into spaces. When non-empty it
     * overrides the customer name on screen, on the receipt and in the forwarded intent.
     */
    String strCustMomerName = "";
    String strPayMnetFAILSUCCES ="";
    String strCardType = "";
    String  strTableNo = "" ;
    String  strTableID = "" ;
    String  strKnownCustomer = "0";
    /**
     * Status sent with the completion call: "1" after an approval or a cash or gift completion,
     * "0" after a failed terminal run.
     */
    String  strPayStatus = "0";
    String strtax = "0";
    String capacity = "";
    /**
     * When "1", the gift redeem request sends a tip of 0 and the completion call does not add
     * tipAmount to the gift payment amount. Any other value sends the tip separately and adds it.
     */
    String isTipToSendInGC = "0";
    String isOldSplit = "0";


    String strCouponCode = "" ;
    String strCouponDiscountedPrice = "" ;
    /**
     * Works as a flag for TransactionCompleteApiCalling: null selects the cash form of the request
     * and non-null the card form. The card details actually sent come from
     * creditCardDetailResqestBody. Cash completion and failed terminal runs set this field to
     * null, while the gift redeem path leaves the initial object in place.
     */
    JSONObject jsonObjectCreditDetails = new JSONObject();
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();
    /**
     * Non-empty means the card is taken on the terminal even for "cashcard", and the completion
     * call names the payment method Credit Card. Empty means Cash.
     */
    String strcheckedPayID  = "";
    /**
     * Filled from the terminal response or from the gift redeem response, serialized with Gson as
     * creditCardDetails and forwarded to the next screen.
     */
    CreditCardDetailResqestBody creditCardDetailResqestBody = new CreditCardDetailResqestBody();
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();

    /**
     * Terminal response fields kept for the dialogs and the receipt. An empty stringResultTxt
     * means no terminal sale happened, so createReceiptData prints the cash, gift or delivery
     * footer instead of the card block.
     */
    String stringResultTxt = "";
   String stringCardType = "";
   String stringMessage = "";
   String stringResultCode = "";
   String stringAuthCode = "";
   String stringCardNo = "";

/**
 * Cash tendered, from the intent. Null becomes "0" at completion, and a terminal completion forces
 * "0".
 */
String strCash = "";
/**
 * Split mode from the intent. "0" prints the full item list, and "1" together with item-choice
 * data prints one chosen check. transitionActivity1 overwrites it with SplitTransactionId.
 */
String childSplit = "";
    String strTransactionId = "";
    String Joincustloyaltynow = "";
    /**
     * Approved amount text from the terminal. Completion divides it by 100, so "2300" is sent as
     * 23.00.
     */
    String strApprovedAMount = "0";
    /**
     * Tax and per-row order amount for the capacity split, recomputed in createReceiptData. The
     * tax field first receives the tax from the receipt response.
     */
    double doublePlitByCapcityTaxCapcity = 0.0d;
    double doubleOrderAMountCapcity = 0.0d;
    String stringSpace = "       ";
    /**
     * Index into splitPayment_by_itemChoiceArrayList for the check being paid. It is parsed with
     * Integer.parseInt while printing.
     */
    String childItems = "0";
    /**
     * Split transaction id from the intent. It is sent as splitTransactionId only for split bills
     * and forwarded to the dashboard when a split continues.
     */
    String  SplitTransactionId  = "" ;
    /**
     * Split number from the intent. Null is sent as splitPaymentNumber "0" and as "" to the
     * receipt call. A non-empty value adds isSplitContinue "1" when navigating to the dashboard.
     */
    String  SplitNo  = "" ;
    /**
     * "1" marks a split by table. The receipt fetch and the completion call then treat the sale as
     * a split, and the split receipt layout divides the subtotal and tax by splitByTableCount.
     */
    String  isSplitByTable = "";
    /**
     * Divisor for the table split receipt. "", "0" or null leave the divisor at 0.0.
     */
    String  splitByTableCount = "0";
    String strServerName = "";
    String strPromoCodeName = "";
    /**
     * Table, floor map and transaction ids taken from the receipt response for the split
     * completion call. Empty table or floor map values fall back to the current ones there.
     */
    String strTableIdCompletedSplit = "";
    String strFloorMapCompletedSplit = "";
    String strTransactionIdCompleteSplit = "";
    List<LeftSplitItemModel> leftSplitItemModelArrayList = new ArrayList<>();
    /**
     * Base64 logo from the receipt response. Empty, "null" or undecodable values print the bundled
     * logo instead.
     */
    String strReceiptImage = "";

    /**
     * Written by the print sequence on an io thread. It is read in onComplete on the main thread
     * once that sequence returns.
     */
    boolean isPrinterConnectedOrPrinted = false;
    /**
     * A strServiceType of "2" adds a TO GO line to the receipt. customerTransactionId is sent
     * unchanged with the completion call.
     */
    String strServiceType = "0",customerTransactionId ="", strPartialPayment ="";
    /**
     * The service charge prints only when both the flag and the fee differ from "0". The fee text
     * must then parse as a number.
     */
    String isServiceChargeApplied = "0";
    String serviceChargeFee = "0";
    String tipAmount = "0";
    /**
     * A non-empty delivery sale label switches the printed total and footer to the delivery
     * amount. It also suppresses the cash drawer pulse.
     */
    String strDeliverySalePrice = "";
    String strDeliverySaleAmount = "";
    /**
     * Payment kind from the intent. "2" redeems a gift card and uses the gift form of completion
     * and the gift footer. "4" runs the terminal sale directly and closes the page on result code
     * "100002". Other values follow the normal card or cash route.
     */
    String Gift = "";
    /**
     * Gift card number and balance from the intent. The number goes to the redeem call, and a
     * non-empty balance alone marks the completion as a gift card payment.
     */
    String giftCardNumber = "";
    String giftCardBalance = "";
    /**
     * Replaced only when the receipt response lists more than one payment. Each entry prints as a
     * card type and amount line.
     */
    List<Transactions.PaymentDetail> paymentDetailList = new ArrayList<>();

     /**
      * Split item lists from the intent. A non-empty one marks the receipt fetch and the
      * completion call as a split and chooses which item lines are printed.
      */
     List<AfterOrderSplitItemDetailsItem> splitItemDetailsItem = new ArrayList<>();
    List<ItemDetailsItem> itemSplitDetailsItemList = new ArrayList<>();
    private List<com.pelvora.milagro.PojoClass.ProceedPayNewApiChange.DataItem> dataItemProceedArrayList  = new ArrayList<>();
    /**
     * isIntSplitCompleted comes from the completion response and decides whether the customer copy
     * dialog also starts the split completion call. isReprinted becomes 1 once that dialog is
     * answered, so the next printer callback disconnects instead of asking again.
     */
    Integer isIntSplitCompleted  = 0 ;    Integer isReprinted  = 0 ;


    /**
     * Outcomes are posted here rather than handled inline, so they run on this handler's thread.
     * Lint's leak warning is suppressed. The anonymous Handler refers to this activity, so queued
     * messages and the reposting MyRunnable keep it reachable until they are removed from
     * mHandler.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Case 100 reads from both msg.obj and poslink.PaymentResponse. onTaskCompleted posts
            // the latter as the former, so both refer to the same response.
            PaymentResponse PayResponse;
            // Getting the Sale result
            switch (msg.what) {
                case 100: // Payment Succeed
                    PayResponse = (PaymentResponse) msg.obj;
                    strPayStatus = "1";
                    // PLEntryMode, PLNameOnCard and HRef are pulled out of the response's ExtData
                    // text. HRef becomes the transaction id used in the completion call and
                    // printed on the receipt.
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
                    // The mapping above tests with contains in a fixed order, so the first digit
                    // tested wins: a value holding both 1 and 0 reads Manual. A value with no
                    // digit from 0 to 5 keeps the previous strPayMode, which is empty at first.
                    // Slashes in the name become spaces, so "A/B" reads "A B".
                    strCustMomerName = strCustMomerName.replace("/", " ").trim();


                    // The card body gets the cleaned name as first name with an empty last name,
                    // the BogusAccountNum value, the card type, the entry mode and HRef.
                    creditCardDetailResqestBody.setFirstName(strCustMomerName.replace("/", "").trim());
                    creditCardDetailResqestBody.setLastName("");
                    creditCardDetailResqestBody.setCreditCardLast4Digit(PayResponse.BogusAccountNum);
                    creditCardDetailResqestBody.setCardType(stringCardType);
                    creditCardDetailResqestBody.setEntryMode(strPayMode);
                    creditCardDetailResqestBody.setTransactionId(strTransactionId);



                    try {
                        // The JSON keys record the name and account number, but later code only
                        // checks whether the object is null.
                        jsonObjectCreditDetails.put("firstName", strCustMomerName);
                        jsonObjectCreditDetails.put("lastName", strCustMomerName);
                        jsonObjectCreditDetails.put("creditCardLast4Digit",PayResponse.BogusAccountNum);


                        // Overwrites the route chosen at launch with the entry mode. After a
                        // terminal sale, the forwarded selectedpaymenttype extra therefore carries
                        // the entry mode.
                        selectedpaymenttype = strPayMode;
                        strPayMnetFAILSUCCES = ""+PayResponse.Message;
                        strCardType = ""+PayResponse.CardType;


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    strFirstName = strCustMomerName;
                    if (PayResponse != null) {
                        // Only these three result codes can lead to completion. Every other code
                        // cancels the terminal transaction and shows PaxIpIssues.
                        if (PayResponse.ResultCode.contains("000000")
                                ||PayResponse.ResultCode.contains("000100")
                                ||PayResponse.ResultCode.contains("100011")) {

                            // This code passes the check above but is then handled like a
                            // rejection. The transaction is cancelled, the result dialog is shown,
                            // and a toast says no receipt is printed.
                            if (PayResponse.ResultCode.contains("000100")) {
                                poslink.CancelTrans();
                                if(!isDestroyed()) {
                                    // For result code "100002" while Gift is "4", the page closes
                                    // without a dialog. Every other combination shows the result
                                    // dialog, whose OK button also closes the page.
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
                                // The toast is shown even when the activity is already destroyed.
                                Toast.makeText(PaymentConfirmationPage.this, "Don't Print Receipt For Decline", Toast.LENGTH_LONG).show();
                            }


                            else {
                                // Within the accepted codes, the message text decides. A Success
                                // message completes the sale whatever the code. A 000000 code with
                                // OK text and a Partially Approved message also completes it.
                                // Anything left is cancelled and reported.
                                if(stringMessage.equalsIgnoreCase("Success"))
                                {
                                    if (appUtils.isNetworkAvailable(context)) {
                                        if (strCustomerID.equalsIgnoreCase("")) {
                                            strCustomerID = "0";
                                        }
                                        // strCheckNo travels as the checkNo field and the order id
                                        // as the transactionId field. strOrderID and strCustomerID
                                        // must hold digits here, because Integer.parseInt throws
                                        // on anything else.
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
                                    // An accepted code with an unrecognised message ends like a
                                    // rejected code: the transaction is cancelled, then the result
                                    // dialog is shown or, for 100002 with Gift "4", the page
                                    // closes.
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
                            // Result codes outside the accepted three are cancelled and reported
                            // in the same way.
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
                        // A missing response object is treated like a rejected code.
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



                // For 102, PaxDilaogIssues is called here only, and the fall-through into 101
                // resets the payment state.
                case 102: // Error message
                    PayResponse = (PaymentResponse) msg.obj;
                    String dialogTitle = msg.getData().getString("Title");
                    String dialogMessage = msg.getData().getString("Message");
                    if (!isDestroyed()) {
                        PaxDilaogIssues(getString(R.string.connection_failed_to_pax), getString(R.string.connection_failed_to_pax_Description));
                    }
                    // falls through: the failure also resets the payment state
                case 101: // Error message
                    // Marks the sale as unpaid and clears the card flag, so a completion retried
                    // afterwards goes out in the cash form with status "0".
                    strPayStatus = "0";
                    jsonObjectCreditDetails = null;
                    PayResponse = (PaymentResponse) msg.obj;
                    dialogTitle = msg.getData().getString("Title");
                    dialogMessage = msg.getData().getString("Message");
                    // A 102 message already showed this dialog before falling through, so only a
                    // 101 message shows it here.
                    if (msg.what == 101 && !isDestroyed()) {
                        PaxDilaogIssues(getString(R.string.connection_failed_to_pax), getString(R.string.connection_failed_to_pax_Description));
                    }
                    break;
                case 103:
                    // Status text posted by MyRunnable, shown as a short toast while the activity
                    // is alive.
                    String strPaymentStatus = msg.obj.toString();
                    if (!isDestroyed()) {
                        Toast.makeText(context, strPaymentStatus, Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * Starts at -1 so that the first status read always differs from it and gets reported.
     */
    private int lastReportedStatus = -1;
    /**
     * Reads the terminal's reported status, posts a toast message only when the status changes,
     * and reposts itself every 500 ms until process removes it.
     */
    final Runnable MyRunnable = new Runnable() {
        @Override
        public void run() {
            int currReportedStatus;
            try {
                Thread.sleep(0);
                // The status query runs on the handler's thread. That is the main thread, because
                // mHandler is created together with the activity.
                currReportedStatus = poslink.GetReportedStatus();
                if (currReportedStatus != lastReportedStatus) {
                    // Only statuses 0 to 4 have a message, but any other value is still stored, so
                    // a later return to a listed status is reported again. For example, readings
                    // 0, 0, 1 post two toasts.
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything the framework just saved, so a recreated screen
        // restores nothing and rebuilds only from the launching intent. onCreate still receives a
        // non-null bundle and does not start another payment.
        outState.clear();
    }

    /**
     * Builds the page, configures the terminal link and, on a fresh start, begins the payment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirmation_page);
        mContext = this;
        toolbar = findViewById(R.id.toolbar);
        imgBackReceipt = (ImageView) findViewById(R.id.imgBackReceipt);
        imgBackReceipt.setOnClickListener(this);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        context = PaymentConfirmationPage.this;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        // initView reads preference values through appUtils and constatnts, so it has to run after
        // both are created.
        initView();
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS);
        appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);
        // The terminal link uses TCP to the PAX address saved in preferences, on port 10009. The
        // serial port and baud values are filled in, but TCP is the selected type. SetCommSetting
        // must run before any sale is processed.
        CommSetting setting = new CommSetting();
        setting.setType("TCP");
        setting.setTimeOut("60000");
        setting.setSerialPort("COM1");
        setting.setBaudRate("9600");
        setting.setDestIP(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS));
        setting.setDestPort("10009");
        setting.setEnableProxy(false);
        setTask("Data");
        poslink.SetCommSetting(setting);

        try {
            // getStringExtra returns null for absent keys, so a missing key replaces the field's
            // default with null. Later code guards only some of these fields against null. An
            // exception anywhere in this block is swallowed, and the fields not yet read keep
            // their defaults.
            Intent intent = getIntent();
            if (intent != null) {
                selectedpaymenttype = intent.getStringExtra("selectedpaymenttype");
                strLoyalCustomer = intent.getStringExtra("strLoyalCustomer");
                strOrderID = intent.getStringExtra("strOrderID");
                netAMountToPAY = intent.getStringExtra("netAMountToPAY");
                strCustomerMobileno = intent.getStringExtra("strCustomerMobileno");
                strCustomerID = intent.getStringExtra("strCustomerID");
                strFirstName = intent.getStringExtra("strCustomerName");
                strRedeemPoints = intent.getStringExtra("strRedeemPoints");
                strTableID = intent.getStringExtra("tableID");
                strCheckNo = intent.getStringExtra("checkNo");
                floormapId = intent.getStringExtra("floormapId");
                strcheckedPayID = intent.getStringExtra("checkedPayID");
                strbillAmount = intent.getStringExtra("billAmount");
                changeAmount = intent.getStringExtra("changeAmount");
                strPromocode = intent.getStringExtra("promocode");
                strServerName = intent.getStringExtra("serverName");
                strPromoCodeName = intent.getStringExtra("promoCodeName");
                strCash = intent.getStringExtra("cash");
                childSplit = intent.getStringExtra("childSplit");
                isTaxExempted = intent.getStringExtra("isTaxExempted");
                strKnownCustomer = intent.getStringExtra("strKnownCustomer");
                Joincustloyaltynow = intent.getStringExtra("Joincustloyaltynow");
                childItems = intent.getStringExtra("childItems");
                capacity = intent.getStringExtra("capacity");
                isServiceChargeApplied = intent.getStringExtra("isServiceChargeApplied");
                serviceChargeFee = intent.getStringExtra("serviceChargeFee");
                tipAmount = intent.getStringExtra("tipAmount");
                strDeliverySalePrice = intent.getStringExtra("deliverysale");
                strDeliverySaleAmount = intent.getStringExtra("deliverysaleAmount");
                Gift = intent.getStringExtra("Gift");
                giftCardNumber = intent.getStringExtra("giftCardNumber");
                giftCardBalance = intent.getStringExtra("giftCardBalance");

                isTipToSendInGC = intent.getStringExtra("isTipToSendInGC");
                isOldSplit = intent.getStringExtra("isOldSplit");
                SplitNo = intent.getStringExtra("SplitNo");
                SplitTransactionId = intent.getStringExtra("SplitTransactionId");
                isSplitByTable = intent.getStringExtra("isSplitByTable");
                splitByTableCount = intent.getStringExtra("splitByTableCount");
                isCouponApplied = intent.getStringExtra("isCouponApplied");
                strCouponCode = intent.getStringExtra("strCouponCode");
                strCouponDiscountedPrice = intent.getStringExtra("strCouponDiscountedPrice");
                // Null or empty coupon flags both become "", which the receipt code treats as no
                // coupon.
                if (isCouponApplied == null || isCouponApplied.equalsIgnoreCase("")) {
                    isCouponApplied = "";
                }

                // The split and item lists come from the same extras bundle. Each may be null when
                // its key is absent, and later code checks for null before calling size.
                Bundle args = getIntent().getExtras();
                leftSplitItemModelArrayList = (List<LeftSplitItemModel>) args.getSerializable("LeftSplittedItemDetailList");
                itemDetailsJoinResponses = (List<DataItem>) args.getSerializable("ItemDetailFullList");
                splitPayment_by_tablecapacitiesArrLst = (List<SplitPayment_By_tablecapacity>) args.getSerializable("SplittedArrayList");
                splitPayment_by_itemChoiceArrayList = (List<SplitByItemChoiceParentModel>) args.getSerializable("SplittedByItemChoiceArrayList");
                splitItemDetailsItem = (List<AfterOrderSplitItemDetailsItem>) args.getSerializable("splitItemDetailsItem");
                itemSplitDetailsItemList = (List<ItemDetailsItem>) args.getSerializable("itemSplitDetailsItemList");
                args.clear();


            }

        } catch (Exception e) {
        }

        // Without a network nothing is started. The user only gets the dialog. A recreated screen
        // does not start another payment.
        if (savedInstanceState == null && appUtils.isNetworkAvailable(context)) {
            PaymentIntialization();
        } else if (savedInstanceState == null) {
            appUtils.alertDialogForNoIternet(context);
        }


    }

    /**
     * Chooses how to take the money. Gift "2" redeems the gift card, and Gift "4" runs the
     * terminal sale. Any other Gift value, or none, goes by selectedpaymenttype. "creditcard"
     * always uses the terminal. "cashcard" uses the terminal when strcheckedPayID is set and
     * otherwise completes at once as cash. Anything else only shows a toast. The two
     * strLoyalCustomer branches behave the same.
     */
    private void PaymentIntialization() {
        if (Gift != null && !Gift.equalsIgnoreCase("") && !Gift.equalsIgnoreCase("0")) {
            if (Gift.equalsIgnoreCase("2")) {
                RedeemGiftCardPayment(giftCardNumber, giftCardBalance);
            } else if (Gift.equalsIgnoreCase("4")) {
                // The task is registered with dataFragment before it starts. run() below calls
                // process(), which performs the sale, and onTaskCompleted reads the outcome.
                mTask = new AsyncPosLinkTask(this);
                dataFragment.setData(mTask);
                mTask.execute();
            } else {
                if (selectedpaymenttype.equals("cashcard")) {
                    if (strLoyalCustomer.equals("")) {
                        if (!strcheckedPayID.equals("")) {
                            mTask = new AsyncPosLinkTask(this);
                            dataFragment.setData(mTask);
                            mTask.execute();

                        } else {
                            // Cash with no terminal: status "1" and a null card flag make the
                            // completion call send the cash form with payment method Cash.
                            strPayStatus = "1";
                            jsonObjectCreditDetails = null;
                            if (appUtils.isNetworkAvailable(context)) {
                                if (strCustomerID.equalsIgnoreCase("")) {

                                    strCustomerID = "0";
                                }
                                TransactionCompleteApiCalling(strCheckNo, Integer.parseInt(strOrderID), Integer.parseInt(strCustomerID));
                            } else {
                                appUtils.alertDialogForNoIternet(context);
                            }


                        }
                    } else {
                        if (!strcheckedPayID.equals("")) {
                            mTask = new AsyncPosLinkTask(this);
                            dataFragment.setData(mTask);
                            mTask.execute();

                        } else {
                            strPayStatus = "1";
                            jsonObjectCreditDetails = null;
                            if (appUtils.isNetworkAvailable(context)) {
                                if (strCustomerID.equalsIgnoreCase("")) {

                                    strCustomerID = "0";
                                }
                                TransactionCompleteApiCalling(strCheckNo, Integer.parseInt(strOrderID), Integer.parseInt(strCustomerID));
                            } else {
                                appUtils.alertDialogForNoIternet(context);
                            }


                        }
                    }


                } else if (selectedpaymenttype.equals("creditcard")) {
                    mTask = new AsyncPosLinkTask(this);
                    dataFragment.setData(mTask);
                    mTask.execute();
                } else {
                    appUtils.showToast(context, getString(R.string.no_payment_mode_selected));
                }
            }
        } else {
            if (selectedpaymenttype.equals("cashcard")) {


                if (!strcheckedPayID.equals("")) {
                    mTask = new AsyncPosLinkTask(this);
                    dataFragment.setData(mTask);
                    mTask.execute();

                } else {
                    strPayStatus = "1";
                    jsonObjectCreditDetails = null;
                    if (appUtils.isNetworkAvailable(context)) {
                        if (strCustomerID.equalsIgnoreCase("")) {

                            strCustomerID = "0";
                        }
                        TransactionCompleteApiCalling(strCheckNo, Integer.parseInt(strOrderID), Integer.parseInt(strCustomerID));
                    } else {
                        appUtils.alertDialogForNoIternet(context);
                    }


                }


            } else if (selectedpaymenttype.equals("creditcard")) {
                mTask = new AsyncPosLinkTask(this);
                dataFragment.setData(mTask);
                mTask.execute();
            } else {
                appUtils.showToast(context, getString(R.string.no_payment_mode_selected));
            }
        }


    }

    /**
     * Redeems the amount on the gift card through the server before completing the sale. Example:
     * netAMountToPAY "20.00", tipAmount "3.00" and isTipToSendInGC "0" send amount "20.0" and
     * tipAmount "3.0". With "1", the tip goes as "0.0". A null or non-numeric amount throws while
     * parsing and lands in the outer catch, which shows the message as a toast.
     */
    private void RedeemGiftCardPayment(String giftCardNumber, String giftCardBalance) {
        try {

            double netAMountToPAYN = 0.0, strtip = 0.0;
            if (isTipToSendInGC.equalsIgnoreCase("1")) {
                netAMountToPAYN = netAMountToPAYN + Double.parseDouble(netAMountToPAY);
            } else {
                netAMountToPAYN = Double.parseDouble(netAMountToPAY);
                strtip = Double.parseDouble(tipAmount);
            }
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("cardNumber", giftCardNumber);
            stringStringMap.put("type", "pos");
            stringStringMap.put("amount", String.valueOf(netAMountToPAYN));
            stringStringMap.put("tipAmount", String.valueOf(strtip));
            stringStringMap.put("locationId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));
            appUtils.showProgressbar(context);
            ApiService.buildService(context)
                    .postGiftCardRedeemResponse(accessToken, stringStringMap)
                    .enqueue(new retrofit2.Callback<GiftCardRedeemResponse>() {
                        @Override
                        public void onResponse(Call<GiftCardRedeemResponse> call, Response<GiftCardRedeemResponse> response) {
                            appUtils.hideProgressbar();
                            // Unauthorized: the stored app preferences are cleared and the user is
                            // sent back to the main screen.
                            if (response.code() == 401) {
                                appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                                appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                            } else {
                                if (response.body() != null) {
                                    if (response.body().getData() != null) {
                                        // On code 200 the card body is filled with gift card
                                        // values and completion runs. jsonObjectCreditDetails
                                        // still holds its initial object, so the completion call
                                        // takes the card form and, with Gift "2", its gift branch.
                                        if (response.body().getInfo().getCode() == 200) {
                                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                                            if (strCustomerID == null || strCustomerID.equalsIgnoreCase("null") || strCustomerID.equalsIgnoreCase("")) {
                                                strCustomerID = "0";
                                            }

                                            strPayStatus = "1";
                                            creditCardDetailResqestBody.setCreditCardLast4Digit(response.body().getData().getCardNumber());
                                            creditCardDetailResqestBody.setCardType("Gift Card");
                                            creditCardDetailResqestBody.setFirstName("");
                                            creditCardDetailResqestBody.setLastName("");
                                            creditCardDetailResqestBody.setTransactionId(response.body().getData().getAuthorizationCode());
                                            stringCardType = "Gift Card";
                                            strTransactionId = response.body().getData().getAuthorizationCode();
                                            TransactionCompleteApiCalling(strCheckNo, Integer.parseInt(strOrderID), Integer.parseInt(strCustomerID));
                                        } else {
                                            // A non-200 redeem result shows a dialog whose OK
                                            // button closes the page without completing the sale.
                                            PaxDilaogIssues("", getString(R.string.nsf));
                                        }
                                    } else {
                                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                                    }
                                } else {
                                    appUtils.showToast(context, context.getString(R.string.server_response_broken));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GiftCardRedeemResponse> call, Throwable t) {
                            appUtils.hideProgressbar();
                            // A network failure only shows a toast. No completion call is made and
                            // the page stays open.
                            appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                        }
                    });
        } catch (Exception e) {
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
            appUtils.hideProgressbar();
        }
    }

    /**
     * Binds the views, reads the printer, terminal and payment type settings from preferences, and
     * wires the two retry buttons.
     */
    private void initView() {
        txtOrderNoReceipt = (TextView) findViewById(R.id.txtOrderNoReceipt);
        txtDateReceipt = (TextView) findViewById(R.id.txtDateReceipt);
        txtTableNoReceipt = (TextView) findViewById(R.id.txtTableNoReceipt);
        txtCustomerNameReceipt = (TextView) findViewById(R.id.txtCustomerNameReceipt);
        txtCashierReceipt = (TextView) findViewById(R.id.txtCashierReceipt);
        recyReceiptProgramme = (RecyclerView) findViewById(R.id.recyReceiptProgramme);
        txtOrderPriceReceipt = (TextView) findViewById(R.id.txtOrderPriceReceipt);
        txtTaxReceipt = (TextView) findViewById(R.id.txtTaxReceipt);
        txtRedeemPointsReceipt = (TextView) findViewById(R.id.txtRedeemPointsReceipt);
        txtPromocode = (TextView) findViewById(R.id.txtPromocode);
        txtTotalCashReceipt = (TextView) findViewById(R.id.txtTotalCashReceipt);
        txtpayModeReceipt = (TextView) findViewById(R.id.txtpayModeReceipt);
        txtSurveyReceipt = (TextView) findViewById(R.id.txtSurveyReceipt);
        Button btnProceed = (Button) findViewById(R.id.btnProceed);
        imgReceiptResturantLogo = (ImageView) findViewById(R.id.imgReceiptResturantLogo);
        btnRetry = (Button) findViewById(R.id.btnRetry);
        btnRetryReceipt = (Button) findViewById(R.id.btnRetryReceipt);
        prgPaxPrinterPmntPage = (ProgressBar) findViewById(R.id.prgPaxPrinterPmntPage);
        btnProceed.setOnClickListener(this);
        strPrinterIPADDRESS = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);
        strPAXIPADDRESS = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS);
        strPAYMENTTYPEID = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAYMENTID);
        edtRecePrinterIPADress = findViewById(R.id.edtRecePrinterIPADress);
        edtRecePaxIPADress = findViewById(R.id.edtRecePaxIPADress);
        txtShowPrinterror = findViewById(R.id.txtShowPrinterror);
        txtOrderNoReceipt.setText("");
        // Retries the completion call with whatever status, card flag and amounts the fields hold
        // at that moment.
        btnRetry.setOnClickListener(v -> {
            if (appUtils.isNetworkAvailable(context)) {
                if (strCustomerID.equalsIgnoreCase("")) {

                    strCustomerID = "0";
                }
                TransactionCompleteApiCalling(strCheckNo, Integer.parseInt(strOrderID), Integer.parseInt(strCustomerID));
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
        });
        // Fetches the receipt again and reprints it. strCustomerID must hold digits; otherwise the
        // exception is swallowed and nothing happens.
        btnRetryReceipt.setOnClickListener(v -> {
            try {


                if (appUtils.isNetworkAvailable(context)) {
                    getItemDetailApi(strOrderID, Integer.parseInt(strCustomerID), 0);
                } else {
                    appUtils.alertDialogForNoIternet(context);
                }

            } catch (Exception e) {

            }
        });


    }

    // Handles the outcome of a payment transaction: it reports success or failure through a
    // handler and shows a progress dialog while the payment runs.


    @Override
    void onTaskCompleted() {
        // Clears the stored task, then turns the PosLink outcome into a handler message. The
        // handler, not this method, decides what to show and whether to complete.
        dataFragment.removeData();

        // 100: success, 102: timeout, 101: any other failure
        if (ptr.Code == ProcessTransResult.ProcessTransResultCode.OK) {
            // Only an OK result carries a response object. The timeout and failure messages carry
            // the code and message text in their data bundle instead.
            PaymentResponse pr = poslink.PaymentResponse;
            Message message = new Message();
            message.what = 100;
            message.obj = pr;
            mHandler.sendMessage(message);
        } else if (ptr.Code == ProcessTransResult.ProcessTransResultCode.TimeOut) {
            Message message = new Message();
            message.what = 102;
            Bundle d = new Bundle();
            d.putString("Title", String.valueOf(ptr.Code));
            d.putString("Message", ptr.Msg);
            message.setData(d);
            mHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 101;
            Bundle d = new Bundle();
            d.putString("Title", String.valueOf(ptr.Code));
            d.putString("Message", ptr.Msg);
            message.setData(d);
            mHandler.sendMessage(message);
        }

    }

    @Override
    DialogFragment createDialog() {
        // progress dialog shown while the payment is processed
        return ProgressDialogFragment.newInstance(getResources().getString(com.pelvora.milagro.R.string.payment_process_prompt), true, false);
    }

    /**
     * Calls process, which performs the whole terminal sale on whichever thread invokes run.
     */
    @Override
    public void run() {
        process();
    }

    /**
     * Fetches receipt data for the order, fills the on-screen receipt, updates the fields the
     * printed receipt uses, and then prints on an io thread. It is called from PrintReceipt and
     * from the receipt retry button.
     */
    private void getItemDetailApi(String strOrderID, final int id, int isSplitPaymentCompleted) {
        appUtils.showProgressbar(context);
        // Any kind of split marks the receipt as a split payment and sends the amount to pay
        String isSplitPayment = "0", strTotalAmount = "", strSplitNo = SplitNo != null ? SplitNo : "";
        if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        } else if (isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("") && isSplitByTable.equalsIgnoreCase("1")) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        } else if (leftSplitItemModelArrayList != null && leftSplitItemModelArrayList.size() > 0) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        } else if (splitPayment_by_tablecapacitiesArrLst != null && splitPayment_by_tablecapacitiesArrLst.size() > 0) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        } else if (splitPayment_by_itemChoiceArrayList != null && splitPayment_by_itemChoiceArrayList.size() > 0) {
            isSplitPayment = "1";
            strTotalAmount = netAMountToPAY;
        }
        final String finalIsSplitPayment = isSplitPayment;
        // strTotalAmount stays empty and isSplitPayment stays "0" unless one of the split
        // conditions above holds. A null SplitNo is sent as "".
        Call<NewReceiptResponse> call = ApiService.buildService(context).getReceiptPrint(strOrderID, isSplitPayment, strTotalAmount, strSplitNo, accessToken);
        call.enqueue(new retrofit2.Callback<NewReceiptResponse>() {
            @Override
            public void onResponse(Call<NewReceiptResponse> call, Response<NewReceiptResponse> response) {
                appUtils.hideProgressbar();
                // A 401 response is not handled beyond hiding the progress bar.
                if (response.code() != 401) {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                            recyReceiptProgramme.setItemAnimator(new DefaultItemAnimator());
                            recyReceiptProgramme.setLayoutManager(layoutManager);
                            transactionDetailsItemList = response.body().getData().getTransactions().getTransactionDetails();
                            // The three branches build the same adapter and differ only in the
                            // view cache size, which is set to the size of the matching list.
                            if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
                                receiptAdapter = new ReceiptResponseAdapter(context, transactionDetailsItemList, itemSplitDetailsItemList, splitItemDetailsItem);
                                recyReceiptProgramme.setAdapter(receiptAdapter);
                                receiptAdapter.notifyDataSetChanged();
                                recyReceiptProgramme.setItemViewCacheSize(splitItemDetailsItem.size());
                                recyReceiptProgramme.setNestedScrollingEnabled(false);
                            } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                                receiptAdapter = new ReceiptResponseAdapter(context, transactionDetailsItemList, itemSplitDetailsItemList, splitItemDetailsItem);
                                recyReceiptProgramme.setAdapter(receiptAdapter);
                                receiptAdapter.notifyDataSetChanged();
                                recyReceiptProgramme.setItemViewCacheSize(itemSplitDetailsItemList.size());
                                recyReceiptProgramme.setNestedScrollingEnabled(false);
                            } else {
                                receiptAdapter = new ReceiptResponseAdapter(context, transactionDetailsItemList, itemSplitDetailsItemList, splitItemDetailsItem);
                                recyReceiptProgramme.setAdapter(receiptAdapter);
                                receiptAdapter.notifyDataSetChanged();
                                recyReceiptProgramme.setItemViewCacheSize(transactionDetailsItemList.size());
                                recyReceiptProgramme.setNestedScrollingEnabled(false);
                            }
                            // A whole order uses its check number and net amount. A split uses the
                            // split check number and the bill amount of that split.
                            if (finalIsSplitPayment.equals("0")) {
                                strCheckNo = response.body().getData().getTransactions().getCheckNo();
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getNetAmount());
                            } else {
                                strCheckNo = response.body().getData().getTransactions().getSplitCheckNo();
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getBillAmount());
                            }
                            txtOrderNoReceipt.setText(strCheckNo);
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.drawable.blue_m);
                            options.error(R.drawable.blue_m);
                            options.diskCacheStrategy(DiskCacheStrategy.DATA);
                            // Glide is not started for a destroyed activity. The placeholder and
                            // the error image are the same drawable.
                            if (!isDestroyed()) {
                                Glide.with(context)
                                        .setDefaultRequestOptions(options)
                                        .load(response.body().getData().getTransactions().getImageURl())
                                        .into(imgReceiptResturantLogo);
                            }

                            // Holds the response tax until the capacity split printing recomputes
                            // it.
                            doublePlitByCapcityTaxCapcity = response.body().getData().getTransactions().getTax();

                            strCashier = response.body().getData().getTransactions().getCashier();
                            if (TextUtils.isEmpty(strCashier)) {
                                strCashier = "";
                            }
                            strFirstName = response.body().getData().getTransactions().getCustomerName();
                            strServiceCharge = response.body().getData().getTransactions().getServiceCharge();
                            strSurvey = String.valueOf(response.body().getData().getTransactions().getPrintSurvey());
                            surveyLink = String.valueOf(response.body().getData().getTransactions().getSurveyLink());
                            strDomain = String.valueOf(response.body().getData().getTransactions().getDomain());
                            strlocationAddress = response.body().getData().getTransactions().getLocationAddress();

                            // Tax as text for the preview and the receipt. A positive discounted
                            // tax further down replaces it.
                            strtax = String.valueOf(response.body().getData().getTransactions().getTax());

                            strCity = response.body().getData().getTransactions().getCity();
                            strState = response.body().getData().getTransactions().getState();
                            strZip = response.body().getData().getTransactions().getZip();
                            strTableNo = String.valueOf(response.body().getData().getTransactions().getTableNo());
                            strshowSurvey = String.valueOf(response.body().getData().getTransactions().getShowSurvey());
                            strSurveryID = response.body().getData().getTransactions().getSurveyId();
                            // A null service type keeps the previous value, which is "0" by
                            // default.
                            if (response.body().getData().getTransactions().getServiceType() != null) {
                                strServiceType = response.body().getData().getTransactions().getServiceType();
                            }
                            strlocationId = String.valueOf(response.body().getData().getTransactions().getLocationId());
                            strTableIdCompletedSplit = String.valueOf(response.body().getData().getTransactions().getTableId());
                            strFloorMapCompletedSplit = String.valueOf(response.body().getData().getTransactions().getFloormapId());
                            strTransactionIdCompleteSplit = String.valueOf(response.body().getData().getTransactions().getId());

                            // The survey offer, custom text and return policy fill the survey
                            // block when the survey prints.
                            strSurveyOffer = response.body().getData().getTransactions().getSurveyOffer();
                            strCustomText = response.body().getData().getTransactions().getCustomText();
                            strreturnPolicy = response.body().getData().getTransactions().getReturnPolicy();

                            // The tip lists are replaced only when the type list is present.
                            // Otherwise the earlier lists stay, and the three reads below are
                            // skipped unless there are at least three entries.
                            if (response.body().getData().getTransactions().getSuggestedTipType() != null) {
                                strToShowSuggestedTip = response.body().getData().getTransactions().getSuggestedTipType();
                                strSuggestedTip = response.body().getData().getTransactions().getSuggestedTip();
                            }

                            double netTipPerFixed1 = 0, netTipPerFixed2 = 0, netTipPerFixed3 = 0;
                            if (strSuggestedTip != null && strSuggestedTip.size() > 2) {
                                netTipPerFixed1 = Double.parseDouble(strSuggestedTip.get(0));
                                netTipPerFixed2 = Double.parseDouble(strSuggestedTip.get(1));
                                netTipPerFixed3 = Double.parseDouble(strSuggestedTip.get(2));

                                String currencySymbol1 = appUtils.setMoneyFormat(context, constatnts, netTipPerFixed1);
                                String currencySymbol2 = appUtils.setMoneyFormat(context, constatnts, netTipPerFixed2);
                                String currencySymbol3 = appUtils.setMoneyFormat(context, constatnts, netTipPerFixed3);

                                final String optionPercent1 = strToShowSuggestedTip.get(0);
                                final String optionPercent2 = strToShowSuggestedTip.get(0);
                                final String optionPercent3 = strToShowSuggestedTip.get(0);
                            }
                            strorderDate.trim();
                            strTimeOnly = strTimeOnly;

                            strSPlitPaidAmount = response.body().getData().getTransactions().getSplitPaidAmount() + "";

                            // The formatted date is only set on API 24 and above. On older devices
                            // strorderDate keeps its earlier value, empty at first, so only the
                            // time is shown.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                strorderDate = appUtils.setDateFormat(response.body().getData().getTransactions().getOrderDate(), context, constatnts);
                            }

                            strTimeOnly = appUtils.setOnlyTime(response.body().getData().getTransactions().getOrderDate(), context, constatnts);
                            txtDateReceipt.setText(strorderDate + " " + strTimeOnly);


                            // String.valueOf turns a null table number into "null", which is
                            // cleared here so the preview shows XXXX. An empty value skips this
                            // block and leaves the view unchanged.
                            if (!TextUtils.isEmpty(strTableNo)) {
                                if (strTableNo == null) {
                                    strTableNo = "";
                                } else {
                                    if (strTableNo.equals("null")) {
                                        strTableNo = "";
                                    }
                                }
                                if (strTableNo.equalsIgnoreCase("")) {
                                    txtTableNoReceipt.setText("XXXX");
                                } else {
                                    txtTableNoReceipt.setText(strTableNo);
                                }
                            }
                            // A cardholder name from the terminal takes priority over the name in
                            // the receipt response.
                            if (!strCustMomerName.equalsIgnoreCase("")) {
                                strFirstName = strCustMomerName;
                            }
                            if (strFirstName.equalsIgnoreCase("null null")) {
                                txtCustomerNameReceipt.setText("Guest");
                            } else {
                                txtCustomerNameReceipt.setText(strFirstName);
                            }

                            if (strCashier.equalsIgnoreCase("null")) {
                                txtCashierReceipt.setText("---");
                            } else {
                                txtCashierReceipt.setText(strCashier);
                            }
                            // Order price and total both show netAMountToPAY, which may by now
                            // hold the approved or gift amount set during completion.
                            txtOrderPriceReceipt.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
                            txtTaxReceipt.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strtax)));
                            txtTotalCashReceipt.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
                            txtpayModeReceipt.setText(strPaymentType);

                            // Empty values become "0" before parsing. The same fields feed the
                            // printed receipt.
                            if (strPromocode.equals("")) {
                                strPromocode = "0";
                            }
                            if (strRedeemPoints.equals("")) {
                                strRedeemPoints = "0";
                            }
                            txtRedeemPointsReceipt.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strRedeemPoints.trim())));
                            txtPromocode.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strPromocode.trim())));
                            // The survey view shows the showSurvey flag text only when printSurvey
                            // is "1".
                            if (strSurvey.equals("1")) {
                                txtSurveyReceipt.setText(String.valueOf(strshowSurvey));
                            }
                            prgPaxPrinterPmntPage.setVisibility(View.VISIBLE);


                            // When a discounted tax is present, it replaces the tax and the bill
                            // amount becomes the net minus that tax. A net of 50.0 with a
                            // discounted tax of 2.0 leaves strtax "2.0" and strbillAmount "48.0".
                            if (response.body().getData().getTransactions().getDiscountedTax() > 0) {
                                strtax = String.valueOf(response.body().getData().getTransactions().getDiscountedTax());
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getNetAmount() - response.body().getData().getTransactions().getDiscountedTax());

                            }
                            // May be null, empty or "null"; createReceiptData falls back to the
                            // bundled logo in those cases.
                            strReceiptImage = response.body().getData().getTransactions().getReceiptImageUrlBase64();
                            // Only a list with more than one payment replaces paymentDetailList,
                            // so a single payment prints no per-tender lines.
                            if (response.body().getData().getTransactions().getPaymentDetails() != null) {
                                if (response.body().getData().getTransactions().getPaymentDetails().size() > 1) {
                                    paymentDetailList = response.body().getData().getTransactions().getPaymentDetails();
                                }
                            }
                            // Printing runs off the main thread; a failure is reported once it completes
                            Observable.fromCallable(() -> {
                                isPrinterConnectedOrPrinted = runPrintReceiptSequence();
                                return false;
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subject<Boolean>() {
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
                                            Throwable throwable = getThrowable();
                                            Objects.requireNonNull(throwable);
                                            return throwable.getCause();
                                        }

                                        @Override
                                        public boolean hasComplete() {
                                            return false;
                                        }

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onComplete() {
                                            // A false result shows the printer failure dialog,
                                            // whose OK button leaves for the dashboard.
                                            if (!isDestroyed()) {
                                                if (!isPrinterConnectedOrPrinted) {
                                                    PaxIpIssuess(getString(R.string.connection_failed_to_printer), getString(R.string.connection_failed_to_printer_Description));
                                                }
                                            }
                                        }

                                        // An exception from the print sequence arrives here, and
                                        // the printer failure dialog is shown for it.
                                        @Override
                                        public void onError(Throwable e) {
                                            if (!isDestroyed()) {
                                                PaxIpIssuess(getString(R.string.connection_failed_to_printer), getString(R.string.connection_failed_to_printer_Description));
                                            }
                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                        }
                                    });
                        } else {
                            // Non-200 codes show the server's response message.
                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<NewReceiptResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }





    /**
     * Reports the finished payment to the server. The first argument is sent as checkNo, the
     * second as transactionId and the third as customerId. It builds a cash form or a card form of
     * the request from the shared fields. The card form overwrites netAMountToPAY, strCash and
     * changeAmount. On success it routes to the signature or receipt step.
     */
    private void TransactionCompleteApiCalling(String stringPaymentmethod, int splitTransactionId, int strCustomerID) {
        double creditCardPrice = Double.parseDouble(netAMountToPAY);
        double dblOrderPrice = Double.parseDouble(strbillAmount);
        // US symbols keep a dot as the decimal separator whatever the device locale, and the
        // pattern gives two decimals, so 12.5 becomes "12.50". Both amounts must parse, or this
        // throws before anything is sent.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String paymentAmount = df.format(creditCardPrice);
        String billAmount = df.format(dblOrderPrice);

        String strSplitPayment;
        if (SplitNo == null) {
            strSplitPayment = "0";
        } else {
            strSplitPayment = SplitNo;
        }
        String billType;

        // billType is "1" for either item split list or for a table split of "1". Capacity and
        // item-choice splits leave it "0".
        if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
            billType = "1";
        } else {
            if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                billType = "1";
            } else {
                if (isSplitByTable == null || isSplitByTable.equalsIgnoreCase("")) {
                    billType = "0";
                } else {
                    if (isSplitByTable.equalsIgnoreCase("1")) {
                        billType = "1";
                    } else {
                        billType = "0";
                    }
                }
            }
        }

        String isCreditCardDetailsAvailable;
        if (jsonObjectCreditDetails == null) {
            isCreditCardDetailsAvailable = "0";
        } else {
            isCreditCardDetailsAvailable = "1";
        }

        String isTableService;
        // An empty or "0" table id marks the sale as not table service.
        if (strTableID.equals("") || strTableID.equals("0")) {
            isTableService = "0";
        } else {
            isTableService = "1";
        }
        // Any value other than null, "" or "0" is normalised to "1".
        if (Joincustloyaltynow == null || Joincustloyaltynow.equals("") || Joincustloyaltynow.equals("0")) {
            Joincustloyaltynow = "0";
        } else {
            Joincustloyaltynow = "1";
        }

        String isLoyaltyApplied;
        if (strRedeemPoints.equals("") || strRedeemPoints.equals("0")) {
            isLoyaltyApplied = "0";
        } else {
            isLoyaltyApplied = "1";
        }
        if (floormapId == null || floormapId.equals("null") || floormapId.equals("")) {
            floormapId = "";
        }
        String paymentMethod;
        // The method name depends on strcheckedPayID alone: a set value means Credit Card, an
        // empty one means Cash.
        if (!strcheckedPayID.equals("")) {
            paymentMethod = "Credit Card";
        } else {
            paymentMethod = "Cash";
        }
        if (strKnownCustomer == null) {
            strKnownCustomer = "0";
        }
        if (strCash == null) {
            strCash = "0";
        }
        if (changeAmount == null) {
            changeAmount = "0";
        }

        String isGiftCard;
        // Any non-empty gift card balance from the intent marks the payment as a gift card
        // payment.
        if (giftCardBalance != null && !giftCardBalance.equalsIgnoreCase("")) {
            isGiftCard = "1";
        } else {
            isGiftCard = "0";
        }

        String moduleType;
        // A customer id above zero whose strKnownCustomer is "0" takes the first module type. All
        // other cases take the second.
        if (strCustomerID > 0 && strKnownCustomer.equalsIgnoreCase("0")) {
            moduleType = "smartWait";
        } else {
            moduleType = "smartPOS";
        }
        appUtils.showProgressbar(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("status", strPayStatus);
        params.put("isGiftCardPayment", isGiftCard);
        params.put("additionalStatus", "Approved");
        params.put("transactionId", String.valueOf(splitTransactionId));
        params.put("checkNo", stringPaymentmethod);
        params.put("knownCustomer", strKnownCustomer);
        params.put("customerId", String.valueOf(strCustomerID));
        params.put("moduleType", moduleType);
        params.put("isCreditCardDetailsAvailable", isCreditCardDetailsAvailable);
        // Cash form: Gson writes the null reference as the text null for creditCardDetails. The
        // amounts are netAMountToPAY and strbillAmount, each formatted to two decimals.
        if (jsonObjectCreditDetails == null) {
            params.put("creditCardDetails", new Gson().toJson(jsonObjectCreditDetails));
            params.put("paymentAmount", String.valueOf(paymentAmount));
            params.put("billAmount", billAmount);
            params.put("paymentMethod", paymentMethod);

        } else {
            // Card form: the card body built from the terminal or gift response is sent, together
            // with the generated transaction id, the card type and the entry mode.
            params.put("creditCardDetails", new Gson().toJson(creditCardDetailResqestBody));
            params.put("genTransactionId", strTransactionId);
            params.put("cardType", stringCardType);
            params.put("entryMode", strPayMode);
            // Gift branch. Example with net 20.00, bill 18.00 and tip 3.00: isTipToSendInGC "0"
            // sends paymentAmount 23.00, billAmount 21.00 and giftCardAmount 23.00. With "1",
            // paymentAmount and giftCardAmount are 20.00 and billAmount stays 21.00.
            if(Gift!=null && !Gift.equalsIgnoreCase("") && Gift.equalsIgnoreCase("2")) {
                double dblNetAmount = Double.parseDouble(netAMountToPAY);
                double dblBamount = Double.parseDouble(strbillAmount);
                double tipAmt = 0;
                if(tipAmount != null && !tipAmount.equalsIgnoreCase("")) {
                    tipAmt = Double.parseDouble(tipAmount);
                }
                double leftAmount = 0;
                if(!isTipToSendInGC.equalsIgnoreCase("1")){
                    leftAmount = dblNetAmount + tipAmt;
                }else{
                    leftAmount = dblNetAmount;
                }
                double leftAmt = 0;
                leftAmt = dblBamount + tipAmt;
                paymentAmount = df.format(leftAmount);
                billAmount = df.format(leftAmt);
                params.put("paymentAmount", paymentAmount);
                params.put("billAmount", billAmount);
                params.put("tenderType", "gift");
                params.put("paymentMethod", "Gift Card");
                netAMountToPAY = paymentAmount;
                params.put("giftCardAmount", netAMountToPAY);
            }else {
                // Terminal branch. The approved amount is in hundredths, and the tip is added to
                // the bill: approved "2300", bill 20.00 and tip 3.00 send paymentAmount 23.00 and
                // billAmount 23.00. netAMountToPAY then holds "23.00", and cash and change are
                // zeroed so the receipt prints the approved total.
                params.put("tenderType", "pax");

                double doubleApprovedAMount = Double.parseDouble(strApprovedAMount);
                double approvedAmount = doubleApprovedAMount / 100;

                double tipAmt = 0;
                if(tipAmount != null && !tipAmount.equalsIgnoreCase("")) {
                    tipAmt = Double.parseDouble(tipAmount);
                }
                double dblBAmount = Double.parseDouble(strbillAmount);
                double dblBillAmount = tipAmt + dblBAmount;
                billAmount = df.format(dblBillAmount);
                paymentAmount = df.format(approvedAmount);

                params.put("paymentAmount", paymentAmount);
                params.put("billAmount", billAmount);
                params.put("paymentMethod", paymentMethod);
                netAMountToPAY = paymentAmount;
                strCash = "0";
                changeAmount = "0";
            }
        }
        params.put("isTableService", isTableService);
        params.put("floorMapId", floormapId);
        params.put("tableId", strTableID);
        params.put("billType", billType);
        params.put("splitPaymentNumber", strSplitPayment);
        params.put("isLoyaltyApplied", isLoyaltyApplied);
        params.put("redeemedPrice", strRedeemPoints);
        params.put("cashAmount", strCash);
        params.put("changeAmount", changeAmount);
        params.put("customerTransactionId", customerTransactionId);
        params.put("tipAmount", tipAmount);
        params.put("joinCustLoyaltyNow", Joincustloyaltynow);
        // The split transaction id is sent only for split bills; other bills send "0".
        if (billType.equals("1")) {
            params.put("splitTransactionId", SplitTransactionId);
        } else {
            params.put("splitTransactionId", "0");
        }
        params.put("dayId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID));

        // card details are kept out of the log
        Map<String, String> loggedParams = new HashMap<String, String>(params);
        loggedParams.remove("creditCardDetails");
        Log.d("jsonRequestForp", new Gson().toJson(loggedParams));
// Captured for the callback. It decides whether the card route (signature or receipt screen) or
// PrintReceipt follows.
String finalStrStringPaymentmethod = paymentMethod;
        ApiService.buildService(context).getTransCompleted(params, accessToken).enqueue(new retrofit2.Callback<ProceedpaymentNewResponse>() {
            @Override
            public void onResponse(Call<ProceedpaymentNewResponse> call, Response<ProceedpaymentNewResponse> response) {
                appUtils.hideProgressbar();
                btnRetry.setVisibility(View.GONE);
                // 401 and 419 responses are not handled beyond hiding the progress bar and the
                // retry button.
                if (response.code() != 401 && response.code() != 419) {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                            // The dashboard routes in transitionActivity1,
                            // IntentsToDashBoardActivity and the printer failure dialog read the
                            // partial amount from the first entry of this list. Those paths
                            // therefore depend on a successful completion response having arrived.
                            dataItemProceedArrayList = response.body().getData();

                            if (response.body().getData().get(0).getPartialPayments()!=null) {
                                strPartialPayment = response.body().getData().get(0).getPartialPayments();

                            }
                            // Kept for the customer copy dialog, which adds the split completion
                            // call when this value is 1.
                            isIntSplitCompleted = response.body().getData().get(0).getIsSplitPaymentCompleted();
                            if (finalStrStringPaymentmethod.equalsIgnoreCase("Credit Card")) {
                                strPaymentType = finalStrStringPaymentmethod;
                                TakeSignatureAndReceipt(String.valueOf(response.body().getData().get(0).getIsSplitPaymentCompleted()),creditCardDetailResqestBody,stringMessage,strCustMomerName,response.body().getData().get(0).getPartialAmount(),response.body().getData().get(0).getIsPartialPayment(),response.body().getData().get(0).getPaidPartialAmount(), response.body().getData().get(0).getPaymentId());
                            }else{
                                PrintReceipt(String.valueOf(response.body().getData().get(0).getIsSplitPaymentCompleted()));
                            }
                        }else if(response.body().getInfo().getCode()==409){
                            appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                            Intent intent = new Intent(PaymentConfirmationPage.this, DashBoard_activity.class);
                            startActivity(intent);
                            finish();


                        }else{
                            appUtils.showToast(context, response.body().getData().get(0).getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, getString(com.pelvora.milagro.R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<ProceedpaymentNewResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, t.getMessage() + ""));
                // A failed call shows the retry button, which repeats the request with the current
                // fields.
                btnRetry.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Starts the asynchronous receipt fetch and print. For non-card payments it then schedules
     * navigation: transitionActivity1 waits 3000 ms, and a fully completed split also calls the
     * split completion API after 2000 ms, so that call starts first. Card payments leave through
     * the customer copy dialog or the printer failure dialog instead. The argument and
     * strCustomerID must hold digits.
     */
    private void PrintReceipt(String strIsSplitPaymentCompletedRes) {
        getItemDetailApi(strOrderID, Integer.parseInt(strCustomerID), Integer.parseInt(strIsSplitPaymentCompletedRes));
        if(!strPaymentType.equalsIgnoreCase("Credit Card")) {
            if (Integer.parseInt(strIsSplitPaymentCompletedRes) == 1) {
                transitionActivity1(1);
                new Handler().postDelayed(() -> GetCompleteSplitPaymentResponsepiCallng(0), 2000);
            } else {
                transitionActivity1(0);
            }
        }
    }

    /**
     * Chooses the next screen for a card payment. POSSHOWSIGNATURE "1" opens the signature screen;
     * otherwise SHOWRECEIPT "1" opens the email receipt screen; otherwise the receipt prints here
     * through PrintReceipt and the page stays. When a screen is chosen, the order, split and
     * payment fields are forwarded and this page finishes.
     */
    private void TakeSignatureAndReceipt(String strIsSplitPaymentCompletedRes,CreditCardDetailResqestBody creditCardDetailResqestBody,String stringMessage,String strCustMomerName,double partialAmount,int isPartialPayment, double paidPartialAmount,String paymentId) {
       Intent intent;
        // A null POSSHOWSIGNATURE skips straight to the receipt setting check.
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSSHOWSIGNATURE) != null) {
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSSHOWSIGNATURE).equalsIgnoreCase("1")) {
                intent = new Intent(PaymentConfirmationPage.this, NewSignatureActivity.class);

            }else{
                if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.SHOWRECEIPT).equalsIgnoreCase("1")) {
                    intent = new Intent(PaymentConfirmationPage.this, EmailReceiptActivity.class);
                } else {
                    PrintReceipt(String.valueOf(strIsSplitPaymentCompletedRes));
                    return;
                }
            }


        }
        else{
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.SHOWRECEIPT).equalsIgnoreCase("1")) {
                intent = new Intent(PaymentConfirmationPage.this, EmailReceiptActivity.class);

            }
            else{
                PrintReceipt(String.valueOf(strIsSplitPaymentCompletedRes));
                return;
            }
        }

        byte[] byteArraySign = new byte[0];
        intent.putExtra("selectedpaymenttype",selectedpaymenttype);
        intent.putExtra("strLoyalCustomer",strLoyalCustomer);
        intent.putExtra("strOrderID",strOrderID);
        intent.putExtra("checkNo",strCheckNo);
        intent.putExtra("floormapId", floormapId);
        intent.putExtra("strCustomerID",strCustomerID);
        intent.putExtra("strCustomerMobileno",strCustomerMobileno);
        intent.putExtra("netAMountToPAY",netAMountToPAY);
        intent.putExtra("strCustomerName",strFirstName);
        intent.putExtra("strRedeemPoints",strRedeemPoints);
        // The payment type id is read from preferences rather than taken from this page's fields.
        intent.putExtra("paymenttypeID", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAYMENTID));
        intent.putExtra("tableID",strTableID);
        intent.putExtra("checkedPayID",strcheckedPayID);
        intent.putExtra("billAmount",strbillAmount);
        intent.putExtra("changeAmount","0");
        intent.putExtra("promocode",strPromocode);
        intent.putExtra("cash",strCash);
        intent.putExtra("childSplit",childSplit);
        intent.putExtra("childItems",childItems);
        intent.putExtra("serverName",strServerName);
        intent.putExtra("promoCodeName",strPromoCodeName);
        intent.putExtra("isTaxExempted",isTaxExempted);
        intent.putExtra("strKnownCustomer", strKnownCustomer);
        intent.putExtra("Joincustloyaltynow", Joincustloyaltynow);
        intent.putExtra("SplitTransactionId", SplitTransactionId);
        intent.putExtra("SplitNo", SplitNo);
        intent.putExtra("isSplitByTable",isSplitByTable);
        intent.putExtra("splitByTableCount",splitByTableCount);
        intent.putExtra("isOldSplit",  isOldSplit);
        intent.putExtra("capacity",capacity);
        intent.putExtra("isServiceChargeApplied",isServiceChargeApplied);
        intent.putExtra("serviceChargeFee", serviceChargeFee);
        intent.putExtra("tipAmount", tipAmount);

        // isPartialPayment is derived from partialAmount rather than from the isPartialPayment
        // argument: 0 gives "0" and 5.0 gives "1".
        int IsPartialPayment =(partialAmount==0)?0:1;
        intent.putExtra("PartialPayment", String.valueOf(partialAmount));
        intent.putExtra("isPartialPayment", String.valueOf(IsPartialPayment));
        intent.putExtra("isPartialDoneOnOngoingSplit", String.valueOf(0));
        intent.putExtra("remainigPartialAmount",String.valueOf(partialAmount));
        intent.putExtra("remainigLoyaltyAmount",strRedeemPoints);
        intent.putExtra("remainigPromoAmount", strPromocode);
        intent.putExtra("remainigPartialAmount",String.valueOf(partialAmount));

        intent.putExtra("paymentId", String.valueOf(paymentId));

        intent.putExtra("splitCompletedorNot", strIsSplitPaymentCompletedRes);
        intent.putExtra("stringMessage", stringMessage);
        intent.putExtra("strCustMomerName",strCustMomerName);
        intent.putExtra("isCouponApplied",isCouponApplied);
        intent.putExtra("strCouponDiscountedPrice",strCouponDiscountedPrice);
        intent.putExtra("strCouponCode",strCouponCode);
        // An empty signature URL and an empty byte array are sent.
        intent.putExtra("signatureUrl", "");
        intent.putExtra("byteArrayStreamImage", byteArraySign);
        intent.putExtra("paymentType", "PAX");


        // The lists read in onCreate are passed on unchanged. A list that arrived as null is put
        // as null.
        Bundle args = new Bundle();
        args.putSerializable("ItemDetailFullList", (Serializable) itemDetailsJoinResponses);
        args.putSerializable("SplittedArrayList", (Serializable) splitPayment_by_tablecapacitiesArrLst);
        args.putSerializable("SplittedByItemChoiceArrayList", (Serializable) splitPayment_by_itemChoiceArrayList);
        args.putSerializable("LeftSplittedItemDetailList", (Serializable) leftSplitItemModelArrayList);
        args.putSerializable("creditCardDetailResqestBody", ( Serializable) creditCardDetailResqestBody);
        args.putSerializable("splitItemDetailsItem", ( Serializable) splitItemDetailsItem);
        args.putSerializable("itemSplitDetailsItemList", ( Serializable) itemSplitDetailsItemList);
        intent.putExtras(args);
        startActivity(intent);
        // This page finishes once the next screen has been started.
        finish();
    }


    /**
     * Normalises the promo, loyalty and tax exemption values and opens the dashboard with the
     * order, split and partial payment extras. It then dismisses the printer dialog and finishes.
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

        // The dashboard receives the order, the split identifiers and the partial payment state,
        // with the remaining partial amount equal to partialAmount.
        Intent intent = new Intent(PaymentConfirmationPage.this, DashBoard_activity.class);
        intent.putExtra("orderId", strOrderID);
        intent.putExtra("tableID", strTableID);
        intent.putExtra("floormapId", floormapId);
        intent.putExtra("capacity", capacity);

        intent.putExtra("childSplit", childSplit);
        intent.putExtra("childItems", childItems);
        intent.putExtra("SplitTransactionId", SplitTransactionId);
        intent.putExtra("SplitNo", SplitNo);
        intent.putExtra("PartialPayment", String.valueOf(partialAmount));
        intent.putExtra("isPartialPayment", String.valueOf(isPartialPayment));
        intent.putExtra("isPartialDoneOnOngoingSplit", String.valueOf(0));
        intent.putExtra("remainigPartialAmount", String.valueOf(partialAmount));

        intent.putExtra("remainigLoyaltyAmount", strRedeemPoints);
        intent.putExtra("remainigPromoAmount", strPromocode);

        Bundle args = new Bundle();
        args.putSerializable("ItemDetailFullList", (Serializable) itemDetailsJoinResponses);
        args.putSerializable("SplittedArrayList", (Serializable) splitPayment_by_tablecapacitiesArrLst);
        args.putSerializable("SplittedByItemChoiceArrayList", (Serializable) splitPayment_by_itemChoiceArrayList);
        args.putSerializable("LeftSplittedItemDetailList", (Serializable) leftSplitItemModelArrayList);

        intent.putExtras(args);
        startActivity(intent);

        CheckPaxDeviceDilog();

        finish();
    }


    /**
     * Shows a full-screen, non-cancelable dialog with a single OK button that closes the page. Any
     * exception while building or showing it is swallowed.
     */
    private void PaxDilaogIssues(String Header, String Desc) {

        try {
            // Every dialog on this page uses the same layout with a header, a description and two
            // buttons. Here the second button is hidden.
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

            loginBuilder.setCancelable(false);
            loginDialog.setCancelable(false);
            loginDialog.show();


        } catch (Exception e) {

        }
    }

    /**
     * Shows the terminal result dialog. Result "100002" shows the result text with the aborted
     * message and, for Gift "4", finishes the page. "100001" shows the timeout strings. Other
     * codes show the result text and message. OK closes the page, and the dialog cannot be
     * cancelled.
     */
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


            if (stringResultCode.equalsIgnoreCase("100002")) {

                txtTableEditHeader.setText(stringResultTxt);
                txtLblTitle.setText(getString(R.string.transaction_aborted_title));

                String strCheckPayment = Gift;

                if (strCheckPayment != null && !strCheckPayment.equalsIgnoreCase("")) {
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

    /**
     * Fills a credit sale request. The amount is net plus tip in cents: net "20.00" and tip "3.00"
     * give "23.00", then 2300.0, sent as "2300". Formatting to two decimals before multiplying and
     * rounding absorbs floating error: 19.99 times 100 is just under 1999 but rounds to 1999.
     */
    private void setPaymentRequest(PaymentRequest payrequest) {
        payrequest.TenderType = payrequest.ParseTenderType("CREDIT");

        payrequest.TransType = payrequest.ParseTransType("SALE");

        double double_net_paid = Double.parseDouble(netAMountToPAY);

        double tipnetpaid = 0.00;
        if (tipAmount != null && !tipAmount.equalsIgnoreCase("")) {
            tipnetpaid = Double.parseDouble(tipAmount);
        }
        double calculateAmount = double_net_paid + tipnetpaid;

        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String formate = df.format(calculateAmount);
        String tipAmountFormat = df.format(tipnetpaid);

        // amounts are sent to the terminal in cents
        double incentTotal = Double.parseDouble(formate) * 100;
        double incentTotal2 = Double.parseDouble(tipAmountFormat) * 100;

        int rounded = (int) Math.round(incentTotal);
        long rounded2 = Math.round(incentTotal2);

        payrequest.Amount = String.valueOf(rounded);

        payrequest.CashBackAmt = "";

        payrequest.ClerkID = "";

        payrequest.Zip = "";

        // TipAmt stays empty because the tip is already inside Amount.
        payrequest.TipAmt = "";

        payrequest.TaxAmt = "";

        payrequest.FuelAmt = "";

        payrequest.Street = "";

        payrequest.Street2 = "";

        payrequest.SurchargeAmt = "";

        payrequest.PONum = "";

        payrequest.OrigRefNum = "";

        payrequest.InvNum = "";

        // The reference ties the terminal record to this order and check, for example "512_7" for
        // order 512 and check 7.
        payrequest.ECRRefNum = strOrderID + "_" + strCheckNo;

        payrequest.OrigECRRefNum = "";

        payrequest.ECRTransID = "";

        payrequest.AuthCode = "";


        payrequest.ExtData = "";

    }

    /**
     * Runs one terminal sale. It builds the request, starts status polling, and blocks in
     * ProcessTrans until the terminal replies, storing the result in ptr for onTaskCompleted. The
     * polling removal is posted in finally, so it happens even when the sleep is interrupted.
     */
    private void process() {
        PaymentRequest request = new PaymentRequest();

        setPaymentRequest(request);


        // PosLink is given the app's private files folder as its data folder.
        poslink.appDataFolder = getApplicationContext().getFilesDir().getAbsolutePath();
        poslink.PaymentRequest = request;


        // runs MyRunnable after 500 ms while the transaction is processed
        mHandler.postDelayed(MyRunnable, 500);

        try {
            // The sale starts 500 ms after the call, the same delay as the first status poll.
            Thread.sleep(500);
            ptr = poslink.ProcessTrans();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Removed on the main thread, so a poll running there cannot repost after removal.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mHandler.removeCallbacks(MyRunnable);
                }
            });
        }


    }

    /**
     * Tapping the back image does nothing at once. Seven seconds later it dismisses the printer
     * dialog and closes the page.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBackReceipt) {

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


    //epson printing
    private boolean runPrintReceiptSequence() {
        // Creates a fresh printer object, buffers the receipt commands and sends them. A false
        // result from any step ends the sequence, and after a build or send failure finalizeObject
        // drops the printer. On success the printer stays connected until onPtrReceive disconnects
        // it.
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


    /**
     * Connects, reads the status, posts its warnings to the UI thread, and sends the buffered
     * receipt only when the printer is connected and online. Every failure returns false, after
     * disconnecting wherever a connection was made.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        PrinterStatusInfo status = mPrinter.getStatus();

        // The status is captured before the send, so the warnings describe the printer as it was
        // just before printing.
        runOnUiThread(() -> dispPrinterWarnings(status));

        if (!isPrintable(status)) {
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            // Sends the buffered receipt; the printer answers through onPtrReceive. If the send
            // fails, the connection is closed.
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

    /**
     * Both warnings can appear together, joined without a separator. A null status leaves the old
     * text in place.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {

        String warningsMsg = "";

        if (status == null) {
            return;
        }

        // Only PAPER_NEAR_END and BATTERY_LEVEL_1 add warnings here; outright errors are not shown
        // by this method.
        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
        }

        txtShowPrinterror.setText(warningsMsg);
    }



    
    /**
     * Builds the whole receipt into the printer's command buffer without sending it: logo, check
     * number, header, item lines, totals, payment block, address, an optional survey QR code and a
     * cut, plus a drawer pulse for cash. Text is gathered in textData and flushed with addText at
     * each change of size and before each image. Any exception inside the try returns false.
     */
    private boolean createReceiptData() {
        // Blank amounts become "0" so that the parses below do not throw on them.
        if (strbillAmount.equals("")) {
            strbillAmount ="0";
        }
        if (strPromocode.equals("")) {
            strPromocode ="0";
        }
        if (strRedeemPoints.equals("")) {
            strRedeemPoints ="0";
        }
        if (strtax.equals("")) {
            strtax ="0";
        }
        
        // Decodes Base64 with default flags and scales the image to 350 by 120. Null, empty or
        // "null" text, or bytes that are not an image, print the bundled logo. Text that is not
        // valid Base64 throws outside the try, which ends the print sequence through onError.
        Bitmap logoData;
        if(strReceiptImage != null) {
            if (strReceiptImage.equalsIgnoreCase("")) {
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            } else if(strReceiptImage.equalsIgnoreCase("null")){
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            }else {
                byte[] decodedBytes = Base64.decode(strReceiptImage.getBytes(), 0);
                Bitmap decodeBitmapNew = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                if (decodeBitmapNew != null) {
                    logoData = Bitmap.createScaledBitmap(decodeBitmapNew, 350, 120, false);
                } else {
                    logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                }
            }
        }else{
            logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }

        StringBuilder textData = new StringBuilder();

        // Without a printer object the receipt is not built and the sequence reports failure.
        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            // The logo is printed at its own size in one-bit mono with dithering.
            mPrinter.addImage(logoData, 0, 0,
                    logoData.getWidth(),
                    logoData.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);

            mPrinter.addFeedLine(1);

            // Double size for the check number, printed as "#" followed by strCheckNo.
            mPrinter.addTextSize(2, 2);
            textData.append("\n");

            mPrinter.addText("#" + strCheckNo);

            // Service type "2" adds a double-size TO GO line under the check number.
            if (strServiceType != null && strServiceType.equalsIgnoreCase("2")) {
                mPrinter.addFeedLine(1);
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                mPrinter.addTextSize(2, 2);
                textData.append("\n");
                mPrinter.addText("***TO GO***");
            }

            mPrinter.addTextSize(1, 1);
            mPrinter.addFeedLine(1);
            // The date, table, customer and server lines go into textData and print together with
            // the column header in one addText call.
            SettingTheSPACEforNAMEDATETABLENO(textData);

            textData.append("\n");
            textData.append("----------------------------------------\n");
            textData.append("Qty   Item Name                 Price\n");
            textData.append("----------------------------------------\n");

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // A null split mode becomes "" and falls through to the branches below.
            if (childSplit == null) {
                childSplit = "";
            }

            double strSubototal = 0.0;
            double strTax = 0.0;
            // Whole order: items of the first group print only when isSelectedForPayment is false,
            // while the subtotal and tax add up every item of that group.
            if (childSplit.equals("0")) {
                if (itemDetailsJoinResponses != null && itemDetailsJoinResponses.size() > 0) {
                    for (int i = 0; i < itemDetailsJoinResponses.get(0).getItemDetails().size(); i++) {
                        if (!itemDetailsJoinResponses.get(0).getItemDetails().get(i).getIsSelectedForPayment()) {
                            textData.append(padLine(String.valueOf(itemDetailsJoinResponses.get(0).getItemDetails().get(i).getQty()), itemDetailsJoinResponses.get(0).getItemDetails().get(i).getName(), String.valueOf(itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTotal()), 37));
                            textData.append("\n");
                        }
                        strSubototal += itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTotal();
                        strTax +=         itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTax();
                    }

                }
            } else {
                // Split lines come from the first usable source in this order: split item details,
                // item split details, table split (receipt response items), the item-choice check
                // at childItems, then the receipt response items. An item-choice mode with an
                // empty list prints no items.
                if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
                    for (int i = 0; i < splitItemDetailsItem.size(); i++) {
                        textData.append(padLine(String.valueOf(splitItemDetailsItem.get(i).getQty()),
                                splitItemDetailsItem.get(i).getName(),
                                String.valueOf(splitItemDetailsItem.get(i).getItemTotal()), 37));
                        textData.append("\n");
                    }
                } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                    for (int i = 0; i < itemSplitDetailsItemList.size(); i++) {
                        textData.append(padLine(String.valueOf(itemSplitDetailsItemList.get(i).getQty()), itemSplitDetailsItemList.get(i).getName(), String.valueOf(itemSplitDetailsItemList.get(i).getItemTotal()), 37));
                        textData.append("\n");
                    }
                } else if (isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("") && isSplitByTable.equalsIgnoreCase("1")) {

                    for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                        textData.append(padLine(String.valueOf(transactionDetailsItemList.get(i).getQty()), transactionDetailsItemList.get(i).getItemName(), String.valueOf(transactionDetailsItemList.get(i).getItemPrice()), 37));
                        textData.append("\n");
                    }
                } else if (childSplit.equals("1")) {
                    if (splitPayment_by_itemChoiceArrayList != null && splitPayment_by_itemChoiceArrayList.size() > 0) {

                        List<SplitPayment_By_ItemChoice> splitPayment_by_itemChoiceList = new ArrayList<>();
                        // childItems picks the check, and that check's payment total replaces the
                        // subtotal accumulated above.
                        splitPayment_by_itemChoiceList = splitPayment_by_itemChoiceArrayList.get(Integer.parseInt(childItems)).getSplitPayment_by_itemChoiceList();
                        for (int i = 0; i < splitPayment_by_itemChoiceList.size(); i++) {
                            textData.append(padLine(String.valueOf(splitPayment_by_itemChoiceList.get(i).getQty()), splitPayment_by_itemChoiceList.get(i).getName(), String.valueOf(splitPayment_by_itemChoiceList.get(i).getItemPrice()), 37));
                            textData.append("\n");
                        }

                        strSubototal = splitPayment_by_itemChoiceArrayList.get(Integer.parseInt(childItems)).getPaymentTotal() + 0.00;
                    }
                } else {
                    for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                        textData.append(padLine(String.valueOf(transactionDetailsItemList.get(i).getQty()), transactionDetailsItemList.get(i).getItemName().trim(), String.valueOf(transactionDetailsItemList.get(i).getItemPrice()), 37));
                        textData.append("\n");
                    }
                }
            }


            textData.append("----------------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // The subtotal source follows the item source: the whole-order list, the bill amount
            // and tax when no list is present, or one of the split sources below.
            if (childSplit.contains("0")) {
                if (itemDetailsJoinResponses != null && itemDetailsJoinResponses.size() > 0) {
                    SettingTheSPACEforSUBTOTAL(textData, strSubototal, isTaxExempted.equalsIgnoreCase("0") ? strTax : 0.0);
                } else {
                    if (isTaxExempted.equalsIgnoreCase("0")) {
                        SettingTheSPACEforSUBTOTAL(textData, Double.parseDouble(strbillAmount.trim()), Double.parseDouble(strtax.trim()));
                    } else {
                        SettingTheSPACEforSUBTOTAL(textData, Double.parseDouble(strbillAmount.trim()), 0.0);
                    }
                }
            } else {
                if (splitPayment_by_itemChoiceArrayList != null && splitPayment_by_itemChoiceArrayList.size() > 0) {
                    double itemsSubtotal = 0.00;
                    double stdCharges = 0.00;
                    for (int i = 0; i < splitPayment_by_itemChoiceArrayList.get(Integer.parseInt(childItems)).getSplitPayment_by_itemChoiceList().size(); i++) {
                        // Subtotal and tax are summed from the chosen check's items. The tax drops
                        // to 0 when the order is tax exempt.
                        itemsSubtotal = itemsSubtotal + splitPayment_by_itemChoiceArrayList.get(Integer.parseInt(childItems)).getSplitPayment_by_itemChoiceList().get(i).getItemPrice();
                        stdCharges = stdCharges + splitPayment_by_itemChoiceArrayList.get(Integer.parseInt(childItems)).getSplitPayment_by_itemChoiceList().get(i).getItemTax();
                    }
                    SettingTheSPACEforSUBTOTAL(textData, itemsSubtotal, isTaxExempted.equalsIgnoreCase("0") ? stdCharges : 0.0);

                } else if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
                    double itemsSubtotal = 0.00;
                    double stdCharges = 0.00;
                    for (int i = 0; i < splitItemDetailsItem.size(); i++) {
                        itemsSubtotal = itemsSubtotal + splitItemDetailsItem.get(i).getItemPrice();
                        stdCharges = stdCharges + splitItemDetailsItem.get(i).getItemTax();
                    }
                    SettingTheSPACEforSUBTOTAL(textData, itemsSubtotal, isTaxExempted.equalsIgnoreCase("0") ? stdCharges : 0.0);
                } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                    double itemsSubtotal = 0.00;
                    double stdCharges = 0.00;
                    for (int i = 0; i < itemSplitDetailsItemList.size(); i++) {
                        itemsSubtotal = itemsSubtotal + itemSplitDetailsItemList.get(i).getItemPrice();
                        stdCharges = stdCharges + itemSplitDetailsItemList.get(i).getItemTax();
                    }
                    SettingTheSPACEforSUBTOTAL(textData, itemsSubtotal, isTaxExempted.equalsIgnoreCase("0") ? stdCharges : 0.0);
                } else if (isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("") && isSplitByTable.equalsIgnoreCase("1")) {
                    // Bill and tax are divided by the participant count: bill 90.00, tax 9.00 and
                    // count "3" print a subtotal of 30.00 and a tax of 3.00.
                    double intParticipants = 0.0, billAmount = 0.0;
                    if (splitByTableCount != null && !splitByTableCount.equalsIgnoreCase("") && !splitByTableCount.equalsIgnoreCase("0")) {
                        intParticipants = Double.parseDouble(splitByTableCount);
                    }
                     billAmount = Double.parseDouble(strbillAmount) ;
                    double  dTax  = Double.parseDouble(strtax);
                    SettingTheSPACEforSUBTOTAL(textData, billAmount / intParticipants, (isTaxExempted.equalsIgnoreCase("0") ? dTax : 0.0) / intParticipants);
                } else if (splitPayment_by_tablecapacitiesArrLst != null && splitPayment_by_tablecapacitiesArrLst.size() > 0) {
                    // The subtotal is the item total divided by the number of rows, and the tax is
                    // the checked rows' total minus that share, because the division binds first.
                    // Items totalling 100.00 over 4 rows, with checked rows totalling 27.50, print
                    // a subtotal of 25.00 and a tax of 2.50.
                    double total = 0.0, checkedRowsTotal = 0.0;
                    for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                        total = total + (transactionDetailsItemList.get(i).getItemTotal());
                    }

                    for (int i = 0; i < splitPayment_by_tablecapacitiesArrLst.size(); i++) {
                        if (splitPayment_by_tablecapacitiesArrLst.get(i).isCheckToPay())
                            checkedRowsTotal = checkedRowsTotal + (splitPayment_by_tablecapacitiesArrLst.get(i).getIntTotalRow());
                    }
                    doublePlitByCapcityTaxCapcity = checkedRowsTotal - (total) / splitPayment_by_tablecapacitiesArrLst.size();
                    doubleOrderAMountCapcity = (total / splitPayment_by_tablecapacitiesArrLst.size());
                    if (!isTaxExempted.equalsIgnoreCase("0")) {
                        doublePlitByCapcityTaxCapcity = 0.0;
                    }
                    SettingTheSPACEforSUBTOTAL(textData, doubleOrderAMountCapcity, doublePlitByCapcityTaxCapcity);
                } else {
                    double total = 0.0;
                    for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                        total = total + (transactionDetailsItemList.get(i).getItemTotal());
                    }

                    if (isTaxExempted.equalsIgnoreCase("0")) {
                        SettingTheSPACEforSUBTOTAL(textData, total, Double.parseDouble(strtax.trim()));
                    } else {
                        SettingTheSPACEforSUBTOTAL(textData, total, 0.0);
                    }

                }
            }


            // Promo, loyalty, service charge and coupon lines follow the subtotal. Then comes one
            // line per tender when several payments exist, then a tip line for a positive tip.
            SettingTheSPACEforREDEEMPOINTSPROMOCODE(textData, Double.parseDouble(strRedeemPoints.trim()), Double.parseDouble(strPromocode.trim()));
            if (paymentDetailList != null && paymentDetailList.size() > 0) {
                for (int i = 0; i < paymentDetailList.size(); i++) {
                    // Each tender prints its card type and amount through
                    // padLineForPartialAmounts. A null card type prints blank.
                    textData.append(padLineForPartialAmounts(paymentDetailList.get(i).getCardType(), String.valueOf(paymentDetailList.get(i).getPayAmount())));
                    textData.append("\n");
                }
            }

            if(tipAmount != null && ! tipAmount.equalsIgnoreCase("")) {
                double dblTipAmount = Double.parseDouble(tipAmount);
                if(dblTipAmount>0) {
                    SettingTheSPACEforTip(textData,dblTipAmount);
                }
            }

            textData.append("-----------------------------------------\n");
            
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            mPrinter.addTextSize(2, 2);
            // For INR, the formatted amount's first character is swapped for the rupee character.
            // Fewer spaces follow TOTAL as the amount grows, keeping it right-aligned at double
            // size: under 100 gets 8, under 1000 gets 6, under 10000 gets 4, under 100000 gets 2,
            // and larger amounts get 1.
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
                String strCurrencyAmount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())).substring(1);
                String strCurrency = getString(R.string.rupeescharacters) + strCurrencyAmount;
                if (Double.parseDouble(netAMountToPAY.trim()) < 100) {
                    mPrinter.addText("TOTAL        " + strCurrency);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 1000) {
                    mPrinter.addText("TOTAL      " + strCurrency);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 10000) {
                    mPrinter.addText("TOTAL    " + strCurrency);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 100000) {
                    mPrinter.addText("TOTAL  " + strCurrency);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 1000000) {
                    mPrinter.addText("TOTAL " + strCurrency);
                } else {
                    mPrinter.addText("TOTAL " + strCurrency);
                }

            } else {
                // A delivery sale prints its own amount as the total, with "" taken as 0.
                if (strDeliverySalePrice != null && !strDeliverySalePrice.equalsIgnoreCase("")) {
                    if (strDeliverySaleAmount == null || strDeliverySaleAmount.equalsIgnoreCase("")) {
                        strDeliverySaleAmount = "0";
                    }
                    if (Double.parseDouble(strDeliverySaleAmount.trim()) < 100) {
                        mPrinter.addText("TOTAL        " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    } else if (Double.parseDouble(strDeliverySaleAmount.trim()) < 1000) {
                        mPrinter.addText("TOTAL      " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    } else if (Double.parseDouble(strDeliverySaleAmount.trim()) < 10000) {
                        mPrinter.addText("TOTAL    " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    } else if (Double.parseDouble(strDeliverySaleAmount.trim()) < 100000) {
                        mPrinter.addText("TOTAL  " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    } else if (Double.parseDouble(strDeliverySaleAmount.trim()) < 1000000) {
                        mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    } else {
                        mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strDeliverySaleAmount.trim())));
                    }
                } else {
                    if (Double.parseDouble(netAMountToPAY.trim()) < 100) {
                        mPrinter.addText("TOTAL        " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    } else if (Double.parseDouble(netAMountToPAY.trim()) < 1000) {
                        mPrinter.addText("TOTAL      " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    } else if (Double.parseDouble(netAMountToPAY.trim()) < 10000) {
                        mPrinter.addText("TOTAL    " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    } else if (Double.parseDouble(netAMountToPAY.trim()) < 100000) {
                        mPrinter.addText("TOTAL  " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    } else if (Double.parseDouble(netAMountToPAY.trim()) < 1000000) {
                        mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    } else {
                        mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())));
                    }

                }

            }
            // Handwritten tip and total lines appear only after a terminal sale and only when
            // POSADDTIP is "1". They wait in textData and print at normal size along with the
            // lines added below.
            if (!stringResultTxt.equals("") && appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP) != null
                    && appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP).equalsIgnoreCase("1")) {
                textData.append("\n");
                textData.append("Tip                   ____________\n");
                textData.append("\n");
                textData.append("TOTAL                 ____________\n");
            }
            mPrinter.addTextSize(1, 1);
            mPrinter.addFeedLine(1);
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP) != null
                    && appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP).equalsIgnoreCase("1")) {
                // Suggested tips print only when the first entry is not "0". A list of fewer than
                // three values prints none.
                if (strSuggestedTip != null && strSuggestedTip.size() > 2 && !strSuggestedTip.get(0).equalsIgnoreCase("0")) {
                    textData.append("\n");
                    SettingTheSPACEforSUGGESTEDTIP(textData, strToShowSuggestedTip, strSuggestedTip);
                    textData.append("\n");
                }
            }

            textData.append("-----------------------------------------\n");
            // With no terminal result, the footer is a delivery sale line, a gift card line for
            // Gift "2" (change shown only when positive), or cash and change lines. After a
            // terminal sale it is the card block, a signature line, the cardholder name and the
            // acknowledgement text.
            if (stringResultTxt.equals("")) {
                
                
                if (strDeliverySalePrice != null && !strDeliverySalePrice.equalsIgnoreCase("")) {
                    if (strDeliverySaleAmount == null || strDeliverySaleAmount.equalsIgnoreCase("")) {
                        strDeliverySaleAmount = "0";
                    }
                    textData.append(SettingSpaceForDeliverySale(strDeliverySalePrice, strDeliverySaleAmount));
                    textData.append("\n");
                } else {
                    if (Gift != null && Gift.equalsIgnoreCase("2")) {
                        if (Double.parseDouble(changeAmount.trim()) > 0) {
                            SettingTheSPACEforGiftCHANGE(textData, Double.parseDouble(strCash.trim()), Double.parseDouble(changeAmount.trim()));
                        } else {
                            SettingTheSPACEforGiftCHANGE(textData, Double.parseDouble(strCash.trim()), 0.0);
                        }
                    } else {
                        SettingTheSPACEforCASHCHANGE(textData, Double.parseDouble(strCash.trim()), Double.parseDouble(changeAmount.trim()));
                    }
                }
            } else {
                SettingTheSPACEforCARDTYPECARDENTRYMODE(textData, stringMessage, stringCardNo, stringCardType, strPayMode, strTransactionId);
                textData.append("\n");
                textData.append("\n");
                textData.append("X-----------------------------------------\n");
                // The cardholder name prints under the signature line, with slashes shown as
                // spaces.
                textData.append(strCustMomerName.replace("/", " ").trim());
                textData.append("\n");
                textData.append("\n");
                textData.append(getResources().getString(R.string.credit_card_custack));
                textData.append("\n");
            }
            textData.append("-----------------------------------\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            textData.append("");
            // Location address, then city, state and zip separated by spaces, then a blank line.
            textData.append(strlocationAddress);
            textData.append("\n");
            textData.append("");
            textData.append(strCity);
            textData.append(" ");
            textData.append(strState);
            textData.append(" ");
            textData.append(strZip);
            textData.append("\n");

            textData.append("\n");

            // The survey QR code encodes an https address built from the domain, the survey link
            // and the survey id, scaled to 300 by 300. If no bitmap is produced, the logo is
            // printed in its place. The address text gathered above is added after the image, so
            // in this branch it prints under the code.
            if (strshowSurvey.equals("1") && !strSurveryID.equalsIgnoreCase("null")) {
                String surveyURl = "https://" + strDomain + "/" + surveyLink + "/" + strSurveryID;
                Log.d("Mil1.3" , surveyURl);
                Bitmap surveyLogoData = QRCode.from(surveyURl).bitmap();
                if(surveyLogoData != null) {
                    surveyLogoData = Bitmap.createScaledBitmap(surveyLogoData, 300, 300, false);
                }else {
                    surveyLogoData = logoData;
                }

                mPrinter.addImage(surveyLogoData, 0, 0,
                        surveyLogoData.getWidth(),
                        surveyLogoData.getHeight(),
                        Printer.COLOR_1,
                        Printer.MODE_MONO,
                        Printer.HALFTONE_DITHER,
                        Printer.PARAM_DEFAULT,
                        Printer.COMPRESS_AUTO);

                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                textData.append(strCustomText.trim());
                textData.append("\n");
                textData.append("----------------------------------------\n");
                textData.append("Survey:              ");
                textData.append(strSurveryID.trim());
                textData.append("\n");
                textData.append("----------------------------------------\n");
                textData.append("Survey Offer:               ");
                textData.append(stringSpace);
                textData.append("\n");
                textData.append(strSurveyOffer.trim());
                textData.append("\n");
                textData.append("----------------------------------------\n");
                textData.append("Return Policy:              ");
                textData.append(stringSpace);
                textData.append("\n");
                textData.append(strreturnPolicy);
                textData.append("\n");
                textData.append("----------------------------------------\n");
            }

            // Prints the address when no survey was added, and the survey text otherwise.
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            mPrinter.addTextSize(1, 1);

            // THANK YOU prints at normal size before the cut.
            textData.append("*** THANK YOU***\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // The cut closes the receipt; everything up to here is still only buffered.
            mPrinter.addCut(Printer.CUT_FEED);

            // Cash sales (not gift card, not delivery) open the cash drawer
            if (stringCardType.equalsIgnoreCase("")) {
               
                // Gift card sales and delivery sales are excluded, and a card sale is already
                // excluded by its non-empty card type. The pulse is added, the buffer is sent in
                // its own transaction and then cleared. An Epos2Exception is printed and does not
                // change the result.
                if (Gift == null || Gift.equalsIgnoreCase("") || (! Gift.equalsIgnoreCase("2"))) {
                    if (strDeliverySalePrice == null || strDeliverySalePrice.equalsIgnoreCase("")) {
                        try {
                            if (mPrinter != null) {
                                mPrinter.addPulse(0, 4);
                                mPrinter.beginTransaction();
                                mPrinter.sendData(Printer.PARAM_DEFAULT);
                                mPrinter.endTransaction();
                                mPrinter.clearCommandBuffer();
                            }
                        } catch (Epos2Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any other exception while building is logged and makes the sequence report failure,
            // which leads to the printer failure dialog.
            Log.d("CashChanger",e.getLocalizedMessage()+"1" + e.getCause() +"2" + e.getMessage());
            return false;
        }

        return true;
    }


    // Receipt lines are padded with spaces so that the amounts line up on the printed slip.
    private void SettingTheSPACEfoPartialPayments(StringBuilder textData, Double partialPaidAmount) {

        // Right-aligns the amount so the line ends at column 36. "Partial paid amount" is 19
        // characters, so amounts of 4 to 10 characters get 13 down to 7 spaces and longer ones get
        // 6; a 5-character amount gets 12 spaces. Amounts shorter than 4 characters get no label.
        String partialPaidText = appUtils.setMoneyFormat(context, constatnts, partialPaidAmount);
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            partialPaidText = partialPaidText.substring(1);
            partialPaidText = getString(R.string.rupeescharacters) + partialPaidText;
        }
        if (partialPaidText.length() == 4) {
            partialPaidText = "Partial paid amount" + "             ".concat(partialPaidText);
        }
        else if (partialPaidText.length() == 5) {

            partialPaidText = "Partial paid amount" + "            ".concat(partialPaidText);
        }
        else if (partialPaidText.length() == 6) {

            partialPaidText = "Partial paid amount" + "           ".concat(partialPaidText);
        }
        else if (partialPaidText.length() == 7) {

            partialPaidText = "Partial paid amount" + "          ".concat(partialPaidText);
        }
        else if (partialPaidText.length() == 8) {

            partialPaidText = "Partial paid amount" + "         ".concat(partialPaidText);
        }
        else if (partialPaidText.length() == 9) {

            partialPaidText = "Partial paid amount" + "        ".concat(partialPaidText);
        }
        else if (partialPaidText.length() == 10) {

            partialPaidText = "Partial paid amount" + "       ".concat(partialPaidText);
        }
        else if (partialPaidText.length() > 10) {

            partialPaidText = "Partial paid amount" + "      ".concat(partialPaidText);
        }
        textData.append(partialPaidText);
        textData.append("\n");
    }

    /**
     * Builds a 36-column tender line: the label is padded or cut to 23 columns and the amount
     * right-aligned in 13. Example: the label "VISA" gets 19 spaces, and a 6-character formatted
     * amount gets 7 spaces. A null label prints blank, a null amount prints as 0, and an empty
     * label is left unpadded.
     */
    protected String padLineForPartialAmounts(
            String label,
            String amount) {
        String line;
        String paddedLabel;
        String paddedAmount;
        if (label == null) {
            paddedLabel = "";
        } else {
            paddedLabel = label;
        }

        if (amount == null) {
            paddedAmount = "0";
        } else {
            paddedAmount = amount;
        }

        if (paddedLabel.length() == 1) {
            paddedLabel = paddedLabel.concat("                      ");
        }
        else if (paddedLabel.length() == 2) {
            paddedLabel = paddedLabel.concat("                     ");
        }
        else if (paddedLabel.length() == 3) {
            paddedLabel = paddedLabel.concat("                    ");
        }
        else if (paddedLabel.length() == 4) {
            paddedLabel = paddedLabel.concat("                   ");
        }
        else if (paddedLabel.length() == 5) {
            paddedLabel = paddedLabel.concat("                  ");
        }
        else if (paddedLabel.length() == 6) {
            paddedLabel = paddedLabel.concat("                 ");
        }
        else if (paddedLabel.length() == 7) {
            paddedLabel = paddedLabel.concat("                ");
        }
        else if (paddedLabel.length() == 8) {
            paddedLabel = paddedLabel.concat("               ");
        }
        else if (paddedLabel.length() == 9) {
            paddedLabel = paddedLabel.concat("              ");
        }
        else if (paddedLabel.length() == 10) {
            paddedLabel = paddedLabel.concat("             ");
        }
        else if (paddedLabel.length() == 11) {
            paddedLabel = paddedLabel.concat("            ");
        }
        else if (paddedLabel.length() == 12) {
            paddedLabel = paddedLabel.concat("           ");
        }
        else if (paddedLabel.length() == 13) {
            paddedLabel = paddedLabel.concat("          ");
        }
        else if (paddedLabel.length() == 14) {
            paddedLabel = paddedLabel.concat("         ");
        }
        else if (paddedLabel.length() == 15) {
            paddedLabel = paddedLabel.concat("        ");
        }
        else if (paddedLabel.length() == 16) {
            paddedLabel = paddedLabel.concat("       ");
        }
        else if (paddedLabel.length() == 17) {
            paddedLabel = paddedLabel.concat("      ");
        }
        else if (paddedLabel.length() == 18) {
            paddedLabel = paddedLabel.concat("     ");
        } else if (paddedLabel.length() > 18) {
            paddedLabel = paddedLabel.substring(0, 18).concat("     ");
        }


        Double.parseDouble(paddedAmount);
        // amount must parse as a number, otherwise Double.parseDouble throws
        // NumberFormatException before any formatting happens.
        paddedAmount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(paddedAmount));
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            paddedAmount = paddedAmount.substring(1);
            paddedAmount = getString(R.string.rupeescharacters) + paddedAmount;
        }
        if (paddedAmount.length() == 2) {
            paddedAmount = "           ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 3) {
            paddedAmount = "          ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 4) {
            paddedAmount = "         ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 5) {
            paddedAmount = "        ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 6) {
            paddedAmount = "       ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 7) {
            paddedAmount = "      ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 8) {
            paddedAmount = "     ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 9) {
            paddedAmount = "    ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 10) {
            paddedAmount = "   ".concat(paddedAmount);
        }

        else if (paddedAmount.length() > 10) {
            paddedAmount = "  ".concat(paddedAmount);
        }

        // Only when the label and amount together are 5 characters or fewer is the amount dropped
        // and the label indented by 10 spaces.
        if ((paddedLabel.length() + paddedAmount.length()) > 5) {
            line = paddedLabel + paddedAmount;
        } else {
            line = repeat(" ", 10) + paddedLabel;
        }
        return line;
    }

    /**
     * Formats the card block printed after a terminal sale as five lines in this order: message,
     * card number, card type, entry mode, transaction id. A value whose length falls in the
     * handled range gets its label and padding; a value outside that range is printed bare.
     */
    private void SettingTheSPACEforCARDTYPECARDENTRYMODE(
            StringBuilder textData,
            String stringMessage,
            String stringCardNo,
            String cardTypes,
            String entryModes,
            String strTransactionId
    ) {

        // "Credit - Sale" is 13 characters, so a 7-character message such as Success gets 16
        // spaces and ends at column 36.
        if (stringMessage.length() == 4) {
            stringMessage = "Credit - Sale" + "                   ".concat(stringMessage);
        }
        else if (stringMessage.length() == 5) {

            stringMessage = "Credit - Sale" + "                  ".concat(stringMessage);
        }
        else if (stringMessage.length() == 6) {

            stringMessage = "Credit - Sale" + "                 ".concat(stringMessage);
        }
        else if (stringMessage.length() == 7) {

            stringMessage = "Credit - Sale" + "                ".concat(stringMessage);
        }
        else if (stringMessage.length() == 8) {

            stringMessage = "Credit - Sale" + "               ".concat(stringMessage);
        }
        else if (stringMessage.length() == 9) {

            stringMessage = "Credit - Sale" + "              ".concat(stringMessage);
        }
        else if (stringMessage.length() == 10) {

            stringMessage = "Credit - Sale" + "             ".concat(stringMessage);
        }
        else if (stringMessage.length() > 10) {

            stringMessage = "Credit - Sale" + "            ".concat(stringMessage);
        }

        // A 4-digit card number gets 16 spaces after Card, then the cardastrick string resource
        // and the digits; longer numbers get one space fewer for each extra digit.
        if (stringCardNo.length() == 4) {
            stringCardNo = "Card" + "                ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 5) {

            stringCardNo = "Card" + "               ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 6) {

            stringCardNo = "Card" + "              ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 7) {

            stringCardNo = "Card" + "             ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 8) {

            stringCardNo = "Card" + "            ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 9) {

            stringCardNo = "Card" + "           ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() == 10) {

            stringCardNo = "Card" + "          ".concat(getString(R.string.cardastrick) + stringCardNo);
        }
        else if (stringCardNo.length() > 10) {

            stringCardNo = "Card" + "         ".concat(getString(R.string.cardastrick) + stringCardNo);
        }

        //trans Id

        if (strTransactionId.length() == 4) {
            // "Transaction ID" is 14 characters, so ids of 4 to 15 characters end at column 36.
            // Longer or shorter ids print without the label.
            strTransactionId = "Transaction ID" + "                  ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 5) {

            strTransactionId = "Transaction ID" + "                 ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 6) {

            strTransactionId = "Transaction ID" + "                ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 7) {

            strTransactionId = "Transaction ID" + "               ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 8) {

            strTransactionId = "Transaction ID" + "              ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 9) {

            strTransactionId = "Transaction ID" + "             ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 10) {

            strTransactionId = "Transaction ID" + "            ".concat(strTransactionId);
        }
        else if (strTransactionId.length() == 11) {

            strTransactionId = "Transaction ID" + "           ".concat(strTransactionId);
        } else if (strTransactionId.length() == 12) {

            strTransactionId = "Transaction ID" + "          ".concat(strTransactionId);
        } else if (strTransactionId.length() == 13) {

            strTransactionId = "Transaction ID" + "         ".concat(strTransactionId);
        } else if (strTransactionId.length() == 14) {

            strTransactionId = "Transaction ID" + "        ".concat(strTransactionId);
        } else if (strTransactionId.length() == 15) {

            strTransactionId = "Transaction ID" + "       ".concat(strTransactionId);
        }
        // "Card Type" is 9 characters, so a 4-character type gets 23 spaces and ends at column 36.
        if (cardTypes.length() == 4) {
            cardTypes = "Card Type" + "                       ".concat(cardTypes);
        }
        else if (cardTypes.length() == 5) {

            cardTypes = "Card Type" + "                      ".concat(cardTypes);
        }
        else if (cardTypes.length() == 6) {

            cardTypes = "Card Type" + "                     ".concat(cardTypes);
        }
        else if (cardTypes.length() == 7) {

            cardTypes = "Card Type" + "                    ".concat(cardTypes);
        }
        else if (cardTypes.length() == 8) {

            cardTypes = "Card Type" + "                   ".concat(cardTypes);
        }
        else if (cardTypes.length() == 9) {

            cardTypes = "Card Type" + "                  ".concat(cardTypes);
        }
        else if (cardTypes.length() == 10) {

            cardTypes = "Card Type" + "                 ".concat(cardTypes);
        }
        else if (cardTypes.length() > 10) {

            cardTypes = "Card Type" + "                ".concat(cardTypes);
        }

        // An empty entry mode still prints the label. Modes of up to 14 characters end at column
        // 36, and modes longer than 15 are cut to their first 14 characters.
        if (entryModes.equalsIgnoreCase("")) {
            entryModes = "Entry Mode" + "                          ".concat(entryModes);
        }//1
        else if (entryModes.length() == 1) {
            entryModes = "Entry Mode" + "                         ".concat(entryModes);
        }
        //2
        else if (entryModes.length() == 2) {
            entryModes = "Entry Mode" + "                        ".concat(entryModes);
        }
        //3
        else if (entryModes.length() == 3) {
            entryModes = "Entry Mode" + "                       ".concat(entryModes);
        }
        //4
        else if (entryModes.length() == 4) {
            entryModes = "Entry Mode" + "                      ".concat(entryModes);
        }
        //5
        else if (entryModes.length() == 5) {
            entryModes = "Entry Mode" + "                     ".concat(entryModes);
        }
        //6
        else if (entryModes.length() == 6) {
            entryModes = "Entry Mode" + "                    ".concat(entryModes);
        }
        //7
        else if (entryModes.length() == 7) {
            entryModes = "Entry Mode" + "                   ".concat(entryModes);
        }
        //8
        else if (entryModes.length() == 8) {
            entryModes = "Entry Mode" + "                  ".concat(entryModes);
        }
        //9
        else if (entryModes.length() == 9) {
            entryModes = "Entry Mode" + "                 ".concat(entryModes);
        }
        //10
        else if (entryModes.length() == 10) {
            entryModes = "Entry Mode" + "                ".concat(entryModes);
        }
        //11
        else if (entryModes.length() == 11) {
            entryModes = "Entry Mode" + "               ".concat(entryModes);
        }
        //12
        else if (entryModes.length() == 12) {
            entryModes = "Entry Mode" + "              ".concat(entryModes);
        }
        //13
        else if (entryModes.length() == 13) {
            entryModes = "Entry Mode" + "             ".concat(entryModes);
        }
        //14
        else if (entryModes.length() == 14) {
            entryModes = "Entry Mode" + "            ".concat(entryModes);
        } else if (entryModes.length() > 15) {
            String entryModeCut = entryModes.substring(0, 14);
            entryModes = "Entry Mode" + "           ".concat(entryModeCut);
        }
        textData.append(stringMessage);
        textData.append("\n");
        textData.append(stringCardNo);
        textData.append("\n");
        textData.append(cardTypes);
        textData.append("\n");
        textData.append(entryModes);
        textData.append("\n");
        textData.append(strTransactionId);
        textData.append("\n");
    }

    /**
     * Prints the first two suggestions on one line and the third on the next, each as the label,
     * "% - " and the formatted amount. For labels 15, 18, 20 and amounts 3.00, 3.60, 4.00, the
     * first line holds "15% - " with 3.00, four spaces, then "18% - " with 3.60. Both lists need
     * three entries, and no newline follows the second line.
     */
    private void SettingTheSPACEforSUGGESTEDTIP(StringBuilder textData, List<String> strToShowSuggestedTip, List<String> strSuggestedTip) {
        double parseDoubleStrToShowSuggestedTipOne = Double.parseDouble(strSuggestedTip.get(0));
        double parseDoubleStrToShowSuggestedTipTwo = Double.parseDouble(strSuggestedTip.get(1));
        double parseDoubleStrToShowSuggestedTipThree = Double.parseDouble(strSuggestedTip.get(2));

        String suggestedCustomTipOne = appUtils.setMoneyFormat(context, constatnts, parseDoubleStrToShowSuggestedTipOne);
        String suggestedCustomTipTwo = appUtils.setMoneyFormat(context, constatnts, parseDoubleStrToShowSuggestedTipTwo);
        String suggestedCustomTipThree = appUtils.setMoneyFormat(context, constatnts, parseDoubleStrToShowSuggestedTipThree);

        String finalResultTipOne = strToShowSuggestedTip.get(0) + "% - " + suggestedCustomTipOne + "    " + strToShowSuggestedTip.get(1) + "% - " + suggestedCustomTipTwo;
        String finalResultTipTwo = "" + strToShowSuggestedTip.get(2) + "% - " + suggestedCustomTipThree;

        textData.append(finalResultTipOne);
        textData.append("\n");
        textData.append(finalResultTipTwo);
    }

    /**
     * Writes cashTendered on the CASH line and changeAmount on the CHANGE line, each padded to 36
     * columns.
     */
    private void SettingTheSPACEforCASHCHANGE(StringBuilder textData, double cashTendered, double changeAmount) {

        // For INR, the first character of each formatted amount is replaced by the rupee character
        // before padding. "CASH" with a 4-character amount gets 28 spaces and "CHANGE" gets 26.
        // Amounts shorter than 4 characters print without a label.
        String cashText = appUtils.setMoneyFormat(context, constatnts, cashTendered);
        String changeText = appUtils.setMoneyFormat(context, constatnts, changeAmount);
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            cashText = cashText.substring(1);
            cashText = getString(R.string.rupeescharacters) + cashText;
            changeText = changeText.substring(1);
            changeText = getString(R.string.rupeescharacters) + changeText;
        }
        //4
        if (cashText.length() == 4) {
            cashText = "CASH" + "                            ".concat(cashText);
        }
        //5
        else if (cashText.length() == 5) {

            cashText = "CASH" + "                           ".concat(cashText);
        }
        //6
        else if (cashText.length() == 6) {

            cashText = "CASH" + "                          ".concat(cashText);
        }
        //7
        else if (cashText.length() == 7) {

            cashText = "CASH" + "                         ".concat(cashText);
        }
        //8
        else if (cashText.length() == 8) {

            cashText = "CASH" + "                        ".concat(cashText);
        }
        //9
        else if (cashText.length() == 9) {

            cashText = "CASH" + "                       ".concat(cashText);
        }
        //10
        else if (cashText.length() == 10) {

            cashText = "CASH" + "                      ".concat(cashText);
        }
        //11
        else if (cashText.length() > 10) {

            cashText = "CASH" + "                     ".concat(cashText);
        }

        if (changeText.length() == 4) {
            changeText = "CHANGE" + "                          ".concat(changeText);
        }
        //5
        else if (changeText.length() == 5) {

            changeText = "CHANGE" + "                         ".concat(changeText);
        }
        //6
        else if (changeText.length() == 6) {

            changeText = "CHANGE" + "                        ".concat(changeText);
        }
        //7
        else if (changeText.length() == 7) {

            changeText = "CHANGE" + "                       ".concat(changeText);
        }
        //8
        else if (changeText.length() == 8) {

            changeText = "CHANGE" + "                      ".concat(changeText);
        }
        //9
        else if (changeText.length() == 9) {

            changeText = "CHANGE" + "                     ".concat(changeText);
        }
        //10
        else if (changeText.length() == 10) {

            changeText = "CHANGE" + "                    ".concat(changeText);
        }
        //11
        else if (changeText.length() > 10) {

            changeText = "CHANGE" + "                   ".concat(changeText);
        }

        textData.append(cashText);
        textData.append("\n");
        textData.append(changeText);
        textData.append("\n");
    }

    /**
     * Only cashTendered gets the "GIFT CARD" label and padding. changeAmount is appended on the next
     * line exactly as formatted, with no label.
     */
    private void SettingTheSPACEforGiftCHANGE(StringBuilder textData, double cashTendered, double changeAmount) {
        // Called with strCash for the gift line and changeAmount, or 0 when change is not
        // positive. INR amounts swap their first character for the rupee character. "GIFT CARD" is
        // 9 characters, so a 4-character amount gets 23 spaces.
        String cashText = appUtils.setMoneyFormat(context, constatnts, cashTendered);
        String changeText = appUtils.setMoneyFormat(context, constatnts, changeAmount);
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            cashText = cashText.substring(1);
            cashText = getString(R.string.rupeescharacters) + cashText;
            changeText = changeText.substring(1);
            changeText = getString(R.string.rupeescharacters) + changeText;
        }
        //4
        if (cashText.length() == 4) {
            cashText = "GIFT CARD" + "                       ".concat(cashText);
        }
        //5
        else if (cashText.length() == 5) {

            cashText = "GIFT CARD" + "                      ".concat(cashText);
        }
        //6
        else if (cashText.length() == 6) {

            cashText = "GIFT CARD" + "                     ".concat(cashText);
        }
        //7
        else if (cashText.length() == 7) {

            cashText = "GIFT CARD" + "                    ".concat(cashText);
        }
        //8
        else if (cashText.length() == 8) {

            cashText = "GIFT CARD" + "                   ".concat(cashText);
        }
        //9
        else if (cashText.length() == 9) {

            cashText = "GIFT CARD" + "                  ".concat(cashText);
        }
        //10
        else if (cashText.length() == 10) {

            cashText = "GIFT CARD" + "                 ".concat(cashText);
        }
        //11
        else if (cashText.length() > 10) {

            cashText = "GIFT CARD" + "                ".concat(cashText);
        }
        textData.append(cashText);
        textData.append("\n");
        textData.append(changeText);
        textData.append("\n");
    }

    /**
     * Same layout as padLineForPartialAmounts: the label is padded or cut to 23 columns and the
     * amount right-aligned in 13. The caller passes the delivery sale text as the label and the
     * delivery amount as the amount.
     */
    protected String SettingSpaceForDeliverySale(
            String label,
            String amount) {
        String line;
        String paddedLabel;
        String paddedAmount;
        if (label == null) {
            paddedLabel = "";
        } else {
            paddedLabel = label;
        }

        if (amount == null) {
            paddedAmount = "0";
        } else {
            paddedAmount = amount;
        }

        if (paddedLabel.length() == 1) {
            paddedLabel = paddedLabel.concat("                      ");
        }
        else if (paddedLabel.length() == 2) {
            paddedLabel = paddedLabel.concat("                     ");
        }
        else if (paddedLabel.length() == 3) {
            paddedLabel = paddedLabel.concat("                    ");
        }
        else if (paddedLabel.length() == 4) {
            paddedLabel = paddedLabel.concat("                   ");
        }
        else if (paddedLabel.length() == 5) {
            paddedLabel = paddedLabel.concat("                  ");
        }
        else if (paddedLabel.length() == 6) {
            paddedLabel = paddedLabel.concat("                 ");
        }
        else if (paddedLabel.length() == 7) {
            paddedLabel = paddedLabel.concat("                ");
        }
        else if (paddedLabel.length() == 8) {
            paddedLabel = paddedLabel.concat("               ");
        }
        else if (paddedLabel.length() == 9) {
            paddedLabel = paddedLabel.concat("              ");
        }
        else if (paddedLabel.length() == 10) {
            paddedLabel = paddedLabel.concat("             ");
        }
        else if (paddedLabel.length() == 11) {
            paddedLabel = paddedLabel.concat("            ");
        }
        else if (paddedLabel.length() == 12) {
            paddedLabel = paddedLabel.concat("           ");
        }
        else if (paddedLabel.length() == 13) {
            paddedLabel = paddedLabel.concat("          ");
        }
        else if (paddedLabel.length() == 14) {
            paddedLabel = paddedLabel.concat("         ");
        }
        else if (paddedLabel.length() == 15) {
            paddedLabel = paddedLabel.concat("        ");
        }
        else if (paddedLabel.length() == 16) {
            paddedLabel = paddedLabel.concat("       ");
        }
        else if (paddedLabel.length() == 17) {
            paddedLabel = paddedLabel.concat("      ");
        }
        else if (paddedLabel.length() == 18) {
            paddedLabel = paddedLabel.concat("     ");
        } else if (paddedLabel.length() > 18) {
            paddedLabel = paddedLabel.substring(0, 18).concat("     ");
        }


        Double.parseDouble(paddedAmount);
        // amount must parse as a number, otherwise NumberFormatException is thrown here.
        paddedAmount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(paddedAmount));
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            paddedAmount = paddedAmount.substring(1);
            paddedAmount = getString(R.string.rupeescharacters) + paddedAmount;
        }
        if (paddedAmount.length() == 2) {
            paddedAmount = "           ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 3) {
            paddedAmount = "          ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 4) {
            paddedAmount = "         ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 5) {
            paddedAmount = "        ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 6) {
            paddedAmount = "       ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 7) {
            paddedAmount = "      ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 8) {
            paddedAmount = "     ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 9) {
            paddedAmount = "    ".concat(paddedAmount);
        }
        else if (paddedAmount.length() == 10) {
            paddedAmount = "   ".concat(paddedAmount);
        }

        else if (paddedAmount.length() > 10) {
            paddedAmount = "  ".concat(paddedAmount);
        }

        // As in padLineForPartialAmounts, a combined width of 5 or less drops the amount.
        if ((paddedLabel.length() + paddedAmount.length()) > 5) {
            line = paddedLabel + paddedAmount;
        } else {
            line = repeat(" ", 10) + paddedLabel;
        }
        return line;
    }



    //*********************************************** PRINTER INTEGRATION ***********************************************


    private void SettingTheSPACEforREDEEMPOINTSPROMOCODE(final StringBuilder textData, double posredeempoints, double discount_promocode) {
        // Appends the optional discount and charge lines in this order: promo (when the promo
        // value is positive), loyalty redemption (when positive), service charge (when both fee
        // and applied flag differ from "0"), and coupon (when applied and its price is not "0").
        // Null or "null" names print blank.
        String strRedeemCouponDiscountedPrice = "0", strRedeemPointsTobeDeducted = "", TotalReceivedServiceChargeAmount = "0";
        if (!(strCouponDiscountedPrice.equalsIgnoreCase("0")) && !(strCouponDiscountedPrice.equalsIgnoreCase("0"))) {
            strRedeemCouponDiscountedPrice = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strCouponDiscountedPrice));
        } else {
            strRedeemCouponDiscountedPrice = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble("0"));
        }
        if (!(serviceChargeFee.equalsIgnoreCase("0")) && !(isServiceChargeApplied.equalsIgnoreCase("0"))) {
            TotalReceivedServiceChargeAmount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(serviceChargeFee));
        } else {
            TotalReceivedServiceChargeAmount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble("0"));
        }

        if (strServiceCharge == null || strServiceCharge.equalsIgnoreCase("null")) {
            strServiceCharge = "";
        }

        if (strPromoCodeName == null || strPromoCodeName.equalsIgnoreCase("null")) {
            strPromoCodeName = "";
        }
        // INR amounts swap the first formatted character for the rupee character.
        strRedeemPointsTobeDeducted = appUtils.setMoneyFormat(context, constatnts, posredeempoints);
        String strDiscountedCouponCharge = appUtils.setMoneyFormat(context, constatnts, discount_promocode);
        String currencyCode = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (currencyCode.equalsIgnoreCase("INR")) {
            strRedeemPointsTobeDeducted = strRedeemPointsTobeDeducted.substring(1);
            strRedeemPointsTobeDeducted = getString(R.string.rupeescharacters) + strRedeemPointsTobeDeducted;
            strDiscountedCouponCharge = strDiscountedCouponCharge.substring(1);
            strDiscountedCouponCharge = getString(R.string.rupeescharacters) + strDiscountedCouponCharge;
            TotalReceivedServiceChargeAmount = TotalReceivedServiceChargeAmount.substring(1);
            TotalReceivedServiceChargeAmount = getString(R.string.rupeescharacters) + TotalReceivedServiceChargeAmount;
        }

        // "Redeem loyalty points" is 21 characters. The amount is wrapped in parentheses, and a
        // 4-character amount gets 9 spaces, ending at column 36.
        if (strRedeemPointsTobeDeducted.length() == 4) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("         ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 5) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("        ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 6) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("       ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 7) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("      ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 8) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("     ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 9) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("    ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() == 10) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("   ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        } else if (strRedeemPointsTobeDeducted.length() > 10) {
            strRedeemPointsTobeDeducted = "Redeem loyalty points" + ("  ").concat("(").concat(strRedeemPointsTobeDeducted).concat(")");
        }

        if (strDiscountedCouponCharge.length() == 4) {
            strDiscountedCouponCharge = ("                      ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 5) {
            strDiscountedCouponCharge = ("                     ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 6) {
            strDiscountedCouponCharge = ("                    ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 7) {
            strDiscountedCouponCharge = ("                   ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 8) {
            strDiscountedCouponCharge = ("                  ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 9) {
            strDiscountedCouponCharge = ("                 ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() == 10) {
            strDiscountedCouponCharge = ("                ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        } else if (strDiscountedCouponCharge.length() > 10) {
            strDiscountedCouponCharge = ("               ").concat("(").concat(strDiscountedCouponCharge).concat(")");
        }

        // The promo and service charge lines are laid out by PromoAndServicePadInLine, with the
        // amount in parentheses.
        if (discount_promocode > 0) {
            textData.append(PromoAndServicePadInLine(strPromoCodeName, String.valueOf(discount_promocode)));
            textData.append("\n");
        }

        if (posredeempoints > 0) {
            textData.append(strRedeemPointsTobeDeducted);
            textData.append("\n");
        }

        if (!(serviceChargeFee.equalsIgnoreCase("0")) && !(isServiceChargeApplied.equalsIgnoreCase("0"))) {
            textData.append(PromoAndServicePadInLine(strServiceCharge, String.valueOf(serviceChargeFee)));
            textData.append("\n");
        }

        // Coupon line: a null code prints blank, and the price text must parse as a number.
        if (!isCouponApplied.equalsIgnoreCase("") && !isCouponApplied.equalsIgnoreCase("0") && !strCouponDiscountedPrice.equalsIgnoreCase("0")) {
            if (strCouponCode == null) {
                strCouponCode = "";
            }
            textData.append(PromoAndServicePadInLine(strCouponCode, strCouponDiscountedPrice));
            textData.append("\n");
        }
    }

    /**
     * Tip line ending at column 36: "Tip" plus 29 spaces for a 4-character amount, down to 22
     * spaces for amounts longer than 10 characters.
     */
    private void SettingTheSPACEforTip(final StringBuilder textData, double endtipamount) {
        String strPOSTip = appUtils.setMoneyFormat(context, constatnts, endtipamount);
        String currencyCode = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (currencyCode.equalsIgnoreCase("INR")) {
            strPOSTip = strPOSTip.substring(1);
            strPOSTip = getString(R.string.rupeescharacters) + strPOSTip;
        }
        if (strPOSTip.length() == 4) {
            strPOSTip = "Tip" + ("                             ").concat(strPOSTip);
        } else if (strPOSTip.length() == 5) {
            strPOSTip = "Tip" + ("                            ").concat(strPOSTip);
        } else if (strPOSTip.length() == 6) {
            strPOSTip = "Tip" + ("                           ").concat(strPOSTip);
        } else if (strPOSTip.length() == 7) {
            strPOSTip = "Tip" + ("                          ").concat(strPOSTip);
        } else if (strPOSTip.length() == 8) {
            strPOSTip = "Tip" + ("                         ").concat(strPOSTip);
        } else if (strPOSTip.length() == 9) {
            strPOSTip = "Tip" + ("                        ").concat(strPOSTip);
        } else if (strPOSTip.length() == 10) {
            strPOSTip = "Tip" + ("                       ").concat(strPOSTip);
        } else if (strPOSTip.length() > 10) {
            strPOSTip = "Tip" + ("                      ").concat(strPOSTip);
        }
        textData.append(strPOSTip);
        textData.append("\n");

    }

    /**
     * Subtotal and Tax lines ending at column 36: "Subtotal" gets 24 spaces before a 4-character
     * amount and "Tax" gets 29. Amounts shorter than 4 characters print without a label. INR swaps
     * the first character for the rupee character.
     */
    private void SettingTheSPACEforSUBTOTAL(final StringBuilder textData, double finalsubtotal, double totatlTax) {
        String subtotal = appUtils.setMoneyFormat(context, constatnts, finalsubtotal);
        String taxValue = appUtils.setMoneyFormat(context, constatnts, totatlTax);
        String currencyCode = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (currencyCode.equalsIgnoreCase("INR")) {
            subtotal = subtotal.substring(1);
            subtotal = getString(R.string.rupeescharacters) + subtotal;
            taxValue = taxValue.substring(1);
            taxValue = getString(R.string.rupeescharacters) + taxValue;
        }

        if (subtotal.length() == 4) {
            subtotal = "Subtotal" + ("                        ").concat(subtotal);
        } else if (subtotal.length() == 5) {
            subtotal = "Subtotal" + ("                       ").concat(subtotal);
        } else if (subtotal.length() == 6) {
            subtotal = "Subtotal" + ("                      ").concat(subtotal);
        } else if (subtotal.length() == 7) {
            subtotal = "Subtotal" + ("                     ").concat(subtotal);
        } else if (subtotal.length() == 8) {
            subtotal = "Subtotal" + ("                    ").concat(subtotal);
        } else if (subtotal.length() == 9) {
            subtotal = "Subtotal" + ("                   ").concat(subtotal);
        } else if (subtotal.length() == 10) {
            subtotal = "Subtotal" + ("                  ").concat(subtotal);
        } else if (subtotal.length() > 10) {
            subtotal = "Subtotal" + ("                 ").concat(subtotal);
        }

        if (taxValue.length() == 4) {
            taxValue = "Tax" + ("                             ").concat(taxValue);
        } else if (taxValue.length() == 5) {
            taxValue = "Tax" + ("                            ").concat(taxValue);
        } else if (taxValue.length() == 6) {
            taxValue = "Tax" + ("                           ").concat(taxValue);
        } else if (taxValue.length() == 7) {
            taxValue = "Tax" + ("                          ").concat(taxValue);
        } else if (taxValue.length() == 8) {
            taxValue = "Tax" + ("                         ").concat(taxValue);
        } else if (taxValue.length() == 9) {
            taxValue = "Tax" + ("                        ").concat(taxValue);
        } else if (taxValue.length() == 10) {
            taxValue = "Tax" + ("                       ").concat(taxValue);
        } else if (taxValue.length() > 10) {
            taxValue = "Tax" + ("                      ").concat(taxValue);
        }

        textData.append(subtotal);
        textData.append("\n");
        textData.append(taxValue);
        textData.append("\n");
    }

    /**
     * Builds the header lines for date, table, customer and server. The date line is not aligned;
     * the other three end at column 33.
     */
    private void SettingTheSPACEforNAMEDATETABLENO(final StringBuilder textData) {

        // Date line: the label, 13 spaces, the date text, a space and the time.
        String str_OrderDateTIME = "Date             " + strorderDate.trim() + " " + strTimeOnly;

        boolean bTableNameorNumber = true;
        // An empty table number prints XXXX, and "null" or null are also turned into XXXX.
        if (!TextUtils.isEmpty(strTableNo)) {
            bTableNameorNumber = false;
        }

        String str_TABLENONAME = "";

        if (!bTableNameorNumber) {
            if (strTableNo == null) {
                strTableNo = "";
            } else if (strTableNo.equals("null")) {
                strTableNo = "";
            }

            if (strServerName == null || strServerName.equalsIgnoreCase("null")) {
                strServerName = "";
            }

            // "Table No" is 8 characters, so a 2-character table gets 23 spaces and ends at column
            // 33. Tables longer than 8 characters get 16 spaces.
            if (strTableNo.equalsIgnoreCase("")) {
                str_TABLENONAME = "Table No".concat("                     XXXX");
            } else if (strTableNo.trim().length() == 1) {
                str_TABLENONAME = "Table No".concat("                        ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 2) {
                str_TABLENONAME = "Table No".concat("                       ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 3) {
                str_TABLENONAME = "Table No".concat("                      ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 4) {
                str_TABLENONAME = "Table No".concat("                     ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 5) {
                str_TABLENONAME = "Table No".concat("                    ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 6) {
                str_TABLENONAME = "Table No".concat("                   ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 7) {
                str_TABLENONAME = "Table No".concat("                  ") + strTableNo.trim();
            } else if (strTableNo.trim().length() == 8) {
                str_TABLENONAME = "Table No".concat("                 ") + strTableNo.trim();
            } else if (strTableNo.trim().length() > 8) {
                str_TABLENONAME = "Table No".concat("                ") + strTableNo.trim();
            } else {
                str_TABLENONAME = "Table No".concat("               ") + strTableNo.trim();
            }


        } else {
            str_TABLENONAME = "Table No".concat("                     XXXX");
        }

        // A cardholder name replaces the customer name in the field itself, with slashes removed.
        // "null null" becomes Guest, which later code then also sees.
        if (!strCustMomerName.equalsIgnoreCase("")) {
            strFirstName = strCustMomerName.replace("/", "").trim();
            strFirstName = strFirstName.replace("/", "").trim();
            strFirstName = strFirstName.trim();
        }
        if (strFirstName.equals("null null")) {
            strFirstName = "Guest";
        }
        String str_NAME = "";
        // Names of 2 to 17 characters end at column 33; for example, 5 characters get 15 spaces.
        // Longer names are cut to 18 characters, and shorter names leave the line blank.
        if (strFirstName.length() == 2) {
            str_NAME = "Customer Name".concat("                  " + strFirstName.trim());
        } else if (strFirstName.length() == 3) {
            str_NAME = "Customer Name".concat("                 " + strFirstName.trim());
        } else if (strFirstName.length() == 4) {
            str_NAME = "Customer Name".concat("                " + strFirstName.trim());
        } else if (strFirstName.length() == 5) {
            str_NAME = "Customer Name".concat("               " + strFirstName.trim());
        } else if (strFirstName.length() == 6) {
            str_NAME = "Customer Name".concat("              " + strFirstName.trim());
        } else if (strFirstName.length() == 7) {
            str_NAME = "Customer Name".concat("             " + strFirstName.trim());
        } else if (strFirstName.length() == 8) {
            str_NAME = "Customer Name".concat("            " + strFirstName.trim());
        } else if (strFirstName.length() == 9) {
            str_NAME = "Customer Name".concat("           " + strFirstName.trim());
        } else if (strFirstName.length() == 10) {
            str_NAME = "Customer Name".concat("          " + strFirstName.trim());
        } else if (strFirstName.length() == 11) {
            str_NAME = "Customer Name".concat("         " + strFirstName.trim());
        } else if (strFirstName.length() == 12) {
            str_NAME = "Customer Name".concat("        " + strFirstName.trim());
        } else if (strFirstName.length() == 13) {
            str_NAME = "Customer Name".concat("       " + strFirstName.trim());
        } else if (strFirstName.length() == 14) {
            str_NAME = "Customer Name".concat("      " + strFirstName.trim());
        } else if (strFirstName.length() == 15) {
            str_NAME = "Customer Name".concat("     " + strFirstName.trim());
        } else if (strFirstName.length() == 16) {
            str_NAME = "Customer Name".concat("    " + strFirstName.trim());
        } else if (strFirstName.length() == 17) {
            str_NAME = "Customer Name".concat("   " + strFirstName.trim());
        } else if (strFirstName.length() > 17) {
            str_NAME = "Customer Name".concat("  " + strFirstName.substring(0, 18));
        }
        String str_SERVERNAME = "";
        // Server names follow the same rule after an 11-character label: 2 characters get 20
        // spaces, names over 17 characters are cut to 18, and 0 or 1 characters leave the line
        // blank.
        if (strServerName.length() == 2) {
            str_SERVERNAME = "Server Name".concat("                    " + strServerName.trim());
        } else if (strServerName.length() == 3) {
            str_SERVERNAME = "Server Name".concat("                   " + strServerName.trim());
        } else if (strServerName.length() == 4) {
            str_SERVERNAME = "Server Name".concat("                  " + strServerName.trim());
        } else if (strServerName.length() == 5) {
            str_SERVERNAME = "Server Name".concat("                 " + strServerName.trim());
        } else if (strServerName.length() == 6) {
            str_SERVERNAME = "Server Name".concat("                " + strServerName.trim());
        } else if (strServerName.length() == 7) {
            str_SERVERNAME = "Server Name".concat("               " + strServerName.trim());
        } else if (strServerName.length() == 8) {
            str_SERVERNAME = "Server Name".concat("              " + strServerName.trim());
        } else if (strServerName.length() == 9) {
            str_SERVERNAME = "Server Name".concat("             " + strServerName.trim());
        } else if (strServerName.length() == 10) {
            str_SERVERNAME = "Server Name".concat("            " + strServerName.trim());
        } else if (strServerName.length() == 11) {
            str_SERVERNAME = "Server Name".concat("           " + strServerName.trim());
        } else if (strServerName.length() == 12) {
            str_SERVERNAME = "Server Name".concat("          " + strServerName.trim());
        } else if (strServerName.length() == 13) {
            str_SERVERNAME = "Server Name".concat("         " + strServerName.trim());
        } else if (strServerName.length() == 14) {
            str_SERVERNAME = "Server Name".concat("        " + strServerName.trim());
        } else if (strServerName.length() == 15) {
            str_SERVERNAME = "Server Name".concat("       " + strServerName.trim());
        } else if (strServerName.length() == 16) {
            str_SERVERNAME = "Server Name".concat("      " + strServerName.trim());
        } else if (strServerName.length() == 17) {
            str_SERVERNAME = "Server Name".concat("     " + strServerName.trim());
        } else if (strServerName.length() > 17) {
            str_SERVERNAME = "Server Name".concat("    " + strServerName.substring(0, 18));
        }

        textData.append(str_OrderDateTIME);
        textData.append("\n");
        textData.append(str_TABLENONAME);
        textData.append("\n");
        textData.append(str_NAME);
        textData.append("\n");
        textData.append(str_SERVERNAME);
        textData.append("\n");
    }

    /**
     * Lays out a 37-column item line: quantity in 4 columns, name padded or cut to 23, price
     * right-aligned in 10. Example: quantity "2", name "Burger" and a 6-character formatted price
     * give "2" plus 3 spaces, "Burger" plus 17 spaces, then 4 spaces and the price. A null name
     * prints blank and a null price as 0. A price text that does not parse throws, which fails the
     * whole receipt.
     */
    protected String padLine(String itemQty, String itemName, String itemPrice, int columnsPerLine) {

        String newItemQty = "", newItemName = "", newItemPrice = "";
        newItemQty = itemQty == null ? "" : itemQty;
        newItemName = itemName == null ? "" : itemName;
        newItemPrice = itemPrice == null ? "0" : itemPrice;


        if (newItemName.length() == 1) {
            newItemName = newItemName.concat("                      ");
        } else if (newItemName.length() == 2) {
            newItemName = newItemName.concat("                     ");
        } else if (newItemName.length() == 3) {
            newItemName = newItemName.concat("                    ");
        } else if (newItemName.length() == 4) {
            newItemName = newItemName.concat("                   ");
        } else if (newItemName.length() == 5) {
            newItemName = newItemName.concat("                  ");
        } else if (newItemName.length() == 6) {
            newItemName = newItemName.concat("                 ");
        } else if (newItemName.length() == 7) {
            newItemName = newItemName.concat("                ");
        } else if (newItemName.length() == 8) {
            newItemName = newItemName.concat("               ");
        } else if (newItemName.length() == 9) {
            newItemName = newItemName.concat("              ");
        } else if (newItemName.length() == 10) {
            newItemName = newItemName.concat("             ");
        } else if (newItemName.length() == 11) {
            newItemName = newItemName.concat("            ");
        } else if (newItemName.length() == 12) {
            newItemName = newItemName.concat("           ");
        } else if (newItemName.length() == 13) {
            newItemName = newItemName.concat("          ");
        } else if (newItemName.length() == 14) {
            newItemName = newItemName.concat("         ");
        } else if (newItemName.length() == 15) {
            newItemName = newItemName.concat("        ");
        } else if (newItemName.length() == 16) {
            newItemName = newItemName.concat("       ");
        } else if (newItemName.length() == 17) {
            newItemName = newItemName.concat("      ");
        } else if (newItemName.length() == 18) {
            newItemName = newItemName.concat("     ");
        } else if (newItemName.length() > 18) {
            newItemName = newItemName.substring(0, 18).concat("     ");
        }


        double tempresult = Double.parseDouble(newItemPrice);

        newItemPrice = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(newItemPrice));
        String currencyCode = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (currencyCode.equalsIgnoreCase("INR")) {
            newItemPrice = newItemPrice.substring(1);
            newItemPrice = getString(R.string.rupeescharacters) + newItemPrice;
        }

        // A 10-character price fills its column exactly, and longer prices push the line past 37
        // columns.
        if (newItemPrice.length() == 2) {
            newItemPrice = "        ".concat(newItemPrice);
        } else if (newItemPrice.length() == 3) {
            newItemPrice = "       ".concat(newItemPrice);
        } else if (newItemPrice.length() == 4) {
            newItemPrice = "      ".concat(newItemPrice);
        } else if (newItemPrice.length() == 5) {
            newItemPrice = "     ".concat(newItemPrice);
        } else if (newItemPrice.length() == 6) {
            newItemPrice = "    ".concat(newItemPrice);
        } else if (newItemPrice.length() == 7) {
            newItemPrice = "   ".concat(newItemPrice);
        } else if (newItemPrice.length() == 8) {
            newItemPrice = "  ".concat(newItemPrice);
        } else if (newItemPrice.length() == 9) {
            newItemPrice = " ".concat(newItemPrice);
        } else if (newItemPrice.length() == 10) {
            newItemPrice = "".concat(newItemPrice);
        } else if (newItemPrice.length() > 10) {
            newItemPrice = "".concat(newItemPrice);
        }

        if (newItemQty.length() == 1) {
            newItemQty = newItemQty.concat("   ");
        } else if (newItemQty.length() == 2) {
            newItemQty = newItemQty.concat("  ");
        } else if (newItemQty.length() == 3) {
            newItemQty = newItemQty.concat(" ");
        } else if (newItemQty.length() > 3) {
            newItemQty = newItemQty.concat("");
        }

        int iLength = newItemQty.length() + newItemName.length() + newItemPrice.length();

        // Only a line of 5 characters or fewer drops the price and indents the rest by 10 spaces.
        if (iLength > 5)
        {
            newItemQty = newItemQty + newItemName + newItemPrice;
        } else {
            int startingLength = newItemQty.length();
            int endingLength = newItemPrice.length();
            newItemQty = newItemQty + repeat(" ", 10) + newItemName;
        }
        return newItemQty;
    }

    /**
     * Builds times copies of str by replacing each NUL character of a fresh array. repeat(" ", 10)
     * gives ten spaces, and a negative count throws NegativeArraySizeException.
     */
    protected String repeat(String str, int times) {
        return new String(new char[times]).replace("\0", str);
    }


    /**
     * Lays out a 37-column discount or charge line: the name padded or cut to 22 columns and the
     * amount in parentheses right-aligned in 15. Example: "SAVE10" gets 16 spaces, and a
     * 5-character amount gets 8 spaces before the opening parenthesis. A null name is blank and a
     * null price is 0.
     */
    protected String PromoAndServicePadInLine(String name, String price) {

        String paddedName = "", paddedPrice = "";
        paddedName = name == null ? "" : name;
        paddedPrice = price == null ? "0" : price;


        paddedPrice = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(paddedPrice));

        if (paddedName.length() == 1) {
            paddedName = paddedName.concat("                     ");
        } else if (paddedName.length() == 2) {
            paddedName = paddedName.concat("                    ");
        } else if (paddedName.length() == 3) {
            paddedName = paddedName.concat("                   ");
        } else if (paddedName.length() == 4) {
            paddedName = paddedName.concat("                  ");
        } else if (paddedName.length() == 5) {
            paddedName = paddedName.concat("                 ");
        } else if (paddedName.length() == 6) {
            paddedName = paddedName.concat("                ");
        } else if (paddedName.length() == 7) {
            paddedName = paddedName.concat("               ");
        } else if (paddedName.length() == 8) {
            paddedName = paddedName.concat("              ");
        } else if (paddedName.length() == 9) {
            paddedName = paddedName.concat("             ");
        } else if (paddedName.length() == 10) {
            paddedName = paddedName.concat("            ");
        } else if (paddedName.length() == 11) {
            paddedName = paddedName.concat("           ");
        } else if (paddedName.length() == 12) {
            paddedName = paddedName.concat("          ");
        } else if (paddedName.length() == 13) {
            paddedName = paddedName.concat("         ");
        } else if (paddedName.length() == 14) {
            paddedName = paddedName.concat("        ");
        } else if (paddedName.length() == 15) {
            paddedName = paddedName.concat("       ");
        } else if (paddedName.length() == 16) {
            paddedName = paddedName.concat("      ");
        } else if (paddedName.length() == 17) {
            paddedName = paddedName.concat("     ");
        } else if (paddedName.length() == 18) {
            paddedName = paddedName.concat("    ");
        } else if (paddedName.length() == 19) {
            paddedName = paddedName.concat("   ");
        } else if (paddedName.length() == 20) {
            paddedName = paddedName.concat("  ");
        } else if (paddedName.length() >= 21) {
            paddedName = paddedName.substring(0, 21).concat(" ");
        }

        // The rupee swap happens after formatting and before the width is measured.
        String currencyCode = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (currencyCode.equalsIgnoreCase("INR")) {
            paddedPrice = paddedPrice.substring(1);
            paddedPrice = getString(R.string.rupeescharacters) + paddedPrice;
        }

        if (paddedPrice.length() == 2) {
            paddedPrice = "           ".concat("(").concat(paddedPrice).concat(")");
        } else if (paddedPrice.length() == 3) {
            paddedPrice = "          ".concat("(").concat(paddedPrice).concat(")");
        } else if (paddedPrice.length() == 4) {
            paddedPrice = "         ".concat("(").concat(paddedPrice).concat(")");
        } else if (paddedPrice.length() == 5) {
            paddedPrice = "        ".concat("(").concat(paddedPrice).concat(")");
        } else if (paddedPrice.length() == 6) {
            paddedPrice = "       ".concat("(").concat(paddedPrice).concat(")");
        } else if (paddedPrice.length() == 7) {
            paddedPrice = "      ".concat("(").concat(paddedPrice).concat(")");
        } else if (paddedPrice.length() == 8) {
            paddedPrice = "     ".concat("(").concat(paddedPrice).concat(")");
        } else if (paddedPrice.length() == 9) {
            paddedPrice = "    ".concat("(").concat(paddedPrice).concat(")");
        } else if (paddedPrice.length() == 10) {
            paddedPrice = "   ".concat("(").concat(paddedPrice).concat(")");
        } else if (paddedPrice.length() > 10) {
            paddedPrice = "  ".concat("(").concat(paddedPrice).concat(")");
        }

        int iLength = paddedName.length() + paddedPrice.length();

        if (iLength > 5)
        {
            paddedName = paddedName + paddedPrice;
        } else {
            int startingLength = paddedName.length();
            int endingLength = paddedPrice.length();
            paddedName = repeat(" ", 10) + paddedName;
        }

        return paddedName;
    }

    /**
     * A new Printer replaces the static one on every print, with this page as the receive
     * listener. If the constructor throws, the method returns false and leaves mPrinter as it was.
     */
    private boolean initializeObject() {
        try {
            // printer series TM_M10, language model MODEL_ANK
            mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK, mContext);
        } catch (Exception e) {
            return false;
        }
        mPrinter.setReceiveEventListener(this);

        return true;
    }
    //*********************************************** PRINTER INTEGRATION ***********************************************

    private void finalizeObject() {
        // Clears the buffered commands, detaches the listener and drops the shared printer. Later
        // build and send steps return false until initializeObject runs again.
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }
    /**
     * Opens a TCP connection to the printer address saved in preferences, reading it again each
     * time, and begins a transaction that stays open until disconnectPrinter ends it. If the
     * transaction cannot begin, the connection is closed and the method returns false.
     */
    private boolean connectPrinter() {

        if (mPrinter == null) {
            return false;
        }

        try {
            String saveprinterIpAddress = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA,
                    constatnts.PRINTERIPADDRESS);

            // A failed connect returns false with nothing opened to close.
            mPrinter.connect("TCP:" + saveprinterIpAddress, 20000);

            // The connection event listener is empty, so connection events are ignored.
            mPrinter.setConnectionEventListener((deviceObj, eventType) -> {});
        } catch (Epos2Exception e) {
            return false;
        }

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
            return false;
        }

        return true;
    }
    /**
     * Shows the printer failure dialog and keeps it in paxDialogIssues. Unlike the terminal
     * dialogs it can be cancelled, and OK goes to the dashboard. OK reads the first entry of the
     * completion response, so the completion call must have succeeded first.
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
        // The created dialog replaces any earlier one held in paxDialogIssues.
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

                // With a split number, the dashboard is told to continue the split. A table split
                // gives isSplitByTable "1", an item split list gives isOldSplit "1", and otherwise
                // both are "0". The partial payment extras come from the completion response; a
                // partial amount of 0.0 gives isPartialPayment "0".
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
        // The dialog is shown only while the activity is alive, but it is created either way.
        paxDialogIssues.setCancelable(true);
        if (!isDestroyed())
            paxDialogIssues.show();
    }
    /**
     * Ends the transaction, disconnects and drops the printer, ignoring errors at each step. Its
     * callers run it on a new thread.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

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
     * Only the connection and online flags block printing; warnings such as low paper do not.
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
     * Adds one resource string for each fault found, so an offline printer with its cover open
     * yields both messages back to back.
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
     * Called after sendData with the print outcome, and moves the work to the UI thread. A
     * successful card receipt leads to the customer copy question the first time. Any other
     * outcome shows the warnings and disconnects on a new thread.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, String printJobId) {
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                if (code == Epos2CallbackCode.CODE_SUCCESS) {
                    if (strPaymentType.equalsIgnoreCase("Credit Card")) {
                        // isReprinted 1 means the copy question was already answered, so this
                        // callback belongs to the copy or a later job and only disconnects.
                        if (isReprinted == 1) {
                            dispPrinterWarnings( status);
                            new Thread(() -> disconnectPrinter()).start();
                        } else {
                            // The first successful card print asks about a customer copy and keeps
                            // the connection open while the question is on screen.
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
    /**
     * Asks whether to print a customer copy while the printer is still connected. YES sends the
     * command buffer again; No and the close icon disconnect. All three mark isReprinted as 1 so
     * that the next callback disconnects, then schedule navigation, adding the split completion
     * call when the split is completed.
     */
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
                    // Set before sendData so that the callback for this send takes the disconnect
                    // branch instead of reopening the dialog.
                    isReprinted = 1;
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
                // Navigation follows whatever the answer. A completed split also triggers the
                // split completion call after 2000 ms, before the 3000 ms navigation.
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

        // Closing the dialog counts as an answer: no copy is printed, the printer disconnects on a
        // new thread, and navigation follows.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // No behaves the same as closing the dialog.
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
     * After 3000 ms, dismisses the printer dialog and picks the dashboard route. An unfinished
     * split with both a split transaction id and a split number continues the split with its
     * flags. Every other case goes through IntentsToDashBoardActivity.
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

                // childSplit takes the split transaction id, so an empty id sends every case to
                // the plain dashboard route.
                childSplit = SplitTransactionId;

                if (childSplit != null && !childSplit.equalsIgnoreCase("")) {
                    if (FullySplitPaymentCompletd == 0) {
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
                            // Uses the same extras as the printer dialog route, and the first
                            // completion response entry must exist.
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
     * Opens the dashboard with the partial payment state of the completion response. A partial
     * amount of 7.5 sends PartialPayment and remainigPartialAmount "7.5" with isPartialPayment
     * "1", while 0.0 sends "0". Loyalty and promo amounts are passed as the remaining values, and
     * this page then finishes.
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
     * Stores the item-choice list and the full item list in preferences as Gson JSON, then leaves
     * for the dashboard. Any exception silently skips both steps.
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

    // Collects the order ids of paid split checks; strOrderID ends up as the last check's order id
    private List<String> CheckUserHasPaidAllSplittedChecksItems() {

        // Returns the ids of checks marked paid; an empty list leaves strOrderID unchanged. With
        // three checks where the first and third are paid, it returns those two ids and strOrderID
        // becomes the third check's id.
        List<String> paidGroupid = new ArrayList<>();

        for (int i = 0; i < splitPayment_by_itemChoiceArrayList.size(); i++) {

            if (splitPayment_by_itemChoiceArrayList.get(i).isPaymentdoneParent()) {

                paidGroupid.add(splitPayment_by_itemChoiceArrayList.get(i).getStrOrderID());

            }
            strOrderID = String.valueOf(splitPayment_by_itemChoiceArrayList.get(i).getStrOrderID());
        }

        return paidGroupid;
    }

    /**
     * Dismisses the printer dialog if one was created. This is skipped once the activity is
     * destroyed.
     */
    private void CheckPaxDeviceDilog() {
        if (!isDestroyed()) {
            if (paxDialogIssues != null) {
                paxDialogIssues.dismiss();
            }
        }
    }

    /**
     * Tells the server that the split is complete for this order, table and floor map. It runs
     * 2000 ms after the completion path schedules it, while this page is about to navigate away.
     * On code 200, six split-related preference keys are reset to empty text.
     */
    private void GetCompleteSplitPaymentResponsepiCallng(final int isSplitCompletedOffline) {

        appUtils.showProgressbar(context);

        // fall back to the current table and floor map when none is stored for the completed split
        if (strTableIdCompletedSplit.equalsIgnoreCase("")) {
            strTableIdCompletedSplit = strTableID;

        }

        if (strFloorMapCompletedSplit.equalsIgnoreCase("")) {

            strFloorMapCompletedSplit = floormapId;
        }

        // The first argument is the literal "1". The call does not depend on the receipt or
        // printer state.
        ApiService.buildService(context).getSplitPaymentAPi("1", strOrderID, strTableIdCompletedSplit, strFloorMapCompletedSplit, accessToken).enqueue(new Callback<CompleteSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CompleteSplitPaymentResponse> call, Response<CompleteSplitPaymentResponse> response) {

                appUtils.hideProgressbar();

                // unauthorized: clear stored preferences and return to the main screen

                if (response.code() == 401) {

                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);

                } else if (response.body() != null) {

                    if (response.body().getInfo().getCode() == 200) {

                        // Success is only shown as a toast. No navigation happens here, because
                        // the navigation scheduled by the caller is already pending.
                        appUtils.showToast(context, response.body().getData().getResponseMsg());

                        // split payment completed

                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.AUTOPAYINCREMENT);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEM);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEMTABLE);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITByITMCHOICE);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);


                    } else {

                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                    }

                } else {

                    appUtils.showToast(context, getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<CompleteSplitPaymentResponse> call, Throwable t) {

                appUtils.hideProgressbar();

                // A failure only shows a toast, and the stored split preferences are left as they
                // were.
                appUtils.showToast(context, "" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Required by the progress dialog listener interface; its callback does nothing.
     */
    @Override
    public void onSetListener(ProgressDialog dialog, boolean infinite, boolean conti) {

    }

    /**
     * The default back handling runs first. Seven seconds later the printer dialog is dismissed
     * and finish is called again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CheckPaxDeviceDilog();
                finish();
            }
        }, 7000);

    }


    /**
     * Logout timer callback: returns to the main screen, clearing the activities above it, and
     * closes this page.
     */
    @Override
    public void doLogout() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Every user interaction restarts the logout timer.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        LogOutTimerUtil.startLogoutTimer(this, this);
    }

    /**
     * Touches that no view consumed also restart the timer.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogOutTimerUtil.startLogoutTimer(this, this);
        return super.onTouchEvent(event);
    }
}
