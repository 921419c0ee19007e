package com.pelvora.milagro.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers of every screen: SharedPreferences by file and key, progress and message dialogs,
 * toasts, network checks, the soft keyboard, screen changes and money/date formatting. Each screen
 * creates its own instance, so a progress dialog can only be hidden through the instance that
 * showed it.
 */
public class AppUtils {

    private ProgressDialog progressDialog;
    private ProgressDialog menuProgressDialog;

    /**
     * Server dates come as yyyy-MM-dd'T'HH:mm:ss with or without a fraction and a zone suffix, and
     * the start-day date saved by the device as dd-MMM-yyyy. Trailing text after a pattern is
     * ignored, so the time is read in the device zone.
     */
    private static final String[] INPUT_DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MMM-yyyy"};

    // ---------- SharedPreferences ----------

    /**
     * A missing key comes back as "", never null.
     */
    public String getStringPrefrences(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }

    public void setStringPrefrences(Context context, String fileName, String value, String key) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * A missing key comes back as 0.
     */
    public int getIntPrefrences(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public void setIntPrefrences(Context context, String fileName, int value, String key) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * Clears every key of the one preferences file; other files are left as they are.
     */
    public void removeAllPrefrences(Context context, String fileName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.clear().apply();
    }

    // ---------- progress, toast and dialogs ----------

    /**
     * Shows a non-cancelable wait dialog; a second call replaces the first one. Callable from any
     * thread (the manager-PIN checks of DashBoard_activity run on a worker thread).
     */
    public void showProgressbar(Context context) {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> showProgressbar(context));
            return;
        }
        hideProgressbar();
        progressDialog = ProgressDialog.show(context, null, "Please wait...", true, false);
    }

    /**
     * Safe to call when nothing is showing or the screen has already gone.
     */
    public void hideProgressbar() {
        progressDialog = dismiss(progressDialog);
    }

    /**
     * Wait dialog shown while the menu with the given name is downloaded.
     */
    public void showProgressbarforMenu(Context context, String menuName) {
        hideMenuLoading();
        menuProgressDialog = ProgressDialog.show(context, null, "Loading menu " + menuName + "...", true, false);
    }

    public void hideMenuLoading() {
        menuProgressDialog = dismiss(menuProgressDialog);
    }

    private ProgressDialog dismiss(ProgressDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // The window is already gone with its activity.
        }
        return null;
    }

    /**
     * Callable from any thread (the receipt printing of BillActivity runs on a worker thread): the
     * toast is shown on the main thread.
     */
    public void showToast(Context context, String message) {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> showToast(context, message));
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Message dialog with a single OK button that only dismisses it.
     */
    public void showAlertDialogwithMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void alertDialogForNoIternet(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Turns a failure text (usually Throwable.getMessage()) into the text shown to the user:
     * connection failures get a readable message, anything else is returned unchanged.
     */
    public String showMessage(Context context, String message) {
        String lower = String.valueOf(message).toLowerCase(Locale.US);
        if (lower.contains("unable to resolve host") || lower.contains("failed to connect")
                || lower.contains("timeout") || lower.contains("timed out") || lower.contains("connection refused")) {
            return "Unable to reach the server. Please check your internet connection and try again.";
        }
        return message;
    }

    // ---------- network ----------

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Same check, with a toast when there is no connection.
     */
    public void isNetworkAvailableWithToast(Context context) {
        if (!isNetworkAvailable(context)) {
            showToast(context, "No internet connection");
        }
    }

    // ---------- keyboard ----------

    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    // ---------- screen changes ----------

    public void simpleIntent(Context context, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the target and finishes the calling activity.
     */
    public void simpleIntentFinish(Context context, Class<?> target, Bundle bundle) {
        simpleIntent(context, target, bundle);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * After login: the target starts a new task, so Back from it does not return to the PIN screen.
     */
    public void simpleIntentFinishLogin(Activity activity, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    // ---------- formatting ----------

    /**
     * US-style money text in the stored default currency (ISO code), e.g. "$1,234.50" or
     * "-$1.50". Without a stored or known code the amount is shown in dollars. The symbol comes
     * first, which the INR receipt code relies on when it swaps the first character.
     */
    public String setMoneyFormat(Context context, Constatnts constatnts, double amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        String code = getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.GETDEFAULTCURRENCY);
        try {
            format.setCurrency(Currency.getInstance(code.trim().toUpperCase(Locale.US)));
        } catch (Exception e) {
            // No or unknown currency code: dollars.
        }
        return format.format(amount);
    }

    /**
     * Reads the amount back out of money text: "$1,234.50" gives 1234.5, "-$1.50" gives -1.5, and
     * text without digits gives 0.
     */
    public double setRemoveSpecialChar(String value) {
        Matcher matcher = Pattern.compile("[0-9][0-9,]*(\\.[0-9]+)?").matcher(value);
        if (!matcher.find()) {
            return 0;
        }
        double amount = Double.parseDouble(matcher.group().replace(",", ""));
        return value.trim().startsWith("-") ? -amount : amount;
    }

    public String roundTwoDecimalsandConvertToString(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * The date part of a server date in the stored date format (MM/dd/yyyy when none is stored).
     * Returns "" when the date cannot be read.
     */
    public String setDateFormat(String date, Context context, Constatnts constatnts) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return "";
        }
        // Formats written as DD/MM/YYYY mean days and years, which are lower case here.
        String pattern = getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.DATEFORMAT)
                .trim().replace('D', 'd').replace('Y', 'y');
        try {
            if (!pattern.isEmpty() && !pattern.equalsIgnoreCase("null")) {
                return new SimpleDateFormat(pattern, Locale.US).format(parsed);
            }
        } catch (IllegalArgumentException e) {
            // not a date pattern: the default below
        }
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(parsed);
    }

    /**
     * The time of a server date, e.g. "2:05 PM"; "" when the date cannot be read.
     */
    public String setOnlyTime(String date, Context context, Constatnts constatnts) {
        Date parsed = parseDate(date);
        return parsed == null ? "" : new SimpleDateFormat("h:mm a", Locale.US).format(parsed);
    }

    /**
     * The date as yyyy-MM-dd, the form the report and list requests send; "" when unreadable.
     */
    public String setDateFormatwithouttime(String date) {
        Date parsed = parseDate(date);
        return parsed == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parsed);
    }

    private Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        for (String pattern : INPUT_DATE_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(date.trim());
            } catch (Exception e) {
                // try the next pattern
            }
        }
        return null;
    }
}
