package com.pelvora.milagro.PaxPayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.CreditCardDetailResqestBody;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.RedeemGiftCard.GiftCardRedeemResponse;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pax.poslink.CommSetting;
import com.pax.poslink.PosLink;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener, ProgressDialogFragment.OnSetListener, ReceiveListener, LogOutTimerUtil.LogOutListener {
    private Context mContext = null;
    EditText edtRecePrinterIPADress, edtRecePaxIPADress;
    TextView txtShowPrinterror, txtPromocode;
    ImageView imgReceiptResturantLogo;
    ProgressBar prgPaxPrinterPmntPage;
    String selectedpaymenttype = "", strLoyalCustomer = "", accessToken = "";
    Toolbar toolbar;
    Button btnRetry, btnRetryReceipt;
    ImageView imgBackReceipt;
    AppUtils appUtils;
    Constatnts constatnts;
    Context context;
    String strOrderID = "",
            strPrinterIPADDRESS = "", strPAXIPADDRESS = "", strPAYMENTTYPEID = "";
    /**
     * Created with the field. Its connection settings are applied in onCreate before any terminal
     * task can run.
     */
    PosLink poslink = new PosLink();
    String changeAmount = "0", strPromocode = "0";

    String strFirstName = "";
    String strCheckNo = "";
    String strbillAmount = "";
    String floormapId = "0";
    String strCustomerID = "0";
    String strCustomerMobileno = "";
    String netAMountToPAY = "";
    String strRedeemPoints = "";
    String isTaxExempted = "0";
    String isCouponApplied = "0";
    String strTableID = "";
    String strKnownCustomer = "0";
    String strPayStatus = "0";
    String capacity = "";
    String isTipToSendInGC = "0";
    String isOldSplit = "0";
    String strCouponCode = "";
    String strCouponDiscountedPrice = "";
    JSONObject jsonObjectCreditDetails = new JSONObject();
    private List<DataItem> itemDetailsJoinResponses = new ArrayList<>();
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiesArrLst = new ArrayList<>();
    String strcheckedPayID = "";
    CreditCardDetailResqestBody creditCardDetailResqestBody = new CreditCardDetailResqestBody();
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();


    String stringCardType = "";
    String strCash = "";
    String childSplit = "";
    String strTransactionId = "";
    String Joincustloyaltynow = "";
    String childItems = "0";
    String SplitTransactionId = "";
    String SplitNo = "";
    String isSplitByTable = "";
    String splitByTableCount = "0";
    String strServerName = "";
    String strPromoCodeName = "";

    List<LeftSplitItemModel> leftSplitItemModelArrayList = new ArrayList<>();

    String isServiceChargeApplied, serviceChargeFee, tipAmount, strDeliverySalePrice, strDeliverySaleAmount, Gift, giftCardNumber, giftCardBalance;
    List<AfterOrderSplitItemDetailsItem> splitItemDetailsItem;
    List<ItemDetailsItem> itemSplitDetailsItemList;

    private TextView txtCustomerNameReceipt, txtTableNoReceipt, txtOrderNoReceipt, txtDateReceipt, txtCashierReceipt, txtTaxReceipt, txtOrderPriceReceipt, txtRedeemPointsReceipt, txtTotalCashReceipt, txtpayModeReceipt, txtSurveyReceipt;
    private RecyclerView recyReceiptProgramme;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything the framework just saved, so a recreated screen
        // restores nothing and rebuilds only from the launching intent.
        outState.clear();
    }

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
        // initView reads preferences through appUtils, constatnts and context, so it has to run
        // after those three are assigned above.
        initView();
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS);
        appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);
        CommSetting setting = new CommSetting();
        setting.setType("TCP");
        setting.setTimeOut("60000");
        setting.setSerialPort("COM1");
        setting.setBaudRate("9600");
        // Reads the same preference key that initView later stores in strPAXIPADDRESS.
        setting.setDestIP(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS));
        setting.setDestPort("10009");
        setting.setEnableProxy(false);
        setTask("Data");
        // The connection settings must be on poslink before PaymentIntialization runs below,
        // because that method can start AsyncPosLinkTask straight away.
        poslink.SetCommSetting(setting);

        // Any exception while reading extras is swallowed, and the fields keep whatever was
        // assigned before it. getStringExtra returns null for a missing key, so defaults such as
        // "0" are replaced by null when the caller leaves an extra out.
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
                // Null and empty both become "", so later code only sees "" or a real value.
                if (isCouponApplied == null || isCouponApplied.equalsIgnoreCase("")) {
                    isCouponApplied = "";
                }

                Bundle args = getIntent().getExtras();
                // Each list field takes the bundle value as is. A missing key leaves null in place
                // of the empty list it started with.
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

        // Without a network nothing is started. The user only gets the dialog.
        if (appUtils.isNetworkAvailable(context)) {
            PaymentIntialization();
        } else {
            appUtils.alertDialogForNoIternet(context);
        }


    }

    /**
     * Chooses how the payment runs. When Gift is null, "", or "0", only selectedpaymenttype
     * decides. Gift "2" redeems a gift card, Gift "4" always goes to the terminal task, and any
     * other Gift value falls back to the payment type. selectedpaymenttype and strcheckedPayID
     * must be non-null here.
     */
    private void PaymentIntialization() {
        if (Gift != null && !Gift.equalsIgnoreCase("") && !Gift.equalsIgnoreCase("0")) {
            if (Gift.equalsIgnoreCase("2")) {
                RedeemGiftCardPayment(giftCardNumber, giftCardBalance);
            } else if (Gift.equalsIgnoreCase("4")) {
                mTask = new AsyncPosLinkTask(this);
                dataFragment.setData(mTask);
                mTask.execute();
            } else {
                if (selectedpaymenttype.equals("cashcard")) {
                    // The steps below are the same whether strLoyalCustomer is empty or not.
                    if (strLoyalCustomer.equals("")) {
                        // A non-empty strcheckedPayID sends the payment to the terminal. An empty
                        // one completes the order directly, with no card details.
                        if (!strcheckedPayID.equals("")) {
                            mTask = new AsyncPosLinkTask(this);
                            dataFragment.setData(mTask);
                            mTask.execute();

                        } else {
                            // Marks the payment as done and clears the card details before the
                            // completion call, since no card was used.
                            strPayStatus = "1";
                            jsonObjectCreditDetails = null;
                            if (appUtils.isNetworkAvailable(context)) {
                                // Only "" is turned into "0". Both IDs must parse as integers, or
                                // parseInt throws.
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
     * Redeems the amount from the gift card, then completes the order with the card's details.
     * Number-format or null failures while building the request end up in the catch, which shows
     * the message.
     */
    private void RedeemGiftCardPayment(String giftCardNumber, String giftCardBalance) {
        try {

            double netAMountToPAYN = 0.0, strtip = 0.0;
            // With the flag "1", the tip is not sent separately and stays 0.0. Otherwise the tip
            // is parsed from tipAmount, so tipAmount must be numeric. Example: netAMountToPAY
            // "25.50" and tipAmount "3" give amount "25.5" and tipAmount "3.0". With the flag "1",
            // they give "25.5" and "0.0".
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
                            // A 401 clears the app preferences and returns to MainActivity, and no
                            // payment is recorded.
                            if (response.code() == 401) {
                                appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                                appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                            } else {
                                if (response.body() != null) {
                                    if (response.body().getData() != null) {
                                        // Only info code 200 counts as a successful redeem. Any
                                        // other code shows the NSF dialog and stops there.
                                        if (response.body().getInfo().getCode() == 200) {
                                            appUtils.showToast(context, response.body().getData().getResponseMsg());
                                            // The literal text "null" is treated like a missing ID
                                            // as well.
                                            if (strCustomerID == null || strCustomerID.equalsIgnoreCase("null") || strCustomerID.equalsIgnoreCase("")) {
                                                strCustomerID = "0";
                                            }

                                            // The gift card result is stored both in
                                            // creditCardDetailResqestBody and in stringCardType
                                            // and strTransactionId before
                                            // TransactionCompleteApiCalling is invoked.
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
                            appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                        }
                    });
        } catch (Exception e) {
            // The progress bar is hidden here too, because the failure may come after
            // showProgressbar has run.
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
            appUtils.hideProgressbar();
        }
    }

    /**
     * Binds the receipt views and the retry buttons, and loads the printer address, terminal
     * address and payment ID from the socket-data preferences.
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
        // Repeats only the completion call. The card or gift card step is not run again.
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
        // Fetches the item details again. Unlike the other paths, strCustomerID is not defaulted
        // here, so an empty or non-numeric value makes parseInt throw and the catch below drops it
        // silently.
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

}
