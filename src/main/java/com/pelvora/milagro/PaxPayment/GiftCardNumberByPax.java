/*
 * Reads a gift card number from a PAX terminal over TCP and returns it to the calling activity.
 * onCreate configures the connection, stores a fresh AsyncPosLinkTask in the data fragment and
 * executes it. run() forwards to process(), which sends an INPUTACCOUNT/GIFT/ACTIVATE manage
 * request and keeps the outcome in the static ptr. onTaskCompleted turns that outcome into handler
 * message 100, 101 or 102. The handler then either returns the card number under "cardNumber" with
 * a result code taken from the "requestCode" extra, or shows a full-screen dialog whose OK button
 * closes the activity.
 */
package com.pelvora.milagro.PaxPayment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.LogOutTimerUtil;
import com.pelvora.milagro.R;
import com.pax.poslink.CommSetting;
import com.pax.poslink.ManageRequest;
import com.pax.poslink.ManageResponse;
import com.pax.poslink.PosLink;
import com.pax.poslink.ProcessTransResult;
import com.pax.poslink.util.CountRunTime;

public class GiftCardNumberByPax extends BaseFragmentActivity implements View.OnClickListener, LogOutTimerUtil.LogOutListener, ProgressDialogFragment.OnSetListener {

    /**
     * Static, so it is shared by every instance; process() writes it and onTaskCompleted() reads
     * it, so the completion callback needs process() to have run first.
     */
    private static ProcessTransResult ptr;
    Context mContext;
    PosLink poslink = new PosLink();
    AppUtils appUtils;
    String accessToken = "";
    Constatnts constatnts;
    Toolbar toolbar;

