/*
 * Lets the user pick cash or credit card as the payment mode and, when no day is open yet, start a
 * day with an opening drawer amount. onCreate calls init, which reads stored preferences (saved
 * mode, DAY_ID) to set the heading and hide the start-day controls, and loads the payment-method
 * list into dataItemListIDs through getPayMentIDs. Tapping a mode card calls UpdatePaymentTypeApi,
 * which maps the mode name to a server id and saves it, then either slides the panel up with
 * startAnimation or goes straight to the dashboard when a day already exists. The start button
 * calls setStartDayApi; on success it stores the day details, caches coupons into Room through
 * getCouponList and InsertCoupon, and opens the dashboard. A 401 from the calls that handle it
 * clears SH_APPPREF and returns to MainActivity.
 */
package com.pelvora.milagro.Activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.AddPaymentTypeID.AddPaymentTypeResponse;
import com.pelvora.milagro.PojoClass.CouponCodeSearch.CouponSearchResponse;
import com.pelvora.milagro.PojoClass.GetPaymentIdList.DataItem;
import com.pelvora.milagro.PojoClass.GetPaymentIdList.GetPaymentTypeIDsResponse;
import com.pelvora.milagro.PojoClass.LogoutSuccess.LogoutSuccessResponse;
import com.pelvora.milagro.PojoClass.ResponseBody.StartDay_Respone;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Payment_mode_activity extends AppCompatActivity {
    /**
     * Set true when the slide-up animation ends, so later card taps in the same screen skip
     * startAnimation and only toggle the controls.
     */
    private boolean animationOver = false;

    Button btn_startday;
    AppUtils appUtils;
    Constatnts constatnts;
    /**
     * SelectedPaymentType starts as the stored mode from preferences and is then overwritten with
     * exactly "Cash" or "Credit Card" by the card listeners; the start button and
     * UpdatePaymentTypeApi both read it.
     */
    String CurrentDate, currentTime, Access_Token, SelectedPaymentType;
    private String accessToken = "";
    EditText et_begning_drawer_bal;

    RelativeLayout cash_cardrelative, Credit_card_relative, relative,cardoption_relative;
    LinearLayout linear_select_payment_heading_tv;
    TextView select_payment_heading_tv;
    private Socket socket;
    private String accessToken1 = "";
    /**
     * Filled by getPayMentIDs; UpdatePaymentTypeApi searches it by method name, so a card tapped
     * before this list arrives cannot resolve a new id.
     */
    List<DataItem> dataItemListIDs = new ArrayList<>();
    /**
     * Id of the last method whose name matched SelectedPaymentType; stays 0 until a match is found
     * and keeps its previous value when a lookup finds nothing.
     */
    int payment_methods_id = 0;
    private AppDatabase mDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_mode_activity);
        // Room database handle used by InsertCoupon on a background thread to replace the cached
        // coupon list.
        mDB = AppDatabase.getDatabase(this);
        init();
    }


    /**
     * Wires every view and listener, restores the saved payment mode and day state from
     * preferences, starts the payment-method fetch, and captures the date and time later stored
     * with a new day.
     */
    private void init() {
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        // Token read once here and passed to every call except getCouponList, which reads it from
        // preferences again.
        Access_Token = appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREF, constatnts.Access_Token);
        relative = findViewById(R.id.relative);
        et_begning_drawer_bal = findViewById(R.id.et_begning_drawer_bal);
        btn_startday = findViewById(R.id.btn_startday);

        cash_cardrelative = findViewById(R.id.cash_cardrelative);
        Credit_card_relative = findViewById(R.id.Credit_card_relative);
        cardoption_relative = findViewById(R.id.cardoption_relative);
        linear_select_payment_heading_tv = findViewById(R.id.linear_select_payment_heading_tv);

        select_payment_heading_tv = findViewById(R.id.select_payment_heading_tv);
        SelectedPaymentType = appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.SelectedPaymentMode);

        // The heading row is shown with "Selected Payment Mode" only when the saved mode is cash
        // or credit card, compared case-insensitively; any other value, including null, hides the
        // row and resets the text.
        if (SelectedPaymentType != null && SelectedPaymentType.equalsIgnoreCase("cash")) {
            select_payment_heading_tv.setText("Selected Payment Mode");
            linear_select_payment_heading_tv.setVisibility(View.VISIBLE);
        } else {
            if (SelectedPaymentType != null && SelectedPaymentType.equalsIgnoreCase("Credit Card")) {
                select_payment_heading_tv.setText("Selected Payment Mode");
                linear_select_payment_heading_tv.setVisibility(View.VISIBLE);
            } else {
                select_payment_heading_tv.setText("Select Payment Mode");
                linear_select_payment_heading_tv.setVisibility(View.GONE);
            }
        }
        // A stored DAY_ID greater than zero means a day is already open, so the opening balance
        // field and start button are hidden; "0" or an empty value leaves them as laid out.
        if (!TextUtils.isEmpty(appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID))) {
            if (Integer.parseInt(appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID)) > 0) {
                et_begning_drawer_bal.setVisibility(View.GONE);
                btn_startday.setVisibility(View.GONE);
            }
        } else {
            if (appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equals("0")) {
                et_begning_drawer_bal.setVisibility(View.GONE);
                btn_startday.setVisibility(View.GONE);
            }

        }

        // Tapping the heading row lets the user choose again: both cards reappear and the saved
        // mode is cleared to an empty string, so the next init shows the unselected state.
        linear_select_payment_heading_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_select_payment_heading_tv.setVisibility(View.GONE);
                cash_cardrelative.setVisibility(View.VISIBLE);
                Credit_card_relative.setVisibility(View.VISIBLE);
                appUtils.setStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, "", constatnts.SelectedPaymentMode);
            }
        });


        // The payment-method list is only requested when a network is available at startup;
        // without it dataItemListIDs stays empty and mode taps send whatever payment_methods_id
        // already holds.
        if (appUtils.isNetworkAvailable(Payment_mode_activity.this)) {
            getPayMentIDs();
        } else {
            appUtils.alertDialogForNoIternet(Payment_mode_activity.this);
        }
        Calendar c = Calendar.getInstance();
        Date d = c.getTime();
        // Day of month, abbreviated month name and four-digit year, in the device's default
        // locale; the value is taken once here and saved as the start date only if a day is later
        // started.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        CurrentDate = df.format(d);


        // HH is the 24-hour hour, so with the a marker an afternoon time reads like 14:05:09 PM;
        // like CurrentDate it reflects when the screen opened, not when the start-day call
        // succeeded.
        SimpleDateFormat dfTime = new SimpleDateFormat("HH:mm:ss a");
        currentTime = dfTime.format(d.getTime());


        // Cash card: the chosen card is scaled to 0.9 and the other to 0.7 to mark the selection,
        // the balance field and button are shown, and the choice is saved before the day check
        // decides what happens next.
        cash_cardrelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectedPaymentType = "Cash";
                cash_cardrelative.setScaleX((float) 0.9);
                cash_cardrelative.setScaleY((float) 0.9);

                Credit_card_relative.setScaleX((float) 0.7);
                Credit_card_relative.setScaleY((float) 0.7);

                et_begning_drawer_bal.setVisibility(View.VISIBLE);
                btn_startday.setVisibility(View.VISIBLE);
                // Sends the mode to the server right away; the request is asynchronous, so when a
                // day is already open the activity may finish below before the response is
                // handled.
                UpdatePaymentTypeApi();
                // DAY_ID "0" means no day yet, so the panel slides up once; any other non-empty
                // value means a day is open and the user goes straight to the dashboard; an empty
                // value also animates.
                if (!TextUtils.isEmpty(appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID))) {
                    if (appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equals("0")) {
                        if (!animationOver) {
                            startAnimation(SelectedPaymentType);
                        }
                    } else {
                        et_begning_drawer_bal.setVisibility(View.GONE);
                        btn_startday.setVisibility(View.GONE);
                        Intent i = new Intent(Payment_mode_activity.this, DashBoard_activity.class);
                        startActivity(i);
                        finish();
                    }
                } else {

                    if (appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equals("0")) {
                        if (!animationOver) {
                            startAnimation(SelectedPaymentType);
                        }
                    } else {
                        if (!animationOver) {
                            startAnimation(SelectedPaymentType);
                        }
                    }
                }

            }
        });

        // The tap target is the inner option view, while the scaling is applied to the outer
        // Credit_card_relative container, mirroring the cash card's 0.9 / 0.7 selection effect.
        cardoption_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectedPaymentType = "Credit Card";
                Credit_card_relative.setScaleX((float) 0.9);
                Credit_card_relative.setScaleY((float) 0.9);

                cash_cardrelative.setScaleX((float) 0.7);
                cash_cardrelative.setScaleY((float) 0.7);

                // Credit card needs no opening drawer amount, so only the start button is shown;
                // setStartDayApi later receives "0" for this mode.
                et_begning_drawer_bal.setVisibility(View.GONE);

                btn_startday.setVisibility(View.VISIBLE);
                // Unlike the cash card, the network check here gates both the save call and the
                // navigation, so offline taps only show the no-internet dialog.
                if (appUtils.isNetworkAvailable(Payment_mode_activity.this)) {
                    UpdatePaymentTypeApi();
                    if (!TextUtils.isEmpty(appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID))) {
                        if (appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equals("0")) {
                            if (!animationOver) {
                                startAnimation(SelectedPaymentType);
                            }
                        } else {
                            et_begning_drawer_bal.setVisibility(View.GONE);
                            btn_startday.setVisibility(View.GONE);
                            Intent i = new Intent(Payment_mode_activity.this, DashBoard_activity.class);
                            startActivity(i);
                            finish();
                        }
                    } else {
                        if (appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equals("0")) {
                            if (!animationOver) {
                                startAnimation(SelectedPaymentType);
                            }
                        } else {
                            if (!animationOver) {
                                startAnimation(SelectedPaymentType);

                            }

                        }

                    }

                } else {
                    appUtils.alertDialogForNoIternet(Payment_mode_activity.this);
                }

            }
        });

        // Validates the selection and starts the day: cash requires a non-empty balance and a
        // network, credit card sends "0" straight away.
        btn_startday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SelectedPaymentType.equalsIgnoreCase("")) {
                    appUtils.showToast(Payment_mode_activity.this, getString(R.string.please_select_paymenttype));
                } else {
                    if (SelectedPaymentType.isEmpty()) {
                        appUtils.showToast(Payment_mode_activity.this, getString(R.string.please_select_paymenttype));
                    } else {
                        // contentEquals is case-sensitive, so this matches only the exact "Cash"
                        // set by the cash listener; every other non-empty value, including a
                        // restored "cash" or "Credit Card", takes the credit-card path.
                        if (SelectedPaymentType.contentEquals("Cash")) {
                            if (!TextUtils.isEmpty(et_begning_drawer_bal.getText().toString())) {
                                if (appUtils.isNetworkAvailable(Payment_mode_activity.this)) {
                                    setStartDayApi(et_begning_drawer_bal.getText().toString());
                                } else {
                                    appUtils.alertDialogForNoIternet(Payment_mode_activity.this);
                                }
                            } else {
                                appUtils.showToast(Payment_mode_activity.this, getString(R.string.please_enter_start_day_amount));

                            }

                        } else {
                            setStartDayApi("0");


                        }

                    }
                }
            }
        });

        // The keyboard Done action runs the same validation as tapping the start button, then
        // hides the keyboard; returning true consumes the action, other actions fall through.
        et_begning_drawer_bal.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btn_startday.performClick();
                    appUtils.hideSoftKeyboard(Payment_mode_activity.this);
                    return true;
                }

                return false;
            }

        });


        // Formats the balance as money entered in cents: all separators are stripped and the
        // digits are read as hundredths. Typing 1, 2, 5 gives "0.01", then "0012" becomes 0.12,
        // then "0125" becomes 1.25; deleting back from "1.25" gives "1.2", cleaned to "12", shown
        // as 0.12.
        et_begning_drawer_bal.addTextChangedListener(new TextWatcher() {
            // Last text this watcher wrote, so the change caused by its own setText is recognised
            // and not reformatted again.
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
                        // The listener is removed before setText, otherwise setText would fire
                        // afterTextChanged again and recurse.
                        et_begning_drawer_bal.removeTextChangedListener(this);

                        String cleanString = s.toString().replaceAll("[,.]", "");

                        // An empty or non-numeric string throws here, which lands in the catch and
                        // leaves the text as the user typed it.
                        BigDecimal parsed = new BigDecimal(cleanString);

                        // setScale(2) turns 125 into 125.00, and divide keeps that scale of 2,
                        // giving 1.25; ROUND_FLOOR truncates any extra digits instead of rounding
                        // up.
                        String formatted = String.valueOf(parsed.setScale(2, BigDecimal.ROUND_FLOOR).divide(new BigDecimal(100), BigDecimal.ROUND_FLOOR));

                        current = formatted;
                        et_begning_drawer_bal.setText(formatted);
                        // Keeps the caret at the end, since setText would otherwise move it to the
                        // start of the reformatted value.
                        et_begning_drawer_bal.setSelection(formatted.length());

                        et_begning_drawer_bal.addTextChangedListener(this);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Re-registers the watcher on failure, because the exception may be thrown
                    // after removal and formatting would otherwise stop for the rest of the
                    // session.
                    et_begning_drawer_bal.addTextChangedListener(this);
                }
            }});

    }

    /**
     * Input filter that accepts an edit only if the whole resulting text still looks like a signed
     * decimal within the configured digit limits.
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        private static final int DIGITS_BEFORE_ZERO_DEFAULT = 100;
        private static final int DIGITS_AFTER_ZERO_DEFAULT = 100;

        private int mDigitsBeforeZero;
        private int mDigitsAfterZero;
        private Pattern mPattern;

        /**
         * A null limit falls back to 100 digits. With (5, 2), the pattern allows up to five
         * digits, an optional point and up to two more, for example "12345.67", and also the empty
         * string or a lone point.
         */
        public DecimalDigitsInputFilter(Integer digitsBeforeZero, Integer digitsAfterZero) {
            mDigitsBeforeZero = (digitsBeforeZero != null ? digitsBeforeZero : DIGITS_BEFORE_ZERO_DEFAULT);
            mDigitsAfterZero = (digitsAfterZero != null ? digitsAfterZero : DIGITS_AFTER_ZERO_DEFAULT);
            // The possessive {0,N}+ grabs at most N leading digits without backtracking, so with N
            // = 5 the input "123456" fails because the sixth digit cannot match the optional
            // fractional part.
            mPattern = Pattern.compile("-?[0-9]{0," + (mDigitsBeforeZero) + "}+((\\.[0-9]{0," + (mDigitsAfterZero) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String replacement = source.subSequence(start, end).toString();
            String newVal =
                    dest.subSequence(0, dstart).toString()
                            + replacement
                            + dest.subSequence(dend, dest.length()).toString();

            Matcher matcher = mPattern.matcher(newVal);
            if (matcher.matches()) {
                // Returning null tells the framework to apply the edit unchanged.
                return null;
            }

            // For a rejected deletion (empty source) the removed characters are returned, which
            // puts them back; for a rejected insertion "" is returned, so nothing is added.
            if (TextUtils.isEmpty(source)) {
                return dest.subSequence(dstart, dend);
            } else {
                return "";
            }

        }

    }

    /**
     * Truncates a decimal string to at most MAX_BEFORE_POINT digits before the point and
     * MAX_DECIMAL after it, copying characters until a limit is exceeded. With limits 3 and 2,
     * "12.345" returns "12.34" and "1234.5" returns "123". The string must be non-empty, since
     * charAt(0) throws on an empty one.
     */
    public String PerfectDecimal(String str, int MAX_BEFORE_POINT, int MAX_DECIMAL) {
        // A leading point gets a zero in front, so ".5" is treated as "0.5".
        if (str.charAt(0) == '.') {
            str = "0" + str;
        }
        int max = str.length();

        String rFinal = "";
        boolean after = false;
        int i = 0, up = 0, decone = 0;
        char decimal = '.';

        for (; i < max; i++) {
            char t = str.charAt(i);

            if (t != decimal && after == false) {
                up++;
                // Exceeding the whole-number limit returns what has been copied so far, dropping
                // the rest of the string, including any fraction.
                if (up > MAX_BEFORE_POINT)
                    return rFinal;
            } else if (t == decimal) {
                after = true;
            } else {
                decone++;
                if (decone > MAX_DECIMAL)
                    return rFinal;
            }

            rFinal = rFinal + t;
        }

        return rFinal;
    }

    private void ForceLogoutCheck() {
        String Force_Logout = appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.ForceLogout);
        if (Force_Logout.equalsIgnoreCase("1")) {
            alertDialgToConfirmOrder();
        }
    }

    private void SocketConnection() {
        try {
            IO.Options options = new IO.Options();
            options.query = "token=" + accessToken;
            socket = IO.socket(getString(R.string.BASE_URL_SOCKET), options);
            socket.connect();

        } catch (URISyntaxException e) {

        }
        newConn();
    }

    private void newConn() {
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
            }
        }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
            }
        });

        // Any posForceLogout event opens the forced-logout dialog whatever its payload; Socket.IO
        // delivers events off the main thread, so the dialog is shown through runOnUiThread.
        socket.on(getString(R.string.posForceLogout), os -> {
            Gson gson = new Gson();
            String convertVal = gson.toJson(os);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    alertDialgToConfirmOrder();
                }
            });
        });


    }

    /**
     * Reuses the update_floor_table_dialog layout as a forced-logout notice. The dismiss button is
     * hidden and the dialog is non-cancelable, so OK is the only way out; it starts the logout
     * call and closes this screen.
     */
    private void alertDialgToConfirmOrder() {

        AlertDialog.Builder builder = new AlertDialog.Builder(Payment_mode_activity.this, R.style.fullscreendialog);
        View parentViewLogin = LayoutInflater.from(Payment_mode_activity.this).inflate(R.layout.update_floor_table_dialog, null);
        TextView txtTableEditHeader = parentViewLogin.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdateFloor = parentViewLogin.findViewById(R.id.btnUpdateFloor);
        TextView btnDismissFloor = parentViewLogin.findViewById(R.id.btnDismissFloor);
        btnDismissFloor.setVisibility(View.GONE);
        builder.setView(parentViewLogin);
        AlertDialog dialogLogin = builder.create();

        txtTableEditHeader.setText("You are forced to logout from this device");
        btnDismissFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogin.dismiss();
            }
        });
        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogin.dismiss();
                OnLogoutApiCalling();

                finish();
            }
        });
        builder.setCancelable(false);


        dialogLogin.setCancelable(false);
        dialogLogin.show();

    }

    /**
     * Logs out on the server. A 401, or an info code of 200 on a body with data, clears only
     * SH_APPPREF, leaving the day and mode values in SH_APPPREFSOCKETDATA in place, and opens
     * MainActivity; other codes show the server message.
     */
    public void OnLogoutApiCalling() {

        try {
            appUtils.showProgressbar(Payment_mode_activity.this);
            Call<LogoutSuccessResponse> call = ApiService.buildService(Payment_mode_activity.this).LogoutSuccess(Access_Token);
            call.enqueue(new Callback<LogoutSuccessResponse>() {
                @Override
                public void onResponse(Call<LogoutSuccessResponse> call, Response<LogoutSuccessResponse> response) {
                    appUtils.hideProgressbar();

                    if (response.code() == 401) {

                        appUtils.removeAllPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(Payment_mode_activity.this, MainActivity.class, Bundle.EMPTY);

                    } else {

                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getInfo().getCode() == 200) {
                                    appUtils.showToast(Payment_mode_activity.this, response.body().getData().getResponseMsg());
                                    appUtils.removeAllPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREF);
                                    appUtils.simpleIntentFinish(Payment_mode_activity.this, MainActivity.class, Bundle.EMPTY);
                                } else {
                                    appUtils.showToast(Payment_mode_activity.this, response.body().getData().getResponseMsg());
                                }

                            } else {
                                appUtils.showToast(Payment_mode_activity.this, getString(R.string.server_response_broken));
                            }
                        } else {
                            appUtils.showToast(Payment_mode_activity.this, getString(R.string.server_response_broken));
                        }
                    }
                }
                @Override
                public void onFailure(Call<LogoutSuccessResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(Payment_mode_activity.this, appUtils.showMessage(Payment_mode_activity.this, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            appUtils.hideProgressbar();
            appUtils.showToast(Payment_mode_activity.this,
                    appUtils.showMessage(Payment_mode_activity.this, "" + e.getMessage()));
        }

    }


    /**
     * Resolves SelectedPaymentType to a server id and saves it with the device UUID; on success
     * the mode and id are also stored in preferences so init can restore the heading next time.
     */
    private void UpdatePaymentTypeApi() {

        // The loop has no break, so the last entry whose trimmed name matches case-insensitively
        // wins; a server name " cash " matches "Cash".
        for (int i = 0; i < dataItemListIDs.size(); i++) {
            if (dataItemListIDs.get(i).getMethodName().trim().equalsIgnoreCase(SelectedPaymentType)) {
                payment_methods_id = dataItemListIDs.get(i).getPaymentMethodsId();
            }

        }

        try {
            Map<String, String> map = new HashMap<>();
            map.put("UUID", appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREF, constatnts.UUID));
            // Sent as text; when no entry matched, this is the id from an earlier lookup, or 0 if
            // none ever matched.
            map.put("paymentTypeId", String.valueOf(payment_methods_id));
            appUtils.showProgressbar(Payment_mode_activity.this);

            Call<AddPaymentTypeResponse> call = ApiService.buildService(Payment_mode_activity.this).SavePaymentType(Access_Token, map);
            call.enqueue(new Callback<AddPaymentTypeResponse>() {
                @Override
                public void onResponse(Call<AddPaymentTypeResponse> call, Response<AddPaymentTypeResponse> response) {
                    appUtils.hideProgressbar();

                    if (response.code() == 401) {

                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getInfo().getCode() == 200) {
                                    appUtils.showToast(Payment_mode_activity.this, response.body().getData().getResponseMsg());
                                    select_payment_heading_tv.setText("Selected Payment Mode");
                                    // The mode and its id are persisted only after the server
                                    // confirms with code 200, so a failed save leaves the
                                    // previously stored mode in effect.
                                    appUtils.setStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, SelectedPaymentType, constatnts.SelectedPaymentMode);

                                    appUtils.setStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(payment_methods_id), constatnts.PAYMENTID);

                                    if (appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.SelectedPaymentMode).equalsIgnoreCase("cash")) {
                                        select_payment_heading_tv.setText("Selected Payment Mode");
                                        linear_select_payment_heading_tv.setVisibility(View.VISIBLE);
                                    } else {
                                        if (appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.SelectedPaymentMode).equalsIgnoreCase("Credit Card")) {
                                            select_payment_heading_tv.setText("Selected Payment Mode");
                                            linear_select_payment_heading_tv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    appUtils.showToast(Payment_mode_activity.this, response.body().getData().getResponseMsg());

                                    // On any non-200 result the heading falls back to the
                                    // unselected wording, while the stored mode is left unchanged.
                                    select_payment_heading_tv.setText("Select Payment Mode");
                                }

                            } else {
                                appUtils.showToast(Payment_mode_activity.this, getString(R.string.server_response_broken));
                                select_payment_heading_tv.setText("Select Payment Mode");

                            }
                        } else {
                            appUtils.showToast(Payment_mode_activity.this, getString(R.string.server_response_broken));
                            select_payment_heading_tv.setText("Select Payment Mode");

                        }

                    }

                }

                @Override
                public void onFailure(Call<AddPaymentTypeResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(Payment_mode_activity.this, appUtils.showMessage(Payment_mode_activity.this, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            appUtils.showToast(Payment_mode_activity.this, appUtils.showMessage(Payment_mode_activity.this, "" + e.getMessage()));
            appUtils.hideProgressbar();
        }

    }


    /**
     * Slides the panel to y = 10 pixels within its parent over 800 ms; ViewPropertyAnimator starts
     * on its own on the next frame, so no start call is needed. The end listener then reveals the
     * controls for the chosen mode.
     */
    private void startAnimation(final String paymenttype) {
        ViewPropertyAnimator animator = relative.animate();
        animator.y(10);
        animator.setDuration(800);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Matches only the exact "Cash" set by the cash card; every other value takes the
                // credit-card layout, with the balance field hidden and the start button shown.
                if (paymenttype.contentEquals("Cash")) {
                    et_begning_drawer_bal.setVisibility(View.VISIBLE);
                    btn_startday.setVisibility(View.VISIBLE);
                } else {
                    et_begning_drawer_bal.setVisibility(View.GONE);
                    btn_startday.setVisibility(View.VISIBLE);

                }

                animationOver = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Opens a new day with the given opening amount and the stored device id. Success stores the
     * new DAY_ID, which makes init hide the start controls on the next visit, along with the
     * amount and the date and time captured in init.
     */
    public void setStartDayApi(String startDayAmnt) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("startDayAmount", startDayAmnt);
            map.put("deviceId", appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DeviceId));
            appUtils.showProgressbar(Payment_mode_activity.this);

            Call<StartDay_Respone> call = ApiService.buildService(Payment_mode_activity.this).saveStartDayDetails(Access_Token, map);
            call.enqueue(new Callback<StartDay_Respone>() {
                @Override
                public void onResponse(Call<StartDay_Respone> call, Response<StartDay_Respone> response) {
                    appUtils.hideProgressbar();

                    if (response.code() == 401) {

                        appUtils.removeAllPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(Payment_mode_activity.this, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                // getCode() is compared with equals(200), so the boxed code must
                                // equal the Integer 200; a null code throws and is not handled by
                                // the outer catch, since this runs in the callback.
                                if (response.body().getInfo().getCode().equals(200)) {
                                    // The coupon fetch is queued before navigation; its callbacks
                                    // and InsertCoupon still run after this screen finishes,
                                    // because the enqueued request keeps its own references.
                                    getCouponList();
                                    appUtils.showToast(Payment_mode_activity.this, response.body().getData().getResponseMsg());
                                    appUtils.setStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(response.body().getData().getDayId()), constatnts.DAY_ID);
                                    appUtils.setStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, startDayAmnt, constatnts.STARTDAYAMOUNT);
                                    appUtils.setStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, CurrentDate, constatnts.STARTDAYDate);
                                    appUtils.setStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, currentTime, constatnts.STARTDAYtime);
                                    appUtils.simpleIntentFinish(Payment_mode_activity.this, DashBoard_activity.class, Bundle.EMPTY);
                                } else {
                                    appUtils.showToast(Payment_mode_activity.this, response.body().getData().getResponseMsg());
                                }


                            } else {
                                appUtils.showToast(Payment_mode_activity.this, getString(R.string.server_response_broken));
                            }
                        } else {
                            appUtils.showToast(Payment_mode_activity.this, getString(R.string.server_response_broken));
                        }

                    }

                }

                @Override
                public void onFailure(Call<StartDay_Respone> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(Payment_mode_activity.this, appUtils.showMessage(Payment_mode_activity.this, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            appUtils.showToast(Payment_mode_activity.this, appUtils.showMessage(Payment_mode_activity.this, "" + e.getMessage()));
            appUtils.hideProgressbar();
        }

    }

    /**
     * Loads the payment methods the server knows; on code 200 the list replaces dataItemListIDs
     * and is also cached as JSON under PAYMENTIDLIST in SH_APPPREFSOCKETDATA.
     */
    public void getPayMentIDs() {
        try {
            appUtils.showProgressbar(Payment_mode_activity.this);
            Call<GetPaymentTypeIDsResponse> call = ApiService.buildService(Payment_mode_activity.this).getPaymentTypeIDList(Access_Token);
            call.enqueue(new Callback<GetPaymentTypeIDsResponse>() {
                @Override
                public void onResponse(Call<GetPaymentTypeIDsResponse> call, Response<GetPaymentTypeIDsResponse> response) {
                    appUtils.hideProgressbar();

                    if (response.code() == 401) {

                        appUtils.removeAllPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(Payment_mode_activity.this, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {

                            if (response.body().getData() != null) {


                                if (response.body().getInfo().getCode() == 200) {
                                    dataItemListIDs = response.body().getData();
                                    Gson gson = new Gson();
                                    String jsonCatchList = gson.toJson(dataItemListIDs);
                                    appUtils.setStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, jsonCatchList, constatnts.PAYMENTIDLIST);
                                    if (dataItemListIDs != null) {

                                    } else {
                                        appUtils.showToast(Payment_mode_activity.this, getString(R.string.server_response_broken));
                                    }
                                } else {

                                    appUtils.showToast(Payment_mode_activity.this, getString(R.string.server_response_broken));
                                }


                            } else {
                                appUtils.showToast(Payment_mode_activity.this, getString(R.string.server_response_broken));

                            }
                        } else {
                            appUtils.showToast(Payment_mode_activity.this, getString(R.string.server_response_broken));
                        }

                    }

                }

                @Override
                public void onFailure(Call<GetPaymentTypeIDsResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(Payment_mode_activity.this, appUtils.showMessage(Payment_mode_activity.this, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            appUtils.showToast(Payment_mode_activity.this, appUtils.showMessage(Payment_mode_activity.this, "" + e.getMessage()));
            appUtils.hideProgressbar();
        }
    }

    /**
     * Fetches coupons for the stored location right after a day starts and hands the returned list
     * to InsertCoupon; the token is read from preferences again instead of the Access_Token field.
     */
    private void getCouponList() {
        try {
            appUtils.showProgressbar(Payment_mode_activity.this);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("start", "0");
            jsonObject.addProperty("limit", "15");
            Call<CouponSearchResponse> call = ApiService.buildService(Payment_mode_activity.this).CouponCodeListSearch(appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREF, constatnts.Access_Token), appUtils.getStringPrefrences(Payment_mode_activity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));
            call.enqueue(new Callback<CouponSearchResponse>() {
                @Override
                public void onResponse(Call<CouponSearchResponse> call, Response<CouponSearchResponse> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {

                        appUtils.hideMenuLoading();
                        appUtils.removeAllPrefrences((Payment_mode_activity.this), constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(Payment_mode_activity.this, MainActivity.class, Bundle.EMPTY);

                    } else {
                        if (response.body() != null) {
                            if (response.body().getInfo().getCode() == 200) {

                                // The coupon rows sit one level deeper, inside the data object of
                                // the response body.
                                InsertCoupon(response.body().getData().getData());

                            } else {
                                appUtils.showToast(Payment_mode_activity.this, response.body().getInfo().getStatus());
                                appUtils.hideMenuLoading();
                            }
                        } else {

                            appUtils.showToast(Payment_mode_activity.this, "" + response.message());
                            appUtils.hideMenuLoading();
                        }

                    }

                }


                @Override
                public void onFailure(Call<CouponSearchResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(Payment_mode_activity.this, getString(R.string.no_data_availables));

                }
            });

        } catch (Exception e) {
            appUtils.hideProgressbar();

        }
    }

    /**
     * Replaces the locally cached coupons with the freshly fetched list.
     */
    private void InsertCoupon(List<CouponSearchResponse.CouponSearchDataItem> data) {


        // Room refuses queries on the main thread by default, so the delete and insert run in an
        // AsyncTask's background method; the two steps run in that order, so the table ends up
        // holding only the new list.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {

                //Deleting previous table data and add new data.
                mDB.itemAndCategoryDao().deleteAllCoupons();


                mDB.itemAndCategoryDao().insertCouponList(data);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after both database steps complete; it only logs.
                Log.d("EditModi", "Added in db");


            }
        }.execute();
    }
}
