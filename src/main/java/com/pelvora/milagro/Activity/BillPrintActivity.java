/*
 * Shows an order's receipt totals before payment and builds a cash amount tendered from an
 * on-screen keypad. onCreate reads the order ID, amounts and any split lists from the launching
 * Intent. When the network is up and those lists allow it, onCreate calls getReceiptApi, whose
 * callback fills in the totals, tax, order number and receipt fields. If split lists are present,
 * the callback then replaces the totals with the sum of the chosen split rows. Keypad presses
 * become KeyEvents that dispatchKeyEvent turns into the tendered amount in PIN_no and a change
 * figure. Tapping proceed forwards the Intent values, the amounts updated by the receipt response
 * and the same split lists to PaymentConfirmationPage, then closes this screen.
 */
package com.pelvora.milagro.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.printer.Printer;
import com.pelvora.milagro.Adapters.PayByCashAdapterAct;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PaxPayment.PaymentConfirmationPage;
import com.pelvora.milagro.PojoClass.CreditCardDetailResqestBody;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.ItemDetailsJoinResponse;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.NewReceiptResponse;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.TransactionDetailsItem;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener only for the proceed layout. The back image has a separate
 * anonymous listener that just finishes the activity.
 */
public class BillPrintActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout linearKeyBoard;

    private KeyboardView keyboardViewPayByCash;

    private LinearLayout linearAmountCalculate;

    Context context;

    Constatnts constatnts;

    AppUtils appUtils;

    Toolbar toolbar;

    private RecyclerView recyPayByCash;

    private Button btnCashpayByCash, btnCashpayByCredit;

    private TextView txtTotalPayment, txtBalanceDue, txtbalDuePayment, txtTotaltax, txtAmntTendered, txtchangePayment,
            txtReceipt, txtShowPrinterror, txtOrderNoPbyCs;

    ImageView imgBackReceipt, logo_img;

    KeyboardView keyboardView;

    private RelativeLayout relativeProceedToPay;

    PayByCashAdapterAct payByCashAdapterAct;

    /**
     * Read from preferences in onCreate and sent with both API requests in this class.
     */
    String accessToken = "";

    private List<ItemDetailsItem> itemDetailsItemList = new ArrayList<>();

    private List<DataItem> dataItemList = new ArrayList<>();

    String strOrderNo = "";

    String strOrderID;

    String strCusName = "";

    String strcheckNo = "";

    String TableNo = "";

    String OrderPaYDollar = "";

    String TaxPaYDollar = "";

    String RdmpointsPaYDollar = "";

    String TotalNetPayable = "";

    /**
     * Filled from the receipt response. Its size sets the recycler's item view cache size in both
     * callbacks.
     */
    List<TransactionDetailsItem> transactionDetailsItemList = new ArrayList<>();

    /**
     * Read from the Intent key "ItemDetailFullList". Whether it is null decides the split flag and
     * whether the receipt request is made. It is forwarded unchanged on proceed.
     */
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();

    /**
     * Read from the Intent key "SplittedArrayList". The totals of rows marked isCheckToPay are
     * summed into the amount due when this list is non-empty.
     */
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();

    String strcheckedPayID = "";

    CreditCardDetailResqestBody creditCardDetailResqestBody = new CreditCardDetailResqestBody();

    String strFirstName = "";

    String strLastName = "";

    String strPaymentType = "";

    String isLoyalCustomer = "";

    String strlocationId = "";

    String strCheckNo = "";

    String strCashier = "";

    String strSurvey = "";

    /**
     * Starts as the Intent's "billAmount" extra. It is overwritten by the receipt response's net
     * or bill amount, then by any split sum, and forwarded as "billAmount".
     */
    String strbillAmount = "";

    String strlocationAddress = "";

    String strshowSurvey = "";

    String strorderDate = "";

    /**
     * The "0" default is replaced by the Intent extra in onCreate, and getStringExtra gives null
     * when that extra is absent.
     */
    String floormapId = "0";

    EditText edtRecePrinterIPADress;

    String strCustomerID = "";

    String strCustomerMobileno = "";

    /**
     * Comes from the Intent and is sent as the partial amount for split payments. It is replaced
     * by the split sum when a split list is non-empty, and forwarded on proceed.
     */
    String netAMountToPAY = "";

    String strCity = "";

    String strRedeemPoints = "";

    String strPayMode = "";

    String temp = "";

    String strCustMomerName = "";

    String strPayMnetFAILSUCCES = "";

    String strCardType = "";

    String strTableNo = "";

    String strTableID = "";

    String strKnownCustomer = "0";

    String strPayStatus = "0";

    String strtax = "0";

    String isTaxExempted = "0";

    /**
     * Digits typed on the keypad, shown as the amount tendered. It only changes through
     * dispatchKeyEvent.
     */
    String PIN_no = "";

    /**
     * Set in dispatchKeyEvent by parsing txtbalDuePayment, which getReceiptApi fills with a plain
     * number rather than a currency string.
     */
    double balanceDuePAyment = 0.0;

    double amountRendered = 0.0;

    /**
     * Tendered minus balance due, computed only when the tendered amount covers the balance.
     */
    double changeAmount = 0.0;

    List<ItemDetailsItem> detailsItemArrayList = new ArrayList<>();

    public static Printer mPrinter;

    String selectedpaymenttype = "";

    String strLoyalCustomer = "";

    /**
     * Together with LANGUAGE, this builds the locale for every currency string here, so 12.5 is
     * shown as $12.50.
     */
    String COUNTRY = "US";

    String LANGUAGE = "en";

    /**
     * Read from the Intent key "SplittedByItemChoiceArrayList". Parent rows marked isPayingParent
     * are summed into the amount due. This list plays no part in choosing the split flag sent to
     * the server.
     */
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._bill_print_activity);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        context = this;
        appUtils = new AppUtils();
        constatnts = new Constatnts();

        toolbar = findViewById(R.id.toolbar);

        imgBackReceipt = findViewById(R.id.imgBackReceipt);
        imgBackReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));

        // The token is read once here and reused for every request this activity makes.
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS);
        appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);

        // Any exception while reading extras is swallowed. Fields assigned before the failure keep
        // their new values, and the rest keep their defaults.
        try {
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
                isTaxExempted = intent.getStringExtra("isTaxExempted");

                // getSerializable returns null for a missing key. So these lists can become null
                // here instead of their empty initial lists, and later branches test exactly that
                // null-ness.
                Bundle bundle = getIntent().getExtras();
                itemDetailsJoinResponses = (List<DataItem>) bundle.getSerializable("ItemDetailFullList");
                splitPayment_by_tablecapacitiesArrLst = (List<SplitPayment_By_tablecapacity>) bundle.getSerializable("SplittedArrayList");
                splitPayment_by_itemChoiceArrayList = (List<SplitByItemChoiceParentModel>) bundle.getSerializable("SplittedByItemChoiceArrayList");
            }
        } catch (Exception e) {

        }


        imgBackReceipt = (ImageView) findViewById(R.id.imgBackReceipt);
        toolbar = findViewById(R.id.toolbar);
        txtOrderNoPbyCs = (TextView) findViewById(R.id.txtOrderNoPbyCs);
        recyPayByCash = (RecyclerView) findViewById(R.id.recyPayByCash);
        txtTotalPayment = (TextView) findViewById(R.id.txtTotalPayment);
        txtTotaltax = (TextView) findViewById(R.id.txtTotaltax);
        txtBalanceDue = (TextView) findViewById(R.id.txtBalanceDue);
        txtbalDuePayment = (TextView) findViewById(R.id.txtbalDuePayment);
        txtAmntTendered = (TextView) findViewById(R.id.txtAmntTendered);
        txtchangePayment = (TextView) findViewById(R.id.txtchangePayment);
        linearAmountCalculate = (LinearLayout) findViewById(R.id.linearAmountCalculate);
        linearKeyBoard = (RelativeLayout) findViewById(R.id.linearKeyBoard);
        btnCashpayByCash = (Button) findViewById(R.id.btnCashpayByCash);
        btnCashpayByCredit = (Button) findViewById(R.id.btnCashpayByCredit);
        relativeProceedToPay = findViewById(R.id.relativeProceedToPay);
        // Proceed taps are handled in onClick, which launches the payment confirmation screen.
        relativeProceedToPay.setOnClickListener(this);
        keyboardView = findViewById(R.id.keyboard_view_payByCash);
        // Key previews are turned off, and each key press goes through keyboardActionListener into
        // dispatchKeyEvent.
        keyboardView.setPreviewEnabled(false);
        Keyboard keyboard = new Keyboard(this, R.xml.keyboard_paybycash);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        // Keeps the system soft keyboard hidden, so amounts are entered only through the custom
        // keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Whether the receipt request runs depends on the lists. A non-null empty item list
        // requests it; a non-null non-empty item list skips it. If the item list is null, a
        // non-empty table list requests it, an empty one skips it, and both being null requests
        // it. Without a network, only the no-internet dialog appears.
        if (appUtils.isNetworkAvailable(context)) {
            if (itemDetailsJoinResponses != null) {
                if (itemDetailsJoinResponses.size() == 0) {
                    getReceiptApi(strOrderID);
                }
            } else if (splitPayment_by_tablecapacitiesArrLst != null) {
                if (splitPayment_by_tablecapacitiesArrLst.size() > 0) {
                    getReceiptApi(strOrderID);
                }
            } else {
                getReceiptApi(strOrderID);
            }
        } else {
            appUtils.alertDialogForNoIternet(context);
        }
    }

    /**
     * Bridges the keypad to the activity. Only onKey and onText do anything; presses, releases and
     * swipes are ignored.
     */
    public KeyboardView.OnKeyboardActionListener keyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int i) {

        }

        @Override
        public void onRelease(int i) {

        }

        @Override
        public void onKey(int primaryCode, int[] ints) {
            // The keypad's primaryCode becomes the key code of an ACTION_DOWN event. Negative
            // codes therefore reach dispatchKeyEvent unchanged and can trigger its -11 and -1
            // actions.
            long eventTime = System.currentTimeMillis();
            KeyEvent event = new KeyEvent(eventTime, eventTime,
                    KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            dispatchKeyEvent(event);
        }

        @Override
        public void onText(CharSequence charSequence) {
            // Text output from the keypad is only logged and never added to the amount.
            Log.e("code_key", String.valueOf(charSequence));
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Each dispatched event is handled once, whatever its action. Both text views must hold
     * parseable numbers when -11 arrives, or Double.valueOf throws.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e("key pressed", String.valueOf(event.getKeyCode()));
        // Code -11 computes change. For example, tendered "12" against a balance due of "10.5"
        // sets changeAmount to 1.5 and shows "1.5". A smaller tendered amount shows a toast and
        // leaves the change text as it was.
        if (String.valueOf(event.getKeyCode()).contentEquals("-11")) {
            if (PIN_no.length() != 0) {
                balanceDuePAyment = Double.valueOf(txtbalDuePayment.getText().toString().trim());
                amountRendered = Double.valueOf(txtAmntTendered.getText().toString().trim());
                if (amountRendered >= balanceDuePAyment) {
                    changeAmount = amountRendered - balanceDuePAyment;
                    txtchangePayment.setText("" + changeAmount);
                } else {
                    appUtils.showToast(BillPrintActivity.this, "Your entered amount is less than your balance due amnt");
                }
            }
        } else if (String.valueOf(event.getKeyCode()).contentEquals("-1")) {
            // Code -1 works as backspace. "125" becomes "12", and the change text is cleared so an
            // outdated change figure is not left on screen.
            if (PIN_no.length() != 0) {
                PIN_no = removeChar(PIN_no);
                txtAmntTendered.setText(PIN_no);
                txtchangePayment.setText("");
            }
        } else {
            // Any other key code is appended as its decimal digits. Code 7 appends "7", and a
            // two-digit code appends both digits.
            PIN_no += String.valueOf(event.getKeyCode());
            txtAmntTendered.setText(PIN_no);
        }


        // The event still goes to the default dispatch, so normal key handling continues after the
        // amount is updated.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Drops the last character. The caller must pass a non-empty string, because substring would
     * throw on an empty one; dispatchKeyEvent checks the length first.
     */
    public String removeChar(String s) {
        s = s.substring(0, s.length() - 1);
        return s;
    }


    /**
     * Loads joined order and item details and fills the list and order summary fields. It shows a
     * progress bar that each callback path hides.
     */
    private void getItemDetailApi(String strOrderID) {
        appUtils.showProgressbar(context);
        ApiService.buildService(context).getJoinLoyalOrderProgramme(strOrderID, accessToken).enqueue(new Callback<ItemDetailsJoinResponse>() {
            @Override
            public void onResponse(Call<ItemDetailsJoinResponse> call, Response<ItemDetailsJoinResponse> response) {
                appUtils.hideProgressbar();
                // A 401 clears the app preferences, including the stored token, and sends the user
                // to MainActivity.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getResponse().getInfo().getCode() == 200) {
                            // Item details come from the first element of the response's data list
                            // only.
                            itemDetailsItemList = response.body().getResponse().getData().get(0).getItemDetails();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            recyPayByCash.setItemAnimator(new DefaultItemAnimator());
                            recyPayByCash.setLayoutManager(linearLayoutManager);
                            detailsItemArrayList = response.body().getResponse().getData().get(0).getItemDetails();
                            recyPayByCash.setAdapter(payByCashAdapterAct);
                            payByCashAdapterAct.notifyDataSetChanged();
                            recyPayByCash.setItemViewCacheSize(transactionDetailsItemList.size());
                            recyPayByCash.setNestedScrollingEnabled(false);

                            dataItemList = response.body().getResponse().getData();
                            // Each pass overwrites the same fields, so with several data elements
                            // the last one's values remain.
                            for (int i = 0; i < dataItemList.size(); i++) {
                                strOrderNo = String.valueOf(dataItemList.get(i).getId());
                                // The exact customer name "null null" is shown as "Guest"; any
                                // other name is kept as given.
                                if (dataItemList.get(i).getCustomerName().equals("null null")) {
                                    strCusName = "Guest";
                                } else {
                                    strCusName = dataItemList.get(i).getCustomerName();
                                }
                                strcheckNo = dataItemList.get(i).getCheckNo() + "";
                                TableNo = String.valueOf(dataItemList.get(i).getTableId());
                                OrderPaYDollar = String.valueOf(dataItemList.get(i).getNetAmount());
                                TaxPaYDollar = String.valueOf(dataItemList.get(i).getTax());
                                TotalNetPayable = String.valueOf(dataItemList.get(i).getBillAmount());
                                // Redeemed points are always set to "0" on this path, whatever the
                                // response holds.
                                RdmpointsPaYDollar = "0";
                            }
                        } else {
                            appUtils.showToast(context, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        appUtils.showToast(context, context.getString(R.string.something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<ItemDetailsJoinResponse> call, Throwable t) {
                // Network or parsing failures only hide the progress bar and show a generic error
                // toast.
                appUtils.hideProgressbar();
                appUtils.showToast(context, context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Requests the receipt for the order and fills the totals and receipt fields. If a split list
     * is present, it then replaces the totals with the sum of the rows being paid now.
     */
    private void getReceiptApi(String strOrderID) {
        String autoPayIncrement = "";
        // The auto-pay increment is sent as stored. It stays an empty string when no preference
        // exists.
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.AUTOPAYINCREMENT) != null) {
            autoPayIncrement = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.AUTOPAYINCREMENT);
        }
        String isSplitPayment = "";
        String partialAmounttoPay = "";
        // Split mode is chosen from the item list first, then the table list. Either being
        // non-null sends "1" with netAMountToPAY as the partial amount. Both null sends "0" with
        // an empty partial amount.
        if (itemDetailsJoinResponses != null) {
            isSplitPayment = "1";
            partialAmounttoPay = netAMountToPAY;
        } else if (splitPayment_by_tablecapacitiesArrLst != null) {
            isSplitPayment = "1";
            partialAmounttoPay = netAMountToPAY;
        } else {
            isSplitPayment = "0";
        }
        // Copied into a variable that is never reassigned, so the anonymous callback can read it.
        String finalIsSplitPayment = isSplitPayment;

        appUtils.showProgressbar(context);
        ApiService.buildService(context).getReceiptPrint(strOrderID, isSplitPayment, partialAmounttoPay, autoPayIncrement, accessToken).enqueue(new Callback<NewReceiptResponse>() {
            @Override
            public void onResponse(Call<NewReceiptResponse> call, Response<NewReceiptResponse> response) {
                appUtils.hideProgressbar();
                // A 401 only hides the progress bar. The screen keeps its layout values and no
                // redirect happens.
                if (response.code() == 401) {
                    // unauthorized responses are ignored here
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {

                            transactionDetailsItemList = response.body().getData().getTransactions().getTransactionDetails();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            recyPayByCash.setItemAnimator(new DefaultItemAnimator());
                            recyPayByCash.setLayoutManager(linearLayoutManager);
                            recyPayByCash.setAdapter(payByCashAdapterAct);
                            payByCashAdapterAct.notifyDataSetChanged();
                            recyPayByCash.setItemViewCacheSize(transactionDetailsItemList.size());
                            recyPayByCash.setNestedScrollingEnabled(false);
                            // A non-split receipt shows the net amount, and a split receipt shows
                            // the bill amount. The chosen value is also stored in strbillAmount
                            // for forwarding.
                            if (finalIsSplitPayment.equals("0")) {
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getNetAmount());
                                txtTotalPayment.setText("" + NumberFormat
                                        .getCurrencyInstance(new Locale(LANGUAGE, COUNTRY))
                                        .format(response.body().getData().getTransactions().getNetAmount()));
                                txtBalanceDue.setText(NumberFormat
                                        .getCurrencyInstance(new Locale(LANGUAGE, COUNTRY))
                                        .format(response.body().getData().getTransactions().getNetAmount()));

                            } else {
                                strbillAmount = String.valueOf(response.body().getData().getTransactions().getBillAmount());
                                txtTotalPayment.setText("" + NumberFormat
                                        .getCurrencyInstance(new Locale(LANGUAGE, COUNTRY))
                                        .format(response.body().getData().getTransactions().getBillAmount()));
                                txtBalanceDue.setText(NumberFormat
                                        .getCurrencyInstance(new Locale(LANGUAGE, COUNTRY))
                                        .format(response.body().getData().getTransactions().getBillAmount()));
                            }
                            // Kept as a plain number, unlike the currency-formatted views, because
                            // dispatchKeyEvent parses this view with Double.valueOf.
                            txtbalDuePayment.setText(strbillAmount);
                            txtTotaltax.setText(NumberFormat
                                    .getCurrencyInstance(new Locale(LANGUAGE, COUNTRY))
                                    .format(response.body().getData().getTransactions().getTax()));
                            txtOrderNoPbyCs.setText(getString(R.string.order_nos) + " " + String.valueOf(response.body().getData().getTransactions().getId()));

                            strCashier = response.body().getData().getTransactions().getCashier();
                            // A null or empty cashier name is normalised to an empty string.
                            if (TextUtils.isEmpty(strCashier)) {
                                strCashier = "";
                            }
                            strSurvey = String.valueOf(response.body().getData().getTransactions().getPrintSurvey());
                            strlocationAddress = response.body().getData().getTransactions().getLocationAddress();
                            strtax = String.valueOf(response.body().getData().getTransactions().getTax());
                            strCity = response.body().getData().getTransactions().getCity();
                            strTableNo = String.valueOf(response.body().getData().getTransactions().getTableNo());
                            strshowSurvey = String.valueOf(response.body().getData().getTransactions().getSurveyId());
                            strorderDate = response.body().getData().getTransactions().getOrderDate();
                            strlocationId = String.valueOf(response.body().getData().getTransactions().getLocationId());

                            // The trailing 'Z' marks UTC, so the timestamp is read in UTC and
                            // reformatted to day/month/year in the device's time zone.
                            SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            fmt1.setTimeZone(TimeZone.getTimeZone("UTC"));
                            SimpleDateFormat fmt2 = new SimpleDateFormat("dd/MM/yyyy");
                            Date date = null;
                            try {
                                date = fmt1.parse(strorderDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            strorderDate = fmt2.format(date);

                            // Applies only to a non-empty table split, and only checked rows
                            // count. For example, rows of 20.0 (checked), 15.0 (unchecked) and
                            // 10.0 (checked) give 30.0. The views then show $30.00, and
                            // txtbalDuePayment holds "30.0".
                            if (splitPayment_by_tablecapacitiesArrLst != null) {
                                double sum = 0;
                                if (splitPayment_by_tablecapacitiesArrLst.size() > 0) {
                                    for (int i = 0; i < splitPayment_by_tablecapacitiesArrLst.size(); i++) {
                                        if (splitPayment_by_tablecapacitiesArrLst.get(i).isCheckToPay()) {
                                            sum = sum + splitPayment_by_tablecapacitiesArrLst.get(i).getIntTotalRow();
                                        }
                                    }
                                    txtTotalPayment.setText(NumberFormat
                                            .getCurrencyInstance(new Locale(LANGUAGE, COUNTRY))
                                            .format(sum));


                                    txtBalanceDue.setText(NumberFormat
                                            .getCurrencyInstance(new Locale(LANGUAGE, COUNTRY))
                                            .format(sum));

                                    txtbalDuePayment.setText(sum + "");
                                    // Tax is shown as $0.00 for a split, since the summed rows
                                    // stand for the whole amount due.
                                    txtTotaltax.setText(NumberFormat
                                            .getCurrencyInstance(new Locale(LANGUAGE, COUNTRY))
                                            .format(0L));
                                    txtOrderNoPbyCs.setText(getString(R.string.order_nos) + " " + String.valueOf(response.body().getData().getTransactions().getId()));
                                    // Both amounts are replaced by the split sum, so proceeding
                                    // forwards the split total instead of the server's figure.
                                    netAMountToPAY = String.valueOf(sum);
                                    strbillAmount = String.valueOf(sum);
                                }
                            }

                            // Runs after the table split. If both lists are non-empty, this sum
                            // overwrites the table values. The order label here shows the table
                            // number instead of the transaction ID.
                            if (splitPayment_by_itemChoiceArrayList != null) {
                                double sum = 0;
                                if (splitPayment_by_itemChoiceArrayList.size() > 0) {
                                    for (int i = 0; i < splitPayment_by_itemChoiceArrayList.size(); i++) {
                                        if (splitPayment_by_itemChoiceArrayList.get(i).isPayingParent()) {
                                            sum = sum + splitPayment_by_itemChoiceArrayList.get(i).getPaymentTotal();
                                        }
                                    }
                                    txtTotalPayment.setText(NumberFormat
                                            .getCurrencyInstance(new Locale(LANGUAGE, COUNTRY))
                                            .format(sum));
                                    txtBalanceDue.setText(NumberFormat
                                            .getCurrencyInstance(new Locale(LANGUAGE, COUNTRY))
                                            .format(sum));
                                    txtbalDuePayment.setText(sum + "");
                                    txtTotaltax.setText(NumberFormat
                                            .getCurrencyInstance(new Locale(LANGUAGE, COUNTRY))
                                            .format(0L));
                                    txtOrderNoPbyCs.setText(getString(R.string.order_nos) + " " + response.body().getData().getTransactions().getTableNo());
                                    netAMountToPAY = String.valueOf(sum);
                                    strbillAmount = String.valueOf(sum);
                                }
                            }

                        } else {
                            appUtils.showToast(context, context.getString(R.string.something_went_wrong));
                        }
                    } else {
                        appUtils.showToast(context, context.getString(R.string.something_went_wrong));
                    }
                }
            }

            @Override
            public void onFailure(Call<NewReceiptResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(context, context.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Builds the payment confirmation request from the Intent values and the amounts updated by
     * the receipt response.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.relativeProceedToPay) {
            Intent intent = new Intent(this, PaymentConfirmationPage.class);
            intent.putExtra("selectedpaymenttype", selectedpaymenttype);
            intent.putExtra("strLoyalCustomer", strLoyalCustomer);
            intent.putExtra("strOrderID", strOrderID);
            intent.putExtra("checkNo", strCheckNo);
            intent.putExtra("floormapId", floormapId);
            intent.putExtra("strCustomerID", strCustomerID);
            intent.putExtra("strCustomerMobileno", strCustomerMobileno);
            intent.putExtra("netAMountToPAY", netAMountToPAY);
            // strCusName is set only in getItemDetailApi, so it is forwarded as an empty string
            // unless that method has run.
            intent.putExtra("strCustomerName", strCusName);
            intent.putExtra("isTaxExempted", isTaxExempted);
            intent.putExtra("strRedeemPoints", strRedeemPoints);
            // The payment type ID comes from the socket-data preferences, not from this activity's
            // Intent.
            intent.putExtra("paymenttypeID", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAYMENTID));
            intent.putExtra("tableID", strTableID);
            intent.putExtra("checkedPayID", strcheckedPayID);
            intent.putExtra("billAmount", strbillAmount);

            // The lists go back under the same keys onCreate reads. A list that arrived null is
            // put as null, so the next screen sees the same split state.
            Bundle bundle = new Bundle();
            bundle.putSerializable("ItemDetailFullList", (Serializable) itemDetailsJoinResponses);
            bundle.putSerializable("SplittedArrayList", (Serializable) splitPayment_by_tablecapacitiesArrLst);
            bundle.putSerializable("SplittedByItemChoiceArrayList", (Serializable) splitPayment_by_itemChoiceArrayList);
            intent.putExtras(bundle);

            startActivity(intent);
            // Finishing here means pressing back on the confirmation screen does not return to
            // this one.
            finish();
        }
    }

}
