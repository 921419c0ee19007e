/*
 * Charges a credit card sale on a payment terminal for a gift card purchase or refill, then
 * records the sale on the server and prints a receipt. onCreate sets up the TCP link to the
 * terminal and starts a task whose work, process, sends a SALE request in cents while MyRunnable
 * polls the terminal status every 500 ms. onTaskCompleted turns the result in ptr into a message
 * for mHandler. On an approved "Success" reply, the gift card list from the intent goes to the
 * purchase-and-activate or the add-balance endpoint, chosen by Gift. A successful server reply
 * opens a thanks dialog that prints the receipt on a worker thread through the static mPrinter and
 * returns to the dashboard. Many fields are shared state: the handler and the server callbacks
 * write the card data, check number, date and logo, and the receipt builder reads them later.
 */
package com.pelvora.milagro.PaxPayment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.gson.Gson;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.DepthPageTransformer;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.ScreenSlidePageFragment;
import com.pelvora.milagro.Adapters.GiftCardAmountCC_Adapter;
import com.pelvora.milagro.Adapters.GiftCardQuantityCC_Adapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.PojoClass.ActiviateAndPurchase.ActivateAndPurchaseGiftResponse;
import com.pelvora.milagro.PojoClass.CreditCardDetailResqestBody;
import com.pelvora.milagro.PojoClass.GiftCardAddBalance.GiftCardAddResponse;
import com.pelvora.milagro.PojoClass.GiftCardMultipleItems;
import com.pelvora.milagro.PojoClass.GiftMultipleItems;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pax.poslink.CommSetting;
import com.pax.poslink.PaymentRequest;
import com.pax.poslink.PaymentResponse;
import com.pax.poslink.PosLink;
import com.pax.poslink.ProcessTransResult;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, logout-timer listener, printer receive listener and callback
 * target for both gift card adapters, so the callbacks below can reach the shared fields directly.
 */
public class GiftCardPurchaseByCreditCard extends BaseFragmentActivity implements View.OnClickListener, LogOutTimerUtil.LogOutListener, ProgressDialogFragment.OnSetListener, ReceiveListener, GiftCardAmountCC_Adapter.GiftCardAmountCCClick, GiftCardQuantityCC_Adapter.GCItemDataCCClick {
    /**
     * Static, so every instance shares one printer object. initializeObject creates it for each
     * print run. finalizeObject sets it back to null, either after a failure or after onPtrReceive
     * has disconnected it.
     */
    public static Printer mPrinter = null;
    EditText edtGiftCardNumber;
    /**
     * One terminal client per screen. onCreate gives it its connection settings and process gives
     * it the request. onTaskCompleted and handler case 100 then read poslink.PaymentResponse from
     * it.
     */
    PosLink poslink = new PosLink();
    /**
     * Entry-mode label picked in handler case 100 from the terminal's PLEntryMode value. It is
     * sent in the credit card details and printed on the receipt.
     */
    String strPayMode = "";
    String temp = "";
    String strCustMomerName = "";
    String strPayMnetFAILSUCCES = "";
    String strCardType = "";
    String strOrderId = "";
    String netAMountToPAY = "";
    String selectedpaymenttype = "";
    /**
     * Set to "1" as soon as handler case 100 receives any terminal response, approved or not, and
     * back to "0" by case 101 on an error or timeout.
     */
    String strPayStatus = "0";
    /**
     * Intent extra that picks the server call in CashPaymentGo: "1" purchases and activates new
     * cards, and any other value adds balance to existing ones.
     */
    String Gift = "";
    String isGiftCardPurchaseOrRefill = "";
    String strtax = "0";
    String accessToken = "";
    /**
     * Logo returned by the server as Base64 text. createReceiptData decodes it and falls back to
     * the bundled logo when it is null, empty, "null" or not a decodable image.
     */
    String strReceiptImage = "";
    String strlocationAddress = "";
    String strCity = "";
    GifImageView gifForLeftToRight;
    JSONObject jsonObjectCreditDetails = new JSONObject();
    /**
     * The fields from here down to strApprovedAMount copy the approved terminal response in
     * handler case 100. The receipt's card block reads them later, after the server call has
     * finished.
     */
    String stringResultTxt = "";
    String stringCardType = "";
    String stringMessage = "";
    String stringResultCode = "";
    String stringAuthCode = "";
    String stringCardNo = "";
    String strTransactionId = "";
    String strApprovedAMount = "";
    /**
     * Filled in handler case 100 and serialized with Gson into the creditCardDetails form field of
     * both server requests.
     */
    CreditCardDetailResqestBody creditCardDetailResqestBody = new CreditCardDetailResqestBody();
    Context mContext;
    Toolbar toolbar;
    ImageView imgBackReceipt;
    ProgressBar prgPaxPrinterBillsPage;
    AlertDialog giftCashPayment;
    TextView txtNoteForSwipe;
    ViewPager2 viewpagerGc;
    RecyclerView recy_gc_amount, recy_gc_quantity;
    List<GiftMultipleItems> giftMultipleItemsList = new ArrayList<>();
    GiftCardAmountCC_Adapter giftCardAmountCC_adapter;
    GiftCardQuantityCC_Adapter giftCardQuantityCC_adapter;
    List<GiftCardMultipleItems> giftCardMultipleItemsArrayList = new ArrayList<>();
    List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList = new ArrayList<>();
    EditText edtTextGCQauntityAdapter;
    /**
     * Index of the gift card row last touched in the quantity adapter. It is recorded together
     * with giftCardDetailList before the card-number screen opens.
     */
    int gcQuantityPositionSelectedForCardSwipe = 0;
    AlertDialog refundConfirmDialog, thanksDialog, paxDialogIssues;
    Constatnts constatnts;
    AppUtils appUtils;
    Context context;
    String strTimeOnly = "";
    String strorderDate = "";
    String strCheckNo = "";
    /**
     * Approved amount in currency units, that is the terminal's cent value divided by 100. It is
     * written by both server methods before their request is built.
     */
    double dblApprovedAMount = 0.0;
    JSONArray jsonArrayGcList = new JSONArray();
    /**
     * JSON array text from the giftMultipleItemList extra. Handler case 100 parses it, and each
     * element must have cardNumber and amount keys, because createReceiptData reads both with
     * getString.
     */
    String strGCJsonArray = "";
    /**
     * Built while the activity is constructed, so it posts to that thread's looper. what codes:
     * 100 carries the terminal response, 101 an error, 102 a timeout, and 103 a status text from
     * MyRunnable.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //Receive the message and deal with the message here.
            switch (msg.what) {
                // Approved or declined terminal reply. The PaymentResponse object arrives in
                // msg.obj, and further details come from the ExtData XML.
                case 100:
                    PaymentResponse respObj = (PaymentResponse) msg.obj;
                    strPayStatus = "1";
                    // ExtData is XML text from the terminal. The entry mode, the name on the card
                    // and the host reference are each read by tag name.
                    temp = UtilXML.findXMl(poslink.PaymentResponse.ExtData, "PLEntryMode");
                    strCustMomerName = UtilXML.findXMl(poslink.PaymentResponse.ExtData, "PLNameOnCard");
                    strTransactionId = UtilXML.findXMl(poslink.PaymentResponse.ExtData, "HRef");

                    // ApprovedAmount is a count of cents as text. For example, "2500" later
                    // becomes 25.0 in the server methods.
                    strApprovedAMount = respObj.ApprovedAmount;
                    stringResultTxt = respObj.ResultTxt;
                    stringCardType = respObj.CardType;
                    stringMessage = respObj.Message;
                    stringResultCode = respObj.ResultCode;
                    stringAuthCode = respObj.AuthCode;
                    // The card number as the terminal reports it. The receipt prints it after the
                    // cardastrick string.
                    stringCardNo = respObj.BogusAccountNum;
                    // The first digit found wins, in the order 0 to 5. For example, "2" gives
                    // Contactless, but "10" contains "0" first and so gives Manual. When no digit
                    // matches, strPayMode keeps its earlier value, which starts as empty.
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

                    // A name reported as "LAST/FIRST" becomes "LAST FIRST". The receipt uses this
                    // cleaned form.
                    strCustMomerName = strCustMomerName.replace("/", " ").trim();

                    // The whole cleaned name goes into the first name and the last name is left
                    // empty. The second slash removal finds nothing more to remove.
                    creditCardDetailResqestBody.setFirstName(strCustMomerName.replace("/", "").trim());
                    creditCardDetailResqestBody.setLastName("");
                    creditCardDetailResqestBody.setCreditCardLast4Digit(respObj.BogusAccountNum);
                    creditCardDetailResqestBody.setCardType(stringCardType);
                    creditCardDetailResqestBody.setEntryMode(strPayMode);
                    creditCardDetailResqestBody.setTransactionId(strTransactionId);
                    selectedpaymenttype = strPayMode;

                    strPayMnetFAILSUCCES = respObj.Message + "";
                    strCardType = respObj.CardType + "";
                    // The approval test uses contains, not equals. A code holding "000000" moves
                    // on, while a code holding "000100" takes the decline branch below.
                    if (respObj != null && (respObj.ResultCode.contains("000000") || respObj.ResultCode.contains("000100"))) {
                        // The terminal transaction is cancelled and a non-cancelable result dialog
                        // opens, whose OK closes the screen. No server call is made and no receipt
                        // is printed.
                        if (respObj.ResultCode.contains("000100")) {
                            poslink.CancelTrans();
                            if (!isDestroyed()) {
                                PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                            }
                            Toast.makeText(GiftCardPurchaseByCreditCard.this, "Don't Print Receipt For Decline", Toast.LENGTH_LONG).show();
                        } else {
                            // Only a "Success" message (any letter case) starts the server call.
                            // The gift card list is parsed from the intent text and passed on with
                            // the Gift flag.
                            if (stringMessage.equalsIgnoreCase("Success")) {
                                try {
                                    JSONArray strGCJsonArrayList = new JSONArray(strGCJsonArray);
                                    CashPaymentGo(Gift, strGCJsonArrayList);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The approval code was present but the message was not "Success",
                                // so the transaction is cancelled and the terminal's own text is
                                // shown.
                                poslink.CancelTrans();
                                if (!isDestroyed()) {
                                    PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                }
                            }
                        }
                    } else {
                        // Any other result code cancels the transaction and shows a dialog built
                        // from the message, result text and code.
                        poslink.CancelTrans();
                        if (!isDestroyed()) {
                            PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                        }
                    }
                    break;
                // Timeout from the terminal. The connection-failure dialog opens here, and
                // execution then runs on into case 101 to reset the payment state.
                case 102:
                    PaymentResponse respObj3 = (PaymentResponse) msg.obj;
                    String strTitle1 = msg.getData().getString("Title");
                    String strMessage3 = msg.getData().getString("Message");
                    if (!isDestroyed()) {
                        // PaxDilaogIssues opens a non-cancelable dialog whose OK finishes the
                        // screen. The isDestroyed check avoids showing a window for a dead
                        // activity.
                        PaxDilaogIssues(getString(R.string.connection_failed_to_pax), getString(R.string.connection_failed_to_pax_Description));
                    }
                    // falls through to case 101
                case 101:
                    // Reached for any result that is neither OK nor timeout, and by fall-through
                    // for timeouts too. Either way the payment is marked unpaid and the credit
                    // details are dropped. A timeout has already opened the dialog in case 102.
                    strPayStatus = "0";
                    jsonObjectCreditDetails = null;
                    PaymentResponse respObj2 = (PaymentResponse) msg.obj;
                    String strTitle = msg.getData().getString("Title");
                    String strMessage2 = msg.getData().getString("Message");
                    if (msg.what == 101 && !isDestroyed()) {
                        PaxDilaogIssues(getString(R.string.connection_failed_to_pax), getString(R.string.connection_failed_to_pax_Description));
                    }

                    break;
                // Status changes from MyRunnable. Each status text in msg.obj is shown briefly
                // without opening a dialog.
                case 103:
                    // msg.obj holds one of the status strings sent by MyRunnable.
                    String strMessage4 = msg.obj.toString();
                    if (!isDestroyed()) {
                        Toast.makeText(context, strMessage4, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    /**
     * Replaced by onGiftAmountClick whenever another amount group is picked, so the pager always
     * shows one group's cards.
     */
    private FragmentStateAdapter pagerAdapter;
    /**
     * Starts at -1, which no terminal status equals, so the first poll always reports.
     */
    private int lastReportedStatus = -1;
    /**
     * Static result of the last ProcessTrans call. process writes it and onTaskCompleted reads its
     * Code and Msg.
     */
    private static ProcessTransResult ptr;
    /**
     * Posts itself again every 500 ms until process removes it. Statuses 0 to 4 each send a 103
     * message; any other value is only recorded, so no toast appears for it.
     */
    final Runnable MyRunnable = new Runnable() {
        @Override
        public void run() {

            // Polls the terminal status and reports each change
            try {
                Thread.sleep(0);
                // Reads the status the terminal last reported while the transaction runs.
                int reportedStatus = poslink.GetReportedStatus();
                if (reportedStatus != lastReportedStatus) {
                    switch (reportedStatus) {
                        case 0:
                            Message msg = new Message();
                            msg.what = 103;
                            msg.obj = "Ready for CARD INPUT";
                            mHandler.sendMessage(msg);
                            break;
                        case 1:
                            Message msg2 = new Message();
                            msg2.what = 103;
                            msg2.obj = "Ready for PIN ENTRY";
                            mHandler.sendMessage(msg2);
                            break;
                        case 2:
                            Message msg3 = new Message();
                            msg3.what = 103;
                            msg3.obj = "Ready for SIGNATURE";
                            mHandler.sendMessage(msg3);
                            break;
                        case 3:
                            Message msg4 = new Message();
                            msg4.what = 103;
                            msg4.obj = "Ready for ONLINE PROCESSING";
                            mHandler.sendMessage(msg4);
                            break;
                        case 4:
                            Message msg5 = new Message();
                            msg5.what = 103;
                            msg5.obj = "Ready for NEW CARD INPUT";
                            mHandler.sendMessage(msg5);
                            break;
                    }
                    // Recorded only after a change, so a status that repeats across polls produces
                    // one toast, not one every 500 ms.
                    lastReportedStatus = reportedStatus;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Reposts even after an exception. The loop ends only when removeCallbacks runs.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards the state the framework just saved, so a recreated
        // activity restores no fragments or views. onCreate still receives a non-null bundle
        // and does not start another terminal transaction.
        outState.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout._payment_gift_card_purchas_cc);

        mContext = this;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        imgBackReceipt = (ImageView) findViewById(R.id.imgBackReceipt);
        prgPaxPrinterBillsPage = (ProgressBar) findViewById(R.id.prgPaxPrinterBillsPage);
        imgBackReceipt.setOnClickListener(this);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        context = this;
        appUtils = new AppUtils();

        constatnts = new Constatnts();
        // Bearer value sent with both server calls. A 401 reply wipes this preference file and
        // returns to the login screen.
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        // The terminal is reached over TCP at the IP saved under PAXIPADDRESS, on port 10009, with
        // a timeout value of 60000. All of this must be in place before the task starts.
        CommSetting commSetting = new CommSetting();
        commSetting.setType("TCP");
        commSetting.setTimeOut("60000");
        commSetting.setSerialPort("COM1");
        commSetting.setBaudRate("9600");
        commSetting.setDestIP(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS));
        commSetting.setDestPort("10009");
        commSetting.setEnableProxy(false);
        setTask("Data");
        // Applied before PaymentIntialization runs, because process uses this same poslink object.
        poslink.SetCommSetting(commSetting);
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // Decimal amount text, for example "12.5". setPaymentRequest converts it to cents.
                netAMountToPAY = intent.getStringExtra("strSelectedAmount");
                Gift = intent.getStringExtra("Gift");
                isGiftCardPurchaseOrRefill = intent.getStringExtra("isGiftCardPurchaseOrRefill");
                // Any failure reading the extras is swallowed, and the fields keep their empty
                // defaults.
                strGCJsonArray = intent.getStringExtra("giftMultipleItemList");

            }
        } catch (Exception e) {

        }

