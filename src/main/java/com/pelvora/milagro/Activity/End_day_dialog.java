/*
 * Runs the end-of-day screen as a dialog-styled activity. It shows the day's cash total, tip total
 * and their difference from stored preferences, and lets the user either close the day or print an
 * end-day report. Closing the day is two Retrofit calls in order, operation 1 then operation 2,
 * and only a success on both clears the stored day id and the session. Printing first fetches
 * report data from the server. A worker thread then builds and sends a receipt through the static
 * printer object, and the printer's receive callback later ends the transaction and disconnects.
 * The padLine and startAndEndDayLine helpers pad text into fixed-width receipt columns.
 */
package com.pelvora.milagro.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.EndDayMail.CategorySalesItem;
import com.pelvora.milagro.PojoClass.EndDayMail.Data;
import com.pelvora.milagro.PojoClass.EndDayMail.EndDayReportMailResponse;
import com.pelvora.milagro.PojoClass.EndDayMail.JsonMemberVoidItem;
import com.pelvora.milagro.PojoClass.EndDayMail.PaymentMethodsItem;
import com.pelvora.milagro.PojoClass.EndDayReportTotalSalesPrintModel;
import com.pelvora.milagro.PojoClass.EndDaySale.EndDaySaleResponse;
import com.pelvora.milagro.PojoClass.LogoutSuccess.LogoutSuccessResponse;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the printer SDK's ReceiveListener so onPtrReceive is called when a sent print job
 * finishes; that callback is the only place the printer is disconnected after a successful send.
 */
public class End_day_dialog extends AppCompatActivity implements ReceiveListener {

    String COUNTRY = "US";
    String LANGUAGE = "en";
    AppCompatButton btn_submit,btnEndDayReport;
    ImageView close_img;
    EditText et_amount;
    String strEnteredEndDayAMount = "",startDayDate = "",endDayDate = "";
    /**
     * Static, so one Printer is shared by every instance of this activity. initializeObject
     * replaces it on each print, the worker thread fills and sends it, and onPtrReceive
     * disconnects it. It is never reset to null here, so each later print just overwrites it.
     */
    public static Printer mPrinter = null;
    /**
     * Loaded from stored preferences in onCreate; the screen shows endDayAmount, tipAmount and
     * endDayAmount minus tipAmount.
     */
    double endDayAmount = 0.0,tipAmount =0.0;
    Context context;
    AppUtils appUtils;
    Constatnts constatnts;
    /**
     * Read from SH_APPPREF in onCreate and sent with both end-day calls;
     * checkPAXSettingDoneOnServer requires each to be non-null, non-empty and not the text "null".
     */
    private String TSYSTRANSACTIONKEY = "",TSYSDEVICEID="",TSYSOPERATINGUSERID="";
    TextView txtTotalCashSaleAmnt,txtTotalTipAmnt,txtTotalCashBalanceSaleAmnt;
    /**
     * Written by the print worker thread with runPrintReceiptSequence's result, and set false by
     * connectPrinter when the TCP connect fails.
     */
    boolean isPrinted = true;

    /**
     * Timestamps from SystemClock.elapsedRealtime used to ignore repeated taps; mLastClickTimeCash
     * guards the report button.
     */
    private long mLastClickTime = 0,mLastClickTimeCash=0;

