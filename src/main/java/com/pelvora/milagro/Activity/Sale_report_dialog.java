/*
 * Activity shown as a dialog where the user enters the end-of-day drawer cash amount and submits
 * it to the server. onCreate reads the stored cash balance and tip from preferences and shows the
 * balance, the tip and their difference. A text watcher reformats each edit of the amount field
 * into a two-decimal value. Submit (or the keyboard Done action) checks the input, network access
 * and three stored credentials, then posts the amount with the stored day id. Every server
 * callback sends a 401 to a wipe of the SH_APPPREF preferences and a jump to MainActivity.
 */
package com.pelvora.milagro.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.EndDaySale.EndDaySaleResponse;
import com.pelvora.milagro.PojoClass.EnterEndDayResponse.EnterEndDayResponse;
import com.pelvora.milagro.PojoClass.LogoutSuccess.LogoutSuccessResponse;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reached as an activity; a successful end-day call returns result code 200 to the caller before
 * finishing.
 */
public class Sale_report_dialog extends AppCompatActivity {

    AppCompatButton btn_submit;
    Context context;
    AppUtils appUtils;
    ImageView close_img;
    EditText et_amount;
    Constatnts constatnts;
    String COUNTRY = "US";
    String LANGUAGE = "en";

    /**
     * Summary labels for stored cash balance, stored tip, and balance minus tip.
     */
    TextView txtTotalCashSaleAmnt, txtTotalTipAmnt, txtTotalCashBalanceSaleAmnt;
    String strEnteredEndDayAMount = "";
    double endDayAmount = 0.0;
    double tipAmount = 0.0;

    /**
     * Overwritten in onCreate from SH_APPPREF preferences and checked by
     * checkPAXSettingDoneOnServer before any end-day submit.
     */
    private String TSYSTRANSACTIONKEY = "YOUR_TSYS_TRANSACTION_KEY";
    private String TSYSDEVICEID = "YOUR_TSYS_DEVICE_ID";
    private String TSYSOPERATINGUSERID = "YOUR_TSYS_OPERATING_USER_ID";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout look like a floating dialog
        // over the previous screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout._enter_end_day_cash);
        appUtils = new AppUtils();
        context = Sale_report_dialog.this;
        constatnts = new Constatnts();

        btn_submit = (AppCompatButton) findViewById(R.id.btn_submit);
        close_img = (ImageView) findViewById(R.id.close_img);
        et_amount = (EditText) findViewById(R.id.et_amount);
        txtTotalCashSaleAmnt = (TextView) findViewById(R.id.txtTotalCashSaleAmnt);
        txtTotalTipAmnt = (TextView) findViewById(R.id.txtTotalTipAmnt);
        txtTotalCashBalanceSaleAmnt = (TextView) findViewById(R.id.txtTotalCashBalanceSaleAmnt);


