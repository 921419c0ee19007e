/*
 * Shows a payout dialog as a title-less activity over a transparent background, where staff enter
 * a reason and an amount. A text watcher rewrites the amount on every edit so that the typed
 * digits are read as cents. Submitting checks that both fields are filled, then posts reason,
 * amount and a stored day id with the saved access token through ApiService. The activity closes
 * on success and on close; a 401 answer logs the user out to MainActivity. The inner
 * DecimalDigitsInputFilter can limit a field's digits before and after the decimal point.
 */
package com.pelvora.milagro.Activity;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.EndDaySale.EndDaySaleResponse;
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

public class Payout_dialog extends AppCompatActivity {

    String COUNTRY = "US", LANGUAGE = "en";
    EditText et_payout_amount, et_payout_reason;
    AppCompatButton btn_submit_payout;

    TextView txtTotalCashBalanceSaleAmnt, txtTotalCashSaleAmnt,txtTotalTipAmnt;

    Constatnts constatnts;
    AppUtils appUtils;
    Context context;
    ImageView close_img;

    String strEnteredEndDayAMount = "";

    double endDayAmount = 0, tipAmount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout._get_pay_out_dialog);

        appUtils = new AppUtils();
        context = this;
        constatnts = new Constatnts();
        btn_submit_payout = findViewById(R.id.btn_submit_payout);
        close_img = findViewById(R.id.close_img);
        et_payout_reason = findViewById(R.id.et_payout_reason);
        et_payout_amount = findViewById(R.id.et_payout_amount);

        btn_submit_payout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appUtils.hideSoftKeyboard(Payout_dialog.this);
                // Reason is checked before amount, so only the first blank field (after trimming)
                // is reported and nothing is sent.
                if (et_payout_reason.getText().toString().trim().equalsIgnoreCase("")) {
                    appUtils.showToast(Payout_dialog.this, "Enter Reason for Payout");
                } else if (et_payout_amount.getText().toString().trim().equalsIgnoreCase("")) {
                    appUtils.showToast(Payout_dialog.this, "Enter Payout Amount");
                } else {
                    // The trimmed text is sent exactly as the watcher formatted it, for example
                    // "1.57".
                    PayoutApiCalling(et_payout_reason.getText().toString().trim(),et_payout_amount.getText().toString().trim());
                }
            }
        });

        // Any editor action on the reason field moves focus to the amount field and consumes the
        // event, whatever the actionId.
        et_payout_reason.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                et_payout_amount.requestFocus();
                return true;
            }
        });

        et_payout_amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done key submits, and it goes through performClick so the same
                // validation runs; other actions return false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    appUtils.hideSoftKeyboard(Payout_dialog.this);
                    btn_submit_payout.performClick();
                    return true;
                }
                return false;
            }
        });


        et_payout_amount.addTextChangedListener(new TextWatcher() {

            // Holds the last text this watcher wrote itself, so its own setText is not reformatted
            // again.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!s.toString().equals(current)) {
                        // The watcher is detached while it calls setText, because otherwise
                        // setText would trigger afterTextChanged recursively.
                        et_payout_amount.removeTextChangedListener(this);
                        // Strip separators and treat the digits as cents
                        String cleanString = s.toString().replaceAll("[,.]", "");
                        // Separators are removed and the remaining integer is divided by 100 with
                        // floor rounding at scale 2. Typing "1" gives "1" → 1.00/100 = "0.01";
                        // then "5" makes "0.015" → 15 → "0.15"; then "7" makes "0.157" → 157 →
                        // "1.57"; deleting back to "0.1" gives 1 → "0.01".
                        String formatted1 = String.valueOf(new BigDecimal(cleanString).setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR));

                        current = formatted1;
                        et_payout_amount.setText(formatted1);
                        // Puts the cursor at the end, because the reformatted string can differ in
                        // length from what the user typed.
                        et_payout_amount.setSelection(formatted1.length());
                        et_payout_amount.addTextChangedListener(this);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    et_payout_amount.removeTextChangedListener(this);
                    et_payout_amount.addTextChangedListener(this);
                }
            }
        });

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Shows the progress bar, then sends the form map asynchronously. The day id comes from the
     * socket-data preferences and the token from the app preferences; every callback branch hides
     * the progress bar again.
     */
    private void PayoutApiCalling(String reason, String amount) {
        appUtils.showProgressbar(context);
        Map<String, String> payoutPostData = new HashMap<>();
        payoutPostData.put("reason", reason);
        payoutPostData.put("amount", amount);
        payoutPostData.put("dayId", appUtils.getStringPrefrences(Payout_dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID));
        ApiService.buildService(this).PayOutDilag(appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.Access_Token), payoutPostData).enqueue(new Callback<EndDaySaleResponse>() {
            @Override
            public void onResponse(@NonNull Call<EndDaySaleResponse> call, @NonNull Response<EndDaySaleResponse> response) {
                appUtils.hideProgressbar();
                // A 401 clears the app preferences, which include the access token, and goes to
                // MainActivity while finishing this screen; a 419 does nothing more.
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(Payout_dialog.this, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(Payout_dialog.this, MainActivity.class, Bundle.EMPTY);
                } else if (response.code() == 419) {
                } else {
                    if (response.body() != null) {
                        // Both outcomes show the server's message, but only info code 200 closes
                        // the dialog, so the user can correct the input and retry.
                        if (response.body().getInfo().getCode() == 200) {
                            appUtils.showToast(Payout_dialog.this, response.body().getData().getResponseMsg());
                            finish();
                        } else {
                            appUtils.showToast(Payout_dialog.this, response.body().getData().getResponseMsg());
                        }
                    } else {
                        appUtils.showToast(Payout_dialog.this, getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<EndDaySaleResponse> call, @NonNull Throwable t) {
                appUtils.hideProgressbar();
                // Appending "" turns a null throwable message into the text "null" before
                // showMessage maps it to the message shown in the toast.
                appUtils.showToast(Payout_dialog.this, appUtils.showMessage(Payout_dialog.this, t.getMessage() + ""));
            }
        });
    }


    /**
     * Accepts an edit only if the whole resulting text still matches a pattern with an optional
     * minus, up to mDigitsBeforeZero integer digits and an optional fraction of up to
     * mDigitsAfterZero digits. An empty result and a lone "." also match. A null constructor
     * argument falls back to 100 digits.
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

            // The "||" alternation adds an empty alternative, so clearing the field is always
            // allowed.
            mPattern = Pattern.compile("-?[0-9]{0," + mDigitsBeforeZero + "}+((\\.[0-9]{0," + mDigitsAfterZero + "})?)||(\\.)?");

        }


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String replacement = source.subSequence(start, end).toString();

            // Builds the text as it would be after the edit: the kept prefix, then the inserted
            // source, then the kept suffix.
            String newVal = dest.subSequence(0, dstart).toString() + replacement + dest.subSequence(dend, dest.length()).toString();

            Matcher matcher = mPattern.matcher(newVal);

            if (matcher.matches())

                return null;

            // A deletion that breaks the pattern is undone by returning the removed span. A
            // rejected insertion returns "", so with 2 fraction digits, typing "4" after "1.23" is
            // dropped.
            if (TextUtils.isEmpty(source))

                return dest.subSequence(dstart, dend);

            return "";

        }
    }

}
