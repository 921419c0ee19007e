/*
 * Shows the screen that follows a payment and carries out one of three choices: email the receipt,
 * skip it, or print it on a network receipt printer. Emailing posts the check and split
 * identifiers to the server. Printing first fetches the receipt from the server into the
 * activity's fields, then builds and sends a printer job on an RxJava io thread, so
 * getItemDetailApi must fill those fields before createReceiptData reads them. A print job runs
 * initializeObject, then createReceiptData, then connectPrinter and sendData, in that order, and
 * the printer reports back through onPtrReceive, which disconnects. A successful email, the skip
 * button, both print answers and the printer-error dialog end by opening the dashboard with split
 * and partial-payment extras, and GetCompleteSplitPaymentResponsepiCallng closes a finished split
 * on the server.
 */
package com.pelvora.milagro.EmailReceipt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.gson.Gson;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.CompleteSplitPayment.CompleteSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.CreditCardDetailResqestBody;
import com.pelvora.milagro.PojoClass.EmailReceipt.EmailReceiptResponse;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.NewReceiptResponse;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.TransactionDetailsItem;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.Transactions;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitPayment_By_ItemChoice;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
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

import net.glxn.qrgen.android.QRCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the three action buttons and as the printer's ReceiveListener.
 * initializeObject registers this instance on each new printer object, so job results arrive in
 * onPtrReceive.
 */
public class EmailReceiptActivity extends AppCompatActivity implements View.OnClickListener, ReceiveListener {

    /**
     * Static, so one printer reference is shared by every instance of this activity.
     * initializeObject replaces it for each print, finalizeObject sets it to null after a failed
     * build or send, and disconnectPrinter works on it after a finished job.
     */
    public static Printer mPrinter;
    TextView txtPrintReceipt, txtNoReceipt, btnSendReceipt, txtAmountToPaidOnCreditCard, txtCustomerName, txtEmailImg;
    EditText edtEmailReceipt;
    ProgressBar prgPaxPrinterPmntPage;
    /**
     * Written on the io thread from the result of runPrintReceiptSequence and read on the main
     * thread in onComplete. It is true only when the printer object was created and the job was
     * built and sent; false there shows the connection-failed dialog.
     */
    boolean isPrinterConnectedOrPrinted = false;
    RelativeLayout top_bar;
    Context context;
    Constatnts constatnts;
    AppUtils appUtils;
    /**
     * A default such as "0" here lasts only if onCreate never reaches the matching getStringExtra.
     * getStringExtra returns null for an absent key, so a missing extra replaces the default with
     * null.
     */
    String selectedpaymenttype = "", strLoyalCustomer = "", tipAmount = "", serviceChargeFee = "", isServiceChargeApplied = "", changeAmount = "0", strPromocode = "0", strOrderID = "", isCouponApplied = "", strCouponCode = "", strCouponDiscountedPrice = "0";
    /**
     * Replaced by the server's line items in getItemDetailApi. createReceiptData prints these
     * lines for a split by table and as the last fallback, and sums their totals for the
     * capacity-split and default subtotals.
     */
    List<TransactionDetailsItem> transactionDetailsItemList = new ArrayList<>();
    LinearLayout linearEditAndButton;
    private Context mContext = null;
    /**
     * Most of these are overwritten from the receipt response in getItemDetailApi just before a
     * print job starts. createReceiptData and its padding helpers then read them from the
     * background thread.
     */
    String strFirstName = "", strlocationId = "", strServerName = "", strPromoCodeName = "", strServiceCharge = "", strCheckNo = "", strCashier = "", strSurvey = "", strSurveryID = "", surveyLink = "", strDomain = "", strbillAmount = "", strlocationAddress = "", strshowSurvey = "", strorderDate = "", strTimeOnly = "", floormapId = "0", strCustomerID = "", strCustomerMobileno = "", netAMountToPAY = "", strCity = "", strRedeemPoints = "", strZip = "", strState = "", strSurveyOffer = "", strCustomText = "", strreturnPolicy = "", strSPlitPaidAmount = "", isTaxExempted = "0";
    /**
     * Suggested-tip percentages. The entry at index i pairs with the amount at the same index of
     * strSuggestedTip, and SettingTheSPACEforSUGGESTEDTIP reads indexes 0 to 2 of both lists.
     */
    List<String> strToShowSuggestedTip = new ArrayList<>();
    List<String> strSuggestedTip = new ArrayList<>();
    String strPayMode = "", strCustMomerName = "", strCardType = "", strTableNo = "", strTableID = "", strKnownCustomer = "0", strtax = "0", capacity = "";
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();
    String strcheckedPayID = "";
    CreditCardDetailResqestBody creditCardDetailResqestBody = new CreditCardDetailResqestBody();
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();
    /**
     * stringMessage fills the "Credit - Sale" line of the card block. stringCardNo fills the
     * "Card" line and is taken from the card-details body, not from an extra of its own.
     */
    String stringResultTxt = "", stringMessage = "", stringCardNo = "", strCash = "", childSplit = "";
    AlertDialog paxDialogIssues;
    String strTransactionId = "";
    String Joincustloyaltynow = "";
    /**
     * Tax from the receipt response. The capacity-split subtotal divides it by the number of split
     * entries, and that branch sets it to 0 when the order is tax exempt.
     */
    double doublePlitByCapcityTaxCapcity = 0;
    /**
     * Holds the capacity-split subtotal: the sum of the transaction item totals divided by the
     * number of split entries. For example, 120.0 over 4 entries gives 30.0.
     */
    double doubleOrderAMountCapcity = 0;
    /**
     * Seven spaces, appended after the "Survey Offer:" and "Return Policy:" headings in the
     * printed survey section.
     */
    String stringSpace = "       ";
    String childItems = "0";
    String SplitTransactionId = "";
    String SplitNo = "";
    /**
     * A non-empty value adds signatureImage to the email request. It also makes the printed
     * receipt show the signature bitmap from saveSignatureByteArray in place of the blank signing
     * line.
     */
    String uploadedSignatureUrl = "";
    String splitCompletedorNot = "";
    String isOldSplit = "0";
    String isSplitByTable = "";
    String splitByTableCount = "0";
    String strTableIdCompletedSplit = "";
    String strFloorMapCompletedSplit = "";
    String strTransactionIdCompleteSplit = "";
    /**
     * Image bytes passed in by the previous screen. createReceiptData decodes them into the
     * printed signature only when uploadedSignatureUrl is non-empty.
     */
    byte[] saveSignatureByteArray;
    List<LeftSplitItemModel> leftSplitItemModelArrayList = new ArrayList<>();
    /**
     * Base64 text of the receipt header image, as sent by the server. A value of null, "" or
     * "null" makes createReceiptData print the bundled logo instead.
     */
    String strReceiptImage = "";
    String accessToken = "";
    String strPaymentType = "";
    String PartialPayment = "", isPartialPayment = "", partialAmount = "", remainigPartialAmount = "0";
    String strServiceType = "0";
    String paymentId = "";
    /**
     * Per-card payment rows. getItemDetailApi fills this only when the response lists more than
     * one payment, and each entry becomes one padded line under the totals.
     */
    List<Transactions.PaymentDetail> paymentDetailList = new ArrayList<>();

    /**
     * Clearing the bundle after super drops everything the framework just saved, including view
     * state. A recreated activity therefore gets an empty saved bundle and rebuilds only from the
     * intent in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    /**
     * Split items passed in the extras. A non-empty list marks the payment as a split both in the
     * email splitType and in the receipt request, and createReceiptData prints its items and sums
     * its totals.
     */
    List<AfterOrderSplitItemDetailsItem> splitItemDetailsItem = new ArrayList<>();

    /**
     * Used the same way as splitItemDetailsItem. A non-empty list also makes the split-continue
     * dashboard intents carry isOldSplit "1".
     */
    List<ItemDetailsItem> itemSplitDetailsItemList = new ArrayList<>();

