/*
 * Shows the cash drawer for the current business day and drives its end-of-shift and end-of-day
 * actions. Totals arrive from three REST calls (per-user server report, all-user detail report,
 * cash drawer view) and from two socket events. Every source overwrites the same double fields,
 * which the click handlers later read to decide whether End Day, Sales Report or Declare Cash Tip
 * may open. Users whose POSEndDay preference is "1" get a spinner of staff plus "All"; everyone
 * else sees only their own figures. End Shift posts to the server, keeps the returned item lists,
 * then prints them through runPrintReceiptSequence on a TCP network printer, whose job result
 * arrives in onPtrReceive.
 */
package com.pelvora.milagro.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.gson.Gson;
import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.Activity.End_day_dialog;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Activity.Sale_report_dialog;
import com.pelvora.milagro.Activity.declare_cash_dialog;
import com.pelvora.milagro.Adapters.EndDayReportPaymentSummaryAdapters;
import com.pelvora.milagro.Adapters.EndDayReportTotalSalesAdapters;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.ManagerPermissionPopup;
import com.pelvora.milagro.Common.PrintingKitchenAndBarShortcuts;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.AllUserListResponse.AllUserListResponse;
import com.pelvora.milagro.PojoClass.AllUserListResponse.DataItem;
import com.pelvora.milagro.PojoClass.CashDrawerView.CashDrwaerViewResponse;
import com.pelvora.milagro.PojoClass.DetailReportResponse.EndDayDetailReportResponse;
import com.pelvora.milagro.PojoClass.EndShift.CashItem;
import com.pelvora.milagro.PojoClass.EndShift.CreditCardItem;
import com.pelvora.milagro.PojoClass.EndShift.Data;
import com.pelvora.milagro.PojoClass.EndShift.DeliverySalesItem;
import com.pelvora.milagro.PojoClass.EndShift.EndShiftResponse;
import com.pelvora.milagro.PojoClass.EndShift.GiftCardItem;
import com.pelvora.milagro.PojoClass.ServerReportResponse.ServerReportResponse;
import com.pelvora.milagro.PojoClass.TipShareAMountItem;
import com.pelvora.milagro.PojoClass.TopLineRevenueItem;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;
import io.socket.emitter.Emitter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment registers itself as the printer's receive listener in initializeObject, so
 * onPtrReceive gets each print job's result and does the disconnect. The socket listeners added in
 * newConn are removed again in onDestroyView.
 */
