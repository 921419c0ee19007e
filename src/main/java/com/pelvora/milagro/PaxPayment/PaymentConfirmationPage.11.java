package com.pelvora.milagro.PaxPayment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.epson.epos2.printer.ReceiveListener;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.PojoClass.CompleteSplitPayment.CompleteSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.SplitByItemChoiceParentModel;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentConfirmationPage extends BaseFragmentActivity implements View.OnClickListener, ProgressDialogFragment.OnSetListener, ReceiveListener,
        LogOutTimerUtil.LogOutListener {

    Context context;
    AppUtils appUtils;
    Constatnts constatnts;
    String accessToken = "";

    String strTableID = "";
    String strOrderID = "";

    String floormapId = "0";
    private List<SplitByItemChoiceParentModel> splitPayment_by_itemChoiceArrayList = new ArrayList<>();

    String strTableIdCompletedSplit = "";
    String strFloorMapCompletedSplit = "";
    AlertDialog paxDialogIssues;

    // Collects the order ids of paid split checks; strOrderID ends up as the last check's order id
    private List<String> CheckUserHasPaidAllSplittedChecksItems() {

        List<String> paidGroupid = new ArrayList<>();

        for (int i = 0; i < splitPayment_by_itemChoiceArrayList.size(); i++) {

            if (splitPayment_by_itemChoiceArrayList.get(i).isPaymentdoneParent()) {

                paidGroupid.add(splitPayment_by_itemChoiceArrayList.get(i).getStrOrderID());

            }
            // This runs for every check, paid or not. With an empty list strOrderID keeps its
            // previous value.
            strOrderID = String.valueOf(splitPayment_by_itemChoiceArrayList.get(i).getStrOrderID());
        }

        return paidGroupid;
    }

    private void CheckPaxDeviceDilog() {
        // The dialog is dismissed only while the activity still exists, because the delayed
        // back-press path can reach here after destruction.
        if (!isDestroyed()) {
            if (paxDialogIssues != null) {
                paxDialogIssues.dismiss();
            }
        }
    }

    private void GetCompleteSplitPaymentResponsepiCallng(final int isSplitCompletedOffline) {

        // The progress bar is hidden in both onResponse and onFailure, so every outcome clears it.
        appUtils.showProgressbar(context);

        // fall back to the current table and floor map when none is stored for the completed split
        if (strTableIdCompletedSplit.equalsIgnoreCase("")) {
            strTableIdCompletedSplit = strTableID;

        }

        // An empty string counts as unset, so a stored floor map is kept and only a blank one
        // becomes floormapId.
        if (strFloorMapCompletedSplit.equalsIgnoreCase("")) {

            strFloorMapCompletedSplit = floormapId;
        }

        ApiService.buildService(context).getSplitPaymentAPi("1", strOrderID, strTableIdCompletedSplit, strFloorMapCompletedSplit, accessToken).enqueue(new Callback<CompleteSplitPaymentResponse>() {
            @Override
            public void onResponse(Call<CompleteSplitPaymentResponse> call, Response<CompleteSplitPaymentResponse> response) {

                appUtils.hideProgressbar();

                // unauthorized: clear stored preferences and return to the main screen

                if (response.code() == 401) {

                    // A 401 clears every preference under SH_APPPREF before returning to
                    // MainActivity.
                    appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);

                } else if (response.body() != null) {

                    // Only info code 200 resets the stored split state; any other code shows the
                    // server message and keeps it.
                    if (response.body().getInfo().getCode() == 200) {

                        appUtils.showToast(context, response.body().getData().getResponseMsg());

                        // split payment completed

                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.AUTOPAYINCREMENT);
                        // These keys are set to "" so that no split or order state from this
                        // payment remains in preferences.
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEM);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEMTABLE);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.SPLITByITMCHOICE);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
                        appUtils.setStringPrefrences(context, constatnts.SH_APPPREF, "", constatnts.STRORDERID);


                    } else {

                        appUtils.showToast(context, response.body().getData().getResponseMsg());
                    }

                } else {

                    // This branch runs when the status is not 401 and there is no parsed body.
                    appUtils.showToast(context, getString(R.string.server_response_broken));
                }
            }

            @Override
            public void onFailure(Call<CompleteSplitPaymentResponse> call, Throwable t) {

                appUtils.hideProgressbar();

                // The "" + prefix turns a null message into the text "null" instead of passing
                // null.
                appUtils.showToast(context, "" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onSetListener(ProgressDialog dialog, boolean infinite, boolean conti) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Handler handler = new Handler();
        // The runnable fires 7000 ms (7 s) after super.onBackPressed(), which may already have
        // finished the activity. CheckPaxDeviceDilog therefore checks isDestroyed() before
        // dismissing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CheckPaxDeviceDilog();
                finish();
            }
        }, 7000);

    }


    @Override
    public void doLogout() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity and removes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every user interaction restarts the inactivity timer that ends in doLogout().
        LogOutTimerUtil.startLogoutTimer(this, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogOutTimerUtil.startLogoutTimer(this, this);
        return super.onTouchEvent(event);
    }

}