    /**
     * Copies the whole payment context from the intent into fields before init builds the views,
     * because init formats netAMountToPAY and shows strCustMomerName.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._activity_email_receipt);
        context = (Context) EmailReceiptActivity.this;
        mContext = (Context) EmailReceiptActivity.this;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        // Read once here and passed to every server call in this activity. A 401 from the email or
        // split-completion call removes all SH_APPPREF preferences and returns to MainActivity.
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        // All extras are read inside one try, so the first exception stops the reading silently.
        // Every field after that point keeps its initial value.
        try {
            Intent intent = getIntent();
            if (intent != null) {

                // Some of these values, such as splitCompletedorNot, netAMountToPAY, promocode and
                // strRedeemPoints, are later used without null checks. Callers must always send
                // those keys.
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
                SplitNo = intent.getStringExtra("SplitNo");
                capacity = intent.getStringExtra("capacity");
                SplitTransactionId = intent.getStringExtra("SplitTransactionId");
                isSplitByTable = intent.getStringExtra("isSplitByTable");
                splitByTableCount = intent.getStringExtra("splitByTableCount");
                isServiceChargeApplied = intent.getStringExtra("isServiceChargeApplied");
                serviceChargeFee = intent.getStringExtra("serviceChargeFee");
                tipAmount = intent.getStringExtra("tipAmount");
                splitCompletedorNot = intent.getStringExtra("splitCompletedorNot");
                stringMessage = intent.getStringExtra("stringMessage");
                uploadedSignatureUrl = intent.getStringExtra("signatureUrl");
                strCustMomerName = intent.getStringExtra("strCustMomerName");
                saveSignatureByteArray = intent.getByteArrayExtra("byteArrayStreamImage");
                isOldSplit = intent.getStringExtra("isOldSplit");
                isCouponApplied = intent.getStringExtra("isCouponApplied");
                strCouponDiscountedPrice = intent.getStringExtra("strCouponDiscountedPrice");
                strCouponCode = intent.getStringExtra("strCouponCode");
                strPaymentType = intent.getStringExtra("paymentType");
                PartialPayment = intent.getStringExtra("PartialPayment");
                isPartialPayment = intent.getStringExtra("isPartialPayment");
                partialAmount = intent.getStringExtra("PartialPayment");
                remainigPartialAmount = intent.getStringExtra("remainigPartialAmount");
                paymentId = intent.getStringExtra("paymentId");
                // The serialized lists come from the same extras bundle. getSerializable returns
                // null for an absent key, which is why later code tests each list for null before
                // checking its size.
                Bundle args = getIntent().getExtras();
                leftSplitItemModelArrayList = (List<LeftSplitItemModel>) args.getSerializable("LeftSplittedItemDetailList");
                itemDetailsJoinResponses = (List<DataItem>) args.getSerializable("ItemDetailFullList");
                splitPayment_by_tablecapacitiesArrLst = (List<SplitPayment_By_tablecapacity>) args.getSerializable("SplittedArrayList");
                splitPayment_by_itemChoiceArrayList = (List<SplitByItemChoiceParentModel>) args.getSerializable("SplittedByItemChoiceArrayList");
                creditCardDetailResqestBody = (CreditCardDetailResqestBody) args.getSerializable("creditCardDetailResqestBody");
                splitItemDetailsItem = (List<AfterOrderSplitItemDetailsItem>) args.getSerializable("splitItemDetailsItem");
                itemSplitDetailsItemList = (List<ItemDetailsItem>) args.getSerializable("itemSplitDetailsItemList");
                // These four card fields come from the card-details body rather than from separate
                // extras. If that body is null the call throws, the catch swallows it, and the
                // card fields keep "".
                stringCardNo = creditCardDetailResqestBody.getCreditCardLast4Digit();
                strCardType = creditCardDetailResqestBody.getCardType();
                strTransactionId = creditCardDetailResqestBody.getTransactionId();
                strPayMode = creditCardDetailResqestBody.getEntryMode();
                args.clear();


            }
        } catch (Exception ex) {

        }
        // Runs even when reading the extras failed, so the screen still appears with whatever
        // fields were set.
        init();
    }

    /**
     * Binds the views and wires the buttons. Any exception inside ends setup early and is
     * swallowed, so the screen shows with the remaining views left at their layout defaults.
     */
    private void init() {
        try {
            prgPaxPrinterPmntPage = (ProgressBar) findViewById(R.id.prgPaxPrinterPmntPage);
            edtEmailReceipt = (EditText) findViewById(R.id.edtEmailReceipt);
            linearEditAndButton = (LinearLayout) findViewById(R.id.linearEditAndButton);
            txtEmailImg = (TextView) findViewById(R.id.txtEmailImg);
            top_bar = (RelativeLayout) findViewById(R.id.top_bar);
            btnSendReceipt = (TextView) findViewById(R.id.btnSendReceipt);
            txtNoReceipt = (TextView) findViewById(R.id.txtNoReceipt);
            txtPrintReceipt = (TextView) findViewById(R.id.txtPrintReceipt);
            txtAmountToPaidOnCreditCard = (TextView) findViewById(R.id.txtAmountToPaidOnCreditCard);
            txtCustomerName = (TextView) findViewById(R.id.txtCustomerName);


            // The three click listeners are attached before the amount is parsed, so the buttons
            // still work if that parse throws.
            txtPrintReceipt.setOnClickListener(this);
            txtNoReceipt.setOnClickListener(this);
            btnSendReceipt.setOnClickListener(this);
            // parseDouble needs a numeric string. A value such as "45.5" is shown through
            // appUtils.setMoneyFormat, while null or "" throws and skips the rest of init.
            txtAmountToPaidOnCreditCard.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY)));
            txtCustomerName.setText(strCustMomerName);

            // Focus goes first to the container and then to the image, so the email field does not
            // take focus on entry. setFocusableInTouchMode still lets a tap focus it.
            linearEditAndButton.requestFocus();
            txtEmailImg.requestFocus();
            edtEmailReceipt.setFocusableInTouchMode(true);

            //hide keyboard
            EmailReceiptsEdtSearch();
            // A tap on the field makes sure it is enabled before the user types.
            edtEmailReceipt.setOnClickListener(view -> {
                edtEmailReceipt.setEnabled(true);
            });

        } catch (Exception ex) {
        }
    }

    /**
     * Requests focus on the email field, then hides the soft keyboard using the window token of
     * whichever view now holds focus. With no focused view, nothing is hidden.
     */
    private void EmailReceiptsEdtSearch() {
        edtEmailReceipt.requestFocus(0);
        View view = EmailReceiptActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Dispatches on the id of the tapped view. The print button only opens a confirmation dialog,
     * while skip and send lead to navigation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtPrintReceipt:
                // Printing starts only from the dialog's two buttons. Closing the dialog with its
                // icon prints nothing and keeps this screen open.
                showAlertDialogwithMessage(context, getString(R.string.duplicatereceiptstring));
                break;
            case R.id.txtNoReceipt:
                // A value of "1" means this payment completes the split. Navigation is scheduled
                // 200 ms ahead with isSplitComplete 1, and the completion call is enqueued at
                // once; neither waits for the other.
                if (splitCompletedorNot.equalsIgnoreCase("1")) {
                    transitionActivity1(1, 200);
                    GetCompleteSplitPaymentResponsepiCallng();
                } else {
                    // Any other value, including "0", schedules navigation that continues the
                    // split when SplitTransactionId and SplitNo are set.
                    transitionActivity1(0, 200);
                }
                break;
            case R.id.btnSendReceipt:
                // Hides the keyboard before validation so it does not cover the toast or the
                // progress bar.
                EmailReceiptsEdtSearch();
                edtEmailReceipt.requestFocus(0);
                appUtils.hideSoftKeyboard(EmailReceiptActivity.this);
                // The untrimmed text is compared with "", and the address is trimmed only when it
                // is sent.
                if (edtEmailReceipt.getText().toString().equalsIgnoreCase("")) {
                    appUtils.showToast(context, getString(R.string.enter_email_id));
                } else {
                    // Without a network only a toast shows and the screen stays, so the user can
                    // retry or choose another option.
                    if (appUtils.isNetworkAvailable(context)) {
                        SendEmailReceipt(edtEmailReceipt.getText().toString().trim());
                    } else {
                        appUtils.showToast(context, "No internet");
                    }
                }
                break;
        }
    }

    /**
     * Emails the receipt through the server. On code 200 it navigates the same way the skip button
     * does; any other result leaves the user on this screen to retry.
     */
    private void SendEmailReceipt(String strEmail) {
        String isItem = "0", Splitno = "";
        // splitType becomes "1" when the full item list or any split list passed in is non-empty,
        // or when the payment was split by table. For example, all lists empty and isSplitByTable
        // "0" send "0".
        if (itemDetailsJoinResponses != null && itemDetailsJoinResponses.size() > 0) {
            isItem = "1";
        }
        if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
            isItem = "1";
        } else if ((itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0)) {
            isItem = "1";
        } else if ((isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("")) && isSplitByTable.equalsIgnoreCase("1")) {
            isItem = "1";
        }
        // A null SplitNo is sent as "". Any other value is sent unchanged.
        if (SplitNo != null) {
            Splitno = SplitNo;
        }
        appUtils.showProgressbar(context);
        Call<EmailReceiptResponse> asyncTask = null;
        // strOrderID travels as transactionId. checkNo and paymentId are sent exactly as they were
        // read from the intent.
        Map<String, String> map = new HashMap<>();
        map.put("checkNo", strCheckNo);
        map.put("transactionId", strOrderID);
        map.put("splitType", isItem);
        map.put("splitNumber", Splitno);
        map.put("paymentId", paymentId);
        // The signatureImage key is added only for a non-empty URL. Otherwise the field is set to
        // "", so later non-empty checks treat a null URL as no signature.
        if (uploadedSignatureUrl != null && !uploadedSignatureUrl.equalsIgnoreCase("")) {
            map.put("signatureImage", uploadedSignatureUrl);
        } else {
            uploadedSignatureUrl = "";
        }
        map.put("email", strEmail);
        asyncTask = ApiService.buildService(context).getEmailReceipt(map, accessToken);
        asyncTask.enqueue(new Callback<EmailReceiptResponse>() {
            @Override
            public void onResponse(Call<EmailReceiptResponse> call, Response<EmailReceiptResponse> response) {
                appUtils.hideProgressbar();
                // On 401, all SH_APPPREF preferences are removed and MainActivity is started in
                // place of this screen.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        // Only code 200 leaves this screen. The toast below shows for any non-null
                        // body, so a failed send shows the server's message and the screen stays.
                        if (response.body().getInfo().getCode() == 200) {
                            if (splitCompletedorNot.equalsIgnoreCase("1")) {
                                transitionActivity1(1, 200);
                                GetCompleteSplitPaymentResponsepiCallng();
                            } else {
                                transitionActivity1(0, 200);
                            }
                        }
                        // Shows the server's message for every parsed body, whether or not the
                        // send succeeded.
                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                    } else {
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<EmailReceiptResponse> call, Throwable t) {
                // Network or parsing failures show a message built from the exception text and
                // leave the screen open for a retry.
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Fetches the receipt for orderID, copies its fields into the activity, then prints on a
     * background thread. isPrint 1 prints one copy and 2 prints two, as runPrintReceiptSequence
     * decides.
     */
    private void getItemDetailApi(String orderID, int isPrint) {

        Call<NewReceiptResponse> asyncTask = null;
        appUtils.showProgressbar(context);
        String splitno = "";
        String amount = "";
        String isItem;
        if (SplitNo != null) {
            splitno = SplitNo;
        }
        if (itemDetailsJoinResponses != null) {
            itemDetailsJoinResponses.size();
        }

        // The first split kind that matches sets isItem to "1" and sends netAMountToPAY as the
        // amount. A plain order sends "0" with an empty amount. Every split branch sets the same
        // two values, so the order of the tests does not change the request.
        if ((isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("")) && isSplitByTable.equalsIgnoreCase("1")) {
            isItem = "1";
            amount = netAMountToPAY;
        } else if (leftSplitItemModelArrayList != null && leftSplitItemModelArrayList.size() > 0) {
            isItem = "1";
            amount = netAMountToPAY;
        } else if (splitPayment_by_tablecapacitiesArrLst != null && splitPayment_by_tablecapacitiesArrLst.size() > 0) {
            isItem = "1";
            amount = netAMountToPAY;
        } else if (splitPayment_by_itemChoiceArrayList != null && splitPayment_by_itemChoiceArrayList.size() > 0) {
            isItem = "1";
            amount = netAMountToPAY;
        } else if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
            isItem = "1";
            amount = netAMountToPAY;
        } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
            isItem = "1";
            amount = netAMountToPAY;
        } else {
            isItem = "0";
        }
        // Copied into a final local so the callback can choose which check-number and amount
        // fields to read.
        final String isSplitPayment = isItem;

        asyncTask = ApiService.buildService(context).getReceiptPrint(orderID, isSplitPayment, amount, splitno, accessToken);
        asyncTask.enqueue(new Callback<NewReceiptResponse>() {
            @Override
            public void onResponse(Call<NewReceiptResponse> call, Response<NewReceiptResponse> response) {
                appUtils.hideProgressbar();
                // A 401 here only hides the progress bar: nothing prints and the screen stays.
                if (response.code() != 401) {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            // A plain order uses the full check number and the net amount. A split
                            // uses the split check number and the bill amount.
                            if (isSplitPayment.equals("0")) {
                                strCheckNo = response.body().getData().getTransactions().getCheckNo();
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getNetAmount());
                            } else {
                                strCheckNo = response.body().getData().getTransactions().getSplitCheckNo();
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getBillAmount());
                            }
                            // Raw tax, kept as a double for the capacity-split subtotal in
                            // createReceiptData.
                            doublePlitByCapcityTaxCapcity = response.body().getData().getTransactions().getTax();
                            strCashier = response.body().getData().getTransactions().getCashier();
                            // An empty or null cashier is stored as "".
                            if (TextUtils.isEmpty(strCashier)) {
                                strCashier = "";
                            }
                            // The server's customer name for the header. It is replaced below by
                            // strCustMomerName when that extra is non-empty.
                            strFirstName = response.body().getData().getTransactions().getCustomerName();
                            strServiceCharge = response.body().getData().getTransactions().getServiceCharge();
                            strSurvey = String.valueOf(response.body().getData().getTransactions().getPrintSurvey());
                            surveyLink = String.valueOf(response.body().getData().getTransactions().getSurveyLink());
                            strDomain = String.valueOf(response.body().getData().getTransactions().getDomain());
                            strlocationAddress = response.body().getData().getTransactions().getLocationAddress();
                            strtax = String.valueOf(response.body().getData().getTransactions().getTax());
                            strCity = response.body().getData().getTransactions().getCity();
                            strState = response.body().getData().getTransactions().getState();
                            strZip = response.body().getData().getTransactions().getZip();
                            strTableNo = String.valueOf(response.body().getData().getTransactions().getTableNo());
                            strshowSurvey = String.valueOf(response.body().getData().getTransactions().getShowSurvey());
                            strSurveryID = response.body().getData().getTransactions().getSurveyId();
                            // A null service type keeps the previous value, "0" by default. A
                            // value of "2" later adds the to-go line under the check number.
                            if (response.body().getData().getTransactions().getServiceType() != null) {
                                strServiceType = response.body().getData().getTransactions().getServiceType();
                            }
                            // These ids let GetCompleteSplitPaymentResponsepiCallng use the
                            // server's table and floor map. It falls back to the intent values
                            // while these fields are still "".
                            strlocationId = String.valueOf(response.body().getData().getTransactions().getLocationId());
                            strTableIdCompletedSplit = String.valueOf(response.body().getData().getTransactions().getTableId());
                            strFloorMapCompletedSplit = String.valueOf(response.body().getData().getTransactions().getFloormapId());
                            strTransactionIdCompleteSplit = String.valueOf(response.body().getData().getTransactions().getId());
                            strSurveyOffer = response.body().getData().getTransactions().getSurveyOffer();
                            strCustomText = response.body().getData().getTransactions().getCustomText();
                            strreturnPolicy = response.body().getData().getTransactions().getReturnPolicy();
                            // Both tip lists are replaced together, but only when the percentage
                            // list is present. The amount list may still come back null, which the
                            // size checks guard against.
                            if (response.body().getData().getTransactions().getSuggestedTipType() != null) {
                                strToShowSuggestedTip = response.body().getData().getTransactions().getSuggestedTipType();
                                strSuggestedTip = response.body().getData().getTransactions().getSuggestedTip();
                            }
                            // The suggested-tip values are read here only when three are present,
                            // and createReceiptData reads the same three indexes.
                            if (strSuggestedTip != null && strSuggestedTip.size() > 2) {
                                double doubleSuggestTipOne = Double.parseDouble(strSuggestedTip.get(0));
                                double doubleSuggestTipTwo = Double.parseDouble(strSuggestedTip.get(1));
                                double doubleSuggestTipThree = Double.parseDouble(strSuggestedTip.get(2));
                                appUtils.setMoneyFormat(context, constatnts, doubleSuggestTipOne);
                                appUtils.setMoneyFormat(context, constatnts, doubleSuggestTipTwo);
                                appUtils.setMoneyFormat(context, constatnts, doubleSuggestTipThree);
                            }
                            strorderDate.trim();
                            strSPlitPaidAmount = response.body().getData().getTransactions().getSplitPaidAmount() + "";

                            // strorderDate is set only on Android N and later. Older devices keep
                            // the previous value, "" by default, so their date line shows only the
                            // time.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                strorderDate = appUtils.setDateFormat(response.body().getData().getTransactions().getOrderDate(), context, constatnts);
                            }
                            // The time is formatted on every API level, so the header always
                            // carries the time.
                            strTimeOnly = appUtils.setOnlyTime(response.body().getData().getTransactions().getOrderDate(), context, constatnts);
                            // The server's items replace whatever list was held before.
                            transactionDetailsItemList = response.body().getData().getTransactions().getTransactionDetails();
                            // A table number of "null" is cleared so that the header prints the
                            // XXXX placeholder instead.
                            if (!TextUtils.isEmpty(strTableNo)) {
                                if (strTableNo == null) {
                                    strTableNo = "";
                                } else {
                                    if (strTableNo.equals("null")) {
                                        strTableNo = "";
                                    }
                                }
                            }
                            // The customer name passed in takes precedence over the name from the
                            // server.
                            if (!strCustMomerName.equalsIgnoreCase("")) {
                                strFirstName = strCustMomerName;
                            }
                            // Empty promo and redeem values become "0" so createReceiptData can
                            // parse them as numbers.
                            if (strPromocode.equals("")) {
                                strPromocode = "0";
                            }
                            if (strRedeemPoints.equals("")) {
                                strRedeemPoints = "0";
                            }
                            // The progress bar is shown while the print job runs.
                            prgPaxPrinterPmntPage.setVisibility(View.VISIBLE);
                            // Can be null, "" or "null"; createReceiptData falls back to the
                            // bundled logo for all three.
                            strReceiptImage = response.body().getData().getTransactions().getReceiptImageUrlBase64();
                            //for multiple cards
                            if (response.body().getData().getTransactions().getPaymentDetails() != null && response.body().getData().getTransactions().getPaymentDetails().size() > 1) {
                                // With a single payment, the list stays as it was (empty unless an
                                // earlier response filled it), so no per-card lines print.
                                paymentDetailList = response.body().getData().getTransactions().getPaymentDetails();
                            }

                            // A discounted tax above zero replaces the tax, and the bill becomes
                            // the net amount minus that tax. For example, net 110.0 with a
                            // discounted tax of 8.0 prints a bill of 102.0 and a tax of 8.0.
                            if (response.body().getData().getTransactions().getDiscountedTax() > 0) {
                                strtax = String.valueOf(response.body().getData().getTransactions().getDiscountedTax());
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getNetAmount() - response.body().getData().getTransactions().getDiscountedTax());
                            }
                            // The print result goes into the field rather than into the emitted
                            // value, because onNext is empty and onComplete reads the field.
                            Observable<Boolean> obs = Observable.fromCallable(() -> {
                                isPrinterConnectedOrPrinted = runPrintReceiptSequence(isPrint);
                                return false;
                            });
                            // Building and sending run on the io scheduler, since connecting can
                            // block for up to its 2000 ms timeout. The callbacks then run on the
                            // main thread, where dialogs can be shown.
                            obs.subscribeOn(Schedulers.io())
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
                                            return null;
                                        }

                                        @Override
                                        protected void subscribeActual(Observer<? super Boolean> observer) {

                                        }


                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Boolean printerConnectedOrPrinted) {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // An exception thrown out of the print sequence shows
                                            // the same connection-failed dialog as a false result,
                                            // unless the activity is already destroyed.
                                            if (!isDestroyed()) {
                                                PaxIpIssuess(getString(R.string.connection_failed_to_printer), getString(R.string.connection_failed_to_printer_Description));
                                            }
                                        }

                                        // This runs on the main thread after the io work ends. The
                                        // isDestroyed check matters because both dialog buttons
                                        // finish the activity 3000 ms after starting the print,
                                        // which can come before a slow connect fails. Only
                                        // onComplete and onError (an exception from the print
                                        // sequence) act; the other callbacks are empty.
                                        @Override
                                        public void onComplete() {
                                            if (!isDestroyed() && !isPrinterConnectedOrPrinted) {
                                                PaxIpIssuess(getString(R.string.connection_failed_to_printer), getString(R.string.connection_failed_to_printer_Description));
                                            }
                                        }
                                    });
                        } else {
                            // Any other code shows the server's message and prints nothing.
                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(context, getString(R.string.server_response_broken));
                    }
                }
            }

            // A failed request shows the exception text and prints nothing, and the screen stays.
            @Override
            public void onFailure(Call<NewReceiptResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Asks whether to print a duplicate. Both answers print and then leave the screen, while the
     * close icon only dismisses the dialog.
     */
    public void showAlertDialogwithMessage(Context context, String msg) {

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.CustomDialogs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout._transactionkey_alert_dialog, null);
        builder.setView(view);
        final androidx.appcompat.app.AlertDialog subjectAlertDialog = builder.create();
        CardView btnOk = (CardView) view.findViewById(R.id.btnOk);
        CardView btnNo = (CardView) view.findViewById(R.id.btnNo);
        TextView txtMsg = (TextView) view.findViewById(R.id.txtMsg);
        TextView txtTransactionAlertDialogTxt = (TextView) view.findViewById(R.id.txtTransactionAlertDialogTxt);
        ImageView imgClose = (ImageView) view.findViewById(R.id.imgClose);
        imgClose.setVisibility(View.VISIBLE);
        btnNo.setVisibility(View.VISIBLE);
        txtMsg.setText(msg);
        // The OK button is labelled YES. It asks getItemDetailApi for two copies, while the No
        // button asks for one.
        txtTransactionAlertDialogTxt.setText("YES");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getItemDetailApi(strOrderID, 2);
                // parseInt throws on a null or non-numeric value, so splitCompletedorNot must be a
                // number string here, unlike the equalsIgnoreCase tests elsewhere.
                if (Integer.parseInt(splitCompletedorNot) == 1) {
                    transitionActivity1(1, 3000);
                    // Split completion is enqueued 2000 ms after the tap and navigation runs after
                    // 3000 ms, both counted from the same moment, so the completion request starts
                    // before this screen finishes.
                    new Handler().postDelayed(() -> GetCompleteSplitPaymentResponsepiCallng(), 2000);
                } else {
                    transitionActivity1(0, 3000);
                }
                subjectAlertDialog.dismiss();
            }
        });
        // Closing does nothing else. The user can still email, skip, or open the dialog again.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subjectAlertDialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as YES, but with a single copy.
                getItemDetailApi(strOrderID, 1);
                if (Integer.parseInt(splitCompletedorNot) == 1) {
                    transitionActivity1(1, 3000);
                    new Handler().postDelayed(() -> GetCompleteSplitPaymentResponsepiCallng(), 2000);
                } else {
                    transitionActivity1(0, 3000);
                }
                subjectAlertDialog.dismiss();
            }
        });
        // Back or an outside tap can also dismiss the dialog, and like the close icon this prints
        // nothing.
        builder.setCancelable(true);
        subjectAlertDialog.setCancelable(true);
        subjectAlertDialog.show();
    }

    /**
     * Builds and sends one receipt job on the calling (background) thread. It returns false when
     * the printer object can't be created, receipt building throws, or the job can't be sent, and
     * the caller turns false into the connection-failed dialog.
     */
    private boolean runPrintReceiptSequence(int isPrint) {

        // Creates a fresh printer object for every job. If creation fails, there is nothing to
        // clean up.
        if (!initializeObject()) {
            return false;
        }
        // isPrint 1 builds the receipt once. Any other value builds it twice into the same command
        // buffer, so both copies go out in one sendData call, each ending with its own cut.
        if (isPrint == 1) {
            if (!createReceiptData()) {
                finalizeObject();
                return false;
            }
        } else {
            // A failure on either pass clears the whole buffer through finalizeObject, so a partly
            // built first copy is never sent.
            int i = 0;
            while (i < 2) {
                if (!createReceiptData()) {
                    finalizeObject();
                    return false;
                }
                i++;
            }
        }

        // printData disconnects on its own failures; finalizeObject then clears the buffer and
        // drops the printer object.
        if (!printData()) {
            finalizeObject();
            return false;
        }

        // On success the printer object stays alive so that onPtrReceive can later disconnect it
        // and clear its buffer.
        return true;
    }

    /**
     * Connects, checks that the printer is reachable and online, then hands over the built job.
     * True only means sendData accepted the job; the job's outcome arrives later in onPtrReceive.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }

        // connectPrinter also opens a transaction. On false, nothing is left connected.
        if (!connectPrinter()) {
            return false;
        }

        // The status is read after connecting, since it reports the live connection and online
        // flags that isPrintable tests.
        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        // An offline or unreachable printer is disconnected before returning false, so the
        // connection is not left open.
        if (!isPrintable(status)) {
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            // PARAM_DEFAULT leaves the send timeout to the SDK default. An exception here also
            // disconnects before reporting failure.
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
            }
            return false;
        }

        return true;
    }

    private void dispPrinterWarnings(PrinterStatusInfo status) {
        String warningsMsg = "";

        if (status == null) {
            return;
        }

        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
        }

        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
        }
    }

    /**
     * Fills the printer's command buffer with one receipt and does not touch the network. It
     * returns false when there is no printer object or when any step inside the try throws.
     */
    private boolean createReceiptData() {

        // Empty bill, promo, redeem and tax values become "0" so that the parseDouble calls below
        // succeed.
        if (strbillAmount.equals("")) {
            strbillAmount = "0";
        }

        if (strPromocode.equals("")) {
            strPromocode = "0";
        }

        if (strRedeemPoints.equals("")) {
            strRedeemPoints = "0";
        }

        if (strtax.equals("")) {
            strtax = "0";
        }
        Bitmap bitmap;
        // Null, "" and "null" all print the bundled logo; any other text is treated as base64
        // image data.
        if (strReceiptImage != null) {
            if (strReceiptImage.equalsIgnoreCase("")) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);

            } else {
                if (strReceiptImage.equalsIgnoreCase("null")) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);

                } else {
                    // This decode sits outside the try, so invalid base64 throws out of
                    // createReceiptData and reaches the observer's onError through
                    // runPrintReceiptSequence.
                    byte[] decodedString = Base64.decode(strReceiptImage.getBytes(), Base64.DEFAULT);

                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (decodedByte != null) {
                        // Data that decodes to no bitmap falls back to the logo. A decoded image
                        // is stretched to 350 by 120 pixels whatever its shape.
                        bitmap = Bitmap.createScaledBitmap(decodedByte, 350, 120, false);
                    } else {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);

                    }
                }
            }

        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }
        // One builder is reused throughout: text is collected, passed to addText, then cleared, so
        // each flush prints only what was added since the previous one.
        StringBuilder textData = new StringBuilder();
        // Checked after the logo work, so a null printer still costs one image decode.
        if (mPrinter == null) {
            return false;
        }

        try {
            // Centre alignment stays in effect for every later text and image in this job, since
            // nothing resets it.
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addImage(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), Printer.COLOR_1, Printer.MODE_MONO, Printer.HALFTONE_DITHER, Printer.PARAM_DEFAULT, Printer.COMPRESS_AUTO);
            mPrinter.addFeedLine(1);

            // Double width and height for the check number. The newline added to textData here
            // prints only with the next flush.
            mPrinter.addTextSize(2, 2);
            textData.append("\n");
            mPrinter.addText("#" + strCheckNo);
            if (strServiceType != null) {
                // Service type "2" flushes the pending newline and adds "***TO GO***" at double
                // size on its own line.
                if (strServiceType.equalsIgnoreCase("2")) {
                    mPrinter.addFeedLine(1);
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                    mPrinter.addTextSize(2, 2);
                    textData.append("\n");
                    mPrinter.addText("***TO GO***");
                }
            }
            // Returns to normal size before the header lines.
            mPrinter.addTextSize(1, 1);
            mPrinter.addFeedLine(1);
            // Appends the date, table, customer and server lines, each padded to a fixed width.
            SettingTheSPACEforNAMEDATETABLENO(textData);

            textData.append("\n");
            textData.append("----------------------------------------" + "\n");
            // The column header is 37 characters wide, matching padLine's 4-character quantity,
            // 23-character name and 10-character price columns.
            textData.append("Qty" + "   " + "Item Name" + "                 " + "Price" + "\n");//qty nameofitem , price
            textData.append("----------------------------------------" + "\n");

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // These sums feed the subtotal only when childSplit contains "0" and the full item
            // list is present.
            double doubleItemQtyAmount = 0, totalTax = 0;
            // A null childSplit is treated as "" so the equals and contains tests below work; ""
            // falls into the split branches.
            if (childSplit == null) {
                childSplit = "";
            }
            if (childSplit.equals("0")) {
                if (itemDetailsJoinResponses != null && itemDetailsJoinResponses.size() > 0) {
                    for (int i = 0; i < itemDetailsJoinResponses.get(0).getItemDetails().size(); i++) {
                        // Items whose isSelectedForPayment is true are not listed, but every
                        // item's total and tax still go into the sums.
                        if (!(itemDetailsJoinResponses.get(0).getItemDetails().get(i).getIsSelectedForPayment())) {
                            textData.append(padLine(String.valueOf(itemDetailsJoinResponses.get(0).getItemDetails().get(i).getQty()), itemDetailsJoinResponses.get(0).getItemDetails().get(i).getName(), String.valueOf(itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTotal())));
                            textData.append("\n");
                        }
                        doubleItemQtyAmount = doubleItemQtyAmount + itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTotal();
                        totalTax = totalTax + itemDetailsJoinResponses.get(0).getItemDetails().get(i).getItemTax();
                    }

                }
            } else {
                // For split payments the first non-empty source wins, in this order: split by
                // table, left split items, split item details, item split details, the item-choice
                // group at index childItems, then the server's transaction items.
                if ((isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("")) && isSplitByTable.equalsIgnoreCase("1")) {
                    for (TransactionDetailsItem transactionDetailsItems : transactionDetailsItemList) {
                        // A split by table lists every server transaction item with getItemPrice
                        // rather than getItemTotal.
                        textData.append(padLine(String.valueOf(transactionDetailsItems.getQty()), transactionDetailsItems.getItemName(), String.valueOf(transactionDetailsItems.getItemPrice())));
                        textData.append("\n");
                    }
                } else if (leftSplitItemModelArrayList != null && leftSplitItemModelArrayList.size() > 0) {
                    for (int i = 0; i < leftSplitItemModelArrayList.size(); i++) {
                        textData.append(padLine(String.valueOf(leftSplitItemModelArrayList.get(i).getQty()), leftSplitItemModelArrayList.get(i).getName(), String.valueOf(leftSplitItemModelArrayList.get(i).getItemTotal())));
                        textData.append("\n");
                    }
                } else if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
                    for (int i = 0; i < splitItemDetailsItem.size(); i++) {
                        textData.append(padLine(String.valueOf(splitItemDetailsItem.get(i).getQty()), splitItemDetailsItem.get(i).getName(), String.valueOf(splitItemDetailsItem.get(i).getItemTotal())));
                        textData.append("\n");
                    }
                } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                    for (int i = 0; i < itemSplitDetailsItemList.size(); i++) {
                        textData.append(padLine(String.valueOf(itemSplitDetailsItemList.get(i).getQty()), itemSplitDetailsItemList.get(i).getName(), String.valueOf(itemSplitDetailsItemList.get(i).getItemTotal())));
                        textData.append("\n");
                    }
                } else if (childSplit.equals("1")) {
                    if (splitPayment_by_itemChoiceArrayList != null && splitPayment_by_itemChoiceArrayList.size() > 0) {
                        // childItems selects the item-choice group for this receipt; "1" is the
                        // second group. An index outside the list throws, and the print fails.
                        int alIndex = Integer.parseInt(childItems);
                        List<SplitPayment_By_ItemChoice> splitPayment_by_itemChoices = splitPayment_by_itemChoiceArrayList.get(alIndex).getSplitPayment_by_itemChoiceList();
                        for (int j = 0; j < splitPayment_by_itemChoices.size(); j++) {
                            textData.append(padLine(String.valueOf(splitPayment_by_itemChoices.get(j).getQty()), splitPayment_by_itemChoices.get(j).getName(), String.valueOf(splitPayment_by_itemChoices.get(j).getItemPrice())));
                            textData.append("\n");
                        }
                        doubleItemQtyAmount = doubleItemQtyAmount + splitPayment_by_itemChoiceArrayList.get(alIndex).getPaymentTotal();
                    }
                } else {
                    // The fallback trims item names before padding, so stray spaces do not shift
                    // the price column.
                    for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                        textData.append(padLine(String.valueOf(transactionDetailsItemList.get(i).getQty()), transactionDetailsItemList.get(i).getItemName().trim(), String.valueOf(transactionDetailsItemList.get(i).getItemPrice())));
                        textData.append("\n");
                    }
                }
            }
            textData.append("----------------------------------------" + "\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            // Uses contains rather than equals, so any childSplit containing a "0", such as "10",
            // takes the whole-order subtotal even though its item lines came from the split
            // branches above.
            if (childSplit.contains("0")) {
                if (itemDetailsJoinResponses != null && itemDetailsJoinResponses.size() > 0) {
                    // isTaxExempted "0" prints the computed tax. Any other value prints a tax of 0
                    // but keeps the subtotal.
                    if (isTaxExempted.equalsIgnoreCase("0")) {
                        SettingTheSPACEforSUBTOTAL(textData, doubleItemQtyAmount, totalTax);
                    } else {
                        SettingTheSPACEforSUBTOTAL(textData, doubleItemQtyAmount, 0);
                    }
                } else {
                    // Without the full item list, the subtotal and tax come from the receipt
                    // response through strbillAmount and strtax.
                    if (isTaxExempted.equalsIgnoreCase("0")) {
                        SettingTheSPACEforSUBTOTAL(textData, Double.parseDouble(strbillAmount.trim()), Double.parseDouble(strtax.trim()));
                    } else {
                        SettingTheSPACEforSUBTOTAL(textData, Double.parseDouble(strbillAmount.trim()), 0);
                    }
                }
            } else if (splitPayment_by_itemChoiceArrayList != null && splitPayment_by_itemChoiceArrayList.size() > 0) {
                // The item-choice group at index childItems sums its item prices and taxes. For
                // example, items of 8.0 and 12.0 with taxes of 0.64 and 0.96 give a subtotal of
                // 20.0 and a tax of 1.60.
                int alIndex = Integer.parseInt(childItems);
                double doublePrice = 0, doubletax = 0;
                for (int y = 0; y < splitPayment_by_itemChoiceArrayList.get(alIndex).getSplitPayment_by_itemChoiceList().size(); y++) {
                    doublePrice = doublePrice + splitPayment_by_itemChoiceArrayList.get(alIndex).getSplitPayment_by_itemChoiceList().get(y).getItemPrice();
                    doubletax = doubletax + splitPayment_by_itemChoiceArrayList.get(alIndex).getSplitPayment_by_itemChoiceList().get(y).getItemTax();
                }
                if (isTaxExempted.equalsIgnoreCase("0")) {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, doubletax);
                } else {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, 0);
                }
            } else if (leftSplitItemModelArrayList != null && leftSplitItemModelArrayList.size() > 0) {
                // Left split items sum their line totals and taxes.
                double doublePrice = 0, doubletax = 0;
                for (int y = 0; y < leftSplitItemModelArrayList.size(); y++) {
                    doublePrice = doublePrice + leftSplitItemModelArrayList.get(y).getItemTotal();
                    doubletax = doubletax + leftSplitItemModelArrayList.get(y).getItemTax();
                }
                if (isTaxExempted.equalsIgnoreCase("0")) {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, doubletax);
                } else {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, 0);
                }
            } else if (splitItemDetailsItem != null && splitItemDetailsItem.size() > 0) {
                // Split item details are summed the same way, by line total and tax.
                double doublePrice = 0, doubletax = 0;
                for (int y = 0; y < splitItemDetailsItem.size(); y++) {
                    doublePrice = doublePrice + splitItemDetailsItem.get(y).getItemTotal();
                    doubletax = doubletax + splitItemDetailsItem.get(y).getItemTax();
                }
                if (isTaxExempted.equalsIgnoreCase("0")) {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, doubletax);
                } else {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, 0);
                }
            } else if ((isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("")) && isSplitByTable.equalsIgnoreCase("")) {
                double splitByTableCountVal = 0, doublePrice = 0, doubletax = 0;
                if (splitByTableCount != null && !splitByTableCount.equalsIgnoreCase("") && !splitByTableCount.equalsIgnoreCase("0")) {
                    splitByTableCountVal = Double.parseDouble(splitByTableCount);
                }
                double bilAmnt = Double.parseDouble(strbillAmount);
                double taxAmnt = Double.parseDouble(strtax);
                doublePrice = bilAmnt / splitByTableCountVal;
                doubletax = taxAmnt / splitByTableCountVal;
                if (isTaxExempted.equalsIgnoreCase("0")) {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, doubletax);
                } else {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, 0);
                }
            } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {
                // Item split details are summed the same way, by line total and tax.
                double doublePrice = 0, doubletax = 0;
                for (int y = 0; y < itemSplitDetailsItemList.size(); y++) {
                    doublePrice = doublePrice + itemSplitDetailsItemList.get(y).getItemTotal();
                    doubletax = doubletax + itemSplitDetailsItemList.get(y).getItemTax();
                }
                if (isTaxExempted.equalsIgnoreCase("0")) {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, doubletax);
                } else {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, 0);
                }
            } else if ((isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("")) && isSplitByTable.equalsIgnoreCase("1")) {
                // A split by table divides the bill and the tax evenly by splitByTableCount. For
                // example, a bill of 90.0, a tax of 9.0 and a count of "3" print 30.0 and 3.0.
                double splitByTableCountVal = 0, doublePrice = 0, doubletax = 0;
                if (splitByTableCount != null && !splitByTableCount.equalsIgnoreCase("") && !splitByTableCount.equalsIgnoreCase("0")) {
                    splitByTableCountVal = Double.parseDouble(splitByTableCount);
                }
                double bilAmnt = Double.parseDouble(strbillAmount);
                double taxAmnt = Double.parseDouble(strtax);
                doublePrice = bilAmnt / splitByTableCountVal;
                doubletax = taxAmnt / splitByTableCountVal;
                if (isTaxExempted.equalsIgnoreCase("0")) {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, doubletax);
                } else {
                    SettingTheSPACEforSUBTOTAL(textData, doublePrice, 0);
                }

            } else if (splitPayment_by_tablecapacitiesArrLst != null && splitPayment_by_tablecapacitiesArrLst.size() > 0) {
                // Capacity split: the server's tax and the sum of the item totals are each divided
                // by the number of split entries. For example, a tax of 12.0 over 4 entries prints
                // 3.0.
                double doubleTaxCapcity = doublePlitByCapcityTaxCapcity / splitPayment_by_tablecapacitiesArrLst.size();
                double doubleOrderAMount = 0.0;
                for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                    doubleOrderAMount = doubleOrderAMount + transactionDetailsItemList.get(i).getItemTotal();
                }
                doubleOrderAMountCapcity = doubleOrderAMount / splitPayment_by_tablecapacitiesArrLst.size();
                if (isTaxExempted.equalsIgnoreCase("0")) {
                    SettingTheSPACEforSUBTOTAL(textData, doubleOrderAMountCapcity, doubleTaxCapcity);
                } else {
                    // With a tax exemption, the shared tax field itself is set to zero, not only
                    // the printed value.
                    doublePlitByCapcityTaxCapcity = 0;
                    SettingTheSPACEforSUBTOTAL(textData, doubleOrderAMountCapcity, doublePlitByCapcityTaxCapcity);
                }

            } else {
                // With no split data, the subtotal is the sum of the server's item totals and the
                // tax is strtax.
                double doubleItemAmount = 0;
                for (int i = 0; i < transactionDetailsItemList.size(); i++) {
                    doubleItemAmount = doubleItemAmount + transactionDetailsItemList.get(i).getItemTotal();
                }
                if (isTaxExempted.equalsIgnoreCase("0")) {
                    SettingTheSPACEforSUBTOTAL(textData, doubleItemAmount, Double.parseDouble(strtax.trim()));
                } else {
                    SettingTheSPACEforSUBTOTAL(textData, doubleItemAmount, 0);
                }
            }
            double redeempts, promocodes;
            // Both values were defaulted to "0" above and in getItemDetailApi, so an empty extra
            // parses as 0.0. Each one prints only when it is greater than zero.
            redeempts = Double.parseDouble(strRedeemPoints.trim());
            promocodes = Double.parseDouble(strPromocode.trim());
            SettingTheSPACEforREDEEMPOINTSPROMOCODE(textData, redeempts, promocodes);
            // One padded line per card, present only when the response listed several payments.
            if (paymentDetailList != null && paymentDetailList.size() > 0) {
                for (int i = 0; i < paymentDetailList.size(); i++) {
                    textData.append(padLineForPartialAmounts(paymentDetailList.get(i).getCardType(), String.valueOf(paymentDetailList.get(i).getPayAmount())));
                    textData.append("\n");
                }
            }
            // A tip passed in from the intent prints as its own line under the totals.
            if (tipAmount != null && !tipAmount.equalsIgnoreCase("")) {
                double tipAmounts = Double.parseDouble(tipAmount);
                SettingTheSPACEforTip(textData, tipAmounts);
            }

            textData.append("-----------------------------------------" + "\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            // TOTAL prints at double size, so the padding below uses far fewer spaces than the
            // normal-size lines.
            mPrinter.addTextSize(2, 2);

            // The currency preference decides whether the first character of each formatted amount
            // is replaced by the rupee string resource.
            String strPrintPrefCurrency = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);

            if (strPrintPrefCurrency.equalsIgnoreCase("INR")) {
                String totalAmountINRs = "";
                // substring(1) drops the first character of the formatted amount so that the rupee
                // resource can take its place.
                String strTempString = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(netAMountToPAY.trim())).substring(1);
                totalAmountINRs = getString(R.string.rupeescharacters) + strTempString;
                // The spaces shrink by two for each extra digit before the decimal point, keeping
                // the amount ending in about the same column. For example, 45.0 gets eight spaces,
                // 250.0 six and 1500.0 four, and from 100000 up one space is used.
                if (Double.parseDouble(netAMountToPAY.trim()) < 100) {
                    mPrinter.addText("TOTAL        " + totalAmountINRs);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 1000) {
                    mPrinter.addText("TOTAL      " + totalAmountINRs);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 10000) {
                    mPrinter.addText("TOTAL    " + totalAmountINRs);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 100000) {
                    mPrinter.addText("TOTAL  " + totalAmountINRs);
                } else if (Double.parseDouble(netAMountToPAY.trim()) < 1000000) {
                    mPrinter.addText("TOTAL " + totalAmountINRs);
                } else {
                    mPrinter.addText("TOTAL " + totalAmountINRs);
                }
            } else {
                // The same ladder, with the amount formatted by setMoneyFormat as it is.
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
            // With the add-tip setting at "1", blank tip and total lines are written when no tip
            // was passed in or the tip parses to 0. A non-zero tip skips them.
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP) != null) {
                if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP).equalsIgnoreCase("1")) {
                    if (tipAmount != null && !tipAmount.equalsIgnoreCase("")) {
                        if (Double.parseDouble(tipAmount) == 0) {
                            textData.append("\n");
                            textData.append("Tip                   " + "____________" + "\n");
                            textData.append("\n");
                            textData.append("TOTAL                 " + "____________" + "\n");
                        }
                    } else {
                        textData.append("\n");
                        textData.append("Tip                   " + "____________" + "\n");
                        textData.append("\n");
                        textData.append("TOTAL                 " + "____________" + "\n");
                    }
                }
            }

            // The blank tip lines are still in textData, so they print at this normal size with
            // the next flush.
            mPrinter.addTextSize(1, 1);
            mPrinter.addFeedLine(1);
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP) != null) {
                if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP).equalsIgnoreCase("1")) {
                    // Suggested tips print only with the add-tip setting on and a first suggested
                    // tip other than "0". A list of fewer than three values prints none.
                    if (strSuggestedTip != null && strSuggestedTip.size() > 2 && !strSuggestedTip.get(0).equalsIgnoreCase("0")) {
                        textData.append("\n");
                        SettingTheSPACEforSUGGESTEDTIP(textData, strToShowSuggestedTip, strSuggestedTip);
                        textData.append("\n");
                    }
                }
            }
            textData.append("-----------------------------------------" + "\n");
            // Appends the sale, card, card type, entry mode, reader and transaction id lines. That
            // method calls length() on each value, so a null one throws and the receipt fails.
            SettingTheSPACEforCARDTYPECARDENTRYMODE(textData, stringMessage, stringCardNo, strCardType, strPayMode, strTransactionId, strPaymentType);

            // With a signature URL, pending text is flushed first so that the signature image
            // prints after the card block.
            if (uploadedSignatureUrl != null && !uploadedSignatureUrl.equalsIgnoreCase("")) {

                textData.append("\n");
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                // Encoding to base64 and decoding again gives back the same bytes, so the image is
                // decoded from saveSignatureByteArray itself.
                String strSaveSignatureByteArray = Base64.encodeToString(saveSignatureByteArray, 0);
                byte[] b = strSaveSignatureByteArray.getBytes();
                byte[] strDecodeSignByteArray = Base64.decode(b, 0);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(strDecodeSignByteArray, 0, strDecodeSignByteArray.length);
                // A null decode makes createScaledBitmap throw, which the catch turns into false.
                // bitmap now holds the signature, which the QR fallback below may reuse.
                bitmap = Bitmap.createScaledBitmap(decodedByte, 350, 60, false);
                mPrinter.addImage(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), Printer.COLOR_1, Printer.MODE_MONO, Printer.HALFTONE_DITHER, Printer.PARAM_DEFAULT, Printer.COMPRESS_AUTO);
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
            } else {
                // Without a signature, a signing line and the customer name print instead, with
                // slashes turned into spaces.
                textData.append("\n");
                textData.append("\n");
                textData.append("X-----------------------------------------" + "\n");
                textData.append(strCustMomerName.replace("/", " ").trim());
                textData.append("\n");
            }

            mPrinter.addFeedLine(1);
            mPrinter.addTextSize(1, 1);
            textData.append("\n");
            // The acknowledgement text from resources follows the signature area.
            textData.append(getResources().getString(R.string.credit_card_custack));
            textData.append("\n");
            textData.append("-----------------------------------" + "\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            // The location address and the city, state and zip line are collected here but not
            // flushed yet. With a survey they print after the QR code.
            textData.append("");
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

            // The survey section needs showSurvey "1" and a survey id other than the text "null".
            if (strshowSurvey.equals("1")) {
                if (!strSurveryID.equalsIgnoreCase("null")) {

                    // The QR code encodes https, strDomain, surveyLink and the survey id joined by
                    // slashes, and is then scaled to 300 by 300.
                    String useablestringlink = "https://" + strDomain + "/" + surveyLink + "/" + strSurveryID;
                    Bitmap myBitmap = QRCode.from(useablestringlink).bitmap();
                    if (myBitmap != null) {
                        myBitmap = Bitmap.createScaledBitmap(myBitmap, 300, 300, false);
                    } else {
                        // If no QR bitmap is produced, the last bitmap prints in its place: the
                        // signature when one was added, otherwise the header image.
                        myBitmap = bitmap;
                    }
                    mPrinter.addImage(myBitmap, 0, 0, myBitmap.getWidth(), myBitmap.getHeight(), Printer.COLOR_1, Printer.MODE_MONO, Printer.HALFTONE_DITHER, Printer.PARAM_DEFAULT, Printer.COMPRESS_AUTO);
                    // Flushes the address collected above, so it appears under the QR image.
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());

                    // The custom text, survey id, offer and return policy follow, each set off by
                    // separator lines.
                    textData.append(strCustomText.trim());
                    textData.append("\n");
                    textData.append("----------------------------------------" + "\n");
                    textData.append("Survey:");
                    textData.append("              ");
                    textData.append(strSurveryID.trim());
                    textData.append("\n");
                    textData.append("----------------------------------------" + "\n");
                    textData.append("Survey Offer:");
                    textData.append("               ");
                    textData.append(stringSpace);
                    textData.append("\n");
                    textData.append(strSurveyOffer.trim());
                    textData.append("\n");
                    textData.append("----------------------------------------" + "\n");
                    textData.append("Return Policy:");
                    textData.append("              ");
                    textData.append(stringSpace);
                    textData.append("\n");
                    textData.append(strreturnPolicy);
                    textData.append("\n");
                    textData.append("----------------------------------------" + "\n");

                }
            }
            // Without a survey, this flush prints the address; with one, it prints the survey
            // details.
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            mPrinter.addTextSize(1, 1);
            textData.append("*** THANK YOU***" + "\n");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            // CUT_FEED feeds the paper and cuts after each copy, so two copies come out as
            // separate slips.
            mPrinter.addCut(Printer.CUT_FEED);
        } catch (Exception e) {
            // Any exception leaves a partly built buffer, which the caller's finalizeObject
            // clears.
            return false;
        }

        return true;
    }

    private void SettingTheSPACEfoPartialPayments(StringBuilder strNetAmountToPayWithSpace, Double netAmountToPay) {

        String strPriceToPayandTotal = appUtils.setMoneyFormat(context, constatnts, netAmountToPay);

        String strPrintPrefCurrency = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);

        if (strPrintPrefCurrency.equalsIgnoreCase("INR")) {
            String strTempString = strPriceToPayandTotal.substring(1);
            strPriceToPayandTotal = getString(R.string.rupeescharacters) + strTempString;
        }

        if (strPriceToPayandTotal.length() == 4) {
            strPriceToPayandTotal = "Partial paid amount" + "             ".concat(strPriceToPayandTotal);
        } else if (strPriceToPayandTotal.length() == 5) {
            strPriceToPayandTotal = "Partial paid amount" + "            ".concat(strPriceToPayandTotal);
        } else if (strPriceToPayandTotal.length() == 6) {
            strPriceToPayandTotal = "Partial paid amount" + "           ".concat(strPriceToPayandTotal);
        } else if (strPriceToPayandTotal.length() == 7) {
            strPriceToPayandTotal = "Partial paid amount" + "          ".concat(strPriceToPayandTotal);
        } else if (strPriceToPayandTotal.length() == 8) {
            strPriceToPayandTotal = "Partial paid amount" + "         ".concat(strPriceToPayandTotal);
        } else if (strPriceToPayandTotal.length() == 9) {
            strPriceToPayandTotal = "Partial paid amount" + "        ".concat(strPriceToPayandTotal);
        } else if (strPriceToPayandTotal.length() == 10) {
            strPriceToPayandTotal = "Partial paid amount" + "       ".concat(strPriceToPayandTotal);
        } else if (strPriceToPayandTotal.length() > 10) {
            strPriceToPayandTotal = "Partial paid amount" + "      ".concat(strPriceToPayandTotal);
        }

        strNetAmountToPayWithSpace.append(strPriceToPayandTotal);
        strNetAmountToPayWithSpace.append("\n");
    }

    /**
     * Pads a card name and an amount into one line. Names of 1 to 18 characters are padded to 23,
     * and longer names are cut to 18 plus 5 spaces. A formatted amount of 2 to 10 characters is
     * right-aligned in 13.
     */
    protected String padLineForPartialAmounts(String name, String price) {

        if (name == null) {
            name = "";
        }

        if (price == null) {
            price = "0";
        }
        // A non-numeric price throws NumberFormatException, which reaches createReceiptData's
        // catch and fails the receipt.
        double price1 = Double.parseDouble(price);
        String zeroDecimalFormat = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(price));

        String toPrintPrice = zeroDecimalFormat;

        String strPrintPrefCurrency = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);

        // The rupee swap happens before padding, so the padding counts the resource's length.
        if (strPrintPrefCurrency.equalsIgnoreCase("INR")) {
            String strTempString = toPrintPrice.substring(1);
            zeroDecimalFormat = getString(R.string.rupeescharacters) + strTempString;

            toPrintPrice = zeroDecimalFormat;
        }

        // For example, "Debit" has 5 characters and gets 18 spaces to reach 23. An empty name
        // matches no case and stays empty.
        switch (name.length()) {
            case 1:
                name = name.concat("                      ");
                break;
            case 2:
                name = name.concat("                     ");
                break;
            case 3:
                name = name.concat("                    ");
                break;
            case 4:
                name = name.concat("                   ");
                break;
            case 5:
                name = name.concat("                  ");
                break;
            case 6:
                name = name.concat("                 ");
                break;
            case 7:
                name = name.concat("                ");
                break;
            case 8:
                name = name.concat("               ");
                break;
            case 9:
                name = name.concat("              ");
                break;
            case 10:
                name = name.concat("             ");
                break;
            case 11:
                name = name.concat("            ");
                break;
            case 12:
                name = name.concat("           ");
                break;
            case 13:
                name = name.concat("          ");
                break;
            case 14:
                name = name.concat("         ");
                break;
            case 15:
                name = name.concat("        ");
                break;
            case 16:
                name = name.concat("       ");
                break;
            case 17:
                name = name.concat("      ");
                break;
            case 18:
                name = name.concat("     ");
                break;
            // A name of 19 characters or more is cut to 18, so the amount column does not move.
            default:
                if (name.length() > 18) {
                    name = name.substring(0, 18);
                    name = name.concat("     ");
                }
        }


        // A 6-character amount gets 7 spaces, filling 13. A 1-character amount stays unpadded, and
        // one over 10 characters gets two spaces.
        switch (toPrintPrice.length()) {
            case 2:
                toPrintPrice = "           ".concat(toPrintPrice);
                break;
            case 3:
                toPrintPrice = "          ".concat(toPrintPrice);
                break;
            case 4:
                toPrintPrice = "         ".concat(toPrintPrice);
                break;
            case 5:
                toPrintPrice = "        ".concat(toPrintPrice);
                break;
            case 6:
                toPrintPrice = "       ".concat(toPrintPrice);
                break;
            case 7:
                toPrintPrice = "      ".concat(toPrintPrice);
                break;
            case 8:
                toPrintPrice = "     ".concat(toPrintPrice);
                break;
            case 9:
                toPrintPrice = "    ".concat(toPrintPrice);
                break;
            case 10:
                toPrintPrice = "   ".concat(toPrintPrice);
                break;
            default:
                if (toPrintPrice.length() > 10) {
                    toPrintPrice = "  ".concat(toPrintPrice);
                }
        }

        String toConcatString = toPrintPrice;
        String returnstring = "";
        // When name and amount together are 5 characters or fewer, ten spaces plus the name are
        // returned and the amount is left out.
        if ((name + toConcatString).length() > 5) {
            returnstring = name + toConcatString;
        } else {
            String first = repeat(" ", 10);
            returnstring = first + name;
        }
        return returnstring;
    }

    private void SettingTheSPACEforCARDTYPECARDENTRYMODE(StringBuilder textData, String stringMessage, String stringCardNo, String strCardType, String strPayMode, String strTransactionId, String strPaymentType) {
        String cardMessage = stringMessage;
        String cardNoMessage = stringCardNo;
        String cardTypeMessage = strCardType;
        String cardEntryModeMessage = strPayMode;
        String cardPayModeMessage = strPaymentType;
        String cardTransactionIdMessage = strTransactionId;

        // "Credit - Sale" is 13 characters. A 4-character message gets 19 spaces (13 + 19 + 4 =
        // 36), and each extra character removes one space.
        if (stringMessage.length() == 4) {
            cardMessage = "Credit - Sale" + "                   ".concat(stringMessage);
        } else if (stringMessage.length() == 5) {
            cardMessage = "Credit - Sale" + "                  ".concat(stringMessage);
        } else if (stringMessage.length() == 6) {
            cardMessage = "Credit - Sale" + "                 ".concat(stringMessage);
        } else if (stringMessage.length() == 7) {
            cardMessage = "Credit - Sale" + "                ".concat(stringMessage);
        } else if (stringMessage.length() == 8) {
            cardMessage = "Credit - Sale" + "               ".concat(stringMessage);
        } else if (stringMessage.length() == 9) {
            cardMessage = "Credit - Sale" + "              ".concat(stringMessage);
        } else if (stringMessage.length() == 10) {
            cardMessage = "Credit - Sale" + "             ".concat(stringMessage);
        } else if (stringMessage.length() > 10) {
            cardMessage = "Credit - Sale" + "            ".concat(stringMessage);
        }

        // The card line puts the masked-digits resource before the digits. Four digits get 16
        // spaces, and each extra character removes one.
        if (stringCardNo.length() == 4) {
            cardNoMessage = "Card" + "                ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 5) {
            cardNoMessage = "Card" + "               ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 6) {
            cardNoMessage = "Card" + "              ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 7) {
            cardNoMessage = "Card" + "             ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 8) {
            cardNoMessage = "Card" + "            ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 9) {
            cardNoMessage = "Card" + "           ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 10) {
            cardNoMessage = "Card" + "          ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() > 10) {
            cardNoMessage = "Card" + "         ".concat(getString(R.string.cardastrick) + stringCardNo);
        }

        // "Transaction ID" is 14 characters. Ids of 4 to 15 characters pad to 36; for example, 10
        // characters get 12 spaces. A longer or shorter id prints alone.
        if (strTransactionId.length() == 4) {
            cardTransactionIdMessage = "Transaction ID" + "                  ".concat(strTransactionId);
        } else if (strTransactionId.length() == 5) {
            cardTransactionIdMessage = "Transaction ID" + "                 ".concat(strTransactionId);
        } else if (strTransactionId.length() == 6) {
            cardTransactionIdMessage = "Transaction ID" + "                ".concat(strTransactionId);
        } else if (strTransactionId.length() == 7) {
            cardTransactionIdMessage = "Transaction ID" + "               ".concat(strTransactionId);
        } else if (strTransactionId.length() == 8) {
            cardTransactionIdMessage = "Transaction ID" + "              ".concat(strTransactionId);
        } else if (strTransactionId.length() == 9) {
            cardTransactionIdMessage = "Transaction ID" + "             ".concat(strTransactionId);
        } else if (strTransactionId.length() == 10) {
            cardTransactionIdMessage = "Transaction ID" + "            ".concat(strTransactionId);
        } else if (strTransactionId.length() == 11) {
            cardTransactionIdMessage = "Transaction ID" + "           ".concat(strTransactionId);
        } else if (strTransactionId.length() == 12) {
            cardTransactionIdMessage = "Transaction ID" + "          ".concat(strTransactionId);
        } else if (strTransactionId.length() == 13) {
            cardTransactionIdMessage = "Transaction ID" + "         ".concat(strTransactionId);
        } else if (strTransactionId.length() == 14) {
            cardTransactionIdMessage = "Transaction ID" + "        ".concat(strTransactionId);
        } else if (strTransactionId.length() == 15) {
            cardTransactionIdMessage = "Transaction ID" + "       ".concat(strTransactionId);
        }

        // "Card Type" is 9 characters. A 4-character type gets 23 spaces for 36; past 10
        // characters, 16 spaces are used and the line grows.
        if (strCardType.length() == 4) {
            cardTypeMessage = "Card Type" + "                       ".concat(strCardType);
        } else if (strCardType.length() == 5) {
            cardTypeMessage = "Card Type" + "                      ".concat(strCardType);
        } else if (strCardType.length() == 6) {
            cardTypeMessage = "Card Type" + "                     ".concat(strCardType);
        } else if (strCardType.length() == 7) {
            cardTypeMessage = "Card Type" + "                    ".concat(strCardType);
        } else if (strCardType.length() == 8) {
            cardTypeMessage = "Card Type" + "                   ".concat(strCardType);
        } else if (strCardType.length() == 9) {
            cardTypeMessage = "Card Type" + "                  ".concat(strCardType);
        } else if (strCardType.length() == 10) {
            cardTypeMessage = "Card Type" + "                 ".concat(strCardType);
        } else if (strCardType.length() > 10) {
            cardTypeMessage = "Card Type" + "                ".concat(strCardType);
        }

        // An empty entry mode still prints the label, followed by 26 spaces. Lengths 1 to 14 pad
        // to 36.
        if (strPayMode.equalsIgnoreCase("")) {
            cardEntryModeMessage = "Entry Mode" + "                          ".concat(strPayMode);
        } else if (strPayMode.length() == 1) {
            cardEntryModeMessage = "Entry Mode" + "                         ".concat(strPayMode);
        } else if (strPayMode.length() == 2) {
            cardEntryModeMessage = "Entry Mode" + "                        ".concat(strPayMode);
        } else if (strPayMode.length() == 3) {
            cardEntryModeMessage = "Entry Mode" + "                       ".concat(strPayMode);
        } else if (strPayMode.length() == 4) {
            cardEntryModeMessage = "Entry Mode" + "                      ".concat(strPayMode);
        } else if (strPayMode.length() == 5) {
            cardEntryModeMessage = "Entry Mode" + "                     ".concat(strPayMode);
        } else if (strPayMode.length() == 6) {
            cardEntryModeMessage = "Entry Mode" + "                    ".concat(strPayMode);
        } else if (strPayMode.length() == 7) {
            cardEntryModeMessage = "Entry Mode" + "                   ".concat(strPayMode);
        } else if (strPayMode.length() == 8) {
            cardEntryModeMessage = "Entry Mode" + "                  ".concat(strPayMode);
        } else if (strPayMode.length() == 9) {
            cardEntryModeMessage = "Entry Mode" + "                 ".concat(strPayMode);
        } else if (strPayMode.length() == 10) {
            cardEntryModeMessage = "Entry Mode" + "                ".concat(strPayMode);
        } else if (strPayMode.length() == 11) {
            cardEntryModeMessage = "Entry Mode" + "               ".concat(strPayMode);
        } else if (strPayMode.length() == 12) {
            cardEntryModeMessage = "Entry Mode" + "              ".concat(strPayMode);
        } else if (strPayMode.length() == 13) {
            cardEntryModeMessage = "Entry Mode" + "             ".concat(strPayMode);
        } else if (strPayMode.length() == 14) {
            cardEntryModeMessage = "Entry Mode" + "            ".concat(strPayMode);
        } else if (strPayMode.length() > 15) {
            cardEntryModeMessage = "Entry Mode" + "           ".concat(strPayMode.substring(0, 14));
        }

        // "Card Reader" is 11 characters. Lengths 1 to 14 pad to 36 and lengths over 15 are cut to
        // 14, while an empty or 15-character value prints alone.
        if (strPaymentType.length() == 1) {
            cardPayModeMessage = "Card Reader" + "                        ".concat(strPaymentType);
        } else if (strPaymentType.length() == 2) {
            cardPayModeMessage = "Card Reader" + "                       ".concat(strPaymentType);
        } else if (strPaymentType.length() == 3) {
            cardPayModeMessage = "Card Reader" + "                      ".concat(strPaymentType);
        } else if (strPaymentType.length() == 4) {
            cardPayModeMessage = "Card Reader" + "                     ".concat(strPaymentType);
        } else if (strPaymentType.length() == 5) {
            cardPayModeMessage = "Card Reader" + "                    ".concat(strPaymentType);
        } else if (strPaymentType.length() == 6) {
            cardPayModeMessage = "Card Reader" + "                   ".concat(strPaymentType);
        } else if (strPaymentType.length() == 7) {
            cardPayModeMessage = "Card Reader" + "                  ".concat(strPaymentType);
        } else if (strPaymentType.length() == 8) {
            cardPayModeMessage = "Card Reader" + "                 ".concat(strPaymentType);
        } else if (strPaymentType.length() == 9) {
            cardPayModeMessage = "Card Reader" + "                ".concat(strPaymentType);
        } else if (strPaymentType.length() == 10) {
            cardPayModeMessage = "Card Reader" + "               ".concat(strPaymentType);
        } else if (strPaymentType.length() == 11) {
            cardPayModeMessage = "Card Reader" + "              ".concat(strPaymentType);
        } else if (strPaymentType.length() == 12) {
            cardPayModeMessage = "Card Reader" + "             ".concat(strPaymentType);
        } else if (strPaymentType.length() == 13) {
            cardPayModeMessage = "Card Reader" + "            ".concat(strPaymentType);
        } else if (strPaymentType.length() == 14) {
            cardPayModeMessage = "Card Reader" + "           ".concat(strPaymentType);
        } else if (strPaymentType.length() > 15) {
            cardPayModeMessage = "Card Reader" + "          ".concat(strPaymentType.substring(0, 14));
        }

        // The six lines are appended in this fixed order, each ending in a newline.
        textData.append(cardMessage);
        textData.append("\n");
        textData.append(cardNoMessage);
        textData.append("\n");
        textData.append(cardTypeMessage);
        textData.append("\n");
        textData.append(cardEntryModeMessage);
        textData.append("\n");
        textData.append(cardPayModeMessage);
        textData.append("\n");
        textData.append(cardTransactionIdMessage);
        textData.append("\n");
    }

    /**
     * Prints the first two suggestions on one line and the third on the next, each as a
     * percentage, "% - " and the formatted amount. Both lists need at least three entries, and the
     * caller checks only strSuggestedTip.
     */
    private void SettingTheSPACEforSUGGESTEDTIP(StringBuilder textData, List<String> strToShowSuggestedTip, List<String> strSuggestedTip) {

        double doubleTip1 = Double.parseDouble(strSuggestedTip.get(0));
        double doubleTip2 = Double.parseDouble(strSuggestedTip.get(1));
        double doubleTip3 = Double.parseDouble(strSuggestedTip.get(2));
        String zeroDecimalFormat1 = appUtils.setMoneyFormat(context, constatnts, doubleTip1);
        String zeroDecimalFormat2 = appUtils.setMoneyFormat(context, constatnts, doubleTip2);
        String zeroDecimalFormat3 = appUtils.setMoneyFormat(context, constatnts, doubleTip3);


        // For percentages 15, 18 and 20, the first line shows 15% - with the first amount, four
        // spaces, then 18% - with the second amount. The second line has no trailing newline; the
        // caller adds it.
        String printSuggestedTip = strToShowSuggestedTip.get(0) + "% - " + zeroDecimalFormat1 + "    " + strToShowSuggestedTip.get(1) + "% - " + zeroDecimalFormat2;
        String secondLinesSuggestedTip = strToShowSuggestedTip.get(2) + "% - " + zeroDecimalFormat3;
        textData.append(printSuggestedTip);
        textData.append("\n");
        textData.append(secondLinesSuggestedTip);
    }

    private void SettingTheSPACEforCASHCHANGE(StringBuilder textData, double dcash, double dchange) {
        String zeroDecimalFormat1 = appUtils.setMoneyFormat(context, constatnts, dcash);
        String zeroDecimalFormat2 = appUtils.setMoneyFormat(context, constatnts, dchange);
        String strCurrency = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (strCurrency.equalsIgnoreCase("INR")) {
            String strTemCashAmt = zeroDecimalFormat1.substring(1);
            zeroDecimalFormat1 = getString(R.string.rupeescharacters) + strTemCashAmt;
            String strTemchageAmt = zeroDecimalFormat2.substring(1);
            zeroDecimalFormat2 = getString(R.string.rupeescharacters) + strTemchageAmt;

        }

        if (zeroDecimalFormat1.length() == 4) {
            zeroDecimalFormat1 = "CASH" + "                            ".concat(zeroDecimalFormat1);
        } else if (zeroDecimalFormat1.length() == 5) {
            zeroDecimalFormat1 = "CASH" + "                           ".concat(zeroDecimalFormat1);
        } else if (zeroDecimalFormat1.length() == 6) {
            zeroDecimalFormat1 = "CASH" + "                          ".concat(zeroDecimalFormat1);
        } else if (zeroDecimalFormat1.length() == 7) {
            zeroDecimalFormat1 = "CASH" + "                         ".concat(zeroDecimalFormat1);
        } else if (zeroDecimalFormat1.length() == 8) {
            zeroDecimalFormat1 = "CASH" + "                        ".concat(zeroDecimalFormat1);
        } else if (zeroDecimalFormat1.length() == 9) {
            zeroDecimalFormat1 = "CASH" + "                       ".concat(zeroDecimalFormat1);
        } else if (zeroDecimalFormat1.length() == 10) {
            zeroDecimalFormat1 = "CASH" + "                      ".concat(zeroDecimalFormat1);
        } else if (zeroDecimalFormat1.length() > 10) {
            zeroDecimalFormat1 = "CASH" + "                     ".concat(zeroDecimalFormat1);
        }

        if (zeroDecimalFormat2.length() == 4) {
            zeroDecimalFormat2 = "CHANGE" + "                          ".concat(zeroDecimalFormat2);
        } else if (zeroDecimalFormat2.length() == 5) {
            zeroDecimalFormat2 = "CHANGE" + "                         ".concat(zeroDecimalFormat2);
        } else if (zeroDecimalFormat2.length() == 6) {
            zeroDecimalFormat2 = "CHANGE" + "                        ".concat(zeroDecimalFormat2);
        } else if (zeroDecimalFormat2.length() == 7) {
            zeroDecimalFormat2 = "CHANGE" + "                       ".concat(zeroDecimalFormat2);
        } else if (zeroDecimalFormat2.length() == 8) {
            zeroDecimalFormat2 = "CHANGE" + "                      ".concat(zeroDecimalFormat2);
        } else if (zeroDecimalFormat2.length() == 9) {
            zeroDecimalFormat2 = "CHANGE" + "                     ".concat(zeroDecimalFormat2);
        } else if (zeroDecimalFormat2.length() == 10) {
            zeroDecimalFormat2 = "CHANGE" + "                    ".concat(zeroDecimalFormat2);
        } else if (zeroDecimalFormat2.length() > 10) {
            zeroDecimalFormat2 = "CHANGE" + "                   ".concat(zeroDecimalFormat2);
        }

        textData.append(zeroDecimalFormat1);
        textData.append("\n");
        textData.append(zeroDecimalFormat2);
        textData.append("\n");
    }

    /**
     * Appends the promo code, redeemed points, service charge and coupon lines in that order. Each
     * line appears only when its own condition below holds.
     */
    private void SettingTheSPACEforREDEEMPOINTSPROMOCODE(StringBuilder textData, double dreedem, double dpromocode) {
        String constantCouponSp = "           ";
        if (!(strCouponDiscountedPrice.equalsIgnoreCase("0"))) {
            if (!(strCouponDiscountedPrice.equalsIgnoreCase("0"))) {
                appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strCouponDiscountedPrice));
            } else {
                appUtils.setMoneyFormat(context, constatnts, 0);
            }
        } else {
            appUtils.setMoneyFormat(context, constatnts, 0);
        }
        String zeroDecimalFormatServiceCharge = "";
        // The service charge line needs both serviceChargeFee and isServiceChargeApplied to differ
        // from "0"; both come from the intent.
        if (!(serviceChargeFee.equalsIgnoreCase("0")) && !(isServiceChargeApplied.equalsIgnoreCase("0"))) {
            zeroDecimalFormatServiceCharge = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(serviceChargeFee));
        } else {
            zeroDecimalFormatServiceCharge = appUtils.setMoneyFormat(context, constatnts, 0);
        }

        String zeroDecimalFormat1 = appUtils.setMoneyFormat(context, constatnts, dreedem);
        String zeroDecimalFormat2 = appUtils.setMoneyFormat(context, constatnts, dpromocode);
        // A null or "null" name becomes "", so the line still pads correctly without a label.
        if (strServiceCharge == null) {
            strServiceCharge = "";
        } else if (strServiceCharge.equalsIgnoreCase("null")) {
            strServiceCharge = "";
        }
        if (strPromoCodeName == null) {
            strPromoCodeName = "";
        } else if (strPromoCodeName.equalsIgnoreCase("null")) {
            strPromoCodeName = "";
        }

        String strCurrency = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (strCurrency.equalsIgnoreCase("INR")) {
            String strTempRedeemAmt = zeroDecimalFormat1.substring(1);
            zeroDecimalFormat1 = getString(R.string.rupeescharacters) + strTempRedeemAmt;
            String strTempPromocodeAmt = zeroDecimalFormat2.substring(1);
            zeroDecimalFormat2 = getString(R.string.rupeescharacters) + strTempPromocodeAmt;
            zeroDecimalFormatServiceCharge.substring(1);
            getString(R.string.rupeescharacters);
        }

        // "Redeem loyalty points" is 21 characters. A 4-character amount gets 9 spaces plus
        // parentheses (21 + 9 + 6 = 36), and each extra character removes one space.
        if (zeroDecimalFormat1.length() == 4) {
            zeroDecimalFormat1 = "Redeem loyalty points" + "         ".concat("(").concat(zeroDecimalFormat1).concat(")");
        } else if (zeroDecimalFormat1.length() == 5) {
            zeroDecimalFormat1 = "Redeem loyalty points" + "        ".concat("(").concat(zeroDecimalFormat1).concat(")");
        } else if (zeroDecimalFormat1.length() == 6) {
            zeroDecimalFormat1 = "Redeem loyalty points" + "       ".concat("(").concat(zeroDecimalFormat1).concat(")");
        } else if (zeroDecimalFormat1.length() == 7) {
            zeroDecimalFormat1 = "Redeem loyalty points" + "      ".concat("(").concat(zeroDecimalFormat1).concat(")");
        } else if (zeroDecimalFormat1.length() == 8) {
            zeroDecimalFormat1 = "Redeem loyalty points" + "     ".concat("(").concat(zeroDecimalFormat1).concat(")");
        } else if (zeroDecimalFormat1.length() == 9) {
            zeroDecimalFormat1 = "Redeem loyalty points" + "    ".concat("(").concat(zeroDecimalFormat1).concat(")");
        } else if (zeroDecimalFormat1.length() == 10) {
            zeroDecimalFormat1 = "Redeem loyalty points" + "   ".concat("(").concat(zeroDecimalFormat1).concat(")");
        } else if (zeroDecimalFormat1.length() > 10) {
            zeroDecimalFormat1 = "Redeem loyalty points" + "  ".concat("(").concat(zeroDecimalFormat1).concat(")");
        }

        if (zeroDecimalFormat2.length() == 4) {
            constantCouponSp.concat("(").concat(zeroDecimalFormat2).concat(")");
        } else if (zeroDecimalFormat2.length() == 5) {
            constantCouponSp.concat(" (").concat(zeroDecimalFormat2).concat(")");
        } else if (zeroDecimalFormat2.length() == 6) {
            constantCouponSp.concat("  (").concat(zeroDecimalFormat2).concat(")");
        } else if (zeroDecimalFormat2.length() == 7) {
            constantCouponSp.concat("   (").concat(zeroDecimalFormat2).concat(")");
        } else if (zeroDecimalFormat2.length() == 8) {
            constantCouponSp.concat("    (").concat(zeroDecimalFormat2).concat(")");
        } else if (zeroDecimalFormat2.length() == 9) {
            constantCouponSp.concat("     (").concat(zeroDecimalFormat2).concat(")");
        } else if (zeroDecimalFormat2.length() == 10) {
            constantCouponSp.concat("    (").concat(zeroDecimalFormat2).concat(")");
        } else if (zeroDecimalFormat2.length() > 10) {
            constantCouponSp.concat("   (").concat(zeroDecimalFormat2).concat(")");
        }

        // The promo line uses the promo code name as its label and shows the amount in
        // parentheses.
        if (dpromocode > 0) {
            textData.append(PromoAndServicePadInLine(strPromoCodeName, String.valueOf(dpromocode)));
            textData.append("\n");
        }
        if (dreedem > 0) {
            textData.append(zeroDecimalFormat1);
            textData.append("\n");
        }

        // The service charge label is the server's service-charge text, which may be "" after the
        // clean-up above.
        if (!(serviceChargeFee.equalsIgnoreCase("0")) && !(isServiceChargeApplied.equalsIgnoreCase("0"))) {
            textData.append(PromoAndServicePadInLine(strServiceCharge, String.valueOf(serviceChargeFee)));
            textData.append("\n");
        }
        // A coupon line needs isCouponApplied other than "" and "0" and a discounted price other
        // than "0". A null coupon code prints the amount without a label.
        if (!(isCouponApplied.equalsIgnoreCase("")) && !(isCouponApplied.equalsIgnoreCase("0"))) {
            if (!(strCouponDiscountedPrice.equalsIgnoreCase("0"))) {
                if (strCouponCode == null) {
                    strCouponCode = "";
                }
                textData.append(PromoAndServicePadInLine(strCouponCode, strCouponDiscountedPrice));
                textData.append("\n");
            }
        }

    }

    /**
     * Pads a label and an amount in parentheses into a 36-character line. Labels of 1 to 20
     * characters are padded to 22, a 21-character label stays as it is, and longer labels are cut
     * to 21 plus one space. Amounts of 2 to 10 characters take 14 with their parentheses.
     */
    protected String PromoAndServicePadInLine(String name, String price) {

        if (name == null) {
            name = "";
        }

        if (price == null) {
            price = "0";
        }
        String zeroDecimalFormat = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(price));

        String toPrintPrice = zeroDecimalFormat;

        // For example, "SAVE10" has 6 characters and gets 16 spaces to reach 22.
        switch (name.length()) {
            case 1:
                name = name.concat("                     ");
                break;
            case 2:
                name = name.concat("                    ");
                break;
            case 3:
                name = name.concat("                   ");
                break;
            case 4:
                name = name.concat("                  ");
                break;
            case 5:
                name = name.concat("                 ");
                break;
            case 6:
                name = name.concat("                ");
                break;
            case 7:
                name = name.concat("               ");
                break;
            case 8:
                name = name.concat("              ");
                break;
            case 9:
                name = name.concat("             ");
                break;
            case 10:
                name = name.concat("            ");
                break;
            case 11:
                name = name.concat("           ");
                break;
            case 12:
                name = name.concat("          ");
                break;
            case 13:
                name = name.concat("         ");
                break;
            case 14:
                name = name.concat("        ");
                break;
            case 15:
                name = name.concat("       ");
                break;
            case 16:
                name = name.concat("      ");
                break;
            case 17:
                name = name.concat("     ");
                break;
            case 18:
                name = name.concat("    ");
                break;
            case 19:
                name = name.concat("   ");
                break;
            case 20:
                name = name.concat("  ");
                break;
            default:
                if (name.length() > 21) {
                    name = name.substring(0, 21);
                    name = name.concat(" ");
                }
        }

        // Here the name is padded before the rupee swap, and the swap still happens before the
        // amount is measured.
        String strPrintPrefCurrency = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);

        if (strPrintPrefCurrency.equalsIgnoreCase("INR")) {
            String strTempString = toPrintPrice.substring(1);
            zeroDecimalFormat = getString(R.string.rupeescharacters) + strTempString;

            toPrintPrice = zeroDecimalFormat;
        }

        // A 6-character amount gets 6 spaces before "(", filling 14. An amount over 10 characters
        // gets one space.
        switch (toPrintPrice.length()) {
            case 2:
                toPrintPrice = "          ".concat("(").concat(toPrintPrice).concat(")");
                break;
            case 3:
                toPrintPrice = "         ".concat("(").concat(toPrintPrice).concat(")");
                break;
            case 4:
                toPrintPrice = "        ".concat("(").concat(toPrintPrice).concat(")");
                break;
            case 5:
                toPrintPrice = "       ".concat("(").concat(toPrintPrice).concat(")");
                break;
            case 6:
                toPrintPrice = "      ".concat("(").concat(toPrintPrice).concat(")");
                break;
            case 7:
                toPrintPrice = "     ".concat("(").concat(toPrintPrice).concat(")");
                break;
            case 8:
                toPrintPrice = "    ".concat("(").concat(toPrintPrice).concat(")");
                break;
            case 9:
                toPrintPrice = "   ".concat("(").concat(toPrintPrice).concat(")");
                break;
            case 10:
                toPrintPrice = "  ".concat("(").concat(toPrintPrice).concat(")");
                break;
            default:
                if (toPrintPrice.length() > 10) {
                    toPrintPrice = " ".concat("(").concat(toPrintPrice).concat(")");
                }
        }

        // When name and amount together are 5 characters or fewer, ten spaces and the name are
        // returned without the amount.
        String toConcatString = toPrintPrice;
        String returnstring = "";
        if ((name + toConcatString).length() > 5) {
            returnstring = name + toConcatString;
        } else {
            String first = repeat(" ", 10);
            returnstring = first + name;
        }
        return returnstring;
    }

    /**
     * Prints "Tip" and the amount padded to 36 characters. A 4-character amount gets 29 spaces,
     * and each extra character removes one.
     */
    private void SettingTheSPACEforTip(StringBuilder textData, double dtip) {

        String zeroDecimalFormat = appUtils.setMoneyFormat(context, constatnts, dtip);

        String strPrintPrefCurrency = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);

        if (strPrintPrefCurrency.equalsIgnoreCase("INR")) {
            String strTempString = zeroDecimalFormat.substring(1);
            zeroDecimalFormat = getString(R.string.rupeescharacters) + strTempString;
        }
        if (zeroDecimalFormat.length() == 4) {
            zeroDecimalFormat = "Tip" + "                             ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 5) {
            zeroDecimalFormat = "Tip" + "                            ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 6) {
            zeroDecimalFormat = "Tip" + "                           ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 7) {
            zeroDecimalFormat = "Tip" + "                          ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 8) {
            zeroDecimalFormat = "Tip" + "                         ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 9) {
            zeroDecimalFormat = "Tip" + "                        ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 10) {
            zeroDecimalFormat = "Tip" + "                       ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() > 10) {
            zeroDecimalFormat = "Tip" + "                      ".concat(zeroDecimalFormat);
        }
        textData.append(zeroDecimalFormat);
        textData.append("\n");
    }

    /**
     * Prints the subtotal and tax lines, each padded to 36 characters. The tax prints as given, so
     * callers pass 0 for exempt orders.
     */
    private void SettingTheSPACEforSUBTOTAL(StringBuilder textData, double doubleItemAmount, double totalTax) {

        String zeroDecimalFormat = appUtils.setMoneyFormat(context, constatnts, doubleItemAmount);
        String zeroDecimalFormatTax = appUtils.setMoneyFormat(context, constatnts, totalTax);

        String strCurrency = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        if (strCurrency.equalsIgnoreCase("INR")) {
            String strTemZeroAmt = zeroDecimalFormat.substring(1);
            zeroDecimalFormat = getString(R.string.rupeescharacters) + strTemZeroAmt;
            String strTemTaxAmt = zeroDecimalFormatTax.substring(1);
            zeroDecimalFormatTax = getString(R.string.rupeescharacters) + strTemTaxAmt;

        }
        // "Subtotal" is 8 characters. A 4-character amount gets 24 spaces, a 10-character one 18.
        if (zeroDecimalFormat.length() == 4) {
            zeroDecimalFormat = "Subtotal" + "                        ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 5) {
            zeroDecimalFormat = "Subtotal" + "                       ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 6) {
            zeroDecimalFormat = "Subtotal" + "                      ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 7) {
            zeroDecimalFormat = "Subtotal" + "                     ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 8) {
            zeroDecimalFormat = "Subtotal" + "                    ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 9) {
            zeroDecimalFormat = "Subtotal" + "                   ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() == 10) {
            zeroDecimalFormat = "Subtotal" + "                  ".concat(zeroDecimalFormat);
        } else if (zeroDecimalFormat.length() > 10) {
            zeroDecimalFormat = "Subtotal" + "                 ".concat(zeroDecimalFormat);
        }


        // "Tax" is 3 characters. A 4-character amount gets 29 spaces, the same ladder as the tip
        // line.
        if (zeroDecimalFormatTax.length() == 4) {
            zeroDecimalFormatTax = "Tax" + "                             ".concat(zeroDecimalFormatTax);
        } else if (zeroDecimalFormatTax.length() == 5) {
            zeroDecimalFormatTax = "Tax" + "                            ".concat(zeroDecimalFormatTax);
        } else if (zeroDecimalFormatTax.length() == 6) {
            zeroDecimalFormatTax = "Tax" + "                           ".concat(zeroDecimalFormatTax);
        } else if (zeroDecimalFormatTax.length() == 7) {
            zeroDecimalFormatTax = "Tax" + "                          ".concat(zeroDecimalFormatTax);
        } else if (zeroDecimalFormatTax.length() == 8) {
            zeroDecimalFormatTax = "Tax" + "                         ".concat(zeroDecimalFormatTax);
        } else if (zeroDecimalFormatTax.length() == 9) {
            zeroDecimalFormatTax = "Tax" + "                        ".concat(zeroDecimalFormatTax);
        } else if (zeroDecimalFormatTax.length() == 10) {
            zeroDecimalFormatTax = "Tax" + "                       ".concat(zeroDecimalFormatTax);
        } else if (zeroDecimalFormatTax.length() > 10) {
            zeroDecimalFormatTax = "Tax" + "                      ".concat(zeroDecimalFormatTax);
        }

        textData.append(zeroDecimalFormat);
        textData.append("\n");
        textData.append(zeroDecimalFormatTax);
        textData.append("\n");

    }

    /**
     * Appends the date, table, customer and server lines, padded so that each value ends at column
     * 33. A customer or server name shorter than two characters leaves an empty line.
     */
    private void SettingTheSPACEforNAMEDATETABLENO(StringBuilder textData) {
        // 21 spaces and XXXX; after "Table No" this makes 33 characters, the width of the padded
        // table lines.
        String constantStringXXXX = "                     XXXX";
        String strRightSideTableNo = "";
        String strRightSideCustomerName = "";
        String strRightSideName = "";

        // The date line uses whatever strorderDate holds, followed by the time.
        String strDate = "Date             " + strorderDate.trim() + " " + strTimeOnly;

        // An empty table number prints the XXXX placeholder. Null and "null" server names are
        // cleaned up only when a table number is present.
        if (TextUtils.isEmpty(strTableNo)) {
            strRightSideTableNo = "Table No".concat(constantStringXXXX);
        } else {

            if (strTableNo == null) {
                strTableNo = "";
            } else {
                if (strTableNo.equals("null")) {
                    strTableNo = "";
                }
            }
            if (strServerName == null) {
                strServerName = "";
            } else {
                if (strServerName.equalsIgnoreCase("null")) {
                    strServerName = "";
                }
            }

            if (strTableNo.equalsIgnoreCase("")) {
                strRightSideTableNo = "Table No".concat(constantStringXXXX);
            } else {
                // A one-character table number gets 24 spaces (8 + 24 + 1 = 33). Each extra
                // character removes one space, and past 8 characters 16 spaces are used.
                if (strTableNo.trim().length() == 1) {
                    strRightSideTableNo = "Table No".concat("                        ") + strTableNo.trim();
                } else if (strTableNo.trim().length() == 2) {
                    strRightSideTableNo = "Table No".concat("                       ") + strTableNo.trim();
                } else if (strTableNo.trim().length() == 3) {
                    strRightSideTableNo = "Table No".concat("                      ") + strTableNo.trim();
                } else if (strTableNo.trim().length() == 4) {
                    strRightSideTableNo = "Table No".concat("                     ") + strTableNo.trim();
                } else if (strTableNo.trim().length() == 5) {
                    strRightSideTableNo = "Table No".concat("                    ") + strTableNo.trim();
                } else if (strTableNo.trim().length() == 6) {
                    strRightSideTableNo = "Table No".concat("                   ") + strTableNo.trim();
                } else if (strTableNo.trim().length() == 7) {
                    strRightSideTableNo = "Table No".concat("                  ") + strTableNo.trim();
                } else if (strTableNo.trim().length() == 8) {
                    strRightSideTableNo = "Table No".concat("                 ") + strTableNo.trim();
                } else if (strTableNo.trim().length() > 8) {
                    strRightSideTableNo = "Table No".concat("                ") + strTableNo.trim();
                } else {
                    // Reached only when the trimmed number is empty, such as all spaces; it adds
                    // 15 spaces with nothing after them.
                    strRightSideTableNo = "Table No".concat("               ") + strTableNo.trim();
                }
            }


        }

        // The name passed in takes precedence, with slashes removed, and "null null" becomes
        // "Guest".
        if (!strCustMomerName.equalsIgnoreCase("")) {
            strFirstName = strCustMomerName.replace("/", "").trim();
            strFirstName = strFirstName.replace("/", "").trim();
            strFirstName = strFirstName.trim();
        }
        if (strFirstName.equals("null null")) {
            strFirstName = "Guest";
        }

        // "Customer Name" is 13 characters. A two-character name gets 18 spaces for 33, and names
        // over 17 are cut to 18 with two spaces.
        if (strFirstName.length() == 2) {
            strRightSideCustomerName = "Customer Name".concat("                  " + strFirstName.trim());
        } else if (strFirstName.length() == 3) {
            strRightSideCustomerName = "Customer Name".concat("                 " + strFirstName.trim());
        } else if (strFirstName.length() == 4) {
            strRightSideCustomerName = "Customer Name".concat("                " + strFirstName.trim());
        } else if (strFirstName.length() == 5) {
            strRightSideCustomerName = "Customer Name".concat("               " + strFirstName.trim());
        } else if (strFirstName.length() == 6) {
            strRightSideCustomerName = "Customer Name".concat("              " + strFirstName.trim());
        } else if (strFirstName.length() == 7) {
            strRightSideCustomerName = "Customer Name".concat("             " + strFirstName.trim());
        } else if (strFirstName.length() == 8) {
            strRightSideCustomerName = "Customer Name".concat("            " + strFirstName.trim());
        } else if (strFirstName.length() == 9) {
            strRightSideCustomerName = "Customer Name".concat("           " + strFirstName.trim());
        } else if (strFirstName.length() == 10) {
            strRightSideCustomerName = "Customer Name".concat("          " + strFirstName.trim());
        } else if (strFirstName.length() == 11) {
            strRightSideCustomerName = "Customer Name".concat("         " + strFirstName.trim());
        } else if (strFirstName.length() == 12) {
            strRightSideCustomerName = "Customer Name".concat("        " + strFirstName.trim());
        } else if (strFirstName.length() == 13) {
            strRightSideCustomerName = "Customer Name".concat("       " + strFirstName.trim());
        } else if (strFirstName.length() == 14) {
            strRightSideCustomerName = "Customer Name".concat("      " + strFirstName.trim());
        } else if (strFirstName.length() == 15) {
            strRightSideCustomerName = "Customer Name".concat("     " + strFirstName.trim());
        } else if (strFirstName.length() == 16) {
            strRightSideCustomerName = "Customer Name".concat("    " + strFirstName.trim());
        } else if (strFirstName.length() == 17) {
            strRightSideCustomerName = "Customer Name".concat("   " + strFirstName.trim());
        } else if (strFirstName.length() > 17) {
            strRightSideCustomerName = "Customer Name".concat("  " + strFirstName.substring(0, 18));
        } else {
            strRightSideCustomerName = "";
        }


        // "Server Name" is 11 characters. A two-character name gets 20 spaces for 33, and names
        // over 17 are cut to 18 with four spaces.
        if (strServerName.length() == 2) {
            strRightSideName = "Server Name".concat("                    " + strServerName.trim());
        } else if (strServerName.length() == 3) {
            strRightSideName = "Server Name".concat("                   " + strServerName.trim());
        } else if (strServerName.length() == 4) {
            strRightSideName = "Server Name".concat("                  " + strServerName.trim());
        } else if (strServerName.length() == 5) {
            strRightSideName = "Server Name".concat("                 " + strServerName.trim());
        } else if (strServerName.length() == 6) {
            strRightSideName = "Server Name".concat("                " + strServerName.trim());
        } else if (strServerName.length() == 7) {
            strRightSideName = "Server Name".concat("               " + strServerName.trim());
        } else if (strServerName.length() == 8) {
            strRightSideName = "Server Name".concat("              " + strServerName.trim());
        } else if (strServerName.length() == 9) {
            strRightSideName = "Server Name".concat("             " + strServerName.trim());
        } else if (strServerName.length() == 10) {
            strRightSideName = "Server Name".concat("            " + strServerName.trim());
        } else if (strServerName.length() == 11) {
            strRightSideName = "Server Name".concat("           " + strServerName.trim());
        } else if (strServerName.length() == 12) {
            strRightSideName = "Server Name".concat("          " + strServerName.trim());
        } else if (strServerName.length() == 13) {
            strRightSideName = "Server Name".concat("         " + strServerName.trim());
        } else if (strServerName.length() == 14) {
            strRightSideName = "Server Name".concat("        " + strServerName.trim());
        } else if (strServerName.length() == 15) {
            strRightSideName = "Server Name".concat("       " + strServerName.trim());
        } else if (strServerName.length() == 16) {
            strRightSideName = "Server Name".concat("      " + strServerName.trim());
        } else if (strServerName.length() == 17) {
            strRightSideName = "Server Name".concat("     " + strServerName.trim());
        } else if (strServerName.length() > 17) {
            strRightSideName = "Server Name".concat("    " + strServerName.substring(0, 18));
        } else {
            strRightSideName = "";
        }
        // All four lines are always appended in this order, empty ones included, so the header
        // keeps the same height.
        textData.append(strDate);
        textData.append("\n");

        textData.append(strRightSideTableNo);
        textData.append("\n");

        textData.append(strRightSideCustomerName);
        textData.append("\n");

        textData.append(strRightSideName);
        textData.append("\n");
    }

    /**
     * Builds one item line from quantity, name and price: quantity padded to 4, name to 23 as in
     * padLineForPartialAmounts, and price right-aligned in 10. That is 37 characters in all,
     * matching the column header.
     */
    protected String padLine(String qty, String name, String price) {

        if (qty == null) {
            qty = "";
        }
        if (name == null) {
            name = "";
        }

        if (price == null) {
            price = "0";
        }
        double price1 = Double.parseDouble(price);
        String zeroDecimalFormat = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(price));

        String toPrintPrice = zeroDecimalFormat;

        // For example, "Burger" (6 characters) plus 17 spaces gives 23. Names over 18 characters
        // are cut to 18 plus 5 spaces.
        switch (name.length()) {
            case 1:
                name = name.concat("                      ");
                break;
            case 2:
                name = name.concat("                     ");
                break;
            case 3:
                name = name.concat("                    ");
                break;
            case 4:
                name = name.concat("                   ");
                break;
            case 5:
                name = name.concat("                  ");
                break;
            case 6:
                name = name.concat("                 ");
                break;
            case 7:
                name = name.concat("                ");
                break;
            case 8:
                name = name.concat("               ");
                break;
            case 9:
                name = name.concat("              ");
                break;
            case 10:
                name = name.concat("             ");
                break;
            case 11:
                name = name.concat("            ");
                break;
            case 12:
                name = name.concat("           ");
                break;
            case 13:
                name = name.concat("          ");
                break;
            case 14:
                name = name.concat("         ");
                break;
            case 15:
                name = name.concat("        ");
                break;
            case 16:
                name = name.concat("       ");
                break;
            case 17:
                name = name.concat("      ");
                break;
            case 18:
                name = name.concat("     ");
                break;
            default:
                if (name.length() > 18) {
                    name = name.substring(0, 18);
                    name = name.concat("     ");
                }
        }

        // The rupee swap happens before the price is measured, so a longer resource string
        // shortens the padding.
        String strPrintPrefCurrency = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);

        if (strPrintPrefCurrency.equalsIgnoreCase("INR")) {
            String strTempString = toPrintPrice.substring(1);
            zeroDecimalFormat = getString(R.string.rupeescharacters) + strTempString;

            toPrintPrice = zeroDecimalFormat;
        }

        // A 6-character price gets 4 spaces, filling 10. Prices of 10 characters or more are not
        // padded, and longer ones run past the column.
        switch (toPrintPrice.length()) {
            case 2:
                toPrintPrice = "        ".concat(toPrintPrice);
                break;
            case 3:
                toPrintPrice = "       ".concat(toPrintPrice);
                break;
            case 4:
                toPrintPrice = "      ".concat(toPrintPrice);
                break;
            case 5:
                toPrintPrice = "     ".concat(toPrintPrice);
                break;
            case 6:
                toPrintPrice = "    ".concat(toPrintPrice);
                break;
            case 7:
                toPrintPrice = "   ".concat(toPrintPrice);
                break;
            case 8:
                toPrintPrice = "  ".concat(toPrintPrice);
                break;
            case 9:
                toPrintPrice = " ".concat(toPrintPrice);
                break;
            case 10:
                toPrintPrice = "".concat(toPrintPrice);
                break;
            default:
                if (toPrintPrice.length() > 10) {
                    toPrintPrice = "".concat(toPrintPrice);
                }
        }


        // A quantity of "2" becomes "2   ". Four characters or more are left as they are.
        switch (qty.length()) {
            case 1:
                qty = qty.concat("   ");
                break;
            case 2:
                qty = qty.concat("  ");
                break;
            case 3:
                qty = qty.concat(" ");
                break;
            default:
                if (qty.length() > 3) {
                    qty = qty.concat("");
                }
        }

        String returnstring = "";
        // Only when all three parts total 5 characters or fewer is the price left out; the result
        // is then the quantity, ten spaces and the name.
        if ((qty + name + toPrintPrice).length() > 5) {
            returnstring = qty + name + toPrintPrice;
        } else {
            int spaces = 10;
            String padstring = repeat(" ", spaces);
            returnstring = qty + padstring + name;
        }
        return returnstring;
    }

    /**
     * A char array of the given size starts as all '\0' characters, and each one is replaced with
     * str. For example, repeat(" ", 10) gives ten spaces.
     */
    protected String repeat(String str, int times) {
        return new String(new char[times]).replace("\0", str);
    }

    /**
     * Creates the printer object for the TM_M10 model with the ANK language setting and registers
     * this activity for job results. False means the SDK could not create it.
     */
    private boolean initializeObject() {
        try {
            mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK, mContext);
        } catch (Exception e) {
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Clears the command buffer, unregisters this listener and drops the reference.
     * runPrintReceiptSequence calls it after any failure, so a half-built job is not kept.
     */
    private void finalizeObject() {
        if (mPrinter == null) {
            return;
        }

        mPrinter.clearCommandBuffer();

        mPrinter.setReceiveEventListener(null);

        mPrinter = null;
    }

    /**
     * Connects to the printer at the saved IP address and opens a transaction. True means both
     * steps succeeded and the caller holds an open connection.
     */
    private boolean connectPrinter() {
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        // The address comes from SH_APPPREFSOCKETDATA. An empty or wrong address fails the
        // connect, which ends in the connection-failed dialog.
        String ipAddress = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);

        try {
            // "TCP:" plus the address is the SDK's target format, and the 2000 ms timeout limits
            // how long the io thread waits.
            mPrinter.connect("TCP:" + ipAddress, 2000);
            mPrinter.setConnectionEventListener((deviceObj, eventType) -> {
            });
        } catch (Epos2Exception e) {
            return false;
        }


        try {
            // A transaction reserves the printer for this job; if it cannot begin, the open
            // connection is closed below.
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
        }


        // A failed disconnect also returns false, the same result as a successful one, so the
        // caller handles both alike.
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
     * Shows the printer-error dialog with a single OK button. OK leaves for the dashboard the same
     * way transitionActivity1 does, continuing the split when SplitNo is set.
     */
    private void PaxIpIssuess(String strIssuesTitles, String stringMessagePaxissues) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout._alert_dialog, null);

        TextView txtTableEditHeader = (TextView) view.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdateFloor = (TextView) view.findViewById(R.id.btnUpdateFloor);
        TextView btnDismissFloor = (TextView) view.findViewById(R.id.btnDismissFloor);
        TextView txtDescription = (TextView) view.findViewById(R.id.txtDescription);

        builder.setView(view);
        paxDialogIssues = builder.create();

        txtTableEditHeader.setText(strIssuesTitles);

        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(stringMessagePaxissues);


        // The second button is hidden, so only OK navigates; back or an outside tap just closes
        // the dialog.
        btnDismissFloor.setVisibility(View.GONE);

        btnDismissFloor.setOnClickListener(view1 -> {
            paxDialogIssues.dismiss();
        });
        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(view1 -> {
            if (paxDialogIssues != null && paxDialogIssues.isShowing()) {
                paxDialogIssues.dismiss();
            }
            if (SplitNo != null && !SplitNo.equalsIgnoreCase("")) {
                Intent intent = new Intent(EmailReceiptActivity.this, DashBoard_activity.class);
                // isSplitByTable "1" continues a table split, a non-empty item-split list
                // continues an old split, and anything else continues a new split. For example,
                // isSplitByTable "0" with two item-split rows sends isSplitByTable "0" and
                // isOldSplit "1".
                if (isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("0") && isSplitByTable.equalsIgnoreCase("1")) {
                    intent.putExtra("isSplitContinue", "1");
                    intent.putExtra("isSplitByTable", "1");
                    intent.putExtra("isOldSplit", "0");
                } else if ((itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0)) {
                    intent.putExtra("isSplitContinue", "1");
                    intent.putExtra("isSplitByTable", "0");
                    intent.putExtra("isOldSplit", "1");
                } else {
                    intent.putExtra("isSplitContinue", "1");
                    intent.putExtra("isSplitByTable", "0");
                    intent.putExtra("isOldSplit", "0");
                }
                intent.putExtra("orderId", strOrderID);
                intent.putExtra("SplitTransactionId", SplitTransactionId);
                intent.putExtra("SplitNo", SplitNo);
                // Partial-payment extras are added last; their orderId overwrites the one set
                // above with the same value.
                PartialPaymentIntent(intent);
                startActivity(intent);
                CheckPaxDeviceDilog();
                finish();

            } else {

                if (paxDialogIssues != null && paxDialogIssues.isShowing()) {
                    paxDialogIssues.dismiss();
                }
                Intent intent = new Intent(EmailReceiptActivity.this, DashBoard_activity.class);
                PartialPaymentIntent(intent);
                startActivity(intent);
                CheckPaxDeviceDilog();
                finish();
            }
        });

        builder.setCancelable(true);
        paxDialogIssues.setCancelable(true);
        paxDialogIssues.show();
    }

    /**
     * Adds the partial-payment extras only while an amount remains. For example, "12.50" adds
     * them, while "0", "" or null add nothing; a non-numeric value throws NumberFormatException.
     */
    private void PartialPaymentIntent(Intent intent) {
        if (remainigPartialAmount == null) {
            return;
        }
        if (remainigPartialAmount != null && !remainigPartialAmount.equalsIgnoreCase("") && Double.parseDouble(remainigPartialAmount) > 0) {
            // PartialPayment carries the remaining amount, and the order's redeemed points and
            // promo amount are passed along with it.
            intent.putExtra("PartialPayment", remainigPartialAmount + "");
            intent.putExtra("isPartialPayment", isPartialPayment + "");
            intent.putExtra("remainigPartialAmount", remainigPartialAmount + "");
            intent.putExtra("remainigLoyaltyAmount", strRedeemPoints);
            intent.putExtra("remainigPromoAmount", strPromocode);
            intent.putExtra("orderId", strOrderID);
        }
    }

    /**
     * Disconnects after a job and clears the buffer. It runs on a worker thread started by
     * onPtrReceive, because it may sleep between retries.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        // The loop retries only on ERR_PROCESSING, every 500 ms, and breaks after a successful
        // disconnect or after any other error.
        while (true) {

            try {
                mPrinter.disconnect();
            } catch (Exception e) {
                if (e instanceof Epos2Exception) {
                    //Note: If printer is processing such as printing and so on, the disconnect API returns ERR_PROCESSING.
                    if (((Epos2Exception) e).getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                        try {
                            Thread.sleep(500L);
                        } catch (Exception ex) {
                        }
                        continue;
                    }
                }

                // Any other disconnect error is shown on the main thread, since this loop runs on
                // a worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public synchronized void run() {
                        ShowMsg.showException(e, "disconnect", mContext);
                    }
                });
            }

            break;
        }

        // Drops the finished job's commands from the buffer, whether or not the disconnect
        // succeeded.
        mPrinter.clearCommandBuffer();
    }

    /**
     * Checks only the connection and online flags; paper, cover and error flags do not stop the
     * send here.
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
     * Called by the SDK when a sent job finishes. It shows any warnings from the status on the
     * main thread, then hands the disconnect to a new thread.
     */
    @Override
    public void onPtrReceive(final Printer printer, final int code, final PrinterStatusInfo status, String printJobId) {
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {

                dispPrinterWarnings(status);

                // A separate thread keeps the 500 ms retry sleeps in disconnectPrinter off the
                // main thread.
                new Thread(() -> disconnectPrinter()).start();
            }
        });
    }

    /**
     * Opens the dashboard after delay ms. It opens the plain dashboard when there is no
     * SplitTransactionId or the split is complete, and the split-continue dashboard when
     * isSplitComplete is 0 and SplitNo is set.
     */
    private void transitionActivity1(int isSplitComplete, int delay) {
        // new Handler() uses the calling thread's looper. Every caller here runs on the main
        // thread, so the navigation runs there too.
        new Handler().postDelayed(() -> {
            if (paxDialogIssues != null && paxDialogIssues.isShowing()) {
                paxDialogIssues.dismiss();
            }
            childSplit = SplitTransactionId;
            if (SplitTransactionId == null || SplitTransactionId.equalsIgnoreCase("")) {
                IntentsToDashBoardActivity();
            } else {
                // For example, SplitTransactionId "55", SplitNo "2", isSplitByTable "1" and
                // isSplitComplete 0 open the dashboard with isSplitContinue "1", isSplitByTable
                // "1", isOldSplit "0", the order id and both split values.
                if (isSplitComplete == 0) {
                    if (SplitNo != null && !SplitNo.equalsIgnoreCase("")) {
                        Intent intent = new Intent(EmailReceiptActivity.this, DashBoard_activity.class);
                        if (isSplitByTable != null && !isSplitByTable.equalsIgnoreCase("0") && isSplitByTable.equalsIgnoreCase("1")) {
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
                        intent.putExtra("orderId", strOrderID);
                        intent.putExtra("SplitTransactionId", SplitTransactionId);
                        intent.putExtra("SplitNo", SplitNo);
                        intent.putExtra("isSplitContinue", "1");
                        PartialPaymentIntent(intent);
                        startActivity(intent);
                        CheckPaxDeviceDilog();
                        finish();

                    } else {
                        IntentsToDashBoardActivity();
                    }
                } else {
                    IntentsToDashBoardActivity();
                }
            }
        }, delay);
    }

    /**
     * Opens the dashboard with only the partial-payment extras, then closes the error dialog and
     * finishes this screen.
     */
    private void IntentsToDashBoardActivity() {
        Intent intent = new Intent(EmailReceiptActivity.this, DashBoard_activity.class);
        PartialPaymentIntent(intent);
        startActivity(intent);
        CheckPaxDeviceDilog();
        finish();
    }

    private void SavingArrayListInSharedPref() {
        try {
            Gson gson = new Gson();
            String jsonSplitByItemChoiceParentModelList = gson.toJson(splitPayment_by_itemChoiceArrayList);
            appUtils.setStringPrefrences(this, constatnts.SH_APPPREF, jsonSplitByItemChoiceParentModelList, constatnts.SPLITByITMCHOICE);

            String jsonitemDetailsJoinResponsesList = gson.toJson(itemDetailsJoinResponses);
            appUtils.setStringPrefrences(this, constatnts.SH_APPPREF, jsonitemDetailsJoinResponsesList, constatnts.SPLITLISTBYITEM);
            IntentsToDashBoardActivity();

        } catch (Exception ex) {

        }
    }

    private List<String> CheckUserHasPaidAllSplittedChecksItems() {
        List<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < splitPayment_by_itemChoiceArrayList.size(); i++) {
            if (splitPayment_by_itemChoiceArrayList.get(i).isPaymentdoneParent()) {
                stringArrayList.add(splitPayment_by_itemChoiceArrayList.get(i).getStrOrderID());
            }
            strOrderID = String.valueOf(splitPayment_by_itemChoiceArrayList.get(i).getStrOrderID());
        }
        return stringArrayList;
    }

    /**
     * Dismisses the printer-error dialog, if one was ever created; each navigation path calls this
     * just before finish.
     */
    private void CheckPaxDeviceDilog() {
        if (paxDialogIssues != null) {
            paxDialogIssues.dismiss();
        }
    }

    /**
     * Tells the server that the split for strOrderID is complete and, on success, clears the
     * stored split state so the dashboard starts without it.
     */
    private void GetCompleteSplitPaymentResponsepiCallng() {
        appUtils.showProgressbar(context);
        Call<CompleteSplitPaymentResponse> asyncTask = null;
        // These ids stay "" until getItemDetailApi fills them, so the table and floor map from the
        // intent are used instead. The skip and email paths reach here with them unset.
        if (strTableIdCompletedSplit.equalsIgnoreCase("")) {
            strTableIdCompletedSplit = strTableID;
        }
        if (strFloorMapCompletedSplit.equalsIgnoreCase("")) {
            strFloorMapCompletedSplit = floormapId;
        }

        asyncTask = ApiService.buildService(context).getSplitPaymentAPi("1", strOrderID, strTableIdCompletedSplit, strFloorMapCompletedSplit, accessToken);

        asyncTask.enqueue(new Callback<CompleteSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CompleteSplitPaymentResponse> call, Response<CompleteSplitPaymentResponse> response) {
                appUtils.hideProgressbar();
                // On 401, all SH_APPPREF preferences are removed and MainActivity is started, as
                // in the email call.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        // On code 200, six split-related preferences are reset to "", including
                        // the auto-pay increment and the stored order id.
                        if (response.body().getInfo().getCode() == 200) {
                            appUtils.showToast(context, response.body().getData().getResponseMsg());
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
            }

            @Override
            public void onFailure(Call<CompleteSplitPaymentResponse> call, Throwable t) {
                // A failed request only shows its message; the stored split state is kept.
                appUtils.hideProgressbar();
                appUtils.showToast(context, "" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * The delayed step closes the error dialog and calls finish 3500 ms after back is pressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        new Handler().postDelayed(() -> {
            CheckPaxDeviceDilog();
            finish();
        }, 3500);
    }
}
