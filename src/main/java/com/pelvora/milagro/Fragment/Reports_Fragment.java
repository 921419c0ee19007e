/*
 * Shows a location's or a single server's sales report for a chosen date range, and prints a
 * server's sales summary on a network receipt printer. onCreateView runs initview, which checks
 * that a business day has started, sets a default range, wires the calendar and filter buttons and
 * loads the first report. That report is either the location-wide one (AllDetailReport, then
 * SetDetailsReposrtData) or a per-server one (GetTransactionDataApi, then SetTransactionData and
 * setDatas). startDate, EndDate and strSelectedServerId are shared by the listeners, the API calls
 * and printing, and setDatas caches the amounts the receipt needs. Printing runs initializeObject,
 * createReceiptData and printData in that order on a worker thread; the printer answers later
 * through onPtrReceive, which shows the result and disconnects.
 */
package com.pelvora.milagro.Fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Adapters._Report_Cashout_Adapters;
import com.pelvora.milagro.Adapters._Report_Category_Sales_Adapters;
import com.pelvora.milagro.Adapters._Report_Closed_Check_Adapters;
import com.pelvora.milagro.Adapters._Report_Delivery_Sales_Adapters;
import com.pelvora.milagro.Adapters._Report_Item_Sales_Adapters;
import com.pelvora.milagro.Adapters._Report_LoyaltySummary_Adapters;
import com.pelvora.milagro.Adapters._Report_PaymentSummary_Adapters;
import com.pelvora.milagro.Adapters._Report_PromoSummary_Adapters;
import com.pelvora.milagro.Adapters._Report_ServiceChargeSummary_Adapters;
import com.pelvora.milagro.Adapters._Report_Tip_ShareAllo_Adapters;
import com.pelvora.milagro.Adapters._Report_Total_Sales_Adapters;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.AllUserListResponse.AllUserListResponse;
import com.pelvora.milagro.PojoClass.AllUserListResponse.DataItem;
import com.pelvora.milagro.PojoClass.DetailReportResponse.DetailReportResponse;
import com.pelvora.milagro.PojoClass.DetailReportResponse.PromoSummaryItem;
import com.pelvora.milagro.PojoClass.DetailReportResponse.ServiceChargeItem;
import com.pelvora.milagro.PojoClass.EndShift.CashItem;
import com.pelvora.milagro.PojoClass.EndShift.CreditCardItem;
import com.pelvora.milagro.PojoClass.EndShift.Data;
import com.pelvora.milagro.PojoClass.EndShift.DeliverySalesItem;
import com.pelvora.milagro.PojoClass.EndShift.GiftCardItem;
import com.pelvora.milagro.PojoClass.ServerReportResponse.ServerReportResponse;
import com.pelvora.milagro.PojoClass.TipShareAMountItem;
import com.pelvora.milagro.PojoClass.TopLineRevenueItem;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the ePOS2 ReceiveListener so that initializeObject can register this fragment to
 * receive the asynchronous print result in onPtrReceive.
 */
public class Reports_Fragment extends Fragment implements ReceiveListener {
    /**
     * Each time a report arrives, every list below gets a fresh LinearLayoutManager and adapter,
     * so old rows are replaced rather than appended.
     */
    RecyclerView closed_Check_recycler, recyler_Cashouttotal, recyler_TipShareAllocation, recyler_CategorySales, recyler_ItemSales, recyler_PaymentSummary, recyler_DeliverySales, recyler_TipPool, recyler_ServiceChargSummary, recyler_LoyaltySummary, recyler_PromoSummary, recyler_TotalSales;
    RelativeLayout calender_relative, relativeFilter_report;
    Spinner detail_report_sp;
    ImageView date_filter;
    MaterialCalendarView mCalendarView;
    /**
     * The dates are yyyy-MM-dd strings sent as they are in the request body. GetTransactionDataApi
     * empties both on failure, which also blocks printing until a calendar selection sets them
     * again.
     */
    String Access_Token, startDate, EndDate;
    /**
     * Used only to preselect the current day in the calendar.
     */
    Date today;
    AppCompatButton datefilter_btn;
    Toolbar toolbar;
    TextView titletv, txtVoidPercent, txtVoidAmount, paidOut_amount,
            txtPaidCount, txtVoid_percent, txtVoid_Amount, txtTotal_tipAllc, txtTotal_SalesAllc, txtTotal_tipsAllc, txt_no_data;
    TextView txtcategorySales, txtItemSales, txtcashouttotal, txtClosedChecks, txtTipPool, txtSerChargeSummary, txtLoyaltySummary, txtPromoSummary, txtDeliverySales, txtPaymentSummary, txtTotalSales;
    Constatnts constatnts;
    AppUtils appUtils;
    Context context;
    LinearLayout linearClosedChecks, linearCashout, linearTipShare, linearPaymntDeliverSale, linearPromoLoyalty, linearServiceTipPool;
    String[] Spinnerdata;
    /**
     * "0" stands for the location-wide report for all servers; any other value is a user id sent
     * to the server report endpoint. Printing refuses "0".
     */
    String strSelectedServerId = "0";
    /**
     * Static, and reassigned by every initializeObject call; the steps of one print run read it
     * from here rather than passing it along.
     */
    public static Printer mPrinter;
    TextView printSalesReport;
    /**
     * Receipt header and summary text. Only setDatas fills these, after a successful server
     * report, and createReceiptData reads them.
     */
    String strResturanName = "";
    String strReceiptImage = "";
    String startDateOfClockIn = "";
    String endDateOfClockIn = "";
    String strServerCurrentDate = "";
    /**
     * Summary amounts from the last successful server report. createReceiptData prints them and
     * derives the owed amount as TotalCashSaleAmounts minus TipAmount.
     */
    double TotalCashSaleAmounts = 0.0;
    double TipAmount = 0.0;
    double cashTipAmount = 0.0;
    /**
     * Row lists for the receipt's check tables. They start empty, so a print before any server
     * report has loaded iterates no rows.
     */
    List<CashItem> cashItemsList = new ArrayList<>();
    List<CreditCardItem> creditCardItemArrayList = new ArrayList<>();
    List<GiftCardItem> giftCardItemArrayList = new ArrayList<>();
    List<DeliverySalesItem> deliverySalesItemArrayList = new ArrayList<>();
    private List<TipShareAMountItem> tipShareAMount = new ArrayList<>();
    private List<TopLineRevenueItem> topLineRevenueItemArrayList = new ArrayList<>();
    /**
     * Section totals for the receipt's TOTAL lines. They stay null until setDatas runs, and
     * createReceiptData dereferences them.
     */
    Data.CashItem cashItem;
    Data.CreditCardItem creditCardItem;
    Data.GiftCard giftCardItem;
    Data.DeliverySales deliverySalesItems;