        // The charge starts as soon as the screen opens; there is no confirmation step in between.
        // A recreated activity does not start another charge.
        if (savedInstanceState == null && appUtils.isNetworkAvailable(context)) {
            // Reached only on a first creation with the network up. Offline, the no-internet
            // dialog opens instead and no charge starts.
            PaymentIntialization();
        } else if (savedInstanceState == null) {
            appUtils.alertDialogForNoIternet(context);
        }
    }


    /**
     * Checks the network again, then hands the new task to dataFragment before running it.
     * onTaskCompleted removes it from dataFragment once the result is back.
     */
    private void PaymentIntialization() {
        if (appUtils.isNetworkAvailable(context)) {
            mTask = new AsyncPosLinkTask(GiftCardPurchaseByCreditCard.this);

            dataFragment.setData(mTask);
            mTask.execute();
        } else {
            appUtils.alertDialogForNoIternet(context);
        }
    }

    /**
     * Shows a loader dialog while the gift card server call runs. refundConfirmDialog must be
     * assigned before either server method is called, because their callbacks and catch blocks
     * call isShowing on it.
     */
    private void CashPaymentGo(String gift, JSONArray strJsonMultipleArrayGc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout._gcdialogloader, null);
        builder.setView(dialogView);
        refundConfirmDialog = builder.create();
        RelativeLayout imgClose = dialogView.findViewById(R.id.close_img_GCnfrmpay);
        imgClose.setOnClickListener(view -> {
            refundConfirmDialog.dismiss();
        });
        if (appUtils.isNetworkAvailable(context)) {
            // "1" purchases and activates the cards in the list, and any other value adds balance
            // to them. Offline, only a toast appears, and the loader stays until it is closed.
            if (gift.equalsIgnoreCase("1"))
                PurchaseAndActivateGiftCard("", strJsonMultipleArrayGc);
            else
                AddBalanceToGiftCard("", strJsonMultipleArrayGc);
        } else {
            appUtils.showToast(context, getString(R.string.no_internet));
        }
        builder.setCancelable(true);
        refundConfirmDialog.setCancelable(true);
        // Shown after the call is queued. Retrofit delivers callbacks on the main thread
        // afterwards, so the dismiss in a callback always follows this show.
        refundConfirmDialog.show();
    }

    /**
     * Final success dialog. Either button prints the receipt and then returns to the dashboard. If
     * nothing is pressed for 25 seconds, it returns without printing.
     */
    private void GCThanksDialog(String amount, String strCheckNo, String gift, JSONArray strGcMultipleJsonArray) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout._new_gc_thnk, null);
        builder.setView(dialogView);
        thanksDialog = builder.create();
        RelativeLayout imgClose = dialogView.findViewById(R.id.close_img_GCnfrmThnx);
        ProgressBar prgThnk = dialogView.findViewById(R.id.prgThnk);

        Button btnSendReceiptToCustomer = dialogView.findViewById(R.id.bthThnkDialog);
        // The auto-close task opens the dashboard, closes any printer failure dialog and finishes.
        // It never prints.
        Handler autoCloseHandler = new Handler();
        Runnable autoCloseRunnable = new Runnable() {
            @Override
            public void run() {
                prgPaxPrinterBillsPage.setVisibility(View.VISIBLE);
                prgThnk.setVisibility(View.VISIBLE);
                Intent intent = new Intent(context, DashBoard_activity.class);
                startActivity(intent);
                CheckPaxDeviceDilog();
                finish();
            }
        };
        // 25000 ms, after which the auto-close task runs unless a button cancels it first.
        autoCloseHandler.postDelayed(autoCloseRunnable, 25000);

        btnSendReceiptToCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelled first, so the dashboard is opened only once, by the 2-second task
                // below.
                autoCloseHandler.removeCallbacks(autoCloseRunnable);
                thanksDialog.dismiss();
                // The progress bar appears 5 ms after the dialog closes. The screen changes after
                // 2000 ms, while printing runs on its own thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prgThnk.setVisibility(View.VISIBLE);
                    }
                }, 5);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prgPaxPrinterBillsPage.setVisibility(View.VISIBLE);
                        prgThnk.setVisibility(View.VISIBLE);
                        Intent intent = new Intent(context, DashBoard_activity.class);
                        startActivity(intent);
                        // Closes a printer connection dialog that the print thread may have
                        // opened, before this activity finishes.
                        CheckPaxDeviceDilog();
                        finish();
                    }
                }, 2000);
                // Printing runs on its own thread, so the blocking printer connect does not hold
                // up the main thread and the two delayed tasks above run on time.
                new Thread(() -> runPrintReceiptSequence("", amount, strCheckNo, strorderDate, strTimeOnly,strGcMultipleJsonArray)).start();
            }
        });
        // The close icon does the same as the send button: cancel the auto-close, print, and
        // return to the dashboard after 2 seconds.
        imgClose.setOnClickListener(view -> {
            autoCloseHandler.removeCallbacks(autoCloseRunnable);
            thanksDialog.dismiss();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prgThnk.setVisibility(View.VISIBLE);
                }
            }, 5);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prgPaxPrinterBillsPage.setVisibility(View.VISIBLE);
                    prgThnk.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(context, DashBoard_activity.class);
                    startActivity(intent);
                    CheckPaxDeviceDilog();

                    finish();
                }
            }, 2000);

            // Reads strorderDate and strTimeOnly at tap time. They were set by the server reply
            // before this dialog opened.
            new Thread(() -> runPrintReceiptSequence("", amount, strCheckNo, strorderDate, strTimeOnly,strGcMultipleJsonArray)).start();
        });
        builder.setCancelable(true);
        thanksDialog.setCancelable(true);
        thanksDialog.show();
    }


    /**
     * Posts the approved sale and the card list to the purchase-and-activate endpoint as form
     * fields. For example, an approved "2500" becomes 25.0 and is sent as "25.0". A missing or
     * non-numeric approved amount throws, which the outer catch reports as a toast.
     */
    private void PurchaseAndActivateGiftCard(String cardNumberGift, JSONArray strJsonMultipleArrayGc) {
        try {

            // Keeps the list that was sent, in a field.
            jsonArrayGcList = strJsonMultipleArrayGc;
            dblApprovedAMount = Double.parseDouble(strApprovedAMount) / 100;
            Map<String, String> postPurchageAndActivateGIft = new HashMap<>();
            postPurchageAndActivateGIft.put("paymentMethod","Credit Card");
            postPurchageAndActivateGIft.put("paymentAmount",String.valueOf(dblApprovedAMount));
            postPurchageAndActivateGIft.put("isCreditCardDetailsAvailable","1");
            // The credit card details are sent as a JSON string inside one form field, and the
            // card list as its JSON array text.
            postPurchageAndActivateGIft.put("creditCardDetails", new Gson().toJson(creditCardDetailResqestBody));
            postPurchageAndActivateGIft.put("giftCardDetails", strJsonMultipleArrayGc.toString());
            // dayId and locationId come from the socket-data preferences, not the app preferences
            // that a 401 clears.
            postPurchageAndActivateGIft.put("dayId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID));
            postPurchageAndActivateGIft.put("locationId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));

            Call<ActivateAndPurchaseGiftResponse> callActivateGC = ApiService.buildService(context).purchaseAndActivateGiftCard(accessToken, postPurchageAndActivateGIft);
            // A copy taken when the request is sent, which the thanks dialog shows as the paid
            // amount.
            double finalDblApprovedAMount = dblApprovedAMount;
            callActivateGC.enqueue(new Callback<ActivateAndPurchaseGiftResponse>() {
                @Override
                public void onResponse(Call<ActivateAndPurchaseGiftResponse> call, Response<ActivateAndPurchaseGiftResponse> response) {
                    // The loader is closed first on every outcome.
                    if (refundConfirmDialog.isShowing()) {
                        refundConfirmDialog.dismiss();
                    }
                    // 401 clears the app preferences holding the access token and goes to the
                    // login screen, finishing this one.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                // Success needs a body, non-null data and an info code of 200. A
                                // missing body or missing data gives the broken-response toast.
                                if (response.body().getInfo().getCode() == 200) {
                                    // giftCashPayment exists only if the card entry dialog was
                                    // built, hence the null check.
                                    if (giftCashPayment != null) {
                                        giftCashPayment.dismiss();
                                    }

                                    // Date and time are formatted from the server's order date and
                                    // kept in fields for the receipt header.
                                    strorderDate = appUtils.setDateFormat(response.body().getData().getOrderDate(), context, constatnts);
                                    strTimeOnly = appUtils.setOnlyTime(response.body().getData().getOrderDate(), context, constatnts);
                                    prgPaxPrinterBillsPage.setVisibility(View.VISIBLE);

                                    strReceiptImage = response.body().getData().getReceiptLogoUrl();
                                    // The check number from the server is printed as "#" followed
                                    // by the number at the top of the receipt.
                                    strCheckNo = response.body().getData().getCheckNo();
                                    GCThanksDialog(String.valueOf(finalDblApprovedAMount), strCheckNo, Gift,strJsonMultipleArrayGc);
                                } else {
                                    // Non-200 replies show the data's response message in a
                                    // dismiss-only dialog. The screen stays open.
                                    showAlertDialogwithMessage(context, response.body().getData().getResponseMsg());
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
                public void onFailure(Call<ActivateAndPurchaseGiftResponse> call, Throwable t) {
                    if (refundConfirmDialog.isShowing()) {
                        refundConfirmDialog.dismiss();
                    }
                    // A network failure shows the throwable's message as a toast. Nothing is
                    // retried.
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
            if (refundConfirmDialog.isShowing()) {
                refundConfirmDialog.dismiss();
            }
        }
    }

    /**
     * Same flow as PurchaseAndActivateGiftCard, with an extra "type" field of "pos". On success it
     * also toasts the server message. On a non-200 reply it shows getErrMsg instead of
     * getResponseMsg.
     */
    private void AddBalanceToGiftCard( String cardNumberGift, JSONArray strJsonMultipleArrayGc) {
        try {

            jsonArrayGcList = strJsonMultipleArrayGc;
            dblApprovedAMount = Double.parseDouble(strApprovedAMount) / 100;
            Map<String, String> postAddBalanceToGift = new HashMap<>();
            postAddBalanceToGift.put("paymentMethod","Credit Card");
            postAddBalanceToGift.put("type","pos");
            postAddBalanceToGift.put("paymentAmount",String.valueOf(dblApprovedAMount));
            postAddBalanceToGift.put("isCreditCardDetailsAvailable","1");
            postAddBalanceToGift.put("creditCardDetails", new Gson().toJson(creditCardDetailResqestBody));
            postAddBalanceToGift.put("giftCardDetails", strJsonMultipleArrayGc.toString());
            postAddBalanceToGift.put("dayId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID));
            postAddBalanceToGift.put("locationId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));
            Log.d("AddRefill",new Gson().toJson(postAddBalanceToGift));


            // Goes to the add-balance endpoint with the same token and form field layout as the
            // purchase call.
            Call<GiftCardAddResponse> callAddGC = ApiService.buildService(context).postaddBalance(accessToken, postAddBalanceToGift);
            double finalDblApprovedAMount = dblApprovedAMount;
            callAddGC.enqueue(new Callback<GiftCardAddResponse>() {
                @Override
                public void onResponse(Call<GiftCardAddResponse> call, Response<GiftCardAddResponse> response) {
                    if (refundConfirmDialog.isShowing()) {
                        refundConfirmDialog.dismiss();
                    }
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                // Unlike the purchase path, a 200 here leaves giftCashPayment
                                // open.
                                if (response.body().getInfo().getCode() == 200) {
                                    appUtils.showToast(context, response.body().getData().getResponseMsg());
                                    strorderDate = appUtils.setDateFormat(response.body().getData().getOrderDate(), context, constatnts);
                                    strTimeOnly = appUtils.setOnlyTime(response.body().getData().getOrderDate(), context, constatnts);
                                    prgPaxPrinterBillsPage.setVisibility(View.VISIBLE);

                                    strReceiptImage = response.body().getData().getReceiptLogoUrl();
                                    strCheckNo = response.body().getData().getCheckNo();
                                    GCThanksDialog(String.valueOf(finalDblApprovedAMount), strCheckNo, Gift,strJsonMultipleArrayGc);
                                } else {
                                    showAlertDialogwithMessage(context, response.body().getData().getErrMsg());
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
                public void onFailure(Call<GiftCardAddResponse> call, Throwable t) {
                    if (refundConfirmDialog.isShowing()) {
                        refundConfirmDialog.dismiss();
                    }
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
            if (refundConfirmDialog.isShowing()) {
                refundConfirmDialog.dismiss();
            }
        }
    }

    /**
     * Dismiss-only message dialog. Both OK and the close icon only dismiss it. The context
     * parameter hides the field of the same name.
     */
    public void showAlertDialogwithMessage(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout._transactionkey_alert_dialog, null);
        builder.setView(dialogView);
        AlertDialog subjectAlertDialog = builder.create();
        CardView btnOk = (CardView) dialogView.findViewById(R.id.btnOk);
        TextView txtMsg = (TextView) dialogView.findViewById(R.id.txtMsg);
        ImageView imgClose = (ImageView) dialogView.findViewById(R.id.imgClose);
        imgClose.setVisibility(View.VISIBLE);
        txtMsg.setText(message);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectAlertDialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectAlertDialog.dismiss();
            }
        });
        builder.setCancelable(true);
        subjectAlertDialog.setCancelable(true);
        subjectAlertDialog.show();
    }

    /**
     * Runs on a worker thread started by the thanks dialog. The order is fixed: create the
     * printer, queue every receipt command, then connect and send. After a successful send the
     * printer stays connected until onPtrReceive disconnects it; each failure step finalizes
     * instead.
     */
    private boolean runPrintReceiptSequence(String cardNumberGift, String strAmount, String strCheckNo, String strorderDate, String strTimeOnly, JSONArray strGCMultipleList) {
        // If no printer object can be created, there is nothing to release, so it returns straight
        // away.
        if (!initializeObject()) {
            return false;
        }
        if (!createReceiptData(cardNumberGift,strAmount,strCheckNo,strorderDate,strTimeOnly,strGCMultipleList)) {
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
     * Connects, checks the status, and hands the queued commands to the printer. sendData returns
     * once the job is passed on, and the result comes back through onPtrReceive.
     */
    private boolean printData() {
        if (mPrinter == null) {
            return false;
        }
        if (!connectPrinter()) {
            return false;
        }
        // Read after connecting, so it describes the connected printer.
        PrinterStatusInfo status = mPrinter.getStatus();
        dispPrinterWarnings(status);
        // Not printable means no connection or offline. The message lists every problem found, and
        // the printer is disconnected before returning false.
        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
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
            }
            return false;
        }

        return true;
    }

    /**
     * Builds a warning from a near-end paper level and battery level 1, and toasts it. A null
     * status shows nothing. Battery level 0 is reported as an error by makeErrorMessage instead.
     */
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

        appUtils.showToast(context, warningsMsg);
    }

    /**
     * Queues the whole receipt on mPrinter in print order: centered logo, check number, date and
     * name, item header, one line per gift card, subtotal and tax, total, card block, signature
     * area, location lines, thank-you and cut. method holds the last command name for the error
     * message. textData is flushed with addText and cleared between sections.
     */
    private boolean createReceiptData(String cardNumberGift, String strAmount, String strCheckNo, String strorderDate, String strTimeOnly, JSONArray strGCMultipleList) {

        String method = "";
        Bitmap logoData;
        // The server logo is used only when it decodes to a bitmap. Null, "", "null" (any case)
        // and undecodable data all fall back to the bundled logo.
        if (strReceiptImage != null) {
            if (strReceiptImage.equalsIgnoreCase("")) {
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            } else if (strReceiptImage.equalsIgnoreCase("null")) {
                logoData = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            } else {
                byte[] imageDLogo = Base64.decode(strReceiptImage.getBytes(), Base64.DEFAULT);
                Bitmap yourBitmap = BitmapFactory.decodeByteArray(imageDLogo, 0, imageDLogo.length);
                if (yourBitmap != null) {
                    // Scaled to 350 by 120 pixels without filtering before it is queued.
                    Bitmap resized = Bitmap.createScaledBitmap(yourBitmap, 350, 120, false);
                    logoData = resized;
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
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addImage";
            // The whole bitmap is printed in one color, monochrome mode, with dithering for
            // halftones.
            mPrinter.addImage(logoData, 0, 0, logoData.getWidth(), logoData.getHeight(), Printer.COLOR_1, Printer.MODE_MONO, Printer.HALFTONE_DITHER, Printer.PARAM_DEFAULT, Printer.COMPRESS_AUTO);

            method = "addFeedLine";
            mPrinter.addFeedLine(1);

            method = "addTextSize";
            // Double width and height for the check number, then back to 1 by 1 before the date
            // and name lines.
            mPrinter.addTextSize(2, 2);
            textData.append("\n");

            method = "addText";
            mPrinter.addText("#" + strCheckNo);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            // Adds the date line and the customer name line. The name line has no trailing
            // newline, which the next append provides.
            SettingTheSPACEforNAMEDATETABLENO(textData, strCheckNo, strorderDate, strTimeOnly);
            textData.append("\n");

            textData.append("----------------------------------------\n");
            textData.append("Item Name                        Price\n");
            textData.append("----------------------------------------\n");

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            // One line per card from its cardNumber and amount. For example, a three-character
            // card label is padded to 25 columns and a six-character formatted amount to 10,
            // giving 35 columns. A missing key throws JSONException, and the catch below ends the
            // receipt.
            for (int i = 0; i < strGCMultipleList.length(); i++) {

                JSONObject jsonObject = strGCMultipleList.getJSONObject(i);
                textData.append(padLine(jsonObject.getString("cardNumber"), jsonObject.getString("amount"), 37));
                textData.append("\n");
            }

            textData.append("----------------------------------------\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // The subtotal is the approved amount and the tax is always 0.00.
            SettingTheSPACEforSUBTOTAL(textData, Double.parseDouble(strAmount), 0.00);
            textData.append("-----------------------------------------\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextSize";
            mPrinter.addTextSize(2, 2);
            // The total is printed at double size. The gap after TOTAL shrinks as the amount
            // grows: amounts under 100 get the widest gap, each larger range gets a smaller one,
            // and amounts of 1,000,000 or more use the same gap as the range below them.
            if (Double.parseDouble(strAmount.trim()) < 100) {
                method = "addText";
                mPrinter.addText("TOTAL        " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strAmount.trim())));
            } else if (Double.parseDouble(strAmount.trim()) < 1000) {
                method = "addText";
                mPrinter.addText("TOTAL      " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strAmount.trim())));
            } else if (Double.parseDouble(strAmount.trim()) < 10000) {
                method = "addText";
                mPrinter.addText("TOTAL    " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strAmount.trim())));
            } else if (Double.parseDouble(strAmount.trim()) < 100000) {
                method = "addText";
                mPrinter.addText("TOTAL  " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strAmount.trim())));
            } else if (Double.parseDouble(strAmount.trim()) < 1000000) {
                method = "addText";
                mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strAmount.trim())));
            } else {
                method = "addText";
                mPrinter.addText("TOTAL " + appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(strAmount.trim())));
            }
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);

            // Uses the terminal fields from handler case 100: the message, card number, card type,
            // entry mode and transaction id.
            SettingTheSPACEforCARDTYPECARDENTRYMODE(textData, stringMessage, stringCardNo, stringCardType, strPayMode, strTransactionId);
            textData.append("\n");
            textData.append("\n");
            // Signature line, followed by the cardholder name with slashes turned into spaces.
            textData.append("X-----------------------------------------\n");
            textData.append(strCustMomerName.replace("/", " ").trim() + "\n");
            textData.append("\n");
            textData.append(getResources().getString(R.string.credit_card_custack) + "\n");
            textData.append("-----------------------------------\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            textData.append(strlocationAddress + "\n");
            textData.append(strCity + "\n");
            textData.append("\n");

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append("*** THANK YOU***\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addCut";
            // CUT_FEED feeds the paper past the cutter before cutting.
            mPrinter.addCut(Printer.CUT_FEED);

        } catch (Exception e) {
            // Any failure in any command shows the name of the last command started and returns
            // false. runPrintReceiptSequence then releases the printer.
            ShowMsg.showException(e, method, context);
            return false;
        }

        return true;
    }

    /**
     * Appends five receipt lines, each a label, spaces and a value. Values whose length matches no
     * branch are appended as they are, without their label. Only the local copies of the arguments
     * change.
     */
    private void SettingTheSPACEforCARDTYPECARDENTRYMODE(StringBuilder textData, String stringMessage, String stringCardNo, String STRINGCARDTYPE, String STRPAYMODE, String strTransactionId) {
        // "Credit - Sale" is 13 characters. Lengths 4 to 10 are padded to 36 columns; for example,
        // "Success" (7) gets 16 spaces. Longer messages get 12 spaces.
        if (stringMessage.length() == 4) {
            stringMessage = "Credit - Sale" + "                   ".concat(stringMessage);
        } else if (stringMessage.length() == 5) {
            stringMessage = "Credit - Sale" + "                  ".concat(stringMessage);
        } else if (stringMessage.length() == 6) {
            stringMessage = "Credit - Sale" + "                 ".concat(stringMessage);
        } else if (stringMessage.length() == 7) {
            stringMessage = "Credit - Sale" + "                ".concat(stringMessage);
        } else if (stringMessage.length() == 8) {
            stringMessage = "Credit - Sale" + "               ".concat(stringMessage);
        } else if (stringMessage.length() == 9) {
            stringMessage = "Credit - Sale" + "              ".concat(stringMessage);
        } else if (stringMessage.length() == 10) {
            stringMessage = "Credit - Sale" + "             ".concat(stringMessage);
        } else if (stringMessage.length() > 10) {
            stringMessage = "Credit - Sale" + "            ".concat(stringMessage);
        }

        // "Card" plus spaces reaches 24 columns, followed by the cardastrick text before the
        // number. For example, a 4-digit number gets 16 spaces. Numbers longer than 10 get 9
        // spaces.
        if (stringCardNo.length() == 4) {
            stringCardNo = "Card" + "                ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 5) {
            stringCardNo = "Card" + "               ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 6) {
            stringCardNo = "Card" + "              ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 7) {
            stringCardNo = "Card" + "             ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 8) {
            stringCardNo = "Card" + "            ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 9) {
            stringCardNo = "Card" + "           ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() == 10) {
            stringCardNo = "Card" + "          ".concat(getString(R.string.cardastrick) + stringCardNo);
        } else if (stringCardNo.length() > 10) {
            stringCardNo = "Card" + "         ".concat(getString(R.string.cardastrick) + stringCardNo);
        }

        // "Transaction ID" is 14 characters. Ids of 4 to 15 characters are padded to 36 columns;
        // for example, 10 characters gets 12 spaces.
        if (strTransactionId.length() == 4) {
            strTransactionId = "Transaction ID" + "                  ".concat(strTransactionId);
        } else if (strTransactionId.length() == 5) {
            strTransactionId = "Transaction ID" + "                 ".concat(strTransactionId);
        } else if (strTransactionId.length() == 6) {
            strTransactionId = "Transaction ID" + "                ".concat(strTransactionId);
        } else if (strTransactionId.length() == 7) {
            strTransactionId = "Transaction ID" + "               ".concat(strTransactionId);
        } else if (strTransactionId.length() == 8) {
            strTransactionId = "Transaction ID" + "              ".concat(strTransactionId);
        } else if (strTransactionId.length() == 9) {
            strTransactionId = "Transaction ID" + "             ".concat(strTransactionId);
        } else if (strTransactionId.length() == 10) {
            strTransactionId = "Transaction ID" + "            ".concat(strTransactionId);
        } else if (strTransactionId.length() == 11) {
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


        // "Card Type" is 9 characters. Lengths 4 to 10 reach 36 columns, and longer types get 16
        // spaces.
        if (STRINGCARDTYPE.length() == 4) {
            STRINGCARDTYPE = "Card Type" + "                       ".concat(STRINGCARDTYPE);
        } else if (STRINGCARDTYPE.length() == 5) {
            STRINGCARDTYPE = "Card Type" + "                      ".concat(STRINGCARDTYPE);
        } else if (STRINGCARDTYPE.length() == 6) {
            STRINGCARDTYPE = "Card Type" + "                     ".concat(STRINGCARDTYPE);
        } else if (STRINGCARDTYPE.length() == 7) {
            STRINGCARDTYPE = "Card Type" + "                    ".concat(STRINGCARDTYPE);
        } else if (STRINGCARDTYPE.length() == 8) {
            STRINGCARDTYPE = "Card Type" + "                   ".concat(STRINGCARDTYPE);
        } else if (STRINGCARDTYPE.length() == 9) {
            STRINGCARDTYPE = "Card Type" + "                  ".concat(STRINGCARDTYPE);
        } else if (STRINGCARDTYPE.length() == 10) {
            STRINGCARDTYPE = "Card Type" + "                 ".concat(STRINGCARDTYPE);
        } else if (STRINGCARDTYPE.length() > 10) {
            STRINGCARDTYPE = "Card Type" + "                ".concat(STRINGCARDTYPE);
        }

        // "Entry Mode" is 10 characters. "Manual" (6) gets 20 spaces and reaches 36 columns, while
        // 12 to 14 characters reach 37. Lengths 11 and 15, such as "Contactless", match no branch.
        if (STRPAYMODE.length() == 4) {
            STRPAYMODE = "Entry Mode" + "                      ".concat(STRPAYMODE);
        } else if (STRPAYMODE.length() == 5) {
            STRPAYMODE = "Entry Mode" + "                     ".concat(STRPAYMODE);
        } else if (STRPAYMODE.length() == 6) {
            STRPAYMODE = "Entry Mode" + "                    ".concat(STRPAYMODE);
        } else if (STRPAYMODE.length() == 7) {
            STRPAYMODE = "Entry Mode" + "                   ".concat(STRPAYMODE);
        } else if (STRPAYMODE.length() == 8) {
            STRPAYMODE = "Entry Mode" + "                  ".concat(STRPAYMODE);
        } else if (STRPAYMODE.length() == 9) {
            STRPAYMODE = "Entry Mode" + "                 ".concat(STRPAYMODE);
        } else if (STRPAYMODE.length() == 10) {
            STRPAYMODE = "Entry Mode" + "                ".concat(STRPAYMODE);
        } else if (STRPAYMODE.length() == 12) {
            STRPAYMODE = "Entry Mode" + "               ".concat(STRPAYMODE);
        } else if (STRPAYMODE.length() == 13) {
            STRPAYMODE = "Entry Mode" + "              ".concat(STRPAYMODE);
        } else if (STRPAYMODE.length() == 14) {
            STRPAYMODE = "Entry Mode" + "             ".concat(STRPAYMODE);
        } else if (STRPAYMODE.length() > 15) {
            // Values over 15 characters are cut to 14. For example, "Chip Fall Back Swipe" prints
            // as "Chip Fall Back" after 12 spaces.
            STRPAYMODE = "Entry Mode" + "            ".concat(STRPAYMODE.substring(0, 14));
        }
        textData.append(stringMessage);
        textData.append("\n");
        textData.append(stringCardNo);
        textData.append("\n");
        textData.append(STRINGCARDTYPE);
        textData.append("\n");
        textData.append(STRPAYMODE);
        textData.append("\n");
        textData.append(strTransactionId);
        textData.append("\n");
    }

    /**
     * Builds a 36-column line: a 23-column name followed by a 13-column right-aligned amount. A
     * null name becomes empty and a null amount becomes "0". The amount must parse as a double, or
     * Double.valueOf throws.
     */
    protected String padLineForPartialAmounts(String itemName, String amount) {
        if (itemName == null) {
            itemName = "";
        }
        if (amount == null) {
            amount = "0";
        }

        // Names of 1 to 18 characters are padded to 23. Longer names are cut to 18 and given 5
        // spaces, for example a 25-character name becomes 18 plus 5. An empty name gets no
        // padding.
        if (itemName.length() == 1) {
            itemName = itemName.concat("                      ");
        } else if (itemName.length() == 2) {
            itemName = itemName.concat("                     ");
        } else if (itemName.length() == 3) {
            itemName = itemName.concat("                    ");
        } else if (itemName.length() == 4) {
            itemName = itemName.concat("                   ");
        } else if (itemName.length() == 5) {
            itemName = itemName.concat("                  ");
        } else if (itemName.length() == 6) {
            itemName = itemName.concat("                 ");
        } else if (itemName.length() == 7) {
            itemName = itemName.concat("                ");
        } else if (itemName.length() == 8) {
            itemName = itemName.concat("               ");
        } else if (itemName.length() == 9) {
            itemName = itemName.concat("              ");
        } else if (itemName.length() == 10) {
            itemName = itemName.concat("             ");
        } else if (itemName.length() == 11) {
            itemName = itemName.concat("            ");
        } else if (itemName.length() == 12) {
            itemName = itemName.concat("           ");
        } else if (itemName.length() == 13) {
            itemName = itemName.concat("          ");
        } else if (itemName.length() == 14) {
            itemName = itemName.concat("         ");
        } else if (itemName.length() == 15) {
            itemName = itemName.concat("        ");
        } else if (itemName.length() == 16) {
            itemName = itemName.concat("       ");
        } else if (itemName.length() == 17) {
            itemName = itemName.concat("      ");
        } else if (itemName.length() == 18) {
            itemName = itemName.concat("     ");
        } else if (itemName.length() > 18) {
            itemName = itemName.substring(0, 18);
            itemName = itemName.concat("     ");
        }

        Double doubleItemAddnAmount = Double.valueOf(amount);
        amount = appUtils.setMoneyFormat(context, constatnts, Double.valueOf(amount));

        // With INR as the default currency, the first character of the formatted amount is
        // replaced by the rupeescharacters string.
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            amount = amount.substring(1);
            amount = getString(R.string.rupeescharacters) + amount;
        }

        // Amounts of 2 to 10 characters are right-aligned to 13, for example 6 characters get 7
        // spaces. Longer ones get 2 spaces and a single character gets none.
        if (amount.length() == 2) {
            amount = "           ".concat(amount);
        } else if (amount.length() == 3) {
            amount = "          ".concat(amount);
        } else if (amount.length() == 4) {
            amount = "         ".concat(amount);
        } else if (amount.length() == 5) {
            amount = "        ".concat(amount);
        } else if (amount.length() == 6) {
            amount = "       ".concat(amount);
        } else if (amount.length() == 7) {
            amount = "      ".concat(amount);
        } else if (amount.length() == 8) {
            amount = "     ".concat(amount);
        } else if (amount.length() == 9) {
            amount = "    ".concat(amount);
        } else if (amount.length() == 10) {
            amount = "   ".concat(amount);
        } else if (amount.length() > 10) {
            amount = "  ".concat(amount);
        }

        String strPadLine = "";

        // Any padded name already exceeds 5, so the else branch is reached only with an empty name
        // and an amount of at most one character. It returns ten spaces and drops the amount.
        if ((itemName.length() + amount.length()) > 5) {
            strPadLine = itemName + amount;
        } else {
            strPadLine = repeat(" ", 10) + itemName;
        }

        return strPadLine;
    }

    /**
     * Appends a Subtotal line and a Tax line, each 36 columns for values of 4 to 10 characters.
     * strTotalAMount holds the tax value here, not a total.
     */
    private void SettingTheSPACEforSUBTOTAL(StringBuilder textData, double doublerAmount, double doubletax) {
        String strSubtotalAMount = appUtils.setMoneyFormat(context, constatnts, doublerAmount);
        String strTotalAMount = appUtils.setMoneyFormat(context, constatnts, doubletax);
        // With INR, both formatted values have their first character replaced by the
        // rupeescharacters string.
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            strSubtotalAMount = strSubtotalAMount.substring(1);
            strSubtotalAMount = getString(R.string.rupeescharacters) + strSubtotalAMount;
            strTotalAMount = strTotalAMount.substring(1);
            strTotalAMount = getString(R.string.rupeescharacters) + strTotalAMount;
        }
        // "Subtotal" is 8 characters. A 4-character value gets 24 spaces (8 + 24 + 4 = 36). Values
        // longer than 10 get 17.
        if (strSubtotalAMount.length() == 4) {
            strSubtotalAMount = "Subtotal" + "                        ".concat(strSubtotalAMount);
        } else if (strSubtotalAMount.length() == 5) {
            strSubtotalAMount = "Subtotal" + "                       ".concat(strSubtotalAMount);
        } else if (strSubtotalAMount.length() == 6) {
            strSubtotalAMount = "Subtotal" + "                      ".concat(strSubtotalAMount);
        } else if (strSubtotalAMount.length() == 7) {
            strSubtotalAMount = "Subtotal" + "                     ".concat(strSubtotalAMount);
        } else if (strSubtotalAMount.length() == 8) {
            strSubtotalAMount = "Subtotal" + "                    ".concat(strSubtotalAMount);
        } else if (strSubtotalAMount.length() == 9) {
            strSubtotalAMount = "Subtotal" + "                   ".concat(strSubtotalAMount);
        } else if (strSubtotalAMount.length() == 10) {
            strSubtotalAMount = "Subtotal" + "                  ".concat(strSubtotalAMount);
        } else if (strSubtotalAMount.length() > 10) {
            strSubtotalAMount = "Subtotal" + "                 ".concat(strSubtotalAMount);
        }
        // "Tax" is 3 characters. A 4-character value gets 29 spaces to reach the same 36 columns
        // as the Subtotal line.
        if (strTotalAMount.length() == 4) {
            strTotalAMount = "Tax" + "                             ".concat(strTotalAMount);
        } else if (strTotalAMount.length() == 5) {
            strTotalAMount = "Tax" + "                            ".concat(strTotalAMount);
        } else if (strTotalAMount.length() == 6) {
            strTotalAMount = "Tax" + "                           ".concat(strTotalAMount);
        } else if (strTotalAMount.length() == 7) {
            strTotalAMount = "Tax" + "                          ".concat(strTotalAMount);
        } else if (strTotalAMount.length() == 8) {
            strTotalAMount = "Tax" + "                         ".concat(strTotalAMount);
        } else if (strTotalAMount.length() == 9) {
            strTotalAMount = "Tax" + "                        ".concat(strTotalAMount);
        } else if (strTotalAMount.length() == 10) {
            strTotalAMount = "Tax" + "                       ".concat(strTotalAMount);
        } else if (strTotalAMount.length() > 10) {
            strTotalAMount = "Tax" + "                      ".concat(strTotalAMount);
        }
        textData.append(strSubtotalAMount);
        textData.append("\n");
        textData.append(strTotalAMount);
        textData.append("\n");
    }

    /**
     * Appends a date and time line and a customer name line. An empty cardholder name prints as
     * "Guest".
     */
    private void SettingTheSPACEforNAMEDATETABLENO(StringBuilder textData, String strCheckNo, String strorderDate, String strTimeOnly) {
        String strDate = "Date             ";
        // Date text starts at column 17, followed by the time after one space.
        strDate = strDate + strorderDate.trim() + " " + strTimeOnly;
        String strName = "";
        String strCustomer;
        if (!strCustMomerName.equalsIgnoreCase("")) {
            strCustomer = strCustMomerName.replace("/", "").trim();
            strCustomer = strCustomer.replace("/", "").trim().trim();
        } else {
            strCustomer = "Guest";
        }

        // "Customer Name" is 13 characters. Names of 2 to 17 characters reach 33 columns; for
        // example, "Guest" (5) gets 15 spaces. Longer names are cut to 18 characters after 2
        // spaces. A one-character name leaves strName empty.
        if (strCustomer.length() == 2) {
            strName = "Customer Name".concat("                  " + strCustomer.trim());
        } else if (strCustomer.length() == 3) {
            strName = "Customer Name".concat("                 " + strCustomer.trim());
        } else if (strCustomer.length() == 4) {
            strName = "Customer Name".concat("                " + strCustomer.trim());
        } else if (strCustomer.length() == 5) {
            strName = "Customer Name".concat("               " + strCustomer.trim());
        } else if (strCustomer.length() == 6) {
            strName = "Customer Name".concat("              " + strCustomer.trim());
        } else if (strCustomer.length() == 7) {
            strName = "Customer Name".concat("             " + strCustomer.trim());
        } else if (strCustomer.length() == 8) {
            strName = "Customer Name".concat("            " + strCustomer.trim());
        } else if (strCustomer.length() == 9) {
            strName = "Customer Name".concat("           " + strCustomer.trim());
        } else if (strCustomer.length() == 10) {
            strName = "Customer Name".concat("          " + strCustomer.trim());
        } else if (strCustomer.length() == 11) {
            strName = "Customer Name".concat("         " + strCustomer.trim());
        } else if (strCustomer.length() == 12) {
            strName = "Customer Name".concat("        " + strCustomer.trim());
        } else if (strCustomer.length() == 13) {
            strName = "Customer Name".concat("       " + strCustomer.trim());
        } else if (strCustomer.length() == 14) {
            strName = "Customer Name".concat("      " + strCustomer.trim());
        } else if (strCustomer.length() == 15) {
            strName = "Customer Name".concat("     " + strCustomer.trim());
        } else if (strCustomer.length() == 16) {
            strName = "Customer Name".concat("    " + strCustomer.trim());
        } else if (strCustomer.length() == 17) {
            strName = "Customer Name".concat("   " + strCustomer.trim());
        } else if (strCustomer.length() > 17) {
            strName = "Customer Name".concat("  " + strCustomer.substring(0, 18));
        }

        textData.append(strDate);
        textData.append("\n");
        textData.append(strName);
    }

    /**
     * Builds a line from a name padded to 25 columns and an amount right-aligned to 10. A null
     * name becomes empty and a null amount becomes "0". The amount must parse as a double, or a
     * NumberFormatException is thrown.
     */
    protected String padLine(String itemName, String amount, int numCharsWide) {
        if (itemName == null) {
            itemName = "";
        }
        if (amount == null) {
            amount = "0";
        }

        // Names of 1 to 24 characters end at 25 columns, for example 3 characters get 22 spaces. A
        // 25-character name gets one space, reaching 26. Longer or empty names are unchanged.
        if (itemName.length() == 1) {
            itemName = itemName.concat("                        ");
        } else if (itemName.length() == 2) {
            itemName = itemName.concat("                       ");
        } else if (itemName.length() == 3) {
            itemName = itemName.concat("                      ");
        } else if (itemName.length() == 4) {
            itemName = itemName.concat("                     ");
        } else if (itemName.length() == 5) {
            itemName = itemName.concat("                    ");
        } else if (itemName.length() == 6) {
            itemName = itemName.concat("                   ");
        } else if (itemName.length() == 7) {
            itemName = itemName.concat("                  ");
        } else if (itemName.length() == 8) {
            itemName = itemName.concat("                 ");
        } else if (itemName.length() == 9) {
            itemName = itemName.concat("                ");
        } else if (itemName.length() == 10) {
            itemName = itemName.concat("               ");
        } else if (itemName.length() == 11) {
            itemName = itemName.concat("              ");
        } else if (itemName.length() == 12) {
            itemName = itemName.concat("             ");
        } else if (itemName.length() == 13) {
            itemName = itemName.concat("            ");
        } else if (itemName.length() == 14) {
            itemName = itemName.concat("           ");
        } else if (itemName.length() == 15) {
            itemName = itemName.concat("          ");
        } else if (itemName.length() == 16) {
            itemName = itemName.concat("         ");
        } else if (itemName.length() == 17) {
            itemName = itemName.concat("        ");
        } else if (itemName.length() == 18) {
            itemName = itemName.concat("       ");
        } else if (itemName.length() == 19) {
            itemName = itemName.concat("      ");
        } else if (itemName.length() == 20) {
            itemName = itemName.concat("     ");
        } else if (itemName.length() == 21) {
            itemName = itemName.concat("    ");
        } else if (itemName.length() == 22) {
            itemName = itemName.concat("   ");
        } else if (itemName.length() == 23) {
            itemName = itemName.concat("  ");
        } else if (itemName.length() == 24) {
            itemName = itemName.concat(" ");
        } else if (itemName.length() == 25) {
            itemName = itemName.concat(" ");
        } else if (itemName.length() > 25) {
            itemName = itemName.concat("");
        }


        Double doubleItemAddnAmount = Double.parseDouble(amount);
        amount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(amount));

        // With INR, the first character of the formatted amount is swapped for the
        // rupeescharacters string before alignment.
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            amount = amount.substring(1);
            amount = getString(R.string.rupeescharacters) + amount;
        }

        // Amounts of 2 to 9 characters get spaces up to 10, for example 6 characters get 4. Ten or
        // more are left as they are, and so is a single character.
        if (amount.length() == 2) {
            amount = "        ".concat(amount);
        } else if (amount.length() == 3) {
            amount = "       ".concat(amount);
        } else if (amount.length() == 4) {
            amount = "      ".concat(amount);
        } else if (amount.length() == 5) {
            amount = "     ".concat(amount);
        } else if (amount.length() == 6) {
            amount = "    ".concat(amount);
        } else if (amount.length() == 7) {
            amount = "   ".concat(amount);
        } else if (amount.length() == 8) {
            amount = "  ".concat(amount);
        } else if (amount.length() == 9) {
            amount = " ".concat(amount);
        } else if (amount.length() == 10) {
            amount = "".concat(amount);
        } else if (amount.length() > 10) {
            amount = "".concat(amount);
        }

        String strPadLine = "";

        // As in padLineForPartialAmounts, the else branch is reached only with an empty name and
        // an amount of at most one character.
        if ((itemName.length() + amount.length()) > 5) {
            strPadLine = itemName + amount;
        } else {
            strPadLine = repeat(" ", 10) + itemName;
        }

        return strPadLine;
    }

    /**
     * A char array of times NUL characters, each replaced by str. For example, repeat(" ", 10)
     * gives ten spaces and times 0 gives "".
     */
    protected String repeat(String str, int times) {
        return new String(new char[times]).replace("\0", str);
    }

    /**
     * Creates the static printer for model TM_M10 with the ANK language setting. It registers this
     * activity so that onPtrReceive gets the job result.
     */
    private boolean initializeObject() {
        try {
            mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK, context);
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Clears any queued commands, detaches the listener and drops the static reference. Safe to
     * call with no printer.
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
     * Connects over TCP to the printer stored under PRINTERIPADDRESS and opens a transaction. A
     * connect failure hides the progress bar and shows the printer dialog, whose OK closes the
     * screen. A failed beginTransaction shows no dialog; the printer is disconnected and the
     * connect fails.
     */
    private boolean connectPrinter() {
        // Runs on the print worker thread, so the view change is posted to the UI thread.
        runOnUiThread(() -> prgPaxPrinterBillsPage.setVisibility(View.VISIBLE));
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            // The target is "TCP:" followed by the printer IP saved under PRINTERIPADDRESS in the
            // socket-data preferences.
            String strTarget = "TCP:" + appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);

            mPrinter.connect(strTarget, Printer.PARAM_DEFAULT);
        } catch (Exception e) {

            // The dialog must be created on the UI thread, so both the view change and the dialog
            // are posted there.
            runOnUiThread(() -> {
                prgPaxPrinterBillsPage.setVisibility(View.GONE);
                if (!isDestroyed()) {
                    PaxIpIssuess(getString(R.string.connection_failed_to_printer), getString(R.string.connection_failed_to_printer_Description));
                }
            });
            return false;
        }

        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
        }

        // The printer is disconnected again so that the connection does not stay open without a
        // transaction. A failing disconnect still returns false.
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
     * Printer failure dialog, kept in paxDialogIssues so that CheckPaxDeviceDilog can close it.
     * The dismiss button is hidden, and OK finishes the screen before dismissing. It can be
     * cancelled with back.
     */
    private void PaxIpIssuess(String Header, String stringMessagePaxissues) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout._alert_dialog, null);
        TextView txtTableEditHeader = (TextView) dialogView.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdateFloor = (TextView) dialogView.findViewById(R.id.btnUpdateFloor);
        TextView btnDismissFloor = (TextView) dialogView.findViewById(R.id.btnDismissFloor);
        TextView txtDescription = (TextView) dialogView.findViewById(R.id.txtDescription);
        builder.setView(dialogView);
        paxDialogIssues = builder.create();
        txtTableEditHeader.setText(Header);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(stringMessagePaxissues);
        btnDismissFloor.setVisibility(View.GONE);
        btnDismissFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paxDialogIssues.dismiss();
            }
        });
        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                paxDialogIssues.dismiss();
            }
        });
        builder.setCancelable(true);
        paxDialogIssues.setCancelable(true);
        paxDialogIssues.show();
    }

    /**
     * Closes the printer failure dialog if one was ever created, before the screen finishes on the
     * way to the dashboard.
     */
    private void CheckPaxDeviceDilog() {
        if (paxDialogIssues != null) {
            paxDialogIssues.dismiss();
        }
    }

    /**
     * Ends the transaction, disconnects and finalizes, in that order. A failing step shows its
     * error on the UI thread and does not stop the next step, so finalizeObject always runs.
     */
    private void disconnectPrinter() {
        if (mPrinter == null) {
            return;
        }

        try {
            mPrinter.endTransaction();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "endTransaction", context);
                }
            });
        }

        try {
            mPrinter.disconnect();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "disconnect", context);
                }
            });
        }

        finalizeObject();
    }

    /**
     * Printable only when the status exists, the connection is not FALSE and online is not FALSE.
     * Paper, cover and errors are not checked here.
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
     * Appends one text for every condition that matches, in this order. For example, an offline
     * printer with its cover open gives the offline text followed by the cover text. No match
     * gives an empty string.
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
        // A mechanical or autocutter error adds two texts: the error itself and the
        // need-to-recover notice.
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        // Auto-recoverable errors add one text per cause: head, motor or battery overheat, or
        // wrong paper.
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
     * Called by the printer library when the sent job ends. code and printJobId are not checked,
     * so success and failure are handled the same way: the progress bar hides, warnings show and
     * the printer is released.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                prgPaxPrinterBillsPage.setVisibility(View.GONE);
                dispPrinterWarnings(status);

                // Disconnecting is done on a new thread, off the UI thread, because endTransaction
                // and disconnect wait on the printer.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        disconnectPrinter();
                    }
                }).start();
            }
        });
    }

    @Override
    void onTaskCompleted() {
        // Removes the finished task from dataFragment before the result is read.
        dataFragment.removeData();

        // Handle results returned by the AsyncTask.
        if (ptr.Code == ProcessTransResult.ProcessTransResultCode.OK) {
            // Only the OK path passes a response object. The others pass the result code name as
            // Title and ptr.Msg as Message in a bundle.
            PaymentResponse responsePayment = poslink.PaymentResponse;


            Message msg2 = new Message();
            msg2.what = 100;
            msg2.obj = responsePayment;
            mHandler.sendMessage(msg2);

        } else if (ptr.Code == ProcessTransResult.ProcessTransResultCode.TimeOut) {

            Message msg2 = new Message();
            msg2.what = 102;
            Bundle bundle = new Bundle();
            bundle.putString("Title", String.valueOf(ptr.Code));
            bundle.putString("Message", ptr.Msg);
            msg2.setData(bundle);
            mHandler.sendMessage(msg2);
        } else {

            Message msg2 = new Message();
            msg2.what = 101;
            Bundle bundle = new Bundle();
            bundle.putString("Title", String.valueOf(ptr.Code));
            bundle.putString("Message", ptr.Msg);
            msg2.setData(bundle);
            mHandler.sendMessage(msg2);
        }
    }

    @Override
    DialogFragment createDialog() {
        // Progress dialog shown during the payment, with the payment prompt text.
        return ProgressDialogFragment.newInstance(getResources().getString(R.string.payment_process_prompt), true, false);
    }

    @Override
    public void run() {
        // Delegates to process, which does the terminal work.
        process();
    }

    /**
     * Connection failure dialog that cannot be cancelled by back or by touching outside, so OK is
     * the only way out, and it finishes the screen. Any exception while building or showing it is
     * swallowed.
     */
    private void PaxDilaogIssues(String Header, String Desc) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            final View dialogView = inflater.inflate(R.layout._alert_dialog, null);


            TextView txtTableEditHeader = (TextView) dialogView.findViewById(R.id.txtTableEditHeader);
            TextView btnUpdateFloor = (TextView) dialogView.findViewById(R.id.btnUpdateFloor);
            TextView txtDescription = (TextView) dialogView.findViewById(R.id.txtDescription);
            TextView btnDismissFloor = (TextView) dialogView.findViewById(R.id.btnDismissFloor);
            builder.setView(dialogView);
            AlertDialog loginDialog = builder.create();

            btnDismissFloor.setVisibility(View.GONE);
            txtDescription.setVisibility(View.VISIBLE);
            txtTableEditHeader.setText(Header);
            txtDescription.setText(Desc);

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
                    try {
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    loginDialog.dismiss();
                }

            });

            builder.setCancelable(false);
            loginDialog.setCancelable(false);
            loginDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Result dialog for a failed or cancelled sale, also dismissable only by OK, which finishes
     * the screen. "100002" shows the result text with the aborted description, "100001" shows the
     * timeout texts, and any other code shows the result text and the terminal message.
     */
    private void PaxIpIssues(String stringMessagePaxissues, String stringResultTxt, String stringResultCode) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            final View dialogView = inflater.inflate(R.layout._alert_dialog, null);


            TextView txtTableEditHeader = (TextView) dialogView.findViewById(R.id.txtTableEditHeader);
            TextView btnUpdateFloor = (TextView) dialogView.findViewById(R.id.btnUpdateFloor);
            TextView txtDescription = (TextView) dialogView.findViewById(R.id.txtDescription);
            TextView btnDismissFloor = (TextView) dialogView.findViewById(R.id.btnDismissFloor);
            builder.setView(dialogView);
            AlertDialog loginDialog = builder.create();

            txtDescription.setVisibility(View.VISIBLE);
            if (stringResultCode.equalsIgnoreCase("100002")) {
                txtTableEditHeader.setText(stringResultTxt);
                txtDescription.setText(getString(R.string.transaction_aborted_title));
            } else if (stringResultCode.equalsIgnoreCase("100001")) {
                txtTableEditHeader.setText(getString(R.string.transaction_timeouts));
                txtDescription.setText(getString(R.string.transaction_timeout));
            } else {
                txtTableEditHeader.setText(stringResultTxt);
                txtDescription.setText(stringMessagePaxissues);
            }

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
                    try {
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    loginDialog.dismiss();
                }

            });

            builder.setCancelable(false);
            loginDialog.setCancelable(false);
            loginDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Fills in a credit SALE whose amount is whole cents as text. All other fields are empty apart
     * from ECRRefNum "1".
     */
    private void setPaymentRequest(PaymentRequest paymentRequest) {

        //required fields
        paymentRequest.TenderType = paymentRequest.ParseTenderType("CREDIT");
        paymentRequest.TransType = paymentRequest.ParseTransType("SALE");

        // For example, "12.5" is formatted to "12.50", parsed to 12.5, multiplied to 1250 and sent
        // as "1250". US symbols keep the decimal point a '.' so the formatted text parses back on
        // any device locale. Non-numeric text throws NumberFormatException.
        double entreSubTotalDou = Double.parseDouble(netAMountToPAY); // parse to double value
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String formatted = df.format(entreSubTotalDou); // convert in our format
        double formattedDouble_EntreTax = Double.parseDouble(formatted);
        int firstCurrencyconversion = (int) Math.round(formattedDouble_EntreTax * 100);
        String strFinal_Total_Amount_Tax = String.valueOf(firstCurrencyconversion);

        paymentRequest.Amount = strFinal_Total_Amount_Tax;
        paymentRequest.CashBackAmt = "";
        paymentRequest.ClerkID = "";

        //optional fields
        paymentRequest.Zip = "";
        paymentRequest.TipAmt = "";
        paymentRequest.TaxAmt = "";
        paymentRequest.FuelAmt = "";
        paymentRequest.Street = "";
        paymentRequest.Street2 = "";
        paymentRequest.SurchargeAmt = "";
        paymentRequest.PONum = "";
        paymentRequest.OrigRefNum = "";
        paymentRequest.InvNum = "";
        // The register reference is always "1".
        paymentRequest.ECRRefNum = "1";
        paymentRequest.OrigECRRefNum = "";
        paymentRequest.ECRTransID = "";
        paymentRequest.AuthCode = "";
        paymentRequest.ExtData = "";
    }

    /**
     * Builds the request, starts status polling, then waits on ProcessTrans. The result goes into
     * the static ptr, which onTaskCompleted reads afterwards.
     */
    private void process() {
        PaymentRequest paymentRequest = new PaymentRequest();
        setPaymentRequest(paymentRequest);

        // PosLink is given the app's files folder as its data folder.
        poslink.appDataFolder = this.getApplicationContext().getFilesDir().getAbsolutePath();

        poslink.PaymentRequest = paymentRequest;
        // The first status poll runs 500 ms after this point, on mHandler's thread.
        mHandler.postDelayed(MyRunnable, 500);

        try {
            // Waits 500 ms before the transaction starts. If the wait is interrupted, ProcessTrans
            // is skipped and ptr is left unchanged.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon closes the screen 2 seconds after the tap.
            case R.id.imgBackReceipt:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then calls finish again after 4000 ms.
        super.onBackPressed();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 4000);

    }

    // On User inactivity
    @Override
    public void doLogout() {
        // Inactivity logout: opens the login screen with CLEAR_TOP, which clears the activities
        // above it if it is already in the stack, and finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onUserInteraction() {
        // Every interaction restarts the inactivity timer that ends in doLogout.
        super.onUserInteraction();
        LogOutTimerUtil.startLogoutTimer(this, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that reach the activity restart the same timer.
        LogOutTimerUtil.startLogoutTimer(this, this);
        return super.onTouchEvent(ev);
    }

    /**
     * Called when an amount group is picked. The pager is rebuilt with that group's cards, taken
     * from giftCardMultipleItemsArrayList at layoutPosition. viewpagerGc, txtNoteForSwipe and
     * gifForLeftToRight exist only after CashAndCardGiftCradPayment has built its dialog.
     */
    @Override
    public void onGiftAmountClick(List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailArrayListTtemsList, int layoutPosition, String gift) {

        pagerAdapter = new ScreenSlidePagerAdapter(GiftCardPurchaseByCreditCard.this, giftCardMultipleItemsArrayList.get(layoutPosition).getGiftCardDetailList(), appUtils, constatnts, context, Gift);
        viewpagerGc.setPageTransformer(new DepthPageTransformer());
        viewpagerGc.setAdapter(pagerAdapter);

        // The swipe hint and animation show only when the passed list has more than one card.
        if (giftCardDetailArrayListTtemsList.size() > 1) {
            txtNoteForSwipe.setVisibility(View.VISIBLE);
            GifForGift();
        } else {
            txtNoteForSwipe.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the swipe animation for 2000 ms, then hides it.
     */
    private void GifForGift() {
        gifForLeftToRight.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gifForLeftToRight.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onSetListener(ProgressDialog dialog, boolean cancelable, boolean enDismiss) {

    }

    /**
     * Shows the cards of one group in a two-column grid. The item view cache is as large as the
     * list, so no row view is recycled while scrolling.
     */
    private void GiftAmountAdapterSet(List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailListRecy) {
        giftCardQuantityCC_adapter = new GiftCardQuantityCC_Adapter(context, giftCardDetailListRecy, this, appUtils, constatnts);
        recy_gc_quantity.setLayoutManager(new GridLayoutManager(context, 2));
        recy_gc_quantity.setAdapter(giftCardQuantityCC_adapter);
        giftCardQuantityCC_adapter.notifyDataSetChanged();
        recy_gc_quantity.setItemViewCacheSize(giftCardDetailListRecy.size());
        recy_gc_quantity.setNestedScrollingEnabled(true);
    }

    /**
     * Records which list and row the card number belongs to, then opens GiftCardNumberByPax with
     * request code 100, also passed as the requestCode extra.
     */
    @Override
    public void onGiftCardItemDataClick(GiftCardQuantityCC_Adapter.ItemListHolder holder, int position, List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailArrayListTtemsList, EditText edtGiftCardNo, String trim) {
        giftCardDetailList = giftCardDetailArrayListTtemsList;
        gcQuantityPositionSelectedForCardSwipe = position;
        Intent intent = new Intent(GiftCardPurchaseByCreditCard.this, GiftCardNumberByPax.class);
        Bundle extras = new Bundle();
        extras.putString("requestCode", String.valueOf(100));
        intent.putExtras(extras);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onGiftCardItemEditClick(EditText edtGiftCardNo) {
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    /**
     * Only records the list and position, like onGiftCardItemDataClick, without opening another
     * screen.
     */
    @Override
    public void onGiftNumberVerify(GiftCardQuantityCC_Adapter.ItemListHolder holder, int position, List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailArrayListTtemsList, String trim) {
        giftCardDetailList = giftCardDetailArrayListTtemsList;
        gcQuantityPositionSelectedForCardSwipe = position;
    }

    /**
     * Pager adapter with one page per gift card in the list it is given. It is static, so it holds
     * only the references passed in.
     */
    private static class ScreenSlidePagerAdapter extends FragmentStateAdapter {
        List<GiftCardMultipleItems.GiftCardDetail> giftCardArrayDetailList;
        AppUtils appUtils;
        Constatnts constatnts;
        Context context;
        String gift;

        public ScreenSlidePagerAdapter(GiftCardPurchaseByCreditCard fragmentActivityGC, List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList, AppUtils appUtils, Constatnts constatnts, Context context, String gift) {
            super(fragmentActivityGC);
            this.giftCardArrayDetailList = giftCardDetailList;
            this.appUtils = appUtils;
            this.constatnts = constatnts;
            this.context = context;
            this.gift = gift;
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page gets the whole list and its own position, and picks its card from them.
            return new ScreenSlidePageFragment(giftCardArrayDetailList, position, appUtils, constatnts, context, gift);
        }


        @Override
        public int getItemCount() {
            return giftCardArrayDetailList.size();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must be 100 for the card number to be read.
        if (requestCode == 100 && resultCode == 100) {
            String cardNumber = data.getStringExtra("cardNumber");
        }
    }

    /**
     * Builds the gift card entry dialog. Each item in giftMultipleItemsList becomes a group with
     * one blank card per unit of quantity, and the pager shows the first group.
     */
    private void CashAndCardGiftCradPayment(String gift) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogActivity);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout._new_gift_multiple_pay, null);
        builder.setView(dialogView);
        giftCashPayment = builder.create();
        // Clearing these flags when the dialog shows lets its text fields take focus and bring up
        // the soft keyboard.
        giftCashPayment.setOnShowListener(di -> {
            giftCashPayment.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        });
        viewpagerGc = (ViewPager2) dialogView.findViewById(R.id.viewpagerGc);
        ImageView imgClose = (ImageView) dialogView.findViewById(R.id.imgClose);
        gifForLeftToRight = (GifImageView) dialogView.findViewById(R.id.gifForLeftToRight);
        txtNoteForSwipe = (TextView) dialogView.findViewById(R.id.txtNoteForSwipe);
        recy_gc_amount = (RecyclerView) dialogView.findViewById(R.id.recy_gc_amount);
        recy_gc_quantity = (RecyclerView) dialogView.findViewById(R.id.recy_gc_quantity);
        // Cleared first, so opening the dialog again does not duplicate the groups.
        giftCardMultipleItemsArrayList.clear();
        for (int i = 0; i < giftMultipleItemsList.size(); i++) {
            GiftCardMultipleItems objGiftCardMultipleItems = new GiftCardMultipleItems();
            if (giftMultipleItemsList.get(i).isIsgiftCardCustom()) {
                objGiftCardMultipleItems.setGcAmount(String.valueOf(giftMultipleItemsList.get(i).getActualAmount()));
            } else {
                objGiftCardMultipleItems.setGcAmount(String.valueOf(giftMultipleItemsList.get(i).getActualAmount()));
            }

            List<GiftCardMultipleItems.GiftCardDetail> giftCardDetailList = new ArrayList<>();
            giftCardDetailList.clear();
            int serialNo = 0;
            // Serial numbers start at 1. For example, a quantity of 3 gives cards "1", "2" and
            // "3", each with a blank number and the item's amount.
            for (int j = 0; j < giftMultipleItemsList.get(i).getGiftCardQuantity(); j++) {
                GiftCardMultipleItems.GiftCardDetail giftCardDetail = new GiftCardMultipleItems.GiftCardDetail();
                giftCardDetail.setGcNumber("");
                giftCardDetail.setGcIsCustom("");
                giftCardDetail.setGcAmount(String.valueOf(giftMultipleItemsList.get(i).getActualAmount()));
                serialNo = serialNo + 1;
                giftCardDetail.setGcSerialNo("" + serialNo);
                giftCardDetailList.add(giftCardDetail);
            }
            objGiftCardMultipleItems.setGiftCardDetailList(giftCardDetailList);
            giftCardMultipleItemsArrayList.add(objGiftCardMultipleItems);
        }
        TextView txtGoGift = (TextView) dialogView.findViewById(R.id.txtGoGift);
        imgClose.setOnClickListener(view -> {
            giftCashPayment.dismiss();

        });
        // Go checks that every card has a number and builds cardNumber, pin and amount objects for
        // them.
        txtGoGift.setOnClickListener(view -> {
            if (appUtils.isNetworkAvailable(context)) {
                JSONArray strJsonMultipleArrayGc = new JSONArray();
                boolean isAddcall = true;
                for (int i = 0; i < giftCardMultipleItemsArrayList.size(); i++) {
                    // After a blank number in one group, the next group's pass shows the alert
                    // again and returns.
                    if (!isAddcall) {
                        appUtils.showAlertDialogwithMessage(GiftCardPurchaseByCreditCard.this, getString(R.string.forgotoaddgc));
                        return;
                    }
                    if (giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().size() > 0) {
                        for (int j = 0; j < giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().size(); j++) {
                            // A null or empty number shows the alert and stops checking that
                            // group's cards.
                            if (giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcNumber() == null || giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcNumber().equalsIgnoreCase("")) {
                                appUtils.showAlertDialogwithMessage(GiftCardPurchaseByCreditCard.this, getString(R.string.forgotoaddgc));
                                isAddcall = false;
                                break;
                            } else {
                                try {
                                    JSONObject StrJsonMultipleObjectForArray = new JSONObject();
                                    StrJsonMultipleObjectForArray.put("cardNumber", giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcNumber());
                                    // Every card is given the pin "1".
                                    StrJsonMultipleObjectForArray.put("pin", "1");
                                    StrJsonMultipleObjectForArray.put("amount", giftCardMultipleItemsArrayList.get(i).getGiftCardDetailList().get(j).getGcAmount());
                                    strJsonMultipleArrayGc.put(StrJsonMultipleObjectForArray);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // A group with no cards shows the alert but the loop carries on to the
                        // next group.
                        appUtils.showAlertDialogwithMessage(GiftCardPurchaseByCreditCard.this, getString(R.string.forgotoaddgc));
                    }
                }
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
        });

        // Needs at least one group: an empty giftMultipleItemsList makes get(0) throw.
        pagerAdapter = new ScreenSlidePagerAdapter(GiftCardPurchaseByCreditCard.this, giftCardMultipleItemsArrayList.get(0).getGiftCardDetailList(), appUtils, constatnts, context, gift);
        viewpagerGc.setClipChildren(false);
        viewpagerGc.setAdapter(pagerAdapter);
        // Up to three pages are kept on each side of the current page. With clipping off, the side
        // pages stay visible next to it.
        viewpagerGc.setOffscreenPageLimit(3);

        // Sum of the next-item visible width and the current item's margin. The page transformer
        // below shifts side pages by this distance.
        float pageTranslationX = context.getResources().getDimension(R.dimen.viewpager_next_item_visible) + context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);

        // Side pages are shifted and rescaled by position. At position 1 a page moves left by
        // pageTranslationX and scales to 0.75 height; at -1 it moves right and scales to 0.75 too.
        viewpagerGc.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(-pageTranslationX * position);
                page.setScaleY((float) (1.0 - Math.abs(position) * 0.25));
            }
        });

        // Every page gets the current-item right margin and its own left margin, so there is room
        // for the side pages to show.
        viewpagerGc.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = (int) context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
                outRect.left = (int) context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_marginleft);
            }
        });

        // Horizontal row of amount groups. A tap on one reaches onGiftAmountClick.
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recy_gc_amount.setLayoutManager(llm);
        recy_gc_amount.setAdapter(giftCardAmountCC_adapter);
        giftCardAmountCC_adapter.notifyDataSetChanged();
        recy_gc_amount.setItemViewCacheSize(giftCardMultipleItemsArrayList.size());
        recy_gc_amount.setNestedScrollingEnabled(false);

        // The swipe hint and animation appear only when the first group has more than one card.
        if (giftCardMultipleItemsArrayList.get(0).getGiftCardDetailList().size() > 1) {
            txtNoteForSwipe.setVisibility(View.VISIBLE);
            GifForGift();
        } else {
            txtNoteForSwipe.setVisibility(View.GONE);
        }

        // Cannot be cancelled by back, so the close icon is the only way to dismiss it.
        builder.setCancelable(false);
        giftCashPayment.setCancelable(false);
        giftCashPayment.show();
    }
}