    /**
     * Binds the views, loads the stored totals, wires the buttons and loads the three credentials.
     * All of this finishes before the user can tap anything, so the submit handler always sees the
     * loaded credentials.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; together with the transparent
        // background this makes the layout float like a dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.end_day_dialog);
        appUtils = new AppUtils();
        context = this;
        constatnts = new Constatnts();
        btn_submit = findViewById(R.id.btn_submit);
        btnEndDayReport = findViewById(R.id.btnEndDayReport);
        close_img = findViewById(R.id.close_img);
        et_amount = findViewById(R.id.et_amount);
        txtTotalCashSaleAmnt = findViewById(R.id.txtTotalCashSaleAmnt);
        txtTotalTipAmnt = findViewById(R.id.txtTotalTipAmnt);
        txtTotalCashBalanceSaleAmnt = findViewById(R.id.txtTotalCashBalanceSaleAmnt);
        // Double.parseDouble throws if the stored value is missing or not a number, which would
        // crash onCreate, so both preferences must hold numeric text before this screen opens.
        endDayAmount = Double.parseDouble(appUtils.getStringPrefrences(End_day_dialog.this,constatnts.SH_APPPREFSOCKETDATA,constatnts.TOTALBALANCE));
        tipAmount = Double.parseDouble(appUtils.getStringPrefrences(End_day_dialog.this,constatnts.SH_APPPREFSOCKETDATA,constatnts.TipAmountFORENDDAY));
        txtTotalCashSaleAmnt.setText(appUtils.setMoneyFormat(context,constatnts,endDayAmount));
        txtTotalTipAmnt.setText(appUtils.setMoneyFormat(context,constatnts,tipAmount));
        // Example: a stored total of 150.00 and a tip of 20.00 show 130.00 as the cash balance.
        txtTotalCashBalanceSaleAmnt.setText(appUtils.setMoneyFormat(context,constatnts,endDayAmount - tipAmount));
        // Limits the field to at most 10 digits before the point and 2 after; see
        // DecimalDigitsInputFilter for how a refused keystroke is dropped.
        et_amount.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(10, 2) });

        // Checks run in order: network first, then credentials. Only when both pass is the first
        // end-day call made with the trimmed entered amount, which may be empty because nothing
        // here requires a value. Exceptions thrown while starting the call are swallowed.
        btn_submit.setOnClickListener(v -> {
            try {
                if (appUtils.isNetworkAvailable(context)){
                    if (checkPAXSettingDoneOnServer())
                    {
                        EndDayApiCalling(et_amount.getText().toString().trim());
                    }
                    else
                    {
                        // Incomplete credentials only show the message; nothing is sent.
                        showAlertDialogwithMessage(End_day_dialog.this, getString(R.string.end_day_transaction_key));
                    }
                }
                else {
                    appUtils.alertDialogForNoIternet(context);
                }

            } catch (Exception e) {
            }
        });

        btnEndDayReport.setOnClickListener(v -> {
            // Ignores a tap within 500 ms of the last accepted one; for example, taps at 1000 ms
            // and 1300 ms elapsed time send only one report request.
            if (SystemClock.elapsedRealtime() - mLastClickTimeCash < 500) {
                return;
            }
            mLastClickTimeCash = SystemClock.elapsedRealtime();
            EndDayReportApiCalling();
        });

        et_amount
                .setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Submit on the keyboard's done action and hide the soft keyboard
                        btn_submit.performClick();
                        appUtils.hideSoftKeyboard(End_day_dialog.this);
                        return true;
                    }
                    // Returning false for other editor actions lets the default handling run.
                    return false;
                });
        // Closing only finishes the activity; no request is sent.
        close_img.setOnClickListener(v -> finish());

        TSYSOPERATINGUSERID = appUtils.getStringPrefrences(End_day_dialog.this, constatnts.SH_APPPREF, constatnts.PAX_USERID);
        TSYSTRANSACTIONKEY = appUtils.getStringPrefrences(End_day_dialog.this, constatnts.SH_APPPREF, constatnts.PAX_transactionKey);
        TSYSDEVICEID = appUtils.getStringPrefrences(End_day_dialog.this, constatnts.SH_APPPREF, constatnts.PAX_DEVICE_ID);

        checkPAXSettingDoneOnServer();


    }

    /**
     * Shows the shared message dialog. Its OK button starts the end-day request and finishes this
     * activity without waiting for the response, while the close icon only dismisses.
     */
    private void EndDayDialog(Context context,String strMessage)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout._transactionkey_alert_dialog, null);
        builder.setView(view);
        final AlertDialog subjectAlertDialog = builder.create();
        CardView btnOk = view.findViewById(R.id.btnOk);
        TextView txtMsg = view.findViewById(R.id.txtMsg);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        imgClose.setVisibility(View.VISIBLE);
        txtMsg.setText(strMessage);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EndDayApiCalling(et_amount.getText().toString().trim());
                finish();
                subjectAlertDialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectAlertDialog.dismiss();
            }
        });
        // The dialog can be cancelled with back or an outside tap as well as the close icon.
        builder.setCancelable(true);
        subjectAlertDialog.setCancelable(true);
        subjectAlertDialog.show();
    }

    /**
     * Shows a message in the same layout as EndDayDialog, but here OK and the close icon both only
     * dismiss; the submit handler uses it when the credentials are incomplete.
     */
    public void showAlertDialogwithMessage(Context context, String strMessageBody) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout._transactionkey_alert_dialog, null);
        builder.setView(view);
        final AlertDialog subjectAlertDialog = builder.create();
        CardView btnOk = (CardView) view.findViewById(R.id.btnOk);
        TextView txtMsg = (TextView) view.findViewById(R.id.txtMsg);
        ImageView imgClose = (ImageView) view.findViewById(R.id.imgClose);
        imgClose.setVisibility(View.VISIBLE);
        txtMsg.setText(strMessageBody);

        btnOk.setOnClickListener(v -> subjectAlertDialog.dismiss());
        imgClose.setOnClickListener(v -> subjectAlertDialog.dismiss());
        builder.setCancelable(true);
        subjectAlertDialog.setCancelable(true);
        subjectAlertDialog.show();
    }

    /**
     * Returns true only when all three credential strings are non-null, non-empty and not the
     * literal text "null" in any case; for example, a device id stored as "NULL" makes it false.
     * It reads the fields, so it is only meaningful after onCreate has loaded them.
     */
    private boolean checkPAXSettingDoneOnServer()
    {
        boolean value= false;
        if ((null != TSYSOPERATINGUSERID && !TSYSOPERATINGUSERID.equalsIgnoreCase("null") && !TSYSOPERATINGUSERID.equalsIgnoreCase(""))
                &&(null != TSYSTRANSACTIONKEY && !TSYSTRANSACTIONKEY.equalsIgnoreCase("null") && !TSYSTRANSACTIONKEY.equalsIgnoreCase(""))
                && (null != TSYSDEVICEID && !TSYSDEVICEID.equalsIgnoreCase("null") && !TSYSDEVICEID.equalsIgnoreCase(""))) {
            value= true;
        }
        else {
            value= false;
        }
        return value;
    }

    /**
     * Returns the longest prefix of str that fits MAX_BEFORE_POINT integer digits and MAX_DECIMAL
     * fractional digits, stopping at the first character that would exceed either limit. A leading
     * '.' gets a "0" prepended. With (3, 2), "12345.6" returns "123" and "12.345" returns "12.34".
     * An empty str throws at charAt(0).
     */
    public String PerfectDecimal(String str, int MAX_BEFORE_POINT, int MAX_DECIMAL){
        if(str.charAt(0) == '.') str = "0"+str;
        int max = str.length();

        String rFinal = "";
        boolean after = false;
        int i = 0, up = 0, decimal = 0; char t;
        while(i < max){
            t = str.charAt(i);
            // Characters before the first '.' count toward the integer limit; after it, every
            // non-'.' character counts toward the fractional limit.
            if(t != '.' && after == false){
                up++;
                if(up > MAX_BEFORE_POINT) return rFinal;
            }else if(t == '.'){
                after = true;
            }else{
                decimal++;
                if(decimal > MAX_DECIMAL)
                    return rFinal;
            }
            rFinal = rFinal + t;
            i++;
        }return rFinal;
    }

    /**
     * Refuses any edit that would make the whole field text stop matching the pattern, rather than
     * checking only the typed character.
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        private static final int DIGITS_BEFORE_ZERO_DEFAULT = 100;
        private static final int DIGITS_AFTER_ZERO_DEFAULT = 100;
        private Pattern mPattern;

        private int mDigitsBeforeZero;
        private int mDigitsAfterZero;

        /**
         * A null limit falls back to 100 digits on that side.
         */
        public DecimalDigitsInputFilter(Integer digitsBeforeZero, Integer digitsAfterZero) {
            mDigitsBeforeZero = (digitsBeforeZero != null ? digitsBeforeZero : DIGITS_BEFORE_ZERO_DEFAULT);
            mDigitsAfterZero = (digitsAfterZero != null ? digitsAfterZero : DIGITS_AFTER_ZERO_DEFAULT);

            // Allows an optional minus, up to mDigitsBeforeZero digits matched possessively, and
            // an optional point with up to mDigitsAfterZero digits. The empty alternative between
            // the two bars and the trailing optional point also let an empty field or a lone "."
            // pass. With (10, 2), "12.3" and "." match but "12.345" does not.
            mPattern = Pattern.compile("-?[0-9]{0," + (mDigitsBeforeZero) + "}+((\\.[0-9]{0," + (mDigitsAfterZero)
                    + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String replacement = source.subSequence(start, end).toString();
            // Builds the text the field would hold after the edit: the part before dstart, the
            // replacement, then the part after dend. Example: with "12.3" and the cursor at the
            // end, typing "4" gives "12.34", which matches; typing "5" next gives "12.345" and is
            // refused.
            String newVal = dest.subSequence(0, dstart).toString() + replacement + dest.subSequence(dend, dest.length()).toString();
            Matcher matcher = mPattern.matcher(newVal);
            // Returning null accepts the edit unchanged.
            if (matcher.matches())
                return null;

            // On refusal, a deletion (empty source) returns the text it would have removed, which
            // puts that text back; an insertion returns "", which drops the typed characters.
            if (TextUtils.isEmpty(source))
                return dest.subSequence(dstart, dend);
            else
                return "";
        }
    }

    /**
     * First step of closing the day: posts operation 1 with the stored day id, the entered drawer
     * amount and the three credentials. Only when the body's info code is 200 does it go on to
     * EndDayApiForceAPiCalling with the same amount; any other code just shows the server's
     * message.
     */
    private void EndDayApiCalling(String strEnteredEndDayAMount)
    {
        appUtils.showProgressbar(context);

        Map<String, String> params = new HashMap<String, String>();
        // If the preference lookup returns null, String.valueOf turns it into the text "null"
        // rather than failing.
        params.put("id",  String.valueOf(appUtils.getStringPrefrences(End_day_dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID)));
        params.put("operation","1");
        params.put("amountOperation","1");
        params.put("totalDrawerAmounts", strEnteredEndDayAMount);

        // trim() needs the device id and user id to be non-null; the submit path checks that
        // through checkPAXSettingDoneOnServer before reaching here.
        params.put("deviceId", TSYSDEVICEID.trim());
        params.put("transactionKey", TSYSTRANSACTIONKEY);
        params.put("operatingUserID", TSYSOPERATINGUSERID.trim());

        Call<EndDaySaleResponse> call = ApiService.buildService(this).
                EndDaySaleResponse(appUtils.getStringPrefrences(End_day_dialog.this, constatnts.SH_APPPREF, constatnts.Access_Token),params);
        // enqueue runs the request asynchronously; on Android, Retrofit delivers these callbacks
        // on the main thread, so the UI calls inside are allowed.
        call.enqueue(new Callback<EndDaySaleResponse>() {
            @Override
            public void onResponse(Call<EndDaySaleResponse> call, Response<EndDaySaleResponse> response) {
                appUtils.hideProgressbar();
                // A 401 means the token is no longer accepted, so the session preferences are
                // wiped and the user is sent to MainActivity. A 419 does nothing beyond the
                // progress bar already being hidden.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(End_day_dialog.this, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(End_day_dialog.this, MainActivity.class, Bundle.EMPTY);
                } else if (response.code() == 419) {

                } else {
                    if (response.body() != null) {
                        // The HTTP status can be 200 while the body's info code reports a failure;
                        // only info code 200 counts as success.
                        if (response.body().getInfo().getCode() == 200)//succes response
                        {
                            appUtils.showToast(End_day_dialog.this, response.body().getData().getResponseMsg());
                            // Chains the second, confirming call; the day is not closed until that
                            // call also succeeds.
                            EndDayApiForceAPiCalling(strEnteredEndDayAMount);

                        }//success response
                        else {
                            appUtils.showToast(End_day_dialog.this, response.body().getData().getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(End_day_dialog.this, getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<EndDaySaleResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                // Network or conversion failures show the throwable's message after passing it
                // through appUtils.showMessage.
                appUtils.showToast(End_day_dialog.this, appUtils.showMessage(End_day_dialog.this, "" + t.getMessage()));
            }
        });
    }

    /**
     * Second step of closing the day: sends the same parameters as the first call, but with
     * operation and amountOperation set to 2.
     */
    private void EndDayApiForceAPiCalling(String strEnteredEndDayAMount)
    {
        appUtils.showProgressbar(End_day_dialog.this);

        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(appUtils.getStringPrefrences(End_day_dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID)));
        params.put("operation","2");
        params.put("amountOperation","2");
        params.put("totalDrawerAmounts", strEnteredEndDayAMount);
        params.put("deviceId", TSYSDEVICEID.trim());
        params.put("transactionKey", TSYSTRANSACTIONKEY);
        params.put("operatingUserID", TSYSOPERATINGUSERID.trim());

        Call<EndDaySaleResponse> call = ApiService.buildService(End_day_dialog.this).
                EndDaySaleResponse(appUtils.getStringPrefrences(End_day_dialog.this, constatnts.SH_APPPREF, constatnts.Access_Token),params);
        call.enqueue(new Callback<EndDaySaleResponse>() {
            @Override
            public void onResponse(Call<EndDaySaleResponse> call, Response<EndDaySaleResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(End_day_dialog.this, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(End_day_dialog.this, MainActivity.class, Bundle.EMPTY);
                } else if (response.code() == 419) {

                } else {
                    if (response.body() != null) {
                        if (response.body().getInfo().getCode() == 200)//succes response
                        {
                            appUtils.showToast(End_day_dialog.this, response.body().getData().getResponseMsg());
                            // Success blanks the day id in the socket-data preferences first,
                            // because the session clear on the next line only touches SH_APPPREF.
                            // Then the app returns to MainActivity and this activity finishes.
                            appUtils.setStringPrefrences(End_day_dialog.this, constatnts.SH_APPPREFSOCKETDATA, "",constatnts.DAY_ID);
                            appUtils.removeAllPrefrences(End_day_dialog.this, constatnts.SH_APPPREF);
                            appUtils.simpleIntentFinish(End_day_dialog.this, MainActivity.class, Bundle.EMPTY);
                            finish();
                        }//success response
                        else {
                            appUtils.showToast(End_day_dialog.this, response.body().getData().getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(End_day_dialog.this, getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<EndDaySaleResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(End_day_dialog.this, appUtils.showMessage(End_day_dialog.this, "" + t.getMessage()));
            }
        });
    }

    /**
     * Logs out with the stored token; a success or a 401 both clear the session preferences and
     * open MainActivity. Unlike the end-day calls, a null data object is reported as a broken
     * response. Exceptions while building the call only hide the progress bar.
     */
    public void OnLogoutApiCalling(){
        try {
            appUtils.showProgressbar(End_day_dialog.this);

            Call<LogoutSuccessResponse> call = ApiService.buildService(End_day_dialog.this).
                    LogoutSuccess(appUtils.getStringPrefrences(End_day_dialog.this, constatnts.SH_APPPREF, constatnts.Access_Token));
            call.enqueue(new Callback<LogoutSuccessResponse>() {
                @Override
                public void onResponse(Call<LogoutSuccessResponse> call, Response<LogoutSuccessResponse> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(End_day_dialog.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(End_day_dialog.this, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getInfo().getCode() == 200)//succes response
                                {
                                    appUtils.showToast(End_day_dialog.this, response.body().getData().getResponseMsg());
                                    appUtils.removeAllPrefrences(End_day_dialog.this, constatnts.SH_APPPREF);
                                    appUtils.simpleIntentFinish(End_day_dialog.this, MainActivity.class, Bundle.EMPTY);
                                }
                                else {
                                    appUtils.showToast(End_day_dialog.this, response.body().getData().getResponseMsg());
                                }
                            } else {
                                appUtils.showToast(End_day_dialog.this, getString(R.string.server_response_broken));
                            }
                        } else {
                            appUtils.showToast(End_day_dialog.this, getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<LogoutSuccessResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(End_day_dialog.this, appUtils.showMessage(End_day_dialog.this, "" + t.getMessage()));
                }
            });
        }catch (Exception e){
            appUtils.hideProgressbar();
        }
    }

    /**
     * Requests the end-day report for the stored location and day, and on info code 200 hands the
     * returned Data to PrintEndDayReport. The JSON body carries empty start and end dates and the
     * location id wrapped in a one-element array. The other arguments are the token, the location
     * id, a fixed comma-separated string, the day id and "0".
     */
    public void EndDayReportApiCalling(){
        try {


            ArrayList<Integer> locationList          = new ArrayList<>();
            // Integer.parseInt throws if the stored location id is missing or not a number; the
            // catch below then hides the progress bar and no request is sent.
            locationList.add(Integer.parseInt(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId)));
            String strStartDayDate = appUtils.getStringPrefrences(End_day_dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.STARTDAYDate);
            String strFormatStartDate = appUtils.setDateFormatwithouttime(strStartDayDate);
            Date currentTimingsDate = Calendar.getInstance().getTime();
            SimpleDateFormat finalFormatCurrentTimings = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String strSendCurrentTime = finalFormatCurrentTimings.format(currentTimingsDate);

            appUtils.showProgressbar(End_day_dialog.this);

            JSONObject endDayReportBody = new JSONObject();
            endDayReportBody.put("startDate", "");
            endDayReportBody.put("endDate", "");
            // new JSONArray(list) serializes the list, so a location id of 7 is sent as [7].
            endDayReportBody.put("location_id", new JSONArray(locationList));
            Call<EndDayReportMailResponse> call = ApiService.buildService(this).EndDayReportReceiptPrintApiCalling(
                    appUtils.getStringPrefrences(End_day_dialog.this, constatnts.SH_APPPREF, constatnts.Access_Token),
                    appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId),
                    "reports1@mail.example,reports2@mail.example,reports3@mail.example,reports4@mail.example",
                    appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID), "0",
                    endDayReportBody.toString());
            call.enqueue(new Callback<EndDayReportMailResponse>() {
                @Override
                public void onResponse(Call<EndDayReportMailResponse> call, Response<EndDayReportMailResponse> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(End_day_dialog.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(End_day_dialog.this, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getInfo().getCode() == 200)//succes response
                                {
                                    appUtils.showToast(End_day_dialog.this, response.body().getData().getResponseMsg());
                                    PrintEndDayReport(response.body().getData());
                                }
                                else {
                                    appUtils.showToast(End_day_dialog.this, response.body().getData().getResponseMsg());
                                }
                            } else {
                                appUtils.showToast(End_day_dialog.this, getString(R.string.server_response_broken));
                            }
                        } else {
                            appUtils.showToast(End_day_dialog.this, getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<EndDayReportMailResponse> call, Throwable t) {
                    // Logs the failure under the tag endDayError before showing it to the user.
                    Log.d("endDayError", "" + t.getLocalizedMessage());
                    appUtils.hideProgressbar();
                    appUtils.showToast(End_day_dialog.this, appUtils.showMessage(End_day_dialog.this, "" + t.getMessage()));
                }
            });
        }catch (Exception e){
            appUtils.hideProgressbar();
        }
    }

    /**
     * Shows a full-screen alert with a title and description. Its dismiss button is hidden, so
     * Proceed is the only button. Proceed dismisses the alert, starts the end-day call with the
     * entered amount and finishes this activity. Back or an outside tap can still cancel it.
     */
    private void PaxIpIssuess(String strTitle,String strDescription){
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout._alert_dialog, null);
        TextView txtTableEditHeader = (TextView) view.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdateFloor = (TextView) view.findViewById(R.id.btnUpdateFloor);
        TextView btnDismissFloor = (TextView) view.findViewById(R.id.btnDismissFloor);
        TextView txtDescription = (TextView) view.findViewById(R.id.txtDescription);

        builder.setView(view);

        final AlertDialog paxDialogIssues = builder.create();

        txtTableEditHeader.setText(strTitle);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(strDescription);

        btnDismissFloor.setVisibility(View.GONE);
        btnDismissFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paxDialogIssues.dismiss();
            }
        });
        btnUpdateFloor.setText(getString(R.string.proceed));
        btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != paxDialogIssues && paxDialogIssues.isShowing()) {
                    paxDialogIssues.dismiss();
                }
                EndDayApiCalling(et_amount.getText().toString().trim());
                finish();
            }
        });
        builder.setCancelable(true);
        paxDialogIssues.setCancelable(true);
        // Showing a dialog for a destroyed activity fails, so showing is skipped in that case.
        if (!isDestroyed())
        {
            paxDialogIssues.show();
        }

    }

    /**
     * Printing runs on a new thread because connecting and sending block, and the result is stored
     * in isPrinted. Without network the method only shows the no-internet alert.
     */
    private void PrintEndDayReport(Data data)
    {
        boolean isnetConnected = appUtils.isNetworkAvailable(this);

        if (isnetConnected) {

            new Thread(new Runnable() {
                @Override
                public void run() {

                    isPrinted = runPrintReceiptSequence(data);
                }
            }).start();
        } else {
            appUtils.alertDialogForNoIternet(context);
        }
    }

    /**
     * Runs the print steps in order: create the printer object, queue the receipt commands, then
     * connect and send. A failure after the object exists clears the command buffer and detaches
     * the listener before returning false. A true result only means the data was sent;
     * disconnecting happens later in onPtrReceive.
     */
    private boolean runPrintReceiptSequence(Data data)
    {
        // The series "s" is not "2", so initializeObject picks the second model constant.
        if (!initializeObject("s")) {
            return false;
        }

        try {
            if (!createReceiptData(data)) {
                finalizeObject(mPrinter);
                return false;
            }
        } catch (Epos2Exception e) {
            e.printStackTrace();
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
     * Connects, reads the status and sends the queued commands with PARAM_DEFAULT as the timeout.
     * If the printer is not connected or is offline, the error text is shown and the printer is
     * disconnected without sending. On success the connection and transaction stay open for
     * onPtrReceive to close.
     */
    private boolean printData(String strPrinterSeries) {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter(strPrinterSeries)) {
            return false;
        }

        PrinterStatusInfo status = mPrinter.getStatus();

        // Warnings are toasts, so they are posted to the UI thread from this worker thread.
        runOnUiThread(() -> dispPrinterWarnings(status));

        if (!isPrintable(status)) {
            // This error message and disconnect happen only when the status reports not connected
            // or offline.
            runOnUiThread(() -> ShowMsg.showMsg(makeErrorMessage(status), context));
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            // sendData transmits everything queued by createReceiptData; completion is reported
            // later through onPtrReceive.
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            runOnUiThread(() -> ShowMsg.showException(e, "sendData", context));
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
     * Creates a new Printer for the given series: "2" selects one model constant and any other
     * value selects the other, both with the ANK language model. The listener is attached so
     * onPtrReceive fires when a job completes. A constructor exception is shown on the UI thread
     * and yields false.
     */
    private boolean initializeObject(String strPrinterSeries) {
        try {
            if (strPrinterSeries.equalsIgnoreCase("2")) {
                mPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, getApplicationContext());

            } else {
                mPrinter = new Printer(Printer.TM_M10, Printer.MODEL_ANK, getApplicationContext());

            }
        } catch (Exception e) {
            runOnUiThread(() -> ShowMsg.showException(e, "Printer", context));
            return false;
        }

        mPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Drops queued commands and detaches the listener, while the Printer object itself stays in
     * mPrinter. A null printer is ignored.
     */
    private void finalizeObject(Printer printer) {
        if (printer == null) {
            return;
        }

        // clearCommandBuffer discards any commands queued by createReceiptData that were not sent.
        printer.clearCommandBuffer();

        printer.setReceiveEventListener(null);
    }

    /**
     * Opens a TCP connection to the stored printer IP with a 20000 ms timeout, then begins a
     * transaction. If connecting fails, it sets isPrinted false and returns false without a
     * message. If beginTransaction fails, the exception is shown and the connection is closed
     * before returning false.
     */
    private boolean connectPrinter(String strPrinterSeries) {
        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.connect("TCP:" +  appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PRINTERIPADDRESS), 20000);
        } catch (Exception e) {
            isPrinted = false;
            return false;
        }

        boolean isBeginTransactionSuccess = false;
        try {
            // The transaction stays open for this job until endTransaction in disconnectPrinter.
            mPrinter.beginTransaction();
            isBeginTransactionSuccess = true;
        } catch (Exception e) {
            runOnUiThread(() -> ShowMsg.showException(e, "beginTransaction", context));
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
     * Queues the whole report on mPrinter: the logo, the title at double size, one text block
     * built in textData, then a feed and cut. It only buffers commands; nothing reaches the
     * printer until sendData. It returns false only when mPrinter is null, and an SDK command
     * error throws Epos2Exception to the caller.
     */
    private boolean createReceiptData(Data data) throws Epos2Exception{
        Bitmap appLogo = null;

        String imageLoggedUrlEncoded = data.getReceiptImageUrlBase64();

        // A null, empty or "null" string falls back to the bundled logo. Otherwise the string is
        // Base64-decoded and scaled to 350 by 120 pixels, and bytes that BitmapFactory cannot
        // decode also fall back to the logo.
        if (null != imageLoggedUrlEncoded) {
            if (imageLoggedUrlEncoded.equalsIgnoreCase("")) {
                appLogo = BitmapFactory.decodeResource(End_day_dialog.this.getResources(), R.drawable.logo);
            } else if (imageLoggedUrlEncoded.equalsIgnoreCase("null")) {
                appLogo = BitmapFactory.decodeResource(End_day_dialog.this.getResources(), R.drawable.logo);
            } else {
                byte[] decodedString = Base64.decode(imageLoggedUrlEncoded.getBytes(), Base64.DEFAULT);
                appLogo = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                if (null != appLogo) {
                    appLogo = Bitmap.createScaledBitmap(appLogo, 350, 120, false);
                } else {
                    appLogo = BitmapFactory.decodeResource(End_day_dialog.this.getResources(), R.drawable.logo);
                }
            }
        } else {
            appLogo = BitmapFactory.decodeResource(End_day_dialog.this.getResources(), R.drawable.logo);
        }

        StringBuilder textData = new StringBuilder();

        if (mPrinter == null) {
            return false;
        }

        // Center alignment applies to the logo and the title lines that follow.
        mPrinter.addTextAlign(Printer.ALIGN_CENTER);
        mPrinter.addImage(appLogo, 0, 0,
                appLogo.getWidth(),
                appLogo.getHeight(),
                Printer.COLOR_1,
                Printer.MODE_MONO,
                Printer.HALFTONE_DITHER,
                Printer.PARAM_DEFAULT,
                Printer.COMPRESS_AUTO);

        mPrinter.addFeedLine(1);
        // Prints the title at double width and height, then returns to normal size for the body.
        mPrinter.addTextSize(2, 2);
        mPrinter.addText("\n");
        mPrinter.addText("End Day Report\n");
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length()); // Clear the buffer
        mPrinter.addTextSize(1, 1);

        textData.append("\n");

        textData.append("Restaurant Date & Time");
        textData.append("              ");
        textData.append("\n");

        textData.append("Start Date");
        textData.append("        ");
        textData.append(data.getStartDate());
        textData.append("\n");

        // An empty end date prints the start date in its place, so both rows always appear.
        if (!data.getEndDate().equalsIgnoreCase("")) {
            textData.append("End Date");
            textData.append("          ");
            textData.append(data.getEndDate());
            textData.append("\n");
        } else {
            textData.append("End Date");
            textData.append("          ");
            textData.append(data.getStartDate());
            textData.append("\n");
        }

        /*Total Sales*/
        ArrayList<EndDayReportTotalSalesPrintModel> totalSalesList = new ArrayList<>();
        totalSalesList.add(new EndDayReportTotalSalesPrintModel("Taxable Sales", data.getTotalSales().getTaxableSalesCount(), data.getTotalSales().getTaxableSales(),
                "Tax Exempt Sales", data.getTotalSales().getTaxExemptCount(), data.getTotalSales().getTaxExempt(),
                "Tax", data.getTotalSales().getTotalTaxCount(), String.valueOf(data.getTotalSales().getTotalTax()),
                "Service Charge", data.getTotalSales().getTotalServiceChargeCount(), data.getTotalSales().getServiceCharge(),
                "Gift Card Pur/Ref", data.getTotalSales().getGiftCardSalesCount(), data.getTotalSales().getGiftCardSales(),
                "Tip", data.getTotalSales().getCollectedTipCount(), data.getTotalSales().getCollectedTip(),
                "Loyalty", data.getTotalSales().getTotalLoyaltyCount(), data.getTotalSales().getLoyalty(),
                "Promo code", data.getTotalSales().getTotalPromoCodeCount(), data.getTotalSales().getPromoCode(),
                "Refund", data.getTotalSales().getTotalRefundCount(), String.valueOf(data.getTotalSales().getRefund())
        ));
        // Each padLine row is 37 columns for typical values: a 16-character label, an 8-character
        // right-aligned count and a 13-character right-aligned amount.
        textData.append(padLine("Total Sales", "", String.valueOf(data.getTotalSales().getTotalSales()), String.valueOf(37)));
        textData.append("\n");
        textData.append("-----------------------------------");
        textData.append("\n");
        textData.append(padLine("Taxable Sales", data.getTotalSales().getTaxableSalesCount(), data.getTotalSales().getTaxableSales(), String.valueOf(37)));
        textData.append("\n");
        textData.append(padLine("Tax Exempt Sales", data.getTotalSales().getTaxExemptCount(), data.getTotalSales().getTaxExempt(), String.valueOf(37)));
        textData.append("\n");
        textData.append(padLine("Tax", data.getTotalSales().getTotalTaxCount(), String.valueOf(data.getTotalSales().getTotalTax()), String.valueOf(37)));
        textData.append("\n");
        textData.append(padLine("Service Charge", data.getTotalSales().getTotalServiceChargeCount(), data.getTotalSales().getServiceCharge(), String.valueOf(37)));
        textData.append("\n");
        textData.append(padLine("Gift Card Pur/Ref", data.getTotalSales().getGiftCardSalesCount(), data.getTotalSales().getGiftCardSales(), String.valueOf(37)));
        textData.append("\n");
        textData.append(padLine("Tip", data.getTotalSales().getCollectedTipCount(), data.getTotalSales().getCollectedTip(), String.valueOf(37)));
        textData.append("\n");
        textData.append(padLine("Loyalty", data.getTotalSales().getTotalLoyaltyCount(), data.getTotalSales().getLoyalty(), String.valueOf(37)));
        textData.append("\n");
        textData.append(padLine("Promo code", data.getTotalSales().getTotalPromoCodeCount(), data.getTotalSales().getPromoCode(), String.valueOf(37)));
        textData.append("\n");
        textData.append(padLine("Refund", data.getTotalSales().getTotalRefundCount(), String.valueOf(data.getTotalSales().getRefund()), String.valueOf(37)));
        textData.append("\n");
        textData.append("-----------------------------------");
        textData.append("\n");

        /*Payment Summary*/
        textData.append("\n");
        textData.append("\n");
        textData.append(padLine("Payment Summary", "", data.getPaymentSummary().getTotal(), String.valueOf(37)));
        textData.append("\n");
        textData.append("-----------------------------------\n");
        // One row per payment method with its name, count and amount; an empty list prints only
        // the header and the rules.
        if (data.getPaymentSummary().getPaymentMethods().size() > 0) {
            for (PaymentMethodsItem paymentMethodsItem : data.getPaymentSummary().getPaymentMethods()) {
                textData.append(padLine(String.valueOf(paymentMethodsItem.getName()), String.valueOf(paymentMethodsItem.getCount()), paymentMethodsItem.getAmount(), String.valueOf(37)));
                textData.append("\n");
            }
        }
        textData.append("-----------------------------------\n");

        /*Promo Summary*/
        textData.append("\n");
        textData.append("\n");
        // The promo header total comes from the total-sales promo code amount, not from summing
        // the promo rows below it.
        textData.append(padLine("Promo Summary", "", data.getTotalSales().getPromoCode(), String.valueOf(37)));
        textData.append("\n");
        textData.append("-----------------------------------\n");
        if (data.getPromoSummary().size() > 0) {
            for (Data.PromoListItem promoListItem : data.getPromoSummary()) {
                textData.append(padLine(String.valueOf(promoListItem.getPromocode()), String.valueOf(promoListItem.getPromoCount()), String.valueOf(promoListItem.getDiscountAmount()), String.valueOf(37)));
                textData.append("\n");
            }
        }
        textData.append("-----------------------------------\n");

        /*PaidOut Summary*/
        textData.append("\n");
        textData.append("\n");
        textData.append(padLine("PaidOut Summary", "", String.valueOf(data.getPaidOut().getPayOutAmount()), String.valueOf(37)));
        textData.append("\n");
        textData.append("-----------------------------------\n");
        textData.append(padLine(data.getPaidOut().getName(), String.valueOf(data.getPaidOut().getPaidoutCount()), String.valueOf(data.getPaidOut().getPayOutAmount()), String.valueOf(37)));
        textData.append("\n");
        textData.append("-----------------------------------\n");

        /*Voids Summary*/
        textData.append("\n");
        textData.append("\n");
        // The void rows, including their header, appear only when the void list is non-empty; the
        // Void Check and Void Items rows read only the first entry.
        if (data.getJsonMemberVoid().size() > 0) {
            double voidCount = 0;

            for (JsonMemberVoidItem voidItem : data.getJsonMemberVoid()) {
                voidCount = Double.parseDouble(voidItem.getItemCancel()) + (voidItem.getGroupCancel());
            }
            textData.append(padLine("Voids", "", String.valueOf(voidCount), String.valueOf(37)));
            textData.append("\n");
            textData.append("-----------------------------------\n");
            textData.append(padLine("Void Check", String.valueOf(data.getJsonMemberVoid().get(0).getGroupCancelCount()), String.valueOf(data.getJsonMemberVoid().get(0).getGroupCancel()), String.valueOf(37)));
            textData.append("\n");
            textData.append(padLine("Void Items", String.valueOf(data.getJsonMemberVoid().get(0).getItemCancelCount()), String.valueOf(data.getJsonMemberVoid().get(0).getItemCancel()), String.valueOf(37)));
            textData.append("\n");
        }
        textData.append("-----------------------------------\n");

        /*Tip Pool Summary*/
        textData.append("\n");
        textData.append("\n");
        // The header amount is collected minus refunded tip; for example, 50.0 collected and 5.0
        // refunded prints 45.0 formatted as money.
        textData.append(padLine("Tip Pool", "", String.valueOf(data.getTipPool().getCollectedTip() - data.getTipPool().getRefundedTip()), String.valueOf(37)));
        textData.append("\n");
        textData.append("-----------------------------------\n");
        textData.append(padLine("Collected Tip", String.valueOf(data.getTipPool().getCollectedTipCount()), String.valueOf(data.getTipPool().getCollectedTip()), String.valueOf(37)));
        textData.append("\n");
        textData.append(padLine("Refunded Tip", String.valueOf(data.getTipPool().getRefundedTipCount()), String.valueOf(data.getTipPool().getRefundedTip()), String.valueOf(37)));
        textData.append("\n");
        textData.append("-----------------------------------\n");

        /*Category Summary*/
        textData.append("\n");
        textData.append("\n");
        // The category header total is the sum of every category amount string, so "10.50" and
        // "4.25" give 14.75. parseDouble throws on a non-numeric amount, which aborts the whole
        // receipt.
        double categoryPrice = 0;
        for (int i = 0; i < data.getCategorySales().size(); i++) {
            categoryPrice = categoryPrice + Double.parseDouble(data.getCategorySales().get(i).getCategoryAmount());
        }
        textData.append(padLine("Category Sales", "", String.valueOf(categoryPrice), String.valueOf(37)));
        textData.append("\n");
        textData.append("-----------------------------------\n");
        if (data.getCategorySales().size() > 0) {
            for (CategorySalesItem categorySalesItem : data.getCategorySales()) {
                textData.append(padLine(String.valueOf(categorySalesItem.getCategoryName()), String.valueOf(categorySalesItem.getCategoryCount()), categorySalesItem.getCategoryAmount(), String.valueOf(37)));
                textData.append("\n");
            }
        }
        textData.append("-----------------------------------\n");

        /*Cash Drawer Summary*/
        textData.append("\n");
        textData.append("\n");
        padLine("Cash Drawer", "", "", String.valueOf(37));
        // The Cash Drawer header is appended as fixed text with trailing spaces and no amount.
        textData.append("Cash Drawer                          ");
        textData.append("\n");
        textData.append("-----------------------------------\n");
        // Cash drawer rows use startAndEndDayLine, which pads labels to a wider 22-column field
        // and amounts to 15 columns, with no count column.
        textData.append(startAndEndDayLine("Opening Cash", "", String.valueOf(data.getCashDrawer().getOpeningCash()), String.valueOf(37)));
        textData.append("\n");
        textData.append(startAndEndDayLine("Cash on Hand", "", String.valueOf(data.getCashDrawer().getCashInHand()), String.valueOf(37)));
        textData.append("\n");
        textData.append(startAndEndDayLine("Ending Cash", "", String.valueOf(data.getCashDrawer().getClosingCash()), String.valueOf(37)));
        textData.append("\n");
        textData.append(startAndEndDayLine("Cash Status", "", String.valueOf(data.getCashDrawer().getCashStatus()), String.valueOf(37)));
        textData.append("\n");
        textData.append("\n");
        // Everything built in textData is sent as one text command after the logo and title.
        mPrinter.addText("\n");
        Log.d("EndDayPrint","\n"+textData.toString()+"print");
        mPrinter.addText(textData.toString());
        textData.delete(0, textData.length()); // Clear the buffer
        // CUT_FEED feeds the paper to the cutter before cutting, so the last printed lines are not
        // cut off.
        mPrinter.addCut(Printer.CUT_FEED);

        return true;
    }

    /**
     * Toasts a near-end paper warning and a low battery warning. The message accumulates, so when
     * both apply, the second toast repeats the paper warning before the battery one. A null status
     * shows nothing.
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
     * Ends the transaction, disconnects and then finalizes, in that order. A failure in one step
     * is shown on the UI thread but does not stop the next, so a non-null printer always has its
     * listener detached.
     */
    private void disconnectPrinter(Printer printer) {
        if (printer == null) {
            return;
        }

        try {
            printer.endTransaction();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "endTransaction", context);
                }
            });
        }

        try {
            printer.disconnect();
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    ShowMsg.showException(e, "disconnect", context);
                }
            });
        }

        finalizeObject(printer);
    }

    /**
     * A printer counts as printable only when a status exists and it is both connected and online;
     * paper or cover problems do not block sending here.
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
     * Concatenates one localized message for every fault the status reports, so several faults
     * give one combined string and a status with no faults gives "". Each overheat cause adds a
     * general overheat message followed by the part that overheated.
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
     * Called by the printer SDK when a print job finishes, with the result code and status.
     * Warnings are shown on the UI thread, and the disconnect then runs on a new thread so the
     * blocking endTransaction and disconnect stay off the UI thread.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        runOnUiThread(() -> {
                dispPrinterWarnings(status);
                new Thread( () -> disconnectPrinter(printerObj)).start();
        });
    }

    /**
     * Formats one receipt row from a label, a count and an amount. The label is padded or cut to
     * 16 characters, the count is right-aligned in 8, and the amount is formatted as money and
     * right-aligned in 13. Null, empty or "null" labels become empty, those same values plus "0"
     * hide the count, and a missing amount prints as zero.
     */
    protected String padLine(final @Nullable String leftText, final @Nullable String middleText, final @Nullable String rightText, @Nullable String extraText) {
        String leftTextTemp = leftText;
        String middleTextTemp = middleText;
        String rightTextTemp = rightText;

        StringBuilder line = new StringBuilder();
        if (leftText == null || leftText.equalsIgnoreCase("") || leftText.equalsIgnoreCase("null")) {
            leftTextTemp = "";
        }

        // Treating "0" as empty hides zero counts, so a Tip row with count "0" shows only its
        // label and amount.
        if (middleText == null || middleText.equalsIgnoreCase("") || middleText.equalsIgnoreCase("null")
                || middleText.equalsIgnoreCase("0")) {
            middleTextTemp = "";
        }

        if (rightText == null || rightText.equalsIgnoreCase("") || rightText.equalsIgnoreCase("null")) {
            rightTextTemp = "0";
        }

        // Pads labels of 2 to 15 characters to 16; longer ones are cut to 15 characters plus a
        // space. For example, "Tax" (3 characters) gets 13 spaces, and "Gift Card Pur/Ref" (17)
        // becomes "Gift Card Pur/R ". Labels of 0 or 1 character are not padded.
        if (leftTextTemp.length() == 2) {
            leftTextTemp = leftTextTemp.concat("              ");
        } else if (leftTextTemp.length() == 3) {
            leftTextTemp = leftTextTemp.concat("             ");
        } else if (leftTextTemp.length() == 4) {
            leftTextTemp = leftTextTemp.concat("            ");
        } else if (leftTextTemp.length() == 5) {
            leftTextTemp = leftTextTemp.concat("           ");
        } else if (leftTextTemp.length() == 6) {
            leftTextTemp = leftTextTemp.concat("          ");
        } else if (leftTextTemp.length() == 7) {
            leftTextTemp = leftTextTemp.concat("         ");
        } else if (leftTextTemp.length() == 8) {
            leftTextTemp = leftTextTemp.concat("        ");
        } else if (leftTextTemp.length() == 9) {
            leftTextTemp = leftTextTemp.concat("       ");
        } else if (leftTextTemp.length() == 10) {
            leftTextTemp = leftTextTemp.concat("      ");
        } else if (leftTextTemp.length() == 11) {
            leftTextTemp = leftTextTemp.concat("     ");
        } else if (leftTextTemp.length() == 12) {
            leftTextTemp = leftTextTemp.concat("    ");
        } else if (leftTextTemp.length() == 13) {
            leftTextTemp = leftTextTemp.concat("   ");
        } else if (leftTextTemp.length() == 14) {
            leftTextTemp = leftTextTemp.concat("  ");
        } else if (leftTextTemp.length() == 15) {
            leftTextTemp = leftTextTemp.concat(" ");
        } else if (leftTextTemp.length() > 15) {
            String productName = leftTextTemp;
            productName = productName.substring(0, 15);
            leftTextTemp = productName.concat(" ");
        }

        String middleTextFinals = middleTextTemp;

        // Counts of up to 8 characters are right-aligned in 8 columns, so "12" gets 6 leading
        // spaces; longer counts are used as is and widen the row.
        if (middleTextTemp.isEmpty()) {
            middleTextFinals = "        ".concat(middleTextTemp);

        } else if (middleTextTemp.length() == 1) {
            middleTextFinals = "       ".concat(middleTextTemp);

        } else if (middleTextTemp.length() == 2) {
            middleTextFinals = "      ".concat(middleTextTemp);

        } else if (middleTextTemp.length() == 3) {
            middleTextFinals = "     ".concat(middleTextTemp);

        } else if (middleTextTemp.length() == 4) {
            middleTextFinals = "    ".concat(middleTextTemp);

        } else if (middleTextTemp.length() == 5) {
            middleTextFinals = "   ".concat(middleTextTemp);

        } else if (middleTextTemp.length() == 6) {
            middleTextFinals = "  ".concat(middleTextTemp);

        } else if (middleTextTemp.length() == 7) {
            middleTextFinals = " ".concat(middleTextTemp);

        } else if (middleTextTemp.length() == 8) {
            middleTextFinals = "".concat(middleTextTemp);

        } else if (middleTextTemp.length() == 9) {
            middleTextFinals = "".concat(middleTextTemp);

        } else if (middleTextTemp.length() == 10) {
            middleTextFinals = "".concat(middleTextTemp);

        } else if (middleTextTemp.length() > 11) {
            middleTextFinals = "".concat(middleTextTemp);

        }


        // parseDouble needs a numeric amount: "null" and empty were mapped to "0" above, but any
        // other non-numeric text throws.
        rightTextTemp = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(rightTextTemp));

        // Right-aligns the formatted amount to 13 columns for lengths 2 to 12, so a 6-character
        // result gets 7 spaces. Results of 13 or more characters get one leading space and push
        // the row past 37 columns, and a 1-character result gets no padding.
        if (rightTextTemp.length() == 2) {
            rightTextTemp = "           ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 3) {
            rightTextTemp = "          ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 4) {
            rightTextTemp = "         ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 5) {
            rightTextTemp = "        ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 6) {
            rightTextTemp = "       ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 7) {
            rightTextTemp = "      ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 8) {
            rightTextTemp = "     ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 9) {
            rightTextTemp = "    ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 10) {
            rightTextTemp = "   ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 11) {
            rightTextTemp = "  ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 12) {
            rightTextTemp = " ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 13) {
            rightTextTemp = " ".concat(rightTextTemp);
        } else if (rightTextTemp.length() > 13) {
            rightTextTemp = " ".concat(rightTextTemp);
        }
        if (leftTextTemp.length() + rightTextTemp.length() + middleTextFinals.length() > 5) {
            line.append(leftTextTemp).append(middleTextFinals).append(rightTextTemp);
        } else {
            line.append(leftTextTemp).append(repeat(" ", 10)).append(leftTextTemp);
        }


        return line.toString();
    }

    /**
     * Formats a cash-drawer row. The label is padded to 22 columns, or cut to 19 characters plus
     * two spaces when longer. The middle text is used as given, and the amount is formatted as
     * money and right-aligned in 15 columns. For example, "Opening Cash" (12 characters) gets 10
     * spaces and a 7-character amount gets 8. Unlike padLine, the count is not padded and "null"
     * is not treated as empty.
     */
    protected String startAndEndDayLine(final @Nullable String leftText, final @Nullable String middleText, final @Nullable String rightText, @Nullable String extraText) {
        String leftTextTemp = leftText;
        String middleTextTemp = middleText;
        String rightTextTemp = rightText;

        StringBuilder line = new StringBuilder();
        if (leftText == null || leftText.equalsIgnoreCase("")) {
            leftTextTemp = "";
        }

        if (middleText == null || middleText.equalsIgnoreCase("")) {
            middleTextTemp = "";
        }

        if (rightText == null || rightText.equalsIgnoreCase("")) {
            rightTextTemp = "";
        }


        if (leftTextTemp.length() == 2) {
            leftTextTemp = leftTextTemp.concat("                    ");
        } else if (leftTextTemp.length() == 3) {
            leftTextTemp = leftTextTemp.concat("                   ");
        } else if (leftTextTemp.length() == 4) {
            leftTextTemp = leftTextTemp.concat("                  ");
        } else if (leftTextTemp.length() == 5) {
            leftTextTemp = leftTextTemp.concat("                 ");
        } else if (leftTextTemp.length() == 6) {
            leftTextTemp = leftTextTemp.concat("                ");
        } else if (leftTextTemp.length() == 7) {
            leftTextTemp = leftTextTemp.concat("               ");
        } else if (leftTextTemp.length() == 8) {
            leftTextTemp = leftTextTemp.concat("              ");
        } else if (leftTextTemp.length() == 9) {
            leftTextTemp = leftTextTemp.concat("             ");
        } else if (leftTextTemp.length() == 10) {
            leftTextTemp = leftTextTemp.concat("            ");
        } else if (leftTextTemp.length() == 11) {
            leftTextTemp = leftTextTemp.concat("           ");
        } else if (leftTextTemp.length() == 12) {
            leftTextTemp = leftTextTemp.concat("          ");
        } else if (leftTextTemp.length() == 13) {
            leftTextTemp = leftTextTemp.concat("         ");
        } else if (leftTextTemp.length() == 14) {
            leftTextTemp = leftTextTemp.concat("        ");
        } else if (leftTextTemp.length() == 15) {
            leftTextTemp = leftTextTemp.concat("       ");
        } else if (leftTextTemp.length() == 16) {
            leftTextTemp = leftTextTemp.concat("      ");
        } else if (leftTextTemp.length() == 17) {
            leftTextTemp = leftTextTemp.concat("     ");
        } else if (leftTextTemp.length() == 18) {
            leftTextTemp = leftTextTemp.concat("    ");
        } else if (leftTextTemp.length() == 19) {
            leftTextTemp = leftTextTemp.concat("   ");
        } else if (leftTextTemp.length() > 19) {
            String productName = leftTextTemp;
            productName = productName.substring(0, 19);
            leftTextTemp = productName.concat("  ");
        }

        rightTextTemp = appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(rightTextTemp));

        if (rightTextTemp.isEmpty()) {
            rightTextTemp = "               ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 1) {
            rightTextTemp = "              ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 2) {
            rightTextTemp = "             ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 3) {
            rightTextTemp = "            ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 4) {
            rightTextTemp = "           ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 5) {
            rightTextTemp = "          ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 6) {
            rightTextTemp = "         ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 7) {
            rightTextTemp = "        ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 8) {
            rightTextTemp = "       ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 9) {
            rightTextTemp = "      ".concat(rightTextTemp);
        } else if (rightTextTemp.length() == 10) {
            rightTextTemp = "     ".concat(rightTextTemp);
        } else if (rightTextTemp.length() > 10) {
            rightTextTemp = "    ".concat(rightTextTemp);
        }
        if (leftTextTemp.length() + rightTextTemp.length() + middleTextTemp.length() > 5) {
            line.append(leftTextTemp).append(middleTextTemp).append(rightTextTemp);
        } else {
            line.append(leftTextTemp).append(repeat(" ", 10)).append(leftTextTemp);
        }


        return line.toString();
    }

    /**
     * The new char array starts filled with '\0', and each '\0' is replaced by str, so repeat(" ",
     * 3) gives three spaces and a count of 0 gives "".
     */
    protected String repeat(String str, int times) {
        return new String(new char[times]).replace("\0", str);
    }


}