    /**
     * AppUtils and Constatnts must exist before initview, because every preference read and toast
     * in initview goes through them. The context is taken from the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout._report_fragment, container, false);
        context = rootview.getContext();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        initview(rootview);
        return rootview;
    }

    /**
     * If DAY_ID is empty or "0", this only shows a toast: no views are looked up, so
     * printSalesReport stays null and the print listener at the bottom is not attached.
     */
    public void initview(View rootview) {

        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).isEmpty()) {
            appUtils.showToast(context, getString(R.string.serverdaynotstarted));
        } else if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equalsIgnoreCase("0")) {
            appUtils.showToast(context, getString(R.string.serverdaynotstarted));
        } else {
            // The token read here is passed to every API call in this fragment.
            Access_Token = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
            Calendar cal = Calendar.getInstance();
            Date dt = cal.getTime();
            // A default-locale formatter. Today's date is used for both ends of the range until
            // the calendar or the day-start preference overrides them.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            startDate = df.format(dt);
            EndDate = df.format(dt);
            today = new Date();

            closed_Check_recycler = (RecyclerView) rootview.findViewById(R.id.closed_Check_recycler);
            detail_report_sp = rootview.findViewById(R.id.detail_report_sp);
            recyler_Cashouttotal = (RecyclerView) rootview.findViewById(R.id.recyler_Cashouttotal);
            recyler_TipShareAllocation = (RecyclerView) rootview.findViewById(R.id.recyler_TipShareAllocation);
            recyler_CategorySales = (RecyclerView) rootview.findViewById(R.id.recyler_CategorySales);
            recyler_ItemSales = (RecyclerView) rootview.findViewById(R.id.recyler_ItemSales);
            calender_relative = (RelativeLayout) rootview.findViewById(R.id.calender_relative);
            datefilter_btn = rootview.findViewById(R.id.datefilter_btn);
            relativeFilter_report = (RelativeLayout) rootview.findViewById(R.id.relativeFilter_report);
            toolbar = (Toolbar) rootview.findViewById(R.id.toolbar);
            titletv = (TextView) rootview.findViewById(R.id.title_report);
            date_filter = (ImageView) rootview.findViewById(R.id.date_filter);
            mCalendarView = rootview.findViewById(R.id.calendarView);
            txt_no_data = (TextView) rootview.findViewById(R.id.txt_no_data);
            linearClosedChecks = (LinearLayout) rootview.findViewById(R.id.linearClosedChecks);
            linearCashout = (LinearLayout) rootview.findViewById(R.id.linearCashout);
            linearTipShare = (LinearLayout) rootview.findViewById(R.id.linearTipShare);
            linearPaymntDeliverSale = (LinearLayout) rootview.findViewById(R.id.linearPaymntDeliverSale);
            linearPromoLoyalty = (LinearLayout) rootview.findViewById(R.id.linearPromoLoyalty);
            linearServiceTipPool = (LinearLayout) rootview.findViewById(R.id.linearServiceTipPool);


            txtVoidPercent = (TextView) rootview.findViewById(R.id.txtVoidPercent);
            txtVoidAmount = (TextView) rootview.findViewById(R.id.txtVoidAmount);

            txtVoid_percent = (TextView) rootview.findViewById(R.id.txtVoid_percent);
            txtVoid_Amount = (TextView) rootview.findViewById(R.id.txtVoid_Amount);

            paidOut_amount = (TextView) rootview.findViewById(R.id.paidOut_amount);
            txtPaidCount = (TextView) rootview.findViewById(R.id.txtPaidCount);

            txtTotal_tipAllc = (TextView) rootview.findViewById(R.id.txtTotal_tipAllc);
            txtTotal_SalesAllc = (TextView) rootview.findViewById(R.id.txtTotal_SalesAllc);
            txtTotal_tipsAllc = (TextView) rootview.findViewById(R.id.txtTotal_tipsAllc);

            txtcategorySales = (TextView) rootview.findViewById(R.id.txtcategorySales);
            txtItemSales = (TextView) rootview.findViewById(R.id.txtItemSales);
            txtcashouttotal = (TextView) rootview.findViewById(R.id.txtcashouttotal);
            txtClosedChecks = (TextView) rootview.findViewById(R.id.txtClosedChecks);
            txtTipPool = (TextView) rootview.findViewById(R.id.txtTipPool);

            txtSerChargeSummary = (TextView) rootview.findViewById(R.id.txtSerChargeSummary);
            txtLoyaltySummary = (TextView) rootview.findViewById(R.id.txtLoyaltySummary);
            txtPromoSummary = (TextView) rootview.findViewById(R.id.txtPromoSummary);
            txtDeliverySales = (TextView) rootview.findViewById(R.id.txtDeliverySales);
            txtPaymentSummary = (TextView) rootview.findViewById(R.id.txtPaymentSummary);
            txtTotalSales = (TextView) rootview.findViewById(R.id.txtTotalSales);


            recyler_TipPool = (RecyclerView) rootview.findViewById(R.id.recyler_TipPool);
            recyler_ServiceChargSummary = (RecyclerView) rootview.findViewById(R.id.recyler_ServiceChargSummary);
            recyler_LoyaltySummary = (RecyclerView) rootview.findViewById(R.id.recyler_LoyaltySummary);
            recyler_PromoSummary = (RecyclerView) rootview.findViewById(R.id.recyler_PromoSummary);
            recyler_DeliverySales = (RecyclerView) rootview.findViewById(R.id.recyler_DeliverySales);
            recyler_PaymentSummary = (RecyclerView) rootview.findViewById(R.id.recyler_PaymentSummary);
            recyler_TotalSales = (RecyclerView) rootview.findViewById(R.id.recyler_TotalSales);

            printSalesReport = rootview.findViewById(R.id.printSalesReport);

            // The calendar starts hidden. The filter icon and the filter bar both toggle it
            // between VISIBLE and GONE, so either one can open or close it.
            calender_relative.setVisibility(View.GONE);
            titletv.setText(getString(R.string.report));

            Spinnerdata = getResources().getStringArray(R.array.transactio_search);

            date_filter.setOnClickListener(v -> {

                if (calender_relative.getVisibility() == View.VISIBLE) {
                    calender_relative.setVisibility(View.GONE);
                } else {
                    calender_relative.setVisibility(View.VISIBLE);

                }
            });
            relativeFilter_report.setOnClickListener(v -> {
                if (calender_relative.getVisibility() == View.VISIBLE) {
                    calender_relative.setVisibility(View.GONE);
                } else {
                    calender_relative.setVisibility(View.VISIBLE);


                }
            });
            // Applies the selected range. With POSEndDay set to "1", the current spinner choice
            // decides between the location report ("0") and a server report. Otherwise the range
            // is always loaded for the logged-in user's id, whatever strSelectedServerId held.
            datefilter_btn.setOnClickListener(v -> {
                if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay).equalsIgnoreCase("1")) {
                    if (strSelectedServerId.equalsIgnoreCase("0")) {
                        AllDetailReport(startDate, EndDate);
                        strSelectedServerId = "0";
                    } else {
                        GetTransactionDataApi(startDate, EndDate, strSelectedServerId);
                    }
                    calender_relative.setVisibility(View.GONE);

                } else {
                    strSelectedServerId = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.USER_ID);
                    GetTransactionDataApi(startDate, EndDate, strSelectedServerId);
                    calender_relative.setVisibility(View.GONE);
                }


            });


            mCalendarView.setSelectionColor(getResources().getColor(R.color.colorPrimaryDark));
            // In range mode, a single day arrives through the date-changed listener and a span
            // arrives through the range listener. Both listeners write startDate and EndDate
            // without loading anything.
            mCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
            mCalendarView.setDateSelected(today, true);
            // The maximum date is today, built from Calendar fields passed to CalendarDay.from
            // unchanged, so days after today cannot be picked.
            Calendar instance = Calendar.getInstance();
            mCalendarView.state().edit()
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .setMinimumDate(CalendarDay.from(2016, 4, 3))
                    .setMaximumDate(CalendarDay.from(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DATE)))
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .commit();


            // A single selected day is both start and end of the range
            mCalendarView.setOnDateChangedListener((widget, date, selected) -> {
                // CalendarDay months are zero-based, as the Calendar.MONTH value used for the
                // maximum date shows, hence the +1. %02d zero-pads, so month index 2 and day 5
                // become "-03-05", matching the yyyy-MM-dd request format.
                startDate = date.getYear() + "-" + String.format("%02d", date.getMonth() + 1) + "-" + String.format("%02d", date.getDay());
                EndDate = date.getYear() + "-" + String.format("%02d", date.getMonth() + 1) + "-" + String.format("%02d", date.getDay());
            });


            // The first entry of the selected list becomes startDate and the last becomes EndDate,
            // each formatted like a single day.
            mCalendarView.setOnRangeSelectedListener((widget, dates) -> {
                startDate = dates.get(0).getYear() + "-" + String.format("%02d", dates.get(0).getMonth() + 1) + "-" + String.format("%02d", dates.get(0).getDay());
                EndDate = dates.get(dates.size() - 1).getYear() + "-" + String.format("%02d", dates.get(dates.size() - 1).getMonth() + 1) + "-" + String.format("%02d", dates.get(dates.size() - 1).getDay());
            });

            // The first load replaces startDate with the business day's start date from the socket
            // preferences while EndDate stays today, so the range runs from day start to today.
            // With POSEndDay "1", the user list is fetched to fill the spinner. The spinner's
            // automatic first selection, "All", then triggers the first report.
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSEndDay).equalsIgnoreCase("1")) {
                startDate = appUtils.setDateFormatwithouttime(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.STARTDAYDate));
                getAllUserListAPi();
                detail_report_sp.setVisibility(View.VISIBLE);
            } else {


                // Without POSEndDay "1", the report is limited to the logged-in user: the spinner
                // is hidden and the server report is requested at once.
                startDate = appUtils.setDateFormatwithouttime(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.STARTDAYDate));
                strSelectedServerId = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.USER_ID);
                GetTransactionDataApi(startDate, EndDate, strSelectedServerId);

                detail_report_sp.setVisibility(View.GONE);

            }
        }

        // Null when the day check above failed, because the view was never looked up.
        if (printSalesReport != null) {
            printSalesReport.setOnClickListener(v -> {
                // Printing needs both dates and a specific server. The "All" choice ("0") and a
                // range emptied by a failed server request both end in this toast.
                if (!startDate.isEmpty() && !EndDate.isEmpty() && !strSelectedServerId.isEmpty() && !strSelectedServerId.equalsIgnoreCase("0")) {

                    printSalesReport();
                } else {
                    appUtils.showToast(context, "Please Select ServerName,Start and End Date to Proceed.");
                }
            });
        }

    }

    /**
     * Fills the server spinner. Codes 401 and 409 both clear the main preferences and send the
     * user back to MainActivity. Any other code needs a body, data and an info code of 200;
     * failing any of these shows the broken-response toast.
     */
    private void getAllUserListAPi() {
        appUtils.showProgressbar(context);
        Call<AllUserListResponse> call = ApiService.buildService(context).getAllUserResponse(Access_Token);
        call.enqueue(new Callback<AllUserListResponse>() {
            @Override
            public void onResponse(Call<AllUserListResponse> call, Response<AllUserListResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else if (response.code() == 409) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                // Names are collected in the same order as the data list.
                                // SpinnerPopup relies on this to map a spinner position back to a
                                // user id.
                                ArrayList<String> statename = new ArrayList<>();
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    statename.add(response.body().getData().get(i).getFullname());
                                }
                                SpinnerPopup(statename, response.body().getData());
                            } else {
                                appUtils.showToast(context, context.getString(R.string.server_response_broken));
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
            public void onFailure(Call<AllUserListResponse> call, Throwable t) {
                // A network failure hides the progress bar and shows the throwable's message
                // through appUtils.showMessage.
                appUtils.hideProgressbar();
                appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
            }
        });
    }

    /**
     * Requests the location-wide detail report. The body is JSON: with LocationId "7" it is
     * {"startDate":…,"endDate":…,"location_id":[7]}, and LocationId is also passed as its own
     * argument to the call. A JSONException is only logged, so the request still goes out with
     * whatever fields were set.
     */
    private void AllDetailReport(String startDate, String endDate) {
        appUtils.showProgressbar(context);
        // LocationId is stored as a string and parsed to an int so that the JSON array holds a
        // number rather than text.
        List<Integer> LocationList = new ArrayList<Integer>();
        LocationList.add(Integer.parseInt(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA,constatnts.LocationId)));

        JSONObject jsObject = new JSONObject();
        try {
            jsObject.put("startDate", startDate);
            jsObject.put("endDate", endDate);
            jsObject.put("location_id", new JSONArray(LocationList));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("serverReport", jsObject.toString());
        Call<DetailReportResponse> call = ApiService.buildService(context).getdetialReport(Access_Token, appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId), jsObject.toString());
        call.enqueue(new Callback<DetailReportResponse>() {
            @Override
            public void onResponse(Call<DetailReportResponse> call, Response<DetailReportResponse> response) {
                appUtils.hideProgressbar();
                // Only 401 logs the user out here; unlike the user-list call, 409 falls through to
                // the body handling.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200) {
                            SetDetailsReposrtData(response.body().getData());
                        } else {
                            // On any info code other than 200, the data is still rendered. Its
                            // promo and service-charge lists are first swapped for empty lists, so
                            // those two sections show no rows, and the response message is then
                            // toasted.
                            com.pelvora.milagro.PojoClass.DetailReportResponse.Data data = response.body().getData();
                            ArrayList<PromoSummaryItem.PromoListItem> promoSummaryFake = new ArrayList<PromoSummaryItem.PromoListItem>();
                            data.getPromoSummary().setPromoCodeList(promoSummaryFake);

                            ArrayList<ServiceChargeItem.ServiceChargeListItem> serChargeFake = new ArrayList<ServiceChargeItem.ServiceChargeListItem>();
                            data.getServiceCharge().setServiceChargeList(serChargeFake);

                            SetDetailsReposrtData(data);
                            appUtils.showToast(context, response.body().getData().getResponseMsg());

                        }
                    } else {
                        appUtils.showToast(context, context.getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailReportResponse> call, Throwable t) {
                // Any transport failure shows the fixed "No data found" toast and logs the
                // throwable's message.
                appUtils.hideProgressbar();
                appUtils.showToast(context, "No data found");
                Log.d("Report280122", t.getMessage() + "hm" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Shows the location-wide layout: the closed checks, cashout and tip share groups are hidden,
     * and the payment, delivery, promo, loyalty and service groups are shown. This is the reverse
     * of SetTransactionData. Header totals are set first; if one throws, the outer catch ends the
     * method silently and none of the lists below are rebuilt.
     */
    private void SetDetailsReposrtData(com.pelvora.milagro.PojoClass.DetailReportResponse.Data data) {
        try {
            linearClosedChecks.setVisibility(View.GONE);
            linearCashout.setVisibility(View.GONE);
            linearTipShare.setVisibility(View.GONE);
            linearPaymntDeliverSale.setVisibility(View.VISIBLE);
            linearPromoLoyalty.setVisibility(View.VISIBLE);
            linearServiceTipPool.setVisibility(View.VISIBLE);

            //payment method
            txtPaymentSummary.setText(appUtils.setMoneyFormat(context, constatnts,data.getPaymentSummary().getTotal()));
            txtDeliverySales.setText(appUtils.setMoneyFormat(context, constatnts,data.getDeliverySales().getTotalAmount()));
            // Category and item totals and the two void amounts go through Double.parseDouble
            // before formatting. A non-numeric value throws into the outer catch.
            txtcategorySales.setText(appUtils.setMoneyFormat(context, constatnts,Double.parseDouble(data.getCategorySales().getTotalAmount())));
            txtItemSales.setText(appUtils.setMoneyFormat(context, constatnts,Double.parseDouble(data.getItemSales().getTotalAmount())));
            txtTotalSales.setText(appUtils.setMoneyFormat(context, constatnts,data.getTotalSales().getTotalSalesAmount()));

            //----------------------------------------------amount----------------------------------------------------
            paidOut_amount.setText(appUtils.setMoneyFormat(context, constatnts,data.getPaidOut().getPayOutAmount()));
            txtPaidCount.setText(String.valueOf(data.getPaidOut().getPaidoutCount()));

            txtVoidPercent.setText(String.valueOf(data.getJsonMemberVoidItem().getItemCancelCount()));
            txtVoidAmount.setText(appUtils.setMoneyFormat(context, constatnts,Double.parseDouble(data.getJsonMemberVoidItem().getItemCancel())));

            txtVoid_percent.setText(String.valueOf(data.getJsonMemberVoidItem().getGroupCancelCount()));
            txtVoid_Amount.setText(appUtils.setMoneyFormat(context, constatnts,Double.parseDouble(data.getJsonMemberVoidItem().getGroupCancel())));


            // The payment adapter has two list slots. This report fills the first slot and passes
            // null for the second.
            _Report_PaymentSummary_Adapters adapter1 = new _Report_PaymentSummary_Adapters(getActivity(), data.getPaymentSummary().getPaymentMethods(), null, appUtils, constatnts);

            recyler_PaymentSummary.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyler_PaymentSummary.setAdapter(adapter1);

            // Each list sits in its own try block. A failing adapter only leaves its own list
            // unchanged; the lists after it are still built.
            try {
                _Report_Delivery_Sales_Adapters deliveryAdapter = new _Report_Delivery_Sales_Adapters(getActivity(), data.getDeliverySales().getDeliverySales(), appUtils, constatnts);

                recyler_DeliverySales.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_DeliverySales.setAdapter(deliveryAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                _Report_ServiceChargeSummary_Adapters sercharge = new _Report_ServiceChargeSummary_Adapters(getActivity(), data.getServiceCharge().getServiceChargeList(), appUtils, constatnts);

                recyler_ServiceChargSummary.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_ServiceChargSummary.setAdapter(sercharge);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                _Report_LoyaltySummary_Adapters loyalty = new _Report_LoyaltySummary_Adapters(getActivity(), data.getTotalLoyaltyPoint(), appUtils, constatnts);

                recyler_LoyaltySummary.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_LoyaltySummary.setAdapter(loyalty);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                _Report_PromoSummary_Adapters promo = new _Report_PromoSummary_Adapters(getActivity(), data.getPromoSummary().getPromoCodeList(), appUtils, constatnts);

                recyler_PromoSummary.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_PromoSummary.setAdapter(promo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The category and item adapters take the location data in their second slot, with
                // null in the first. SetTransactionData does the reverse.
                _Report_Category_Sales_Adapters category = new _Report_Category_Sales_Adapters(getActivity(), null, data.getCategorySales().getCategorySales(), appUtils, constatnts);

                recyler_CategorySales.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_CategorySales.setAdapter(category);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                _Report_Item_Sales_Adapters itemAdapter = new _Report_Item_Sales_Adapters(getActivity(), null, data.getItemSales().getItemSales(), appUtils, constatnts);

                recyler_ItemSales.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_ItemSales.setAdapter(itemAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // The total-sales adapter gets the list first and null second here, while
                // SetTransactionData passes null first and the list second.
                _Report_Total_Sales_Adapters totalAdapter = new _Report_Total_Sales_Adapters(getActivity(), data.getTotalSales().getList(), null, appUtils, constatnts);

                recyler_TotalSales.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_TotalSales.setAdapter(totalAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
        }
    }

    /**
     * Builds the server spinner with "All" prepended, so spinner position p maps to data index p -
     * 1: position 3 selects data.get(2). Every selection, including the automatic first one at
     * position 0, reloads the report with the current startDate and EndDate.
     */
    private void SpinnerPopup(ArrayList<String> statename, List<DataItem> data) {
        List<String> phoneList = new ArrayList<String>();
        phoneList.add("All");
        phoneList.addAll(statename);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout._report_spinner_list_items, phoneList);

        detail_report_sp.setAdapter(adapter);

        detail_report_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The choice is decided by the label text, not the position.
                if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("All")) {
                    AllDetailReport(startDate, EndDate);
                    strSelectedServerId = "0";
                } else {
                    // The chosen user id is stored before the request so that printing and the
                    // filter button use the same server.
                    strSelectedServerId = String.valueOf(data.get(position - 1).getUserId());
                    GetTransactionDataApi(startDate, EndDate, strSelectedServerId);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Requests one server's report for the range. All request setup sits in a try block: any
     * exception while building it, such as a LocationId that is not an integer, empties startDate
     * and EndDate and sends nothing. The parameter strSelectedServerId shadows the field, so the
     * id sent is the one passed in.
     */
    private void GetTransactionDataApi(String startdate, String enddate, String strSelectedServerId) {
        try {
            List<Integer> LocationList = new ArrayList<Integer>();
            LocationList.add(Integer.parseInt(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA,constatnts.LocationId)));

            JSONObject jsObject = new JSONObject();
            jsObject.put("startDate", startdate);
            jsObject.put("endDate", enddate);
            jsObject.put("location_id", new JSONArray(LocationList));

            Log.d("serverReport", jsObject.toString());

            // The progress bar appears only after the body is built, so a failure while building
            // leaves no bar to hide.
            appUtils.showProgressbar(context);
            // The user id, the location id and the JSON body go to the endpoint along with the
            // token.
            Call<ServerReportResponse> call = ApiService.buildService(context).getServerReport(Access_Token, strSelectedServerId, appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId), jsObject.toString());
            call.enqueue(new Callback<ServerReportResponse>() {
                @Override
                public void onResponse(Call<ServerReportResponse> call, Response<ServerReportResponse> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            // A 200 code renders the lists and also caches the receipt data
                            // through setDatas. Only this path updates the fields that
                            // createReceiptData prints.
                            if (response.body().getInfo().getCode() == 200) {
                                txt_no_data.setVisibility(View.GONE);

                                SetTransactionData(response.body().getData());
                                setDatas(response.body().getData());

                            } else {
                                // Any other info code still renders the returned data, then shows
                                // the response message and a "no data" line naming the requested
                                // range.
                                SetTransactionData(response.body().getData());
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                                txt_no_data.setText(getString(R.string.no_data_avail_from) + startdate + " - " + enddate);
                                txt_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A missing body clears both dates, so printing and later filter
                            // requests carry empty dates until the calendar sets new ones.
                            startDate="";
                            EndDate="";
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<ServerReportResponse> call, Throwable t) {
                    // A transport failure shows the "no data" line, joining the dates with " to ",
                    // and clears both dates as above.
                    txt_no_data.setVisibility(View.VISIBLE);
                    txt_no_data.setText(getString(R.string.no_data_avail_from) + startdate + " to " + enddate);
                    appUtils.hideProgressbar();
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                    startDate="";
                    EndDate="";
                }
            });
        } catch (Exception e) {
            startDate="";
            EndDate="";
        }
    }

    /**
     * Shows the per-server layout, the reverse of SetDetailsReposrtData. Header values are set
     * first and each list has its own try block. The outer catch logs any failure in the header
     * values, and the lists are then not rebuilt.
     */
    private void SetTransactionData(com.pelvora.milagro.PojoClass.ServerReportResponse.Data data) {
        try {
            linearClosedChecks.setVisibility(View.VISIBLE);
            linearCashout.setVisibility(View.VISIBLE);
            linearTipShare.setVisibility(View.VISIBLE);
            linearPaymntDeliverSale.setVisibility(View.GONE);
            linearPromoLoyalty.setVisibility(View.GONE);
            linearServiceTipPool.setVisibility(View.GONE);

            txtTotal_tipAllc.setText(appUtils.setMoneyFormat(context, constatnts, data.getServerTip().getTotalSales()));
            // The sales percentage is shown as received, with "%" appended. The two money values
            // go through setMoneyFormat.
            txtTotal_SalesAllc.setText(data.getServerTip().getSalesPercent() + "%");
            txtTotal_tipsAllc.setText(appUtils.setMoneyFormat(context, constatnts, data.getServerTip().getTotalTips()));

            //----------------------------------------------amount----------------------------------------------------
            paidOut_amount.setText(appUtils.setMoneyFormat(context, constatnts, data.getPaidOut().getPayOutAmount()));

            txtVoidPercent.setText("" + data.getVoidsReport().getItemCancelCount());
            txtVoidAmount.setText(appUtils.setMoneyFormat(context, constatnts, data.getVoidsReport().getItemCancel()));

            txtVoid_percent.setText("" + data.getVoidsReport().getGroupCancelCount());
            txtVoid_Amount.setText(appUtils.setMoneyFormat(context, constatnts, data.getVoidsReport().getGroupCancel()));

            txtTotalSales.setText(appUtils.setMoneyFormat(context, constatnts, data.getTotalSales().getTotalSalesAmount()));
            txtcategorySales.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(data.getDailyCategorySalesbyServer().getTotalAmount())));
            txtItemSales.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(data.getItemSalesByServer().getTotalAmount())));
            // When the checkout total is null, the previous text stays in place instead of being
            // parsed.
            if (data.getCheckoutTotal().getTotal() != null) {
                txtcashouttotal.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(data.getCheckoutTotal().getTotal())));
            }
            txtClosedChecks.setText(appUtils.setMoneyFormat(context, constatnts, data.getTotal().getCheckAmount()));

            closed_Check_recycler.setVisibility(View.VISIBLE);
            recyler_Cashouttotal.setVisibility(View.VISIBLE);
            recyler_CategorySales.setVisibility(View.VISIBLE);
            recyler_TipShareAllocation.setVisibility(View.VISIBLE);

            try {
                _Report_Closed_Check_Adapters adapter = new _Report_Closed_Check_Adapters(getActivity(), data.getClosedChecks(), appUtils, constatnts);
                closed_Check_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                closed_Check_recycler.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                _Report_Cashout_Adapters adapter1 = new _Report_Cashout_Adapters(getActivity(), data.getCheckoutTotal().getPaymentMethods(), appUtils, constatnts);

                recyler_Cashouttotal.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_Cashouttotal.setAdapter(adapter1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Here the category and item adapters take the server data in their first slot,
                // with null in the second.
                _Report_Category_Sales_Adapters category = new _Report_Category_Sales_Adapters(getActivity(), data.getDailyCategorySalesbyServer().getCategorySales(), null, appUtils, constatnts);
                recyler_CategorySales.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_CategorySales.setAdapter(category);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                _Report_Item_Sales_Adapters it = new _Report_Item_Sales_Adapters(getActivity(), data.getItemSalesByServer().getItemSales(), null, appUtils, constatnts);
                recyler_ItemSales.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_ItemSales.setAdapter(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                _Report_Tip_ShareAllo_Adapters tip = new _Report_Tip_ShareAllo_Adapters(getActivity(), data.getServerTip().getTipShare(), appUtils, constatnts);
                recyler_TipShareAllocation.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_TipShareAllocation.setAdapter(tip);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                _Report_Total_Sales_Adapters totalAdapter = new _Report_Total_Sales_Adapters(getActivity(), null, data.getTotalSales().getList(), appUtils, constatnts);

                recyler_TotalSales.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyler_TotalSales.setAdapter(totalAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Nothing happens unless a printer address is stored. The whole sequence, including connect
     * and send, runs on a worker thread.
     */
    void printSalesReport() {
        String strPrinterName = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS);
        if (strPrinterName != null && !strPrinterName.equalsIgnoreCase("")) {
            // The worker thread's boolean result is not read. Failures show up only through the
            // dialogs and messages that the individual steps post to the UI thread.
            new Thread(() -> runPrintReceiptSequence("0")).start();
        }
    }

    /**
     * Posts UI work from the print thread. If the fragment is no longer attached to an activity,
     * the action is dropped without notice.
     */
    private void runOnUi(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(action);
        }
    }

    /**
     * Caches everything createReceiptData prints from a successful server report: the location
     * name, the three summary amounts, the row lists and section totals, tip shares and revenue
     * lines. It then parses three timestamps; a ParseException leaves the clock-in and clock-out
     * strings at their earlier values.
     */
    void setDatas(com.pelvora.milagro.PojoClass.ServerReportResponse.Data amounts) {
        strResturanName = amounts.getAmounts().getLocaltionName();
        TotalCashSaleAmounts = amounts.getAmounts().getTotalCashSaleAmounts();
        TipAmount = amounts.getAmounts().getTipAmount();
        cashTipAmount = amounts.getAmounts().getCashTipAmount();
        cashItemsList = amounts.getAmounts().getData().getCashItemList();
        cashItem = amounts.getAmounts().getData();
        creditCardItem = amounts.getAmounts().getCreditCard();
        giftCardItem = amounts.getAmounts().getGiftCard();
        deliverySalesItems = amounts.getAmounts().getDeliverySales();
        creditCardItemArrayList = amounts.getAmounts().getCreditCard().getCreditCardItemList();
        giftCardItemArrayList = amounts.getAmounts().getGiftCard().getGiftCardItemList();
        deliverySalesItemArrayList = amounts.getAmounts().getDeliverySales().getDeliverySalesItems();
        tipShareAMount = amounts.getAmounts().getTipShareAMount();
        topLineRevenueItemArrayList = amounts.getAmounts().getTopLineRevenue();
        strReceiptImage = String.valueOf(amounts.getAmounts().getTotalSaleAmounts());

        // These three timestamps must match yyyy-MM-dd'T'HH:mm:ss. Parsing stops at the first one
        // that does not, so the later fields are not updated.
        String currentDateTime = amounts.getAmounts().getCurrentDateTime();
        String clockInTime = amounts.getAmounts().getClockInTime();
        String clockOutTime = amounts.getAmounts().getClockOutTime();

        try {
            String printdate = "";
            // printdate is computed only on API level N and above. While it stays empty,
            // strServerCurrentDate is not updated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                printdate = appUtils.setDateFormat(amounts.getAmounts().getCurrentDateTime(), context, constatnts);
            }
            SimpleDateFormat simfo = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date dt = simfo.parse(currentDateTime);
            Date dt1 = simfo.parse(clockInTime);
            Date dt2 = simfo.parse(clockOutTime);

            SimpleDateFormat simdt = new SimpleDateFormat("EEE");
            // Clock times become month/day plus a 12-hour time: in an English locale, a value
            // ending T14:05:00 gives its MM/dd followed by 2:05 PM.
            SimpleDateFormat simdtNew = new SimpleDateFormat("MM/dd h:mm a");
            SimpleDateFormat simdtForScreenShot = new SimpleDateFormat("MM/dd/yyyy h:mm a");
            DateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

            simdt.format(dt);
            startDateOfClockIn = simdtNew.format(dt1);
            endDateOfClockIn = simdtNew.format(dt2);
            // strServerCurrentDate uses the full MM/dd/yyyy h:mm a form and is parsed with an
            // English-locale formatter, unlike the three timestamps above, which use the default
            // locale.
            if (!printdate.equalsIgnoreCase("")) {
                strServerCurrentDate = simdtForScreenShot.format(dateFormat.parse(amounts.getAmounts().getCurrentDateTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the whole job into the printer's command buffer before connecting, then connects and
     * sends. If building or sending fails, the buffer is cleared and the listener removed. On
     * success nothing is finalized here, because onPtrReceive disconnects and finalizes once the
     * printer answers.
     */
    private boolean runPrintReceiptSequence(String printerType) {
        if (!initializeObject("s")) {
            return false;
        }
        if (!createReceiptData()) {
            finalizeObject(mPrinter);
            return false;
        }
        if (!printData("s")) {
            finalizeObject(mPrinter);
            return false;
        }
        return true;
    }


    /**
     * A printerType of "2" selects the TM_U220 model; any other value selects TM_M10. A
     * constructor failure is shown on the UI thread and ends the sequence before any data is
     * built.
     */
    private boolean initializeObject(String printerType) {
        try {
            if (printerType.equalsIgnoreCase("2")) {
                mPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);

            } else {
                mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK, context);
            }
        } catch (Exception e) {
            runOnUi(() -> ShowMsg.showException(e, "Printer", context));
            return false;
        }

        // Registering this fragment routes the asynchronous result of sendData to onPtrReceive.
        mPrinter.setReceiveEventListener(this);
        return true;
    }

    /**
     * Clears the queued print commands and detaches the listener, so a discarded object no longer
     * calls back into this fragment. A null printer is ignored.
     */
    private void finalizeObject(Printer printer) {
        if (printer == null) {
            return;
        }
        printer.clearCommandBuffer();
        printer.setReceiveEventListener(null);
    }

    /**
     * Opens a TCP connection to the stored printer address with a 20000 ms timeout, then begins a
     * transaction. Both steps must succeed for a true result.
     */
    private boolean connectPrinter(String printerType) {
        boolean isBeginTransaction = false;

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.connect("TCP:" + appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS), 20000);

        } catch (Epos2Exception e) {
            // After the generic toast, the known error statuses each get a dialog with a short
            // label; any other status gets only the toast.
            int errorStatus = e.getErrorStatus();
            runOnUi(() -> {
            appUtils.showToast(context, context.getString(R.string.connection_failed_to_printer));
            if (errorStatus == 2) {
                appUtils.showAlertDialogwithMessage(context, "Open Processing failed");
            } else if (errorStatus == 3) {
                appUtils.showAlertDialogwithMessage(context, "connection error");
            } else if (errorStatus == 4) {
                appUtils.showAlertDialogwithMessage(context, "timeout");
            } else if (errorStatus == 5) {
                appUtils.showAlertDialogwithMessage(context, "memory");
            } else if (errorStatus == 6) {
                appUtils.showAlertDialogwithMessage(context, "illegal");
            } else if (errorStatus == 7) {
                appUtils.showAlertDialogwithMessage(context, "processing");
            } else if (errorStatus == 8) {
                appUtils.showAlertDialogwithMessage(context, "unsupported");
            } else if (errorStatus == 9) {
                appUtils.showAlertDialogwithMessage(context, "offline");
            } else if (errorStatus == 255) {
                appUtils.showAlertDialogwithMessage(context, "failure");
            }
            });
            return false;
        }

        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            runOnUi(() -> ShowMsg.showException(e, "beginTransaction", context));
        }

        // A connected printer that fails to begin a transaction is disconnected. A disconnect
        // error changes nothing, since false is returned either way.
        if (!isBeginTransaction) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception disconnectError) {
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Warnings accumulate in one string, so each toast repeats the earlier warning. With paper
     * near its end and battery at level 1, the first toast shows the paper warning and the second
     * shows both. A null status shows nothing, and callers run this on the UI thread because it
     * shows toasts.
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
     * Ends the transaction, disconnects, and shows each failure separately. The disconnect is
     * attempted even when ending the transaction fails, and finalizeObject runs at the end in
     * every case.
     */
    private void disconnectPrinter(Printer printer) {
        if (printer == null) {
            return;
        }

        // endTransaction comes first, closing the transaction that connectPrinter began.
        try {
            printer.endTransaction();
        } catch (final Exception e) {
            runOnUi(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "endTransaction", context);
                }
            });
        }

        try {
            printer.disconnect();
        } catch (final Exception e) {
            runOnUi(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "disconnect", context);
                }
            });
        }
        finalizeObject(printer);
    }

    /**
     * Concatenates the message for every problem found in the status, so several conditions give
     * one combined text. An empty result means no problem was found, which showPrinterResult uses
     * to pick its short format. The status must not be null.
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
        // A mechanical or autocutter error adds two messages: the error itself and the recovery
        // hint.
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        // The specific cause is checked only for auto-recoverable errors. Each overheat case adds
        // the generic overheat text followed by the affected part.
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
     * A status is printable when it exists, the printer responds and it is online. Paper, cover
     * and error states do not block sending.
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
     * Connects, reads the status, posts any warnings, and refuses to send when isPrintable fails.
     * sendData in ePOS2 is asynchronous, so the print result arrives later in onPtrReceive.
     */
    private boolean printData(String printerType) {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter(printerType)) {
            return false;
        }

        // The status is read once after connecting and is shared by the warning display and the
        // printable check.
        PrinterStatusInfo status = mPrinter.getStatus();

        runOnUi(() -> dispPrinterWarnings(status));

        if (!isPrintable(status)) {
            runOnUi(() -> ShowMsg.showMsg(makeErrorMessage(status), context));
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        // PARAM_DEFAULT uses the library's default timeout for the job.
        try {
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            runOnUi(() -> ShowMsg.showException(e, "sendData", context));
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
     * Formats one check row. Null amounts become "0" and a null check number becomes empty. Each
     * amount is formatted with setMoneyFormat, then left-padded by its length so the columns line
     * up. A non-numeric amount makes Double.parseDouble throw, which ends createReceiptData
     * through its generic catch.
     */
    protected String CashAndCreditCheckList(String checkNo, String billamount, String tipamount, String tatolamount) {

        if (billamount == null) {
            billamount = "0";
        }
        if (tipamount == null) {
            tipamount = "0";
        }
        if (tatolamount == null) {
            tatolamount = "0";
        }
        if (checkNo == null) {
            checkNo = "";
        }

        // Two spaces separate the check number from the subtotal column: "101" becomes "101  ".
        String checknoring = checkNo.concat("  ");
        String billamountstring = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(billamount));
        String tipamountstring = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(tipamount));
        String totalamountstring = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(tatolamount));
        String ringtext = "";

        // Bill padding by formatted length: lengths 2 to 4 reach six characters, 5 to 8 reach
        // nine, and longer values get one space.
        if (billamountstring.length() == 2) {
            billamountstring = "    ".concat(billamountstring);
        } else if (billamountstring.length() == 3) {
            billamountstring = "   ".concat(billamountstring);
        } else if (billamountstring.length() == 4) {
            billamountstring = "  ".concat(billamountstring);
        } else if (billamountstring.length() == 5) {
            billamountstring = "    ".concat(billamountstring);
        } else if (billamountstring.length() == 6) {
            billamountstring = "   ".concat(billamountstring);
        } else if (billamountstring.length() == 7) {
            billamountstring = "  ".concat(billamountstring);
        } else if (billamountstring.length() == 8) {
            billamountstring = " ".concat(billamountstring);
        } else if (billamountstring.length() == 9) {
            billamountstring = " ".concat(billamountstring);
        } else if (billamountstring.length() == 10) {
            billamountstring = " ".concat(billamountstring);
        } else if (billamountstring.length() > 10) {
            billamountstring = " ".concat(billamountstring);
        }

        // Tip padding: lengths 5 to 10 reach ten characters (length 5 gets five spaces), lengths 2
        // to 4 get two spaces, and longer values get none.
        if (tipamountstring.length() == 2) {
            tipamountstring = "  ".concat(tipamountstring);
        } else if (tipamountstring.length() == 3) {
            tipamountstring = "  ".concat(tipamountstring);
        } else if (tipamountstring.length() == 4) {
            tipamountstring = "  ".concat(tipamountstring);
        } else if (tipamountstring.length() == 5) {
            tipamountstring = "     ".concat(tipamountstring);
        } else if (tipamountstring.length() == 6) {
            tipamountstring = "    ".concat(tipamountstring);
        } else if (tipamountstring.length() == 7) {
            tipamountstring = "   ".concat(tipamountstring);
        } else if (tipamountstring.length() == 8) {
            tipamountstring = "  ".concat(tipamountstring);
        } else if (tipamountstring.length() == 9) {
            tipamountstring = " ".concat(tipamountstring);
        } else if (tipamountstring.length() == 10) {
            tipamountstring = "".concat(tipamountstring);
        } else if (tipamountstring.length() > 10) {
            tipamountstring = "".concat(tipamountstring);
        }

        // Total padding brings lengths 2 to 10 up to ten characters, for example length 6 plus
        // four spaces. Longer values are left as they are.
        if (totalamountstring.length() == 2) {
            totalamountstring = "        ".concat(totalamountstring);
        } else if (totalamountstring.length() == 3) {
            totalamountstring = "       ".concat(totalamountstring);
        } else if (totalamountstring.length() == 4) {
            totalamountstring = "      ".concat(totalamountstring);
        } else if (totalamountstring.length() == 5) {
            totalamountstring = "     ".concat(totalamountstring);
        } else if (totalamountstring.length() == 6) {
            totalamountstring = "    ".concat(totalamountstring);
        } else if (totalamountstring.length() == 7) {
            totalamountstring = "   ".concat(totalamountstring);
        } else if (totalamountstring.length() == 8) {
            totalamountstring = "  ".concat(totalamountstring);
        } else if (totalamountstring.length() == 9) {
            totalamountstring = " ".concat(totalamountstring);
        } else if (totalamountstring.length() == 10) {
            totalamountstring = "".concat(totalamountstring);
        } else if (totalamountstring.length() > 10) {
            totalamountstring = "".concat(totalamountstring);
        }

        // The four-column row is used whenever the first three parts exceed five characters;
        // otherwise the row holds the check number, ten spaces and the bill. Example: check "101",
        // a bill of length 6, a tip of length 5 and a total of length 6 join as 5 + 9 + 10 + 10 =
        // 34 characters.
        if ((checknoring.length() + billamountstring.length() + tipamountstring.length() > 5)) {
            ringtext = checknoring +
                    billamountstring +
                    tipamountstring +
                    totalamountstring;

        } else {
            String space1 = repeat(" ", 10);
            ringtext = checknoring + space1 +
                    billamountstring;

        }
        return ringtext;
    }

    /**
     * The new char array holds targetLength NUL characters, and each one is replaced by space.
     * repeat(" ", 10) gives ten spaces, repeat("ab", 3) gives "ababab", and 0 gives an empty
     * string.
     */
    protected String repeat(String space, int targetLength) {
        return new String(new char[targetLength]).replace("\0", space);
    }

    /**
     * Formats a section's TOTAL row like CashAndCreditCheckList, but with its own padding tables.
     * Null columns become "0" and a null label becomes empty.
     */
    protected String padLine(String checkno, String col1, String col2, String col3) {
        if (col1 == null) {
            col1 = "0";
        }
        if (col2 == null) {
            col2 = "0";
        }
        if (col3 == null) {
            col3 = "0";
        }
        if (checkno == null) {
            checkno = "";
        }

        // "TOTAL" plus two spaces gives a seven-character label.
        String checknoring = checkno.concat("  ");
        String billamount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(col1));
        String tipamount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(col2));
        String totalamount = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(col3));
        String ringtext = "";
        // Bill padding: lengths 2 to 4 reach ten characters, lengths 5 to 9 get only two spaces,
        // and 10 or more get one.
        if (billamount.length() == 2) {
            billamount = "        ".concat(billamount);
        } else if (billamount.length() == 3) {
            billamount = "       ".concat(billamount);
        } else if (billamount.length() == 4) {
            billamount = "      ".concat(billamount);
        } else if (billamount.length() == 5) {
            billamount = "  ".concat(billamount);
        } else if (billamount.length() == 6) {
            billamount = "  ".concat(billamount);
        } else if (billamount.length() == 7) {
            billamount = "  ".concat(billamount);
        } else if (billamount.length() == 8) {
            billamount = "  ".concat(billamount);
        } else if (billamount.length() == 9) {
            billamount = "  ".concat(billamount);
        } else if (billamount.length() == 10) {
            billamount = " ".concat(billamount);
        } else if (billamount.length() > 10) {
            billamount = " ".concat(billamount);
        }

        // Tip padding brings lengths 2 to 10 up to ten characters: a length 5 value gets five
        // spaces. Longer values get none.
        if (tipamount.length() == 2) {
            tipamount = "        ".concat(tipamount);
        } else if (tipamount.length() == 3) {
            tipamount = "       ".concat(tipamount);
        } else if (tipamount.length() == 4) {
            tipamount = "      ".concat(tipamount);
        } else if (tipamount.length() == 5) {
            tipamount = "     ".concat(tipamount);
        } else if (tipamount.length() == 6) {
            tipamount = "    ".concat(tipamount);
        } else if (tipamount.length() == 7) {
            tipamount = "   ".concat(tipamount);
        } else if (tipamount.length() == 8) {
            tipamount = "  ".concat(tipamount);
        } else if (tipamount.length() == 9) {
            tipamount = " ".concat(tipamount);
        } else if (tipamount.length() == 10) {
            tipamount = "".concat(tipamount);
        } else if (tipamount.length() > 10) {
            tipamount = "".concat(tipamount);
        }

        // Total padding: lengths 2 to 4 reach ten characters, lengths 5 to 10 reach thirteen
        // (length 5 plus eight spaces), and longer values get two spaces.
        if (totalamount.length() == 2) {
            totalamount = "        ".concat(totalamount);
        } else if (totalamount.length() == 3) {
            totalamount = "       ".concat(totalamount);
        } else if (totalamount.length() == 4) {
            totalamount = "      ".concat(totalamount);
        } else if (totalamount.length() == 5) {
            totalamount = "        ".concat(totalamount);
        } else if (totalamount.length() == 6) {
            totalamount = "       ".concat(totalamount);
        } else if (totalamount.length() == 7) {
            totalamount = "      ".concat(totalamount);
        } else if (totalamount.length() == 8) {
            totalamount = "     ".concat(totalamount);
        } else if (totalamount.length() == 9) {
            totalamount = "    ".concat(totalamount);
        } else if (totalamount.length() == 10) {
            totalamount = "   ".concat(totalamount);
        } else if (totalamount.length() > 10) {
            totalamount = "  ".concat(totalamount);
        }


        if ((checknoring.length() + billamount.length() + tipamount.length() > 5)) {
            ringtext = checknoring +
                    billamount +
                    tipamount +
                    totalamount;

        } else {
            String space1 = repeat(" ", 10);
            ringtext = checknoring + space1 +
                    billamount;

        }
        return ringtext;
    }

    /**
     * Formats a label-and-amount line for the tip share and revenue sections: col1 is the label,
     * col2 a secondary value and col3 the amount. The label is padded or cut to twenty characters,
     * and amounts of length 3 to 10 are right-aligned in twelve, giving a 32-character line. col2
     * appears only in the short fallback row.
     */
    protected String padLineForRevenue(String col1, String col2, String col3) {

        // A null label or secondary value becomes empty. A null amount becomes "0" so that it can
        // still be parsed.
        if (col1 == null) {
            col1 = "";
        }
        if (col2 == null) {
            col2 = "";
        }
        if (col3 == null) {
            col3 = "0";
        }
        String checknoring = col1;
        String billamountstring = col3;
        String giftAmountString = col2;
        // Label example: "Bar" (length 3) gets seventeen spaces to reach twenty. An empty label
        // gets no padding.
        if (checknoring.length() == 1) {
            checknoring = checknoring.concat("                   ");
        } else if (checknoring.length() == 2) {
            checknoring = checknoring.concat("                  ");
        } else if (checknoring.length() == 3) {
            checknoring = checknoring.concat("                 ");
        } else if (checknoring.length() == 4) {
            checknoring = checknoring.concat("                ");
        } else if (checknoring.length() == 5) {
            checknoring = checknoring.concat("               ");
        } else if (checknoring.length() == 6) {
            checknoring = checknoring.concat("              ");
        } else if (checknoring.length() == 7) {
            checknoring = checknoring.concat("             ");
        } else if (checknoring.length() == 8) {
            checknoring = checknoring.concat("            ");
        } else if (checknoring.length() == 9) {
            checknoring = checknoring.concat("           ");
        } else if (checknoring.length() == 10) {
            checknoring = checknoring.concat("          ");
        } else if (checknoring.length() == 11) {
            checknoring = checknoring.concat("         ");
        } else if (checknoring.length() == 12) {
            checknoring = checknoring.concat("        ");
        } else if (checknoring.length() == 13) {
            checknoring = checknoring.concat("       ");
        } else if (checknoring.length() == 14) {
            checknoring = checknoring.concat("      ");
        } else if (checknoring.length() == 15) {
            checknoring = checknoring.concat("     ");
        } else if (checknoring.length() == 16) {
            checknoring = checknoring.concat("    ");
        } else if (checknoring.length() == 17) {
            checknoring = checknoring.concat("   ");
        } else if (checknoring.length() == 18) {
            checknoring = checknoring.concat("  ");
        } else if (checknoring.length() > 18) {
            checknoring = checknoring.substring(0, 18).concat("  ");
        }

        Double.parseDouble(billamountstring);
        String ringtext = "";
        billamountstring = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(billamountstring));
        // When INR is the stored default currency, the first character of the formatted amount is
        // replaced with the rupee string resource.
        if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY).equalsIgnoreCase("INR")) {
            String checkfirstString = billamountstring.substring(1);
            billamountstring = getString(R.string.rupeescharacters) + checkfirstString;
        }
        // Amount padding: lengths 3 to 10 all end at twelve characters, for example length 6 plus
        // six spaces. Length 2 ends at thirteen, and longer values get one space.
        if (billamountstring.length() == 2) {
            billamountstring = "           ".concat(billamountstring);
        } else if (billamountstring.length() == 3) {
            billamountstring = "         ".concat(billamountstring);
        } else if (billamountstring.length() == 4) {
            billamountstring = "        ".concat(billamountstring);
        } else if (billamountstring.length() == 5) {
            billamountstring = "       ".concat(billamountstring);
        } else if (billamountstring.length() == 6) {
            billamountstring = "      ".concat(billamountstring);
        } else if (billamountstring.length() == 7) {
            billamountstring = "     ".concat(billamountstring);
        } else if (billamountstring.length() == 8) {
            billamountstring = "    ".concat(billamountstring);
        } else if (billamountstring.length() == 9) {
            billamountstring = "   ".concat(billamountstring);
        } else if (billamountstring.length() == 10) {
            billamountstring = "  ".concat(billamountstring);
        } else if (billamountstring.length() > 10) {
            billamountstring = " ".concat(billamountstring);
        }

        // The secondary value is padded at the end to five characters for lengths 1 to 3, and gets
        // one space when longer.
        if (giftAmountString.length() == 1) {
            giftAmountString = giftAmountString.concat("    ");
        } else if (giftAmountString.length() == 2) {
            giftAmountString = giftAmountString.concat("   ");
        } else if (giftAmountString.length() == 3) {
            giftAmountString = giftAmountString.concat("  ");
        } else if (giftAmountString.length() > 3) {
            giftAmountString = giftAmountString.concat(" ");
        }
        // The label-and-amount line is used whenever the two together exceed five characters. A
        // non-empty label is already padded to twenty, so every non-empty label takes this path.
        if ((checknoring.length() + billamountstring.length() > 5)) {
            ringtext = checknoring +
                    billamountstring;

        } else {
            String space1 = repeat(" ", 10);
            ringtext = giftAmountString + space1 +
                    checknoring;

        }
        return ringtext;
    }


    /**
     * Queues the whole sales receipt into mPrinter's command buffer; nothing reaches the printer
     * until printData sends it. The order is: header image, title, location, employee, print date
     * and range, then the cash summary with the owed line. Check tables follow for cash, credit
     * card, gift card and delivery sales, then tip shares and revenue, then a feed-and-cut. It
     * reads the fields setDatas filled, so a successful server report must load first.
     */
    private boolean createReceiptData() {
        Bitmap bitmap;
        strReceiptImage = "";

        if (strReceiptImage.equalsIgnoreCase("")) {
            // strReceiptImage was emptied just above, so this branch runs and the bundled logo
            // drawable becomes the header bitmap.
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        } else {
            if (strReceiptImage.equalsIgnoreCase("null")) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
            } else {
                byte[] decodeString = Base64.decode(strReceiptImage.getBytes(), Base64.DEFAULT);
                Bitmap decodeBitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
                if (decodeBitmap != null) {
                    bitmap = Bitmap.createScaledBitmap(decodeBitmap, 350, 120, false);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
                }
            }
        }

        StringBuilder textData = new StringBuilder();

        // This check comes after the bitmap is decoded; a missing printer object returns false
        // without queuing anything.
        if (mPrinter == null) {
            return false;
        }
        int i;
        try {
            {
                // The logo is added at full size, converted to one-colour monochrome with halftone
                // dithering.
                mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                mPrinter.addImage(bitmap, 0, 0,
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        Printer.COLOR_1,
                        Printer.MODE_MONO,
                        Printer.HALFTONE_DITHER,
                        Printer.PARAM_DEFAULT,
                        Printer.COMPRESS_AUTO);
                mPrinter.addFeedLine(1);
                mPrinter.addTextSize(1, 1);

                mPrinter.addText("\n");
                mPrinter.addText("Sales Report");
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                mPrinter.addTextSize(1, 1);

                // The employee line uses the spinner's selected label. When the spinner has no
                // selection, as when it was hidden and never filled, the logged-in user's full
                // name from preferences is used instead.
                String strEmpName = detail_report_sp.getSelectedItem() == null ? appUtils.getStringPrefrences(getContext(), constatnts.SH_APPPREF, constatnts.FullName) : detail_report_sp.getSelectedItem().toString();
                Calendar Time = Calendar.getInstance();
                Date dt = Time.getTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = df.format(dt);
                // The printed range is the current startDate and EndDate. The calendar listeners
                // change these without reloading, so they can differ from the range behind the
                // cached amounts.
                String Datesss = startDate + " - " + EndDate;
                mPrinter.addText("\n");
                mPrinter.addText(strResturanName);
                mPrinter.addText("\n");
                mPrinter.addText(strEmpName);
                mPrinter.addText("\n");
                mPrinter.addText("Printed on " + strDate);
                mPrinter.addText("\n");
                mPrinter.addText("Dated - ");
                mPrinter.addText(Datesss);
                mPrinter.addText("\n");
                mPrinter.addText("\n");
                // The label padding shrinks as the formatted amount grows, so the amounts end near
                // the same column. Lengths outside 4 to 10 all use the final branch.
                String TotalCashSaleAmounts_Str = appUtils.setMoneyFormat(context, constatnts, TotalCashSaleAmounts);
                if (TotalCashSaleAmounts_Str.length() == 4) {
                    mPrinter.addText("Cash In Hand                   + " + TotalCashSaleAmounts_Str);
                } else if (TotalCashSaleAmounts_Str.length() == 5) {
                    mPrinter.addText("Cash In Hand                 +  " + TotalCashSaleAmounts_Str);
                } else if (TotalCashSaleAmounts_Str.length() == 6) {
                    mPrinter.addText("Cash In Hand                 + " + TotalCashSaleAmounts_Str);
                } else if (TotalCashSaleAmounts_Str.length() == 7) {
                    mPrinter.addText("Cash In Hand                + " + TotalCashSaleAmounts_Str);
                } else if (TotalCashSaleAmounts_Str.length() == 8) {
                    mPrinter.addText("Cash In Hand               + " + TotalCashSaleAmounts_Str);
                } else if (TotalCashSaleAmounts_Str.length() == 9) {
                    mPrinter.addText("Cash In Hand              + " + TotalCashSaleAmounts_Str);
                } else if (TotalCashSaleAmounts_Str.length() == 10) {
                    mPrinter.addText("Cash In Hand             + " + TotalCashSaleAmounts_Str);
                } else {
                    mPrinter.addText("Cash In Hand            + " + TotalCashSaleAmounts_Str);
                }
                mPrinter.addText("\n");
                // The credit card tip line carries a minus sign because the owed calculation below
                // subtracts it from cash in hand.
                String TipAmount_Str = appUtils.setMoneyFormat(context, constatnts, TipAmount);
                if (TipAmount_Str.length() == 4) {
                    mPrinter.addText("Credit Card Tip                - " + TipAmount_Str);
                } else if (TipAmount_Str.length() == 5) {
                    mPrinter.addText("Credit Card Tip              -  " + TipAmount_Str);
                } else if (TipAmount_Str.length() == 6) {
                    mPrinter.addText("Credit Card Tip              - " + TipAmount_Str);
                } else if (TipAmount_Str.length() == 7) {
                    mPrinter.addText("Credit Card Tip             - " + TipAmount_Str);
                } else if (TipAmount_Str.length() == 8) {
                    mPrinter.addText("Credit Card Tip            - " + TipAmount_Str);
                } else if (TipAmount_Str.length() == 9) {
                    mPrinter.addText("Credit Card Tip           - " + TipAmount_Str);
                } else {
                    mPrinter.addText("Credit Card Tip          - " + TipAmount_Str);
                }
                mPrinter.addText("\n");
                // The declared cash tip is printed for information only; it does not enter the
                // owed calculation below.
                String cashTipAmount_Str = appUtils.setMoneyFormat(context, constatnts, cashTipAmount);
                if (cashTipAmount_Str.length() == 4) {
                    mPrinter.addText("Declare Cash Tip                 " + cashTipAmount_Str);
                } else if (cashTipAmount_Str.length() == 5) {
                    mPrinter.addText("Declare Cash Tip                " + cashTipAmount_Str);
                } else if (cashTipAmount_Str.length() == 6) {
                    mPrinter.addText("Declare Cash Tip               " + cashTipAmount_Str);
                } else if (cashTipAmount_Str.length() == 7) {
                    mPrinter.addText("Declare Cash Tip              " + cashTipAmount_Str);
                } else if (cashTipAmount_Str.length() == 8) {
                    mPrinter.addText("Declare Cash Tip             " + cashTipAmount_Str);
                } else if (cashTipAmount_Str.length() == 9) {
                    mPrinter.addText("Declare Cash Tip            " + cashTipAmount_Str);
                } else {
                    mPrinter.addText("Declare Cash Tip           " + cashTipAmount_Str);
                }
                mPrinter.addText("\n");
                mPrinter.addText("----------------------------------------" + "\n");
                // Owed is cash sales minus card tips. 100.00 cash and 30.00 card tips give 70.00
                // under "Employee owes"; 20.00 and 30.00 give -10.00, printed under "House owes".
                // Exactly zero counts as employee owes.
                double Cashmintustip_Int = TotalCashSaleAmounts - TipAmount;

                String Cashmintustip_Str = appUtils.setMoneyFormat(context, constatnts, Cashmintustip_Int);
                if (Cashmintustip_Int < 0) {
                    if (Cashmintustip_Str.length() == 4) {
                        mPrinter.addText("House owes                       " + Cashmintustip_Str);
                    } else if (Cashmintustip_Str.length() == 5) {
                        mPrinter.addText("House owes                      " + Cashmintustip_Str);
                    } else if (Cashmintustip_Str.length() == 6) {
                        mPrinter.addText("House owes                     " + Cashmintustip_Str);
                    } else if (Cashmintustip_Str.length() == 7) {
                        mPrinter.addText("House owes                    " + Cashmintustip_Str);
                    } else if (Cashmintustip_Str.length() == 8) {
                        mPrinter.addText("House owes                   " + Cashmintustip_Str);
                    } else if (Cashmintustip_Str.length() == 9) {
                        mPrinter.addText("House owes                  " + Cashmintustip_Str);
                    } else {
                        mPrinter.addText("House owes                 " + Cashmintustip_Str);
                    }
                } else {
                    if (Cashmintustip_Str.length() == 4) {
                        mPrinter.addText("Employee owes                    " + Cashmintustip_Str);
                    } else if (Cashmintustip_Str.length() == 5) {
                        mPrinter.addText("Employee owes                   " + Cashmintustip_Str);
                    } else if (Cashmintustip_Str.length() == 6) {
                        mPrinter.addText("Employee owes                  " + Cashmintustip_Str);
                    } else if (Cashmintustip_Str.length() == 7) {
                        mPrinter.addText("Employee owes                 " + Cashmintustip_Str);
                    } else if (Cashmintustip_Str.length() == 8) {
                        mPrinter.addText("Employee owes                " + Cashmintustip_Str);
                    } else if (Cashmintustip_Str.length() == 9) {
                        mPrinter.addText("Employee owes               " + Cashmintustip_Str);
                    } else {
                        mPrinter.addText("Employee owes              " + Cashmintustip_Str);
                    }
                }
                mPrinter.addText("\n");
                mPrinter.addText("-------------------------------------" + "\n");
                mPrinter.addText("\n");

                mPrinter.addText("Cash Sales                           " + "\n");
                mPrinter.addText("\n");
                mPrinter.addText("CHECK#   SUBTOTAL    TIP        TOTAL" + "\n");
                mPrinter.addText("\n");

                // Prints one padded row per cash check. The TOTAL row after the loop uses the
                // server's section totals rather than a sum of these rows.
                for (i = 0; i < cashItemsList.size(); i++) {

                    String Check = String.valueOf(cashItemsList.get(i).getCheckNo());
                    String billMount = String.valueOf(cashItemsList.get(i).getBillAmount());
                    String tip = String.valueOf(cashItemsList.get(i).getTipAmount());
                    String total = String.valueOf(cashItemsList.get(i).getNetAmount());
                    String featlist = CashAndCreditCheckList(Check, billMount, tip, total);
                    mPrinter.addText(featlist);
                    mPrinter.addText("\n");
                }
                mPrinter.addText("\n");

                // cashItem is null until setDatas has run. In that case this line throws, the
                // generic catch returns false, and the sequence clears the buffer.
                String cashsalesamount = padLine("TOTAL", String.valueOf(cashItem.getTotalBillAmount()), String.valueOf(cashItem.getTotalTipAmount()), String.valueOf(cashItem.getTotalNetAmount()));


                mPrinter.addText(cashsalesamount);
                mPrinter.addText("\n");
                mPrinter.addText("-------------------------------------" + "\n");
                mPrinter.addText("\n");
                mPrinter.addText("Credit Card Sales                    " + "\n");
                mPrinter.addText("\n");
                mPrinter.addText("CHECK#   SUBTOTAL    TIP        TOTAL" + "\n");


                // Credit card rows and their total follow the cash pattern, with creditCardItem
                // supplying the TOTAL row.
                for (i = 0; i < creditCardItemArrayList.size(); i++) {
                    String Check = String.valueOf(creditCardItemArrayList.get(i).getCheckNo());
                    String billMount = String.valueOf(creditCardItemArrayList.get(i).getBillAmount());
                    String tip = String.valueOf(creditCardItemArrayList.get(i).getTipAmount());
                    String total = String.valueOf(creditCardItemArrayList.get(i).getNetAmount());
                    String featlist = CashAndCreditCheckList(Check, billMount, tip, total);

                    mPrinter.addText(featlist);
                    mPrinter.addText("\n");
                }
                mPrinter.addText("\n");
                String Creditcardamount = padLine("TOTAL", String.valueOf(creditCardItem.getTotalBillAmount()), String.valueOf(creditCardItem.getTotalTipAmount()), String.valueOf(creditCardItem.getTotalNetAmount()));

                mPrinter.addText(Creditcardamount);

                mPrinter.addText("\n");
                mPrinter.addText("-------------------------------------" + "\n");
                mPrinter.addText("\n");
                mPrinter.addText("Gift Card Sales                      " + "\n");
                mPrinter.addText("\n");
                mPrinter.addText("CHECK#   SUBTOTAL    TIP        TOTAL" + "\n");


                String Giftcardamount = "";
                // Gift card rows are padded the same way. Giftcardamount holds only the most
                // recent row.
                for (i = 0; i < giftCardItemArrayList.size(); i++) {
                    giftCardItemArrayList.get(i).getNetAmount();
                    giftCardItemArrayList.get(i).getBillAmount();

                    String Check = String.valueOf(giftCardItemArrayList.get(i).getCheckNo());
                    String billMount = String.valueOf(giftCardItemArrayList.get(i).getBillAmount());
                    String tip = String.valueOf(giftCardItemArrayList.get(i).getTipAmount());
                    String total = String.valueOf(giftCardItemArrayList.get(i).getNetAmount());
                    Giftcardamount = CashAndCreditCheckList(Check, billMount, tip, total);


                    mPrinter.addText(Giftcardamount);
                    mPrinter.addText("\n");
                }
                mPrinter.addText("\n");
                String Giftcardtotal = padLine("TOTAL", String.valueOf(giftCardItem.getTotalBillAmount()), String.valueOf(giftCardItem.getTotalTipAmount()), String.valueOf(giftCardItem.getTotalNetAmount()));


                mPrinter.addText(Giftcardtotal);
                mPrinter.addText("\n");
                mPrinter.addText("-------------------------------------" + "\n");
                mPrinter.addText("\n");
                mPrinter.addText("Delivery Sales                       " + "\n");
                mPrinter.addText("\n");
                mPrinter.addText("CHECK#   SUBTOTAL    TIP        TOTAL" + "\n");

                // Unlike the other sections, the delivery TOTAL row's tip is summed from the
                // printed rows: tips "1.5" and "2.0" give 3.5, passed to padLine as "3.5". The
                // bill and net totals still come from the server.
                Double ShiftFooterTotalTip = 0.00;
                for (i = 0; i < deliverySalesItemArrayList.size(); i++) {
                    deliverySalesItemArrayList.get(i).getNetAmount();
                    deliverySalesItemArrayList.get(i).getBillAmount();

                    String Check = String.valueOf(deliverySalesItemArrayList.get(i).getCheckNo());
                    String billMount = String.valueOf(deliverySalesItemArrayList.get(i).getBillAmount());
                    String tip = String.valueOf(deliverySalesItemArrayList.get(i).getTipAmount());
                    String total = String.valueOf(deliverySalesItemArrayList.get(i).getNetAmount());
                    String Giftcardamounts = CashAndCreditCheckList(Check, billMount, tip, total);
                    ShiftFooterTotalTip += Double.parseDouble(tip);

                    mPrinter.addText(Giftcardamounts);
                    mPrinter.addText("\n");
                }
                mPrinter.addText("\n");
                String Deliverytotal = padLine("TOTAL", String.valueOf(deliverySalesItems.getTotalBillAmount()), String.valueOf(ShiftFooterTotalTip), String.valueOf(deliverySalesItems.getTotalNetAmount()));


                mPrinter.addText(Deliverytotal);
                mPrinter.addText("\n");
                mPrinter.addText("-------------------------------------" + "\n");
                mPrinter.addText("\n");
                mPrinter.addText("Tip Share                            " + "\n");
                mPrinter.addText("\n");

                String tip = "";
                // Each tip share prints its name and amount through padLineForRevenue. The
                // percentage is passed as the secondary value and appears only in the short
                // fallback row.
                for (i = 0; i < tipShareAMount.size(); i++) {
                    String tipShareName = String.valueOf(tipShareAMount.get(i).getTipShareName());
                    String percentage = String.valueOf(tipShareAMount.get(i).getPercent());
                    String total = String.valueOf(tipShareAMount.get(i).getTipShareAmount());
                    tip = padLineForRevenue(tipShareName, percentage, total);
                    mPrinter.addText(tip);
                    mPrinter.addText("\n");
                }
                mPrinter.addText("\n");
                mPrinter.addText("-------------------------------------" + "\n");
                mPrinter.addText("\n");
                mPrinter.addText("Revenue                              " + "\n");
                mPrinter.addText("\n");

                String revenue = "";
                // Revenue lines reuse the same formatter, with the item's id as the secondary
                // value.
                for (i = 0; i < topLineRevenueItemArrayList.size(); i++) {
                    String revenuName = String.valueOf(topLineRevenueItemArrayList.get(i).getTipShareName());
                    String id = String.valueOf(topLineRevenueItemArrayList.get(i).getTipShareId());
                    String amount = String.valueOf(topLineRevenueItemArrayList.get(i).getTipShareAmount());
                    revenue = padLineForRevenue(revenuName, id, amount);

                    mPrinter.addText(revenue);
                    mPrinter.addText("\n");
                }

                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                // CUT_FEED feeds the paper to the cutter before cutting, ending the job.
                mPrinter.addCut(Printer.CUT_FEED);


            }
            Log.d("EndShiftReport", textData.toString());

            return true;

        } catch (Epos2Exception e) {
            try {

                Log.d("ShiftEndConnects1", "" + e.getLocalizedMessage() + "1" + e.getCause() + "2" + e.getMessage() + "");
                e.printStackTrace();
                return true;
            } catch (Exception ed) {
                Log.d("ShiftEndConnects2", "" + ed.getLocalizedMessage() + "1" + ed.getCause() + "2" + ed.getMessage());
                return false;
            }
        } catch (Exception e) {
            // Any non-printer exception, such as a NumberFormatException from an amount or a
            // NullPointerException from missing report data, returns false so
            // runPrintReceiptSequence clears the buffer.
            Log.d("ShiftEndConnects2", "" + e.getLocalizedMessage() + "1" + e.getCause() + "2" + e.getMessage());
            return false;
        }
    }

    // Maps an ePOS2 callback code to its name
    private String getCodeText(int code) {
        String codeText = "";
        switch (code) {
            case Epos2CallbackCode.CODE_SUCCESS:
                codeText = "PRINT_SUCCESS";
                break;
            case 1:
                codeText = "ERR_TIMEOUT";
                break;
            case 2:
                codeText = "ERR_NOT_FOUND";
                break;
            case 3:
                codeText = "ERR_AUTORECOVER";
                break;
            case 4:
                codeText = "ERR_COVER_OPEN";
                break;
            case 5:
                codeText = "ERR_CUTTER";
                break;
            case 6:
                codeText = "ERR_MECHANICAL";
                break;
            case 7:
                codeText = "ERR_EMPTY";
                break;
            case 8:
                codeText = "ERR_UNRECOVERABLE";
                break;
            case 9:
                codeText = "ERR_SYSTEM";
                break;
            case 10:
                codeText = "ERR_PORT";
                break;
            case 12:
                codeText = "ERR_JOB_NOT_FOUND";
                break;
            case 13:
                codeText = "PRINTING";
                break;
            case 14:
                codeText = "ERR_SPOOLER";
                break;
            case 15:
                codeText = "ERR_BATTERY_LOW";
                break;
            case 16:
                codeText = "ERR_TOO_MANY_REQUESTS";
                break;
            case 17:
                codeText = "ERR_REQUEST_ENTITY_TOO_LARGE";
                break;
            case 18:
                codeText = "CODE_CANCELED";
                break;
            case 19:
                codeText = "ERR_NO_MICR_DATA";
                break;
            case 20:
                codeText = "ERR_ILLEGAL_LENGTH";
                break;
            case 21:
                codeText = "ERR_NO_MAGNETIC_DATA";
                break;
            case 22:
                codeText = "ERR_RECOGNITION";
                break;
            case 23:
                codeText = "ERR_READ";
                break;
            case 24:
                codeText = "ERR_NOISE_DETECTED";
                break;
            case 25:
                codeText = "ERR_PAPER_JAM";
                break;
            case 26:
                codeText = "ERR_PAPER_PULLED_OUT";
                break;
            case 27:
                codeText = "ERR_CANCEL_FAILED";
                break;
            case 28:
                codeText = "ERR_PAPER_TYPE";
                break;
            case 29:
                codeText = "ERR_WAIT_INSERTION";
                break;
            case 30:
                codeText = "ERR_ILLEGAL";
                break;
            case 31:
                codeText = "ERR_INSERTED";
                break;
            case 32:
                codeText = "ERR_WAIT_REMOVAL";
                break;
            case 33:
                codeText = "ERR_DEVICE_BUSY";
                break;
            case 34:
                codeText = "ERR_IN_USE";
                break;
            case 35:
                codeText = "ERR_CONNECT";
                break;
            case 36:
                codeText = "ERR_DISCONNECT";
                break;
            case 37:
                codeText = "ERR_MEMORY";
                break;
            case 38:
                codeText = "ERR_PROCESSING";
                break;
            case 39:
                codeText = "ERR_PARAM";
                break;
            case 255:
                codeText = "ERR_FAILURE";
                break;
            // A code with no case, such as 11, comes back as its decimal text "11".
            default:
                codeText = String.format("%d", code);
                break;
        }
        return codeText;
    }

    /**
     * Builds the text shown after a print: the result title and code name, plus the description
     * title and the error text when makeError is not empty. Each part is tab-indented on its own
     * line, with a blank line before the description.
     */
    public String showPrinterResult(int code, String makeError, Context context) {
        String methodOutput = "";

        if (makeError.isEmpty()) {
            methodOutput = String.format("\t%s\n\t%s\n",
                    context.getString(R.string.title_msg_result), getCodeText(code));
        } else {
            methodOutput = String.format("\t%s\n\t%s\n\n\t%s\n\t%s\n",
                    context.getString(R.string.title_msg_result), getCodeText(code),
                    context.getString(R.string.title_msg_description), makeError);
        }
        return methodOutput;
    }

    /**
     * ePOS2 calls this once the sent job finishes or fails. If the fragment is detached, nothing
     * is shown, but the printer is still disconnected on a new thread.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        final Activity activity = getActivity();
        if (activity == null) {
            new Thread(() -> disconnectPrinter(printerObj)).start();
            return;
        }
        // The result text, toast and warnings are produced on the UI thread because they show
        // toasts.
        activity.runOnUiThread(() -> {
            String result = showPrinterResult(code, makeErrorMessage(status), context);
            appUtils.showToast(context, result);

            dispPrinterWarnings(status);

            // Disconnecting runs on its own thread, keeping the endTransaction and disconnect
            // calls off the UI thread.
            new Thread(() -> disconnectPrinter(printerObj)).start();
        });
    }
}
