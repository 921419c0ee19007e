/*
 * Activity shown as a transparent, titleless dialog where a server declares a cash tip amount.
 * onCreate parses sales and tip figures passed as string Intent extras, compares the tip
 * percentage with a minimum percent kept in app preferences, and fills the summary views with the
 * amount still required. A text watcher rewrites the amount field as typed digits in cents. Submit
 * and the keyboard Done action both check the entered amount against the required one and then
 * call EndDayApiCalling. On a successful response that method recomputes the totals, refreshes the
 * views, sets result code 100 and finishes.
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
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.EndDaySale.EndDaySaleResponse;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class declare_cash_dialog extends AppCompatActivity
{
    ImageView close_img;
    EditText et_cashtip_amount;
    AppUtils appUtils;
    Constatnts constatnts;
    /**
     * Figures read from the Intent in onCreate; totalCashTipAmount feeds the required-tip
     * calculation and totalDayCashTipAmount is only displayed in total_sale_text.
     */
    double totalCashTipAmount,totalDayCashTipAmount,dayTipAmount;
    TextView txtCCSales, txtCCTips,txtTotalCashSale,txtCashTips,txtTotalSale,txtTotalTip,total_sale_text,cal_text_minimum_tip,txtTotalTipPercent;
    double endDayAmount=0.0;
    double tipAmount=0.0;
    AppCompatButton btn_cashtip_submit;
    String strCCSales = "", strCCTips = "", strCashsales = "", strCashTips = "", strTotalSales = "", strTotalTips = "", strTotalPercent = "", strMinimumRequired = "", strSelectedServerId = "";
    /**
     * Parsed figures shared between onCreate and the API callback; the callback overwrites
     * dTotalTips, dTipPercent and dTipToBePaid after a successful submission.
     */
    double dCCSales = 0.0000, dCCTips = 0.0000, dCashSales = 0.0000, dTotalTips = 0.0000, dTotalSales = 0.0000, dCashTips = 0.0000, dTotalSale = 0.0000, dMinimumTip = 0.0000, dTipPercent = 0.0000, dTipToBePaid = 0.000;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout._declare_cash_tip_dialog);
        appUtils=new AppUtils();
        context=this;
        constatnts=new Constatnts();
        et_cashtip_amount=findViewById(R.id.et_cashtip_amount);
        btn_cashtip_submit=findViewById(R.id.btn_cashtip_submit);
        close_img=findViewById(R.id.close_img);
        txtCCSales=findViewById(R.id.txtCCSales);
        txtCCTips=findViewById(R.id.txtCCTips);
        txtTotalCashSale=findViewById(R.id.txtTotalCashSale);
        txtCashTips=findViewById(R.id.txtCashTips);
        txtTotalSale=findViewById(R.id.txtTotalSale);
        txtTotalTip=findViewById(R.id.txtTotalTip);
        total_sale_text=findViewById(R.id.total_sale_text);
        cal_text_minimum_tip=findViewById(R.id.cal_text_minimum_tip);
        txtTotalTipPercent=findViewById(R.id.txtTotalTipPercent);
        Intent intent = getIntent();
        if (intent != null)
        {
            strCCSales = intent.getStringExtra("strCCSales");
            strCCTips = intent.getStringExtra("strCCTips");
            strCashsales = intent.getStringExtra("strCashsales");
            strTotalTips = intent.getStringExtra("strTotalTips");
            strCashTips = intent.getStringExtra("strCashTips");
            strSelectedServerId = intent.getStringExtra("severId");
            // Double.parseDouble throws on a missing or non-numeric extra, so these extras must
            // all be present; only strCashTips has a null fallback to zero.
            totalCashTipAmount= Double.parseDouble(intent.getStringExtra("totalCashTipAmount"));
            dayTipAmount= Double.parseDouble(intent.getStringExtra("dayTipAmount"));
            totalDayCashTipAmount=Double.parseDouble(intent.getStringExtra("totalDayCashTipAmount"));
            dCCSales = Double.parseDouble(strCCSales);
            dCCTips = Double.parseDouble(strCCTips);
            dCashSales = Double.parseDouble(strCashsales);
            dTotalTips = Double.parseDouble(strTotalTips);

            if (strCashTips == null)
            {
                dCashTips = 0.0;
            }
            else
            {
                dCashTips = Double.parseDouble(strCashTips);
            }
            // Total sale is cash plus card sales, e.g. 300 + 200 = 500.
            dTotalSale = dCashSales + dCCSales;

            dMinimumTip = Double.parseDouble(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSDEFAULTTIPPERCENT));
            // Double division, so a zero total sale gives NaN or Infinity rather than an
            // exception; both fail the equality and less-than tests and fall through to a zero
            // requirement. Example: 40 in tips on 500 in sales gives 8%.
            dTipPercent = (dTotalTips / dTotalSale) * 100;
            // Only a percentage below the minimum produces an amount to pay; equal or higher both
            // give zero.
            if (dTipPercent == dMinimumTip)
            {
                dTipToBePaid = 0.00;
            }
            else if (dTipPercent < dMinimumTip)
            {
                // Example: minimum 10%, tip percent 8%, totalCashTipAmount 50 and card tips 30
                // give a required cash tip of 20.
                dTipToBePaid = totalCashTipAmount - dCCTips;
            }
            else
            {
                dTipToBePaid = 0.00;
            }
            txtCCSales.setText(appUtils.setMoneyFormat(context,constatnts, dCCSales));
            txtCCTips.setText(appUtils.setMoneyFormat(context,constatnts, dCCTips));
            txtTotalCashSale.setText(appUtils.setMoneyFormat(context,constatnts, dCashSales));
            txtCashTips.setText(appUtils.setMoneyFormat(context,constatnts, dCashTips));
            txtTotalSale.setText(appUtils.setMoneyFormat(context,constatnts, dTotalSale));
            txtTotalTip.setText(appUtils.setMoneyFormat(context,constatnts, dTotalTips));
            total_sale_text.setText(dMinimumTip+" % of Total Sales : "+appUtils.setMoneyFormat(context,constatnts,totalDayCashTipAmount));
            txtTotalTipPercent.setText(appUtils.roundTwoDecimalsandConvertToString(dTipPercent) + "%");
            cal_text_minimum_tip.setText("Minimum Required "+appUtils.getStringPrefrences(context,constatnts.SH_APPPREF,constatnts.POSDEFAULTTIPPERCENT)+"% :   " + appUtils.setMoneyFormat(context,constatnts, dTipToBePaid));
        }
        et_cashtip_amount.addTextChangedListener(new TextWatcher()
        {
            // Last text this watcher wrote; an edit that leaves the text equal to it is skipped,
            // so the watcher does not reformat its own output again.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                try {

                    if (!s.toString().equals(current))
                    {
                        // The listener is removed before setText so the rewrite does not re-enter
                        // afterTextChanged recursively; every path below re-adds it.
                        et_cashtip_amount.removeTextChangedListener(this);

                        // Separators are stripped so the input is read as a plain run of digits.
                        // Example: "1.23" with a 4 typed after it becomes "1234", then 1234.00
                        // divided by 100 at scale 2 gives "12.34"; deleting the last digit of
                        // "12.34" gives "1234" with one digit gone, i.e. "123", which becomes
                        // "1.23".
                        String cleanString = s.toString().replaceAll("[,.]", "");

                        // Digits are treated as cents, shifted two places to the right
                        String formatted = String.valueOf(new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR));

                        current = formatted;
                        et_cashtip_amount.setText(formatted);
                        // Cursor moves to the end so the next digit is appended and shifts the
                        // value left.
                        et_cashtip_amount.setSelection(formatted.length());
                        et_cashtip_amount.addTextChangedListener(this);
                    }
                }catch (Exception e){
                    // An empty field makes new BigDecimal("") throw; the field stays as it is and
                    // the listener is restored here.
                    e.printStackTrace();
                    et_cashtip_amount.addTextChangedListener(this);
                }
            }
        });

        btn_cashtip_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                try{
                // A blank field is rejected before any parsing.
                if(et_cashtip_amount.getText().toString().trim().equalsIgnoreCase("")){
                    appUtils.showToast(declare_cash_dialog.this,"Please enter amount");
                }else{
                    // US symbols force "." as the decimal separator, so the formatted strings can
                    // be read back by Double.parseDouble whatever the device locale is.
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String decimal = df.format(dTipToBePaid);
                    String entereddecimal = df.format(Double.parseDouble(et_cashtip_amount.getText().toString().trim()));

                    // Both values are rounded to two decimals before comparing, so a required
                    // amount like 20.000000001 is treated as equal to an entered 20.00.
                    double parseddecimal = Double.parseDouble(decimal);
                    double parseEnteredtdecimal = Double.parseDouble(entereddecimal);
                    if (appUtils.isNetworkAvailable(context)) {
                        // Equal and greater amounts take the same path; the raw trimmed text is
                        // sent, not the rounded value.
                        if (parseddecimal == parseEnteredtdecimal) {
                            EndDayApiCalling(et_cashtip_amount.getText().toString().trim(), strSelectedServerId);
                            appUtils.hideSoftKeyboard(declare_cash_dialog.this);
                        } else if(parseEnteredtdecimal > parseddecimal){
                            EndDayApiCalling(et_cashtip_amount.getText().toString().trim(), strSelectedServerId);
                            appUtils.hideSoftKeyboard(declare_cash_dialog.this);
                        }
                        else{
                            appUtils.showToast(declare_cash_dialog.this, "Cash tip should be equal or greater than the minimum tip.");
                        }
                    }
                    else {
                        // No request is made while offline; only the no-internet alert is shown.
                        appUtils.alertDialogForNoIternet(context);
                    }
                }
                }catch (Exception e){
                    e.printStackTrace();
                    // A value that cannot be parsed as a double, such as a lone ".", ends up here.
                    appUtils.showToast(declare_cash_dialog.this,"Please enter a valid amount");
                }
            }
        });

        et_cashtip_amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int id, KeyEvent event) {
                // The Done key reuses the submit button's click handler, so both inputs apply the
                // same validation.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    btn_cashtip_submit.performClick();
                    appUtils.hideSoftKeyboard(declare_cash_dialog.this);
                    return true;
                }
                return false;
            }
        });

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // Closing sets the same result code, 100, that a successful submission sets.
                setResult(100,intent);
                finish();
            }
        });

    }

    /**
     * Sends the declared cash tip for the current day and server, authorised with the stored
     * access token. The progress bar shown here is hidden in both callbacks.
     */
    private void EndDayApiCalling(final String endDayAmounts, String strSelectedServerId) {

        appUtils.showProgressbar(context);
        double setEndDayAmount = Double.parseDouble(endDayAmounts);
        Map<String, String> jsonBodyObj;
        jsonBodyObj = new HashMap<>();
        // The day id comes from a separate preference store (SH_APPPREFSOCKETDATA), not from the
        // main app preferences.
        jsonBodyObj.put("dayId",String.valueOf(appUtils.getStringPrefrences(this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID)));
        jsonBodyObj.put("serverId",strSelectedServerId);
        // The amount is written back out through String.valueOf(double), so "12.30" is sent as
        // "12.3".
        jsonBodyObj.put("cashTipAmount",String.valueOf(setEndDayAmount));

        Call<EndDaySaleResponse> getDayId = ApiService.buildService(declare_cash_dialog.this).getDeclareCashTipDialog(appUtils.getStringPrefrences(declare_cash_dialog.this, constatnts.SH_APPPREF, constatnts.Access_Token), jsonBodyObj);
        getDayId.enqueue(new Callback<EndDaySaleResponse>() {
            @Override
            public void onResponse(Call<EndDaySaleResponse> call, Response<EndDaySaleResponse> response) {

                appUtils.hideProgressbar();
                // On 401 the main app preferences are cleared and MainActivity is opened in place
                // of this screen.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(declare_cash_dialog.this, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(declare_cash_dialog.this, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null)
                    {
                        // A non-null body still needs an info code of 200 to count as success; any
                        // other code shows the server's message and the dialog stays open.
                        if (response.body().getInfo().getCode() == 200)
                        {
                            appUtils.showToast(declare_cash_dialog.this,response.body().getData().getResponseMsg());

                            // Recalcualtion then update Views
                            dTotalTips = dCCTips + Double.parseDouble(endDayAmounts);
                            dTipPercent = (dTotalTips / dTotalSale) * 100;
                            if (dTipPercent < dMinimumTip)
                            {
                                dTipToBePaid = ((dTotalSale * dMinimumTip) / 100) - dTotalTips;
                            } else
                            {
                                dTipToBePaid = 0.00;
                            }

                            // The views are refreshed, but the activity finishes right after, so
                            // the caller is told of the change only through result code 100.
                            txtCashTips.setText("");
                            double enteredAmount = Double.parseDouble(endDayAmounts);
                            txtCashTips.setText(appUtils.setMoneyFormat(context,constatnts, enteredAmount));
                            txtTotalTip.setText(appUtils.setMoneyFormat(context,constatnts, dTotalTips));

                            // Recalcualtion for percentage
                            dTipPercent = (dTotalTips / dTotalSale) * 100;
                            txtTotalTipPercent.setText(appUtils.roundTwoDecimalsandConvertToString(dTipPercent) + "%");

                            cal_text_minimum_tip.setText("Minimum Required "+appUtils.getStringPrefrences(context,constatnts.SH_APPPREF,constatnts.POSDEFAULTTIPPERCENT)+"% :   " + appUtils.setMoneyFormat(context,constatnts, dTipToBePaid));
                            Intent intent=new Intent();
                            setResult(100,intent);
                            finish();

                        }
                        else
                        {
                            appUtils.showToast(declare_cash_dialog.this,response.body().getData().getResponseMsg());
                        }
                    }
                    else
                    {
                        appUtils.showToast(declare_cash_dialog.this,getString(R.string.server_response_broken));
                    }
                }

            }

            @Override
            public void onFailure(Call<EndDaySaleResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                // The failure text is built from the throwable's message, which may be null and
                // then becomes the string "null".
                appUtils.showToast(declare_cash_dialog.this,appUtils.showMessage(declare_cash_dialog.this, "" + t.getMessage()));
            }
        });
    }


    /**
     * Input filter that accepts an edit only if the resulting text is still a decimal within the
     * digit limits. A null limit falls back to 100 digits.
     */
    public class DecimalDigitsInputFilter implements InputFilter
    {

        Pattern mPattern;

        private static final int DIGITS_BEFORE_ZERO_DEFAULT = 100;
        private static final int DIGITS_AFTER_ZERO_DEFAULT = 100;
        private int mDigitsBeforeZero;
        private int mDigitsAfterZero;

        public DecimalDigitsInputFilter(Integer digitsBeforeZero, Integer digitsAfterZero) {
            mDigitsBeforeZero = (digitsBeforeZero != null ? digitsBeforeZero : DIGITS_BEFORE_ZERO_DEFAULT);
            mDigitsAfterZero  = (digitsAfterZero  != null ? digitsAfterZero  : DIGITS_AFTER_ZERO_DEFAULT);
            // Matches an optional minus, up to N integer digits and an optional dot followed by up
            // to M digits. The "||" alternatives also accept an empty string or a lone ".".
            mPattern = Pattern.compile("-?[0-9]{0," + (mDigitsBeforeZero) + "}+((\\.[0-9]{0," + (mDigitsAfterZero) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String replacement = source.subSequence(start, end).toString();
            // Builds the text as it would look after the edit by putting the replacement in place
            // of dest's dstart to dend span. Example: dest "1.2" with "5" typed at the end gives
            // "1.25".
            String newVal = dest.subSequence(0, dstart).toString() + replacement + dest.subSequence(dend, dest.length()).toString();
            Matcher matcher = mPattern.matcher(newVal);

            // Returning null keeps the edit unchanged.
            if (matcher.matches())
                return null;

            // An empty source means a deletion; returning the span that was about to be removed
            // puts it back, which cancels the deletion. Rejected insertions are dropped by
            // returning "".
            if (TextUtils.isEmpty(source)) {
                return dest.subSequence(dstart, dend);
            } else {
                return "";
            }
        }
    }
}
