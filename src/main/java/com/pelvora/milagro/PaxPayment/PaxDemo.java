/*
 * Runs a single test sale on a PosLink payment terminal over TCP and reports the outcome in
 * full-screen dialogs. onCreate configures the shared PosLink connection, then starts an
 * AsyncPosLinkTask whose run() calls process() to build the request and run ProcessTrans, which
 * stores its outcome in transResult. While that call is pending, MyRunnable polls the terminal
 * status every 500 ms on the main thread and turns each change into a toast. onTaskCompleted then
 * turns transResult into a numbered message for mHandler. mHandler shows a dialog, and its OK
 * button closes the activity.
 */
package com.pelvora.milagro.PaxPayment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.R;
import com.pax.poslink.CommSetting;
import com.pax.poslink.PaymentRequest;
import com.pax.poslink.PaymentResponse;
import com.pax.poslink.PosLink;
import com.pax.poslink.ProcessTransResult;
import com.pax.poslink.util.LogStaticWrapper;

public class PaxDemo extends BaseFragmentActivity implements View.OnClickListener,ProgressDialogFragment.OnSetListener {

    /**
     * One PosLink instance is shared by the status poll, process(), the completion handler and the
     * cancel buttons, so cancelling from any of them acts on the same transaction.
     */
    PosLink poslink = new PosLink();
    /**
     * Starts at -1, which no case in MyRunnable matches, so the first status read always counts as
     * a change and is reported.
     */
    private int lastReportedStatus = -1;
    Toolbar toolbar;
    /**
     * Written by process() when ProcessTrans returns and read by onTaskCompleted; it is static, so
     * it also keeps its value across instances of this activity.
     */
    private static ProcessTransResult transResult;
    ImageView logo_img, imgBackReceipt;;
    Context context;
    AppUtils appUtils;
    Constatnts constatnts;