public class CashDrawer_mangement_Fragment extends Fragment implements ReceiveListener {
    /**
     * Static, so it is shared by every instance of this fragment. initializeObject replaces it
     * with a new Printer on each print attempt. printData, connectPrinter, createReceiptData and
     * the PrintEndShift observer all read whichever object was created last.
     */
    public static Printer mPrinter;
    AppUtils appUtils;
    Constatnts constatnts;
    Context context;
    /**
     * Two groups of amount views. The lowercase *_tv cards are filled by the cash drawer view call
     * and the posCashDrawerView socket event. The txt* views are filled by the detail and server
     * report calls. role_tv_warning takes role_tv's place when the scheduler flag is on and no
     * role is stored.
     */
    TextView start_day_tv,start_day_tv_new,deliverysale_amounttv,giftCard_tv,cashcard_amounttv,tax_amounttv,total_sale_tv,credit_amounttv,total_bal_tv,tip_amounttv,name_tv,role_tv,txtTotalSales,txtBeginningCash,txtCashOnHand,txtEndingCash,txtShortOver,txtPaymentSummary,short_over_tv,cash_inhand_tv,ending_cashtv,role_tv_warning;
    RelativeLayout endday_relative, cashTip_relative, endShift_relative, endShiftPrint_relative,startday_relative;
    /**
     * Read from SH_APPPREF in initview before any request is started, then passed as the first
     * argument of every ApiService call in this class.
     */
    private String accessToken = "";
    /**
     * Opening cash as text from SH_APPPREFSOCKETDATA. Both an empty value and the literal text
     * "null" become "0" before it is parsed.
     */
    String start_day = "";
    RelativeLayout linearSpinner;
    ImageView imgActionInfoCash;
    Spinner tblUsersSpinner;
    /**
     * Holds the text of the server's totalSaleAmounts from whichever source ran last. Each source
     * writes it into the TOTALCASHSALEAMOUNT preference.
     */
    String strTotalCashSaleAMount = "";
    /**
     * Text copy of the last tipAmount received, starting at "0" before any response.
     */
    String tipAmount = "0";
    /**
     * Base64 logo text used by createReceiptData. Empty, the literal "null" or undecodable content
     * all fall back to R.drawable.logo on the receipt.
     */
    String strReceiptImage = "";
    /**
     * Server-supplied totals. Each report or socket update overwrites them, and the click handlers
     * read them later. isCashTipAdjusted is compared with 1 to unlock End Day and Sales Report,
     * and totalRemainingCashTipAmount above 0 blocks both. Declare Cash Tip opens only when
     * TotalCashSaleAmounts or TotalCardSaleAmounts is above 0.
     */
    double startDayAmounts = 0, TotalSaleAmounts = 0, TotalCashSaleAmounts = 0, TotalCardSaleAmounts = 0, TotalCashAmounts = 0, TipAmount = 0, cashTipAmount = 0, isCashTipAdjusted = 0,
            totalCashTipAmount = 0, totalDayCashTipAmount = 0, dayTipAmount = 0, totalRemainingCashTipAmount = 0, payoutAmount = 0, closingCash = 0, cashInHand = 0, cashStatus = 0,
            deliverySale = 0, taxAmount = 0, giftCardSale = 0;
    /**
     * Users from getAllUserListAPi, in server order. SpinnerPopup puts "All" at position 0, so
     * spinner position i maps to index i - 1 here.
     */
    private List<DataItem> locationUserArraylist = new ArrayList<>();
    /**
     * Full names in the same order as locationUserArraylist; cleared and refilled on each
     * user-list response.
     */
    List<String> stringList = new ArrayList<>();
    ProgressBar prgCashDrawer;
    /**
     * 1 when the latest report says end cash has been entered. In every branch that opens
     * End_day_dialog it must be 1, otherwise the toast "Enter End cash is pending" is shown.
     */
    private int isEnterCash = 0;
    /**
     * "0" means the "All" view; any other value is the user id sent as serverId to the end-shift
     * and report calls. Non-manager users get their own USER_ID in IsServerAndManager.
     */
    private String strSelectedServerId = "0";
    PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts;
    /**
     * Text printed after "Printed on" on the receipt; each response path builds it from the
     * server's own time fields rather than the device clock.
     */
    private String strServerCurrentDate = "";
    /**
     * Clock-in and clock-out times already formatted for the receipt's "Clock In - Clock Out"
     * line.
     */
    String startDateOfClockIn = "", endDateOfClockIn = "";
    RecyclerView recylerTotalSales, recylerPaymentSummary;
    RelativeLayout relativeBeginningCashDrawer, relativeTotalBalance;
    /**
     * Location name printed as the first text line under the receipt header.
     */
    String strResturanName = "";
    /**
     * Per-check rows for the Cash, Credit Card, Gift Card and Delivery receipt sections. They are
     * replaced only after the clock-time parsing in a response succeeds.
     */
    List<CashItem> cashItemsList = new ArrayList<>();
    List<CreditCardItem> creditCardItemArrayList = new ArrayList<>();
    List<GiftCardItem> giftCardItemArrayList = new ArrayList<>();
    List<DeliverySalesItem> deliverySalesItemArrayList = new ArrayList<>();
    /**
     * Section totals used for the receipt's TOTAL rows. They stay null until a server report or
     * end-shift response sets them. If one is still null when printing, the resulting exception is
     * caught in createReceiptData, which then returns false and nothing is printed.
     */
    Data.GiftCard giftCardItem;
    Data.DeliverySales deliverySalesItems;
    Data.CashItem cashItem;
    AlertDialog endDayDialog;
    Data.CreditCardItem creditCardItem;
    /**
     * mLastClickTimeCash is shared by the End Shift and reprint buttons, so a tap on either within
     * 500 ms of the other is ignored.
     */
    private long mLastClickTime = 0, mLastClickTimeCash = 0;
    /**
     * Result of the last print sequence. PrintEndShift's observer reads it to decide whether to
     * show the printer status error.
     */
    boolean isPrinted = true;
    /**
     * Revenue and tip-share rows printed in the last two receipt sections; replaced by the
     * end-shift and server report responses.
     */
    private List<TopLineRevenueItem> topLineRevenueItemArrayList = new ArrayList<>();
    private List<TipShareAMountItem> tipShareAMount = new ArrayList<>();
    /**
     * Kept so onDestroyView can pass these same listener objects to socket.off.
     */
    private Emitter.Listener declareCashTipListener, cashDrawerViewListener;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.cash_drawer_management,
                container, false);
        // context comes from the inflated root and is reused by every later call, including
        // network callbacks. It must be set before initview, because initview reads preferences
        // through it.
        context=root.getContext();
        initview(root);
        return root;
    }


    /**
     * Binds the views, applies role and opening-cash text, attaches click handlers, then registers
     * socket listeners and starts the first fetch. accessToken is read before SocketConnection and
     * IsServerAndManager because both lead to requests that send it.
     */
    private void initview(final ViewGroup root) {
        try {
            // fab_btn is a static field on the dashboard activity. Any exception here, for example
            // when it is not set, is swallowed so the rest of the screen still builds.
            DashBoard_activity.fab_btn.setVisibility(View.GONE);
        }catch (Exception ignored){

        }
        appUtils=new AppUtils();
        printingKitchenAndBarShortcuts=new PrintingKitchenAndBarShortcuts();
        constatnts=new Constatnts();
        start_day_tv = (TextView) root.findViewById(R.id.start_day_tv);
        start_day_tv_new = (TextView) root.findViewById(R.id.start_day_tv_new);
        deliverysale_amounttv = (TextView) root.findViewById(R.id.deliverysale_amounttv);
        giftCard_tv = (TextView) root.findViewById(R.id.giftCard_tv);
        tax_amounttv = (TextView) root.findViewById(R.id.tax_amounttv);
        total_sale_tv = (TextView) root.findViewById(R.id.total_sale_tv);
        cashcard_amounttv = (TextView) root.findViewById(R.id.cashcard_amounttv);
        total_bal_tv = (TextView) root.findViewById(R.id.total_bal_tv);
        credit_amounttv = (TextView) root.findViewById(R.id.credit_amounttv);
        endday_relative = (RelativeLayout) root.findViewById(R.id.endday_relative);
        tip_amounttv = (TextView) root.findViewById(R.id.tip_amounttv);
        short_over_tv = (TextView) root.findViewById(R.id.short_over_tv);
        cash_inhand_tv = (TextView) root.findViewById(R.id.cash_inhand_tv);
        ending_cashtv = (TextView) root.findViewById(R.id.ending_cashtv);
        name_tv = (TextView) root.findViewById(R.id.name_tv);
        role_tv = (TextView) root.findViewById(R.id.role_tv);
        role_tv_warning = (TextView) root.findViewById(R.id.role_tv_warning);
        tblUsersSpinner = (Spinner) root.findViewById(R.id.tblUsersSpinner);
        cashTip_relative = (RelativeLayout) root.findViewById(R.id.cashTip_relative);
        endShift_relative = (RelativeLayout) root.findViewById(R.id.endShift_relative);
        endShiftPrint_relative = (RelativeLayout) root.findViewById(R.id.endShiftPrint_relative);
        prgCashDrawer = (ProgressBar) root.findViewById(R.id.prgCashDrawer);
        imgActionInfoCash = root.findViewById(R.id.imgActionInfoCash);
        startday_relative = (RelativeLayout) root.findViewById(R.id.startday_relative);
        relativeBeginningCashDrawer = (RelativeLayout) root.findViewById(R.id.relativeBeginningCashDrawer);
        relativeTotalBalance = (RelativeLayout) root.findViewById(R.id.relativeTotalBalance);
        linearSpinner = (RelativeLayout) root.findViewById(R.id.linearSpinner);
        recylerTotalSales = (RecyclerView) root.findViewById(R.id.recylerTotalSales);
        recylerPaymentSummary = (RecyclerView) root.findViewById(R.id.recylerPaymentSummary);
        txtPaymentSummary = (TextView) root.findViewById(R.id.txtPaymentSummary);
        txtTotalSales = (TextView) root.findViewById(R.id.txtTotalSales);
        txtBeginningCash = (TextView) root.findViewById(R.id.txtBeginningCash);
        txtCashOnHand = (TextView) root.findViewById(R.id.txtCashOnHand);
        txtEndingCash = (TextView) root.findViewById(R.id.txtEndingCash);
        txtShortOver = (TextView) root.findViewById(R.id.txtShortOver);
        name_tv.setText(appUtils.getStringPrefrences(getContext(),constatnts.SH_APPPREF,constatnts.FullName));
// With the scheduler subscription flag "1" and no ROLE stored, the role line becomes the warning
// "Schedule not set". In every other case the stored role is shown as it is, even if empty.
if(appUtils.getStringPrefrences(context,constatnts.SH_APPPREF,constatnts.POSSCHEDULERSUBS).equalsIgnoreCase("1")
&& appUtils.getStringPrefrences(context,constatnts.SH_APPPREF,constatnts.ROLE).isEmpty()
){
    role_tv_warning.setText("Schedule not set");
    role_tv.setVisibility(View.GONE);

    role_tv_warning.setVisibility(View.VISIBLE);
}else {
    role_tv.setVisibility(View.VISIBLE);

    role_tv_warning.setVisibility(View.GONE);
    role_tv.setText(appUtils.getStringPrefrences(getContext(),constatnts.SH_APPPREF,constatnts.ROLE));
}
        // Opening cash from the socket-data preferences. An empty value shows "$0" on the start
        // card only and leaves the other cards untouched. Otherwise the text is parsed, so
        // non-numeric text other than "null" throws NumberFormatException here.
        start_day = appUtils.getStringPrefrences(getContext(), constatnts.SH_APPPREFSOCKETDATA, constatnts.STARTDAYAMOUNT);
        if (TextUtils.isEmpty(start_day)) {
            start_day = "0";
            start_day_tv.setText("$" + start_day);
        } else {
            if (start_day == null) {
                start_day = "0";
            } else if (start_day.equalsIgnoreCase("null")) {
                start_day = "0";
            }
            // Example: stored "150.5" gives 150.5, which is formatted onto the start, total sale,
            // cash and balance cards, while the credit card reads the formatted value of 0.0.
            double startDayAmount = Double.parseDouble(start_day);
            start_day_tv.setText(appUtils.setMoneyFormat(context, constatnts,startDayAmount));
            total_sale_tv.setText(appUtils.setMoneyFormat(context, constatnts, startDayAmount));
            cashcard_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, startDayAmount));
            credit_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
            total_bal_tv.setText(appUtils.setMoneyFormat(context, constatnts, startDayAmount));
            // Seeds TOTALCASHSALEAMOUNT with the opening amount so the preference has a value
            // before any report arrives; the report and socket handlers later overwrite it with
            // totalSaleAmounts.
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, start_day, constatnts.TOTALCASHSALEAMOUNT);
        }
 // Fixed help text explaining that Cash and Credit card totals include tips and how Total Sales is
 // made up.
 imgActionInfoCash.setOnClickListener(view -> {
     appUtils.showAlertDialogwithMessage(context,"Cash and Credit card  total is inclusive of Tip.\n" +
             "\nTotal Sales = Cash + Credit card + Deliverysales..");
 });
        // End Day first asks ManagerPermissionPopup for ENDDAY. Only after approval are the tip
        // rules checked, and on every path that opens End_day_dialog the current TotalCashAmounts
        // is written to TOTALBALANCE first.
        endday_relative.setOnClickListener(view -> {
            AppDatabase db = AppDatabase.getDatabase(context);
            ManagerPermissionPopup managerPermissionPopup = new ManagerPermissionPopup(context, db, ManagerPermissionPopup.PERMISSION_TYPE.ENDDAY, isAuthorized -> {

                    // The permission result may arrive off the UI thread, so toasts and intents
                    // are posted through the activity. requireActivity throws if the fragment has
                    // already been detached by then.
                    requireActivity().runOnUiThread(() -> {
                        if (isAuthorized) {
                            // POSADDTIP "0" (and, in the next branch, POSDEFAULTTIPPERCENT "0")
                            // skips every cash-tip check, leaving only the entered-end-cash rule.
                            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP).equalsIgnoreCase("0")) {
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(TotalCashAmounts), constatnts.TOTALBALANCE);
                                if (isEnterCash == 1) {
                                    appUtils.simpleIntent(getContext(), End_day_dialog.class, Bundle.EMPTY);
                                } else {
                                    appUtils.showToast(context, "Enter End cash is pending");
                                }
                            } else {
                                if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSDEFAULTTIPPERCENT).equalsIgnoreCase("0")) {
                                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(TotalCashAmounts), constatnts.TOTALBALANCE);
                                    if (isEnterCash == 1) {
                                        appUtils.simpleIntent(getContext(), End_day_dialog.class, Bundle.EMPTY);
                                    } else {
                                        appUtils.showToast(context, "Enter End cash is pending");
                                    }
                                } else {
                                    // Checks run in this order: remaining cash tip, then entered
                                    // end cash, then the adjusted flag. Example:
                                    // totalRemainingCashTipAmount 12.5 shows "Declare cash tip for
                                    // " plus the formatted 12.5, even if end cash was also not
                                    // entered.
                                    if (totalRemainingCashTipAmount > 0) {
                                        String releasinCash = appUtils.setMoneyFormat(context, constatnts, totalRemainingCashTipAmount);
                                        appUtils.showToast(context, "Declare cash tip for " + releasinCash + " is pending");
                                    } else {
                                        if (isEnterCash == 0) {
                                            appUtils.showToast(context, "Enter End cash is pending");
                                        } else {
                                            if (isCashTipAdjusted == 1) {
                                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(TotalCashAmounts), constatnts.TOTALBALANCE);
                                                appUtils.simpleIntent(getContext(), End_day_dialog.class, Bundle.EMPTY);
                                            } else {
                                                appUtils.showToast(context, "Declare Cash Tip is pending");
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // A refused manager code only shows this alert; no preference is
                            // written.
                            appUtils.showAlertDialogwithMessage(context, "Access Denied.\nType in manager code to proceed with the same or check the permissions set and try again.");
                        }
                    });
            });
            // Starts the permission check; the listener passed above runs only from it.
            managerPermissionPopup.checkOldPermission();
        });



        // The start-day card opens the sales report for request code 100. With POSADDTIP "0" it
        // opens directly. POSEndDay "1" users skip the manager code and go through
        // showSalesReportDialog. Anyone else needs ENDDAY permission first.
        startday_relative.setOnClickListener(view -> {
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSADDTIP).equalsIgnoreCase("0")) {
                appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(TotalCashAmounts), constatnts.TOTALBALANCE);
                startActivityForResult(new Intent(getActivity(), Sale_report_dialog.class), 100);
            } else {
                if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay).equalsIgnoreCase("1")) {
                    showSalesReportDialog();
                } else {
                    AppDatabase db = AppDatabase.getDatabase(context);
                    // The approval callback here calls showSalesReportDialog directly, without
                    // posting to the UI thread as the End Day handler does.
                    ManagerPermissionPopup managerPermissionPopup = new ManagerPermissionPopup(context, db, ManagerPermissionPopup.PERMISSION_TYPE.ENDDAY, isAuthorized -> {
                        if (isAuthorized) {
                            showSalesReportDialog();
                        }
                    });
                    managerPermissionPopup.checkOldPermission();
                }
            }
        });

        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);

        // Socket listeners are attached before the first data request, and either source then
        // fills the same fields.
        SocketConnection();
        // Without a network the screen keeps the preference-based amounts set above and only the
        // no-internet dialog appears.
        if (appUtils.isNetworkAvailable(context)) {
            IsServerAndManager();
        } else {
            appUtils.alertDialogForNoIternet(context);
        }

        // Visible by default. getAllUserListAPi hides it when a user list loads, and SpinnerPopup
        // shows it again only when a specific user is picked.
        cashTip_relative.setVisibility(View.VISIBLE);
        // Declare Cash Tip requires POSADDTIP permission and at least one cash or card sale above
        // 0. Every figure is passed as text, and the dialog's result comes back through
        // onActivityResult under request code 100.
        cashTip_relative.setOnClickListener(view -> {
            AppDatabase db = AppDatabase.getDatabase(context);
            ManagerPermissionPopup managerPermissionPopup = new ManagerPermissionPopup(context, db, ManagerPermissionPopup.PERMISSION_TYPE.POSADDTIP, isAuthorized -> {
                if (isAuthorized) {
                    if (TotalCashSaleAmounts > 0 || TotalCardSaleAmounts > 0) {
                        Intent intent = new Intent(getActivity(), declare_cash_dialog.class);
                        intent.putExtra("strCCSales", String.valueOf(TotalCardSaleAmounts));
                        intent.putExtra("strCCTips", String.valueOf(TipAmount));
                        intent.putExtra("strCashsales", String.valueOf(TotalCashSaleAmounts));
                        // strTotalTips is card tips plus cash tips; for example TipAmount 8.0 and
                        // cashTipAmount 2.5 give "10.5".
                        intent.putExtra("strTotalTips", String.valueOf(TipAmount + cashTipAmount));
                        intent.putExtra("strCashTips", String.valueOf(cashTipAmount));
                        // The extra is keyed "severId"; it carries strSelectedServerId, which is
                        // "0" while "All" is selected.
                        intent.putExtra("severId", strSelectedServerId);
                        intent.putExtra("totalCashTipAmount", String.valueOf(totalCashTipAmount));
                        intent.putExtra("totalDayCashTipAmount", String.valueOf(totalDayCashTipAmount));
                        intent.putExtra("dayTipAmount", String.valueOf(dayTipAmount));
                        startActivityForResult(intent, 100);
                    } else {
                        appUtils.showToast(context, "You have not done any transaction, to declare cash tip");
                    }
                } else {
                    // The callback may run off the main thread, so the denial alert is posted to
                    // the main looper before it touches the UI.
                    new Handler(Looper.getMainLooper()).post(() -> appUtils.showAlertDialogwithMessage(context, "Access Denied.\nType in manager code to proceed with the same or check the permissions set and try again."));
                }
            });
            managerPermissionPopup.checkOldPermission();
        });


        endShift_relative.setOnClickListener(view -> {
            if (appUtils.isNetworkAvailable(context)) {
                // elapsedRealtime is monotonic, so the 500 ms guard against double taps still
                // holds if the wall clock changes. The time is recorded only after the guard
                // passes, so a tap that was ignored does not move the window.
                if (SystemClock.elapsedRealtime() - mLastClickTimeCash < 500) {
                    return;
                }
                mLastClickTimeCash = SystemClock.elapsedRealtime();
                getShiftEndPi();
            } else {
                appUtils.showToast(context, "no internet");
            }
        });

        // Reprints the last end-shift data without calling the server, using the same 500 ms
        // guard. Nothing is sent when no printer IP is stored.
        endShiftPrint_relative.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTimeCash < 500) {
                return;
            }
            mLastClickTimeCash = SystemClock.elapsedRealtime();
            String ipaddress = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);
            if (ipaddress != null && !ipaddress.equalsIgnoreCase("")) {
                // The print sequence connects and sends over the network, so it runs on a new
                // thread. Its result is stored in isPrinted without showing anything here;
                // failures surface through the posted messages inside printData.
                new Thread(() -> isPrinted = runPrintReceiptSequence("0")).start();
            }
        });

    }

    /**
     * Shared by the start-day card's non-direct paths. It applies the same tip rules as End Day
     * but not the entered-end-cash rule, and writes TOTALBALANCE before opening the report for
     * request code 100.
     */
    private void showSalesReportDialog() {
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSDEFAULTTIPPERCENT).equalsIgnoreCase("0")) {
            appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(TotalCashAmounts), constatnts.TOTALBALANCE);
            startActivityForResult(new Intent(getActivity(), Sale_report_dialog.class), 100);
        } else {
            // Example: a remaining cash tip above 0 blocks the report with its formatted amount in
            // the toast; when it is 0, isCashTipAdjusted must be exactly 1.
            if (totalRemainingCashTipAmount > 0) {
                String releasingCash = appUtils.setMoneyFormat(context, constatnts, totalRemainingCashTipAmount);
                appUtils.showToast(context, "Declare cash tip for " + releasingCash + " is pending");
            } else {
                if (isCashTipAdjusted == 1) {
                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(TotalCashAmounts), constatnts.TOTALBALANCE);
                    startActivityForResult(new Intent(getActivity(), Sale_report_dialog.class), 100);
                } else {
                    appUtils.showToast(context, "Declare Cash Tip is pending");
                }
            }
        }
    }


    /**
     * Runs the whole print sequence on an RxJava io thread and reports problems on the main
     * thread. It is only attempted while isNetworkAvailable reports a connection.
     */
    private void PrintEndShift() {
        if (appUtils.isNetworkAvailable(context)) {
            Observable.fromCallable(() -> {
                // The callable emits false in every case. The real outcome travels through the
                // isPrinted field, which is set before the emission and read in onNext.
                isPrinted = runPrintReceiptSequence("0");
                return false;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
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
                            Throwable throwable = this.getThrowable();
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

                        // Runs on the main thread because of observeOn. A failed sequence with a
                        // printer object present shows the printer's current status text built by
                        // makeErrorMessage.
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (!isPrinted) {
                                if (mPrinter != null) {
                                    String ErroMsg = makeErrorMessage(mPrinter.getStatus());
                                    appUtils.showAlertDialogwithMessage(context, ErroMsg);
                                }
                            }
                        }

                        // Reached if the callable throws, for example from an exception inside the
                        // print sequence that was not caught there; isPrinted then still holds the
                        // previous run's value, so whether an alert appears depends on that
                        // earlier run.
                        @Override
                        public void onError(Throwable e) {
                            if (!isPrinted) {
                                if (mPrinter != null) {
                                    String ErroMsg = makeErrorMessage(mPrinter.getStatus());
                                    appUtils.showAlertDialogwithMessage(context, ErroMsg);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        } else {
            appUtils.alertDialogForNoIternet(context);
        }
    }


    /**
     * Chooses the starting mode from POSEndDay. "1" loads the staff list, and the spinner then
     * drives which report is shown. Any other value fixes strSelectedServerId to the logged-in
     * USER_ID, hides the spinner and drawer rows, and loads that user's report.
     */
    private void IsServerAndManager() {
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay).equalsIgnoreCase("1")) {
            if (appUtils.isNetworkAvailable(context)) {
                getAllUserListAPi();
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
        } else {
            strSelectedServerId = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.USER_ID);
            cashTip_relative.setVisibility(View.VISIBLE);
            linearSpinner.setVisibility(View.GONE);
            endday_relative.setVisibility(View.VISIBLE);
            relativeBeginningCashDrawer.setVisibility(View.GONE);
            relativeTotalBalance.setVisibility(View.GONE);
            if (appUtils.isNetworkAvailable(context)) {
                GetTransactionDataApi(strSelectedServerId);
            } else {
                appUtils.alertDialogForNoIternet(context);
            }
        }
    }

    //SocketConnection
    private void SocketConnection() {
        // newConn calls getString, which needs an attached fragment, so listeners are only
        // registered while isAdded() is true.
        if (isAdded()) {
            newConn();
        }
    }

    /**
     * Adds two socket listeners and keeps references to them for onDestroyView. Both hop to the UI
     * thread and do nothing when the fragment has no activity.
     */
    private void newConn() {
        //declareCasTip
        DashBoard_activity.socket.on(getString(R.string.declarecashtip), declareCashTipListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                String getdata = new Gson().toJson(args);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        try {
                            // Any declare-cash-tip event refetches the server report for the
                            // current selection without reading the payload. When "All" is
                            // selected, the request still goes to the per-user endpoint with
                            // serverId "0".
                            GetTransactionDataApi(strSelectedServerId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });


        DashBoard_activity.socket.on(getString(R.string.posCashDrawerView), cashDrawerViewListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                String getdata = new Gson().toJson(args);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // Expects the first event argument to be a JSONObject containing
                        // data.list. It updates the top cards regardless of which user the spinner
                        // shows.
                        JSONObject jsonObject = (JSONObject) args[0];
                        Log.d("declareCasTip", new Gson().toJson(jsonObject));
                        if (jsonObject != null) {
                            try {
                                JSONObject listobject = jsonObject.getJSONObject("data").getJSONObject("list");
                                Log.d("cashdrwawer1", new Gson().toJson(listobject));
                                // Fields are assigned one by one. If a later key is missing,
                                // getJSONObject/getDouble throws JSONException, which is caught
                                // below; fields already assigned keep their new values and the
                                // cards are not redrawn.
                                startDayAmounts = listobject.getDouble("startDayAmounts");
                                TotalSaleAmounts = listobject.getDouble("totalSaleAmounts");
                                TotalCashSaleAmounts = listobject.getDouble("totalCashSaleAmounts");
                                TotalCardSaleAmounts = listobject.getDouble("totalCardSaleAmounts");
                                TotalCashAmounts = listobject.getDouble("totalCashAmounts");
                                TipAmount = listobject.getDouble("tipAmount");
                                cashTipAmount = listobject.getDouble("cashTipAmount");
                                totalDayCashTipAmount = listobject.getDouble("totalDayCashTipAmount");
                                totalCashTipAmount = listobject.getDouble("totalCashTipAmount");
                                dayTipAmount = listobject.getDouble("dayTipAmount");
                                totalRemainingCashTipAmount = listobject.getDouble("totalRemainingCashTipAmount");
                                payoutAmount = listobject.getDouble("payoutAmount");
                                closingCash = listobject.getDouble("closingCash");
                                cashInHand = listobject.getDouble("cashInHand");
                                cashStatus = listobject.getDouble("cashStatus");
                                deliverySale = listobject.getDouble("totalDeliverySales");
                                giftCardSale = listobject.getDouble("giftCardSale");
                                taxAmount = listobject.getDouble("taxAmount");
                                // The cards are blanked first and then refilled, so a throw
                                // between the two steps would leave them blank; JSON reads are all
                                // done above, so only formatting runs here.
                                start_day_tv.setText("");
                                total_sale_tv.setText("");
                                cashcard_amounttv.setText("");
                                credit_amounttv.setText("");
                                total_bal_tv.setText("");
                                // Uses the raw JSON value's string form rather than the parsed
                                // double; for example an integer 120 in the payload gives "120",
                                // not "120.0".
                                strTotalCashSaleAMount = String.valueOf(listobject.get("totalSaleAmounts"));
                                tipAmount = String.valueOf(listobject.get("tipAmount"));
                                start_day_tv.setText(appUtils.setMoneyFormat(context, constatnts, startDayAmounts));
                                total_sale_tv.setText(appUtils.setMoneyFormat(context, constatnts, TotalSaleAmounts));

                                cashcard_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, TotalCashSaleAmounts));
                                credit_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, TotalCardSaleAmounts));
                                total_bal_tv.setText(appUtils.setMoneyFormat(context, constatnts, TotalCashAmounts));
                                deliverysale_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, deliverySale));
                                giftCard_tv.setText(appUtils.setMoneyFormat(context, constatnts, giftCardSale));
                                tax_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, taxAmount));
                                short_over_tv.setText(appUtils.setMoneyFormat(context, constatnts, cashStatus));
                                cash_inhand_tv.setText(appUtils.setMoneyFormat(context, constatnts, cashInHand));
                                ending_cashtv.setText(appUtils.setMoneyFormat(context, constatnts, closingCash));
                                // The tip card shows card tips plus cash tips; for example
                                // TipAmount 8.0 and cashTipAmount 2.5 display the formatted 10.5.
                                tip_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, TipAmount + cashTipAmount));
                                // payoutAmount is stored under TipAmountFORENDDAY, the same key
                                // the REST handlers write.
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(strTotalCashSaleAMount), constatnts.TOTALCASHSALEAMOUNT);
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(payoutAmount), constatnts.TipAmountFORENDDAY);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    });
                }
            }
        });
    }

    //ShiftEndApi
    private void getShiftEndPi() {
        // Sends dayId and serverId to EndShift. On success it stores the returned item lists and
        // totals for the receipt, hides the End Shift button and starts printing if a printer IP
        // is stored. Any exception thrown while building the request is turned into a toast.
        try {
            // An empty DAY_ID and the value "0" both mean no day has been started, and no request
            // is sent.
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).isEmpty()) {
                appUtils.showToast(context, getString(R.string.daynotstarted));
            } else if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equalsIgnoreCase("0")) {
                appUtils.showToast(context, getString(R.string.daynotstarted));
            } else {
                appUtils.showProgressbar(context);
                Map<String, String> param = new HashMap<>();
                param.put("dayId", appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID));
                param.put("serverId", strSelectedServerId);
                ApiService.buildService(context).EndShift(accessToken, param).enqueue(new Callback<EndShiftResponse>() {
                    @Override
                    public void onResponse(Call<EndShiftResponse> call, Response<EndShiftResponse> response) {
                        appUtils.hideProgressbar();
                        // 401 clears all SH_APPPREF preferences and returns to MainActivity. 409
                        // does the same and also shows the day-not-started toast.
                        if (response.code() == 401) {
                            appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                            appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);

                        } else if (response.code() == 409) {
                            appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                            appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                            appUtils.showToast(context, getString(R.string.daynotstarted));
                        } else {
                            if (response.body() != null) {
                                if (response.body().getData() != null) {
                                    // The body and its data object are checked for null first.
                                    // Only info code 200 counts as success; any other code shows
                                    // the server's response message.
                                    if (response.body().getInfo().getCode() == 200) {
                                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                                        endShift_relative.setVisibility(View.GONE);
                                        // The totals objects are taken before the date parsing, so
                                        // they update even if the parsing below fails.
                                        cashItem = response.body().getData().getData();
                                        creditCardItem = response.body().getData().getCreditCard();
                                        giftCardItem = response.body().getData().getGiftCard();
                                        deliverySalesItems = response.body().getData().getDeliverySales();
                                        topLineRevenueItemArrayList = response.body().getData().getTopLineRevenue();
                                        tipShareAMount = response.body().getData().getTipShareAMount();
                                        String strconvertedTime = "";
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            strconvertedTime = appUtils.setDateFormat(response.body().getData().getCurrentDateTime(), context, constatnts);
                                        }
                                        String currentDateTime = response.body().getData().getCurrentDateTime();
                                        String clockInTime = response.body().getData().getClockInTime();
                                        String clockOutTime = response.body().getData().getClockOutTime();
                                        strResturanName = response.body().getData().getLocaltionName();
                                        try {
                                            // These formats take no zone, so times are read and
                                            // printed as local wall-clock text.
                                            // DateFormat.parse(String) stops after the seconds and
                                            // ignores trailing text such as fractions or an
                                            // offset.
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            Date date = simpleDateFormat.parse(currentDateTime);
                                            Date dateIn = simpleDateFormat.parse(clockInTime);
                                            Date dateOut = simpleDateFormat.parse(clockOutTime);
                                            // Formats without a Locale follow the device locale,
                                            // so the weekday abbreviation and the AM/PM marker are
                                            // localized. Only isoFormatter is pinned to English
                                            // for parsing.
                                            SimpleDateFormat dayInfo = new SimpleDateFormat("EEE");
                                            SimpleDateFormat shiftTimeInfo = new SimpleDateFormat("MM/dd h:mm a");
                                            SimpleDateFormat printedDateTime = new SimpleDateFormat("MM/dd/yyyy h:mm a");
                                            DateFormat isoFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                            String daliFormat = dayInfo.format(date);
                                            startDateOfClockIn = shiftTimeInfo.format(dateIn);
                                            endDateOfClockIn = shiftTimeInfo.format(dateOut);
                                            try {
                                                Date date2 = isoFormatter.parse(response.body().getData().getCurrentDateTime());
                                                strServerCurrentDate = printedDateTime.format(date2);
                                                // Replaces the value set on the line above with the
                                                // weekday prefix, giving text shaped like "EEE
                                                // MM/dd/yyyy h:mm a".
                                                strServerCurrentDate = daliFormat + " " + printedDateTime.format(date2);
                                            } catch (IllegalArgumentException exc) {
                                            }
                                            // The item lists are assigned inside the try, so a
                                            // ParseException on any of the three times leaves the
                                            // previous lists in place for the receipt.
                                            cashItemsList = response.body().getData().getData().getCashItemList();
                                            creditCardItemArrayList = response.body().getData().getCreditCard().getCreditCardItemList();
                                            giftCardItemArrayList = response.body().getData().getGiftCard().getGiftCardItemList();
                                            deliverySalesItemArrayList = response.body().getData().getDeliverySales().getDeliverySalesItems();
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // With no stored printer IP the shift still ends on the
                                        // server, but no receipt is attempted.
                                        String ipaddress = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);
                                        if (ipaddress != null && !ipaddress.equalsIgnoreCase("")) {
                                            requireActivity().runOnUiThread(() -> PrintEndShift());
                                        }
                                    } else {
                                        appUtils.showToast(context, response.body().getData().getResponseMsg());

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
                    public void onFailure(Call<EndShiftResponse> call, Throwable t) {
                        // A transport failure hides the spinner and shows the throwable's message
                        // as processed by showMessage; no state is changed.
                        appUtils.hideProgressbar();
                        appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));

                    }
                });

            }
        } catch (Exception e) {

            // Catches exceptions thrown while building or enqueueing the request. It cannot see
            // exceptions thrown later inside the callbacks.
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));

            appUtils.hideProgressbar();
        }

    }

    /**
     * Loads the all-staff end-day report used when "All" is selected. It fills both lists, the
     * summary totals and the drawer rows, hides the shift buttons, and shows End Day once the
     * server reports end cash as entered.
     */
    private void AllDetailReport() {

        appUtils.showProgressbar(context);
        List<Integer> location_id = new ArrayList<Integer>();
        // The request body is {"startDate", "endDate", "location_id": [id]}; for example a stored
        // LocationId of "12" becomes the array [12]. The preference must hold integer text for
        // parseInt.
        location_id.add(Integer.parseInt(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId)));
        JSONObject jsonobjMain = null;
        jsonobjMain = new JSONObject();
        String sDateTime = "";
        String eDateTime = "";
        // The start comes from the STARTDAYDate preference, and the end is today's device date as
        // yyyy-MM-dd. Locale.US keeps the digits ASCII whatever the device language.
        sDateTime = appUtils.setDateFormatwithouttime(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.STARTDAYDate));
        final Calendar c = Calendar.getInstance();
        Date eDateTimeDate = c.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        eDateTime = formatter.format(eDateTimeDate);
        try {
            jsonobjMain.put("startDate", sDateTime);
            jsonobjMain.put("endDate", eDateTime);
            jsonobjMain.put("location_id", new JSONArray(location_id));


        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.d("serverReport", jsonobjMain.toString());

        // The location id goes both as its own argument and inside the body, and the body is sent
        // as a JSON string.
        Call<EndDayDetailReportResponse> call = ApiService.buildService(context).getEndDaydetailReport(accessToken, appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId), jsonobjMain.toString());
        call.enqueue(new Callback<EndDayDetailReportResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<EndDayDetailReportResponse> call, retrofit2.Response<EndDayDetailReportResponse> response) {
                appUtils.hideProgressbar();
                // Only 401 is handled specially here; unlike the end-shift call, 409 falls through
                // to the body checks.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);

                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            txtPaymentSummary.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getPaymentSummary().getTotal()));
                            txtTotalSales.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getTotalSales().getTotalSalesAmount()));
                            // The adapters take two alternative list arguments. This call fills
                            // the second and passes null for the third, which is the reverse of
                            // GetTransactionDataApi.
                            EndDayReportTotalSalesAdapters endDayReportTotalSalesAdapters = new EndDayReportTotalSalesAdapters(getActivity(), response.body().getData().getTotalSales().getList(), null, appUtils, constatnts);
                            recylerTotalSales.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recylerTotalSales.setAdapter(endDayReportTotalSalesAdapters);


                            EndDayReportPaymentSummaryAdapters dayReportPaymentSummaryAdapters = new EndDayReportPaymentSummaryAdapters(getActivity(), response.body().getData().getPaymentSummary().getPaymentMethods(), null, appUtils, constatnts);
                            recylerPaymentSummary.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recylerPaymentSummary.setAdapter(dayReportPaymentSummaryAdapters);

                            // Only a non-null amounts block updates the totals; otherwise the
                            // lists above are refreshed but the previous totals and flags stay.
                            if (response.body().getData().getAmounts() != null) {
                                // The tip flags are cleared before being overwritten, then both
                                // shift buttons are hidden because the combined view has no single
                                // shift to end or print.
                                isCashTipAdjusted = 0;
                                totalCashTipAmount = 0;

                                endShift_relative.setVisibility(View.GONE);
                                endShiftPrint_relative.setVisibility(View.GONE);
                                TotalCashSaleAmounts = 0;
                                TotalCardSaleAmounts = 0;
                                startDayAmounts = response.body().getData().getAmounts().getStartDayAmounts();
                                TotalSaleAmounts = response.body().getData().getAmounts().getTotalSaleAmounts();
                                TotalCashSaleAmounts = response.body().getData().getAmounts().getTotalCashSaleAmounts();
                                TotalCardSaleAmounts = response.body().getData().getAmounts().getTotalCardSaleAmounts();
                                TotalCashAmounts = response.body().getData().getAmounts().getTotalCashAmounts();
                                TotalCashAmounts = response.body().getData().getAmounts().getTotalCashAmounts();
                                TipAmount = response.body().getData().getAmounts().getTipAmount();
                                cashTipAmount = response.body().getData().getAmounts().getCashTipAmount();
                                isCashTipAdjusted = response.body().getData().getAmounts().getIsCashTipAdjusted();
                                totalCashTipAmount = response.body().getData().getAmounts().getTotalCashTipAmount();
                                totalRemainingCashTipAmount = response.body().getData().getAmounts().getTotalRemainingCashTipAmount();
                                payoutAmount = response.body().getData().getAmounts().getPayoutAmount();
                                totalDayCashTipAmount = response.body().getData().getAmounts().getTotalDayCashTipAmount();
                                dayTipAmount = response.body().getData().getAmounts().getDayTipAmount();
                                closingCash = response.body().getData().getAmounts().getClosingCash();
                                cashInHand = response.body().getData().getAmounts().getCashInHand();
                                cashStatus = response.body().getData().getAmounts().getCashStatus();
                                deliverySale = response.body().getData().getAmounts().getDeliverySale();
                                giftCardSale = response.body().getData().getAmounts().getGiftCardSale();
                                taxAmount = response.body().getData().getAmounts().getTaxAmount();
                                // The sales text is written again to TOTALCASHSALEAMOUNT below,
                                // replacing the opening-cash seed from initview.
                                strTotalCashSaleAMount = String.valueOf(response.body().getData().getAmounts().getTotalSaleAmounts());
                                strReceiptImage = String.valueOf(response.body().getData().getAmounts().getReceiptImageUrlBase64());
                                tipAmount = String.valueOf(response.body().getData().getAmounts().getTipAmount());
                                txtBeginningCash.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getAmounts().getStartDayAmounts()));
                                txtCashOnHand.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getAmounts().getCashInHand()));
                                txtEndingCash.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getAmounts().getClosingCash()));
                                txtShortOver.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getAmounts().getCashStatus()));
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(strTotalCashSaleAMount), constatnts.TOTALCASHSALEAMOUNT);
                                appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(payoutAmount), constatnts.TipAmountFORENDDAY);
                                try {
                                    // On API 26 and above the heading is built from
                                    // OffsetDateTime, whose day-of-week and month enums print in
                                    // upper case, followed by the time from setOnlyTime. A parse
                                    // failure is swallowed and leaves the heading unchanged.
                                    String strconvertedTimewithouttime = appUtils.setOnlyTime(response.body().getData().getAmounts().getStartDate(), context, constatnts);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        OffsetDateTime dt = OffsetDateTime.parse(response.body().getData().getAmounts().getStartDate());
                                        start_day_tv_new.setText(dt.getDayOfWeek() + ", " + dt.getDayOfMonth() + " " + dt.getMonth() + " " + dt.getYear() + "\n" + strconvertedTimewithouttime);
                                    }
                                } catch (Exception e) {

                                }
                                // Holds only the formatted start date at this point; the weekday
                                // of the server's current time is added in front further down.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    strServerCurrentDate = appUtils.setDateFormat(response.body().getData().getAmounts().getStartDate(), context, constatnts);
                                }

                                String currentDateTime = response.body().getData().getAmounts().getCurrentDateTime();
                                String clockInTime = response.body().getData().getAmounts().getClockInTime();
                                String clockOutTime = response.body().getData().getAmounts().getClockOutTime();
                                strResturanName = response.body().getData().getAmounts().getLocaltionName();

                                try {
                                    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    final Date date = sdf.parse(currentDateTime);
                                    final Date dateIn = sdf.parse(clockInTime);
                                    SimpleDateFormat dayInfo = new SimpleDateFormat("EEE");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        SimpleDateFormat shiftTimeInfo = new SimpleDateFormat("MM/dd/yyyy h:mm a");
                                    }
                                    // This path formats clock times day-first as "dd/MM h:mm a",
                                    // while the per-user paths use "MM/dd h:mm a".
                                    SimpleDateFormat shiftTimeInfo = new SimpleDateFormat("dd/MM h:mm a");
                                    // An empty clock-out leaves endDateOfClockIn as it was, so the
                                    // receipt can show an earlier shift's end time.
                                    if (!clockOutTime.equalsIgnoreCase("")) {
                                        Date dateOut = sdf.parse(clockOutTime);
                                        endDateOfClockIn = shiftTimeInfo.format(dateOut);

                                    }
                                    String daliFormat = dayInfo.format(date);
                                    startDateOfClockIn = shiftTimeInfo.format(dateIn);
                                    // Example shape: a weekday abbreviation, a space, then the
                                    // setDateFormat text built above. On devices below API 24 the
                                    // prefix is added to whatever the field already held.
                                    strServerCurrentDate = daliFormat + " " + strServerCurrentDate;

                                } catch (ParseException ex) {
                                    ex.printStackTrace();
                                }
                                // Only shows the End Day card; it is not hidden here when the flag
                                // is 0.
                                isEnterCash = response.body().getData().getAmounts().getIsEnterCash();
                                if (isEnterCash == 1) {
                                    endday_relative.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            // A non-200 info code reads the message from getData(), so it expects
                            // data to be present on error responses.
                            appUtils.showToast(context, response.body().getData().getResponseMsg());

                        }
                    } else {
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));

                    }
                }
            }

            @Override
            public void onFailure(Call<EndDayDetailReportResponse> call, Throwable t) {
                // The failure also goes to the log with both the message and its localized form.
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));

                Log.d("cashDrawer", t.getMessage() + " jh " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Loads one user's server report, or serverId "0", for the same date window as
     * AllDetailReport. It refreshes totals, lists, receipt data and button visibility. Exceptions
     * from building the request are only printed.
     */
    private void GetTransactionDataApi(String strSelectedServerId) {
        try {
            List<Integer> location_id = new ArrayList<Integer>();
            // Same body shape as AllDetailReport; building it inside the try means a bad
            // LocationId is printed and no request is made.
            location_id.add(Integer.parseInt(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId)));
            String sDateTime = "";
            String eDateTime = "";
            sDateTime = appUtils.setDateFormatwithouttime(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.STARTDAYDate));
            final Calendar c = Calendar.getInstance();
            Date eDateTimeDate = c.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            eDateTime = formatter.format(eDateTimeDate);

            JSONObject jsonobjMain = null;
            jsonobjMain = new JSONObject();

            jsonobjMain.put("startDate", sDateTime);
            jsonobjMain.put("endDate", eDateTime);
            jsonobjMain.put("location_id", new JSONArray(location_id));


            Log.d("serverReport", jsonobjMain.toString());


            // The progress bar appears only after the body is built, so failures above never leave
            // it showing.
            appUtils.showProgressbar(context);
            Call<ServerReportResponse> call = ApiService.buildService(context).getServerReport(accessToken, strSelectedServerId, appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId), jsonobjMain.toString());
            call.enqueue(new Callback<ServerReportResponse>() {
                @Override
                public void onResponse(Call<ServerReportResponse> call, retrofit2.Response<ServerReportResponse> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);

                    } else {
                        if (response.body() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                // The checkout total arrives as text; null or empty skips the
                                // update, and any other text must parse as a double.
                                if (response.body().getData().getCheckoutTotal().getTotal() != null && !response.body().getData().getCheckoutTotal().getTotal().equalsIgnoreCase("")) {
                                    txtPaymentSummary.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(response.body().getData().getCheckoutTotal().getTotal())));
                                }

                                try {
                                    // Any exception while building the start-date heading is
                                    // printed and ignored, so the rest of the response is still
                                    // applied.
                                    String strconvertedTimewithouttime = appUtils.setOnlyTime(response.body().getData().getAmounts().getStartDate(), context, constatnts);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        OffsetDateTime dt = OffsetDateTime.parse(response.body().getData().getAmounts().getStartDate());
                                        start_day_tv_new.setText(dt.getDayOfWeek() + ", " + dt.getDayOfMonth() + " " + dt.getMonth() + " " + dt.getYear() + "\n" + strconvertedTimewithouttime);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Receipt data for this user. The receipt printed from the reprint
                                // button uses whatever these fields hold after the latest
                                // successful response.
                                cashItem = response.body().getData().getAmounts().getData();
                                creditCardItem = response.body().getData().getAmounts().getCreditCard();
                                giftCardItem = response.body().getData().getAmounts().getGiftCard();
                                deliverySalesItems = response.body().getData().getAmounts().getDeliverySales();
                                topLineRevenueItemArrayList = response.body().getData().getAmounts().getTopLineRevenue();
                                tipShareAMount = response.body().getData().getAmounts().getTipShareAMount();
                                txtTotalSales.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getTotalSales().getTotalSalesAmount()));
                                // Sales and payment lists from this endpoint go in the adapters'
                                // third argument, with null in the second.
                                EndDayReportTotalSalesAdapters endDayReportTotalSalesAdapters = new EndDayReportTotalSalesAdapters(getActivity(), null, response.body().getData().getTotalSales().getList(), appUtils, constatnts);
                                recylerTotalSales.setLayoutManager(new LinearLayoutManager(getActivity()));
                                recylerTotalSales.setAdapter(endDayReportTotalSalesAdapters);


                                EndDayReportPaymentSummaryAdapters dayReportPaymentSummaryAdapters = new EndDayReportPaymentSummaryAdapters(getActivity(), null, response.body().getData().getCheckoutTotal().getPaymentMethods(), appUtils, constatnts);
                                recylerPaymentSummary.setLayoutManager(new LinearLayoutManager(getActivity()));
                                recylerPaymentSummary.setAdapter(dayReportPaymentSummaryAdapters);

                                // A missing amounts block leaves totals, flags and buttons
                                // unchanged, but the lists above are still replaced.
                                if (response.body().getData().getAmounts() != null) {
                                    isCashTipAdjusted = 0;
                                    totalCashTipAmount = 0;
                                    // shiftEnd 1 means the shift is already closed. End Shift is
                                    // hidden and reprint is shown only for a specific user. An
                                    // open shift shows both buttons whatever the selection.
                                    if (response.body().getData().getAmounts().getShiftEnd() == 1) {
                                        endShift_relative.setVisibility(View.GONE);
                                        if (!strSelectedServerId.equalsIgnoreCase("0")) {
                                            if (!strSelectedServerId.equalsIgnoreCase("0")) {
                                                endShiftPrint_relative.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        endShift_relative.setVisibility(View.VISIBLE);
                                        endShiftPrint_relative.setVisibility(View.VISIBLE);
                                    }
                                    // Cash and card sales are reset before reassignment, so they
                                    // never keep older values once this block runs.
                                    TotalCashSaleAmounts = 0;
                                    TotalCardSaleAmounts = 0;
                                    startDayAmounts = response.body().getData().getAmounts().getStartDayAmounts();
                                    TotalSaleAmounts = response.body().getData().getAmounts().getTotalSaleAmounts();
                                    TotalCashSaleAmounts = response.body().getData().getAmounts().getTotalCashSaleAmounts();
                                    TotalCardSaleAmounts = response.body().getData().getAmounts().getTotalCardSaleAmounts();
                                    TotalCashAmounts = response.body().getData().getAmounts().getTotalCashAmounts();
                                    TotalCashAmounts = response.body().getData().getAmounts().getTotalCashAmounts();
                                    TipAmount = response.body().getData().getAmounts().getTipAmount();
                                    cashTipAmount = response.body().getData().getAmounts().getCashTipAmount();
                                    isCashTipAdjusted = response.body().getData().getAmounts().getIsCashTipAdjusted();
                                    totalCashTipAmount = response.body().getData().getAmounts().getTotalCashTipAmount();
                                    totalRemainingCashTipAmount = response.body().getData().getAmounts().getTotalRemainingCashTipAmount();
                                    payoutAmount = response.body().getData().getAmounts().getPayoutAmount();
                                    totalDayCashTipAmount = response.body().getData().getAmounts().getTotalDayCashTipAmount();
                                    dayTipAmount = response.body().getData().getAmounts().getDayTipAmount();
                                    closingCash = response.body().getData().getAmounts().getClosingCash();
                                    cashInHand = response.body().getData().getAmounts().getCashInHand();
                                    cashStatus = response.body().getData().getAmounts().getCashStatus();
                                    deliverySale = response.body().getData().getAmounts().getDeliverySale();
                                    giftCardSale = response.body().getData().getAmounts().getGiftCardSale();
                                    taxAmount = response.body().getData().getAmounts().getTaxAmount();
                                    strTotalCashSaleAMount = String.valueOf(response.body().getData().getAmounts().getTotalSaleAmounts());
                                    strReceiptImage = String.valueOf(response.body().getData().getAmounts().getReceiptImageUrlBase64());
                                    tipAmount = String.valueOf(response.body().getData().getAmounts().getTipAmount());

                                    txtBeginningCash.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getAmounts().getStartDayAmounts()));
                                    txtCashOnHand.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getAmounts().getCashInHand()));
                                    txtEndingCash.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getAmounts().getClosingCash()));
                                    txtShortOver.setText(appUtils.setMoneyFormat(context, constatnts, response.body().getData().getAmounts().getCashStatus()));
                                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(strTotalCashSaleAMount), constatnts.TOTALCASHSALEAMOUNT);
                                    appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(payoutAmount), constatnts.TipAmountFORENDDAY);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        appUtils.setDateFormat(response.body().getData().getAmounts().getStartDate(), context, constatnts);
                                    }
                                    appUtils.setOnlyTime(response.body().getData().getAmounts().getStartDate(), context, constatnts);
                                    // The receipt lists are taken before the date parsing, so
                                    // unlike the end-shift path they update even if the times fail
                                    // to parse.
                                    cashItemsList = response.body().getData().getAmounts().getData().getCashItemList();
                                    creditCardItemArrayList = response.body().getData().getAmounts().getCreditCard().getCreditCardItemList();
                                    giftCardItemArrayList = response.body().getData().getAmounts().getGiftCard().getGiftCardItemList();
                                    deliverySalesItemArrayList = response.body().getData().getAmounts().getDeliverySales().getDeliverySalesItems();
                                    String strconvertedTime = "";
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        strconvertedTime = appUtils.setDateFormat(response.body().getData().getAmounts().getCurrentDateTime(), context, constatnts);
                                    }
                                    String currentDateTime = response.body().getData().getAmounts().getCurrentDateTime();
                                    String clockInTime = response.body().getData().getAmounts().getClockInTime();
                                    String clockOutTime = response.body().getData().getAmounts().getClockOutTime();
                                    strResturanName = response.body().getData().getAmounts().getLocaltionName();
                                    try {
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                        Date date = simpleDateFormat.parse(currentDateTime);
                                        Date dateIn = simpleDateFormat.parse(clockInTime);
                                        Date dateOut = simpleDateFormat.parse(clockOutTime);
                                        SimpleDateFormat dayInfo = new SimpleDateFormat("EEE");
                                        SimpleDateFormat shiftTimeInfo = new SimpleDateFormat("MM/dd h:mm a");
                                        SimpleDateFormat printedDateTime = new SimpleDateFormat("MM/dd/yyyy h:mm a");
                                        String daliFormat = dayInfo.format(date);
                                        startDateOfClockIn = shiftTimeInfo.format(dateIn);
                                        endDateOfClockIn = shiftTimeInfo.format(dateOut);
                                        DateFormat isoFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                                        // strServerCurrentDate is replaced only when setDateFormat
                                        // produced text, which requires API 24 or above. This path
                                        // adds no weekday prefix.
                                        if (!strconvertedTime.equalsIgnoreCase("")) {
                                            Date date2 = isoFormatter.parse(response.body().getData().getAmounts().getCurrentDateTime());
                                            strServerCurrentDate = printedDateTime.format(date2);
                                        }

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Read last, after the date parsing, so a ParseException above
                                    // does not stop it.
                                    isEnterCash = response.body().getData().getAmounts().getIsEnterCash();
                                }
                                // When a POSEndDay "1" user views their own record, the start-day
                                // and end-day cards are hidden.
                                if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay).equalsIgnoreCase("1") && appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.USER_ID).equalsIgnoreCase(strSelectedServerId)) {
                                    startday_relative.setVisibility(View.GONE);
                                    endday_relative.setVisibility(View.GONE);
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
                public void onFailure(Call<ServerReportResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the cash drawer view for the stored day and a server id, updating the top cards,
     * totals, flags and button visibility. It uses the same day-started guard and the same 401/409
     * handling as the end-shift call.
     */
    private void getCashDrwawerViewAPi(String strSelectedServerId) {

        try {
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).isEmpty()) {
                appUtils.showToast(context, getString(R.string.daynotstarted));
            } else if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equalsIgnoreCase("0")) {
                appUtils.showToast(context, getString(R.string.daynotstarted));
            } else {
                appUtils.showProgressbar(context);
                // The day id and server id are passed as separate arguments, with the access token
                // last.
                ApiService.buildService(context).getCashdrawerView(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID), strSelectedServerId, accessToken).enqueue(new Callback<CashDrwaerViewResponse>() {
                    @Override
                    public void onResponse(Call<CashDrwaerViewResponse> call, Response<CashDrwaerViewResponse> response) {
                        appUtils.hideProgressbar();
                        if (response.code() == 401) {
                            appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                            appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);

                        } else if (response.code() == 409) {
                            appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                            appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                            appUtils.showToast(context, getString(R.string.daynotstarted));
                        } else {
                            if (response.body() != null) {
                                if (response.body().getData() != null) {
                                    if (response.body().getInfo().getCode() == 200) {
                                        if (response.body().getData().getAmounts() != null) {
                                            isCashTipAdjusted = 0;
                                            totalCashTipAmount = 0;
                                            if (response.body().getData().getAmounts().getShiftEnd() == 1) {
                                                endShift_relative.setVisibility(View.GONE);
                                                if (!strSelectedServerId.equalsIgnoreCase("0")) {
                                                    if (!strSelectedServerId.equalsIgnoreCase("0")) {
                                                        endShiftPrint_relative.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            } else {
                                                // For an open shift with the "All" id "0" there is
                                                // nothing to end, so End Shift is hidden while
                                                // reprint stays visible.
                                                if (strSelectedServerId.equalsIgnoreCase("0")) {
                                                    endShift_relative.setVisibility(View.GONE);
                                                } else {
                                                    endShift_relative.setVisibility(View.VISIBLE);
                                                }

                                                endShiftPrint_relative.setVisibility(View.VISIBLE);
                                            }
                                            // Cash and card sales are reset before reassignment,
                                            // matching the other handlers so stale values are not
                                            // mixed in.
                                            TotalCashSaleAmounts = 0;
                                            TotalCardSaleAmounts = 0;
                                            startDayAmounts = response.body().getData().getAmounts().getStartDayAmounts();
                                            TotalSaleAmounts = response.body().getData().getAmounts().getTotalSaleAmounts();
                                            TotalCashSaleAmounts = response.body().getData().getAmounts().getTotalCashSaleAmounts();
                                            TotalCardSaleAmounts = response.body().getData().getAmounts().getTotalCardSaleAmounts();
                                            TotalCashAmounts = response.body().getData().getAmounts().getTotalCashAmounts();
                                            TotalCashAmounts = response.body().getData().getAmounts().getTotalCashAmounts();
                                            TipAmount = response.body().getData().getAmounts().getTipAmount();
                                            cashTipAmount = response.body().getData().getAmounts().getCashTipAmount();
                                            isCashTipAdjusted = response.body().getData().getAmounts().getIsCashTipAdjusted();
                                            totalCashTipAmount = response.body().getData().getAmounts().getTotalCashTipAmount();
                                            totalRemainingCashTipAmount = response.body().getData().getAmounts().getTotalRemainingCashTipAmount();
                                            payoutAmount = response.body().getData().getAmounts().getPayoutAmount();
                                            totalDayCashTipAmount = response.body().getData().getAmounts().getTotalDayCashTipAmount();
                                            dayTipAmount = response.body().getData().getAmounts().getDayTipAmount();
                                            closingCash = response.body().getData().getAmounts().getClosingCash();
                                            cashInHand = response.body().getData().getAmounts().getCashInHand();
                                            cashStatus = response.body().getData().getAmounts().getCashStatus();
                                            deliverySale = response.body().getData().getAmounts().getDeliverySale();
                                            giftCardSale = response.body().getData().getAmounts().getGiftCardSale();
                                            taxAmount = response.body().getData().getAmounts().getTaxAmount();
                                            strTotalCashSaleAMount = String.valueOf(response.body().getData().getAmounts().getTotalSaleAmounts());
                                            strReceiptImage = String.valueOf(response.body().getData().getAmounts().getTotalSaleAmounts());
                                            tipAmount = String.valueOf(response.body().getData().getAmounts().getTipAmount());
                                            // This is the only REST handler that redraws the top
                                            // *_tv cards; the socket event and initview are the
                                            // other writers.
                                            start_day_tv.setText(appUtils.setMoneyFormat(context, constatnts, startDayAmounts));
                                            total_sale_tv.setText(appUtils.setMoneyFormat(context, constatnts, TotalSaleAmounts));
                                            cashcard_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, TotalCashSaleAmounts));
                                            credit_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, TotalCardSaleAmounts));
                                            total_bal_tv.setText(appUtils.setMoneyFormat(context, constatnts, TotalCashAmounts));

                                            short_over_tv.setText(appUtils.setMoneyFormat(context, constatnts, cashStatus));
                                            cash_inhand_tv.setText(appUtils.setMoneyFormat(context, constatnts, cashInHand));
                                            ending_cashtv.setText(appUtils.setMoneyFormat(context, constatnts, closingCash));
                                            tip_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, TipAmount + cashTipAmount));
                                            deliverysale_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, deliverySale));
                                            giftCard_tv.setText(appUtils.setMoneyFormat(context, constatnts, giftCardSale));
                                            tax_amounttv.setText(appUtils.setMoneyFormat(context, constatnts, taxAmount));
                                            appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(strTotalCashSaleAMount), constatnts.TOTALCASHSALEAMOUNT);
                                            appUtils.setStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(payoutAmount), constatnts.TipAmountFORENDDAY);

                                            String strconvertedTime = null;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                strconvertedTime = appUtils.setDateFormat(response.body().getData().getAmounts().getStartDate(), context, constatnts);
                                            }
                                            // The heading joins the setDateFormat text and the
                                            // setOnlyTime text with a space.
                                            String strconvertedTimewithouttime = appUtils.setOnlyTime(response.body().getData().getAmounts().getStartDate(), context, constatnts);
                                            start_day_tv_new.setText(strconvertedTime + " " + strconvertedTimewithouttime);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                strServerCurrentDate = appUtils.setDateFormat(response.body().getData().getAmounts().getStartDate(), context, constatnts);
                                            }
                                            String currentDateTime = response.body().getData().getAmounts().getCurrentDateTime();
                                            String clockInTime = response.body().getData().getAmounts().getClockInTime();
                                            String clockOutTime = response.body().getData().getAmounts().getClockOutTime();
                                            strResturanName = response.body().getData().getAmounts().getLocaltionName();
                                            try {
                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                                Date date = simpleDateFormat.parse(currentDateTime);
                                                Date dateIn = simpleDateFormat.parse(clockInTime);
                                                Date dateOut = simpleDateFormat.parse(clockOutTime);
                                                SimpleDateFormat dayInfo = new SimpleDateFormat("EEE");
                                                SimpleDateFormat shiftTimeInfo = new SimpleDateFormat("MM/dd h:mm a");
                                                SimpleDateFormat printedDateTime = new SimpleDateFormat("MM/dd/yyyy h:mm a");
                                                String daliFormat = dayInfo.format(date);
                                                startDateOfClockIn = shiftTimeInfo.format(dateIn);
                                                endDateOfClockIn = shiftTimeInfo.format(dateOut);
                                                strServerCurrentDate = daliFormat + " " + printedDateTime.format(strServerCurrentDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // Read after the date block, so the flag updates even
                                            // when the times fail to parse.
                                            isEnterCash = response.body().getData().getAmounts().getIsEnterCash();
                                        }
                                    } else {
                                        appUtils.showToast(context, response.body().getData().getResponseMsg());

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
                    public void onFailure(Call<CashDrwaerViewResponse> call, Throwable t) {
                        appUtils.hideProgressbar();
                        appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));

                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));

            appUtils.hideProgressbar();
        }

    }

    //getUserListManager
    private void getAllUserListAPi() {
        // Loads the staff list for POSEndDay "1" users, switches the screen to the manager layout
        // and builds the spinner. An empty list, a non-200 info code or a transport failure leaves
        // the screen as it was, with no message.
        try {
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).isEmpty()) {
                appUtils.showToast(context, getString(R.string.daynotstarted));
            } else if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equalsIgnoreCase("0")) {
                appUtils.showToast(context, getString(R.string.daynotstarted));
            } else {
                appUtils.showProgressbar(context);
                // Only the access token is sent; the day-started check above is the only use of
                // DAY_ID here.
                ApiService.buildService(context).getAllUserResponse(accessToken).enqueue(new Callback<AllUserListResponse>() {
                    @Override
                    public void onResponse(Call<AllUserListResponse> call, Response<AllUserListResponse> response) {
                        appUtils.hideProgressbar();
                        if (response.code() == 401) {
                            appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                            appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);

                        } else if (response.code() == 409) {
                            appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                            appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                            appUtils.showToast(context, getString(R.string.daynotstarted));
                        } else {

                            if (response.body() != null) {
                                if (response.body().getData() != null) {
                                    if (response.body().getInfo().getCode() == 200) {
                                        // The list field is replaced before the size check, so an
                                        // empty response also empties it.
                                        locationUserArraylist = response.body().getData();
                                        if (locationUserArraylist.size() > 0) {
                                            cashTip_relative.setVisibility(View.GONE);
                                            linearSpinner.setVisibility(View.VISIBLE);
                                            endday_relative.setVisibility(View.VISIBLE);
                                            relativeBeginningCashDrawer.setVisibility(View.VISIBLE);
                                            relativeTotalBalance.setVisibility(View.VISIBLE);
                                            // The names are rebuilt from scratch so repeated loads
                                            // do not accumulate duplicates.
                                            stringList.clear();
                                            for (int i = 0; i < response.body().getData().size(); i++) {
                                                stringList.add(response.body().getData().get(i).getFullname());
                                            }

                                            // The adapter is created from a copy with "All" added,
                                            // so stringList itself keeps only real names.
                                            SpinnerPopup(stringList, locationUserArraylist);
                                        }
                                    }
                                } else {
                                    appUtils.showToast(context, context.getString(R.string.server_response_broken));

                                }
                            } else {
                                appUtils.showToast(context, context.getString(R.string.server_response_broken));

                            }
                        }
                    }

                    // Transport failures only hide the progress bar.
                    @Override
                    public void onFailure(Call<AllUserListResponse> call, Throwable t) {
                        appUtils.hideProgressbar();
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));

            appUtils.hideProgressbar();
        }

    }

    /**
     * Builds the staff spinner with "All" first. Selecting "All" loads the combined report;
     * selecting a person loads that person's server report. Android reports the initial position 0
     * once the spinner lays out, so the "All" report loads without a tap.
     */
    private void SpinnerPopup(List<String> stringList, final List<DataItem> locationUserArraylist) {
        List<String> stringList_new = new ArrayList<>();
        stringList_new.add("All");
        stringList_new.addAll(stringList);

        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout._cashdrawer_spinner_list_items, stringList_new);
        tblUsersSpinner.setAdapter(arrayAdapter);
        tblUsersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The choice is made by the item's text, so a user whose full name equals "All" in
                // any letter case is treated as the combined view.
                if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("All")) {
                    cashTip_relative.setVisibility(View.GONE);
                    endShift_relative.setVisibility(View.INVISIBLE);
                    endShiftPrint_relative.setVisibility(View.GONE);
                    // AllDetailReport does not read strSelectedServerId, so resetting it to "0"
                    // after the call does not change that request; it only affects later End
                    // Shift, reprint and tip actions.
                    AllDetailReport();
                    strSelectedServerId = "0";
                    endday_relative.setVisibility(View.VISIBLE);
                    startday_relative.setVisibility(View.VISIBLE);
                } else {
                    // Example: users [A, B] give items ["All", "A", "B"]; position 2 maps to index
                    // 1, so B's id is used.
                    strSelectedServerId = String.valueOf(locationUserArraylist.get(i - 1).getUserId());
                    cashTip_relative.setVisibility(View.VISIBLE);
                    endShift_relative.setVisibility(View.VISIBLE);
                    endShiftPrint_relative.setVisibility(View.VISIBLE);
                    endday_relative.setVisibility(View.VISIBLE);
                    startday_relative.setVisibility(View.VISIBLE);
                    GetTransactionDataApi(strSelectedServerId);
                }
                arrayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Request code 100 is shared by the sales report and declare cash tip screens. Result code 100
     * refreshes the selected user's report; 200 switches to the combined report with id "0" and
     * shows both day cards. Any other code changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 100) {
                GetTransactionDataApi(strSelectedServerId);
            } else if (resultCode == 200) {
                AllDetailReport();
                strSelectedServerId = "0";
                endday_relative.setVisibility(View.VISIBLE);
                startday_relative.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The printerType argument is not used; "s" is passed on, so initializeObject takes its
     * non-"2" branch. A true result only means the job was sent, and the printed outcome arrives
     * later in onPtrReceive.
     */
    private boolean runPrintReceiptSequence(String printerType) {
        // If creating the Printer fails there is nothing to clean up, so the method just returns.
        if (!initializeObject("s")) {
            return false;
        }

        // When receipt building fails, the queued commands and listener are cleared, but no
        // connection has been made yet.
        if (!createReceiptData()) {
            finalizeObject(mPrinter);
            return false;
        }

        // printData already disconnects on its own failure paths, so only the buffer and listener
        // are cleared here.
        if (!printData("s")) {
            finalizeObject(mPrinter);
            return false;
        }

        return true;
    }


    /**
     * Connects, reads status, posts any warnings, and sends the buffered commands only if
     * isPrintable agrees. On every failure after a successful connect it tries to disconnect and
     * ignores errors from that.
     */
    private boolean printData(String printerType) {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter(printerType)) {
            return false;
        }

        // The status is read once after connecting and the same snapshot is used for the warnings
        // and for the printable check.
        PrinterStatusInfo status = mPrinter.getStatus();

        // Warnings go through the main looper because this runs on a background thread.
        new Handler(Looper.getMainLooper()).post(() -> dispPrinterWarnings(status));

        if (!isPrintable(status)) {
            new Handler(Looper.getMainLooper()).post(() -> ShowMsg.showMsg(makeErrorMessage(status), context));
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            // PARAM_DEFAULT uses the SDK's default send timeout. The call queues the job; the
            // result comes back in onPtrReceive.
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> ShowMsg.showException(e, "sendData", context));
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
     * Creates the printer object for the model chosen by printerType and makes this fragment its
     * result listener. A constructor exception is shown on the UI thread and reported as false.
     */
    private boolean initializeObject(String printerType) {
        try {
            // Only the exact text "2" (any case doesn't apply to digits) selects TM_U220; every
            // other value, including the "s" used here, selects TM_M10, both in MODEL_ANK.
            if (printerType.equalsIgnoreCase("2")) {
                mPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
            } else {
                mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK, context);
            }
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> ShowMsg.showException(e, "Printer", context));
            return false;
        }
        mPrinter.setReceiveEventListener(this);
        return true;
    }


    /**
     * Empties the command buffer and detaches the listener so a later job does not inherit
     * commands or send results to this fragment; a null printer is ignored.
     */
    private void finalizeObject(Printer printer) {
        if (printer == null) {
            return;
        }

        printer.clearCommandBuffer();
        printer.setReceiveEventListener(null);
    }


    /**
     * Opens a TCP connection to the stored printer IP with a 20000 ms timeout, then begins a
     * transaction. Either failure is reported on the UI thread and returns false.
     */
    private boolean connectPrinter(String printerType) {
        if (mPrinter == null) {
            return false;
        }
        try {
            // With an empty stored IP the target is just "TCP:", and the resulting Epos2Exception
            // is handled below.
            mPrinter.connect("TCP:" + appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS), 20000);
        } catch (Epos2Exception e) {
            // Every connect failure shows the generic toast. The listed error statuses also show a
            // short alert, and any other status shows only the toast.
            int code = e.getErrorStatus();
            new Handler(Looper.getMainLooper()).post(() -> {
            appUtils.showToast(context, context.getString(R.string.connection_failed_to_printer));
            if (code == 2) {
                appUtils.showAlertDialogwithMessage(context, "Open Processing failed");
            } else if (code == 3) {
                appUtils.showAlertDialogwithMessage(context, "connection error");
            } else if (code == 4) {
                appUtils.showAlertDialogwithMessage(context, "timeout");
            } else if (code == 5) {
                appUtils.showAlertDialogwithMessage(context, "memory");
            } else if (code == 6) {
                appUtils.showAlertDialogwithMessage(context, "illegal");
            } else if (code == 7) {
                appUtils.showAlertDialogwithMessage(context, "processing");
            } else if (code == 8) {
                appUtils.showAlertDialogwithMessage(context, "unsupported");
            } else if (code == 9) {
                appUtils.showAlertDialogwithMessage(context, "offline");
            } else if (code == 255) {
                appUtils.showAlertDialogwithMessage(context, "failure");
            }
            });
            return false;
        }

        // If beginTransaction fails, the open connection is closed before returning false, so no
        // half-open transaction is left.
        boolean isBeginTransactionSuccess = false;
        try {
            mPrinter.beginTransaction();
            isBeginTransactionSuccess = true;
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> ShowMsg.showException(e, "beginTransaction", context));
        }

        if (!isBeginTransactionSuccess) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                // Do nothing
                return false;
            }
            return false;
        }

        return true;
    }


    /**
     * Queues the End Shift Report onto mPrinter: logo, header, tip summary, owed amount, four
     * sales sections with totals, tip share and revenue, then a cut. Returns true only when every
     * command was added; a null printer returns false.
     */
    private boolean createReceiptData() {

        Bitmap logoData;
        // Logo choice: null, empty, the text "null", or Base64 bytes that BitmapFactory cannot
        // decode all use R.drawable.logo.
        if (strReceiptImage != null) {
            if (strReceiptImage.equalsIgnoreCase("")) {
                logoData = BitmapFactory.decodeResource(this.getResources(), R.drawable.logo);
            } else if (strReceiptImage.equalsIgnoreCase("null")) {
                logoData = BitmapFactory.decodeResource(this.getResources(), R.drawable.logo);
            } else {
                byte[] base64Data = Base64.decode(strReceiptImage.getBytes(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(base64Data, 0, base64Data.length);

                if (decodedByte != null) {
                    // A decoded logo is scaled to a fixed 350 x 120 pixels without filtering,
                    // whatever its source size.
                    Bitmap newBitmap = Bitmap.createScaledBitmap(decodedByte, 350, 120, false);
                    logoData = newBitmap;
                } else {
                    logoData = BitmapFactory.decodeResource(this.getResources(), R.drawable.logo);
                }
            }
        } else {
            logoData = BitmapFactory.decodeResource(this.getResources(), R.drawable.logo);
        }

        StringBuilder textData = new StringBuilder();

        if (mPrinter == null) {
            return false;
        }

        try {

            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            // The whole bitmap is added at its own width and height as one-colour mono with
            // dithering.
            mPrinter.addImage(logoData, 0, 0,
                    logoData.getWidth(),
                    logoData.getHeight(),
                    Printer.COLOR_1,
                    Printer.MODE_MONO,
                    Printer.HALFTONE_DITHER,
                    Printer.PARAM_DEFAULT,
                    Printer.COMPRESS_AUTO);
            mPrinter.addFeedLine(1);
            mPrinter.addTextSize(1, 1);
            mPrinter.addText("\n");
            mPrinter.addText("End Shift Report");
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            mPrinter.addTextSize(1, 1);
            String strEmpName = "";
            // A spinner with nothing selected, as in the non-manager layout, prints the logged-in
            // FullName. Otherwise the selected text prints, which can be "All".
            if (tblUsersSpinner.getSelectedItem() == null) {
                strEmpName = appUtils.getStringPrefrences(getContext(), constatnts.SH_APPPREF, constatnts.FullName);
            } else {
                strEmpName = tblUsersSpinner.getSelectedItem().toString();
            }
            String shiftEnd = startDateOfClockIn + " - " + endDateOfClockIn;
            mPrinter.addText("\n");
            mPrinter.addText(strResturanName);
            mPrinter.addText("\n");
            mPrinter.addText(strEmpName);
            mPrinter.addText("\n");
            mPrinter.addText("Printed on " + strServerCurrentDate);
            mPrinter.addText("\n");
            mPrinter.addText("Clock In - Clock Out");
            mPrinter.addText("\n");
            mPrinter.addText(shiftEnd);
            mPrinter.addText("\n");
            mPrinter.addText("\n");

            {
                // Labelled Cash In Hand but prints TotalCashSaleAmounts. The gap before the sign
                // shrinks as the formatted amount grows so amounts end near one column. A
                // 5-character amount gets the same gap as a 6-character one plus an extra space
                // after "+", so both end at the same column.
                String place = appUtils.setMoneyFormat(context,constatnts,TotalCashSaleAmounts);
                if (place.length() == 4) {
                    mPrinter.addText("Cash In Hand                   + " + place);
                } else if (place.length() == 5) {
                    mPrinter.addText("Cash In Hand                 +  " + place);
                } else if (place.length() == 6) {
                    mPrinter.addText("Cash In Hand                 + " + place);
                } else if (place.length() == 7) {
                    mPrinter.addText("Cash In Hand                + " + place);
                } else if (place.length() == 8) {
                    mPrinter.addText("Cash In Hand               + " + place);
                } else if (place.length() == 9) {
                    mPrinter.addText("Cash In Hand              + " + place);
                } else if (place.length() == 10) {
                    mPrinter.addText("Cash In Hand             + " + place);
                } else {
                    mPrinter.addText("Cash In Hand            + " + place);
                }
            }
            mPrinter.addText("\n");
            {
                // Card tips use the same right-aligning scheme; as above, a 5-character amount
                // gets an extra space after "-" to line up with 6-character amounts.
                String place = appUtils.setMoneyFormat(context,constatnts,TipAmount);
                if (place.length() == 4) {
                    mPrinter.addText("Credit Card Tip                - " + place);
                } else if (place.length() == 5) {
                    mPrinter.addText("Credit Card Tip              -  " + place);
                } else if (place.length() == 6) {
                    mPrinter.addText("Credit Card Tip              - " + place);
                } else if (place.length() == 7) {
                    mPrinter.addText("Credit Card Tip             - " + place);
                } else if (place.length() == 8) {
                    mPrinter.addText("Credit Card Tip            - " + place);
                } else if (place.length() == 9) {
                    mPrinter.addText("Credit Card Tip           - " + place);
                } else {
                    mPrinter.addText("Credit Card Tip          - " + place);
                }
            }
            mPrinter.addText("\n");
            {
                // Cash tips print with no sign, and the label gap shrinks by one for each extra
                // character of the amount.
                String place = appUtils.setMoneyFormat(context,constatnts,cashTipAmount);
                if (place.length() == 4) {
                    mPrinter.addText("Declare Cash Tip                 " + place);
                } else if (place.length() == 5) {
                    mPrinter.addText("Declare Cash Tip                " + place);
                } else if (place.length() == 6) {
                    mPrinter.addText("Declare Cash Tip               " + place);
                } else if (place.length() == 7) {
                    mPrinter.addText("Declare Cash Tip              " + place);
                } else if (place.length() == 8) {
                    mPrinter.addText("Declare Cash Tip             " + place);
                } else if (place.length() == 9) {
                    mPrinter.addText("Declare Cash Tip            " + place);
                } else {
                    mPrinter.addText("Declare Cash Tip           " + place);
                }
            }
            mPrinter.addText("\n");
            mPrinter.addText("----------------------------------------\n");
            {
                // The owed amount is cash sales minus card tips. Example: cash 100 and tips 30
                // give 70, labelled "Employee owes"; cash 20 and tips 30 give -10, labelled "House
                // owes". Exactly 0 counts as Employee owes.
                double amout=TotalCashSaleAmounts - TipAmount;
                String place = appUtils.setMoneyFormat(context,constatnts,amout);
                if (amout<0.0) {
                    if (place.length() == 4) {
                        mPrinter.addText("House owes                       " + place);
                    } else if (place.length() == 5) {
                        mPrinter.addText("House owes                      " + place);
                    } else if (place.length() == 6) {
                        mPrinter.addText("House owes                     " + place);
                    } else if (place.length() == 7) {
                        mPrinter.addText("House owes                    " + place);
                    } else if (place.length() == 8) {
                        mPrinter.addText("House owes                   " + place);
                    } else if (place.length() == 9) {
                        mPrinter.addText("House owes                  " + place);
                    } else {
                        mPrinter.addText("House owes                 " + place);
                    }
                }else {
                    if (place.length() == 4) {
                        mPrinter.addText("Employee owes                    " + place);
                    } else if (place.length() == 5) {
                        mPrinter.addText("Employee owes                   " + place);
                    } else if (place.length() == 6) {
                        mPrinter.addText("Employee owes                  " + place);
                    } else if (place.length() == 7) {
                        mPrinter.addText("Employee owes                 " + place);
                    } else if (place.length() == 8) {
                        mPrinter.addText("Employee owes                " + place);
                    } else if (place.length() == 9) {
                        mPrinter.addText("Employee owes               " + place);
                    } else {
                        mPrinter.addText("Employee owes              " + place);
                    }
                }
            }
            mPrinter.addText("\n");
            mPrinter.addText("-------------------------------------\n");
            mPrinter.addText("\n");
            mPrinter.addText("Cash Sales                           \n");
            mPrinter.addText("\n");
            // Column headers use fixed spacing; the row helpers below pad each amount to roughly
            // match them.
            mPrinter.addText("CHECK#" + "   " + "SUBTOTAL" + "    " + "TIP" + "        " + "TOTAL" + "\n");
            mPrinter.addText("\n");
            // One row per cash check via CashAndCreditCheckList; an empty list prints only the
            // header and the TOTAL row.
            for (int i = 0; i < cashItemsList.size(); i++) {

                String part1234 = CashAndCreditCheckList(String.valueOf(cashItemsList.get(i).getCheckNo()), String.valueOf(cashItemsList.get(i).getBillAmount()),
                        String.valueOf(cashItemsList.get(i).getTipAmount()), String.valueOf(cashItemsList.get(i).getNetAmount()));
                mPrinter.addText(part1234);
                mPrinter.addText("\n");
            }
            mPrinter.addText("\n");
            // The TOTAL rows come from the server's totals objects, not from summing the printed
            // rows.
            String totalPrint = padLine("TOTAL", String.valueOf(cashItem.getTotalBillAmount()), String.valueOf(cashItem.getTotalTipAmount()), String.valueOf(cashItem.getTotalNetAmount()));
            mPrinter.addText(totalPrint);
            mPrinter.addText("\n");
            mPrinter.addText("-------------------------------------\n");
            mPrinter.addText("\n");
            mPrinter.addText("Credit Card Sales                    \n");
            mPrinter.addText("\n");
            mPrinter.addText("CHECK#" + "   " + "SUBTOTAL" + "    " + "TIP" + "        " + "TOTAL" + "\n");
            for (int i = 0; i < creditCardItemArrayList.size(); i++) {

                String part1234 = CashAndCreditCheckList(String.valueOf(creditCardItemArrayList.get(i).getCheckNo()), String.valueOf(creditCardItemArrayList.get(i).getBillAmount()),
                        String.valueOf(creditCardItemArrayList.get(i).getTipAmount()), String.valueOf(creditCardItemArrayList.get(i).getNetAmount()));
                mPrinter.addText(part1234);
                mPrinter.addText("\n");
            }
            mPrinter.addText("\n");
            String totalCredit = padLine("TOTAL", String.valueOf(creditCardItem.getTotalBillAmount()), String.valueOf(creditCardItem.getTotalTipAmount()), String.valueOf(creditCardItem.getTotalNetAmount()));
            mPrinter.addText(totalCredit);
            mPrinter.addText("\n");
            mPrinter.addText("-------------------------------------\n");
            mPrinter.addText("\n");
            mPrinter.addText("Gift Card Sales                      \n");
            mPrinter.addText("\n");
            mPrinter.addText("CHECK#" + "   " + "SUBTOTAL" + "    " + "TIP" + "        " + "TOTAL" + "\n");

            String part1234 = "";
            // Each gift card row is formatted the same way as the cash and card rows.
            for (int i = 0; i < giftCardItemArrayList.size(); i++) {
                double netAmount = giftCardItemArrayList.get(i).getNetAmount();
                double billAmount = giftCardItemArrayList.get(i).getBillAmount();

                part1234 = CashAndCreditCheckList(String.valueOf(giftCardItemArrayList.get(i).getCheckNo()), String.valueOf(giftCardItemArrayList.get(i).getBillAmount()),
                        String.valueOf(giftCardItemArrayList.get(i).getTipAmount()), String.valueOf(giftCardItemArrayList.get(i).getNetAmount()));
                mPrinter.addText(part1234);
                mPrinter.addText("\n");
            }
            mPrinter.addText("\n");
            String totalCredit1 = padLine("TOTAL", String.valueOf(giftCardItem.getTotalBillAmount()), String.valueOf(giftCardItem.getTotalTipAmount()), String.valueOf(giftCardItem.getTotalNetAmount()));
            mPrinter.addText(totalCredit1);
            mPrinter.addText("\n");
            mPrinter.addText("-------------------------------------\n");
            mPrinter.addText("\n");
            mPrinter.addText("Delivery Sales                       \n");
            mPrinter.addText("\n");
            mPrinter.addText("CHECK#" + "   " + "SUBTOTAL" + "    " + "TIP" + "        " + "TOTAL" + "\n");
            // Delivery tips are summed from the rows on the device. Example: tips 2.0 and 3.5
            // print 5.5 in the TOTAL tip column, while the bill and net totals still come from
            // deliverySalesItems.
            Double deliveryTipAmount = 0.0;
            String part12345 = "";
            for (int i = 0; i < deliverySalesItemArrayList.size(); i++) {
                double netAmount = deliverySalesItemArrayList.get(i).getNetAmount();
                double billAmount = deliverySalesItemArrayList.get(i).getBillAmount();
                // A null tip becomes the text "null", whose parse throws; the generic catch below
                // then makes the whole receipt fail.
                deliveryTipAmount += Double.parseDouble(String.valueOf(deliverySalesItemArrayList.get(i).getTipAmount()));
                part12345 = CashAndCreditCheckList(String.valueOf(deliverySalesItemArrayList.get(i).getCheckNo()), String.valueOf(deliverySalesItemArrayList.get(i).getBillAmount()),
                        String.valueOf(deliverySalesItemArrayList.get(i).getTipAmount()), String.valueOf(deliverySalesItemArrayList.get(i).getNetAmount()));
                mPrinter.addText(part12345);
                mPrinter.addText("\n");
            }
            mPrinter.addText("\n");
            String totalDelivery = padLine("TOTAL", String.valueOf(deliverySalesItems.getTotalBillAmount()), String.valueOf(deliveryTipAmount), String.valueOf(deliverySalesItems.getTotalNetAmount()));
            mPrinter.addText(totalDelivery);
            mPrinter.addText("\n");
            mPrinter.addText("-------------------------------------\n");
            mPrinter.addText("\n");
            mPrinter.addText("Tip Share                            \n");
            mPrinter.addText("\n");
            // Tip share rows pass name, percent and amount; the percent only prints in
            // padLineForRevenue's fallback branch.
            for (int i = 0; i < tipShareAMount.size(); i++) {
                String totaltipShare = padLineForRevenue(String.valueOf(tipShareAMount.get(i).getTipShareName()), String.valueOf(tipShareAMount.get(i).getPercent()), String.valueOf(tipShareAMount.get(i).getTipShareAmount()));
                mPrinter.addText(totaltipShare);
                mPrinter.addText("\n");
            }
            mPrinter.addText("\n");
            mPrinter.addText("-------------------------------------\n");
            mPrinter.addText("\n");
            mPrinter.addText("Revenue                              \n");
            mPrinter.addText("\n");
            // Revenue rows reuse the tip-share field names, with the id in the percent slot.
            for (int i = 0; i < topLineRevenueItemArrayList.size(); i++) {
                String totalRevenue = padLineForRevenue(String.valueOf(topLineRevenueItemArrayList.get(i).getTipShareName()), String.valueOf(topLineRevenueItemArrayList.get(i).getTipShareId()), String.valueOf(topLineRevenueItemArrayList.get(i).getTipShareAmount()));
                mPrinter.addText(totalRevenue);
                mPrinter.addText("\n");

            }
            mPrinter.addText(textData.toString());

            textData.delete(0, textData.length());
            // CUT_FEED feeds the paper to the cutter before cutting, so the last lines are not cut
            // off.
            mPrinter.addCut(Printer.CUT_FEED);
            Log.d("EndShiftReport", textData.toString());
            return true;
        } catch (Epos2Exception e) {
            Log.d("ShiftEndConnects1", e.getLocalizedMessage()+"1"+e.getCause()+"2"+e.getMessage()+"");
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            // Any other exception, such as a null totals object or an unparsable amount, is only
            // logged; control then reaches the final return false.
            Log.d("ShiftEndConnects2", e.getLocalizedMessage()+"1"+e.getCause()+"2"+e.getMessage());
        }

        return false;
    }


    /**
     * Shows a toast for a near-empty paper roll and for low battery. The message text accumulates,
     * so when both apply the second toast repeats the paper text before the battery text.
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
     * The steps run in a fixed order: end the transaction, disconnect, then clear the buffer and
     * listener. A failure in one step is shown (ShowMsg posts to the UI thread) and does not stop
     * the next step.
     */
    private void disconnectPrinter(Printer printer) {
        if (printer == null) {
            return;
        }
        try {
            printer.endTransaction();
        } catch (final Exception e) {
            ShowMsg.showException(e, "endTransaction", context);
        }

        try {
            printer.disconnect();
        } catch (final Exception e) {
            ShowMsg.showException(e, "disconnect", context);
        }

        finalizeObject(printer);
    }

    /**
     * Printable means the status exists and neither connection nor online reports FALSE; paper,
     * cover and error states are not checked here.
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
     * Joins one resource string per detected problem, in this order, with no separator. An empty
     * result means no problem was found, which showPrinterResult treats as the short form.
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
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.TRUE) {
            msg += getString(R.string.handlingmsg_err_paper_feed);
        }
        // Mechanical and autocutter errors add both the cutter text and the needs-recovery text.
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        // Auto-recover errors add a text per cause; each overheat case adds the overheat text
        // followed by the part's own text.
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
        // BATTERY_LEVEL_0 is an error here, while BATTERY_LEVEL_1 is only a warning in
        // dispPrinterWarnings.
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += getString(R.string.handlingmsg_err_battery_real_end);
        }

        return msg;
    }

    /**
     * The SDK reports the job result here. Toasts and status text are posted to the UI thread, and
     * the disconnect is moved onto its own thread so endTransaction and disconnect do not block
     * the UI. A result arriving after the fragment is detached only releases the printer.
     */
    @Override
    public void onPtrReceive(final Printer printerObject, final int code, final PrinterStatusInfo status, final String printJobId) {
        if (isDetached() || getActivity() == null) {
            new Thread(() -> disconnectPrinter(printerObject)).start();
            return;
        }
        requireActivity().runOnUiThread(() -> {
            // The toast shows the callback code's name and, when makeErrorMessage finds problems,
            // a description section with them.
            String message = showPrinterResult(code, makeErrorMessage(status), context);
            appUtils.showToast(context, message);
            dispPrinterWarnings(status);
            // The disconnect is started from the UI-thread block, after the toast and warnings
            // have been queued.
            new Thread(() -> disconnectPrinter(printerObject)).start();
        });
    }

    /**
     * Example: code 0 with an empty error text gives a tab-indented title line and code-name line;
     * a non-empty error text adds a blank line, the description title and the text.
     */
    public String showPrinterResult(int code, String errMsg, Context context) {
        String result;
        if (errMsg.isEmpty()) {
            result = String.format("\t%s\n\t%s\n",
                    context.getString(R.string.title_msg_result),
                    getCodeText(code));
        } else {
            result = String.format("\t%s\n\t%s\n\n\t%s\n\t%s\n",
                    context.getString(R.string.title_msg_result),
                    getCodeText(code),
                    context.getString(R.string.title_msg_description),
                    errMsg);
        }
        return result;
    }

    // Maps a print callback code to its readable name
    private String getCodeText(int state) {
        String result;
        switch (state) {
            case Epos2CallbackCode.CODE_SUCCESS:
                result = "PRINT_SUCCESS";
                break;
            case 1:
                result = "ERR_TIMEOUT";
                break;
            case 2:
                result = "ERR_NOT_FOUND";
                break;
            case 3:
                result = "ERR_AUTORECOVER";
                break;
            case 4:
                result = "ERR_COVER_OPEN";
                break;
            case 5:
                result = "ERR_CUTTER";
                break;
            case 6:
                result = "ERR_MECHANICAL";
                break;
            case 7:
                result = "ERR_EMPTY";
                break;
            case 8:
                result = "ERR_UNRECOVERABLE";
                break;
            case 9:
                result = "ERR_SYSTEM";
                break;
            case 10:
                result = "ERR_PORT";
                break;
            case 12:
                result = "ERR_JOB_NOT_FOUND";
                break;
            case 13:
                result = "PRINTING";
                break;
            case 14:
                result = "ERR_SPOOLER";
                break;
            case 15:
                result = "ERR_BATTERY_LOW";
                break;
            case 16:
                result = "ERR_TOO_MANY_REQUESTS";
                break;
            case 17:
                result = "ERR_REQUEST_ENTITY_TOO_LARGE";
                break;
            case 18:
                result = "CODE_CANCELED";
                break;
            case 19:
                result = "ERR_NO_MICR_DATA";
                break;
            case 20:
                result = "ERR_ILLEGAL_LENGTH";
                break;
            case 21:
                result = "ERR_NO_MAGNETIC_DATA";
                break;
            case 22:
                result = "ERR_RECOGNITION";
                break;
            case 23:
                result = "ERR_READ";
                break;
            case 24:
                result = "ERR_NOISE_DETECTED";
                break;
            case 25:
                result = "ERR_PAPER_JAM";
                break;
            case 26:
                result = "ERR_PAPER_PULLED_OUT";
                break;
            case 27:
                result = "ERR_CANCEL_FAILED";
                break;
            case 28:
                result = "ERR_PAPER_TYPE";
                break;
            case 29:
                result = "ERR_WAIT_INSERTION";
                break;
            case 30:
                result = "ERR_ILLEGAL";
                break;
            case 31:
                result = "ERR_INSERTED";
                break;
            case 32:
                result = "ERR_WAIT_REMOVAL";
                break;
            case 33:
                result = "ERR_DEVICE_BUSY";
                break;
            case 34:
                result = "ERR_IN_USE";
                break;
            case 35:
                result = "ERR_CONNECT";
                break;
            case 36:
                result = "ERR_DISCONNECT";
                break;
            case 37:
                result = "ERR_MEMORY";
                break;
            case 38:
                result = "ERR_PROCESSING";
                break;
            case 39:
                result = "ERR_PARAM";
                break;
            case 255:
                result = "ERR_FAILURE";
                break;
            // Values with no case fall through to their decimal form; for example 11, which has no
            // case, returns "11".
            default:
                result = String.format("%d", state);
                break;
        }
        return result;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed in onDestroyView, not onDestroy, so a recreated view registers
        // fresh ones without doubling events on the static socket.
        if (declareCashTipListener != null) {
            DashBoard_activity.socket.off(getString(R.string.declarecashtip), declareCashTipListener);
        }
        if (cashDrawerViewListener != null) {
            DashBoard_activity.socket.off(getString(R.string.posCashDrawerView), cashDrawerViewListener);
        }
    }

    /**
     * Builds one tip-share or revenue receipt line: a 20-column name, then the amount
     * right-aligned. Example: "Kitchen" (7 characters) gets 13 spaces, and a 6-character amount
     * gets 6 leading spaces, giving a 32-character line.
     */
    protected String padLineForRevenue(String name, String percent, String amount) {
        String percentColumn = (percent == null) ? "" : percent;
        String nameColumn = (name == null) ? "" : name;
        String amountText = (amount == null) ? "0" : amount;
        int len = 0,maxlen=18;
        String finalString;

        String s = nameColumn;

        // Names of 1 to 18 characters are padded to 20 columns; longer names are cut to 18
        // characters plus two spaces. An empty name stays empty.
        if(s.length()==1){
            nameColumn = nameColumn.concat("                   ");
        }else  if (s.length()==2){
            nameColumn = nameColumn.concat("                  ");
        }else if (s.length()==3){
            nameColumn = nameColumn.concat("                 ");
        }else if (s.length()==4){
            nameColumn = nameColumn.concat("                ");
        }else if (s.length()==5){
            nameColumn = nameColumn.concat("               ");
        }else  if (s.length()==6){
            nameColumn = nameColumn.concat("              ");
        }else  if (s.length()==7){
            nameColumn = nameColumn.concat("             ");
        }else if(s.length()==8){
            nameColumn = nameColumn.concat("            ");
        }else if(s.length()==9){
            nameColumn = nameColumn.concat("           ");
        }else if (s.length()==10){
            nameColumn = nameColumn.concat("          ");
        }else if (s.length()==11){
            nameColumn = nameColumn.concat("         ");
        }else if (s.length()==12){
            nameColumn = nameColumn.concat("        ");
        }else if (s.length()==13){
            nameColumn = nameColumn.concat("       ");
        }else if (s.length()==14){
            nameColumn = nameColumn.concat("      ");
        }else if (s.length()==15){
            nameColumn = nameColumn.concat("     ");
        }else if (s.length()==16){
            nameColumn = nameColumn.concat("    ");
        }else  if (s.length()==17){
            nameColumn = nameColumn.concat("   ");
        }else  if (s.length()==18){
            nameColumn = nameColumn.concat("  ");
        }else if (s.length()>18){
            nameColumn = nameColumn.substring(0, maxlen).concat("  ");
        }

        Double.parseDouble(amountText);
        // amountText must be numeric text, or null, which becomes "0"; anything else throws
        // NumberFormatException, which is caught in createReceiptData.
        String valu = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(amountText));

        // For INR the first character of the formatted amount is replaced with the
        // rupeescharacters resource.
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            String a = valu.substring(1);
            valu = getString(R.string.rupeescharacters) + a;
        }

        String part4 = valu;
        // Amounts of 3 to 10 characters are right-aligned to 12 columns; longer ones get one
        // leading space.
        if (part4.length() == 2) {
            part4 = "           ".concat(part4);
        } else if (part4.length() == 3) {
            part4 = "         ".concat(part4);
        } else if (part4.length() == 4) {
            part4= "        ".concat(part4);
        } else if (part4.length() == 5) {
            part4 = "       ".concat(part4);
        } else if (part4.length() == 6) {
            part4 = "      ".concat(part4);
        } else if (part4.length() == 7) {
            part4 = "     ".concat(part4);
        } else if (part4.length() == 8) {
            part4= "    ".concat(part4);
        } else if (part4.length() == 9) {
            part4 = "   ".concat(part4);
        } else if (part4.length() == 10) {
            part4= "  ".concat(part4);
        } else if (part4.length() > 10) {
            part4 = " ".concat(part4);
        }

        // The percent is padded to 5 columns, but it only appears in the fallback branch below.
        if (percentColumn.length() == 1) {
            percentColumn = percentColumn.concat("    ");
        } else if (percentColumn.length() == 2) {
            percentColumn = percentColumn.concat("   ");
        } else if (percentColumn.length() == 3) {
            percentColumn = percentColumn.concat("  ");
        } else if (percentColumn.length() > 3) {
            percentColumn = percentColumn.concat(" ");
        }

        // Any non-empty name makes the length at least 20, so the name-and-amount form is used.
        // The fallback is reached only with an empty name and a formatted amount of one character
        // or none.
        len = nameColumn.length() + part4.length();
        if (len > 5) {
            finalString = nameColumn + part4;

        } else {
            String filler = repeat(" ", 10);
            finalString = percentColumn + filler + nameColumn;
        }
        return finalString;

    }

    /**
     * Delegates tip-share line formatting to PrintingKitchenAndBarShortcuts, passing the context
     * and helpers explicitly.
     */
    private String padLineTipShare(String part1,String part2,String part3, Context context, Constatnts constatnts, AppUtils appUtils){
        return printingKitchenAndBarShortcuts.PadInlineForTipShare(part1,part2,part3,context,constatnts,appUtils);

    }

    /**
     * Builds n NUL characters and replaces each with s; for example repeat(" ", 10) gives ten
     * spaces. A negative n throws NegativeArraySizeException.
     */
    protected String repeat(String s, int n) {
        return new String(new char[n]).replace("\0", s);
    }

    /**
     * Formats one check row as check number, subtotal, tip and total. Null amounts become "0", and
     * any other text must parse as a double. Example: check "17" with formatted amounts of 6, 5
     * and 6 characters gives widths 4 + 9 + 10 + 10 = 33.
     */
    protected String CashAndCreditCheckList(String partOne, String partTwo, String partThree, String partFour) {

        String part1 = (partOne == null) ? "" : partOne;
        String part22 = (partTwo == null) ? "0" : partTwo;
        String part3 = (partThree == null) ? "0" : partThree;
        String part4 = (partFour == null) ? "0" : partFour;
        String finalString;

        // Two spaces always separate the check number from the subtotal column.
        part1 = part1.concat("  ");

        part22 = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(part22));
        part3 = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(part3));
        part4 = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(part4));
        // Subtotal widths by formatted length: 2 to 4 characters become 6, 5 to 8 become 9, 9
        // becomes 10, 10 becomes 11, and longer gets one leading space.
        if (part22.length() == 2) {
            part22 = "    ".concat(part22);
        } else if (part22.length() == 3) {
            part22 = "   ".concat(part22);
        } else if (part22.length() == 4) {
            part22= "  ".concat(part22);
        } else if (part22.length() == 5) {
            part22 = "    ".concat(part22);
        } else if (part22.length() == 6) {
            part22 = "   ".concat(part22);
        }else if (part22.length() == 7) {
            part22 = "  ".concat(part22);
        } else if (part22.length() == 8) {
            part22 = " ".concat(part22);
        } else if (part22.length() == 9) {
            part22 = " ".concat(part22);
        } else if (part22.length() == 10) {
            part22= " ".concat(part22);
        } else if (part22.length() > 10) {
            part22 = " ".concat(part22);
        }

        // Tip widths: 2, 3 and 4 characters become 4, 5 and 6 columns, while 5 to 10 characters
        // all become 10.
        if (part3.length() == 2) {
            part3 = "  ".concat(part3);
        } else if (part3.length() == 3) {
            part3 = "  ".concat(part3);
        } else if (part3.length() == 4) {
            part3= "  ".concat(part3);
        } else if (part3.length() == 5) {
            part3 = "     ".concat(part3);
        } else if (part3.length() == 6) {
            part3 = "    ".concat(part3);
        } else if (part3.length() == 7) {
            part3 = "   ".concat(part3);
        } else if (part3.length() == 8) {
            part3 = "  ".concat(part3);
        } else if (part3.length() == 9) {
            part3 = " ".concat(part3);
        } else if (part3.length() == 10) {
            part3= "".concat(part3);
        } else if (part3.length() > 10) {
            part3 = "".concat(part3);
        }

        // The total is right-aligned to 10 columns for 2 to 10 characters; longer values are left
        // as they are.
        if (part4.length() == 2) {
            part4 = "        ".concat(part4);
        } else if (part4.length() == 3) {
            part4 = "       ".concat(part4);
        } else if (part4.length() == 4) {
            part4= "      ".concat(part4);
        } else if (part4.length() == 5) {
            part4 = "     ".concat(part4);
        } else if (part4.length() == 6) {
            part4 = "    ".concat(part4);
        } else if (part4.length() == 7) {
            part4 = "   ".concat(part4);
        } else if (part4.length() == 8) {
            part4= "  ".concat(part4);
        } else if (part4.length() == 9) {
            part4 = " ".concat(part4);
        } else if (part4.length() == 10) {
            part4= "".concat(part4);
        } else if (part4.length() > 10) {
            part4 = "".concat(part4);
        }

        int len = part1.length() + part22.length();
        int len2 = part3.length();
        // The fallback, check number plus ten spaces plus subtotal, is reached only when both the
        // subtotal and tip format to single characters.
        if (len + len2 > 5) {
            finalString = part1 + part22 + part3 + part4;
        } else {
            String filler = repeat(" ", 10);
            finalString = part1 + filler + part22;

        }
        return finalString;
    }

    /**
     * Formats a section's TOTAL row with the same four columns as CashAndCreditCheckList but
     * different widths. Example: "TOTAL" with amounts of 6, 5 and 7 characters gives 7 + 8 + 10 +
     * 13 = 38 columns.
     */
    protected String padLine(String partOne, String partTwo, String partThree, String partFour) {

        String part1 = (partOne == null) ? "" : partOne;
        String part2 = (partTwo == null) ? "0" : partTwo;
        String part3 = (partThree == null) ? "0" : partThree;
        String part4 = (partFour == null) ? "0" : partFour;
        String finalString;

        part1 = part1.concat("  ");

        part2 = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(part2));
        // Subtotal widths: 2 to 4 characters become 10; 5 to 8 get two leading spaces (7 to 10
        // columns); 9 and 10 become 11; longer values get one space.
        if (part2.length() == 2) {
            part2 = "        ".concat(part2);
        } else if (part2.length() == 3) {
            part2 = "       ".concat(part2);
        } else if (part2.length() == 4) {
            part2= "      ".concat(part2);
        } else if (part2.length() == 5) {
            part2 = "  ".concat(part2);
        } else if (part2.length() == 6) {
            part2 = "  ".concat(part2);
        } else if (part2.length() == 7) {
            part2 = "  ".concat(part2);
        } else if (part2.length() == 8) {
            part2 = "  ".concat(part2);
        } else if (part2.length() == 9) {
            part2 = "  ".concat(part2);
        } else if (part2.length() == 10) {
            part2= " ".concat(part2);
        } else if (part2.length() > 10) {
            part2 = " ".concat(part2);
        }

        part3 = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(part3));
        // The tip is right-aligned to 10 columns for 2 to 10 characters.
        if (part3.length() == 2) {
            part3 = "        ".concat(part3);
        } else if (part3.length() == 3) {
            part3 = "       ".concat(part3);
        } else if (part3.length() == 4) {
            part3= "      ".concat(part3);
        } else if (part3.length() == 5) {
            part3 = "     ".concat(part3);
        } else if (part3.length() == 6) {
            part3 = "    ".concat(part3);
        } else if (part3.length() == 7) {
            part3 = "   ".concat(part3);
        } else if (part3.length() == 8) {
            part3= "  ".concat(part3);
        } else if (part3.length() == 9) {
            part3 = " ".concat(part3);
        } else if (part3.length() == 10) {
           part3= "".concat(part3);
        } else if (part3.length() > 10) {
            part3 = "".concat(part3);
        }

        part4 = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(part4));
        // The total widths: 2 to 4 characters become 10, 5 to 10 become 13, and longer values get
        // two leading spaces.
        if (part4.length() == 2) {
            part4 = "        ".concat(part4);
        } else if (part4.length() == 3) {
            part4 = "       ".concat(part4);
        } else if (part4.length() == 4) {
            part4= "      ".concat(part4);
        } else if (part4.length() == 5) {
            part4 = "        ".concat(part4);
        } else if (part4.length() == 6) {
            part4 = "       ".concat(part4);
        } else if (part4.length() == 7) {
            part4 = "      ".concat(part4);
        } else if (part4.length() == 8) {
            part4= "     ".concat(part4);
        } else if (part4.length() == 9) {
            part4 = "    ".concat(part4);
        } else if (part4.length() == 10) {
            part4= "   ".concat(part4);
        } else if (part4.length() > 10) {
            part4 = "  ".concat(part4);
        }

        int len = part1.length() + part2.length();
        int len2 = part3.length();
        // Any non-null first part yields at least two characters, so the fallback needs both the
        // subtotal and tip to format to single characters.
        if (len + len2 > 5) {
            finalString = part1 + part2 + part3 + part4;
        } else {
            String filler = repeat(" ", 10);
            finalString = part1 + filler + part2;

        }

        return finalString;

    }

    /**
     * Shows a cancelable full-screen alert with a title and message from the shared _alert_dialog
     * layout. Only the OK button stays visible, and it dismisses the dialog.
     */
    private void PaxIpIssuess(String title, String strmessage) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.fullscreendialog);
        View view = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);
        TextView txtDialogTitle = (TextView) view.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdate = (TextView) view.findViewById(R.id.btnUpdateFloor);
        TextView btnClose = (TextView) view.findViewById(R.id.btnDismissFloor);
        TextView txtDescription = (TextView) view.findViewById(R.id.txtDescription);

        alertDialog.setView(view);
        AlertDialog dialog = alertDialog.create();



        txtDialogTitle.setText(title);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(strmessage);

        // The close button is hidden but still given a dismiss listener, so showing it later needs
        // no extra wiring.
        btnClose.setVisibility(View.GONE);
        btnClose.setOnClickListener(v -> dialog.dismiss());

        btnUpdate.setText("OK");
        btnUpdate.setOnClickListener(v -> dialog.dismiss());

        alertDialog.setCancelable(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
