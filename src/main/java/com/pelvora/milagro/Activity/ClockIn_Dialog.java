/*
 * Clock-in screen shown as a titleless activity over a transparent window. Pressing the clock-in
 * button picks which payroll role to send and posts it with the saved access token. On success it
 * stores the clock-in state, role id and role name in the app preferences, then routes by day and
 * payment-mode values held in preferences to the payment-mode screen or the dashboard, or shows a
 * message dialog that closes this screen. A 401 clears the app preferences and returns to
 * MainActivity. When there are several roles, a chooser dialog calls back into
 * onUserRolesItemClick, which makes the same request.
 */
package com.pelvora.milagro.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Adapters.UserRoles_Adapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.ResponseBody.ClockIn_response;
import com.pelvora.milagro.PojoClass.ResponseBody.Login_Response;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClockIn_Dialog extends AppCompatActivity implements UserRoles_Adapter.UserRolesAdapterInterface{

    AppUtils appUtils;
    Constatnts constatnts;
    String Access_Token, userRoles;
    /**
     * Kept in a field so onUserRolesItemClick can dismiss the chooser before clocking in; it stays
     * null until alertDialogForUserRoles first runs.
     */
    AlertDialog userRolesAlertDialog;

    Context context;
    AppCompatButton btn_clockin;
    String access = "";
    private List<Login_Response.PayrollCategoryDetail> roleDetails;
    String userRole = "";
    private RecyclerView.Adapter userRolesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.clock_in_dialog);

        context = this;
        btn_clockin = findViewById(R.id.btn_clockin);

        appUtils = new AppUtils();
        constatnts= new Constatnts();

        // A launch without extras leaves bundle null, so the first lookup throws and the exception
        // is swallowed, leaving roleDetails null and userRole and access at their empty defaults.
        try {
            if (getIntent() != null) {
                Bundle bundle = getIntent().getExtras();
                roleDetails = (List<Login_Response.PayrollCategoryDetail>) bundle.getSerializable("roleDetails");
                userRole = bundle.getString("userRole");
                access = bundle.getString("access");
                bundle.clear();
            }
        }catch (Exception e){

        }

        // Read once at creation; every clock-in request from this instance sends this token.
        Access_Token= appUtils.getStringPrefrences(this,constatnts.SH_APPPREF,constatnts.Access_Token);

        btn_clockin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Role choice: no list or an empty list sends id "0" with the userRole extra;
                // exactly one role is sent at once with its own id and name; two or more open the
                // chooser, so the request waits for a pick.
                if (roleDetails != null){
                    if (roleDetails.size() > 0){
                        if (roleDetails.size() == 1){
                            ClockinApi(String.valueOf(roleDetails.get(0).getId()),roleDetails.get(0).getName());
                        }else {
                            alertDialogForUserRoles(roleDetails);
                        }
                    }else {
                        ClockinApi("0", userRole);
                    }
                }else {
                    ClockinApi("0", userRole);
                }
            }
        });
    }


    /**
     * Posts the role id and token asynchronously; the progress bar shown here is hidden by
     * whichever of onResponse, onFailure or the catch block ends the attempt.
     */
    public void ClockinApi(String UserRolesId,String userRole){
        try{
            appUtils.showProgressbar(ClockIn_Dialog.this);
            Call<ClockIn_response> clockIn_responseCall= ApiService.buildService(ClockIn_Dialog.this)
                    .SaveClockinDetails(Access_Token,UserRolesId);
            clockIn_responseCall.enqueue(new Callback<ClockIn_response>() {
                @Override
                public void onResponse(Call<ClockIn_response> call, Response<ClockIn_response> response) {
                    appUtils.hideProgressbar();
                    // A rejected token (HTTP 401) wipes the SH_APPPREF preferences and hands off
                    // to MainActivity instead of reading the body.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(ClockIn_Dialog.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(ClockIn_Dialog.this, MainActivity.class, Bundle.EMPTY);
                    } else if (response.body() != null) {
                        if (response.body().getData() != null) {
                            // Success needs a body, its data and an info code equal to 200; any
                            // other code shows the server's responseMsg, while a missing body or
                            // data shows the broken-response text.
                            if (response.body().getInfo().getCode().equals(200)) {
                                appUtils.showToast(ClockIn_Dialog.this, response.body().getData().getResponseMsg());
                                appUtils.setStringPrefrences(ClockIn_Dialog.this, constatnts.SH_APPPREF, String.valueOf(response.body().getData().getIsClockIn()), constatnts.CLOCKIN);
                                // An empty role id leaves the earlier stored UserRolesId in place,
                                // while the role name below is stored even when empty.
                                if (!UserRolesId.equalsIgnoreCase("")) {
                                    appUtils.setStringPrefrences(ClockIn_Dialog.this, constatnts.SH_APPPREF, UserRolesId, constatnts.UserRolesId);
                                }

                                appUtils.setStringPrefrences(ClockIn_Dialog.this, constatnts.SH_APPPREF, userRole, constatnts.ROLE);

                                // With DAY_ID "0": POSStartDay "1" opens the payment-mode screen;
                                // otherwise a PAYMENTID of "0" shows the payment-mode-not-selected
                                // message and any other PAYMENTID shows the day-not-started
                                // message. For example DAY_ID "0", POSStartDay "0", PAYMENTID "3"
                                // ends on day has not started.
                                if (appUtils.getStringPrefrences(ClockIn_Dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID).equalsIgnoreCase("0")) {
                                    if (appUtils.getStringPrefrences(ClockIn_Dialog.this, constatnts.SH_APPPREF, constatnts.POSStartDay).equalsIgnoreCase("1")) {
                                        appUtils.simpleIntentFinish(ClockIn_Dialog.this, Payment_mode_activity.class, Bundle.EMPTY);
                                    } else if (appUtils.getStringPrefrences(ClockIn_Dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAYMENTID).equalsIgnoreCase("0")) {
                                        if (appUtils.getStringPrefrences(ClockIn_Dialog.this, constatnts.SH_APPPREF, constatnts.POSStartDay).equalsIgnoreCase("1")) {
                                            appUtils.simpleIntentFinish(ClockIn_Dialog.this, Payment_mode_activity.class, Bundle.EMPTY);
                                        } else {
                                            showAlertDialogwithMessage(ClockIn_Dialog.this, getString(R.string.payment_mode_is_not_selectd));
                                        }

                                    } else {
                                        showAlertDialogwithMessage(ClockIn_Dialog.this, getString(R.string.day_has_not_started));
                                    }
                                } else {
                                    // With any other day id, a non-null PAYMENTID other than "0"
                                    // goes straight to the dashboard; otherwise POSStartDay "1"
                                    // opens the payment-mode screen and anything else shows the
                                    // payment-mode message.
                                    if (appUtils.getStringPrefrences(ClockIn_Dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAYMENTID) != null && !appUtils.getStringPrefrences(ClockIn_Dialog.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAYMENTID).equalsIgnoreCase("0")) {
                                        appUtils.simpleIntentFinish(ClockIn_Dialog.this, com.pelvora.milagro.Activity.DashBoard_activity.class, Bundle.EMPTY);
                                    } else {
                                        if (appUtils.getStringPrefrences(ClockIn_Dialog.this, constatnts.SH_APPPREF, constatnts.POSStartDay).equalsIgnoreCase("1")) {
                                            appUtils.simpleIntentFinish(ClockIn_Dialog.this, Payment_mode_activity.class, Bundle.EMPTY);
                                        } else {
                                            showAlertDialogwithMessage(ClockIn_Dialog.this, getString(R.string.payment_mode_is_not_selectd));
                                        }

                                    }
                                }
                            } else {
                                appUtils.showToast(ClockIn_Dialog.this, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(ClockIn_Dialog.this, getString(R.string.server_response_broken));
                        }

                    } else {
                        appUtils.showToast(ClockIn_Dialog.this, getString(R.string.server_response_broken));
                    }
                }

                @Override
                public void onFailure(Call<ClockIn_response> call, Throwable t) {
                    appUtils.hideProgressbar();
                    // The "" + prefix turns a null throwable message into the text "null" before
                    // appUtils.showMessage builds the toast text from it.
                    appUtils.showToast(ClockIn_Dialog.this, appUtils.showMessage(ClockIn_Dialog.this, "" + t.getMessage()));
                }
            });
        }catch (Exception e){
            // An exception while building or enqueueing the call only hides the progress bar; no
            // message is shown.
            e.getMessage();
            appUtils.hideProgressbar();
        }


    }

    /**
     * Both OK and close finish this activity as well as dismissing the dialog; cancelling with
     * back or an outside touch dismisses only the dialog and leaves the clock-in screen open.
     */
    public void showAlertDialogwithMessage(Context context, String msg){
        androidx.appcompat.app.AlertDialog.Builder builder= new androidx.appcompat.app.AlertDialog.Builder(context, R.style.CustomDialogs);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view= inflater.inflate(R.layout.no_data_availavle,null);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog subjectAlertDialog = builder.create();

        CardView btnOk =view.findViewById(R.id.btnOk);
        TextView txtMsg =view.findViewById(R.id.txtMsg);
        ImageView imgClose=view.findViewById(R.id.imgClose);

        imgClose.setVisibility(View.VISIBLE);

        txtMsg.setText(msg);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                subjectAlertDialog.dismiss();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                subjectAlertDialog.dismiss();
            }
        });

        builder.setCancelable(true);
        subjectAlertDialog.setCancelable(true);
        subjectAlertDialog.show();
    }

    /**
     * Builds the role chooser as a four-column grid whose adapter reports taps back through this
     * activity's onUserRolesItemClick.
     */
    private void alertDialogForUserRoles(List<Login_Response.PayrollCategoryDetail> roleDetails) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogActivity);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout._selectuserroles_dialog, null);
        ImageView closeImg = (ImageView)view.findViewById(R.id.close_img);
        RecyclerView usrRolesRecyclerView = (RecyclerView) view.findViewById(R.id.usrRolesRecyclerView);
        TextView txtDialogHeader = (TextView) view.findViewById(R.id.txtDialogHeader);
        txtDialogHeader.setText(R.string.select_userRoles);
        builder.setView(view);
        userRolesAlertDialog = builder.create();
        usrRolesRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        this.userRolesAdapter = new UserRoles_Adapter(context, roleDetails, this);
        usrRolesRecyclerView.setAdapter(userRolesAdapter);
        userRolesAdapter.notifyDataSetChanged();
        // Sizing the item view cache to the role count lets that many offscreen cells be kept
        // bound rather than recycled.
        usrRolesRecyclerView.setItemViewCacheSize(roleDetails.size());
        usrRolesRecyclerView.setNestedScrollingEnabled(false);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userRolesAlertDialog.dismiss();
            }
        });
        builder.setCancelable(true);
        userRolesAlertDialog.setCancelable(true);
        userRolesAlertDialog.show();
    }

    @Override
    public void onUserRolesItemClick(Long roleId, String roleName) {
        if (userRolesAlertDialog != null) {
            userRolesAlertDialog.dismiss();
        }
        ClockinApi(String.valueOf(roleId),roleName);
    }

}