    /**
     * Posted to mHandler, so each poll runs on the main thread, and it re-posts itself after 500
     * ms until process() removes it.
     */
    final Runnable MyRunnable = new Runnable()
    {
        public void run() {

            try {
                Thread.sleep(0);
                // check if the reported status changed and post it to the handler
                int curStatus = poslink.GetReportedStatus();

                if (curStatus != lastReportedStatus)
                {
                    // Only statuses 0 to 4 produce a message 103 with a prompt text; any other
                    // value is still stored below, so it silences a repeat but shows nothing.
                    switch (curStatus){
                        case 0:
                        {
                            Message msg = new Message();
                            msg.what = 103;
                            msg.obj = "Ready for CARD INPUT";
                            mHandler.sendMessage(msg);
                        }
                        break;
                        case 1:

                        {
                            Message msg = new Message();
                            msg.what = 103;
                            msg.obj = "Ready for PIN ENTRY";
                            mHandler.sendMessage(msg);

                        }
                        break;
                        case 2:
                        {
                            Message msg = new Message();
                            msg.what = 103;
                            msg.obj = "Ready for SIGNATURE";
                            mHandler.sendMessage(msg);
                        }
                        break;
                        case 3:
                        {
                            Message msg = new Message();
                            msg.what = 103;
                            msg.obj = "Ready for ONLINE PROCESSING";
                            mHandler.sendMessage(msg);
                        }
                        break;
                        case 4:
                        {
                            Message msg = new Message();
                            msg.what = 103;
                            msg.obj = "Ready for NEW CARD INPUT";
                            mHandler.sendMessage(msg);
                        }
                        break;

                    }

                    // Storing the status makes repeats silent: if polls read 0, 0, 1, only two
                    // toasts appear, one for card input and one for PIN entry.
                    lastReportedStatus = curStatus;
                }


            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Delay 0.5 second to run again
            mHandler.postDelayed(this,500);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pax_demo);

        context=this;
         appUtils = new AppUtils();
         constatnts=new Constatnts();
        /// Pax Intigration

        CommSetting TestSetting;
        // Uses TCP with the timeout passed as the string "60000"; the serial port and baud rate
        // are set as well but do not change the type.
        TestSetting = new CommSetting();
        TestSetting.setType("TCP");
        TestSetting.setTimeOut("60000");

        TestSetting.setSerialPort("COM1");
        TestSetting.setBaudRate("9600");

        // Destination IP from the saved preferences
        TestSetting.setDestIP(appUtils.getStringPrefrences(context,constatnts.SH_APPPREFSOCKETDATA,constatnts.PAXIPADDRESS));
        // The terminal address comes from the saved IP preference and the fixed port 10009.
        TestSetting.setDestPort("10009");

        TestSetting.setEnableProxy(false);

        setTask("Data");

        // Must be applied before the task starts, because process() runs the transaction with
        // whatever settings poslink holds.
        poslink.SetCommSetting(TestSetting);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
       imgBackReceipt = (ImageView) findViewById(R.id.imgBackReceipt);
       imgBackReceipt.setOnClickListener(this);

        // dataFragment holds the task (dataFragment.setData) and onTaskCompleted releases it
        // (dataFragment.removeData).
        mTask = new AsyncPosLinkTask(this);

        // Attach the task to persistent fragment
        dataFragment.setData(mTask);

        // Start the task.
        mTask.execute();


    }


    @Override
    public void onClick(View v) {
        int id_view = v.getId();
        // Closes the screen 2000 ms after the back image is tapped, not at once.
        if (id_view == R.id.imgBackReceipt) {
            // Finish this Activity
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish(); // Activity methods.
                }
            }, 2000);
        }
    }

    /**
     * Removes the task from the fragment first, then maps the result code to a handler message:
     * 100 for OK, 102 for TimeOut and 101 for any other code.
     */
    @Override
    void onTaskCompleted() {

        dataFragment.removeData();

        if (transResult.Code == ProcessTransResult.ProcessTransResultCode.OK) {


            PaymentResponse payRespone = poslink.PaymentResponse;

            Message msg = new Message();
            msg.what = 100;
            msg.obj = payRespone;
            mHandler.sendMessage(msg);

            // The response has already been passed to the handler, so cancelling here only ends
            // the transaction on the terminal.
            poslink.CancelTrans();

        } else if(transResult.Code == ProcessTransResult.ProcessTransResultCode.TimeOut){

            Message msg = new Message();
            msg.what = 102;
            Bundle data = new Bundle();
            data.putString("Title", "Connection Failed");
            data.putString("Message", "Please ensure the PAX reader is powered on, it is connected to the network and the IP address entered is correct");

            msg.setData(data);
            mHandler.sendMessage(msg);

        }
        else
        {


            Message msg = new Message();
            msg.what = 101;
            Bundle data = new Bundle();
            // String.valueOf on the result code stores the enum constant's name as the title.
            data.putString("Title", String.valueOf(transResult.Code));
            data.putString("Message", transResult.Msg);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }



    }

    /**
     * Created with the activity on the main thread, so every dialog and toast below is shown on
     * the UI thread, including those from the background task.
     */
    private  Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                {

                    PaymentResponse payRespone = (PaymentResponse)msg.obj;
                    String message = payRespone.Message;
                    // A response whose ResultTxt is TIMEOUT, in any letter case, gets the timeout
                    // dialog even though the overall result code was OK.
                    if (payRespone.ResultTxt.equalsIgnoreCase("TIMEOUT")) {
                        {
                            // A dialog cannot be attached to the window of a destroyed activity,
                            // so each case checks isDestroyed before it shows anything.
                            if(!isDestroyed())
                            {
                                PaxIpIssues(getString(R.string.connection_timeout_to_pax_Description), getString(R.string.connection_timeout_to_pax));

                            }

                        }
                    } else {
                        if (message.equalsIgnoreCase("Success"))
                        {

                            if(!isDestroyed())
                            {
                                // PaxIpIssues takes the description first and the header second,
                                // so "Transaction cancelled" is the title here.
                                PaxIpIssues(getString(R.string.connection_to_pax_sucess), "Transaction cancelled");

                            }

                        } else {



                            if(!isDestroyed())
                            {
                                PaxIpIssues(getString(R.string._connection_successfull_trans_cancelled), getString(R.string.connection_sucess_to_printer));
                            }

                        }
                    }
                    // Runs after every message 100 on top of the cancel in onTaskCompleted.
                    poslink.CancelTrans();
                }
                break;

                case 101:
                {


                    PaymentResponse payRespone = (PaymentResponse)msg.obj;

                    Bundle data = msg.getData();
                    String title = data.getString("Title");
                    String msg1 = data.getString("Message");
                    if(!isDestroyed())
                    {
                        // Messages 101 and 102 both show the same connection-failed strings from
                        // resources, whatever the bundle holds.
                        PaxDilaogIssues(getString(R.string.connection_failed_to_pax), getString(R.string.connection_failed_to_pax_Description));

                    }

                }
                break;

                case 102:
                {


                    PaymentResponse payRespone = (PaymentResponse)msg.obj;

                    Bundle data = msg.getData();
                    String title = data.getString("Title");
                    String msg2 = data.getString("Message");
                    if(!isDestroyed())
                    {
                        PaxDilaogIssues(getString(R.string.connection_failed_to_pax), getString(R.string.connection_failed_to_pax_Description));

                    }

                }
                break;

                case 103:
                {
                    // msg.obj holds the status text
                    String msg3 = msg.obj.toString();
                    if(!isDestroyed())
                    {
                        // Each status change shows its text briefly without opening a dialog.
                        Toast.makeText(context, msg3, Toast.LENGTH_SHORT).show();

                    }
                }
                break;

            }

        }
    };

    @Override
    DialogFragment createDialog() {
        // The progress dialog shown while the task runs carries the testing-connection text.
        return ProgressDialogFragment.newInstance(
                getResources().getString(R.string.testing_pax_connection),
                true,
                false);
    }

    @Override
    public void run() {
        process();
    }


    /**
     * With cancel set, the dialog gets a Cancel Process button that aborts the transaction; with
     * dismiss set, closing the dialog in any way also aborts it.
     */
    @Override
    public void onSetListener(final ProgressDialog dialog, boolean cancel, boolean dismiss){

        if(cancel){
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel Process", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(final DialogInterface dialog, int which){
                    LogStaticWrapper.getLog().d("ProgressDialogFragment, click cancel");
                    poslink.CancelTrans();
                }
            });
            // AlertDialog creates its buttons only when shown, so show() must run before getButton
            // or getButton returns null.
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
            // The cancel button stays disabled for the first 2600 ms of the transaction.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(true);

                }
            }, 2600);
        }
        if(dismiss){
            LogStaticWrapper.getLog().d("ProgressDialogFragment, onSetListener dismiss");
            // Dismissing the dialog, for example when the task ends, also calls CancelTrans.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
                @Override
                public void onDismiss(DialogInterface dialog){
                    LogStaticWrapper.getLog().d("ProgressDialogFragment, onDismiss");
                    poslink.CancelTrans();
                }
            });
        }
    }

    /**
     * Fills a fixed credit sale and sets every optional text field to an empty string.
     */
    private void setPaymentRequest(PaymentRequest payrequest) {

        payrequest.TenderType = payrequest.ParseTenderType("CREDIT");
        payrequest.TransType = payrequest.ParseTransType("SALE");
        // The amount is sent as the string "100".
        payrequest.Amount = String.valueOf(100);

        payrequest.CashBackAmt = "";
        payrequest.ClerkID = "";
        payrequest.Zip = "";
        payrequest.TipAmt = "";
        payrequest.TaxAmt = "";
        payrequest.FuelAmt = "";
        payrequest.Street = "";
        payrequest.Street2 = "";
        payrequest.SurchargeAmt = "";
        payrequest.PONum = "";
        payrequest.OrigRefNum = "";
        payrequest.InvNum = "";
        // Each request uses the same register reference number, "1".
        payrequest.ECRRefNum = "1";
        payrequest.OrigECRRefNum = "";
        payrequest.ECRTransID = "";
        payrequest.AuthCode = "";

        payrequest.ExtData = "";
    }

    /**
     * Runs the whole transaction in one call: it builds the request, starts the status poll, waits
     * 500 ms, then calls ProcessTrans, and stops the poll once that returns.
     */
    private void process() {

        PaymentRequest TestPaymentRequest;

        TestPaymentRequest = new PaymentRequest();

        setPaymentRequest(TestPaymentRequest);

        // PosLink gets the app's internal files directory as its data folder.
        poslink.appDataFolder = getApplicationContext().getFilesDir().getAbsolutePath();

        poslink.PaymentRequest = TestPaymentRequest;
        // The poll starts before ProcessTrans, so status changes appear while the call is still
        // pending.
        mHandler.postDelayed(MyRunnable,500);

        try{
            // If this sleep is interrupted, ProcessTrans is skipped and transResult keeps its
            // previous value.
            Thread.sleep(500);
            transResult = poslink.ProcessTrans();

        }catch (InterruptedException e){
            e.printStackTrace();
        }finally {
            // Removed on the main thread, so a poll running there cannot repost after removal.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mHandler.removeCallbacks(MyRunnable);
                }
            });
        }


    }

    /**
     * Shows a fixed full-screen dialog with a header and a description; its OK button finishes the
     * activity and then dismisses the dialog.
     */
    private void PaxDilaogIssues(String Header,String Desc )
    {

        try
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context,R.style.fullscreendialog);
            View dialogView = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);
            TextView txtTableEditHeader = (TextView) dialogView.findViewById(R.id.txtTableEditHeader);
            TextView btnUpdateFloor = (TextView) dialogView.findViewById(R.id.btnUpdateFloor);
            TextView txtDescription = (TextView) dialogView.findViewById(R.id.txtDescription);
            TextView btnDismissFloor = (TextView) dialogView.findViewById(R.id.btnDismissFloor);
            dialogBuilder.setView(dialogView);
            final AlertDialog loginDialog = dialogBuilder.create();


            // The layout's second button stays hidden, so OK is the only way out.
            btnDismissFloor.setVisibility(View.GONE);

            txtDescription.setVisibility(View.VISIBLE);
            txtTableEditHeader.setText(Header);

            txtDescription.setText(Desc);
            btnDismissFloor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                }
            });
            btnUpdateFloor.setText("OK");
            btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try
                    {
                        finish();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    loginDialog.dismiss();

                }
            });

            // Back presses and outside taps do not close it, so the user must press OK, which
            // leaves the screen.
            dialogBuilder.setCancelable(false);
            loginDialog.setCancelable(false);
            loginDialog.show();
        }catch (Exception e){

        }

    }


    /**
     * Same layout as PaxDilaogIssues, but the second argument becomes the header and the first the
     * description, and failures are not caught here.
     */
    private void PaxIpIssues(String stringMessagePaxissues,String connection_to_pax_sucess )
    {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context,R.style.fullscreendialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout._alert_dialog, null);
        TextView txtTableEditHeader = (TextView) dialogView.findViewById(R.id.txtTableEditHeader);
        TextView btnUpdateFloor = (TextView) dialogView.findViewById(R.id.btnUpdateFloor);
        TextView btnDismissFloor = (TextView) dialogView.findViewById(R.id.btnDismissFloor);
        TextView txtDescription = (TextView) dialogView.findViewById(R.id.txtDescription);
        dialogBuilder.setView(dialogView);
        final AlertDialog loginDialog = dialogBuilder.create();

        txtTableEditHeader.setText(connection_to_pax_sucess);
        txtDescription.setVisibility(View.VISIBLE);
        txtDescription.setText(stringMessagePaxissues);
        btnDismissFloor.setVisibility(View.GONE);

        btnDismissFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                loginDialog.dismiss();
            }
        });
        btnUpdateFloor.setText("OK");
        btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // Finishes only while the activity is still alive; the dialog is dismissed in
                    // either case.
                    if(!isDestroyed())
                    {
                        finish();
                    }


                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                loginDialog.dismiss();

            }
        });


        dialogBuilder.setCancelable(false);

        loginDialog.setCancelable(false);
        loginDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed already handles back, and this also posts a finish after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish(); // Activity methods.
            }
        }, 2000);
    }
}