    Context context;
    /**
     * Values copied from the terminal response for the dialogs; requestCode stays "" unless the
     * launching intent has extras, and becomes null if the extras lack that key.
     */
    String stringResultTxt = "", stringMessage = "", stringResultCode = "", stringGiftCardNo = "", requestCode = "";
    ImageView imgBackReceipt, close_imgs;
    @Override
    protected void onSaveInstanceState(Bundle oldInstanceState) {
        super.onSaveInstanceState(oldInstanceState);
        // Empties the bundle after the superclass has filled it, so no saved view or fragment
        // state reaches a recreated instance.
        oldInstanceState.clear();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.GRAY));
        setContentView(R.layout._payment_gift_card);
        mContext = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        imgBackReceipt = (ImageView) findViewById(R.id.imgBackReceipt);
        close_imgs = (ImageView) findViewById(R.id.close_imgs);
        imgBackReceipt.setOnClickListener(this);
        close_imgs.setOnClickListener(this);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        context = this;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        // TCP link to the terminal address saved in preferences, on port 10009, with a 60000 ms
        // timeout.
        CommSetting commSetting = new CommSetting();
        commSetting.setType("TCP");
        commSetting.setTimeOut("60000");
        commSetting.setSerialPort("COM1");
        commSetting.setBaudRate("9600");
        commSetting.setDestIP(appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.PAXIPADDRESS));
        commSetting.setDestPort("10009");
        commSetting.setEnableProxy(false);
        // Finds or creates the data fragment, but any task it already held is replaced two lines
        // below by a new one, so each onCreate starts a new terminal request.
        setTask("manage_data");
        // Must be set before the task executes, because process() uses this PosLink instance and
        // its settings.
        this.poslink.SetCommSetting(commSetting);
        mTask = new AsyncPosLinkTask(this);
        this.dataFragment.setData(mTask);
        mTask.execute();
        // Reading this after execute() still works for the result path: mHandler is created on the
        // main thread, so its messages are handled only after onCreate returns.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                requestCode = extras.getString("requestCode");
            }
        } catch (Exception E) {
        }
    }

    /**
     * Progress dialog shown with the gift-card processing text.
     */
    DialogFragment createDialog() {
        return ProgressDialogFragment.newInstance(getResources().getString(R.string.payment_process_gift), true,
                false);
    }

    @Override
    public void run() {
        process();
    }

    /**
     * Dispatches terminal outcomes on the main thread, where the dialogs are built: 100 carries a
     * ManageResponse, 101 a general failure, 102 a timeout, and 103 a status change from
     * MyRunnable.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    ManageResponse response = (ManageResponse) msg.obj;
                    stringGiftCardNo = response.PAN;
                    stringResultTxt = response.ResultTxt;
                    stringResultCode = response.ResultCode;
                    // The pending transaction is cancelled as soon as any response arrives, before
                    // it is inspected.
                    poslink.CancelTrans();
                    if (response != null) {
                        // These are substring checks; "000000" with ResultTxt "OK" is the only
                        // path that returns a card number, while "000100", or "000000" with any
                        // other text, falls through to the error dialog.
                        if (response.ResultCode.contains("000000") || response.ResultCode.contains("000100")) {

                            if (response.ResultCode.contains("000100")) {

                                poslink.CancelTrans();
                                // Building a dialog on a destroyed activity would fail, so each
                                // dialog path checks this first.
                                if (!isDestroyed()) {
                                    PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                }
                            } else if (stringResultTxt.equalsIgnoreCase("OK")) {
                                // Offline, the no-internet alert is shown and the activity stays
                                // open with the card number unreturned.
                                if (appUtils.isNetworkAvailable(context)) {
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("cardNumber", stringGiftCardNo);
                                    // Maps the caller's code to the result code: "100" gives 100,
                                    // "200" gives 200, and any other non-null value is parsed,
                                    // e.g. "300" gives 300. A null code sets no result but the
                                    // activity still finishes.
                                    if ("100".equalsIgnoreCase(requestCode)) {
                                        setResult(100, returnIntent);
                                    } else if ("200".equalsIgnoreCase(requestCode)) {
                                        setResult(200, returnIntent);
                                    } else if (requestCode != null) {
                                        setResult(Integer.parseInt(requestCode), returnIntent);
                                    }
                                    finish();
                                } else {
                                    appUtils.alertDialogForNoIternet(context);
                                }
                            } else {
                                poslink.CancelTrans();
                                if (!isDestroyed()) {
                                    PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                                }
                            }
                        } else {

                            poslink.CancelTrans();
                            if (!isDestroyed()) {
                                PaxIpIssues(stringMessage, stringResultTxt, stringResultCode);
                            }
                        }
                    }
                    break;
                // Timeout (102) and general failure (101) show the same connection-failed dialog;
                // the Title/Message bundle attached in onTaskCompleted is not read here.
                case 102:
                    if (!isDestroyed()) {
                        PaxDilaogIssues(getString(R.string.connection_failed_to_pax), getString(R.string.connection_failed_to_pax_Description));
                    }
                    break;
                case 101:
                    if (!isDestroyed()) {
                        PaxDilaogIssues(getString(R.string.connection_failed_to_pax), getString(R.string.connection_failed_to_pax_Description));
                    }
                    break;
                // Status messages show a toast with this fixed text and the status dialog; the
                // status text in msg.obj is not shown.
                case 103:
                    appUtils.showToast(context,"TRANSACTION_STATUS");
                    if (!isDestroyed()) {
                        PaxDilaogIssues(getString(R.string.connection_status_to_pax), getString(R.string.connection_status_to_pax_Description));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows a full-screen dialog that cannot be cancelled. The dismiss button is hidden, so OK is
     * the only way out, and OK closes the whole activity. Any exception while building the dialog
     * is swallowed, leaving the screen without a dialog.
     */
    private void PaxDilaogIssues(String Header, String Desc) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    context, R.style.fullscreendialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogLayout = inflater.inflate(R.layout._alert_dialog,
                    null);
            TextView txtHeader = (TextView) dialogLayout.findViewById(R.id.txtTableEditHeader);
            TextView btnOk = (TextView) dialogLayout.findViewById(R.id.btnUpdateFloor);
            TextView txtDescription = (TextView) dialogLayout.findViewById(R.id.txtDescription);
            TextView btnDismiss = (TextView) dialogLayout.findViewById(R.id.btnDismissFloor);
            builder.setView(dialogLayout);
            final AlertDialog loginDialog = builder.create();
            btnDismiss.setVisibility(View.GONE);
            txtDescription.setVisibility(View.VISIBLE);
            txtHeader.setText(Header);
            txtDescription.setText("");
            txtDescription.setText(Desc);
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();

                }
            });
            btnOk.setText("OK");
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // finish() starts tearing down the activity, and the dismiss below then
                        // closes the dialog window.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loginDialog.dismiss();


                }
            });
            builder.setCancelable(false);
            loginDialog.setCancelable(false);
            loginDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Same dialog layout as PaxDilaogIssues, with the terminal's result text as the header. For
     * codes "100002" and "100001" the description is blanked; for any other code it shows the
     * passed message. For example, code "100001" with text "ABORTED" shows only "ABORTED".
     */
    private void PaxIpIssues(String stringMessagePaxissues, String stringResultTxt, String stringResultCode) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    context, R.style.fullscreendialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogLayout = inflater.inflate(R.layout._alert_dialog,
                    null);
            TextView txtHeader = (TextView) dialogLayout.findViewById(R.id.txtTableEditHeader);
            TextView btnOk = (TextView) dialogLayout.findViewById(R.id.btnUpdateFloor);
            TextView txtDescription = (TextView) dialogLayout.findViewById(R.id.txtDescription);
            TextView btnDismiss = (TextView) dialogLayout.findViewById(R.id.btnDismissFloor);
            builder.setView(dialogLayout);
            final AlertDialog loginDialog = builder.create();
            txtDescription.setVisibility(View.VISIBLE);
            if (stringResultCode.equalsIgnoreCase("100002")) {
                txtHeader.setText(stringResultTxt);
                txtDescription.setText("");
            } else if (stringResultCode.equalsIgnoreCase("100001")) {
                txtHeader.setText(stringResultTxt);
                txtDescription.setText("");
            } else {
                txtHeader.setText(stringResultTxt);
                txtDescription.setText(stringMessagePaxissues);
            }

            btnDismiss.setVisibility(View.GONE);
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();

                }
            });
            btnOk.setText("OK");
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        finish();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loginDialog.dismiss();


                }
            });
            builder.setCancelable(false);
            loginDialog.setCancelable(false);
            loginDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Starts at -1 so that the first status polled always counts as a change.
     */
    private int lastReportedStatus = -1;
    // Polls the terminal's reported status and posts each change to the handler
    final Runnable MyRunnable = new Runnable() {
        @Override
        public void run() {
            try {

                Message msg;
                Thread.sleep(0);
                // Statuses 0 to 4 post message 103 with a readable label, while other values only
                // update lastReportedStatus; for example, a poll sequence of 0, 0, 1 posts two
                // messages.
                int status = poslink.GetReportedStatus();
                if (status != lastReportedStatus) {
                    switch (status) {
                        case 0:  //Ready for CARD INPUT
                            msg = new Message();
                            msg.what = 103;
                            msg.obj = "Ready for CARD INPUT";
                            mHandler.sendMessage(msg);
                            break;
                        case 1:  //Ready for PIN ENTRY
                            msg = new Message();
                            msg.what = 103;
                            msg.obj = "Ready for PIN ENTRY";
                            mHandler.sendMessage(msg);
                            break;
                        case 2:  //Ready for SIGNATURE
                            msg = new Message();
                            msg.what = 103;
                            msg.obj = "Ready for SIGNATURE";
                            mHandler.sendMessage(msg);
                            break;
                        case 3:  //Ready for ONLINE PROCESSING
                            msg = new Message();
                            msg.what = 103;
                            msg.obj = "Ready for ONLINE PROCESSING";
                            mHandler.sendMessage(msg);
                            break;
                        case 4:  //Ready for NEW CARD INPUT
                            msg = new Message();
                            msg.what = 103;
                            msg.obj = "Ready for NEW CARD INPUT";
                            mHandler.sendMessage(msg);
                            break;
                        default:  //Other Status
                            break;
                    }

                    lastReportedStatus = status;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Reposts itself 500 ms later on mHandler whether or not an exception was caught, so
            // polling continues until its callbacks are removed elsewhere.
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Asks the terminal to capture a gift account number for activation, allowing magnetic swipe
     * and manual entry ("1") with a TimeOut of "300"; the other options are left as empty strings.
     */
    private void setPaymentRequest(ManageRequest payrequest) {

        payrequest.TransType = payrequest.ParseTransType("INPUTACCOUNT");
        payrequest.EDCType = payrequest.ParseEDCType("GIFT");
        payrequest.Trans = payrequest.ParseTrans("ACTIVATE");
        payrequest.MagneticSwipeEntryFlag = "1";
        payrequest.ManualEntryFlag = "1";
        payrequest.ContactlessEntryFlag = "";
        payrequest.ScannerEntryFlag = "";
        payrequest.ExpiryDatePrompt = "";
        payrequest.EncryptionFlag = "";
        payrequest.KeySlot = "";
        payrequest.MINAccountLength = "";
        payrequest.MAXAccountLength = "";
        payrequest.ExtData = "";
        payrequest.TimeOut = "300";
        payrequest.ContinuousScreen = "";

    }

    /**
     * Runs the manage request through PosLink using the app's files directory as its data folder,
     * and keeps the result in ptr; the CountRunTime calls time the ProcessTrans call under the
     * label "Manage".
     */
    private void process() {
        ManageRequest request = new ManageRequest();
        setPaymentRequest(request);
        poslink.appDataFolder = getApplicationContext().getFilesDir().getAbsolutePath();
        poslink.ManageRequest = request;

        CountRunTime.start("Manage");
        ptr = poslink.ProcessTrans();
        CountRunTime.countPoint("Manage");
    }

    /**
     * Removes the task from the data fragment first, so a later setTask does not rebind a finished
     * task. It then sends message 100 with poslink.ManageResponse on OK, 102 on TimeOut and 101
     * otherwise; the last two carry the code and message in a bundle.
     */
    @Override
    void onTaskCompleted() {
        dataFragment.removeData();
        if (ptr.Code == ProcessTransResult.ProcessTransResultCode.OK) {
            ManageResponse response = poslink.ManageResponse;
            Message msg = new Message();
            msg.what = 100;
            msg.obj = response;
            mHandler.sendMessage(msg);
        } else if (ptr.Code == ProcessTransResult.ProcessTransResultCode.TimeOut) {
            Message msg = new Message();
            msg.what = 102;
            Bundle data = new Bundle();
            data.putString("Title", String.valueOf(ptr.Code));
            data.putString("Message", ptr.Msg);
            msg.setData(data);
            mHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 101;
            Bundle data = new Bundle();
            data.putString("Title", String.valueOf(ptr.Code));
            data.putString("Message", ptr.Msg);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onSetListener(ProgressDialog progressDialog, boolean cancelable, boolean disabledOnTouch) {

    }

    private void RefillPayment() {
    }

    /**
     * The close icon finishes at once; the back arrow waits 2000 ms before finishing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_imgs:
                finish();
                break;
            case R.id.imgBackReceipt:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then a second finish() is scheduled 2000 ms later.
        super.onBackPressed();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    /**
     * Called by LogOutTimerUtil when the idle timer fires; it returns to MainActivity and clears
     * the activities above it.
     */
    @Override
    public void doLogout() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Each user interaction, and each touch below, restarts the logout timer, so logout happens
     * only after a stretch with no input.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        LogOutTimerUtil.startLogoutTimer(this, this);
    }

    @Override()
    public boolean onTouchEvent(MotionEvent event) {
        LogOutTimerUtil.startLogoutTimer(this, this);
        return super.onTouchEvent(event);
    }

}