        // Both preference values must be numeric text; Double.parseDouble throws on null or
        // non-numeric input and onCreate would fail.
        endDayAmount = Double.parseDouble((appUtils.getStringPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.TOTALBALANCE)));
        tipAmount = Double.parseDouble((appUtils.getStringPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.TipAmountFORENDDAY)));


        txtTotalCashSaleAmnt.setText(appUtils.setMoneyFormat(context, constatnts, endDayAmount));
        txtTotalTipAmnt.setText(appUtils.setMoneyFormat(context, constatnts, tipAmount));
        // The third label shows balance minus tip, e.g. a stored balance of 150.00 and tip of
        // 20.00 display 130.00 after formatting.
        txtTotalCashBalanceSaleAmnt.setText(appUtils.setMoneyFormat(context, constatnts, endDayAmount - tipAmount));

        et_amount.addTextChangedListener(new TextWatcher() {
            // last formatted value, to skip re-entry after setText
            private String current = "";

            public void afterTextChanged(Editable s) {

                String userInput;
                try {
                    // Comparing with current stops the setText below from re-running the
                    // formatting on its own output.
                    if (!s.toString().equals(current)) {
                        // The listener is detached while the text is rewritten so setText does not
                        // trigger afterTextChanged again.
                        et_amount.removeTextChangedListener(this);//Stop Listener..
                        userInput = s.toString();
                        // All commas and dots are stripped so the digits act as a cents count
                        // shifted right two places. Example: the field holds "0.12" and the user
                        // types 5, giving "0.125", which becomes "0125", then 125.00 / 100 = 1.25
                        // with floor rounding at the dividend's scale of 2.
                        userInput = userInput.replaceAll("[,.]", "");
                        String cleanString = userInput.replaceAll("[,]", "");
                        userInput = "";
                        // Empty text, as after deleting everything, makes new BigDecimal throw;
                        // the catch block re-attaches the listener so later edits are still
                        // formatted.
                        BigDecimal parsed = new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR);
                        userInput = String.valueOf(parsed);
                        current = userInput;
                        et_amount.setText(userInput);
                        // The cursor is moved to the end because setText would otherwise leave it
                        // at the start.
                        et_amount.setSelection(userInput.length());
                        et_amount.addTextChangedListener(this);//Restart Listener..
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    et_amount.removeTextChangedListener(this);
                    et_amount.addTextChangedListener(this);//Restart Listener..
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });



        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    appUtils.hideSoftKeyboard(Sale_report_dialog.this);

                    // Empty input or a literal "0" only shows a toast and sends nothing.
                    if (et_amount.getText().toString().trim().equalsIgnoreCase("")) {
                        appUtils.showToast(Sale_report_dialog.this, "Please enter amount");
                    } else if (et_amount.getText().toString().trim().equalsIgnoreCase("0")) {
                        appUtils.showToast(Sale_report_dialog.this, "Please enter amount");
                    } else {
                        // Double.parseDouble throws on text that is not a number; the empty catch
                        // below then drops the click silently.
                        Double enterAmount = Double.parseDouble(et_amount.getText().toString().trim());
                        if (appUtils.isNetworkAvailable(context)) {
                            // The credentials must be complete before any request is sent;
                            // otherwise an alert explains that the transaction setup is missing.
                            if (checkPAXSettingDoneOnServer()) {
                                EndDayApiCalling(et_amount.getText().toString().trim());
                            } else {
                                showAlertDialogwithMessage(Sale_report_dialog.this, getString(R.string.end_day_transaction_key));

                            }
                        } else {
                            appUtils.alertDialogForNoIternet(context);
                        }
                    }
                } catch (Exception e) {

                }

            }
        });


        et_amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done triggers the same validation and request as the submit button; returning
                // true marks the action handled, while other actions return false for default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btn_submit.performClick();
                    appUtils.hideSoftKeyboard(Sale_report_dialog.this);
                    return true;
                }
                return false;
            }
        });


        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The credentials are read once here; the submit handler checks these cached values at
        // click time, so changes to preferences after onCreate are not seen.
        TSYSOPERATINGUSERID = appUtils.getStringPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREF, constatnts.PAX_USERID);
        TSYSTRANSACTIONKEY = appUtils.getStringPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREF, constatnts.PAX_transactionKey);
        TSYSDEVICEID = appUtils.getStringPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREF, constatnts.PAX_DEVICE_ID);


        checkPAXSettingDoneOnServer();


    }


    /**
     * Builds a cancelable custom alert with the given message; both the OK card and the close icon
     * only dismiss it.
     */
    public void showAlertDialogwithMessage(Context context, String message) {
        final AlertDialog subjectAlertDialog;
        // The builder must be configured with the view before create(), because the dialog takes
        // its content from the builder at that point.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.CustomDialogs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout._transactionkey_alert_dialog, null);
        dialogBuilder.setView(dialogView);
        subjectAlertDialog = dialogBuilder.create();

        CardView okButton = (CardView) dialogView.findViewById(R.id.btnOk);
        TextView messageText = (TextView) dialogView.findViewById(R.id.txtMsg);
        ImageView closeImage = (ImageView) dialogView.findViewById(R.id.imgClose);
        closeImage.setVisibility(View.VISIBLE);
        messageText.setText(message);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                subjectAlertDialog.dismiss();

            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                subjectAlertDialog.dismiss();

            }
        });

        dialogBuilder.setCancelable(true);
        subjectAlertDialog.setCancelable(true);
        subjectAlertDialog.show();
    }

    /**
     * Returns true only when all three credential fields are non-null, non-empty and not the
     * literal text "null" in any letter case, which is how an absent value can look once stored as
     * text.
     */
    private boolean checkPAXSettingDoneOnServer() {


        if (TSYSOPERATINGUSERID == null || TSYSOPERATINGUSERID.equalsIgnoreCase("null") || TSYSOPERATINGUSERID.equalsIgnoreCase("")) {
            return false;
        } else if (TSYSTRANSACTIONKEY == null || TSYSTRANSACTIONKEY.equalsIgnoreCase("null") || TSYSTRANSACTIONKEY.equalsIgnoreCase("")) {
            return false;
        } else if (TSYSDEVICEID == null || TSYSDEVICEID.equalsIgnoreCase("null") || TSYSDEVICEID.equalsIgnoreCase("")) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * InputFilter that accepts an edit only when the resulting text still fits the decimal
     * pattern; a null digit limit falls back to 100.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        private static final int DIGITS_BEFORE_ZERO_DEFAULT = 100;
        private static final int DIGITS_AFTER_ZERO_DEFAULT = 100;

        private Pattern mPattern;
        private int mDigitsBeforeZero;
        private int mDigitsAfterZero;

        public DecimalDigitsInputFilter(Integer digitsBeforeZero, Integer digitsAfterZero) {
            mDigitsBeforeZero = (digitsBeforeZero != null ? digitsBeforeZero : DIGITS_BEFORE_ZERO_DEFAULT);
            mDigitsAfterZero = (digitsAfterZero != null ? digitsAfterZero : DIGITS_AFTER_ZERO_DEFAULT);
            // The alternatives allow an optional minus sign, up to mDigitsBeforeZero integer
            // digits and an optional dot with up to mDigitsAfterZero decimals, or empty text, or a
            // lone dot.
            mPattern = Pattern.compile("-?[0-9]{0," + (mDigitsBeforeZero) + "}+((\\.[0-9]{0," + (mDigitsAfterZero) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {

            String replacement = source.subSequence(start, end).toString();
            // The candidate is the current text with the dstart..dend range replaced by the
            // inserted characters, which is what the field would hold if the edit were accepted.
            String newVal = dest.subSequence(0, dstart).toString() + replacement
                    + dest.subSequence(dend, dest.length()).toString();
            Matcher matcher = mPattern.matcher(newVal);
            // Returning null lets the edit through unchanged. With limits 5 and 2, "12.34"
            // matches, but typing another 5 gives "12.345", which fails and is refused.
            if (matcher.matches())
                return null;

            // When a rejected edit inserts nothing (a deletion), the removed range is returned so
            // the deleted text stays; a rejected insertion is replaced by "".
            if (TextUtils.isEmpty(source))
                return dest.subSequence(dstart, dend);
            else
                return "";
        }

    }

    /**
     * Cuts str at the first character past either limit and returns the prefix so far; str must be
     * non-empty, since charAt(0) throws otherwise.
     */
    public String PerfectDecimal(String str, int MAX_BEFORE_POINT, int MAX_DECIMAL) {
        // A leading dot gets a zero prefix, so ".5" is handled as "0.5".
        if (str.charAt(0) == '.') str = "0" + str;
        int max = str.length();

        String rFinal = "";
        boolean after = false;
        int i = 0, up = 0, decimal = 0;
        char t;
        while (i < max) {
            t = str.charAt(i);
            if (t != '.' && after == false) {
                up++;
                // Example with limits 3 and 2: "1234.5" stops at the fourth integer digit and
                // returns "123", while "12.345" stops at the third decimal and returns "12.34".
                if (up > MAX_BEFORE_POINT) return rFinal;
            } else if (t == '.') {
                after = true;
            } else {
                decimal++;
                if (decimal > MAX_DECIMAL)
                    return rFinal;
            }
            rFinal = rFinal + t;
            i++;
        }
        return rFinal;
    }


    /**
     * Posts the drawer amount and the stored day id using the saved access token; the progress bar
     * shown here is hidden in every callback path.
     */
    private void EndDayApiCalling(final String endDayAmount) {
        appUtils.showProgressbar(context);
        Map<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("dayId", String.valueOf(appUtils.getStringPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID)));
        paramHashMap.put("totalDrawerAmounts", endDayAmount);

        ApiService.buildService(Sale_report_dialog.this).EnterEndDayResponse(appUtils.getStringPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREF, constatnts.Access_Token), paramHashMap).enqueue(new Callback<EnterEndDayResponse>() {
            @Override
            public void onResponse(Call<EnterEndDayResponse> call, Response<EnterEndDayResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(Sale_report_dialog.this, MainActivity.class, Bundle.EMPTY);
                } else if (response.body() != null) {

                    // Success is judged by the code inside the body's info, not only the HTTP
                    // status, so a 200 HTTP reply can still show the server's failure message.
                    if (response.body().getInfo().getCode() == 200) {
                        appUtils.showToast(Sale_report_dialog.this, response.body().getData().getResponseMsg());
                        Intent intent = new Intent();
                        // Result code 200 tells the calling screen that the end-day entry was
                        // accepted.
                        setResult(200, intent);
                        finish();
                        finish();
                    } else {
                        appUtils.showToast(Sale_report_dialog.this, response.body().getData().getResponseMsg());
                    }
                } else {
                    appUtils.showToast(Sale_report_dialog.this, getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<EnterEndDayResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(Sale_report_dialog.this, appUtils.showMessage(Sale_report_dialog.this, t.getMessage() + ""));
            }
        });
    }


    /**
     * Sends the amount along with the day id, fixed operation and amountOperation values of "2",
     * and the three cached credentials; it does not show a progress bar itself.
     */
    private void EndDayApiForceAPiCalling(final String endDayAmount) {
        Map<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("id", String.valueOf(appUtils.getStringPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID)));
        paramHashMap.put("totalDrawerAmounts", endDayAmount);
        paramHashMap.put("operation", "2");
        paramHashMap.put("amountOperation", "2");
        paramHashMap.put("deviceId", TSYSDEVICEID);
        paramHashMap.put("transactionKey", TSYSTRANSACTIONKEY);
        paramHashMap.put("operatingUserID", TSYSOPERATINGUSERID);
        ApiService.buildService(Sale_report_dialog.this).EndDaySaleResponse(appUtils.getStringPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREF, constatnts.Access_Token), paramHashMap).enqueue(new Callback<EndDaySaleResponse>() {

            @Override
            public void onResponse(Call<EndDaySaleResponse> call, Response<EndDaySaleResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(Sale_report_dialog.this, MainActivity.class, Bundle.EMPTY);
                } else if (response.code() == 419) {

                } else if (response.body() != null) {


                    if (response.body().getInfo().getCode() == 200) {
                        appUtils.showToast(Sale_report_dialog.this, response.body().getData().getResponseMsg());
                        // On success an empty string is written for DAY_ID in the socket-data
                        // preferences, and then the session is logged out.
                        appUtils.setStringPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREFSOCKETDATA, "", constatnts.DAY_ID);
                        // The logout request is started before finish(); its callbacks still run
                        // afterward and move to MainActivity.
                        OnLogoutApiCalling();
                        finish();
                    } else {
                        appUtils.showToast(Sale_report_dialog.this, response.body().getData().getResponseMsg());
                    }


                } else {
                    appUtils.showToast(Sale_report_dialog.this, getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<EndDaySaleResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(Sale_report_dialog.this, appUtils.showMessage(Sale_report_dialog.this, t.getMessage() + ""));
            }
        });
    }


    /////// api calling of online logout //////////////
    public void OnLogoutApiCalling() {
        try {
            appUtils.showProgressbar(Sale_report_dialog.this);
            ApiService.buildService(Sale_report_dialog.this).LogoutSuccess(appUtils.getStringPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREF, constatnts.Access_Token)).enqueue(new Callback<LogoutSuccessResponse>() {
                @Override
                public void onResponse(Call<LogoutSuccessResponse> call, Response<LogoutSuccessResponse> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(Sale_report_dialog.this, MainActivity.class, Bundle.EMPTY);
                    } else if (response.body() != null) {
                        // getData is checked for null first because both the success and error
                        // branches read its response message.
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                appUtils.showToast(Sale_report_dialog.this, response.body().getData().getResponseMsg());
                                appUtils.removeAllPrefrences(Sale_report_dialog.this, constatnts.SH_APPPREF);
                                appUtils.simpleIntentFinish(Sale_report_dialog.this, MainActivity.class, Bundle.EMPTY);
                            } else {
                                appUtils.showToast(Sale_report_dialog.this, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(Sale_report_dialog.this, getString(R.string.server_response_broken));
                        }
                    } else {
                        appUtils.showToast(Sale_report_dialog.this, getString(R.string.server_response_broken));
                    }
                }

                @Override
                public void onFailure(Call<LogoutSuccessResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(Sale_report_dialog.this, appUtils.showMessage(Sale_report_dialog.this, t.getMessage() + ""));
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while building or starting the request, so the progress
            // bar shown above is not left on screen.
            appUtils.hideProgressbar();
        }
    }


}
